/*
 * Shows an eye-check form for an infant or young child (red reflex, appearance, pupil, gaze and
 * Hirschberg rows, each with abnormal/normal radio buttons for the left and right eye) and sends
 * the answers to the server. onInit fills the title bar and the student header from DataCenter,
 * depending on the link and direct styles in SgApp. The commit button reads the radios into a
 * CommitData in prepareCommitData. It then either asks for confirmation through showMsg or calls
 * commitData1 directly. commitData1 guards against repeat submits with isReplay, shows a loading
 * dialog and posts the values through Api. The response decides whether the screen closes.
 */
package com.elsania.eyehealth.other;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.http.BaseResponse;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.entity.VisionInfant;
import com.elsania.eyehealth.common.widget.ImmersionBarUtil;
import com.elsania.eyehealth.common.widget.ReminderTwoActionDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;

/**
 * 婴幼儿视力检测
 */

public class VisionInfantActivity extends BaseWrapperActivity {


    @BindView(R.id.rb_red_left_abnormal)
    RadioButton rbRedLeftAbnormal;
    @BindView(R.id.rb_red_left_normal)
    RadioButton rbRedLeftNormal;
    @BindView(R.id.rb_red_right_normal)
    RadioButton rbRedRightNormal;
    @BindView(R.id.rb_red_right_abnormal)
    RadioButton rbRedRightAbnormal;
    @BindView(R.id.rb_appearance_left_abnormal)
    RadioButton rbAppearanceLeftAbnormal;
    @BindView(R.id.rb_appearance_left_normal)
    RadioButton rbAppearanceLeftNormal;
    @BindView(R.id.rb_appearance_right_normal)
    RadioButton rbAppearanceRightNormal;
    @BindView(R.id.rb_appearance_right_abnormal)
    RadioButton rbAppearanceRightAbnormal;
    @BindView(R.id.rb_pupil_left_abnormal)
    RadioButton rbPupilLeftAbnormal;
    @BindView(R.id.rb_pupil_left_normal)
    RadioButton rbPupilLeftNormal;
    @BindView(R.id.rb_pupil_right_normal)
    RadioButton rbPupilRightNormal;
    @BindView(R.id.rb_pupil_right_abnormal)
    RadioButton rbPupilRightAbnormal;
    @BindView(R.id.rb_gaze_left_abnormal)
    RadioButton rbGazeLeftAbnormal;
    @BindView(R.id.rb_gaze_left_normal)
    RadioButton rbGazeLeftNormal;
    @BindView(R.id.rb_gaze_right_normal)
    RadioButton rbGazeRightNormal;
    @BindView(R.id.rb_gaze_right_abnormal)
    RadioButton rbGazeRightAbnormal;
    @BindView(R.id.rb_hirschberg_left_abnormal)
    RadioButton rbHirschbergLeftAbnormal;
    @BindView(R.id.rb_hirschberg_left_normal)
    RadioButton rbHirschbergLeftNormal;
    @BindView(R.id.rb_hirschberg_right_abnormal)
    RadioButton rbHirschbergRightAbnormal;
    @BindView(R.id.rb_hirschberg_right_normal)
    RadioButton rbHirschbergRightNormal;


    @BindView(R.id.tv_gaze)
    public TextView tvGaze;
    @BindView(R.id.tv_gaze_left)
    public TextView tvGazeLeft;
    @BindView(R.id.ll_gaze_left)
    public LinearLayout llGazeLeft;
    @BindView(R.id.tv_gaze_right)
    public TextView tvGazeRight;
    @BindView(R.id.ll_gaze_right)
    public LinearLayout llGazeRight;
    @BindView(R.id.viewGaze)
    public View viewGaze;
    //初始化TitleBar
    @BindView(R.id.title_tv_title)
    public TextView tvTitle;
    @BindView(R.id.title_tv_clear_data)
    public TextView tvClearData;
    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;
    @BindView(R.id.btn_commit)
    Button btnSubmit;
    //学生基本信息
    @BindView(R.id.tv_user_name_value)
    TextView tvUserName;
    @BindView(R.id.tv_user_gender_value)
    TextView tvUserGender;
    @BindView(R.id.tv_user_age_value)
    TextView tvUserAge;

    /**
     * Student shown in the header; set in onInit on every path except link style 1 with direct
     * style 0. prepareCommitData reads its age, so it stays null on that path.
     */
    private StudentEntity.ScreeningStudentLocalEntity studentEntity;
    /**
     * Plan record used only when link style is 1 and direct style is 0.
     */
    private ScreeningPlanInfoModel infoModel;
    private QMUITipDialog mQmuiTipDialog;
    /**
     * Created once in onInit and reused by showLoading, which switches its icon type to loading
     * before each create.
     */
    private QMUITipDialog.Builder mQmuiTipDialogBuilder;
    private HashMap<Integer, Integer> valueHashMap;
    /**
     * Set true while a save request is in flight so a second tap cannot send the same data twice;
     * the request callbacks and the catch block set it back to false.
     */
    public boolean isReplay = false;

    @Override
    public void onInit() {
        //状态栏设置，以及状态栏图标深色适配浅色背景
        ImmersionBarUtil.getBase(this)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.home_txt_green)
                .init();
        tvTitle.setText(getResources().getText(R.string.vision_infant));
        tvClearData.setVisibility(View.GONE);
        ivUserIcon.setImageResource(R.drawable.icon_vision_infant);
        mQmuiTipDialogBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING);
        // Picks where the student header comes from: a plan record for link style 1 with direct
        // style 0, otherwise the local student entity.
        if (SgApp.getCurrentLinkStyle() == 1) {
            if (SgApp.getCurrentDirectStyle() == 0) {
                //直连
                infoModel = DataCenter.getInstance().getPlanInfoModel();
                // With no data, onInit returns early and the name, gender and age labels keep
                // their layout defaults.
                if (infoModel == null) {
                    return;
                }
                tvUserName.setText(infoModel.getStudentName());
                // Sex 1 is shown as male; every other value is shown as female.
                tvUserGender.setText(infoModel.getSex() == 1 ? "男" : "女");
                tvUserAge.setText(String.valueOf(infoModel.getAge()));
            } else {
                studentEntity = DataCenter.getInstance().getStudentLocalEntity();
                if (studentEntity == null) {
                    return;
                }
                tvUserName.setText(studentEntity.getStudentName());
                tvUserGender.setText(studentEntity.getSex() == 1 ? "男" : "女");
                tvUserAge.setText(String.valueOf(studentEntity.getAge()));
            }
        } else {
            studentEntity = DataCenter.getInstance().getStudentLocalEntity();
            if (studentEntity == null) {
                return;
            }
            tvUserName.setText(studentEntity.getStudentName());
            tvUserGender.setText(studentEntity.getSex() == 1 ? "男" : "女");
            tvUserAge.setText(String.valueOf(studentEntity.getAge()));

            // Hides the gaze question for students older than 3, on this branch only.
            // prepareCommitData nulls the matching fields under the same age test, so hidden rows
            // are sent as null instead of 0.
            if (studentEntity.getAge() > 3) {
                tvGaze.setVisibility(View.GONE);
                tvGazeLeft.setVisibility(View.GONE);
                llGazeLeft.setVisibility(View.GONE);
                tvGazeRight.setVisibility(View.GONE);
                llGazeRight.setVisibility(View.GONE);
                viewGaze.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_vision_infant;
    }


    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finish();
    }

    @OnClick({R.id.btn_commit, R.id.title_rl_icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                CommitData<VisionInfant> commitData = prepareCommitData();
                // When the CommitData says it cannot be uploaded, the tap does nothing further and
                // shows no dialog or toast.
                if (!commitData.isCanUpload()) {
                    //数据不合法
                    return;
                }
                // A DataCenter setting decides whether the user must confirm first; both paths end
                // in commitData1 with the same data.
                if (DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                    showMsg(commitData);
                } else {
                    commitData1(commitData);
                }
                break;
            case R.id.title_rl_icon_back:
                finish();
                break;
        }
    }

    /**
     * 收集数据
     */
    private CommitData<VisionInfant> prepareCommitData() {
        // Each field becomes 1 only if its abnormal radio is checked and 0 otherwise. For example,
        // left red reflex abnormal gives threeLeftDs = 1, while a row the user never answered also
        // gives 0, the same as normal.
        CommitData<VisionInfant> commitData = new CommitData<>(new VisionInfant());
        commitData.data.threeLeftDs = rbRedLeftAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeRightDs = rbRedRightAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeLeftDc = rbAppearanceLeftAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeRightDc = rbAppearanceRightAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeLeftAxis = rbPupilLeftAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeRightAxis = rbPupilRightAbnormal.isChecked() ? 1 : 0;

        commitData.data.threeLeftSe = rbGazeLeftAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeRightSe = rbGazeRightAbnormal.isChecked() ? 1 : 0;
        // For a student aged 4, both gaze fields end as null. When studentEntity is null, as on
        // the plan-record path, they keep their 0/1 values.
        if (studentEntity != null && studentEntity.getAge() > 3) {
            commitData.data.threeLeftSe = null;
            commitData.data.threeRightSe = null;
        }

        commitData.data.threeEyePositionLeft = rbHirschbergLeftAbnormal.isChecked() ? 1 : 0;
        commitData.data.threeEyePositionRight = rbHirschbergRightAbnormal.isChecked() ? 1 : 0;
        return commitData;
    }

    /**
     * Sends one set of answers to the server and reacts to the reply. It runs on the main thread,
     * and the network call is moved to IO and back by RxHelper.io_main.
     */
    private void commitData1(CommitData<VisionInfant> commitData) {
        // A tap that arrives while a request is pending returns here, so no second loading dialog
        // is opened.
        if (isReplay) {
            //重复提交
            return;
        }
        showLoading();
        isReplay = true;
        VisionInfant data = commitData.data;
        // Forwarded as the last request argument. It is 0 when the launching Intent carries no
        // "saveType" extra.
        int planExecuteState = getIntent().getIntExtra("saveType", 0);
        try {
            // The request is built and sent only when link style is 2.
            if (SgApp.getCurrentLinkStyle() == 2) {
                // The arguments must stay in this order: student ID card, the ten left/right
                // values from prepareCommitData, then the logged-in user's username and the save
                // type.
                Api.getApiService().saveEyeInfo(
                        DataCenter.getInstance().getCurrentStudentIdCard()
                        , data.threeLeftDs
                        , data.threeRightDs
                        , data.threeLeftDc
                        , data.threeRightDc
                        , data.threeLeftAxis
                        , data.threeRightAxis
                        , data.threeLeftSe
                        , data.threeRightSe
                        , data.threeEyePositionLeft
                        , data.threeEyePositionRight
                        , DataCenter.getInstance().getUserData().getUser().getUsername()
                        , planExecuteState)
                        .compose(RxHelper.io_main())
                        .subscribe(new CommonObserver<BaseResponse>() {
                            @Override
                            protected void onError(String errorMsg) {
                                // A failed request clears the guard and the loading dialog so the
                                // user can tap commit again.
                                isReplay = false;
                                hideLoading();
                                showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                            }

                            @Override
                            protected void onSuccess(BaseResponse response) {
                                isReplay = false;
                                hideLoading();
                                // The server message is shown as a toast for every reply, whether
                                // or not it succeeded.
                                ToastUtils.showToast(response.message);
                                if (response.succeed()) {
                                    finish();
                                } else {
                                    // Code 4 shows a reminder dialog and leaves the screen open
                                    // until the user acts on it. Code 10 shows the reminder and
                                    // also finishes at once. Any other failure code only shows the
                                    // toast.
                                    if (response.resultCode == 4) {
                                        showRemind(response.message);
                                    } else if (response.resultCode == 10) {
                                        showRemind(response.message);
                                        finish();
                                    }
                                }
                            }
                        });
            } else {
                // Any other link style sends nothing, so the loading dialog closes and commit
                // opens again.
                isReplay = false;
                hideLoading();
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building or subscribing the request, such as a null
            // user from DataCenter. It restores the guard and the dialog, then shows the
            // data-format error.
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }
    }

    public void showLoading() {
        // Builds a new loading dialog on every call. mQmuiTipDialog therefore always points to the
        // latest one, which is the dialog hideLoading dismisses.
        mQmuiTipDialog = mQmuiTipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.txt_putting))
                .create(true);
        // Touching outside the dialog hides it, but this does not cancel the request or clear
        // isReplay.
        mQmuiTipDialog.setCanceledOnTouchOutside(true);
        mQmuiTipDialog.show();
    }

    public void hideLoading() {
        // Must only be called after showLoading; before that, mQmuiTipDialog is still null.
        mQmuiTipDialog.dismiss();
    }

    public void showMessage(final String message) {
        // Toasts are shown on the main thread. A call from another thread is posted through
        // runOnUiThread instead of showing the toast directly.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(message);
                }
            });
        } else {
            ToastUtils.showToast(message);
        }
    }

    public QMUIDialog showMsg(CommitData<VisionInfant> commitData) {
        // Confirmation dialog shown before submitting. Cancel only dismisses it, while the submit
        // action runs commitData1 with the data captured here.
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(VisionInfantActivity.this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts))
                .setMessage(Utils.getApp().getResources().getString(R.string.txt_toconfirm))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel)
                        , (dialog, index) -> dialog.dismiss()))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit)
                        , (dialog, index) -> {
                    // Runs commitData1 before dismissing the dialog, so the loading dialog opens
                    // while the confirmation dialog is still showing.
                    commitData1(commitData);
                    dialog.dismiss();
                }))
                .show();
        return qmuiDialog;
    }


    public void showRemind(final String message) {
        // Shows the server message in a two-action dialog whose callback dismisses the dialog and
        // closes this screen.
        new ReminderTwoActionDialog(this, new ReminderTwoActionDialog.DialogCallBack() {
            @Override
            public void getResult(ReminderTwoActionDialog dialog) {
                dialog.dismiss();
                VisionInfantActivity.this.finish();
            }
        }).setContent(message).show();
    }
}
