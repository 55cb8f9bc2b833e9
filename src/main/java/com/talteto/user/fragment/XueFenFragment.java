/*
 * Shows the user's credit balance above a pull-to-refresh list backed by XueFenAdapter, and lets
 * the user exchange credits. initData refreshes the list and requests user info. The user-info
 * result fills the balance label, and the exchange dialog later reads that label's text as the
 * upper limit. A successful exchange reloads both, posts IS_UPDATE_USERMODEL so others refresh,
 * and opens the result page.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.ScoreBean;
import com.talteto.common.dialog.InputDialog;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.XueFenAdapter;
import com.talteto.user.databinding.XuefenFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.XueFenViewModel;
import com.kingja.loadsir.callback.Callback;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/xuefen")
public class XueFenFragment extends BaseRefreshMvvmFragment<XuefenFragmentBinding, XueFenViewModel, ScoreBean> implements View.OnClickListener {
    private XueFenAdapter adapter;

    @Override
    protected int onBindLayout() {
        return R.layout.xuefen_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"我的学分"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new XueFenAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        // Shows the loading view before the first data arrives.
        mViewModel.getShowLoadingViewEvent().call();
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
        // The list refresh and the user info are separate requests. The balance label is filled
        // only when the user info returns.
        mViewModel.appUser();
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getUserInfoEvent().observe(this, userBean -> {
            // An empty score leaves the label with its previous or layout text.
            if (!TextUtils.isEmpty(userBean.getCreditScore())) {
                mBinding.tvXuefen.setText(userBean.getCreditScore());
            }
        });
        mViewModel.getCreditExchangeEvent().observe(this, resultDTO -> {
            // Reloads the list and the balance before notifying others and navigating, so this
            // screen is current when the user returns.
            initData();
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.IS_UPDATE_USERMODEL));
            RouterUtil.navigateTo(mRouter.build("/home/play/result").withInt("payType", 0).withInt("returnType", 1));
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvHuoqu.setOnClickListener(this);
        mBinding.tvDuihuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.tvHuoqu) {
            RouterUtil.navigateTo("/user/xuefen/huoqu");
        } else if (view == mBinding.tvDuihuan) {
            new InputDialog(mActivity, "") {
                @Override
                public void onOkClick(String text) {
                    super.onOkClick(text);
                    // Checks run in order: empty input, then input of 0 or less, then input above
                    // the balance. With a balance of "120", an input of "150" is rejected and "50"
                    // is submitted as the raw text "50". The dialog closes only after a successful
                    // submit.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showToast("请输入要兑换的学分");
                        return;
                    }
                    double reqXuefen = Double.valueOf(text);
                    double allXuefen = Double.valueOf(mBinding.tvXuefen.getText().toString());
                    if (reqXuefen <= 0) {
                        ToastUtil.showToast("请输入要兑换的学分");
                        return;
                    }
                    if (reqXuefen > allXuefen) {
                        ToastUtil.showToast("兑换的数额已超出最大可用学分");
                        return;
                    }
                    mViewModel.creditExchange(text);
                    dismiss();
                }
            }.show();
        }
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // Pairs the refresh layout with the adapter created in initView.
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    protected Class<XueFenViewModel> onBindViewModel() {
        return XueFenViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public Callback getInitStatus() {
        return new ListSkeleton();
    }
}
