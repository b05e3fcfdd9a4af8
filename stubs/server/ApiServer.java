/*
 * Stand-in for the app's backend HTTP API (app.net.ApiService): a small working server on
 * loopback, built on the JDK's HttpServer, keeping its users, switches, sign days, money records
 * and feedback in memory. Every answer is {"code":100,"message":...,"content":...}; an error
 * carries another code and a message.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Binds an ephemeral loopback port, read back through baseUrl, and serves every request under one
 * lock. handle takes the path after /api/wifi/ as the route, reads a POST body as a JSON object,
 * and maps the authorization header to a user through tokens; user/getInfo also demands that the
 * asked userId match it. login keys a user by WeChat code when one is sent, else by device id,
 * numbering new users from 100001 upward, and adds a fresh random token per call without dropping
 * older ones. Each answer it builds goes out with HTTP status 200, so failures show only in the
 * body's code.
 */
public class ApiServer {
    public static final String PREFIX = "/api/wifi/";

    public final HttpServer http;
    public final Gson gson = new Gson();
    // users by id, the id of each login key (device id or WeChat code), the id of each token
    public final Map<String, JsonObject> users = new HashMap<>();
    public final Map<String, String> logins = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, JsonArray> signDays = new HashMap<>();
    public final Map<String, JsonArray> moneyRecords = new HashMap<>();
    public final List<JsonObject> advices = new ArrayList<>();
    // "0" turns an ad type on, "1" off; all off at first
    public final JsonObject switches = new JsonObject();

    public ApiServer() throws IOException {
        for (String key : new String[]{"value", "splashStatus", "openScreenAd", "insertScreenAd", "infoStreamAd", "videoAd"}) {
            switches.addProperty(key, "1");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(PREFIX, this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement element = com.google.gson.JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (element != null && element.isJsonObject()) {
                body = element.getAsJsonObject();
            }
        }
        String userId = tokens.get(exchange.getRequestHeaders().getFirst("authorization"));
        JsonObject answer;
        switch (path) {
            case "wx/login":
                answer = login(body);
                break;
            case "system/getSwitch":
                answer = ok(switches);
                break;
            case "user/getInfo":
                String asked = query.get("userId");
                if (asked == null || !users.containsKey(asked)) {
                    answer = error(404, "用户不存在");
                } else if (!asked.equals(userId)) {
                    answer = error(401, "登录已失效，请重新登录");
                } else {
                    answer = ok(users.get(asked));
                }
                break;
            case "user/getSignList":
                answer = userId == null ? error(401, "登录已失效，请重新登录") : ok(listOf(signDays, userId));
                break;
            case "user/getMakeMoneyRecord":
                answer = userId == null ? error(401, "登录已失效，请重新登录") : ok(listOf(moneyRecords, userId));
                break;
            case "play/uploadAdvice":
                if (!body.has("feedbackDesc") || body.get("feedbackDesc").getAsString().trim().isEmpty()) {
                    answer = error(400, "反馈内容不能为空");
                } else {
                    advices.add(body);
                    answer = ok(null);
                }
                break;
            default:
                answer = error(404, "接口不存在");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Finds the user of the WeChat code, or else of the device, making one on first sight, and
     * gives it a new token.
     */
    public JsonObject login(JsonObject body) {
        String code = body.has("code") ? body.get("code").getAsString() : null;
        String deviceId = body.has("deviceId") && !body.get("deviceId").isJsonNull() ? body.get("deviceId").getAsString() : "";
        String key = code != null ? "code:" + code : "device:" + deviceId;
        String userId = logins.get(key);
        if (userId == null) {
            userId = String.valueOf(100000 + users.size() + 1);
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("uuid", userId);
            user.addProperty("currentMoney", "0");
            user.addProperty("todayCorrectAdCount", "0");
            // reward chances a new user has
            user.addProperty("currentLuckRotary", "3");
            users.put(userId, user);
            logins.put(key, userId);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        JsonObject content = new JsonObject();
        content.addProperty("authorization", token);
        content.addProperty("userId", userId);
        return ok(content);
    }

    public static JsonArray listOf(Map<String, JsonArray> lists, String userId) {
        JsonArray list = lists.get(userId);
        return list == null ? new JsonArray() : list;
    }

    public static JsonObject ok(JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 100);
        answer.addProperty("message", "成功");
        if (content != null) {
            answer.add("content", content);
        }
        return answer;
    }

    public static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int pos = part.indexOf('=');
                if (pos > 0) {
                    query.put(part.substring(0, pos), URLDecoder.decode(part.substring(pos + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
