/*
 * Shows the result screen for a payment, exchange, top-up or withdrawal. The routed returnType
 * picks which of these it is, and payType picks the starting state. initView draws that state
 * through changeStatus, and initData asks PayViewModel for the order unless returnType is 1. The
 * observer in initViewObservable switches to success when the order's payStatus is "1" and shows a
 * failure when no order comes back. Otherwise it starts a Timer that posts to mHandler every 3
 * seconds, and mHandler queries again until isResult is set. The two buttons route onward by
 * returnType, and the timer is cancelled on success and in onDestroy.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SystemUtil;
import com.talteto.home.R;
import com.talteto.home.databinding.PayResultFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PayViewModel;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the page under this path, and the Autowired fields below are filled from
 * routing extras with the same names.
 */
@Route(path = "/home/play/result")
public class PayResultFragment extends BaseMvvmFragment<PayResultFragmentBinding, PayViewModel> implements View.OnClickListener {


    @Autowired(name = "orderId")
    public String orderId;
    /**
     * Passed as is to changeStatus in initView; a value other than 0, 1 or 2 leaves the layout's
     * defaults in place.
     */
    @Autowired(name = "payType")
    public  int payType;// 初始状态：0成功;1处理中;2失败
    /**
     * Any value other than 0, 1, 2 or 4 gets the withdrawal title, but changeStatus only sets
     * texts for 0 to 4.
     */
    @Autowired(name = "returnType")
    public  int returnType;// 0、4：付款  1：兑换  2：充值 3：提现
    /**
     * Read only when the success state is drawn for returnType 0; null leaves the course card
     * hidden.
     */
    @Autowired(name = "course")
    public CourseNewBean courseBean;

    /**
     * Created in initView, before initViewObservable's observer can schedule polling on it.
     */
    private Timer timer;
    /**
     * Set once the order reports paid; mHandler checks it, so a tick arriving after success
     * cancels the timer instead of querying again.
     */
    private boolean isResult=false;
    /**
     * Every unpaid reply, including those from each poll, reaches the same branch, so this flag
     * keeps only one repeating task on the timer.
     */
    private boolean isStartReference=false;

    @Override
    protected String[] onBindBarTitleText() {
        // 0 and 4 share the payment title, and every value other than 1 or 2 falls through to the
        // withdrawal title.
        if(returnType==0||returnType==4){
            return new String[]{"付款结果"};
        }else if(returnType==1){
            return new String[]{"兑换结果"};
        }else if(returnType==2){
            return new String[]{"充值结果"};
        }else {
            return new String[]{"提现结果"};
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        //清除状态栏及导航栏颜色
        clearStatus();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.pay_result_fragment;
    }

    @Override
    protected void initView() {
        System.out.println("*************orderId***************result:"+orderId);
        timer = new Timer();
        // The failure text starts empty because it only comes from the order lookup in the
        // observer.
        changeStatus(payType,"");

    }

    @Override
    public void initData() {
        // So for returnType 1 the screen keeps the payType state and no polling ever starts.
        if(returnType!=1){//兑换没有订单查询
            mViewModel.orderFindById(orderId);
        }
    }

    /**
     * 根据状态刷新界面：0成功，1处理中，2失败
     */
    private void changeStatus(int type,String info){
        if(type==0){//成功
            mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_success);
            mBinding.tvInfo.setVisibility(View.GONE);
            mBinding.tv1.setVisibility(View.VISIBLE);
            mBinding.tv2.setVisibility(View.VISIBLE);
            if(returnType==0){//支付成功
                mBinding.tvResult.setText("您已购买成功");
                mBinding.tv1.setText("开始学习");
                mBinding.tv2.setText("查看我的已购课程");
                if(courseBean!=null){
                    mBinding.lyCourse.setVisibility(View.VISIBLE);
                    // The cover is 154/464 of the width returned, with a 120:90 shape, in integer
                    // maths: for a width of 1080, w = 166320/464 = 358 and h = 32220/120 = 268, so
                    // the row gets 288.
                    int w= 154*SystemUtil.getScreenMaxWidth(mActivity,0)/464;
                    int h=90*w/120;
                    // Both casts require the parents of lyContent and iv1 in the layout to be
                    // LinearLayouts, or they throw ClassCastException.
                    LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mBinding.lyContent.getLayoutParams();
                    lp.height=h+20;
                    mBinding.lyContent.setLayoutParams(lp);

                    LinearLayout.LayoutParams lp1= (LinearLayout.LayoutParams) mBinding.iv1.getLayoutParams();
                    lp1.width=w;
                    lp1.height=h;
                    mBinding.iv1.setLayoutParams(lp1);
                    mBinding.tvTitle.setText(courseBean.getCourseName());
                    mBinding.tvDesc.setText(courseBean.getCourseTitle());
                    // The total appears only when it is known and not "0": courseNum 3 and
                    // periodsTotal "10" give 更新3期/共10期, while an empty total gives 更新3期.
                    if(!TextUtils.isEmpty(courseBean.getPeriodsTotal())&&!"0".equals(courseBean.getPeriodsTotal())){
                        mBinding.tvUpdate.setText("更新"+courseBean.getCourseNum()+"期/共"+courseBean.getPeriodsTotal()+"期");
                    }else {
                        mBinding.tvUpdate.setText("更新"+courseBean.getCourseNum()+"期");
                    }

                    mBinding.tvMoney.setText(courseBean.getNormalPrice()+"元");

                    GlideApp.with(mActivity).load(courseBean.getCoursePic()).into(mBinding.iv1);

                }
            }else if(returnType==1){//兑换成功
                mBinding.tvResult.setText("兑换成功");
                mBinding.tv1.setText("查看我的精塾币");
                mBinding.tv2.setText("使用精塾币");
            }else if(returnType==2){//充值成功
                mBinding.tvResult.setText("充值成功");
                mBinding.tv1.setText("查看我的精塾币");
                mBinding.tv2.setText("使用精塾币");
            }else if(returnType==3){//提现完成
                mBinding.tvResult.setText("提现成功");
                mBinding.tv1.setText("完成");
                mBinding.tv2.setVisibility(View.GONE);
            }else if(returnType==4){//支付成功
                mBinding.tvResult.setText("您已购买成功");
                mBinding.tv1.setText("完成");
                mBinding.tv2.setVisibility(View.GONE);
            }
        }else if(type==1){//处理中
            mBinding.tvInfo.setVisibility(View.VISIBLE);
            if(returnType==0||returnType==4){//支付中
                mBinding.tvResult.setText("正在支付中");
                mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_ing);
                mBinding.tvInfo.setText("付款要求已提交，请耐心等待结果");
            }else if(returnType==1){//兑换中
                mBinding.tvResult.setText("正在兑换中");
                mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_ing);
                mBinding.tvInfo.setText("兑换要求已提交，请耐心等待结果");
            }else if(returnType==2){//充值中
                mBinding.tvResult.setText("正在充值中");
                mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_ing);
                mBinding.tvInfo.setText("充值要求已提交，请耐心等待结果");
            }else if(returnType==3){//提现中
                mBinding.tvResult.setText("正在提现中");
                mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_ing1);
                mBinding.tvInfo.setText("提现要求已提交，请耐心等待结果");
            }

            // While waiting, the course card and both buttons are hidden, so the screen offers no
            // action until a result arrives.
            mBinding.lyCourse.setVisibility(View.GONE);
            mBinding.tv1.setVisibility(View.GONE);
            mBinding.tv2.setVisibility(View.GONE);
        }else if(type==2){//失败
            // Only tv1 stays visible as the retry button, and tvInfo shows the reason passed in,
            // such as the missing-order text from the observer.
            mBinding.ivStatsu.setImageResource(R.drawable.icon_pay_fail);
            mBinding.tvInfo.setVisibility(View.VISIBLE);
            mBinding.tvInfo.setText(info);
            mBinding.lyCourse.setVisibility(View.GONE);
            mBinding.tv1.setVisibility(View.VISIBLE);
            mBinding.tv2.setVisibility(View.GONE);
            if(returnType==0||returnType==4){//购买失败
                mBinding.tvResult.setText("购买失败");
                mBinding.tv1.setText("重新支付");
            }else if(returnType==1){//兑换失败
                mBinding.tvResult.setText("兑换失败");
                mBinding.tv1.setText("重新兑换");
            }else if(returnType==2){//充值失败
                mBinding.tvResult.setText("充值失败");
                mBinding.tv1.setText("重新充值");
            }else if(returnType==3){//提现失败
                mBinding.tvResult.setText("提现失败");
                mBinding.tv1.setText("提现兑换");
            }

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);

    }

    @Override
    protected void initViewObservable() {
        // Each reply from orderFindById, whether from initData or a poll, comes through here.
        mViewModel.getFindByIdEvent().observe(this, orderBean -> {
            if (orderBean != null) {
                if("1".equals(orderBean.getPayStatus())){//已支付
                    isResult=true;
                    timer.cancel();
                    changeStatus(0,"");
                    // Posts a FragmentEvent with code 2004 so that EventBus subscribers learn the
                    // order is paid.
                    EventBus.getDefault().post(new FragmentEvent(2004));
                }else{
                    if(!isStartReference){//刷新查看支付结果
                        isStartReference=true;
                        // With a delay of 0 the first query fires at once, then every 3000 ms. The
                        // task runs on the Timer's own thread, so it only sends an empty message
                        // and leaves the query to mHandler.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                mHandler.sendMessage(message);
                            }
                        }, 0, 3000);// 每3秒查询一次
                    }

                }
            }else{
                // A null reply means the order was not found, which is shown as a failure without
                // retrying.
                changeStatus(2,"订单不存在");
            }


        });
    }


    Handler mHandler = new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A tick can still be queued after success cancelled the timer, so it cancels again
            // instead of querying.
            if(isResult){
                timer.cancel();
            }else{
                mViewModel.orderFindById(orderId);
            }

        }
    };


    @Override
    public void onClick(View v) {
        if(v==mBinding.tv1){
            if(returnType==0){
                // navigation() is used only to get the class of the page registered at /home/pay,
                // and popTo then pops the stack back to that page, including it. A null result
                // means nothing resolved, and nothing happens.
                Object page=mRouter.build("/home/pay").navigation();
                if(page!=null){
                    popTo(page.getClass(),true);
                }
            }else if(returnType==1){//兑换 查看我的精塾币
                // Pops this screen first, then opens the coin page with tab index 1.
                pop();
                RouterUtil.navigateTo(mRouter.build("/user/jingshubi").withInt("jingshubi_index",1));
            }else{
                pop();
            }

        }else if(v==mBinding.tv2){
            if(returnType==1){//兑换 使用精塾币
                // Pops back to the page registered at /user/xuefen, then asks the main screen to
                // switch to menu 0.
                Object page=mRouter.build("/user/xuefen").navigation();
                popTo(page.getClass(),true);
                EventBus.getDefault().post(new FragmentEvent(EventCode.Main.MENU_CHANGE, 0));
            }else if(returnType==0){//支付成功
                // Opens the purchased courses list on top of this screen without popping it.
                RouterUtil.navigateTo("/user/my/buy");
            }else{
                pop();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // HIDE_GP when the screen becomes visible and SHOW_GP when it is hidden bracket the time
        // this screen is on top.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

    @Override
    protected Class<PayViewModel> onBindViewModel() {
        return PayViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any polling still scheduled once the fragment is gone.
        timer.cancel();
    }

}
