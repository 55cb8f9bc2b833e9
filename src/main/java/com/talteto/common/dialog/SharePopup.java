/*
 * Runs a bottom share popup whose layout depends on a mode number `type` (0 photo, 1 list image, 2
 * poster, 3) plus a `courseType` choosing between two poster layouts. setType stores both values
 * and updateView switches view visibility to match. For modes 0 and 2, a click snapshots fy_main
 * into a bitmap wrapped in a UMImage. Every share or save action is handed to the onActionListener
 * given at construction as a channel code with the current mode and image; the popup itself does
 * not share. A long press on the card also saves the snapshot to a file and reports channel 5.
 * Dismissing while in mode 2 drops the mode back to 1.
 */
package com.talteto.common.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.R;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ViewUtils;
import com.talteto.common.widget.rclayout.RCRelativeLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.media.UMImage;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SharePopup extends BottomPopupView implements View.OnClickListener {
    private LinearLayout ly_wechar;
    private LinearLayout ly_pyq;
    private LinearLayout ly_qq;
    private LinearLayout ly_wb;
    private LinearLayout ly_save;
    private TextView tv_cancle;
    private TextView tv_save;
    private LinearLayout ly_bottom;
    public RCRelativeLayout ry_shareview;
    private TextView tv_tishi;

    private Activity mContext;
    private FrameLayout fy_main;
    private ImageView banner_image;
    private ImageView ivErweima;
    private TextView tv_name;
    private TextView tv_desc;
    private FrameLayout fy_1;
    private Bitmap mEwmBitmap;
    /**
     * The mode read by updateView, onClick and dismiss: 0 photo, 1 list image, 2 poster, and 3
     * hides both the card and the bottom bar.
     */
    private int type = 0;//0照片，1列表图，2海报
    /**
     * Only read in mode 2, where 0 shows the fy_1 poster and 1 shows the ly_2 poster.
     */
    private int courseType = 0;
    private ImageView iv_2;
    private LinearLayout ly_2;
    private TextView tv_desc2;
    private TextView tv_course2;
    private ImageView iv_erweima2;
    private TextView tv_name2;
    private ImageView iv_user2;
    /**
     * Holds at most one live snapshot, because each new capture first recycles the previous one.
     */
    private Bitmap mShareBitmap;
    /**
     * Kept between clicks, so in modes 1 and 3 the listener gets the image from the last capture,
     * or null if none was taken.
     */
    private UMImage umImage;

    private onActionListener mActionListener;

    public SharePopup(@NonNull Activity context, @NonNull onActionListener actionListener) {
        super(context);
        mContext = context;
        mActionListener = actionListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ly_wechar = findViewById(R.id.ly_wechar);
        ly_pyq = findViewById(R.id.ly_pyq);
        ly_qq = findViewById(R.id.ly_qq);
        ly_wb = findViewById(R.id.ly_wb);
        ly_save = findViewById(R.id.ly_save);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_save = findViewById(R.id.tv_save);
        ly_bottom = findViewById(R.id.ly_bottom);
        ry_shareview = findViewById(R.id.ry_shareview);
        tv_tishi = findViewById(R.id.tv_tishi);

        fy_main = findViewById(R.id.fy_main);
        banner_image = findViewById(R.id.banner_image);
        ivErweima = findViewById(R.id.iv_erweima);
        tv_name = findViewById(R.id.tv_name);
        fy_1 = findViewById(R.id.fy_1);

        ly_2 = findViewById(R.id.ly_2);
        iv_2 = findViewById(R.id.iv_2);
        iv_user2 = findViewById(R.id.iv_user2);
        tv_course2 = findViewById(R.id.tv_course2);
        tv_desc2 = findViewById(R.id.tv_desc2);
        iv_erweima2 = findViewById(R.id.iv_erweima2);
        tv_name2 = findViewById(R.id.tv_name2);

        tv_desc = findViewById(R.id.tv_desc);

        //宽框的宽
        int shareHeight = SystemUtil.getScreenMaxHeight(mContext, 128 + 128);
        // The card keeps a 500:870 width-to-height ratio, so a height of 870 px gives a width of
        // 500 px.
        int shareWidth = shareHeight * 500 / 870;
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) ry_shareview.getLayoutParams();
        lp1.width = shareWidth;
        lp1.height = shareHeight;
        ry_shareview.setLayoutParams(lp1);

        // The second poster's image is the card width minus 44 dp, at 4:3. For a 500 px card at
        // density 2, that is 500 - 88 = 412 px wide and 412 * 3 / 4 = 309 px high.
        int scWidth = shareWidth - UIUtil.dip2px(mContext, 44);
        int scHeight = scWidth * 3 / 4;
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_2.getLayoutParams();
        lp2.width = scWidth;
        lp2.height = scHeight;
        iv_2.setLayoutParams(lp2);

        ly_wechar.setOnClickListener(this);
        ly_pyq.setOnClickListener(this);
        ly_qq.setOnClickListener(this);
        ly_wb.setOnClickListener(this);
        ly_save.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

        // Applies whatever mode setType stored before the views existed. Calls made after creation
        // go through setType instead.
        updateView();
        ry_shareview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Recycles the previous snapshot before replacing it, so repeated long presses do
                // not pile up bitmaps.
                if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                    mShareBitmap.recycle();
                }
                mShareBitmap = ViewUtils.saveViewBitmap(mContext, fy_main);
                umImage = new UMImage(mContext, mShareBitmap);
                try {
                    // Writes the PNG and logs the returned path; a failure is only printed and the
                    // listener is still notified.
                    String path = ViewUtils.saveBitmapFile(mContext, mShareBitmap, "shareBitmap" + System.currentTimeMillis() + ".png");
                    System.out.println("************path******************" + path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mActionListener != null) {
                    mActionListener.onShareClick(5, type, umImage);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * Only changes visibility and the save label, so it needs the views found in onCreate. In mode
     * 1 it leaves fy_1 and ly_2 as they were. In mode 2 a courseType other than 0 or 1 leaves both
     * posters unchanged.
     */
    public void updateView() {
        if (type == 0) {
            //照片形式
            tv_save.setText("保存至相册");
            ry_shareview.setVisibility(View.VISIBLE);
            fy_1.setVisibility(View.VISIBLE);
            ly_2.setVisibility(View.GONE);
            tv_tishi.setVisibility(View.GONE);
            ly_bottom.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            //列表图隐藏
            tv_save.setText("生成海报");
            ly_bottom.setVisibility(View.VISIBLE);
            ry_shareview.setVisibility(View.GONE);
            tv_tishi.setVisibility(View.GONE);
        } else if (type == 2) {
            ly_bottom.setVisibility(View.GONE);
            ry_shareview.setVisibility(View.VISIBLE);
            tv_tishi.setVisibility(View.VISIBLE);
            if (courseType == 0) {
                fy_1.setVisibility(View.VISIBLE);
                ly_2.setVisibility(View.GONE);
            } else if (courseType == 1) {
                //海报类型2
                fy_1.setVisibility(View.GONE);
                ly_2.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            ly_bottom.setVisibility(View.GONE);
            ry_shareview.setVisibility(View.GONE);
            tv_tishi.setVisibility(View.GONE);
        }
    }

    /**
     * Calls updateView straight away, which touches the views, so it needs onCreate to have run
     * first.
     */
    public void setType(int type, int courseType) {
        this.type = type;
        this.courseType = courseType;
        updateView();
    }

    /**
     * The same URL fills both the banner and the second poster's image, so either poster can be
     * captured. An empty course name or time leaves the text already in the layout.
     */
    public void setViewImage(String imageUrl, Bitmap bitmap, String courseName, String courseTime,String desc) {
        GlideApp.with(mContext)
                .load(imageUrl)
                .into(banner_image);

        GlideApp.with(mContext)
                .load(imageUrl)
                .into(iv_2);

        if (!TextUtils.isEmpty(courseName)) {
            tv_course2.setText(courseName);
        }
        if (!TextUtils.isEmpty(courseTime)) {
            tv_desc2.setText(courseTime);
        }

        mEwmBitmap = bitmap;
        ivErweima.setImageBitmap(mEwmBitmap);
        iv_erweima2.setImageBitmap(mEwmBitmap);

        if (TextUtils.isEmpty(desc)) {
            // Fallback text, "long-press to scan the QR code for 7 free VIP days", used when desc
            // is null or empty.
            tv_desc.setText("长按识别二维码 免费领7天VIP");
        } else {
            tv_desc.setText(desc);
        }
        tv_name.setText("我是" + LoginHelper.getInstance().getDisplayName());
        tv_name2.setText("我是" + LoginHelper.getInstance().getDisplayName() + " 邀你一起学习");

        GlideApp.with(mContext)
                .load(LoginHelper.getInstance().getUserHeadUrl())
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(iv_user2);

    }

    @Override
    public void onClick(View v) {
        // Only the photo and poster modes capture fy_main here, so the image passed on always
        // matches what the card shows in those modes.
        if (type == 0 || type == 2) {
            if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                mShareBitmap.recycle();
            }
            mShareBitmap = ViewUtils.saveViewBitmap(mContext, fy_main);
            umImage = new UMImage(mContext, mShareBitmap);
        }

        int id = v.getId();
        if (id == R.id.ly_wechar) {
            if (mActionListener != null) {
                // Channel codes follow the view clicked: 0 ly_wechar, 1 ly_pyq, 2 ly_qq, 3 ly_wb,
                // 4 save, 5 long press.
                mActionListener.onShareClick(0, type, umImage);
            }
            dismiss();
        } else if (id == R.id.ly_pyq) {
            if (mActionListener != null) {
                mActionListener.onShareClick(1, type, umImage);
            }
            dismiss();
        } else if (id == R.id.ly_qq) {
            if (mActionListener != null) {
                mActionListener.onShareClick(2, type, umImage);
            }
            dismiss();
        } else if (id == R.id.ly_wb) {
            if (mActionListener != null) {
                mActionListener.onShareClick(3, type, umImage);
            }
            dismiss();
        } else if (id == R.id.ly_save) {
            // In photo mode, save recaptures fy_main, writes the file and closes the popup before
            // notifying. In other modes the popup stays open and the listener alone decides what
            // save does.
            if (type == 0) {
                if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                    mShareBitmap.recycle();
                }
                mShareBitmap = ViewUtils.saveViewBitmap(mContext, fy_main);
                try {
                    ViewUtils.saveBitmapFile(mContext, mShareBitmap, "shareBitmap" + System.currentTimeMillis() + ".png");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
            if (mActionListener != null) {
                mActionListener.onShareClick(4, type, umImage);
            }
        } else if (id == R.id.tv_cancle) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the poster mode is reset, to 1, and updateView is not called, so the views change
        // only on the next updateView or setType.
        if (type == 2) {
            type = 1;
        }
    }

    /**
     * Receives every action the popup reports. umImage can be null when no snapshot has been taken
     * in the current or an earlier click.
     */
    public interface onActionListener {
        void onShareClick(int channel, int type, UMImage umImage);
    }
}
