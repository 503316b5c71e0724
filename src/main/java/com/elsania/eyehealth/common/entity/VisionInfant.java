package com.elsania.eyehealth.common.entity;

/**
 * Infant eye check answers, 1 = abnormal, 0 = normal, null = not asked.
 */
public class VisionInfant {
    // red reflex
    public Integer threeLeftDs;
    public Integer threeRightDs;
    // appearance
    public Integer threeLeftDc;
    public Integer threeRightDc;
    // pupil
    public Integer threeLeftAxis;
    public Integer threeRightAxis;
    // gaze
    public Integer threeLeftSe;
    public Integer threeRightSe;
    // Hirschberg
    public Integer threeEyePositionLeft;
    public Integer threeEyePositionRight;
}
