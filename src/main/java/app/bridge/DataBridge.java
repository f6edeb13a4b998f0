/*
 * Builds each request URL from the AppConfig server address and an API path with encoded query
 * values. It tries the request up to NetworkConfig.maxRetryCount times, then posts the first
 * parsed result, or null, to the callback. The three public calls differ only in method, path,
 * body and answer type.
 */
package app.bridge;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.bean.AdBean;
import com.app.util.MLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.ad.config.NetworkConfig;
import executor.AppExecutors;

/**
 * Talks to the app server at the address in AppConfig: each request runs on a background thread
 * and answers on the main thread, null once NetworkConfig.maxRetryCount tries have failed.
 */
public class DataBridge {
    private static final DataBridge INSTANCE = new DataBridge();

    private final Gson gson = new Gson();

    public static DataBridge getInstance() {
        return INSTANCE;
    }

    public void loadData(String scene, RequestDataCallback<AdBean> callback) {
        request("GET", "/api/ad/config?scene=" + encode(scene), null, AdBean.class, callback);
    }

    public void saveData(AdBean bean, RequestDataCallback<AdBean> callback) {
        request("POST", "/api/ad/history", gson.toJson(bean), AdBean.class, callback);
    }

    public void loadAirDropList(String scene, String sceneId, int level, RequestDataCallback<AirDropListP> callback) {
        request("GET", "/api/airdrop/list?scene=" + encode(scene) + "&scene_id=" + encode(sceneId) + "&level=" + level,
                null, AirDropListP.class, callback);
    }

    private <T> void request(String method, String path, String body, Class<T> type, RequestDataCallback<T> callback) {
        // The server URL is read when the call is made. With no server URL set, the text starts
        // with null, new URL throws MalformedURLException (an IOException), and every try fails.
        String url = RuntimeData.getInstance().getAppConfig().getServerUrl() + path;
        AppExecutors.getInstance().networkIO().execute(() -> {
            T result = null;
            // Stops at the first non-null parse. Gson returns null for an empty body, so that case
            // is retried too; a maxRetryCount of 0 sends nothing and answers null.
            for (int i = 0; i < NetworkConfig.maxRetryCount && result == null; i++) {
                try {
                    result = gson.fromJson(fetch(method, url, body), type);
                } catch (IOException | JsonParseException e) {
                    MLog.w(method + " " + url + ": " + e);
                }
            }
            // An effectively final copy for the main-thread lambda, since result is reassigned in
            // the loop.
            T answer = result;
            AppExecutors.getInstance().mainThread().execute(() -> callback.dataCallback(answer));
        });
    }

    private String fetch(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(NetworkConfig.requestTimeoutMs);
            connection.setReadTimeout(NetworkConfig.loadTimeoutMs);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status but 200, including other 2xx codes, becomes an IOException and so another
            // try.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[NetworkConfig.bufferSize];
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            // Decoding only after the whole body is buffered keeps a UTF-8 character split across
            // two reads intact.
            return bytes.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * String.valueOf turns a null value into the text null. Encoding keeps a value from splitting
     * the query, e.g. a b&c becomes a+b%26c.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
