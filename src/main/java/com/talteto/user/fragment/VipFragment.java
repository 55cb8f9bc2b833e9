/*
 * Runs a membership-center screen. It shows the signed-in user's VIP state, loads the membership
 * card price and any buy-and-give promotion through VipViewModel, and takes payment through a
 * PayPopup. Results arrive as a chain of LiveData observers: the card list picks the card and asks
 * for the balance and the promotion, the balance result builds or refreshes the pay popup, and the
 * order result starts payment. Payment outcomes and user-info updates come back through onEvent. A
 * CountDown shows how long the promotion has left and clears its id when time runs out.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.BuyGiveBean;
import com.talteto.common.bean.CardBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.dialog.PayPopup;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.CountDown;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.TimeUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.WxPayUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.VipCourseAdapter;
import com.talteto.user.databinding.VipFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.VipViewModel;
import com.kingja.loadsir.callback.Callback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/vip")
public class VipFragment extends BaseMvvmFragment<VipFragmentBinding, VipViewModel> implements View.OnClickListener, PayPopup.onActionListener {
    /**
     * Its mode is chosen in initView from the VIP flag, and event 2004 switches it later through
     * updateType.
     */
    private VipCourseAdapter adapter;
    private ImageView whiteLeft, transLeft;
    /**
     * Created lazily by the first balance result. Until then, and until a card is chosen, the pay
     * buttons do nothing.
     */
    private PayPopup payPopup;
    /**
     * The card whose remark is "-1" in the latest card list. Its normal price feeds the popup and
     * its card type id feeds submitOrder and the promotion query.
     */
    private CardBean cardBean;
    /**
     * Set by the order observer and read by onEvent code 2003 to build the result route, so the
     * order result must arrive before the payment return event.
     */
    private String orderId;
    private BuyGiveBean buyGiveBean;
    /**
     * Payment method id from the last popup choice. The order observer calls wxPay for 1, opens
     * the result page for 3, and ignores any other value.
     */
    private int payType = 1;
    /**
     * Stays empty unless a promotion is active. It is passed to every submitOrder call and reset
     * to "" when the countdown ends.
     */
    private String buyGiveActiveId = "";

    @Override
    protected int onBindLayout() {
        return R.layout.vip_fragment;
    }

    @Override
    protected void initView() {
        initBar();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        // isVip() == 1 gives adapter type 0. Any other value, including 2, gives type 1.
        if (LoginHelper.getInstance().isVip() == 1) {
            adapter = new VipCourseAdapter(0);
        } else {
            adapter = new VipCourseAdapter(1);
        }

        mBinding.recyclerView.setAdapter(adapter);
        // Runs after the list is bound. For a logged-out user it only starts the login flow and
        // leaves the header unfilled.
        initUser();
    }

    @Override
    public void initData() {
        // Only the card list is requested here. Its observer chains the balance and promotion
        // requests.
        mViewModel.vipFindList();

        // Four fixed entries are shown at once. Any later getCourseListEvent result replaces them
        // through setNewData.
        List<CourseBean> list = new ArrayList<>();
        CourseBean bean = new CourseBean();
        bean.setCourseName("韩鹏杰讲《道德经》之养生篇");
        bean.setCourseTitle("甚爱必大费，多藏必厚亡");
        bean.setNormalPrice(199.0);

        CourseBean bean1 = new CourseBean();
        bean1.setCourseName("四步进阶，做孩子智慧成长...");
        bean1.setCourseTitle("母爱伟大，始于孕育，终于教育");
        bean1.setNormalPrice(199.0);

        CourseBean bean2 = new CourseBean();
        bean2.setCourseName("婚恋篇：《诗经》之美");
        bean2.setCourseTitle("还原爱情最初的模样");
        bean2.setNormalPrice(199.0);

        CourseBean bean3 = new CourseBean();
        bean3.setCourseName("精塾：《诗经》详解");
        bean3.setCourseTitle("回归华夏文明的源头，从诗经开始");
        bean3.setNormalPrice(199.0);

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);

        adapter.setNewData(list);
    }

    /**
     * Two stacked title bars are prepared: ctbTrans with a white title, and ctbWhite with a
     * gray-tinted back arrow. Their alphas are driven by the scroll listener in initListener.
     */
    private void initBar() {
        transLeft = mBinding.ctbTrans.getLeftCustomView().findViewById(R.id.iv_back);
        transLeft.setImageResource(R.drawable.icon_n_left);
        transLeft.setVisibility(View.VISIBLE);
        TextView transTitle = mBinding.ctbTrans.getCenterCustomView().findViewById(R.id.tv_title);
        transTitle.setVisibility(View.VISIBLE);
        transTitle.setText("会员中心");
        transTitle.setTextColor(Color.WHITE);

        whiteLeft = mBinding.ctbWhite.getLeftCustomView().findViewById(R.id.iv_back);
        TextView whiteTitle = mBinding.ctbWhite.getCenterCustomView().findViewById(R.id.tv_title);
        whiteTitle.setVisibility(View.VISIBLE);
        whiteTitle.setText("会员中心");
        whiteLeft.setImageResource(R.drawable.icon_n_left);
        // setImageTintList exists only from API 21, so older devices show the arrow untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            whiteLeft.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        }
        whiteLeft.setVisibility(View.VISIBLE);
    }

    private void initUser() {
        if (LoginHelper.getInstance().isLogin()) {
            mBinding.tvUsername.setText(LoginHelper.getInstance().getUserName());
            GlideApp.with(mActivity).load(LoginHelper.getInstance().getUserHeadUrl()).error(R.drawable.ic_user_avatar).placeholder(R.drawable.ic_user_avatar).into(mBinding.ivAvatar);
            // isVip() == 1 shows the end time, a colored avatar border and the VIP badge. A value
            // of 2 shows the expired text. Any other value shows the not-yet-opened text. Both
            // renewal cases use the same button label.
            if (LoginHelper.getInstance().isVip() == 1) {
                mBinding.tvSlogin.setText(LoginHelper.getInstance().getVipEndTime() + " VIP到期");
                mBinding.ivAvatar.setBorderColor(Color.parseColor("#E3A94C"));
                mBinding.ivVip.setVisibility(View.VISIBLE);
                mBinding.tvOk.setText("立即续费");
                mBinding.tvOk1.setText("立即续费");
            } else if (LoginHelper.getInstance().isVip() == 2) {
                mBinding.tvSlogin.setText("VIP已过期");
                mBinding.ivAvatar.setBorderColor(0);
                mBinding.ivVip.setVisibility(View.GONE);
                mBinding.tvOk.setText("立即续费");
                mBinding.tvOk1.setText("立即续费");
            } else {
                mBinding.tvSlogin.setText("尚未开通VIP");
                mBinding.ivAvatar.setBorderColor(0);
                mBinding.ivVip.setVisibility(View.GONE);
                mBinding.tvOk.setText("立即开通");
                mBinding.tvOk1.setText("立即开通");
            }
        } else {
            LoginHelper.getInstance().login();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvOk.setOnClickListener(this);
        mBinding.tvOk1.setOnClickListener(this);
        whiteLeft.setOnClickListener(this);
        transLeft.setOnClickListener(this);
        mBinding.tvDetail.setOnClickListener(this);
        // The header moves up by the full pixel scroll. Both bar alphas are computed from the same
        // scroll converted to dp, with bounds 0 and 100.
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mBinding.flParallax.setTranslationY(-scrollY);
            mBinding.ctbWhite.setAlpha(ZhumulangmaUtil.visibleByScroll(SizeUtils.px2dp(scrollY), 0, 100));
            mBinding.ctbTrans.setAlpha(ZhumulangmaUtil.unvisibleByScroll(SizeUtils.px2dp(scrollY), 0, 100));
        });
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getVipfindListEvent().observe(this, cardBeans -> {
            // The balance is requested on every card list result, even an empty one. The popup is
            // therefore still built, with price 0 if no card was matched.
            mViewModel.taltetoCBalance();
            if (cardBeans != null && cardBeans.size() > 0) {
                for (int i = 0; i < cardBeans.size(); i++) {
                    // Only the first card with remark "-1" is used, and break stops the search. If
                    // none matches, cardBean keeps its earlier value, which is null at first.
                    if ("-1".equals(cardBeans.get(i).getRemark())) {
                        cardBean = cardBeans.get(i);
                        mBinding.tvPriceNonal.setText(CommonUtils.changeMoney(cardBean.getNormalPrice() + ""));
                        mBinding.tvPriceNonal1.setText("¥" + CommonUtils.changeMoney(cardBean.getNormalPrice() + ""));
                        // The struck-through line price is drawn only when it is above 0.
                        // Otherwise those views keep their layout text.
                        if (cardBean.getLinePrice() > 0.0) {
                            mBinding.tvPriceHuaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            mBinding.tvPriceHuaxian.setText(CommonUtils.changeMoney(cardBean.getLinePrice() + "") + "/年");

                            mBinding.tvPriceHuaxian1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            mBinding.tvPriceHuaxian1.setText("¥" + CommonUtils.changeMoney(cardBean.getLinePrice() + ""));
                        }
                        mViewModel.buyGiveActive(cardBean.getCardTypeId());
                        break;
                    }
                }
            }
        });
        mViewModel.getOrderEvent().observe(this, wxPayBean -> {
            // Stored before payment starts because the 2003 payment return event reads it.
            this.orderId = wxPayBean.getOrderId();
            System.out.println("**********orderId*********" + this.orderId);
            if (payType == 1) {
                WxPayUtil.wxPay(mActivity, wxPayBean);
            } else if (payType == 3) {
                RouterUtil.navigateTo(mRouter.build("/home/play/result").withInt("payType", 1).withInt("returnType", 4).withString("orderId", orderId));
            }
        });
        mViewModel.getTaltetoBalanceEvent().observe(this, s -> {
            // The popup is built only once. Later balance results, for example after event 2004,
            // only update its balance. The price is passed both as a number and as text, so 199.0
            // becomes "199.0".
            if (payPopup != null) {
                payPopup.updateJingShubi(s);
            } else {
                //创建支付弹窗
                double d = 0;
                if (cardBean != null) {
                    d = cardBean.getNormalPrice();
                }
                payPopup = new PayPopup(mActivity, d, d + "", s, this);
            }
        });

        mViewModel.getCourseListEvent().observe(this, courseBeans -> {
            adapter.setNewData(courseBeans);
        });

        mViewModel.getBuyGiveListEvent().observe(this, buyGiveBeans -> {
            // Only the first promotion is shown. A null, empty or null-headed list hides the
            // promotion block.
            if (buyGiveBeans != null && buyGiveBeans.size() > 0 && buyGiveBeans.get(0) != null) {
                buyGiveBean = buyGiveBeans.get(0);
                mBinding.lyActive.setVisibility(View.VISIBLE);
                mBinding.tvActiveDesc.setText(buyGiveBean.getActiveName());
                buyGiveActiveId = buyGiveBean.getActiveId();
                // Calling this again cancels and replaces any running countdown.
                initDownTimer(buyGiveBean.getDistanceEndTimeSecond());
            } else {
                mBinding.lyActive.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both pay buttons act the same. A logged-out user is sent to login first, and the popup
        // opens only when both payPopup and cardBean exist.
        if (v == mBinding.tvOk || v == mBinding.tvOk1) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            if (payPopup != null && cardBean != null) {
                new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        super.beforeShow();

                    }
                }).asCustom(payPopup).show();
            }
        } else if (v == whiteLeft) {
            pop();
        } else if (v == transLeft) {
            pop();
        }else if (v==mBinding.tvDetail){
            System.out.println("************************************************************");
            RouterUtil.navigateTo(ARouter.getInstance().build("/user/vip/detail"));
        }
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case 2003://微信支付返回
                // The event data is cast to int. -2 shows the cancel toast, and any other value
                // opens the result page with the stored orderId.
                if ((int) event.getData() == -2) {
                    ToastUtil.showToast("支付已取消");
                } else {
                    RouterUtil.navigateTo(mRouter.build("/home/play/result").withInt("payType", 1).withInt("returnType", 4).withString("orderId", orderId));
                }
                break;
            case 1005://更新用户信息
                // Reloads the card list, then redraws the user header on mHandler after 500 ms.
                // Code 1012 does the redraw without the reload.
                mViewModel.vipFindList();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initUser();
                    }
                }, 500);
                break;
            case 1012://更新用户信息
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initUser();
                    }
                }, 500);
                break;
            // Posts FragmentEvent 5005, switches the adapter to type 0 (the same type a VIP user
            // gets in initView), and refreshes the balance, which updates the existing popup.
            case 2004:
                System.out.println("**************REFERENCE***************");
                EventBus.getDefault().post(new FragmentEvent(5005));
                adapter.updateType(0);
                mViewModel.taltetoCBalance();
                break;
        }
    }

    @Override
    public void onPayItemClick(int id, boolean b) {
        // When b is false, the user is sent to the recharge route and no order is made.
        if (!b) {
            RouterUtil.navigateTo("/user/jingshubi/chongzhi");
            return;
        }
        // Stored before submitting so that the order observer can pick the payment path.
        this.payType = id;
        mViewModel.submitOrder(cardBean.getCardTypeId(), "1", id + "", "", buyGiveActiveId);
    }


    @Override
    protected Class<VipViewModel> onBindViewModel() {
        return VipViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hidden and shown in pairs: HIDE_GP is posted when the screen becomes visible and SHOW_GP
        // when it leaves.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    public Callback getInitStatus() {
        return new ListSkeleton();
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped here because onTick writes into mBinding views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    /**
     * At most one timer runs at a time. initDownTimer cancels the previous one before creating the
     * next.
     */
    private CountDown mCountDownTimer;

    /**
     * 按剩余秒数启动买赠活动倒计时
     */
    public void initDownTimer(int countSecond) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDown();
        // Seconds become milliseconds with a long multiply, so 3600 becomes 3,600,000 ms, ticking
        // every 1000 ms.
        mCountDownTimer.setMillisInFuture(countSecond * 1000L);
        mCountDownTimer.setCountdownInterval(1000);
        mCountDownTimer.setCountDownListener(new CountDown.CountDownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick(long l) {
                // The first three elements of the returned array fill the three time labels in
                // order.
                String[] strs = TimeUtils.getCountTimeByLong1(l);
                mBinding.tvActiveTime1.setText(strs[0]);
                mBinding.tvActiveTime2.setText(strs[1]);
                mBinding.tvActiveTime3.setText(strs[2]);
            }

            @Override
            public void onFinish() {
                // Clears the promotion id so that later orders do not carry it, hides the block,
                // and asks for promotions again for the same card. A new result can start a fresh
                // countdown.
                buyGiveActiveId = "";
                mBinding.lyActive.setVisibility(View.GONE);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                if (cardBean != null) {
                    mViewModel.buyGiveActive(cardBean.getCardTypeId());
                }
            }
        });
        mCountDownTimer.start();
    }
}
