/*
 * Shows the promotion order list as a routed screen built on the base refresh fragment. initView
 * gives the RecyclerView a vertical layout and creates the adapter. onBindWrapRefresh then pairs
 * that adapter with the refresh layout, so the base class and TuiGuangOrderViewModel can fill the
 * list page by page. initData raises the view model's loading event and then starts the first
 * refresh.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.user.R;
import com.talteto.user.adapter.TuiGuangOrderAdapter;
import com.talteto.user.databinding.TuiguangOrderFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TuiGuangOrderViewModel;
import com.kingja.loadsir.callback.Callback;

/**
 * 推广订单
 */
@Route(path = "/user/tuiguang/order")
public class TuiGuangOrderFragment extends BaseRefreshMvvmFragment<TuiguangOrderFragmentBinding,TuiGuangOrderViewModel,OrderTgBean> {

    /**
     * Created in initView and handed to WrapRefresh, so this one instance receives the loaded
     * orders.
     */
    private TuiGuangOrderAdapter adapter;

    @Override
    protected int onBindLayout() {
        return R.layout.tuiguang_order_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        // clearStatus runs right after the base loadView, so it acts on whatever status the base
        // class has just set up.
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"推广订单"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new TuiGuangOrderAdapter();
        adapter.bindToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initData() {
        // The loading event fires before the refresh starts, so the loading state is already
        // requested while the first page is fetched.
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.onViewRefresh();
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // This reads the adapter field, which initView assigns, so it gets a null adapter if it is
        // called before initView.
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
