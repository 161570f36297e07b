/*
 * Fetches and parses the live-matches page on a fresh background thread as soon as the object is
 * built, and no further call is needed. The load reads every field into its own list in document
 * order, then joins the lists by index into one LoadModal per match. The results go back to the
 * main thread through a Handler, either one onComplete message per match in page order or a single
 * onError.
 */
package com.fenrazo.livesoccer;

import android.content.Context;
import android.os.Handler;

import com.fenrazo.livesoccer.Modal.AwayFlagModal;
import com.fenrazo.livesoccer.Modal.AwayNameModal;
import com.fenrazo.livesoccer.Modal.HomeFlagModal;
import com.fenrazo.livesoccer.Modal.HomeNameModal;
import com.fenrazo.livesoccer.Modal.HrefModal;
import com.fenrazo.livesoccer.Modal.LeagueModal;
import com.fenrazo.livesoccer.Modal.LoadModal;
import com.fenrazo.livesoccer.Modal.StatusModal;
import com.fenrazo.livesoccer.Modal.StreamModal;
import com.fenrazo.livesoccer.Modal.TimeModal;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Building this object loads the live-matches page off the main thread. Each field of the page
 * is read into its own list of single-field modals, the lists are joined by index into one
 * LoadModal a match, and onComplete is called once a match, in page order, on the main thread.
 * A failure, or a page with no match, calls onError once instead, on the main thread.
 */
public class LiveScore {

    /**
     * The one page every load reads from.
     */
    private static final String PAGE = "http://football-feed.example/livescore/";

    public LiveScore(Context context, final onComplete complete, final onError error) {
        // Posting through a Handler on the main looper is what puts both callbacks on the main
        // thread.
        final Handler mainThread = new Handler(context.getMainLooper());
        // Each construction starts its own thread, so building two objects runs two independent
        // loads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<LoadModal> matches = load();
                    // An empty result is turned into an exception, so an empty page and a network
                    // failure both reach the caller only through onError.
                    if (matches.isEmpty()) {
                        throw new Exception("No live match on " + PAGE);
                    }
                    // Each match is posted as a separate message, so a caller sees them arrive one
                    // at a time, in the page's order.
                    for (final LoadModal match : matches) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                complete.onComplete(match);
                            }
                        });
                    }
                } catch (final Exception e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            error.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocking, so it must only run on the background thread; a connection or HTTP failure from
     * Jsoup propagates to the caller's catch.
     */
    private static List<LoadModal> load() throws Exception {
        Document page = Jsoup.connect(PAGE).get();
        List<LeagueModal> leagues = new ArrayList<>();
        List<TimeModal> times = new ArrayList<>();
        List<StatusModal> statuses = new ArrayList<>();
        List<HomeNameModal> homeNames = new ArrayList<>();
        List<HomeFlagModal> homeFlags = new ArrayList<>();
        List<AwayNameModal> awayNames = new ArrayList<>();
        List<AwayFlagModal> awayFlags = new ArrayList<>();
        List<HrefModal> hrefs = new ArrayList<>();
        List<StreamModal> streams = new ArrayList<>();
        // Each select returns matches in document order, so the i-th element of every list is
        // expected to belong to the i-th match.
        for (Element element : page.select(".league")) leagues.add(new LeagueModal(element.text()));
        for (Element element : page.select(".time")) times.add(new TimeModal(element.text()));
        for (Element element : page.select(".status")) statuses.add(new StatusModal(element.text()));
        for (Element element : page.select(".home-name")) homeNames.add(new HomeNameModal(element.text()));
        // Flag modals take the image's src attribute, and the href and stream modals take the
        // link's href.
        for (Element element : page.select("img.home-flag")) homeFlags.add(new HomeFlagModal(element.attr("src")));
        for (Element element : page.select(".away-name")) awayNames.add(new AwayNameModal(element.text()));
        for (Element element : page.select("img.away-flag")) awayFlags.add(new AwayFlagModal(element.attr("src")));
        for (Element element : page.select("a.href")) hrefs.add(new HrefModal(element.attr("href")));
        for (Element element : page.select("a.stream")) streams.add(new StreamModal(element.attr("href")));

        List<LoadModal> matches = new ArrayList<>();
        // The number of league elements sets the number of matches, and extra elements in the
        // other lists are ignored. If any other list is shorter, get throws; for example, three
        // leagues but two streams fails at i equal to 2, and the whole load is reported through
        // onError.
        for (int i = 0; i < leagues.size(); i++) {
            // The arguments follow LoadModal's constructor order, so the status goes in after the
            // href, not in the order the page was read.
            matches.add(new LoadModal(leagues.get(i).getLeague(), times.get(i).getTime(), homeNames.get(i).getName(),
                    awayNames.get(i).getName(), homeFlags.get(i).getFlag(), awayFlags.get(i).getFlag(),
                    hrefs.get(i).getHref(), statuses.get(i).getStatus(), streams.get(i).getLink()));
        }
        return matches;
    }

    /**
     * Called on the main thread once per match.
     */
    public interface onComplete {
        void onComplete(LoadModal loadModal);
    }

    /**
     * Called on the main thread at most once, and only when no onComplete call was made.
     */
    public interface onError {
        void onError(Exception e);
    }
}
