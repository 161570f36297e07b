/*
 * Starts an ad fetch as soon as it is constructed. The link and both callbacks go to
 * GetOnlineData, and its getAds call runs before the SharePreference field is created. This class
 * never invokes the callbacks itself.
 */
package com.fenrazo.online_ad_manager;

import android.content.Context;

public class Ads_Manager {

    private Context context;
    private GetOnlineData data;
    private SharePreference sharePreference;

    public Ads_Manager(String ads_link, Context context, onComplete complete, onError error) {
        this.context = context;
        data = new GetOnlineData(context, complete, error, ads_link);
        data.getAds();
        sharePreference = new SharePreference(context);
    }

    public interface onComplete {
        void onComplete(SharePreference sharePreference);
    }

    public interface onError {
        void onError(String error);
    }
}
