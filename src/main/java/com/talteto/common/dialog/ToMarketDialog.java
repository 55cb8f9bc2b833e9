/*
 * Shows a modal prompt with two buttons that each close it. It cannot be dismissed by touching
 * outside or pressing back, so onOkClick or onClose is the only way out.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talteto.common.R;

/**
 * 邀请去应用市场评价的弹框：去评价 / 关闭
 */
public class ToMarketDialog extends Dialog {
    private Context context;

    private TextView tv_ok;
    private TextView tv_close;

    public ToMarketDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_market);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_ok = findViewById(R.id.tv_ok);
        tv_close = findViewById(R.id.tv_close);

        // Both handlers only dismiss here; a subclass can override onOkClick or onClose to act
        // before calling dismiss.
        tv_ok.setOnClickListener(v -> onOkClick());
        tv_close.setOnClickListener(v -> onClose());
    }

    /**
     * 去评价
     */
    public void onOkClick() {
        dismiss();
    }

    /**
     * 以后再说
     */
    public void onClose() {
        dismiss();
    }
}
