/*
 * Holds one refraction measurement: right- and left-eye sphere, cylinder and axis readings in maps
 * keyed by Integer, plus each eye's equivalent sphere and the pupil distance, all kept as text.
 */
package com.elsania.device.analysize.entity;

import java.util.Map;

/**
 * 单次测量结果，按序号 0 存放
 */
public class EyeResultBean {
    /**
     * Getters hand back the map itself, not a copy, so edits made through it change this object.
     */
    private Map<Integer, OrEyes> orEyesMap;
    private Map<Integer, OlEyes> olEyesMap;
    /** 右眼等效球镜 */
    private String orEar;
    /** 左眼等效球镜 */
    private String olEal;
    /**
     * Pupil distance is kept as the text received; nothing here parses or checks it.
     */
    private String pd;

    public Map<Integer, OrEyes> getOrEyesMap() {
        return orEyesMap;
    }

    public void setOrEyesMap(Map<Integer, OrEyes> orEyesMap) {
        this.orEyesMap = orEyesMap;
    }

    public Map<Integer, OlEyes> getOlEyesMap() {
        return olEyesMap;
    }

    public void setOlEyesMap(Map<Integer, OlEyes> olEyesMap) {
        this.olEyesMap = olEyesMap;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    public String getOlEal() {
        return olEal;
    }

    public void setOlEal(String olEal) {
        this.olEal = olEal;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }
}
