/*
 * Shows one episode of a course in an embedded video player, decides whether the viewer may play
 * or cast it, and sends them to a payment or VIP route when they may not. initView builds the
 * player controller, the casting dialog and the two child pages. The view-model observers then
 * load the course, then its episode list, and pick the episode whose id matches courseSmallId.
 * isCanPlay is the single gate that every play, list-pick and cast action passes through, and it
 * shares courseBean, playMusicBean, playList and mPosition with the observers and popups. Watch
 * position is uploaded in whole seconds when playback pauses or completes, and on stop or destroy
 * while playing. Casting goes through LelinkSourceSDK: browse results come back through EventBus
 * as a TOUPING event that refills the device dialog.
 */
package com.talteto.home.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.dialog.ToupingDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.ProgressManagerImpl;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.cache.ProxyVideoCacheManager;
import com.talteto.common.widget.MyStandardVideoController;
import com.talteto.common.widget.MyTitleView;
import com.talteto.common.widget.MyVodControlView;
import com.talteto.common.widget.PlayerMonitor;
import com.talteto.home.R;
import com.talteto.home.databinding.PlayVideoFragmentBinding;
import com.talteto.home.dialog.PlayVideoPopup;
import com.talteto.home.dialog.ShowMoneyPopup;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/play/video")
public class PlayVideoFragment extends BaseMvvmFragment<PlayVideoFragmentBinding, PlayViewModel> implements
        View.OnClickListener, ShowMoneyPopup.onActionListener, PlayVideoPopup.onActionListener{

    /**
     * Id of the parent course, used for courseFindById, videoList and as the course argument to
     * the exercises page.
     */
    @Autowired(name = "courseId")
    public String courseId;

    /**
     * Decides in setCourseVisible whether the parent-course card (lyCourse) is shown; when false
     * the card is hidden even after course data arrives.
     */
    @Autowired(name = "isHome")
    public boolean isHome;

    /**
     * Id of the episode to open; the episode-list observer selects the first list entry whose
     * getCourseId equals it, and initData also requests its detail for the comment count.
     */
    @Autowired(name = "courseSmallId")
    public String courseSmallId;

    /**
     * Thumbnail shown in the prepare view before any episode is selected; it is loaded only when
     * non-empty and is later replaced by the episode cover in setVideo.
     */
    @Autowired(name = "trackVideoPic")
    public String videoPic;

    /**
     * Resume position handed to skipPositionWhenPlay on the first local play, then reset to 0 so
     * later plays and episode switches start from the beginning.
     */
    @Autowired(name = "trackProgress")
    public float trackProgress = 0f;

    /**
     * Index of the current episode in playList, -1 until one is matched or picked; the playlist
     * popup scrolls to and highlights this index.
     */
    public int mPosition = -1;

    private ImageView videoThumb;
    private ImageView mStartPlay;
    /**
     * Parent course as last delivered by getCourseEvent; its isLock, vipFree and courseTry values
     * drive the gate in isCanPlay, and it is null until the first response.
     */
    private CourseBean courseBean;
    /**
     * Episode list from getCourseVideoEvent; each entry gets its lock and VIP fields overwritten
     * from courseBean whenever the course is reloaded after a user refresh.
     */
    private List<CourseBean> playList;
    /**
     * Episode currently loaded in the player; many handlers skip their work while it is null, and
     * setVideo reads it directly rather than its url parameter for title, detail and cover.
     */
    private CourseBean playMusicBean;
    private PlayVideoPopup mPlayVideoPopup;
    private ShowMoneyPopup mShowMoneyPopup;
    private MyStandardVideoController controller;
    private ImageView ivTouping;
    private MyTitleView titleView;
    private CompleteView completeView;
    private PrepareView prepareView;
    // 详情
    public PlayDetailFragment playDetailFragment;
    // 课后练习
    public PlayExercisesFragment playWorkbookFragment;

    /**
     * Tab titles for the indicator; their order must match the order of fragments added in
     * initMagicIndicator, because tab index i switches the ViewPager to page i.
     */
    private final static String[] CHANNELS = new String[]{"详情", "课后练习" };
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * True only for the first course response, which then fetches the episode list; after a
     * user-info refresh it is false, so a reloaded course only restamps lock fields on the cached
     * list instead of refetching it.
     */
    private boolean isReference = true;
    /**
     * Device chosen in the cast dialog; its service name is shown in the cast overlay and passed
     * back to the dialog so it can mark the connected device.
     */
    private LelinkPlayerInfo lelinkPlayerInfo;
    /**
     * Last device list reported by the browse callback, kept so the TOUPING event handler can pass
     * it to the dialog.
     */
    private List<LelinkServiceInfo> serviceInfos;
    private ToupingDialog toupingDialog;
    /**
     * Set when the playlist popup is dismissed because this fragment became invisible, so
     * onSupportVisible reopens it once and clears the flag.
     */
    private boolean isListPopupShow = false;

    @Override
    protected void loadView() {
        // Clears any previous page status and shows the loading view until data arrives.
        super.loadView();
        clearStatus();
        showLoadingView("");
    }

    @Override
    protected int onBindLayout() {
        return R.layout.play_video_fragment;
    }

    @Override
    protected void initView() {
        // The browse, connect and player listeners are registered only when binding succeeds;
        // debug mode is switched on in either case. onDestroyView unbinds.
        LelinkSourceSDK.getInstance().bindSdk(getActivity(), "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean bindStatus) {
                System.out.println("***************乐播SDK初始化**************"+bindStatus);
                if(bindStatus) {
                    initSDKStatusListener();
                }
                LelinkSourceSDK.getInstance().setDebugMode(true);
            }
        });

        // Anonymous dialog subclass that keeps the base click handling and also records the picked
        // device for later name lookups.
        toupingDialog = new ToupingDialog(getActivity()) {
            @Override
            public void onTpItemClick(LelinkPlayerInfo infos) {
                super.onTpItemClick(infos);
                lelinkPlayerInfo = infos;
            }
        };

        // The player does not take audio focus; instead isCanPlay pauses XmPlayerManager playback
        // by hand before starting video.
        mBinding.videoPlayer.setEnableAudioFocus(false);

        controller = new MyStandardVideoController(getActivity());
        // 乐播投屏点击回调
        controller.setVideoTPListener(new MyStandardVideoController.OnVideoTPControlListener() {
            @Override
            public void onVideoTPControlClick(int code) {
                // Code 0 from the controller opens the cast flow through isCanPlay with index 1;
                // code 1 stops the cast and blanks the stored device name so the dialog no longer
                // shows it as connected.
                if(code==0) {
                    isCanPlay(1, playMusicBean,true);
                }else if(code==1){
                    LelinkSourceSDK.getInstance().stopPlay();
                    if(toupingDialog!=null){
                        lelinkPlayerInfo.getLelinkServiceInfo().setName("");
                    }
                }
            }
        });
        // Each view passed to addControlComponent below becomes part of the controller and reacts
        // to player state changes.
        prepareView = new PrepareView(getActivity());//准备播放界面

        videoThumb = prepareView.findViewById(R.id.thumb);
        if(!TextUtils.isEmpty(videoPic))
            Glide.with(this).load(videoPic).into(videoThumb);

        // The start button plays with isRelease false because the player has not started anything
        // yet, so there is nothing to release.
        mStartPlay = prepareView.getView().findViewById(R.id.start_play);
        mStartPlay.setBackgroundResource(R.drawable.round_play_bg);
        mStartPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanPlay(0, playMusicBean,false);
            }
        });
        controller.addControlComponent(prepareView);

        completeView = new CompleteView(getActivity());//自动完成播放界面
        ImageView ivReplay = completeView.getView().findViewById(R.id.iv_replay);
        ivReplay.setBackgroundResource(R.drawable.round_play_bg);
        controller.addControlComponent(completeView);

        controller.addControlComponent(new ErrorView(getActivity()));//错误界面
        titleView = new MyTitleView(getActivity());//标题栏
        // 投屏
        ivTouping = titleView.getView().findViewById(R.id.iv_touping);
        // Cast button in the title bar; like the controller's cast code 0, it routes through
        // isCanPlay so locked courses send the viewer to payment instead of the device dialog.
        ivTouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is acted on only when isFastClick returns true; otherwise it is
                // dropped.
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                isCanPlay(1, playMusicBean,true);
            }
        });

        controller.addControlComponent(titleView);
        MyVodControlView vodControlView = new MyVodControlView(getActivity());//点播控制条
        controller.addControlComponent(vodControlView);

        GestureView gestureView = new GestureView(getActivity());//滑动控制视图
        controller.addControlComponent(gestureView);

        controller.addControlComponent(new PlayerMonitor());
        // The controller is attached only after all components are added, then the state listener
        // is hooked up so pauses and completions upload progress.
        mBinding.videoPlayer.setVideoController(controller); //设置控制器

        mBinding.videoPlayer.addOnStateChangeListener(mOnStateChangeListener);

        // Initial VIP banner state comes from isVip; once user info arrives the observer
        // re-decides it from the first membership card instead.
        if(LoginHelper.getInstance().isVip()==1){
            mBinding.lyVip.setVisibility(View.GONE);
        }else{
            mBinding.lyVip.setVisibility(View.VISIBLE);
        }
        // Must run before any observer fires, because setVideo calls into playDetailFragment and
        // playWorkbookFragment, which are created here.
        initMagicIndicator();
        mPlayVideoPopup = new PlayVideoPopup(mActivity, PlayVideoFragment.this);
    }

    @Override
    public void initData() {
        // Two independent requests: the course response leads on to the episode list, and the
        // detail response fills the comment count.
        mViewModel.courseFindById(courseId);
        mViewModel.courseDetail(courseSmallId);
    }

    /**
     * Called only from a successful bind callback, so the listeners are registered at most once
     * per bind.
     */
    private void initSDKStatusListener() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(iBrowseListener);
        LelinkSourceSDK.getInstance().setConnectListener(iConnectListener);
        LelinkSourceSDK.getInstance().setPlayListener(lelinkPlayerListener);
    }

    @Override
    public void onTrackItemClick(BaseQuickAdapter adapter, View view, int position) {
        // mPosition moves only when the gate lets the episode play; a locked pick opens the pay
        // route and leaves the highlighted row unchanged.
        if (isCanPlay(0, (CourseBean) adapter.getData().get(position),true)) {
            mPosition = position;
        }
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getCourseDetailEvent().observe(this,bean->{
            if(bean!=null){
                // Counts above 999 are capped: 1000 shows "999+", while 999 shows "999".
                // COMMENT_ADD handling relies on this exact "999+" text.
                if(bean.getCommentNum()>999){
                    mBinding.tvPinglunNum.setText("999+");
                }else{
                    mBinding.tvPinglunNum.setText(""+bean.getCommentNum());
                }
            }
        });

        // Course observer: stores the course, records the view, refreshes the course card and
        // rebuilds the price popup, then either fetches episodes or restamps the cached list.
        mViewModel.getCourseEvent().observe(this,courseBean->{
            if(courseBean!=null){
                PlayVideoFragment.this.courseBean = courseBean;
                // 设置用户行为轨迹
                mViewModel.setResourceType(this.courseBean,"1","");
                setCourseVisible(isHome);

                // The VIP price and lock flag are read from the fresh course so the popup shows
                // current purchase state.
                String vipMoney = PlayVideoFragment.this.courseBean.getVipFree();
                // Any isLock other than "0", including null, counts as bought for the popup; for
                // example isLock "1" gives hasBuy true.
                boolean hasBuy = !"0".equals(PlayVideoFragment.this.courseBean.getIsLock())?true:false;
                mShowMoneyPopup = new ShowMoneyPopup(mActivity, PlayVideoFragment.this,vipMoney,hasBuy,PlayVideoFragment.this.courseBean.getNormalPrice());
                // First load fetches the episode list; later loads, triggered by a user refresh
                // after login or purchase, copy the new lock and vipFree values onto every cached
                // episode so the popup's lock icons update without refetching.
                if(isReference){
                    mViewModel.videoList(courseId);
                }else{
                    if(playList!=null){
                        for(int i=0;i<playList.size();i++){
                            playList.get(i).setIsLock(PlayVideoFragment.this.courseBean.getIsLock());
                            playList.get(i).setVipFree(PlayVideoFragment.this.courseBean.getVipFree());
                        }
                        mPlayVideoPopup.setData(playList);
                    }
                }
            }
        });

        // Runs after appUser, which onEvent requests on login success or purchase result; it
        // stores the merged user, broadcasts USERINFO_UPDATE and then reloads the course.
        mViewModel.getUserInfoEvent().observe(this, bean -> {
            UserBean user = LoginHelper.getInstance().getUser();
            if(bean!=null) {
                user.setUserModel(bean);
                mViewModel.putUser(user);
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.USERINFO_UPDATE, user));

                // hasCard is 0 with no cards, 1 when the first card's isExpire is "0", and 2 when
                // it is "1"; only the first card is checked, and the banner is hidden only for 1.
                int hasCard = 0;
                if(user!=null && user.getUserModel()!=null
                        && user.getUserModel().getCardModels()!=null
                        && user.getUserModel().getCardModels().size()>0){
                    UserBean.CardModels cardModels = user.getUserModel().getCardModels().get(0);
                    if("0".equals(cardModels.getIsExpire())){
                        hasCard = 1;
                    }else if("1".equals(cardModels.getIsExpire())){
                        hasCard = 2;
                    }
                }
                if(hasCard==1){
                    mBinding.lyVip.setVisibility(View.GONE);
                }else{
                    mBinding.lyVip.setVisibility(View.VISIBLE);
                }

                // Clearing isReference first makes the course reload below take the restamp branch
                // instead of fetching the episode list again.
                isReference = false;
                mViewModel.courseFindById(courseId);
            }
        });

        // Episode-list observer: keeps the list and selects the episode matching courseSmallId,
        // stopping at the first match; with no match playMusicBean stays as it was.
        mViewModel.getCourseVideoEvent().observe(this,playList->{
            if(playList!=null){
                PlayVideoFragment.this.playList = playList;
                for(int i=0;i<playList.size();i++){
                    if(courseSmallId.equals(playList.get(i).getCourseId())){
                        playMusicBean = playList.get(i);
                        mPosition = i;
                        break;
                    }
                }

                // Loads the url and UI for the matched episode without starting playback; the
                // viewer still has to press start, which passes the gate.
                if(playMusicBean!=null){
                    setVideo(playMusicBean.getResourceModel().getResourcePath(),playMusicBean.getCourseName(),false);
                }
            }
        });
    }

    /**
     * 是否可播放
     * @param index
     * @param playMusicBean
     */
    private boolean isCanPlay(int index, CourseBean playMusicBean,boolean isRelease) {
        // Gate for every local-play and cast action: index 0 plays in the embedded player, index 1
        // opens the cast dialog, and isRelease says whether the current stream is released first.
        // It returns true only when the viewer is logged in, courseBean is loaded and one unlock
        // condition holds.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginHelper.getInstance().login();
            return false;
        }

        //停止播放
        if (XmPlayerManager.getInstance(getActivity()).isPlaying()) {
            // Audio from XmPlayerManager is paused so it does not play over the video.
            XmPlayerManager.getInstance(getActivity()).pause();
        }
        boolean isClickable = false;
        if(courseBean!=null){
            // Unlocked when the course isLock is "1", when the episode's courseTry is "1", or when
            // vipFree parses to 0 or less and isVip is 1. Example: isLock "0", courseTry "0",
            // vipFree "0" and a VIP user plays; the same user on vipFree "9.9" goes to the pay
            // route.
            if("1".equals(courseBean.getIsLock()) || (playMusicBean!=null && "1".equals(playMusicBean.getCourseTry()))
                    || (Double.valueOf(courseBean.getVipFree())<=0 && 1 == LoginHelper.getInstance().isVip())){
                // The parameter shadows the field; this assignment makes the picked episode the
                // current one for later handlers.
                this.playMusicBean = playMusicBean;
                isClickable = true;
                if(index == 0) {
                    // Switching episodes releases the old stream and returns to portrait before
                    // setVideo loads the new url.
                    if(isRelease){
                        releaseVideoView();
                    }
                    if(playMusicBean!=null && playMusicBean.getResourceModel()!=null){
                        setVideo(playMusicBean.getResourceModel().getResourcePath(),playMusicBean.getCourseName(),true);
                    }

                    // The saved resume point is applied once, on the first play that passes the
                    // gate.
                    if(trackProgress!=0) {
                        System.out.println("***********getSavedProgress****************1:" + trackProgress);
                        mBinding.videoPlayer.skipPositionWhenPlay((int) trackProgress);
                        trackProgress = 0f;
                    }

                    // The playlist popup is closed after a pick so the newly started video is
                    // visible.
                    if (mPlayVideoPopup.isShow()) mPlayVideoPopup.dismiss();
                    if(playMusicBean!=null){
                        // Position in milliseconds is divided by 1000 and sent as whole seconds;
                        // for example 125400 ms is recorded as "125".
                        int progress = (int) (mBinding.videoPlayer.getCurrentPosition()/1000);
                        mViewModel.courseRecordUpdate(playMusicBean.getCourseId(),progress+"");
                    }
                }else if(playMusicBean!=null){
                    // Cast path: the dialog gets the episode url and the player, then device
                    // browsing starts; results arrive in iBrowseListener, which posts TOUPING so
                    // onEvent fills the dialog.
                    toupingDialog.setPlayUrl(playMusicBean.getResourceModel().getResourcePath());
                    toupingDialog.show();
                    toupingDialog.setVideoPlayer(mBinding.videoPlayer);
                    LelinkSourceSDK.getInstance().startBrowse();

                }
            }else{
                // Not unlocked: a CourseNewBean is filled from the parent course and passed to the
                // pay route with an empty shareUserId; the method then returns false.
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
                RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId","")
                        .withSerializable("course",newBean));
            }
        }
        // False also covers the case where courseBean has not loaded yet, in which nothing happens
        // at all.
        return isClickable;
    }

    private void setVideo(String courseUrl, String name,boolean isStart) {
        // Title, detail and cover come from playMusicBean, so it must be set before calling; the
        // name parameter is used only for the player's title bar.
        mBinding.tvTitle.setText(playMusicBean.getCourseName());
        // An empty episode description falls back to the parent course description.
        if(!TextUtils.isEmpty(playMusicBean.getCourseInfo())){
            playDetailFragment.setDetail(playMusicBean.getCourseInfo());
        }else{
            playDetailFragment.setDetail(courseBean.getCourseInfo());
        }
        String courseImg = "";
        // An empty episode picture falls back to the cover of the episode's resource.
        if(TextUtils.isEmpty(playMusicBean.getCoursePic())){
            courseImg = playMusicBean.getResourceModel().getResourceCover();
        }else{
            courseImg = playMusicBean.getCoursePic();
        }

        // The exercises page is pointed at this episode and its parent course so it shows the
        // matching workbook.
        playWorkbookFragment.setCourseId(playMusicBean.getCourseId(),courseId,
                playMusicBean.getCourseTitle(),courseImg,playMusicBean.getCourseName(),"1");

        // The raw url is rewritten by ProxyVideoCacheManager and only the rewritten url is handed
        // to the player.
        String proxyUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(courseUrl);
        mBinding.videoPlayer.setUrl(proxyUrl);
        // A fresh ProgressManagerImpl is attached for each loaded url.
        mBinding.videoPlayer.setProgressManager(new ProgressManagerImpl());

        Glide.with(this).load(courseImg).into(videoThumb);
        titleView.setTitle(name);

        // With isStart false, only url, cover and title are prepared; the prepare view's start
        // button then plays it.
        if(isStart)
            mBinding.videoPlayer.start(); //开始播放，不调用则不自动播放
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.lyVip.setOnClickListener(this);
        mBinding.lyCourse.setOnClickListener(this);
        mBinding.tvPinglun.setOnClickListener(this);
        mBinding.lyPinglunList.setOnClickListener(this);
        mBinding.lyVideoList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click in this fragment requires login; an anonymous user is sent to login and the
        // click is otherwise ignored.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginHelper.getInstance().login();
            return;
        }
        // The VIP banner shows the price popup that the course observer built from the latest
        // course state.
        if(v==mBinding.lyVip){
            new XPopup.Builder(getContext())
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void beforeShow() {
                            super.beforeShow();
                        }
                    })
                    .asCustom(mShowMoneyPopup)
                    .show();
        }else if(v==mBinding.lyCourse){
            // The player screen is popped before opening the parent course detail route.
            pop();
            RouterUtil.navigateTo(mRouter.build("/home/course/detail")
                    .withString("courseId",courseBean.getCourseId()));
        }else if(v==mBinding.tvPinglun && playMusicBean!=null){
            RouterUtil.navigateTo(mRouter.build("/home/comment/add").withString("courseId",playMusicBean.getCourseId()));
        }else if(v==mBinding.lyPinglunList && playMusicBean!=null){
            RouterUtil.navigateTo(mRouter.build("/home/comment")
                    .withString("courseId",playMusicBean.getCourseId()));
        }else if(v==mBinding.lyVideoList){
            // The playlist popup is filled in onCreated and synced in onShow, so the list, scroll
            // position and play state match the current episode each time it opens.
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom) //从底部弹出
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onCreated() {
                            super.onCreated();
                            // The header shows the episode count, for example 12 episodes gives
                            // "播放列表(12)".
                            if(playList!=null){
                                mPlayVideoPopup.getTrackAdapter().setNewData(playList);
                                mPlayVideoPopup.getRecyclerView().scrollToPosition(mPosition);
                                mPlayVideoPopup.getTvShunxu().setText("播放列表("+playList.size()+")");
                            }
                        }

                        @Override
                        public void onShow() {
                            super.onShow();
                            System.out.println("*******************onShow******************");

                            // Passes the current index and whether the player is playing so the
                            // popup can mark the active row.
                            mPlayVideoPopup.setPosition(mPosition, mBinding.videoPlayer.isPlaying());
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .enableDrag(false)
                    .asCustom(mPlayVideoPopup)
                    .show();
        }
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()){
            // Login success and purchase both refresh the user, which in turn reloads the course
            // and restamps episode lock state.
            case EventCode.Main.LOGINSUCC:
            case EventCode.Home.BUY_RESULT:
                System.out.println("**************REFERENCE***************");
                mViewModel.appUser();
                break;
            case EventCode.Home.COMMENT_ADD:
                // For a comment on the current episode the shown count is bumped locally without a
                // request: "12" becomes 13, "999" becomes 1000 and displays "999+", and "999+"
                // stays "999+". A comment on another episode refetches the current episode's
                // detail instead.
                CommentBean bean = (CommentBean) event.getData();
                //刷新详情
                if(bean.getCourseId().equals(playMusicBean.getCourseId())){
                    String countText = mBinding.tvPinglunNum.getText().toString();
                    int number = "999+".equals(countText) ? 1000 : Integer.valueOf(countText)+1;
                    if(number>999){
                        mBinding.tvPinglunNum.setText("999+");
                    }else{
                        mBinding.tvPinglunNum.setText(""+number);
                    }
                }else{
                    mViewModel.courseDetail(playMusicBean.getCourseId());
                }
                break;
            case EventCode.Home.COMMENT_DELETE:
                mViewModel.courseDetail(playMusicBean.getCourseId());
                break;
            // Pauses local playback and tells the host activity to record its stop time.
            case EventCode.Home.VIDEO_PALSE:
                mBinding.videoPlayer.pause();
                EventBus.getDefault().post(new ActivityEvent(EventCode.Main.VIDEO_STOPTIME));
                break;
            // Posted by the browse callback; the dialog gets the latest device list and the
            // connected device name, or an empty name when none has been picked.
            case EventCode.Home.TOUPING:
                String deviceName = lelinkPlayerInfo!=null?lelinkPlayerInfo.getLelinkServiceInfo().getName():"";
                toupingDialog.setData(serviceInfos,deviceName);
                break;
        }
    }

    @Override
    protected Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public boolean enableSimplebar() {
        return true;
    }

    @Override
    public void onStop() {
        // Progress is uploaded here only if the player still reports playing; pauses are reported
        // separately by the state listener.
        super.onStop();
        if(mBinding.videoPlayer.isPlaying()){
            //上传播放记录
            if(playMusicBean!=null){
                int progress = (int) (mBinding.videoPlayer.getCurrentPosition()/1000);
                mViewModel.courseRecordUpdate(playMusicBean.getCourseId(),progress+"");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Same upload rule as onStop, followed by a release of the player.
        super.onDestroy();
        if(mBinding.videoPlayer.isPlaying()){
            //上传播放记录
            if(playMusicBean!=null){
                int progress = (int) (mBinding.videoPlayer.getCurrentPosition()/1000);
                mViewModel.courseRecordUpdate(playMusicBean.getCourseId(),progress+"");
            }
        }
        mBinding.videoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player follows the fragment lifecycle: it pauses when the fragment pauses and
        // resumes when it resumes.
        mBinding.videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.videoPlayer.resume();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSort() {

    }

    private void releaseVideoView(){
        // Release stops the stream first, then full screen is exited and the activity is forced
        // back to portrait.
        mBinding.videoPlayer.release();
        if (mBinding.videoPlayer.isFullScreen()) {
            mBinding.videoPlayer.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // In full screen, back only returns to portrait and the inline player, and the event is
        // consumed.
        if (mBinding.videoPlayer.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if(activity!=null){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mBinding.videoPlayer.stopFullScreen();
            }
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        // Asks the host to hide its GP view while this screen is visible, and reopens the playlist
        // popup if it was open when the screen was hidden.
        super.onSupportVisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));

        if(isListPopupShow){
            isListPopupShow = false;
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom) //从底部弹出
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onCreated() {
                            super.onCreated();
                            if(playList!=null){
                                mPlayVideoPopup.getTrackAdapter().setNewData(playList);
                                mPlayVideoPopup.getRecyclerView().scrollToPosition(mPosition);
                                mPlayVideoPopup.getTvShunxu().setText("播放列表("+playList.size()+")");
                            }
                        }

                        @Override
                        public void onShow() {
                            super.onShow();
                            System.out.println("*******************onShow******************");

                            mPlayVideoPopup.setPosition(mPosition, mBinding.videoPlayer.isPlaying());
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .enableDrag(false)
                    .asCustom(mPlayVideoPopup)
                    .show();
        }
    }

    @Override
    public void onSupportInvisible() {
        // Mirror of onSupportVisible: shows the host's GP view again and closes an open playlist
        // popup, remembering it so it can reopen.
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
        if(mPlayVideoPopup!=null && mPlayVideoPopup.isShow()) {
            isListPopupShow = true;
            mPlayVideoPopup.dismiss();
        }
    }

    private void setCourseVisible(boolean isHome) {
        // The card label depends on periodsTotal: empty or "0" gives "更新5期" for courseNum 5,
        // otherwise "更新5期/共20期" for a total of 20.
        if(isHome){
            if(courseBean!=null){
                mBinding.lyCourse.setVisibility(View.VISIBLE);
                mBinding.tvCourseTitle.setText(courseBean.getCourseName());
                mBinding.tvCourseDesc.setText(courseBean.getCourseTitle());
                Glide.with(this).load(courseBean.getCoursePic()).into(mBinding.ivCourse);

                String upload = "";
                if(TextUtils.isEmpty(courseBean.getPeriodsTotal()) || "0".equals(courseBean.getPeriodsTotal())){
                    upload = "更新"+courseBean.getCourseNum()+"期";
                }else{
                    upload = "更新"+courseBean.getCourseNum()+"期/共"+courseBean.getPeriodsTotal()+"期";
                }
                mBinding.tvUpdate.setText(upload);
            }
        }else{
            mBinding.lyCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowMoneyClick(int type, int vipType, String moneyCount) {
        // type 0, or any other type with vipType 0, opens the pay route with the course; other
        // vipType values open the VIP route.
        if(type == 0){
            //课程购买
            CourseNewBean newBean = new CourseNewBean();
            newBean.setCourseId(courseBean.getCourseId());
            newBean.setCourseName(courseBean.getCourseName());
            newBean.setCourseTitle(courseBean.getCourseTitle());
            newBean.setCourseNum(courseBean.getCourseNum());
            newBean.setPeriodsTotal(courseBean.getPeriodsTotal());
            newBean.setCoursePic(courseBean.getCoursePic());
            newBean.setNormalPrice(courseBean.getNormalPrice());
            newBean.setVipFree(courseBean.getVipFree());

            RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId","")
                    .withSerializable("course",newBean));
        }else{
            if(vipType==0){
                CourseNewBean newBean = new CourseNewBean();
                newBean.setCourseId(courseBean.getCourseId());
                newBean.setCourseName(courseBean.getCourseName());
                newBean.setCourseTitle(courseBean.getCourseTitle());
                newBean.setCourseNum(courseBean.getCourseNum());
                newBean.setPeriodsTotal(courseBean.getPeriodsTotal());
                newBean.setCoursePic(courseBean.getCoursePic());
                newBean.setNormalPrice(courseBean.getNormalPrice());
                newBean.setVipFree(courseBean.getVipFree());

                RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId","")
                        .withSerializable("course",newBean));
            }else{
                RouterUtil.navigateTo("/user/vip");
            }
        }
        // Both popups are closed after navigating so they are not left open when the viewer
        // returns.
        if (mPlayVideoPopup.isShow()) mPlayVideoPopup.dismiss();
        mShowMoneyPopup.dismiss();
    }

    /**
     * 简单的ViewPager滚动切换
     */
    private void initMagicIndicator() {
        // Both pages receive the ViewPager; page order is details then exercises, matching
        // CHANNELS.
        playDetailFragment = PlayDetailFragment.newInstance(mBinding.viewPager);
        playWorkbookFragment = PlayExercisesFragment.newInstance(mBinding.viewPager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(playDetailFragment);
        fragments.add(playWorkbookFragment);

        TFragmentPagerAdapter myPagerAdapter = new TFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(myPagerAdapter);
        // A limit of 2 keeps both pages retained while the other is shown, so setVideo can update
        // either one at any time.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two tabs across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#E3A94C"));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // A 500px line width is requested for the selected-tab underline, which moves with
                // the accelerate and decelerate interpolators set above.
                indicator.setLineWidth(500);
                indicator.setColors(Color.parseColor("#E3A94C"));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes; tab clicks set the page directly.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // resetHeight is given the selected page index on every page change.
                mBinding.viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any cast and unbinds the SDK bound in initView.
        LelinkSourceSDK.getInstance().stopPlay();
        LelinkSourceSDK.getInstance().unBindSdk();
    }

    /**************************视频播放监听*******************/
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Pause and completion both upload the current position in seconds; other states are
            // ignored.
            System.out.println("****************playState********************"+playState);
            switch (playState) {
                case VideoView.STATE_PAUSED: // 暂停
                    if(playMusicBean!=null){
                        int progress = (int) (mBinding.videoPlayer.getCurrentPosition()/1000);
                        mViewModel.courseRecordUpdate(playMusicBean.getCourseId(),progress+"");
                    }
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED: // 播放完成
                    if(playMusicBean!=null){
                        int progress = (int) (mBinding.videoPlayer.getCurrentPosition()/1000);
                        mViewModel.courseRecordUpdate(playMusicBean.getCourseId(),progress+"");
                    }
                    break;
            }
        }
    };

    /**************************乐播****************************/
    /**
     * 客户端开始设备搜索回调。
     */
    IBrowseListener iBrowseListener = new IBrowseListener() {

        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            // Stores the devices and posts TOUPING so the dialog update happens in this fragment's
            // onEvent.
            System.out.println("*******resultCode************"+resultCode);

            serviceInfos = list;
            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.TOUPING));
        }
    };

    /**
     * sdk在使用过程中的状态消息回调
     */
    ILelinkPlayerListener lelinkPlayerListener = new ILelinkPlayerListener() {
        // Holds the message chosen by onError and is read later by the toast runnable.
        String text = null;
        @Override
        public void onStart() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onLoading() {
            // Casting callbacks switch to the UI thread before touching views; loading shows the
            // cast overlay with the device name and pauses local playback.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.setToupingView(true);
                    if(lelinkPlayerInfo!=null) {
                        controller.setTv_touping_name(lelinkPlayerInfo.getLelinkServiceInfo().getName());
                    }
                    mBinding.videoPlayer.pause();
                }
            });
        }

        @Override
        public void onCompletion() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the cast finishes, the cast overlay is removed so the local controls
                    // return.
                    controller.setToupingView(false);
                }
            });
        }

        @Override
        public void onPositionUpdate(long l, long l1) {
        }

        @Override
        public void onError(int what, int i1) {
            // On a cast error the overlay is removed, a message is chosen from the what and extra
            // pair, and it is shown as a toast.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.setToupingView(false);
                }
            });
            Log.d(TAG, "onError what:" + what + " extra:" + i1);
            // Each outer what value selects a group, and an inner test on extra picks the message
            // text.
            if (what == 210000) {
                switch (i1) {
                    case 210001:
                        text = "文件不存在";
                        break;
                    case 210004:
                        text = "IM TV不在线";
                        break;

                    case 210002:

                        break;
                    case 210003:
                        text = "IM不支持的媒体类型";
                        break;
                    default:
                        text = "未知";
                        break;
                }
            } else if (what == 211000) {
                switch (i1) {
                    case 211001:
                        text = "不支持镜像";
                        break;

                    case 211002:
                        text = "镜像权限拒绝";
                        break;
                    case 211004:
                        text = "设备不支持镜像";
                        break;

                    case 211026:
                        text = "请输入投屏码";
                        break;
                }
            } else if (what == 211010) {

                switch (i1) {
                    case 211012:
                        text = "获取镜像信息出错";
                        break;
                    case 211011:
                        text = "获取镜像端口出错";
                        break;
                    case 211026:
                        text = "请输入投屏码";
                        if(i1==211027){
                            text = "投屏码模式不支持抢占";
                        }
                        break;
                    default:
                        if (what == 210010) {

                            switch (i1) {
                                case 210012:
                                    text = "播放无响应";
                                    break;
                                case 22100:
                                    text = "老乐联不支持数据透传,请升级接收端的版本！";
                                    break;
                                case 211026:
                                    text = "请输入投屏码";
                                    break;
                                case 211027:
                                    text = "投屏码模式不支持抢占";
                                    break;
                            }


                        } else if (what == 210030) {
                            if (i1 == 210012) {
                                text = "退出 播放无响应";
                            }

                        } else if (what == 210020) {
                            if (i1 == 210012) {
                                text = "暂停无响应";
                            }

                        } else if (what == 210040) {
                            if (i1 == 210012) {
                                text = "恢复无响应";
                            }
                        }
                        break;
                }
            } else if (what == 211005) {
                if (i1 == 211031) {
                    text = "接收端断开";
                } else if (i1 == 211030) {
                    text = "镜像被抢占";
                }
            } else if (what == 211020) {
                if (i1 == 211036) {
                    text = "镜像网络断开";
                }
            }

            // The toast is posted to the UI thread with whatever text holds at that point.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(1,text);
                }
            });
        }

        @Override
        public void onSeekComplete(int i) {
        }

        @Override
        public void onInfo(int i, int i1) {
        }

        @Override
        public void onVolumeChanged(float v) {
        }
    };

    /**
     * 发起连接和断开连接的回调信息
     */
    IConnectListener iConnectListener = new IConnectListener() {

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int errorCode) {
            // On connect the dialog marks the connected device and local playback is paused on the
            // UI thread.
            LeLog.d(TAG, "onConnect:" + lelinkServiceInfo.getName());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toupingDialog.setItemStatus();
                    mBinding.videoPlayer.pause();
                }
            });

        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int disConnectType, int errorCode) {
            Log.d(TAG, "onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + disConnectType + " extra:" + errorCode);
            // The disconnect message is built from the disconnect type and error code and only
            // printed, not shown to the viewer.
            String text = "";
            // For type 212000 an empty device name selects a fixed message; otherwise the device
            // name is put in front of the suffix, for example "TV" gives "TV连接断开".
            if (disConnectType == 212000) {
                text = TextUtils.isEmpty(lelinkServiceInfo.getName())?"pin码连接断开":lelinkServiceInfo.getName() + "连接断开";
            } else if (disConnectType == 212010) {
                if (errorCode == 212011) {
                    text =lelinkServiceInfo.getName() + "连接失败";
                } else if (errorCode == 212012) {
                    text = lelinkServiceInfo.getName() + "等待确认";
                } else if (errorCode == 212013) {
                    text = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (errorCode == 212014) {
                    text = lelinkServiceInfo.getName() + "连接超时";
                } else if (errorCode == 212015) {
                    text = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            System.out.println("**************onDisconnect***************"+text);
        }
    };
}
