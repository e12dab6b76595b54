package com.welrinor.oqkih.study.entity;

import java.util.ArrayList;

/**
 * A group of chapters in the question bank list: the group's name and its chapters.
 */
public class TmsModel {
    private String name;
    private ArrayList<name_moedl> model;

    public TmsModel(String name, ArrayList<name_moedl> model) {
        this.name = name;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public ArrayList<name_moedl> getModel() {
        return model;
    }
}
