/*
 * Shows a lesson's practice quiz, or the score from an earlier attempt, for the ExerDetailBean
 * passed in by the router. When firstFlag is "1", it asks PlayViewModel for the paper. Once
 * getCourseExerDetail reports code 200, it pages the questions in a banner that cannot be swiped.
 * Each BannerViewHolder page stores one ExerAnswerVo in examAnswerVos, and answering the last page
 * submits the list. The submit observer then sends the result and the answers on to the results
 * route. Otherwise it shows the score summary with retry and share actions, and back presses
 * during an open attempt ask for confirmation.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.ExerAnswerVo;
import com.talteto.common.bean.ExerAnswerVoBean;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.dialog.ScoreSharePopup;
import com.talteto.common.dialog.TitledQueRenDialog;
import com.talteto.common.dialog.TuiGuangDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.KeyCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.ExerciseItemAdapter;
import com.talteto.home.bean.ExerDetailBean;
import com.talteto.home.databinding.ExercisesFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/exercises")
public class ExercisesFragment extends BaseMvvmFragment<ExercisesFragmentBinding, PlayViewModel> implements View.OnClickListener {

    /**
     * Injected by the router; sent with every paperById and submitPaper call so the server knows
     * which paper is meant.
     */
    @Autowired(name = "paperId")
    public String paperId;
    /**
     * Injected by the router and read without null checks throughout, so this screen must always
     * be opened with an examDetailBean extra.
     */
    @Autowired(name = "examDetailBean")
    public ExerDetailBean exerDetailBean;
    /**
     * The default "0" keeps the share icon visible in the summary view; any other injected value
     * hides it. The value is also passed on to the results route.
     */
    @Autowired(name = KeyCode.Listen.RESOURCE_TYPE)
    public String resourceType = "0";

    private ImageView shareIv, backView;
    private TextView rightTv;
    /**
     * Percent of the bar that one question is worth, set to 100 / question count when the paper
     * loads; for 4 questions this is 25.0.
     */
    private double progressOne = 0;
    /**
     * Running percent for the top progress bar, kept as a double so the per-question step does not
     * drift; it is only cast to int when shown.
     */
    private double progress = 0;
    private ScoreSharePopup scoreSharePopup;
    /**
     * One slot per question, indexed by banner position and filled on each "next" press; sent as
     * the submitted answer list.
     */
    private List<ExerAnswerVo> examAnswerVos;
    /**
     * Decides whether each question page shows its credit reward label.
     */
    private boolean isFirstDt = false;//第一次答题
    /**
     * Starts as the server's firstFlag and becomes "1" when a retry begins; while it is "1",
     * leaving the screen asks for confirmation.
     */
    private String firstFlag;

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"听课练习"};
    }

    @Override
    protected SimpleBarStyle onBindBarRightStyle() {
        return SimpleBarStyle.RIGHT_TEXT;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.exercises_fragment;
    }

    @Override
    protected void initView() {
        // The title bar's right side holds both the share icon and the rules text; initData and
        // the paper observer switch which of them is visible.
        shareIv = mSimpleTitleBar.getRightCustomView().findViewById(R.id.iv1_right);
        shareIv.setPadding(25, 25, 25, 25);
        shareIv.setImageResource(R.drawable.ic_common_share);
        shareIv.setContentDescription("分享");
        rightTv = mSimpleTitleBar.getRightCustomView().findViewById(R.id.tv1_right);
        rightTv.setText("答题规则");
        rightTv.setTextColor(Color.parseColor("#666666"));
        backView = mSimpleTitleBar.getLeftCustomView().findViewById(R.id.iv_back);
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Filled with nulls up to the question count so that examAnswerVos.set(position, ...)
        // works for any page. Without this, set on an empty ArrayList throws
        // IndexOutOfBoundsException.
        examAnswerVos = new ArrayList<>();
        //初始化题目答案
        for (int i = 0; i < exerDetailBean.getExamSubjectNum(); i++) {
            examAnswerVos.add(null);
        }
        Glide.with(this).load(exerDetailBean.getCoursePic()).into(mBinding.iv1);
        mBinding.tvTitle.setText(exerDetailBean.getCourseTitle());
        mBinding.tvUpdate.setText(exerDetailBean.getCourseParTitle());

        // This copy is the one later changed by a retry; the check below reads the bean directly
        // so it sees the server's original flag.
        firstFlag = exerDetailBean.getFirstFlag();
        //firstFlag 是否第一次答题标识 1表示是，0表示否
        if ("1".equals(exerDetailBean.getFirstFlag())) {
            //第一次答题，加载题目
            isFirstDt = true;
            // The first attempt asks for the paper with "0", while a retry from onClick asks with
            // "1". The answer screen only appears once the observer gets code 200.
            initShiti("0");
            //第一次需要弹框
            new TuiGuangDialog(mActivity, 2, exerDetailBean.getFirstAllCorrect(), exerDetailBean.getSecondAllCorrect()).show();


        } else {
            // Summary branch: the question banner is not loaded here, and the share and rules
            // actions are switched for the score view.
            clearStatus();
            isFirstDt = false;
            if ("0".equals(resourceType)) {
                shareIv.setVisibility(View.VISIBLE);
            } else {
                shareIv.setVisibility(View.GONE);
            }
            rightTv.setVisibility(View.GONE);
            //非第一次答题
            scoreSharePopup = new ScoreSharePopup(getActivity());
            //exerDetailBean.getExamSubjectNum()--总共题数   exerDetailBean.getCorrectSubjectNum()--答对题数
            if (exerDetailBean.getExamSubjectNum() == exerDetailBean.getCorrectSubjectNum()) {
                //全对
                mBinding.lyDetail1.setVisibility(View.GONE);
                mBinding.lyDetail2.setVisibility(View.GONE);
                mBinding.lyDetail3.setVisibility(View.VISIBLE);

            } else {
                //未全对
                mBinding.lyDetail1.setVisibility(View.GONE);
                mBinding.lyDetail2.setVisibility(View.VISIBLE);
                mBinding.lyDetail3.setVisibility(View.GONE);
                // Shown as "correct/total", for example "3" and "/4".
                mBinding.tvProgress.setText("" + exerDetailBean.getCorrectSubjectNum());
                mBinding.tvTotal.setText("/" + exerDetailBean.getExamSubjectNum());
                mBinding.tvFenshu.setText("" + exerDetailBean.getGainScore());
                mBinding.tvXuefen.setText("" + exerDetailBean.getGainCredit());
                //进度
                mBinding.circleProgress.setProgress((int) (100 * ((double) exerDetailBean.getCorrectSubjectNum() / exerDetailBean.getExamSubjectNum())));

            }

        }
    }

    private void initShiti(String firstDtFalg) {
        mViewModel.paperById(firstDtFalg, paperId);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getCourseExerDetail().observe(this, result -> {
            // Results with any other code are ignored here, so the current layout stays as it is.
            if ("200".equals(result.code)) {
                //答题界面
                shareIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                mBinding.lyDetail1.setVisibility(View.VISIBLE);
                mBinding.lyDetail2.setVisibility(View.GONE);
                mBinding.lyDetail3.setVisibility(View.GONE);
                List<ExerBean.ExamPaperSubjectRelationModelsBean> list = result.results.getExamPaperSubjectRelationModels();
                // A paper with no questions shows a toast and leaves via pop() instead of showing
                // an empty banner.
                if (list != null && list.size() > 0) {
                    setBannerExer(list);
                    // Starts the bar at the first question. For 3 questions, progressOne is about
                    // 33.33, the bar shows 33 and the text shows "1/3".
                    progressOne = 100.0 / list.size();
                    progress = progressOne;
                    mBinding.progress.setProgress((int) progress);
                    mBinding.progressText.setText("1/" + list.size());
                } else {
                    ToastUtil.showToast("本套题暂无内容");
                    pop();
                }

            }

        });
        // Reached after the last page calls submitPaper. Course fields from exerDetailBean are
        // copied onto the result so the results page can show the lesson without loading it again.
        mViewModel.getSubmitPaperEvent().observe(this, result -> {

            ToastUtil.showToast(2, "提交成功");
            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.EXER_RESULT));
            result.setCourseId(exerDetailBean.getCourseId());
            result.setCourseParId(exerDetailBean.getCourseParId());
            result.setCoursePic(exerDetailBean.getCoursePic());
            result.setCourseTitle(exerDetailBean.getCourseTitle());
            result.setCourseParTitle(exerDetailBean.getCourseParTitle());
            ExerAnswerVoBean exerAnswerVoBean = new ExerAnswerVoBean();
            exerAnswerVoBean.setAnswerVoList(examAnswerVos);
            // navigateToWithPop replaces this fragment, so pressing back on the results page does
            // not return to a finished quiz.
            RouterUtil.navigateToWithPop(mRouter.build("/home/exercises/end")
                    .withSerializable("exerResultBean", result)
                    .withSerializable("exerResultDatiBean", exerAnswerVoBean)
                    .withString(KeyCode.Listen.RESOURCE_TYPE, resourceType));
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvAgain2.setOnClickListener(this);
        mBinding.tvAgain3.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both retry buttons reload the paper with flag "1". Setting firstFlag first means the
        // back confirmation applies to the new attempt.
        if (v == mBinding.tvAgain2 || v == mBinding.tvAgain3) {
            firstFlag = "1";
            initShiti(firstFlag);

        } else if (v == shareIv) {
            // The QR bitmap is built in beforeShow, so each time the popup opens it encodes a new
            // timestamp along with the current user, lesson section and course ids.
            new XPopup.Builder(getActivity()).setPopupCallback(new SimpleCallback() {
                @Override
                public void beforeShow() {
                    super.beforeShow();
                    //生成二维码
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(
                            Api.SHARE_URL + "pages/index/shareClass?shareUserId=" + LoginHelper.getInstance().getUserId() + "&shareType=1" + "&shareContentId=" + exerDetailBean.getCourseParId() +
                                    "&time=" + System.currentTimeMillis() + "&source=jsxy_h5" + "&openType=5&courseId=" + exerDetailBean.getCourseId(), 500, Color.BLACK);
                    scoreSharePopup.setViewImage(exerDetailBean.getCoursePic(), bitmap, exerDetailBean.getCourseTitle(), exerDetailBean.getCourseParTitle(), exerDetailBean.getGainScore() + "");
                }
            }).asCustom(scoreSharePopup).show();
        } else if (v == rightTv) {

            new TuiGuangDialog(mActivity, 2, exerDetailBean.getFirstAllCorrect(), exerDetailBean.getSecondAllCorrect()).show();
        } else if (v == backView) {
            // Same confirmation as onBackPressedSupport, so the title-bar back arrow and the
            // system back key behave alike.
            if ("1".equals(firstFlag)) {
                TitledQueRenDialog tipDialog = new TitledQueRenDialog(getActivity(),
                        "是否放弃本次作答，点击确定本次答题将清空，下次重新开始答题") {
                    @Override
                    public void onOkClick() {
                        super.onOkClick();
                        pop();
                    }
                };
                tipDialog.show();
            } else {
                pop();
            }
        }
    }

    /**
     * Saves the question list through SPUtils before building the pages. Zero indicator resources
     * hide the banner's page dots.
     */
    private void setBannerExer(List<ExerBean.ExamPaperSubjectRelationModelsBean> list) {
        SPUtils.setExerlist(getActivity(), list);
        mBinding.banner.setIndicatorRes(0, 0);
        // Returning true consumes every touch on the pager, so users cannot swipe. Moving between
        // pages only happens through the previous and next buttons, which keeps progress in step
        // with the current page.
        mBinding.banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * Inner class, so each page can read and write the fragment's progress fields, answer list,
     * binding and view model.
     */
    public class BannerViewHolder implements MZViewHolder<ExerBean.ExamPaperSubjectRelationModelsBean>, ExerciseItemAdapter.exerciseListener {
        private TextView tvTitle, tvXuefen, tvPre, tvNext, tvTishi;
        private RecyclerView recyclerView;

        private ExerciseItemAdapter exerciseAdapter;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the banner attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_exercise, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvXuefen = view.findViewById(R.id.tv_xuefen);
            recyclerView = view.findViewById(R.id.recyclerView);
            tvPre = view.findViewById(R.id.tv_pre);
            tvNext = view.findViewById(R.id.tv_next);
            tvTishi = view.findViewById(R.id.tv_tishi);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ExerBean.ExamPaperSubjectRelationModelsBean examPaperSubjectRelationModelsBean) {

            // Credit rewards are shown only on a first attempt, and only for questions worth more
            // than zero credits.
            if (isFirstDt) {
                if (examPaperSubjectRelationModelsBean.getCredit() <= 0) {
                    tvXuefen.setVisibility(View.INVISIBLE);
                } else {
                    tvXuefen.setVisibility(View.VISIBLE);
                    tvXuefen.setText("[答对获得" + examPaperSubjectRelationModelsBean.getCredit() + "学分奖励]");
                }
            } else {
                tvXuefen.setVisibility(View.INVISIBLE);
            }

            //examSubjectType为1时是多选题，flag表示是否多选
            int flag = 0;
            // Question type "1" is multiple choice. It adds a "(多选题)" tag to the title and passes
            // flag 1 so the adapter allows more than one choice.
            if ("1".equals(examPaperSubjectRelationModelsBean.getExamSubjectModel().getExamSubjectType())) {
                flag = 1;
                CommonUtils.addTagToTextView(getActivity(), tvTitle, examPaperSubjectRelationModelsBean.getExamSubjectModel().getExamSubjectContent(), "(多选题)");
            } else {
                flag = 0;
                tvTitle.setText(examPaperSubjectRelationModelsBean.getExamSubjectModel().getExamSubjectContent());
            }

            //设置管理器
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);

            // A new adapter is made on every bind, so selections do not carry over from a reused
            // holder. The next-button handler uses this same field to read the current choice.
            exerciseAdapter = new ExerciseItemAdapter(context, 0, flag);
            exerciseAdapter.setExerListener(this);
            recyclerView.setAdapter(exerciseAdapter);
            // With a single question, that page is both first and last: there is no previous
            // button and the next button submits.
            if (exerDetailBean.getExamSubjectNum() == 1) {
                tvPre.setVisibility(View.GONE);
                tvNext.setText("提交答案");
            } else {
                if (position == 0) {
                    tvPre.setVisibility(View.GONE);
                } else {
                    tvPre.setVisibility(View.VISIBLE);
                }
                if (position == exerDetailBean.getExamSubjectNum() - 1) {
                    tvNext.setText("提交答案");
                } else {
                    tvNext.setText("下一题");
                }
            }
            exerciseAdapter.onReference(examPaperSubjectRelationModelsBean.getExamSubjectModel().getExamOptionModels());
            tvPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps back one page and takes one step off the bar. The text shows position
                    // because it is the 1-based number of the previous page: leaving index 2 shows
                    // "2/N".
                    mBinding.banner.getViewPager().setCurrentItem(position - 1);
                    progress = progress - progressOne;
                    mBinding.progress.setProgress((int) progress);
                    mBinding.progressText.setText(position + "/" + exerDetailBean.getExamSubjectNum());
                }
            });

            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continues only when CommonUtils.isFastClick() returns true; otherwise the
                    // press is ignored.
                    if (!CommonUtils.isFastClick()) {
                        return;
                    }

                    // With nothing selected, a hint is shown for 1000 ms and the press does
                    // nothing else, so no empty answer is stored.
                    if (!exerciseAdapter.isCheck()) {

                        tvTishi.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvTishi.setVisibility(View.INVISIBLE);
                            }
                        }, 1000);
                        return;
                    }
                    //答案
                    ExerAnswerVo examAnswerVo = new ExerAnswerVo();
                    examAnswerVo.setExamSubjectId(examPaperSubjectRelationModelsBean.getRelationId());
                    examAnswerVo.setExamOptionIds(exerciseAdapter.getCheck());
                    // Overwrites this page's slot, so going back and answering again replaces the
                    // earlier answer rather than adding a second one.
                    examAnswerVos.set(position, examAnswerVo);
                    // The last index submits the whole list. A loading view stays up until the
                    // submit observer navigates away.
                    if (position == exerDetailBean.getExamSubjectNum() - 1) {
                        //提交答案
                        showLoadingView("正在提交中...");
                        mViewModel.submitPaper(examAnswerVos, paperId);
                    } else {
                        progress = progress + progressOne;
                        // When the next page is the last one, the bar is set to exactly 100,
                        // because adding the rounded step falls short. For 3 questions, progress
                        // 66.67 shows 66 on page 2, and moving from page 2 to page 3 shows 100
                        // rather than 99.
                        if (position + 2 == exerDetailBean.getExamSubjectNum()) {
                            mBinding.progress.setProgress(100);
                        } else {
                            mBinding.progress.setProgress((int) progress);
                        }
                        // The text shows the 1-based number of the next page: position 0 becomes
                        // "2/N".
                        mBinding.progressText.setText((position + 2) + "/" + exerDetailBean.getExamSubjectNum());
                        mBinding.banner.getViewPager().setCurrentItem(position + 1);
                    }

                }
            });


        }

        @Override
        public void onOptionClick(ExerBean.ExamPaperSubjectRelationModelsBean.ExamSubjectModelBean.ExamOptionModelsBean exam, int position, boolean isSelected) {
            // Only prints a marker; answers are read from the adapter when the next button is
            // pressed, not when an option is tapped.
            System.out.println("***********onOptionClick**************");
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
    public void onSupportVisible() {
        super.onSupportVisible();
        // HIDE_GP is posted while this screen is visible and SHOW_GP when it is hidden, so the two
        // activity events always come in pairs.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    public boolean onBackPressedSupport() {
        // While an attempt is open, returning true stops the default back behaviour until the user
        // confirms. After confirming, the dialog's onOkClick pops the fragment and the answers are
        // lost.
        if ("1".equals(firstFlag)) {
            TitledQueRenDialog tipDialog = new TitledQueRenDialog(getActivity(),
                    "是否放弃本次作答，点击确定本次答题将清空，下次重新开始答题") {
                @Override
                public void onOkClick() {
                    super.onOkClick();
                    pop();
                }
            };
            tipDialog.show();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }
}
