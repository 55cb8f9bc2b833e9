/*
 * Shows the courses of one course class in a refreshable list and routes a tap on an item to a
 * course detail, video player or audio player screen. newInstance stores the class id in the
 * arguments bundle. initView reads the id back and builds the RecyclerView and its adapter.
 * initData then hands the id to CategoryViewModel before asking it to refresh. onBindWrapRefresh
 * passes the adapter field, which stays null until initView has assigned it.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.CategoryCourseAdapter;
import com.talteto.home.databinding.CategoryFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.CategoryViewModel;
import com.kingja.loadsir.callback.Callback;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.List;

@Route(path = "/home/category")
public class CategoryFragment extends BaseRefreshMvvmFragment<CategoryFragmentBinding, CategoryViewModel, CourseBean> {

    /**
     * Course class whose courses this page lists; read from the arguments in initView and passed
     * to the view model in initData.
     */
    public String courseClassId;

    /**
     * Stores the id under "courseClassId", the same key initView reads back, so pages built here
     * always carry their class.
     */
    public static CategoryFragment newInstance(String courseClassId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseClassId", courseClassId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.category_fragment;
    }

    /**
     * Single adapter shared by the list view and the refresh wrapper returned from
     * onBindWrapRefresh.
     */
    private CategoryCourseAdapter adapter;

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView() {
        courseClassId = getArguments().getString("courseClassId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CategoryCourseAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        // Only clicks on the child view with id ly_all do anything; clicks on any other child view
        // fall through unhandled.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseBean> lists = adapter.getData();
                if (view.getId() == R.id.ly_all) {
                    // Source is checked before course type, so these items always open the detail
                    // page with both the course id and the third-party id, with no login check.
                    if ("1".equals(lists.get(position).getSource())) {//喜马拉雅
                        RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                                .withString("courseId", lists.get(position).getCourseId())
                                .withString("courseXmlyId", lists.get(position).getThirdId()));
                        return;
                    }
                    // Course type "1" needs a logged-in user; every other type goes to the plain
                    // detail page further down.
                    if ("1".equals(lists.get(position).getCourseType())) {
                        if (!LoginHelper.getInstance().isLogin()) {
                            // The login flow is started and the tap is dropped, so the user has to
                            // tap the item again after signing in.
                            LoginHelper.getInstance().login();
                            return;
                        }
                        if ("1".equals(lists.get(position).getResourceModel().getResourceType())) {//视频
                            String trackVideoPic = "";
                            // The course picture is preferred and the resource cover is the
                            // fallback, e.g. an empty or null coursePic sends the resource cover
                            // to the player.
                            if (TextUtils.isEmpty(lists.get(position).getCoursePic())) {
                                trackVideoPic = lists.get(position).getResourceModel().getResourceCover();
                            } else {
                                trackVideoPic = lists.get(position).getCoursePic();
                            }
                            // The player gets the parent course as courseId and the tapped item as
                            // courseSmallId.
                            RouterUtil.navigateTo(mRouter.build("/home/play/video")
                                    .withString("courseId", lists.get(position).getParentId())
                                    .withString("courseSmallId", lists.get(position).getCourseId())
                                    .withString("trackVideoPic", trackVideoPic)
                                    .withBoolean("isHome", false));
                        } else {//音频
                            Track track = XmPlayerManager.getInstance(getActivity()).getCurrSoundIgnoreKind(true);
                            // If this exact item is already playing (the current track's sequence
                            // id equals its course id), the player opens with no extras so
                            // playback is not restarted; otherwise ids are passed to start it.
                            if (XmPlayerManager.getInstance(getActivity()).isPlaying() && null != track && track.getSequenceId().equals(lists.get(position).getCourseId())) {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play"));
                            } else {
                                RouterUtil.navigateTo(mRouter.build("/home/play")
                                        .withString("courseId", lists.get(position).getParentId())
                                        .withString("courseSmallId", lists.get(position).getCourseId())
                                        .withBoolean("isHome", true));
                            }
                        }
                    } else {
                        // Non-playable course types open the detail page with only their own
                        // course id.
                        RouterUtil.navigateTo(mRouter.build("/home/course/detail").withString("courseId", lists.get(position).getCourseId()));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The id must be set before the refresh so the first load queries this page's class.
        mViewModel.setCourseClassId(courseClassId);
        mViewModel.onViewRefresh();
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, adapter);
    }

    @Override
    public Callback getInitStatus() {
        // A list-shaped skeleton is the status view shown before data arrives.
        return new ListSkeleton();
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected Class<CategoryViewModel> onBindViewModel() {
        return CategoryViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }
}
