package com.welrinor.oqkih.study.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One answer option of a QuestionInfo: name is its letter ("A".."F"), content its text (HTML).
 */
public class OptionsMOdel extends LitePalSupport implements Serializable {
    private int id;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
