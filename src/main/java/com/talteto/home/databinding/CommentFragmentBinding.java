/*
 * Holds typed references to the nine views of the comment_fragment layout, among them two
 * RecyclerViews, recyclerViewJx and recyclerViewQb, inside a StickyScrollView under a
 * SmartRefreshLayout. Static factories inflate or bind that layout. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the ones with a component, and those
 * pass R.layout.comment_fragment to DataBindingUtil. The protected constructor is reached from a
 * subclass, which supplies the views it has already looked up.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.home.R;

public abstract class CommentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.talteto.common.widget.TRefreshHeader header;
    @NonNull
    public final LinearLayout lyNodara;
    @NonNull
    public final com.talteto.common.widget.StickyScrollView nsv;
    @NonNull
    public final RecyclerView recyclerViewJx;
    @NonNull
    public final RecyclerView recyclerViewQb;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvJingxuan;
    @NonNull
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvQuanbu;
    /**
     * Each argument lands in the field of the same name. The subclass passes them by position, so
     * their order here and there must stay in step.
     */
    protected CommentFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.talteto.common.widget.TRefreshHeader header, LinearLayout lyNodara
        , com.talteto.common.widget.StickyScrollView nsv, RecyclerView recyclerViewJx
        , RecyclerView recyclerViewQb, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , TextView tvJingxuan, TextView tvPinglun, TextView tvQuanbu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.lyNodara = lyNodara;
        this.nsv = nsv;
        this.recyclerViewJx = recyclerViewJx;
        this.recyclerViewQb = recyclerViewQb;
        this.refreshLayout = refreshLayout;
        this.tvJingxuan = tvJingxuan;
        this.tvPinglun = tvPinglun;
        this.tvQuanbu = tvQuanbu;
    }
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned object is the layout's concrete binding, cast to this abstract type. The
        // cast holds only while comment_fragment maps to this class.
        return (CommentFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Same as the four-argument form with a null root and attachToRoot false, which gives a
        // detached tree.
        return (CommentFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_fragment, null, false, component);
    }
    public static CommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommentFragmentBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Lets code that inflated comment_fragment by other means still obtain the typed view
        // fields. A view from another layout yields a different binding, so the cast can fail.
        return (CommentFragmentBinding)bind(component, view, R.layout.comment_fragment);
    }
}
