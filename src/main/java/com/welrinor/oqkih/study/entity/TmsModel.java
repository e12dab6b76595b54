package com.welrinor.oqkih.study.entity;

import java.util.ArrayList;

/**
 * A group of chapters in the question bank list: the group's name and its chapters.
 */
public class TmsModel {
    private String name;
    private ArrayList<ChapterModel> model;

    public TmsModel(String name, ArrayList<ChapterModel> model) {
        this.name = name;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ChapterModel> getModel() {
        return model;
    }
}
