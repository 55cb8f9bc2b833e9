/*
 * Binds the play-video layout to the view fields declared in PlayVideoFragmentBinding. A static id
 * table gives each view with an id its own slot. The public constructor has mapBindings fill a
 * 19-slot array from the inflated tree. The private constructor hands slots 1 to 18 to the
 * superclass and keeps slot 0 as the root LinearLayout. One dirty-flag word, guarded by
 * synchronized(this), links invalidateAll, hasPendingBindings and executeBindings; the layout has
 * no variables or observed fields, so a rebind only clears that word.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.talteto.common.widget.StickyScrollView;
import com.talteto.common.widget.WrapContentHeightViewPager;
import com.talteto.common.widget.rclayout.RCImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlayVideoFragmentBindingImpl extends PlayVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slot 0 is left for the root, so
        // the numbers run 1 to 18 and must match the casts in the private constructor, e.g.
        // R.id.nsv goes to slot 10 and is passed as the StickyScrollView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talteto.home.R.id.iv_course, 1);
        sViewsWithIds.put(com.talteto.home.R.id.iv_zj, 2);
        sViewsWithIds.put(com.talteto.home.R.id.ly_all, 3);
        sViewsWithIds.put(com.talteto.home.R.id.ly_content, 4);
        sViewsWithIds.put(com.talteto.home.R.id.ly_course, 5);
        sViewsWithIds.put(com.talteto.home.R.id.ly_pinglun_list, 6);
        sViewsWithIds.put(com.talteto.home.R.id.ly_video_list, 7);
        sViewsWithIds.put(com.talteto.home.R.id.ly_vip, 8);
        sViewsWithIds.put(com.talteto.home.R.id.magic_indicator, 9);
        sViewsWithIds.put(com.talteto.home.R.id.nsv, 10);
        sViewsWithIds.put(com.talteto.home.R.id.tv_course_desc, 11);
        sViewsWithIds.put(com.talteto.home.R.id.tv_course_title, 12);
        sViewsWithIds.put(com.talteto.home.R.id.tv_pinglun, 13);
        sViewsWithIds.put(com.talteto.home.R.id.tv_pinglun_num, 14);
        sViewsWithIds.put(com.talteto.home.R.id.tv_title, 15);
        sViewsWithIds.put(com.talteto.home.R.id.tv_update, 16);
        sViewsWithIds.put(com.talteto.home.R.id.video_player, 17);
        sViewsWithIds.put(com.talteto.home.R.id.view_pager, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; invalidateAll
     * then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public PlayVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root in slot 0 plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PlayVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RCImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (MagicIndicator) bindings[9]
            , (StickyScrollView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (VideoView) bindings[17]
            , (WrapContentHeightViewPager) bindings[18]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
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
            // Takes and clears the flags under the lock; with no bound expressions there is
            // nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
