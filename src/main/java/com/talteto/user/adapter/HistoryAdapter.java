/*
 * Binds viewing-history entries into adapter_history rows. The parent course supplies the title
 * and cover, and the child course supplies the description. When a resource model exists, the row
 * also shows its duration and the watched share as a percentage. Row and cover sizes follow the
 * same screen-width scaling as the collect list.
 */
package com.talteto.user.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.user.R;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.CourseHis, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.adapter_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean.CourseHis item) {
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
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        if (item != null) {
            helper.setText(R.id.tv_title, item.getCourseModel().getParentCourseModel().getCourseName());
            helper.setText(R.id.tv_desc, item.getCourseModel().getCourseName());

            TextView tv_lenth = helper.getView(R.id.tv_time);
            TextView tv_progress = helper.getView(R.id.tv_progress);

            // Without a resource model, the progress text stays at 0.00.
            double percent = 0;
            if (item.getCourseModel().getResourceModel() != null) {
                tv_lenth.setText(ZhumulangmaUtil.secondToTimeE(item.getCourseModel().getResourceModel().getResourceDuration()));
                double progress = item.getCourseProgress();
                double resourceDuration = item.getCourseModel().getResourceModel().getResourceDuration();
                // Progress and duration are divided as doubles, so 90 of 600 gives 15.00. Progress
                // beyond the duration is capped at 100. A zero duration with nonzero progress
                // gives Infinity, which is also capped. A 0/0 division gives NaN, which is shown
                // as 0.
                percent = progress / resourceDuration * 100;

                if (percent > 100) {
                    percent = 100;
                } else if (Double.isNaN(percent)) {
                    percent = 0;
                }
            }

            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            tv_progress.setText(String.format("%.2f", percent));

            Glide.with(helper.itemView.getContext()).load(item.getCourseModel().getParentCourseModel().getCoursePic())
                    .into((ImageView) helper.getView(R.id.iv_1));
        }
    }
}
