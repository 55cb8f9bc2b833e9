/*
 * Shows a one-button notice dialog whose title, body and button text come from the constructor
 * arguments; the views are bound and filled in onCreate, and tapping the button closes the dialog.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talteto.common.R;

public class TishiDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_ok;
    private String title;
    private String content;
    private String btnText;

    /**
     * Leaves title and btnText null, so the dialog keeps the title and button text given by the
     * dialog_tishi layout.
     */
    public TishiDialog(Context context, String content) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.content = content;
    }

    public TishiDialog(Context context, String title, String content, String btnText) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.title = title;
        this.content = content;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tishi);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_ok = findViewById(R.id.tv_ok);

        // A null or empty title or button text keeps the layout's text rather than blanking it.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        tv_content.setText(content);

        if(!TextUtils.isEmpty(btnText)){
            tv_ok.setText(btnText);
        }

        // Clicking only dismisses the dialog; the caller gets no callback.
        tv_ok.setOnClickListener(v -> this.dismiss());
    }
}
