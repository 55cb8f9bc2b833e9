/*
 * Shows an order confirmation for one course handed in by the router, lets the user choose between
 * WeChat payment (type 1) and the in-app coin balance (type 3), and submits the order through
 * PlayViewModel. initView works out the payable amount from the course and the user's VIP status,
 * initData requests the coin balance, and the balance observer decides whether coin payment is
 * possible. Each submitted order comes back as an order event whose observer starts WeChat payment
 * or, for coins, opens the result page directly. A later event with code 2003 then either reports
 * cancellation or opens the result page, unless the user was sent to recharge.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.WxPayUtil;
import com.talteto.home.R;
import com.talteto.home.databinding.PayFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

@Route(path = "/home/pay")
public class PayFragment extends BaseMvvmFragment<PayFragmentBinding, PlayViewModel> implements View.OnClickListener {

    /**
     * Starts at 1, so the submit button pays through WxPayUtil until the coin row is chosen; the
     * value is also sent to submitOrder as a string.
     */
    private int payType = 1;
    /**
     * Set from every order event and forwarded to the result page, including from onEvent.
     */
    private String orderId;
    /**
     * Set when onPayItemClick sends the user to recharge, so that onEvent ignores code 2003
     * meanwhile; the next real submission clears it.
     */
    private boolean isToVipOrJsb = false;//是否跳转了会员或者精塾币充值

    @Autowired(name = "course")
    public CourseNewBean courseBean;
    @Autowired(name = "shareUserId")
    public String shareUserId;

    /**
     * money is the amount actually charged; vipMoney stays 0 when the course has no VIP price, so
     * a VIP user is then charged 0.
     */
    private double vipMoney, money;
    public String vipMoneyStr;

    /**
     * Kept as the raw string from the balance event and parsed for each comparison; "0" until the
     * first event arrives.
     */
    public String jingshubi = "0";
    public double nonalMoney;
    public String courseId;

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
        mViewModel.getShowLoadingViewEvent().call();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"订单确认"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.pay_fragment;
    }
    /**
     * True only when money does not exceed the balance; false by default, so before the balance
     * arrives the coin row and top-up button both lead to recharge.
     */
    private boolean isJsbHave;

    @Override
    protected void initView() {
        // Without a routed course every field keeps its default and courseId stays null for
        // submitOrder.
        if (courseBean != null) {
            nonalMoney = courseBean.getNormalPrice();
            vipMoneyStr = courseBean.getVipFree();
            courseId = courseBean.getCourseId();
            if (!TextUtils.isEmpty(vipMoneyStr)) {
                vipMoney = Double.valueOf(vipMoneyStr);
            }
            if (LoginHelper.getInstance().isVip() == 1) {
                // Locale.US keeps "." as the decimal separator so Double.valueOf can parse the
                // result; the format also rounds, e.g. vipFree "12.345" becomes 12.35.
                money = Double.valueOf(String.format(Locale.US, "%.2f", vipMoney));
            } else {
                money = nonalMoney;
            }

            mBinding.tvTitle.setText(courseBean.getCourseName());
            mBinding.tvDesc.setText(courseBean.getCourseTitle());

            // With 3 issues out of 10 this reads "更新3期/共10期"; an empty or "0" total drops the "/共"
            // part.
            if (!TextUtils.isEmpty(courseBean.getPeriodsTotal()) && !"0".equals(courseBean.getPeriodsTotal())) {
                mBinding.tvUpdate.setText("更新" + courseBean.getCourseNum() + "期/共" + courseBean.getPeriodsTotal() + "期");
            } else {
                mBinding.tvUpdate.setText("更新" + courseBean.getCourseNum() + "期");
            }

            // Strike-through is always applied, but the list price text is only set when it is
            // positive, otherwise the layout's text remains.
            mBinding.tvPriceHuaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (courseBean.getLinePrice() > 0) {
                mBinding.tvPriceHuaxian.setText("¥" + CommonUtils.changeMoney(courseBean.getLinePrice() + ""));
            }
            Glide.with(getActivity()).load(courseBean.getCoursePic()).into(mBinding.iv1);
            mBinding.tvSumbit.setText("确认付款" + CommonUtils.changeMoney(money + "") + "元");
            mBinding.tvMoney.setText(CommonUtils.changeMoney(money + ""));
        }
    }

    @Override
    public void initData() {
        mViewModel.taltetoCBalance();
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getTaltetoBalanceEvent().observe(this, s -> {
            jingshubi = s;
            mBinding.tvJingshubi.setText("(余额:" + jingshubi + ")");
            // Example: money 12.5 and balance "10" gives 12.5 > 10, so coins are insufficient and
            // the top-up button is shown.
            if (money > Double.valueOf(jingshubi)) {
                isJsbHave = false;
                mBinding.tvTopay.setVisibility(View.VISIBLE);
            } else {
                isJsbHave = true;
                mBinding.tvTopay.setVisibility(View.GONE);
            }
        });
        mViewModel.getOrderEvent().observe(this, bean -> {
            orderId = bean.getOrderId();
            System.out.println("*************orderId***************pay1:" + orderId);
            // WeChat's outcome arrives later through onEvent; coin payment has no such step and
            // goes straight to the result page.
            if (payType == 1) {
                WxPayUtil.wxPay(mActivity, bean);
            } else if (payType == 3) {
                // Only these eight fields are carried into the new bean passed to the result page.
                CourseNewBean courseNewBean = new CourseNewBean();
                courseNewBean.setCourseId(courseBean.getCourseId()
                );
                courseNewBean.setCourseName(
                        courseBean.getCourseName()
                );
                courseNewBean.setCourseTitle(
                        courseBean.getCourseTitle()
                );
                courseNewBean.setCourseNum(
                        courseBean.getCourseNum()
                );
                courseNewBean.setPeriodsTotal(
                        courseBean.getPeriodsTotal()
                );
                courseNewBean.setCoursePic(
                        courseBean.getCoursePic()
                );
                courseNewBean.setNormalPrice(
                        courseBean.getNormalPrice()
                );
                courseNewBean.setVipFree(
                        courseBean.getVipFree()
                );
                RouterUtil.navigateTo(mRouter.build("/home/play/result").withInt("payType", 1).withInt("returnType", 0).withString("orderId", orderId).withSerializable("course", courseNewBean));
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvSumbit.setOnClickListener(this);
        mBinding.tvTopay.setOnClickListener(this);
        mBinding.lyWechar.setOnClickListener(this);
        mBinding.lyJsb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sumbit) {
            onPayItemClick(payType, true);
        } else if (id == R.id.tv_topay) {
            // This button is only visible when coins are short, so isJsbHave is normally false
            // here and the user is routed to recharge.
            onPayItemClick(payType, isJsbHave);
        } else if (id == R.id.ly_wechar) {
            payType = 1;
            mBinding.ivCheck1.setVisibility(View.VISIBLE);
            mBinding.ivCheck2.setVisibility(View.GONE);
            // Uses the raw double text, e.g. 12.5 prints "12.5", unlike the changeMoney formatting
            // in initView.
            mBinding.tvSumbit.setText("确认付款" + money + "元");
        } else if (id == R.id.ly_jsb) {
            // Choosing coins with too small a balance leaves payType unchanged and sends the user
            // to recharge instead.
            if (!isJsbHave) {
                ToastUtil.showToast("精塾币不足,请充值");
                onPayItemClick(payType, isJsbHave);
                return;
            }
            payType = 3;
            mBinding.ivCheck1.setVisibility(View.GONE);
            mBinding.ivCheck2.setVisibility(View.VISIBLE);
            mBinding.tvSumbit.setText("确认付款" + money + "精塾币");
        }
    }

    @Override
    public void onEvent(FragmentEvent fragmentEvent) {
        super.onEvent(fragmentEvent);
        switch (fragmentEvent.getCode()) {
            case 2003:
                if (!isToVipOrJsb) {
                    System.out.println("*************orderId***************pay2:" + orderId);
                    // The event data is cast to int, so it must be an Integer; -2 shows the cancel
                    // toast and any other value opens the result page.
                    if (((int) fragmentEvent.getData() == -2)) {
                        ToastUtil.showToast("支付已取消");
                    } else {
                        CourseNewBean courseNewBean = new CourseNewBean();
                        courseNewBean.setCourseId(courseBean.getCourseId()
                        );
                        courseNewBean.setCourseName(
                                courseBean.getCourseName()
                        );
                        courseNewBean.setCourseTitle(
                                courseBean.getCourseTitle()
                        );
                        courseNewBean.setCourseNum(
                                courseBean.getCourseNum()
                        );
                        courseNewBean.setPeriodsTotal(
                                courseBean.getPeriodsTotal()
                        );
                        courseNewBean.setCoursePic(
                                courseBean.getCoursePic()
                        );
                        courseNewBean.setNormalPrice(
                                courseBean.getNormalPrice()
                        );
                        courseNewBean.setVipFree(
                                courseBean.getVipFree()
                        );

                        RouterUtil.navigateTo(mRouter.build("/home/play/result").withInt("payType", 1).withInt("returnType", 0).withString("orderId", orderId).withSerializable("course", courseNewBean));
                    }
                }
                break;
            // Both codes trigger a fresh balance request, whose observer recomputes isJsbHave and
            // the top-up button.
            case 1005:
            case 2004:
                System.out.println("**************REFERENCE***************");
                mViewModel.taltetoCBalance();
                break;
        }
    }


    /**
     * When isTo is false no order is sent; the flag is raised and the recharge page opens.
     */
    private void onPayItemClick(int paytype, boolean isTo) {
        if (!isTo) {
            isToVipOrJsb = true;
            RouterUtil.navigateTo("/user/jingshubi/chongzhi");
            return;
        }
        isToVipOrJsb = false;
        payType = paytype;
        // Sends the course id, the chosen pay type and the share user id, with "0" and "" as the
        // two fixed arguments.
        mViewModel.submitOrder(courseId, "0", paytype + "", "", shareUserId);
    }


    @Override
    public Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each visibility change posts the matching hide or show event, so the two always come in
        // pairs.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));

    }
}
