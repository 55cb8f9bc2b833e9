/*
 * Fills SearchFragmentBinding from an inflated search layout. The static table gives each of the
 * twelve views with an id a slot, and mapBindings collects them into a 13-slot array. The private
 * constructor passes slots 1 to 12 on in declaration order and keeps slot 0 as the root
 * LinearLayout. synchronized(this) guards one dirty-flag word that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears; with no variables or observed fields, a
 * rebind does nothing else.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast positions in the private constructor, e.g.
        // R.id.recyclerView maps to 10, the RecyclerView argument; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talteto.home.R.id.cl_titlebar, 1);
        sViewsWithIds.put(com.talteto.home.R.id.et_search, 2);
        sViewsWithIds.put(com.talteto.home.R.id.iv_delete, 3);
        sViewsWithIds.put(com.talteto.home.R.id.labels_his, 4);
        sViewsWithIds.put(com.talteto.home.R.id.labels_hot, 5);
        sViewsWithIds.put(com.talteto.home.R.id.ly_his_tishi, 6);
        sViewsWithIds.put(com.talteto.home.R.id.ly_history, 7);
        sViewsWithIds.put(com.talteto.home.R.id.ly_hot, 8);
        sViewsWithIds.put(com.talteto.home.R.id.ly_nodata, 9);
        sViewsWithIds.put(com.talteto.home.R.id.recyclerView, 10);
        sViewsWithIds.put(com.talteto.home.R.id.scrollview, 11);
        sViewsWithIds.put(com.talteto.home.R.id.tv_cancle, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits stay set until invalidateAll runs, so a binding is pending from the moment it
     * exists.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (LabelsView) bindings[4]
            , (LabelsView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (NestedScrollView) bindings[11]
            , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag records this binding on the root
        // view.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the local field count is 0), so no change ever triggers a
        // rebind.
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
