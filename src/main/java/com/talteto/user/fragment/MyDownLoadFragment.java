/*
 * Shows saved downloads read from a stored JSON string rather than from the view model, which only
 * supplies the loading, clear and empty status events. initData reads the string through DBManager
 * and parses it with Gson into a DownLoadBean. It adds the items to downloadList and hands that
 * list to the adapter, or shows the empty view when parsing yields null. Tapping an item opens
 * "/home/play" with the track's sequence id and the local file path. A DOWNLOAD fragment event
 * replaces the adapter's data with the list carried in the event.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.DownLoadAdapter;
import com.talteto.user.databinding.MydownloadFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.XueFenViewModel;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/my/download")
public class MyDownLoadFragment extends BaseMvvmFragment<MydownloadFragmentBinding, XueFenViewModel> {

    /**
     * Built in initView; both initData's callback and onEvent write data into it.
     */
    private DownLoadAdapter adapter;

    /**
     * initData fills it with addAll and then gives it to the adapter as its data.
     */
    private List<DownLoadBean.DownloadItem> downloadList = new ArrayList<>();

    @Override
    protected int onBindLayout() {
        return R.layout.mydownload_fragment;
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"我的下载"};
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mApplication);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new DownLoadAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field; position indexes the tapped item in
                // getData.
                List<DownLoadBean.DownloadItem> entities = adapter.getData();

                // The track's sequence id goes into both courseId and courseSmallId, and
                // course_download carries the item's local path.
                RouterUtil.navigateTo(mRouter.build("/home/play").withString("courseId",entities.get(position).getTrack().getSequenceId()).
                        withString("courseSmallId",entities.get(position).getTrack().getSequenceId()).withString("course_download",entities.get(position).getLocalPath()));
            }
        });
    }

    @Override
    public void initData() {
        // Loading shows first because the read is asynchronous; errors on that read are only
        // printed, and no status event follows them.
        mViewModel.getShowLoadingViewEvent().call();
        // The saved download list is stored per user phone number
        DBManager.getInstance().getSPString("downloadLis"+LoginHelper.getInstance().getUsePhone()).
                compose(RxAdapter.<String>exceptionTransformer())
                .compose(RxAdapter.<String>schedulersTransformer())
                .subscribe(s -> {
                    // A null parse result goes to the empty view; otherwise the parsed items are
                    // appended and shown.
                    DownLoadBean downLoadBean = new Gson().fromJson(s,DownLoadBean.class);
                    if(downLoadBean!=null){
                        downloadList.addAll(downLoadBean.getList());
                        adapter.setNewData(downloadList);
                        // Status is cleared only after the adapter has its data.
                        mViewModel.getClearStatusEvent().call();
                    }else{
                        mViewModel.getShowEmptyViewEvent().call();
                    }
                },Throwable::printStackTrace);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected Class<XueFenViewModel> onBindViewModel() {
        // In this fragment the view model only raises status events; no download data comes from
        // it.
        return XueFenViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public Callback getInitStatus() {
        // Uses a list skeleton as the initial status view.
        return new ListSkeleton();
    }


    @Override
    public void onEvent(FragmentEvent event) {
        // The base handling runs first, then DOWNLOAD is handled here.
        super.onEvent(event);
        if (event.getCode() == EventCode.User.DOWNLOAD) {
            // The payload is cast to DownLoadBean, so a DOWNLOAD event must carry one; a null
            // payload is ignored.
            DownLoadBean downLoadBean = (DownLoadBean) event.getData();
            if(downLoadBean != null){
                // This replaces the adapter's data with the event's list, while downloadList keeps
                // whatever initData loaded.
                adapter.setNewData(downLoadBean.getList());
            }
        }

    }


}
