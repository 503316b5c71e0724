/*
 * Stand-in for the connection to the Moptim refraction device, written from this repo's caller
 * (diopter.RefJarMgr), not from the maker's code. A listener registers once; a run takes one
 * measurement with measure(...), and the listener gets start, the Result and complete, as from
 * the device. Events arrive on the thread that calls measure.
 */
package com.moptim.refractiontest;

import java.util.Locale;

public class RefractionDevice {

    public interface Listener {
        void initStatus(String status);

        void start();

        void cancel();

        void complete();

        void result(Result result);

        void error(String message);
    }

    private static Listener listener;

    /** Keeps the listener and reports that the connection is up. */
    public static void register(Listener l) {
        listener = l;
        listener.initStatus("成功");
    }

    /** One measurement of one eye: sphere and cylinder in D, axis in degrees. */
    public static void measure(float sphere, float cylinder, int axis) {
        Result result = new Result();
        result.degree = String.format(Locale.US, "%.2fD", sphere);
        result.astigmia = String.format(Locale.US, "%.2fD", cylinder);
        result.theta = axis + "°";
        listener.start();
        listener.result(result);
        listener.complete();
    }
}
