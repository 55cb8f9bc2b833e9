/*
 * Abstract binding for the exercises_fragment layout. It holds seventeen public final view
 * references, each assigned once in the constructor from arguments a subclass supplies, and offers
 * static factories to build or attach a binding. The inflate overloads differ only in whether a
 * parent and attach flag are given and whether a DataBindingComponent is passed. Overloads without
 * a component use DataBindingUtil's default, and those without a parent inflate a detached tree.
 * bind wraps a view already inflated from the same layout.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

/**
 * The fields are final, so after construction a binding always points at the same view instances;
 * a re-inflated layout needs a new binding.
 */
public abstract class ExercisesFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.talteto.common.widget.MZMBannerView banner;
    @NonNull
    public final com.talteto.common.widget.ExerCircleProgressBar circleProgress;
    @NonNull
    public final com.talteto.common.widget.rclayout.RCImageView iv1;
    @NonNull
    public final android.widget.LinearLayout lyContent;
    @NonNull
    public final android.widget.LinearLayout lyDetail1;
    @NonNull
    public final android.widget.LinearLayout lyDetail2;
    @NonNull
    public final android.widget.LinearLayout lyDetail3;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView tvAgain2;
    @NonNull
    public final android.widget.TextView tvAgain3;
    @NonNull
    public final android.widget.TextView tvFenshu;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvUpdate;
    @NonNull
    public final android.widget.TextView tvXuefen;

    /**
     * The views arrive by position in this exact order. Neighbouring parameters share a type, for
     * example the run of TextViews from progressText to tvXuefen, so a subclass that swaps two of
     * them still compiles but stores the wrong view in each field.
     */
    protected ExercisesFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.talteto.common.widget.MZMBannerView banner
        , com.talteto.common.widget.ExerCircleProgressBar circleProgress
        , com.talteto.common.widget.rclayout.RCImageView iv1
        , android.widget.LinearLayout lyContent
        , android.widget.LinearLayout lyDetail1
        , android.widget.LinearLayout lyDetail2
        , android.widget.LinearLayout lyDetail3
        , android.widget.ProgressBar progress
        , android.widget.TextView progressText
        , android.widget.TextView tvAgain2
        , android.widget.TextView tvAgain3
        , android.widget.TextView tvFenshu
        , android.widget.TextView tvProgress
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotal
        , android.widget.TextView tvUpdate
        , android.widget.TextView tvXuefen
    ) {
        // localFieldCount tells the parent how many observable fields to track; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.circleProgress = circleProgress;
        this.iv1 = iv1;
        this.lyContent = lyContent;
        this.lyDetail1 = lyDetail1;
        this.lyDetail2 = lyDetail2;
        this.lyDetail3 = lyDetail3;
        this.progress = progress;
        this.progressText = progressText;
        this.tvAgain2 = tvAgain2;
        this.tvAgain3 = tvAgain3;
        this.tvFenshu = tvFenshu;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvUpdate = tvUpdate;
        this.tvXuefen = tvXuefen;
    }

    //statics
    @NonNull
    public static ExercisesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExercisesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; when false, root is used
        // only for layout parameters.
        return android.databinding.DataBindingUtil.<ExercisesFragmentBinding>inflate(inflater, R.layout.exercises_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExercisesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExercisesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // container, so the caller must supply them when it adds the view.
        return android.databinding.DataBindingUtil.<ExercisesFragmentBinding>inflate(inflater, R.layout.exercises_fragment, null, false, bindingComponent);
    }
    public static ExercisesFragmentBinding bind(@NonNull android.view.View view) {
        // Uses the default component, as the shorter inflate overloads do.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExercisesFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this abstract type, so the view must be the root of an
        // exercises_fragment layout.
        return (ExercisesFragmentBinding)bind(bindingComponent, view, R.layout.exercises_fragment);
    }
}
