/*
 * Shows a per-eye form of radio groups and free-text fields, turns the selections into text, and
 * submits them as one slit-lamp record. onInit fills the patient header from DataCenter and
 * attaches watchers that select the matching radio button once its field gets text. The commit
 * button runs prepareCommitData, which checks each section right eye before left and stops at the
 * first failure with a reminder. Valid data goes to commitData1, either straight away or after a
 * confirmation dialog. commitData3 then sends a request, saves locally or uploads, depending on
 * SgApp's link and direct styles; isReplay keeps a second submission from starting while one runs.
 */
package com.elsania.eyehealth.ocular;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elsania.common.util.RxLifecycleUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.base.net.UploadInfoModel;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoSlitLampModel;
import com.elsania.eyehealth.common.entity.CheckEntity;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.SlitLampRequestEntity;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.eyehealth.common.utils.SelectGetResultUtil;
import com.elsania.eyehealth.common.widget.ImmersionBarUtil;
import com.elsania.eyehealth.common.widget.RadioGroup;
import com.elsania.eyehealth.common.utils.ReminderDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;

/**
 * Runs without a presenter: getPresenter returns null and onLifecycleOwnerBindPresenter does
 * nothing, so all validation and submission logic lives in this activity.
 */
public class OcularActivity extends BaseWrapperActivity {

    /**
     * Rebuilt by every showLoading call and dismissed by hideLoading; hideLoading depends on
     * showLoading having run first, which commitData3 ensures by calling showLoading before any
     * path that hides it.
     */
    private QMUITipDialog mQmuiTipDialog;
    /**
     * Created once in onInit with no icon; showLoading reuses it, switching the icon to loading
     * each time.
     */
    private QMUITipDialog.Builder mQmuiTipDialogBuilder;

    /**
     * Right-eye eyelid options; the "other" button is paired with etEyelidRightOther, whose text
     * becomes the result when that button is checked.
     */
    @BindView(R.id.rb_eyelid_right_normal)
    RadioButton rbEyelidRightNormal;
    @BindView(R.id.rb_eyelid_right_sjxc)
    RadioButton rbEyelidRightSjxc;
    @BindView(R.id.rb_eyelid_right_mgd)
    RadioButton rbEyelidRightMgd;
    @BindView(R.id.rb_eyelid_right_dj)
    RadioButton rbEyelidRightDj;
    @BindView(R.id.rb_eyelid_right_other)
    RadioButton rbEyelidRightOther;
    @BindView(R.id.rg_eyelid_right)
    RadioGroup rgEyelidRight;
    @BindView(R.id.et_eyelid_right_other)
    EditText etEyelidRightOther;
    @BindView(R.id.rb_eyelid_left_normal)
    RadioButton rbEyelidLeftNormal;
    @BindView(R.id.rb_eyelid_left_sjxc)
    RadioButton rbEyelidLeftSjxc;
    @BindView(R.id.rb_eyelid_left_mgd)
    RadioButton rbEyelidLeftMgd;
    @BindView(R.id.rb_eyelid_left_dj)
    RadioButton rbEyelidLeftDj;
    @BindView(R.id.rb_eyelid_left_nr)
    RadioButton rbEyelidLeftNr;
    @BindView(R.id.rb_eyelid_left_other)
    RadioButton rbEyelidLeftOther;
    @BindView(R.id.rg_eyelid_left)
    RadioGroup rgEyelidLeft;
    @BindView(R.id.et_eyelid_left_other)
    EditText etEyelidLeftOther;


    /**
     * Conjunctiva groups (stored through setConjunctivaLeft/Right); the left group has no nr
     * button, unlike the right.
     */
    @BindView(R.id.rb_jm_right_cx)
    RadioButton rbJmRightCx;
    @BindView(R.id.rb_jm_right_normal)
    RadioButton rbJmRightNormal;
    @BindView(R.id.rb_jm_right_nr)
    RadioButton rbJmRightNr;
    @BindView(R.id.rb_jm_right_other)
    RadioButton rbJmRightOther;
    @BindView(R.id.rg_jm_right)
    RadioGroup rgJmRight;
    @BindView(R.id.et_jm_right_other)
    EditText etJmRightOther;

    @BindView(R.id.rb_jm_left_cx)
    RadioButton rbJmLeftCx;
    @BindView(R.id.rb_jm_left_normal)
    RadioButton rbJmLeftNormal;
    @BindView(R.id.rb_jm_left_other)
    RadioButton rbJmLeftOther;
    @BindView(R.id.rg_jm_left)
    RadioGroup rgJmLeft;
    @BindView(R.id.et_jm_left_other)
    EditText etJmLeftOther;

    /**
     * Cornea groups, written through setCorneaLeft/Right when the data is prepared.
     */
    @BindView(R.id.rb_jom_right_normal)
    RadioButton rbJomRightNormal;
    @BindView(R.id.rb_jom_right_muddy)
    RadioButton rbJomRightMuddy;
    @BindView(R.id.rb_jom_right_other)
    RadioButton rbJomRightOther;
    @BindView(R.id.rg_jom_right)
    RadioGroup rgJomRight;
    @BindView(R.id.et_jom_right_other)
    EditText etJomRightOther;


    @BindView(R.id.rb_jom_left_normal)
    RadioButton rbJomLeftNormal;
    @BindView(R.id.rb_jom_left_muddy)
    RadioButton rbJomLeftMuddy;
    @BindView(R.id.rb_jom_left_other)
    RadioButton rbJomLeftOther;
    @BindView(R.id.rg_jom_left)
    RadioGroup rgJomLeft;

    @BindView(R.id.et_jom_left_other)
    EditText etJomLeftOther;

    /**
     * Atria groups have two extra fields per eye besides "other": a center field and a peripheral
     * field, each required when its button is checked.
     */
    @BindView(R.id.et_atria_right_other)
    EditText etAtriaRightOther;
    @BindView(R.id.rb_atria_right_center)
    RadioButton rbAtriaRightCenter;
    @BindView(R.id.rb_atria_right_peripheral)
    RadioButton rbAtriaRightPeripheral;
    @BindView(R.id.rb_atria_right_other)
    RadioButton rbAtriaRightOther;
    @BindView(R.id.rg_atria_right)
    RadioGroup rgAtriaRight;

    @BindView(R.id.et_atria_right_center)
    EditText etAtriaRightCenter;
    @BindView(R.id.et_atria_right_peripheral)
    EditText etAtriaRightPeripheral;
    @BindView(R.id.et_atria_left_other)
    EditText etAtriaLeftOther;
    @BindView(R.id.rb_atria_left_center)
    RadioButton rbAtriaLeftCenter;
    @BindView(R.id.rb_atria_left_peripheral)
    RadioButton rbAtriaLeftPeripheral;
    @BindView(R.id.rb_atria_left_other)
    RadioButton rbAtriaLeftOther;
    @BindView(R.id.rg_atria_left)
    RadioGroup rgAtriaLeft;

    @BindView(R.id.et_atria_left_center)
    EditText etAtriaLeftCenter;
    @BindView(R.id.et_atria_left_peripheral)
    EditText etAtriaLeftPeripheral;


    /**
     * Lens groups; the right side has a dj option and the left side a lack option, so the two eyes
     * offer different choices.
     */
    @BindView(R.id.rb_lenses_right_normal)
    RadioButton rbLensesRightNormal;
    @BindView(R.id.rb_lenses_right_muddy)
    RadioButton rbLensesRightMuddy;
    @BindView(R.id.rb_lenses_right_iol)
    RadioButton rbLensesRightIol;
    @BindView(R.id.rb_lenses_right_dj)
    RadioButton rbLensesRightDj;
    @BindView(R.id.rb_lenses_right_other)
    RadioButton rbLensesRightOther;
    @BindView(R.id.rg_lenses_right)
    RadioGroup rgLensesRight;
    @BindView(R.id.et_lenses_right_other)
    EditText etLensesRightOther;

    @BindView(R.id.rb_lenses_left_lack)
    RadioButton rbLensesLeftLack;
    @BindView(R.id.rb_lenses_left_normal)
    RadioButton rbLensesLeftNormal;
    @BindView(R.id.rb_lenses_left_muddy)
    RadioButton rbLensesLeftMuddy;
    @BindView(R.id.rb_lenses_left_iol)
    RadioButton rbLensesLeftIol;
    @BindView(R.id.rb_lenses_left_other)
    RadioButton rbLensesLeftOther;
    @BindView(R.id.rg_lenses_left)
    RadioGroup rgLensesLeft;
    @BindView(R.id.et_lenses_left_other)
    EditText etLensesLeftOther;

    /**
     * Patient header fields, filled once in onInit from whichever DataCenter source the current
     * link and direct styles pick.
     */
    @BindView(R.id.tv_user_name_value)
    TextView tvUserName;
    @BindView(R.id.tv_user_gender_value)
    TextView tvUserGender;
    @BindView(R.id.tv_user_age_value)
    TextView tvUserAge;
    @BindView(R.id.btn_commit)
    Button btnSubmit;

    @BindView(R.id.et_who_reviewed)
    EditText etWhoReviewed;

    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;
    @BindView(R.id.title_tv_title)
    public TextView tvTitle;
    @BindView(R.id.title_tv_clear_data)
    public TextView tvClearData;

    /**
     * Rebuilt from scratch on every prepareCommitData call, mapping each group's checked button id
     * to 1.
     */
    private HashMap<Integer,Integer> valueHashMap;
    /**
     * With link style 1 and direct style 0 this is the model loaded in onInit, and commitData3
     * writes the results into it; with any other direct style commitData3 replaces it with a new
     * model built from the student's card number.
     */
    private ScreeningPlanInfoModel infoModel;

    /**
     * Set only for link style 1 with a non-zero direct style, and used here only to fill the
     * header.
     */
    private StudentEntity.ScreeningStudentLocalEntity studentEntity;

    /**
     * Submission guard: set to true before any save or request, and reset on every success, error
     * and exception path in commitData3 so the next tap can submit again.
     */
    public boolean isReplay = false;
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int onCreateRootView(Bundle bundle) {
        return R.layout.activity_ocular2;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        // Status bar colour and title are set first; the clear-data action is hidden because this
        // screen never clears data.
        ImmersionBarUtil.getBase(this).fitsSystemWindows(true).autoDarkModeEnable(true).statusBarColor(R.color.home_txt_green).init();
        tvTitle.setText(getResources().getText(R.string.text_ocular_check_up));
        tvClearData.setVisibility(View.GONE);
        ivUserIcon.setImageResource(R.drawable.bg_lxd);
        // The builder starts with no icon; showLoading later sets the loading icon on this same
        // builder.
        mQmuiTipDialogBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING);
        // Header source: link style 1 with direct style 0 reads the plan model, link style 1 with
        // any other direct style reads the local student entity into a field, and every other link
        // style reads the same entity into a local variable.
        if (SgApp.getCurrentLinkStyle()==1){
            if (SgApp.getCurrentDirectStyle()==0){
                infoModel = DataCenter.getInstance().getPlanInfoModel();
                if (infoModel!=null){
                    tvUserName.setText(infoModel.getStudentName());
                    // A sex value of 1 shows the first label; any other value, including 0 or an
                    // unknown code, shows the second.
                    tvUserGender.setText((infoModel.getSex()==1)?"男":"女");
                    tvUserAge.setText(String.valueOf(infoModel.getAge() ));
                }
            }else {
                studentEntity = DataCenter.getInstance().getStudentLocalEntity();
                if (studentEntity!=null){
                    tvUserName.setText(studentEntity.getStudentName());
                    tvUserGender.setText((studentEntity.getSex()==1)?"男":"女");
                    tvUserAge.setText(String.valueOf(studentEntity.getAge()) );
                }
            }

        }else {
            StudentEntity.ScreeningStudentLocalEntity entity = DataCenter.getInstance().getStudentLocalEntity();
            if (entity!=null){
                tvUserName.setText(entity.getStudentName());
                tvUserGender.setText((entity.getSex()==1)?"男":"女");
                tvUserAge.setText(String.valueOf(entity.getAge()) );
            }
        }
        //输入框
        etAtriaLeftOther.addTextChangedListener(new OcularTextWatcher(rgAtriaLeft,rbAtriaLeftOther));
        // Each watcher pairs a text field with the radio button it belongs to, so typing into a
        // field selects that option and the user need not tap it separately.
        etAtriaRightOther.addTextChangedListener(new OcularTextWatcher(rgAtriaRight, rbAtriaRightOther));
        etEyelidLeftOther.addTextChangedListener(new OcularTextWatcher(rgEyelidLeft, rbEyelidLeftOther));
        etEyelidRightOther.addTextChangedListener(new OcularTextWatcher(rgEyelidRight, rbEyelidRightOther));
        etJmLeftOther.addTextChangedListener(new OcularTextWatcher(rgJmLeft, rbJmLeftOther));
        etJmRightOther.addTextChangedListener(new OcularTextWatcher(rgJmRight, rbJmRightOther));
        etJomLeftOther.addTextChangedListener(new OcularTextWatcher(rgJomLeft, rbJomLeftOther));
        etJomRightOther.addTextChangedListener(new OcularTextWatcher(rgJomRight, rbJomRightOther));
        // Center and peripheral fields select their own buttons rather than "other", so typing a
        // value moves the atria choice to center or peripheral.
        etAtriaLeftCenter.addTextChangedListener(new OcularTextWatcher(rgAtriaLeft, rbAtriaLeftCenter));
        etAtriaLeftPeripheral.addTextChangedListener(new OcularTextWatcher(rgAtriaLeft, rbAtriaLeftPeripheral));
        etAtriaRightCenter.addTextChangedListener(new OcularTextWatcher(rgAtriaRight, rbAtriaRightCenter));
        etAtriaRightPeripheral.addTextChangedListener(new OcularTextWatcher(rgAtriaRight, rbAtriaRightPeripheral));
        etLensesLeftOther.addTextChangedListener(new OcularTextWatcher(rgLensesLeft, rbLensesLeftOther));
        etLensesRightOther.addTextChangedListener(new OcularTextWatcher(rgLensesRight, rbLensesRightOther));
    }

    /**
     * The back arrow and the commit button share this handler; the back arrow just closes the
     * screen.
     */
    @OnClick({R.id.title_rl_icon_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rl_icon_back:
                finish();
                break;
            case R.id.btn_commit:
                // prepareCommitData has already shown a reminder for any invalid section and set
                // flag to 0; isCanUpload decides from the returned data whether to go on.
                CommitData<ScreeningPlanInfoModel> data = prepareCommitData();
                if (!data.isCanUpload()) return;
                // When DataCenter asks for a check, the user must confirm in showMsg first;
                // otherwise the data is submitted at once.
                if (DataCenter.getInstance().isNeedCheckScreenAllStyle()){
                    showMsg(data);
                }else {
                    commitData1(data);
                }
                break;

        }
    }


    /**
     * Validates sections in a fixed order (eyelid, conjunctiva, cornea, atria, lens), right eye
     * before left within each; the first failure shows a reminder naming the section and eye and
     * returns data with flag 0 and no slit-lamp model attached.
     */
    private CommitData<ScreeningPlanInfoModel> prepareCommitData() {
        CommitData<ScreeningPlanInfoModel> data = new CommitData<>(new ScreeningPlanInfoModel());
        // A fresh map on every call, so ids from an earlier attempt never carry over.
        valueHashMap = new HashMap<>();
        //获取选择按钮的id值
        final int atriaLeftId = rgAtriaLeft.getCheckedRadioButtonId();
        final int atriaRightId = rgAtriaRight.getCheckedRadioButtonId();
        final int eyelidLeftId = rgEyelidLeft.getCheckedRadioButtonId();
        final int eyelidRightId = rgEyelidRight.getCheckedRadioButtonId();
        final int jmLeftId = rgJmLeft.getCheckedRadioButtonId();
        final int jmRightId = rgJmRight.getCheckedRadioButtonId();
        final int jomLeftId = rgJomLeft.getCheckedRadioButtonId();
        final int jomRightId = rgJomRight.getCheckedRadioButtonId();
        final int lensesLeftId = rgLensesLeft.getCheckedRadioButtonId();
        final int lensesRightId = rgLensesRight.getCheckedRadioButtonId();
        valueHashMap.put(atriaLeftId,1);
        valueHashMap.put(atriaRightId,1);
        valueHashMap.put(eyelidLeftId,1);
        valueHashMap.put(eyelidRightId,1);
        valueHashMap.put(jmLeftId,1);
        valueHashMap.put(jmRightId,1);
        valueHashMap.put(jomLeftId,1);
        valueHashMap.put(jomRightId,1);
        valueHashMap.put(lensesLeftId,1);
        valueHashMap.put(lensesRightId,1);

        //眼睑
        CheckEntity eyelidRightEntity = SelectGetResultUtil.getCheckEntity(eyelidRightId,R.id.rb_eyelid_right_other,etEyelidRightOther);
        // getCheckEntity receives the checked id, the id of the group's "other" button and the
        // "other" field; when isLegal is false the selection cannot be used, and nothing after
        // this point is read.
        if (!eyelidRightEntity.isLegal()){
            showRemind(R.string.text_eyelid,true);
            data.flag = 0;
            return data;
        }else {
            // Yields the checked button's label, or the typed text when the "other" button was
            // chosen.
            String eyelidRight = getCheckText(eyelidRightId,eyelidRightEntity);

            CheckEntity eyelidLeftEntity = SelectGetResultUtil.getCheckEntity(eyelidLeftId,R.id.rb_eyelid_left_other,etEyelidLeftOther);
            if (!eyelidLeftEntity.isLegal()){
                showRemind(R.string.text_eyelid,false);
                data.flag = 0;
                return data;
            }else {
                String eyelidLeft = getCheckText(eyelidLeftId,eyelidLeftEntity);

                //结膜
                CheckEntity jmRightEntity = SelectGetResultUtil.getCheckEntity(jmRightId,R.id.rb_jm_right_other,etJmRightOther);
                if (!jmRightEntity.isLegal()){
                    showRemind(R.string.text_jm,true);
                    data.flag = 0;
                    return data;
                }else {
                    String jmRight = getCheckText(jmRightId,jmRightEntity);
                    CheckEntity jmLeftEntity = SelectGetResultUtil.getCheckEntity(jmLeftId,R.id.rb_jm_left_other,etJmLeftOther);
                    if (!jmLeftEntity.isLegal()){
                        showRemind(R.string.text_jm,false);
                        data.flag = 0;
                        return data;
                    }else {
                        String jmLeft = getCheckText(jmLeftId,jmLeftEntity);

                        //角膜
                        CheckEntity jomRightEntity = SelectGetResultUtil.getCheckEntity(jomRightId,R.id.rb_jom_right_other,etJomRightOther);
                        if (!jomRightEntity.isLegal()){
                            showRemind(R.string.text_jom,true);
                            data.flag = 0;
                            return data;
                        }else {
                            String jomRight = getCheckText(jomRightId,jomRightEntity);
                            CheckEntity jomLeftEntity = SelectGetResultUtil.getCheckEntity(jomLeftId,R.id.rb_jom_left_other,etJomLeftOther);
                            if (!jomLeftEntity.isLegal()){
                                showRemind(R.string.text_jom,false);
                                data.flag = 0;
                                return data;
                            }else {
                                String jomLeft = getCheckText(jomLeftId,jomLeftEntity);

                                //前房
                                String atriaRight ;
                                CheckEntity  atriaRightEntity = SelectGetResultUtil.getCheckEntity(atriaRightId,R.id.rb_atria_right_other,etAtriaRightOther);
                                if (!atriaRightEntity.isLegal()){
                                    showRemind(R.string.text_atria,true);
                                    data.flag = 0;
                                    return data;
                                }else {
                                    atriaRight = getCheckText(atriaRightId,atriaRightEntity);
                                    // A center choice needs its field filled; the result is the
                                    // button label, then the typed text, then "CT". If the label
                                    // is L and the field holds 3, atriaRight becomes L followed by
                                    // "3CT".
                                    if (atriaRightId == R.id.rb_atria_right_center){
                                        String content= etAtriaRightCenter.getText().toString();
                                        if(TextUtils.isEmpty(content)){
                                            showRemind(R.string.text_atria,true);
                                            data.flag = 0;
                                            return data;
                                        }else {
                                            atriaRight += content + "CT";
                                        }
                                    }

                                    // Same rule for peripheral: an empty field fails the right
                                    // eye, otherwise the text and "CT" are appended to the label.
                                    if (atriaRightId == R.id.rb_atria_right_peripheral) {
                                        //周边
                                        String content = etAtriaRightPeripheral.getText().toString();
                                        if (TextUtils.isEmpty(content)){
                                            showRemind(R.string.text_atria, true);
                                            data.flag = 0;
                                            return data;
                                        }else  {
                                            atriaRight += content + "CT";
                                        }
                                    }

                                    String atriaLeft;
                                    // The left eye repeats the right-eye atria checks against its
                                    // own group, fields and buttons.
                                    CheckEntity   atriaLeftEntity = SelectGetResultUtil.getCheckEntity(atriaLeftId,R.id.rb_atria_left_other,etAtriaLeftOther);
                                    if (!atriaLeftEntity.isLegal()){
                                        showRemind(R.string.text_atria,false);
                                        data.flag = 0;
                                        return data;
                                    }else {
                                        atriaLeft = getCheckText(atriaLeftId,atriaLeftEntity);
                                        if (atriaLeftId == R.id.rb_atria_left_center) {
                                            String content = etAtriaLeftCenter.getText().toString();
                                            if (TextUtils.isEmpty(content)) {
                                                showRemind(R.string.text_atria, false);
                                                data.flag = 0;
                                                return data;
                                            } else {
                                                atriaLeft += content + "CT";
                                            }
                                        }
                                        //前房
                                        if (atriaLeftId == R.id.rb_atria_left_peripheral) {
                                            String content = etAtriaLeftPeripheral.getText().toString();
                                            if (TextUtils.isEmpty(content)) {
                                                showRemind(R.string.text_atria, false);
                                                data.flag = 0;
                                                return data;
                                            } else {
                                                atriaLeft += content + "CT";
                                            }

                                        }

                                        //晶状体
                                        String lensesRight;
                                        String lensesLeft;
                                        // Lenses come last, so a lens error is reported only after
                                        // every earlier section has passed.
                                        CheckEntity lensesRightEntity = SelectGetResultUtil.getCheckEntity(lensesRightId,R.id.rb_lenses_right_other,etLensesRightOther);

                                        if (!lensesRightEntity.isLegal()){
                                            showRemind(R.string.text_lenses,true);
                                            data.flag = 0;
                                            return data;
                                        }else {
                                            lensesRight = getCheckText(lensesRightId,lensesRightEntity);

                                            CheckEntity    lensesLeftEntity = SelectGetResultUtil.getCheckEntity(lensesLeftId,R.id.rb_lenses_left_other,etLensesLeftOther);
                                            if (!lensesLeftEntity.isLegal()){
                                                showRemind(R.string.text_lenses,false);
                                                data.flag = 0;
                                                return data;
                                            }else {
                                                lensesLeft = getCheckText(lensesLeftId,lensesLeftEntity);
                                            }
                                        }
                                        //可以上传数据
                                        ScreeningPlanInfoSlitLampModel model = new ScreeningPlanInfoSlitLampModel();
                                        model.setEyelidLeft(eyelidLeft);
                                        model.setEyelidRight(eyelidRight);
                                        model.setConjunctivaLeft(jmLeft);
                                        model.setConjunctivaRight(jmRight);
                                        model.setCorneaLeft(jomLeft);
                                        model.setCorneaRight(jomRight);
                                        model.setAtriaLeft(atriaLeft);
                                        model.setAtriaRight(atriaRight);
                                        model.setLensLeft(lensesLeft);
                                        model.setLensRight(lensesRight);
                                        // The device name comes from DataCenter, the device number
                                        // is a fixed string, no reason is set, and the creating
                                        // user is the logged-in user's id.
                                        model.setSlitLampDeviceName(DataCenter.getInstance().getDeviceType());
                                        model.setSlitLampDeviceNo("shoudong");
                                        model.setSlitLampReason(null);
                                        model.setCreateUser(DataCenter.getInstance().getUserData().getUser().getId());

                                        // The examination date is today's date; the slit-lamp
                                        // model is attached to the wrapped plan model that
                                        // commitData3 reads back.
                                        data.data.setSlitLampExamineDate(CommonDateUtil.getCurrentDate());
                                        data.data.setDataSlitLamp(model);
                                        return data;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Forwards with a null remark; both the plain commit and the confirmed commit enter the
     * submission chain here.
     */
    private void commitData1(CommitData<ScreeningPlanInfoModel> data) {
        commitData2(data,null);
    }


    /**
     * Hands the data and remark on to commitData3 without further steps.
     */
    private void commitData2(CommitData<ScreeningPlanInfoModel> data,String remark) {
        commitData3(data,remark);
    }


    /**
     * Returns at once while a submission is pending; the flag is set only after the loading dialog
     * is shown, and every completion path clears it.
     */
    private void commitData3(CommitData<ScreeningPlanInfoModel> data,String remark) {
        if (isReplay) return;
        showLoading();
        isReplay = true;

        // The model assembled in prepareCommitData; each branch below sends or saves its field
        // values.
        ScreeningPlanInfoSlitLampModel model = data.data.getScreeningPlanInfoSlitLamp();
        try {
            // Link style 2 copies the ten results into a request entity keyed by the current
            // student's id card, with no auditor, and calls save on it before sending.
            if (SgApp.getCurrentLinkStyle()==2){
                SlitLampRequestEntity entity = new SlitLampRequestEntity();
                entity.setIdCard(DataCenter.getInstance().getCurrentStudentIdCard()).setAtriaLeft(model.getAtriaLeft())
                    .setAtriaRight(model.getAtriaRight())
                    .setEyelidLeft(model.getEyelidLeft())
                    .setEyelidRight(model.getEyelidRight())
                    .setConjunctivaLeft(model.getConjunctivaLeft())
                    .setConjunctivaRight(model.getConjunctivaRight())
                    .setCorneaLeft(model.getCorneaLeft())
                    .setCorneaRight(model.getCorneaRight())
                    .setLensLeft(model.getLensLeft())
                    .setLensRight(model.getLensRight())
                    .setSlitLampAuditor(null).save();

                // The request runs through RxHelper's io_main transformer and is bound to this
                // activity's lifecycle via RxLifecycleUtils, and its callbacks update the dialog
                // and guard.
                Api.getApiService().slitLamp(entity).compose(RxHelper.<BaseResponse>
                        io_main()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    protected void onError(String msg) {
                        // A failed request clears the guard and hides loading so the user can
                        // retry, then shows the network error text.
                        isReplay = false;
                        hideLoading();
                        showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                    }

                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // The server message is always shown; the screen closes only when the
                        // response reports success, so a rejected submission stays open for edits.
                        isReplay = false;
                        hideLoading();
                        ToastUtils.showToast(data.message);
                        if (data.succeed()){
                            finish();
                        }
                    }
                });
            }
            else if (SgApp.getCurrentLinkStyle()==1){
                // Direct style 0 reuses the plan model loaded in onInit; any other direct style
                // builds a fresh model from the local student's card number.
                if (SgApp.getCurrentDirectStyle()!=0){
                    //开始拼装变量
                    infoModel = new ScreeningPlanInfoModel(DataCenter.getInstance().getStudentLocalEntity().getCardNo());
                }
                infoModel.setSlitLampExamineDate(CommonDateUtil.getCurrentDate());
                infoModel.setScreeningPlanInfoSlitLamp(model);

                // The slit-lamp status is set to 1 before either the local save or the upload.
                infoModel.setSlitLampStatus(1);
                if (SgApp.getCurrentDirectStyle()==0){
                    // Direct style 0 stores the model locally through ScreeningPlanInfoCrud with
                    // the numeric arguments as given, then clears the guard and closes the screen,
                    // with no network step.
                    ScreeningPlanInfoCrud.upgradeWithSave(infoModel,0,0,1,0,0);
                    isReplay = false;
                    ToastUtils.showToast("数据保存成功");
                    hideLoading();
                    finish();
                }else {
                    // Other direct styles upload the model with type 4 and wait for the callback
                    // before clearing the guard.
                    UploadInfoModel uploadInfoModel = new UploadInfoModel();
                    uploadInfoModel.uploadInfoWithType(infoModel, 4, new UploadInfoModel.Callback() {
                        @Override
                        public void onError(String msg) {
                            isReplay = false;
                            hideLoading();
                            showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                        }

                        @Override
                        public void onSuccess(ResponsePhysique<EasyBean> data) {
                            isReplay = false;
                            hideLoading();
                            // On success with an empty message a fixed success text is shown;
                            // otherwise the server's message is shown as it is.
                            ToastUtils.showToast((data.succeed() && TextUtils.isEmpty(data.getMessage())) ? "提交数据成功"
                                    : data.getMessage());
                            if (data.succeed()){
                                finish();
                            }
                        }
                    });
                }
            }
        }catch (Exception e) {
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }
   }

    @Override
    public void onLeftImageClick(View view) {
        // The base class handles the click first, then the screen closes.
        super.onLeftImageClick(view);
        finish();
    }

    /**
     * Formats the not-legal reminder from the section name resource id and a right or left eye
     * label, and shows it through ReminderDialog with type 3.
     */
    public void showRemind(int id,boolean right){
        String region = right? getResources().getString(R.string.text_eye_right):getResources().getString(R.string.text_eye_left);
        ReminderDialog.getTipRemindDialog(this, 3,getResources().getString(R.string.remind_ocular_isnt_legal,getResources().getString(id),region));
    }

    /**
     * 获取选中按钮的文案/或者检查内容
     */
    public String getCheckText(int id,CheckEntity checkEntity){

        // When the "other" button was chosen, the entity already holds the entered text; otherwise
        // the label is read from the checked button found by its id.
        if (checkEntity.isCheckOtherId()){
            //检查完成value中的文本
            return  checkEntity.getException();
        }else {
            //检查id，获取text
            RadioButton button = findViewById(id);
            return button.getText().toString();
        }
    }

    /**
     * Builds a new loading dialog on each call; touching outside dismisses it but does not clear
     * isReplay, so the pending submission still finishes normally.
     */
    public void showLoading() {
        mQmuiTipDialog = mQmuiTipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.txt_putting))
                .create(true);
        mQmuiTipDialog.setCanceledOnTouchOutside(true);
        mQmuiTipDialog.show();
    }

    public void hideLoading() {
        // Dismisses the dialog that the last showLoading call created.
        mQmuiTipDialog.dismiss();

    }

    public void showMessage(String message) {
        // Toasts must be shown on the main thread, so calls from another thread are posted there
        // with runOnUiThread.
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

    /**
     * Confirmation step: cancel only closes the dialog, while submit starts commitData1 with the
     * prepared data and then closes it; the shown dialog is returned to the caller.
     */
    public QMUIDialog showMsg(CommitData<ScreeningPlanInfoModel> data) {
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts))
                .setMessage(Utils.getApp().getResources().getString(R.string.txt_toconfirm))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel), (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        commitData1(data);
                        dialog.dismiss();
                    }
                }))
                .show();
        return qmuiDialog;
    }


    /**
     * Links one text field to one radio button: any non-empty text checks that button in its
     * group.
     */
    class OcularTextWatcher implements TextWatcher {
        /**
         * The group and button are fixed when the watcher is built in onInit and never change.
         */
        private RadioGroup radioGroup;
        private RadioButton radioButton;
        public OcularTextWatcher (RadioGroup radioGroup, RadioButton radioButton){
            this.radioGroup = radioGroup;
            this.radioButton = radioButton;
        }
        /**
         * Not needed; only the finished text matters.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Not needed either; afterTextChanged handles the single case of interest.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field leaves the current selection unchanged; only non-empty text moves
            // the check to this button.
            if (!TextUtils.isEmpty(s.toString()))
            radioGroup.check(radioButton.getId());
        }

    }
}
