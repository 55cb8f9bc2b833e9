/*
 * Implements the vip_fragment binding: it locates the layout's views once, passes them to the
 * abstract parent, and runs a rebind cycle that evaluates no expressions. sViewsWithIds gives each
 * view id an index in the array filled by mapBindings. The private constructor reads that array by
 * index in the parent's parameter order, so the table, the array size and the argument order must
 * agree. A dirty mask guarded by the instance lock records pending work shared by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.user.R;

public class VipFragmentBindingImpl extends VipFragmentBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run from 1 to 22; index 0 of the bindings array is the root view, read below as
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.fl_parallax, 2);
        sViewsWithIds.put(R.id.ly_user, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_slogin, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.tv_price_nonal1, 9);
        sViewsWithIds.put(R.id.tv_price_huaxian1, 10);
        sViewsWithIds.put(R.id.tv_ok1, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.ctb_trans, 13);
        sViewsWithIds.put(R.id.ctb_white, 14);
        sViewsWithIds.put(R.id.ly_active, 15);
        sViewsWithIds.put(R.id.tv_active_desc, 16);
        sViewsWithIds.put(R.id.tv_active_time1, 17);
        sViewsWithIds.put(R.id.tv_active_time2, 18);
        sViewsWithIds.put(R.id.tv_active_time3, 19);
        sViewsWithIds.put(R.id.tv_price_nonal, 20);
        sViewsWithIds.put(R.id.tv_price_huaxian, 21);
        sViewsWithIds.put(R.id.tv_ok, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 covers the root at index 0 plus the 22 indexed views. An id given an
        // index of 23 or more would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is bindings[index] cast to its parameter type. For example, R.id.ctb_white
        // has index 14, so bindings[14] becomes ctbWhite, the second argument. No observable local
        // fields are declared.
        super(bindingComponent, root, 0
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[13]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since nothing in this binding has a variable or observed
                // field needing its own bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // mask.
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
        // Returns false for every field, so no change notification ever makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step, so hasPendingBindings reports false
            // afterwards until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
