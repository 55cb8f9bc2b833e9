/*
 * Keeps a page stack of SupportFragments inside one container. The stack is rebuilt on each call
 * from the FragmentManager's fragments whose id is that container. loadRootFragment must run
 * first, because it records the container id that start, pop and popTo work on. Starts add the new
 * page and hide the old top; pops remove pages and show the new top. Every transaction uses
 * commitNowAllowingStateLoss, so a stack read right after a call already reflects it, and a change
 * made after state saving still runs.
 */
package com.talteto.common.mvvm.view;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ExtraTransaction;

/**
 * 单 Activity 多 Fragment：页面栈放在一个容器里，栈顶显示，其余隐藏
 */
public class SupportActivity extends AppCompatActivity {
    @IdRes
    private int mContainerId;

    public void loadRootFragment(@IdRes int containerId, SupportFragment toFragment) {
        mContainerId = containerId;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    /**
     * 栈中的页面，栈底在前
     */
    List<SupportFragment> getStack() {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // isRemoving excludes pages whose removal is already under way, so they never count as
            // the top.
            if (fragment instanceof SupportFragment && fragment.getId() == mContainerId && !fragment.isRemoving()) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    public SupportFragment getTopFragment() {
        List<SupportFragment> stack = getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public void start(Fragment toFragment) {
        start(toFragment, SupportFragment.STANDARD);
    }

    public void start(Fragment toFragment, @SupportFragment.LaunchMode int launchMode) {
        startInternal((SupportFragment) toFragment, launchMode, null);
    }

    public void startWithPop(Fragment toFragment) {
        SupportFragment top = getTopFragment();
        // The old top is taken before the start, which hides it, and removed after it. The new
        // page then takes its place in the stack.
        startInternal((SupportFragment) toFragment, SupportFragment.STANDARD, null);
        if (top != null) {
            getSupportFragmentManager().beginTransaction().remove(top).commitNowAllowingStateLoss();
        }
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() {
            // Null until setCustomAnimations is called. Without it, start adds the page with no
            // custom animations.
            private int[] animations;

            @Override
            public ExtraTransaction setCustomAnimations(int targetFragmentEnter, int currentFragmentPopExit,
                                                        int currentFragmentPopEnter, int targetFragmentExit) {
                animations = new int[]{targetFragmentEnter, currentFragmentPopExit, currentFragmentPopEnter, targetFragmentExit};
                return this;
            }

            @Override
            public void start(Fragment toFragment, int launchMode) {
                startInternal((SupportFragment) toFragment, launchMode, animations);
            }
        };
    }

    private void startInternal(SupportFragment to, int launchMode, int[] animations) {
        List<SupportFragment> stack = getStack();
        SupportFragment top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // SINGLETOP with the same class already on top passes the new fragment's arguments to the
        // top through onNewBundle. The new instance is never added.
        if (launchMode == SupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            top.onNewBundle(to.getArguments());
            return;
        }
        // SINGLETASK with the class anywhere in the stack pops back to the topmost instance of
        // that class and hands it the arguments. Example: with stack A, B, C, a SINGLETASK start
        // of B removes C, shows B and calls B.onNewBundle.
        if (launchMode == SupportFragment.SINGLETASK) {
            for (SupportFragment fragment : stack) {
                if (fragment.getClass() == to.getClass()) {
                    popTo(fragment.getClass(), false);
                    getTopFragment().onNewBundle(to.getArguments());
                    return;
                }
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (animations != null) {
            ft.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        }
        // Tagged with the class name. Several pages of one class can coexist under STANDARD.
        ft.add(mContainerId, to, to.getClass().getName());
        if (top != null) {
            ft.hide(top);
        }
        ft.commitNowAllowingStateLoss();
    }

    public void pop() {
        List<SupportFragment> stack = getStack();
        // With one page or none, nothing happens. onBackPressed then leaves the press to the
        // activity.
        if (stack.size() > 1) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .remove(stack.get(stack.size() - 1))
                    .show(stack.get(stack.size() - 2))
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * 出栈到某个页面，includeTargetFragment 为 true 时它也出栈
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        List<SupportFragment> stack = getStack();
        int target = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetFragmentClass) {
                target = i;
                break;
            }
        }
        int keep = includeTargetFragment ? target - 1 : target;
        // Example with stack A, B, C, D: popTo(B, false) gives target 1 and keep 1, so D and C go
        // and B shows. popTo(B, true) keeps 0, so B goes too and A shows. popTo(A, true) gives
        // keep -1 and does nothing. So do a target already on top with false and a class not in
        // the stack.
        if (target < 0 || keep < 0 || keep == stack.size() - 1) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = stack.size() - 1; i > keep; i--) {
            ft.remove(stack.get(i));
        }
        ft.show(stack.get(keep)).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        // The top page can consume the back press by returning true from onBackPressedSupport.
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (getStack().size() > 1) {
            pop();
        } else {
            super.onBackPressed();
        }
    }
}
