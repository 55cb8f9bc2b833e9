/*
 * Verification-code screen: it requests an SMS code for the routed phone as soon as the view is
 * built, then either logs in with that code or binds the phone to the account identified by
 * openId, depending on code_type. initView sends the code and starts a 60-second countdown on the
 * send button, and the text watcher keeps the login button enabled only while the code field is
 * non-empty. The view model answers through two observers: a sent-code event restarts the
 * countdown, and a user result stores the user, may fill in a missing name or avatar, and pops
 * back to LoginFragment. Visibility changes post a paired HIDE_GP/SHOW_GP event, and onDestroy
 * cancels the timer.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.CountDownTimerUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.LoginVercodeFragmenBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/login/vercode")
public class LoginVercodeFragment extends BaseMvvmFragment<LoginVercodeFragmenBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Selects both the code type sent to the server and the login call; with any value other than
     * 0 or 1, no code is requested and tapping login does nothing.
     */
    @Autowired(name = "code_type")//0普通登录  1绑定微信
    public int codeType = 0;
    /**
     * ARouter fills these from the route extras under the given keys; openId is used only by the
     * binding login, and iconurl and name are used only when the bound account lacks an avatar or
     * user name.
     */
    @Autowired(name = "phone")
    public String phone;
    @Autowired(name = "openId")
    public String openId;
    @Autowired(name = "iconurl")
    public String iconurl;
    @Autowired(name = "name")
    public String name;
    @Autowired(name = "access_token")
    public String access_token;
    /**
     * Drives the countdown on tvSend; it is created in initView and set to null in cancle, so it
     * must not be used after onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Last known length of the code field; it starts at 0 so the login button starts disabled.
     */
    private int codeLength = 0;
    private boolean isCanClick = false;//登录按钮是否可点击

    @Override
    protected int onBindLayout() {
        return R.layout.login_vercode_fragmen;
    }


    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height so it does not sit under a
        // transparent status bar.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        clearStatus();
        checkCanClick(codeLength);
        // The code type string must match the later login call: "LOGIN" pairs with loginCode and
        // "WXBIND" with loginWxBindPhone.
        if(codeType == 0){
            mViewModel.sendMsgCode(phone,"LOGIN");
        }else if(codeType == 1){
            mViewModel.sendMsgCode(phone,"WXBIND");
        }
        // 1 * 60 * 1000 = 60000 ms in total with a 1000 ms tick, so the button counts down for 60
        // ticks; it is started here without waiting for the send result.
        mCountDownTimerUtils = new CountDownTimerUtils(mBinding.tvSend, 1 * 60 * 1000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void initData() {
        mBinding.etVercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged already sees the new text, so clearing the field gives 0 and
                // disables the button again.
                codeLength = s.toString().length();
                checkCanClick(codeLength);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Closes the keyboard before any action, including back navigation.
        hideSoftInput();

        if (v.getId() == R.id.iv_back) {
            onSimpleBackClick();
        } else if (v.getId() == R.id.tv_send) {
            // Resending reuses the same code-type mapping as initView; the countdown restarts only
            // when the view model reports success.
            if(codeType == 0){
                mViewModel.sendMsgCode(phone,"LOGIN");
            }else if(codeType == 1){
                mViewModel.sendMsgCode(phone,"WXBIND");
            }
        } else if (v.getId() == R.id.tv_login) {
            if (codeType == 0) {//0普通登录
                // The code is read at tap time; the button is enabled only for non-empty text, so
                // an empty code is not submitted through this path.
                mViewModel.loginCode(phone, "", mBinding.etVercode.getText().toString(),"");
            } else if (codeType == 1) {//1绑定微信
                mViewModel.loginWxBindPhone(phone, openId, mBinding.etVercode.getText().toString(),"");
            }
        }
    }

    @Override
    protected Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getMsgEvent().observe(this, new Observer<ResponseDTO>() {
            @Override
            public void onChanged(ResponseDTO dto) {
                ToastUtil.showToast(2, "验证码发送成功");
                // Cancel before start resets the countdown to a full 60 seconds, even if the timer
                // from initView is still running.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.start();
            }
        });
        mViewModel.getUserEvent().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                ToastUtil.showToast(2, "登录成功");
                // The user is stored before the profile updates or LOGINSUCC, so they run with the
                // new user already saved.
                mViewModel.putUser(userBean);
                // In binding mode the empty profile fields are filled from the routed data: if
                // both name and avatar are empty, both are updated; if only one is empty, only
                // that one is updated. LOGINSUCC is posted here only when neither field is empty.
                if (codeType == 1) {//1绑定微信
                    if (TextUtils.isEmpty(userBean.getUserModel().getUserName())
                            && TextUtils.isEmpty(userBean.getUserModel().getFace())) {
                        System.out.println("*****************wxlogin********1");
                        mViewModel.userUpdateWxInfo(userBean, userBean.getUserModel().getUserId(), iconurl,
                                name);
                    } else if (TextUtils.isEmpty(userBean.getUserModel().getFace())) {
                        System.out.println("*****************wxlogin********2");
                        mViewModel.userUpdateHeadUrl(userBean, userBean.getUserModel().getUserId(), iconurl);
                    } else if (TextUtils.isEmpty(userBean.getUserModel().getUserName())) {
                        System.out.println("*****************wxlogin********3");
                        mViewModel.userUpdateName(userBean, userBean.getUserModel().getUserId(), name);
                    } else {
                        EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                    }
                } else {
                    CommonUtils.setUM("login_fast", "");
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                }
                // Runs after every branch, so the screen closes whether or not a profile update is
                // still pending.
                popTo(LoginFragment.class, true);
            }
        });
    }

    /**
     * 判断输入
     */
    public void checkCanClick(int length) {
        // A length of 0 disables the button with its faded style; any other length enables it with
        // white text, and isCanClick records which state was applied.
        if (length != 0) {
            mBinding.tvLogin.setEnabled(true);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_select);
            mBinding.tvLogin.setTextColor(Color.WHITE);
            isCanClick = true;
        } else if (length == 0) {
            mBinding.tvLogin.setEnabled(false);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_no);
            mBinding.tvLogin.setTextColor(Color.parseColor("#50ffffff"));
            isCanClick = false;
        } else {
            mBinding.tvLogin.setEnabled(false);
            if (isCanClick) {
                mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_no);
                mBinding.tvLogin.setTextColor(Color.parseColor("#50ffffff"));
            }

        }
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // HIDE_GP and SHOW_GP are posted in pairs, so whatever is hidden while this screen is
        // visible is shown again when it leaves.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvSend after the fragment is destroyed.
        cancle();
    }

    public void cancle() {
        // The null check and reset make repeat calls do nothing.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
