// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served): StickyHeaderLayout, the
// frame round a RecyclerView with a GroupedRecyclerViewAdapter that pins the first visible group's header on top.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * 吸顶布局：包住一个RecyclerView，把第一个可见项所在组的组头固定在顶部，下一组的组头到来时把它顶上去
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private GroupedRecyclerViewAdapter mAdapter;
    private BaseViewHolder mStickyHolder;
    private int mStickyGroup = -1;
    private boolean mSticky = true;

    private final Runnable mUpdate = this::updateStickyView;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This stub takes any children and follows the first RecyclerView added, while the
        // library's layout throws IllegalArgumentException unless its one direct child is a
        // RecyclerView.
        super.addView(child, index, params);
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            // 吸顶的组头放在RecyclerView上面
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setSticky(boolean sticky) {
        mSticky = sticky;
        updateStickyView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mUpdate);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mUpdate);
        if (mStickyLayout != null) {
            setAdapter(null);
        }
    }

    private void onDataChanged() {
        mStickyGroup = -1;
        removeCallbacks(mUpdate);
        post(mUpdate);
    }

    private void setAdapter(GroupedRecyclerViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
        }
        mStickyLayout.removeAllViews();
        mStickyHolder = null;
        mStickyGroup = -1;
    }

    private void updateStickyView() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != mAdapter) {
            setAdapter(adapter instanceof GroupedRecyclerViewAdapter ? (GroupedRecyclerViewAdapter) adapter : null);
        }
        int group = -1;
        if (mSticky && mAdapter != null) {
            int first = findFirstVisiblePosition();
            if (first != RecyclerView.NO_POSITION && first < mAdapter.getItemCount()) {
                group = mAdapter.getGroupPositionForPosition(first);
            }
        }
        if (group < 0 || !mAdapter.hasHeader(group)) {
            mStickyLayout.setVisibility(INVISIBLE);
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = mAdapter.onCreateViewHolder(mStickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            mStickyLayout.addView(mStickyHolder.itemView);
        }
        if (group != mStickyGroup) {
            mAdapter.onBindViewHolder(mStickyHolder, mAdapter.getPositionForGroupHeader(group));
            mStickyGroup = group;
        }
        mStickyLayout.setVisibility(VISIBLE);

        // 下一组的组头把吸顶的组头顶上去
        float translation = 0;
        int height = mStickyLayout.getHeight();
        int next = mAdapter.getPositionForGroupHeader(group + 1);
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (next >= 0 && height > 0 && manager != null) {
            View nextHeader = manager.findViewByPosition(next);
            if (nextHeader != null) {
                int top = mRecyclerView.getTop() + nextHeader.getTop() - mStickyLayout.getTop();
                if (top < height) {
                    translation = Math.max(top, 0) - height;
                }
            }
        }
        mStickyLayout.setTranslationY(translation);
    }

    private int findFirstVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (mRecyclerView.getChildCount() > 0) {
            return mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        }
        return RecyclerView.NO_POSITION;
    }
}
