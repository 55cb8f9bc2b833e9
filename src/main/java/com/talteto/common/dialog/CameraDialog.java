/*
 * Bottom sheet dialog with three text choices, each sent to a public method that only dismisses
 * here, so a subclass adds the real camera or gallery action. onCreate sets the content view
 * first, then pins the window to the bottom at full width, then binds the views.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talteto.common.R;

/**
 * 底部弹出的选图方式：拍照 / 从相册选择 / 取消
 */
public class CameraDialog extends Dialog {
    private Context context;

    private TextView tv_camera;
    private TextView tv_photo;
    private TextView tv_cancle;

    public CameraDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera);
        Window window = getWindow();
        // Guarded because getWindow may return null; in that case the dialog keeps its style's
        // default size and gravity.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen width
            // while being only as tall as its content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Writing lp back is required; editing the attributes object alone does not apply the
            // changes to the window.
            window.setAttributes(lp);
        }
        tv_camera = findViewById(R.id.tv_camera);
        tv_photo = findViewById(R.id.tv_photo);
        tv_cancle = findViewById(R.id.tv_cancle);

        tv_camera.setOnClickListener(v -> onCameraClick());
        tv_photo.setOnClickListener(v -> onPhotoClick());
        tv_cancle.setOnClickListener(v -> onCancleClick());
    }

    /**
     * 拍照
     */
    public void onCameraClick() {
        dismiss();
    }

    /**
     * 从相册选择
     */
    public void onPhotoClick() {
        dismiss();
    }

    public void onCancleClick() {
        dismiss();
    }
}
