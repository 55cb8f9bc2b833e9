/*
 * Shows a full-screen splash ad from an image cached on disk and runs a five-second countdown that
 * closes it. All setup in onCreate happens only when the cached file exists; otherwise no image,
 * preference reads or countdown start. Two asynchronous preference reads fill the jump type and
 * target path. Tapping the image dismisses the popup and navigates 400 ms later with whatever type
 * and path have been set by then. onDismiss stops the countdown executor.
 */
package com.talteto.home.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talteto.common.Constants;
import com.talteto.common.db.DBManager;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ViewUtils;
import com.talteto.home.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CachedSplashAdPopup extends FullScreenPopupView implements View.OnClickListener
{

    private Context mContext;
    /**
     * Seconds left. Each one-second tick decrements it, so the label first reads 4, and the fifth
     * tick brings it to 0 and closes the popup.
     */
    private int mAdSecond = 5;
    /**
     * Jump type parsed from the "ad_label" preference; stays -1 when that value is empty or has
     * not arrived before a tap.
     */
    private int type = -1;
    private String jumpPath;
    private ScheduledExecutorService mExecutor;

    public CachedSplashAdPopup(@NonNull Context context)
    {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.main_dialog_splash_ad1;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        findViewById(R.id.tv_time).setOnClickListener(v -> dismiss());
        ImageView imageView = findViewById(R.id.iv_ad);
        // The cache directory string and the ad file name are joined directly, so any separator
        // must already be part of one of them.
        File file = new File(ViewUtils.getCacheDir(mContext) + Constants.Default.AD_NAME);
        if (file.exists())
        {
            System.out.println("************aLong************adfile" + file);
            imageView.setImageURI(Uri.fromFile(file));
            DBManager.getInstance().getSPString("ad_label")
                    .compose(RxAdapter.exceptionTransformer())
                    .compose(RxAdapter.schedulersTransformer())
                    .doOnSubscribe((Consumer<? super Disposable>) mContext)
                    .subscribe(s ->
                    {
                        if (!TextUtils.isEmpty(s))
                        {
                            type = Integer.valueOf(s);
                        }

                    }, Throwable::printStackTrace);
            DBManager.getInstance().getSPString("ad_url")
                    .compose(RxAdapter.exceptionTransformer())
                    .compose(RxAdapter.schedulersTransformer())
                    .doOnSubscribe((Consumer<? super Disposable>) mContext)
                    .subscribe(s -> jumpPath = s, Throwable::printStackTrace);


            //倒计时
            mExecutor = Executors.newSingleThreadScheduledExecutor();
            // Initial delay and period are both one second. The task runs on the executor thread,
            // so view updates and dismiss are posted to the UI thread.
            mExecutor.scheduleAtFixedRate(() -> {
                        mAdSecond--;
                        post(() -> {
                            ((TextView) findViewById(R.id.tv_time))
                                    .setText("跳过广告 " + mAdSecond);
                        });
                        if (mAdSecond == 0) {
                            post(() -> dismiss());
                        }
                    }, 1, 1, TimeUnit.SECONDS);
            imageView.setOnClickListener(this::onClick);
        }
    }

    @Override
    public void onClick(View v)
    {
        System.out.println("*************path***********" + jumpPath);
        System.out.println("*************path***********" + type);

        // Navigation waits 400 ms so that dismiss below runs first. The type is passed as text, so
        // an unset type becomes "-1".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟跳转到广告目标页
                RouterUtil.navigateToType(type + "", jumpPath);
            }
        }, 400);
        dismiss();
    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
        //关闭后停止倒计时
        if (mExecutor != null)
        {
            // Shutdown stops further periodic runs; a tap before the countdown ends also reaches
            // this through dismiss.
            mExecutor.shutdown();
        }
    }

    /**
     * Keeps the view fully opaque on show with no motion; on dismiss it fades to 0 while growing
     * to 1.5x over 300 ms at a linear rate.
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
            targetView.animate()
                    .alpha(0f).scaleX(1.5f).scaleY(1.5f)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(300)
                    .start();
        }
    }

}
