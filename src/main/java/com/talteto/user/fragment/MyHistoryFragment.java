/*
 * Shows the user's listening history in two lists, today's entries and older entries, each backed
 * by its own HistoryAdapter, and sends a tapped entry to the audio or video play page. initData
 * sets the course type and starts a refresh. The view model answers through three observed events:
 * today's list, the older list and an empty signal. Together these decide which of the today,
 * history and no-data layouts are visible. A trash icon in the title bar asks for confirmation
 * before calling clearPlay, and a RECORD_HISTORY event starts another refresh.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.dialog.TitledQueRenDialog;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.HistoryAdapter;
import com.talteto.user.databinding.MyhistoryFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.HistoryViewModel;
import com.kingja.loadsir.callback.Callback;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/my/history")
public class MyHistoryFragment extends BaseRefreshMvvmFragment<MyhistoryFragmentBinding, HistoryViewModel, HistoryBean.CourseHis> {

    /**
     * Older entries; this is also the adapter handed to WrapRefresh, so pull-to-refresh is tied to
     * this list.
     */
    private HistoryAdapter adapter;//历史记录
    private HistoryAdapter adapterToday;//今天

    /**
     * Shared player handle; both item-click listeners ask it for the current track and whether it
     * is playing, to decide whether to reopen the running playback.
     */
    private XmPlayerManager mPlayerManager;

    private ImageView clearIv;

    public MyHistoryFragment() {
        mPlayerManager = XmPlayerManager.getInstance(mActivity);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.myhistory_fragment;
    }


    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"历史记录"};
    }


    @Override
    protected void initView() {
        clearIv = mSimpleTitleBar.getRightCustomView().findViewById(com.talteto.common.R.id.iv1_right);
        // Padding is in pixels and shrinks the icon inside the title bar's view.
        clearIv.setPadding(26, 26, 26, 26);
        clearIv.setImageResource(R.drawable.icon_n_his_del);
        clearIv.setContentDescription("清空历史");
        clearIv.setVisibility(View.VISIBLE);
        // clearPlay runs only from the dialog's OK button, after the dialog's own OK handling, so
        // a dismissed dialog clears nothing.
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TitledQueRenDialog(getActivity(), ""){
                    @Override
                    public void onOkClick() {
                        super.onOkClick();
                        mViewModel.clearPlay();
                    }
                }.show();
            }
        });


        LinearLayoutManager mManager = new LinearLayoutManager(mApplication);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mManager);
        adapter = new HistoryAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter argument is the clicked one, so position indexes into the older
                // list's current rows.
                List<HistoryBean.CourseHis> data = adapter.getData();
                Track currSoundIgnoreKind = mPlayerManager.getCurrSoundIgnoreKind(true);
                // Reopen the play page without arguments only when the player is playing and the
                // current track's sequence id equals this entry's course id; a paused track with
                // the same id still takes the else branch and restarts from the saved progress.
                if (currSoundIgnoreKind != null && currSoundIgnoreKind.getSequenceId().equals(data.get(position).getCourseId()) &&
                        mPlayerManager.isPlaying()) {
                    RouterUtil.navigateTo(mRouter.build("/home/play"));
                    return;
                } else {
                    //不同专辑
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/play")
                            .withString("courseId", data.get(position).getCourseModel().getParentCourseModel().getCourseId())
                            .withString("courseSmallId", data.get(position).getCourseModel().getCourseId())
                            .withBoolean("trackHistory", true)
                            .withInt("trackProgress",data.get(position).getCourseProgress())

                    );
                }
            }
        });

        LinearLayoutManager mManagerToday = new LinearLayoutManager(mApplication);
        mManagerToday.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerViewToday.setLayoutManager(mManagerToday);
        adapterToday = new HistoryAdapter();
        mBinding.recyclerViewToday.setAdapter(adapterToday);

        adapterToday.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HistoryBean.CourseHis> data = adapter.getData();
                HistoryBean.CourseHis his = data.get(position);

                // The type defaults to "0" (audio) when the course has no resource model or its
                // resource type is empty, so only an explicit non-"0" type leads to the video
                // page.
                String resourceType = "0";
                if (his.getCourseModel().getResourceModel() != null && !TextUtils.isEmpty(his.getCourseModel().getResourceModel().getResourceType())) {
                    resourceType = his.getCourseModel().getResourceModel().getResourceType();
                }

                if ("0".equals(resourceType)) {//音频播放页
                    // Same now-playing check as the older list; unlike that branch, the navigation
                    // below does not pass trackHistory.
                    Track currSoundIgnoreKind = mPlayerManager.getCurrSoundIgnoreKind(true);
                    if (currSoundIgnoreKind != null && currSoundIgnoreKind.getSequenceId().equals(data.get(position).getCourseId()) &&
                            mPlayerManager.isPlaying()) {
                        RouterUtil.navigateTo(mRouter.build("/home/play"));
                        return;
                    } else {
                        //播放不同专辑
                        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play")
                                .withString("courseId", his.getCourseModel().getParentCourseModel().getCourseId())
                                .withString("courseSmallId", his.getCourseModel().getCourseId())
                                .withInt("trackProgress",data.get(position).getCourseProgress())
                        );
                    }
                } else {//视频播放页
                    // The resource model's cover is used only when the course picture is empty; a
                    // non-empty course picture always wins.
                    String picUrl = "";
                    if (TextUtils.isEmpty(data.get(position).getCourseModel().getCoursePic())) {
                        picUrl = data.get(position).getCourseModel().getResourceModel().getResourceCover();
                    } else {
                        picUrl = data.get(position).getCourseModel().getCoursePic();
                    }
                    // Video entries use a separate route and carry the chosen picture as
                    // trackVideoPic, along with the same ids and progress.
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video")
                            .withString("courseId", his.getCourseModel().getParentCourseModel().getCourseId())
                            .withString("courseSmallId", his.getCourseModel().getCourseId())
                            .withString("trackVideoPic", picUrl)
                            .withInt("trackProgress",data.get(position).getCourseProgress())
                    );
                }
            }
        });
    }

    @Override
    public void initData() {
        // The loading view is shown before the request starts, and the course type is set ahead of
        // onViewRefresh so that refresh already sees "1".
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.setCourseType("1");
        mViewModel.onViewRefresh();
        // Posts a menu change to index 0 and then pops this fragment, so the main screen switches
        // tab as this page closes.
        mBinding.tvTohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到首页
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.MENU_CHANGE, 0));
                pop();
            }
        });
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getTodayEvent().observe(this, new android.arch.lifecycle.Observer<List<HistoryBean.CourseHis>>() {
            @Override
            public void onChanged(List<HistoryBean.CourseHis> bean) {
                // Any non-empty list hides the no-data layout, while an empty or null list hides
                // only its own section; the no-data layout therefore appears only through the
                // empty event.
                if (bean != null && bean.size() > 0) {
                    mBinding.lyToday.setVisibility(View.VISIBLE);
                    mBinding.lyNodata.setVisibility(View.GONE);
                    // Replaces today's rows wholesale with the new list.
                    adapterToday.setNewData(bean);
                } else {
                    mBinding.lyToday.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getHistoryEvent().observe(this, new android.arch.lifecycle.Observer<List<HistoryBean.CourseHis>>() {
            @Override
            public void onChanged(List<HistoryBean.CourseHis> bean) {
                // Same visibility rule as today's list, applied to the history section.
                if (bean != null && bean.size() > 0) {
                    mBinding.lyHistory.setVisibility(View.VISIBLE);
                    mBinding.lyNodata.setVisibility(View.GONE);
                } else {
                    mBinding.lyHistory.setVisibility(View.GONE);
                }
            }
        });

        // The empty signal overrides both sections, whatever the list events last showed.
        mViewModel.getEmptyEvent().observe(this, new android.arch.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mBinding.lyNodata.setVisibility(View.VISIBLE);
                mBinding.lyToday.setVisibility(View.GONE);
                mBinding.lyHistory.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        // Runs the same refresh as initData, but without showing the loading view first.
        if (event.getCode() == EventCode.Home.RECORD_HISTORY) {
            mViewModel.onViewRefresh();
        }
    }

    @Override
    @NonNull
    protected WrapRefresh onBindWrapRefresh() {
        // The refresh wrapper is bound to the older list's adapter, not to today's.
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    protected Class<HistoryViewModel> onBindViewModel() {
        return HistoryViewModel.class;
    }

    @Override
    protected boolean enableLazy() {
        return false;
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
