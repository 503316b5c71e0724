/*
 * Ready-made QMUI dialogs: a confirm/cancel message dialog and a tip dialog with an icon. Both are
 * shown before they are returned.
 */
package com.elsania.eyehealth.common.utils;

import android.content.Context;

import com.elsania.eyehealth.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ReminderDialog {

    /**
     * Cancel only dismisses the dialog; confirm hands the dialog to onConfirm, which decides
     * whether to dismiss it.
     */
    public static QMUIDialog getConfirmCancelDialog(Context context, String title, String message,
                                                    QMUIDialogAction.ActionListener onConfirm) {
        return new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .addAction(new QMUIDialogAction(context.getString(R.string.widget_cancel), (dialog, index) -> dialog.dismiss()))
                .addAction(new QMUIDialogAction(context.getString(R.string.widget_confirm), onConfirm))
                .show();
    }

    /**
     * iconType is one of QMUITipDialog.Builder's ICON_TYPE_* values (3 is ICON_TYPE_FAIL). The
     * dialog closes on back or a touch outside it.
     */
    public static QMUITipDialog getTipRemindDialog(Context context, int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(message)
                .create(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
