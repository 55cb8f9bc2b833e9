/*
 * Builds the binding for this layout. The public constructor maps eight views into an array, and
 * the private one gives slots 1 to 7 to the base class and keeps slot 0 as the root LinearLayout.
 * A long dirty mask, guarded by the object's lock, records whether executeBindings still has work
 * pending; invalidateAll sets it and executeBindings clears it.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.SwitchView;

public class PeopleCenterFragmentBindingImpl extends PeopleCenterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ly_1 through ly_5 map to slots 1 to 5, switchview to 6 and tv_logout to 7, the same
        // indices the private constructor casts.
        sViewsWithIds.put(com.talteto.user.R.id.ly_1, 1);
        sViewsWithIds.put(com.talteto.user.R.id.ly_2, 2);
        sViewsWithIds.put(com.talteto.user.R.id.ly_3, 3);
        sViewsWithIds.put(com.talteto.user.R.id.ly_4, 4);
        sViewsWithIds.put(com.talteto.user.R.id.ly_5, 5);
        sViewsWithIds.put(com.talteto.user.R.id.switchview, 6);
        sViewsWithIds.put(com.talteto.user.R.id.tv_logout, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;

    public PeopleCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven mapped ids and the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PeopleCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (SwitchView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag left for mapBindings before setRootTag attaches this binding to the
        // root view.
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
