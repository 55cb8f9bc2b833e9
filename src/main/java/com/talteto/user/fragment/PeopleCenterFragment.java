/*
 * Shows the personal-center menu. Five rows either navigate by route or start an upgrade check,
 * and each one logs its own analytics key. A switch mirrors a message-notification flag stored
 * through SPUtils. Logout is confirmed in a dialog. On confirmation it clears the user and the
 * stored token, broadcasts LOGOUTSUCC, pauses the audio player, signs the analytics profile off
 * and closes this screen.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.dialog.QueRenDialog;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.widget.SwitchView;
import com.talteto.user.R;
import com.talteto.user.databinding.PeopleCenterFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/peoplecenter")
public class PeopleCenterFragment extends BaseMvvmFragment<PeopleCenterFragmentBinding, MainUserViewModel> implements View.OnClickListener {

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"个人中心"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.people_center_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initViewObservable() {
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
        mBinding.ly4.setOnClickListener(this);
        mBinding.ly5.setOnClickListener(this);
        mBinding.tvLogout.setOnClickListener(this);

        // The switch takes its initial state from the stored flag, and the listener is attached
        // only after that.
        mBinding.switchview.setOpened(SPUtils.isMsgOpen(getActivity()));
        mBinding.switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each callback updates the switch view and the stored flag together, so the
                // displayed state and SPUtils.isMsgOpen stay in step.
                view.toggleSwitch(true);
                SPUtils.setMsgOpen(getActivity(), true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                SPUtils.setMsgOpen(getActivity(), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ly1) {
            //我的信息
            RouterUtil.navigateTo("/user/myinfo");
            // Each row logs its own event key with an empty value, right after its navigation or
            // action.
            CommonUtils.setUM("people_center_info", "");
        } else if (v == mBinding.ly2) {
            //账号与安全
            RouterUtil.navigateTo("/user/mysafe");
            CommonUtils.setUM("people_center_safe", "");
        } else if (v == mBinding.ly3) {
            //版本更新
            Beta.checkUpgrade(true, false);
            CommonUtils.setUM("people_center_update", "");
        } else if (v == mBinding.ly4) {
            //意见反馈
            RouterUtil.navigateTo("/user/feedback");
            CommonUtils.setUM("people_center_feed", "");
        } else if (v == mBinding.ly5) {
            //关于
            RouterUtil.navigateTo("/user/about");
            CommonUtils.setUM("people_center_about", "");
        } else if (v == mBinding.tvLogout) {
            //退出登录
            CommonUtils.setUM("people_center_loginout", "");
            new QueRenDialog(mActivity, "是否退出登录？") {
                @Override
                public void onOkClick() {
                    super.onOkClick();
                    //退出登录
                    ToastUtil.showToast(2, "退出登录成功");
                    // The user is set to null and the token key is removed before LOGOUTSUCC is
                    // posted. Any receiver that reads either one therefore already finds the
                    // logged-out state.
                    mViewModel.putUser(null);
                    //清除存储的token
                    SPUtils.clearByKey("token", getActivity());
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGOUTSUCC));

                    //暂停音乐播放器
                    XmPlayerManager.getInstance(mActivity).pause();

                    //友盟退出登录的统计
                    MobclickAgent.onProfileSignOff();
                    // This screen closes only on the confirm path. Cancelling the dialog leaves
                    // the user logged in and the fragment open.
                    pop();
                }
            }.show();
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
