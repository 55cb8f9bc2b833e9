/*
 * Builds the binding for this layout. The public constructor collects the views into a ten-slot
 * array through mapBindings, and the private constructor hands slots 1 to 9 to the base class and
 * keeps slot 0 as the root LinearLayout. There are no observed fields or variables, so the only
 * state is mDirtyFlags, guarded by the object's lock. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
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

public class LoginPwdForgetFragmentBindingImpl extends LoginPwdForgetFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view lands in, and the private constructor reads
        // those same indices, so the two lists must stay in step.
        sViewsWithIds.put(com.talteto.user.R.id.cl_titlebar, 1);
        sViewsWithIds.put(com.talteto.user.R.id.et_phone, 2);
        sViewsWithIds.put(com.talteto.user.R.id.et_pwd, 3);
        sViewsWithIds.put(com.talteto.user.R.id.et_varcode, 4);
        sViewsWithIds.put(com.talteto.user.R.id.iv_back, 5);
        sViewsWithIds.put(com.talteto.user.R.id.ly_showpsd, 6);
        sViewsWithIds.put(com.talteto.user.R.id.tv_login, 7);
        sViewsWithIds.put(com.talteto.user.R.id.tv_send, 8);
        sViewsWithIds.put(com.talteto.user.R.id.tv_toptext, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public LoginPwdForgetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine for the ids above plus slot 0 for the root, which has no entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginPwdForgetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then stores this binding on
        // the root so it can be found from the view.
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
            // Resetting to zero under the lock makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
