/*
 * Shows the lesson list of one course and opens the audio or video player for a tapped lesson,
 * going through login and paywall checks first. The host calls setData with the course; it
 * restores the last played index from SPUtils and sizes the first page so that this index is
 * loaded, then asks PlayViewModel to refresh. The fragment registers a status listener on the
 * shared XmPlayerManager. Every playback change then redraws the row badges, and progress ticks
 * rewrite the progress text of the playing row. onDestroy saves the current track index and
 * position under the course id, which is the record setData reads back on the next visit.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.bean.XmlyPlayProBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.PlayVideoAdapter;
import com.talteto.home.databinding.CourseDetailListFragmentBinding;
import com.talteto.home.dialog.ShowMoneyPopup;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailListFragment extends BaseRefreshMvvmFragment<CourseDetailListFragmentBinding, PlayViewModel, CourseBean> {

    private PlayVideoAdapter videoAdapter;
    private String total="0";
    private String shareUrl;
    private String shareTitle;
    private Bitmap ewmBitmap;
    private ShowMoneyPopup mShowMoneyPopup;
    private CourseBean courseBean;
    private String resourceType;
    private String shareUserId;
    /**
     * Shared player instance: listeners added here are removed in onDestroy, and the same player
     * decides which row counts as current.
     */
    private XmPlayerManager mPlayerManager = XmPlayerManager.getInstance(mActivity);// 喜马拉雅播放管理器
    /**
     * Grown in setData to a multiple of 10 that reaches the last played index.
     */
    private int pageSize = 10;// 默认数据大小
    /**
     * -1 means no saved history; otherwise the list index that setData restores.
     */
    private int lastPlayPosition = -1;// 上次播放的位置
    private String courseXmlyId;// 真实的喜马拉雅专辑id

    /**
     * Passes the album id through the arguments Bundle so initView can read it back after the
     * fragment is recreated.
     */
    public static CourseDetailListFragment newInstance(String courseXmlyId) {

        Bundle args = new Bundle();
        args.putString("courseXmlyId",courseXmlyId);
        CourseDetailListFragment fragment = new CourseDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses mViewModel and mBinding, so it must run after the view has been created. It triggers
     * both a network refresh and a cache load with the restored page size.
     */
    public void setData(CourseBean courseBean,String resourceType,ShowMoneyPopup mShowMoneyPopup,String shareUserId){

        this.courseBean=courseBean;
        this.mShowMoneyPopup=mShowMoneyPopup;
        this.resourceType=resourceType;
        this.shareUserId=shareUserId;

        List<XmlyPlayProBean> list = SPUtils.getXmlyProgress(courseBean.getCourseId());
        if (list != null&&list.size() > 0) {// 有历史记录
            lastPlayPosition = list.get(0).getPosition();// 获取历史索引
            // Rounds up to whole pages of 10. For example, a saved index of 23 gives 23 / 10 + 1 =
            // 3 pages, which is 30 items, so row 23 is in the first load.
            pageSize = (lastPlayPosition / 10 + 1) * pageSize;


        }
        mViewModel.setResourceType(courseBean,resourceType,courseXmlyId);
        mViewModel.setPageSize(pageSize, lastPlayPosition, mBinding.recyclerView);
        mViewModel.onViewRefresh();
        mViewModel.courseListCache();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.course_detail_list_fragment;
    }

    @Override
    protected void initView() {
        courseXmlyId = getArguments().getString("courseXmlyId");
        // Paired with removePlayerStatusListener in onDestroy; without that removal the player
        // would keep calling into a destroyed fragment.
        mPlayerManager.addPlayerStatusListener(playerStatusListener);
        // 注册当前界面监听器
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearManager);
        videoAdapter = new PlayVideoAdapter();
        videoAdapter.bindToRecyclerView(mBinding.recyclerView);
        // Each tap goes through isCanPlay, which decides between login, the pay page and a player
        // page.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean data = (CourseBean) adapter.getData().get(position);
            isCanPlay(data,position);
        });
        mViewModel.setLy_nodata(mBinding.lyNodata);
        // Refreshes only when setData has already supplied the course; otherwise setData starts
        // the refresh itself.
        if(courseBean!=null){
            mViewModel.onViewRefresh();
        }

    }

    @Override
    protected void initViewObservable() {

        mViewModel.getCourseShareEvent().observe(this, courseBean -> {
            EventBus.getDefault().post(new FragmentEvent(EventCode.Main.COURSE_LIST_RESULT));

            // shareContentId comes from the course set in setData, while courseId comes from the
            // bean the event emits. The timestamp makes each generated link different.
            shareUrl= Api.SHARE_URL+"pages/index/shareClass?shareUserId="+LoginHelper.getInstance().getUserId()+"&shareType=1&shareContentId="+this.courseBean.getCourseId()+"&time="+System.currentTimeMillis()+"&source=jsxy_h5&openType=5&courseId="+courseBean.getCourseId();
            shareTitle=courseBean.getCourseName();
            System.out.println("*************shareUrl**************"+shareUrl);
            // Encodes the share link as a 500-pixel black QR code, which getEwmBitmap hands to the
            // host.
            ewmBitmap= QRCodeEncoder.syncEncodeQRCode(shareUrl,500, Color.BLACK);
        });
        mViewModel.getTotalEvent().observe(this, totalCount -> {
            total=totalCount;
        });
        // Once list data arrives, the rows are redrawn so the lesson the player is on is
        // highlighted straight away, without waiting for a player callback.
        mViewModel.getCourseDataEvent().observe(this, (observable) -> {

            System.out.println("*********************getCourseDataEvent***************************");
            updatePlayStatus();
        });
    }

    /**
     * Returns the count string from the total event, or "0" before any has arrived.
     */
    public String getTotal(){
        return total;
    }

    public String getShareUrl(){
        return shareUrl;
    }
    public String getShareTitle(){
        return shareTitle;
    }
    public Bitmap getEwmBitmap(){
        return ewmBitmap;
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        event.getCode();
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
    //判断是否能播放视频
    private void isCanPlay(CourseBean data,int position) {
        if (LoginHelper.getInstance().isLogin()) {
            //不为免费课程
            if (!"1".equals(courseBean.getIsLock()) && !"1".equals(data.getCourseTry())) {
                // Passes the paywall only when vipFree is at most 0 and isVip() returns 1. For
                // example, vipFree "0" with a VIP user plays, while vipFree "9.9" goes to the pay
                // page even for a VIP.
                if (!(Double.valueOf(courseBean.getVipFree()) <= 0) || LoginHelper.getInstance().isVip()!=1) {//不为会员免费
                    // Copies the course's price and descriptive fields into a serializable
                    // CourseNewBean for the pay route.
                    CourseNewBean newBean=new CourseNewBean();
                    newBean.setCourseId(courseBean.getCourseId());
                    newBean.setCourseName(courseBean.getCourseName());
                    newBean.setCourseTitle(courseBean.getCourseTitle());
                    newBean.setCourseNum(courseBean.getCourseNum());
                    newBean.setPeriodsTotal(courseBean.getPeriodsTotal());
                    newBean.setCoursePic(courseBean.getCoursePic());
                    newBean.setNormalPrice(courseBean.getNormalPrice());
                    newBean.setVipFree(courseBean.getVipFree());
                    newBean.setLinePrice(courseBean.getLinePrice());
                    RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId",shareUserId).
                                    withSerializable("course", newBean));
                    // Returning here skips the player navigation and the event posted at the end.
                    return;
                }
            }
            // 可播放的课程，按音频或视频跳转播放页
            if ("0".equals(resourceType)) {
                Track currTrack = (Track) mPlayerManager.getCurrSoundIgnoreKind(true);
                // If the player is already on this lesson and playing, the play page opens without
                // extras so it does not restart the track.
                if(currTrack!=null&&currTrack.getSequenceId().equals(data.getCourseId())){
                    if(mPlayerManager.isPlaying()){
                        RouterUtil.navigateTo(mRouter.build("/home/play"));
                    }else{
                        int courseProgress = data.getCourseProgress();//课程进度
                        // Restarts lessons that are almost finished. Integer math: a progress of
                        // 595 with a duration of 600 gives 59500 / 600 = 99, so playback starts
                        // again at 0.
                        if (data.getCourseProgress() * 100 / data.getResourceModel().getResourceDuration() >= 99) courseProgress = 0;
                        RouterUtil.navigateTo(mRouter.build("/home/play")
                                .withString("courseId", courseBean.getCourseId())
                                .withString("courseSmallId", data.getCourseId())
                                .withString("courseXmlyId",courseXmlyId)// 喜马拉雅专辑id
                                .withInt("courseXmlyIndex",position)// 点击的专辑下的音频位置
                                .withInt("trackProgress", courseProgress)
                                .withBoolean("isHome", false));
                    }
                }else{
                    int courseProgress = data.getCourseProgress();//课程进度
                    if (data.getCourseProgress() * 100 / data.getResourceModel().getResourceDuration() >= 99) courseProgress = 0;
                    RouterUtil.navigateTo(mRouter.build("/home/play")
                            .withString("courseId", courseBean.getCourseId())
                            .withString("courseSmallId", data.getCourseId())
                            .withString("courseXmlyId",courseXmlyId)// 喜马拉雅专辑id
                            .withInt("courseXmlyIndex",position)// 点击的专辑下的音频位置
                            .withInt("trackProgress", courseProgress)
                            .withBoolean("isHome", false));
                }
            }else{
                // Falls back to the resource's cover when the lesson has no picture of its own.
                String trackVideoPic=TextUtils.isEmpty(data.getCoursePic())?data.getResourceModel().getResourceCover():data.getCoursePic();
                int courseProgress=data.getCourseProgress();//课程进度
                if(data.getCourseProgress()*100/data.getResourceModel().getResourceDuration() >= 99) courseProgress=0;
                // The video route takes the lesson's parent id as courseId and sends the progress
                // as a float.
                RouterUtil.navigateTo(mRouter.build("/home/play/video")
                        .withString("courseId", data.getParentId())
                        .withString("courseSmallId", data.getCourseId())
                        .withString("trackVideoPic", trackVideoPic)
                        .withFloat("trackProgress", courseProgress)
                        .withBoolean("isHome", false));

            }
            // Posted after any player navigation, but not after the pay route, which has already
            // returned.
            EventBus.getDefault().post(new FragmentEvent(2010,false));
        }else{
            LoginHelper.getInstance().login();
        }
    }

    /**
     * 根据播放进度更新adapter
     */
    private void updatePlayStatus(int currPos, int duration) {
        // Finds the list row whose course id equals the current track's sequence id. Rows that are
        // not in the list are left alone.
        Track currTrack = mPlayerManager.getCurrSoundIgnoreKind(true);
        if (currTrack == null) return;
        List<CourseBean> mData = videoAdapter.getData();
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            String id = currTrack.getSequenceId();// 轨道播放id
            String courseId = mData.get(i).getCourseId();// 列表课程id
            if (id.equals(courseId)) {
                position = i;
                break;
            }
        }
        if (position == -1) return;// 不是列表中课程,跳过进度UI更新
        TextView tv_progress = (TextView) videoAdapter.getViewByPosition(position, R.id.tv_progress);
        LinearLayout ly_progress = (LinearLayout) videoAdapter.getViewByPosition(position, R.id.ly_progress);
        // The player reports milliseconds, and the row stores whole seconds.
        int trackProgress = currPos / 1000;
        videoAdapter.getItem(position).setCourseProgress(trackProgress);
        if (ly_progress != null && tv_progress != null && videoAdapter.getItem(position).getCourseId().equals(currTrack.getSequenceId())) {
            ly_progress.setVisibility(View.VISIBLE);
            // Seconds × 100000 / duration in milliseconds gives a percentage. For example, currPos
            // 30000 with duration 60000 is 30 s, and 30 × 100000 / 60000 = 50.
            tv_progress.setText(getString(R.string.hasplay, videoAdapter.getItem(position).getCourseProgress() * 100000 / duration));// 播放进度
        } else {
            // When the row's views are not bound, the adapter is told to rebind the row, and the
            // new progress stored on the item shows then.
            videoAdapter.notifyItemChanged(position);// 刷新列表进度
        }
    }

    /**
     * 更新列表播放按钮状态
     */
    private void updatePlayStatus() {
        // Player callbacks can arrive before initView has created the adapter.
        if (videoAdapter == null) return;
        Track currTrack = mPlayerManager.getCurrSoundIgnoreKind(true);
        if (currTrack == null) return;
        List<CourseBean> mData = videoAdapter.getData();
        for (int i = 0; i < mData.size(); i++) {
            TextView lav_playing = (TextView) videoAdapter.getViewByPosition(i, R.id.lav_playing);
            TextView tv_title = (TextView) videoAdapter.getViewByPosition(i, R.id.tv_title);
            LinearLayout ly_nearplay = (LinearLayout) videoAdapter.getViewByPosition(i, R.id.ly_nearplay);
            if (lav_playing == null || tv_title == null) {// 条目视图未创建
                // Rows that are not on screen get a rebind request instead of a direct view
                // update.
                videoAdapter.notifyItemChanged(i);// 刷新
            } else {
                // Highlights the current track's row: grey badge, gold title, and the near-play
                // layout shown only while paused. Every other row is reset to the plain play
                // badge.
                if (mData.get(i).getCourseId().equals(currTrack.getSequenceId())) {// 当前播放列表
                    lav_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                    tv_title.setTextColor(Color.parseColor("#E3A94C"));
                    if (XmPlayerManager.getInstance(mActivity).isPlaying()) {// 正在播放
                        lav_playing.setText("正在播放");
                        ly_nearplay.setVisibility(View.GONE);
                    } else {// 暂停
                        lav_playing.setText("暂停播放");
                        ly_nearplay.setVisibility(View.VISIBLE);
                    }
                } else {
                    lav_playing.setText("播放");
                    lav_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
                    tv_title.setTextColor(mActivity.getResources().getColor(R.color.c333));
                    ly_nearplay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 播放更新状态
     */
    private IXmPlayerStatusListener playerStatusListener = new IXmPlayerStatusListener() {

        @Override
        public void onPlayStart() {// 开始播放,缓冲完成，继续播放(停止后继续播放)
            updatePlayStatus();
        }

        @Override
        public void onPlayPause() {// 暂停播放
            updatePlayStatus();
        }

        @Override
        public void onPlayStop() {// 播放停止
            updatePlayStatus();
        }

        @Override
        public void onSoundPlayComplete() {// 播放完成
            updatePlayStatus();
        }

        @Override
        public void onSoundPrepared() {// 播放准备完成
            updatePlayStatus();
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {// 切换播放
            updatePlayStatus();
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {// 播放进度更新（毫秒）
            updatePlayStatus(currPos, duration);
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            // Returns false and does not handle the error itself.
            return false;
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingStop() {
        }

        @Override
        public void onBufferProgress(int position) {
        }
    };

    @Override
    protected Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        Track currTrack = mPlayerManager.getCurrSoundIgnoreKind(true);
        // Saves history only while the player is actively playing a track whose radio name equals
        // this course's id, which is the same key setData reads.
        if (currTrack != null&&mPlayerManager.isPlaying()) {
            if(currTrack.getRadioName().equals(courseBean.getCourseId())){
                XmlyPlayProBean xmlyPlayProBean = new XmlyPlayProBean();
                xmlyPlayProBean.setTrackId(currTrack.getSequenceId());// 轨道id
                int index = mPlayerManager.getCurrentIndex();
                xmlyPlayProBean.setPosition(index);
                // 当前播放到的时间
                xmlyPlayProBean.setCourseProgress(ZhumulangmaUtil.timeToSecond(ZhumulangmaUtil.secondToTimeE(mPlayerManager.getPlayCurrPositon() / 1000)));
                SPUtils.setXmlyProgress(xmlyPlayProBean, currTrack.getRadioName());// 保存历史记录
            }
        }
        mPlayerManager.removePlayerStatusListener(playerStatusListener);
    }
}
