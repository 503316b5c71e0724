package com.elsania.eyehealth.diopter.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * What the refraction screen offers its callers.
 */
public interface IViewDiopterMoTing {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    Activity getActivityContext();

    Fragment getFragmentContext();
}
