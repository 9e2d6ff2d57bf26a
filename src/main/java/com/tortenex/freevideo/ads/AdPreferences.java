package com.tortenex.freevideo.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last ad config that the server sent, kept so that loadAdConfig can fall back to it.
 */
public class AdPreferences {
    private final SharedPreferences preferences;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key never saved, the same default as AdManager's fields.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
