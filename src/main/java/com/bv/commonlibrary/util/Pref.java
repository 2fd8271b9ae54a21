package com.bv.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bv.commonlibrary.constants.CommonConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Static access to the library's preference file (CommonConstants.PREF_FILE). Every method takes
 * the preferences from its Context, so openPref is optional.
 */
public class Pref {

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(CommonConstants.PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void openPref(Context context) {
        getPref(context);
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return getPref(context).getString(key, defaultValue);
    }

    public static boolean getValue(Context context, String key, boolean defaultValue) {
        return getPref(context).getBoolean(key, defaultValue);
    }

    public static int getValue(Context context, String key, int defaultValue) {
        return getPref(context).getInt(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static void setValue(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public static void setValue(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }

    /**
     * Stores the list as a JSON array string under the key.
     */
    public static void setStringList(Context context, ArrayList<String> list, String key) {
        String value = list == null ? null : new JSONArray(list).toString();
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the object as Gson JSON together with its class name, so getBeanValue gives back the
     * same class. A null object removes the key.
     */
    public static void setBeanValue(Context context, String key, Object bean) {
        if (bean == null) {
            clearData(context, key);
            return;
        }
        try {
            JSONObject stored = new JSONObject();
            stored.put("class", bean.getClass().getName());
            stored.put("json", new Gson().toJson(bean));
            getPref(context).edit().putString(key, stored.toString()).apply();
        } catch (Exception e) {
            Log.error("Pref", "setBeanValue " + key + ": " + e);
        }
    }

    /**
     * Returns null when the key is absent or the stored value can no longer be read.
     */
    public static Object getBeanValue(Context context, String key) {
        String value = getPref(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            JSONObject stored = new JSONObject(value);
            Class<?> beanClass = Class.forName(stored.getString("class"));
            return new Gson().fromJson(stored.getString("json"), beanClass);
        } catch (Exception e) {
            Log.error("Pref", "getBeanValue " + key + ": " + e);
            return null;
        }
    }

    public static void clearData(Context context, String key) {
        getPref(context).edit().remove(key).apply();
    }

    public static void clearAllData(Context context) {
        getPref(context).edit().clear().apply();
    }
}
