/*
 * Concrete binding for the Houmen layout, whose root is a LinearLayout: a static table assigns
 * slots 1 to 7 to three LinearLayouts, a SwitchView and three TextViews, mapBindings fills an
 * 8-slot array, and the constructor hands slots 1 to 7 to the base class. Rebinds only clear the
 * dirty flag.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.SwitchView;

public class HoumenFragmentBindingImpl extends HoumenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must line up with the casts in the private constructor: 1-3 LinearLayouts, 4 the
        // SwitchView, 5-7 TextViews.
        sViewsWithIds.put(com.talteto.home.R.id.ly_baseurl, 1);
        sViewsWithIds.put(com.talteto.home.R.id.ly_baseurl1, 2);
        sViewsWithIds.put(com.talteto.home.R.id.ly_baseurl2, 3);
        sViewsWithIds.put(com.talteto.home.R.id.switchview, 4);
        sViewsWithIds.put(com.talteto.home.R.id.tv_baseurl, 5);
        sViewsWithIds.put(com.talteto.home.R.id.tv_baseurl1, 6);
        sViewsWithIds.put(com.talteto.home.R.id.tv_baseurl2, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HoumenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HoumenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (SwitchView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        // Slot 0 is the root itself, kept as a LinearLayout; its tag is cleared and setRootTag
        // records this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted because there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes read-and-clear one step, so a concurrent invalidateAll is not lost;
            // nothing is bound afterwards.
            mDirtyFlags = 0;
        }
    }
}
