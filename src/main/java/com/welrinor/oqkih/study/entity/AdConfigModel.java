/*
 * Holds a status code, a string-to-string map obj and the closeAd and vacation integers; only
 * getters are shown, so nothing here sets them.
 */
package com.welrinor.oqkih.study.entity;

import java.util.Map;

/**
 * Reply of api/queryConfigByKey.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
