/*
 * Shows a course's lesson list for video-only courses and opens the video player for a tapped
 * lesson after the same login and paywall checks as the mixed audio/video list. The host calls
 * setData, which hands the course to PlayVideoViewModel with resource type "1" and refreshes the
 * list. The view model's share and total events fill the share link, its QR bitmap and the count,
 * and the host reads them through the getters. This list does not observe the audio player, save
 * history or restore progress.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.PlayVideoAdapter;
import com.talteto.home.databinding.CourseDetailListFragmentBinding;
import com.talteto.home.dialog.ShowMoneyPopup;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayVideoViewModel;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailVideoListFragment extends BaseRefreshMvvmFragment<CourseDetailListFragmentBinding, PlayVideoViewModel, CourseBean> {

    private PlayVideoAdapter videoAdapter;
    private String total = "0";
    private String shareUrl;
    private String shareTitle;
    private Bitmap ewmBitmap;
    private ShowMoneyPopup mShowMoneyPopup;
    private CourseBean courseBean;
    private String shareUserId;

    /**
     * The arguments Bundle is empty because this list needs no album id.
     */
    public static CourseDetailVideoListFragment newInstance() {

        Bundle args = new Bundle();
        CourseDetailVideoListFragment fragment = new CourseDetailVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses mViewModel, so it must run after the view has been created. The fixed "1" marks the
     * course as video.
     */
    public void setData(CourseBean courseBean, ShowMoneyPopup mShowMoneyPopup, String shareUserId) {

        this.courseBean = courseBean;
        this.mShowMoneyPopup = mShowMoneyPopup;
        this.shareUserId = shareUserId;
        mViewModel.setResourceType(courseBean, "1");
        mViewModel.onViewRefresh();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.course_detail_list_fragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearManager);
        videoAdapter = new PlayVideoAdapter();
        videoAdapter.bindToRecyclerView(mBinding.recyclerView);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean data = (CourseBean) adapter.getData().get(position);
            isCanPlay(data);
        });
        mViewModel.setLy_nodata(mBinding.lyNodata);
        // Refreshes only when setData has already supplied the course; otherwise setData starts
        // the refresh itself.
        if (courseBean != null) {
            mViewModel.onViewRefresh();
        }
    }

    @Override
    protected void initViewObservable() {

        mViewModel.getCourseShareEvent().observe(this, courseBean -> {
            // shareContentId comes from the course set in setData, while courseId comes from the
            // emitted bean. The timestamp makes each link different.
            shareUrl = Api.SHARE_URL + "pages/index/shareClass?shareUserId=" + LoginHelper.getInstance().getUserId() + "&shareType=1&shareContentId=" + this.courseBean.getCourseId() + "&time=" + System.currentTimeMillis() + "&source=jsxy_h5&openType=5&courseId=" + courseBean.getCourseId();
            shareTitle = courseBean.getCourseName();
            System.out.println("*************shareUrl**************" + shareUrl);
            // Encodes the share link as a 500-pixel black QR code for getEwmBitmap.
            ewmBitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, 500, Color.BLACK);
        });
        mViewModel.getTotalEvent().observe(this, totalCount -> {
            total = totalCount;
        });
    }

    public String getTotal() {
        return total;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public Bitmap getEwmBitmap() {
        return ewmBitmap;
    }

    //判断是否能播放视频
    private void isCanPlay(CourseBean data) {
        if (LoginHelper.getInstance().isLogin()) {
            //不为免费课程
            if (!"1".equals(courseBean.getIsLock()) && !"1".equals(data.getCourseTry())) {
                // Passes only when vipFree is at most 0 and isVip() returns 1. For example,
                // vipFree "0" with a VIP user plays, while vipFree "9.9" goes to the pay page.
                if (!(Double.valueOf(courseBean.getVipFree()) <= 0) || LoginHelper.getInstance().isVip()!=1) {//不为会员免费
                    CourseNewBean newBean = new CourseNewBean();
                    newBean.setCourseId(courseBean.getCourseId());
                    newBean.setCourseName(courseBean.getCourseName());
                    newBean.setCourseTitle(courseBean.getCourseTitle());
                    newBean.setCourseNum(courseBean.getCourseNum());
                    newBean.setPeriodsTotal(courseBean.getPeriodsTotal());
                    newBean.setCoursePic(courseBean.getCoursePic());
                    newBean.setNormalPrice(courseBean.getNormalPrice());
                    newBean.setVipFree(courseBean.getVipFree());
                    newBean.setLinePrice(courseBean.getLinePrice());
                    RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).
                            withSerializable("course", newBean));
                    return;
                }
            }
            // 可播放的课程，跳转视频播放页
            String trackVideoPic=TextUtils.isEmpty(data.getCoursePic())?data.getResourceModel().getResourceCover():data.getCoursePic();
            RouterUtil.navigateTo(mRouter.build("/home/play/video")
                    .withString("courseId", data.getParentId())
                    .withString("courseSmallId", data.getCourseId())
                    .withString("trackVideoPic", trackVideoPic)
                    .withBoolean("isHome", false));

            // Posted only after the video navigation, because the pay route has already returned.
            EventBus.getDefault().post(new FragmentEvent(2010, false));
        } else {
            LoginHelper.getInstance().login();
        }
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected Class<PlayVideoViewModel> onBindViewModel() {
        return PlayVideoViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {

        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    @NonNull
    protected WrapRefresh onBindWrapRefresh() {
        // Gives the base refresh class the refresh layout and the adapter so it can fill pages
        // into the list.
        return new WrapRefresh(mBinding.refreshLayout, videoAdapter);
    }
}
