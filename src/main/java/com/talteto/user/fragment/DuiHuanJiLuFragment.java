/*
 * Shows a paged, pull-to-refresh list of DuiHuanBean records in a RecyclerView, backed by
 * DuiHuanViewModel. The routed type argument picks the bar title and the session flag set before
 * the first load. Refresh resets the page counter to 1 and load-more increments it; both call
 * cardList with the same refresh layout and adapter. Results come back through two LiveData
 * events, one replacing the list and one appending to it. Tapping a row stores its position and
 * requests details by card id, and the detail event then updates that stored row.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.DuiHuanBean;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.user.R;
import com.talteto.user.adapter.DuiHuanAdapter;
import com.talteto.user.databinding.DuihuanJiluFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.DuiHuanViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/user/duihuan/jilu")
public class DuiHuanJiLuFragment extends BaseMvvmFragment<DuihuanJiluFragmentBinding, DuiHuanViewModel> implements DuiHuanAdapter.duihuanListener {

    private DuiHuanAdapter adapter;
    /**
     * Page number passed to cardList, reset only by pull-to-refresh. Example: the first load asks
     * for page 1, two load-mores ask for 2 and 3, and a refresh asks for 1 again.
     */
    private int no=1;
    /**
     * The default "1" falls into the non-"0" branches, so it selects the second title and is sent
     * unchanged as the session flag.
     */
    @Autowired(name="duihuan_list_type")
    public String type = "1";
    /**
     * Read when the detail event arrives, so a second tap before the first reply redirects that
     * reply to the newer row.
     */
    private int positionClick=0;
    @Override
    protected int onBindLayout() {
        return R.layout.duihuan_jilu_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        // Any value other than "0", including the default, gives the second title.
        if("0".equals(type)){
            return new String[]{"我的兑换"};
        }else {
            return new String[]{"VIP变更记录"};
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mApplication);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DuiHuanAdapter(getActivity(),type);
        // The adapter calls back into onDuihuanItemClick with the tapped bean and its position.
        adapter.setDuihuanListener(this);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                no=1;
                mViewModel.cardList( no, mBinding.refreshLayout, adapter); }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                no++;
                mViewModel.cardList(no, mBinding.refreshLayout, adapter);
            }
        });
    }

    @Override
    public void initData() {
        mViewModel.getShowLoadingViewEvent().call();
        // "0" is sent as an empty flag; every other type is sent as is.
        if("0".equals(type)){
            mViewModel.setSessionFlag("");
        }else {
            mViewModel.setSessionFlag(type);
        }
        // The first load uses the current page, which is 1 unless a load-more has already run.
        mViewModel.cardList( no, mBinding.refreshLayout, adapter);
    }

    @Override
    public void onDuihuanItemClick(DuiHuanBean dto,int p) {
        positionClick=p;
        mViewModel.cardFindById(dto.getCardId());
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getCardListEvent().observe(this, new Observer<List<DuiHuanBean>>() {
            @Override
            public void onChanged(@Nullable List<DuiHuanBean> list) {
                // A fresh result replaces the adapter's rows.
                adapter.onReference(list);
            }
        });
        mViewModel.getCardDownListEvent().observe(this, new Observer<List<DuiHuanBean>>() {
            @Override
            public void onChanged(@Nullable List<DuiHuanBean> list) {
                // A later page is appended to the existing rows.
                adapter.onAddReference(list);
            }
        });

        mViewModel.getCardFindByIdEvent().observe(this, new Observer<DuiHuanItemBean>() {
            @Override
            public void onChanged(@Nullable DuiHuanItemBean bean) {
                // Only the row saved in positionClick changes, receiving the course list nested
                // under the card's type and parent type models.
                adapter.onUpdateItem(positionClick,bean.getCardTypeModel().getCardTypeParentModel().getCourseModelList());
            }
        });

    }

    @Override
    protected Class<DuiHuanViewModel> onBindViewModel() {
        return DuiHuanViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }
}
