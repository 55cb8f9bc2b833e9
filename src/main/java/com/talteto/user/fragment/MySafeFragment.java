/*
 * Shows the account-and-security screen, with rows for password reset, WeChat binding and
 * feedback. The text of the tv1 label is the shared state: initView and the user-update observer
 * write it, and onClick reads it to decide whether binding is still needed. An unbound tap posts a
 * fast-login request to the activity over EventBus. The authorization result comes back as a
 * WECHAR_LOGIN_FAST FragmentEvent, onEvent hands it to the view model, and the view model's
 * user-update event marks the row as bound.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.MysafeFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * This ARouter path is the one PeopleCenterFragment navigates to for its account-and-security row.
 */
@Route(path = "/user/mysafe")
public class MySafeFragment extends BaseMvvmFragment<MysafeFragmentBinding, MainUserViewModel> implements View.OnClickListener {
    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"账号与安全"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.mysafe_fragment;
    }

    @Override
    protected void initView() {
        // The label's style depends on the bound flag held by LoginHelper, and background resource
        // 0 removes the green pill. So the bound state shows plain grey text, and the unbound
        // state shows white text on the green drawable.
        if (LoginHelper.getInstance().isBindWX()) {
            mBinding.tv1.setText("已绑定");
            mBinding.tv1.setTextColor(Color.parseColor("#C2C2C2"));
            mBinding.tv1.setBackgroundResource(0);
        } else {
            mBinding.tv1.setText("去绑定");
            mBinding.tv1.setTextColor(Color.WHITE);
            mBinding.tv1.setBackgroundResource(R.drawable.icon_round_green);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ly1.setOnClickListener(this);
        mBinding.ly2.setOnClickListener(this);
        mBinding.ly3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ly1) {
            // The feedback route below is sent the same forget_type extra with the same value 1.
            RouterUtil.navigateTo(mRouter.build("/user/login/pwd/forget").withInt("forget_type", 1));
        } else if (v == mBinding.ly2) {
            //微信
            //去绑定
            if (!mBinding.tv1.getText().toString().equals("已绑定")) {
                // Binding is not started here. The activity handles LOGIN_FAST, and the
                // authorization data returns through onEvent.
                EventBus.getDefault().post(new ActivityEvent(EventCode.Main.LOGIN_FAST));
            } else {//已绑定弹toast
                ToastUtil.showToast(2, "微信已绑定");
            }
        } else if (v == mBinding.ly3) {
            //意见反馈
            RouterUtil.navigateTo(mRouter.build("/user/feedback").withInt("forget_type", 1));
        }
    }

    @Override
    protected void initViewObservable() {
        // Each user update first tells other screens to reload the user model via
        // IS_UPDATE_USERMODEL. It then applies exactly the bound text and style that initView
        // uses, so onClick's text comparison sees the row as bound.
        mViewModel.getUserUpdateEvent().observe(this, userDTO -> {
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.IS_UPDATE_USERMODEL));
            ToastUtil.showToast(2, "微信绑定成功");
            mBinding.tv1.setText("已绑定");
            mBinding.tv1.setTextColor(Color.parseColor("#C2C2C2"));
            mBinding.tv1.setBackgroundResource(0);
        });
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        // Every event code is passed to super first, and only the WeChat authorization code is
        // handled here.
        if (event.getCode() == EventCode.User.WECHAR_LOGIN_FAST) {
            //微信授权返回的信息
            Map<String, String> map = (Map) event.getData();
            String uid = map.get("uid");
            String urlimg = map.get("iconurl");
            String nick = map.get("name");
            //根据传过来的数据 补全信息
            mViewModel.userBindWxInfo(urlimg, uid, nick);
        }
    }

    @Override
    protected Class<MainUserViewModel> onBindViewModel() {
        return MainUserViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }
}
