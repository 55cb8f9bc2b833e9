/*
 * Lets the user choose between the online server and a custom test server address, saving the
 * choice through SPUtils and then restarting the app so it takes effect. The switch turns online
 * mode on or off. The first row opens an editable address dialog, and the other two rows offer the
 * address already shown in their text views. Every path that saves a change ends in exit(), which
 * clears the saved User and isShowAd entries and relaunches the process.
 */
package com.talteto.home.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.dialog.CommonDialog;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.SPUtils;
import com.talteto.common.widget.SwitchView;
import com.talteto.home.R;
import com.talteto.home.databinding.HoumenFragmentBinding;

@Route(path = "/home/houmen")
public class HoumenFragment extends BaseFragment<HoumenFragmentBinding> {
    @Override
    protected int onBindLayout() {
        return R.layout.houmen_fragment;
    }

    @Override
    public void initView() {
        // The starting switch position comes from the static Api.IS_ONLINE flag, not from a value
        // read back from SPUtils here.
        if (Api.IS_ONLINE) {
            mBinding.switchview.setOpened(true);
        } else {
            mBinding.switchview.setOpened(false);
        }
        mBinding.switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                // Going online also clears the test flag and the stored baseUrl key, so any custom
                // address from the dialogs is dropped.
                SPUtils.setOnLine(getActivity(), true);
                SPUtils.setCeshiOnLine(getActivity(), false);
                SPUtils.clearByKey("baseUrl",getActivity());
                exit();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                // Turning the switch off clears only the online flag; the test flag and stored
                // base URL keep their values.
                SPUtils.setOnLine(getActivity(), false);
                exit();
            }
        });
        // The first row's dialog later reads its starting address back from this text view.
        String baseUrl = SPUtils.getBaseUrl(getActivity());
        mBinding.tvBaseurl.setText(baseUrl);
    }

    @Override
    public void initData() {
        mBinding.lyBaseurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = mBinding.tvBaseurl.getText().toString();
                // When no base URL is stored the view is empty, so the dialog is prefilled with a
                // fixed default address instead.
                if (TextUtils.isEmpty(baseUrl)) {
                    baseUrl = "http://203.0.113.10:9100/";
                }
                // The true argument makes the dialog editable, and onOkClick receives the text the
                // user confirmed.
                CommonDialog commonDialog = new CommonDialog(getActivity(), "配置服务器地址", true,baseUrl) {
                    @Override
                    public void onOkClick(String baseUrl) {
                        super.onOkClick(baseUrl);
                        // Every confirm path sets the same four values: test flag on, switch off,
                        // base URL saved, online off. This is the reverse of toggleToOn.
                        SPUtils.setCeshiOnLine(getActivity(), true);
                        mBinding.switchview.setOpened(false);
                        SPUtils.setBaseUrl(getActivity(),baseUrl);
                        SPUtils.setOnLine(getActivity(), false);
                        exit();
                    }
                };
                commonDialog.show();
            }
        });
        mBinding.lyBaseurl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = mBinding.tvBaseurl1.getText().toString();
                // This dialog only asks for confirmation, so the s argument is ignored and the
                // address comes from the row's text view.
                CommonDialog commonDialog = new CommonDialog(getActivity(), "是否将服务器地址设置为"+baseUrl, false) {
                    @Override
                    public void onOkClick(String s) {
                        super.onOkClick(s);
                        SPUtils.setCeshiOnLine(getActivity(), true);
                        mBinding.switchview.setOpened(false);
                        SPUtils.setBaseUrl(getActivity(),baseUrl);
                        SPUtils.setOnLine(getActivity(), false);
                        exit();
                    }
                };
                commonDialog.show();
            }
        });
        mBinding.lyBaseurl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the previous row, using the address shown in tvBaseurl2.
                String baseUrl = mBinding.tvBaseurl2.getText().toString();
                CommonDialog commonDialog = new CommonDialog(getActivity(), "是否将服务器地址设置为"+baseUrl, false) {
                    @Override
                    public void onOkClick(String s) {
                        super.onOkClick(s);
                        SPUtils.setCeshiOnLine(getActivity(), true);
                        mBinding.switchview.setOpened(false);
                        SPUtils.setBaseUrl(getActivity(),baseUrl);
                        SPUtils.setOnLine(getActivity(), false);
                        exit();
                    }
                };
                commonDialog.show();
            }
        });
    }
    private void exit() {
        // These two keys are cleared before the restart so the relaunched app does not read them.
        SPUtils.clearByKey("User", getActivity());
        SPUtils.clearByKey("isShowAd",getActivity());
        //退出
        new Handler().postDelayed(new Runnable() {
            // After a 500 ms delay, sets a one-shot alarm to start the app's launch intent 100 ms
            // later, then kills the process. The alarm is set first because nothing after
            // System.exit runs.
            @Override
            public void run() {
                //获取应用的启动Intent
                Intent intent = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
                //创建一个延迟执行的启动intent的PendingIntent
                PendingIntent pendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
                //获取AlarmManager系统服务
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                //100ms后通过pendingIntent启动app
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                System.exit(0);
            }
        }, 500);
    }
}
