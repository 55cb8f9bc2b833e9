/*
 * Concrete binding for home_fragment_main. A static table gives twenty-six view ids slots 1 to 26,
 * with slot 0 holding the root ConstraintLayout. mapBindings fills a 27-element array from the
 * inflated tree, and the private constructor casts each slot to its view type and passes it in the
 * parent's parameter order. No variables or observables exist, so the only state is the dirty-flag
 * word, which invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

public class HomeFragmentMainBindingImpl extends HomeFragmentMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots come from this table's order. For example, cl_titlebar is slot 1 and iv_cebian
        // slot 26, while the parent receives banner first; the constructor's indices must be kept
        // in step with these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.iv_history, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.tv_vip, 11);
        sViewsWithIds.put(R.id.tv_vipinfo, 12);
        sViewsWithIds.put(R.id.recycleview_type, 13);
        sViewsWithIds.put(R.id.ly_homead, 14);
        sViewsWithIds.put(R.id.iv_homead, 15);
        sViewsWithIds.put(R.id.ly_content, 16);
        sViewsWithIds.put(R.id.ly_top, 17);
        sViewsWithIds.put(R.id.ly_hint, 18);
        sViewsWithIds.put(R.id.iv_play, 19);
        sViewsWithIds.put(R.id.tv_play_name, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.tv_play_desc, 22);
        sViewsWithIds.put(R.id.tv_play_time, 23);
        sViewsWithIds.put(R.id.ly_cebian, 24);
        sViewsWithIds.put(R.id.iv_cebian_close, 25);
        sViewsWithIds.put(R.id.iv_cebian, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public HomeFragmentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root at index 0 plus twenty-six mapped ids; it must stay above the highest
        // slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeFragmentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's parameter order: the first argument is bindings[10]
        // (banner), the fifth bindings[26] (ivCebian) and the last bindings[12] (tvVipinfo). Each
        // cast must match the view type declared for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talteto.common.widget.TRefreshHeader) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.talteto.common.widget.rclayout.RCImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then links this binding to the
        // root view so it can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first binding pass as pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1L is used; any nonzero value means bindings are pending.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it in this call.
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
            // Reports every variableId as set, though no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0 and no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
