/*
 * Runs the phone-binding step of a social login: the user types a phone number, and a TextWatcher
 * keeps phoneLength current and re-styles the login button through checkCanClick. Tapping login
 * checks the number with matchPhone and, if it passes, opens the verification-code route with the
 * phone and the four values this fragment received as route arguments. Back simply leaves the
 * page. Becoming visible posts HIDE_GP and becoming invisible posts SHOW_GP on the EventBus.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.LoginBindPhoneFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/login/bind/phone")
public class LoginBindPhoneFragment extends BaseMvvmFragment<LoginBindPhoneFragmentBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Filled by the autowired injector from the route arguments and forwarded unchanged to the
     * verification-code page.
     */
    @Autowired(name = "openId")
    public String openId;

    @Autowired(name = "iconurl")
    public String iconurl;

    @Autowired(name = "name")
    public String name;

    @Autowired(name = "access_token")
    public String access_token;


    /**
     * Mirrors the current length of the phone text; it starts at 0 so the button begins disabled.
     */
    private int phoneLength = 0;

    /**
     * True while the button has the enabled style; only checkCanClick changes it.
     */
    private boolean isCanClick = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with SHOW_GP in onSupportInvisible, so the two events alternate as the page is
        // shown and hidden.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    protected int onBindLayout() {
        return R.layout.login_bind_phone_fragment;
    }

    @Override
    protected void initView() {

        if (StatusBarUtils.supportTransparentStatusBar()) {
            // Pushes the title bar content below a transparent status bar by exactly its height.
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        clearStatus();
        // phoneLength is still 0 at this point, so this applies the disabled style before any
        // typing.
        checkCanClick(phoneLength);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initData() {


        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even one character, enables the button; the phone format is
                // checked only on click.
                phoneLength = s.toString().length();
                checkCanClick(phoneLength);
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
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both buttons before either action runs.
        hideSoftInput();
        if (v.getId() == R.id.iv_back) {

            onSimpleBackClick();

        } else if (v.getId() == R.id.tv_login) {

            String inputPhone = mBinding.etPhone.getText().toString();
            // An invalid number shows a toast and returns, so navigation happens only for numbers
            // matchPhone accepts.
            if (!matchPhone(inputPhone)) {
                ToastUtil.showToast("手机号格式不正确");
                return;
            }
            CommonUtils.setUM("login_bind_phone", "");
            // code_type 1 is sent along with the phone and the four social-login values.
            RouterUtil.navigateTo(mRouter.build("/user/login/vercode")
                    .withInt("code_type", 1)
                    .withString("phone", inputPhone)
                    .withString("openId", openId)
                    .withString("iconurl", iconurl)
                    .withString("name", name)
                    .withString("access_token", access_token));
        }

    }

    // 检测按钮是否可以点击
    public void checkCanClick(int count) {

        // Any non-zero count enables the button; for example, 11 characters gives the selected
        // background and white text, and 0 gives the dimmed style.
        if (count != 0) {

            mBinding.tvLogin.setEnabled(true);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_select);
            mBinding.tvLogin.setTextColor(Color.WHITE);
            isCanClick = true;
        } else if (count == 0) {
            mBinding.tvLogin.setEnabled(false);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_no);
            // The ARGB string gives semi-transparent white text to mark the disabled state.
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
    protected Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // The ViewModel is built through the shared factory instance for mApplication.
        return ViewModelFactory.getInstance(mApplication);
    }

}
