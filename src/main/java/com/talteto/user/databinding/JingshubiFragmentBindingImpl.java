/*
 * Fills JingshubiFragmentBinding from the inflated layout. The static table assigns a slot to each
 * of the nine views with ids, and mapBindings collects them with the LinearLayout root into a
 * 10-slot array. The private constructor casts slots 1 to 9 in parameter order. One dirty-flag
 * word, locked on this, connects invalidateAll, hasPendingBindings and executeBindings; with no
 * variables or observed fields, a rebind only clears it.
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
import com.talteto.common.widget.NoScrollViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class JingshubiFragmentBindingImpl extends JingshubiFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because 0 is the root; e.g. R.id.v_line1 at 7 is passed as the plain
        // View vLine1.
        sViewsWithIds.put(com.talteto.user.R.id.ctb_white, 1);
        sViewsWithIds.put(com.talteto.user.R.id.tv_chongzhi, 2);
        sViewsWithIds.put(com.talteto.user.R.id.tv_money, 3);
        sViewsWithIds.put(com.talteto.user.R.id.tv_shiyong, 4);
        sViewsWithIds.put(com.talteto.user.R.id.tv_shouru, 5);
        sViewsWithIds.put(com.talteto.user.R.id.tv_zhichu, 6);
        sViewsWithIds.put(com.talteto.user.R.id.v_line1, 7);
        sViewsWithIds.put(com.talteto.user.R.id.v_line2, 8);
        sViewsWithIds.put(com.talteto.user.R.id.viewpager, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so the binding is pending until invalidateAll narrows the word to 0x1.
     */
    private long mDirtyFlags = -1L;

    public JingshubiFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private JingshubiFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (NoScrollViewPager) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag records this binding on the root.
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
                // True from construction until executeBindings has cleared the flags.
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
        // Returns false: with a local field count of 0, nothing is observed.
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
