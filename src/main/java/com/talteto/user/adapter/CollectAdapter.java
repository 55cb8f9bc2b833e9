/*
 * Binds each CollectBean to an adapter_collect row. It sizes the row's container and cover image
 * from the width reported by SystemUtil.getScreenMaxWidth, loads the course cover with GlideApp,
 * and fills the title and description from the item's course model.
 */
package com.talteto.user.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.SystemUtil;
import com.talteto.user.R;

public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.adapter_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        int imgWidth = 154;
        int imgHeight = 90;
        int myWidth = SystemUtil.getScreenMaxWidth(mContext, 0);
        // Integer arithmetic truncates at each step. With a width of 1080 the image becomes
        // 1080*154/464 = 358 wide and 358*90/120 = 268 tall.
        int width = myWidth * imgWidth / (464);
        int height = width * imgHeight / 120;

        LinearLayout linearLayout = helper.getView(R.id.ly_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The container is kept 20 pixels taller than the image, which gives 288 in the example
        // above.
        layoutParams.height = height + 20;
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        // A null item, or one without a course model, still gets the resized layout, but its image
        // and texts stay as the recycled view last had them.
        if (item != null) {
            if (item.getCourseModel() != null) {
                GlideApp.with(helper.itemView.getContext()).load(item.getCourseModel().getCoursePic())
                        .into((ImageView) helper.getView(R.id.iv_1));

                helper.setText(R.id.tv_title, item.getCourseModel().getCourseName())
                        .setText(R.id.tv_desc, item.getCourseModel().getCourseTitle());
            }
        }
    }
}
