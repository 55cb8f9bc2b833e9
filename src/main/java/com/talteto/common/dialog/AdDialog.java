/*
 * Dialog showing one image loaded from a URL through GlideApp, with a local drawable shown while
 * loading and on failure, plus a close button. Back presses and taps outside are disabled, so
 * tapping the image or the close text is the only way out. Both taps go through public methods
 * that only dismiss here, so a subclass that overrides them decides what else happens and must
 * call dismiss itself.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talteto.common.R;
import com.talteto.common.extra.GlideApp;

/**
 * 首页弹窗广告：一张图片，点图片进入广告，下面一个关闭按钮
 */
public class AdDialog extends Dialog {
    private Context context;
    private String picUrl;

    private ImageView iv_ad;
    private TextView tv_close;

    public AdDialog(Context context, String picUrl) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.picUrl = picUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        iv_ad = findViewById(R.id.iv_ad);
        tv_close = findViewById(R.id.tv_close);

        GlideApp.with(context)
                .load(picUrl)
                .placeholder(R.drawable.bg1)
                .error(R.drawable.bg1)
                .into(iv_ad);

        iv_ad.setOnClickListener(v -> onImageClick());
        tv_close.setOnClickListener(v -> onClose());
    }

    /**
     * 点了广告图片
     */
    public void onImageClick() {
        dismiss();
    }

    /**
     * 关闭
     */
    public void onClose() {
        dismiss();
    }
}
