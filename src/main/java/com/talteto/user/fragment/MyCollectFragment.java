/*
 * Lists the user's collected courses in a pull-to-refresh list through MyCollectViewModel.
 * initData raises loading, sets the course type to "0" and then refreshes, so each load and reload
 * queries that type. Tapping an item opens "/home/course/detail" with the course id. A second
 * extra holding the third-party id is added only when the course source is "1". A COLLECT fragment
 * event reruns initData, so the list is fetched again after that event.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.CollectAdapter;
import com.talteto.user.databinding.MycollectFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MyCollectViewModel;
import com.kingja.loadsir.callback.Callback;

import java.util.List;

@Route(path = "/user/my/collect")
public class MyCollectFragment extends BaseRefreshMvvmFragment<MycollectFragmentBinding, MyCollectViewModel, CollectBean> {

    /**
     * Also passed to WrapRefresh, which relies on initView having created it before
     * onBindWrapRefresh is called.
     */
    private CollectAdapter adapter;

    @Override
    protected int onBindLayout() {
        return R.layout.mycollect_fragment;
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"我的收藏"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new CollectAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectBean> list = adapter.getData();
                // "1".equals tolerates a null source; for example, source "1", courseId "c1" and
                // thirdId "t9" send both courseId "c1" and courseXmlyId "t9".
                if("1".equals(list.get(position).getCourseModel().getSource())){
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId",list.get(position).getCourseModel().getCourseId()).withString("courseXmlyId",list.get(position).getCourseModel().getThirdId()));
                }else{
                    // Any other source, including null, sends only courseId.
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId",list.get(position).getCourseModel().getCourseId()));
                }

            }
        });
    }

    @Override
    public void initData() {
        mViewModel.getShowLoadingViewEvent().call();
        // The type is set before onViewRefresh so the refresh uses it, and every reload resets it
        // to "0".
        mViewModel.setCourseType("0");
        mViewModel.onViewRefresh();
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // Pairs the refresh layout with the same adapter that initView filled.
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    protected Class<MyCollectViewModel> onBindViewModel() {
        return MyCollectViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected boolean enableLazy() {
        // Returning false opts out of the base fragment's lazy mode.
        return false;
    }

    @Override
    public Callback getInitStatus() {
        return new ListSkeleton();
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onEvent(FragmentEvent event) {
        // The base handling runs first, then COLLECT is handled here.
        super.onEvent(event);
        if (event.getCode() == EventCode.User.COLLECT) {
            // Reuses initData, so the loading view shows again and the list reloads with course
            // type "0".
            initData();
        }
    }
}
