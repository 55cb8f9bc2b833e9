/*
 * Runs the recharge screen: the view model loads the current balance and a list of purchasable
 * items, which fill a three-column grid. Tapping an item stores its price and goods id in fields,
 * and the confirm button submits an order with that id. The order observer keeps the returned
 * order id and hands the bean to WxPayUtil. A later fragment event either shows a cancellation
 * toast or opens the result page with that saved id, and another event code reloads the balance.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.TalteToBiItemBean;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.common.util.WxPayUtil;
import com.talteto.user.R;
import com.talteto.user.adapter.ChongZhiHelper;
import com.talteto.user.adapter.TalteToBiChongZhiAdapter;
import com.talteto.user.databinding.JingshubiChongzhiFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TalteToBiViewModel;

import java.util.List;

/**
 * description: 充值
 */
@Route(path = "/user/jingshubi/chongzhi")
public class TalteToBiChongZhiFragment extends BaseMvvmFragment<JingshubiChongzhiFragmentBinding, TalteToBiViewModel>
implements View.OnClickListener {

    private ImageView whiteLeft;
    private TalteToBiChongZhiAdapter adapter;
    /**
     * Stays "0" until an item is tapped; the confirm handler treats "0" as no selection and stops
     * there.
     */
    private String charMoney = "0";
    /**
     * Goods id of the tapped item, sent as the first argument of submitOrder.
     */
    private String charJingshubi = "0";
    /**
     * Set only when an order result arrives and read in onEvent, so it is null if a payment event
     * comes before any order.
     */
    private String orderId;

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.jingshubi_chongzhi_fragment;
    }

    @Override
    protected void initView() {
        // Kept in a field because onClick identifies the back button by reference comparison.
        whiteLeft = mBinding.ctbWhite.getLeftCustomView().findViewById(R.id.iv_left);
        TextView tvTitle = mBinding.ctbWhite.getCenterCustomView().findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("充值");

        whiteLeft.setImageResource(R.drawable.ic_common_titlebar_back);
        // setImageTintList exists only from API 21, so older devices keep the untinted icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            whiteLeft.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        whiteLeft.setVisibility(View.VISIBLE);

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        mBinding.recyclerView.setLayoutManager(manager);

        ChongZhiHelper helper = new ChongZhiHelper(20);
        mBinding.recyclerView.addItemDecoration(helper);

        adapter = new TalteToBiChongZhiAdapter();
        adapter.bindToRecyclerView(mBinding.recyclerView);

        // The tapped position is the index into adapter.getData() used by updateStatus.
        adapter.setOnItemClickListener((adapter, view, position) -> updateStatus(position));
    }

    @Override
    public void initData() {
        // Both requests only start loading; their results reach the screen through the LiveData
        // observers registered in initViewObservable.
        mViewModel.taltetoCBalance();
        mViewModel.jinshubiGoods();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViewObservable() {
        // The id is stored before payment starts so the result navigation in onEvent can pass it
        // on.
        mViewModel.getOrderEvent().observe(this, bean -> {
                orderId = bean.getOrderId();
                System.out.println("*************orderId***************jsb1:"+orderId);
                WxPayUtil.wxPay(mActivity, bean);
        });
        mViewModel.getTaltetoBalanceEvent().observe(this, jingshubi -> {
            // A null or empty balance is shown as "0".
            if (!TextUtils.isEmpty(jingshubi)) {
                mBinding.tvMoney.setText(jingshubi);
            } else {
                mBinding.tvMoney.setText("0");
            }
        });
        mViewModel.getJingshubiGoods().observe(this, data -> {
            // An empty or null list leaves whatever the adapter already shows.
            if (!CollectionUtils.isEmpty(data)) {
                adapter.setNewData(data);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        whiteLeft.setOnClickListener(this);
        mBinding.tvOk.setOnClickListener(this);
        mBinding.tvCzwt.setOnClickListener(this);
        mBinding.tvYhxy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == whiteLeft) {
            pop();
        } else if (v == mBinding.tvOk) {
            // Compared as a string, so "0".equals is true only while no item has set charMoney.
            if ("0".equals(charMoney)) {
                ToastUtil.showToast("请选择");
                return;
            }
            mViewModel.submitOrder(charJingshubi, "1", "");
        } else if (v == mBinding.tvCzwt) {
            // Both links open bundled asset pages through the same web route, differing only in
            // the path extra.
            RouterUtil.navigateTo(ARouter.getInstance().build("/main/web")
                    .withString("path", "file:///android_asset/recharge.html"));
        } else if (v == mBinding.tvYhxy) {
            RouterUtil.navigateTo(ARouter.getInstance().build("/main/web")
                    .withString("path", "file:///android_asset/user_fwxy.html"));
        }
    }

    /**
     * description: 更新item选择状态
     *
     * @param position
     * @return void
     */
    private void updateStatus(int position) {
        if (adapter == null) return;
        List<TalteToBiItemBean> data = adapter.getData();
        TalteToBiItemBean bean = data.get(position);
        // Price and id are turned into strings by concatenation with "", and the button label
        // shows the price after CommonUtils.changeMoney.
        charMoney = bean.getPrice() + "";
        charJingshubi = bean.getJinshubiGoodsId() + "";
        mBinding.tvOk.setText("确认支付 " + CommonUtils.changeMoney(bean.getPrice() + "") + "元");
        //更新
        for (int i = 0; i < data.size(); i++) {
            // getViewByPosition returns null for rows that are not currently bound, so those are
            // rebound with notifyItemChanged while visible rows are toggled directly. Selection
            // matches on price, not position: with prices 6, 30, 30, tapping index 1 selects rows
            // 1 and 2.
            View rootView = adapter.getViewByPosition(i, R.id.ly_item);
            if (rootView == null) {
                adapter.notifyItemChanged(i);
            } else {
                LinearLayout container = (LinearLayout) rootView;
                if (data.get(i).getPrice() == bean.getPrice()) {
                    container.setSelected(true);
                } else {
                    container.setSelected(false);
                }
            }
        }
    }

    @Override
    protected Class<TalteToBiViewModel> onBindViewModel() {
        return TalteToBiViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // The factory comes from ViewModelFactory.getInstance with the application, not from this
        // fragment.
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case 2003:
                // The event data is cast to Integer, so a non-integer payload throws here. -2 only
                // shows a toast; any other value opens the result page with the stored orderId.
                if ((Integer) event.getData() == -2) {
                    ToastUtil.showToast("支付已取消");
                } else {
                    System.out.println("*************orderId***************jsb2:"+orderId);
                    RouterUtil.navigateTo(mRouter.build("/home/play/result")
                            .withInt("payType",0x01)
                            .withInt("returnType",0x02)
                            .withString("orderId",orderId));
                }
                break;
            case 2004:
                System.out.println("**************REFERENCE***************");
                // Only requests a reload; the new value reaches tvMoney through the balance
                // observer.
                mViewModel.taltetoCBalance();
                break;
        }
    }
}
