/*
 * Profile tab page: it shows the name, avatar, VIP state and study totals held by LoginHelper, and
 * routes taps on its menu entries to other screens. When the user is logged in, initData asks the
 * view model for fresh user data; otherwise it renders the logged-out defaults at once. The
 * user-info observer merges the result into the stored UserBean, saves it, broadcasts
 * USERINFO_UPDATE and redraws through initUserInfo, so each fetch ends in a redraw. EventBus
 * events trigger a new fetch after a login or a model update, and a redraw after logout. Any tap
 * from a logged-out user opens login instead of navigating.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.UserBean;
import com.talteto.common.dialog.TishiDialog;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.TimeUtils;
import com.talteto.guoxue.BuildConfig;
import com.talteto.user.R;
import com.talteto.user.databinding.UserFragmentMainBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * des 我的模块首页
 */
@Route(path = "/user/main")
public class MainUserFragment extends BaseRefreshMvvmFragment<UserFragmentMainBinding, MainUserViewModel, Object> implements
        View.OnClickListener {

    @Override
    protected int onBindLayout() {
        return R.layout.user_fragment_main;
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        // Pads the title bar by the status bar height so it clears a transparent status bar.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        //调试版长按复制token
        mBinding.ivMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only debug builds with a logged-in user copy the token to the clipboard under
                // the "token" label. Returning true in every case consumes the long press, so the
                // message click does not also fire.
                if (BuildConfig.DEBUG && LoginHelper.getInstance().isLogin()) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("token", LoginHelper.getInstance().getToken());
                    cm.setPrimaryClip(mClipData);
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // A logged-in user is not drawn from cached data here; the drawing happens when appUser's
        // result reaches the observer.
        if (LoginHelper.getInstance().isLogin()) {
            mViewModel.appUser();
        } else {
            initUserInfo();
        }
    }

    private void initUserInfo() {
        // IS_VIP is posted on every redraw, in both the logged-in and logged-out branches.
        EventBus.getDefault().post(new FragmentEvent(EventCode.Main.IS_VIP));
        if (LoginHelper.getInstance().isLogin()) {
            mBinding.tvUsername.setText(LoginHelper.getInstance().getUserName());
            GlideApp.with(mActivity).load(LoginHelper.getInstance().getUserHeadUrl()).error(R.drawable.ic_user_avatar).placeholder(R.drawable.ic_user_avatar).into(mBinding.ivAvatar);
            // isVip picks the badge: 1 shows the end date, the renew label, the VIP icon and a
            // gold border; 2 shows the expired text with the renew label and no icon; any other
            // value shows the open label.
            if (LoginHelper.getInstance().isVip() == 1) {
                mBinding.tvSlogin.setText(LoginHelper.getInstance().getVipEndTime() + "  VIP到期");
                long date = TimeUtils.stringToLong(LoginHelper.getInstance().getVipEndTime());
                TimeUtils.dateDiff2(System.currentTimeMillis() + "", date + "");
                mBinding.tvVipinfo.setText("立即续费");
                mBinding.ivVip.setVisibility(View.VISIBLE);
                mBinding.ivAvatar.setBorderColor(Color.parseColor("#E3A94C"));
            } else if (LoginHelper.getInstance().isVip() == 2) {
                mBinding.tvSlogin.setText("您的会期已到期");
                mBinding.tvVipinfo.setText("立即续费");
                mBinding.ivVip.setVisibility(View.GONE);
                mBinding.ivAvatar.setBorderColor(Color.WHITE);
            } else {
                mBinding.tvVipinfo.setText("立即开通");
                mBinding.ivVip.setVisibility(View.GONE);
                mBinding.ivAvatar.setBorderColor(Color.WHITE);
            }
            mBinding.tvStudyToday.setText(LoginHelper.getInstance().getStudyToday());
            // The total is shrunk for long values: a 9-character string gets size 12, while an
            // 8-character one stays at 14.
            if (LoginHelper.getInstance().getStudyAll().length() > 8) {
                mBinding.tvStudyAll.setTextSize(12);
            } else {
                mBinding.tvStudyAll.setTextSize(14);
            }
            mBinding.tvStudyAll.setText(LoginHelper.getInstance().getStudyAll());
            mBinding.tvStudyScore.setText(LoginHelper.getInstance().getStudyScore());

        } else {
            // Every field the logged-in branch may change is reset here, because the same views
            // are redrawn after logout.
            mBinding.tvUsername.setText("登录/注册");
            mBinding.ivAvatar.setImageResource(R.drawable.ic_user_avatar);
            mBinding.tvSlogin.setText(getResources().getString(R.string.app_slogin));
            mBinding.tvVipinfo.setText("立即开通");
            mBinding.tvStudyToday.setText("0分钟");
            mBinding.tvStudyAll.setText("0分钟");
            mBinding.tvStudyAll.setTextSize(14);
            mBinding.tvStudyScore.setText("0");
            mBinding.ivVip.setVisibility(View.GONE);
            mBinding.ivAvatar.setBorderColor(Color.WHITE);
        }
    }

    @Override
    protected void initViewObservable() {
        // A null result is ignored, so a failed fetch leaves the screen as it was.
        mViewModel.getUserInfoEvent().observe(this, result -> {
            UserBean userBean = LoginHelper.getInstance().getUser();
            if (result != null) {
                // With no stored user, a new UserBean is created around the result and handed to
                // LoginHelper; otherwise only the model of the existing bean is replaced.
                if (userBean == null) {
                    userBean = new UserBean();
                    userBean.setUserModel(result);
                    LoginHelper.getInstance().setUser(userBean);
                } else {
                    userBean.setUserModel(result);
                }
                //更新
                mViewModel.putUser(userBean);
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.USERINFO_UPDATE, userBean));

                // The redraw comes last, so it reads the user that was just saved.
                initUserInfo();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.lyUser.setOnClickListener(this);
        mBinding.lyMenu1.setOnClickListener(this);
        mBinding.lyMenu2.setOnClickListener(this);
        mBinding.lyMenu3.setOnClickListener(this);
        mBinding.lyMenu4.setOnClickListener(this);
        mBinding.ly1.setOnClickListener(this);
        mBinding.ly2.setOnClickListener(this);
        mBinding.ly3.setOnClickListener(this);
        mBinding.ly4.setOnClickListener(this);
        mBinding.ly5.setOnClickListener(this);
        mBinding.ly6.setOnClickListener(this);
        mBinding.ly7.setOnClickListener(this);
        mBinding.lyWenhao.setOnClickListener(this);
        mBinding.lyXuefen.setOnClickListener(this);
        mBinding.lyVip.setOnClickListener(this);
        mBinding.tvSlogin.setOnClickListener(this);
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.ivHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This guard applies to every view registered in initListener, including the help and
        // slogan entries.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginHelper.getInstance().login();
            return;
        }
        // The message and history icons are matched by id, and the other entries by view identity
        // against the binding.
        if (v.getId() == R.id.iv_message) {
            RouterUtil.navigateTo("/user/message");
            CommonUtils.setUM("home_message", "");
        } else if (v.getId() == R.id.iv_history) {
            RouterUtil.navigateTo("/user/my/history");
            CommonUtils.setUM("home_history", "");
        } else if (v == mBinding.lyUser) {
            RouterUtil.navigateTo("/user/myinfo");
        } else if (v == mBinding.lyVip) {
            RouterUtil.navigateTo("/user/vip");
            CommonUtils.setUM("mine_vip", "");
        } else if (v == mBinding.lyXuefen) {
            RouterUtil.navigateTo("/user/xuefen");
            CommonUtils.setUM("mine_xuefen", "");
        } else if (v == mBinding.lyMenu1) {
            RouterUtil.navigateTo("/user/jingshubi");
            CommonUtils.setUM("mine_jingshibi", "");
        } else if (v == mBinding.lyMenu2) {
            //推广中心
            RouterUtil.navigateTo("/user/tuiguang/yaoqing");
            CommonUtils.setUM("mine_tuiguang", "");
        } else if (v == mBinding.lyMenu3) {
            //兑换
            RouterUtil.navigateTo("/user/duihuan");
            CommonUtils.setUM("mine_shika", "");
        } else if (v == mBinding.lyMenu4) {
            //邀请填写
            RouterUtil.navigateTo("/user/invite");
            CommonUtils.setUM("mine_yaoqing", "");
        } else if (v == mBinding.ly1) {
            RouterUtil.navigateTo("/user/my/collect");
            CommonUtils.setUM("mine_shoucang", "");
        } else if (v == mBinding.ly2) {
            RouterUtil.navigateTo("/user/my/buy");
            CommonUtils.setUM("mine_yigou", "");
        } else if (v == mBinding.ly3) {
            RouterUtil.navigateTo("/user/feedback");
            CommonUtils.setUM("mine_fankui", "");
        } else if (v == mBinding.ly4) {
            RouterUtil.navigateTo("/user/fenxiaoshang");
            CommonUtils.setUM("mine_fenxiaoshang", "");
        } else if (v == mBinding.ly5) {
            RouterUtil.navigateTo("/user/peoplecenter");
            CommonUtils.setUM("mine_setting", "");
        } else if (v == mBinding.ly6) {
            RouterUtil.navigateTo("/user/my/download");
            CommonUtils.setUM("mine_download", "");
        } else if (v == mBinding.ly7) {
            // ly7 and tvSlogin open the same record list: ly7 passes list type "0" and tvSlogin
            // passes "1".
            RouterUtil.navigateTo(mRouter.build("/user/duihuan/jilu")
                    .withString("duihuan_list_type", "0"));
        } else if (v == mBinding.lyWenhao) {
            // Shows a dialog stating that the historical study time covers the current year's
            // total and is for display only.
            new TishiDialog(mActivity, "历史学习时长是统计本年度的总学习时长，只作为展示").show();
        } else if (v == mBinding.tvSlogin) {
            RouterUtil.navigateTo(mRouter.build("/user/duihuan/jilu")
                    .withString("duihuan_list_type", "1"));
        }

    }

    /**
     * 收到事件后更新个人信息
     */
    @Override
    public void onEvent(FragmentEvent event) {
        // The base handler runs first; codes not listed here are ignored.
        super.onEvent(event);
        switch (event.getCode()) {
            // A login and a model update both fetch fresh user data, and the observer then redraws
            // the screen.
            case EventCode.Main.LOGINSUCC:
                mViewModel.appUser();
                break;
            case EventCode.User.IS_UPDATE_USERMODEL:
                mViewModel.appUser();
                break;
            // Logout needs no fetch: initUserInfo sees that the user is logged out and shows the
            // defaults.
            case EventCode.Main.LOGOUTSUCC:
                initUserInfo();
                break;
        }
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, null);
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
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }
}
