package com.welrinor.oqkih.study.util;

import com.welrinor.oqkih.study.App;
import com.welrinor.oqkih.study.entity.TmsModel;
import com.welrinor.oqkih.study.entity.ChapterModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The chapter groups of the question bank and reading of asset text files.
 * Chapter ids are the JsonBaseModel ids in assets/study.db.
 */
public class ThisUtils {
    /**
     * 基础题库: basic medicine (chapters 1-2) and clinical medicine (chapters 3-4).
     */
    public static ArrayList<TmsModel> getgcjjm() {
        ArrayList<TmsModel> list = new ArrayList<>();
        ArrayList<ChapterModel> basic = new ArrayList<>();
        basic.add(new ChapterModel(1, "生理学"));
        basic.add(new ChapterModel(2, "生物化学"));
        list.add(new TmsModel("基础医学综合", basic));
        ArrayList<ChapterModel> clinical = new ArrayList<>();
        clinical.add(new ChapterModel(3, "内科学"));
        clinical.add(new ChapterModel(4, "外科学"));
        list.add(new TmsModel("临床医学综合", clinical));
        return list;
    }

    /**
     * 进阶学习: pathology (chapter 5) and pharmacology (chapter 6).
     */
    public static ArrayList<TmsModel> getzhbs() {
        ArrayList<TmsModel> list = new ArrayList<>();
        ArrayList<ChapterModel> pathology = new ArrayList<>();
        pathology.add(new ChapterModel(5, "病理学"));
        list.add(new TmsModel("病理学专项", pathology));
        ArrayList<ChapterModel> pharmacology = new ArrayList<>();
        pharmacology.add(new ChapterModel(6, "药理学"));
        list.add(new TmsModel("药理学专项", pharmacology));
        return list;
    }

    /**
     * Reads a file under assets as UTF-8 text; "" if it cannot be read.
     */
    public static String getStringFromAssets(String fileName) {
        try (InputStream in = App.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
