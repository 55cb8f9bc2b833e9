/*
 * Screen for writing a course comment, or a reply when a parent comment is routed in. ARouter
 * fills the public fields, and initData uses them to show the quoted parent. Submitting calls the
 * view model's courseComment. On a "200" reply, the observer adds the current user, the local time
 * and the routed position and adapter type to the result, posts it as a COMMENT_ADD FragmentEvent,
 * then pops the screen. Both the title-bar back icon and the system back ask before discarding
 * typed text. Visibility changes post HIDE_GP and SHOW_GP so the two always alternate.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.dialog.TitledQueRenDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.TimeUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.home.R;
import com.talteto.home.databinding.CommentAddFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.CommentViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/comment/add")
public class CommentAddFragment extends BaseMvvmFragment<CommentAddFragmentBinding, CommentViewModel> implements View.OnClickListener {

    @Autowired(name = "courseId")
    public String courseId;
    @Autowired(name = "comment_parentId")
    public String parentId;
    @Autowired(name = "comment_username")
    public String userName;
    @Autowired(name = "comment_icon")
    public String userIcon;
    @Autowired(name = "comment_content")
    public String userContent;
    @Autowired(name = "comment_rootid")
    public String rootId;

    /**
     * Starts at -1 and is copied unchanged onto the posted result, together with adapterType, for
     * whoever handles COMMENT_ADD.
     */
    @Autowired(name = "comment_position")
    public int commentPosition = -1;
    @Autowired(name = "comment_adapter_type")
    public int adapterType = 0;
    /**
     * Any value other than "0" makes initData show the deleted-comment text in grey instead of
     * userContent.
     */
    @Autowired(name = "comment_disable_flag")
    public String disableFlag = "0";//是否删除  0没删除

    /**
     * Assigned in initView and dereferenced in initListener, so initView must run before
     * initListener.
     */
    private ImageView backView;

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected void loadView() {
        super.loadView();

        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        String[] titles = {"评论"};
        return titles;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.comment_add_fragment;
    }

    @Override
    protected void initView() {
        // The back icon lives in the title bar's left custom view and uses the common module's id,
        // not this module's R.
        backView = (ImageView) mSimpleTitleBar.getLeftCustomView().findViewById(com.talteto.common.R.id.iv_back);
        backView.setVisibility(View.VISIBLE);

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole current text, not of the change; with "abc" typed,
                // tvZishu reads "3". This code sets no limit.
                int size = s.toString().length();
                mBinding.tvZishu.setText("" + size);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // Reply mode is keyed only on parentId. A top-level comment leaves lyDetail as the layout
        // defines it.
        if (!TextUtils.isEmpty(parentId)) {
            mBinding.lyDetail.setVisibility(View.VISIBLE);

            // Placeholder and error are the same default avatar, so a missing or failed userIcon
            // still shows an avatar.
            GlideApp.with(getActivity()).load(userIcon)
                    .error(R.drawable.ic_user_avatar)
                    .placeholder(R.drawable.ic_user_avatar)
                    .into(mBinding.ivUser);

            mBinding.tvName.setText(userName);
            if (!"0".equals(disableFlag)) {
                mBinding.tvHuifu.setContent("该评论已被删除");
                mBinding.tvHuifu.setTextColor(Color.parseColor("#999999"));
            } else {
                mBinding.tvHuifu.setContent(userContent);
                mBinding.tvHuifu.setTextColor(Color.parseColor("#454545"));
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvSumbit.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getCommentAddEvent().observe(this, callDto -> {
            // Only the string code "200" is handled. Any other code gives no toast and leaves the
            // screen open.
            if ("200".equals(callDto.code)) {
                ToastUtil.showToast(2, "发布成功");

                // The server result gets the logged-in user's model and the device's current time
                // before it is broadcast, so listeners receive a fully filled comment.
                callDto.results.setAppUserModel(LoginHelper.getInstance().getUser().getUserModel());
                callDto.results.setCreateTime(TimeUtils.getNowTime());
                callDto.results.setPosition(commentPosition);
                callDto.results.setAdapterType(adapterType);
                EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COMMENT_ADD, callDto.results));
                // The event is posted before pop, so listeners receive it while this fragment is
                // still on the stack.
                pop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvSumbit) {
            String content = mBinding.etContent.getText().toString();
            // Only a zero-length text is rejected. Whitespace-only content passes and is
            // submitted.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请写下你的想法");
                return;
            }

            hideSoftInput();
            // parentId and rootId are passed as routed and may be null for a top-level comment.
            // The two literal "0" arguments are fixed.
            mViewModel.courseComment(content, courseId, "0", parentId, "0", LoginHelper.getInstance().getUserId(), rootId);
        } else if (v == backView) {
            // Asks for confirmation only when text is present. Confirming pops, while an empty
            // editor takes the normal back path.
            if (!TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                TitledQueRenDialog queRenDialog = new TitledQueRenDialog(getActivity(), "是否放弃本次编辑") {
                    @Override
                    public void onOkClick() {
                        super.onOkClick();
                        pop();
                    }
                };
                queRenDialog.show();
            } else {
                super.onSimpleBackClick();
            }
        }
    }

    @Override
    public Class<CommentViewModel> onBindViewModel() {
        return CommentViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with the SHOW_GP post in onSupportInvisible, so each time this screen is shown
        // the HIDE_GP post comes first.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    public boolean onBackPressedSupport() {
        if (!TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            TitledQueRenDialog queRenDialog = new TitledQueRenDialog(getActivity(), "是否放弃本次编辑") {
                @Override
                public void onOkClick() {
                    super.onOkClick();
                    pop();
                }
            };
            queRenDialog.show();
            // Returning true consumes the back press, leaving the dialog's OK button as the only
            // way to pop.
            return true;
        }
        return super.onBackPressedSupport();
    }
}
