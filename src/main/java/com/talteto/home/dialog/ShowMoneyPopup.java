/*
 * Bottom sheet offering ways to get a course: buying it, or a VIP price or free VIP listening.
 * Which rows and labels appear depends on the user's VIP state, the VIP price, the full price and
 * whether the course was bought. The constructor only stores the inputs. onCreate normalizes the
 * VIP price, derives isVipFree and fills the views. Clicks on the first text or the second row
 * report type, row index and the shown text to the listener.
 */
package com.talteto.home.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.aop.LoginHelper;
import com.talteto.home.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;

public class ShowMoneyPopup extends BottomPopupView implements View.OnClickListener
{

    private onActionListener mActionListener;
    private Context mContext;
    private TextView tvItem1, tvItem2, tv_price_huaxian;

    private LinearLayout ly_item2;

    public interface onActionListener
    {
        void onShowMoneyClick(int type, int item, String text);
    }

    private boolean isVipFree;
    private String isVipFreeMoney;
    /**
     * 0 for VIP users and 1 for everyone else; sent as the first listener argument.
     */
    private int type = 0;
    private double money;
    private boolean isBuy;

    public ShowMoneyPopup(@NonNull Context context, @NonNull onActionListener listener, String isVipFreeMoney, boolean isBuy, double money)
    {
        super(context);
        mContext = context;
        mActionListener = listener;
        this.isVipFreeMoney = isVipFreeMoney;
        this.money = money;
        this.isBuy = isBuy;
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.home_dialog_showmoney;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        tvItem1 = findViewById(R.id.tv_item1);
        tvItem2 = findViewById(R.id.tv_item2);
        ly_item2 = findViewById(R.id.ly_item2);
        tv_price_huaxian = findViewById(R.id.tv_price_huaxian);
        // Replaces the paint's flags with strike-through plus anti-aliasing, so the reference
        // price is shown crossed out.
        tv_price_huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvItem1.setOnClickListener(this);
        ly_item2.setOnClickListener(this);
        // For example "12.5" becomes "12.50". Locale.US keeps a dot as the decimal separator, so
        // the Double.valueOf below can parse it back.
        isVipFreeMoney = String.format(Locale.US, "%.2f", Double.valueOf(isVipFreeMoney));

        // A VIP price of zero or less means VIP members listen free. For example "0.00" gives
        // isVipFree true.
        if (Double.valueOf(isVipFreeMoney) > 0)
        {
            isVipFree = false;
        } else
        {
            isVipFree = true;
        }

        if (LoginHelper.getInstance().isVip() == 1)
        {
            if (!isVipFree)
            {
                // A VIP who already bought a paid course gets the layout's default texts, with
                // type 0.
                if (!isBuy)
                {
                    type = 0;
                    //会员价
                    tvItem1.setVisibility(View.GONE);
                    tvItem2.setText("会员价" + isVipFreeMoney + "元");
                    tv_price_huaxian.setText("非会员价" + money + "元");
                }
            } else
            {
                //会员免费听
                tvItem1.setVisibility(View.GONE);
                tvItem2.setVisibility(View.GONE);
            }

        } else
        {
            //不是会员

            type = 1;

            if (!isBuy)
            {

                // A positive full price marks a paid course; zero or less means free for everyone,
                // leaving only the join-VIP row.
                if (money > 0)
                {
                    //非免费
                    tv_price_huaxian.setText("");
                    if (isVipFree)
                    {
                        //会员免费
                        tvItem1.setText("购买本课" + money + "元");
                        tvItem2.setText("加入会员免费听");
                    } else
                    {
                        tvItem1.setText("购买本课" + money + "元");
                        tvItem2.setText("加入会员享" + isVipFreeMoney + "元购买");
                    }
                } else
                {
                    //全员免费听
                    tvItem1.setVisibility(View.GONE);
                    tvItem2.setText("加入会员免费听");
                    tv_price_huaxian.setText("");
                }

            } else
            {
                //购买过该课程
                tvItem1.setVisibility(View.GONE);
                tvItem2.setText("加入会员免费听");
                tv_price_huaxian.setText("");
            }

        }


    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The listener is attached only to tv_item1 (item 0) and ly_item2 (item 1).
        if (id == R.id.tv_item1)
        {
            mActionListener.onShowMoneyClick(type, 0, tvItem1.getText().toString());


        } else if (id == R.id.ly_item2)
        {
            mActionListener.onShowMoneyClick(type, 1, tvItem2.getText().toString());
        }
    }
}
