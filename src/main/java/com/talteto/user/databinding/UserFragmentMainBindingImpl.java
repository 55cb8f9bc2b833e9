/*
 * Implements the user_fragment_main binding: it locates the views once, hands them to the abstract
 * parent, and runs a rebind cycle that evaluates no expressions. The static table sViewsWithIds
 * gives each view id an index into the array that mapBindings fills. The private constructor reads
 * that array by index, casts each entry and passes it on, so the table, the array size and the
 * argument order must agree. A 64-bit dirty mask guarded by the instance lock records pending
 * work: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.user.R;

public class UserFragmentMainBindingImpl extends UserFragmentMainBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 1 because index 0 of the bindings array holds the root view, read below
        // as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.iv_history, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.ly_user, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.tv_username, 10);
        sViewsWithIds.put(R.id.tv_slogin, 11);
        sViewsWithIds.put(R.id.ly_xuefen, 12);
        sViewsWithIds.put(R.id.tv_study_today, 13);
        sViewsWithIds.put(R.id.tv_study_all, 14);
        sViewsWithIds.put(R.id.ly_wenhao, 15);
        sViewsWithIds.put(R.id.tv_study_score, 16);
        sViewsWithIds.put(R.id.ly_vip, 17);
        sViewsWithIds.put(R.id.tv_vipinfo, 18);
        sViewsWithIds.put(R.id.ly_menu4, 19);
        sViewsWithIds.put(R.id.ly_2, 20);
        sViewsWithIds.put(R.id.ly_menu2, 21);
        sViewsWithIds.put(R.id.ly_6, 22);
        sViewsWithIds.put(R.id.ly_4, 23);
        sViewsWithIds.put(R.id.ly_menu1, 24);
        sViewsWithIds.put(R.id.ly_menu3, 25);
        sViewsWithIds.put(R.id.ly_7, 26);
        sViewsWithIds.put(R.id.ly_1, 27);
        sViewsWithIds.put(R.id.ly_3, 28);
        sViewsWithIds.put(R.id.ly_5, 29);
        // The highest index is 30, which is why the constructor asks mapBindings for 31 entries.
        sViewsWithIds.put(R.id.ctb_trans, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and stores each view whose id is in sViewsWithIds
        // at that id's index. The size 31 must stay above the largest index, so an entry at index
        // 31 would require raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, which matches onFieldChange below. Each
        // argument is bindings[index] cast to the parameter's type. For example, R.id.ctb_trans
        // has index 30, so bindings[30] becomes the second argument, ctbTrans.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[30]
            , (com.talteto.common.widget.TRefreshHeader) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the view has been located; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing here has a variable or observed field that
                // would need its own bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it in this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the mask.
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
        // Returns false for every field, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. An invalidateAll that races with this call
        // either lands before it and is consumed, or lands after it and leaves the binding
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
