package com.fenrazo.ballone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting on the feed server's answers, finding the app's views. */
public final class Feed {

    private Feed() {}

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** Looks through the fragments and, in turn, through the pages that each one holds. */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T page = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    public static RecyclerView recycler(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler);
    }

    public static int rows(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = recycler(fragment).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static SwipeRefreshLayout spinner(Fragment fragment) {
        return fragment.getView().findViewById(R.id.refresh);
    }

    /** The rows that the list shows once it is laid out on a screen. */
    public static int shown(Fragment fragment) {
        RecyclerView recycler = recycler(fragment);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getChildCount();
    }

    /** Text of a view in a row, after the list has been laid out. */
    public static String text(Fragment fragment, int row, int id) {
        shown(fragment);
        return ((android.widget.TextView) recycler(fragment).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A swipe down: the refresh listener that the fragment set. */
    public static void swipe(Fragment fragment) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(spinner(fragment))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the body with every host unreachable, as when the feed server is down. */
    public static void unreachable(Runnable body) {
        // Nothing listens on port 9 here, so every connection is refused.
        through(new InetSocketAddress("127.0.0.1", 9), body);
    }

    /**
     * Runs the body with a feed that has nothing on it: the score index still names its three
     * dates, and every list and the live-matches page are empty.
     */
    public static void emptyFeed(Runnable body) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestURI().getPath().equals("/Admin/score/index.php")
                    ? "{\"link3\": \"none\", \"link4\": \"none\", \"link5\": \"none\"}" : "[]").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            through(server.getAddress(), body);
        } finally {
            server.stop(0);
        }
    }

    /** Runs the body with every request sent through the proxy at this address. */
    private static void through(InetSocketAddress proxy, Runnable body) {
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, proxy));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            body.run();
        } finally {
            ProxySelector.setDefault(normal);
        }
    }
}
