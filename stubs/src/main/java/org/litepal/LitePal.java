// A small replacement for LitePal's entry point (org.litepal.LitePal) over android.database.sqlite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePal.context = context;
        database = null;
    }

    /** conditions[0] is the where clause, the rest are its selection args. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Opens context.getDatabasePath(dbname + ".db") on first use; dbname comes from assets/litepal.xml. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            String path = context.getDatabasePath(readDbName() + ".db").getPath();
            // Opens an existing file only, unlike LitePal, which creates the database and its
            // tables from the litepal.xml mapping and upgrades them when the version rises.
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    private static String readDbName() {
        try (InputStream in = context.getAssets().open("litepal.xml");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(scanner.hasNext() ? scanner.next() : "");
            if (!m.find()) {
                throw new IllegalStateException("no <dbname> in assets/litepal.xml");
            }
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
    }
}
