/*
 * Binds one course of a card into adapter_duihuan_item, showing its name, title and cover. Tapping
 * the ly_course area opens the course detail route with the course id. DuiHuanAdapter creates one
 * of these adapters for each bound card row.
 */
package com.talteto.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;

public class DuiHuanItemAdapter extends BaseQuickAdapter<DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean, BaseViewHolder> {

    public DuiHuanItemAdapter() {
        super(R.layout.adapter_duihuan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean item) {

        helper.setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_desc, item.getCourseTitle());

        ImageView iv = helper.getView(R.id.iv_1);
        GlideApp.with(mContext).load(item.getCoursePic())
                .into(iv);

        LinearLayout ly_course = helper.getView(R.id.ly_course);
        // The listener is replaced on each bind, so a recycled row always navigates with the
        // course it currently shows.
        ly_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                        .withString("courseId", item.getCourseId()));
            }
        });
    }
}
