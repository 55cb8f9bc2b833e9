// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): the factory giving a new holder for each banner page.
package com.zhouwei.mzbanner.holder;

/**
 * Gives the banner a new holder for each of its pages.
 */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {

    /** Returns a new holder; it is called once per page. */
    VH createViewHolder();
}
