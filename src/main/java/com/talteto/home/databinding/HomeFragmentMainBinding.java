/*
 * Abstract binding for the home_fragment_main layout. It holds twenty-six public final view
 * references, among them a Banner from the youth banner library, two GifImageView instances, a
 * SmartRefreshLayout, a NestedScrollView and a RecyclerView. The constructor assigns each
 * reference once, from arguments a subclass passes in a fixed order. Static inflate overloads
 * create the layout with or without a parent, attach flag and DataBindingComponent, and default to
 * DataBindingUtil's component when none is given. bind wraps a view already inflated from
 * home_fragment_main.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

/**
 * Every view field is final and marked NonNull, so each id listed here must exist in the layout
 * that the subclass maps.
 */
public abstract class HomeFragmentMainBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.youth.banner.Banner banner;
    /**
     * Declared as a LinearLayout, so code that needs it as another layout type must cast to what
     * the layout really holds.
     */
    @NonNull
    public final android.widget.LinearLayout clTitlebar;
    @NonNull
    public final com.talteto.common.widget.TRefreshHeader header;
    @NonNull
    public final android.widget.ImageView imageView6;
    /**
     * A GifImageView from the android-gif-drawable library, so it can play animated GIF drawables
     * as well as still images.
     */
    @NonNull
    public final pl.droidsonroids.gif.GifImageView ivCebian;
    @NonNull
    public final android.widget.ImageView ivCebianClose;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivHistory;
    /**
     * Also a GifImageView, like ivCebian.
     */
    @NonNull
    public final pl.droidsonroids.gif.GifImageView ivHomead;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final com.talteto.common.widget.rclayout.RCImageView ivPlay;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.LinearLayout lyCebian;
    @NonNull
    public final android.widget.LinearLayout lyContent;
    @NonNull
    public final android.widget.LinearLayout lyHint;
    @NonNull
    public final android.widget.LinearLayout lyHomead;
    @NonNull
    public final android.widget.LinearLayout lyTop;
    /**
     * NestedScrollView, so nested scrolling children can hand scroll events to it.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsv;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleviewType;
    /**
     * SmartRefreshLayout drives pull-to-refresh; header is the separate refresh header view placed
     * in it.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvPlayDesc;
    @NonNull
    public final android.widget.TextView tvPlayName;
    @NonNull
    public final android.widget.TextView tvPlayTime;
    /**
     * Holds a LinearLayout, not a TextView, so text goes on its children rather than on this
     * field.
     */
    @NonNull
    public final android.widget.LinearLayout tvVip;
    @NonNull
    public final android.widget.TextView tvVipinfo;

    /**
     * Parameters are taken by position. Five ImageViews run from ivCebianClose to ivMessage and
     * six LinearLayouts from llSearch to lyTop, so swapping two within a run compiles but puts the
     * wrong views in the fields.
     */
    protected HomeFragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.LinearLayout clTitlebar
        , com.talteto.common.widget.TRefreshHeader header
        , android.widget.ImageView imageView6
        , pl.droidsonroids.gif.GifImageView ivCebian
        , android.widget.ImageView ivCebianClose
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivHistory
        , pl.droidsonroids.gif.GifImageView ivHomead
        , android.widget.ImageView ivMessage
        , com.talteto.common.widget.rclayout.RCImageView ivPlay
        , android.widget.LinearLayout llSearch
        , android.widget.LinearLayout lyCebian
        , android.widget.LinearLayout lyContent
        , android.widget.LinearLayout lyHint
        , android.widget.LinearLayout lyHomead
        , android.widget.LinearLayout lyTop
        , android.support.v4.widget.NestedScrollView nsv
        , android.support.v7.widget.RecyclerView recycleviewType
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvPlayDesc
        , android.widget.TextView tvPlayName
        , android.widget.TextView tvPlayTime
        , android.widget.LinearLayout tvVip
        , android.widget.TextView tvVipinfo
    ) {
        // localFieldCount sizes the parent's observable tracking; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.clTitlebar = clTitlebar;
        this.header = header;
        this.imageView6 = imageView6;
        this.ivCebian = ivCebian;
        this.ivCebianClose = ivCebianClose;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.ivHistory = ivHistory;
        this.ivHomead = ivHomead;
        this.ivMessage = ivMessage;
        this.ivPlay = ivPlay;
        this.llSearch = llSearch;
        this.lyCebian = lyCebian;
        this.lyContent = lyContent;
        this.lyHint = lyHint;
        this.lyHomead = lyHomead;
        this.lyTop = lyTop;
        this.nsv = nsv;
        this.recycleviewType = recycleviewType;
        this.refreshLayout = refreshLayout;
        this.tvPlayDesc = tvPlayDesc;
        this.tvPlayName = tvPlayName;
        this.tvPlayTime = tvPlayTime;
        this.tvVip = tvVip;
        this.tvVipinfo = tvVipinfo;
    }

    //statics
    @NonNull
    public static HomeFragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<HomeFragmentMainBinding>inflate(inflater, R.layout.home_fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Default component, with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached tree whose root layout parameters
        // are not resolved against any container.
        return android.databinding.DataBindingUtil.<HomeFragmentMainBinding>inflate(inflater, R.layout.home_fragment_main, null, false, bindingComponent);
    }
    public static HomeFragmentMainBinding bind(@NonNull android.view.View view) {
        // Falls back to the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this abstract type, so the view must be the root of a
        // home_fragment_main layout.
        return (HomeFragmentMainBinding)bind(bindingComponent, view, R.layout.home_fragment_main);
    }
}
