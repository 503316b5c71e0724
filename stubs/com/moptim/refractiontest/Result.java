/*
 * Stand-in for the Moptim refraction device SDK's Result, written from this repo's caller
 * (DiopterMoTingActivity), not from the maker's code. The values are as the device displays
 * them, each with a trailing unit character that the screen cuts off: "-1.25D", "-0.50D", "90°".
 */
package com.moptim.refractiontest;

public class Result {
    /** Sphere, e.g. "-1.25D". */
    public String degree;
    /** Cylinder, e.g. "-0.50D". */
    public String astigmia;
    /** Axis, e.g. "90°". */
    public String theta;
}
