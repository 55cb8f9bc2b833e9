/*
 * Amount entry dialog whose title and hint depend on type: TYPE_SHOUYI gives the earnings texts
 * and any other value gives the credit texts. Every text change goes through
 * EditTextUtil.keepTwoDecimals, and the soft keyboard is requested when the window appears. Cancel
 * dismisses directly, but OK only hands the trimmed text to the empty onOkClick, so the dialog
 * stays open until an override closes it.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talteto.common.R;
import com.talteto.common.util.EditTextUtil;

/**
 * 兑换数额输入框：type 1 为兑换收益（金额），其余为兑换学分；
 * 确定时把输入的内容交给 onOkClick，由调用方校验后自行 dismiss
 */
public class InputDialog extends Dialog {
    public static final int TYPE_XUEFEN = 0;
    public static final int TYPE_SHOUYI = 1;

    private Context context;
    /**
     * Defaults to credits, so the text constructor always produces a credit dialog.
     */
    private int type = TYPE_XUEFEN;
    /**
     * Stays null when the type constructor is used, so that path shows an empty field.
     */
    private String text;

    private TextView tv_title;
    private EditText et_input;
    private TextView tv_cancle;
    private TextView tv_ok;

    /**
     * 兑换学分，text 为输入框的初始内容
     */
    public InputDialog(Context context, String text) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.text = text;
    }

    /**
     * Any value other than TYPE_SHOUYI, TYPE_XUEFEN included, gives the credit texts. This
     * constructor has no prefill.
     */
    public InputDialog(Context context, int type) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        tv_title = findViewById(R.id.tv_title);
        et_input = findViewById(R.id.et_input);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);

        if (type == TYPE_SHOUYI) {
            tv_title.setText("兑换收益");
            et_input.setHint("请输入要兑换的收益");
        } else {
            tv_title.setText("兑换学分");
            et_input.setHint("请输入要兑换的学分");
        }
        if (!TextUtils.isEmpty(text)) {
            et_input.setText(text);
            // Moves the cursor to the end of the prefill so typing continues it.
            et_input.setSelection(et_input.getText().length());
        }
        // 最多两位小数
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any setText inside the helper fires this watcher again, so the helper must leave
                // the text unchanged once it already fits, or the calls would repeat without end.
                EditTextUtil.keepTwoDecimals(et_input, 8);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_cancle.setOnClickListener(v -> onCancleClick());
        // The text is trimmed before it is handed over, so leading or trailing spaces never reach
        // the override.
        tv_ok.setOnClickListener(v -> onOkClick(et_input.getText().toString().trim()));

        if (getWindow() != null) {
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus, so the
            // user can type at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * 确定：text 为输入的数额；校验通过后由调用方 dismiss()
     */
    public void onOkClick(String text) {
    }

    public void onCancleClick() {
        dismiss();
    }
}
