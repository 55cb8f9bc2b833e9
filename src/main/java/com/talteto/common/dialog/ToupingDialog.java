/*
 * Shows a bottom dialog listing Lelink devices and casts the stored play URL to the one the user
 * taps. setData fills the adapter and can preselect a device by name. setPlayUrl must run before a
 * tap, since startPlayMedia reads playUrl. After playback starts, setItemStatus marks the tapped
 * row and closes the dialog one second later. A helper entry opens a guide page through the
 * "/main/web" route.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.VideoView;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.talteto.common.R;
import com.talteto.common.adapter.ToupingAdapter;
import com.talteto.common.util.RouterUtil;

import java.util.List;

public class ToupingDialog extends Dialog implements View.OnClickListener, ToupingAdapter.tpAdapterListener {
    private RecyclerView recyclerView;
    private ToupingAdapter adapter;
    private TextView tv_cancle;
    private Context context;
    private String playUrl;
    private TextView tv_nodata;
    private LinearLayout ly_zhushou;
    /**
     * -1 until a row is tapped; setItemStatus passes it to the adapter unchanged.
     */
    private int selectPosition = -1;

    public ToupingDialog(Context context) {
        super(context, R.style.bottom_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_touping);
        tv_cancle = findViewById(R.id.tv_cancle);

        ly_zhushou = findViewById(R.id.ly_zhushou);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_cancle.setOnClickListener(this);
        ly_zhushou.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ToupingAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setTpAdapterListener(this);

        Window window = this.getWindow();
        // Pins the dialog to the bottom edge at full screen width.
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.x = 0;
        window.setAttributes(params);
    }

    @Override
    public void onTpItemClick(LelinkServiceInfo info, int position,boolean isSelect) {
        // Stores the row so setItemStatus can mark it later, then starts casting to that device.
        this.selectPosition = position;
        startPlayMedia(info);
    }

    public void onTpItemClick(LelinkPlayerInfo info) {

    }

    public void startPlayMedia(LelinkServiceInfo info) {
        // A null device shows a "please choose a device" toast and starts nothing.
        if (info == null) {
            Toast.makeText(context, "请选择接设备", Toast.LENGTH_SHORT).show();
            return;
        }
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        // Uses whatever setPlayUrl last stored, or null if it was never called.
        playerInfo.setUrl(playUrl);
        playerInfo.setType(102);
        playerInfo.setLelinkServiceInfo(info);
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
        onTpItemClick(playerInfo);
    }

    public void setData(List<LelinkServiceInfo> result, String name) {
        // An empty or null list shows the no-data label, but the adapter still receives it.
        if (result == null || result.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            if (tv_nodata.getVisibility() == View.VISIBLE)
                tv_nodata.setVisibility(View.GONE);
        }
        adapter.onReference(result);

        // Marks the first device whose name equals `name` and stops; with no match nothing is
        // marked.
        if(!TextUtils.isEmpty(name) && result != null){
            int index = 0;
            for(LelinkServiceInfo info : result){
                if(name.equals(info.getName())){
                    adapter.setItemChange(index);
                    return;
                }
                index ++;
            }
        }
    }

    public void setItemStatus() {
        adapter.setItemChange(selectPosition);
        // The one-second delay leaves the marked row on screen before the dialog closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setVideoPlayer(VideoView player) {
        // ly_zhushou is null before onCreate, so calling this earlier changes nothing. Afterwards
        // the helper entry is hidden while the player is full screen.
        if (ly_zhushou != null) {
            if (player.isFullScreen()) {
                ly_zhushou.setVisibility(View.GONE);
            } else {
                ly_zhushou.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancle) {
            dismiss();
        } else if (v == ly_zhushou) {
            // Opens the Lelink help guide in the app's web route and closes the dialog.
            RouterUtil.navigateTo(ARouter.getInstance().build("/main/web").withString("path", "http://cdn.hpplay.com.cn/h5/app/helpGuide.html"));
            dismiss();
        }
    }
}
