/*
 * Concrete binding whose LinearLayout root and five id-listed views are gathered by mapBindings
 * into a six-slot array, then cast and handed to XuefenFragmentBinding. The layout has no
 * variables or observed fields, so setVariable and onFieldChange store nothing. The only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings takes and clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XuefenFragmentBindingImpl extends XuefenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is not listed here and holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talteto.user.R.id.recyclerView, 1);
        sViewsWithIds.put(com.talteto.user.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.talteto.user.R.id.tv_duihuan, 3);
        sViewsWithIds.put(com.talteto.user.R.id.tv_huoqu, 4);
        sViewsWithIds.put(com.talteto.user.R.id.tv_xuefen, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true while the constructor
     * runs; invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public XuefenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must exceed the largest slot in sViewsWithIds, which is 5, or mapBindings
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XuefenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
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
            // Clearing under the same lock as the read makes hasPendingBindings false afterwards,
            // so executePendingBindings does nothing until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
