/*
 * Titled confirmation dialog built from dialog_queren1, with content text and cancel and OK
 * buttons. Both buttons only dismiss until a subclass overrides onOkClick or onCancleClick. Unlike
 * QueRenDialog, a tap outside does not close it.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talteto.common.R;

/**
 * 带 "提示" 标题的确认弹框；内容为空时问是否清空全部记录
 */
public class TitledQueRenDialog extends Dialog {
    private Context context;
    private String content;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancle;
    private TextView tv_ok;

    public TitledQueRenDialog(Context context, String content) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren1);
        // Only outside touches are blocked. The back key still cancels, because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);

        // Empty or null content keeps tv_content as the layout inflated it.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        tv_cancle.setOnClickListener(v -> onCancleClick());
        tv_ok.setOnClickListener(v -> onOkClick());
    }

    /**
     * An override that still wants the dialog to close must call super or dismiss().
     */
    public void onOkClick() {
        dismiss();
    }

    public void onCancleClick() {
        dismiss();
    }
}
