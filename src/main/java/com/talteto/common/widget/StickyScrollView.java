/*
 * Keeps tagged views pinned to the top of the visible area while the content scrolls. After each
 * layout it collects every view whose String tag contains "sticky", depth-first in child order.
 * After each layout and each scroll it shifts each of those views with translationY so it stays at
 * the scroll top. The shift is capped in two ways: the next visible sticky view pushes it up, and
 * it may not pass its own parent's padded bottom. Negative shifts become 0. Layout positions never
 * change; only the translation and the Z value do.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶的滚动布局
 * 内容里 tag 含有 "sticky" 的控件（android:tag="sticky"）滚到顶部后停在顶部，
 * 下一个吸顶控件上来时把上一个推出去。滚动变化照常通过 setOnScrollChangeListener 通知。
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    /**
     * Rebuilt on every layout in depth-first order. The push-up step relies on this order, because
     * each view is pushed only by the next visible entry after it.
     */
    private final List<View> stickyViews = new ArrayList<>();

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyViews();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews();
    }

    private void findStickyViews(View view) {
        Object tag = view.getTag();
        // A substring match, so a tag such as "header sticky" also counts. The children of a
        // matched view are not searched.
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * 控件在滚动内容中的顶部位置
     */
    private int topInContent(View view) {
        // Sums the getTop values up to the scroll view. For example, a view at top 20 inside a
        // group at top 300 gives 320. getTop ignores translation, so a view's own sticky shift is
        // never counted here.
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            // Stops if the parent chain leaves the view tree before reaching this scroll view.
            if (!(parent.getParent() instanceof View)) {
                break;
            }
            parent = (View) parent.getParent();
        }
        return top;
    }

    /**
     * 按滚动位置平移吸顶控件，让它停在可见区域顶部
     */
    private void updateStickyViews() {
        int scrollY = getScrollY();
        int count = stickyViews.size();
        for (int i = 0; i < count; i++) {
            View view = stickyViews.get(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            int top = topInContent(view);
            // For example, with top 320 and scrollY 400, the offset is 80, which moves the view
            // down by the scrolled-past amount.
            int offset = scrollY - top;
            //下一个吸顶控件把它推上去
            for (int j = i + 1; j < count; j++) {
                View next = stickyViews.get(j);
                if (next.getVisibility() == GONE) {
                    continue;
                }
                // A following view that has already reached the top is treated as sitting at
                // scrollY. For example, take this view at top 320 with height 50, the next one at
                // 600, and scrollY 580. The limit is 600 − 50 − 320 = 230, so the offset is
                // min(260, 230) = 230, and this view's bottom meets the next view's top.
                int nextTop = Math.max(topInContent(next), scrollY);
                if (nextTop > top) {
                    offset = Math.min(offset, nextTop - view.getHeight() - top);
                }
                // Only the first visible sticky view after this one is checked.
                break;
            }
            //不超出所在父布局
            if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
                ViewGroup parent = (ViewGroup) view.getParent();
                // Keeps the view's bottom inside its parent's content area, where the limit is the
                // parent's height minus its bottom padding minus the view's layout bottom.
                offset = Math.min(offset, parent.getHeight() - parent.getPaddingBottom() - view.getBottom());
            }
            // A negative value means the view is still below the scroll top, so it keeps its
            // layout position.
            if (offset < 0) {
                offset = 0;
            }
            // Skipped when the value is unchanged, so scrolling does not reset translation and Z
            // every frame.
            if (view.getTranslationY() != offset) {
                view.setTranslationY(offset);
                //浮在后面的兄弟控件之上
                ViewCompat.setTranslationZ(view, offset > 0 ? 1 : 0);
            }
        }
    }
}
