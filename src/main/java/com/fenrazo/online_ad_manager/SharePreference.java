package com.fenrazo.online_ad_manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that GetOnlineData fetched, kept in SharedPreferences. A value the ads link
 * didn't give falls back to this library's string of the same name.
 */
public class SharePreference {

    private Context context;
    private SharedPreferences preferences;

    public SharePreference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("online_ad_manager", Context.MODE_PRIVATE);
    }

    /** Keeps each of the three values that is given; null leaves a value as it was. */
    public void setAds(String app_id, String banner_ads, String intertitialAds) {
        SharedPreferences.Editor editor = preferences.edit();
        if (app_id != null) editor.putString("app_id", app_id);
        if (banner_ads != null) editor.putString("banner_ads", banner_ads);
        if (intertitialAds != null) editor.putString("intertitialAds", intertitialAds);
        editor.apply();
    }

    public String getApp_id() {
        return preferences.getString("app_id", context.getString(R.string.app_id));
    }

    public String getBanner_ads() {
        return preferences.getString("banner_ads", context.getString(R.string.banner_ads));
    }

    public String getIntertitialAds() {
        return preferences.getString("intertitialAds", context.getString(R.string.intertitialAds));
    }
}
