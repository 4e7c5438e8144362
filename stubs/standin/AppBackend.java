// Stand-in for the app's book backend (user logout, invite-code binding, app and ad configuration, its own
// ads, ad reports and logs, bought chapters, the book city page, classify lists, hot words) and for the exit-ad network (its ad per slot and its show report), on StandInServer,
// answering from the data file's "app" and "exitAd" sections.
package standin;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppBackend {

    public static void install(StandInServer server) {
        JsonObject app = server.data("app");
        JsonObject exitAd = server.data("exitAd");
        // a signed-in user (any token) becomes the device's guest
        server.route("/api/user/logout", ex -> {
            Map<String, String> params = params(ex);
            if (params.getOrDefault("token", "").isEmpty()) {
                send(ex, app.get("notLoggedIn"));
                return;
            }
            JsonObject login = new JsonObject();
            login.addProperty("uid", "guest_" + params.get("device_id"));
            login.addProperty("token", UUID.randomUUID().toString());
            JsonObject result = new JsonObject();
            result.add("login_info", login);
            JsonObject answer = app.getAsJsonObject("logoutOk").deepCopy();
            answer.add("result", result);
            send(ex, answer);
        });
        server.route("/api/user/invite", ex -> {
            String code = params(ex).get("code");
            boolean known = code != null && app.getAsJsonArray("inviteCodes").contains(new JsonPrimitive(code));
            send(ex, app.get(known ? "inviteOk" : "inviteError"));
        });
        server.route("/api/user/cost_chapters", ex -> send(ex, ok("result", app.get("costChapters"))));
        server.route("/api/ad/config", ex -> send(ex, ok("result", app.get("adConfig"))));
        server.route("/api/app/config", ex -> send(ex, ok("result", app.get("appConfig"))));
        // the backend's own ad (merchant 6) for a slot it knows at that position; no result otherwise
        server.route("/api/ad/get", ex -> {
            Map<String, String> params = params(ex);
            JsonObject ad = app.getAsJsonObject("apiAds").getAsJsonObject(params.getOrDefault("tag_id", ""));
            boolean known = ad != null && "6".equals(params.get("sdk_id")) && ad.get("position").getAsString().equals(params.get("position"));
            send(ex, ok(known ? "result" : null, ad));
        });
        server.route("/api/book/city", ex -> send(ex, found(app.getAsJsonObject("bookCity").get(params(ex).getOrDefault("id", "")))));
        server.route("/api/book/classify", ex -> {
            Map<String, String> params = params(ex);
            JsonObject byType = app.getAsJsonObject("classify").getAsJsonObject(params.getOrDefault("type", ""));
            send(ex, found(byType == null ? null : byType.get(params.getOrDefault("sex", ""))));
        });
        server.route("/api/search/hot", ex -> send(ex, ok("result", app.get("hotWords"))));
        server.route("/api/ad/back", ex -> send(ex, ok(null, null)));
        server.route("/api/log/ad", ex -> send(ex, ok(null, null)));
        // the exit-ad network: the slot's ad, none for an unknown slot; show reports for ads it served
        server.route("/lm/ad", ex -> {
            String slot = params(ex).get("slot");
            JsonArray ads = new JsonArray();
            if (slot != null && exitAd.has(slot)) {
                ads.add(exitAd.get(slot));
            }
            send(ex, ok("ads", ads));
        });
        server.route("/lm/report", ex -> {
            String id = params(ex).get("id");
            boolean known = false;
            for (Map.Entry<String, JsonElement> ad : exitAd.entrySet()) {
                known |= ad.getValue().getAsJsonObject().get("id").getAsString().equals(id);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", known ? 200 : 404);
            send(ex, answer);
        });
    }

    /** Points the app's host settings (PrefKeys host_main, host_static, host_ads in its "spUtils" preferences) at the server. */
    public static void pointAppAt(Context ctx, StandInServer server) {
        ctx.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putString("host_main", server.url(""))
                .putString("host_static", server.url(""))
                .putString("host_ads", server.url(""))
                .commit();
    }

    /**
     * The next ad configuration answer is the data file's app.adConfigs entry of that name: "api" the
     * splash slot on merchant 6, "apiNoFill" on merchant 6 with a slot it has no ad for, "sdkError" on
     * merchant 14 with a placement that has no ads, "none" no splash slot. Later answers are app.adConfig
     * again (the splash slot on merchant 14).
     */
    public static void nextAdConfig(StandInServer server, String name) {
        server.enqueue("/api/ad/config", 200, ok("result", server.data("app").getAsJsonObject("adConfigs").get(name)).toString());
    }

    /** The list as a result, or code 404 when there is none. */
    private static JsonObject found(JsonElement list) {
        if (list != null) {
            return ok("result", list);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("message", "not found");
        return answer;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        if (key != null) {
            answer.add(key, value);
        }
        return answer;
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, JsonElement answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
