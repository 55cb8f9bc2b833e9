/*
 * XPopup bottom popup for paying one price by WeChat or by coin. Coin is usable only when the
 * balance string parses to a number at least equal to the price; checkJsb computes this into
 * isJsbHave at construction and again in updateJingShubi. Views exist only after onCreate, so
 * updateView does nothing until created is set, and an earlier updateJingShubi only updates state.
 * Every exit dismisses first and then reports to the listener: (3, false) to top up, or (selected
 * type, true) to pay.
 */
package com.talteto.common.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talteto.common.R;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.ToastUtil;

/**
 * 底部弹出的支付方式选择：微信支付（1）/ 精塾币支付（3）。
 * 精塾币不够时提示去充值，回调 onPayItemClick(payType, false)
 */
public class PayPopup extends BottomPopupView implements View.OnClickListener {
    public static final int PAY_WECHAT = 1;
    public static final int PAY_JINGSHUBI = 3;

    private Activity mContext;
    private double price;
    private String priceText;
    private String jingshubi;
    /**
     * Starts on WeChat; coin can be selected only while isJsbHave is true.
     */
    private int payType = PAY_WECHAT;
    private boolean isJsbHave;
    /**
     * Set once the views are bound; it keeps updateView from touching null views before onCreate.
     */
    private boolean created;

    private TextView tv_close;
    private TextView tv_money;
    private LinearLayout ly_wechar;
    private LinearLayout ly_jsb;
    private TextView tv_check1;
    private TextView tv_check2;
    private TextView tv_jingshubi;
    private TextView tv_topay;
    private TextView tv_sumbit;

    private onActionListener mActionListener;

    /**
     * @param price     应付金额
     * @param priceText 金额的显示文字
     * @param jingshubi 精塾币余额
     */
    public PayPopup(@NonNull Activity context, double price, String priceText, String jingshubi, onActionListener actionListener) {
        super(context);
        mContext = context;
        this.price = price;
        this.priceText = priceText;
        this.jingshubi = jingshubi;
        mActionListener = actionListener;
        // Computed before any view exists; onCreate's call to updateView then shows the result.
        isJsbHave = checkJsb();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_close = findViewById(R.id.tv_close);
        tv_money = findViewById(R.id.tv_money);
        ly_wechar = findViewById(R.id.ly_wechar);
        ly_jsb = findViewById(R.id.ly_jsb);
        tv_check1 = findViewById(R.id.tv_check1);
        tv_check2 = findViewById(R.id.tv_check2);
        tv_jingshubi = findViewById(R.id.tv_jingshubi);
        tv_topay = findViewById(R.id.tv_topay);
        tv_sumbit = findViewById(R.id.tv_sumbit);
        created = true;

        tv_close.setOnClickListener(this);
        ly_wechar.setOnClickListener(this);
        ly_jsb.setOnClickListener(this);
        tv_topay.setOnClickListener(this);
        tv_sumbit.setOnClickListener(this);
        updateView();
    }

    /**
     * 余额变了（如充值回来）时更新
     */
    public void updateJingShubi(String jingshubi) {
        this.jingshubi = jingshubi;
        isJsbHave = checkJsb();
        // If the balance has dropped below the price while coin was selected, falling back to
        // WeChat keeps the submit button from reporting a coin payment the balance cannot cover.
        if (!isJsbHave && payType == PAY_JINGSHUBI) {
            payType = PAY_WECHAT;
        }
        updateView();
    }

    private boolean checkJsb() {
        // An empty or null balance counts as not enough.
        if (TextUtils.isEmpty(jingshubi)) {
            return false;
        }
        try {
            // Example: balance "50" with price 49.9 gives true, and equal amounts also count as
            // enough; "abc" throws and gives false.
            return Double.valueOf(jingshubi) >= price;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String money() {
        // Prefers the caller's display text. If that is empty, it uses the price as Java prints a
        // double (30.0 becomes "30.0"); CommonUtils.changeMoney then formats either one.
        return CommonUtils.changeMoney(TextUtils.isEmpty(priceText) ? price + "" : priceText);
    }

    private void updateView() {
        if (!created) {
            return;
        }
        tv_money.setText("¥" + money());
        // A missing balance is shown as 0.
        tv_jingshubi.setText("(余额:" + CommonUtils.changeMoney(TextUtils.isEmpty(jingshubi) ? "0" : jingshubi) + ")");
        // The top-up link appears only while the balance is short.
        tv_topay.setVisibility(isJsbHave ? View.GONE : View.VISIBLE);
        if (payType == PAY_JINGSHUBI) {
            // INVISIBLE rather than GONE keeps space for both check marks, so the rows do not
            // shift when switching.
            tv_check1.setVisibility(View.INVISIBLE);
            tv_check2.setVisibility(View.VISIBLE);
            tv_sumbit.setText("确认支付" + money() + "精塾币");
        } else {
            tv_check1.setVisibility(View.VISIBLE);
            tv_check2.setVisibility(View.INVISIBLE);
            tv_sumbit.setText("确认支付" + money() + "元");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();
        } else if (id == R.id.ly_wechar) {
            payType = PAY_WECHAT;
            updateView();
        } else if (id == R.id.ly_jsb) {
            // Tapping coin while short does not select it; the popup dismisses and asks the
            // listener to start a top-up.
            if (!isJsbHave) {
                ToastUtil.showToast("精塾币不足,请充值");
                dismiss();
                if (mActionListener != null) {
                    mActionListener.onPayItemClick(PAY_JINGSHUBI, false);
                }
                return;
            }
            payType = PAY_JINGSHUBI;
            updateView();
        } else if (id == R.id.tv_topay) {
            // 去充值
            dismiss();
            if (mActionListener != null) {
                mActionListener.onPayItemClick(PAY_JINGSHUBI, false);
            }
        } else if (id == R.id.tv_sumbit) {
            dismiss();
            if (mActionListener != null) {
                // Reports the selected type. payType can only be coin while isJsbHave is true,
                // because every path that sets or keeps coin checks it first.
                mActionListener.onPayItemClick(payType, true);
            }
        }
    }

    /**
     * Called after the popup has already dismissed, so the listener is free to open another screen
     * or popup.
     */
    public interface onActionListener {
        /**
         * @param payType 支付方式：1 微信，3 精塾币
         * @param b       false 表示精塾币不足，去充值
         */
        void onPayItemClick(int payType, boolean b);
    }
}
