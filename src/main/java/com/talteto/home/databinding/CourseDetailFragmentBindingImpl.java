/*
 * Concrete binding for the course detail layout: a static table gives each id'd view a slot,
 * mapBindings fills an 18-slot array from the inflated tree, and the constructor casts slots 1 to
 * 17 into the base class fields with slot 0 as the root FrameLayout. Its dirty-flag methods keep
 * the base class's rebind cycle running, though there are no expressions or variables to apply.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.rclayout.RCImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is kept for the root view; they must match the
        // indexes cast in the private constructor.
        sViewsWithIds.put(com.talteto.home.R.id.ctb_white, 1);
        sViewsWithIds.put(com.talteto.home.R.id.iv_collect, 2);
        sViewsWithIds.put(com.talteto.home.R.id.iv_course, 3);
        sViewsWithIds.put(com.talteto.home.R.id.iv_course_xmly, 4);
        sViewsWithIds.put(com.talteto.home.R.id.iv_top, 5);
        sViewsWithIds.put(com.talteto.home.R.id.iv_vip, 6);
        sViewsWithIds.put(com.talteto.home.R.id.ly_buy, 7);
        sViewsWithIds.put(com.talteto.home.R.id.ly_collect, 8);
        sViewsWithIds.put(com.talteto.home.R.id.magic_indicator, 9);
        sViewsWithIds.put(com.talteto.home.R.id.tv_buy, 10);
        sViewsWithIds.put(com.talteto.home.R.id.tv_collect, 11);
        sViewsWithIds.put(com.talteto.home.R.id.tv_course_info, 12);
        sViewsWithIds.put(com.talteto.home.R.id.tv_course_name, 13);
        sViewsWithIds.put(com.talteto.home.R.id.tv_playno, 14);
        sViewsWithIds.put(com.talteto.home.R.id.tv_price_huaxian, 15);
        sViewsWithIds.put(com.talteto.home.R.id.tv_price_nonal, 16);
        sViewsWithIds.put(com.talteto.home.R.id.viewpager, 17);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set and is reset to bit 1 by invalidateAll in the constructor; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CourseDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (ImageView) bindings[2]
            , (RCImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (MagicIndicator) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ViewPager) bindings[17]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared and replaced by setRootTag, which lets the data binding
        // library find this binding from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes share the lock with executeBindings, which swaps the flags to 0;
                // requestRebind then schedules that pass.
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
        // No variable fields exist here, so every id is accepted and the value dropped.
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
            // Reading and zeroing in one locked step means an invalidateAll arriving afterwards
            // sets a fresh flag rather than being lost; nothing else runs because no expressions
            // are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
