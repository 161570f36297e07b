package com.fenrazo.online_ad_manager;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_id = 2131886108;
        public static final int app_name = 2131886109;
        public static final int banner_ads = 2131886111;
        public static final int intertitialAds = 2131886201;

        private string() {}
    }
}
