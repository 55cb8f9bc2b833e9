/*
 * Shows a refreshable list backed by TalteToBiViewModel, filtered by an int type. newInstance
 * stores the type in the arguments. initView reads it back and sets up a vertical RecyclerView
 * with a TalteToBiAdapter. initData passes the type to the view model and then triggers the first
 * refresh. Refresh behaviour comes from the base class through the WrapRefresh built from the
 * refresh layout and this adapter. The simple bar and swipe-back are turned off.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.talteto.common.bean.TalteToBiBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.user.R;
import com.talteto.user.adapter.TalteToBiAdapter;
import com.talteto.user.databinding.Jingshubi1FragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TalteToBiViewModel;

public class TalteToBiRecordFragment extends BaseRefreshMvvmFragment<Jingshubi1FragmentBinding, TalteToBiViewModel, TalteToBiBean> {

    private TalteToBiAdapter adapter;
    /**
     * Read from the arguments in initView, so the fragment must be created through newInstance;
     * otherwise getArguments() returns null and initView throws.
     */
    private int type;

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.jingshubi1_fragment;
    }

    public static TalteToBiRecordFragment newInstance(int type) {
        TalteToBiRecordFragment fragment = new TalteToBiRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new TalteToBiAdapter();
        // onBindWrapRefresh passes this field to WrapRefresh, so it is null there if that call
        // comes before initView.
        adapter.bindToRecyclerView(mBinding.recyclerView);
    }

    @Override
    public void initData() {
        // The type is set before the refresh so that the first load already uses it.
        mViewModel.setType(type);
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // BUY_RESULT only writes a log line here; every code, this one included, has already
            // gone to the base handler.
            case EventCode.Home.BUY_RESULT:
                System.out.println("**************REFERENCE***************");
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    protected Class<TalteToBiViewModel> onBindViewModel() {
        return TalteToBiViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        System.out.println("************onSupportVisible**************");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        System.out.println("************onSupportInvisible**************");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("*************onHiddenChanged**************" + hidden);
    }
}
