package com.welrinor.oqkih.study.entity;

/**
 * One chapter of the question bank: id is the JsonBaseModel id its questions point to.
 */
public class name_moedl {
    private int id;
    private String name;

    public name_moedl(int id, String name) {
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
