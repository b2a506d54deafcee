/*
 * The game's activity. It loads the game's native library, starts Sentry from the environment
 * (SENTRY_DSN) when it is created, hands permission results to the listeners added to it and runs
 * queued events on the thread that owns the views.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.sentry.Sentry;

public class GameApp extends Activity {
    public interface ActivityEventListener {
        void onRequestPermissionsResult(int requestCode, int[] grantResults);
    }

    static {
        System.loadLibrary("game");
    }

    private static GameApp instance;
    private final List<ActivityEventListener> activityEventListeners = new ArrayList<>();

    public static GameApp getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The empty DSN keeps Sentry off unless SENTRY_DSN (or sentry.dsn) replaces it.
        Sentry.init(options -> {
            options.setDsn("");
            options.setEnableExternalConfiguration(true);
        });
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    public void queueEvent(Runnable event) {
        runOnUiThread(event);
    }
}
