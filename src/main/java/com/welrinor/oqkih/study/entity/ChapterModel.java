package com.welrinor.oqkih.study.entity;

/**
 * One chapter of the question bank: id is the JsonBaseModel id its questions point to.
 */
public class ChapterModel {
    private int id;
    private String name;

    public ChapterModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
