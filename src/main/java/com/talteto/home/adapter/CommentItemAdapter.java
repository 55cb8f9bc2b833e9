/*
 * Binds CommentBean rows in one of two modes chosen by type. Mode 0 is a comment list with a pin
 * badge and a preview of the latest reply. Mode 1 is the replies inside a comment detail, with an
 * author badge and the quoted parent. list holds the rows and map records, per position, whether a
 * row's action strip is open; onReference, onAddReference and setNonalMap keep the two in step.
 * Each click resolves the row's current position, closes the strip, checks login where needed,
 * then routes through ARouter, posts an EventBus event or calls commentListener.
 */
package com.talteto.home.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CommentZanBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.TimeUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表
 * type 0：课程的评论列表（精选 / 全部），每条下面显示最新一条回复和回复数，点开进入评论详情；
 * type 1：评论详情里的回复列表。
 * 点正文弹出操作条（回复、复制、自己的评论可删除），点赞、删除、回复通过 commentListener 交给页面。
 */
public class CommentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getList hands out this same list, so any change made outside the adapter needs its own
     * notify call.
     */
    private List<CommentBean> list = new ArrayList<>();
    //操作条是否显示
    private Map<Integer, Boolean> map = new HashMap<>();
    private Context context;
    private String courseId;
    /**
     * Used by getViewByPosition when the caller passes a null RecyclerView.
     */
    private RecyclerView recyclerView;
    private int type; //0评论列表  1评论详情的回复
    /**
     * Passed back unchanged in the listener callbacks, the route extras and the like event, so the
     * page can tell which list a position belongs to.
     */
    private int adapterType; //0全部评论  1精选评论
    /**
     * In mode 1 each reply's userId is compared with this value to decide whether tv_louzhu is
     * shown.
     */
    private String thisUserId; //评论详情里被回复的评论人
    /**
     * May be null; every call site checks it before calling.
     */
    private commentListener listener;

    public CommentItemAdapter(Context context, String courseId, RecyclerView recyclerView, int type, int adapterType) {
        this.context = context;
        this.courseId = courseId;
        this.recyclerView = recyclerView;
        this.type = type;
        this.adapterType = adapterType;
    }

    public void setCommentListener(commentListener listener) {
        this.listener = listener;
    }

    public void setThisUserId(String thisUserId) {
        this.thisUserId = thisUserId;
    }

    public List<CommentBean> getList() {
        return list;
    }

    /**
     * 刷新全部数据
     */
    public void onReference(List<CommentBean> newList) {
        // The list is cleared before adding, so a null newList leaves it empty. setNonalMap then
        // rebuilds map and performs the notify.
        list.clear();
        if (newList != null) {
            list.addAll(newList);
        }
        setNonalMap();
    }

    /**
     * 加载更多，追加数据
     */
    public void onAddReference(List<CommentBean> addList) {
        // A null or empty page does nothing, and no notify fires.
        if (addList == null || addList.size() == 0) {
            return;
        }
        int start = list.size();
        list.addAll(addList);
        // New positions start closed while existing entries keep their state; 10 rows plus 5 new
        // ones sets keys 10 to 14 to false, then calls notifyItemRangeInserted(10, 5).
        for (int i = start; i < list.size(); i++) {
            map.put(i, false);
        }
        notifyItemRangeInserted(start, addList.size());
    }

    /**
     * 全部收起操作条
     */
    public void setNonalMap() {
        // Every key from 0 to size-1 is reset to false and all rows are redrawn; onReference
        // relies on this for its notify.
        map.clear();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 显示或收起第 position 条的操作条，显示时收起其他条
     */
    public void setItemChange(int position, boolean isShow) {
        // Only rows that are currently open are closed and redrawn, so at most one strip is open
        // after a show.
        if (isShow) {
            for (int i = 0; i < list.size(); i++) {
                if (i != position && isShow(i)) {
                    map.put(i, false);
                    notifyItemChanged(i);
                }
            }
        }
        map.put(position, isShow);
        // The entry is written first; only an in-range position is redrawn.
        if (position >= 0 && position < list.size()) {
            notifyItemChanged(position);
        }
    }

    private boolean isShow(int position) {
        // A missing key counts as closed.
        Boolean show = map.get(position);
        return show != null && show;
    }

    /**
     * 取第 position 条里 id 为 viewId 的控件，该条不在屏幕上时为 null
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        // Falls back to the adapter's own RecyclerView. findViewHolderForLayoutPosition gives null
        // for a row that is not laid out, and then the method returns null.
        RecyclerView view = recyclerView != null ? recyclerView : this.recyclerView;
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = view.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        CommentBean bean = list.get(position);
        UserBean.UserModelBean user = bean.getAppUserModel();

        GlideApp.with(context)
                .load(user == null ? null : user.getFace())
                .error(R.drawable.ic_user_avatar)
                .placeholder(R.drawable.ic_user_avatar)
                .into(holder.iv_user);
        holder.tv_name.setText(user == null ? "" : user.getUserName());
        // The author badge appears only in mode 1, and only when the reply's userId equals a
        // non-empty thisUserId.
        holder.tv_louzhu.setVisibility(type == 1 && !TextUtils.isEmpty(thisUserId)
                && thisUserId.equals(bean.getUserId()) ? View.VISIBLE : View.GONE);
        // The pin badge appears only in mode 0, and only when topFlag is "1".
        holder.tv_top.setVisibility(type == 0 && "1".equals(bean.getTopFlag()) ? View.VISIBLE : View.GONE);
        holder.tv_time.setText(TimeUtils.getTime(bean.getCreateTime(), true));

        //点赞
        holder.tv_zan.setText(ZhumulangmaUtil.toWanYi(toLong(bean.getAssistNum())));
        // Only "0" shows the not-liked icon; any other flag, including null, shows the liked icon.
        holder.iv_zan.setImageResource("0".equals(bean.getAssistFlag()) ? R.drawable.icon_n_comment_z0 : R.drawable.icon_n_comment_z1);

        //正文，0为正常，其他为已删除
        boolean disabled = !"0".equals(bean.getDisableFlag());
        // Any disableFlag other than "0", including null, shows the deleted text in grey.
        if (disabled) {
            holder.tv_content.setText("该评论已被删除");
            holder.tv_content.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv_content.setText(bean.getCourseCommentContent());
            holder.tv_content.setTextColor(Color.parseColor("#454545"));
        }

        //回复详情里，回复的是其他回复时显示被回复的内容
        CommentBean.CourseCommentParentModelBean parent = bean.getCourseCommentParentModel();
        // The quote appears only in mode 1, and only when parentId differs from rootId. With
        // rootId "5" and parentId "5" it is hidden; with parentId "8" it reads "回复 @name：text".
        if (type == 1 && parent != null && !TextUtils.isEmpty(bean.getParentId())
                && !bean.getParentId().equals(bean.getRootId())) {
            holder.tv_parent.setVisibility(View.VISIBLE);
            String parentName = parent.getAppUserModel() == null ? "" : parent.getAppUserModel().getUserName();
            // Unlike the row itself, a null or empty parent disableFlag counts as not deleted
            // here.
            String parentContent = "0".equals(parent.getDisableFlag()) || TextUtils.isEmpty(parent.getDisableFlag())
                    ? parent.getCourseCommentContent() : "该评论已被删除";
            holder.tv_parent.setText("回复 @" + parentName + "：" + (parentContent == null ? "" : parentContent));
        } else {
            holder.tv_parent.setVisibility(View.GONE);
        }

        //评论列表里显示最新一条回复
        CommentBean.CourseCommentNodeModelBean node = bean.getCourseCommentNodeModel();
        // The preview appears only in mode 0 when a node exists. A node flag other than "0" shows
        // the deleted text. The count is at least 1, so a nodeNum of 0 with a node still reads
        // "共1条回复 >".
        if (type == 0 && node != null) {
            holder.ly_huifu.setVisibility(View.VISIBLE);
            String nodeName = node.getAppUserModel() == null ? "" : node.getAppUserModel().getUserName();
            String nodeContent = "0".equals(node.getDisableFlag()) ? node.getCourseCommentContent() : "该评论已被删除";
            holder.tv_huifu_content.setText(nodeName + "：" + (nodeContent == null ? "" : nodeContent));
            holder.tv_huifu_more.setText("共" + Math.max(bean.getNodeNum(), 1) + "条回复 >");
        } else {
            holder.ly_huifu.setVisibility(View.GONE);
        }

        //操作条
        boolean show = isShow(position);
        // The strip's visibility comes from map, and the content's selected state mirrors it.
        holder.ly_tishi.setVisibility(show ? View.VISIBLE : View.GONE);
        holder.tv_content.setSelected(show);
        // Delete is offered only when a logged-in user's id equals the comment's userId.
        holder.tv_delete.setVisibility(isMine(bean) ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind and read getAdapterPosition at click time, so they
        // act on the row's current position. A negative value means the row has no position, and
        // the click is ignored.
        holder.tv_content.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // A deleted comment cannot open the strip; otherwise the click toggles it.
            if (!"0".equals(list.get(pos).getDisableFlag())) {
                return;
            }
            setItemChange(pos, !isShow(pos));
        });
        holder.tv_huifu.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // The strip closes before the login check, so a logged-out tap still collapses it and
            // then starts login.
            setItemChange(pos, false);
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            onHuifu(list.get(pos), pos);
        });
        holder.tv_copy.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            setItemChange(pos, false);
            // getSystemService may return null; in that case nothing is copied and no toast is
            // shown.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("comment", list.get(pos).getCourseCommentContent()));
                ToastUtil.showToast("已复制");
            }
        });
        holder.tv_delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // Deletion is handed to the listener along with position and adapterType; the list is
            // not changed here.
            setItemChange(pos, false);
            if (listener != null) {
                listener.onDeletcItem(list.get(pos), pos, adapterType);
            }
        });
        holder.ly_zan.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // Liking needs login; otherwise the login flow starts and no state changes.
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            onZan(list.get(pos), pos);
        });
        // Tapping the reply preview opens the detail screen without a login check.
        holder.ly_huifu.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0) {
                toDetail(list.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点赞：评论列表的由页面收到事件 EventCode.Home.COMMENT_DIANZAN 后刷新，回复详情里的直接刷新
     */
    private void onZan(CommentBean bean, int position) {
        // The listener is told first in both modes.
        if (listener != null) {
            listener.onZanItem(bean, position);
        }
        // Mode 0 only posts adapterType and position, and the bean is left unchanged here. Mode 1
        // toggles the bean in place: flag "0" with count "12" becomes "1" and "13". Any other flag
        // becomes "0" and the count drops by one but never below 0. An unparseable count is
        // treated as 0.
        if (type == 0) {
            CommentZanBean zanBean = new CommentZanBean();
            zanBean.setAdapterType(adapterType);
            zanBean.setPosition(position);
            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.COMMENT_DIANZAN, zanBean));
        } else {
            long assi = toLong(bean.getAssistNum());
            if ("0".equals(bean.getAssistFlag())) {//未赞状态
                bean.setAssistFlag("1");
                bean.setAssistNum("" + (assi + 1));
            } else {
                bean.setAssistFlag("0");
                bean.setAssistNum("" + Math.max(0, assi - 1));
            }
            notifyItemChanged(position);
        }
    }

    /**
     * 回复：评论列表里直接进入发表回复，回复详情里交给页面
     */
    private void onHuifu(CommentBean bean, int position) {
        // Mode 0 opens the add screen with this comment's id as both parent and root; mode 1 hands
        // the reply to the listener.
        if (type == 0) {
            UserBean.UserModelBean user = bean.getAppUserModel();
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/comment/add")
                    .withString("courseId", courseId)
                    .withString("comment_parentId", bean.getCourseCommentId())
                    .withString("comment_username", user == null ? "" : user.getUserName())
                    .withString("comment_icon", user == null ? "" : user.getFace())
                    .withString("comment_content", bean.getCourseCommentContent())
                    .withString("comment_rootid", bean.getCourseCommentId())
                    .withInt("comment_position", position)
                    .withInt("comment_adapter_type", adapterType)
                    .withString("comment_disable_flag", bean.getDisableFlag()));
        } else if (listener != null) {
            listener.onCommentAdd(bean, position, adapterType);
        }
    }

    /**
     * 进入评论详情（全部回复）
     */
    private void toDetail(CommentBean bean, int position) {
        UserBean.UserModelBean user = bean.getAppUserModel();
        // The comment's own id goes in as comment_parentId, together with its author, content,
        // time, like state, position and adapterType.
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/comment/detail")
                .withString("courseId", courseId)
                .withString("comment_parentId", bean.getCourseCommentId())
                .withString("comment_userid", bean.getUserId())
                .withString("comment_username", user == null ? "" : user.getUserName())
                .withString("comment_icon", user == null ? "" : user.getFace())
                .withString("comment_content", bean.getCourseCommentContent())
                .withString("comment_time", bean.getCreateTime())
                .withString("comment_zannum", bean.getAssistNum())
                .withString("comment_zanflag", bean.getAssistFlag())
                .withInt("comment_position", position)
                .withInt("comment_adapter_type", adapterType)
                .withString("comment_disable_flag", bean.getDisableFlag()));
    }

    private boolean isMine(CommentBean bean) {
        // A user who is not logged in gets a null id, and an empty id also yields false.
        String userId = LoginHelper.getInstance().isLogin() ? LoginHelper.getInstance().getUserId() : null;
        return !TextUtils.isEmpty(userId) && userId.equals(bean.getUserId());
    }

    /**
     * Null, empty or non-numeric text makes Long.parseLong throw, and then 0 is returned.
     */
    private static long toLong(String num) {
        try {
            return Long.parseLong(num);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Looks up every view of adapter_comment_item once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_user, iv_zan;
        TextView tv_name, tv_louzhu, tv_top, tv_time, tv_zan, tv_content, tv_parent;
        TextView tv_huifu, tv_copy, tv_delete, tv_huifu_content, tv_huifu_more;
        LinearLayout ly_zan, ly_tishi, ly_huifu;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_user = itemView.findViewById(R.id.iv_user);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_louzhu = itemView.findViewById(R.id.tv_louzhu);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_parent = itemView.findViewById(R.id.tv_parent);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            tv_copy = itemView.findViewById(R.id.tv_copy);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_huifu_content = itemView.findViewById(R.id.tv_huifu_content);
            tv_huifu_more = itemView.findViewById(R.id.tv_huifu_more);
            ly_zan = itemView.findViewById(R.id.ly_zan);
            ly_tishi = itemView.findViewById(R.id.ly_tishi);
            ly_huifu = itemView.findViewById(R.id.ly_huifu);
        }
    }

    /**
     * Page callbacks for reply, delete and like; the adapter itself does not change the list for
     * them.
     */
    public interface commentListener {
        /**
         * 回复第 position 条评论
         */
        void onCommentAdd(CommentBean commentBean, int position, int adapterType);

        /**
         * 删除第 position 条评论
         */
        void onDeletcItem(CommentBean commentBean, int position, int adapterType);

        /**
         * 给第 position 条评论点赞 / 取消点赞
         */
        void onZanItem(CommentBean commentBean, int position);
    }
}
