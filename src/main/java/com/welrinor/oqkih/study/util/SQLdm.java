package com.welrinor.oqkih.study.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the shipped question database in place.
 */
public class SQLdm {
    /**
     * Copies assets/study.db to the app's database folder unless it is already there.
     */
    public void openDatabase(Context context) {
        File dbFile = context.getDatabasePath("study.db");
        if (dbFile.exists()) return;
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("study.db");
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A half-copied file would pass the exists() check on the next start.
            dbFile.delete();
        }
    }
}
