/*
 * Shows one comment as a header with its paged list of replies, and lets the user reply, like the
 * comment and delete replies. Values for the header and for outgoing requests come from the router
 * arguments injected into the public fields. Pages are requested through CommentViewModel, using
 * the page counter shared by initData, the refresh and load-more listeners and onEvent; results
 * come back as LiveData events that feed the adapter and the reply count. Deletes and likes are
 * also posted on EventBus with the comment's position and adapterType so that the list this screen
 * was opened from can update its copy of the comment.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CommentZanBean;
import com.talteto.common.dialog.TitledQueRenDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.TimeUtils;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.CommentItemAdapter;
import com.talteto.home.databinding.CommentDetailFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.CommentViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/comment/detail")
public class CommentDetailFragment extends BaseMvvmFragment<CommentDetailFragmentBinding, CommentViewModel> implements View.OnClickListener, CommentItemAdapter.commentListener {

    private CommentItemAdapter adapter;
    @Autowired(name =  "courseId")
    public  String courseId;
    //评论ID
    @Autowired(name =  "comment_parentId")
    public  String parentId;
    //用户ID
    @Autowired(name =  "comment_userid")
    public  String thisUserid;
    //评论人名称
    @Autowired(name =  "comment_username")
    public  String userName;
    //头像
    @Autowired(name =  "comment_icon")
    public  String userIcon;
    //评论人内容
    @Autowired(name =  "comment_content")
    public  String userContent;
    //评论人时间
    @Autowired(name =  "comment_time")
    public  String createTime;
    //点赞人数
    @Autowired(name =  "comment_zannum")
    public  String zanNum="0";
    //点赞标记
    @Autowired(name =  "comment_zanflag")
    public  String zanFlag;
    //评论的位置
    @Autowired(name =  "comment_position")
    public  int commentPosition=-1;
    //进来的是点击的 哪个RecyclerView。 0第一个，1第二回复
    @Autowired(name =  "comment_adapter_type")
    public  int adapterType=0;
    //评论是否删除
    @Autowired(name =  "comment_disable_flag")
    public  String disableFlag;


    /**
     * Reply count shown in tvQuanbu: set from the server total, lowered by one on each delete
     * event and raised by one on each COMMENT_ADD event, so 5 becomes "4条评论" after a delete.
     */
    public int nodeNum=0;
    /**
     * Starts at 1; reset to 1 by refresh and by COMMENT_ADD, raised by one on each load-more.
     */
    private int no=1;//加载的哪页数据

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"全部回复"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.comment_detail_fragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // This one adapter instance is handed to every courseCommentList call and is also what the
        // list events observed in initViewObservable update.
        adapter = new CommentItemAdapter(getActivity(), courseId, mBinding.recyclerView, 1, 0);
        adapter.setThisUserId(thisUserid);
        adapter.setCommentListener(this);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling to refresh goes back to the first page, so the list is rebuilt from the
                // start rather than appended to.
                no = 1;
                mViewModel.courseCommentList(no, mBinding.refreshLayout, adapter);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                no++;
                mViewModel.courseCommentList(no, mBinding.refreshLayout, adapter);
            }
        });
    }

    @Override
    public void initData() {
        // The header is filled only when a parent id was passed; the reply list below is requested
        // either way.
        if (!TextUtils.isEmpty(parentId)) {
            GlideApp.with(getActivity())
                    .load(userIcon)
                    .error(R.drawable.ic_user_avatar)
                    .placeholder(R.drawable.ic_user_avatar)
                    .into(mBinding.ivUser);
            mBinding.tvName.setText(userName);
            // Any disableFlag other than "0", including null, shows the deleted text in grey
            // instead of the content.
            if (!"0".equals(disableFlag)) {
                mBinding.tvContent.setText("该评论已被删除");
                mBinding.tvContent.setTextColor(Color.parseColor("#999999"));
            } else {
                mBinding.tvContent.setText(userContent);
                mBinding.tvContent.setTextColor(Color.parseColor("#454545"));
            }

            mBinding.tvTime.setText(TimeUtils.getTime(createTime,true));
            //点赞
            mBinding.tvZan.setText(zanNum);
            // Any zanFlag other than "0", including null, counts as liked and gets the z1 icon.
            if ("0".equals(zanFlag)) {
                mBinding.ivZan.setImageResource(R.drawable.icon_n_comment_z0);
            } else {
                mBinding.ivZan.setImageResource(R.drawable.icon_n_comment_z1);
            }
        }


        // The course and parent ids are handed to the view model before the first page request,
        // which uses the current value of no.
        mViewModel.getShowLoadingViewEvent().call();
        mViewModel.setCourseId(courseId);
        mViewModel.setParentId(parentId);
        mViewModel.courseCommentList(no, mBinding.refreshLayout, adapter);
    }



    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvPinglun.setOnClickListener(this);
        mBinding.lyZan.setOnClickListener(this);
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
    protected void initViewObservable() {
        mViewModel.getCommentListEvent().observe(this, commentBeans -> {
            adapter.onReference(commentBeans);
        });
        mViewModel.getCommentDownListEvent().observe(this, addCommentBeans -> {
            adapter.onAddReference(addCommentBeans);
        });
        mViewModel.getCommentTotalEvent().observe(this, total -> {
            // Integer.valueOf throws NumberFormatException if total is not a decimal integer
            // string.
            nodeNum=Integer.valueOf(total);
            mBinding.tvQuanbu.setText(nodeNum+"条评论");
        });

        mViewModel.getCommentDeleteEvent().observe(this, huifuPosition -> {
            nodeNum--;
            mBinding.tvQuanbu.setText(nodeNum+"条评论");
            List<CommentBean> commentBeans = adapter.getList();
            CommentBean commentPot = null;
            // If replies are left, the first bean in the adapter's own list is changed and reused
            // to carry the positions; otherwise a new bean is built with huifuPosition -1.
            if (commentBeans.size() > 0) {
                commentPot = commentBeans.get(0);
                commentPot.setPosition(commentPosition);
                commentPot.setHuifuPosition(huifuPosition);
            } else {
                commentPot = new CommentBean();
                commentPot.setPosition(commentPosition);
                commentPot.setHuifuPosition(-1);
            }
            // adapterType and commentPosition let whoever handles COMMENT_HUIFU_DELETE find the
            // comment this screen was opened for.
            commentPot.setAdapterType(adapterType);

            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COMMENT_HUIFU_DELETE,commentPot));
        });

        mViewModel.getCommentZanEvent().observe(this, new Observer<ResponseDTO>() {
            @Override
            public void onChanged(ResponseDTO responseDTO) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Replying to the comment shown at the top passes parentId as both comment_parentId and
        // comment_rootid, plus this screen's position and adapterType.
        if (v == mBinding.tvPinglun) {
            //添加评论
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/comment/add")
                    .withString("courseId", courseId)
                    .withString("comment_parentId", parentId)
                    .withString("comment_username", userName)
                    .withString("comment_icon", userIcon)
                    .withString("comment_content", userContent)
                    .withString("comment_rootid", parentId)
                    .withInt("comment_position", commentPosition)
                    .withInt("comment_adapter_type", adapterType)
                    .withString("comment_disable_flag",disableFlag));

        } else if (v == mBinding.lyZan) {
            //点赞
            long zan=Integer.valueOf(zanNum);
            // The count and icon are flipped locally before the request is sent: with zanNum "12"
            // and zanFlag "0" the count becomes 13 and zanFlag "1"; pressing again gives 12 and
            // "0". Integer.valueOf throws if zanNum is null or not numeric.
            if ("0".equals(zanFlag)) {
                mBinding.ivZan.setImageResource(R.drawable.icon_n_comment_z1);
                zan=zan+1;
                zanFlag = "1";
            } else {
                mBinding.ivZan.setImageResource(R.drawable.icon_n_comment_z0);
                zan=zan-1;
                zanFlag = "0";
            }
            zanNum = String.valueOf(zan);
            mBinding.tvZan.setText(ZhumulangmaUtil.toWanYi(zan));
            mViewModel.dianzanComment(parentId);

            // Only the position and adapterType are posted, so the listener for COMMENT_DIANZAN
            // has to change its own copy of the like state.
            CommentZanBean commentZanBean=new CommentZanBean();
            commentZanBean.setAdapterType(adapterType);
            commentZanBean.setPosition(commentPosition);

            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COMMENT_DIANZAN,commentZanBean));

        }
    }

    @Override
    public void onDeletcItem(CommentBean bean, int position, int adapterType) {
        // On confirm the reply is removed from the adapter's list right after deleteComment is
        // called, without waiting for its result; the count and the COMMENT_HUIFU_DELETE post
        // happen only when getCommentDeleteEvent fires.
        TitledQueRenDialog queRenDialog = new TitledQueRenDialog(getActivity(), "是否删除该条评论？") {
            @Override
            public void onOkClick() {
                super.onOkClick();
                showLoadingView("正在删除中...");
                mViewModel.deleteComment(bean.getCourseCommentId(), position);
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
            }
        };
        queRenDialog.show();
    }

    @Override
    public void onZanItem(CommentBean bean, int position) {
        //评论点赞
        mViewModel.dianzanComment(bean.getCourseCommentId());
    }

    /**
     * Replying to a reply sends that reply's id as comment_parentId and keeps this screen's
     * parentId as comment_rootid; unlike onClick, no comment_position is passed.
     */
    @Override
    public void onCommentAdd(CommentBean bean, int position, int adapterType) {
        // 添加评论
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/comment/add")
                .withString("courseId", courseId)
                .withString("comment_parentId", bean.getCourseCommentId())
                .withString("comment_username", bean.getAppUserModel().getUserName())
                .withString("comment_icon", bean.getAppUserModel().getFace())
                .withString("comment_content", bean.getCourseCommentContent())
                .withString("comment_rootid", parentId)
                .withInt("comment_adapter_type", adapterType)
                .withString("comment_disable_flag",bean.getDisableFlag()));
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        // After a reply is added, page 1 is loaded again and the shown count is raised by one
        // locally.
        if (event.getCode()== EventCode.Home.COMMENT_ADD){
            no    = 1;
            mViewModel.courseCommentList(no, mBinding.refreshLayout, adapter);
            nodeNum++;
            mBinding.tvQuanbu.setText(nodeNum+"条评论");
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // HIDE_GP is posted while this fragment is visible and SHOW_GP when it stops being
        // visible, so the two always come in pairs.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

}
