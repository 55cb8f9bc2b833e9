/*
 * Shows promotion earnings: a routed list screen with a header total. The total arrives as a route
 * argument and goes into tvMoneyAll during initView. The rows reuse TuiGuangOrderViewModel and
 * OrderTgBean, as the order list does, but are drawn by ShouYiAdapter. initData raises the loading
 * event and then asks for the first refresh, and WrapRefresh pairs the refresh layout with this
 * fragment's adapter.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.user.R;
import com.talteto.user.adapter.ShouYiAdapter;
import com.talteto.user.databinding.TuiguangShouyiFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TuiGuangOrderViewModel;
import com.kingja.loadsir.callback.Callback;

/**
 * 推广收益
 */
@Route(path = "/user/tuiguang/shouyi")
public class TuiGuangShouYiFragment extends BaseRefreshMvvmFragment<TuiguangShouyiFragmentBinding,TuiGuangOrderViewModel,OrderTgBean> {


    /**
     * ARouter fills this from the "all_money" extra when injection runs; it stays null if the
     * extra is missing, and initView shows the value unchanged without formatting it.
     */
    @Autowired(name = "all_money")
    public String allMoney;

    private ShouYiAdapter adapter;


    @Override
    protected int onBindLayout() {
        return R.layout.tuiguang_shouyi_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"收益明细"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new ShouYiAdapter();
        adapter.bindToRecyclerView(mBinding.recyclerView);
        // The total is set once, when the view is built; later refreshes reload only the list and
        // leave this text as it is.
        mBinding.tvMoneyAll.setText(allMoney);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initData() {
        // Same order as the order list: the loading event first, then the first refresh through
        // the shared view model.
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.onViewRefresh();
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout,adapter);
    }

    @Override
    protected Class<TuiGuangOrderViewModel> onBindViewModel() {
        return TuiGuangOrderViewModel.class;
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
