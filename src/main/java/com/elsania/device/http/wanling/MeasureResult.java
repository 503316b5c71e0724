/*
 * Read-only record of one measurement: axes are whole numbers and PD is a float, while sphere,
 * cylinder and equivalent sphere stay as text, so the device's signs and padding are kept
 * untouched.
 */
package com.elsania.device.http.wanling;

/**
 * 一次测量：右眼 R、左眼 L 的轴位、球镜 DS、柱镜 DC、等效球镜 SE，以及瞳距 PD
 */
public class MeasureResult {
    /**
     * The int and float fields read 0 when never set, so an absent axis or PD reads as 0, while an
     * absent string field reads as null.
     */
    private int RAxis;
    private String RDS;
    private String RDC;
    private String RSE;
    private int LAxis;
    private String LDS;
    private String LDC;
    private String LSE;
    private float PD;

    public int getRAxis() {
        return RAxis;
    }

    public String getRDS() {
        return RDS;
    }

    public String getRDC() {
        return RDC;
    }

    public String getRSE() {
        return RSE;
    }

    public int getLAxis() {
        return LAxis;
    }

    public String getLDS() {
        return LDS;
    }

    public String getLDC() {
        return LDC;
    }

    public String getLSE() {
        return LSE;
    }

    public float getPD() {
        return PD;
    }
}
