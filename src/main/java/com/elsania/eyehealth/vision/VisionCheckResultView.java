package com.elsania.eyehealth.vision;

/**
 * What VisionResultPresenter reports back to the vision result screen.
 */
public interface VisionCheckResultView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /**
     * Keeps the submitted values as the student's vision section in the local database.
     */
    void saveEyesData();

    void finishActivity();

    void showRemind(String message);
}
