package com.welrinor.oqkih.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import com.welrinor.oqkih.study.util.oss.OssRequest;

/** Test helpers: the stub servers, following started activities, screenshots. */
public final class Flow {
    private Flow() {
    }

    /** Starts stubs/server/NAME.java (compiled with the tests) on a free port of 127.0.0.1. */
    public static HttpServer server(String name, String data) throws Exception {
        Path path = Paths.get("stubs/server", data);
        return (HttpServer) Class.forName(name).getMethod("start", int.class, Path.class).invoke(null, 0, path);
    }

    /**
     * Starts the OSS stub once for the whole run and points study.oss at it. OssRequest is a
     * singleton holding the Application it was made with, and each test has a new one.
     */
    public static synchronized void ossServer() throws Exception {
        if (System.getProperty("study.oss") == null) {
            System.setProperty("study.oss", url(server("OssServer", "oss")));
        }
        ReflectionHelpers.setStaticField(OssRequest.class, "instance", null);
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper (and its clock) until the activity starts another one. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started from " + from);
    }

    /** Opens the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (work done on other threads included). */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Saves what the view shows as target/screens/NAME.png. */
    public static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
