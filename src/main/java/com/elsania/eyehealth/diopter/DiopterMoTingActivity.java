/*
 * Records refraction results for the current screening subject and submits them: sphere, cylinder
 * and axis per eye, plus pupillary distance when entered by hand. The current screen machine picks
 * the mode. In manual mode the fields are typed or picked from a dialog. Otherwise a refraction
 * device callback fills the right eye, then the left eye, in turn. On submit, prepareCommitData
 * parses and range-checks the fields into a ScreeningPlanInfoModel; an optional confirmation and a
 * reason dialog may follow, and commitData2/commitData3 then route the record to a network service
 * or to local storage by link and direct style. The isReplay flag blocks overlapping submissions
 * until a callback or a failure clears it.
 */
package com.elsania.eyehealth.diopter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.http.BaseResponse;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.device.analysize.util.ParseNidekData;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.base.net.ApiService;
import com.elsania.eyehealth.base.net.UploadInfoModel;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.MTDataVersion;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.eyehealth.common.utils.ReminderDialog;
import com.elsania.eyehealth.common.utils.ScreenUtil;
import com.elsania.eyehealth.common.utils.SoftKeyBoardListener;
import com.elsania.eyehealth.common.widget.DiopterChooseDialog;
import com.elsania.eyehealth.diopter.mvp.IViewDiopterMoTing;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.elsania.eyehealth.vision.VisionTypeChooseDialog;
import com.moptim.refractiontest.Result;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Screen that also serves as the reason dialog's callback, whose getResultId resumes the
 * submission held in tempCommitData.
 */
public class DiopterMoTingActivity extends PhysiqueCommonActivity implements IViewDiopterMoTing, VisionTypeChooseDialog.DialogCallBack {

    @BindView(R.id.et_pd_value)
    public EditText etPdValue;

    @BindView(R.id.cv_eye_sight)
    CardView cvEye;
    @BindView(R.id.cv_pd)
    public CardView cvPd;
    @BindView(R.id.tv_left_eye_d_value)
    public TextView tvLeftEyeD;
    @BindView(R.id.tv_left_eye_ast_d_value)
    public TextView tvLeftAstD;
    @BindView(R.id.tv_left_eye_ast_axial_value)
    public TextView tvLeftAstAxial;
    @BindView(R.id.tv_right_eye_d_value)
    public TextView tvRightEyeD;
    @BindView(R.id.tv_right_eye_ast_d_value)
    public TextView tvRightAstD;
    @BindView(R.id.tv_right_eye_ast_axial_value)
    public TextView tvRightAstAxial;

    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;
    @BindView(R.id.tv_mo_ting_hint)
    public TextView tvHint;

    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;


    /**
     * Subject read in onInit when the link style is 1 and the direct style is not 0; here it is
     * only used to fill the header.
     */
    private StudentEntity.ScreeningStudentLocalEntity studentEntity;
    /**
     * Plan record loaded in onInit for direct style 0. In commitDataStyleWifi it is either updated
     * in place or replaced by a fresh record keyed by card number before saving.
     */
    private ScreeningPlanInfoModel infoModel;

    /**
     * Set when a submission starts and cleared in every callback and catch block, so a second tap
     * on submit while a request is pending returns at once.
     */
    private boolean isReplay = false;
    /**
     * True when the current screen machine equals the manual-entry machine string. It decides
     * editability, whether PD is required, the range checks and whether getText strips a trailing
     * character.
     */
    private boolean isDiopterHand = false;

    /**
     * Layout holding the header, the two eye cards and the PD card.
     */
    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_mo_ting;
    }


    /**
     * Configures the bound views for the mode and builds the loading dialog that showLoading and
     * hideLoading rely on, so those are only usable after this has run.
     */
    @Override
    public void onInit() {
        String machineType = DataCenter.getInstance().getCurrentScreenMachine();
        isDiopterHand = TextUtils.equals(machineType, getResources().getString(R.string.machine_diopter_hand));
        // Manual mode: the PD card is shown, the device prompt and its separators are hidden, and
        // each typed field is limited in length and character set.
        if (isDiopterHand) {
            cvPd.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            // PD accepts at most two unsigned digits, so 65 can be typed but 6.5 or -6 cannot.
            etPdValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etPdValue.setKeyListener(new DigitsKeyListener(false, false));
            etPdValue.requestFocus();

            // Spherical powers allow a sign and a decimal point up to five characters, enough for
            // -9.75. Cylinders get no key listener because they are picked from
            // DiopterChooseDialog on click.
            tvRightEyeD.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            tvRightEyeD.setKeyListener(new DigitsKeyListener(true, true));
            tvLeftEyeD.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            tvLeftEyeD.setKeyListener(new DigitsKeyListener(true, true));
            // Axes take up to three unsigned digits, such as 180.
            tvRightAstAxial.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            tvRightAstAxial.setKeyListener(new DigitsKeyListener(false, false));
            tvLeftAstAxial.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            tvLeftAstAxial.setKeyListener(new DigitsKeyListener(false, false));

        } else {
            // Device mode: the device callback writes these fields, so typing is disabled.
            tvRightEyeD.setEnabled(false);
            tvLeftEyeD.setEnabled(false);
            tvRightAstAxial.setEnabled(false);
            tvLeftAstAxial.setEnabled(false);
        }

        tvTitle.setText(getResources().getText(R.string.diopter_check));
        ivUserIcon.setImageResource(R.drawable.bg_mo_ting);

        // Only link style 1 fills the name, gender and age header, and the direct style picks the
        // source record. A null record leaves the header unchanged.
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

        // The icon type set here is overridden by the loading type in the next call. The resulting
        // dialog can be dismissed by touching outside it.
        mQmuiTipDialogBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING);
        mQmuiTipDialog = mQmuiTipDialogBuilder
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.txt_putting))
                .create(true);
        mQmuiTipDialog.setCanceledOnTouchOutside(true);

        // Device mode registers the refraction callback. Manual mode instead watches the soft
        // keyboard so the eye card is not covered while typing.
        if (!isDiopterHand) {
            initForMoTing();
        } else {
            initKeyListener();
        }
    }

    /**
     * Adjusts the eye card's margins while the keyboard is visible.
     */
    private void initKeyListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height, int viewHeight) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvEye.getLayoutParams();
                int px = ScreenUtil.getPxByDp(DiopterMoTingActivity.this, 16);
                // A 220 dp bottom margin lifts the card above the keyboard; keyBoardHide restores
                // the uniform 16 dp margin.
                layoutParams.setMargins(px, px, px, ScreenUtil.getPxByDp(DiopterMoTingActivity.this, 220));
                cvEye.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height, int viewHeight) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvEye.getLayoutParams();
                int px = ScreenUtil.getPxByDp(DiopterMoTingActivity.this, 16);
                layoutParams.setMargins(px, px, px, px);
                cvEye.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Opens the cylinder picker for the given field. The empty-value option is stored as an empty
     * string, so the field counts as missing on submit.
     */
    private void showDialog(final TextView textView) {
        Dialog dialog = new DiopterChooseDialog(this, new DiopterChooseDialog.ChooseCallBack() {

            @Override
            public void getResult(DiopterChooseDialog dialog, String value) {
                String result = value;
                if (TextUtils.equals(value, getResources().getString(R.string.text_null))) {
                    result = "";
                }
                textView.setText(result);
                dialog.dismiss();
            }
        });
        // Zero decor padding and a match-parent width make the picker span the full screen width,
        // with its height fitted to the content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Registers the device callback and starts the cycle at the right eye. Each measurement
     * arrives in result(), which chooses the eye by testType.
     */
    private void initForMoTing() {

        testType = 1;
        tvHint.setText("请测试右眼");


        // The status callbacks only show toasts for connection, start, cancel, completion and
        // errors; only result() writes fields.
        RefJarMgr.getInstance().setCallBack(new RefJarMgr.RefractionUICallBack() {
            @Override
            public void initStatus(String error) {
                ToastUtils.showToast("初始化连接:" + error);
            }

            @Override
            public void start() {
                ToastUtils.showToast("开始");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast("取消");
            }

            @Override
            public void complete() {
                ToastUtils.showToast("完成");
            }

            @Override
            public void result(Result result) {

                // Each result fills one eye and then flips testType. Value 1 writes the right eye
                // and moves to 2; value 2 writes the left eye and moves back to 1, so a third
                // measurement overwrites the right eye. Exceptions while writing are only printed.
                try {
                    switch (testType) {

                        case 1:
                            tvRightEyeD.setText(result.degree);
                            tvRightAstD.setText(result.astigmia);
                            tvRightAstAxial.setText(result.theta);

                            testType = 2;
                            tvHint.setText("请测试左眼");
                            ToastUtils.showToast("右眼测试完成");
                            break;
                        case 2:
                            tvLeftEyeD.setText(result.degree);
                            tvLeftAstD.setText(result.astigmia);
                            tvLeftAstAxial.setText(result.theta);
                            testType = 1;
                            tvHint.setText("请测试右眼");
                            ToastUtils.showToast("左眼测试完成");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                ToastUtils.showToast("出错:" + message);
            }
        });
    }

    /**
     * Which eye the next device result belongs to: 1 is right, 2 is left. It is reset to 1 on
     * clear; any other value makes result() ignore the measurement.
     */
    private int testType;

    /**
     * Cylinder fields open the picker only in manual mode; in device mode the click does nothing.
     */
    @OnClick({R.id.title_rl_icon_back, R.id.btn_commit, R.id.title_tv_clear_data, R.id.tv_left_eye_ast_d_value, R.id.tv_right_eye_ast_d_value})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_rl_icon_back://返回键
                back();
                break;
            case R.id.btn_commit://提交
                // Clearing the held record means a reason entered later cannot resume an earlier
                // submission.
                tempCommitData = null;
                CommitData<ScreeningPlanInfoModel> commitData = prepareCommitData();
                // Valid data goes through the confirmation dialog when the data center asks for
                // it, otherwise straight to commitData1. On rejection, flag 11 shows the
                // out-of-range hint and any other flag a generic parse error.
                if (commitData.isCanUpload()) {
                    if (DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                        showMsg(commitData);
                    } else {
                        commitData1(commitData);
                    }
                } else {
                    if (commitData.flag == 11) {
                        ToastUtils.showToast(commitData.outRangeHint);
                    } else {
                        ToastUtils.showToast("数据解析有误");
                    }
                }

                break;
            case R.id.title_tv_clear_data://清除

                // Clearing also resets the device cycle, so the next result goes to the right eye
                // again.
                testType = 1;
                tvHint.setText("请测试右眼");
                tvLeftEyeD.setText("");
                tvLeftAstD.setText("");
                tvLeftAstAxial.setText("");
                tvRightEyeD.setText("");
                tvRightAstD.setText("");
                tvRightAstAxial.setText("");
                etPdValue.setText("");
                break;

            case R.id.tv_left_eye_ast_d_value:
                if (isDiopterHand) {
                    showDialog(tvLeftAstD);
                }
                break;
            case R.id.tv_right_eye_ast_d_value:
                if (isDiopterHand) {
                    showDialog(tvRightAstD);
                }
                break;
        }


    }

    /**
     * Reads every field through getText, marks blank fields, parses each number and returns early
     * on the first parse or range failure. The model is filled only if the flag was not set to 0.
     * Example in manual mode: PD "62", spheres "-1.5" and "-2", cylinders "-0.5", and axes "90"
     * and "180" all parse, and every setter runs.
     */
    private CommitData<ScreeningPlanInfoModel> prepareCommitData() {
        CommitData<ScreeningPlanInfoModel> commitData = new CommitData<>(new ScreeningPlanInfoModel());
        String pd = getText(etPdValue);
        String leftEyeD = getText(tvLeftEyeD);
        String leftAstD = getText(tvLeftAstD);
        String leftAstAxial = getText(tvLeftAstAxial);
        String rightEyeD = getText(tvRightEyeD);
        String rightAstD = getText(tvRightAstD);
        String rightAstAxial = getText(tvRightAstAxial);

        // PD is required only in manual mode. A missing value sets flag 1, but parsing continues
        // so the values that are present still reach the model.
        if ((isDiopterHand && TextUtils.isEmpty(pd)) || TextUtils.isEmpty(leftEyeD) || TextUtils.isEmpty(leftAstD) || TextUtils.isEmpty(leftAstAxial) || TextUtils.isEmpty(rightEyeD) || TextUtils.isEmpty(rightAstD) || TextUtils.isEmpty(rightAstAxial)) {
            // some values are missing
            commitData.flag = 1;
        }
        Float pdFloat = null;
        if (isDiopterHand && !TextUtils.isEmpty(pd)) {
            try {
                pdFloat = Float.parseFloat(pd);
            } catch (Exception e) {
                e.printStackTrace();
                // Flag 0 marks unparseable text; returning here leaves the model empty.
                commitData.flag = 0;
                return commitData;
            }
        }
        Float lERMDFloat = null;
        if (!TextUtils.isEmpty(leftEyeD)) {
            try {
                lERMDFloat = Float.parseFloat(leftEyeD);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }
        // Only manual entries are range-checked. Both -10 and 10 pass, while 10.25 or -10.5 set
        // flag 11 with the hint and stop processing.
        if (isDiopterHand && lERMDFloat != null && (lERMDFloat > 10 || lERMDFloat < -10)) {
            commitData.flag = 11;
            commitData.outRangeHint = "左右眼度数范围必须在“-10 至 +10”之间";
            return commitData;
        }

        Float rERMDFloat = null;
        if (!TextUtils.isEmpty(rightEyeD)) {
            try {
                rERMDFloat = Float.parseFloat(rightEyeD);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }
        if (isDiopterHand && rERMDFloat != null && (rERMDFloat > 10 || rERMDFloat < -10)) {
            commitData.flag = 11;
            commitData.outRangeHint = "左右眼度数范围必须在“-10 至 +10”之间";
            return commitData;
        }

        Float lEAstDFloat = null;
        if (!TextUtils.isEmpty(leftAstD)) {
            try {
                lEAstDFloat = Float.parseFloat(leftAstD);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }

        Float rEAstDFloat = null;
        if (!TextUtils.isEmpty(rightAstD)) {
            try {
                rEAstDFloat = Float.parseFloat(rightAstD);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }

        // Axes must be whole numbers; "90.5" fails Integer.parseInt and yields flag 0.
        Integer lEAstAxialInt = null;
        if (!TextUtils.isEmpty(leftAstAxial)) {
            try {
                lEAstAxialInt = Integer.parseInt(leftAstAxial);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }
        Integer rEAstAxialInt = null;
        if (!TextUtils.isEmpty(rightAstAxial)) {
            try {
                rEAstAxialInt = Integer.parseInt(rightAstAxial);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.flag = 0;
                return commitData;
            }
        }

        // The spherical equivalent is derived from the raw strings rather than the parsed values,
        // with the cylinder passed first and the sphere second.
        Float lESE = ParseNidekData.getSe(leftAstD, leftEyeD).floatValue();
        Float rESE = ParseNidekData.getSe(rightAstD, rightEyeD).floatValue();


        // Blank fields reach the model as null rather than zero.
        if (commitData.flag != 0) {
            commitData.data.setPupillaryDistance(pdFloat);//瞳距

            commitData.data.setOneLeftDc(lEAstDFloat);
            commitData.data.setOneRightDc(rEAstDFloat);

            commitData.data.setOneLeftDs(lERMDFloat);
            commitData.data.setOneRightDs(rERMDFloat);

            commitData.data.setOneLeftAxis(lEAstAxialInt);
            commitData.data.setOneRightAxis(rEAstAxialInt);

            commitData.data.setOneLeftSe(lESE);
            commitData.data.setOneRightSe(rESE);

            commitData.data.setOneDevicename(DataCenter.getInstance().getCurrentScreenMachine());
            commitData.data.setOneDevicenameNo(DataCenter.getInstance().getDeviceType());

            // Stores the logged-in user's name as the uploader.
            commitData.data.setReserve3(DataCenter.getInstance().getUserData().getUser().getUsername());//记录上传人

            commitData.data.setDiopterExamineDate(CommonDateUtil.getCurrentDate());
        }
        return commitData;
    }

    /**
     * Record waiting for the reason dialog: commitData1 stores it, and getResultId passes it on
     * with the typed reason.
     */
    private CommitData<ScreeningPlanInfoModel> tempCommitData;


    /**
     * When the record needs a reason, it is parked and the reason-only dialog is shown; submission
     * continues in getResultId. Otherwise it continues at once with no reason.
     */
    private void commitData1(CommitData<ScreeningPlanInfoModel> commitData) {
        if (commitData.shouldShowReason()) {
            tempCommitData = commitData;
            VisionTypeChooseDialog dialog = new VisionTypeChooseDialog(this, this);
            dialog.show();
            dialog.onlyShowReason();
        } else {
            commitData2(commitData, null);
        }
    }

    private void commitData2(CommitData<ScreeningPlanInfoModel> commitData, String inputString) {
        // With link style 2 and a reason, only the reason is posted for the current card number,
        // and the screen closes on success. The measured values are not sent on this path, a
        // response that is not a success is ignored, and a failed request shows the network error.
        if (!TextUtils.isEmpty(inputString) && SgApp.getCurrentLinkStyle() == 2) {
            String cardNo = DataCenter.getInstance().getCurrentStudentIdCard();
            Api.getApiService().noCheckRefractReason(cardNo, inputString)
                    .compose(RxHelper.io_main())
                    .subscribe(response -> {
                        if (response.succeed()) {
                            showMessage(response.message);
                            finishActivity();
                        }
                    }, throwable -> showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error)));
        } else {
            commitData3(commitData, inputString);
        }
    }

    /**
     * Link style 2 sends to the server through commitDataStyleLocal; any other style goes through
     * commitDataStyleWifi.
     */
    private void commitData3(CommitData<ScreeningPlanInfoModel> commitData, String diopterReason) {
        if (SgApp.getCurrentLinkStyle() == 2) {
            commitDataStyleLocal(commitData == null ? null : commitData.data, diopterReason);
        } else {
            commitDataStyleWifi(commitData == null ? null : commitData.data, diopterReason);
        }
    }

    /**
     * Sends the record over the API. Manual mode uses the diopter endpoint with PD, SE and the
     * reason. Device mode builds an MTDataVersion holding only sphere, cylinder, axis and device
     * data.
     */
    public void commitDataStyleLocal(final ScreeningPlanInfoModel infoModel, String diopterReason) {
        // Re-entry guard: the loading dialog is shown and the flag set before the request, so
        // repeated taps are ignored.
        if (isReplay) {
            return;
        }
        showLoading();
        isReplay = true;
        if (isDiopterHand) {
            try {
                // Unboxing a null value or reading a null model throws before subscription and
                // lands in the catch block, which reports a data-format error and releases the
                // guard.
                Api.getApiService()
                        .saveVisualResultBl(
                                infoModel.getPupillaryDistance(),
                                student.getCardNo(),
                                DataCenter.getInstance().getIsSubmit(),
                                infoModel.getOneLeftAxis(),
                                infoModel.getOneLeftDc(),
                                infoModel.getOneLeftDs(),
                                infoModel.getOneLeftSe(),
                                infoModel.getOneRightAxis(),
                                infoModel.getOneRightDc(),
                                infoModel.getOneRightDs(),
                                infoModel.getOneRightSe(),
                                infoModel.getOneDevicename(),
                                diopterReason,
                                "shoudong",
                                ApiService.PLATFORM_DEFAULT,
                                String.valueOf(DataCenter.getInstance().getUserData().getUser().getTeamId())
                        ).compose(RxHelper.io_main())
                        .subscribe(new CommonObserver<BaseResponse>() {
                            @Override
                            protected void onError(String errorMsg) {
                                isReplay = false;
                                hideLoading();
                                showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                            }

                            @Override
                            protected void onSuccess(BaseResponse response) {
                                isReplay = false;
                                hideLoading();
                                ToastUtils.showToast(response.message);
                                // Success closes the screen. Code 4 shows a reminder and stays
                                // open; code 10 shows a reminder and closes. Other codes only show
                                // the toast.
                                if (response.succeed()) {
                                    finishActivity();
                                } else if (response.resultCode == 4) {
                                    showRemind(response.message);
                                } else if (response.resultCode == 10) {
                                    showRemind(response.message);
                                    finishActivity();
                                }
                            }
                        });
            } catch (Exception e) {
                isReplay = false;
                hideLoading();
                showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
                LogUtils.d("saveVisionResult e : " + e);
            }
        } else {
            // Device mode: PD and SE are not sent, and the reason argument is not used on this
            // path.
            try {
                MTDataVersion mtDataVersion = new MTDataVersion();
                mtDataVersion.setCardNo(student.getCardNo());
                mtDataVersion.setMtLeftMyopiaDeg(infoModel.getOneLeftDs());
                mtDataVersion.setMtRightMyopiaDeg(infoModel.getOneRightDs());
                mtDataVersion.setMtLeftAstigmatismDeg(infoModel.getOneLeftDc());
                mtDataVersion.setMtRightAstigmatismDeg(infoModel.getOneRightDc());
                mtDataVersion.setMtLeftAstigmatismAxial(infoModel.getOneLeftAxis());
                mtDataVersion.setMtRightAstigmatismAxial(infoModel.getOneRightAxis());
                mtDataVersion.setMtDeviceName(DataCenter.getInstance().getCurrentScreenMachine());
                mtDataVersion.setMtDeviceNo(DataCenter.getInstance().getDeviceType());
                LogUtils.d("网络 提交数据:" + mtDataVersion.toString());
                Api.getApiService()
                        .saveMTVisualResult(
                                mtDataVersion
                        ).compose(RxHelper.io_main())
                        .subscribe(new CommonObserver<ResponsePhysique>() {
                            @Override
                            protected void onError(String errorMsg) {
                                isReplay = false;
                                hideLoading();
                                showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                            }

                            @Override
                            protected void onSuccess(ResponsePhysique response) {
                                isReplay = false;
                                hideLoading();
                                ToastUtils.showToast(response.getMessage());
                                if (response.succeed()) {
                                    finishActivity();
                                } else if (response.getResultCode() == 4) {
                                    showRemind(response.getMessage());
                                } else if (response.getResultCode() == 10) {
                                    showRemind(response.getMessage());
                                    finishActivity();
                                }
                            }
                        });
            } catch (Exception e) {
                isReplay = false;
                hideLoading();
                showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
                LogUtils.d("saveVisionResult e : " + e);
            }
        }
    }

    /**
     * Stores or uploads the record for any link style other than 2. The field infoModel is the
     * target, and the parameter, which shadows it, is the source of the copied values.
     */
    private void commitDataStyleWifi(final ScreeningPlanInfoModel infoModel, String diopterReason) {
        if (isReplay) {
            return;
        }
        showLoading();
        isReplay = true;
        try {
            // For any direct style other than 0, the target is a new record keyed by the subject's
            // card number. For direct style 0 it is the plan record loaded in onInit; if that is
            // null, the setters throw and the catch block reports a data-format error.
            if (SgApp.getCurrentDirectStyle() != 0) {
                this.infoModel = new ScreeningPlanInfoModel(DataCenter.getInstance().getStudentLocalEntity().getCardNo());
            }
            // A null source copies nothing, but the reason and status below are still written.
            if (infoModel != null) {
                this.infoModel.setOneLeftDc(infoModel.getOneLeftDc());
                this.infoModel.setOneRightDc(infoModel.getOneRightDc());

                this.infoModel.setOneLeftDs(infoModel.getOneLeftDs());
                this.infoModel.setOneRightDs(infoModel.getOneRightDs());

                this.infoModel.setOneLeftAxis(infoModel.getOneLeftAxis());
                this.infoModel.setOneRightAxis(infoModel.getOneRightAxis());

                this.infoModel.setOneLeftSe(infoModel.getOneLeftSe());
                this.infoModel.setOneRightSe(infoModel.getOneRightSe());

                this.infoModel.setOneDevicename(infoModel.getOneDevicename());
                this.infoModel.setOneDevicenameNo(infoModel.getOneDevicenameNo());

                this.infoModel.setReserve3(infoModel.getReserve3());
                this.infoModel.setDiopterExamineDate(infoModel.getDiopterExamineDate());
            }

            this.infoModel.setDiopterReason(diopterReason);
            // Status 1 marks the diopter check as done for this record.
            this.infoModel.setDiopterStatus(1);
            if (SgApp.getCurrentDirectStyle() == 0) {
                // Direct style 0 saves through ScreeningPlanInfoCrud inline and closes the screen
                // right after, without going through finishActivity.
                ScreeningPlanInfoCrud.upgradeWithSave(this.infoModel, 1, 0, 0, 0, 0);
                ToastUtils.showToast("提交数据成功");
                finish();
            } else {
                // Other direct styles upload through UploadInfoModel. The toast shows the server
                // message, or the success text when a success carries no message.
                UploadInfoModel uploadInfoModel = new UploadInfoModel();
                uploadInfoModel.uploadInfoWithType(this.infoModel, 1, new UploadInfoModel.Callback() {
                    @Override
                    public void onError(String errorMessage) {
                        isReplay = false;
                        hideLoading();
                        showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                    }

                    @Override
                    public void onSuccess(ResponsePhysique<EasyBean> response) {
                        isReplay = false;
                        hideLoading();
                        ToastUtils.showToast(response.succeed() && TextUtils.isEmpty(response.getMessage()) ? "提交数据成功" : response.getMessage());
                        if (response.succeed()) {
                            finishActivity();
                        }
                    }
                });
            }

        } catch (Exception e) {
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }
    }


    /**
     * Sends the hardware back key through the same unsaved-data check as the title back button.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * If all six eye values are filled, asks for confirmation before leaving, since they were not
     * submitted; otherwise closes at once. PD is not part of this check.
     */
    private void back() {
        String leftEyeD = getText(tvLeftEyeD);
        String leftAstD = getText(tvLeftAstD);
        String leftAstAxial = getText(tvLeftAstAxial);
        String rightEyeD = getText(tvRightEyeD);
        String rightAstD = getText(tvRightAstD);
        String rightAstAxial = getText(tvRightAstAxial);

        if (!TextUtils.isEmpty(leftEyeD) && !TextUtils.isEmpty(leftAstD) && !TextUtils.isEmpty(leftAstAxial) && !TextUtils.isEmpty(rightEyeD) && !TextUtils.isEmpty(rightAstD) && !TextUtils.isEmpty(rightAstAxial)) {
            ReminderDialog.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts), getResources().getString(R.string.reminder_data_un_upload),
                    (dialog, which) -> {
                        finish();
                    });
        } else {
            finishActivity();
        }
    }


    /**
     * No presenter is used; network and storage calls are made directly from this screen.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    /**
     * Reason dialog result: an empty reason only shows a reminder and does not continue, while a
     * non-empty one resumes the parked record. The chosen resultId is not used.
     */
    @Override
    public void getResultId(VisionTypeChooseDialog dialog, int resultId) {
        String input = dialog.getInputString();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getResources().getString(R.string.text_remind_input_reason));
        } else {
            commitData2(tempCommitData, input);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public Fragment getFragmentContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (!isDiopterHand) {
            RefJarMgr.getInstance().setCallBack(null);
        }
        super.onDestroy();
    }

    /**
     * Uses the tip dialog created in onInit.
     */
    @Override
    public void showLoading() {
        mQmuiTipDialog.show();
    }

    @Override
    public void hideLoading() {
        mQmuiTipDialog.dismiss();
    }


    /**
     * Empty messages are only logged. Others appear as a long toast, posted to the UI thread when
     * called from another thread.
     */
    @Override
    public void showMessage(final String message) {
        LogUtils.d("message : " + message);
        if (!TextUtils.isEmpty(message)) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
            }
        }
    }


    // Without manual input the displayed values carry a trailing unit character, which is cut off
    private String getText(TextView textView) {
        String string = textView.getText().toString().trim();
        // For example, a five-character reading keeps its first four characters. Single-character
        // text is kept as is, and manual entries are never cut.
        if (!isDiopterHand && string.length() > 1) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * Confirmation step before submission: cancel only closes the dialog, while submit continues
     * with commitData1 and then dismisses it.
     */
    public QMUIDialog showMsg(CommitData<ScreeningPlanInfoModel> commitData) {
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts))
                .setMessage(Utils.getApp().getResources().getString(R.string.txt_toconfirm))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel), (dialog, index) -> dialog.dismiss()))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit), (dialog, index) -> {
                    commitData1(commitData);
                    dialog.dismiss();

                }))
                .show();
        return qmuiDialog;
    }


}
