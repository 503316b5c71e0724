/*
 * Reminder with a message and two buttons: cancel closes the dialog, confirm hands the dialog to
 * the caller's DialogCallBack, which decides what follows (and whether to dismiss it).
 */
package com.elsania.eyehealth.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elsania.eyehealth.R;

public class ReminderTwoActionDialog extends Dialog {

    private final DialogCallBack callBack;
    private final TextView tvContent;

    public ReminderTwoActionDialog(Context context, DialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reminder_two_action);
        tvContent = findViewById(R.id.reminder_tv_content);
        findViewById(R.id.reminder_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.reminder_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.getResult(ReminderTwoActionDialog.this);
            }
        });
    }

    /**
     * Sets the message and returns this dialog, so it can be chained with show().
     */
    public ReminderTwoActionDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public interface DialogCallBack {
        void getResult(ReminderTwoActionDialog dialog);
    }
}
