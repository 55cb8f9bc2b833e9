/*
 * Builds the binding for this layout. Unlike the LinearLayout-rooted bindings above, its root view
 * is the SmartRefreshLayout itself, so slot 0 of the mapped array becomes refreshLayout rather
 * than a separate root field. mDirtyFlags, guarded by the object's lock, tracks whether
 * executeBindings still has to run.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyhistoryFragmentBindingImpl extends MyhistoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids map to slots 1 to 6. The refresh layout has no entry because it is the root and
        // is reached through slot 0.
        sViewsWithIds.put(com.talteto.user.R.id.ly_history, 1);
        sViewsWithIds.put(com.talteto.user.R.id.ly_nodata, 2);
        sViewsWithIds.put(com.talteto.user.R.id.ly_today, 3);
        sViewsWithIds.put(com.talteto.user.R.id.recyclerView, 4);
        sViewsWithIds.put(com.talteto.user.R.id.recyclerViewToday, 5);
        sViewsWithIds.put(com.talteto.user.R.id.tv_tohome, 6);
    }

    /**
     * The initial value -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MyhistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyhistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout comes from slot 0, the root, and is passed sixth to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[6]);
        // The root's tag was only needed by mapBindings; clearing it and then calling setRootTag
        // leaves this binding attached to the root instead.
        this.refreshLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
