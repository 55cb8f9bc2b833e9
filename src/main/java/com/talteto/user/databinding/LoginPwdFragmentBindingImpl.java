/*
 * Builds the binding for this layout. The public constructor gathers fourteen views into an array
 * with mapBindings, and the private one passes slots 1 to 13 to the base class and keeps slot 0 as
 * the root LinearLayout. The only mutable state is mDirtyFlags, guarded by the object's lock:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings tests it for non-zero, and
 * executeBindings clears it.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginPwdFragmentBindingImpl extends LoginPwdFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array, and slot numbers here must match
        // the casts in the private constructor. For example, tv_forget goes to slot 10 and becomes
        // tvForget.
        sViewsWithIds.put(com.talteto.user.R.id.cl_titlebar, 1);
        sViewsWithIds.put(com.talteto.user.R.id.et_phone, 2);
        sViewsWithIds.put(com.talteto.user.R.id.et_pwd, 3);
        sViewsWithIds.put(com.talteto.user.R.id.iv_back, 4);
        sViewsWithIds.put(com.talteto.user.R.id.iv_check, 5);
        sViewsWithIds.put(com.talteto.user.R.id.iv_wechar, 6);
        sViewsWithIds.put(com.talteto.user.R.id.ly_check, 7);
        sViewsWithIds.put(com.talteto.user.R.id.ly_showpsd, 8);
        sViewsWithIds.put(com.talteto.user.R.id.tv_change, 9);
        sViewsWithIds.put(com.talteto.user.R.id.tv_forget, 10);
        sViewsWithIds.put(com.talteto.user.R.id.tv_login, 11);
        sViewsWithIds.put(com.talteto.user.R.id.tv_xy_shiyong, 12);
        sViewsWithIds.put(com.talteto.user.R.id.tv_ys_shiyong, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first, so a binding is pending from construction even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LoginPwdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 is the 13 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginPwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once the view is
        // ready.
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
        // Stores nothing and returns true for any id and value.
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
            mDirtyFlags = 0;
        }
    }
}
