/*
 * Checks LiveScore, which reads the page of live matches, hands each match as a LoadModal to its
 * first callback and hands a failure as an Exception to its second. The served page holds three
 * matches, which must arrive in page order with every field filled. An unreachable feed must reach
 * the error callback once and no match callback.
 */
package com.fenrazo.livesoccer;

import static com.fenrazo.ballone.Feed.unreachable;
import static com.fenrazo.ballone.Feed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenrazo.livesoccer.Modal.LoadModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    @Test
    public void deliversEveryMatchOfThePageInOrder() {
        List<LoadModal> matches = new ArrayList<>();
        // The object is not kept: its work starts in the constructor and results come back only
        // through the callbacks, and any error fails the test.
        new LiveScore(RuntimeEnvironment.getApplication(), matches::add, e -> fail(e.toString()));
        waitFor(() -> matches.size() == 3);

        LoadModal first = matches.get(0);
        assertEquals("Premier League", first.getLeague());
        assertEquals("15:00", first.getTime());
        assertEquals("LIVE 23'", first.getStatus());
        assertEquals("Arsenal", first.getHome_name());
        assertEquals("Chelsea", first.getAway_name());
        // Flags, href and link come back as full URLs on the feed server.
        assertEquals("http://feed-server.example/images/arsenal.png", first.getHome_flag());
        assertEquals("http://feed-server.example/images/chelsea.png", first.getAway_flag());
        assertEquals("http://feed-server.example/match/live-1", first.getHref());
        assertEquals("http://feed-server.example/stream/live-1", first.getLink());
        assertEquals("Sevilla", matches.get(1).getHome_name());
        // A match at half time carries "HT" as its status rather than a minute.
        assertEquals("HT", matches.get(1).getStatus());
        assertEquals("Genoa", matches.get(2).getAway_name());
    }

    @Test
    public void anUnreachablePageReachesOnError() {
        unreachable(() -> {
            List<Exception> errors = new ArrayList<>();
            new LiveScore(RuntimeEnvironment.getApplication(), match -> fail("no match expected"), errors::add);
            waitFor(() -> errors.size() == 1);
        });
    }
}
