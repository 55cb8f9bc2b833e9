/*
 * Builds an invite screen around a banner carousel of share items. The view model's share event
 * delivers the items. For each one the observer appends the logged-in user's id to its jump path,
 * or to a default share URL, in two variants that differ only in showType. It encodes both links
 * as QR bitmaps and stores links and bitmaps back on the item. Two buttons read the item on the
 * carousel's current page and post an EventBus share event with one variant. A long press on a
 * card saves it as a PNG. The shareList field is set only by the observer, so the share buttons do
 * nothing until a non-empty list has arrived.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.dialog.TuiGuangDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.ViewUtils;
import com.talteto.user.R;
import com.talteto.user.databinding.InviteFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.InviteViewModel;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 邀请好友
 */
@Route(path = "/user/invite")
public class InviteFragment extends BaseMvvmFragment<InviteFragmentBinding, InviteViewModel> implements View.OnClickListener {

    /**
     * Holds the last non-empty list from the share event, after links and QR bitmaps are attached;
     * null until then, and indexed by the banner's current page in onClick.
     */
    private List<IntentItem> shareList;
    @Override
    protected void loadView() {
        super.loadView();
    }
    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"邀请好友"};
    }
    @Override
    protected String[] onBindBarRightText() {
        return new String[]{"邀请规则"};
    }
    @Override
    protected BaseFragment.SimpleBarStyle onBindBarRightStyle() {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.invite_fragment;
    }

    @Override
    protected void initView() {
        mBinding.banner.setIndicatorRes(0,0);
    }
    @Override
    public void initData() {
        // Starts the view model's load; the banner is filled only from the share event observed in
        // initViewObservable.
        mViewModel.activeConfigList5();
    }

    @Override
    protected void initViewObservable() {
        // The lambda parameter shadows the field, hence this.shareList for the field; a null or
        // empty delivery leaves the previous list and banner as they were.
        mViewModel.getShareEvent().observe(this, shareList -> {
            if(shareList!=null&&shareList.size()>0){
                this.shareList = shareList;
                for(int i=0;i<this.shareList.size();i++){
                    // A null or empty jump path falls back to Api.SHARE_URL before the query
                    // string is appended.
                    String shareUrl=TextUtils.isEmpty(this.shareList.get(i).getJumpPath())?Api.SHARE_URL:this.shareList.get(i).getJumpPath();
                    // The two links differ only in showType: 0 is later shared by tvFufei, 1 by
                    // tvZhuce; each call reads the clock, so the two time values of one item can
                    // differ.
                    String fufeiUrl = shareUrl+ "?shareUserId="+ LoginHelper.getInstance().getUserId()+
                            "&shareType=0&shareContentId=&time=" +System.currentTimeMillis()+"&source=jsxy_h5&showType=0";
                    String zhuceUrl = shareUrl+ "?shareUserId="+ LoginHelper.getInstance().getUserId()+
                            "&shareType=0&shareContentId=&time=" +System.currentTimeMillis()+"&source=jsxy_h5&showType=1";
                    // Encodes synchronously, 500 pixels square with black modules, twice per item.
                    Bitmap fufeiEwm = QRCodeEncoder.syncEncodeQRCode(fufeiUrl, 500,
                            Color.BLACK);
                    Bitmap zhuceEwm = QRCodeEncoder.syncEncodeQRCode(zhuceUrl, 500,
                            Color.BLACK);
                    // Results are written onto the items: shareUrl and mBitmap hold the showType=0
                    // variant, shareUrl1 and mBitmap1 the showType=1 variant.
                    this.shareList.get(i).setShareUrl(fufeiUrl);
                    this.shareList.get(i).setShareUrl1(zhuceUrl);
                    this.shareList.get(i).setmBitmap(fufeiEwm);
                    this.shareList.get(i).setmBitmap1(zhuceEwm);
                }
                // Each page gets its own BannerViewHolder, an inner class so it can reach
                // mActivity.
                mBinding.banner.setPages(this.shareList,new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                // Fired only after the pages are set, and only for a non-empty list.
                mViewModel.getClearStatusEvent().call();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvJilu.setOnClickListener(this);
        mBinding.tvZhuce.setOnClickListener(this);
        mBinding.tvFufei.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each share branch uses the ViewPager's current item directly as the index into
        // shareList; on page index 1 the image name becomes shareImage1.png.
        if (v == mBinding.tvJilu) {
            RouterUtil.navigateTo("/user/tuiguang/yaoqing");
        } else if (v == mBinding.tvZhuce && shareList != null) {
            System.out.println("*****************shareUrl1*****************"+shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getShareUrl1());
            ShareBean item = new ShareBean();
            item.setType(0);
            item.setCourseType(0);
            item.setSharDesc(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getTitle());
            item.setImageName("shareImage"+mBinding.banner.getViewPager().getCurrentItem()+".png");
            item.setShareUrl(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getShareUrl1());
            // The image URL is the item's pic, taken only when the index is within the list.
            if(shareList!=null&&shareList.size()>mBinding.banner.getViewPager().getCurrentItem()){
                item.setImageUrl(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getPic());
            }
            item.setEwmBitmap(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getmBitmap1());
            // The share is carried out by whatever subscriber handles EventCode.Main.SHARE; this
            // fragment only builds the ShareBean.
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, item));
        } else if (v == mBinding.tvFufei && shareList != null) {
            System.out.println("*****************shareUrl*****************"+shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getShareUrl());
            ShareBean item = new ShareBean();
            item.setType(0);
            item.setCourseType(0);
            item.setSharDesc(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getTitle());
            item.setImageName("shareImage"+mBinding.banner.getViewPager().getCurrentItem()+".png");
            item.setShareUrl(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getShareUrl());
            if(shareList!=null&&shareList.size()>mBinding.banner.getViewPager().getCurrentItem()){
                item.setImageUrl(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getPic());
            }
            item.setEwmBitmap(shareList.get(mBinding.banner.getViewPager().getCurrentItem()).getmBitmap());
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, item));
        }
    }
    @Override
    protected void onRight1Click(View v) {
        super.onRight1Click(v);
        // The right bar text set in onBindBarRightText opens TuiGuangDialog with argument 1.
        new TuiGuangDialog(mActivity,1).show();
    }
    /**
     * createView inflates one card and caches its views in fields, and onBind fills them from an
     * item, so the fields belong to that holder's card only.
     */
    public class BannerViewHolder implements MZViewHolder<IntentItem> {
        private ImageView mImageView,ivErweima;
        private TextView tvName,tvDesc;
        private FrameLayout fy_main;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_shareview, null);
            tvName = view.findViewById(R.id.tv_name);
            tvDesc = view.findViewById(R.id.tv_desc);
            mImageView =  view.findViewById(R.id.banner_image);
            ivErweima =  view.findViewById(R.id.iv_erweima);
            fy_main = view.findViewById(R.id.fy_main);
            // Height comes from SystemUtil.getScreenMaxHeight with 260, and width keeps a 272:435
            // ratio in integer math; height 870 gives 870*272/435 = 544.
            int height = SystemUtil.getScreenMaxHeight(mActivity, 260);
            int width = height*272/435;
            // The cast requires fy_main's parent in layout_shareview to be a RelativeLayout, or a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fy_main.getLayoutParams();
            params.width = width;
            params.height = height;
            fy_main.setLayoutParams(params);
            return view;
        }

        @Override
        public void onBind(Context context, int position, IntentItem item) {
            if(item != null) {
                // The name line uses the logged-in user's name, not data from the item.
                tvName.setText("我是"+LoginHelper.getInstance().getUserName());
                GlideApp.with(context).load(item.getPic()).into(mImageView);
                // Only the showType=0 QR bitmap is drawn on the card.
                ivErweima.setImageBitmap(item.getmBitmap());
                // A fixed caption is used when the item has no title.
                if(TextUtils.isEmpty(item.getTitle())){
                    tvDesc.setText("长按识别二维码 免费领7天VIP");
                }else{
                    tvDesc.setText(item.getTitle());
                }
                fy_main.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Renders the long-pressed card to a bitmap and saves it under a
                        // timestamped name; if saving throws, path stays empty and the toast
                        // reports failure. Returning false leaves the long press unconsumed.
                        Bitmap bitmap = ViewUtils.saveViewBitmap(mActivity,v);
                        String path="";
                        try {
                            path = ViewUtils.saveBitmapFile(mActivity,bitmap,"shareBitmap"+System.currentTimeMillis()+".png");
                            System.out.println("************path******************"+path);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        ToastUtil.showToast(2,TextUtils.isEmpty(path)?"保存失败":"已保存至相册"+path);
                        return false;
                    }
                });
            }
        }
    }
    @Override
    protected Class<InviteViewModel> onBindViewModel() {
        return InviteViewModel.class;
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // HIDE_GP is posted on becoming visible and SHOW_GP on becoming invisible, so the two
        // posts stay paired.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }
}
