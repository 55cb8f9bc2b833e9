/*
 * Lists course items for the membership page in a single-layout adapter, sizing each row's image
 * from the screen width. The image takes a fixed drawable chosen by row position. The title and
 * description come from the CourseBean, and the normal price is drawn struck through. A type flag
 * picks the free-listening label, and updateType swaps that flag and rebinds every row.
 */
package com.talteto.user.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.util.SystemUtil;
import com.talteto.user.R;

/**
 * 会员页 精品课程显示Adapter
 */

public class VipCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    private int type;

    public VipCourseAdapter(int type) {
        super(R.layout.adapter_vip_course);
        this.type = type;
    }

    /**
     * Every row's free-listening label depends on type, so the whole list is redrawn.
     */
    public void updateType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        //动态计算 控件的宽高
        int padding = 0;
        // Integer math, multiplying before dividing: if getScreenMaxWidth returned 720, topWidth
        // is 720*154/464 = 238 and topHeight is 238*90/120 = 178, so the container becomes 198
        // high.
        int topWidth = SystemUtil.getScreenMaxWidth(mContext, padding) * 154 / 464;
        int topHeight = topWidth * 90 / 120;
        LinearLayout ly_content = helper.getView(R.id.ly_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly_content.getLayoutParams();
        // The container is 20 taller than the image it holds.
        params.height = topHeight + 20;
        ly_content.setLayoutParams(params);

        ImageView imageView = helper.getView(R.id.iv_1);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = topWidth;
        imageParams.height = topHeight;
        imageView.setLayoutParams(imageParams);

        if (item != null) {
            // Only layout positions 0 to 3 are given a drawable here.
            if (helper.getLayoutPosition() == 0) {
                imageView.setImageResource(R.drawable.course_pic1);

            } else if (helper.getLayoutPosition() == 1) {
                imageView.setImageResource(R.drawable.course_pic2);

            } else if (helper.getLayoutPosition() == 2) {
                imageView.setImageResource(R.drawable.course_pic3);
            } else if (helper.getLayoutPosition() == 3) {
                imageView.setImageResource(R.drawable.course_pic4);
            }
            helper.setText(R.id.tv_title, item.getCourseName())
                    .setText(R.id.tv_desc, item.getCourseTitle());
            TextView tvMoney = helper.getView(R.id.tv_money);
            tvMoney.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing.
            tvMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvMoney.setText("原价" + item.getNormalPrice() + "元");

            TextView tvMianFei = helper.getView(R.id.tv_mianfei);
            // Type 0 shows the plain free label; any other value shows the member-only label.
            if (type == 0) {
                tvMianFei.setText("免费收听");
            } else {
                tvMianFei.setText("会员免费听");
            }
        }
    }
}
