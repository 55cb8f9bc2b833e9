/*
 * Drives the playback screen for one course: it finds the course from a saved download entry, a
 * cached course, the stored last course or the server, turns the course's episodes into player
 * Track objects, and shows the chosen episode with its cover, seek bar, collect, download and
 * comment controls. bindData fills playList and picks mPosition, then setCourseData draws
 * currSoundIgnoreKind. The list is handed to the shared player manager only when playback is first
 * asked for, which isSetPlayList tracks. Play, step, seek and download requests pass through the
 * isCanPlay gate, which sends content the user cannot play to the pay page. Player status
 * callbacks keep the buttons, the play-list popup rows and the saved progress in step, while
 * view-model events and EventBus events feed back course, order, user, timer and comment results.
 */
package com.talteto.home.fragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.bean.PlayHistoryBean;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.bean.TrackBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.XmlyPlayProBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.net.Api;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.downloadlib.AppStoragePath;
import com.talteto.common.net.downloadlib.DownloadInfo;
import com.talteto.common.net.downloadlib.DownloadManager;
import com.talteto.common.net.downloadlib.listener.DownFileCallback;
import com.talteto.common.util.PermissionPageUtil;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.WxPayUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.common.widget.BubbleSeekBar;
import com.talteto.home.R;
import com.talteto.home.databinding.PlayTrackFragmentBinding;
import com.talteto.home.dialog.PlaySchedulePopup;
import com.talteto.home.dialog.PlayTempoPopup;
import com.talteto.home.dialog.PlayTrackPopup;
import com.talteto.home.dialog.ShowMoneyPopup;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.kingja.loadsir.callback.Callback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmDataCallback;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放页面
 */
@Route(path = "/home/play")
public class PlayTrackFragment extends BaseMvvmFragment<PlayTrackFragmentBinding, PlayViewModel>
        implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, PlaySchedulePopup.onSelectedListener, PlayTrackPopup.onActionListener, IXmDataCallback, PlayTempoPopup.onTempoSelectedListener, View.OnTouchListener, BubbleSeekBar.OnProgressChangedListener, ShowMoneyPopup.onActionListener {
    /**
     * Id of the course whose episodes are shown. When it is empty, initView restores the course,
     * and this id, from the stored "course" entry instead of loading by id.
     */
    @Autowired(name = "courseId")
    public String courseId;
    /**
     * Episode id that bindData uses to pick mPosition. When it is empty, bindData fills it from
     * the episode the player currently holds.
     */
    @Autowired(name = "courseSmallId")
    public String courseSmallId;//课程第几期ID
    /**
     * Local file path of a downloaded episode. initView compares it with each saved download entry
     * to recover the course that belongs to that file.
     */
    @Autowired(name = "course_download")
    public String courseBeanDownPath;
    /**
     * When true, initView asks the view model for the last played sound before anything else is
     * loaded.
     */
    @Autowired(name = "trackHistory")//本地播放历史
    public boolean isHisTrack = false;
    /**
     * Passed on to the pay page in each of its routes, so a purchase can be linked to whoever
     * shared the course.
     */
    @Autowired(name = "shareUserId")
    public String shareUserId;//分享人id

    /**
     * Course whose episode list is on screen. Most handlers read it directly, so it has to be set
     * by one of the initView paths or by the course event before the user can act.
     */
    private CourseBean courseBean;
    /**
     * Set by the history event. bindData reuses the Track stored here, with its saved state, in
     * place of a freshly built one when the dataId matches.
     */
    private PlayHistoryBean mHistoryBean;

    /**
     * Forces initView to load the course from the server and makes setCourseVisible show the
     * course card above the player.
     */
    @Autowired(name = "isHome")
    public boolean isHome = false;

    /**
     * Non-empty for courses whose episodes come from the paged track source. Such courses page
     * through getTracks, hide the comment bar and the share button, and use ivBg1 for the cover.
     */
    @Autowired(name = "courseXmlyId")
    public String courseXmlyId;
    /**
     * Start offset in seconds, applied once with seekTo(trackProgress * 1000) and then reset to 0
     * so it is not applied again. For example, 90 becomes a seek to 90000 ms.
     */
    @Autowired(name = "trackProgress")
    public int trackProgress = 0;
    /**
     * Passed to the view model with setXmlyIndex; the POP_REFERENCE event only rebinds the list
     * when the view model reports a value other than -1.
     */
    @Autowired(name = "courseXmlyIndex")
    public int xmlyIndex = -1;

    /**
     * The two child pages are created in initMagicIndicator. setCourseData sends them the episode
     * intro and the exercise parameters.
     */
    public PlayDetailFragment playDetailFragment;
    public PlayExercisesFragment playWorkbookFragment;

    /**
     * Sleep-timer popup; it reports choices back through onSelected.
     */
    private PlaySchedulePopup mSchedulePopup;
    /**
     * Text view added over the seek bar bubble by initSeekBar and refreshed with the current and
     * total time in onProgressChanged.
     */
    private TextView seekBarTopText;
    /**
     * Play-list popup. While it is showing, its adapter's data list becomes playList, and it
     * reports refresh, load more, sort and item clicks back to this class.
     */
    private PlayTrackPopup mPlayTrackPopup;

    /**
     * Tab titles for the detail and exercise pages; their count sets the number of navigator
     * titles.
     */
    private static final String[] CHANNELS = new String[]{"详情", "课后练习"};
    /**
     * Saved downloads of the current user. setCourseData reloads it from storage, download appends
     * to it on success, and haveDownload searches it by dataId.
     */
    private List<DownLoadBean.DownloadItem> downloadList = new ArrayList<>();
    /**
     * File path of the last download matched by haveDownload.
     */
    private String localPath = "";

    /**
     * Episodes in play order as handed to the player. When the popup is showing, this is the same
     * list object the popup adapter holds.
     */
    private List<Track> playList;
    /**
     * Index in playList of the episode shown on screen. It is clamped when stepping, and it is
     * moved ahead before a next page is requested.
     */
    public int mPosition = 0;
    /**
     * true means the next page of tracks replaces or is prepended to the list (refresh); false
     * means it is appended (load more).
     */
    private boolean isUp = true;//区分下拉刷新还是上拉加载
    /**
     * Set from each order event and passed to the pay result page.
     */
    private String orderId;//订单ID
    /**
     * All playback commands, status queries and play-list updates in this class go through this
     * manager.
     */
    private XmPlayerManager mPlayerManager = XmPlayerManager.getInstance(mActivity);
    /**
     * Episode drawn on screen. It can differ from the one the player is holding, so comparisons
     * between them use getDataId().
     */
    private Track currSoundIgnoreKind;//当前播放的音频信息
    /**
     * Set by onSoundSwitch so that setCourseData takes the player's new current track instead of
     * playList.get(mPosition). setCourseData clears it again.
     */
    private boolean isOnSoundSwitch = false;

    /**
     * Built freshly on each share tap; ewmBitmap holds the QR code of the same link.
     */
    private String shareUrl;//分享链接
    private Bitmap ewmBitmap;

    @Override
    protected int onBindLayout() {
        return R.layout.play_track_fragment;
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
    protected void initView() {
        // Pushes the title bar below the status bar when the bar is drawn transparently over the
        // content.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        if (isHisTrack) {
            mViewModel.getLastSound();
        }
        // Marks the centre title as selected, which lets a marquee-style TextView scroll its text.
        mBinding.tvCenterText.setSelected(true);
        System.out.println("****************courseXmlyId************" + courseXmlyId);
        System.out.println("***************courseId***************" + courseId);
        System.out.println("******************progress******************000*" + trackProgress);
        initSeekBar();

        mSchedulePopup = new PlaySchedulePopup(mActivity, this);
        mPlayTrackPopup = new PlayTrackPopup(mActivity, this);
        // Keeps an existing list if one is already there, and otherwise starts with an empty one
        // that bindData fills.
        if (playList == null) {
            playList = new ArrayList<>();
        }
        // Snapshot of the player's current track. bindData uses it to locate mPosition when
        // courseSmallId is empty, and setCourseVisible reads the packed course card text from it.
        currSoundIgnoreKind = mPlayerManager.getCurrSoundIgnoreKind(true);
        // Must run before any bindData, because setCourseData calls playWorkbookFragment, which
        // this creates.
        initMagicIndicator();
        // Four ways in: from the download list, from the home page or a paged-source course, from
        // the cached course, or, with no course id, from the player's own state.
        if (!TextUtils.isEmpty(courseId)) {
            if (!TextUtils.isEmpty(courseBeanDownPath)) {//从下载列表进入
                // The download list is stored as JSON under a key made of "downloadLis" and the
                // user's phone number.
                DBManager.getInstance().getSPString("downloadLis" + LoginHelper.getInstance().getUsePhone())
                        .compose(RxAdapter.exceptionTransformer())
                        .compose(RxAdapter.schedulersTransformer())
                        .subscribe(s -> {
                            DownLoadBean bean = new Gson().fromJson(s, DownLoadBean.class);
                            if (bean != null) {
                                // Linear search by local path. The first match supplies the course
                                // and returns from the lambda, which skips the server request
                                // below.
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    if (courseBeanDownPath.equals(bean.getList().get(i).getLocalPath())) {
                                        System.out.println("***************************playing***2");
                                        courseBean = bean.getList().get(i).getCourseBean();
                                        // Taking the id from the saved course switches a
                                        // downloaded paged-source course into paged mode.
                                        courseXmlyId = courseBean.getThirdId();
                                        bindData(courseBean.getMusicList());
                                        mViewModel.setResourceType(courseBean, "0", courseXmlyId);
                                        clearStatus();
                                        return;
                                    }
                                }
                                // No saved entry matches the path, so the course is loaded from
                                // the server; its result arrives through the course event.
                                mViewModel.courseFindById(courseId);
                            } else {
                                mViewModel.courseFindById(courseId);
                            }
                        }, Throwable::printStackTrace);
            } else if (isHome || !TextUtils.isEmpty(courseXmlyId)) {//首页或喜马拉雅资源，从服务端获取课程
                System.out.println("***************************playing***3***isHome");
                mViewModel.courseFindById(courseId);
            } else {
                // A single cached course is kept under "courseCache". It is used only when its id
                // equals courseId; otherwise the server is asked.
                DBManager.getInstance().getSPString("courseCache")
                        .compose(RxAdapter.exceptionTransformer())
                        .compose(RxAdapter.schedulersTransformer())
                        .subscribe(s -> {
                            courseBean = new Gson().fromJson(s, CourseBean.class);
                            if (courseBean != null) {
                                if (courseId.equals(courseBean.getCourseId())) {
                                    courseXmlyId = courseBean.getThirdId();
                                    System.out.println("***************************playing***3,cache:" + courseXmlyId);
                                    mViewModel.setResourceType(courseBean, "0", courseXmlyId);
                                    bindData(courseBean.getMusicList());
                                    clearStatus();
                                } else {
                                    mViewModel.courseFindById(courseId);
                                }
                            } else {
                                mViewModel.courseFindById(courseId);
                            }
                        }, Throwable::printStackTrace);
            }
        } else {
            // No course id means the screen attaches to whatever the player is already doing.
            // isGlobPlay stops onClick from applying trackProgress again, and the play icon is
            // shown at once.
            isGlobPlay = true;
            playAnim();
            if (trackProgress > 0) {
                mPlayerManager.seekTo(trackProgress * 1000);
                trackProgress = 0;
            }
            // Restores the last stored course, which also fills courseId and courseXmlyId for the
            // rest of the screen.
            DBManager.getInstance().getSPString("course")
                    .compose(RxAdapter.exceptionTransformer())
                    .compose(RxAdapter.schedulersTransformer())
                    .subscribe(s -> {
                        courseBean = new Gson().fromJson(s, CourseBean.class);
                        courseId = courseBean.getCourseId();
                        courseXmlyId = courseBean.getThirdId();
                        System.out.println("***************************playing***4,courseXmlyId:" + courseXmlyId);
                        mViewModel.setResourceType(courseBean, "0", courseXmlyId);
                        bindData(courseBean.getMusicList());
                        clearStatus();
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Shows or hides the course card. Its text comes from the current track's recTrack field,
     * which bindData packs as name, title, picture and update label separated by commas.
     */
    private void setCourseVisible(boolean isHome) {
        if (isHome) {
            mBinding.lyCourse.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currSoundIgnoreKind.getRecTrack())) {//扩展字段保存数据
                String mark = currSoundIgnoreKind.getRecTrack();
                String[] marks = mark.split(",");
                // The fields are filled only when the split gives exactly four parts. If a course
                // name or title itself contains a comma, the card keeps its previous content.
                if (marks.length == 4) {
                    mBinding.tvCourseTitle.setText(marks[0]);
                    mBinding.tvCourseDesc.setText(marks[1]);
                    Glide.with(this).load(marks[2]).into(mBinding.ivCourse);
                    mBinding.tvUpdate.setText(marks[3]);
                }
            }
        } else {
            mBinding.lyCourse.setVisibility(View.GONE);
        }
    }

    /**
     * Set after the user info is refreshed from a login or purchase. From then on bindData reloads
     * the popup list and pauses playback instead of calling setCourseData.
     */
    private boolean isReference = false;
    /**
     * Chooses the branch in the order observer: 1 starts the phone payment helper, 3 opens the pay
     * result page.
     */
    private int payType = 1;
    /**
     * When true, bindData keeps mPosition as a next or previous step left it, rather than locating
     * it again; bindData clears it after each call.
     */
    private boolean isNoDataNext = false;
    private boolean isGlobPlay = false;
    /**
     * Tells whether the player has received playList since the last bindData. bindData clears it
     * so the next play request hands over the new list.
     */
    private boolean isSetPlayList = false;

    /**
     * Turns a page of course episodes into Track objects, merges them into playList or the popup
     * adapter, picks mPosition and redraws the screen. It also rebuilds the price popup from the
     * parent course.
     */
    private void bindData(List<CourseBean> musicList) {
        isSetPlayList = false;
        List<Track> trackList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(musicList)) {
            for (int i = 0; i < musicList.size(); i++) {
                Track track = new Track();
                CourseBean courseBean = musicList.get(i);

                // Track and album ids come from the absolute hash of the episode id string. The
                // player, the history bean and the download list all match episodes by this
                // number. For example, a hash of -5 gives 5.
                long dataId = Math.abs(courseBean.getCourseId().hashCode());
                // Reusing the stored history Track keeps its saved fields, such as progress, in
                // place of a freshly built track.
                if (mHistoryBean != null && dataId == mHistoryBean.getTrack().getDataId()) {
                    trackList.add(mHistoryBean.getTrack());
                } else {
                    track.setKind("track");
                    //记录所属课程ID
                    track.setRadioName(courseId);
                    // sequenceId carries the episode id. It is used to locate mPosition, to load
                    // comments and exercises, and to match popup rows.
                    track.setSequenceId(courseBean.getCourseId());
                    track.setTrackTitle(courseBean.getCourseName());
                    track.setTrackTags(courseBean.getCourseTitle());
                    // source carries the listened seconds, which ACTION_TRACK uses to resume and
                    // the popup shows as a percentage.
                    track.setSource(courseBean.getCourseProgress());
                    String num;
                    // Update label from the parent course: "更新N期" when the total is empty or "0",
                    // otherwise "更新N期/共M期". For example, 5 of 10 gives "更新5期/共10期".
                    if (TextUtils.isEmpty(this.courseBean.getPeriodsTotal()) || "0".equals(this.courseBean.getPeriodsTotal())) {
                        num = "更新" + this.courseBean.getCourseNum() + "期";
                    } else {
                        num = "更新" + this.courseBean.getCourseNum() + "期/共" + this.courseBean.getPeriodsTotal() + "期";
                    }
                    // Packs the four comma-separated fields that setCourseVisible unpacks for the
                    // course card.
                    track.setRecTrack(this.courseBean.getCourseName() + "," + this.courseBean.getCourseTitle() + "," + this.courseBean.getCoursePic() + "," + num);
                    // An episode with no intro of its own shows the course intro.
                    if (TextUtils.isEmpty(courseBean.getCourseInfo())) {
                        track.setTrackIntro(this.courseBean.getCourseInfo());
                    } else {
                        track.setTrackIntro(courseBean.getCourseInfo());
                    }
                    if (!TextUtils.isEmpty(courseBean.getCoursePlayNum())) {
                        track.setPlayCount(Integer.valueOf(courseBean.getCoursePlayNum()));
                    } else {
                        track.setPlayCount(0);
                    }
                    track.setCommentCount(courseBean.getCommentNum());

                    track.setPlayUrl32(courseBean.getResourceModel().getResourcePath());
                    track.setDataId(dataId);
                    track.setPlayCount(!TextUtils.isEmpty(courseBean.getCoursePlayNum()) ? Integer.valueOf(courseBean.getCoursePlayNum()) : 0);

                    // Large cover falls back from the course picture to the resource cover. The
                    // small cover tries the square picture, then the course picture, then the
                    // resource cover.
                    String coverLarge = TextUtils.isEmpty(courseBean.getCoursePic()) ? courseBean.getResourceModel().getResourceCover() : courseBean.getCoursePic();
                    String picSquare = courseBean.getPicSquare();
                    if (TextUtils.isEmpty(picSquare)) {
                        picSquare = courseBean.getCoursePic();
                        if (TextUtils.isEmpty(picSquare)) {
                            picSquare = courseBean.getResourceModel().getResourceCover();
                        }
                    }
                    // Type 0 means the episode has its own share picture. Type 1 means the share
                    // picture fell back to the course picture or the resource cover; the share
                    // handler passes this type along as the course type.
                    String sharePic = courseBean.getSharePic();
                    track.setType(0);
                    if (TextUtils.isEmpty(sharePic)) {
                        sharePic = courseBean.getCoursePic();
                        track.setType(1);
                        if (TextUtils.isEmpty(sharePic) && courseBean.getResourceModel() != null) {
                            sharePic = courseBean.getResourceModel().getResourceCover();
                        }
                    }
                    track.setCoverUrlLarge(coverLarge);
                    track.setCoverUrlSmall(picSquare);
                    // The middle cover slot holds the share picture, which the share handler reads
                    // as the thumbnail.
                    track.setCoverUrlMiddle(sharePic);
                    track.setDuration(courseBean.getResourceModel().getResourceDuration());
                    // Only "0" turns the sample off; any other value, including null, lets the
                    // episode play as a sample.
                    if ("0".equals(courseBean.getCourseTry())) {
                        track.setHasSample(false);
                    } else {
                        track.setHasSample(true);
                    }
                    // The parent course's VIP price decides the free flag for every episode. For
                    // example, "0" gives free=true and "9.9" gives free=false. isCanPlay lets a
                    // free episode play only for VIP users.
                    double vipFreePrice = Double.valueOf(this.courseBean.getVipFree());
                    if (vipFreePrice > 0) {
                        track.setFree(false);
                    } else {
                        track.setFree(true);
                    }
                    track.setDiscountedPrice(vipFreePrice);

                    // Only "0" marks the course as not bought. Any other value sets paid, which
                    // isCanPlay treats as playable.
                    if ("0".equals(this.courseBean.getIsLock())) {
                        track.setPaid(false);
                    } else {
                        track.setPaid(true);
                    }
                    if ("1".equals(this.courseBean.getIsCollection())) {
                        track.setLike(true);
                    } else {
                        track.setLike(false);
                    }
                    track.setPrice(this.courseBean.getNormalPrice());
                    // The album copies the episode id and course picture; setCourseData falls back
                    // to this cover when the track has no large cover.
                    SubordinatedAlbum album = new SubordinatedAlbum();
                    album.setAlbumId(dataId);
                    album.setCoverUrlLarge(courseBean.getCoursePic());
                    track.setAlbum(album);
                    trackList.add(track);
                }
            }
        } else {
            // An empty first page means the course has no playable episodes, so playback stops and
            // the page closes. An empty load-more page falls through to the list handling below.
            if (isUp) {
                mPlayerManager.pause();
                ToastUtil.showToast("该课程资源不存在");
                pop();
            }
        }

        // While the popup is showing, its adapter is the source of truth. A refresh replaces the
        // rows, a load more appends them, and an empty load more marks the end of the list.
        if (mPlayTrackPopup.isShow()) {
            if (isUp) {
                if (mPlayTrackPopup.getRefreshLayout() != null) {
                    mPlayTrackPopup.getRefreshLayout().finishRefresh();
                }
                if (!CollectionUtils.isEmpty(musicList)) {
                    mPlayTrackPopup.getTrackAdapter().setNewData(trackList);
                }
            } else {
                if (CollectionUtils.isEmpty(musicList)) {
                    if (mPlayTrackPopup.getRefreshLayout() != null) {
                        mPlayTrackPopup.getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (mPlayTrackPopup.getRefreshLayout() != null) {
                        mPlayTrackPopup.getRefreshLayout().finishLoadMore();
                    }
                    mPlayTrackPopup.getTrackAdapter().addData(trackList);
                }
            }
            // playList now refers to the adapter's own list, so later changes through either one
            // are seen by both.
            playList = mPlayTrackPopup.getTrackAdapter().getData();
            System.out.println("*************playList*****************" + playList.size());
        } else {
            // Without the popup, the list is changed in place, which keeps any reference already
            // handed to the player pointing at the same object.
            if (isUp) {
                playList.clear();
                playList.addAll(trackList);
            } else {
                playList.addAll(trackList);
            }
        }
        //定位当前课程在列表中的位置
        if (!isNoDataNext) {
            // The loop does not break, so the last matching row wins. With no courseSmallId, the
            // player's current episode is looked up and its id is adopted.
            for (int i = 0; i < playList.size(); i++) {
                if (TextUtils.isEmpty(courseSmallId)) {
                    if (currSoundIgnoreKind != null && currSoundIgnoreKind.getSequenceId().equals(playList.get(i).getSequenceId())) {
                        mPosition = i;
                        courseSmallId = playList.get(i).getSequenceId();
                    }
                } else {
                    if (courseSmallId.equals(playList.get(i).getSequenceId())) {
                        mPosition = i;
                    }
                }
            }
        }
        isNoDataNext = false;
        // After a login or purchase refresh, the lock state may have changed. The VIP bar is
        // updated, the popup gets the rebuilt list, and playback is paused so the next play goes
        // through isCanPlay again.
        if (isReference) {
            if (LoginHelper.getInstance().isVip() == 1) {
                mBinding.lyVip.setVisibility(View.GONE);
            } else {
                mBinding.lyVip.setVisibility(View.VISIBLE);
            }
            currSoundIgnoreKind = playList.get(mPosition);
            mPlayTrackPopup.getTrackAdapter().setNewData(playList);
            mPlayTrackPopup.getRecyclerView().scrollToPosition(mPosition);
            mPlayerManager.pause();
        } else {
            // Stops before setCourseData when mPosition lies past the list, for example after a
            // next step ahead of a page that brought fewer rows.
            if (mPosition >= playList.size()) {
                return;
            }
            setCourseData();
        }
        // The price popup is rebuilt on each bind so it carries the current price and lock state
        // of the parent course.
        String price = this.courseBean.getVipFree();
        boolean isBuy = !"0".equals(this.courseBean.getIsLock());
        mShowMoneyPopup = new ShowMoneyPopup(mActivity, this, price, isBuy, this.courseBean.getNormalPrice());
    }


    /**
     * Draws the selected episode: cover, titles, seek range, collect state, download state, detail
     * and exercise pages, timer, speed label and comment count.
     */
    private void setCourseData() {
        // The comment bar and the share button are shown only for courses that are not from the
        // paged source.
        if (TextUtils.isEmpty(courseXmlyId)) {
            mBinding.lyPinglun.setVisibility(View.VISIBLE);
            mBinding.ivRight.setVisibility(View.VISIBLE);
        } else {
            mBinding.lyPinglun.setVisibility(View.GONE);
            mBinding.ivRight.setVisibility(View.INVISIBLE);
        }
        if (LoginHelper.getInstance().isVip() == 1) {
            mBinding.lyVip.setVisibility(View.GONE);
        } else {
            mBinding.lyVip.setVisibility(View.VISIBLE);
        }
        System.out.println("****************mPosition******************" + mPosition);
        System.out.println("****************mPosition******************isOnSoundSwitch:" + mPosition);
        // After a player switch, the player's own current track is shown instead of the list entry
        // at mPosition.
        if (!isOnSoundSwitch) {
            currSoundIgnoreKind = playList.get(mPosition);
        } else {
            //自动获取音频信息
            currSoundIgnoreKind = mPlayerManager.getCurrSoundIgnoreKind(true);
            isOnSoundSwitch = false;
        }
        if (currSoundIgnoreKind != null && courseBean != null) {
            // Reloads the saved downloads on each redraw, then derives mPosition again from the
            // track's place in playList and marks whether the track is already on disk.
            DBManager.getInstance().getSPString("downloadLis" + LoginHelper.getInstance().getUsePhone())
                    .compose(RxAdapter.exceptionTransformer())
                    .compose(RxAdapter.schedulersTransformer())
                    .subscribe(s -> {
                        DownLoadBean bean = new Gson().fromJson(s, DownLoadBean.class);
                        downloadList.clear();
                        if (bean != null && bean.getList() != null) {
                            downloadList.addAll(bean.getList());
                        }
                        mPosition = playList.indexOf(currSoundIgnoreKind);
                        haveDownload(currSoundIgnoreKind);
                    }, Throwable::printStackTrace);
            if (TextUtils.isEmpty(courseXmlyId)) {
                // Paged-source courses draw their cover into the second background view and hide
                // the first one.
                Glide.with(this).load(TextUtils.isEmpty(currSoundIgnoreKind.getCoverUrlLarge()) ? currSoundIgnoreKind.getAlbum().getCoverUrlLarge() : currSoundIgnoreKind.getCoverUrlLarge()).into(mBinding.ivBg);
            } else {
                mBinding.ivBg.setVisibility(View.GONE);
                mBinding.ivBg1.setVisibility(View.VISIBLE);
                Glide.with(this).load(TextUtils.isEmpty(currSoundIgnoreKind.getCoverUrlLarge()) ? currSoundIgnoreKind.getAlbum().getCoverUrlLarge() : currSoundIgnoreKind.getCoverUrlLarge()).into(mBinding.ivBg1);
            }
            mBinding.tvTitle.setSelected(true);
            mBinding.tvDesc.setSelected(true);
            mBinding.tvTitle.setText(currSoundIgnoreKind.getTrackTitle());
            mBinding.tvCenterText.setText(currSoundIgnoreKind.getTrackTitle());
            mBinding.tvDesc.setText(currSoundIgnoreKind.getTrackTags());
            // The seek bar works in seconds: its maximum is the track duration and progress is set
            // as milliseconds divided by 1000.
            mBinding.bubbleSeekBar.setMax(currSoundIgnoreKind.getDuration());
            if (playDetailFragment != null) {
                playDetailFragment.setDetail(currSoundIgnoreKind.getTrackIntro());
            }
            // Passes episode id, course id, title, cover and course name to the exercise page; "0"
            // is passed as its last argument.
            playWorkbookFragment.setCourseId(currSoundIgnoreKind.getSequenceId(), courseId, currSoundIgnoreKind.getTrackTitle(), currSoundIgnoreKind.getCoverUrlLarge(), courseBean.getCourseName(), "0");
            if (currSoundIgnoreKind.isLike()) {
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect1);
                mBinding.tvCollect.setText("已收藏");
            } else {
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect);
                mBinding.tvCollect.setText("收藏");
            }
            // The saved player position is shown only when the player is on this same episode; any
            // other episode starts the bar at 0.
            if (mPlayerManager.getCurrSound() != null && mPlayerManager.getCurrSound().getDataId() == currSoundIgnoreKind.getDataId()) {
                mBinding.bubbleSeekBar.setProgress(mPlayerManager.getPlayCurrPositon() / 1000.f);
            } else {
                mBinding.bubbleSeekBar.setProgress(0.0f);
            }
            mBinding.tvActionDuration.setText(ZhumulangmaUtil.secondToTimeE(currSoundIgnoreKind.getDuration()));
        }
        //重新定时
        mHandler.removeCallbacksAndMessages(null);
        //定时
        mHandler.postDelayed(() -> scheduleTime(), 0);
        //更新速度
        String tempo = PlayTempoPopup.TEMPO_LABLES[Arrays.binarySearch(PlayTempoPopup.TEMPO_VALUES, XmPlayerManager.getInstance(mActivity).getTempo())];
        // Normal speed shows the generic speed caption; any other speed shows its own label.
        if ("1倍".equals(tempo)) {
            mBinding.tvTempo.setText("倍速");
        } else {
            mBinding.tvTempo.setText(tempo);
        }
        setCourseVisible(isHome);
        // Comment counts exist only for courses that are not from the paged source, so only those
        // request episode details.
        if (TextUtils.isEmpty(courseXmlyId)) {
            mViewModel.courseDetail(currSoundIgnoreKind.getSequenceId());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
        // A loaded course is stored and described to the view model. A local course then fetches
        // its whole episode list, and a paged-source course fetches its first page.
        mViewModel.getCourseEvent().observe(this, course -> {
            if (course != null) {
                courseBean = course;
                mViewModel.setResourceType(courseBean, "0", courseXmlyId);
                mViewModel.setXmlyIndex(xmlyIndex);
                if (TextUtils.isEmpty(courseXmlyId)) {
                    mViewModel.courseFindListNoPage();
                } else {
                    mViewModel.getTracks(true);
                }
            }
        });
        // The full episode list is stored on the course, so later load-more events can append to
        // it, and then bound.
        mViewModel.getCourseListNoPageEvent().observe(this, musicList -> {
            courseBean.setMusicList(musicList);
            bindData(musicList);
        });
        // An order answer starts payment according to payType and keeps the order id for the
        // result page.
        mViewModel.getOrderEvent().observe(this, orderBean -> {
            orderId = orderBean.getOrderId();
            if (payType == 1) {
                WxPayUtil.wxPay(mActivity, orderBean);
            } else if (payType == 3) {
                CourseNewBean bean = new CourseNewBean();
                bean.setCourseId(courseBean.getCourseId());
                bean.setCourseName(courseBean.getCourseName());
                bean.setCourseTitle(courseBean.getCourseTitle());
                bean.setCourseNum(courseBean.getCourseNum());
                bean.setPeriodsTotal(courseBean.getPeriodsTotal());
                bean.setCoursePic(courseBean.getCoursePic());

                bean.setNormalPrice(courseBean.getNormalPrice());
                bean.setVipFree(courseBean.getVipFree());
                RouterUtil.navigateTo(mRouter.build("/home/play/result")
                        .withInt("payType", 1)
                        .withInt("returnType", 0)
                        .withString("orderId", orderId)
                        .withSerializable("course", bean));
            }
        });
        // A refreshed user is stored and broadcast. isReference is set and the course is loaded
        // again, so bindData rebuilds tracks with the new lock and VIP state.
        mViewModel.getUserInfoEvent().observe(this, userModel -> {
            UserBean user = LoginHelper.getInstance().getUser();
            if (userModel != null) {
                user.setUserModel(userModel);
                mViewModel.putUser(user);
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.USERINFO_UPDATE, user));
                isReference = true;
                mViewModel.courseFindById(courseId);
            }
        });
        mViewModel.getHistoryEvent().observe(this, historyBean -> mHistoryBean = historyBean);
        // Timer data is a list of [type, clock time]. Each branch that keeps the timer running
        // schedules the next check one second later, which makes a once-a-second loop.
        mViewModel.getScheduleTimeEvent().observe(this, data -> {
            int type = (int) data.get(0);
            long clockTime = (long) data.get(1);
            if (type == PlaySchedulePopup.TYPE_CLOSE) {
                mBinding.tvSchedule.setText("定时");
                mHandler.removeCallbacksAndMessages(null);
            } else if (type == PlaySchedulePopup.TYPE_CURRENT) {//本节课内
                mHandler.postDelayed(() -> scheduleTime(), 1000);
                // Shows the time left in the current episode. For example, a duration of 300000 ms
                // and a position of 120000 ms give 300 - 120 = 180 seconds.
                mBinding.tvSchedule.setText(ZhumulangmaUtil.secondToTimeE((mPlayerManager.getDuration() / 1000) - (mPlayerManager.getPlayCurrPositon() / 1000)));
            } else {
                // Counts down to a wall-clock end time. An end 65000 ms away shows 65 seconds;
                // once it has passed, the loop stops and the caption returns to the default.
                if (System.currentTimeMillis() < clockTime) {
                    mHandler.postDelayed(() -> scheduleTime(), 1000);
                    mBinding.tvSchedule.setText(ZhumulangmaUtil.secondToTimeE((clockTime - System.currentTimeMillis()) / 1000));
                } else {
                    mHandler.removeCallbacksAndMessages(null);
                    mBinding.tvSchedule.setText("定时");
                }
            }
        });
        //收藏
        mViewModel.getCollectEvent().observe(this, s -> {
            // "1" means the episode is now collected. The changed Track is written back to the
            // player's list so its copy matches, and both collect events are broadcast.
            if ("1".equals(s)) {
                currSoundIgnoreKind.setLike(true);
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect1);
                mBinding.tvCollect.setText("已收藏");
            } else {
                currSoundIgnoreKind.setLike(false);
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect);
                mBinding.tvCollect.setText("收藏");
            }
            mPlayerManager.updateTrackInPlayList(currSoundIgnoreKind);
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.COLLECT));
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.COLLECT_COURSE, s));
        });
        //课程详情
        mViewModel.getCourseDetailEvent().observe(this, courseBean -> {
            if (courseBean != null) {
                // Counts above 999 are shown as "999+".
                if (courseBean.getCommentNum() > 999) {
                    mBinding.tvPinglunNum.setText("999+");
                } else {
                    mBinding.tvPinglunNum.setText(courseBean.getCommentNum() + "");
                }
            }
        });
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // A purchase result and a login both refresh the user, which in turn reloads the
            // course through the user info observer.
            case EventCode.Home.BUY_RESULT://用户资料更新
            case EventCode.Main.LOGINSUCC:
                System.out.println("**************REFERENCE***************");
                mViewModel.appUser();
                break;
            case EventCode.Home.COURSE_TITLE_SHOW:
                mBinding.tvCenterText.setVisibility(View.VISIBLE);
                break;
            case EventCode.Home.COURSE_TITLE_HIDD:
                mBinding.tvCenterText.setVisibility(View.GONE);
                break;
            case EventCode.Home.COURSE_VISIBLE:
                setCourseVisible((boolean) event.getData());
                break;
            // Keeps mPosition in step with steps made elsewhere, clamped to 0 and to the last
            // index. For example, with 3 rows, next from 2 stays at 2.
            case EventCode.Home.PLAY_PRE:
                mPosition--;
                if (mPosition < 0) {
                    mPosition = 0;
                }
                break;
            case EventCode.Home.PLAY_NEXT:
                mPosition++;
                if (mPosition > playList.size() - 1) {
                    mPosition = playList.size() - 1;
                }
                break;
            case EventCode.Home.COMMENT_ADD:
                CommentBean mCommentBean = (CommentBean) event.getData();
                // For the shown episode, the count is increased locally, and "999+" is read as 999
                // so it stays "999+". A comment on any other episode reloads the details.
                if (mCommentBean.getCourseId().equals(currSoundIgnoreKind.getSequenceId())) {
                    int totalNum = "999+".equals(mBinding.tvPinglunNum.getText().toString()) ? 999 : Integer.valueOf(mBinding.tvPinglunNum.getText().toString());
                    totalNum += 1;
                    if (totalNum > 999) {
                        mBinding.tvPinglunNum.setText("999+");
                    } else {
                        mBinding.tvPinglunNum.setText(totalNum + "");
                    }
                } else {
                    mViewModel.courseDetail(currSoundIgnoreKind.getSequenceId());
                }
                break;
            case EventCode.Home.COMMENT_DELETE://删除评论
                mViewModel.courseDetail(currSoundIgnoreKind.getSequenceId());
                break;
            case EventCode.Home.POP_REFERENCE:
                System.out.println("***************POP**************REFERENCE");
                // Rebinds the refreshed page only when the view model reports a track index other
                // than -1; the refresh spinner is stopped either way.
                if (mViewModel.getXmlyIndex() != -1) {
                    List<CourseBean> musicList = (List<CourseBean>) event.getData();
                    courseBean.setMusicList(musicList);
                    bindData(musicList);
                }
                if (mPlayTrackPopup.getRefreshLayout() != null) {
                    mPlayTrackPopup.getRefreshLayout().finishRefresh();
                }
                break;
            case EventCode.Home.POP_LOADMORE:
                System.out.println("***************POP**************LOADMORE");
                // A page is appended to the course's stored list, and only the new rows are bound.
                // A null page means no more data: the step that moved mPosition ahead is taken
                // back and the paused icon is shown.
                List<CourseBean> musicList = (List<CourseBean>) event.getData();
                if (musicList != null) {
                    List<CourseBean> mList = courseBean.getMusicList();
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    mList.addAll(musicList);
                    courseBean.setMusicList(mList);
                    bindData(musicList);
                    if (mPlayTrackPopup.getRefreshLayout() != null) {
                        mPlayTrackPopup.getRefreshLayout().finishLoadMore();
                    }
                } else {
                    if (mPlayTrackPopup.getRefreshLayout() != null) {
                        mPlayTrackPopup.getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                    mPosition--;
                    pauseAnim();
                }
                break;
        }
    }


    /*start--播放相关*/
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.fl_play_pause == viewId) {
            // A pending start offset is applied here only when the screen did not attach to an
            // ongoing global playback.
            if (!isGlobPlay && trackProgress > 0) {
                mPlayerManager.seekTo(trackProgress * 1000);
                trackProgress = 0;
            }
            // The player is holding a different episode, or none, so the shown one has to be
            // started through the gate rather than toggled.
            if (mPlayerManager.getCurrSound() == null || currSoundIgnoreKind == null || mPlayerManager.getCurrSound().getDataId() != currSoundIgnoreKind.getDataId()) {
                if (!LoginHelper.getInstance().isLogin()) {
                    LoginHelper.getInstance().login();
                    return;
                }
                if (playList != null && playList.size() > 0) {
                    isCanPlay(playList.get(mPosition), ACTION_PLAY, mPosition);
                }
            } else {
                if (mPlayerManager.isPlaying()) {
                    mPlayerManager.pause();
                } else {
                    if (!LoginHelper.getInstance().isLogin()) {
                        LoginHelper.getInstance().login();
                        return;
                    }
                    if (playList != null && playList.size() > 0) {
                        isCanPlay(playList.get(mPosition), ACTION_PLAY, mPosition);
                    }
                }
            }
        } else {
            // Not logged in starts the login flow and ignores the tap.
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            if (R.id.lav_pre == viewId) {
                // The player must hold playList before hasPreSound and playPre can refer to it.
                // The list and course are also saved through the view model.
                if (!isSetPlayList) {
                    isSetPlayList = true;
                    mPlayerManager.setPlayList(playList, mPosition);

                    TrackBean mTrackBean = new TrackBean();
                    mTrackBean.setPlayList(playList);
                    mViewModel.putPlayList(mTrackBean);
                    mViewModel.putCourse(courseBean);
                }
                if (mPlayerManager.hasPreSound()) {
                    mPosition--;
                    if (mPosition < 0) {
                        mPosition = 0;
                    }
                    isCanPlay(playList.get(mPosition), ACTION_PRE, mPosition);
                } else {
                    // At the start of a paged-source list, the previous page is requested as a
                    // refresh. isNoDataNext keeps the current position while it binds.
                    if (!TextUtils.isEmpty(courseXmlyId)) {
                        isUp = true;
                        isNoDataNext = true;
                        mViewModel.getTracks(true);
                    } else {
                        ToastUtil.showToast("没有更多");
                    }
                }
            } else if (R.id.lav_next == viewId) {
                if (!isSetPlayList) {
                    isSetPlayList = true;
                    mPlayerManager.setPlayList(playList, mPosition);

                    TrackBean mTrackBean = new TrackBean();
                    mTrackBean.setPlayList(playList);
                    mViewModel.putPlayList(mTrackBean);
                    mViewModel.putCourse(courseBean);
                }
                if (mPlayerManager.hasNextSound()) {
                    mPosition++;
                    if (mPosition > playList.size() - 1) {
                        mPosition = playList.size() - 1;
                    }
                    isCanPlay(playList.get(mPosition), ACTION_NEXT, mPosition);
                } else {
                    // At the end of a paged-source list, mPosition moves ahead first and the next
                    // page is requested. A null page later takes the step back in the POP_LOADMORE
                    // handler.
                    if (!TextUtils.isEmpty(courseXmlyId)) {
                        mPosition++;
                        isUp = false;
                        isNoDataNext = true;
                        bufferingAnim();
                        mViewModel.getTracks(false);
                    } else {
                        ToastUtil.showToast("没有更多");
                    }
                }
            } else if (R.id.ly_play_list == viewId) {
                // Opening the list registers this class for the player's paged data callbacks and
                // fills the popup with playList, scrolled to mPosition and titled with the
                // course's update count.
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onCreated() {
                                super.onCreated();
                                mPlayerManager.setPlayListChangeListener(PlayTrackFragment.this);
                                mPlayTrackPopup.getTrackAdapter().setNewData(playList);
                                mPlayTrackPopup.getRecyclerView().scrollToPosition(mPosition);
                                mPlayTrackPopup.getTvNo().setText("(" + courseBean.getCourseNum() + ")");
                            }

                            @Override
                            public void onShow() {
                                super.onShow();
                            }

                            @Override
                            public void onDismiss() {
                            }
                        })
                        .enableDrag(false)
                        .asCustom(mPlayTrackPopup)
                        .show();
            } else if (v == mBinding.clAction) {
                // Tapping the action overlay hides it.
                mBinding.clAction.setVisibility(View.GONE);
            } else if (v == mBinding.tvPre15) {
                // Seeking back or forward by fifteen seconds is gated like playback.
                isCanPlay(currSoundIgnoreKind, ACTION_PRE15, mPosition);
            } else if (v == mBinding.tvNext15) {
                isCanPlay(currSoundIgnoreKind, ACTION_NEXT15, mPosition);
            } else if (v == mBinding.lySchedule) {
                new XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeShow() {
                                super.beforeShow();
                                mSchedulePopup.getScheduleAdapter().notifyDataSetChanged();
                            }
                        })
                        .asCustom(mSchedulePopup)
                        .show();
            } else if (v == mBinding.lyTempo) {
                new XPopup.Builder(getContext())
                        .asCustom(new PlayTempoPopup(mActivity, this))
                        .show();
            } else if (v == mBinding.lyDownload) {
                // Downloads pass through the same gate, so locked episodes lead to the pay page
                // instead.
                isCanPlay(currSoundIgnoreKind, actionDown, mPosition);
            } else if (v == mBinding.lyCollect) {
                mViewModel.courseCollect(courseBean.getCourseId(), "0");
            } else if (v == mBinding.lyVip) {
                RouterUtil.navigateTo("/user/vip");
            } else if (v == mBinding.lyCourse) {
                pop();
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId", courseBean.getCourseId()));
            } else if (viewId == R.id.iv_back) {
                pop();
            } else if (viewId == R.id.iv_right) {//分享
                if (currSoundIgnoreKind != null) {
                    shareUrl = Api.SHARE_URL + "pages/index/shareClass?shareUserId=" + LoginHelper.getInstance().getUserId() + "&shareType=1&shareContentId=" + courseBean.getCourseId() + "&time=" + System.currentTimeMillis() + "&source=jsxy_h5&openType=5&courseId=" + currSoundIgnoreKind.getSequenceId();
                    ewmBitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, 500, Color.BLACK);
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(currSoundIgnoreKind.getTrackTitle());//标题
                    ShareBean bean = new ShareBean();
                    String imagePath = currSoundIgnoreKind.getCoverUrlMiddle();
                    bean.setCourseType(currSoundIgnoreKind.getType());
                    UMImage image = new UMImage(mActivity, imagePath);//缩略图
                    web.setThumb(image);
                    String desc = getResources().getString(R.string.app_slogin);
                    web.setDescription(!TextUtils.isEmpty(courseBean.getCourseTitle()) ? courseBean.getCourseTitle() : desc);//描述
                    bean.setCourseName(courseBean.getCourseName());
                    bean.setCourseTitle(currSoundIgnoreKind.getTrackTitle());
                    bean.setWeb(web);
                    bean.setType(1);
                    bean.setShareUrl(shareUrl);
                    bean.setEwmBitmap(ewmBitmap);
                    bean.setImageUrl(imagePath);
                    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, bean));
                }
            } else if (viewId == R.id.tv_pinglun) {//评论
                RouterUtil.navigateTo(mRouter.build("/home/comment/add").withString("courseId", currSoundIgnoreKind.getSequenceId()));
            } else if (viewId == R.id.ly_pinglun_list) {//评论列表
                RouterUtil.navigateTo(mRouter.build("/home/comment").withString("courseId", currSoundIgnoreKind.getSequenceId()));
            }
        }
    }

    /**
     * Gate for every play-type action. It proceeds when the episode is bought, has a sample, or is
     * free for VIP and the user is VIP (isVip() == 1). For example, an unbought course with no
     * sample and VIP price "0" plays for a VIP user but opens the pay page for others.
     */
    private void isCanPlay(Track track, int action, int index) {
        if (track.isPaid() || track.isHasSample() || (track.isFree() && LoginHelper.getInstance().isVip() == 1)) {
            // The list is handed to the player at the requested index before any command, so play,
            // playNext and playPre act on it.
            if (!isSetPlayList) {
                isSetPlayList = true;
                mPlayerManager.setPlayList(playList, index);

                TrackBean mTrackBean = new TrackBean();
                mTrackBean.setPlayList(playList);
                mViewModel.putPlayList(mTrackBean);
                mViewModel.putCourse(courseBean);
            }
            if (action == ACTION_PLAY) {
                mPlayerManager.play();
            } else if (action == ACTION_PRE) {
                mPlayerManager.playPre();
            } else if (action == ACTION_NEXT) {
                mPlayerManager.playNext();
            } else if (action == ACTION_PRE15) {
                // Going back under fifteen seconds lands at 1 second. For example, 9000 ms goes to
                // 1000 ms and 40000 ms goes to 25000 ms.
                if (mPlayerManager.getPlayCurrPositon() < 15000) {
                    mPlayerManager.seekTo(1000);
                } else {
                    mPlayerManager.seekTo(mPlayerManager.getPlayCurrPositon() - 15000);
                }
            } else if (action == ACTION_NEXT15) {
                mPlayerManager.seekTo(mPlayerManager.getPlayCurrPositon() + 15000);
            } else if (action == actionDown) {
                // A track whose label already reads downloaded is not fetched again.
                if (!"已下载".equals(mBinding.tvDownload.getText().toString())) {
                    downSource();
                }
            } else if (action == ACTION_TRACK) {
                // Plays the tapped row and then resumes from its saved seconds. An episode heard
                // to 99% or more starts over. For example, 120 of 300 seconds gives 40% and seeks
                // to 120000 ms, while 297 of 300 gives 99 and seeks to 0.
                mPosition = index;
                mPlayerManager.play(mPosition);
                trackProgress = track.getSource();
                System.out.println("**************track*index****************" + mPosition);
                if (trackProgress > 0) {
                    if (track.getSource() * 100 / track.getDuration() >= 99) {
                        trackProgress = 0;
                    }
                    mPlayerManager.seekTo(trackProgress * 1000);
                    trackProgress = 0;
                }
                // Scrolls the page to the top after a row is picked so the player controls are in
                // view.
                mBinding.nsv.fullScroll(View.FOCUS_UP);
            }
        } else {
            // Content that cannot be played opens the pay page with a summary of the course and
            // the sharer id.
            CourseNewBean bean = new CourseNewBean();
            bean.setCourseId(courseBean.getCourseId());
            bean.setCourseName(courseBean.getCourseName());
            bean.setCourseTitle(courseBean.getCourseTitle());
            bean.setCourseNum(courseBean.getCourseNum());
            bean.setPeriodsTotal(courseBean.getPeriodsTotal());
            bean.setCoursePic(courseBean.getCoursePic());

            bean.setNormalPrice(courseBean.getNormalPrice());
            bean.setVipFree(courseBean.getVipFree());
            bean.setLinePrice(courseBean.getLinePrice());
            RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", bean));
            if (action == ACTION_NEXT) {
                mPosition++;
            } else if (action == ACTION_PRE) {
                mPosition--;
            }
        }
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        if (mPlayTrackPopup.getTrackAdapter() != null) {
            mPlayTrackPopup.getTrackAdapter().setNewData(mPlayerManager.getPlayList());
            mPlayTrackPopup.getRecyclerView().scrollToPosition(mPlayerManager.getPlayList().indexOf(mPlayerManager.getCurrSoundIgnoreKind(true)));
        }
    }

    /**
     * Marks the playing row in the popup by dataId and posts a course status event. Rows whose
     * views are not bound are only invalidated so they redraw when bound.
     */
    private void updatePlayStatus() {
        EventBus.getDefault().post(new FragmentEvent(EventCode.Listen.COURSE_STATUS));
        if (mPlayTrackPopup.getTrackAdapter() == null) {
            return;
        }
        Track currSoundInPlayList = mPlayerManager.getCurrSoundIgnoreKind(true);
        if (currSoundInPlayList == null) {
            return;
        }
        List<Track> tracks = mPlayTrackPopup.getTrackAdapter().getData();
        haveDownload(currSoundInPlayList);
        for (int i = 0; i < tracks.size(); i++) {
            TextView tvPlaying = (TextView) mPlayTrackPopup.getTrackAdapter().getViewByPosition(i, R.id.lav_playing);
            TextView tvTitle = (TextView) mPlayTrackPopup.getTrackAdapter().getViewByPosition(i, R.id.tv_title);
            if (tvPlaying != null && tvTitle != null) {
                if (tracks.get(i).getDataId() == currSoundInPlayList.getDataId()) {
                    tvPlaying.setBackgroundResource(R.drawable.round_tips_course_grey);//正在播放的
                    tvTitle.setTextColor(Color.parseColor("#E3A94C"));
                    if (XmPlayerManager.getInstance(mActivity).isPlaying()) {
                        tvPlaying.setText("正在播放");
                    } else {
                        tvPlaying.setText("暂停播放");
                    }
                } else {
                    tvPlaying.setText("播放");
                    tvPlaying.setBackgroundResource(R.drawable.round_tips_course_dark);
                    tvTitle.setTextColor(mActivity.getResources().getColor(R.color.c333));
                }
            } else {
                mPlayTrackPopup.getTrackAdapter().notifyItemChanged(i);
            }
        }
    }

    /**
     * Updates the saved seconds and the progress text of the popup row that matches the playing
     * episode by sequenceId.
     */
    private void updatePlayStatus(int currentPosition, int duration) {
        Track currSoundInPlayList = mPlayerManager.getCurrSoundIgnoreKind(true);
        if (currSoundInPlayList == null) {
            return;
        }

        if (mPlayTrackPopup == null || mPlayTrackPopup.getTrackAdapter() == null) {
            return;
        }

        List<Track> tracks = mPlayTrackPopup.getTrackAdapter().getData();
        int index = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (currSoundInPlayList.getSequenceId().equals(tracks.get(i).getSequenceId())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            TextView tvProgress = (TextView) mPlayTrackPopup.getTrackAdapter().getViewByPosition(index, R.id.tv_progress);
            LinearLayout lyProgress = (LinearLayout) mPlayTrackPopup.getTrackAdapter().getViewByPosition(index, R.id.ly_progress);
            mPlayTrackPopup.getTrackAdapter().getItem(index).setSource(currentPosition / 1000);
            if (lyProgress != null && tvProgress != null && mPlayTrackPopup.getTrackAdapter().getItem(index).getSequenceId().equals(currSoundInPlayList.getSequenceId())) {
                lyProgress.setVisibility(View.VISIBLE);
                // Seconds times 100000 over milliseconds gives a whole percent. For example, 60 s
                // of a 300000 ms track gives 60 * 100000 / 300000 = 20.
                tvProgress.setText(getString(R.string.hasplay, mPlayTrackPopup.getTrackAdapter().getItem(index).getSource() * 100000 / duration));
            } else {
                mPlayTrackPopup.getTrackAdapter().notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Saves the player's index and position for this course only when it is playing one of
        // this course's episodes at the moment the page is destroyed.
        Track current = mPlayerManager.getCurrSoundIgnoreKind(true);
        if (current != null && mPlayerManager.isPlaying()) {
            if (current.getRadioName().equals(courseBean.getCourseId())) {
                XmlyPlayProBean bean = new XmlyPlayProBean();
                bean.setTrackId(current.getSequenceId());
                bean.setPosition(mPlayerManager.getCurrentIndex());

                // The millisecond position is turned into seconds through a format and parse round
                // trip with ZhumulangmaUtil.
                bean.setCourseProgress(ZhumulangmaUtil.timeToSecond(ZhumulangmaUtil.secondToTimeE(mPlayerManager.getPlayCurrPositon() / 1000)));
                com.talteto.common.util.SPUtils.setXmlyProgress(bean, current.getRadioName());
            }
        }
        // Unregisters both player callbacks so the player stops calling into a destroyed page.
        mPlayerManager.removePlayerStatusListener(playerStatusListener);
        mPlayerManager.setPlayListChangeListener(null);
    }

    @Override
    public Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    /**
     * Clears the drag flag; it runs 200 ms after a seek ends so player progress does not jump the
     * thumb back while the seek settles.
     */
    private Runnable touchRunable = new Runnable() {
        @Override
        public void run() {
            isTouch = false;
        }
    };

    private boolean isTouch;

    /**
     * Shows "current/total" as formatted seconds both on the thumb and in the bubble text.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUserTouch) {
        String time = ZhumulangmaUtil.secondToTimeE((long) progress) + "/" + ZhumulangmaUtil.secondToTimeE((long) bubbleSeekBar.getMax());
        bubbleSeekBar.updateThumbText(time);
        seekBarTopText.setText(time);
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        // The bar works in seconds and the player in milliseconds, so progress is multiplied by
        // 1000.
        mPlayerManager.seekTo((int) (bubbleSeekBar.getProgress() * 1000));
        mHandler.postDelayed(touchRunable, 200);
    }

    /**
     * Player status callbacks, registered in initListener and removed in onDestroy.
     */
    private IXmPlayerStatusListener playerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            System.out.println("******************play******************playFragment-onPlayStart:" + (currSoundIgnoreKind == null ? null : currSoundIgnoreKind.getTrackTitle()));
            // Reacts only when the player is on the episode shown here. The play icon waits while
            // the track is still buffering.
            if (mPlayerManager.getCurrSound() != null && currSoundIgnoreKind != null && mPlayerManager.getCurrSound().getDataId() == currSoundIgnoreKind.getDataId()) {
                updatePlayStatus();
                if (!mPlayerManager.isBuffering()) {
                    playAnim();
                }
            }
        }

        @Override
        public void onPlayPause() {
            updatePlayStatus();
            pauseAnim();
            // Saves the position at each pause.
            saveProgress(mPlayerManager.getCurrSoundIgnoreKind(true), mPlayerManager.getPlayCurrPositon());
            System.out.println("******************play******************playFragment-onPlayPause:");
        }

        @Override
        public void onPlayStop() {
            updatePlayStatus();
            pauseAnim();
            System.out.println("******************play******************playFragment-onPlayStop:");
        }

        @Override
        public void onSoundPlayComplete() {
            updatePlayStatus();
            // A finished track is saved at its full duration, and lastPosition is cleared so the
            // following switch does not save it again.
            saveProgress(mPlayerManager.getCurrSoundIgnoreKind(true), mPlayerManager.getDuration());
            lastPosition = 0;
            //本节课播完定时结束，重置定时类型
            if (SPUtils.getInstance().getInt(PlaySchedulePopup.KEY_TYPE, PlaySchedulePopup.TYPE_CLOSE) == PlaySchedulePopup.TYPE_CURRENT) {
                SPUtils.getInstance().put(PlaySchedulePopup.KEY_TYPE, PlaySchedulePopup.TYPE_CLOSE);
            } else {
                if (!mPlayerManager.hasNextSound()) {
                    pauseAnim();
                }
            }
            System.out.println("******************play******************playFragment-onSoundPlayComplete:");
        }

        @Override
        public void onSoundPrepared() {
            updatePlayStatus();

        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            System.out.println("******************play******************playFragment-onSoundSwitch:" + curModel);
            // The previous track is saved with the last position reported by onPlayProgress,
            // because the player has already moved on. isOnSoundSwitch makes setCourseData show
            // the player's new track.
            saveProgress(lastModel, lastPosition);
            lastPosition = 0;
            if (curModel != null) {
                isOnSoundSwitch = true;
                updatePlayStatus();
                if (mPlayerManager.isPlaying()) {
                    playAnim();
                } else {
                    bufferingAnim();
                }
                setCourseData();
            } else {
                pauseAnim();
                // No next model on a paged-source course means the loaded pages ran out, so the
                // next page is requested and mPosition moves ahead to meet it.
                if (!TextUtils.isEmpty(courseXmlyId)) {
                    mPosition++;
                    isUp = false;
                    isNoDataNext = true;
                    bufferingAnim();
                    mViewModel.getTracks(false);
                }
            }
        }

        @Override
        public void onBufferingStart() {
            // Buffering is shown only while playback is active.
            if (mPlayerManager.isPlaying()) {
                bufferingAnim();
            }
        }

        @Override
        public void onBufferingStop() {
            if (mPlayerManager.isPlaying()) {
                playAnim();
            } else {
                pauseAnim();
            }
        }

        @Override
        public void onBufferProgress(int position) {

        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            // Remembered on every tick so onSoundSwitch can save where the previous track stopped.
            lastPosition = currPos;
            if (mPlayerManager.getCurrSound() != null && currSoundIgnoreKind != null && mPlayerManager.getCurrSound().getDataId() == currSoundIgnoreKind.getDataId()) {
                mBinding.tvActionCur.setText(ZhumulangmaUtil.secondToTimeE(currPos / 1000));
                // While the user drags the bar, player progress does not move the thumb.
                if (!isTouch) {
                    mBinding.bubbleSeekBar.setProgress((currPos / 1000.f));
                }
            }
            updatePlayStatus(currPos, duration);
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            return false;
        }
    };
    /**
     * 正在播放的声音最近听到的位置（毫秒）
     */
    private int lastPosition;

    /**
     * 记下声音听到的位置：本地进度、播放历史和服务端的播放记录
     */
    private void saveProgress(PlayableModel model, int positionMs) {
        if (model instanceof Track && positionMs > 0) {
            mViewModel.saveProgress((Track) model, mPlayerManager.getPlayList().indexOf(model), positionMs);
        }
    }

    /**
     * Action codes passed to isCanPlay to choose which player command runs after the gate.
     */
    private static final int ACTION_PLAY = 0;
    private static final int ACTION_PRE = 1;
    private static final int ACTION_NEXT = 2;
    private static final int ACTION_PRE15 = 3;
    private static final int ACTION_NEXT15 = 4;
    private static final int actionDown = 5;
    private static final int ACTION_TRACK = 6;

    private ShowMoneyPopup mShowMoneyPopup;

    /**
     * Type 0, or a pay type of 0, opens the pay page for the course. Any other choice opens the
     * VIP page. The popup is dismissed in every case.
     */
    @Override
    public void onShowMoneyClick(int type, int paytype, String vipPrice) {
        if (type == 0) {
            CourseNewBean bean = new CourseNewBean();
            bean.setCourseId(courseBean.getCourseId());
            bean.setCourseName(courseBean.getCourseName());
            bean.setCourseTitle(courseBean.getCourseTitle());
            bean.setCourseNum(courseBean.getCourseNum());
            bean.setPeriodsTotal(courseBean.getPeriodsTotal());
            bean.setCoursePic(courseBean.getCoursePic());

            bean.setNormalPrice(courseBean.getNormalPrice());
            bean.setVipFree(courseBean.getVipFree());
            RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", bean));
        } else {
            if (paytype == 0) {
                CourseNewBean bean = new CourseNewBean();
                bean.setCourseId(courseBean.getCourseId());
                bean.setCourseName(courseBean.getCourseName());
                bean.setCourseTitle(courseBean.getCourseTitle());
                bean.setCourseNum(courseBean.getCourseNum());
                bean.setPeriodsTotal(courseBean.getPeriodsTotal());
                bean.setCoursePic(courseBean.getCoursePic());

                bean.setNormalPrice(courseBean.getNormalPrice());
                bean.setVipFree(courseBean.getVipFree());
                RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", bean));
            } else {
                RouterUtil.navigateTo("/user/vip");
            }
        }
        mShowMoneyPopup.dismiss();
    }


    /**
     * The three icon states exclude each other. playAnim shows the pause button, pauseAnim shows
     * the play button, and bufferingAnim shows only the running loader.
     */
    private void playAnim() {
        mBinding.lavBuffering.cancelAnimation();
        mBinding.lavBuffering.setVisibility(View.GONE);
        mBinding.lavPlay.setVisibility(View.GONE);
        mBinding.lavPause.setVisibility(View.VISIBLE);
    }

    private void bufferingAnim() {
        mBinding.lavBuffering.playAnimation();
        mBinding.lavBuffering.setVisibility(View.VISIBLE);
        mBinding.lavPlay.setVisibility(View.GONE);
        mBinding.lavPause.setVisibility(View.GONE);
    }

    private void pauseAnim() {
        mBinding.lavBuffering.cancelAnimation();
        mBinding.lavBuffering.setVisibility(View.GONE);
        mBinding.lavPlay.setVisibility(View.VISIBLE);
        mBinding.lavPause.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (super.onBackPressedSupport()) {
            return true;
        }
        // An open time picker inside the timer popup takes the back press first.
        if (mSchedulePopup != null && mSchedulePopup.getPickerView() != null && mSchedulePopup.getPickerView().isShowing()) {
            mSchedulePopup.getPickerView().dismiss();
            return true;
        }
        return false;
    }

    /*end--播放相关*/

    /*start--定时*/
    @Override
    public void onSelected(int type, long clockTime) {
        // The chosen type and time are not used here. The loop is restarted and the schedule event
        // observer works out what to show.
        mHandler.removeCallbacksAndMessages(null);
        //定时
        mHandler.postDelayed(() -> scheduleTime(), 0);
    }

    private void scheduleTime() {
        mViewModel.scheduleTime();
    }
    /*end--定时*/

    /*start--节目单*/
    @Override
    public void onRefresh() {
        // A local course has the whole list already, so a refresh only stops the spinner. A
        // paged-source course reloads its first page.
        isUp = true;
        System.out.println("*************dialog**************onRefresh");
        if (TextUtils.isEmpty(courseXmlyId)) {
            mPlayTrackPopup.getRefreshLayout().finishRefresh();
        } else {
            mViewModel.getTracks(true);
        }
    }

    @Override
    public void onLoadMore() {
        System.out.println("*************dialog**************onLoadMore");
        // A local course has no further pages. A paged-source course asks the view model for the
        // next one.
        isUp = false;
        if (TextUtils.isEmpty(courseXmlyId)) {
            mPlayTrackPopup.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            mViewModel.getTracks(false);
        }
    }

    @Override
    public void onSort() {
        // Reverses or reorders the list inside the player, then shows the player's new order
        // scrolled to the current index.
        mPlayerManager.permutePlayList();
        mPlayTrackPopup.getTrackAdapter().setNewData(mPlayerManager.getPlayList());
        mPlayTrackPopup.getRecyclerView().scrollToPosition(mPlayerManager.getCurrentIndex());
    }


    @Override
    public void onTrackItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows start playback through the gate with their own position as the index.
        Track track = (Track) adapter.getData().get(position);
        System.out.println("**********onTrackItemClick****************" + track);
        isCanPlay(track, ACTION_TRACK, position);
    }

    /**
     * Pages from the player: a refresh is inserted at the top of the popup list, an empty later
     * page marks the end, and other pages are appended.
     */
    @Override
    public void onDataReady(List<Track> list, boolean isFirstPage, boolean isLastPage) throws RemoteException {
        //播放列表数据就绪
        if (isUp) {
            mPlayTrackPopup.getRefreshLayout().finishRefresh();
            mPlayTrackPopup.getTrackAdapter().addData(0, list);
        } else {
            if (CollectionUtils.isEmpty(list)) {
                mPlayTrackPopup.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                mPlayTrackPopup.getRefreshLayout().finishLoadMore();
                mPlayTrackPopup.getTrackAdapter().addData(list);
            }
        }
    }

    @Override
    public void onError(int i, String s, boolean isPlay) {
        // The error message toast is posted through mHandler; the refresh or load-more spinner is
        // stopped according to isUp.
        mHandler.post(() -> {
            ToastUtil.showToast(s);
        });
        if (isUp) {
            mPlayTrackPopup.getRefreshLayout().finishRefresh();
        } else {
            mPlayTrackPopup.getRefreshLayout().finishLoadMore();
        }
    }

    /*end--节目单*/

    /*start--音速*/
    @Override
    public void onTempoSelected(String tempo) {
        // Same label rule as in setCourseData: normal speed shows the generic caption.
        if ("1倍".equals(tempo)) {
            mBinding.tvTempo.setText("倍速");
        } else {
            mBinding.tvTempo.setText(tempo);
        }
    }
    /*end--音速*/

    /*start--下载*/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The drag flag is raised as soon as a finger touches the bar, and any pending reset is
        // cancelled. Returning false lets the seek bar handle the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(touchRunable);
            isTouch = true;
        }
        return false;
    }

    private void downSource() {
        // Storage write permission is asked each time. Refusal shows a dialog whose confirm opens
        // the permission settings and then exits the app, and whose cancel exits straight away.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isSuccess -> {
                    if (!isSuccess) {
                        new XPopup.Builder(mActivity)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asConfirm("提示", "权限不足,请允许示例应用获取权限", () -> {
                                    new PermissionPageUtil(mActivity).jumpPermissionPage();
                                    AppUtils.exitApp();
                                }, () -> {
                                    AppUtils.exitApp();
                                })
                                .show();
                    } else {
                        download();
                    }
                });
    }

    private void download() {
        // A progress strictly between 0 and 100 means a download is still running, so a second tap
        // does nothing.
        if (mBinding.circleProgress.getProgress() > 0 && mBinding.circleProgress.getProgress() < 100) {//防止重复下载
            return;
        }
        mBinding.circleProgress.setProgress(0);
        mBinding.ivDownloadSuccess.setVisibility(View.INVISIBLE);
        System.out.println("*****************download********************" + currSoundIgnoreKind.getPlayUrl32());
        // The track and position are captured at start, so the saved entry describes the episode
        // that was started even if the screen moves on before it finishes.
        Track downTrack = currSoundIgnoreKind;
        int downPosition = mPosition;
        DownloadManager.getInstance()
                .downloadPath(AppStoragePath.getCachePath())
                .download(currSoundIgnoreKind.getPlayUrl32(), new DownFileCallback() {
                    @Override
                    public void onSuccess(DownloadInfo info) {
                        mBinding.ivDownload.setVisibility(View.INVISIBLE);
                        mBinding.circleProgress.setVisibility(View.INVISIBLE);
                        mBinding.ivDownloadSuccess.setVisibility(View.VISIBLE);
                        mBinding.tvDownload.setText("已下载");
                        DownLoadBean bean = new DownLoadBean();
                        DownLoadBean.DownloadItem downloadItem = new DownLoadBean.DownloadItem();
                        downloadItem.setLocalPath(info.getSavepath());
                        downloadItem.setPosition(downPosition);
                        System.out.println("****************mPosition******************" + downPosition);
                        downloadItem.setTrack(downTrack);
                        downloadItem.setCourseBean(courseBean);
                        // The new entry is appended, saved through the view model and broadcast so
                        // other lists refresh. The download state is then checked again for the
                        // episode now on screen.
                        downloadList.add(downloadItem);
                        haveDownload(currSoundIgnoreKind);
                        bean.setList(downloadList);
                        mViewModel.putDownloadList(bean);
                        //通知下载，刷新数据
                        EventBus.getDefault().post(new FragmentEvent(EventCode.User.DOWNLOAD, bean));
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // On failure the download icon returns and the progress ring is reset,
                        // which allows a new attempt.
                        mBinding.ivDownload.setVisibility(View.VISIBLE);
                        mBinding.circleProgress.setVisibility(View.INVISIBLE);
                        mBinding.circleProgress.setProgress(0);
                        mBinding.ivDownloadSuccess.setVisibility(View.INVISIBLE);
                        ToastUtil.showToast(1, "下载失败");
                        System.out.println("*****************download********************error" + errMsg);
                    }

                    @Override
                    public void onProgress(final long totalSize, final long completeSize) {
                        // A zero total size is skipped, which avoids dividing by zero. For
                        // example, 512 of 2048 bytes shows 25.
                        if (totalSize == 0) return;
                        //切换到主线程刷新UI
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mBinding.ivDownload.getVisibility() == View.VISIBLE) {
                                    mBinding.ivDownload.setVisibility(View.INVISIBLE);
                                    mBinding.circleProgress.setVisibility(View.VISIBLE);
                                }
                                int progress = (int) (completeSize * 100 / totalSize);
                                mBinding.circleProgress.setProgress(progress);
                            }
                        });
                    }
                });
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
    /*end--下载*/

    /*start--滑动*/
    private int lyMenuHight = 0;
    private boolean isShowTitle = true;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The menu's top offset is read once, on the first scroll that finds it unset. Beyond it
        // the title is shown, below 110 px it is hidden, and the flag keeps each event from being
        // posted twice.
        if (lyMenuHight <= 0) {
            lyMenuHight = mBinding.lyPlaymenu.getTop();
        }
        if (scrollY >= lyMenuHight) {
            if (isShowTitle) {
                isShowTitle = false;
                EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COURSE_TITLE_SHOW));
            }
        } else if (scrollY < 110) {
            if (!isShowTitle) {
                EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COURSE_TITLE_HIDD));
                isShowTitle = true;
            }
        }
    }
    /*end--滑动*/

    /*start--详情、练习*/
    /**
     * 导航数据
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Builds the detail and exercise child pages and binds a title navigator to their pager.
     */
    private void initMagicIndicator() {
        playDetailFragment = PlayDetailFragment.newInstance(mBinding.viewPager);
        playWorkbookFragment = PlayExercisesFragment.newInstance(mBinding.viewPager);

        /*
        viewpager 初始化
         */
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(playDetailFragment);
        fragments.add(playWorkbookFragment);

        TFragmentPagerAdapter myFragmentPagerAdapter = new TFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(myFragmentPagerAdapter);
        // Keeps both pages alive so setCourseData can update them while they are off screen.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);

        /*
        导航栏控件初始化
         */
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E3A94C"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineWidth(500);
                indicator.setColors(Color.parseColor("#E3A94C"));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager's height is reset for the selected page.
                mBinding.viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /*end--详情、练习*/

    private void initSeekBar() {
        // The bubble text view is added above the seek bar, and this class listens for both
        // progress and touch so drags pause the automatic thumb updates.
        seekBarTopText = new TextView(mActivity);
        seekBarTopText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        seekBarTopText.setBackgroundResource(R.drawable.bubble_bg);
        seekBarTopText.setTextColor(getResources().getColor(R.color.colorPrimary));
        seekBarTopText.setTextSize(12);
        seekBarTopText.setGravity(Gravity.CENTER);
        mBinding.bubbleSeekBar.addBubbleFL(seekBarTopText);
        mBinding.bubbleSeekBar.setOnProgressChangedListener(this);
        mBinding.bubbleSeekBar.setOnTouchListener(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.nsv.setOnScrollChangeListener(this);
        mBinding.flPlayPause.setOnClickListener(this);
        mBinding.lyPlayList.setOnClickListener(this);
        mBinding.clAction.setOnClickListener(this);
        mBinding.lavNext.setOnClickListener(this);
        mBinding.lavPre.setOnClickListener(this);
        mBinding.tvPre15.setOnClickListener(this);
        mBinding.tvNext15.setOnClickListener(this);
        mBinding.lySchedule.setOnClickListener(this);
        mBinding.lyTempo.setOnClickListener(this);
        mBinding.lyDownload.setOnClickListener(this);
        mBinding.lyCollect.setOnClickListener(this);
        mBinding.lyCourse.setOnClickListener(this);
        mBinding.lyVip.setOnClickListener(this);
        // The player status listener is registered here together with the click listeners and
        // removed again in onDestroy.
        mPlayerManager.addPlayerStatusListener(playerStatusListener);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivRight.setOnClickListener(this);
        mBinding.tvPinglun.setOnClickListener(this);
        mBinding.lyPinglunList.setOnClickListener(this);
    }

    /*start--效果*/
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving the page posts SHOW_GP, and an open list popup is closed but remembered so it
        // can be shown again.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
        if (mPlayTrackPopup != null && mPlayTrackPopup.isShow()) {
            isListPopupShow = true;
            mPlayTrackPopup.dismiss();
        }
    }

    private boolean isListPopupShow = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Returning posts HIDE_GP and, if the popup was open when the page was left, opens it
        // again the same way the list button does.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
        if (isListPopupShow) {
            isListPopupShow = false;
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated() {
                            super.onCreated();
                            mPlayerManager.setPlayListChangeListener(PlayTrackFragment.this);
                            mPlayTrackPopup.getTrackAdapter().setNewData(playList);
                            mPlayTrackPopup.getRecyclerView().scrollToPosition(mPosition);
                            mPlayTrackPopup.getTvNo().setText("(" + courseBean.getCourseNum() + ")");
                        }

                        @Override
                        public void onShow() {
                            super.onShow();
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .enableDrag(false)
                    .asCustom(mPlayTrackPopup)
                    .show();
        }
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }
    /*end--效果*/

    /**
     * 是否有该音频下载列表
     */
    public void haveDownload(Track currSound) {
        boolean isHave = false;
        for (int i = 0; i < downloadList.size(); i++) {
            if (currSound.getDataId() == downloadList.get(i).getTrack().getDataId()) {
                isHave = true;
                localPath = downloadList.get(i).getLocalPath();
                currSound.setDownloadedSaveFilePath(localPath);
                mPlayerManager.updateTrackInPlayList(currSound);
                break;
            }
        }
        if (isHave) {
            mBinding.ivDownload.setVisibility(View.INVISIBLE);
            mBinding.ivDownloadSuccess.setVisibility(View.VISIBLE);
            mBinding.tvDownload.setText("已下载");
        } else {
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mBinding.ivDownloadSuccess.setVisibility(View.INVISIBLE);
            mBinding.tvDownload.setText("下载");
        }
    }
}
