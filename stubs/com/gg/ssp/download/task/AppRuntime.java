/*
 * Stand-in for the task, http, image and db runtime that the SDK bundles under its own package names.
 * Tasks run on a thread pool with their callbacks on the main thread; HTTP over HttpURLConnection;
 * images through BitmapFactory; databases through android.database.sqlite.
 */
package com.gg.ssp.download.task;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gg.ssp.common.runtime.db.DbConfig;
import com.gg.ssp.common.runtime.db.DbManager;
import com.gg.ssp.download.core.image.ImageManager;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.net.x.ex.DbException;
import com.gg.ssp.net.x.http.HttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppRuntime {
    private static final AppRuntime instance = new AppRuntime();
    private static final HttpClient httpClient = new HttpClient();
    private static final ImageManager imageManager = new ImageManager();
    private static final Map<String, DbManager> dbs = new HashMap<>();
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static AppRuntime getInstance() {
        return instance;
    }

    public static HttpClient getHttpClient() {
        return httpClient;
    }

    public static ImageManager getImageLoader() {
        return imageManager;
    }

    public static synchronized DbManager getDb(DbConfig config) throws DbException {
        DbManager db = dbs.get(config.getDbName());
        if (db == null) {
            db = new DbManager(application, config);
            dbs.put(config.getDbName(), db);
        }
        return db;
    }

    public static void runInBackground(Runnable runnable) {
        pool.execute(runnable);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs the task's doBackground on the pool and its result callback on the main thread. */
    public <T> void execute(SspAsyncTask<T> task) {
        pool.execute(task::run);
    }
}
