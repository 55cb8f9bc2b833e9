/*
 * Shows the app's version name in two text views and, when either of two rows is tapped, opens one
 * of two fixed web pages through the "/main/web" route. It binds InviteViewModel through the
 * shared ViewModelFactory but never observes or calls it. It posts HIDE_GP on EventBus when it
 * becomes visible and SHOW_GP when it stops being visible, so any subscriber sees the pair bracket
 * the time the fragment is on screen.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SystemUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.AboutFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.InviteViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/about")
public class AboutFragment extends BaseMvvmFragment<AboutFragmentBinding, InviteViewModel> implements View.OnClickListener {

    @Override
    protected void loadView() {
        super.loadView();
        // Runs after the base class has built the view, so it acts on the finished layout.
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{ "关于我们"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.about_fragment;
    }

    @Override
    protected void initView() {
        mBinding.tvVersion.setText(SystemUtil.getVersionName());
        // The first view shows the bare version name; this one puts a label in front of the same
        // value.
        mBinding.tvVersion1.setText("版本号"+SystemUtil.getVersionName());
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both rows share this fragment as listener, and onClick tells them apart by view
        // identity.
        mBinding.ly1.setOnClickListener(this);
        mBinding.ly2.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Matches by reference against the bound views, so a click from any other view does
        // nothing.
        if(v==mBinding.ly1){
            // The "path" string extra carries the page address to whatever handles the web route.
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path","http://share.example/user_sy.html"));
        }else if(v==mBinding.ly2){
            RouterUtil.navigateTo(mRouter.build("/main/web").withString("path","http://share.example/user_ys.html"));
        }
    }

    @Override
    protected Class<InviteViewModel> onBindViewModel() {
        return InviteViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with the SHOW_GP post in onSupportInvisible.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

}
