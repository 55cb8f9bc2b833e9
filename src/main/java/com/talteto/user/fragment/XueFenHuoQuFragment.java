/*
 * Shows the "获取学分" screen, registered as a route at /user/xuefen/huoqu, with two tappable rows.
 * Tapping the study row posts a menu-change event carrying 0 and then pops back to the screen
 * registered at /user/xuefen. Tapping the invite row opens /user/invite. The view model comes from
 * the shared factory, but no data is loaded or observed here.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.XuefenHuoquFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.XueFenViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 功   能: 获取学分
 */
@Route( path = "/user/xuefen/huoqu" )
public class XueFenHuoQuFragment extends BaseMvvmFragment<XuefenHuoquFragmentBinding, XueFenViewModel> implements View.OnClickListener {

    @Override
    protected void loadView() {
        super.loadView();
        // clearStatus runs only after the base loadView has finished its setup.
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"获取学分"};
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int onBindLayout() {
        return R.layout.xuefen_huoqu_fragment;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The fragment handles both clicks itself, and onClick tells the rows apart by their view
        // identity.
        mBinding.lyXuexi.setOnClickListener( this );
        mBinding.lyYaoqing.setOnClickListener( this );
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.lyXuexi) {
            // The event is posted before popping, so it is sent while this fragment is still on
            // the stack.
            EventBus.getDefault().post(new FragmentEvent(EventCode.Main.MENU_CHANGE, 0));
            // The pop target is the class of the object that the router builds for /user/xuefen.
            popTo(mRouter.build("/user/xuefen").navigation().getClass(), true);
        }else if (v == mBinding.lyYaoqing) {
            // Unlike the study row, this row navigates forward without popping.
            RouterUtil.navigateTo( "/user/invite" );

        }
    }

    @Override
    protected Class<XueFenViewModel> onBindViewModel() {
        return XueFenViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance( mApplication );
    }

    @Override
    protected void initViewObservable() {

    }
}
