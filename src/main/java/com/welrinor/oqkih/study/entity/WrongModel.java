/*
 * Holds one LitePal row that links a question set and a question by their integer ids, together
 * with a question type code, a note and several other strings and ints. The class has only plain
 * getters and setters and checks nothing.
 */
package com.welrinor.oqkih.study.entity;

import org.litepal.crud.LitePalSupport;

public class WrongModel extends LitePalSupport {
    private String selectcheck;

    private int isfar;

    public int getJsonbasemodel_id() {
        return jsonbasemodel_id;
    }

    public void setJsonbasemodel_id(int jsonbasemodel_id) {
        this.jsonbasemodel_id = jsonbasemodel_id;
    }

    /**
     * Named in the classname_id form LitePal uses for association columns, so it can hold the id
     * of a saved JsonBaseModel. Being an int, it reads 0 when unset rather than null.
     */
    private int jsonbasemodel_id;
    private int selecttype;
    private String inputtiem;
    private String note;//笔记

    /**
     * Also an int, so it can refer only to QuestionInfo's int id, not to its string questionids.
     */
    private int questioninfo_id;

    /**
     * Uses the same codes as QuestionInfo's TYPE_ constants, so QuestionInfo.getQuestionTypeStr
     * can turn it into a label.
     */
    private int questiontype;//题型 1单选题 2:多选题 3:判断题

    public int getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(int questiontype) {
        this.questiontype = questiontype;
    }

    public int getQuestioninfo_id() {
        return questioninfo_id;
    }

    public void setQuestioninfo_id(int questioninfo_id) {
        this.questioninfo_id = questioninfo_id;
    }

    public String getInputtiem() {
        return inputtiem;
    }

    public void setInputtiem(String inputtiem) {
        this.inputtiem = inputtiem;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSelectcheck() {
        return selectcheck;
    }

    public void setSelectcheck(String selectcheck) {
        this.selectcheck = selectcheck;
    }

    public int getIsfar() {
        return isfar;
    }

    public void setIsfar(int isfar) {
        this.isfar = isfar;
    }

    public int getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }
}
