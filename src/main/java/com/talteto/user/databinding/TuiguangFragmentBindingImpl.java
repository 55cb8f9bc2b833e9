/*
 * Builds the binding for this layout. The public constructor lets mapBindings fill a sixteen-slot
 * array, and the private constructor casts slots 1 to 15 to the base class's view types and keeps
 * slot 0 as the root LinearLayout. It declares no variables or observed fields, so its only state
 * is mDirtyFlags. invalidateAll sets it and executeBindings clears it under the object's lock,
 * while hasPendingBindings reports whether it is non-zero.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TuiguangFragmentBindingImpl extends TuiguangFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the slot its view lands in, and the private constructor reads those
        // same slots; for example, tv_money_all at 8 becomes tvMoneyAll. Renumbering one side
        // means renumbering the other.
        sViewsWithIds.put(com.talteto.user.R.id.ctb_white, 1);
        sViewsWithIds.put(com.talteto.user.R.id.ly_order, 2);
        sViewsWithIds.put(com.talteto.user.R.id.ly_shouyi, 3);
        sViewsWithIds.put(com.talteto.user.R.id.ly_yaoqing, 4);
        sViewsWithIds.put(com.talteto.user.R.id.recyclerView, 5);
        sViewsWithIds.put(com.talteto.user.R.id.tv_duihuan, 6);
        sViewsWithIds.put(com.talteto.user.R.id.tv_money, 7);
        sViewsWithIds.put(com.talteto.user.R.id.tv_money_all, 8);
        sViewsWithIds.put(com.talteto.user.R.id.tv_order, 9);
        sViewsWithIds.put(com.talteto.user.R.id.tv_shengji, 10);
        sViewsWithIds.put(com.talteto.user.R.id.tv_tixian, 11);
        sViewsWithIds.put(com.talteto.user.R.id.tv_vip_dengji, 12);
        sViewsWithIds.put(com.talteto.user.R.id.tv_vip_desc, 13);
        sViewsWithIds.put(com.talteto.user.R.id.tv_vip_time, 14);
        sViewsWithIds.put(com.talteto.user.R.id.tv_yaoqing, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so work is pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public TuiguangFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen mapped ids plus slot 0 for the root, which has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TuiguangFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, which matches onFieldChange returning false for any
        // change.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings pass is
        // scheduled.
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
        // Nothing is stored; any id and value give true.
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
