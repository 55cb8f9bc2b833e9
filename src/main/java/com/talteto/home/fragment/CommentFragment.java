/*
 * Shows the comments for one course in two stacked lists inside a scroll view: recyclerViewJx
 * (adapter type 1), shown only when it has items, and recyclerViewQb (adapter type 0), which has
 * pull-to-refresh and load-more. CommentViewModel does the fetching, and initViewObservable copies
 * its results into the two adapters and into the total shown in tvQuanbu. FragmentEvents received
 * in onEvent for added comments, like toggles and deleted replies edit the adapters' lists in
 * place and refresh only the affected rows. The adapter type passed with each callback or event
 * picks which list is edited: 1 means adapterJx, and any other value means adapterQb in the like
 * and reply paths.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CommentZanBean;
import com.talteto.common.dialog.TitledQueRenDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.CommentItemAdapter;
import com.talteto.home.databinding.CommentFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.CommentViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/comment")
public class CommentFragment extends BaseMvvmFragment<CommentFragmentBinding, CommentViewModel> implements View.OnClickListener,
        CommentItemAdapter.commentListener {

    /**
     * Filled from the "courseId" route argument and read in initView, initData and onClick. It is
     * passed to both adapters, to the view model and to the add-comment route.
     */
    @Autowired(name = "courseId")
    public String courseId;
    /**
     * Running total shown as "全部  n". The total event replaces it, each top-level add increments
     * it, and each delete confirmation from the view model decrements it.
     */
    public int commentNum;
    /**
     * Counter passed to every courseCommentList call. Refresh resets it to 1 and each load-more
     * increments it before the request is made.
     */
    private int no = 1;
    private CommentItemAdapter adapterJx;
    private CommentItemAdapter adapterQb;

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"全部评论"};
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.comment_fragment;
    }

    @Override
    public Class<CommentViewModel> onBindViewModel() {
        return CommentViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerViewJx.setLayoutManager(manager);
        // The last argument, 1, matches adapterType 1 in the delete, like and reply events, so
        // those events reach this adapter. adapterQb below is built with 0.
        adapterJx = new CommentItemAdapter(getActivity(), courseId, mBinding.recyclerViewJx, 0, 1);
        adapterJx.setCommentListener(this);
        mBinding.recyclerViewJx.setAdapter(adapterJx);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerViewQb.setLayoutManager(manager1);
        adapterQb = new CommentItemAdapter(getActivity(), courseId, mBinding.recyclerViewQb, 0, 0);
        adapterQb.setCommentListener(this);
        mBinding.recyclerViewQb.setAdapter(adapterQb);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request keeps a later load-more counting from 2.
                // Refresh also reloads the Jx list, which load-more never requests.
                no = 1;
                mViewModel.courseCommentList(no, mBinding.refreshLayout, adapterQb);
                mViewModel.courseCommentJJList();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after the initial load
                // asks with 2.
                no++;
                mViewModel.courseCommentList(no, mBinding.refreshLayout, adapterQb);
            }
        });
    }

    @Override
    public void initData() {
        // The course id and the no-data view are handed to the view model before the first two
        // requests are made.
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.setCourseId(courseId);
        mViewModel.setLyNodata(mBinding.lyNodara);
        mViewModel.courseCommentList(no, mBinding.refreshLayout, adapterQb);
        mViewModel.courseCommentJJList();

        // Any touch on the scroll view collapses every open ly_tishi panel in both lists,
        // deselects its tv_content and resets that item's state in the adapter. getViewByPosition
        // can return null for rows that are not bound, so only rows whose panel is found and
        // visible are changed.
        mBinding.nsv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                for (int i = 0; i < adapterQb.getList().size(); i++) {
                    LinearLayout ly_tip = (LinearLayout) adapterQb.getViewByPosition(mBinding.recyclerViewQb, i, R.id.ly_tishi);
                    TextView tv_content = (TextView) adapterQb.getViewByPosition(mBinding.recyclerViewQb, i, R.id.tv_content);
                    if (ly_tip != null && ly_tip.getVisibility() == View.VISIBLE) {
                        ly_tip.setVisibility(View.GONE);
                        tv_content.setSelected(false);
                        adapterQb.setItemChange(i, false);
                    }
                }
                for (int i = 0; i < adapterJx.getList().size(); i++) {
                    LinearLayout ly_tip = (LinearLayout) adapterJx.getViewByPosition(mBinding.recyclerViewJx, i, R.id.ly_tishi);
                    TextView tv_content = (TextView) adapterJx.getViewByPosition(mBinding.recyclerViewJx, i, R.id.tv_content);
                    if (ly_tip != null && ly_tip.getVisibility() == View.VISIBLE) {
                        ly_tip.setVisibility(View.GONE);
                        tv_content.setSelected(false);
                        adapterJx.setItemChange(i, false);
                    }
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvPinglun.setOnClickListener(this);
    }

    @Override
    public void onCommentAdd(CommentBean commentBean, int position, int adapterType) {

    }

    /**
     * Asks for confirmation first. On OK it sends the delete request and removes the row from the
     * local list at once, without waiting for the result. The count and the COMMENT_DELETE
     * broadcast happen later, in the delete-event observer.
     */
    @Override
    public void onDeletcItem(CommentBean commentBean, int position, int adapterType) {
        new TitledQueRenDialog(getActivity(), "是否删除该条评论？") {
            @Override
            public void onOkClick() {
                super.onOkClick();
                CommentFragment.this.showLoadingView("正在删除中...");
                System.out.println("****************position*****************1:" + position);
                mViewModel.deleteComment(commentBean.getCourseCommentId(), position);
                if (adapterType == 0) {
                    List<CommentBean> list = adapterQb.getList();
                    // position is an int, so this is index removal. For example, deleting index 0
                    // from a one-item list leaves it empty, and the branch below then shows
                    // lyNodara.
                    list.remove(position);
                    adapterQb.notifyDataSetChanged();
                    if (list.size() == 0) {
                        if (mBinding.lyNodara.getVisibility() == View.GONE) {
                            mBinding.lyNodara.setVisibility(View.VISIBLE);
                        }
                        if (mBinding.refreshLayout.getVisibility() == View.VISIBLE) {
                            // INVISIBLE rather than GONE keeps the refresh layout's space. The
                            // COMMENT_ADD handler checks for exactly INVISIBLE before showing it
                            // again.
                            mBinding.refreshLayout.setVisibility(View.INVISIBLE);
                        }
                    }

                } else if (adapterType == 1) {
                    List<CommentBean> list = adapterJx.getList();
                    list.remove(position);
                    adapterJx.notifyDataSetChanged();
                    if (list.size() == 0) {
                        // When the last Jx item is deleted, the Jx header and list are hidden,
                        // just as the Jx observer does for an empty result.
                        mBinding.tvJingxuan.setVisibility(View.GONE);
                        mBinding.recyclerViewJx.setVisibility(View.GONE);
                    }
                }
            }
        }.show();

    }

    @Override
    public void onZanItem(CommentBean commentBean, int position) {
        // Only sends the like request. The flag and count on screen change in onEvent under
        // COMMENT_DIANZAN.
        mViewModel.dianzanComment(commentBean.getCourseCommentId());
    }

    @Override
    protected void initViewObservable() {
        // A null or empty Jx result hides both the header and the list, and a non-empty one shows
        // them and replaces the adapter contents.
        mViewModel.getCommentJJListEvent().observe(this, list -> {
            if (list != null && list.size() > 0) {
                mBinding.tvJingxuan.setVisibility(View.VISIBLE);
                mBinding.recyclerViewJx.setVisibility(View.VISIBLE);
                adapterJx.onReference(list);
            } else {
                mBinding.tvJingxuan.setVisibility(View.GONE);
                mBinding.recyclerViewJx.setVisibility(View.GONE);
            }
        });
        // The first batch and each refresh replace the Qb adapter's contents. The next observer
        // appends load-more results instead.
        mViewModel.getCommentListEvent().observe(this, list -> {
            adapterQb.onReference(list);
        });
        mViewModel.getCommentDownListEvent().observe(this, list -> {
            adapterQb.onAddReference(list);
        });
        mViewModel.getCommentDeleteEvent().observe(this, integer -> {
            // Runs once per delete confirmation from the view model. It adjusts the shown total
            // and tells other screens through the event bus.
            commentNum--;
            mBinding.tvQuanbu.setText("全部  " + commentNum);
            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COMMENT_DELETE));
        });
        mViewModel.getCommentTotalEvent().observe(this, tot -> {
            // Integer.valueOf throws NumberFormatException if tot is not a decimal integer string.
            commentNum = Integer.valueOf(tot);
            mBinding.tvQuanbu.setText("全部  " + commentNum);
        });

    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.tvPinglun) {
            // Opens the add-comment screen with the same courseId. A comment added there is
            // expected back as a COMMENT_ADD event.
            RouterUtil.navigateTo(mRouter.build("/home/comment/add").withString("courseId", courseId));
        }
    }


    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // A comment with an empty parentId is treated as top-level. It is put at index 0 of
            // the Qb list, setNonalMap is called and the whole list is redrawn, the total goes up
            // by one, and the view scrolls to the top.
            case EventCode.Home.COMMENT_ADD: //评论
                CommentBean comment = (CommentBean) event.getData();
                if (comment != null) {
                    if (TextUtils.isEmpty(comment.getParentId())) {//总评论
                        adapterQb.getList().add(0, comment);
                        adapterQb.setNonalMap();
                        adapterQb.notifyDataSetChanged();
                        commentNum++;
                        mBinding.tvQuanbu.setText("全部  " + commentNum);
                        mBinding.nsv.scrollTo(0, 0);
                    } else {
                        // Other replies are handled only when they answer a root comment directly
                        // (parentId equals rootId) and carry a real row position (not -1). Any
                        // other reply changes no list row.
                        if (comment.getParentId().equals(comment.getRootId()) && comment.getPosition() != -1) {//整组的回复评论
                            // Copies the reply's fields into a node bean. The node becomes the
                            // reply shown under the parent row.
                            CommentBean.CourseCommentNodeModelBean subComment = new CommentBean.CourseCommentNodeModelBean();
                            subComment.setCreateTime(comment.getCreateTime());
                            subComment.setCourseCommentId(comment.getCourseCommentId());
                            subComment.setDisableFlag(comment.getDisableFlag());
                            subComment.setTopFlag(comment.getTopFlag());
                            subComment.setCourseId(comment.getCourseId());
                            subComment.setUserId(comment.getUserId());
                            subComment.setParentId(comment.getParentId());
                            subComment.setRootId(comment.getRootId());
                            subComment.setAssistFlag(comment.getAssistFlag());
                            subComment.setAppUserModel(comment.getAppUserModel());
                            subComment.setCourseCommentContent(comment.getCourseCommentContent());

                            if (comment.getAdapterType() == 0) {
                                List<CommentBean> list = adapterQb.getList();
                                // For example, a reply with position 3 and adapterType 0 makes Qb
                                // item 3 show this reply, and its nodeNum goes from 2 to 3. Only
                                // that row is redrawn.
                                CommentBean commentBean = list.get(comment.getPosition());
                                commentBean.setCourseCommentNodeModel(subComment);
                                commentBean.setNodeNum(commentBean.getNodeNum() + 1);
                                list.set(comment.getPosition(), commentBean);
                                adapterQb.notifyItemChanged(comment.getPosition());

                            } else if (comment.getAdapterType() == 1) {
                                List<CommentBean> list = adapterJx.getList();
                                CommentBean commentBean = list.get(comment.getPosition());
                                commentBean.setCourseCommentNodeModel(subComment);
                                commentBean.setNodeNum(commentBean.getNodeNum() + 1);
                                list.set(comment.getPosition(), commentBean);
                                adapterJx.notifyItemChanged(comment.getPosition());
                            }
                        }
                    }
                    // Runs for every non-null added comment, replies included, and undoes the
                    // empty state set when the last Qb comment was deleted.
                    if (mBinding.lyNodara.getVisibility() == View.VISIBLE) {
                        mBinding.lyNodara.setVisibility(View.GONE);
                    }
                    if (mBinding.refreshLayout.getVisibility() == View.INVISIBLE) {
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Flips the like state of the row at the event's position. A flag of "0" becomes "1"
            // and the count goes up; any other flag becomes "0" and the count goes down. For
            // example, flag "0" with assistNum "5" becomes "1" and "6".
            case EventCode.Home.COMMENT_DIANZAN: //点赞
                CommentZanBean ds = (CommentZanBean) event.getData();
                List<CommentBean> list = null;
                if (ds.getAdapterType() == 1) {
                    list = adapterJx.getList();
                } else {
                    list = adapterQb.getList();
                }
                int index = ds.getPosition();
                CommentBean comm = list.get(index);
                if (comm != null) {
                    // assistNum is stored as a string, so it is parsed here and written back as a
                    // string.
                    int assi = Integer.valueOf(comm.getAssistNum());
                    if ("0".equals(comm.getAssistFlag())) {//未赞状态
                        comm.setAssistFlag("1");
                        comm.setAssistNum("" + (assi + 1));
                    } else {
                        comm.setAssistFlag("0");
                        comm.setAssistNum("" + (assi - 1));
                    }
                    list.set(index, comm);
                }
                if (ds.getAdapterType() == 1) {
                    adapterJx.notifyItemChanged(index);
                } else {
                    adapterQb.notifyItemChanged(index);
                }
                break;
            // The event carries the parent's row position, and huifuPosition selects the case.
            // With -1 the shown reply is cleared. With 0 the event's own fields become the new
            // shown reply. With any other value only the count changes. nodeNum drops by one in
            // every case.
            case EventCode.Home.COMMENT_HUIFU_DELETE: //删除回复
                CommentBean subComm = (CommentBean) event.getData();
                List<CommentBean> list2 = null;
                if (subComm.getAdapterType() == 1) {
                    list2 = adapterJx.getList();
                } else {
                    list2 = adapterQb.getList();
                }
                // Uses the event's row position as an index into the chosen list, so it must still
                // be a valid index there.
                CommentBean parComm = list2.get(subComm.getPosition());
                if (subComm != null) {
                    if (subComm.getHuifuPosition() == -1) {//没有回复
                        parComm.setCourseCommentNodeModel(null);
                        // In this branch the parent is not written back with set. It is edited in
                        // place, which the list already holds, before the row is redrawn.
                        parComm.setNodeNum(parComm.getNodeNum() - 1);
                    } else {
                        if (subComm.getHuifuPosition() == 0) {
                            // For example, with nodeNum 2 and huifuPosition 0, the parent now
                            // shows the reply described by this event, and nodeNum becomes 1.
                            CommentBean.CourseCommentNodeModelBean subComment = new CommentBean.CourseCommentNodeModelBean();
                            subComment.setCreateTime(subComm.getCreateTime());
                            subComment.setCourseCommentId(subComm.getCourseCommentId());
                            subComment.setDisableFlag(subComm.getDisableFlag());
                            subComment.setTopFlag(subComm.getTopFlag());
                            subComment.setCourseId(subComm.getCourseId());
                            subComment.setUserId(subComm.getUserId());
                            subComment.setParentId(subComm.getParentId());
                            subComment.setRootId(subComm.getRootId());
                            subComment.setAssistFlag(subComm.getAssistFlag());
                            subComment.setAppUserModel(subComm.getAppUserModel());
                            subComment.setCourseCommentContent(subComm.getCourseCommentContent());
                            parComm.setCourseCommentNodeModel(subComment);
                        }
                        parComm.setNodeNum(parComm.getNodeNum() - 1);
                        list2.set(subComm.getPosition(), parComm);
                    }
                    if (subComm.getAdapterType() == 1) {
                        adapterJx.notifyItemChanged(subComm.getPosition());
                    } else {
                        adapterQb.notifyItemChanged(subComm.getPosition());
                    }
                }
                break;
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

}
