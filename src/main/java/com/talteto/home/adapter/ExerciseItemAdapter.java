/*
 * Shows the options of one exam question in a RecyclerView and tracks which ones the user has
 * picked. Selection lives in a position-to-Boolean map: onReference clears it, and
 * onReferenceItem, setItemChange and setItemMoreChange rewrite it, each then redrawing all rows.
 * In answering mode a tap reports to the listener and then updates the map under single- or
 * multi-select rules. In finished mode rows are colored from each option's user select type and
 * taps do nothing. isCheck, getCheck and getCheckIndex read the map back for the caller.
 */
package com.talteto.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.bean.ExerBean.ExamPaperSubjectRelationModelsBean.ExamSubjectModelBean.ExamOptionModelsBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExamOptionModelsBean> list = new ArrayList<>();
    /**
     * Maps each position to its selected flag. After either refresh method it holds an entry for
     * every index in list, which getCheck, getCheckIndex and the Boolean unboxing during binding
     * rely on.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private Context context;
    private exerciseListener listener;
    private int type; //0做题  1结束
    private int exerType;//0单选  1多选

    public ExerciseItemAdapter(Context context, int type, int exerType) {
        this.context = context;
        this.type = type;
        this.exerType = exerType;
    }

    /**
     * 刷新当前值
     *
     * @param intList
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onReferenceItem(List<ExamOptionModelsBean> intList, int position) {
        // A null list keeps the current options but still reselects position.
        if (intList != null) {
            list.clear();
            list.addAll(intList);
        }
        // Marks only position as selected, e.g. position 1 on four options gives false, true,
        // false, false.
        setItemChange(position);
    }

    /**
     * 刷新全部数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onReference(List<ExamOptionModelsBean> intList) {
        if (intList != null) {
            list.clear();
            list.addAll(intList);
        }
        // Every option starts unselected after a full reload.
        setNonalMap();
    }

    private void setNonalMap() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Checked点击
     */
    public void setItemChange(int index) {
        // Single-select rule: the loop writes every index, so a previous choice is cleared in the
        // same pass.
        for (int i = 0; i < list.size(); i++) {
            //选中状态
            if (index == i) {
                map.put(i, true);
            } else {
                map.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 多选
     */
    public void setItemMoreChange(int index, boolean chek) {
        // Multi-select touches only this index, so other choices stay as they are.
        map.put(index, chek);
        notifyDataSetChanged();
    }


    /**
     * 是否有选中
     */
    public boolean isCheck() {
        // Scans the whole map, not just the indices below the list size.
        for (Boolean isCheck : map.values()) {
            if (isCheck) {
                return true;
            }
        }
        return false;
    }

    /**
     * 多选
     */
    public List<Integer> getCheck() {
        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //选中状态
            if (map.get(i)) {
                // Collects the options' sort values rather than their positions; getCheckIndex
                // returns the positions instead.
                integerList.add(list.get(i).getExamOptionSort());
            }
        }
        return integerList;
    }

    /**
     * 多选索引
     */
    public List<Integer> getCheckIndex() {
        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //选中状态
            if (map.get(i)) {
                integerList.add(i);
            }
        }
        return integerList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_exercise_item, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {

        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) holder1;
        final ExamOptionModelsBean option = list.get(position);

        //0单选  1多选
        if (exerType == 0) {
            //是否只做题的时候
            if (type == 0) {
                //普通的状态
                holder.tv_select.setTextColor(context.getResources().getColorStateList(R.color.select_exercises_text));
                holder.tv_select.setBackgroundResource(R.drawable.round_exercises_select);
                //设置ly_item的点击状态
                holder.ly_item.setSelected(map.get(position));

            } else {
                //这样就是结束的时候  0错误答案   1正确答案    -1没有选
                if (option.getUserSelectType() == -1) {
                    //灰
                    holder.ly_item.setSelected(false);
                    holder.tv_select.setTextColor(Color.parseColor("#AFAFAF"));
                    holder.tv_select.setBackgroundResource(R.drawable.round_exercisesend_nonal);
                } else if (option.getUserSelectType() == 0) {
                    //错误->红
                    holder.tv_select.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_select.setBackgroundResource(R.drawable.round_exercisesend_press);
                    // In finished single-select mode, any option the user chose stays in the
                    // selected state whether it was right or wrong, so its highlighted background
                    // shows.
                    holder.ly_item.setSelected(true);
                } else if (option.getUserSelectType() == 1) {
                    //正确->绿
                    holder.tv_select.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_select.setBackgroundResource(R.drawable.round_exercisesend1_press);
                    holder.ly_item.setSelected(true);
                }
            }

            // The label text comes from the position through CommonUtils and is set only for
            // single-select rows.
            holder.tv_select.setText(CommonUtils.chnagePostionA(position));

        } else if (exerType == 1) {
            //是否只做题的时候
            if (type == 0) {
                //普通的状态
                holder.tv_select.setBackgroundResource(R.drawable.round_exercisesend2_select);
                //设置ly_item的点击状态
                holder.ly_item.setSelected(map.get(position));


            } else {
                //这样就是结束的时候  0错误答案   1正确答案    -1没有选
                if (option.getUserSelectType() == -1) {
                    //灰
                    holder.tv_select.setBackgroundResource(R.drawable.icon_exer_grey);
                } else if (option.getUserSelectType() == 0) {
                    //错误->红
                    holder.tv_select.setBackgroundResource(R.drawable.icon_exer_red);
                } else if (option.getUserSelectType() == 1) {
                    //正确->绿
                    holder.tv_select.setBackgroundResource(R.drawable.icon_exer_green);
                }
            }
        }

        // The option text is set for both modes and both question kinds.
        holder.tv_content.setText(option.getExamOptionContent());

        //点击事件
        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only in answering mode.
                if (type == 0) {

                    if (listener != null) {
                        // The listener sees the flag from before this tap. For example, tapping
                        // unselected position 2 reports false, and only then does the map turn it
                        // true.
                        listener.onOptionClick(option, position, map.get(position));
                    }

                    if (exerType == 0) {
                        setItemChange(position);
                    } else if (exerType == 1) {
                        // Toggles the flag, so in multi-select a second tap undoes a choice.
                        setItemMoreChange(position, !map.get(position));
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows list, not the map.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_select, tv_content;
        LinearLayout ly_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the three views once per holder so later binds can reuse them.
            ly_item = itemView.findViewById(R.id.ly_item);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }

    /**
     * Optional: with no listener set, taps still update the selection.
     */
    public void setExerListener(exerciseListener listener) {
        this.listener = listener;
    }

    public interface exerciseListener {
        /**
         * checked is the option's state before the tap is applied.
         */
        void onOptionClick(ExamOptionModelsBean item, int position, boolean checked);

    }

}
