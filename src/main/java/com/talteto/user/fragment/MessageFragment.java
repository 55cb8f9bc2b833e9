/*
 * Shows the user's messages as a vertical pull-to-refresh list backed by MessageViewModel, which
 * comes from the module's ViewModelFactory. On start, initData raises the view model's loading
 * event and then asks it to refresh. The base refresh fragment receives the refresh layout and the
 * adapter through onBindWrapRefresh. Tapping a row opens the "/user/message/detail" route and
 * passes the tapped MessageBean under the key "message".
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.bean.MessageBean;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.MessageAdapter;
import com.talteto.user.databinding.MessageFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MessageViewModel;
import com.kingja.loadsir.callback.Callback;

import java.util.List;

@Route(path = "/user/message")
public class MessageFragment extends BaseRefreshMvvmFragment<MessageFragmentBinding, MessageViewModel, MessageBean> {

    /**
     * Created in initView and handed to WrapRefresh by onBindWrapRefresh, so initView must run
     * first or the wrapper gets null.
     */
    private MessageAdapter adapter;

    @Override
    protected int onBindLayout() {
        return R.layout.message_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        // The status layer is cleared as soon as the base view loads; initData raises the loading
        // view itself afterwards.
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"我的消息"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new MessageAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field; getData returns rows in display order,
                // so position indexes the tapped bean.
                List<MessageBean> list = adapter.getData();
                // withSerializable needs a Serializable value, so MessageBean must stay
                // Serializable for this to compile.
                RouterUtil.navigateTo(mRouter.build("/user/message/detail").withSerializable("message",list.get(position)));
            }
        });
    }

    @Override
    public void initData() {
        // The loading event fires before the refresh so the loading view is up until the view
        // model's result arrives.
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    @NonNull
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    protected Class<MessageViewModel> onBindViewModel() {
        return MessageViewModel.class;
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
        // Uses a list skeleton as the initial status view.
        return new ListSkeleton();
    }
}
