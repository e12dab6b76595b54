package com.welrinor.oqkih.study;

import android.app.Application;
import android.content.Context;

import com.welrinor.oqkih.study.entity.ApiConfig;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * Keeps the application context for code without one of its own and starts the database layer and
 * the HTTP domain once per process.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        // The study.api system property points the config requests at another server.
        RxHttp.setDomain(System.getProperty("study.api", ApiConfig.baseUrl));
    }
}
