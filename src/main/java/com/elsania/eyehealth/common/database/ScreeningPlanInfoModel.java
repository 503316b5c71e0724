/*
 * Holds one student's screening record as a bean that Gson turns to and from the JSON kept by
 * ScreeningPlanInfoCrud and sent inside UploadDataMY. Besides card number, name, sex and age, the
 * fields fall into five examination sections whose names must match the key lists in
 * ScreeningPlanInfoCrud exactly, because upgradeWithSave picks a section's values by those names.
 * Every value is an object type, so an unset field is null and Gson's default output leaves it
 * out, which is how a save tells a missing value from a given one.
 */
package com.elsania.eyehealth.common.database;

/**
 * One student's screening record. Number fields are boxed so an unset value stays null. The
 * field names are the JSON keys of the stored record and of the upload body (see
 * ScreeningPlanInfoCrud for the sections).
 */
public class ScreeningPlanInfoModel {
    /**
     * The row key: upgradeWithSave looks the stored record up by this value and writes the row
     * back under it, and UploadDataMY copies it beside the record, so it has to be set before
     * either is used.
     */
    private String cardNo;
    /**
     * Name, sex and age are in no section, so upgradeWithSave writes each over the stored value
     * whenever it is non-null and keeps the stored value when it is null, whatever the flags. No
     * setter exists for them here; they are filled by Gson or stay null.
     */
    private String studentName;
    private Integer sex;
    private Integer age;

    // refraction
    private Float pupillaryDistance;
    /**
     * With pupillaryDistance these form the refraction section: a save with the diopter flag 1
     * copies each non-null one and removes each null one from the stored record, e.g. a model with
     * only oneLeftDs set leaves that section holding oneLeftDs alone.
     */
    private Float oneLeftDc;
    private Float oneRightDc;
    private Float oneLeftDs;
    private Float oneRightDs;
    private Integer oneLeftAxis;
    private Integer oneRightAxis;
    private Float oneLeftSe;
    private Float oneRightSe;
    private String oneDevicename;
    private String oneDevicenameNo;
    private String reserve3;
    private String diopterExamineDate;
    private String diopterReason;
    private Integer diopterStatus;

    // vision
    private Long examineId;
    /**
     * examineId through versionStatus form the vision section, replaced together when the vision
     * flag is 1; the date and status named "version..." belong to this section, not to one of
     * their own.
     */
    private String examinator;
    private Float nakedVisionLeft;
    private Float nakedVisionRight;
    private Float cvaLeft;
    private Float cvaRight;
    private Integer glasses;
    private String visionReason;
    private String visionDeviceNo;
    private String reserve1;
    private String versionExamineDate;
    private Integer versionStatus;

    // slit lamp
    private String slitLampExamineDate;
    /**
     * Stored as one nested JSON object, so with the slitLamp flag 1 the whole object is replaced
     * or removed; its inner fields are never merged with the stored ones.
     */
    private ScreeningPlanInfoSlitLampModel screeningPlanInfoSlitLamp;
    private Integer slitLampStatus;

    // biometry
    private String bioExamineDate;
    /**
     * Replaced as a whole nested object under the bio flag, like the slit-lamp result.
     */
    private ScreeningPlanInfoBioModel screeningPlanInfoBio;
    private Integer bioStatus;

    // strabismus / amblyopia
    private String reserve2;
    /**
     * reserve2 through xsRsStatus form the strabismus/amblyopia section, driven by the xsRs flag;
     * any of them left null is removed from the stored record on such a save.
     */
    private String strabismusLeft;
    private String strabismusRight;
    private String amblyopiaLeft;
    private String amblyopiaRight;
    private String xsRsExamineDate;
    private Integer xsRsStatus;

    /**
     * All fields start null, so saving a model built here with any flag of 1 clears that section
     * of the stored record.
     */
    public ScreeningPlanInfoModel() {
    }

    /**
     * A model made here and filled with one section's values, then saved with only that flag set,
     * changes just that section and leaves every other stored key as it was.
     */
    public ScreeningPlanInfoModel(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getAge() {
        return age;
    }

    public Float getPupillaryDistance() {
        return pupillaryDistance;
    }

    public void setPupillaryDistance(Float pupillaryDistance) {
        this.pupillaryDistance = pupillaryDistance;
    }

    public Float getOneLeftDc() {
        return oneLeftDc;
    }

    public void setOneLeftDc(Float oneLeftDc) {
        this.oneLeftDc = oneLeftDc;
    }

    public Float getOneRightDc() {
        return oneRightDc;
    }

    public void setOneRightDc(Float oneRightDc) {
        this.oneRightDc = oneRightDc;
    }

    public Float getOneLeftDs() {
        return oneLeftDs;
    }

    public void setOneLeftDs(Float oneLeftDs) {
        this.oneLeftDs = oneLeftDs;
    }

    public Float getOneRightDs() {
        return oneRightDs;
    }

    public void setOneRightDs(Float oneRightDs) {
        this.oneRightDs = oneRightDs;
    }

    public Integer getOneLeftAxis() {
        return oneLeftAxis;
    }

    public void setOneLeftAxis(Integer oneLeftAxis) {
        this.oneLeftAxis = oneLeftAxis;
    }

    public Integer getOneRightAxis() {
        return oneRightAxis;
    }

    public void setOneRightAxis(Integer oneRightAxis) {
        this.oneRightAxis = oneRightAxis;
    }

    public Float getOneLeftSe() {
        return oneLeftSe;
    }

    public void setOneLeftSe(Float oneLeftSe) {
        this.oneLeftSe = oneLeftSe;
    }

    public Float getOneRightSe() {
        return oneRightSe;
    }

    public void setOneRightSe(Float oneRightSe) {
        this.oneRightSe = oneRightSe;
    }

    public String getOneDevicename() {
        return oneDevicename;
    }

    public void setOneDevicename(String oneDevicename) {
        this.oneDevicename = oneDevicename;
    }

    public String getOneDevicenameNo() {
        return oneDevicenameNo;
    }

    public void setOneDevicenameNo(String oneDevicenameNo) {
        this.oneDevicenameNo = oneDevicenameNo;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getDiopterExamineDate() {
        return diopterExamineDate;
    }

    public void setDiopterExamineDate(String diopterExamineDate) {
        this.diopterExamineDate = diopterExamineDate;
    }

    public void setDiopterReason(String diopterReason) {
        this.diopterReason = diopterReason;
    }

    public void setDiopterStatus(Integer diopterStatus) {
        this.diopterStatus = diopterStatus;
    }

    public void setExamineId(Long examineId) {
        this.examineId = examineId;
    }

    public void setExaminator(String examinator) {
        this.examinator = examinator;
    }

    public void setNakedVisionLeft(Float nakedVisionLeft) {
        this.nakedVisionLeft = nakedVisionLeft;
    }

    public void setNakedVisionRight(Float nakedVisionRight) {
        this.nakedVisionRight = nakedVisionRight;
    }

    public void setCvaLeft(Float cvaLeft) {
        this.cvaLeft = cvaLeft;
    }

    public void setCvaRight(Float cvaRight) {
        this.cvaRight = cvaRight;
    }

    public void setGlasses(Integer glasses) {
        this.glasses = glasses;
    }

    public void setVisionReason(String visionReason) {
        this.visionReason = visionReason;
    }

    public void setVisionDeviceNo(String visionDeviceNo) {
        this.visionDeviceNo = visionDeviceNo;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setVersionExamineDate(String versionExamineDate) {
        this.versionExamineDate = versionExamineDate;
    }

    public void setVersionStatus(Integer versionStatus) {
        this.versionStatus = versionStatus;
    }

    public void setSlitLampExamineDate(String slitLampExamineDate) {
        this.slitLampExamineDate = slitLampExamineDate;
    }

    public void setSlitLampStatus(Integer slitLampStatus) {
        this.slitLampStatus = slitLampStatus;
    }

    public ScreeningPlanInfoSlitLampModel getScreeningPlanInfoSlitLamp() {
        return screeningPlanInfoSlitLamp;
    }

    public void setScreeningPlanInfoSlitLamp(ScreeningPlanInfoSlitLampModel screeningPlanInfoSlitLamp) {
        this.screeningPlanInfoSlitLamp = screeningPlanInfoSlitLamp;
    }

    /**
     * Writes the same field as setScreeningPlanInfoSlitLamp, so whichever of the two runs last
     * decides the value.
     */
    public void setDataSlitLamp(ScreeningPlanInfoSlitLampModel slitLampModel) {
        this.screeningPlanInfoSlitLamp = slitLampModel;
    }

    public void setBioExamineDate(String bioExamineDate) {
        this.bioExamineDate = bioExamineDate;
    }

    public void setBioStatus(Integer bioStatus) {
        this.bioStatus = bioStatus;
    }

    public ScreeningPlanInfoBioModel getScreeningPlanInfoBio() {
        return screeningPlanInfoBio;
    }

    public void setScreeningPlanInfoBio(ScreeningPlanInfoBioModel screeningPlanInfoBio) {
        this.screeningPlanInfoBio = screeningPlanInfoBio;
    }

    /**
     * Writes the same field as setScreeningPlanInfoBio; the later call wins.
     */
    public void setDataBio(ScreeningPlanInfoBioModel bioModel) {
        this.screeningPlanInfoBio = bioModel;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getStrabismusLeft() {
        return strabismusLeft;
    }

    public void setStrabismusLeft(String strabismusLeft) {
        this.strabismusLeft = strabismusLeft;
    }

    public String getStrabismusRight() {
        return strabismusRight;
    }

    public void setStrabismusRight(String strabismusRight) {
        this.strabismusRight = strabismusRight;
    }

    public String getAmblyopiaLeft() {
        return amblyopiaLeft;
    }

    public void setAmblyopiaLeft(String amblyopiaLeft) {
        this.amblyopiaLeft = amblyopiaLeft;
    }

    public String getAmblyopiaRight() {
        return amblyopiaRight;
    }

    public void setAmblyopiaRight(String amblyopiaRight) {
        this.amblyopiaRight = amblyopiaRight;
    }

    public String getXsRsExamineDate() {
        return xsRsExamineDate;
    }

    public void setXsRsExamineDate(String xsRsExamineDate) {
        this.xsRsExamineDate = xsRsExamineDate;
    }

    public Integer getXsRsStatus() {
        return xsRsStatus;
    }

    public void setXsRsStatus(Integer xsRsStatus) {
        this.xsRsStatus = xsRsStatus;
    }
}
