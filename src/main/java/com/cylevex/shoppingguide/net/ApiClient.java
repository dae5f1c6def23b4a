/*
 * Builds GET URLs from the configured base URL, a path and query pairs, fetches them over
 * HttpURLConnection, and unwraps the JSON envelope into the caller's type. get wraps the blocking
 * request in an Observable, so nothing is sent until a subscription; request checks the HTTP
 * status, then the envelope code, then that data is present, turning each failure into an
 * IOException that reaches the subscriber's error callback.
 */
package com.cylevex.shoppingguide.net;

import com.cylevex.shoppingguide.GuideApplication;
import com.dataoke.shoppingguide.app1357510.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The one client of the app's server. Answers are {"code":0,"msg":"","data":...}; a non-zero code
 * is an error, data is read as the caller's type. Requests run on the IO scheduler and deliver on
 * the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    private final String baseUrl;
    private final Gson gson = new Gson();

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Created on first use from the api_base_url string resource, so the Application instance must
     * already be set; synchronized keeps two threads from building two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(GuideApplication.getInstance().getString(R.string.api_base_url));
        }
        return instance;
    }

    /**
     * keyValues are the query parameters as name, value, name, value...; null values are left out.
     */
    public <T> Observable<T> get(String path, Type dataType, String... keyValues) {
        // fromCallable defers the request until subscription, and each subscriber causes its own
        // HTTP call.
        return Observable.fromCallable(() -> this.<T>request(path, dataType, keyValues))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T request(String path, Type dataType, String... keyValues) throws IOException {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        // Walks name/value pairs; an odd trailing name has no value and is dropped by the i + 1
        // bound. For ("cid", "3", "page", null) the URL gains only ?cid=3.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                // The first kept pair opens the query with '?', later ones use '&'; only values
                // are URL-encoded, names are appended as given.
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            JsonObject body = gson.fromJson(read(connection.getInputStream()), JsonObject.class);
            if (body.get("code").getAsInt() != 0) {
                throw new IOException(body.has("msg") ? body.get("msg").getAsString() : "error " + path);
            }
            // A missing or JSON-null data field maps to null and is reported as an error rather
            // than returned.
            T data = gson.fromJson(body.get("data"), dataType);
            if (data == null) {
                throw new IOException("no data for " + path);
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
