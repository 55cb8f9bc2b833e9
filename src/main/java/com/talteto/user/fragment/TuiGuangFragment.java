/*
 * Runs the promotion-earnings screen. initView builds a white custom title bar and a course list,
 * where each item's share button builds a share URL, a QR bitmap with an embedded logo and a
 * ShareBean, and posts them to the activity. initData requests the course list and the commission
 * statistics, and the observers fill the list and the money counters. The exchange dialog checks
 * the input against the available amount shown on screen before calling commissionExchange. A
 * successful exchange reloads the statistics. The VIP banner is read from LoginHelper and
 * refreshed on IS_VIP. The last QR bitmap is recycled in onDestroy.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.dialog.InputDialog;
import com.talteto.common.dialog.TuiGuangDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.TuiGuangAdapter;
import com.talteto.user.databinding.TuiguangFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TuiGuangViewModel;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/tuiguang")
public class TuiGuangFragment extends BaseMvvmFragment<TuiguangFragmentBinding, TuiGuangViewModel> implements View.OnClickListener {
    /**
     * whiteLeft and rightView are title-bar views found in initView. initListener dereferences
     * them, so it relies on initView having run first.
     */
    private ImageView whiteLeft;
    private TextView rightView;
    private TuiGuangAdapter adapter;
    /**
     * shareUrl is rebuilt on every share tap, and only the most recent one is kept.
     */
    private String shareUrl;

    /**
     * ewmBitmap is overwritten on each share tap, so onDestroy recycles only the last one.
     */
    private Bitmap ewmBitmap;

    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.tuiguang_fragment;
    }

    @Override
    protected void initView() {
        whiteLeft = mBinding.ctbWhite.getLeftCustomView().findViewById(R.id.iv_left);
        TextView title = mBinding.ctbWhite.getCenterCustomView().findViewById(R.id.tv_title);
        title.setTextColor(Color.WHITE);
        title.setVisibility(View.VISIBLE);
        title.setText("推广收益");
        whiteLeft.setImageResource(R.drawable.ic_common_titlebar_back);
        // setImageTintList exists only from API 21. On older devices the back icon keeps the
        // drawable's own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            whiteLeft.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        whiteLeft.setVisibility(View.VISIBLE);

        rightView = mBinding.ctbWhite.getRightCustomView().findViewById(R.id.tv1_right);
        rightView.setText("推广规则");
        rightView.setTextColor(Color.WHITE);
        rightView.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TuiGuangAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseBean> mList = adapter.getData();
                // The position is checked against the adapter's current data before any item is
                // read.
                if (mList != null && position < mList.size()) {
                    CourseBean tj_item = mList.get(position);
                    // Example: with user id 42 and course id 7, this gives
                    // SHARE_URL?shareUserId=42&shareType=1&shareContentId=7&time=<current
                    // millis>&source=jsxy_h5. The time part makes each URL unique.
                    shareUrl = Api.SHARE_URL + "?" +
                            "shareUserId=" + LoginHelper.getInstance().getUserId() +
                            "&shareType=" + 1 +
                            "&shareContentId=" + tj_item.getCourseId() +
                            "&time=" + System.currentTimeMillis() +
                            "&source=" + "jsxy_h5";
                    // The logo is decoded first so it can be passed as the centre image. The
                    // encoder then returns a new 400-pixel QR bitmap, which replaces the logo in
                    // ewmBitmap.
                    ewmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.erweima_logo);
                    //二维码中间嵌入logo
                    ewmBitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, 400, Color.BLACK, Color.WHITE, ewmBitmap);
                    //分享海报图片
                    String sharePic = tj_item.getSharePic();
                    //海报图为空时使用课程封面
                    String imageUrl = "";
                    // TextUtils.isEmpty treats both null and "" as missing, and in either case the
                    // poster falls back to the course cover.
                    if (TextUtils.isEmpty(sharePic)) {
                        imageUrl = tj_item.getCoursePic();
                    } else {
                        imageUrl = sharePic;
                    }

                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(tj_item.getCourseName());//标题
                    // The web thumbnail always uses the course cover, even when a separate poster
                    // URL was chosen above.
                    web.setThumb(new UMImage(mActivity, tj_item.getCoursePic()));

                    String defStr = getResources().getString(R.string.app_slogin);
                    // When the course has no title, the description falls back to the app_slogin
                    // string resource.
                    web.setDescription(TextUtils.isEmpty(tj_item.getCourseTitle()) ? defStr : tj_item.getCourseTitle());
                    ShareBean shareBean = new ShareBean();
                    shareBean.setCourseType(0);
                    shareBean.setWeb(web);
                    shareBean.setType(1);
                    shareBean.setShareUrl(shareUrl);
                    shareBean.setEwmBitmap(ewmBitmap);
                    shareBean.setImageUrl(imageUrl);
                    // Nothing is shared from here. The bean, holding the web card, URL, QR bitmap
                    // and poster URL, goes to the activity under the SHARE code.
                    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, shareBean));
                }


            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseBean> mList = adapter.getData();
                // A normal item tap opens the play route, passing the tapped course's id.
                RouterUtil.navigateTo(mRouter.build("/home/play").withString("courseId", mList.get(position).getCourseId()));
            }
        });
        initVip();
    }

    private void initVip() {
        // Only an isVip value of exactly 1 counts as VIP, and any other value shows the
        // normal-promoter texts. onEvent calls this method again on IS_VIP.
        if (LoginHelper.getInstance().isVip() == 1) {
            //vip
            mBinding.tvVipDengji.setText("高级推广员");
            mBinding.tvVipTime.setVisibility(View.VISIBLE);
            mBinding.tvVipTime.setText(LoginHelper.getInstance().getVipEndTime());
            mBinding.tvVipDesc.setText("高级推广员，享10%分佣");
            mBinding.tvShengji.setText("去续费");
        } else {
            //非vip
            mBinding.tvVipDengji.setText("普通推广员");
            mBinding.tvVipTime.setVisibility(View.GONE);
            mBinding.tvVipDesc.setText("购买成为年会VIP，升级为高级推广员，享10%分佣。");
            mBinding.tvShengji.setText("去升级");
        }
    }

    @Override
    public void initData() {
        // Both requests are asynchronous, and their results arrive through the observers
        // registered in initViewObservable.
        mViewModel.courseClassFindList();
        mViewModel.commissionStatisticsUser();
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getCourseListEvent().observe(this, courseDTOS -> {
            // setNewData replaces the whole list rather than appending to it.
            adapter.setNewData(courseDTOS);
        });
        mViewModel.getTuiguangEvent().observe(this, tuiGuangBean -> {
            // A null statistics bean leaves the previously shown numbers untouched.
            if (tuiGuangBean != null) {
                // The exchange dialog later parses tvMoney's text as the upper limit, so this view
                // holds the available amount as plain number text.
                mBinding.tvMoney.setText(tuiGuangBean.getAvailMoney());
                mBinding.tvMoneyAll.setText(tuiGuangBean.getTotalMoney());
                mBinding.tvYaoqing.setText(tuiGuangBean.getInviteNum());
                mBinding.tvOrder.setText(tuiGuangBean.getExtensionNum());
            }
        });
        // A successful exchange re-requests the statistics, so tvMoney shows the reduced available
        // amount before the next exchange is checked.
        mViewModel.getCommissionExchangeEvent().observe(this, userDTO -> {
            ToastUtil.showToast(2, "兑换成功");
            mViewModel.commissionStatisticsUser();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        whiteLeft.setOnClickListener(this);
        rightView.setOnClickListener(this);
        mBinding.lyShouyi.setOnClickListener(this);
        mBinding.lyYaoqing.setOnClickListener(this);
        mBinding.lyOrder.setOnClickListener(this);
        mBinding.tvTixian.setOnClickListener(this);
        mBinding.tvDuihuan.setOnClickListener(this);
        mBinding.tvShengji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == whiteLeft) {
            pop();
        } else if (v == rightView) {
            //推广规则
            new TuiGuangDialog(mActivity, 0).show();
        } else if (v == mBinding.lyShouyi) {
            //收益
            RouterUtil.navigateTo(mRouter.build("/user/tuiguang/shouyi").withString("all_money", mBinding.tvMoneyAll.getText().toString()));
        } else if (v == mBinding.lyYaoqing) {
            //邀请
            RouterUtil.navigateTo("/user/tuiguang/yaoqing");
        } else if (v == mBinding.lyOrder) {
            //订单
            RouterUtil.navigateTo("/user/tuiguang/order");
        } else if (v == mBinding.tvTixian) {
            //提现
            ToastUtil.showToast("提现功能暂无开放");
        } else if (v == mBinding.tvDuihuan) {
            //兑换
            new InputDialog(mActivity, InputDialog.TYPE_SHOUYI) {
                @Override
                public void onOkClick(String s) {
                    super.onOkClick(s);
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast("请输入要兑换的收益");
                        return;
                    }
                    //当前要兑换的
                    double reqMoney = Double.valueOf(s);
                    //当前可用的总额
                    double allMoney = Double.valueOf(mBinding.tvMoney.getText().toString());

                    if (reqMoney <= 0) {
                        ToastUtil.showToast("请输入要兑换的收益");
                        return;
                    } else {
                        if (reqMoney > allMoney) {
                            ToastUtil.showToast("兑换的数额已超出最大可用收益");
                            return;
                        } else {
                            //可以兑换
                            mViewModel.commissionExchange(s);
                            // The dialog is dismissed only on the accepted path. Every rejection
                            // returns early and leaves it open for correction.
                            dismiss();
                        }
                    }
                }
            }.show();
        } else if (v == mBinding.tvShengji) {
            //vip充值中心
            RouterUtil.navigateTo("/user/vip");
        }
    }

    @Override
    protected boolean enableSimplebar() {
        // Returning false opts out of the base class's simple bar. The title and back button come
        // from ctbWhite, set up in initView.
        return false;
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        //收到消息后更新vip状态
        if (event.getCode() == EventCode.Main.IS_VIP) {
            initVip();
        }
    }

    @Override
    protected Class<TuiGuangViewModel> onBindViewModel() {
        return TuiGuangViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only if one was created and not already recycled, so screens
        // without a share tap, or a repeat call, are skipped.
        if (ewmBitmap != null && !ewmBitmap.isRecycled()) {
            ewmBitmap.recycle();
        }
    }
}
