/*
 * Models a question set both as a Gson parsing target and as a LitePal table row. The JSON keys
 * "Dataid" and "Data" fill QuestionId and the QuestionInfo list, while the remaining fields match
 * only keys spelled exactly like the fields. Getters and setters just copy values, and nothing is
 * checked or derived.
 */
package com.welrinor.oqkih.study.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.LitePalSupport;

public class JsonBaseModel extends LitePalSupport {
    private int id;
    private String name;
    private String nametype;
    private String namestale;
    private int type;

    public long getSysId() {
        return sysId;
    }

    public void setSysId(long sysId) {
        this.sysId = sysId;
    }

    /**
     * Separate from id, which LitePal treats as the table key. sysId is an ordinary column, so
     * setting it never changes which row a save updates.
     */
    public long sysId;

    @SerializedName(value = "Dataid")
    public String QuestionId;

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gson builds this list from the "Data" array, one QuestionInfo per element. It stays null
     * when the key is missing, so callers must check it before iterating.
     */
    @SerializedName(value = "Data")
    private ArrayList<QuestionInfo> data;

    public ArrayList<QuestionInfo> getData() {
        return data;
    }

    public void setData(ArrayList<QuestionInfo> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNametype() {
        return nametype;
    }

    public void setNametype(String nametype) {
        this.nametype = nametype;
    }

    public String getNamestale() {
        return namestale;
    }

    public void setNamestale(String namestale) {
        this.namestale = namestale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Includes data, so printing one set also prints every nested QuestionInfo in full, which can
     * make log lines very long.
     */
    @Override
    public String toString() {
        return "JsonBaseModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nametype='" + nametype + '\'' +
                ", namestale='" + namestale + '\'' +
                ", type=" + type +
                ", sysId=" + sysId +
                ", QuestionId='" + QuestionId + '\'' +
                ", data=" + data +
                '}';
    }
}
