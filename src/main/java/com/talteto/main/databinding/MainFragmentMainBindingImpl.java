/*
 * Fills MainFragmentMainBinding from the inflated main layout. mapBindings puts the RelativeLayout
 * root in slot 0 and, by the static table, the five views with ids in slots 1 to 5; the private
 * constructor casts them in that order. One dirty-flag word, locked on this, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings; the layout has no
 * variables or observed fields.
 */
package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainFragmentMainBindingImpl extends MainFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the cast order in the private constructor, e.g. R.id.ry_splash at 4
        // becomes the RelativeLayout rySplash argument.
        sViewsWithIds.put(com.talteto.main.R.id.enb, 1);
        sViewsWithIds.put(com.talteto.main.R.id.iv_return, 2);
        sViewsWithIds.put(com.talteto.main.R.id.iv_start, 3);
        sViewsWithIds.put(com.talteto.main.R.id.ry_splash, 4);
        sViewsWithIds.put(com.talteto.main.R.id.viewpager, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MainFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EasyNavigationBar) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ViewPager) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first executeBindings pass.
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
        // Stores nothing and returns true for any id.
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
            // Reads and clears the flags under the lock; nothing is bound, so no view changes
            // follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
