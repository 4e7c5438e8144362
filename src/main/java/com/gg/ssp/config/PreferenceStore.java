/*
 * Wraps the app's private "ssp_sp" SharedPreferences behind a lazily created singleton. The
 * preferences and their single editor are static and set up by the constructor from AppRuntime's
 * context, so that context must be available before the first getInstance call. Every put goes
 * through the shared editor, commits synchronously and then starts a shell sync.
 */
package com.gg.ssp.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.gg.ssp.download.task.AppRuntime;

import java.io.IOException;

public class PreferenceStore {

    private static PreferenceStore instance;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private PreferenceStore() {
        prefs = AppRuntime.getContext().getSharedPreferences("ssp_sp", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                instance = new PreferenceStore();
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String name, int value) {
        editor.putInt(name, value);
        editor.commit();
        syncToDisk();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Starts the sync command without waiting for it; an IOException from exec is only printed.
     */
    private void syncToDisk() {
        try {
            Runtime.getRuntime().exec("sync");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
        syncToDisk();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        syncToDisk();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
