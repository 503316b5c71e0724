/*
 * Holds several refraction measurements: right- and left-eye readings in maps keyed by String,
 * plus each eye's equivalent sphere and the pupil distance as text. It mirrors EyeResultBean
 * except for the key type and the left-eye field name olEar.
 */
package com.elsania.device.analysize.entity;

import java.util.Map;

/**
 * 多次测量结果，按字符串序号（或 "OAR"/"OAL"）存放
 */
public class EyeResultEntity {
    /**
     * Keyed by the measurement index as text or by a label; getters return the map itself, so
     * edits through it change this object.
     */
    private Map<String, OrEyes> orEyesMap;
    private Map<String, OlEyes> olEyesMap;
    /** 右眼等效球镜 */
    private String orEar;
    /** 左眼等效球镜 */
    private String olEar;
    private String pd;

    public Map<String, OrEyes> getOrEyesMap() {
        return orEyesMap;
    }

    public void setOrEyesMap(Map<String, OrEyes> orEyesMap) {
        this.orEyesMap = orEyesMap;
    }

    public Map<String, OlEyes> getOlEyesMap() {
        return olEyesMap;
    }

    public void setOlEyesMap(Map<String, OlEyes> olEyesMap) {
        this.olEyesMap = olEyesMap;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    public String getOlEar() {
        return olEar;
    }

    public void setOlEar(String olEar) {
        this.olEar = olEar;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }
}
