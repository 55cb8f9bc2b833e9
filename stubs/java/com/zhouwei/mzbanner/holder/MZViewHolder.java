// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): the holder that makes and fills one banner page.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page, then fills it with that page's item.
 * The banner uses one holder per page and calls createView once, then onBind once.
 */
public interface MZViewHolder<T> {

    /** Returns the view of the page. */
    View createView(Context context);

    /** Fills the view made by createView with the item at the given position. */
    void onBind(Context context, int position, T data);
}
