/*
 * Builds a two-tab paging screen. Two TuiGuangYaoQingFragment pages, created with arguments 0 and
 * 1, go into the ViewPager through TFragmentPagerAdapter. A MagicIndicator CommonNavigator draws
 * one title per entry of mDataList above the pager. Tapping a title moves the pager, and
 * ViewPagerHelper.bind passes pager scrolling and selection back to the indicator, so titles and
 * underline follow swipes. The page list and the title list are built separately, so they must
 * keep the same length and order. initView runs all of this setup, and initData is left empty.
 */
package com.talteto.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.user.R;
import com.talteto.user.databinding.YaoqingListFragmentBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 功   能: 邀请记录
 */
@Route( path = "/user/tuiguang/yaoqing" )
public class YaoQingListFragment extends BaseFragment<YaoqingListFragmentBinding> {

    /**
     * The order must match the fragment list in initMagicIndicator: entry i labels the page built
     * with newInstance(i).
     */
    private static final String[] CHANNELS = new String[]{
            "邀请注册记录",
            "邀请付费记录",
    };

    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so getCount returns 2, and calling
     * add or remove on it throws UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList( CHANNELS );

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"邀请记录"};
    }

    @Override
    public void initData() {

    }

    @Override
    protected int onBindLayout() {
        return R.layout.yaoqing_list_fragment;
    }

    @Override
    protected void initView() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        TuiGuangYaoQingFragment fragment1 = TuiGuangYaoQingFragment.newInstance(0);
        TuiGuangYaoQingFragment fragment2 = TuiGuangYaoQingFragment.newInstance(1);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        TFragmentPagerAdapter adapter = new TFragmentPagerAdapter(getChildFragmentManager(),fragmentList);
        mBinding.viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages attached, so switching tabs never
        // destroys the other page's view.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);


        CommonNavigator commonNavigator = new CommonNavigator( getActivity() );
        // Adjust mode spreads the two titles evenly across the indicator's width instead of making
        // them scroll.
        commonNavigator.setAdjustMode( true );
        commonNavigator.setAdapter( new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge wrapper only hosts the coloured title here; no badge view is set on
                // it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView( context );

                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the scroll fraction changes, so a half swipe shows mixed colours on both titles.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView( context );
                simplePagerTitleView.setNormalColor( Color.parseColor( "#999999" ) );
                simplePagerTitleView.setSelectedColor( Color.parseColor( "#E3A94C" ) );
                simplePagerTitleView.setText( mDataList.get( index ) );
                simplePagerTitleView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title always selects its own page;
                        // the bind call at the end then updates the indicator.
                        mBinding. viewPager.setCurrentItem( index );
                    }
                } );
                badgePagerTitleView.setInnerPagerTitleView( simplePagerTitleView );

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator( context );
                indicator.setStartInterpolator( new AccelerateInterpolator() );
                // The leading edge accelerates and the trailing edge decelerates, so during a
                // swipe the line stretches toward the next title and then shrinks back.
                indicator.setEndInterpolator( new DecelerateInterpolator( 1.6f ) );
                indicator.setLineWidth( 500 );
                indicator.setColors( Color.parseColor( "#E3A94C" ) );
                return indicator;
            }
        } );
        mBinding.magicIndicator.setNavigator( commonNavigator );
        // This must run after setNavigator, because it forwards pager callbacks to the navigator
        // that is already installed.
        ViewPagerHelper.bind( mBinding.magicIndicator, mBinding.viewPager );

    }

}
