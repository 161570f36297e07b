package com.fenrazo.ballone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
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

    /** Text of a view in a row, after the list has been laid out. */
    public static String text(Fragment fragment, int row, int id) {
        RecyclerView recycler = recycler(fragment);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return ((android.widget.TextView) recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A swipe down: the refresh listener that the fragment set. */
    public static void swipe(Fragment fragment) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(spinner(fragment))).onRefresh();
    }

    /** Runs the body with every host unreachable, as when the feed server is down. */
    public static void unreachable(Runnable body) {
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Nothing listens on port 9 here, so every connection is refused.
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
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
