/*
 * Holds the views of an exercise-results layout and keeps the binding's pending-update state. A
 * static table maps eight view ids to slots 1 to 8 of the array that mapBindings fills from the
 * inflated tree, and slot 0 holds the root LinearLayout. The private constructor casts each slot
 * and passes it to the parent as a typed field. The layout declares no variables or observables,
 * so the only state is the dirty-flag word: invalidateAll sets it and executeBindings clears it,
 * both under the instance lock.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

public class ExercisesEndFragmentBindingImpl extends ExercisesEndFragmentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts. For example,
        // circle_progress is slot 2 and is cast to ExerCircleProgressBar; renumbering one side
        // only puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_all, 1);
        sViewsWithIds.put(R.id.circle_progress, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_fenshu, 5);
        sViewsWithIds.put(R.id.tv_xuefen, 6);
        sViewsWithIds.put(R.id.tv_total1, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExercisesEndFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight mapped ids at 1 to 8. It must
        // stay above the largest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExercisesEndFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.talteto.common.widget.ExerCircleProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root view after mapping. setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first binding pass as pending as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit in use; any nonzero value makes hasPendingBindings return
            // true until executeBindings runs.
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
            // Returns true for every variableId, although nothing is stored, so callers cannot use
            // the result to tell whether an id is known.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as invalidateAll means a concurrent invalidate is either
            // cleared here or seen afterwards, never half-applied.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
