// Stand-in for the housing fund's gateway, for tests and local runs (not the real service).
// Answers the app's form posts from data.json: routes on the path, decrypts buztype with the app's AES,
// names the person by __openid (plain ID number), keeps SMS codes per phone and prints them.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Gateway {

    static final AES aes = new AES();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static {
        BaseRoutes.register(ROUTES);
        LoginRoutes.register(ROUTES);
        QueryRoutes.register(ROUTES);
        ToolRoutes.register(ROUTES);
        MineRoutes.register(ROUTES);
        BusinessRoutes.register(ROUTES);
    }
    private static final Pattern GATEWAY_PATH = Pattern.compile(".*/app\\d+\\.([^/]+)/gateway/?");
    private static final Random random = new Random();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> sms = new ConcurrentHashMap<>();

    /** An answer that is not JSON, e.g. a file download. */
    public record Raw(String contentType, byte[] body) {
    }

    /** Thrown by a route to answer error(recode, msg) at once. */
    public static class Fail extends RuntimeException {
        final JsonObject reply;

        public Fail(String recode, String msg) {
            super(msg);
            reply = error(recode, msg);
        }
    }

    private Gateway(int port) throws IOException {
        String file = System.getProperty("gateway.data", "stubs/gateway/data.json");
        data = JsonParser.parseString(Files.readString(Paths.get(file), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1 with data.json loaded fresh. */
    public static Gateway start(int port) {
        try {
            return new Gateway(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The live data; routes change it. */
    public JsonObject data() {
        return data;
    }

    /** The last code sent to the phone, or null. */
    public String smsCode(String phone) {
        return sms.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    /** The person with this plain ID number, or null. */
    public JsonObject person(String certinum) {
        JsonElement p = certinum == null ? null : data.getAsJsonObject("persons").get(certinum);
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : null;
    }

    /** Makes, keeps and prints a 6-digit code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    public boolean checkSms(String phone, String code) {
        return phone != null && code != null && !code.isEmpty() && code.equals(sms.get(phone));
    }

    public static JsonObject ok(JsonObject payload) {
        JsonObject o = error("000000", "成功");
        if (payload != null) payload.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** ok() with the given list as "result". */
    public static JsonObject result(JsonElement list) {
        JsonObject o = ok(null);
        o.add("result", list);
        return o;
    }

    public static JsonObject error(String recode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("__errcode", "0");
        o.addProperty("recode", recode);
        o.addProperty("msg", msg);
        return o;
    }

    /** The field as a string, or "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** One {name,title,info} entry of a result list. */
    public static JsonObject row(String name, String title, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("title", title);
        o.addProperty("info", info);
        return o;
    }

    /** Page pagenum (0-based) of pagerows items; pageNum (1-based)/pageSize when those are sent instead. */
    public static JsonArray page(JsonArray list, Map<String, String> params) {
        int num = params.containsKey("pagenum") ? toInt(params.get("pagenum"), 0) : toInt(params.get("pageNum"), 1) - 1;
        int rows = toInt(params.containsKey("pagerows") ? params.get("pagerows") : params.get("pageSize"), 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(num, 0) * rows; i < list.size() && out.size() < rows; i++) out.add(list.get(i));
        return out;
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = GATEWAY_PATH.matcher(path);
        String code = m.matches() ? m.group(1) : path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object reply;
        synchronized (this) {
            try {
                Route route = ROUTES.get(code);
                if (m.matches() && aes.decrypt(params.getOrDefault("__timestamp", "")).isEmpty()) // gateway-level refusal
                    reply = JsonParser.parseString("{\"__errcode\":\"E0001\",\"__errmsg\":\"请求时间戳无效\"}");
                else reply = route == null ? error("999999", "未知交易 " + code) : route.handle(new Request(this, code, params));
            } catch (Fail f) {
                reply = f.reply;
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error("999999", "系统错误 " + e);
            }
        }
        Raw raw = reply instanceof Raw r ? r
                : new Raw("application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(200, raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body());
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) {
        Gateway gw = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(gw.url());
    }
}
