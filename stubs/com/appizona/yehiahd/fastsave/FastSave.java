// Stand-in for the FastSave library (not served here): key-value settings kept in SharedPreferences "FastSave".
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public class FastSave {
    private static FastSave instance;
    private final SharedPreferences prefs;

    private FastSave(Context context) {
        prefs = context.getSharedPreferences("FastSave", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new FastSave(context.getApplicationContext());
    }

    public static FastSave getInstance() {
        if (instance == null) throw new IllegalStateException("FastSave.init(Context) was not called");
        return instance;
    }

    public void saveBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
}
