package com.talteto.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.talteto.common.App;

import java.io.File;

/**
 * Android 7.0 以上拍照用的文件 Uri（FileProvider），以下直接用 file://
 */
public class File70Utils {
    private static File sFileDir;
    private static Uri sUri;

    /**
     * 初始化存放照片的目录
     */
    public static void init() {
        Context context = App.getInstance();
        File dir = null;
        // The external pictures folder is tried only when storage is mounted. getExternalFilesDir
        // can still return null, so the internal "photo" folder is the fallback in both cases.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), "photo");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sFileDir = dir;
    }

    public static String getFileDir() {
        if (sFileDir == null) {
            init();
        }
        return sFileDir.getAbsolutePath();
    }

    /**
     * 拍照的 Intent，照片写到 file；记下它的 Uri 供 getUriForFile() 取用
     */
    public static Intent startActionCapture(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        sUri = getUriForFile(App.getInstance(), file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, sUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 上一次拍照写入的文件 Uri
     */
    public static Uri getUriForFile() {
        return sUri;
    }

    /**
     * 7.0 以上用 FileProvider（authority：包名.fileprovider），没有配置时退回 file://
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Uri.fromFile(file);
    }
}
