/*
 * Holds typed references to the fifteen views of the comment_detail_fragment layout, among them a
 * SmartRefreshLayout with its header, a StickyScrollView and a RecyclerView. Static factories
 * inflate that layout or bind an existing tree, and every factory passes
 * R.layout.comment_detail_fragment to DataBindingUtil.inflate or ViewDataBinding.bind. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent(). The protected
 * constructor is reached from a subclass, which supplies views it has already found and stores
 * them in final fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talteto.home.R;

public abstract class CommentDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.talteto.common.widget.TRefreshHeader header;
    @NonNull
    public final com.talteto.common.widget.rclayout.RCImageView ivUser;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final RelativeLayout lyItem;
    @NonNull
    public final LinearLayout lyTop;
    @NonNull
    public final LinearLayout lyZan;
    @NonNull
    public final com.talteto.common.widget.StickyScrollView nsv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvQuanbu;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvZan;
    /**
     * The subclass passes the views by position, so this parameter order is fixed. Adding or
     * reordering a view means changing both signatures together.
     */
    protected CommentDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.talteto.common.widget.TRefreshHeader header, com.talteto.common.widget.rclayout.RCImageView ivUser
        , ImageView ivZan, RelativeLayout lyItem, LinearLayout lyTop, LinearLayout lyZan
        , com.talteto.common.widget.StickyScrollView nsv, RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, TextView tvContent
        , TextView tvName, TextView tvPinglun, TextView tvQuanbu, TextView tvTime
        , TextView tvZan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivUser = ivUser;
        this.ivZan = ivZan;
        this.lyItem = lyItem;
        this.lyTop = lyTop;
        this.lyZan = lyZan;
        this.nsv = nsv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPinglun = tvPinglun;
        this.tvQuanbu = tvQuanbu;
        this.tvTime = tvTime;
        this.tvZan = tvZan;
    }
    @NonNull
    public static CommentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is set as the process default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the tree comes back detached, but a non-null root still supplies
        // layout parameters for the inflated top view.
        return (CommentDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_detail_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CommentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With no parent at all, the top view's layout attributes are not resolved against any
        // container.
        return (CommentDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_detail_fragment, null, false, component);
    }
    public static CommentDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommentDetailFragmentBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The view must come from comment_detail_fragment; otherwise the binding built for it is
        // of another type and the cast can fail.
        return (CommentDetailFragmentBinding)bind(component, view, R.layout.comment_detail_fragment);
    }
}
