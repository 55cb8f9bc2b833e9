/*
 * Fetches, pages, adds, deletes, likes and shows single comments for a course, publishing each
 * result through its own SingleLiveEvent. Set courseId, and for the list parentId, before the list
 * calls run, since those requests read the fields. The paged list also drives the
 * SmartRefreshLayout and optional no-data layout passed in or set through setLyNodata. Calls that
 * show a loading view pair it with a status clear in doFinally, so the view is cleared on success
 * and on error.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.talteto.common.bean.CommentBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.home.adapter.CommentItemAdapter;
import com.talteto.home.mvvm.model.CommentModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/*
 * 评论 ViewModel
 *
 */
public class CommentViewModel extends BaseViewModel<CommentModel> {

    /**
     * Holds the first page of comments; observers are expected to replace their list with it.
     */
    private SingleLiveEvent<List<CommentBean>> commentListEvent;
    /**
     * Total comment count as returned with the first page.
     */
    private SingleLiveEvent<String> commentTotalEvent;
    private SingleLiveEvent<List<CommentBean>> commentJJListEvent;
    /**
     * Holds comments for pages after the first, for observers to append.
     */
    private SingleLiveEvent<List<CommentBean>> commentDownListEvent;
    private SingleLiveEvent<ResponseDTO<CommentBean>> commentAddEvent;
    /**
     * Carries the adapter position of a deleted comment rather than any server data.
     */
    private SingleLiveEvent<Integer> commentDeleteEvent;
    private SingleLiveEvent<ResponseDTO> commentZanEvent;
    private SingleLiveEvent<ResponseDTO> commentDetailEvent;

    private String courseId;
    private String parentId;
    private int no = 1;
    /**
     * Optional placeholder shown when the first page is empty; every use checks it for null.
     */
    private LinearLayout lyNodata;

    public CommentViewModel(@NonNull Application application, CommentModel model) {
        super(application, model);
    }

    public void courseCommentJJList() {
        // Loading is shown on subscribe and cleared in doFinally, which runs after either outcome.
        mModel.courseCommentJJList(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(() -> getClearStatusEvent().call())
                .subscribe(resDto -> {
                    getCommentJJListEvent().setValue(resDto.results);
                }, throwable -> {
                    System.out.println("*************e*******************"+throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    /**
     * The page number comes from the caller's argument: 1 means refresh and any other value means
     * load-more.
     */
    public void courseCommentList(int no, SmartRefreshLayout refreshLayout, CommentItemAdapter adapter) {
        mModel.courseCommentList(courseId, no, parentId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(resDto -> {
                    if (no == 1) {
                        getClearStatusEvent().call();
                        // An empty first page shows the placeholder and returns without posting,
                        // so observers keep whatever list they had.
                        if (resDto.results == null || resDto.results.size() == 0) {
                            refreshLayout.finishRefresh(true);
                            if (null != lyNodata) {
                                lyNodata.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        if (null != lyNodata && lyNodata.getVisibility() == View.VISIBLE) {
                            lyNodata.setVisibility(View.GONE);
                        }
                        // The refresh layout may have been hidden earlier, so it is made visible
                        // again once data arrives.
                        if (refreshLayout.getVisibility() == View.INVISIBLE) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishRefresh(true);
                        // Clears a no-more-data state left by an earlier load-more or error, so
                        // scrolling can load more again after a refresh.
                        refreshLayout.setNoMoreData(false);
                        getCommentListEvent().setValue(resDto.results);
                        getCommentTotalEvent().setValue(resDto.total);
                    } else {
                        // Null and empty pages both end paging in the footer's no-more-data state,
                        // and nothing is posted.
                        if (resDto.results == null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        if (resDto.results.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        refreshLayout.finishLoadMore(true);
                        getCommentDownListEvent().setValue(resDto.results);
                    }
                }, throwable -> {
                    getClearStatusEvent().call();
                    // The no-more-data flag is reset and then set again, so after an error
                    // load-more stays stopped until a first page succeeds and calls
                    // setNoMoreData(false).
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    throwable.printStackTrace();
                });
    }

    /**
     * This courseId argument is sent as is and does not change the field used by the list
     * requests.
     */
    public void courseComment(String content, String courseId, String disableFlag, String parentId, String topFlag, String
            userId, String rootId) {
        mModel.courseComment(content, courseId, disableFlag, parentId, topFlag, userId, rootId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(resDto -> {
                    // The whole response is posted so the observer can read both the status and
                    // the new comment.
                    getCommentAddEvent().setValue(resDto);
                }, throwable -> {
                    System.out.println("*************e*******************"+throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    /**
     * Shows no loading view, yet still clears the status when the request ends.
     */
    public void deleteComment(String commentId, int position) {
        mModel.deleteComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(resDto -> {
                            System.out.println("****************position*****************2:" + position);
                            // Posts the caller's position only after the server answers, so the
                            // row leaves the adapter only when the delete succeeds.
                            getCommentDeleteEvent().setValue(position);
                        },
                        throwable -> {
                            System.out.println("*************e*******************"+throwable.getMessage());
                            throwable.printStackTrace();
                        });
    }

    /**
     * Runs with no loading view and no status change; the observer receives the whole response.
     */
    public void dianzanComment(String commentId) {
        mModel.dianzanComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(resDto -> {
                    getCommentZanEvent().setValue(resDto);
                }, throwable -> {
                    System.out.println("*************e*******************"+throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    /**
     * Shows loading while the detail request runs and clears it when the request ends either way.
     */
    public void detailComment(String commentId) {
        mModel.detailComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(resDto -> {
                    getCommentDetailEvent().setValue(resDto);
                }, throwable -> {
                    System.out.println("*************e*******************"+throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setLyNodata(LinearLayout lyNodata) {
        this.lyNodata = lyNodata;
    }

    /**
     * Like the other getters, stores the createLiveData result in its field and returns it, so all
     * callers share one event.
     */
    public SingleLiveEvent<ResponseDTO<CommentBean>> getCommentAddEvent() {
        return commentAddEvent = createLiveData(commentAddEvent);
    }

    public SingleLiveEvent<List<CommentBean>> getCommentListEvent() {
        return commentListEvent = createLiveData(commentListEvent);
    }

    public SingleLiveEvent<List<CommentBean>> getCommentJJListEvent() {
        return commentJJListEvent = createLiveData(commentJJListEvent);
    }

    public SingleLiveEvent<List<CommentBean>> getCommentDownListEvent() {
        return commentDownListEvent = createLiveData(commentDownListEvent);
    }

    public SingleLiveEvent<Integer> getCommentDeleteEvent() {
        return commentDeleteEvent = createLiveData(commentDeleteEvent);
    }

    public SingleLiveEvent<ResponseDTO> getCommentZanEvent() {
        return commentZanEvent = createLiveData(commentZanEvent);
    }

    public SingleLiveEvent<ResponseDTO> getCommentDetailEvent() {
        return commentDetailEvent = createLiveData(commentDetailEvent);
    }

    public SingleLiveEvent<String> getCommentTotalEvent() {
        return commentTotalEvent = createLiveData(commentTotalEvent);
    }
}
