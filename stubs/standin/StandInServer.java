// Stand-in for the real SSP ad server, the app's book backend and the exit-ad network (AppBackend):
// one loopback HTTP server whose answers come from stubs/standin/data.json and which checks
// request signatures as the real server does. It also serves the image, video and apk files the ads point at.
package standin;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StandInServer {
    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, byte[]> files = new HashMap<>();
    /** Each request as {"METHOD /path?query", path, body}. */
    private final List<String[]> requests = new ArrayList<>();
    /** One-shot answers as {pathPrefix, status, body}. */
    private final List<String[]> queued = new ArrayList<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/standin/data.json"))),
                StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        JsonObject ssp = data("ssp");
        // a bid {"like": "<earlier placement>", ...} is that placement's first bid with these fields merged in
        for (Map.Entry<String, JsonElement> placement : ssp.getAsJsonObject("placements").entrySet()) {
            JsonArray bids = placement.getValue().getAsJsonArray();
            for (int i = 0; i < bids.size(); i++) {
                JsonObject bid = bids.get(i).getAsJsonObject();
                if (bid.has("like")) {
                    JsonObject like = ssp.getAsJsonObject("placements").getAsJsonArray(bid.remove("like").getAsString())
                            .get(0).getAsJsonObject();
                    bids.set(i, merge(like, bid));
                }
            }
        }
        for (Map.Entry<String, JsonElement> file : ssp.getAsJsonObject("files").entrySet()) {
            JsonObject spec = file.getValue().getAsJsonObject();
            if (spec.has("rgb")) {
                BufferedImage image = new BufferedImage(spec.get("w").getAsInt(), spec.get("h").getAsInt(), BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(spec.get("rgb").getAsString(), 16);
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                files.put(file.getKey(), png.toByteArray());
            } else {
                byte[] bytes = new byte[spec.get("bytes").getAsInt()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) i;
                }
                files.put(file.getKey(), bytes);
            }
        }
        JsonObject conf = ssp.getAsJsonObject("conf");
        route("/", ex -> send(ex, 404, "{}"));
        route("/api/ssp/conf.html", ex -> {
            JsonObject answer = new JsonObject();
            answer.add("data", conf);
            send(ex, 200, answer.toString());
        });
        route(path(conf, "dauhost"), ex -> send(ex, 200, "{\"result\":" + check(body(ex)) + "}"));
        route(path(conf, "uploadssphost"), ex -> send(ex, 200, "{\"result\":" + check(body(ex)) + "}"));
        route(path(conf, "ssphost"), ex -> {
            JsonObject request = body(ex);
            int code = check(request);
            JsonObject answer = new JsonObject();
            JsonElement bids = request.has("p") ? ssp.getAsJsonObject("placements").get(request.get("p").getAsString()) : null;
            answer.addProperty("code", code != 0 ? code : bids == null ? 31001 : 0);
            if (code == 0 && bids != null) {
                answer.addProperty("id", request.get("callId").getAsString());
                answer.add("bids", bids);
            }
            send(ex, 200, answer.toString());
        });
        route("/api/ad/redirect", ex -> {
            JsonObject answer = new JsonObject();
            answer.add("data", ssp.get("redirect"));
            send(ex, 200, answer.toString());
        });
        route("/track/", ex -> send(ex, 200, "{}"));
        route("/files/", ex -> {
            byte[] bytes = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            if (bytes == null) {
                send(ex, 404, "{}");
                return;
            }
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        });
    }

    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        AppBackend.install(standIn);
        standIn.server.start();
        return standIn;
    }

    public String url(String path) {
        return base + path;
    }

    public JsonObject data(String section) {
        return data.getAsJsonObject(section);
    }

    public void route(String prefix, HttpHandler handler) {
        server.createContext(prefix, ex -> {
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                ex.setStreams(new ByteArrayInputStream(body), null);
                URI uri = ex.getRequestURI();
                String path = uri.getRawPath();
                String[] once = null;
                synchronized (this) {
                    requests.add(new String[]{ex.getRequestMethod() + " " + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()),
                            path, new String(body, StandardCharsets.UTF_8)});
                    for (String[] q : queued) {
                        if (path.startsWith(q[0])) {
                            once = q;
                            queued.remove(q);
                            break;
                        }
                    }
                }
                if (once != null) {
                    send(ex, Integer.parseInt(once[1]), once[2]);
                } else {
                    handler.handle(ex);
                }
            } finally {
                ex.close();
            }
        });
    }

    public synchronized void enqueue(String pathPrefix, int status, String body) {
        queued.add(new String[]{pathPrefix, String.valueOf(status), body});
    }

    public synchronized List<String> hits(String pathPrefix) {
        List<String> list = new ArrayList<>();
        for (String[] r : requests) {
            if (r[1].startsWith(pathPrefix)) {
                list.add(r[0]);
            }
        }
        return list;
    }

    public synchronized String lastBody(String pathPrefix) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[1].startsWith(pathPrefix)) {
                return requests.get(i)[2];
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the SDK's host settings (its "ssp_sp" preferences) at this server. */
    public void pointSdkAt(Context ctx) {
        JsonObject conf = data("ssp").getAsJsonObject("conf");
        ctx.getSharedPreferences("ssp_sp", Context.MODE_PRIVATE).edit()
                .putString("SP_CONFIG_HOST_KEY", url(""))
                .putString("SP_SDK_HOST_KEY", conf.get("ssphost").getAsString())
                .putString("SP_INIT_DAU_HOST_KEY", conf.get("dauhost").getAsString())
                .putString("SP_UPLOAD_INSTALL_HOST_KEY", conf.get("uploadssphost").getAsString())
                .commit();
    }

    /**
     * 0 when the body's sig is the MD5 (lowercase hex) of every other key=value in the order sent
     * followed by the app's secret; 6 for an unknown appId, 8 for a wrong sig.
     */
    private int check(JsonObject request) throws IOException {
        JsonElement secret = request.has("appId") ? data("ssp").getAsJsonObject("apps").get(request.get("appId").getAsString()) : null;
        if (secret == null) {
            return 6;
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!e.getKey().equals("sig")) {
                signed.append(e.getKey()).append('=').append(e.getValue().getAsString());
            }
        }
        signed.append(secret.getAsString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)).equals(request.has("sig") ? request.get("sig").getAsString() : null) ? 0 : 8;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String path(JsonObject conf, String key) {
        return URI.create(conf.get(key).getAsString()).getPath();
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        JsonObject out = into.deepCopy();
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = out.get(e.getKey());
            out.add(e.getKey(), old != null && old.isJsonObject() && e.getValue().isJsonObject()
                    ? merge(old.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue());
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws Exception {
        StandInServer standIn = start();
        System.out.println(standIn.url(""));
        Thread.currentThread().join();
    }
}
