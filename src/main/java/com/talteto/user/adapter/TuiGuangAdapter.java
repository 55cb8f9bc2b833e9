/*
 * Binds promotable courses into adapter_tuiguang rows, showing a screen-scaled cover, the course
 * name and title, the normal price and the commission for the current user. Taps on tv_type are
 * registered as child clicks. They reach the item-child-click listener set on this adapter through
 * BaseQuickAdapter rather than being handled here.
 */
package com.talteto.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.SystemUtil;
import com.talteto.user.R;

public class TuiGuangAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public TuiGuangAdapter() {
        super(R.layout.adapter_tuiguang);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        int imgWidth = 154;
        int imgHeight = 90;

        int myWidth = SystemUtil.getScreenMaxWidth(mContext, 0);
        int width = myWidth * imgWidth / (464);
        int height = width * imgHeight / 120;

        LinearLayout linearLayout = helper.getView(R.id.ly_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = height + 20;
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_1);
        // The cover sits in a LinearLayout here, so its params are cast to
        // LinearLayout.LayoutParams, unlike the FrameLayout cast in the collect-style adapters.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);


        GlideApp.with(helper.itemView.getContext()).load(item.getCoursePic())
                .into((ImageView) helper.getView(R.id.iv_1));

        helper.setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_desc, item.getCourseTitle())
                .setText(R.id.tv_money, "" + item.getNormalPrice());

        TextView textView = helper.getView(R.id.tv_yongjin);
        // Users whose isVip() returns 1 see 10% of the normal price, and everyone else sees 5%.
        // For a price of 199, that shows 19.90 or 9.95.
        if (LoginHelper.getInstance().isVip() == 1) {
            textView.setText(String.format("%.2f", item.getNormalPrice() * 0.10));
        } else {
            textView.setText(String.format("%.2f", item.getNormalPrice() * 0.05));

        }

        helper.addOnClickListener(R.id.tv_type);
    }
}
