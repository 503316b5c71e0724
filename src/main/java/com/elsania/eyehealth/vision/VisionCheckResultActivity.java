/*
 * Vision result entry: shows the current student, lets each of the four vision fields be picked
 * from the eyesight values, and hands them to VisionResultPresenter on submit. The presenter
 * reports back through VisionCheckResultView; saveEyesData stores the submitted values locally.
 */
package com.elsania.eyehealth.vision;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.eyehealth.common.widget.ReminderTwoActionDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class VisionCheckResultActivity extends BaseWrapperActivity implements VisionCheckResultView {

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_student_age)
    TextView tvStudentAge;
    @BindView(R.id.tv_student_grade)
    TextView tvStudentGrade;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;
    /**
     * The four vision inputs each have a click handler below that opens the eyesight menu; submit
     * reads the etOl fields as left eye and the etOr fields as right eye.
     */
    @BindView(R.id.et_or_uvca)
    EditText etOrUvca;
    @BindView(R.id.et_ol_uvca)
    EditText etOlUcva;
    @BindView(R.id.et_or_vcc)
    EditText etOrVcc;
    @BindView(R.id.et_ol_vcc)
    EditText etOlVcc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in onLifecycleOwnerBindPresenter; submit calls it directly, so that method must have
     * run before the submit button can be used.
     */
    private VisionResultPresenter mPresenter;
    private QMUITipDialog mQmuiTipDialog;

    /**
     * The values and card of the last submission, kept for saveEyesData.
     */
    private String cardNo;
    /**
     * Filled by submit and read by saveEyesData; if saveEyesData ran before any submit they would
     * still be null, and toFloat would turn each into null.
     */
    private String ucvaLeft;
    private String ucvaRight;
    private String cvaLeft;
    private String cvaRight;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_vision_check_result;
    }

    @Override
    public void onInit() {
        StudentEntity.ScreeningStudentLocalEntity student = DataCenter.getInstance().getStudentLocalEntity();
        // With no current student the header views keep whatever the layout gives them.
        if (student != null) {
            tvStudentName.setText(student.getStudentName());
            tvSchool.setText(student.getSchoolName());
            // Checked first because String.valueOf on a null object yields the text "null", which
            // would otherwise appear as the age.
            tvStudentAge.setText(student.getAge() == null ? "" : String.valueOf(student.getAge()));
            tvStudentGrade.setText(student.getGradeName());
            tvStudentClass.setText(student.getClassName());
        }
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {
        mPresenter = new VisionResultPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.et_or_uvca)
    void showChooseRucva() {
        showChoose(etOrUvca);
    }

    @OnClick(R.id.et_ol_uvca)
    void showChooseLucva() {
        showChoose(etOlUcva);
    }

    @OnClick(R.id.et_or_vcc)
    void showChooseRvcc() {
        showChoose(etOrVcc);
    }

    @OnClick(R.id.et_ol_vcc)
    void showChooselvcc() {
        showChoose(etOlVcc);
    }

    /**
     * Lists the eyesight values; the picked one goes into the field.
     */
    private void showChoose(final EditText editText) {
        // The menu rows are these strings in array order, so the index the menu reports picks the
        // same string back out.
        final String[] items = getResources().getStringArray(R.array.eyesight);
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, (dialog, which) -> {
                    // which is the row position, e.g. tapping the third row sets items[2], so the
                    // field holds exactly one of the eyesight strings.
                    editText.setText(items[which]);
                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // The card number is read at submit time rather than at onInit, so it follows whichever
        // student DataCenter holds at the moment of the click.
        cardNo = DataCenter.getInstance().getCurrentStudentIdCard();
        // Trimming turns a field holding only blanks into an empty string, which toFloat later
        // maps to null.
        ucvaLeft = etOlUcva.getText().toString().trim();
        ucvaRight = etOrUvca.getText().toString().trim();
        cvaLeft = etOlVcc.getText().toString().trim();
        cvaRight = etOrVcc.getText().toString().trim();
        // The presenter reports back through the VisionCheckResultView methods of this class; the
        // fields above keep the submitted values for its saveEyesData call.
        mPresenter.putEyeCheckResult(0, cardNo, DataCenter.getInstance().getCurrentScreenMachine(),
                ucvaLeft, ucvaRight, cvaLeft, cvaRight, null);
    }

    @Override
    public void showLoading() {
        if (mQmuiTipDialog == null) {
            // Built on the first call and reused afterwards, so repeated submits do not stack new
            // dialogs.
            mQmuiTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getResources().getString(R.string.txt_putting))
                    .create(true);
        }
        mQmuiTipDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void saveEyesData() {
        // The record is keyed by the card number of the last submit, not by whatever student is
        // current when the save runs.
        ScreeningPlanInfoModel model = new ScreeningPlanInfoModel(cardNo);
        model.setNakedVisionLeft(toFloat(ucvaLeft));
        model.setNakedVisionRight(toFloat(ucvaRight));
        model.setCvaLeft(toFloat(cvaLeft));
        model.setCvaRight(toFloat(cvaRight));
        model.setVersionExamineDate(CommonDateUtil.getCurrentDate());
        model.setVersionStatus(1);
        ScreeningPlanInfoCrud.upgradeWithSave(model, 0, 1, 0, 0, 0);
    }

    /**
     * The value as a number; null when empty or not a plain number (a "+n" value, which the
     * presenter sent converted).
     */
    private static Float toFloat(String value) {
        try {
            // An empty string is caught by isEmpty before reaching Float.valueOf; "4.8" gives
            // 4.8f, while text Float.valueOf rejects throws NumberFormatException and yields null
            // instead.
            return TextUtils.isEmpty(value) ? null : Float.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showRemind(String message) {
        // The action only dismisses the dialog, so this screen stays open, whereas
        // PhysiqueCommonActivity.showRemind also finishes its screen.
        new ReminderTwoActionDialog(this, new ReminderTwoActionDialog.DialogCallBack() {
            @Override
            public void getResult(ReminderTwoActionDialog dialog) {
                dialog.dismiss();
            }
        }).setContent(message).show();
    }
}
