/*
 * Checks Ads_Manager, which fetches a settings link and reports a SharePreference on success or an
 * error string on failure, against three served links. fetch() waits until exactly one of the two
 * lists holds an entry, so each test then reads either the settings or the error.
 */
package com.fenrazo.online_ad_manager;

import static com.fenrazo.ballone.Feed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private final List<SharePreference> settings = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private void fetch(String link) {
        new Ads_Manager(link, RuntimeEnvironment.getApplication(), settings::add, errors::add);
        // A sum of 1 means one of the two callbacks has run.
        waitFor(() -> settings.size() + errors.size() == 1);
    }

    @Test
    public void theServersSettingsReachOnComplete() {
        fetch("http://feed-server.example/Admin/ads.php");
        assertEquals("feed-app-id", settings.get(0).getApp_id());
        assertEquals("feed-banner", settings.get(0).getBanner_ads());
        assertEquals("feed-interstitial", settings.get(0).getIntertitialAds());
    }

    @Test
    public void whatTheLinkDoesNotGiveFallsBackToTheLibrarysStrings() {
        // A JSON object with none of the three keys.
        fetch("http://feed-server.example/Admin/score/index.php");
        // Each missing key falls back on its own, so all three defaults show.
        assertEquals("default-app-id", settings.get(0).getApp_id());
        assertEquals("default-banner-ads", settings.get(0).getBanner_ads());
        assertEquals("default-intertitial-ads", settings.get(0).getIntertitialAds());
    }

    @Test
    public void aLinkThatFailsReachesOnError() {
        fetch("http://feed-server.example/Admin/no-such-settings.php");
        assertTrue(settings.isEmpty());
        // The error text carries the HTTP status, 404 for this missing page; it is also the
        // assertion's message, so a failure shows the actual error.
        assertTrue(errors.get(0), errors.get(0).contains("404"));
    }
}
