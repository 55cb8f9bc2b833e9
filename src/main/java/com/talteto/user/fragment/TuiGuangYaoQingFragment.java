/*
 * Shows one of two paged lists in the same layout, picked by the "type" argument: type 0 loads
 * invites through findInvite, and any other value loads order extensions through orderExtension.
 * The page counter no is shared by the first load, pull-to-refresh and load-more. Each request
 * gets the refresh layout and adapter. The view model posts results on two events: the first-page
 * list replaces the adapter's data, and the next-page list goes through setData.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.user.R;
import com.talteto.user.adapter.TuiGuangYaoQingAdapter;
import com.talteto.user.databinding.TuiguangYaoqingFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TuiGuangYaoQingViewModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TuiGuangYaoQingFragment extends BaseMvvmFragment<TuiguangYaoqingFragmentBinding,TuiGuangYaoQingViewModel>{

    private TuiGuangYaoQingAdapter adapter;
    /**
     * Page number sent with every request; it starts at 1, goes back to 1 on refresh and goes up
     * by one on each load-more.
     */
    private int no = 1;
    private int type;

    /**
     * Stores type in the arguments Bundle, where initView reads it back, so a fragment created
     * here carries its type.
     */
    public static TuiGuangYaoQingFragment newInstance(int type){
        TuiGuangYaoQingFragment fragment = new TuiGuangYaoQingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.tuiguang_yaoqing_fragment;
    }

    @Override
    protected void initView() {
        // Read before the adapter and listeners are built, because both depend on it.
        type = getArguments().getInt("type");

        mBinding.stickyLayout.setSticky(true);
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new TuiGuangYaoQingAdapter(getActivity(),type);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request, so a pull-to-refresh always asks for page 1 again, for
                // example after pages 1 to 3 were loaded.
                no=1;
                if(type==0) {
                    mViewModel.findInvite(no, mBinding.refreshLayout, adapter);
                }else{
                    mViewModel.orderExtension(no,mBinding.refreshLayout,adapter);
                }
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after the first page, the first load-more asks
                // for page 2.
                no++;
                if(type==0) {
                    mViewModel.findInvite(no, mBinding.refreshLayout, adapter);
                }else{
                    mViewModel.orderExtension(no,mBinding.refreshLayout,adapter);
                }
            }
        });
    }

    @Override
    public void initData() {
        // On the first call no is still 1, so this loads the first page for the chosen type.
        if(type==0) {
            mViewModel.findInvite(no, mBinding.refreshLayout, adapter);
        }else{
            mViewModel.orderExtension(no,mBinding.refreshLayout,adapter);
        }
    }

    @Override
    protected void initViewObservable() {
        //初次渲染推广列表
        mViewModel.getYaoqingListEvent().observe(this, list -> {
            // setNewData replaces the whole list with the first page.
            adapter.setNewData(list);
        });
        //滑动下拉推广列表
        mViewModel.getYaoqingDownListEvent().observe(this,list->{
            // Results from later pages go through setData rather than setNewData.
            adapter.setData(list);
        });
    }


    @Override
    protected Class<TuiGuangYaoQingViewModel> onBindViewModel() {
        return TuiGuangYaoQingViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }


    @Override
    public Callback getInitStatus() {
        return new ListSkeleton();
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        // Lazy loading is off for this fragment.
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }
}
