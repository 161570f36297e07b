/*
 * Stand-in for Fast Android Networking's request (com.androidnetworking), which no registry here
 * serves. A real HTTP GET off the main thread; the body is parsed with org.json and the listener
 * is called on the main thread. An I/O error, a status outside 2xx or a body that doesn't parse
 * reaches onError(ANError).
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class ANRequest {

    private final String url;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private ANRequest(String url) {
        this.url = url;
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        fetch(body -> {
            JSONArray response = new JSONArray(body);
            return () -> listener.onResponse(response);
        }, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        fetch(body -> {
            JSONObject response = new JSONObject(body);
            return () -> listener.onResponse(response);
        }, listener::onError);
    }

    /** Parses a body off the main thread into the call that hands it on. */
    private interface Parser {
        Runnable parse(String body) throws JSONException;
    }

    private void fetch(Parser parser, Consumer<ANError> onError) {
        new Thread(() -> {
            Runnable delivery;
            try {
                delivery = parser.parse(download());
            } catch (IOException | JSONException e) {
                ANError error = new ANError(url + ": " + e);
                delivery = () -> onError.accept(error);
            }
            mainThread.post(delivery);
        }).start();
    }

    private String download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
