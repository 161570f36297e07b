/*
 * Fetches a JSON object of ad settings asynchronously from ads_link and stores the app id, banner
 * and interstitial values through SharePreference. It then hands that SharePreference to the
 * caller's onComplete. The constructor only stores its arguments, and nothing is fetched until
 * getAds is called.
 */
package com.fenrazo.online_ad_manager;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

/**
 * Fetches the ad settings, a JSON object, at ads_link and keeps them with SharePreference.
 */
public class GetOnlineData {

    private Context context;
    private Ads_Manager.onComplete complete;
    private Ads_Manager.onError error;
    private String ads_link;

    public GetOnlineData(Context context, Ads_Manager.onComplete complete, Ads_Manager.onError error, String ads_link) {
        this.context = context;
        this.complete = complete;
        this.error = error;
        this.ads_link = ads_link;
    }

    public void getAds() {
        // AndroidNetworking runs the request asynchronously and calls exactly one of the two
        // listener methods below.
        AndroidNetworking.get(ads_link).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                SharePreference sharePreference = new SharePreference(context);
                // A key missing from the response comes back as null, and setAds leaves the stored
                // value for that key unchanged. If a key has never been stored, the getter falls
                // back to the library's string resource.
                sharePreference.setAds(response.optString("app_id", null), response.optString("banner_ads", null),
                        response.optString("intertitialAds", null));
                // The caller reads values through the getters, which combine the stored values
                // with those resource fallbacks.
                complete.onComplete(sharePreference);
            }

            @Override
            public void onError(ANError anError) {
                // Only the error's message reaches the caller, not the ANError itself.
                error.onError(anError.getMessage());
            }
        });
    }
}
