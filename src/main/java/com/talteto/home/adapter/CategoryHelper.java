/*
 * Item decoration that adds space pixels above every item outside the first row, taking the row
 * width from the grid's span count.
 */
package com.talteto.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页分类网格的间距：除第一行外每行上方留 space 像素
 */
public class CategoryHelper extends RecyclerView.ItemDecoration {

    private int space;

    public CategoryHelper(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        //第一行不留上间距
        outRect.top = position >= spanCount ? space : 0;
    }
}
