/*
 * Lets the user submit free-text feedback through MainUserViewModel.feedback, then closes the
 * screen when the feedback event fires. The injected int type only changes the bar title: 0 gives
 * the first title, any other value the second. A second button opens an external chat app through
 * a custom-scheme URI and shows a toast when that fails.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.FeedbackFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;

@Route(path = "/user/feedback")
public class FeedBackFragment extends BaseMvvmFragment<FeedbackFragmentBinding, MainUserViewModel> {

    /**
     * Set by the generated injector from the "forget_type" argument.
     */
    @Autowired(name = "forget_type")
    public int type = 0;

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{type==0?"意见反馈":"注销账号"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.feedback_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mBinding.et1.getText().toString();
                // Empty input stops here with a toast and sends nothing; isEmpty does not trim, so
                // whitespace-only text still passes.
                if(TextUtils.isEmpty(s)){
                    ToastUtil.showToast("请描述完整问题");
                    return;
                }
                // The keyboard is hidden before the request goes out.
                hideSoftInput();
                mViewModel.feedback(s);
            }
        });
        mBinding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers startActivity throwing when no installed app handles the URI.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                } catch (Exception e) {
                    ToastUtil.showToast(1, "未安装QQ客户端");
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getFeedbackEvent().observe(this, new Observer<ResponseDTO>() {
            @Override
            public void onChanged(@Nullable ResponseDTO dto) {
                // Any emitted value, even null, shows the thanks toast and pops this screen; the
                // dto is never read.
                ToastUtil.showToast(2, "感谢反馈\n客服将在1-3个工作日进行回复");
                pop();
            }
        });
    }

    @Override
    protected Class<MainUserViewModel> onBindViewModel() {
        return MainUserViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void initData() {

    }
}
