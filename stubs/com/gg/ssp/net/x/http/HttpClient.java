/* Stand-in for the bundled runtime's HTTP client, over HttpURLConnection. */
package com.gg.ssp.net.x.http;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {

    public <T> T get(HttpRequest request, Class<T> type) throws Throwable {
        return send("GET", request, type);
    }

    public <T> T post(HttpRequest request, Class<T> type) throws Throwable {
        return send("POST", request, type);
    }

    private <T> T send(String method, HttpRequest request, Class<T> type) throws Throwable {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(request.connectTimeout);
            conn.setReadTimeout(request.readTimeout);
            if (request.body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            String text = new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
            Object result = type == JSONObject.class ? new JSONObject(text) : text;
            return type.cast(result);
        } finally {
            conn.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
