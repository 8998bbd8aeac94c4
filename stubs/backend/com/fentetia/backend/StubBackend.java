/*
 * Stand-in for the app's server (http://app.example?c=<controller>&m=<method>) and its media hosts
 * (*.example). No such server can be had here, so this small JVM HTTP server answers on a loopback
 * port; the app reaches it through the JVM's http.proxyHost / http.proxyPort settings, which OkHttp 2
 * and HttpURLConnection follow. It computes every answer from what it received and what it stored:
 * a record store per controller, users and sessions, reference lists from stubs/backend/reference.json,
 * payment orders that stay unpaid, and files posted as multipart served back on the media hosts.
 *
 * Start alone: java -cp <test class path> com.fentetia.backend.StubBackend [port]
 */
package com.fentetia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubBackend {

    /** The salt the app's AppCommonUtils.getToken is built with; a setting, like the port. */
    private final String tokenSalt = System.getProperty("backend.tokenSalt", "YOUR_TOKEN_SALT");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject reference;
    private final Random random = new Random();
    private final AtomicLong ids = new AtomicLong(100);
    /** controller -> records (newest last) */
    private final Map<String, List<Map<String, Object>>> store = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> usersByMobile = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StubBackend(int port) throws IOException {
        reference = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("backend.data", "stubs/backend/reference.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        backend.start();
        System.out.println("stub backend on 127.0.0.1:" + backend.port());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP clients at the backend (the setting the tests and the start use). */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** What the backend wrote to its log, e.g. the SMS it "delivered". */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            Map<String, String> q = parseQuery(uri.getRawQuery());
            if (!host.startsWith("app.example") || !q.containsKey("c")) {
                serveFile(ex, host, uri.getPath());
                return;
            }
            Map<String, String> form = new LinkedHashMap<>(q);
            form.remove("c");
            form.remove("m");
            readBody(ex, form);
            JsonObject answer;
            synchronized (this) {
                answer = answer(q.get("c"), q.get("m"), form);
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String host, String path) throws IOException {
        byte[] data = files.get(path);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(k, v);
            }
        }
        return map;
    }

    private void readBody(HttpExchange ex, Map<String, String> form) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) readMultipart(body, m.group(1), form);
        } else if (body.length > 0) {
            form.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
    }

    private void readMultipart(byte[] body, String boundary, Map<String, String> form) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String path = "/uploads/" + ids.incrementAndGet() + "/" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, bytes);
                String url = "http://img.example" + path;
                String key = name.group(1);
                form.merge(key, url, (a, b) -> a + "," + b);
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- answers

    JsonObject answer(String c, String m, Map<String, String> form) {
        Map<String, Object> user = usersByToken.get(form.get("token"));
        if ("user".equals(c)) return userCall(m, form);
        JsonElement ref = reference.get(c + "/" + m);
        if (ref != null) return ok(ref.getAsJsonObject());
        if (needsSession(c, m) && user == null) {
            JsonObject refusal = fail("登录已过期，请重新登录");
            refusal.addProperty("error_code", 403);
            return refusal;
        }
        if ("member".equals(c) && (m.equals("index") || m.equals("get_member_info") && form.get("mobile") == null)) {
            return ok(gson.toJsonTree(publicProfile(user)).getAsJsonObject());
        }
        if ("member".equals(c) && m.startsWith("update_member")) {
            form.remove("token");
            user.putAll(form);
            return ok(new JsonObject());
        }
        if ("member".equals(c) && m.equals("get_member_info")) {
            Map<String, Object> other = usersByMobile.get(form.get("mobile"));
            return other == null ? fail("该用户不存在") : ok(gson.toJsonTree(publicProfile(other)).getAsJsonObject());
        }
        if (m.startsWith("create_") && (c.equals("wxpay") || c.equals("alipay"))) return payOrder(c, form, user);
        if (c.equals("wallet")) return wallet(m, user);
        if (c.equals("order") && m.equals("user_order") && "balance".equals(form.get("pay_method"))) {
            return fail("余额不足");
        }
        return records(c, m, form, user);
    }

    private static boolean needsSession(String c, String m) {
        return !(c.equals("index") || c.equals("city") || m.startsWith("get_") && !m.contains("my") && !c.equals("member")
                && !c.equals("contacts") && !c.equals("group") && !c.equals("order") && !c.equals("wallet")
                || m.equals("index") && !c.equals("member"));
    }

    private JsonObject userCall(String m, Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        switch (m) {
            case "send_sms": {
                String expected = md5(sha1(mobile + tokenSalt).toLowerCase(Locale.ROOT) + form.get("timestamp")).toLowerCase(Locale.ROOT);
                if (!expected.equals(form.get("token"))) return fail("请求校验失败");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                log("sms to " + mobile + ": code " + code);
                return ok(new JsonObject());
            }
            case "user_login":
                if (mobile.isEmpty() || !form.getOrDefault("code", "").equals(smsCodes.get(mobile))) return fail("验证码错误");
                smsCodes.remove(mobile);
                return login(findOrCreateUser(mobile, null, form.get("extension_code")));
            case "user_register": {
                if (!form.getOrDefault("code", "").equals(smsCodes.get(mobile))) return fail("验证码错误");
                if (usersByMobile.containsKey(mobile)) return fail("该手机号已注册");
                smsCodes.remove(mobile);
                return login(findOrCreateUser(mobile, form.get("password"), form.get("extension_code")));
            }
            case "user_password_login": {
                Map<String, Object> user = usersByMobile.get(mobile);
                if (user == null || !String.valueOf(form.get("password")).equals(user.get("password"))) return fail("手机号或密码错误");
                return login(user);
            }
            case "logout":
                usersByToken.remove(form.get("token"));
                return ok(new JsonObject());
            default: {
                JsonElement ref = reference.get("user/" + m);
                return ref != null ? ok(ref.getAsJsonObject()) : ok(new JsonObject());
            }
        }
    }

    private Map<String, Object> findOrCreateUser(String mobile, String password, String extensionCode) {
        Map<String, Object> user = usersByMobile.get(mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("uid", String.valueOf(ids.incrementAndGet()));
            user.put("mobile", mobile);
            user.put("name", mobile);
            user.put("is_auth", "0");
            user.put("is_member", 0);
            user.put("addtime", now());
            if (password != null) user.put("password", password);
            if (extensionCode != null && !extensionCode.isEmpty()) user.put("extension_code", extensionCode);
            usersByMobile.put(mobile, user);
            log("new user " + mobile + " uid " + user.get("uid"));
        }
        return user;
    }

    private JsonObject login(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.put("token", token);
        usersByToken.put(token, user);
        JsonObject json = gson.toJsonTree(publicProfile(user)).getAsJsonObject();
        json.addProperty("token", token);
        return ok(json);
    }

    private static Map<String, Object> publicProfile(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.remove("token");
        return copy;
    }

    private JsonObject payOrder(String c, Map<String, String> form, Map<String, Object> user) {
        Map<String, Object> order = newRecord(form, user);
        order.put("pay_type", c);
        order.put("pay_status", "0");
        table("pay_order").add(order);
        JsonObject json = gson.toJsonTree(order).getAsJsonObject();
        json.remove("status");
        json.addProperty("order_id", (String) order.get("id"));
        // the order goes to the payment SDK, which has no payee here: it stays unpaid
        json.addProperty("ali_str", "order_id=" + order.get("id"));
        return ok(json);
    }

    private JsonObject wallet(String m, Map<String, Object> user) {
        JsonObject json = new JsonObject();
        json.addProperty("money", "0.00");
        json.add("list", gson.toJsonTree(new ArrayList<>()));
        json.addProperty("pages", 0);
        return ok(json);
    }

    private JsonObject records(String c, String m, Map<String, String> form, Map<String, Object> user) {
        List<Map<String, Object>> table = table(c);
        String verb = m.contains("_") ? m.substring(0, m.indexOf('_')) : m;
        if (verb.equals("add") || verb.equals("create") || verb.equals("release") || verb.equals("publish")
                || verb.equals("apply") || verb.equals("save")) {
            Map<String, Object> record = newRecord(form, user);
            table.add(record);
            JsonObject json = new JsonObject();
            json.addProperty("id", (String) record.get("id"));
            return ok(json);
        }
        if (verb.equals("del") || verb.equals("delete")) {
            String id = form.get("id");
            if (id == null) return fail("缺少id");
            List<String> gone = java.util.Arrays.asList(id.split(","));
            boolean removed = table.removeIf(r -> gone.contains(r.get("id")) && owns(r, user));
            return removed ? ok(new JsonObject()) : fail("记录不存在");
        }
        Map<String, Object> byId = form.containsKey("id") ? find(table, form.get("id")) : null;
        if (m.endsWith("_list") || m.startsWith("get_my") || m.startsWith("my_") || m.equals("index")
                || m.startsWith("history_") || byId == null && !form.containsKey("id") && verb.equals("get")) {
            return list(table, m, form, user);
        }
        if (byId == null) return fail("记录不存在");
        if (verb.equals("get")) {
            JsonObject json = gson.toJsonTree(byId).getAsJsonObject();
            json.remove("status");
            return ok(json);
        }
        if (verb.equals("update") || verb.equals("edit") || verb.equals("set")) {
            form.remove("token");
            byId.putAll(form);
        } else if (verb.equals("refresh")) {
            byId.put("addtime", now());
        } else {
            byId.put("status", statusOf(verb));
        }
        return ok(new JsonObject());
    }

    private static String statusOf(String verb) {
        switch (verb) {
            case "on": case "open": return "1";
            case "off": case "close": return "0";
            case "cancel": case "revoke": case "refuse": case "disagree": return "-1";
            default: return "2"; // confirm, agree, accept, ...
        }
    }

    private JsonObject list(List<Map<String, Object>> table, String m, Map<String, String> form, Map<String, Object> user) {
        int page = parseInt(form.get("page"), 1);
        int size = parseInt(form.containsKey("pagesize") ? form.get("pagesize") : form.get("page_size"), 10);
        boolean mine = user != null && (m.contains("my") || m.contains("member") || m.startsWith("history"));
        String keyword = form.containsKey("keyword") ? form.get("keyword") : form.get("keywords");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) {
            Map<String, Object> r = table.get(i);
            if (mine && !owns(r, user)) continue;
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(r.values()).contains(keyword)) continue;
            boolean match = true;
            for (Map.Entry<String, String> f : form.entrySet()) {
                String k = f.getKey();
                if (k.equals("token") || k.equals("id") || k.equals("uid") || k.equals("status") || f.getValue().isEmpty()
                        || f.getValue().equals("0") || !r.containsKey(k)) continue;
                if (!f.getValue().equals(String.valueOf(r.get(k)))) match = false;
            }
            if (match) hits.add(r);
        }
        int from = Math.min((page - 1) * size, hits.size());
        JsonObject json = new JsonObject();
        json.add("list", gson.toJsonTree(hits.subList(from, Math.min(from + size, hits.size()))));
        json.addProperty("pages", (hits.size() + size - 1) / size);
        json.addProperty("count", hits.size());
        return ok(json);
    }

    private Map<String, Object> newRecord(Map<String, String> form, Map<String, Object> user) {
        Map<String, Object> record = new LinkedHashMap<>(form);
        record.remove("token");
        record.put("id", String.valueOf(ids.incrementAndGet()));
        if (user != null) {
            record.put("uid", user.get("uid"));
            record.putIfAbsent("name", user.get("name"));
            record.putIfAbsent("mobile", user.get("mobile"));
        }
        record.put("addtime", now());
        record.putIfAbsent("status", "1");
        return record;
    }

    private static boolean owns(Map<String, Object> r, Map<String, Object> user) {
        return user != null && String.valueOf(user.get("uid")).equals(String.valueOf(r.get("uid")));
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String id) {
        for (Map<String, Object> r : table) if (String.valueOf(r.get("id")).equals(id)) return r;
        return null;
    }

    private List<Map<String, Object>> table(String c) {
        return store.computeIfAbsent(c, k -> new ArrayList<>());
    }

    private static JsonObject ok(JsonObject fields) {
        JsonObject json = fields.deepCopy();
        json.addProperty("status", 1);
        json.addProperty("msg", "操作成功");
        return json;
    }

    private static JsonObject fail(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", 0);
        json.addProperty("msg", msg);
        return json;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String sha1(String s) {
        return hex("SHA-1", s);
    }

    private static String md5(String s) {
        return hex("MD5", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
