package com.elsania.eyehealth.common.simple;

public interface MainContract {

    /**
     * Model type of the presenters.
     */
    interface Model {
    }
}
