package com.tortenex.freevideo.http;

import android.os.Handler;
import android.os.Looper;

import com.tortenex.freevideo.httpcore.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts form requests on a background thread and answers on the main thread.
 */
public class HttpClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = 10000;

    /**
     * The arguments are the async client's settings: whether to retry a missing answer, and the
     * HTTP and HTTPS ports. java.net already uses 80 and 443 for URLs without a port.
     */
    public HttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
    }

    /**
     * Connect and read timeout, in milliseconds.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void request(final String url, final RequestParams params, final ResponseHandler handler) {
        new Thread(() -> {
            int status = 0;
            Header[] headers = null;
            byte[] body = null;
            Throwable error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.encode().getBytes("UTF-8"));
                }
                status = connection.getResponseCode();
                headers = headersOf(connection);
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
                connection.disconnect();
            } catch (IOException e) {
                error = e;
            }
            final int statusCode = status;
            final Header[] responseHeaders = headers;
            final byte[] responseBody = body;
            final Throwable failure = error;
            mainHandler.post(() -> {
                if (failure == null && statusCode >= 200 && statusCode < 300) {
                    handler.onSuccess(statusCode, responseHeaders, responseBody);
                } else {
                    handler.onFailure(statusCode, responseHeaders, responseBody, failure);
                }
                handler.onFinish();
            });
        }).start();
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line is listed under a null name.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new Header(field.getKey(), value));
                }
            }
        }
        return headers.toArray(new Header[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
