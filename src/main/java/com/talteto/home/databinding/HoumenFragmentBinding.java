/*
 * Abstract binding for the houmen_fragment layout. It holds seven public final view references:
 * three LinearLayouts, three TextViews and a SwitchView. Each is assigned once in the constructor
 * from arguments a subclass passes in a fixed order. Static inflate overloads build the layout
 * with or without a parent, attach flag and DataBindingComponent, and use DataBindingUtil's
 * default component when none is given; bind wraps a view already inflated from houmen_fragment.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

/**
 * The fields are final, so a binding stays tied to the views it was built with.
 */
public abstract class HoumenFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout lyBaseurl;
    @NonNull
    public final android.widget.LinearLayout lyBaseurl1;
    @NonNull
    public final android.widget.LinearLayout lyBaseurl2;
    /**
     * Typed as the project's SwitchView widget rather than a platform switch.
     */
    @NonNull
    public final com.talteto.common.widget.SwitchView switchview;
    @NonNull
    public final android.widget.TextView tvBaseurl;
    @NonNull
    public final android.widget.TextView tvBaseurl1;
    @NonNull
    public final android.widget.TextView tvBaseurl2;

    /**
     * Parameters are positional. The three LinearLayouts come first and the three TextViews last,
     * so swapping two of the same type compiles but puts the wrong view in each field.
     */
    protected HoumenFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout lyBaseurl
        , android.widget.LinearLayout lyBaseurl1
        , android.widget.LinearLayout lyBaseurl2
        , com.talteto.common.widget.SwitchView switchview
        , android.widget.TextView tvBaseurl
        , android.widget.TextView tvBaseurl1
        , android.widget.TextView tvBaseurl2
    ) {
        // localFieldCount tells the parent how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.lyBaseurl = lyBaseurl;
        this.lyBaseurl1 = lyBaseurl1;
        this.lyBaseurl2 = lyBaseurl2;
        this.switchview = switchview;
        this.tvBaseurl = tvBaseurl;
        this.tvBaseurl1 = tvBaseurl1;
        this.tvBaseurl2 = tvBaseurl2;
    }

    //statics
    @NonNull
    public static HoumenFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HoumenFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return android.databinding.DataBindingUtil.<HoumenFragmentBinding>inflate(inflater, R.layout.houmen_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HoumenFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HoumenFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree; the caller supplies layout
        // parameters when adding it.
        return android.databinding.DataBindingUtil.<HoumenFragmentBinding>inflate(inflater, R.layout.houmen_fragment, null, false, bindingComponent);
    }
    public static HoumenFragmentBinding bind(@NonNull android.view.View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoumenFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Cast to this abstract type, so the view must be the root of a houmen_fragment layout.
        return (HoumenFragmentBinding)bind(bindingComponent, view, R.layout.houmen_fragment);
    }
}
