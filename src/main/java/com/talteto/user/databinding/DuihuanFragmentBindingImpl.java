/*
 * Binds a layout holding an EditText (et_1), a LinearLayout (ly_jilu) and a TextView (tv_ok) to
 * typed fields, with no data variables. mapBindings fills a four-slot array from the root. The
 * private constructor passes slots 1 to 3 to the superclass and keeps slot 0 as the root
 * LinearLayout. Pending work is tracked in one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.talteto.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.user.R;

public class DuihuanFragmentBindingImpl extends DuihuanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are bindings-array slots, counted from 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.et_1, 1);
        sViewsWithIds.put(R.id.ly_jilu, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DuihuanFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DuihuanFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass field order matches the slot order 1, 2, 3; each cast must match the
        // view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0x1 dirty and requests a rebind.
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
        // Any set bit, including the all-ones initial value, counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The flags are taken and zeroed under the lock; with no bound expressions, nothing
            // else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
