/*
 * List adapter for the category grid: each IntentItem's picture is loaded into iv_icon with Glide
 * and its title set on tv_title, with no placeholder or error image.
 */
package com.talteto.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.extra.GlideApp;
import com.talteto.home.R;

/**
 * 首页分类入口（四列图标 + 名称），点击由页面的 OnItemClickListener 处理跳转
 */
public class CategoryAdapter extends BaseQuickAdapter<IntentItem, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.adapter_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntentItem item) {
        // Glide replaces any earlier request on this recycled image view.
        GlideApp.with(holder.itemView.getContext())
                .load(item.getPic())
                .into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
