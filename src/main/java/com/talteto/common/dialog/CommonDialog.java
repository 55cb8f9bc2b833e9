/*
 * Confirm dialog with two modes chosen by showInput: a message only, or a title with a text field
 * prefilled from inputText. Taps go to the public methods onOkClick and onCancleClick. OK passes
 * the trimmed field text in input mode and an empty string otherwise, so an override always
 * receives a non-null argument.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talteto.common.R;

/**
 * 通用弹框：只显示一段文字，或者标题加一个输入框；确定时把输入框的内容传给 onOkClick
 */
public class CommonDialog extends Dialog {
    private Context context;
    private String title;
    private boolean showInput;
    private String inputText;

    private TextView tv_title;
    private EditText et_content;
    private TextView tv_cancle;
    private TextView tv_ok;

    public CommonDialog(Context context, String title, boolean showInput) {
        // Uses an empty string as the prefill, which onCreate treats as no prefill at all.
        this(context, title, showInput, "");
    }

    public CommonDialog(Context context, String title, boolean showInput, String inputText) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.title = title;
        this.showInput = showInput;
        this.inputText = inputText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tv_title = findViewById(R.id.tv_title);
        et_content = findViewById(R.id.et_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);

        // An empty or null title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (showInput) {
            et_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(inputText)) {
                et_content.setText(inputText);
                // Puts the cursor after the prefilled text; a 5-character prefill places it at
                // index 5, so typing appends.
                et_content.setSelection(inputText.length());
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden field takes up no space.
            et_content.setVisibility(View.GONE);
        }

        tv_cancle.setOnClickListener(v -> onCancleClick());
        // The field is read when OK is tapped, not when the listener is set, so it holds what the
        // user typed. Trimming turns all-space input into an empty string.
        tv_ok.setOnClickListener(v -> onOkClick(showInput ? et_content.getText().toString().trim() : ""));
    }

    /**
     * 确定：text 为输入框的内容（不显示输入框时为空串）
     */
    public void onOkClick(String text) {
        dismiss();
    }

    public void onCancleClick() {
        dismiss();
    }
}
