/*
 * Pads each RecyclerView item with a fixed pixel space, set once in the constructor.
 */
package com.talteto.user.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChongZhiHelper extends RecyclerView.ItemDecoration {

    private int space;

    public ChongZhiHelper(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        //设置左、右边的间隔
        outRect.left = space / 2;
        // Half per side adds up to a full gap between neighbours; integer division makes an odd
        // space of 5 give 2 per side.
        outRect.right = space / 2;

        //设置下面的间隔
        outRect.bottom = space;
    }
}
