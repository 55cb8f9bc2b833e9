/*
 * Runs the phone-number login page, registered under the /user/login route. A click on the login
 * button validates the phone and the agreement flag and then routes to the verification-code page.
 * Other buttons open the password login page or the agreement web pages, or post the LOGIN_FAST
 * event to the activity. The agreement flag changes only through the YinSiDialog's two buttons.
 * When the third-party authorisation comes back as a WECHAR_LOGIN_FAST FragmentEvent, the page
 * passes the returned fields to loginWx. The view model's user event then stores the user, posts
 * LOGINSUCC and closes the page.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.dialog.YinSiDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.LoginFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 登录：输入手机号获取验证码登录，可切换到密码登录或微信登录
 */
@Route(path = "/user/login")
public class LoginFragment extends BaseMvvmFragment<LoginFragmentBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * Whether the user accepted the agreement. It starts false and is set only by the dialog's OK
     * or cancel button, and the code request is refused while it is false.
     */
    private boolean isCheck = false;

    @Override
    protected int onBindLayout() {
        return R.layout.login_fragment;
    }

    @Override
    protected void initView() {
        // On devices that support a transparent status bar, the custom title bar is pushed down by
        // the status-bar height so it sits below the bar.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        clearStatus();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The base listeners are kept, and all seven clickable views are routed to onClick.
        super.initListener();
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
        mBinding.ivWechar.setOnClickListener(this);
        mBinding.tvXyShiyong.setOnClickListener(this);
        mBinding.tvYsShiyong.setOnClickListener(this);
        mBinding.lyCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden first, for every click, before the branch is chosen.
        hideSoftInput();
        if (v == mBinding.ivBack) {
            onSimpleBackClick();
        } else if (v == mBinding.tvChange) {//密码登录
            RouterUtil.navigateTo("/user/login/pwd");
        } else if (v == mBinding.tvLogin) {//获取验证码
            // The checks run in a fixed order: empty, then format (matchPhone), then agreement.
            // Each failure shows its own toast and stops. For example, a well-formed number with
            // the box unticked gets only the agreement toast.
            String phone = mBinding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!matchPhone(phone)) {
                ToastUtil.showToast("手机号码格式不正确");
                return;
            }
            if (!isCheck) {
                ToastUtil.showToast("请点击同意协议！");
                return;
            }
            // code_type 0 and the typed phone are passed to the verification-code page.
            RouterUtil.navigateTo(mRouter.build("/user/login/vercode").withInt("code_type", 0).withString("phone", phone));
        } else if (v == mBinding.ivWechar) {//微信
            // The login itself is started by whoever handles LOGIN_FAST; the result returns
            // through onEvent.
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.LOGIN_FAST));
            CommonUtils.setUM("login_wechar", "");
        } else if (v == mBinding.tvXyShiyong) {//用户协议
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path", "http://share.app.example/user_sy.html"));
        } else if (v == mBinding.tvYsShiyong) {//隐私协议
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path", "http://share.app.example/user_ys.html"));
        } else if (v == mBinding.lyCheck) {//同意协议
            // Each tap opens the dialog again rather than toggling. OK sets the flag and the
            // check2 icon; cancel clears the flag and shows check1, so the icon always follows
            // isCheck.
            new YinSiDialog(getActivity()) {
                @Override
                public void onOkClick() {
                    super.onOkClick();
                    isCheck = true;
                    mBinding.ivCheck.setImageResource(R.drawable.check2);
                }

                @Override
                public void onCancleClick() {
                    super.onCancleClick();
                    isCheck = false;
                    mBinding.ivCheck.setImageResource(R.drawable.check1);
                }
            }.show();
        }
    }

    @Override
    protected void initViewObservable() {
        // On a user from the view model, the user is stored first, then LOGINSUCC is posted with
        // the same bean. A success toast is shown and the page pops itself.
        mViewModel.getUserEvent().observe(this, userBean -> {
            mViewModel.putUser(userBean);
            EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
            ToastUtil.showToast(2, "登录成功");
            pop();
        });
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        if (event.getCode() == EventCode.User.WECHAR_LOGIN_FAST) {//微信授权成功
            // The event data must be a Map of strings. uid, iconurl, name and access_token are
            // taken from it and a missing key is passed as null. The remaining loginWx arguments
            // are empty strings.
            Map<String, String> map = (Map<String, String>) event.getData();
            mViewModel.loginWx("", map.get("uid"), "", "", map.get("iconurl"), map.get("name"), map.get("access_token"));
        }
    }

    @Override
    protected boolean enableSimplebar() {
        // The base simple bar is turned off because the layout has its own clTitlebar, padded in
        // initView.
        return false;
    }

    @Override
    protected Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // The view model comes from the shared ViewModelFactory built with the application.
        return ViewModelFactory.getInstance(mApplication);
    }
}
