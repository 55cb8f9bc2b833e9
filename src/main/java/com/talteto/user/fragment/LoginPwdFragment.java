/*
 * Signs the user in with a phone and password, or starts a WeChat sign-in, behind an agreement
 * confirmed through YinSiDialog. Two watchers pass the phone and password lengths to
 * checkCanClick, which enables and styles the login button. A password login calls loginPassword
 * directly. The WeChat button only posts LOGIN_PSD; that login continues when a WECHAR_LOGIN_PSD
 * event brings the profile map to onEvent, which calls loginWx. Both paths end in the user event
 * observer, which stores the user, fills a missing name or avatar from WeChat data when loginType
 * is 1, and pops back to LoginFragment. A LOGIN_RESET event prefills the phone and password
 * fields.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.bean.UserResetBean;
import com.talteto.common.dialog.YinSiDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.LoginPwdFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/login/pwd")
public class LoginPwdFragment extends BaseMvvmFragment<LoginPwdFragmentBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Profile values taken from the WECHAR_LOGIN_PSD event. iconurl and name are reused after
     * login to fill an empty avatar or user name.
     */
    private String openId;
    private String iconurl;
    private String name;
    private String access_token;
    /**
     * 0 for password login and 1 for WeChat. It is set on click and read in the user event
     * observer to choose the post-login branch.
     */
    private int loginType;
    private int phoneLength = 0;
    private int pwdLength = 0;
    private boolean isCanClick = false;
    private boolean isShowPwd = false;
    /**
     * Agreement accepted. Only the OK callback of YinSiDialog sets it true, and Cancel sets it
     * false.
     */
    private boolean isCheck = false;

    @Override
    protected void initView() {
        if (StatusBarUtils.supportTransparentStatusBar()) {
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        }
        clearStatus();
        // Starts with the button disabled and dimmed, since both lengths begin at 0.
        checkCanClick(phoneLength,pwdLength);
    }

    @Override
    public void initData() {
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the full text on each edit, so checkCanClick always sees the
                // current length.
                phoneLength = s.toString().length();
                checkCanClick(phoneLength,pwdLength);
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
                checkCanClick(phoneLength,pwdLength);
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
        mBinding.tvChange.setOnClickListener(this);
        mBinding.lyShowpsd.setOnClickListener(this);
        mBinding.tvForget.setOnClickListener(this);
        mBinding.ivWechar.setOnClickListener(this);
        mBinding.tvXyShiyong.setOnClickListener(this);
        mBinding.tvYsShiyong.setOnClickListener(this);
        mBinding.lyCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideSoftInput();

        if (v.getId() == R.id.iv_back) {
            onSimpleBackClick();

        } else if (v.getId() == R.id.tv_change) {//切换
            // Switching login mode leaves this screen the same way the back button does.
            onSimpleBackClick();

        } else if (v.getId() == R.id.tv_forget) {//忘记密码
            // Opens the forget screen without a forget_type argument, so its type stays 0 and its
            // phone field is editable.
            RouterUtil.navigateTo("/user/login/pwd/forget");
            CommonUtils.setUM("login_forget","");

        } else if (v.getId() == R.id.ly_showpsd) {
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
            setEditTextCursorLocation(mBinding.etPwd);

        } else if (v.getId() == R.id.tv_login) {//登录
            // The checks stop at the first failure, in this order: empty phone, phone format,
            // password shorter than 6 characters, agreement. For example, an empty phone gives
            // only the first toast.
            String phone = mBinding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!matchPhone(phone)) {
                ToastUtil.showToast("手机号码格式不正确");
                return;
            }

            String pwd = mBinding.etPwd.getText().toString();
            if (pwd.length() < 6) {
                ToastUtil.showToast("密码不能小于6位");
                return;
            }

            // The agreement is checked last, so input errors are reported before the agreement
            // prompt.
            if (!isCheck) {
                ToastUtil.showToast("请点击同意协议！");
                return;
            }

            loginType = 0;
            // Password login passes empty strings as the second and fourth arguments.
            mViewModel.loginPassword(phone, "", pwd,"");

        } else if (v.getId() == R.id.iv_wechar) {//微信
            // Marks the WeChat path and posts the ActivityEvent LOGIN_PSD. loginWx is called only
            // later, when onEvent receives WECHAR_LOGIN_PSD.
            loginType = 1;
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.LOGIN_PSD));
            CommonUtils.setUM("login_wechar","");

        }else if(v==mBinding.tvXyShiyong){//用户协议
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path","http://share.app.example/user_sy.html"));
            CommonUtils.setUM("xieyi_shiyong","");

        } else if (v == mBinding.tvYsShiyong) {//隐私协议
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path","http://share.app.example/user_ys.html"));
            CommonUtils.setUM("xieyi_yinsi","");

        } else if (v == mBinding.lyCheck) {//获得是否同意协议
            // Tapping the row does not toggle the agreement directly; the dialog decides, and each
            // callback sets both isCheck and the check icon.
            new YinSiDialog(getActivity()){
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

    /**
     * Enables the login button only when both lengths are non-zero. When both are zero it disables
     * and dims the button and clears isCanClick. In a mixed state, such as 11 and 0, it disables
     * the button and restyles it only if isCanClick was true.
     */
    public void checkCanClick(int phoneLength, int pwdLength) {
        if (phoneLength != 0 && pwdLength != 0) {
            mBinding.tvLogin.setEnabled(true);
            mBinding.tvLogin.setBackgroundResource(R.drawable.round_login_select);
            mBinding.tvLogin.setTextColor(Color.WHITE);
            isCanClick = true;
        } else if (phoneLength == 0 && pwdLength == 0) {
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
    protected void initViewObservable() {
        mViewModel.getUserEvent().observe(this, userBean -> {
            // The user is stored first; the branches below only decide how the login finishes.
            mViewModel.putUser(userBean);

            // On the WeChat path, an empty name and an empty avatar are both filled; otherwise
            // only the empty one is filled. For example, a set name with an empty avatar calls
            // userUpdateHeadUrl with iconurl. LOGINSUCC is posted here only when both already
            // exist, or for a password login.
            if(loginType == 1){
                if(TextUtils.isEmpty(userBean.getUserModel().getUserName()) && TextUtils.isEmpty(userBean.getUserModel().getFace())){
                    mViewModel.userUpdateWxInfo(userBean,userBean.getUserModel().getUserId(),iconurl,name);
                }else if(TextUtils.isEmpty(userBean.getUserModel().getFace())){
                    mViewModel.userUpdateHeadUrl(userBean,userBean.getUserModel().getUserId(),iconurl);
                }else if(TextUtils.isEmpty(userBean.getUserModel().getUserName())){
                    mViewModel.userUpdateName(userBean,userBean.getUserModel().getUserId(),name);
                }else{
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                }
            }else{
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
            }

            // The toast and the two analytics calls below run for every user event, including the
            // branches that only started an update call.
            ToastUtil.showToast(2,"登录成功");

            CommonUtils.setUMNoLog("login_pwd",mBinding.etPhone.getText().toString());
            CommonUtils.setUMNoLog("no_login_user",mBinding.etPhone.getText().toString()+"-login");

            // Pops back to LoginFragment with the flag set to true.
            popTo(LoginFragment.class,true);
        });
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);

        switch (event.getCode()) {
            case EventCode.User.WECHAR_LOGIN_PSD:
                // The event data is cast unchecked to a string map, and the uid, iconurl, name and
                // access_token keys are read from it.
                Map<String,String> map = (Map<String, String>) event.getData();
                openId = map.get("uid");
                iconurl = map.get("iconurl");
                name = map.get("name");
                access_token = map.get("access_token");

                // Starts the WeChat login with the openId, profile and token, passing empty
                // strings in the remaining positions.
                mViewModel.loginWx("",openId,"","",iconurl,name,access_token);
                break;

            case EventCode.User.LOGIN_RESET:
                // Fills in the credentials sent by LoginPwdForgetFragment after a reset. setText
                // fires the watchers, so the login button is re-evaluated.
                UserResetBean resetBean = (UserResetBean) event.getData();
                mBinding.etPhone.setText(resetBean.getPhone());
                mBinding.etPwd.setText(resetBean.getPassword());
                break;
        }
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.login_pwd_fragment;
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
        // Posts HIDE_GP while visible and SHOW_GP once invisible, mirroring the forget screen.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }
}
