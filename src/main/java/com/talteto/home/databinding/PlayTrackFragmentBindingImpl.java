/*
 * Supplies the concrete binding for play_track_fragment. A static table gives each view with an id
 * a slot number, ViewDataBinding.mapBindings walks the inflated tree into a 56-slot array, and the
 * constructor hands each slot to the matching field of PlayTrackFragmentBinding. No variables or
 * observable fields are bound, so the dirty-flag bookkeeping runs but executeBindings writes
 * nothing into the views. The constructor tags the root and requests the first rebind.
 */
package com.talteto.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talteto.home.R;

public class PlayTrackFragmentBindingImpl extends PlayTrackFragmentBinding  {

    /**
     * Stays null because the layout declares no included layouts needing their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array; slots run from 1 to 55, and
     * slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_center_text, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.cl_action, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.tv_action_duration, 10);
        sViewsWithIds.put(R.id.tv_action_cur, 11);
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.iv_bg1, 13);
        sViewsWithIds.put(R.id.ly_schedule, 14);
        sViewsWithIds.put(R.id.iv_schedule, 15);
        sViewsWithIds.put(R.id.tv_schedule, 16);
        sViewsWithIds.put(R.id.ly_tempo, 17);
        sViewsWithIds.put(R.id.iv_tempo, 18);
        sViewsWithIds.put(R.id.tv_tempo, 19);
        sViewsWithIds.put(R.id.ly_collect, 20);
        sViewsWithIds.put(R.id.iv_collect, 21);
        sViewsWithIds.put(R.id.tv_collect, 22);
        sViewsWithIds.put(R.id.tv_pre15, 23);
        sViewsWithIds.put(R.id.bubbleSeekBar, 24);
        sViewsWithIds.put(R.id.tv_next15, 25);
        sViewsWithIds.put(R.id.ly_playmenu, 26);
        sViewsWithIds.put(R.id.ly_download, 27);
        sViewsWithIds.put(R.id.iv_download, 28);
        sViewsWithIds.put(R.id.circle_progress, 29);
        sViewsWithIds.put(R.id.iv_download_success, 30);
        sViewsWithIds.put(R.id.tv_download, 31);
        sViewsWithIds.put(R.id.lav_pre, 32);
        sViewsWithIds.put(R.id.fl_play_pause, 33);
        sViewsWithIds.put(R.id.lav_play, 34);
        sViewsWithIds.put(R.id.lav_buffering, 35);
        sViewsWithIds.put(R.id.lav_pause, 36);
        sViewsWithIds.put(R.id.lav_next, 37);
        sViewsWithIds.put(R.id.ly_play_list, 38);
        sViewsWithIds.put(R.id.iv_play_list, 39);
        sViewsWithIds.put(R.id.tv_play_list, 40);
        sViewsWithIds.put(R.id.ly_vip, 41);
        sViewsWithIds.put(R.id.ly_course, 42);
        sViewsWithIds.put(R.id.ly_all, 43);
        sViewsWithIds.put(R.id.iv_course, 44);
        sViewsWithIds.put(R.id.iv_zj, 45);
        sViewsWithIds.put(R.id.ly_content, 46);
        sViewsWithIds.put(R.id.tv_course_title, 47);
        sViewsWithIds.put(R.id.tv_course_desc, 48);
        sViewsWithIds.put(R.id.tv_update, 49);
        sViewsWithIds.put(R.id.magic_indicator, 50);
        sViewsWithIds.put(R.id.view_pager, 51);
        sViewsWithIds.put(R.id.ly_pinglun, 52);
        sViewsWithIds.put(R.id.tv_pinglun, 53);
        sViewsWithIds.put(R.id.ly_pinglun_list, 54);
        sViewsWithIds.put(R.id.tv_pinglun_num, 55);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The view array is built inside the this(...) call because Java allows no statements before a
     * constructor call, yet the superclass constructor needs the views as arguments. 56 is the
     * array size, slots 0 to 55, so a new entry with slot 56 in sViewsWithIds would also need this
     * raised.
     */
    public PlayTrackFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private PlayTrackFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching the empty onFieldChange. Each cast uses the slot from
        // sViewsWithIds: R.id.bubbleSeekBar maps to 24, so bindings[24] becomes bubbleSeekBar, the
        // first view argument. A view whose real type differs from its cast fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.talteto.common.widget.BubbleSeekBar) bindings[24]
            , (com.talteto.common.widget.KbWithWordsCircleProgressBar) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (com.talteto.common.widget.rclayout.RCImageView) bindings[44]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[45]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[41]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[50]
            , (com.talteto.common.widget.StickyScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[49]
            , (com.talteto.common.widget.WrapContentHeightViewPager) bindings[51]
            );
        // Slot 0 never appears in sViewsWithIds; it holds the layout root, cast to LinearLayout
        // and kept privately because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping; the next line records this binding on the root
        // so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with the single bit 0x1, the only flag this binding uses;
                // requestRebind then runs outside the lock.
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
        // No variable ids are handled: nothing is stored, and true is returned for any id and
        // value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered 0 local fields, so no change is
        // observed and false is returned every time.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so an invalidateAll arriving after
        // this point schedules a fresh pass; with no bound expressions, nothing is written to
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Its initializer runs after the superclass constructor returns, so the field starts as all
     * ones, is overwritten with 0x1 by invalidateAll in the constructor body, and returns to 0 in
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
