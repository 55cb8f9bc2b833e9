/*
 * Feeds a ViewPager from a fixed list of fragments, one page per entry. getCount and getItem read
 * the same list, so page position N is list index N. For a list of 3 fragments, pages 0..2 show
 * them in list order.
 */
package com.talteto.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：一页一个 Fragment
 */
public class TFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is kept by reference, so later changes by the caller affect the pager.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
