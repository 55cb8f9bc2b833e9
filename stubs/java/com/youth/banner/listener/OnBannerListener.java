// Stand-in for youth banner 1.x (com.youth.banner, not served): the banner click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position 为第几张图（从 0 开始） */
    void OnBannerClick(int position);
}
