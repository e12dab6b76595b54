/*
 * Describes one exam question as parsed from JSON by Gson and stored as a LitePal row. Most fields
 * are bound to capitalised JSON keys with @SerializedName. Those without the annotation, such as
 * question_select, qyear, oldid, isReal and videoLength, match only a key spelled exactly like the
 * field. Accessors copy values in and out without checks, so an absent key leaves an int at 0 and
 * a String or list at null. The static getQuestionTypeStr turns the questionType code into a
 * display label using the three TYPE_ constants.
 */
package com.welrinor.oqkih.study.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Implementing Serializable lets whole instances go through Java serialization. That only works if
 * every OptionsMOdel held in options is serializable too.
 */
public class QuestionInfo extends LitePalSupport implements Serializable {

    /**
     * Filled from the "ClassHoursId" key. Gson matches key names case-sensitively, so a key with
     * different casing would leave this null.
     */
    @SerializedName("ClassHoursId")
    private String classHoursId;

    @SerializedName("IsAnalysis")
    private int isAnalysis;

    public int getQuestion_select() {
        return question_select;
    }

    public void setQuestion_select(int question_select) {
        this.question_select = question_select;
    }

    private int question_select;
    /**
     * LitePal treats a field named id as the table key and fills it when the row is saved. The
     * identifier from JSON arrives separately in questionids.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Bound to "Dataid", the same key JsonBaseModel maps to its QuestionId. Each nested question's
     * identifier lands here, while the set's own identifier lands there.
     */
    @SerializedName("Dataid")
    private String questionids;
    public String getQuestionids() {
        return questionids;
    }

    public void setQuestionids(String questionids) {
        this.questionids = questionids;
    }

    @SerializedName("IsRepeat")
    private int isRepeat;

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    /**
     * Kept as the raw string from JSON, and nothing here parses or validates it, so callers must
     * not assume a format.
     */
    @SerializedName("MarkCSUpdateTime")
    private String markCSUpdateTime;//记分时间

    public String getMarkCSUpdateTime() {
        return markCSUpdateTime;
    }

    public void setMarkCSUpdateTime(String markCSUpdateTime) {
        this.markCSUpdateTime = markCSUpdateTime;
    }

    @SerializedName("MarkCSCount")
    private int markCSCount;//记录次数

    public int getMarkCSCount() {
        return markCSCount;
    }

    public void setMarkCSCount(int markCSCount) {
        this.markCSCount = markCSCount;
    }

    @SerializedName("DealCSStatus")
    private int dealCSStatus;//是否需要记录分数

    public int getDealCSStatus() {
        return dealCSStatus;
    }

    public void setDealCSStatus(int dealCSStatus) {
        this.dealCSStatus = dealCSStatus;
    }

    /**
     * Nothing here sorts by this value, so the data list keeps the JSON array order until a caller
     * sorts it.
     */
    @SerializedName("Num")
    private int num;//显示题目顺序

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsAnalysis() {
        return isAnalysis;
    }

    public void setIsAnalysis(int isAnalysis) {
        this.isAnalysis = isAnalysis;
    }

    public String getClassHoursId() {
        return classHoursId;
    }

    public void setClassHoursId(String classHoursId) {
        this.classHoursId = classHoursId;
    }

    @SerializedName("VideoBeginTime")
    private int videoBeginTime;//播放时间

    public int getVideoBeginTime() {
        return videoBeginTime;
    }

    public void setVideoBeginTime(int videoBeginTime) {
        this.videoBeginTime = videoBeginTime;
    }

    /**
     * The two video times are independent ints, and no check keeps videoEndTime at or after
     * videoBeginTime.
     */
    @SerializedName("VideoEndTime")
    private int videoEndTime;//播放时间

    public int getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(int videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    @SerializedName("IsDifficult")
    private int isDifficult;//难易程度

    public int getIsDifficult() {
        return isDifficult;
    }

    public void setIsDifficult(int isDifficult) {
        this.isDifficult = isDifficult;
    }

    /**
     * ExamID, SubjectID, ChapterID and SectionID are kept as strings, so comparisons must use
     * equals rather than ==.
     */
    @SerializedName("ExamID")
    private String examID;//类别id

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    @SerializedName("SubjectID")
    private String subjectID;//科目id

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    @SerializedName("ChapterID")
    private String chapterID;//章节id

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    @SerializedName("SectionID")
    private String sectionID;

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    /**
     * TestCount, RightCount and WrongCount are stored as received, and nothing here checks that
     * rightCount plus wrongCount equals testCount.
     */
    @SerializedName("TestCount")
    private int testCount;

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    @SerializedName("RightCount")
    private int rightCount;

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    @SerializedName("WrongCount")
    private int wrongCount;

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Taken as sent rather than computed from wrongCount and testCount, so its scale, fraction or
     * percent, is whatever the JSON uses.
     */
    @SerializedName("WrongRate")
    private double wrongRate;//错误率

    public double getWrongRate() {
        return wrongRate;
    }

    public void setWrongRate(double wrongRate) {
        this.wrongRate = wrongRate;
    }

    @SerializedName("Content")
    private String content;//内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @SerializedName("TextAnalysis")
    private String textAnalysis;//文本解析

    public String getTextAnalysis() {
        return textAnalysis;
    }

    public void setTextAnalysis(String textAnalysis) {
        this.textAnalysis = textAnalysis;
    }

    @SerializedName("MaterialsSort")
    private int materialsSort;//资料排序

    public int getMaterialsSort() {
        return materialsSort;
    }

    public void setMaterialsSort(int materialsSort) {
        this.materialsSort = materialsSort;
    }

    /**
     * Expected to hold one of the TYPE_ codes below. Other values are kept unchanged and produce
     * an empty label from getQuestionTypeStr.
     */
    @SerializedName(value = "QuestionType")
    private int questionType;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @SerializedName(value = "CreateTime")
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @SerializedName("CollectCount")
    private int collectCount;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    private int qyear;

    public int getQyear() {
        return qyear;
    }

    public void setQyear(int qyear) {
        this.qyear = qyear;
    }

    private String oldid;

    public String getOldid() {
        return oldid;
    }

    public void setOldid(String oldid) {
        this.oldid = oldid;
    }

    @SerializedName("Status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int isReal;

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    private int videoLength;

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    @SerializedName("VideoStatus")
    private int videoStatus;

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @SerializedName("VideoUnique")
    private String videoUnique;

    public String getVideoUnique() {
        return videoUnique;
    }

    public void setVideoUnique(String videoUnique) {
        this.videoUnique = videoUnique;
    }

    @SerializedName("LetvVideoId")
    private String letvVideoId;

    public String getLetvVideoId() {
        return letvVideoId;
    }

    public void setLetvVideoId(String letvVideoId) {
        this.letvVideoId = letvVideoId;
    }

    @SerializedName("DealCorrecState")
    private int dealCorrecState;

    @SerializedName("CorrectCount")
    private int correctCount;

    public int getDealCorrecState() {
        return dealCorrecState;
    }

    public void setDealCorrecState(int dealCorrecState) {
        this.dealCorrecState = dealCorrecState;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * AnalysisCount, IsHaveAnalysis and IsAnalysis are three independent values, and no code here
     * ties one to another.
     */
    @SerializedName("AnalysisCount")
    private int analysisCount;
    @SerializedName("IsHaveAnalysis")
    private int isHaveAnalysis;


    public int getAnalysisCount() {
        return analysisCount;
    }

    public void setAnalysisCount(int analysisCount) {
        this.analysisCount = analysisCount;
    }

    public int getIsHaveAnalysis() {
        return isHaveAnalysis;
    }

    public void setIsHaveAnalysis(int isHaveAnalysis) {
        this.isHaveAnalysis = isHaveAnalysis;
    }

    /**
     * Null when "Options" is absent and empty when the array is empty. Gson parses each element as
     * an OptionsMOdel.
     */
    @SerializedName("Options")
    private List<OptionsMOdel> options;

    public List<OptionsMOdel> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsMOdel> options) {
        this.options = options;
    }


    /**
     * Held as one string rather than a list, so any split into individual choices is left to the
     * caller.
     */
    @SerializedName("Answers")
    private String answers;

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    /**
     * Gson skips static fields by default, so these constants are never read from or written to
     * JSON. They only name the codes getQuestionTypeStr understands.
     */
    public static final int TYPE_Single_Choice = 1;
    public static final int TYPE_Multiple_Choice = 2;
    public static final int TYPE_True_OR_False = 3;

    /**
     * Lists every instance field declared in the class, including the full options list and the
     * long text fields. A newly added field must be added here by hand to appear.
     */
    @Override
    public String toString() {
        return "QuestionInfo{" +
                "id=" + id +
                ", question_select=" + question_select +
                ", isRepeat=" + isRepeat +
                ", markCSUpdateTime='" + markCSUpdateTime + '\'' +
                ", markCSCount=" + markCSCount +
                ", dealCSStatus=" + dealCSStatus +
                ", num=" + num +
                ", isAnalysis=" + isAnalysis +
                ", classHoursId='" + classHoursId + '\'' +
                ", videoBeginTime=" + videoBeginTime +
                ", videoEndTime=" + videoEndTime +
                ", isDifficult=" + isDifficult +
                ", questionids='" + questionids + '\'' +
                ", examID='" + examID + '\'' +
                ", subjectID='" + subjectID + '\'' +
                ", chapterID='" + chapterID + '\'' +
                ", sectionID='" + sectionID + '\'' +
                ", testCount=" + testCount +
                ", rightCount=" + rightCount +
                ", wrongCount=" + wrongCount +
                ", wrongRate=" + wrongRate +
                ", content='" + content + '\'' +
                ", textAnalysis='" + textAnalysis + '\'' +
                ", materialsSort=" + materialsSort +
                ", questionType=" + questionType +
                ", createTime='" + createTime + '\'' +
                ", collectCount=" + collectCount +
                ", qyear=" + qyear +
                ", oldid='" + oldid + '\'' +
                ", status=" + status +
                ", isReal=" + isReal +
                ", videoLength=" + videoLength +
                ", videoStatus=" + videoStatus +
                ", video='" + video + '\'' +
                ", videoUnique='" + videoUnique + '\'' +
                ", letvVideoId='" + letvVideoId + '\'' +
                ", dealCorrecState=" + dealCorrecState +
                ", correctCount=" + correctCount +
                ", analysisCount=" + analysisCount +
                ", isHaveAnalysis=" + isHaveAnalysis +
                ", options=" + options +
                ", answers='" + answers + '\'' +
                '}';
    }

    /**
     * Maps a type code to its label: 1 gives the single-choice label, 2 the multiple-choice one
     * and 3 the true-or-false one. Any other code, such as 0 for a question whose QuestionType key
     * was missing, falls out of the switch and returns an empty string rather than null.
     */
    public static String getQuestionTypeStr(int type) {
        switch (type) {
            case TYPE_Single_Choice:
                return "单选题";
            case TYPE_Multiple_Choice:
                return "多选题";
            case TYPE_True_OR_False:
                return "判断题";
        }
        return "";
    }
}
