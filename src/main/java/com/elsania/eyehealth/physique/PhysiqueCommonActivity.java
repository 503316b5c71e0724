/*
 * Base of the physique screens (BioMeasureActivity, StrabismusActivity, DiopterMoTingActivity):
 * holds the shared title and student header views, the current student, and the loading, toast
 * and reminder helpers the subclasses call. Subclasses still supply the layout and onInit.
 */
package com.elsania.eyehealth.physique;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.widget.ReminderTwoActionDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class PhysiqueCommonActivity extends BaseWrapperActivity {

    @BindView(R.id.title_tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_user_name_value)
    public TextView tvUserName;
    @BindView(R.id.tv_user_gender_value)
    public TextView tvUserGender;
    @BindView(R.id.tv_user_age_value)
    public TextView tvUserAge;

    protected QMUITipDialog mQmuiTipDialog;
    protected QMUITipDialog.Builder mQmuiTipDialogBuilder;

    /**
     * The current student, read before onInit runs.
     */
    protected StudentEntity.ScreeningStudentLocalEntity student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        student = DataCenter.getInstance().getStudentLocalEntity();
        super.onCreate(savedInstanceState);
    }

    public void showLoading() {
        // Built on first use, then reused.
        if (mQmuiTipDialog == null) {
            mQmuiTipDialogBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getResources().getString(R.string.txt_putting));
            mQmuiTipDialog = mQmuiTipDialogBuilder.create(true);
            mQmuiTipDialog.setCanceledOnTouchOutside(true);
        }
        mQmuiTipDialog.show();
    }

    public void hideLoading() {
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Shows the server's message; its action closes the dialog and this screen.
     */
    public void showRemind(String message) {
        new ReminderTwoActionDialog(this, new ReminderTwoActionDialog.DialogCallBack() {
            @Override
            public void getResult(ReminderTwoActionDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).setContent(message).show();
    }

    public void finishActivity() {
        finish();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
