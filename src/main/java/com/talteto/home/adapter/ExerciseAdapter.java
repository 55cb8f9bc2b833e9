/*
 * Adapter for the exercise list: each ExerBean row gets a numbered title, a question count, and a
 * status and action text chosen by whether an answer record exists.
 */
package com.talteto.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.ExerBean;
import com.talteto.home.R;

/**
 * 本期习题：每套练习一行，显示题数和作答情况，点击由页面进入答题
 */
public class ExerciseAdapter extends BaseQuickAdapter<ExerBean, BaseViewHolder> {

    public ExerciseAdapter() {
        super(R.layout.adapter_exercise);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExerBean item) {
        // Numbering follows the row's position, so the third row reads 练习3.
        holder.setText(R.id.tv_title, "练习" + (holder.getAdapterPosition() + 1));
        // A missing count becomes "0", which is also the denominator in the status, e.g. count
        // "10" with 7 correct reads 已答对7/10题.
        String num = TextUtils.isEmpty(item.getExamSubjectNum()) ? "0" : item.getExamSubjectNum();
        holder.setText(R.id.tv_num, "共" + num + "题");

        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_action = holder.getView(R.id.tv_action);
        ExerBean.ExamUserAnswerModelBean answer = item.getExamUserAnswerModel();
        if (answer != null) {
            //已有作答记录
            tv_status.setText("已答对" + answer.getCorrectSubjectNum() + "/" + num + "题");
            tv_action.setText("再做一次");
        } else {
            tv_status.setText("未作答");
            tv_action.setText("去答题");
        }
    }
}
