/*
 * Lists the exercise papers for a course period as page 1 of a WrapContentHeightViewPager, and
 * opens the exam screen for a tapped paper. The host calls setCourseId, which stores the course
 * details and asks PlayViewModel for the papers. The observer then shows either the list or the
 * no-data layout. A tap requires login, then combines the paper's answer record with the stored
 * course details into an ExerDetailBean sent to /home/exercises. An EXER_RESULT event reloads the
 * list for the stored courseId.
 */
package com.talteto.home.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.KeyCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.widget.WrapContentHeightViewPager;
import com.talteto.home.R;
import com.talteto.home.adapter.ExerciseAdapter;
import com.talteto.home.bean.ExerDetailBean;
import com.talteto.home.databinding.PlayWorkbookFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;

/**
 * 本期习题
 */
@SuppressLint("ValidFragment")
public class PlayExercisesFragment extends BaseMvvmFragment<PlayWorkbookFragmentBinding,PlayViewModel> {


    private ExerciseAdapter adapter;
    private WrapContentHeightViewPager viewPager;
    private String courseId;
    private String courseParId;
    private String courseTitle;
    private String coursePic;
    private String courseParTitle;
    private String resourceType;
    /**
     * As in the detail page, the pager is held only in a field, so the no-argument constructor
     * leaves it null and position 1 is not registered.
     */
    public static PlayExercisesFragment newInstance(WrapContentHeightViewPager viewPager) {
        PlayExercisesFragment f = new PlayExercisesFragment(viewPager);
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }
    public PlayExercisesFragment(){
        super();
    }

    public PlayExercisesFragment(WrapContentHeightViewPager viewPager){
        this.viewPager=viewPager;
    }
    @Override
    protected int onBindLayout() {
        return R.layout.play_workbook_fragment;
    }

    @Override
    protected void initView() {
        if(viewPager!=null)
            viewPager.setObjectForPosition(mView, 1);
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter=new ExerciseAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        //进入 考试页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without login the tap only starts the login flow and goes no further.
                if (!LoginHelper.getInstance().isLogin()) {
                    LoginHelper.getInstance().login();
                    return;
                }
                ExerBean bean= (ExerBean) adapter.getData().get(position);
                // An empty count becomes 0, "12" becomes 12, and text that is not a number makes
                // Integer.valueOf throw NumberFormatException.
                int examSubjectNum= TextUtils.isEmpty(bean.getExamSubjectNum())?0:Integer.valueOf(bean.getExamSubjectNum()).intValue();
                String firstFlag;
                int gainCredit;
                int gainScore;
                int correctSubjectNum;

                if(bean.getExamUserAnswerModel()!=null){//已有作答记录
                    // firstFlag "0" marks a repeat attempt and carries the earlier credit, score
                    // and correct count; "1" marks a first attempt with all three at zero.
                    firstFlag="0";
                    gainCredit=bean.getExamUserAnswerModel().getGainCredit();
                    gainScore=bean.getExamUserAnswerModel().getGainScore();
                    correctSubjectNum=bean.getExamUserAnswerModel().getCorrectSubjectNum();//答对题目数量

                }else{
                    firstFlag="1";
                    gainCredit=0;
                    gainScore=0;
                    correctSubjectNum=0;
                }

                int firstAllCorrect = bean.getFirstAllCorrect();
                int secondAllCorrect = bean.getSecondAllCorrect();
                ExerDetailBean detailBean = new ExerDetailBean();
                detailBean.setFirstFlag(firstFlag);
                detailBean.setExamSubjectNum(examSubjectNum);
                detailBean.setGainCredit(gainCredit);
                detailBean.setGainScore(gainScore);
                detailBean.setCorrectSubjectNum(correctSubjectNum);
                detailBean.setFirstAllCorrect(firstAllCorrect);
                detailBean.setSecondAllCorrect(secondAllCorrect);
                // These course fields are whatever the last setCourseId stored, and they are null
                // if it was never called.
                detailBean.setCourseId(courseId);
                detailBean.setCourseParId(courseParId);
                detailBean.setCourseTitle(courseTitle);
                detailBean.setCoursePic(coursePic);
                detailBean.setCourseParTitle(courseParTitle);
                // The paper id, the detail bean and the resource type travel as route extras to
                // the exam page.
                RouterUtil.navigateTo(mRouter.build("/home/exercises")
                        .withString("paperId",bean.getExamPaperId())
                        .withSerializable("examDetailBean",detailBean)
                        .withString(KeyCode.Listen.RESOURCE_TYPE, resourceType));
            }
        });
    }

    /**
     * Must run after the view and view model exist, since it touches mBinding and mViewModel.
     */
    public void setCourseId(String courseId, String courseParId, String courseTitle, String coursePic,String courseParTitle,String resourceType){
        System.out.println("***************courseId***************2:"+courseParId);
        this.courseId=courseId;
        this.courseParId=courseParId;
        this.courseTitle=courseTitle;
        this.coursePic=coursePic;
        this.courseParTitle=courseParTitle;
        this.resourceType=resourceType;
        // Hides the old list until the observer receives the new reply.
        mBinding.recyclerView.setVisibility(View.GONE);
        mViewModel.findPaperByCourseId(courseId);
    }

    @Override
    public Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(this.mApplication);
    }


    @Override
    protected void initViewObservable() {

        mViewModel.getCourseExerlist().observe(this, list->{
            // A null or empty reply shows the no-data layout and leaves the adapter's previous
            // items in place.
            if(list!=null&&list.size()>0){
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.lyNodata.setVisibility(View.GONE);
                // setNewData replaces the adapter's items rather than appending to them.
                adapter.setNewData(list);
            }else{
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.lyNodata.setVisibility(View.VISIBLE);
            }

        });

    }



    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * 收到事件后重新加载习题列表
     */
    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        if(event.getCode()== EventCode.Home.EXER_RESULT){
            // Queries again with the courseId saved by the last setCourseId call.
            mViewModel.findPaperByCourseId(courseId);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }
}
