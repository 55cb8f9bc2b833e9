/*
 * Shows invitation records as a grouped list. Each YaoQingBean is one group with a header, and
 * each YaoQingInfo in its info list is one child row. Callers replace the groups with setNewData
 * or append to them with setData, and both calls refresh the whole adapter. The type passed to the
 * constructor decides where a child row reads the invitee's name, phone and avatar. When there is
 * nothing to show, the empty view offers a tap that navigates to the invite route.
 */
package com.talteto.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.talteto.common.bean.YaoQingBean;
import com.talteto.common.bean.YaoQingInfo;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.widget.rclayout.RCImageView;
import com.talteto.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动 我的推广 邀请数据显示Adapter
 */

public class TuiGuangYaoQingAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Selects the child binding: 0 reads the user fields straight from YaoQingInfo, 1 reads them
     * from its nested app user model, and any other value leaves rows unbound.
     */
    private int type;

    public TuiGuangYaoQingAdapter(Context context, int tyep) {
        super(context);
        this.type = tyep;
    }

    protected List<YaoQingBean> mGroups = new ArrayList<>();

    /**
     * Clears the groups before copying the new list in; data must not be null, or addAll throws.
     */
    public void setNewData(List<YaoQingBean> data) {
        this.mGroups.clear();
        this.mGroups.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so groups already loaded keep their positions ahead of the new
     * ones.
     */
    public void setData(List<YaoQingBean> data) {
        this.mGroups.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose info is null counts as having no children, so no child rows are laid out
        // for it.
        List<YaoQingInfo> info = mGroups.get(groupPosition).getInfo();
        return info == null ? 0 : info.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header, and hasFooter turns footers off for all groups.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.yaoqing_head_group;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_tuiguang_yaoqing;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        YaoQingBean bean = mGroups.get(groupPosition);
        // The header shows the group's date and a count of its info entries, with a null list
        // counted as 0; a group with three entries shows 邀请3人.
        holder.setText(R.id.tv_time, bean.getDate())
                .setText(R.id.tv_people_no, "邀请" + (bean.getInfo() == null ? 0 : bean.getInfo().size()) + "人");
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // info is indexed only for groups where getChildrenCount found a non-null list with at
        // least childPosition + 1 entries.
        YaoQingInfo yaoQingInfo = mGroups.get(groupPosition).getInfo().get(childPosition);
        if (type == 0) {
            String name;
            String nickName = yaoQingInfo.getUserName();
            // A null or empty user name falls back to the anonymous-user label.
            if (TextUtils.isEmpty(nickName)) {
                name = "匿名用户";
            } else {
                name = nickName;
            }
            // The phone goes through CommonUtils.changeTel before display and fills the tv_time
            // view.
            String tel = CommonUtils.changeTel(yaoQingInfo.getPhone());
            holder.setText(R.id.tv_name, name).setText(R.id.tv_time, tel);
            RCImageView imageView = holder.get(R.id.iv1);
            GlideApp.with(mContext)
                    .load(yaoQingInfo.getFace())
                    .into(imageView);
        } else if (type == 1) {
            String name;
            // Without an app user model, this branch sets nothing on the row.
            if (yaoQingInfo.getAppUserModel() != null) {
                String nickName = yaoQingInfo.getAppUserModel().getUserName();
                if (!TextUtils.isEmpty(nickName)) {
                    name = nickName;

                } else {
                    name = "匿名用户";

                }
                String phone = CommonUtils.changeTel(yaoQingInfo.getAppUserModel().getPhone());
                holder.setText(R.id.tv_name, name).
                        setText(R.id.tv_time, phone);
                RCImageView iv1 = holder.get(R.id.iv1);
                GlideApp.with(mContext)
                        .load(yaoQingInfo.getAppUserModel().getFace())
                        .into(iv1);

            }
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated against parent for its layout params but not attached (false); tapping
        // tv_yaoqing calls RouterUtil.navigateTo with "/user/invite".
        View emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.yaoqing_empty_view, parent, false);
        TextView tv = emptyView.findViewById(R.id.tv_yaoqing);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.navigateTo("/user/invite");
            }
        });
        return emptyView;
    }
}
