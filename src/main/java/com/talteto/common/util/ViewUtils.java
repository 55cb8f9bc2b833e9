/*
 * Draws views into bitmaps and saves bitmaps as image files. saveBitmapFile first tries a
 * package-named folder under the pictures directory chosen by getPictureDir. If that write fails,
 * it retries in the app's own pictures folder, then asks the media scanner to index the file and
 * returns its path. writeBitmap creates the folders and encodes the image for both attempts.
 * getCacheDir separately picks the external or internal cache folder.
 */
package com.talteto.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视图截图、图片保存
 */
public class ViewUtils {

    /**
     * 把一个视图画成 Bitmap（没有布局过的视图先按屏幕宽度测量布局）
     */
    public static Bitmap saveViewBitmap(Context context, View view) {
        // A view that was never laid out reports zero size. It is measured at most screen width
        // and with unlimited height, then laid out at the origin so draw has bounds.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Clamped to at least 1 because Bitmap.createBitmap rejects a zero width or height.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent parts of the view come out white in the image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片存到相册目录（Pictures/应用包名），通知媒体库，返回文件路径
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            // Reports a bad bitmap as IOException so callers handle every failure in one catch.
            throw new IOException("bitmap is null or recycled");
        }
        File file;
        try {
            file = writeBitmap(getPictureDir(context), bitmap, fileName);
        } catch (IOException e) {
            // 公共相册目录不可写时（如没有存储权限），存到应用自己的图片目录
            File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (own == null) {
                own = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            // A failure here propagates to the caller; there is no third location.
            file = writeBitmap(own, bitmap, fileName);
        }
        // 通知相册刷新
        try {
            // Scan problems are only logged, so a file that was written still returns its path.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 应用的缓存目录（优先外部缓存）
     */
    public static File getCacheDir(Context context) {
        File dir = null;
        // External cache is used only when storage is mounted; a null result falls back to the
        // internal cache folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Creates the folder if missing so callers can write into it directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File writeBitmap(File dir, Bitmap bitmap, String fileName) throws IOException {
        // An existing folder passes. A missing one that can't be created throws, and that is what
        // sends saveBitmapFile to its fallback folder.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Only names ending in ".png", in any case, are saved as PNG; any other name is saved
            // as JPEG at quality 100.
            Bitmap.CompressFormat format = fileName != null && fileName.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, 100, fos);
            fos.flush();
        } finally {
            // Closed in finally so the stream is released even when compress or flush throws.
            fos.close();
        }
        return file;
    }

    private static File getPictureDir(Context context) {
        File pictures = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // When storage isn't mounted or a folder is null, it falls back to the app's external
            // pictures folder, then to a Pictures folder under internal files.
            pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (pictures == null) {
            pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (pictures == null) {
            pictures = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Images go into a subfolder named after the package, such as Pictures/<package>.
        return new File(pictures, context.getPackageName());
    }
}
