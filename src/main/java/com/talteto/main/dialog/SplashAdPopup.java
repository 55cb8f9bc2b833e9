/*
 * Full-screen splash ad that shows a saved ad record and counts down five seconds before closing
 * itself. onCreate loads the record and shows a cached local bitmap, or falls back to loading the
 * remote picture. It stores the jump type and path, then starts a single-thread scheduler that
 * ticks once per second. Tapping the image routes to the stored target and closes the popup.
 * Tapping the timer label only closes it. onDismiss stops the scheduler whichever way the popup
 * closes.
 */
package com.talteto.main.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.main.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SplashAdPopup extends FullScreenPopupView implements View.OnClickListener {
    private Context mContext;
    private String jumpPath;
    private IntentItem item;
    //广告时间
    private int mAdSecond=5;
    /**
     * Stays -1 when the record has no jump type, so the click handler then routes with the string
     * "-1".
     */
    private int type = -1;
    /**
     * Created only when an ad record exists, which is why onDismiss checks it for null.
     */
    private ScheduledExecutorService executor;
    public SplashAdPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_dialog_splash_ad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_time).setOnClickListener(v -> {
            dismiss();
        });
        ImageView imageView = findViewById(R.id.iv_ad);
        // With no saved record the else branch dismisses at once and no timer starts.
        item = SPUtils.getSplashAD(mContext);
        if (item!=null){
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(item.getImgLocalUrl())){
                // A null result (file absent or not decodable) falls through to the remote load
                // below.
                bitmap = BitmapFactory.decodeFile(mContext.getExternalFilesDir(null) + File.separator + "adImageUrl");
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }else {
                GlideApp.with(this).load(item.getPic()).into(imageView);
            }
            if (!TextUtils.isEmpty(item.getJumpType())) {
                type = Integer.valueOf(item.getJumpType());
            }
            if (!TextUtils.isEmpty(item.getJumpPath())){
                jumpPath = item.getJumpPath();
            }
            executor = Executors.newSingleThreadScheduledExecutor();
            // The first tick comes after one second. It moves the counter from 5 to 4 and the
            // label to 4, and the fifth tick reaches 0, posts dismiss and stops the scheduler. UI
            // work is posted to the view because this runs on the executor thread.
            executor.scheduleAtFixedRate(() -> {
                mAdSecond--;
                SplashAdPopup.this.post(() -> {
                    ((TextView)findViewById(R.id.tv_time)).setText("跳过广告 "+mAdSecond);
                });
                if (mAdSecond==0){
                    SplashAdPopup.this.post(() -> {
                        dismiss();
                    });
                    // 倒计时结束后停止计时线程
                    executor.shutdown();
                }
            },1,1, TimeUnit.SECONDS);
            imageView.setOnClickListener(this);
        }else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
            System.out.println("*************path***********" + jumpPath);
            System.out.println("*************path***********" + type);
            // Routing waits 400 ms, so the dismiss below runs first. The int type becomes a
            // string, for example "-1" when none was saved.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    RouterUtil.navigateToType(type+"",jumpPath);
                }
            }, 400);
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // 跳过、点击广告或倒计时结束都停止计时线程
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * Affects only closing: show leaves the view opaque, while dismiss fades it out and grows it
     * to 1.5 times its size over 300 ms at a constant rate.
     */
    public static class AlphaAnimator extends PopupAnimator {

        @Override
        public void initAnimator() {
            targetView.setAlpha(1f);
        }

        @Override
        public void animateShow() {
        }

        @Override
        public void animateDismiss() {
            targetView.animate().alpha(0f).scaleX(1.5f).scaleY(1.5f)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(300)
                    .start();
        }
    }



}
