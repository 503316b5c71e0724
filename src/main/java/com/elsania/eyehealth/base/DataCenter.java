/*
 * Keeps the session's shared state in one eagerly created instance: the logged-in user, the
 * current student and plan record, the chosen screening machine and device type, a spot-check
 * flag, and whether to confirm before each submit. Screens write through the setters and read
 * through the getters. Nothing is synchronized or reset, so a value stays until a setter replaces
 * it or the process ends.
 */
package com.elsania.eyehealth.base;

import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.StudentEntity;

/**
 * Session state shared by the screens.
 */
public class DataCenter {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final DataCenter instance = new DataCenter();

    /**
     * Null until setUserData is called. It must be set before any upload, since UploadInfoModel
     * reads the user id through it without a null check.
     */
    private LoginResponse userData;
    private StudentEntity.ScreeningStudentLocalEntity studentLocalEntity;
    private ScreeningPlanInfoModel planInfoModel;
    private String currentScreenMachine;
    private String deviceType;
    // spot-check flag sent with a refraction
    private int isSubmit;
    // ask for confirmation before each submit
    private boolean needCheckScreenAllStyle;

    private DataCenter() {
    }

    public static DataCenter getInstance() {
        return instance;
    }

    public LoginResponse getUserData() {
        return userData;
    }

    public void setUserData(LoginResponse userData) {
        this.userData = userData;
    }

    public StudentEntity.ScreeningStudentLocalEntity getStudentLocalEntity() {
        return studentLocalEntity;
    }

    public void setStudentLocalEntity(StudentEntity.ScreeningStudentLocalEntity studentLocalEntity) {
        this.studentLocalEntity = studentLocalEntity;
    }

    /**
     * Card number of the current student, null when there is none.
     */
    public String getCurrentStudentIdCard() {
        // Returns null both when no student is set and when the student's card number is itself
        // null.
        return studentLocalEntity == null ? null : studentLocalEntity.getCardNo();
    }

    public ScreeningPlanInfoModel getPlanInfoModel() {
        return planInfoModel;
    }

    public void setPlanInfoModel(ScreeningPlanInfoModel planInfoModel) {
        this.planInfoModel = planInfoModel;
    }

    public String getCurrentScreenMachine() {
        return currentScreenMachine;
    }

    public void setCurrentScreenMachine(String currentScreenMachine) {
        this.currentScreenMachine = currentScreenMachine;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * No setter is shown, so this reads the int default 0 unless assigned elsewhere in this class.
     */
    public int getIsSubmit() {
        return isSubmit;
    }

    public boolean isNeedCheckScreenAllStyle() {
        return needCheckScreenAllStyle;
    }

    public void setNeedCheckScreenAllStyle(boolean needCheckScreenAllStyle) {
        this.needCheckScreenAllStyle = needCheckScreenAllStyle;
    }
}
