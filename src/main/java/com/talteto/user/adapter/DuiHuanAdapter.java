/*
 * Shows DuiHuanBean cards in a RecyclerView, with a title, an expiry text and a third field chosen
 * by the type string given to the constructor. For type "0", each row holds a nested
 * DuiHuanItemAdapter list that expands or collapses on tap, and map stores the expanded flag for
 * each position. Tapping to expand a row whose course list is null or empty calls the registered
 * duihuanListener. The caller can then fetch the courses and hand them back through onUpdateItem.
 */
package com.talteto.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.bean.DuiHuanBean;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuiHuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DuiHuanBean> list = new ArrayList<>();
    private String type;//0  1
    /**
     * Expanded flags keyed by row position. setNonalMap keeps an entry for every index from 0 to
     * list.size()-1, so onBindViewHolder can unbox map.get(position) without hitting a missing
     * key.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private duihuanListener listener;

    public DuiHuanAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the whole list and resets every row to collapsed. A null list leaves the data and
     * flags untouched but still triggers a refresh.
     */
    public void onReference(List<DuiHuanBean> list) {

        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            map.clear();
        }
        setNonalMap();
    }

    /**
     * Appends rows to the list. Existing rows keep their expanded flags and new rows start
     * collapsed.
     */
    public void onAddReference(List<DuiHuanBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        setNonalMap();
    }

    private void setNonalMap() {
        for (int i = 0; i < list.size(); i++) {
            // Keys are filled contiguously from 0, so any index below map.size() already has a
            // flag and keeps it. For example, with 3 stored flags and 5 rows, indexes 3 and 4 get
            // false.
            if (i < map.size()) {
                map.put(i, map.get(i));
            } else {
                map.put(i, false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Stores the courses fetched after a listener callback and rebinds only row i. The index i
     * must be valid for list.
     */
    public void onUpdateItem(int i, List<DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean> courseModelList) {
        list.get(i).setCourseModelList(courseModelList);
        notifyItemChanged(i);
    }

    public void setItemChange(int position, boolean expanded) {
        map.put(position, expanded);
        // Rebinds every row, which also replaces the click listeners that captured their positions
        // at bind time.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.adapter_duihuan, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder vh = (ViewHolder) holder;
        DuiHuanBean item = list.get(position);
        vh.tv_title.setText(item.getCardTypeModel().getCardName());

        // This exact expiry timestamp is shown as a card that never expires instead of as a date.
        if ("2999-12-31 23:59:59".equals(item.getExpireTime())) {
            vh.tv_time.setText("有效期至永久");
        } else {
            vh.tv_time.setText("有效期至" + item.getExpireTime());
        }

        // Type "1" only shows the day count. For any type other than "0", the nested list, the
        // arrow and the tap handling are left as the layout provides them.
        if ("1".equals(type)) {
            vh.tv_days.setText("+" + item.getCardTypeModel().getDays());
        } else if ("0".equals(type)) {
            if (item.getCourseTotal() != 0) {
                vh.tv_days.setText(item.getCourseTotal() + "门课程");
                vh.iv_arrow.setVisibility(View.VISIBLE);
            } else {
                vh.tv_days.setText("");
                vh.iv_arrow.setVisibility(View.GONE);
            }

            // A new layout manager and nested adapter are created on every bind, so the nested
            // list always reflects the bean's current course list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vh.recyclerView.setLayoutManager(layoutManager);
            DuiHuanItemAdapter adapter = new DuiHuanItemAdapter();
            vh.recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getCourseModelList());

            if (map.get(position)) {
                vh.recyclerView.setVisibility(View.VISIBLE);
                vh.iv_arrow.setImageResource(R.drawable.icon_arrow_up);
            } else {
                vh.recyclerView.setVisibility(View.GONE);
                vh.iv_arrow.setImageResource(R.drawable.icon_arrow_down);
            }


            vh.ly_duihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.get(position)) {
                        setItemChange(position, false);
                    } else {
                        setItemChange(position, true);

                        // A row that already holds courses just expands. The listener is asked to
                        // load only when the list is null or empty.
                        if (item.getCourseModelList() != null) {
                            if (item.getCourseModelList().size() > 0) {
                                return;
                            }
                        }

                        if (listener != null) {
                            listener.onDuihuanItemClick(item, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_days;
        ImageView iv_arrow;
        RecyclerView recyclerView;
        LinearLayout ly_duihuan;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_days = itemView.findViewById(R.id.tv_days);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            ly_duihuan = itemView.findViewById(R.id.ly_duihuan);
        }
    }


    public void setDuihuanListener(duihuanListener listener) {
        this.listener = listener;
    }

    public interface duihuanListener {
        void onDuihuanItemClick(DuiHuanBean duiHuanBean, int position);
    }
}
