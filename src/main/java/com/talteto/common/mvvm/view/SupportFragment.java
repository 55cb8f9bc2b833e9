/*
 * Gives fragments a visible/invisible callback pair that accounts for hidden state, parent
 * fragments and pause, and forwards navigation to the hosting SupportActivity. onResume, onPause
 * and onHiddenChanged feed dispatchSupportVisible, which ignores repeats and pushes the new state
 * down to resumed child SupportFragments. The navigation calls require the host to be a
 * SupportActivity, since _mActivity is only set in onAttach for that case.
 */
package com.talteto.common.mvvm.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.yokeyword.fragmentation.ExtraTransaction;

/**
 * 页面栈中的一页：跳转、出栈，以及可见与不可见的回调
 */
public class SupportFragment extends Fragment {
    /**
     * Launch modes passed to start. The IntDef below has SOURCE retention, so it only lets lint
     * reject other ints at compile time.
     */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    @IntDef({STANDARD, SINGLETOP, SINGLETASK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchMode {
    }

    protected SupportActivity _mActivity;
    /**
     * Last state reported, used to skip duplicate onSupportVisible or onSupportInvisible calls.
     */
    private boolean mSupportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment still counts as invisible if it or any ancestor is hidden.
        if (isVisibleInParents()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide or show while paused is not reported; onResume recomputes visibility from the
        // hidden state.
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isVisibleInParents());
        }
    }

    private boolean isVisibleInParents() {
        // Walks from this fragment up through each parent; one hidden level is enough to make it
        // invisible.
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment.isHidden()) {
                return false;
            }
        }
        return true;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children are reached through the child fragment manager, which needs the fragment
        // attached. Only resumed children get the new state, and a hidden child stays invisible
        // even when its parent turns visible.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible && !child.isHidden());
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * 以 SINGLETOP 或 SINGLETASK 再次启动时收到新的参数
     */
    public void onNewBundle(Bundle args) {
    }

    /**
     * 返回键：返回 true 表示已处理
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(Fragment toFragment) {
        _mActivity.start(toFragment);
    }

    public void start(Fragment toFragment, @LaunchMode int launchMode) {
        _mActivity.start(toFragment, launchMode);
    }

    public void startWithPop(Fragment toFragment) {
        _mActivity.startWithPop(toFragment);
    }

    public ExtraTransaction extraTransaction() {
        return _mActivity.extraTransaction();
    }

    public void pop() {
        _mActivity.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        _mActivity.popTo(targetFragmentClass, includeTargetFragment);
    }

    protected void hideSoftInput() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
