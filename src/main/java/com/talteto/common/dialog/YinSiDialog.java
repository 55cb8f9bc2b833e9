/*
 * Shows a non-dismiss-on-outside-touch dialog built from the dialog_yinsi layout, whose title,
 * body and confirm-button text the constructors can replace. Confirming dismisses it and then
 * calls SPUtils.setYinsixieyi with the stored context, while cancelling only dismisses it. Two
 * link views each open the "/main/web" route through ARouter with a fixed "path" string, then
 * dismiss.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.R;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;

public class YinSiDialog extends Dialog {
    /**
     * Kept only so onOkClick can pass it to SPUtils after the dialog is gone.
     */
    private Context context;
    private String title;
    private String content;
    private String btnText;

    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_cancle;
    private TextView tv_ok;
    private TextView tv_fuwu;
    private TextView tv_yinsi;

    public YinSiDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
    }
    public YinSiDialog(Context context, String content) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.content = content;
    }

    public YinSiDialog(Context context, String title, String content, String btnText) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.title = title;
        this.content = content;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsi);
        // Touches outside the window do not close it, so the views wired below are the way to
        // close it.
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);
        tv_fuwu = findViewById(R.id.tv_fuwu);
        tv_yinsi = findViewById(R.id.tv_yinsi);


        // Null or empty values keep the layout's own text, e.g. the one-argument constructor
        // leaves title, content and button text as the layout defines them.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        if(!TextUtils.isEmpty(btnText)){
            tv_ok.setText(btnText);
        }

        tv_cancle.setOnClickListener(v -> {onCancleClick();dismiss();});
        tv_ok.setOnClickListener(v -> onOkClick());

        tv_fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither link handler goes through onOkClick, so following a link closes the
                // dialog without calling SPUtils.setYinsixieyi.
                RouterUtil.navigateTo(ARouter.getInstance().build("/main/web").withString("path", "http://share.academy.example/user_sy.html"));
                dismiss();
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.navigateTo(ARouter.getInstance().build("/main/web").withString("path", "http://share.academy.example/user_ys.html"));
                dismiss();
            }
        });

    }

    /**
     * The tv_ok listener calls this method, so an override here changes what confirming does.
     */
    public void onOkClick(){
        dismiss();
        SPUtils.setYinsixieyi(context);
    }
    public void onCancleClick(){
        dismiss();
    }
}
