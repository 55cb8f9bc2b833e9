/*
 * Drives a course playback screen. It loads a course's lessons either from the app's server
 * (orderList, courseFindListNoPage) or, when an album id is set, from the opensdk track API
 * (getTracks). Each lesson is decorated with the parent course's lock and VIP flags, a now-playing
 * mark and locally saved progress, then published through SingleLiveEvent getters and the base
 * class's refresh and load-more events. Paging state is shared in no, pageSize, lastPlayPosition
 * and recyclerView, so setResourceType, setPageSize and setXmlyIndex must run before onViewRefresh
 * starts the first request. Other methods cover exercise papers, orders, user info, collecting,
 * balance, a timer read, progress saving and JSON snapshots written to preferences through the
 * model.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.bean.ExerAnswerVo;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.bean.ExerResultBean;
import com.talteto.common.bean.PlayHistoryBean;
import com.talteto.common.bean.TrackBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.bean.XmlyPlayProBean;
import com.talteto.common.db.PlayHistoryBeanDao;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.SPUtils;
import com.talteto.home.dialog.PlaySchedulePopup;
import com.talteto.home.mvvm.model.PlayModel;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The CourseBean type argument makes the base class's finish-refresh and finish-load-more events
 * carry lists of CourseBean, which orderList and getTracks fill.
 */
public class PlayViewModel extends BaseRefreshViewModel<PlayModel, CourseBean> {
    /**
     * Fires with a null payload after each successful orderList or getTracks page, as a bare
     * signal that a page arrived.
     */
    private SingleLiveEvent<Void> courseDataEvent;
    /**
     * Next 1-based page number to request. It is reset to 1 on refresh and advanced only after a
     * successful response, so a failed request asks for the same page again next time.
     */
    private int no = 1;
    /**
     * Items per request. setPageSize replaces it and setXmlyIndex multiplies it, so the order of
     * those two calls changes the final value.
     */
    private int pageSize = 10;
    /**
     * Forwarded to the server list calls; videoList passes its own fixed "1" instead.
     */
    private String resourceType;
    /**
     * Optional in-page empty view. When it is set, an empty first page toggles it instead of
     * firing the base empty-view event.
     */
    private LinearLayout ly_nodata;
    private SingleLiveEvent<CourseBean> courseEvent;
    private SingleLiveEvent<CourseBean> courseDetailEvent;
    /**
     * Parent course set by setResourceType. Its id keys the saved-progress lookup, and its lock
     * and VIP flags are copied onto every loaded lesson, so every list method needs it to be set
     * first.
     */
    private CourseBean courseBean;
    private SingleLiveEvent<String> totalEvent;
    private SingleLiveEvent<List<CourseBean>> courseVideoEvent;
    private SingleLiveEvent<List<CourseBean>> courseListNoPageEvent;
    private SingleLiveEvent<CourseBean> courseShareEvent;
    /**
     * Carries a SparseArray with the timer type at key 0 and the timer time at key 1.
     */
    private SingleLiveEvent<SparseArray> mScheduleTimeEvent;
    private SingleLiveEvent<PlayHistoryBean> mHistoryEvent;
    private SingleLiveEvent<WXPayBean> orderEvent;
    private SingleLiveEvent<UserBean.UserModelBean> userInfoEvent;
    private SingleLiveEvent<String> collectEvent;
    private SingleLiveEvent<String> taltetoBalanceEvent;
    private SingleLiveEvent<List<ExerBean>> courseExerlist;
    private SingleLiveEvent<ResponseDTO<ExerBean>> courseExerDetail;
    private SingleLiveEvent<ExerResultBean> submitPaperEvent;


    /**
     * Index within the first page of the lesson to mark as near-play and scroll to; -1 matches no
     * index.
     */
    private int lastPlayPosition = -1;
    /**
     * Held only until the first refreshed page scrolls it, then cleared, so later refreshes leave
     * the scroll position alone.
     */
    private RecyclerView recyclerView;

    //喜马拉雅
    private String courseXmlyId;
    private SingleLiveEvent<TrackList> xmlyPlayListEvent;
    private SingleLiveEvent<BatchAlbumList> xmlyDetailEvent;
    /**
     * Track index passed to setXmlyIndex and returned by getXmlyIndex; -1 means none was given.
     */
    private int xmlyIndex = -1;
    /**
     * Page-number bookmarks. setXmlyIndex sets both from no, and each getTracks load-more moves
     * cacheDownNo to the page just fetched.
     */
    private int cacheUpNo = 1;
    private int cacheDownNo = 1;

    public PlayViewModel(@NonNull Application application, PlayModel model) {
        super(application, model);
    }

    public void getLastSound() {
        // Reads stored play history sorted by Datatime in descending order, so the first element
        // is the most recent entry.
        mModel.listDesc(PlayHistoryBean.class, 0, 0, PlayHistoryBeanDao.Properties.Datatime, null)
                .subscribe(list -> {
                    if (!CollectionUtils.isEmpty(list)) {
                        // postValue is used because this chain has no observeOn(mainThread).
                        // Nothing is emitted when the history is empty.
                        getHistoryEvent().postValue(list.get(0));
                    }
                }, Throwable::printStackTrace);
    }

    public SingleLiveEvent<PlayHistoryBean> getHistoryEvent() {
        // Stores whatever createLiveData returns for the current field back into that field, the
        // pattern every event getter below follows.
        return mHistoryEvent = createLiveData(mHistoryEvent);
    }

    /**
     * Loads one course and publishes it on getCourseEvent. A response with null results shows the
     * empty view instead, and the status is cleared on success or failure.
     */
    public void courseFindById(String playId) {
        mModel.courseFindById(playId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    if (model.results == null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    getCourseEvent().setValue(model.results);

                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Makes the same model lookup as courseFindById but publishes on getCourseDetailEvent. It
     * passes results through even when null and leaves the loading status untouched.
     */
    public void courseDetail(String playId) {
        mModel.courseFindById(playId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(model -> {
                    getCourseDetailEvent().setValue(model.results);

                }, e -> {
                    System.out.println("*************e*******************" + e.getMessage());
                    e.printStackTrace();
                });
    }

    /**
     * Publishes the course's exercise paper list on getCourseExerlist and clears the status on
     * completion or error.
     */
    public void findPaperByCourseId(String courseId) {
        mModel.findPaperByCourseId(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    getCourseExerlist().setValue(model.results);

                }, e -> {
                    System.out.println("*************e*******************" + e.getMessage());
                    e.printStackTrace();
                });
    }

    /**
     * Unlike most calls here, it shows the loading view on subscribe. It publishes the whole
     * ResponseDTO rather than just its results, so observers see the response's other fields too.
     */
    public void paperById(String courseId, String paperId) {
        mModel.paperById(courseId, paperId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    getCourseExerDetail().setValue(model);

                }, e -> {
                    System.out.println("*************e*******************" + e.getMessage());
                    e.printStackTrace();
                });
    }

    /**
     * Sends the collected answers for one paper. The result event fires only for non-null results,
     * so an empty reply reaches no observer.
     */
    public void submitPaper(List<ExerAnswerVo> vos, String paperId) {
        mModel.submitPaper(vos, paperId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    if (model.results != null) {
                        getSubmitPaperEvent().setValue(model.results);
                    }

                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Fetches one page of the course's lessons from the server. With isRefresh the counter
     * restarts at 1, an empty page shows the empty state, and the list goes out through
     * getFinishRefreshEvent. Otherwise the page is appended through getFinishLoadmoreEvent.
     */
    public void orderList(boolean isRefresh) {
        if (isRefresh) {
            no = 1;
        }
        // Saved progress for this course is read once, before the request, and matched to lessons
        // by id in both branches.
        List<XmlyPlayProBean> xmlyProgress = SPUtils.getXmlyProgress(courseBean.getCourseId());
        mModel.courseFindList(courseBean.getCourseId(), resourceType, no, "1", pageSize + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    if (isRefresh) {
                        // An empty first page returns before no is advanced, so the next refresh
                        // asks for page 1 again.
                        if (CollectionUtils.isEmpty(model.results)) {
                            if (ly_nodata != null) {
                                ly_nodata.setVisibility(View.VISIBLE);
                            } else {
                                getShowEmptyViewEvent().call();
                            }
                            return;
                        } else {
                            if (ly_nodata != null)
                                ly_nodata.setVisibility(View.GONE);
                        }
                        getTotalEvent().setValue(model.total);

                        // For each lesson: the first becomes the share target, and the one at
                        // lastPlayPosition is marked near-play. While the player is playing, a
                        // lesson whose id equals the current sound's sequence id gets type 2.
                        // Lock, VIP and saved progress are copied from the parent course and the
                        // local store.
                        for (int i = 0; i < model.results.size(); i++) {
                            if (i == 0) {
                                getCourseShareEvent().setValue(model.results.get(i));
                            }
                            if (i == lastPlayPosition) {
                                model.results.get(i).setNearPlay(true);
                            }
                            if (XmPlayerManager.getInstance(getApplication()).isPlaying())
                                if (model.results.get(i).getCourseId().equals(XmPlayerManager.getInstance(getApplication()).getCurrSoundIgnoreKind(true).getSequenceId())) {
                                    model.results.get(i).setType(2);
                                }
                            model.results.get(i).setIsLock(courseBean.getIsLock());
                            model.results.get(i).setVipFree(courseBean.getVipFree());
                            if (xmlyProgress != null && xmlyProgress.size() > 0) {
                                // Every saved entry is scanned, so if two entries share a lesson
                                // id, the later one's progress wins.
                                for (int j = 0; j < xmlyProgress.size(); j++) {
                                    if (xmlyProgress.get(j).getTrackId().equals(model.results.get(i).getCourseId())) {
                                        model.results.get(i).setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                    }
                                }
                            }
                        }
                        // Position 0 needs no scroll, hence the test for greater than zero. For
                        // example, setPageSize(20, 7, list) marks item 7 and scrolls to it once,
                        // after which recyclerView is null.
                        if (recyclerView != null && lastPlayPosition > 0) {
                            recyclerView.scrollToPosition(lastPlayPosition);
                            recyclerView = null;
                        }
                        getFinishRefreshEvent().setValue(model.results);

                    } else {
                        // An empty next page hands off to the base class's load-more handling
                        // instead of emitting a list. no is still advanced below.
                        if (CollectionUtils.isEmpty(model.results)) {
                            super.onViewLoadmore();
                        } else {
                            if (model.results != null && model.results.size() > 0) {
                                for (int i = 0; i < model.results.size(); i++) {
                                    if (XmPlayerManager.getInstance(getApplication()).isPlaying())
                                        if (model.results.get(i).getCourseId().equals(XmPlayerManager.getInstance(getApplication()).getCurrSoundIgnoreKind(true).getSequenceId())) {
                                            model.results.get(i).setType(2);
                                        }
                                    model.results.get(i).setIsLock(courseBean.getIsLock());
                                    model.results.get(i).setVipFree(courseBean.getVipFree());
                                    if (xmlyProgress != null && xmlyProgress.size() > 0) {
                                        for (int j = 0; j < xmlyProgress.size(); j++) {
                                            if (xmlyProgress.get(j).getTrackId().equals(model.results.get(i).getCourseId())) {
                                                model.results.get(i).setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                            }
                                        }
                                    }
                                }
                            }
                            getFinishLoadmoreEvent().setValue(model.results);
                        }
                    }
                    // Reached by every success path except the empty-refresh return. For example,
                    // after page 1 succeeds, the next load-more asks for page 2.
                    no += 1;
                    getCourseDataEvent().setValue(null);

                }, e -> {
                    System.out.println("*************e********22222***********" + e.getMessage());
                    // A failure fires both finish events without data, so whichever refresh or
                    // load-more indicator is active can stop. no is left unchanged.
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    e.printStackTrace();
                });
    }

    /**
     * Album counterpart of orderList, used when courseXmlyId is set. It requests a page of tracks
     * by album_id, count and page, converts each Track into a CourseBean, and also broadcasts the
     * converted list over EventBus.
     */
    public void getTracks(boolean isRefresh) {
        if (isRefresh) {
            no = 1;
        }
        // Saved progress is read once here; below it is matched against each track's dataId in
        // string form.
        List<XmlyPlayProBean> xmlyProgress = SPUtils.getXmlyProgress(courseBean.getCourseId());
        System.out.println("***************no****************:" + no);
        System.out.println("************xmly*************courseXmlyId" + courseXmlyId);
        Map<String, String> map = new HashMap();
        map.put("album_id", courseXmlyId);
        map.put("count", pageSize + "");
        map.put("page", no + "");
        mModel.getTracks(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    System.out.println("************xmly*************" + model.getTracks());
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(model.getTracks())) {
                            if (ly_nodata != null) {
                                getClearStatusEvent().call();
                                ly_nodata.setVisibility(View.VISIBLE);
                            } else {
                                getShowEmptyViewEvent().call();
                            }
                            // Even an empty first page broadcasts POP_REFERENCE, with a null
                            // payload, so EventBus listeners also learn the list is empty.
                            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.POP_REFERENCE, null));
                            return;
                        } else {
                            if (ly_nodata != null)
                                ly_nodata.setVisibility(View.GONE);
                        }
                        // The total reported here is the size of this page, e.g. 10 with the
                        // default pageSize, not an album-wide count.
                        getTotalEvent().setValue(model.getTracks().size() + "");
                        List<CourseBean> courses = new ArrayList<>();
                        for (int i = 0; i < model.getTracks().size(); i++) {
                            // This local courseBean shadows the field, which is why the lock and
                            // VIP flags below are read through this.courseBean.
                            CourseBean courseBean = new CourseBean();
                            Track track = model.getTracks().get(i);
                            courseBean.setCourseName(track.getTrackTitle());
                            // The track's dataId becomes the course id and the album id is kept as
                            // thirdId. The duration and download URL go into a new resource model.
                            courseBean.setCourseId(track.getDataId() + "");
                            courseBean.setCoursePlayNum(track.getPlayCount() + "");
                            courseBean.setCoursePic(track.getCoverUrlLarge());
                            courseBean.setPicSquare(track.getCoverUrlMiddle());
                            courseBean.setSharePic(track.getCoverUrlMiddle());
                            courseBean.setThirdId(courseXmlyId);
                            CourseBean.ResourceModelBean resourceModel = new CourseBean.ResourceModelBean();
                            resourceModel.setResourceDuration(track.getDuration());
                            resourceModel.setResourcePath(track.getDownloadUrl());
                            courseBean.setResourceModel(resourceModel);
                            courseBean.setIsLock(this.courseBean.getIsLock());
                            courseBean.setVipFree(this.courseBean.getVipFree());
                            // Only the refreshed page applies lastPlayPosition, because that index
                            // refers to positions in the first page.
                            if (i == lastPlayPosition) {
                                courseBean.setNearPlay(true);
                            }
                            if (XmPlayerManager.getInstance(getApplication()).isPlaying())
                                if (courseBean.getCourseId().equals(XmPlayerManager.getInstance(getApplication()).getCurrSoundIgnoreKind(true).getSequenceId())) {
                                    courseBean.setType(2);
                                }
                            if (xmlyProgress != null && xmlyProgress.size() > 0) {
                                for (int j = 0; j < xmlyProgress.size(); j++) {
                                    if (xmlyProgress.get(j).getTrackId().equals(track.getDataId() + "")) {
                                        courseBean.setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                    }
                                }
                            }
                            courses.add(courseBean);
                            if (i == 0) {
                                getCourseShareEvent().setValue(courseBean);
                            }
                        }
                        // Same one-time scroll as in orderList; recyclerView is cleared so the
                        // scroll is not repeated.
                        if (recyclerView != null && lastPlayPosition > 0) {
                            recyclerView.scrollToPosition(lastPlayPosition);
                            recyclerView = null;
                        }
                        System.out.println("************xmly*************getFinishRefreshEvent");

                        getFinishRefreshEvent().setValue(courses);
                        // The converted page is broadcast as POP_REFERENCE after the refresh event
                        // has delivered it.
                        EventBus.getDefault().post(new FragmentEvent(EventCode.Home.POP_REFERENCE, courses));
                    } else {
                        List<CourseBean> courses;
                        if (CollectionUtils.isEmpty(model.getTracks())) {
                            super.onViewLoadmore();
                            // courses stays null for an empty page, so the POP_LOADMORE broadcast
                            // below carries null.
                            courses = null;
                        } else {
                            courses = new ArrayList<>();
                            for (int i = 0; i < model.getTracks().size(); i++) {
                                CourseBean courseBean = new CourseBean();
                                Track track = model.getTracks().get(i);
                                courseBean.setCourseName(track.getTrackTitle());
                                courseBean.setCoursePlayNum(track.getPlayCount() + "");
                                courseBean.setCourseId(track.getDataId() + "");
                                courseBean.setCoursePic(track.getCoverUrlLarge());
                                courseBean.setPicSquare(track.getCoverUrlMiddle());
                                courseBean.setSharePic(track.getCoverUrlMiddle());
                                courseBean.setThirdId(courseXmlyId);
                                CourseBean.ResourceModelBean resourceModel = new CourseBean.ResourceModelBean();
                                resourceModel.setResourceDuration(track.getDuration());
                                resourceModel.setResourcePath(track.getDownloadUrl());
                                courseBean.setResourceModel(resourceModel);
                                courseBean.setIsLock(this.courseBean.getIsLock());
                                courseBean.setVipFree(this.courseBean.getVipFree());
                                if (XmPlayerManager.getInstance(getApplication()).isPlaying())
                                    if (courseBean.getCourseId().equals(XmPlayerManager.getInstance(getApplication()).getCurrSoundIgnoreKind(true).getSequenceId())) {
                                        courseBean.setType(2);
                                    }
                                if (xmlyProgress != null && xmlyProgress.size() > 0) {
                                    for (int j = 0; j < xmlyProgress.size(); j++) {
                                        if (xmlyProgress.get(j).getTrackId().equals(track.getDataId() + "")) {
                                            courseBean.setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                        }
                                    }
                                }
                                courses.add(courseBean);
                            }
                            getFinishLoadmoreEvent().setValue(courses);
                        }
                        // Records the page number just requested, e.g. 3 for the third page,
                        // before no moves on to 4.
                        cacheDownNo = no;
                        // Posted for both empty and non-empty next pages, so listeners see every
                        // load-more result.
                        EventBus.getDefault().post(new FragmentEvent(EventCode.Home.POP_LOADMORE, courses));
                    }
                    no += 1;
                    getCourseDataEvent().setValue(null);
                }, e -> {
                    System.out.println("*************e*******************" + e.getMessage());
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    e.printStackTrace();
                });
    }

    /**
     * Loads the list published on getCourseVideoEvent with a fixed resource type of "1" for the
     * current page, without advancing no. It shows the loading view on subscribe and copies the
     * parent course's lock and VIP flags onto each item.
     */
    public void videoList(String courseId) {
        mModel.courseFindList(courseId, "1", no, "0", pageSize + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    if (CollectionUtils.isEmpty(model.results)) {
                        getShowEmptyViewEvent().call();
                        return;
                    } else {
                        for (int i = 0; i < model.results.size(); i++) {
                            model.results.get(i).setIsLock(courseBean.getIsLock());
                            model.results.get(i).setVipFree(courseBean.getVipFree());
                        }
                    }

                    getCourseVideoEvent().setValue(model.results);
                    getClearStatusEvent().call();

                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Fetches every lesson of the course in one unpaged call. It applies the share target, lock,
     * VIP and saved progress as orderList does, but adds no now-playing or near-play marks.
     */
    public void courseFindListNoPage() {
        List<XmlyPlayProBean> xmlyProgress = SPUtils.getXmlyProgress(courseBean.getCourseId());
        mModel.courseFindListNoPage(courseBean.getCourseId(), resourceType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    if (CollectionUtils.isEmpty(model.results)) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    for (int i = 0; i < model.results.size(); i++) {
                        if (i == 0) {
                            getCourseShareEvent().setValue(model.results.get(i));
                        }
                        model.results.get(i).setIsLock(courseBean.getIsLock());
                        model.results.get(i).setVipFree(courseBean.getVipFree());
                        if (xmlyProgress != null && xmlyProgress.size() > 0) {
                            for (int j = 0; j < xmlyProgress.size(); j++) {
                                if (xmlyProgress.get(j).getTrackId().equals(model.results.get(i).getCourseId())) {
                                    model.results.get(i).setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                }
                            }
                        }
                    }
                    getCourseListNoPageEvent().setValue(model.results);

                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Makes the same unpaged request, but attaches the list to the parent course as its music list
     * and writes the course to the "courseCache" entry instead of publishing it. It changes no
     * loading status and has no empty-list check.
     */
    public void courseListCache() {
        List<XmlyPlayProBean> xmlyProgress = SPUtils.getXmlyProgress(courseBean.getCourseId());
        mModel.courseFindListNoPage(courseBean.getCourseId(), resourceType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                    for (int i = 0; i < model.results.size(); i++) {
                        if (i == 0) {
                            getCourseShareEvent().setValue(model.results.get(i));
                        }
                        model.results.get(i).setIsLock(courseBean.getIsLock());
                        model.results.get(i).setVipFree(courseBean.getVipFree());
                        if (xmlyProgress != null && xmlyProgress.size() > 0) {
                            for (int j = 0; j < xmlyProgress.size(); j++) {
                                if (xmlyProgress.get(j).getTrackId().equals(model.results.get(i).getCourseId())) {
                                    model.results.get(i).setCourseProgress(xmlyProgress.get(j).getCourseProgress());
                                }
                            }
                        }
                    }
                    if (courseBean != null) {
                        courseBean.setMusicList(model.results);
                        putCourseCache(courseBean);
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }


    @Override
    public void onViewRefresh() {
        // Base refresh handling runs first. TextUtils.isEmpty treats null and "" alike, so either
        // one selects the server list; any other id selects the album track list.
        super.onViewRefresh();
        if (TextUtils.isEmpty(courseXmlyId))
            orderList(true);
        else
            getTracks(true);
    }

    @Override
    public void onViewLoadmore() {
        if (TextUtils.isEmpty(courseXmlyId))
            orderList(false);
        else
            getTracks(false);
    }

    public void setResourceType(CourseBean courseBean, String resourceType, String xmlyId) {
        // Every list request dereferences this course, so this must run first. Pass a null or
        // empty xmlyId to use the server list.
        this.courseBean = courseBean;
        this.resourceType = resourceType;
        this.courseXmlyId = xmlyId;
    }

    public void setPageSize(int pageSize, int position, RecyclerView recyclerView) {
        // Call this before setXmlyIndex, which multiplies whatever pageSize holds at that moment.
        this.pageSize = pageSize;
        System.out.println("******************pageSize*************" + pageSize);
        this.lastPlayPosition = position;
        this.recyclerView = recyclerView;
    }

    public void setXmlyIndex(int xmlyIndex) {
        this.xmlyIndex = xmlyIndex;
        // Both bookmarks start at the current page number whether or not an index is given.
        cacheUpNo = no;
        cacheDownNo = no;
        if (xmlyIndex != -1) {
            // enlarge the page so the first request reaches the given index
            int pages = xmlyIndex / 10 + 1;
            // For example, index 23 gives 23 / 10 + 1 = 3, so a pageSize of 10 becomes 30 and the
            // first page covers indexes 0 to 29. An index of -1 leaves pageSize unchanged.
            pageSize *= pages;
            cacheUpNo = no;
            cacheDownNo = no;
        }
    }

    public int getXmlyIndex() {
        return xmlyIndex;
    }

    public int getNo() {
        return no;
    }

    public void setLy_nodata(LinearLayout ly_nodata) {
        this.ly_nodata = ly_nodata;
    }


    //记录学习本节课的时长
    public void courseRecordUpdate(String sid, String studyLong) {
        // On success, posts RECORD_HISTORY over EventBus. Failures are swallowed without logging.
        mModel.courseRecordUpdate(sid, studyLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Home.RECORD_HISTORY));
                }, e -> {

                });
    }

    //保存播放进度：本地进度、本地播放历史和服务端的播放记录
    public void saveProgress(Track track, int index, int positionMs) {
        // Whole seconds, truncated, e.g. 95500 ms becomes 95.
        int second = positionMs / 1000;
        XmlyPlayProBean bean = new XmlyPlayProBean();
        bean.setTrackId(track.getSequenceId());
        bean.setPosition(index);
        bean.setCourseProgress(second);
        // The track's radio name is passed along with the bean as the second argument to the local
        // progress store.
        SPUtils.setXmlyProgress(bean, track.getRadioName());
        // The second count is also written into the track's source field before the track goes
        // into the history entry below.
        track.setSource(second);
        // With 95 seconds and a duration of 300, the percent is 95 * 100 / 300 = 31 by integer
        // division. Math.min caps an overshoot at 100, and a zero duration gives 0.
        int percent = track.getDuration() > 0 ? Math.min(100, second * 100 / track.getDuration()) : 0;
        // The history entry uses the kind "track" and the current time, and write errors are only
        // printed.
        mModel.putHistory(new PlayHistoryBean(track.getDataId(), "track", percent, System.currentTimeMillis(), track, null))
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
        // Reports the seconds to the server last, which on success triggers the RECORD_HISTORY
        // broadcast.
        courseRecordUpdate(track.getSequenceId(), second + "");
    }

    //创建订单
    public void submitOrder(String classId, String namePhone, String email, String orderName, String
            payPrice) {
        // Shows the loading view while the order is created, then publishes the payment data from
        // results on getOrderEvent.
        mModel.submitOrder(classId, namePhone, email, orderName, payPrice)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(model -> {
                    getOrderEvent().setValue(model.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    //计时状态（播放结束停止还是播放界面）
    public void scheduleTime() {
        // flatMap makes the time read wait for the type read, so doOnNext has already put the type
        // at key 0 when key 1 is filled and the array is emitted. The defaults are TYPE_CLOSE and
        // 0.
        SparseArray<Object> sa = new SparseArray<>();
        mModel.getSPInt(PlaySchedulePopup.KEY_TYPE, PlaySchedulePopup.TYPE_CLOSE)
                .doOnSubscribe(this)
                .doOnNext(type -> sa.put(0, type))
                .flatMap(type -> mModel.getSPLong(PlaySchedulePopup.KEY_TIME, 0L))
                .subscribe(time -> {
                    sa.put(1, time);
                    getScheduleTimeEvent().setValue(sa);
                }, Throwable::printStackTrace);
    }

    public void appUser() {
        // Fetches the profile of the user whose id LoginHelper currently holds and publishes its
        // results.
        mModel.appUser(LoginHelper.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                    getUserInfoEvent().setValue(model.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    public void courseCollect(String courseId, String collectContentType) {
        // Publishes the server's result string for the collect request on getCollectEvent.
        mModel.courseCollect(courseId, collectContentType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                    getCollectEvent().setValue(model.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    public void taltetoCBalance() {
        mModel.taltetoCBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                    String results = model.results;
                    // A literal "null" string from the server is shown as a zero balance. The
                    // status is cleared on both success and failure.
                    if ("null".equals(results)) {
                        results = "0";
                    }
                    getClearStatusEvent().call();
                    getTaltetoBalanceEvent().setValue(results);
                }, e -> {
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }

    public SingleLiveEvent<Void> getCourseDataEvent() {
        return courseDataEvent = createLiveData(courseDataEvent);
    }

    public SingleLiveEvent<BatchAlbumList> getXmlyDetailEvent() {
        return xmlyDetailEvent = createLiveData(xmlyDetailEvent);
    }

    public SingleLiveEvent<TrackList> getXmlyPlayListEvent() {
        return xmlyPlayListEvent = createLiveData(xmlyPlayListEvent);
    }

    public SingleLiveEvent<String> getTotalEvent() {
        return totalEvent = createLiveData(totalEvent);
    }

    public SingleLiveEvent<List<CourseBean>> getCourseVideoEvent() {
        return courseVideoEvent = createLiveData(courseVideoEvent);
    }

    public SingleLiveEvent<List<CourseBean>> getCourseListNoPageEvent() {
        return courseListNoPageEvent = createLiveData(courseListNoPageEvent);
    }

    public SingleLiveEvent<CourseBean> getCourseEvent() {
        return courseEvent = createLiveData(courseEvent);
    }

    public SingleLiveEvent<CourseBean> getCourseShareEvent() {
        return courseShareEvent = createLiveData(courseShareEvent);
    }

    public SingleLiveEvent<SparseArray> getScheduleTimeEvent() {
        return mScheduleTimeEvent = createLiveData(mScheduleTimeEvent);
    }

    public SingleLiveEvent<WXPayBean> getOrderEvent() {
        return orderEvent = createLiveData(orderEvent);
    }

    public SingleLiveEvent<UserBean.UserModelBean> getUserInfoEvent() {
        return userInfoEvent = createLiveData(userInfoEvent);
    }

    public SingleLiveEvent<String> getCollectEvent() {
        return collectEvent = createLiveData(collectEvent);
    }

    public SingleLiveEvent<String> getTaltetoBalanceEvent() {
        return taltetoBalanceEvent = createLiveData(taltetoBalanceEvent);
    }

    public SingleLiveEvent<List<ExerBean>> getCourseExerlist() {
        return courseExerlist = createLiveData(courseExerlist);
    }

    public SingleLiveEvent<ResponseDTO<ExerBean>> getCourseExerDetail() {
        return courseExerDetail = createLiveData(courseExerDetail);
    }

    public SingleLiveEvent<ExerResultBean> getSubmitPaperEvent() {
        return submitPaperEvent = createLiveData(submitPaperEvent);
    }

    public SingleLiveEvent<CourseBean> getCourseDetailEvent() {
        return courseDetailEvent = createLiveData(courseDetailEvent);
    }

    public void putUser(UserBean userBean) {
        LoginHelper.getInstance().setUser(userBean);
    }

    public void putPlayList(TrackBean trackBean) {
        String playList = new Gson().toJson(trackBean);
        // Serialised with Gson and written under the fixed key "playlist".
        mModel.putSP("playlist", playList)
                .doOnSubscribe(this)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
    }

    public void putDownloadList(DownLoadBean downLoadBeans) {
        String downloadList = new Gson().toJson(downLoadBeans);
        // The key appends the logged-in phone number, so each user has a separate download-list
        // entry.
        mModel.putSP("downloadLis" + LoginHelper.getInstance().getUsePhone(), downloadList)
                .doOnSubscribe(this)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
    }

    public void putCourse(CourseBean courseBean) {
        String course = new Gson().toJson(courseBean);
        // Written under "course", separate from the "courseCache" entry that courseListCache fills
        // through putCourseCache.
        mModel.putSP("course", course)
                .doOnSubscribe(this)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
    }

    public void putCourseCache(CourseBean courseBean) {
        String course = new Gson().toJson(courseBean);
        mModel.putSP("courseCache", course)
                .doOnSubscribe(this)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
    }

}
