/*
 * Shows a bottom popup holding a score card (course image, course names, score, QR bitmap and the
 * signed-in user's name) and shares a snapshot of that card. onCreate finds the views, sizes the
 * card to the screen and wires the buttons, so setViewImage can only fill the card after onCreate
 * has run. Any click except iv_back draws ry_shareview into a new bitmap and wraps it in a
 * UMImage. That image then goes to the chosen platform through ShareAction, with uMShareListener
 * handling the outcome, or it is written to a PNG file. Every click ends by dismissing the popup.
 */
package com.talteto.common.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.R;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.ViewUtils;
import com.talteto.common.widget.rclayout.RCRelativeLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * The view fields stay null until onCreate looks them up, so no method that touches them may run
 * before the popup is created.
 */
public class ScoreSharePopup extends BottomPopupView implements View.OnClickListener {
    private LinearLayout ly_wechar;
    private LinearLayout ly_pyq;
    private LinearLayout ly_qq;
    private LinearLayout ly_wb;
    private TextView tv_save;
    public RCRelativeLayout ry_shareview;

    private Activity mContext;
    private ImageView ivErweima;
    private TextView tv_course_name;
    private TextView tv_coursepre_name;
    private TextView tv_name;
    private TextView tv_score;
    private Bitmap mEwmBitmap;

    /**
     * Replaced on every non-back click and never recycled here, so each share or save builds a
     * fresh snapshot of the card.
     */
    private Bitmap mShareBitmap;
    private UMImage umImage;
    private ImageView iv_course;
    private ImageView iv_back;
    private ImageView sharebg;

    public ScoreSharePopup(Activity context) {
        super(context);
        mContext = context;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ly_wechar = findViewById(R.id.ly_wechar);
        ly_pyq = findViewById(R.id.ly_pyq);
        ly_qq = findViewById(R.id.ly_qq);
        ly_wb = findViewById(R.id.ly_wb);
        iv_back = findViewById(R.id.iv_back);
        sharebg = findViewById(R.id.sharebg);

        tv_save = findViewById(R.id.tv_save);
        ry_shareview = findViewById(R.id.ry_shareview);

        tv_course_name = findViewById(R.id.tv_course_name);
        tv_coursepre_name = findViewById(R.id.tv_coursepre_name);
        tv_name = findViewById(R.id.tv_name);
        tv_score = findViewById(R.id.tv_score);
        iv_course = findViewById(R.id.iv_course);

        ivErweima = findViewById(R.id.iv_erweima);

        tv_name.setText("我是" + LoginHelper.getInstance().getDisplayName());

        //宽框的宽
        int height = SystemUtil.getScreenMaxHeight(mContext, 128 + 128);
        // The card keeps a 27:46 width-to-height ratio, so a height of 920 px gives 920 * 27 / 46
        // = 540 px of width.
        int width = height * 27 / 46;
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ry_shareview.getLayoutParams();
        lp1.width = width;
        lp1.height = height;
        ry_shareview.setLayoutParams(lp1);


        // The course image takes 12/27 of the card width with a 4:3 shape, so a 540 px card gives
        // a 240 x 180 px image.
        int scWidth = width * 12 / 27;
        int scHeight = scWidth * 3 / 4;
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_course.getLayoutParams();
        lp2.width = scWidth;
        lp2.height = scHeight;
        iv_course.setLayoutParams(lp2);

        ly_wechar.setOnClickListener(this);
        ly_pyq.setOnClickListener(this);
        ly_qq.setOnClickListener(this);
        ly_wb.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    /**
     * Glide loads the course image asynchronously, so a snapshot taken before the load finishes
     * shows the image view without it.
     */
    public void setViewImage(String imageUrl, Bitmap bitmap, String courseName, String coursePreName, String score) {
        GlideApp.with(mContext)
                .load(imageUrl)
                .into(iv_course);

        mEwmBitmap = bitmap;
        ivErweima.setImageBitmap(mEwmBitmap);
        tv_course_name.setText(courseName);
        tv_coursepre_name.setText(coursePreName);
        tv_score.setText(score);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {

        } else {
            // The snapshot is taken at click time, so the shared image shows whatever setViewImage
            // last put on the card.
            mShareBitmap = ViewUtils.saveViewBitmap(mContext, ry_shareview);
            umImage = new UMImage(mContext, mShareBitmap);
            if (id == R.id.ly_wechar) {
                new ShareAction(mContext)
                        .withText(getResources().getString(R.string.app_slogin))
                        .withMedia(umImage)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(uMShareListener).share();
            } else if (id == R.id.ly_pyq) {
                new ShareAction(mContext)
                        .withText(getResources().getString(R.string.app_slogin))
                        .withMedia(umImage)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(uMShareListener).share();
            } else if (id == R.id.ly_qq) {
                new ShareAction(mContext)
                        .withText(getResources().getString(R.string.app_slogin))
                        .withMedia(umImage)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(uMShareListener).share();
            } else if (id == R.id.ly_wb) {
                new ShareAction(mContext)
                        .withText(getResources().getString(R.string.app_slogin))
                        .withMedia(umImage)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(uMShareListener).share();
            } else if (id == R.id.tv_save) {

                // The success toast ("saved to album") shows only if the file write returns
                // without throwing. A failure is only printed, and the popup still closes.
                try {
                    ViewUtils.saveBitmapFile(mContext, mShareBitmap, "shareBitmap" + System.currentTimeMillis() + ".png");
                    ToastUtil.showToast(2, "已保存至相册");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The popup closes after every branch, including iv_back, which does nothing else, and it
        // closes without waiting for the share result.
        dismiss();
    }

    /**
     * This listener is created with the instance, so it already exists when onClick passes it to
     * setCallback. Start and success are ignored, and only errors and cancellation reach the user.
     */
    private UMShareListener uMShareListener = new UMShareListener() {
        /**
         * @descrepiton 分享开始的回调
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }


        /**
         * @param share_media 平台名称
         * @descrepiton 分享成功的回调
         */

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        /**
         * @param share_media 平台名称
         * @param throwable   错误原因
         * @descrepiton 分享失败的回调
         */

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.d("ShareDialog1", "onError() called with: share_media = [" + share_media + "], throwable = [" + throwable + "]");
            // The toast shows the throwable's localized message, which may be null.
            ToastUtil.showToast(0, throwable.getLocalizedMessage());
        }

        /**
         * @param share_media 平台名称
         * @descrepiton 分享取消的回调
         */

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(0, "分享取消");
        }
    };
}
