/*
 * Screen where a user types eye biometry values for the left and right eye and submits them as
 * part of a screening plan record. onInit fills a RecyclerView adapter with a fixed list of
 * thirteen rows: one header and twelve measures. On submit, prepareCommitData reads the rows back
 * by position, range-checks them and copies them into a ScreeningPlanInfoBioModel. The record then
 * passes through an optional confirmation dialog and an optional reason dialog to
 * commitDataStyleWifi, which either saves locally and finishes or uploads and finishes on success.
 * The isReplay field blocks overlapping submissions, and tempCommitData carries the pending record
 * into the reason dialog.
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
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.adapter.BioMeasureInputAdapter;
import com.elsania.eyehealth.adapter.entity.BioMeasureInputEntity;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.UploadInfoModel;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoBioModel;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.eyehealth.common.utils.ScreenUtil;
import com.elsania.eyehealth.common.utils.SoftKeyBoardListener;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

/**
 * Inherits tvTitle, tvUserName, tvUserGender and tvUserAge, which onInit fills, from
 * PhysiqueCommonActivity.
 */
public class BioMeasureActivity extends PhysiqueCommonActivity {
    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;
    @BindView(R.id.rv_bio_measure)
    RecyclerView rvDataInput;
    @BindView(R.id.bio_cd_list)
    CardView cvList;
    private BioMeasureInputAdapter adapter;
    /**
     * The record that is actually saved or uploaded. With direct style 0 it is the plan record
     * loaded in onInit; otherwise commitDataStyleWifi replaces it on each commit.
     */
    private ScreeningPlanInfoModel infoModel;
    /**
     * Only used to fill the header when the direct style is not 0.
     */
    private StudentEntity.ScreeningStudentLocalEntity studentEntity;
    /**
     * True while a save or upload is running.
     */
    public boolean isReplay = false;
    private Dialog addReasonDialog;
    private EditText etReason;
    /** Record of the latest reason prompt; the ensure listener commits it. */
    private CommitData<ScreeningPlanInfoModel> tempCommitData;
    /**
     * Rows last read back from the adapter by prepareCommitData; onInit builds the same rows in a
     * local list of its own.
     */
    private ArrayList<BioMeasureInputEntity> list;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_bio_measure;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the screen does its work directly.
        return null;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @OnClick({R.id.btn_commit, R.id.title_rl_icon_back, R.id.title_tv_clear_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A range failure stops here. Otherwise the record goes through the confirmation
            // dialog first when DataCenter asks for it, and then on to commitData1.
            case R.id.btn_commit:
                CommitData<ScreeningPlanInfoModel> data = prepareCommitData();
                if (!data.isCanUpload()) {
                    ToastUtils.showToast("输入的数字范围必须在-1000至1000之内");
                } else {
                    if (DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                        showMsg(data);
                    } else {
                        commitData1(data);
                    }
                }
                break;
            case R.id.title_rl_icon_back:
                finishActivity();
                break;
            // onInit hides this button, so this case only runs if the button is made visible
            // again.
            case R.id.title_tv_clear_data:
                adapter.clearData();
                break;
        }
    }
    /**
     * Builds a new ScreeningPlanInfoModel from the adapter rows. An out-of-range value returns at
     * once with flag 0 and no bio model attached; otherwise flag becomes 1 when any cell is empty,
     * and each row is copied by fixed position. Example: 1000.5 typed in the right column of row 3
     * returns early with flag 0.
     */
    private CommitData<ScreeningPlanInfoModel> prepareCommitData() {
        CommitData<ScreeningPlanInfoModel> data = new CommitData<>(new ScreeningPlanInfoModel());
        list = adapter.getEntityList();
        // Every value must lie within -1000..1000; row 0 is the header row
        for (int i = 1; i < list.size(); i++) {
            // A null value skips the range test, so an empty cell never fails it; emptiness is
            // judged separately by hasEmpty.
            if (list.get(i).getLeftFloat() != null &&
                    (list.get(i).getLeftFloat() > 1000f ||
                    list.get(i).getLeftFloat() < -1000f)) {
                ToastUtils.showToast("输入的数字范围必须在-1000至1000之内");
                data.flag = 0;
                return data;
            } else if (list.get(i).getRightFloat() != null &&
                    (list.get(i).getRightFloat() > 1000f ||
                    list.get(i).getRightFloat() < -1000f)) {
                data.flag = 0;
                return data;
            }
        }
        if (hasEmpty(list)) {
            data.flag = 1;
        }

        // Each row index feeds one pair of setters, Os from the left column and Od from the right,
        // so the row order built in onInit must stay in step with this block or values land in the
        // wrong fields.
        ScreeningPlanInfoBioModel bioModel = new ScreeningPlanInfoBioModel();

        bioModel.setBioOsK1(list.get(1).getLeftFloat());
        bioModel.setBioOdK1(list.get(1).getRightFloat());
        bioModel.setBioOsK2(list.get(2).getLeftFloat());
        bioModel.setBioOdK2(list.get(2).getRightFloat());
        bioModel.setBioOsAl(list.get(3).getLeftFloat());
        bioModel.setBioOdAl(list.get(3).getRightFloat());
        bioModel.setBioOsAd(list.get(4).getLeftFloat());
        bioModel.setBioOdAd(list.get(4).getRightFloat());
        // Rows 5 and 6 are read through the integer getters; these are the two rows built with the
        // extra true argument in onInit.
        bioModel.setBioOsAone(list.get(5).getLeftInteger());
        bioModel.setBioOdAone(list.get(5).getRightInteger());
        bioModel.setBioOsAtwo(list.get(6).getLeftInteger());
        bioModel.setBioOdAtwo(list.get(6).getRightInteger());
        bioModel.setBioOsCct(list.get(7).getLeftFloat());
        bioModel.setBioOdCct(list.get(7).getRightFloat());
        bioModel.setBioOsAst(list.get(8).getLeftFloat());
        bioModel.setBioOdAst(list.get(8).getRightFloat());
        bioModel.setBioOsLt(list.get(9).getLeftFloat());
        bioModel.setBioOdLt(list.get(9).getRightFloat());
        bioModel.setBioOsPd(list.get(10).getLeftFloat());
        bioModel.setBioOdPd(list.get(10).getRightFloat());
        bioModel.setBioOsVt(list.get(11).getLeftFloat());
        bioModel.setBioOdVt(list.get(11).getRightFloat());
        bioModel.setBioOsWtw(list.get(12).getLeftFloat());
        bioModel.setBioOdWtw(list.get(12).getRightFloat());

        // The device number is a fixed string, while the device name and the creating user come
        // from DataCenter.
        bioModel.setBioDeviceNo("shoudong");
        bioModel.setBioDeviceName(DataCenter.getInstance().getDeviceType());
        bioModel.setCreateUser(DataCenter.getInstance().getUserData().getUser().getId());
        // commitDataStyleWifi later copies only the bio model from this record and sets its own
        // exam date.
        data.data.setBioExamineDate(CommonDateUtil.getCurrentDate());
        data.data.setDataBio(bioModel);

        return data;

    }

    /**
     * Returns true as soon as any row, header included, has an empty left or right text. An empty
     * list gives false.
     */
    private boolean hasEmpty(ArrayList<BioMeasureInputEntity> list) {
        boolean hasEmpty = false;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getLeft()) ||
                    TextUtils.isEmpty(list.get(i).getRight())) {
                hasEmpty = true;
                break;
            }
        }
        return hasEmpty;
    }

    /**
     * Goes through the reason dialog when data.shouldShowReason() is true; otherwise commits with
     * a null reason.
     */
    private void commitData1(CommitData<ScreeningPlanInfoModel> data) {
        if (data.shouldShowReason()) {
            showAddReasonDialog(data);
        } else {
            commitData2(data, null);
        }
    }

    /**
     * Passes straight through to commitData3; the reason dialog's ensure button also enters here.
     */
    private void commitData2(CommitData<ScreeningPlanInfoModel> data, String reason) {
        commitData3(data, reason);
    }

    private void commitData3(CommitData<ScreeningPlanInfoModel> data, String reason) {
        // Link style 2 stops here, with nothing saved or sent and no feedback shown.
        if (SgApp.getCurrentLinkStyle() == 2) {
            return;
        }
        commitDataStyleWifi(data.data, reason);
    }

    /**
     * The parameter carries the freshly prepared bio data, while the field this.infoModel is the
     * record that gets saved or uploaded.
     */
    private void commitDataStyleWifi(ScreeningPlanInfoModel infoModel, String reason) {
        // Blocks repeat submissions. Both callbacks and the catch clear it, so the user can submit
        // again after a failure.
        if (isReplay) {
            return;
        }
        showLoading();
        isReplay = true;
        try {
            // Only link style 1 does any work inside the try.
            if (SgApp.getCurrentLinkStyle() == 1) {
                infoModel.getScreeningPlanInfoBio().setBioReason(reason);
                // With a direct style other than 0, a new record keyed by the current student's
                // card number replaces the field.
                if (SgApp.getCurrentDirectStyle() != 0) {
                    this.infoModel = new ScreeningPlanInfoModel(DataCenter.getInstance().getStudentLocalEntity().getCardNo());
                }
                // Under direct style 0, if onInit found no plan record, the field is null here and
                // the resulting exception reaches the catch below.
                this.infoModel.setBioExamineDate(CommonDateUtil.getCurrentDate());
                this.infoModel.setScreeningPlanInfoBio(infoModel.getScreeningPlanInfoBio());
                this.infoModel.setBioStatus(1);
                // Direct style 0 saves locally and closes the screen without clearing isReplay,
                // since the activity is finishing anyway.
                if (SgApp.getCurrentDirectStyle() == 0) {
                    ScreeningPlanInfoCrud.upgradeWithSave(this.infoModel, 0, 0, 0, 1, 0);
                    ToastUtils.showToast("提交数据成功");
                    finish();
                } else {
                    // Uploads with type 5, and both callbacks release isReplay and the loading
                    // view.
                    new UploadInfoModel()
                            .uploadInfoWithType(this.infoModel, 5,
                                    new UploadInfoModel.Callback() {
                                        @Override
                                        public void onError(String errorMsg) {
                                            isReplay = false;
                                            hideLoading();
                                            showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                                        }

                                        @Override
                                        public void onSuccess(ResponsePhysique<EasyBean> physique) {
                                            isReplay = false;
                                            hideLoading();
                                            // Shows a default success text when the server reports
                                            // success with an empty message, and the server
                                            // message otherwise. The screen closes only on
                                            // success, so a failed response leaves the input in
                                            // place for another try.
                                            ToastUtils.showToast(TextUtils.isEmpty(physique.getMessage()) && physique.succeed() ? "提交数据成功" : physique.getMessage());
                                            if (physique.succeed()) {
                                                finishActivity();
                                            }
                                        }
                                    });
                }
            }


        } catch (Exception e) {
            // Any exception while building, saving or starting the upload lands here and is
            // reported as a data format error.
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }
    }

    /**
     * The dialog is built on first use only. Later calls reuse the same views and listeners,
     * changing only tempCommitData before showing the dialog again.
     */
    private void showAddReasonDialog(CommitData<ScreeningPlanInfoModel> data) {
        tempCommitData = data;
        if (addReasonDialog == null) {
            addReasonDialog = new Dialog(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_add_reason, null);
            addReasonDialog.setContentView(v);
            addReasonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            etReason = v.findViewById(R.id.reason_et);
            v.findViewById(R.id.reason_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(addReasonDialog);
                }
            });
            v.findViewById(R.id.reason_btn_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank reason keeps the dialog open with a prompt. A valid reason starts
                    // the commit but does not close the dialog.
                    String reason = etReason.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showToast("请输入缺项原因");
                        return;
                    }
                    commitData2(tempCommitData, reason);
                }
            });
            // The back key and outside taps cannot close the dialog; only the cancel button does.
            addReasonDialog.setCancelable(false);
            addReasonDialog.setCanceledOnTouchOutside(false);
            addReasonDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (addReasonDialog != null) {
            addReasonDialog.show();
        }
    }

    /**
     * Confirmation step shown when DataCenter requires it. Cancel only dismisses the dialog, while
     * Submit continues to commitData1 and then dismisses it.
     */
    public QMUIDialog showMsg(CommitData<ScreeningPlanInfoModel> data) {
        return new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts))
                .setMessage(Utils.getApp().getResources().getString(R.string.txt_toconfirm))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel), (dialog, index) -> dialog.dismiss()))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit), (dialog, index) -> {
                    commitData1(data);
                    dialog.dismiss();
                })).show();
    }

    @Override
    public void onInit() {
        tvTitle.setText(R.string.bio_measure);
        ivUserIcon.setImageResource(R.drawable.bg_bio_measure);
        findViewById(R.id.title_tv_clear_data).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btn_commit)).setText(R.string.setting_eyes_submit);
        // Header fields come from the plan record in direct style 0 and from the local student
        // entity otherwise. Other link styles leave them untouched.
        if (SgApp.getCurrentLinkStyle() == 1) {
            if (SgApp.getCurrentDirectStyle() == 0) {
                infoModel = DataCenter.getInstance().getPlanInfoModel();
                if (infoModel != null) {
                    tvUserName.setText(infoModel.getStudentName());
                    // A sex value of 1 shows the male label; any other value shows the female
                    // label.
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
        // Row 0 holds the column titles, and rows 1 to 12 are the measures in the order
        // prepareCommitData reads them by index.
        ArrayList<BioMeasureInputEntity> list = new ArrayList<>();
        list.add(new BioMeasureInputEntity(0, "", getString(R.string.text_eye_left), getString(R.string.text_eye_right)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.corneal_curvature_k1)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.corneal_curvature_k2)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.axial_length)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.chamber_depth)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.axial_1), true));
        list.add(new BioMeasureInputEntity(1, getString(R.string.axial_2), true));
        list.add(new BioMeasureInputEntity(1, getString(R.string.corneal_thickness)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.acd)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.lens_thickness)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.eye_pupil_size)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.vitreous_thickness)));
        list.add(new BioMeasureInputEntity(1, getString(R.string.white_2_white_distance)));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDataInput.setLayoutManager(manager);
        adapter = new BioMeasureInputAdapter(this, list);
        rvDataInput.setAdapter(adapter);

        initKeyListener();
    }

    // Enlarges the list's bottom margin while the soft keyboard is shown
    private void initKeyListener() {
        // On show, the bottom margin grows to 220dp so the lower rows can scroll above the
        // keyboard; on hide, all four margins go back to 18dp. The cast assumes the card sits
        // inside a LinearLayout.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height, int lastHeight) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) cvList.getLayoutParams();
                int margin = ScreenUtil.getPxByDp(BioMeasureActivity.this, 18);
                layoutParams.setMargins(margin, margin, margin,
                        ScreenUtil.getPxByDp(BioMeasureActivity.this, 220));
                cvList.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height, int lastHeight) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) cvList.getLayoutParams();
                int margin = ScreenUtil.getPxByDp(BioMeasureActivity.this, 18);
                layoutParams.setMargins(margin, margin, margin, margin);
                cvList.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the reason dialog before the activity's window goes away.
        dismissDialog(addReasonDialog);
        super.onDestroy();
    }
}
