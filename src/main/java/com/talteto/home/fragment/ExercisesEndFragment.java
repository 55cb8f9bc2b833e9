/*
 * Shows the score sheet for a finished exercise. It fills the correct count, total, score, credit
 * and a percentage ring from the router-injected result bean. It then pairs each stored question
 * with the submitted answer at the same index, marks it right or wrong, and hands the list to the
 * adapter. A share button appears only for resource type "0"; tapping it builds a QR code and
 * opens a reusable popup. Visibility changes post HIDE_GP and SHOW_GP events in pairs.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.ExerAnswerVoBean;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.bean.ExerResultBean;
import com.talteto.common.dialog.ScoreSharePopup;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.KeyCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.SPUtils;
import com.talteto.home.R;
import com.talteto.home.adapter.ExerciseEndAdapter;
import com.talteto.home.databinding.ExercisesEndFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/exercises/end")
public class ExercisesEndFragment extends BaseMvvmFragment<ExercisesEndFragmentBinding, PlayViewModel> implements View.OnClickListener {
    @Autowired(name = "exerResultBean")
    public ExerResultBean resultBean;

    @Autowired(name = "exerResultDatiBean")
    public ExerAnswerVoBean answerVoBean;


    /**
     * Keeps "0" when the router supplies no value, and "0" is the only value that shows the share
     * button.
     */
    @Autowired(name = KeyCode.Listen.RESOURCE_TYPE)
    public String resourceType = "0";
    private ExerciseEndAdapter exerciseAdapter;
    private List<ExerBean.ExamPaperSubjectRelationModelsBean> exerList;
    private ImageView shareIv;
    private ScoreSharePopup scoreSharePopup;

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"成绩单"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.exercises_end_fragment;
    }

    @Override
    protected void initView() {
        // The share icon reuses the image view inside the title bar's right custom view, with 25
        // px padding on every side.
        shareIv = mSimpleTitleBar.getRightCustomView().findViewById(com.talteto.common.R.id.iv1_right);
        shareIv.setPadding(25, 25, 25, 25);
        shareIv.setImageResource(R.drawable.ic_common_share);
        shareIv.setContentDescription("分享");
        shareIv.setOnClickListener(this);
        if ("0".equals(resourceType)) {
            shareIv.setVisibility(View.VISIBLE);
        } else {
            shareIv.setVisibility(View.GONE);
        }
        // Created once and reused on every share tap; its content is refreshed in the popup's
        // beforeShow callback.
        scoreSharePopup = new ScoreSharePopup(getActivity());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        exerciseAdapter = new ExerciseEndAdapter();
        mBinding.recyclerView.setAdapter(exerciseAdapter);
    }

    @Override
    public void initData() {
        mBinding.tvProgress.setText(resultBean.getCorrectSubjectNum() + "");
        mBinding.tvTotal.setText("/" + resultBean.getSubjectTotal());
        mBinding.tvTotal1.setText("全部题数(" + resultBean.getSubjectTotal() + ")");
        mBinding.tvFenshu.setText(resultBean.getGainScore() + "");
        mBinding.tvXuefen.setText(resultBean.getGainCredit() + "");
        // Converting to double avoids integer division: 7 correct of 10 gives 0.7 × 100 = 70. With
        // a zero total and zero correct, 0/0 is NaN, and casting NaN to int gives 0.
        double correctCount = resultBean.getCorrectSubjectNum();
        double totalCount = resultBean.getSubjectTotal();
        mBinding.circleProgress.setProgress((int) ((correctCount / totalCount) * 100));

        exerList = SPUtils.getExerList(getActivity());
        // Questions and answers are matched only by position, so the lists must be the same size.
        // If they differ or nothing is stored, the adapter gets no data and the list stays empty.
        if (exerList != null && exerList.size() == answerVoBean.getAnswerVoList().size()) {
            for (int i = 0; i < exerList.size(); i++) {
                // The correct-answer string must equal the submitted option-id string exactly.
                // Equal strings set answer type 1, and anything else sets 2.
                if (exerList.get(i).getExamSubjectModel().getCorrectAnswersStr().equals(answerVoBean.getAnswerVoList().get(i).getExamOptionidStr())) {
                    exerList.get(i).getExamSubjectModel().setAnswerType(1);
                } else {
                    exerList.get(i).getExamSubjectModel().setAnswerType(2);
                }
                // Stores the chosen option ids on each question so the adapter can show them.
                exerList.get(i).getExamSubjectModel().setSelectIds(answerVoBean.getAnswerVoList().get(i).getExamOptionIds());
            }
            exerciseAdapter.setNewData(exerList);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share icon registers this fragment as its click listener.
        if (view == shareIv) {
            new XPopup.Builder(getActivity())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void beforeShow() {
                            super.beforeShow();
                            // Building the QR code in beforeShow gives every opening a fresh
                            // timestamp parameter. The encoded URL carries the user id, course
                            // part id and course id, and renders as a 500 px black code.
                            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(Api.SHARE_URL + "pages/index/shareClass?shareUserId=" + LoginHelper.getInstance().getUserId() + "&shareType=1&shareContentId=" + resultBean.getCourseParId()
                                    + "&time=" + System.currentTimeMillis() + "&source=jsxy_h5&openType=5&courseId=" + resultBean.getCourseId(), 500, Color.BLACK);
                            // The popup gets the course picture, the QR bitmap, both titles and
                            // the score as text.
                            scoreSharePopup.setViewImage(resultBean.getCoursePic(), qrBitmap, resultBean.getCourseTitle(), resultBean.getCourseParTitle(), resultBean.getGainScore() + "");
                        }
                    }).asCustom(scoreSharePopup).show();
        }
    }

    @Override
    public Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with the SHOW_GP post in onSupportInvisible, so whatever this screen hides is
        // restored when it leaves.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    protected boolean enableLazy() {
        // Returning false opts this fragment out of the base class's lazy mode.
        return false;
    }

}
