/*
 * Holds the biometry section of a screening record as nullable fields, paired per eye, plus
 * device, reason and creating user. Boxed Float, Integer and Long let an unmeasured value stay
 * null rather than zero. That matches the numeric getters of BioMeasureInputEntity, which return
 * null for an empty cell. Only setters exist, and nothing in this class reads the values back.
 */
package com.elsania.eyehealth.common.database;

/**
 * Biometry results of a record (Os = left eye, Od = right eye).
 */
public class ScreeningPlanInfoBioModel {
    private Float bioOsK1;
    private Float bioOdK1;
    private Float bioOsK2;
    private Float bioOdK2;
    private Float bioOsAl;
    private Float bioOdAl;
    private Float bioOsAd;
    private Float bioOdAd;
    /**
     * These two pairs are Integer, so their values must be whole numbers. getLeftInteger and
     * getRightInteger return that type, or null for an empty cell.
     */
    private Integer bioOsAone;
    private Integer bioOdAone;
    private Integer bioOsAtwo;
    private Integer bioOdAtwo;
    private Float bioOsCct;
    private Float bioOdCct;
    private Float bioOsAst;
    private Float bioOdAst;
    private Float bioOsLt;
    private Float bioOdLt;
    private Float bioOsPd;
    private Float bioOdPd;
    private Float bioOsVt;
    private Float bioOdVt;
    private Float bioOsWtw;
    private Float bioOdWtw;
    /**
     * The device number and name identify the instrument used; bioReason holds free reason text.
     */
    private String bioDeviceNo;
    private String bioDeviceName;
    private String bioReason;
    /**
     * Stays null unless set.
     */
    private Long createUser;

    /**
     * Each setter stores the given value as is, with no range check; passing null clears that
     * measurement.
     */
    public void setBioOsK1(Float bioOsK1) {
        this.bioOsK1 = bioOsK1;
    }

    public void setBioOdK1(Float bioOdK1) {
        this.bioOdK1 = bioOdK1;
    }

    public void setBioOsK2(Float bioOsK2) {
        this.bioOsK2 = bioOsK2;
    }

    public void setBioOdK2(Float bioOdK2) {
        this.bioOdK2 = bioOdK2;
    }

    public void setBioOsAl(Float bioOsAl) {
        this.bioOsAl = bioOsAl;
    }

    public void setBioOdAl(Float bioOdAl) {
        this.bioOdAl = bioOdAl;
    }

    public void setBioOsAd(Float bioOsAd) {
        this.bioOsAd = bioOsAd;
    }

    public void setBioOdAd(Float bioOdAd) {
        this.bioOdAd = bioOdAd;
    }

    public void setBioOsAone(Integer bioOsAone) {
        this.bioOsAone = bioOsAone;
    }

    public void setBioOdAone(Integer bioOdAone) {
        this.bioOdAone = bioOdAone;
    }

    public void setBioOsAtwo(Integer bioOsAtwo) {
        this.bioOsAtwo = bioOsAtwo;
    }

    public void setBioOdAtwo(Integer bioOdAtwo) {
        this.bioOdAtwo = bioOdAtwo;
    }

    public void setBioOsCct(Float bioOsCct) {
        this.bioOsCct = bioOsCct;
    }

    public void setBioOdCct(Float bioOdCct) {
        this.bioOdCct = bioOdCct;
    }

    public void setBioOsAst(Float bioOsAst) {
        this.bioOsAst = bioOsAst;
    }

    public void setBioOdAst(Float bioOdAst) {
        this.bioOdAst = bioOdAst;
    }

    public void setBioOsLt(Float bioOsLt) {
        this.bioOsLt = bioOsLt;
    }

    public void setBioOdLt(Float bioOdLt) {
        this.bioOdLt = bioOdLt;
    }

    public void setBioOsPd(Float bioOsPd) {
        this.bioOsPd = bioOsPd;
    }

    public void setBioOdPd(Float bioOdPd) {
        this.bioOdPd = bioOdPd;
    }

    public void setBioOsVt(Float bioOsVt) {
        this.bioOsVt = bioOsVt;
    }

    public void setBioOdVt(Float bioOdVt) {
        this.bioOdVt = bioOdVt;
    }

    public void setBioOsWtw(Float bioOsWtw) {
        this.bioOsWtw = bioOsWtw;
    }

    public void setBioOdWtw(Float bioOdWtw) {
        this.bioOdWtw = bioOdWtw;
    }

    public void setBioDeviceNo(String bioDeviceNo) {
        this.bioDeviceNo = bioDeviceNo;
    }

    public void setBioDeviceName(String bioDeviceName) {
        this.bioDeviceName = bioDeviceName;
    }

    public void setBioReason(String bioReason) {
        this.bioReason = bioReason;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }
}
