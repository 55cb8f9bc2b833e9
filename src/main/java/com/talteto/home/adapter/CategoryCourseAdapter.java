/*
 * Binds one course row: a cover picture with fallbacks, an album mark and lesson count hidden for
 * course type "1", an optional tag line, a formatted play count, and one Type4Layout per attached
 * IntentItem; the row's ly_all click goes to the page's child-click listener.
 */
package com.talteto.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.talteto.home.layout.Type4Layout;

/**
 * 分类、搜索结果的课程列表，课程下面是它挂的信息流广告
 * 整行（ly_all）的点击交给页面的 OnItemChildClickListener 处理跳转。
 */
public class CategoryCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CategoryCourseAdapter() {
        super(R.layout.adapter_category_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item) {
        //默认取课程的封面，没有时取资源的封面
        String pic = item.getCoursePic();
        // The resource cover is tried only when the course cover is empty and a resource model
        // exists; an empty or null pic ends up showing the zhanwei_1 image.
        if (TextUtils.isEmpty(pic) && item.getResourceModel() != null) {
            pic = item.getResourceModel().getResourceCover();
        }
        GlideApp.with(holder.itemView.getContext())
                .load(pic)
                .placeholder(R.drawable.zhanwei_1)
                .error(R.drawable.zhanwei_1)
                .into((ImageView) holder.getView(R.id.iv_1));

        //单课不显示专辑标记
        TextView iv_zj = holder.getView(R.id.iv_zj);
        iv_zj.setVisibility("1".equals(item.getCourseType()) ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_1, item.getCourseName());
        TextView tv_tags = holder.getView(R.id.tv_tags);
        if (TextUtils.isEmpty(item.getCourseTitle())) {
            tv_tags.setVisibility(View.GONE);
        } else {
            tv_tags.setVisibility(View.VISIBLE);
            tv_tags.setText(item.getCourseTitle());
        }

        TextView tv_playno = holder.getView(R.id.tv_playno);
        String playNum = item.getCoursePlayNum();
        // The empty check comes first because isDigitsOnly returns true for an empty string; signs
        // and decimals also fail, so "12345" goes through toWanYi while "", "-3" or "1.5" show
        // "0".
        if (!TextUtils.isEmpty(playNum) && TextUtils.isDigitsOnly(playNum)) {
            tv_playno.setText(ZhumulangmaUtil.toWanYi(Long.valueOf(playNum)));
        } else {
            tv_playno.setText("0");
        }

        TextView tv_num = holder.getView(R.id.tv_num);
        // For example type "2" with 12 lessons shows 共12讲, while a zero or negative count hides
        // the label just as a single course does.
        if ("1".equals(item.getCourseType()) || item.getCourseNum() <= 0) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("共" + item.getCourseNum() + "讲");
        }

        //课程挂的信息流广告，与首页的信息流广告一样显示，点击打开其目标
        LinearLayout ly_xinxiliu = holder.getView(R.id.ly_xinxiliu);
        // Rows are recycled, so the previous course's ads must be cleared before adding this
        // course's, or they would pile up.
        ly_xinxiliu.removeAllViews();
        for (IntentItem intentItem : item.getIntentItems()) {
            ly_xinxiliu.addView(new Type4Layout(holder.itemView.getContext(), intentItem));
        }

        holder.addOnClickListener(R.id.ly_all);
    }
}
