/*
 * Holds typed references to the seven views of the comment_add_fragment layout and offers static
 * factories that either inflate that layout or bind a view tree already inflated from it. Every
 * factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.comment_add_fragment. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so a subclass that has
 * already found the views creates instances and fills the final fields.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.widget.expandtextview.ExpandableTextView;
import com.talteto.home.R;

public abstract class CommentAddFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final com.talteto.common.widget.rclayout.RCImageView ivUser;
    @NonNull
    public final LinearLayout lyDetail;
    @NonNull
    public final com.talteto.common.widget.expandtextview.ExpandableTextView tvHuifu;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSumbit;
    @NonNull
    public final TextView tvZishu;
    /**
     * Each view is assigned once to the final field of the same name, so the views must already be
     * resolved when this runs. _localFieldCount tells the base class how many observable fields it
     * should watch.
     */
    protected CommentAddFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etContent, com.talteto.common.widget.rclayout.RCImageView ivUser, LinearLayout lyDetail
        , ExpandableTextView tvHuifu, TextView tvName, TextView tvSumbit, TextView tvZishu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivUser = ivUser;
        this.lyDetail = lyDetail;
        this.tvHuifu = tvHuifu;
        this.tvName = tvName;
        this.tvSumbit = tvSumbit;
        this.tvZishu = tvZishu;
    }
    @NonNull
    public static CommentAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while R.layout.comment_add_fragment maps to this binding type. With
        // attachToRoot true, the inflated tree is also added to root.
        return (CommentAddFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_add_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CommentAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passing a null parent with attachToRoot false gives a detached tree whose top view's
        // layout attributes are not resolved against any container.
        return (CommentAddFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_add_fragment, null, false, component);
    }
    public static CommentAddFragmentBinding bind(@NonNull View view) {
        // Uses whatever component is set as the process default, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommentAddFragmentBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The view must come from comment_add_fragment; otherwise the binding built for it is of
        // another type and the cast can fail.
        return (CommentAddFragmentBinding)bind(component, view, R.layout.comment_add_fragment);
    }
}
