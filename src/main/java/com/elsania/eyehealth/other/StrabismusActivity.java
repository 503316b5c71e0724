/*
 * Records a strabismus and amblyopia result for each eye and saves it into the current student's
 * screening plan record. onInit resets both eyes to "正常" and fills the header from whichever
 * student source DataCenter holds. onViewClicked keeps the four result strings and the three
 * select views of each eye in step. Submitting goes through prepareCommitData, an optional confirm
 * dialog (showMsg), an optional reason dialog (showAddReasonDialog) and the commitData1/2/3 chain
 * to commitDataStyleWifi, which copies the results into infoModel and saves it. isReplay blocks a
 * second save once one has started.
 */
package com.elsania.eyehealth.other;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.eyehealth.common.widget.NewSelectView;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Screen state is held in plain fields rather than a presenter, so every handler reads and writes
 * the same fields directly.
 */
public class StrabismusActivity extends PhysiqueCommonActivity {

    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;

    @BindView(R.id.sv_left_1)
    NewSelectView nsvLeft1;

    @BindView(R.id.sv_left_2)
    NewSelectView nsvLeft2;

    @BindView(R.id.sv_left_3)
    NewSelectView nsvLeft3;

    @BindView(R.id.sv_right_1)
    NewSelectView nsvRight1;

    @BindView(R.id.sv_right_2)
    NewSelectView nsvRight2;

    @BindView(R.id.sv_right_3)
    NewSelectView nsvRight3;


    /**
     * Each result field holds either "正常" or its finding, "斜视" for the strabismus fields and "弱视"
     * for the amblyopia fields; prepareCommitData copies these strings unchanged into the
     * submitted model.
     */
    private String strabismusLeft;
    private String strabismusRight;
    private String amblyopiaLeft;
    private String amblyopiaRight;

    /**
     * Loaded in onInit only for link style 1 with direct style 0; commitDataStyleWifi writes the
     * results into it, or replaces it with a model built from the local student's card number for
     * other direct styles.
     */
    private ScreeningPlanInfoModel infoModel;
    /**
     * Used only to fill the header when the direct style is not 0.
     */
    private StudentEntity.ScreeningStudentLocalEntity studentEntity;

    // 防止重复提交
    public boolean isReplay = false;


    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_strabismus;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is created; this screen calls DataCenter and ScreeningPlanInfoCrud itself.
        return null;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        tvTitle.setText(R.string.strabismus_check);
        ivUserIcon.setImageResource(R.drawable.bg_str);

        // The clear-data view is hidden; it is still bound for clicks, but onViewClicked has no
        // case for its id, so a click on it does nothing.
        findViewById(R.id.title_tv_clear_data).setVisibility(View.GONE);

        Button btnCommitData = findViewById(R.id.btn_commit);
        btnCommitData.setText(R.string.setting_eyes_submit);

        // Both eyes start as normal with only the first option lit, the same state a click on
        // sv_left_1 or sv_right_1 produces.
        strabismusLeft = "正常";
        amblyopiaLeft = "正常";
        nsvLeft1.setSelect(true);
        nsvLeft2.setSelect(false);
        nsvLeft3.setSelect(false);

        strabismusRight = "正常";
        amblyopiaRight = "正常";
        nsvRight1.setSelect(true);
        nsvRight2.setSelect(false);
        nsvRight3.setSelect(false);

        // The header is filled only for link style 1: direct style 0 reads the plan model, any
        // other value reads the local student entity. Sex 1 shows "男" and any other value "女". A
        // null source leaves the header unchanged.
        if (SgApp.getCurrentLinkStyle() == 1) {
            if (SgApp.getCurrentDirectStyle() == 0) {
                infoModel = DataCenter.getInstance().getPlanInfoModel();
                if (infoModel != null) {
                    tvUserName.setText(infoModel.getStudentName());
                    tvUserGender.setText(infoModel.getSex() == 1 ? "男" : "女");
                    tvUserAge.setText(String.valueOf(infoModel.getAge()));
                }
            } else {
                studentEntity = DataCenter.getInstance().getStudentLocalEntity();
                if (studentEntity != null) {
                    tvUserName.setText(studentEntity.getStudentName());
                    tvUserGender.setText(studentEntity.getSex() == 1 ? "男" : "女");
                    tvUserAge.setText(String.valueOf(studentEntity.getAge()));
                }
            }
        }

    }

    @OnClick({R.id.title_rl_icon_back,
            R.id.title_tv_clear_data,
            R.id.btn_commit,
            R.id.sv_left_1,
            R.id.sv_left_2,
            R.id.sv_left_3,
            R.id.sv_right_1,
            R.id.sv_right_2,
            R.id.sv_right_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rl_icon_back:
                finishActivity();
                break;
            case R.id.btn_commit:
                // A fresh model is built from the current strings on every tap. Nothing is sent
                // unless isCanUpload is true. When DataCenter asks for all screening styles to be
                // checked, the user must first confirm in showMsg, which then calls commitData1.
                CommitData<ScreeningPlanInfoModel> commitData = prepareCommitData();
                if (commitData.isCanUpload()) {
                    if (DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                        showMsg(commitData);
                    } else {
                        commitData1(commitData);
                    }
                }
                break;
            // "Normal" clears both findings for this eye and turns off the other two options.
            case R.id.sv_left_1:
                strabismusLeft = "正常";
                amblyopiaLeft = "正常";
                nsvLeft1.setSelect(true);
                nsvLeft2.setSelect(false);
                nsvLeft3.setSelect(false);
                break;
            // Toggles strabismus independently of amblyopia. Example: with amblyopia "弱视", a first
            // click sets "斜视" and lights options 2 and 3. A second click clears strabismus, but
            // because amblyopia is still "弱视", option 1 stays off. Option 1 lights again only when
            // neither finding is set.
            case R.id.sv_left_2:
                if (TextUtils.equals(strabismusLeft, "正常")) {
                    strabismusLeft = "斜视";
                    nsvLeft1.setSelect(false);
                    nsvLeft2.setSelect(true);
                } else {
                    if (TextUtils.equals(amblyopiaLeft, "弱视")) {
                        strabismusLeft = "正常";
                        nsvLeft1.setSelect(false);
                        nsvLeft2.setSelect(false);
                    } else {
                        strabismusLeft = "正常";
                        nsvLeft1.setSelect(true);
                        nsvLeft2.setSelect(false);
                    }
                }
                break;
            // Mirror of the strabismus toggle for amblyopia; option 1 is relit only when
            // strabismus is back to "正常".
            case R.id.sv_left_3:
                if (TextUtils.equals(amblyopiaLeft, "正常")) {
                    amblyopiaLeft = "弱视";
                    nsvLeft1.setSelect(false);
                    nsvLeft3.setSelect(true);
                } else {
                    if (TextUtils.equals(strabismusLeft, "斜视")) {
                        amblyopiaLeft = "正常";
                        nsvLeft1.setSelect(false);
                        nsvLeft3.setSelect(false);
                    } else {
                        amblyopiaLeft = "正常";
                        nsvLeft1.setSelect(true);
                        nsvLeft3.setSelect(false);
                    }
                }
                break;
            // The right-eye cases repeat the left-eye rules on the right fields and views.
            case R.id.sv_right_1:
                strabismusRight = "正常";
                amblyopiaRight = "正常";
                nsvRight1.setSelect(true);
                nsvRight2.setSelect(false);
                nsvRight3.setSelect(false);
                break;
            case R.id.sv_right_2:
                if (TextUtils.equals(strabismusRight, "正常")) {
                    strabismusRight = "斜视";
                    nsvRight1.setSelect(false);
                    nsvRight2.setSelect(true);
                } else {
                    if (TextUtils.equals(amblyopiaRight, "弱视")) {
                        strabismusRight = "正常";
                        nsvRight1.setSelect(false);
                        nsvRight2.setSelect(false);
                    } else {
                        strabismusRight = "正常";
                        nsvRight1.setSelect(true);
                        nsvRight2.setSelect(false);
                    }
                }
                break;
            case R.id.sv_right_3:
                if (TextUtils.equals(amblyopiaRight, "正常")) {
                    amblyopiaRight = "弱视";
                    nsvRight1.setSelect(false);
                    nsvRight3.setSelect(true);
                } else {
                    if (TextUtils.equals(strabismusRight, "斜视")) {
                        amblyopiaRight = "正常";
                        nsvRight1.setSelect(false);
                        nsvRight3.setSelect(false);
                    } else {
                        amblyopiaRight = "正常";
                        nsvRight1.setSelect(true);
                        nsvRight3.setSelect(false);
                    }
                }
                break;
        }
    }


    /**
     * Snapshot sent for upload: reserve2 carries the logged-in user's id as a string, the examine
     * date comes from CommonDateUtil and the status is fixed at 1.
     */
    private CommitData<ScreeningPlanInfoModel> prepareCommitData() {
        ScreeningPlanInfoModel model = new ScreeningPlanInfoModel();
        model.setReserve2(String.valueOf(DataCenter.getInstance().getUserData().getUser().getId()));
        model.setStrabismusLeft(strabismusLeft);
        model.setStrabismusRight(strabismusRight);
        model.setAmblyopiaLeft(amblyopiaLeft);
        model.setAmblyopiaRight(amblyopiaRight);
        model.setXsRsExamineDate(CommonDateUtil.getCurrentDate());
        model.setXsRsStatus(1);
        return new CommitData<>(model);
    }

    /**
     * Asks for a reason when CommitData requires one; otherwise continues with a null reason.
     */
    private void commitData1(CommitData<ScreeningPlanInfoModel> commitData) {
        if (commitData.shouldShowReason()) {
            showAddReasonDialog(commitData);
            return;
        }
        commitData2(commitData, null);
    }

    private void commitData2(CommitData<ScreeningPlanInfoModel> commitData, String reason) {
        commitData3(commitData, reason);
    }

    /**
     * Only link styles other than 2 reach the save, so with style 2 a submit ends here with no
     * message. The reason is passed on but commitDataStyleWifi does not read it.
     */
    private void commitData3(CommitData<ScreeningPlanInfoModel> commitData, String reason) {
        if (SgApp.getCurrentLinkStyle() != 2) {
            commitDataStyleWifi(commitData.data, reason);
        }
    }

    /**
     * Guarded by isReplay, so a repeated tap returns before showing another loading view.
     */
    private void commitDataStyleWifi(ScreeningPlanInfoModel model, String reason) {
        //首先判断本地是否正在请求提交数据
        if (isReplay) return;
        //开启loading动画
        showLoading();
        // Set before the save so that any call arriving while it runs returns at the guard above.
        isReplay = true;
        try {
            if (SgApp.getCurrentLinkStyle() == 1) {
                // For direct styles other than 0, the target record is rebuilt from the local
                // student's card number instead of the plan model loaded in onInit.
                if (SgApp.getCurrentDirectStyle() != 0) {
                    infoModel = new ScreeningPlanInfoModel(DataCenter.getInstance().getStudentLocalEntity().getCardNo());
                }
                // Only these seven result fields are copied, so the other values already in
                // infoModel stay as they were loaded.
                infoModel.setReserve2(model.getReserve2());
                infoModel.setStrabismusLeft(model.getStrabismusLeft());
                infoModel.setStrabismusRight(model.getStrabismusRight());
                infoModel.setAmblyopiaLeft(model.getAmblyopiaLeft());
                infoModel.setAmblyopiaRight(model.getAmblyopiaRight());
                infoModel.setXsRsExamineDate(model.getXsRsExamineDate());
                infoModel.setXsRsStatus(model.getXsRsStatus());
                if (SgApp.getCurrentDirectStyle() == 0) {
                    // Only direct style 0 saves, shows the success toast and closes the screen;
                    // the loading view and isReplay are left as they are because the activity
                    // finishes.
                    ScreeningPlanInfoCrud.upgradeWithSave(infoModel, 0, 0, 0, 0, 1);
                    ToastUtils.showToast("提交数据成功");
                    finish();
                    return;
                }
            }
            // Any other style saves nothing here, so the loading view closes and submit opens again.
            isReplay = false;
            hideLoading();
        } catch (Exception e) {
            // On any exception the loading view is hidden, the data-format error string is shown
            // and isReplay is cleared, so the user can submit again.
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }
    }

    /**
     * Built on first use and then reused for every later reason prompt.
     */
    private Dialog addReasonDialog;
    private EditText etReason;
    /** Record of the latest reason prompt; the ensure listener commits it. */
    private CommitData<ScreeningPlanInfoModel> tempCommitData;

    /**
     * The view, listeners and window settings are created only on the first call; later calls just
     * show the existing dialog again.
     */
    private void showAddReasonDialog(CommitData<ScreeningPlanInfoModel> commitData) {
        tempCommitData = commitData;
        if (addReasonDialog == null) {
            addReasonDialog = new Dialog(StrabismusActivity.this);
            View view = LayoutInflater.from(StrabismusActivity.this).inflate(R.layout.
                    dialog_add_reason, null);
            addReasonDialog.setContentView(view);
            addReasonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            etReason = view.findViewById(R.id.reason_et);
            view.findViewById(R.id.reason_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(addReasonDialog);
                }
            });
            view.findViewById(R.id.reason_btn_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is trimmed, so input that is only whitespace counts as empty and
                    // keeps the dialog open with a toast. A non-empty reason goes to commitData2
                    // without dismissing the dialog.
                    String reason = etReason.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showToast("请输入缺项原因");
                    } else {
                        commitData2(tempCommitData, reason);
                    }
                }
            });
            // Back presses and outside touches are ignored, so only the cancel button closes the
            // dialog without submitting.
            addReasonDialog.setCancelable(false);
            addReasonDialog.setCanceledOnTouchOutside(false);
            addReasonDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (addReasonDialog != null) {
            addReasonDialog.show();
        }
    }

    /**
     * The cancel action only dismisses the dialog. The submit action runs commitData1, which may
     * open the reason dialog, and then dismisses this one. The dialog is shown before it is
     * returned.
     */
    public QMUIDialog showMsg(CommitData<ScreeningPlanInfoModel> commitData) {
        return new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts))
                .setMessage(Utils.getApp().getResources().getString(R.string.txt_toconfirm))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel), (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit), (dialog, index) -> {
                    commitData1(commitData);
                    dialog.dismiss();
                })).show();
    }

    @Override
    protected void onDestroy() {
        dismissDialog(addReasonDialog);
        super.onDestroy();
    }
}
