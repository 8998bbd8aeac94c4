/*
 * Stand-in for the app's server (http://app.example?c=<controller>&m=<method>) and its media hosts
 * (*.example). No such server can be had here, so this small JVM HTTP server answers on a loopback
 * port; the app reaches it through the JVM's http.proxyHost / http.proxyPort settings, which OkHttp 2
 * and HttpURLConnection follow. It computes every answer from what it received and what it stored:
 * a record store (seeded with what the operator posts: banners, news, mall goods, music, a video,
 * a seller's posts, their files served as placeholders), users (the operator among them) and
 * sessions, reference lists and plain web pages from stubs/backend/reference.json, payment orders
 * that stay unpaid, and files posted as multipart served back on the media hosts.
 *
 * Answers are {"status":1,"msg":...} plus the fields the app's response bean reads (Gson names =
 * the bean's field names, lists as JSON arrays, numbers where the bean has an int); a failure is
 * status 0 with a msg, a call that needs a session and has none also carries error_code 403.
 *
 * Records: a call's table is "<controller>/<noun>", the noun being the method name less its verb
 * (add_, get_, del_, ...), a my_/him_/member_/friend_/history_ prefix and a _list/_info/_detail
 * suffix (add_frozen_goods, get_frozen_goods_list and del_frozen_goods share one table);
 * reference.json "_tables" names the table where the method name doesn't tell. A call that names a
 * record of its table (id, order_id, tag_id, gid, ...) reads it (the record at the top level and
 * under "info"), deletes it or changes it (status verbs, posted fields); a read without one lists
 * records ({"list", "pages", "count", "totals"}, and the user's profile under "info" when asked
 * for by uid); any other call stores what it posted as a new record (id, uid, addtime, the
 * author's name and photo, names of the ids posted, uploaded files as imgs/video/thumb). Other
 * keys of reference.json that start with '_' steer this per call; its "_about" says how.
 * A group created or renamed is named on the chat server too (the Hyphenate stand-in in stubs/java,
 * EMGroupManager.nameOnServer), and after each group call the chat server is told the groups'
 * members (EMGroupManager.membersOnServer), as the real server does through the chat server's API.
 *
 * Start alone: java -cp <test class path> com.fentetia.backend.StubBackend [port]
 */
package com.fentetia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMGroupManager;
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
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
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

    /** Controllers about one's own account: every call needs a session, lists show one's own records. */
    private static final List<String> PRIVATE = Arrays.asList("member", "contacts", "group", "order", "wallet", "transfer", "invite",
            "alipay", "wxpay", "shop_goods");
    /** Fields that name the record a call is about. */
    private static final List<String> ID_KEYS = Arrays.asList("id", "order_id", "orderid", "app_user_orderid", "tag_id", "gid");
    /** Fields of a list call that page or search rather than filter. */
    private static final List<String> PAGING = Arrays.asList("page", "pagesize", "page_size", "pre_id", "keyword", "keywords",
            "my_lat", "my_lng", "uid", "eid", "name");
    /** A user's fields that records show of their author (or of the user they are about). */
    private static final List<String> SHOWN = Arrays.asList("truename", "username", "photo", "photo_50", "photo_100",
            "company_name", "is_member", "role_id", "plate_number", "vehicle_length", "eid");
    private static final Pattern DATE = Pattern.compile("\\$date\\+(\\d+)");
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)}");
    private static final Pattern PLACE = Pattern.compile("(.*?)(province|city|area)_id(2?)");

    /** The salt the app's AppCommonUtils.getToken is built with; a setting, like the port. */
    private final String tokenSalt = System.getProperty("backend.tokenSalt", "YOUR_TOKEN_SALT");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject reference;
    private final Random random = new Random();
    private final AtomicLong ids = new AtomicLong(100);
    /** table -> records (newest last) */
    private final Map<String, List<Map<String, Object>>> store = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> usersByMobile = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** uploaded files by their unique file name */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StubBackend(int port) throws IOException {
        reference = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("backend.data", "stubs/backend/reference.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        seed();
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

    /** For test code only: a table's records, oldest first, to read what a call stored. */
    public synchronized List<Map<String, Object>> records(String table) {
        return table(table);
    }

    /** For test code only: the user with this mobile (null when there is none). */
    public synchronized Map<String, Object> user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /**
     * For test code only: sets a field of the stored record with this id, or of the user with this
     * uid, e.g. marks an order paid, which no payment here ever does. False when no record has the id.
     */
    public synchronized boolean set(String id, String field, Object value) {
        Map<String, Object> r = userByUid(id);
        for (List<Map<String, Object>> t : store.values()) if (r == null) r = find(t, "id", id);
        if (r != null) r.put(field, value);
        return r != null;
    }

    /** For test code only: a table's records (newest last), to read what the app stored. */
    public synchronized List<Map<String, Object>> stored(String table) {
        return table(table);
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
                serveFile(ex, uri.getPath());
                return;
            }
            Map<String, String> form = new LinkedHashMap<>(q);
            form.remove("c");
            form.remove("m");
            readBody(ex, form);
            JsonObject answer;
            synchronized (this) {
                answer = answer(q.get("c"), q.get("m"), form);
                asShown(q.get("c") + "/" + q.get("m"), answer);
                if ("group".equals(q.get("c"))) tellChatMembers();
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

    /**
     * The app joins stored file names to many different hosts and folders: the last path segment
     * finds the file. A web page the app opens on its hosts (reference.json "_pages") is that page.
     */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data = files.get(path == null ? "" : path.substring(path.lastIndexOf('/') + 1));
        JsonElement page = reference.getAsJsonObject("_pages").get(String.valueOf(path));
        if (data == null && page != null) {
            data = page.getAsString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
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

    /** A file part is kept under a unique name; the form gets "/uploads/<name>", as the server's file fields hold. */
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
                String stored = ids.incrementAndGet() + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, bytes);
                form.merge(name.group(1), "/uploads/" + stored, (a, b) -> a + "," + b);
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
        String key = c + "/" + m;
        Map<String, Object> user = usersByToken.get(form.get("token"));
        if ("user".equals(c)) return userCall(m, form);
        if ("activity".equals(c)) return draw(m, form, user);
        JsonElement ref = reference.get(key);
        if (ref != null) return ok(referenceAnswer(ref.getAsJsonObject(), form, user));
        if (needsSession(c, m) && user == null) {
            JsonObject refusal = fail("登录已过期，请重新登录");
            refusal.addProperty("error_code", 403);
            return refusal;
        }
        form.remove("token");
        if (key.equals("member/index")) { // one's own profile, with the server's texts and the count of deposits paid
            JsonObject json = steering("_extra", key).deepCopy();
            long deposits = usersByMobile.values().stream().filter(u -> "1".equals(String.valueOf(u.get("deposit_is_open")))).count();
            json.addProperty("deposit_count", String.valueOf(deposits));
            return ok(merge(json, toJson(profile(user, user))));
        }
        if (key.equals("member/logout")) { // the account is deleted
            usersByMobile.values().remove(user);
            usersByToken.values().removeIf(u -> u == user);
            log("user " + user.get("mobile") + " deleted");
            return ok(new JsonObject());
        }
        if (key.equals("member/get_member_info")) { // a user found by mobile; status -2 when no one has it
            Map<String, Object> other = usersByMobile.get(form.get("mobile"));
            if (other == null) {
                JsonObject none = fail("该用户不存在");
                none.addProperty("status", -2);
                return none;
            }
            return ok(toJson(profile(other, user)));
        }
        if (listed("_profile", key)) {
            rename(key, form);
            if (form.containsKey("company_address")) {
                user.put("company_address", Collections.singletonList(Collections.singletonMap("address", form.remove("company_address"))));
            }
            user.putAll(form);
            user.putAll(enrich(key, toStrings(user)));
            return ok(new JsonObject());
        }
        if (m.startsWith("create_") && (c.equals("wxpay") || c.equals("alipay"))) return payOrder(c, form, user);
        if (key.equals("wallet/get_wallet_detail")) return wallet(form, user);
        if (key.equals("invite/get_invite_record")) return invited(form, user);
        if (key.equals("transfer/get_transfer_account")) return transferAccount(user);
        if (key.equals("transfer/withdraw_order")) {
            String refused = withdraw(form, user);
            if (refused != null) return fail(refused);
        }
        if (key.equals("transfer/refund_bond_order")) { // the deposit goes back to the bound account
            if (parseDouble(String.valueOf(user.get("deposit"))) <= 0) return fail("未缴纳保证金");
            user.put("deposit", "0");
            user.put("deposit_is_open", 0);
        }
        if (key.equals("member/get_user_attention")) return fans(form, user);
        if (key.equals("member/attention_user_video")) { // the videos of the users the caller follows
            List<Object> followed = new ArrayList<>();
            owned("member/user_attention", user.get("uid")).forEach(r -> followed.add(r.get("fuid")));
            List<Map<String, Object>> videos = new ArrayList<>(table(tableOf(c, m)));
            videos.removeIf(v -> !followed.contains(v.get("uid")));
            return list(videos, form, user, false);
        }
        if (key.equals("contacts/contacts_member2")) { // users (of a role), as the caller sees them
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> u : usersByMobile.values()) if (u != user) people.add(profile(u, user));
            return list(people, form, user, false);
        }
        if (m.equals("add_contacts_batch_member") || m.equals("get_contacts_tag_member") || m.equals("del_contacts_member_tag")) {
            return tagged(m, form, user);
        }
        if (key.equals("contacts/get_contacts_tag") || key.equals("contacts/get_contacts_tag_info")) { // each tag with the count of the caller's contacts that have it
            JsonObject answer = records(c, m, form, user);
            List<JsonElement> tags = new ArrayList<>();
            if (answer.has("list")) answer.getAsJsonArray("list").forEach(tags::add);
            if (answer.has("info")) tags.add(answer.get("info"));
            for (JsonElement tag : tags) {
                String id = tag.getAsJsonObject().get("id").getAsString();
                long n = owned("contacts/contacts_member", user.get("uid")).stream()
                        .filter(r -> Arrays.asList(String.valueOf(r.get("tag_id")).split(",")).contains(id)).count();
                tag.getAsJsonObject().addProperty("count", String.valueOf(n));
            }
            return answer;
        }
        JsonElement once = reference.getAsJsonObject("_once").get(key);
        if (once != null) { // a record the caller already has (same values of these fields) is not stored again
            Map<String, String> about = aboutUser(form, user), same = new LinkedHashMap<>();
            for (JsonElement f : once.getAsJsonArray()) same.put(f.getAsString(), String.valueOf(about.get(f.getAsString())));
            if (owned(tableOf(c, m), user.get("uid")).stream().anyMatch(r -> has(r, same))) return ok(new JsonObject());
        }
        JsonArray only = reference.getAsJsonObject("_restricted").getAsJsonArray(key);
        if (only != null && !steering("_extra", only.get(0).getAsString()).getAsJsonArray(only.get(1).getAsString())
                .contains(new com.google.gson.JsonPrimitive(String.valueOf(user.get("mobile"))))) {
            return fail(only.get(2).getAsString());
        }
        JsonObject parts = steering("_composed", key);
        if (parts != null) { // e.g. the home page: the banner ads and a page of news
            JsonObject json = new JsonObject();
            for (Map.Entry<String, JsonElement> p : parts.entrySet()) {
                boolean whole = p.getValue().getAsJsonArray().size() > 1; // a plain list of all, not a page
                JsonObject part = list(table(p.getValue().getAsJsonArray().get(0).getAsString()), whole ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(form), user, false);
                json.add(p.getKey(), whole ? part.get("list") : part);
            }
            return ok(json);
        }
        JsonObject answer = records(c, m, form, user);
        count(key, answer);
        fees(tableOf(c, m), answer);
        JsonObject extra = steering("_extra", key);
        return extra == null || answer.get("status").getAsInt() != 1 ? answer : merge(answer, extra);
    }

    /** Calls that need a session: every write, reading one's own lists, and the member/contacts/group/order/wallet calls. */
    private static boolean needsSession(String c, String m) {
        if (PRIVATE.contains(c)) return true;
        boolean read = m.startsWith("get_") || m.equals("index") || m.endsWith("_list");
        return !read || m.contains("my_") || m.startsWith("history");
    }

    /** A reference entry: list items that carry a posted parent field (fid) are filtered by it, "$date+N" is a date, nulls come from the caller. */
    private JsonObject referenceAnswer(JsonObject ref, Map<String, String> form, Map<String, Object> user) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ref.entrySet()) {
            JsonElement value = e.getValue();
            if (value.isJsonArray()) {
                JsonArray kept = new JsonArray();
                for (JsonElement item : value.getAsJsonArray()) {
                    String parent = item.isJsonObject() && item.getAsJsonObject().has("fid") ? item.getAsJsonObject().get("fid").getAsString() : null;
                    if (parent != null && form.get("fid") != null && !parent.equals(form.get("fid"))) continue;
                    Matcher date = DATE.matcher(item.isJsonPrimitive() ? item.getAsString() : "");
                    kept.add(date.matches() ? gson.toJsonTree(LocalDate.now().plusDays(Integer.parseInt(date.group(1))).toString()) : item);
                }
                value = kept;
            } else if (value.isJsonNull() && user != null && user.get(e.getKey()) != null) {
                value = gson.toJsonTree(user.get(e.getKey()));
            }
            json.add(e.getKey(), value);
        }
        return json;
    }

    /** reference.json "_name": the entry for a call (or other key) when it is an object of keys. */
    private JsonObject steering(String name, String key) {
        JsonElement e = reference.getAsJsonObject(name).get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    /** reference.json "_name": whether it lists a call, when it is an array of calls. */
    private boolean listed(String name, String key) {
        return reference.getAsJsonArray(name).contains(new com.google.gson.JsonPrimitive(key));
    }

    /**
     * reference.json "_users": users there from the start (the operator, the seeded posts' seller), and "_records": what the
     * operator posts (banners, news, mall goods, music, a video, a seller's posts), stored as if
     * posted; a record with a seeded user's mobile is theirs.
     */
    private void seed() {
        java.util.Set<String> pictures = new java.util.LinkedHashSet<>();
        for (JsonElement u : reference.getAsJsonArray("_users")) {
            Map<String, Object> fields = gson.fromJson(u, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
            findOrCreateUser((String) fields.get("mobile"), null, null).putAll(fields);
        }
        for (Map.Entry<String, JsonElement> t : reference.getAsJsonObject("_records").entrySet()) {
            for (JsonElement item : t.getValue().getAsJsonArray()) {
                Map<String, Object> r = gson.fromJson(item, new TypeToken<LinkedHashMap<String, Object>>() {
                }.getType());
                r.put("id", String.valueOf(ids.incrementAndGet()));
                r.put("addtime", now());
                r.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
                r.putIfAbsent("status", "1");
                if (usersByMobile.containsKey(r.get("mobile"))) r.putIfAbsent("uid", usersByMobile.get(r.get("mobile")).get("uid"));
                table(t.getKey()).add(r);
                if (r.get("musicurl") != null) files.put((String) r.get("musicurl"), silence(2));
                serveSeeded(r, pictures);
            }
        }
        List<String> names = new ArrayList<>(pictures);
        for (int i = 0; i < names.size(); i++) files.put(names.get(i), picture((float) i / names.size()));
    }

    /** The files a seeded record names as "/uploads/<name>" (in its lists too): a video served at once, a picture's name kept in pictures. */
    private void serveSeeded(Object v, java.util.Set<String> pictures) {
        if (v instanceof Map) ((Map<?, ?>) v).values().forEach(e -> serveSeeded(e, pictures));
        if (v instanceof List) ((List<?>) v).forEach(e -> serveSeeded(e, pictures));
        if (v instanceof String && ((String) v).startsWith("/uploads/")) {
            String name = ((String) v).substring("/uploads/".length());
            if (name.endsWith(".mp4")) files.put(name, video(15));
            else pictures.add(name);
        }
    }

    /**
     * A seeded picture: a plain 16x16 PNG of one dark colour, so white words on it stay readable; the
     * seeded pictures' hues (0 to 1) are spread evenly around the colour wheel, so no two look alike.
     */
    private static byte[] picture(float hue) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(hue, 0.7f, 0.45f);
        for (int i = 0; i < 16 * 16; i++) image.setRGB(i % 16, i / 16, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A video of the operator's: an MP4 with no tracks, its movie header giving the length. */
    private static byte[] video(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(20 + 116);
        b.putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) b.putInt(v);
        b.position(b.position() + 24);
        b.putInt(1); // next track id
        return b.array();
    }

    /** A music file of the operator's: seconds of silence as 8 kHz 8-bit mono WAV. */
    private static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /**
     * An answer as the app reads it: times as text (reference.json "_seconds" lists calls whose app
     * reads epoch seconds), and an id field named per "_names" (car_length) shown as its name
     * (car_length_name), except in the calls "_ids" lists, whose app posts the ids back.
     */
    private void asShown(String key, JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(item -> asShown(key, item));
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : new ArrayList<>(o.entrySet())) {
            String k = f.getKey();
            JsonElement v = f.getValue(), name = o.get(k + "_name");
            if (k.endsWith("time") && v.isJsonPrimitive() && v.getAsString().matches("\\d{9,11}") && !listed("_seconds", key)) {
                o.addProperty(k, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(v.getAsString()) * 1000)));
            } else if (name != null && name.isJsonPrimitive() && reference.getAsJsonObject("_names").has(k) && !listed("_ids", key)) {
                o.add(k, name);
            } else {
                asShown(key, v);
            }
        }
    }

    /** reference.json "_counts": [table, {its field: this record's field}, answer field]: how many records of the table name this one. */
    private void count(String key, JsonObject answer) {
        JsonArray how = reference.getAsJsonObject("_counts").getAsJsonArray(key);
        if (how == null) return;
        List<JsonElement> shown = new ArrayList<>(Collections.singletonList(answer));
        if (answer.get("info") != null && answer.get("info").isJsonObject()) shown.add(answer.get("info"));
        if (answer.get("list") != null && answer.get("list").isJsonArray()) answer.getAsJsonArray("list").forEach(shown::add);
        for (JsonElement e : shown) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> names = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : how.get(1).getAsJsonObject().entrySet()) {
                JsonElement v = o.get(f.getValue().getAsString());
                if (v != null && v.isJsonPrimitive()) names.put(f.getKey(), v.getAsString());
            }
            if (names.size() < how.get(1).getAsJsonObject().size()) continue;
            long n = table(how.get(0).getAsString()).stream().filter(r -> names.keySet().stream().allMatch(r::containsKey) && matches(r, names)
                    && !"1".equals(String.valueOf(r.get("is_del")))).count(); // as listed: unlisted (下架) ones left out
            o.addProperty(how.get(2).getAsString(), String.valueOf(n));
        }
    }

    /**
     * reference.json "_fees" and "_status_names": what an order's screens print, computed from the
     * order shown (in "info" or "list"): the platform's service fee (money_percent, service_money,
     * owner_money of its money), what it was paid with (payment_type: the paid pay order naming it,
     * else 未支付) and its status in words (order_status).
     */
    private void fees(String tableName, JsonObject answer) {
        JsonElement percent = reference.getAsJsonObject("_fees").get(tableName);
        JsonObject names = steering("_status_names", tableName);
        List<JsonElement> shown = new ArrayList<>();
        if (answer.get("info") != null && answer.get("info").isJsonObject()) shown.add(answer.get("info"));
        if (answer.get("list") != null && answer.get("list").isJsonArray()) answer.getAsJsonArray("list").forEach(shown::add);
        for (JsonElement e : shown) {
            JsonObject o = e.getAsJsonObject();
            if (names != null && o.has("status") && names.has(o.get("status").getAsString())) o.add("order_status", names.get(o.get("status").getAsString()));
            if (percent == null || !o.has("money") || !o.has("id")) continue;
            double money = parseDouble(o.get("money").getAsString()), fee = money * percent.getAsDouble() / 100;
            o.addProperty("money_percent", percent.getAsString() + "%");
            o.addProperty("service_money", String.format(Locale.ROOT, "%.2f", fee));
            o.addProperty("owner_money", String.format(Locale.ROOT, "%.2f", money - fee));
            String id = o.get("id").getAsString();
            o.addProperty("payment_type", paid("pay/wxpay", id) ? "微信支付" : paid("pay/alipay", id) ? "支付宝支付" : "未支付");
        }
    }

    /** Whether a pay order of this table paid (pay_status 1) for the order with this id. */
    private boolean paid(String payTable, String id) {
        return table(payTable).stream().anyMatch(p -> id.equals(p.get("app_orderid")) && "1".equals(String.valueOf(p.get("pay_status"))));
    }

    private JsonObject userCall(String m, Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        switch (m) {
            case "send_sms": {
                String expected = md5(sha1(mobile + tokenSalt).toLowerCase(Locale.ROOT) + form.get("timestamp")).toLowerCase(Locale.ROOT);
                if (!expected.equals(form.get("token"))) return fail("请求校验失败");
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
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
            case "logout": {
                Map<String, Object> user = usersByToken.remove(form.get("token"));
                if (user != null) log("logout " + user.get("mobile"));
                return ok(new JsonObject());
            }
            default: {
                JsonElement ref = reference.get("user/" + m);
                return ref != null ? ok(ref.getAsJsonObject()) : ok(new JsonObject());
            }
        }
    }

    /** A new user: own invite code (extension_code), chat account (eid/epwd), not certified (is_auth "0"), not a member. */
    private Map<String, Object> findOrCreateUser(String mobile, String password, String inviterCode) {
        Map<String, Object> user = usersByMobile.get(mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            String uid = String.valueOf(ids.incrementAndGet());
            user.put("uid", uid);
            user.put("mobile", mobile);
            user.put("name", mobile);
            user.put("is_auth", "0");
            user.put("is_member", 0);
            user.put("role_id", "0");
            user.put("extension_code", uid);
            user.put("eid", "u" + uid);
            user.put("epwd", Long.toHexString(random.nextLong()));
            user.put("deposit", "0");
            user.put("deposit_is_open", 0);
            JsonElement balance = reference.getAsJsonObject("_balances").get(mobile);
            user.put("money", String.format(Locale.ROOT, "%.2f", balance == null ? 0 : balance.getAsDouble()));
            user.put("addtime", now());
            if (password != null) user.put("password", password);
            if (inviterCode != null && !inviterCode.isEmpty()) user.put("inviter_code", inviterCode);
            usersByMobile.put(mobile, user);
            log("new user " + mobile + " uid " + uid);
        }
        return user;
    }

    private JsonObject login(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.put("token", token);
        usersByToken.put(token, user);
        JsonObject json = toJson(profile(user, user));
        json.addProperty("token", token);
        return ok(json);
    }

    /**
     * What others (and the user) see of a user: the stored fields less the secrets, the shop addresses
     * (member_address records), the muted groups, and, seen by another user, whether they follow or
     * have them as a contact.
     */
    private Map<String, Object> profile(Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> p = new LinkedHashMap<>(user);
        Object uid = user.get("uid");
        p.remove("password");
        p.remove("token");
        p.remove("inviter_code");
        p.put("name", shownName(user));
        p.put("role_name", roleName(user));
        p.putIfAbsent("truename", p.get("name"));
        p.putIfAbsent("company_address", new ArrayList<>());
        p.put("address", owned("member/member_address", uid));
        List<Map<String, Object>> muted = new ArrayList<>();
        for (Map<String, Object> r : owned("group/group_disturb", uid)) muted.add(Collections.singletonMap("eid", r.get("gid")));
        p.put("group_disturb", muted);
        p.put("fuid", uid);
        p.put("user_attention_count", owned("member/user_attention", uid).size());
        p.put("user_fans_count", table("member/user_attention").stream().filter(r -> uid.equals(r.get("fuid"))).count());
        if (viewer != null && viewer != user) {
            Object me = viewer.get("uid");
            p.put("is_attention", owned("member/user_attention", me).stream().anyMatch(r -> uid.equals(r.get("fuid"))) ? 1 : 0);
            Map<String, Object> contact = owned("contacts/contacts_member", me).stream().filter(r -> uid.equals(r.get("fuid"))).findFirst().orElse(null);
            p.put("is_add", contact != null ? "1" : "0");
            p.put("is_friend", contact != null ? "1" : "0");
            List<Map<String, Object>> tags = new ArrayList<>();
            if (contact != null) {
                p.put("id", contact.get("id"));
                p.put("note_name", contact.get("note_name") != null ? contact.get("note_name") : p.get("name")); // no remark: their name
                for (String tagId : String.valueOf(contact.get("tag_id")).split(",")) {
                    Map<String, Object> tag = find(table("contacts/contacts_tag"), "id", tagId);
                    if (tag == null) continue;
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("tag_id", tagId);
                    t.put("tag_name", tag.get("name"));
                    tags.add(t);
                }
            }
            p.put("tag_arr", tags);
        }
        return p;
    }

    /** Payment orders are made and handed to the pay SDK; no payee exists here, so they stay unpaid. */
    private JsonObject payOrder(String c, Map<String, String> form, Map<String, Object> user) {
        Map<String, Object> order = newRecord("pay/" + c, form, user);
        order.put("pay_status", "0");
        table("pay/" + c).add(order);
        JsonObject json = new JsonObject();
        json.addProperty("order_id", (String) order.get("id"));
        String id = (String) order.get("id");
        if (c.equals("alipay")) {
            json.addProperty("ali_str", "out_trade_no=" + id + "&total_amount=" + form.get("amount"));
            json.addProperty("sign", md5(id + form.get("amount")));
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("appid", "stand-in");
            result.addProperty("partnerid", "stand-in");
            result.addProperty("prepayid", "prepay" + id);
            result.addProperty("noncestr", Long.toHexString(random.nextLong()));
            result.addProperty("timestamp", now());
            result.addProperty("sign", md5("prepay" + id));
            json.add("result", result);
        }
        return ok(json);
    }

    /**
     * The caller's balance ("money": no payment comes in, so it is what reference.json "_balances"
     * gave the mobile, or 0, less the withdrawals) and statement: the withdrawals (type 3, status 2: out).
     */
    private JsonObject wallet(Map<String, String> form, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : owned("transfer/withdraw_order", user.get("uid"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", w.get("id"));
            row.put("fid", w.get("id"));
            row.put("type", 3);
            row.put("status", 2);
            row.put("money", String.format(Locale.ROOT, "%.2f", parseDouble(String.valueOf(w.get("amount")))));
            row.put("content", "提现到" + w.get("withdraw_account"));
            row.put("dateline", w.get("dateline"));
            rows.add(row);
        }
        JsonObject json = list(rows, form, user, false);
        json.addProperty("money", String.valueOf(user.get("money")));
        return json;
    }

    /**
     * A withdrawal (type 1 to the bound Alipay account, else to the bound WeChat): the amount leaves
     * the balance, and the order records the account and waits (status 0) for the platform to pay
     * it out. The reason when it can't be made.
     */
    private String withdraw(Map<String, String> form, Map<String, Object> user) {
        boolean ali = "1".equals(form.get("type"));
        double amount = parseDouble(form.get("amount")), left = parseDouble(String.valueOf(user.get("money")));
        if (user.get(ali ? "ali_account" : "wx_openid") == null) return "未绑定微信或支付宝";
        if (!(amount > 0) || amount > left) return "提现金额不能大于钱包余额";
        user.put("money", String.format(Locale.ROOT, "%.2f", left - amount));
        form.put("withdraw_account", ali ? "支付宝 " + user.get("ali_account") : "微信 " + user.get("wx_name"));
        form.put("status", "0");
        return null;
    }

    /** The accounts bound by add_transfer_wxpay / add_transfer_alipay (kept in the profile); no info while none is. */
    private JsonObject transferAccount(Map<String, Object> user) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"wx_openid", "wx_name", "ali_account", "ali_name"}) {
            if (user.get(k) != null) info.addProperty(k, String.valueOf(user.get(k)));
        }
        JsonObject json = new JsonObject();
        if (info.has("wx_openid") || info.has("ali_account")) json.add("info", info);
        return ok(json);
    }

    /**
     * The prize draw: each user has reference.json's activity/get_activity_prize "number" draws a
     * day (the draws left are answered with the prizes); get_reward draws one of its prizes at random
     * and keeps it as an activity/reward record.
     */
    private JsonObject draw(String m, Map<String, String> form, Map<String, Object> user) {
        JsonObject prizes = reference.getAsJsonObject("activity/get_activity_prize");
        String today = LocalDate.now().toString();
        int left = prizes.get("number").getAsInt();
        if (user != null) left -= (int) owned("activity/reward", user.get("uid")).stream().filter(r -> today.equals(r.get("day"))).count();
        JsonObject json = new JsonObject();
        if (m.equals("get_activity_prize")) {
            json = referenceAnswer(prizes, form, user);
        } else if (user == null || left <= 0) {
            return user == null ? fail("请先登录") : fail("今日抽奖次数已经用完，明天再来试试吧！");
        } else {
            JsonArray list = prizes.getAsJsonArray("list");
            Map<String, String> won = new LinkedHashMap<>();
            won.put("prize", list.get(random.nextInt(list.size())).getAsJsonObject().get("name").getAsString());
            won.put("day", today);
            table("activity/reward").add(newRecord("activity/get_reward", won, user));
            json.addProperty("intro", won.get("prize"));
            left--;
        }
        json.addProperty("number", left);
        return ok(json);
    }

    /** A user's followers (the follow records about them), each row showing the follower: its uid and fuid are both the follower's, as the fans list reads them. */
    private JsonObject fans(Map<String, String> form, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table("member/user_attention")) {
            Map<String, Object> fan = userByUid(String.valueOf(r.get("uid")));
            if (fan == null || !String.valueOf(r.get("fuid")).equals(form.get("uid"))) continue;
            Map<String, Object> row = profile(fan, user);
            row.put("id", r.get("id"));
            rows.add(row);
        }
        form.remove("uid");
        return list(rows, form, user, false);
    }

    /**
     * Contact tags: a contact's tag_id lists its tags. A tag's member list shows the caller's
     * contacts that have it, each row's id naming the contact and the tag ("contact id_tag id"), so
     * del_contacts_member_tag takes that tag off that contact; add_contacts_batch_member gives the tag
     * to the contacts whose users (fuid) are posted as uids.
     */
    private JsonObject tagged(String m, Map<String, String> form, Map<String, Object> user) {
        String[] row = String.valueOf(form.remove("id")).split("_");
        String tag = m.equals("del_contacts_member_tag") && row.length == 2 ? row[1] : form.remove("tag_id");
        List<String> picked = Arrays.asList(String.valueOf(form.remove("uids")).split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        int changed = 0;
        for (Map<String, Object> contact : owned("contacts/contacts_member", user.get("uid"))) {
            List<String> tags = new ArrayList<>(Arrays.asList(String.valueOf(contact.getOrDefault("tag_id", "")).split(",")));
            tags.remove("");
            boolean add = m.startsWith("add") && picked.contains(String.valueOf(contact.get("fuid"))) && !tags.contains(tag);
            boolean drop = m.startsWith("del") && String.valueOf(contact.get("id")).equals(row[0]) && tags.remove(tag);
            if (add) tags.add(tag);
            if (add || drop) {
                contact.put("tag_id", String.join(",", tags));
                changed++;
            }
            if (!tags.contains(tag)) continue;
            Map<String, Object> one = new LinkedHashMap<>(contact);
            one.put("id", contact.get("id") + "_" + tag);
            rows.add(one);
        }
        if (m.startsWith("get")) return list(rows, form, user, false);
        return changed > 0 || m.startsWith("add") ? ok(new JsonObject()) : fail("记录不存在");
    }

    /** The users who signed up with the invite code (extension_code) of the posted uid, or of the caller. */
    private JsonObject invited(Map<String, String> form, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int members = 0;
        Map<String, Object> inviter = userByUid(form.get("uid"));
        if (inviter == null) inviter = user;
        for (Map<String, Object> u : usersByMobile.values()) {
            if (!String.valueOf(inviter.get("extension_code")).equals(u.get("inviter_code"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.get("uid"));
            row.put("invite_uid", u.get("uid"));
            row.put("name", shownName(u));
            row.put("photo_50", u.get("photo_50"));
            row.put("invite_mobile", u.get("mobile"));
            row.put("is_member", u.get("is_member"));
            row.put("invite_count", usersByMobile.values().stream().filter(o -> String.valueOf(u.get("extension_code")).equals(o.get("inviter_code"))).count());
            rows.add(row);
            if ("1".equals(String.valueOf(u.get("is_member")))) members++;
        }
        form.remove("uid");
        JsonObject json = list(rows, form, null, false);
        json.addProperty("totals_member", members);
        return json;
    }

    // ---------------------------------------------------------------- records

    private JsonObject records(String c, String m, Map<String, String> form, Map<String, Object> user) {
        String key = c + "/" + m;
        String tableName = tableOf(c, m);
        List<Map<String, Object>> table = table(tableName);
        String verb = m.contains("_") ? m.substring(0, m.indexOf('_')) : m;
        rename(key, form);
        Map<String, Object> target = null; // the record the call is about, when it is one of this table's
        for (String k : ID_KEYS) {
            target = find(table, "id", form.get(k));
            if (target != null) {
                form.remove(k);
                break;
            }
        }
        if (target == null && form.get("id") != null) form.put("pid", form.remove("id")); // e.g. the video a comment is about
        boolean read = m.startsWith("get_") || m.endsWith("_list") || m.contains("my_") || m.equals("index")
                || listed("_lists", key);
        if (c.equals("group") && (read || m.endsWith("group_member") || m.equals("update_group_info") || m.equals("drop_group") || m.equals("appointment"))) {
            return group(m, target, form, user);
        }
        if (read && target == null) {
            boolean one = (m.endsWith("_info") || m.endsWith("_detail")) && !listed("_lists", key);
            JsonObject tabs = steering("_tabs", key); // a tab's code -> the values of the records it lists, exactly
            for (Map.Entry<String, JsonElement> t : tabs == null ? new JsonObject().entrySet() : tabs.entrySet()) {
                JsonElement v = t.getValue().getAsJsonObject().get(form.getOrDefault(t.getKey(), ""));
                if (v == null) continue;
                List<String> values = Arrays.asList(v.getAsString().split(","));
                form.remove(t.getKey());
                table = new ArrayList<>(table);
                table.removeIf(r -> !values.contains(String.valueOf(r.get(t.getKey()))));
            }
            JsonElement strict = reference.getAsJsonObject("_strict").get(key); // fields a record must have to match a posted value
            for (JsonElement f : strict == null ? new JsonArray() : strict.getAsJsonArray()) {
                String v = form.get(f.getAsString());
                if (v == null || v.isEmpty() || v.equals("0")) continue;
                table = new ArrayList<>(table);
                table.removeIf(r -> !r.containsKey(f.getAsString()));
            }
            if (one && form.get("uid") == null && form.get("eid") == null) return fail("记录不存在");
            if (m.startsWith("get_friend_") && user != null) { // friends' records: those of the caller's contacts
                List<Object> friends = new ArrayList<>();
                for (Map<String, Object> contact : owned("contacts/contacts_member", user.get("uid"))) friends.add(contact.get("fuid"));
                table = new ArrayList<>(table);
                table.removeIf(r -> !friends.contains(r.get("uid")));
            }
            return list(table, form, user, m.contains("my") || m.startsWith("get_member_") || m.startsWith("history") || PRIVATE.contains(tableName.split("/")[0]));
        }
        if (read) {
            JsonObject info = toJson(shown(target, user));
            Map<String, Object> author = userByUid(String.valueOf(target.get("uid")));
            if (author != null) { // the author's card, e.g. the seller's shop on a goods page
                Map<String, Object> shop = profile(author, user);
                shop.put("count", String.valueOf(owned(tableName, author.get("uid")).stream().filter(r -> !"1".equals(r.get("is_del"))).count())); // listed ones
                info.add("shop", toJson(shop));
            }
            JsonObject json = withoutStatus(shown(target, user));
            json.add("info", info);
            return ok(json);
        }
        if (verb.equals("del") || verb.equals("delete") || verb.equals("drop") || m.endsWith("_del") || verb.equals("cancel") && target == null) {
            Map<String, String> about = aboutUser(form, user);
            boolean removed = target != null ? owns(target, user) && table.remove(target)
                    : !about.isEmpty() && table.removeIf(r -> owns(r, user) && has(r, about));
            return removed ? ok(new JsonObject()) : fail("记录不存在");
        }
        if (target == null) { // a call about nothing stored yet stores what it posted
            List<String> made = new ArrayList<>();
            JsonObject json = null;
            for (Map<String, String> one : batch(aboutUser(form, user))) {
                Map<String, Object> record = newRecord(key, one, user);
                table.add(record);
                spawn(key, record);
                if (key.equals("group/add_group")) nameChatGroup(record);
                made.add((String) record.get("id"));
                if (json == null) json = withoutStatus(record);
            }
            json.addProperty("ids", String.join(",", made));
            return ok(json);
        }
        String status = statusOf(verb);
        if (verb.equals("refresh")) { // to the top of the lists
            target.put("addtime", now());
            table.remove(target);
            table.add(target);
        } else if (status != null) {
            target.put("status", status); // also on another's record, e.g. confirming an order
        } else if (!owns(target, user)) {
            return fail("无权操作");
        }
        target.putAll(form);
        target.putAll(enrich(key, toStrings(target)));
        return ok(withoutStatus(target));
    }

    /**
     * Groups: the creator manages, members are the uids posted when creating (member_uids) or added
     * later; the chat id (eid) is the group id. Info, member lists and "my groups" are built from that.
     */
    private JsonObject group(String m, Map<String, Object> found, Map<String, String> form, Map<String, Object> user) {
        Map<String, Object> g = found != null ? found : find(table("group/group"), "id", form.get("gid"));
        if (g == null) g = find(table("group/group"), "eid", form.get("eid")); // the chat screen knows only the chat id
        if (m.equals("get_my_group_list")) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : table("group/group")) if (members(r).contains(String.valueOf(user.get("uid")))) mine.add(0, r);
            return list(mine, form, user, false);
        }
        if (g == null) return m.equals("get_search_group_list") ? list(searched("group/" + m, table("group/group"), form), form, user, false) : fail("群组不存在");
        List<String> uids = members(g);
        if (m.equals("add_group_member") || m.equals("del_group_member")) {
            for (String uid : String.valueOf(form.get("member_uids")).split(",")) {
                if (m.startsWith("add") && !uids.contains(uid) && userByUid(uid) != null) uids.add(uid);
                if (m.startsWith("del") && owns(g, user)) uids.remove(uid);
            }
            uids.remove(String.valueOf(g.get("uid")));
            g.put("member_uids", String.join(",", uids));
            return ok(new JsonObject());
        }
        if (m.equals("drop_group") && owns(g, user)) { // the manager dissolves the group, on the chat server too
            table("group/group").remove(g);
            EMGroupManager.membersOnServer(String.valueOf(g.get("eid")), Collections.emptyList());
            return ok(new JsonObject());
        }
        if (m.equals("drop_group") || m.equals("appointment")) { // a member leaves; the manager hands over to a member and stays one
            boolean done = m.equals("drop_group") ? uids.remove(String.valueOf(user.get("uid"))) : owns(g, user) && uids.remove(form.get("uid"));
            if (!done) return fail("无权操作");
            if (m.equals("appointment")) g.put("uid", form.get("uid"));
            uids.remove(String.valueOf(g.get("uid")));
            g.put("member_uids", String.join(",", uids));
            return ok(new JsonObject());
        }
        if (m.equals("update_group_info")) {
            if (!owns(g, user)) return fail("只有群主可以修改");
            g.put("1".equals(form.get("type")) ? "group_name" : "group_intro", form.get("info"));
            if ("1".equals(form.get("type"))) g.put("name", form.get("info"));
            nameChatGroup(g);
            return ok(new JsonObject());
        }
        List<Map<String, Object>> people = new ArrayList<>();
        String keyword = form.getOrDefault("name", "");
        for (String uid : uids.subList(1, uids.size())) {
            Map<String, Object> p = profile(userByUid(uid), user);
            if (String.valueOf(p.get("truename")).contains(keyword)) people.add(p);
        }
        JsonObject json = withoutStatus(g);
        Map<String, Object> manager = profile(userByUid(uids.get(0)), user);
        manager.put("is_manager", 1);
        json.add("manager", gson.toJsonTree(Collections.singletonList(manager)));
        json.add(m.equals("get_group_info") ? "members" : "list", gson.toJsonTree(people));
        json.addProperty("count", String.valueOf(uids.size()));
        json.addProperty("pages", 1);
        json.addProperty("group_inside", uids.contains(String.valueOf(user.get("uid"))) ? "1" : "0");
        json.addProperty("is_disturb", owned("group/group_disturb", user.get("uid")).stream().anyMatch(r -> json.get("id").getAsString().equals(r.get("gid"))) ? "1" : "0");
        return ok(json);
    }

    /** reference.json "_search": the records whose fields named for the call hold the posted keyword (elsewhere any field may). */
    private List<Map<String, Object>> searched(String key, List<Map<String, Object>> table, Map<String, String> form) {
        JsonElement fields = reference.getAsJsonObject("_search").get(key);
        String words = form.get("keyword");
        if (fields == null || words == null) return table;
        form.remove("keyword");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : table) {
            boolean hit = false;
            for (JsonElement f : fields.getAsJsonArray()) hit |= String.valueOf(r.get(f.getAsString())).contains(words);
            if (hit) hits.add(r);
        }
        return hits;
    }

    /** Tells the chat server (the Hyphenate stand-in) a group's name, as this server tells the real one. */
    private static void nameChatGroup(Map<String, Object> g) {
        EMGroupManager.nameOnServer(String.valueOf(g.get("eid")), String.valueOf(g.get("group_name")));
    }

    /** Tells the chat server (the Hyphenate stand-in) each group's members, as this server tells the real one. */
    private void tellChatMembers() {
        for (Map<String, Object> g : table("group/group")) {
            List<String> accounts = new ArrayList<>();
            for (String uid : members(g)) accounts.add(String.valueOf(userByUid(uid).get("eid")));
            EMGroupManager.membersOnServer(String.valueOf(g.get("eid")), accounts);
        }
    }

    /** A group's members, its manager first. */
    private List<String> members(Map<String, Object> g) {
        List<String> uids = new ArrayList<>();
        uids.add(String.valueOf(g.get("uid")));
        for (String uid : String.valueOf(g.getOrDefault("member_uids", "")).split(",")) {
            if (userByUid(uid) != null && !uids.contains(uid)) uids.add(uid);
        }
        return uids;
    }

    private String tableOf(String c, String m) {
        JsonElement alias = reference.getAsJsonObject("_tables").get(c + "/" + m);
        if (alias != null) return alias.getAsString();
        List<String> words = new ArrayList<>(Arrays.asList(m.split("_")));
        if (words.size() > 1 && Arrays.asList("add", "get", "del", "delete", "release", "update", "edit", "set", "on", "off", "refresh",
                "cancel", "confirm", "agree", "disagree", "apply", "create", "close", "drop", "revoke", "save", "publish").contains(words.get(0))) {
            words.remove(0);
        }
        while (words.size() > 1 && Arrays.asList("my", "him", "member", "friend", "history").contains(words.get(0))) words.remove(0);
        while (words.size() > 1 && Arrays.asList("list", "info", "detail").contains(words.get(words.size() - 1))) words.remove(words.size() - 1);
        String noun = String.join("_", words);
        return c + "/" + (noun.equals("index") ? c : noun);
    }

    /** reference.json "_fields": posted fields stored under another name, per call. */
    private void rename(String key, Map<String, String> form) {
        JsonObject names = steering("_fields", key);
        if (names == null) return;
        for (Map.Entry<String, JsonElement> e : names.entrySet()) {
            String v = form.remove(e.getKey());
            if (v != null) form.put(e.getValue().getAsString(), v);
        }
    }

    /** A posted uid other than the caller's is the user the record is about: "fuid", as the server's lists call it. */
    private static Map<String, String> aboutUser(Map<String, String> form, Map<String, Object> user) {
        Map<String, String> copy = new LinkedHashMap<>(form);
        String uid = copy.get("uid");
        if (uid != null && (user == null || !uid.equals(user.get("uid")))) copy.put("fuid", copy.remove("uid"));
        else copy.remove("uid");
        return copy;
    }

    /** A posted JSON array of objects (e.g. several routes), or "names" (several tags), stores one record per element. */
    private List<Map<String, String>> batch(Map<String, String> form) {
        if (form.containsKey("names")) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (String name : form.get("names").split(",")) {
                Map<String, String> one = new LinkedHashMap<>(form);
                one.remove("names");
                one.put("name", name);
                rows.add(one);
            }
            return rows;
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!e.getValue().trim().startsWith("[{")) continue;
            List<Map<String, String>> rows = new ArrayList<>();
            try {
                for (Map<String, Object> item : gson.<List<Map<String, Object>>>fromJson(e.getValue(), new TypeToken<List<Map<String, Object>>>() {
                }.getType())) {
                    Map<String, String> one = new LinkedHashMap<>(form);
                    one.remove(e.getKey());
                    item.forEach((k, v) -> one.put(k, String.valueOf(v)));
                    rows.add(one);
                }
                return rows;
            } catch (RuntimeException notJson) {
                break;
            }
        }
        return Collections.singletonList(form);
    }

    private Map<String, Object> newRecord(String key, Map<String, String> form, Map<String, Object> user) {
        Map<String, Object> record = new LinkedHashMap<>(form);
        String id = String.valueOf(ids.incrementAndGet());
        record.put("id", id);
        Map<String, Object> about = form.containsKey("fuid") ? userByUid(form.get("fuid")) : user;
        if (user != null) {
            record.put("uid", user.get("uid"));
            record.putIfAbsent("mobile", (about != null ? about : user).get("mobile"));
        }
        if (about != null) {
            for (String k : SHOWN) if (about.get(k) != null) record.putIfAbsent(k, about.get(k));
            record.putIfAbsent("role_name", roleName(about));
            Object name = shownName(about);
            for (String k : new String[]{"truename", "username", "name"}) record.putIfAbsent(k, name);
        }
        JsonElement joins = reference.getAsJsonObject("_joins").get(key);
        for (JsonElement join : joins == null ? new JsonArray() : joins.getAsJsonArray()) {
            // e.g. an order gets the goods it is for, as goods_uid, goods_content, ... ({from: to} copies the fields named)
            JsonArray how = join.getAsJsonArray();
            Map<String, Object> joined = find(table(how.get(1).getAsString()), "id", form.get(how.get(0).getAsString()));
            if (joined == null) continue;
            if (how.get(2).isJsonObject()) how.get(2).getAsJsonObject().entrySet().forEach(f -> {
                if (joined.get(f.getKey()) != null) record.put(f.getValue().getAsString(), joined.get(f.getKey()));
            });
            else joined.forEach((k, v) -> record.putIfAbsent(how.get(2).getAsString() + k, v));
        }
        record.put("addtime", now());
        record.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        record.putIfAbsent("status", "1");
        record.putIfAbsent("is_show", "1");
        record.putAll(enrich(key, toStrings(record)));
        return record;
    }

    /**
     * What the server derives from posted fields: uploaded files (img1..n -> imgs, *video -> video,
     * photo -> photo_50/photo_100, ...), names of the ids posted (province/city/area from the city
     * lists, the rest per reference.json "_names"), and the fields reference.json "_sets" gives a call.
     */
    private Map<String, Object> enrich(String key, Map<String, String> r) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, String>> imgs = new ArrayList<>();
        for (Map.Entry<String, String> e : r.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (!v.startsWith("/uploads/")) continue;
            if (k.matches("img\\d*")) {
                for (String path : v.split(",")) {
                    Map<String, String> img = new LinkedHashMap<>();
                    img.put("picture", path);
                    img.put("picture_135", path);
                    img.put("filename", path);
                    imgs.add(img);
                }
            } else if (k.endsWith("video") && !k.equals("video")) {
                out.put("video", v);
            } else if (k.equals("photo")) {
                out.put("photo_50", v);
                out.put("photo_100", v);
            } else if (k.equals("video_thumb") || k.equals("business_license")) {
                out.put(k + "_400", v);
                out.put(k + "_135", v);
            }
        }
        if (!imgs.isEmpty()) {
            out.put("imgs", imgs);
            out.put("thumb", imgs.get(0).get("picture"));
        } else if (r.containsKey("video_thumb")) {
            out.putIfAbsent("thumb", r.get("video_thumb"));
        }
        JsonObject names = reference.getAsJsonObject("_names");
        for (Map.Entry<String, String> e : r.entrySet()) {
            String k = e.getKey();
            Matcher place = PLACE.matcher(k);
            if (place.matches()) {
                String name = nameOf(reference.getAsJsonObject("city/get_province_city_list").get("list"), e.getValue());
                if (name != null) {
                    out.put(place.group(1) + place.group(2) + "_name" + place.group(3), name);
                    out.put(place.group(1) + place.group(2) + place.group(3), name);
                }
            } else if (names.has(k)) {
                JsonArray how = names.getAsJsonArray(k);
                List<String> found = new ArrayList<>();
                for (String one : e.getValue().split(",")) {
                    String name = nameOf(reference.getAsJsonObject(how.get(0).getAsString()).get(how.get(1).getAsString()), one);
                    if (name != null) found.add(name);
                }
                for (int i = 2; i < how.size() && !found.isEmpty(); i++) {
                    String to = how.get(i).getAsString();
                    if (to.startsWith("^")) out.put(to.substring(1), String.join(",", pathOf(reference.getAsJsonObject(how.get(0).getAsString()).get(how.get(1).getAsString()), e.getValue())));
                    else if (to.startsWith("[]")) out.put(to.substring(2), found);
                    else out.put(to, String.join(",", found));
                }
            }
        }
        List<JsonObject> when = new ArrayList<>(); // "call" always, "call?field=value" for a record with that value
        for (String k : r.keySet()) if (steering("_sets", key + "?" + k + "=" + r.get(k)) != null) when.add(steering("_sets", key + "?" + k + "=" + r.get(k)));
        if (steering("_sets", key) != null) when.add(0, steering("_sets", key));
        for (JsonObject sets : when) {
            for (Map.Entry<String, JsonElement> e : sets.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher f = FIELD.matcher(v.getAsString());
                    StringBuffer sb = new StringBuffer();
                    boolean known = true;
                    while (f.find()) { // {now}: the time of the call
                        known &= r.containsKey(f.group(1)) || f.group(1).equals("now");
                        f.appendReplacement(sb, Matcher.quoteReplacement(f.group(1).equals("now") ? now() : String.valueOf(r.get(f.group(1)))));
                    }
                    f.appendTail(sb);
                    if (known) out.put(e.getKey(), sb.toString());
                } else {
                    out.put(e.getKey(), v); // a number stays a number (e.g. order_status 9, read as int)
                }
            }
        }
        return out;
    }

    /** The name of an id in a reference list, looking into nested city/area/child lists. */
    private static String nameOf(JsonElement list, String id) {
        if (list == null || !list.isJsonArray() || id == null || id.isEmpty()) return null;
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id) && o.has("name")) return o.get("name").getAsString();
            for (String nested : new String[]{"city", "area", "child"}) {
                String name = nameOf(o.get(nested), id);
                if (name != null) return name;
            }
        }
        return null;
    }

    /**
     * reference.json "_spawn": a record a call stores with a given value ("call?field=value") makes
     * one more in another table, [table, {field: "{field of the first}"}], e.g. the insurance policy
     * of a shipment bought with insurance.
     */
    private void spawn(String key, Map<String, Object> record) {
        Map<String, String> r = toStrings(record);
        for (String k : r.keySet()) {
            JsonArray how = reference.getAsJsonObject("_spawn").getAsJsonArray(key + "?" + k + "=" + r.get(k));
            if (how == null) continue;
            Map<String, Object> made = new LinkedHashMap<>();
            made.put("id", String.valueOf(ids.incrementAndGet()));
            made.put("uid", record.get("uid"));
            made.put("addtime", now());
            for (Map.Entry<String, JsonElement> e : how.get(1).getAsJsonObject().entrySet()) {
                Matcher f = FIELD.matcher(e.getValue().getAsString());
                StringBuffer sb = new StringBuffer();
                while (f.find()) f.appendReplacement(sb, Matcher.quoteReplacement(r.getOrDefault(f.group(1), "")));
                made.put(e.getKey(), f.appendTail(sb).toString());
            }
            table(how.get(0).getAsString()).add(made);
        }
    }

    /** The ids from the top of a nested reference list down to this id (e.g. 1,11,111 for a category), or none. */
    private static List<String> pathOf(JsonElement list, String id) {
        if (list == null || !list.isJsonArray()) return Collections.emptyList();
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            List<String> below = pathOf(o.get("child"), id);
            if (o.get("id").getAsString().equals(id) || !below.isEmpty()) {
                List<String> path = new ArrayList<>(Collections.singletonList(o.get("id").getAsString()));
                path.addAll(below);
                return path;
            }
        }
        return Collections.emptyList();
    }

    /** The status a verb gives a record; null for verbs that change fields rather than the status. */
    private static String statusOf(String verb) {
        switch (verb) {
            case "on": case "open": return "1";
            case "off": case "close": return "0";
            case "cancel": case "revoke": case "refuse": case "disagree": return "-1";
            case "confirm": case "agree": case "accept": case "apply": return "2";
            default: return null;
        }
    }

    /**
     * Records newest first: a posted uid (or eid) lists that user's records and adds their profile
     * (under "info" and at the top); else "own" lists the caller's; posted fields the records
     * have filter them (comma lists match any); pre_id pages by the last id shown, page/pagesize by page.
     * A record its owner unlisted (is_del 1) shows only in the owner's own list.
     */
    private JsonObject list(List<Map<String, Object>> table, Map<String, String> form, Map<String, Object> user, boolean own) {
        int page = parseInt(form.get("page"), 1);
        int size = parseInt(form.containsKey("pagesize") ? form.get("pagesize") : form.get("page_size"), 10);
        long before = parseLong(form.get("pre_id"));
        Map<String, Object> owner = userByUid(form.get("uid"));
        if (owner == null) owner = userByEid(form.get("eid"));
        boolean mine = owner == null && user != null && own;
        String keyword = form.containsKey("keyword") ? form.get("keyword") : form.containsKey("keywords") ? form.get("keywords") : form.get("name");
        Map<String, String> filters = new LinkedHashMap<>(form);
        PAGING.forEach(filters::remove);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) {
            Map<String, Object> r = table.get(i);
            if (owner != null && !owns(r, owner) || mine && !owns(r, user) && !String.valueOf(user.get("uid")).equals(r.get("goods_uid"))) continue;
            if (form.get("uid") != null && !form.get("uid").isEmpty() && owner == null && !form.get("uid").equals(r.get("uid"))) continue;
            if (before > 0 && parseLong(String.valueOf(r.get("id"))) >= before) continue;
            if ("1".equals(String.valueOf(r.get("is_del"))) && !mine && (owner == null || owner != user)) continue; // unlisted (下架): in its owner's own list only
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(r.values()).contains(keyword)) continue;
            if (matches(r, filters)) hits.add(r);
        }
        int from = before > 0 ? 0 : Math.min((page - 1) * size, hits.size());
        JsonObject json = new JsonObject();
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> r : hits.subList(from, Math.min(from + size, hits.size()))) shown.add(shown(r, user));
        json.add("list", gson.toJsonTree(shown));
        json.addProperty("pages", (hits.size() + size - 1) / size);
        json.addProperty("count", hits.size());
        json.addProperty("totals", hits.size());
        if (owner != null) {
            Map<String, Object> profile = profile(owner, user);
            json.add("info", toJson(profile));
            for (Map.Entry<String, JsonElement> e : toJson(profile).entrySet()) if (!json.has(e.getKey())) json.add(e.getKey(), e.getValue());
        }
        return ok(json);
    }

    /**
     * A record as a viewer sees it: counts of the records about it (those whose pid is its id, e.g.
     * comment_count, collect_count), whether the viewer made one (is_collect), whether the viewer
     * follows the user it shows (is_attention).
     */
    private Map<String, Object> shown(Map<String, Object> r, Map<String, Object> viewer) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        for (Map.Entry<String, List<Map<String, Object>>> t : store.entrySet()) {
            String noun = t.getKey().substring(t.getKey().lastIndexOf('_') + 1);
            int n = 0, mine = 0;
            for (Map<String, Object> about : t.getValue()) {
                if (!String.valueOf(r.get("id")).equals(about.get("pid"))) continue;
                n++;
                if (owns(about, viewer)) mine = 1;
            }
            if (n > 0) {
                out.put(noun + "_count", n);
                out.put("is_" + noun, mine);
            }
        }
        if (viewer != null) {
            Object shows = r.containsKey("fuid") ? r.get("fuid") : r.get("uid");
            out.put("is_attention", owned("member/user_attention", viewer.get("uid")).stream().anyMatch(a -> String.valueOf(shows).equals(a.get("fuid"))) ? 1 : 0);
        }
        return out;
    }

    /** Whether a record has every posted value that it has a field for (a posted "0" or "" means any; comma lists match on any shared value). */
    private static boolean matches(Map<String, Object> r, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String v = f.getValue();
            if (v == null || v.isEmpty() || v.equals("0") || !r.containsKey(f.getKey())) continue;
            List<String> have = Arrays.asList(String.valueOf(r.get(f.getKey())).split(","));
            if (Arrays.stream(v.split(",")).noneMatch(have::contains)) return false;
        }
        return true;
    }

    private List<Map<String, Object>> owned(String tableName, Object uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table(tableName)) if (String.valueOf(uid).equals(String.valueOf(r.get("uid")))) rows.add(r);
        return rows;
    }

    private Map<String, Object> userByUid(String uid) {
        return find(new ArrayList<>(usersByMobile.values()), "uid", uid);
    }

    private Map<String, Object> userByEid(String eid) {
        return find(new ArrayList<>(usersByMobile.values()), "eid", eid);
    }

    /** The name a user goes by: their own; once certified with none of their own (a new user's is the mobile), the certified truename. */
    private static Object shownName(Map<String, Object> u) {
        boolean own = !String.valueOf(u.get("name")).equals(String.valueOf(u.get("mobile")));
        return own || !"1".equals(String.valueOf(u.get("is_auth"))) || u.get("truename") == null ? u.get("name") : u.get("truename");
    }

    /** A user's role_id in the app's words, as AddressBookFragment names its address books (1 司机, 2 配货站); none for another. */
    private static String roleName(Map<String, Object> u) {
        String role = String.valueOf(u.get("role_id"));
        return role.equals("1") ? "司机" : role.equals("2") ? "配货站" : "";
    }

    private static boolean owns(Map<String, Object> r, Map<String, Object> user) {
        return user != null && String.valueOf(user.get("uid")).equals(String.valueOf(r.get("uid")));
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> r : table) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    /** Whether a record has all these values. */
    private static boolean has(Map<String, Object> r, Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) if (!e.getValue().equals(String.valueOf(r.get(e.getKey())))) return false;
        return true;
    }

    private List<Map<String, Object>> table(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonObject toJson(Map<String, Object> map) {
        return gson.toJsonTree(map).getAsJsonObject();
    }

    /** A record at the top of an answer: its own status would overwrite the answer's. */
    private JsonObject withoutStatus(Map<String, Object> record) {
        JsonObject json = toJson(record);
        json.remove("status");
        return json;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    private static Map<String, String> toStrings(Map<String, Object> record) {
        Map<String, String> out = new LinkedHashMap<>();
        record.forEach((k, v) -> {
            if (v instanceof String) out.put(k, (String) v);
        });
        return out;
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

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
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
