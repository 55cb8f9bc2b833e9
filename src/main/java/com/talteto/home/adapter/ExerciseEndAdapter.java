/*
 * Binds each exam question of a finished exercise into one row. The row shows the question text,
 * tagged when it is multiple-choice. A hint is shown only for multiple-choice questions whose
 * answer type is 2. The options go into a nested vertical list driven by ExerciseItemAdapter,
 * after each option the user picked is flagged as correct or wrong.
 */
package com.talteto.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.home.R;

public class ExerciseEndAdapter extends BaseQuickAdapter<ExerBean.ExamPaperSubjectRelationModelsBean, BaseViewHolder> {

    public ExerciseEndAdapter() {
        // Every row is inflated from adapter_exercise_end, which must contain recyclerView,
        // tv_title and tv_tishi.
        super(R.layout.adapter_exercise_end);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExerBean.ExamPaperSubjectRelationModelsBean item) {

        // A fresh layout manager and child adapter are attached on every bind, so a recycled row
        // never keeps the options of the question it showed before.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        TextView tv_title = helper.getView(R.id.tv_title);
        //题型  1多选
        int moreType = 0;
        if ("1".equals(item.getExamSubjectModel().getExamSubjectType())) {
            CommonUtils.addTagToTextView(mContext, tv_title, item.getExamSubjectModel().getExamSubjectContent(), "(多选题)");

            // moreType is passed to the child adapter and also gates the hint below, so both stay
            // consistent with the subject type.
            moreType = 1;
        } else {
            tv_title.setText(item.getExamSubjectModel().getExamSubjectContent());
        }

        TextView tv_tishi = helper.getView(R.id.tv_tishi);
        if (moreType == 1) {
            // Both conditions must hold: a single-choice question with answer type 2 still hides
            // the hint.
            if (item.getExamSubjectModel().getAnswerType() == 2) {
                tv_tishi.setVisibility(View.VISIBLE);
            } else {
                tv_tishi.setVisibility(View.GONE);
            }
        } else {
            tv_tishi.setVisibility(View.GONE);
        }

        ExerciseItemAdapter exerciseItemAdapter = new ExerciseItemAdapter(mContext, item.getExamSubjectModel().getAnswerType(),
                moreType);
        System.out.println("****************item.getExamSubjectModel().getAnswerType()***********:"+item.getExamSubjectModel().getAnswerType());
        recyclerView.setAdapter(exerciseItemAdapter);

        //判断已选择
        for (int m = 0; m < item.getExamSubjectModel().getExamOptionModels().size(); m++) {

            // Every option is compared against every selected sort value. An option whose sort
            // matches a selection gets userSelectType 1 when its correctFlag is "1" and 0
            // otherwise; unselected options are left untouched. An empty selection list marks
            // nothing.
            for (int n = 0; n < item.getExamSubjectModel().getSelectIds().size(); n++) {

                //用户选中的选项
                if (item.getExamSubjectModel().getExamOptionModels().get(m).getExamOptionSort()== item.getExamSubjectModel().getSelectIds().get(n)) {
                    if ("1".equals(item.getExamSubjectModel().getExamOptionModels().get(m).getCorrectFlag())) {
                        //绿色
                        item.getExamSubjectModel().getExamOptionModels().get(m).setUserSelectType(1);
                    } else {
                        //红色
                        item.getExamSubjectModel().getExamOptionModels().get(m).setUserSelectType(0);
                    }
                }

            }
        }

        // The options are handed over only after the loop, so the child adapter receives them
        // already marked. The marks are written into the item's own option objects.
        exerciseItemAdapter.onReference(item.getExamSubjectModel().getExamOptionModels());

    }
}
