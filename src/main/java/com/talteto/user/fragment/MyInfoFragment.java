/*
 * Shows the profile screen (avatar, name and email), taken from the user cached by LoginHelper or
 * fetched with appUser and delivered through the user info event. The name and email rows open the
 * edit route with edit_type 1 or 0. The avatar row runs a chain: camera permission, then a dialog
 * choosing gallery or camera, then a system crop to a 150 by 150 square. The cropped bitmap is
 * saved to the cache directory, uploaded as a multipart part, and its returned URL is passed to
 * userUpdateHeadUrl. Each user update posts IS_UPDATE_USERMODEL, which this fragment also receives
 * and answers with appUser, so the observer rebinds the fresh data.
 */
package com.talteto.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.FileUpBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.dialog.CameraDialog;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.File70Utils;
import com.talteto.common.util.PermissionPageUtil;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ViewUtils;
import com.talteto.user.R;
import com.talteto.user.databinding.MyinfoFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
@Route(path = "/user/myinfo")
public class MyInfoFragment extends BaseMvvmFragment<MyinfoFragmentBinding, MainUserViewModel> implements View.OnClickListener {

    /**
     * Uri for the camera file, built only after the file exists, and passed to the crop step.
     */
    private Uri mPhotoUrl;
    /**
     * Camera output file chosen in openCamera and checked when the CAMERA_TYPE result arrives; it
     * is saved under photo_file and restored in onCreate, so it outlives a recreation of the
     * fragment during capture.
     */
    private File mPhotoFile;
    private String mFilePath;
    /**
     * Request codes that onActivityResult switches on to tell gallery, camera and crop results
     * apart.
     */
    private final int PHOTO_TYPE = 1, CAMERA_TYPE = 2, CROP_PICTURE = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoFile = (File) savedInstanceState.getSerializable("photo_file");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", mPhotoFile);
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"个人信息"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.myinfo_fragment;
    }

    @Override
    protected void initView() {
        //初始化仓库路径
        File70Utils.init();
        // Ends with a separator; openCamera creates this directory if it does not exist yet.
        mFilePath = File70Utils.getFileDir() + File.separator;
    }

    @Override
    public void initData() {
        // A cached user is shown at once with no request; only without one is appUser called, and
        // its answer arrives through getUserInfoEvent.
        UserBean user = LoginHelper.getInstance().getUser();
        if (user != null) {
            bindData(user.getUserModel());
        } else {
            mViewModel.appUser();//获取个人信息
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ly1.setOnClickListener(this);
        mBinding.ly2.setOnClickListener(this);
        mBinding.ly3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The edit_type values match MyInfoEditFragment: 1 edits the nickname (ly2) and 0 edits
        // the email (ly3).
        if (v == mBinding.ly1) {
            getPermission();
        } else if (v == mBinding.ly2) {
            RouterUtil.navigateTo(mRouter.build("/user/myinfo/edit")
                    .withInt("edit_type", 1));
        } else if (v == mBinding.ly3) {
            RouterUtil.navigateTo(mRouter.build("/user/myinfo/edit")
                    .withInt("edit_type", 0));
        }
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getUserInfoEvent().observe(this, new android.arch.lifecycle.Observer<UserBean.UserModelBean>() {
            @Override
            public void onChanged(UserBean.UserModelBean bean) {
                //显示信息
                if (bean != null) {
                    bindData(bean);
                }
            }
        });

        // The upload result is the next avatar step: its URL becomes the new head URL, and a null
        // result stops the chain.
        mViewModel.getFileUpEvent().observe(this, new android.arch.lifecycle.Observer<FileUpBean>() {
            @Override
            public void onChanged(FileUpBean b) {
                if (b != null) {
                    //更新头像
                    mViewModel.userUpdateHeadUrl(b.getUrl());
                }
            }
        });

        mViewModel.getUserUpdateEvent().observe(this, new android.arch.lifecycle.Observer<ResponseDTO>() {
            @Override
            public void onChanged(ResponseDTO dto) {
                //刷新
                EventBus.getDefault().post(new FragmentEvent(EventCode.User.IS_UPDATE_USERMODEL));
            }
        });
    }

    private void bindData(UserBean.UserModelBean user) {
        // Placeholder and error both use the default avatar, so a missing or failing face URL
        // still shows an image.
        GlideApp.with(mActivity).load(user.getFace())
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar).into(mBinding.ivUser);

        mBinding.tvName.setText(user.getUserName());
        mBinding.tvEmail.setText(user.getMail());
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        // This code is posted by this fragment after any user update and by the edit screen after
        // saving, so both paths end in a fresh appUser call.
        if (event.getCode() == EventCode.User.IS_UPDATE_USERMODEL) {
            mViewModel.appUser();
        }
    }

    // 打开相机
    public void openCamera() {
        System.out.println("************打开相机**********");
        // 判断是否有SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            //用日期命名文件
            String filename = System.currentTimeMillis() + ".png";
            mPhotoFile = new File(file, filename);

            // The CAMERA_TYPE branch ignores the returned intent and reads the photo from
            // mPhotoFile instead.
            startActivityForResult(File70Utils.startActionCapture(mPhotoFile), CAMERA_TYPE);
        } else {
            //没找到sd卡
            Log.e("main", "sdcard not exists");
            return;
        }
    }

    public void openPhotoChoose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        // A cancelled or failed result ends every flow here, so nothing is cropped or uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_TYPE: // 相册获取
                if (data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
                break;
            case CAMERA_TYPE: // 调用相机拍照
                System.out.println("*****************CAMERA_TYPE********************" + mPhotoFile.exists());
                // The crop runs only if the camera actually wrote the file; the File is first
                // turned into a Uri that the crop activity can open.
                if (mPhotoFile.exists()) {
                    //获取uri
                    mPhotoUrl = File70Utils.getUriForFile(mActivity, mPhotoFile);
                    cropImage(mPhotoUrl);
                }
                break;
            case CROP_PICTURE:
                if (data != null) {
                    resultPic(data);
                }
                break;
            default:
                break;
        }
    }

    //切图
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        // Every activity that resolves the crop action gets read and write access to the Uri,
        // since the source can be a Uri this app issued for its own camera file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfoList = mActivity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mActivity.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The crop box is a square 1:1, scaled to 150 by 150; return-data asks for the bitmap in
        // the result's data extra, which resultPic reads.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150); // 输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PICTURE);
    }

    /**
     * Writes the cropped bitmap to head.png in the cache directory, replacing any earlier file,
     * then sends it as the multipartFile form part; the upload answer comes back through
     * getFileUpEvent. Any exception, such as a result without extras, is printed, and no upload
     * happens.
     */
    private void resultPic(Intent data) {
        try {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, baos);//图片压缩

            File file = ViewUtils.getCacheDir(mActivity);
            file = new File(file, "head.png");
            FileOutputStream fos = new FileOutputStream(file);
            // For PNG the quality argument is ignored, since the format is lossless.
            photo.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            System.out.println("************file****************" + file);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);

            mViewModel.uploadFile(filePart);

            // The bitmap is recycled once the file is written, as only the file is uploaded.
            if (photo != null && !photo.isRecycled()) {
                // 回收
                photo.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPermission() {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // When the permission is granted, a dialog offers the gallery (openPhotoChoose) or the
        // camera (openCamera).
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                // On denial, a popup is shown that ignores outside touches and back presses;
                // confirm opens the permission settings page and then exits the app, while cancel
                // exits at once.
                new XPopup.Builder(mActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm("提示", "权限不足,请允许精塾国学听获取权限", () -> {
                            PermissionPageUtil permissionPageUtil = new PermissionPageUtil(mActivity);
                            permissionPageUtil.jumpPermissionPage();
                            AppUtils.exitApp();
                        }, () -> {
                            AppUtils.exitApp();
                        })
                        .show();
                return;
            }
            new CameraDialog(mActivity) {
                @Override
                public void onPhotoClick() {
                    super.onPhotoClick();
                    openPhotoChoose();
                }

                @Override
                public void onCameraClick() {
                    super.onCameraClick();
                    openCamera();
                }
            }.show();
        });
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected Class<MainUserViewModel> onBindViewModel() {
        return MainUserViewModel.class;
    }


    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }
}
