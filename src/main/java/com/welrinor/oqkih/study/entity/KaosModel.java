/*
 * Stored through LitePal: extending LitePalSupport gives the record its save and query methods,
 * and the title and details fields become its columns.
 */
package com.welrinor.oqkih.study.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An exam information article: its title and its text.
 */
public class KaosModel extends LitePalSupport {
    private String title;
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
