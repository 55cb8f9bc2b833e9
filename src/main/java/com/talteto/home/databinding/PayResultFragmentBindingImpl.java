/*
 * Concrete binding for the payment result layout: the static table maps twelve ids to slots 1 to
 * 12, mapBindings fills a 13-slot array with the root LinearLayout at 0, and the constructor casts
 * each slot into the base class fields. Dirty-flag handling drives the base rebind cycle, which
 * has nothing to apply.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.rclayout.RCImageView;

public class PayResultFragmentBindingImpl extends PayResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here must match the casts in the private constructor; for example iv_1 at
        // slot 1 becomes the RCImageView iv1.
        sViewsWithIds.put(com.talteto.home.R.id.iv_1, 1);
        sViewsWithIds.put(com.talteto.home.R.id.iv_statsu, 2);
        sViewsWithIds.put(com.talteto.home.R.id.ly_content, 3);
        sViewsWithIds.put(com.talteto.home.R.id.ly_course, 4);
        sViewsWithIds.put(com.talteto.home.R.id.tv_1, 5);
        sViewsWithIds.put(com.talteto.home.R.id.tv_2, 6);
        sViewsWithIds.put(com.talteto.home.R.id.tv_desc, 7);
        sViewsWithIds.put(com.talteto.home.R.id.tv_info, 8);
        sViewsWithIds.put(com.talteto.home.R.id.tv_money, 9);
        sViewsWithIds.put(com.talteto.home.R.id.tv_result, 10);
        sViewsWithIds.put(com.talteto.home.R.id.tv_title, 11);
        sViewsWithIds.put(com.talteto.home.R.id.tv_update, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public PayResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PayResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RCImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id reports success and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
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
