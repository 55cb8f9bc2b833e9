// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served): GroupedRecyclerViewAdapter,
// a RecyclerView adapter over groups (optional header, children, optional footer) that its subclass describes,
// with an optional empty view.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * 分组列表的Adapter：列表依次是每组的组头(可选)、子项、组尾(可选)；子类给出数量、布局和绑定。
 * showEmptyView(true) 且没有任何项时，列表只有一项空布局 getEmptyView。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private boolean mShowEmptyView;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** 没有数据时是否显示空布局 */
    public void showEmptyView(boolean show) {
        mShowEmptyView = show;
        notifyDataSetChanged();
    }

    /** 空布局，子类可覆盖；默认是居中的"暂无数据" */
    public View getEmptyView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** 该位置所在的组，没有时 -1 */
    public int getGroupPositionForPosition(int position) {
        int[] item = locate(position);
        return item == null ? -1 : item[0];
    }

    /** 该组组头的位置，没有组头时 -1 */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItem(i);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return isEmptyShowing() ? 1 : countItems();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShowing()) {
            return TYPE_EMPTY;
        }
        int[] item = locate(position);
        // This stub always reports the fixed TYPE_HEADER, TYPE_CHILD or TYPE_FOOTER, unlike the
        // library, which asks overridable per-header, per-child and per-footer view-type methods,
        // so subclasses there can give children several layouts.
        return item == null ? TYPE_CHILD : item[1];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isEmptyShowing()) {
            return;
        }
        int[] item = locate(position);
        if (item == null) {
            return;
        }
        if (item[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, item[0]);
        } else if (item[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, item[0]);
        } else {
            onBindChildViewHolder(holder, item[0], item[2]);
        }
    }

    private boolean isEmptyShowing() {
        return mShowEmptyView && countItems() == 0;
    }

    private int countItems() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** 位置 -> {组, 类型, 组内子项位置(组头/组尾为 -1)}，越界时 null */
    private int[] locate(int position) {
        if (position < 0) {
            return null;
        }
        int start = 0;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            int count = countGroupItem(group);
            if (position < start + count) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[]{group, TYPE_HEADER, -1};
                    }
                    offset--;
                }
                if (offset < getChildrenCount(group)) {
                    return new int[]{group, TYPE_CHILD, offset};
                }
                return new int[]{group, TYPE_FOOTER, -1};
            }
            start += count;
        }
        return null;
    }
}
