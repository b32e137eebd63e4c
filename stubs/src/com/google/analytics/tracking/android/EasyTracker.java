// Stand-in for Google Analytics v3 EasyTracker (not the real SDK): nothing is sent anywhere;
// each hit (its map plus the fields set on the tracker) is appended to sentHits, where a run or a
// test reads it back. activityStart / activityStop send an app view of the activity with session
// control start / end.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker {

    public static final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static EasyTracker instance;

    private final Map<String, String> fields = new HashMap<>();

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /** Sets a field that every later hit carries. */
    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        sentHits.add(hit);
    }

    public void activityStart(Activity activity) {
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).set("&sc", "start").build());
    }

    public void activityStop(Activity activity) {
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).set("&sc", "end").build());
    }
}
