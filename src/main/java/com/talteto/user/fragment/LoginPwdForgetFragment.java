/*
 * Lets the user reset or change the account password using a phone number, an SMS code and a new
 * password. Three TextWatchers track the lengths of the three fields and pass them to
 * checkCanClick, which enables and styles the submit button. Clicks validate the input and then
 * call LoginViewModel. Its message event starts the resend countdown. Its reset event posts
 * LOGIN_RESET with the phone and new password, which LoginPwdFragment uses to prefill its fields,
 * and then pops this screen. When type is 1, the phone field is filled from the logged-in user and
 * locked.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.UserResetBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CountDownTimerUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.LoginPwdForgetFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/login/pwd/forget")
public class LoginPwdForgetFragment extends BaseMvvmFragment<LoginPwdForgetFragmentBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Filled from the route argument forget_type. A value of 1 selects change-password mode in
     * initView; any other value leaves the phone field editable.
     */
    @Autowired(name = "forget_type")
    public int type = 0;

    /**
     * Current lengths of the phone, code and password fields, kept up to date by the watchers in
     * initData and passed to checkCanClick.
     */
    private int phoneLength = 0;
    private int codeLength = 0;
    private int pwdLength = 0;
    /**
     * Set once all three fields were non-empty. checkCanClick uses it to decide whether a partly
     * filled state needs the button restyled.
     */
    private boolean isCanClick = false;
    /**
     * Whether the password is shown as plain text; flipped by the show-password control.
     */
    private boolean isShowPwd = false;

    @Override
    protected void initView() {
        if (StatusBarUtils.supportTransparentStatusBar()) {
            // Pushes the title bar down by the status bar height so it sits below a transparent
            // status bar.
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        }
        clearStatus();
        if (type == 1) {
            mBinding.tvToptext.setText("修改密码");
            mBinding.etPhone.setText(LoginHelper.getInstance().getUsePhone());
            mBinding.etPhone.setEnabled(false);
            // phoneLength is taken here from the prefilled number so that checkCanClick below
            // counts it.
            phoneLength = mBinding.etPhone.getText().toString().length();
        }
        // Sets the button's starting look; with all three lengths at 0 it is disabled and dimmed.
        checkCanClick(phoneLength,codeLength,pwdLength);
    }

    @Override
    public void initData() {
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes the length from the full text and re-evaluates the button,
                // so pasting and deleting are handled the same way.
                phoneLength = s.toString().length();
                checkCanClick(phoneLength,codeLength,pwdLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etVarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeLength = s.toString().length();
                checkCanClick(phoneLength,codeLength,pwdLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwdLength = s.toString().length();
                checkCanClick(phoneLength,codeLength,pwdLength);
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
        mBinding.lyShowpsd.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getMsgEvent().observe(this, respDto -> {
            ToastUtil.showToast(2,"验证码发送成功");

            // Runs only after the view model reports the code was sent. It drives a 60000 ms
            // countdown on the send button, ticking every 1000 ms.
            new CountDownTimerUtils(mBinding.tvSend, 60000, 1000).start();
        });

        mViewModel.getResetEvent().observe(this, respDto -> {
            ToastUtil.showToast(2,"密码设置成功");
            UserResetBean resetBean = new UserResetBean();
            // The fields are read before pop() so the just-reset credentials can travel in the
            // LOGIN_RESET event to LoginPwdFragment.
            resetBean.setPhone(mBinding.etPhone.getText().toString());
            resetBean.setPassword(mBinding.etPwd.getText().toString());
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.LOGIN_RESET,resetBean));
            pop();
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before dispatching on the view id.
        hideSoftInput();

        if (v.getId() == R.id.iv_back) {
            onSimpleBackClick();

        } else if (v.getId() == R.id.tv_send) {//发送验证码
            String phone = mBinding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!matchPhone(phone)) {
                ToastUtil.showToast("手机号码格式不正确");
                return;
            }
            // A code is requested only after the phone is non-empty and passes matchPhone, and it
            // is sent with the fixed type string RESETPASSWORD.
            mViewModel.sendMsgCode(phone, "RESETPASSWORD");

        } else if (v.getId() == R.id.ly_showpsd) {
            // Flips the flag and then applies the matching transformation:
            // HideReturnsTransformationMethod shows the characters and
            // PasswordTransformationMethod masks them. The control's selected state mirrors the
            // flag.
            if (isShowPwd) {
                isShowPwd = false;
            } else {
                isShowPwd = true;
            }
            if (isShowPwd) {//显示密码
                mBinding.lyShowpsd.setSelected(true);
                mBinding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {//隐藏密码
                mBinding.lyShowpsd.setSelected(false);
                mBinding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Called after the transformation swap to set the cursor position in the password
            // field again.
            setEditTextCursorLocation(mBinding.etPwd);

        } else if (v.getId() == R.id.tv_login) {//重置密码
            String phone = mBinding.etPhone.getText().toString();
            // The checks run in order and stop at the first failure: phone format, non-empty code,
            // then a password of at least 6 characters. For example, a 5-character password shows
            // a toast and never reaches resetPassword.
            if (!matchPhone(phone)) {
                ToastUtil.showToast("手机号格式不正确");
                return;
            }
            String code = mBinding.etVarcode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            String pwd = mBinding.etPwd.getText().toString();
            if (pwd.length()<6) {
                ToastUtil.showToast("密码不能小于6位");
                return;
            }

            mViewModel.resetPassword(phone,code,pwd);
        }
    }

    /**
     * Enables the submit button only when all three lengths are non-zero. When all three are zero
     * it disables and dims the button and clears isCanClick. Otherwise it disables the button and
     * restyles it only if isCanClick is true, leaving the flag unchanged. For example, lengths 11,
     * 6, 8 enable the button; clearing the code gives 11, 0, 8, which disables and dims it.
     */
    public void checkCanClick(int phoneLength, int codeLength, int pwdLength) {
        if (phoneLength != 0 && codeLength != 0 && pwdLength != 0) {
            mBinding.tvLogin.setEnabled(true);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_select);
            mBinding.tvLogin.setTextColor(Color.WHITE);
            isCanClick = true;
        } else if (phoneLength == 0 && codeLength == 0 && pwdLength == 0) {
            mBinding.tvLogin.setEnabled(false);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_no);
            mBinding.tvLogin.setTextColor(Color.parseColor("#90ffffff"));
            isCanClick = false;
        } else {
            mBinding.tvLogin.setEnabled(false);
            if (isCanClick) {
                mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_no);
                mBinding.tvLogin.setTextColor(Color.parseColor("#90ffffff"));
            }
        }
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.login_pwd_forget_fragment;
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
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts HIDE_GP while this screen is visible and SHOW_GP when it becomes invisible,
        // following the visibility callbacks.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }
}
