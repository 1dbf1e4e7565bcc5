// Stand-in server for the app's backend (its API, classroom, game and web-page servers, which can't
// be had here). A small HTTP server from the JDK on a free loopback port that answers every path of
// the app's Retrofit interfaces from the data in stubs/server/data/, checks login, keeps what the app
// posts in memory, and never marks an order paid unless a test calls markPaid. The classroom web
// socket is ClassroomSocket, started with it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StubServer {

    /** The system property that points the app's base URLs at this server. */
    public static final String PROPERTY = "app.server";
    /** The path parts after the host that name an API base of the app. */
    private static final String[] BASES = {"meetingBigWebApi/", "onlineClassBig/"};

    private final HttpServer http;
    private final StubData data;
    private final String url;
    /** Stands for the guest key in a read: served like the default student's reads. */
    private static final String GUEST = "guest";
    /** token -> phone of the user it was issued to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** phone -> password (empty: the user, registered here, logs in by SMS code only). */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** phone -> the SMS code last sent to it. */
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** orderNo -> the order rule and the parameters it was made with. */
    private final Map<String, Map<String, String>> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicInteger orderCount = new AtomicInteger();
    /** The files uploaded (file/upload's "file" part), served back under /media/ by the names they get here. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static int lastPort;
    /** The setting that points the app's ws:// addresses at the classroom web socket. */
    public static final String WS_PROPERTY = "app.server.ws";
    private final ClassroomSocket socket;
    private static int lastSocketPort;

    private StubServer(Path dataDir) throws IOException {
        data = new StubData(dataDir);
        for (Map.Entry<String, JsonElement> user : data.config("_login").getAsJsonObject("users").entrySet()) {
            passwords.put(user.getKey(), user.getValue().getAsJsonObject().get("password").getAsString());
        }
        HttpServer created = null;
        if (lastPort > 0) {
            // The port of the previous server in this JVM, so that clients the app built keep
            // working when a test starts a new server.
            try {
                created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
            } catch (IOException taken) {
                created = null;
            }
        }
        http = created != null ? created : HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        lastPort = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            // the previous server's port too, for the app's web socket made earlier in this JVM
            ClassroomSocket ws = lastSocketPort > 0 ? ClassroomSocket.open(lastSocketPort) : null;
            socket = ws != null ? ws : ClassroomSocket.open(0);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (socket == null) {
            throw new IOException("the classroom web socket did not start");
        }
        lastSocketPort = socket.getPort();
    }

    /**
     * Starts a server with the data of stubs/server/data (read from the project dir, the working
     * dir under Maven) and sets the app.server property to its URL.
     */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Paths.get(System.getProperty("user.dir"), "stubs", "server", "data"));
        System.setProperty(PROPERTY, server.url);
        System.setProperty(WS_PROPERTY, "ws://127.0.0.1:" + server.socket.getPort());
        return server;
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (the value of app.server). */
    public String url() {
        return url;
    }

    /** Stops the server and clears app.server if it still points here. */
    public void stop() {
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (url.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
            System.clearProperty(WS_PROPERTY);
        }
    }

    /** Marks an order made through this server paid, as only a test may do. */
    public void markPaid(String orderNo) {
        Map<String, String> params = orders.get(orderNo);
        if (params == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        JsonObject where = new JsonObject();
        where.addProperty("orderNo", orderNo);
        synchronized (data) {
            for (JsonObject order : data.findAll(where, params)) {
                order.addProperty("status", 1);
            }
        }
        JsonObject rule = data.config("_orders").getAsJsonObject(params.get("_path"));
        if (rule.has("credit")) {
            // The amount is a number, "$param", or {"where": {...}, "field": name}: that field of
            // the first object in the data that matches (e.g. the beans of the template bought).
            JsonObject credit = rule.getAsJsonObject("credit");
            JsonElement amount = amount(credit.get("amount"), params);
            String wallet = credit.get("wallet").getAsString();
            data.setNumber(wallet, data.number(wallet) + (amount == null ? 0 : amount.getAsDouble()));
        }
    }

    /** A rule's amount: a number, "$param", or {"where": {...}, "field": name}, that field of the first object in the data that matches and has it. */
    private JsonElement amount(JsonElement amount, Map<String, String> params) {
        if (!amount.isJsonObject()) {
            return data.value(amount, params, new JsonPrimitive(0));
        }
        JsonObject lookup = amount.getAsJsonObject();
        JsonElement found = null;
        for (JsonObject o : data.findAll(lookup.getAsJsonObject("where"), params)) {
            found = found != null ? found : o.get(lookup.get("field").getAsString());
        }
        return found;
    }

    /** Sets the reply object of a path, as a test's own call may, to reach a branch the data set doesn't hold. */
    public void answer(String path, JsonElement object) {
        data.put(path, object);
    }

    /** Lets time pass on the server's clock too, as the app's "wait" does, so the times it works out (time spent) follow. */
    public void later(long millis) {
        data.later(millis);
    }

    /** Sends a text to every client of the classroom web socket, as the teacher's side would. */
    public void classroomSend(String text) {
        socket.broadcast(text);
    }

    /** The texts the clients sent on the classroom web socket, oldest first. */
    public List<String> classroomReceived() {
        synchronized (socket.received) {
            return new ArrayList<>(socket.received);
        }
    }

    /** The SMS code last sent to this phone (what its owner reads), or null if none was sent. */
    public String sms(String phone) {
        return sms.get(phone);
    }

    /**
     * A new session of the account, as a login on another device makes: one session per account,
     * so the earlier one ends (1004 there). Returns the new session's token.
     */
    public String loginElsewhere(String phone) {
        String newToken = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(phone::equals);
        tokens.put(newToken, phone);
        return newToken;
    }

    /** The numbers of the orders made so far through this server, oldest first. */
    public List<String> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders.keySet());
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            if ("websocket".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Upgrade"))) {
                send(ex, 501, "text/plain", "no web socket on the stand-in server".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String api = slash < 0 ? "" : path.substring(slash + 1);
            for (String base : BASES) {
                if (api.startsWith(base)) {
                    api = api.substring(base.length());
                }
            }
            Map<String, String> params = params(ex);
            // The app names its current student in a header: rules match it as $stuId.
            String stuId = ex.getRequestHeaders().getFirst("stuId");
            if (stuId != null) {
                params.putIfAbsent("stuId", stuId);
            }
            String key = data.route(api, params);
            if (key == null) {
                if (ex.getRequestMethod().equals("GET")) {
                    page(ex, host + "/" + api);
                } else {
                    json(ex, envelope(key, 404, "no such path: " + api, JsonNull.INSTANCE));
                }
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && token.equals(data.config("_login").get("guestToken").getAsString())) {
                // the app's key for a guest (no one logged in): reads answer as for the default student
                token = ex.getRequestMethod().equals("GET") ? GUEST : null;
            }
            json(ex, answer(key, params, token));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String key, Map<String, String> params, String token) {
        JsonObject errors = data.config("_errors");
        boolean open = false;
        for (String prefix : data.config("_public").keySet()) {
            open |= key.startsWith(prefix);
        }
        if (!open && (token == null || token.isEmpty())) {
            return error(key, errors, "notLogin");
        }
        if (!open && !GUEST.equals(token) && !tokens.containsKey(token)) {
            return error(key, errors, "loginInvalid");
        }
        JsonObject login = data.config("_login");
        String smsCode = login.get("smsCode").getAsString();
        String phone = params.get("phone");
        switch (key) {
            case "AllUserLogin/login":
            case "parent/user/loginByPassword": {
                if (phone != null && !passwords.containsKey(phone) && smsCode.equals(params.get("code"))) {
                    // An SMS-code login registers a new number.
                    register(phone);
                }
                if (phone == null || !passwords.containsKey(phone)) {
                    return error(key, errors, "noUser");
                }
                String password = params.get("password");
                String code = params.get("code");
                boolean ok;
                if (password != null && !password.isEmpty()) {
                    // LoginRemoteSource.register puts its smsCode into loginByPassword's password field:
                    // there the code passes too; elsewhere only the account's password does.
                    ok = password.equals(passwords.get(phone)) || key.equals("parent/user/loginByPassword") && password.equals(smsCode);
                } else if (code != null && !code.isEmpty()) {
                    ok = code.equals(smsCode);
                    if (!ok) {
                        return error(key, errors, "code");
                    }
                } else {
                    return error(key, errors, "oneTap");
                }
                if (!ok) {
                    return error(key, errors, "password");
                }
                String newToken = loginElsewhere(phone);
                JsonObject user = data.read(key).getAsJsonObject();
                user.addProperty("token", newToken);
                user.addProperty("phone", phone);
                String device = params.get("deviceId");
                if (device != null && !device.isEmpty()) {
                    user.addProperty("deviceId", device);
                    // A password login on a device that is not one of the account's common devices
                    // needs the SMS safety check.
                    JsonObject known = new JsonObject();
                    known.addProperty("deviceId", device);
                    List<JsonObject> found = new ArrayList<>();
                    data.find(data.read("deviceManagement/allDevice"), known, params, found);
                    user.addProperty("openTrustDeviceSelect", "2".equals(params.get("loginType")) && found.isEmpty());
                }
                return envelope(key, 200, "success", user);
            }
            case "user/sms/captcha":
                sms.put(String.valueOf(phone), smsCode);
                break;
            case "AllUserLogin/findSecretCheckPhone":
                return envelope(key, 200, "success", new JsonPrimitive(passwords.containsKey(String.valueOf(phone))));
            case "AllUserLogin/findSecretCheckCode":
                return envelope(key, 200, "success", new JsonPrimitive(smsCode.equals(params.get("code"))));
            case "AllUserLogin/deviceSafetyVerification":
                if (!smsCode.equals(params.get("code"))) {
                    return error(key, errors, "code");
                }
                if (!"true".equals(params.get("trustDevice"))) {
                    // Verified without trusting the device: it is not made a common device (the write rule).
                    return envelope(key, 200, "success", data.read(key));
                }
                break;
            case "parentPreviewNew/registerNew/fillRecommendCode": {
                JsonObject code = new JsonObject();
                code.addProperty("invitationCode", String.valueOf(params.get("recommenderCode")));
                if (data.findAll(code, params).isEmpty()) {
                    return error(key, errors, "inviteCode");
                }
                break;
            }
            case "parentPreviewNew/registerNew/save":
            case "parent/user/changePersonalInfo": {
                // The grade's name, for the student's gradeName.
                JsonObject grade = new JsonObject();
                grade.addProperty("gradeId", String.valueOf(params.get("gradeId")));
                List<JsonObject> grades = new ArrayList<>();
                data.find(data.read("parentPreviewNew/registerNew/getGradesNew"), grade, params, grades);
                for (JsonObject g : grades) {
                    params.put("gradeName", g.get("name").getAsString());
                }
                break;
            }
            case "AllUserLogin/findSecretSaveNewSecret":
                if (!passwords.containsKey(String.valueOf(phone))) {
                    return error(key, errors, "noUser");
                }
                passwords.put(phone, params.get("newSecret"));
                break;
            case "parentPreviewNew/registerNew/defaultRegister":
                if (!smsCode.equals(params.get("code"))) {
                    return error(key, errors, "code");
                }
                register(phone);
                break;
            case "parent/user/changePassword":
                if (!String.valueOf(params.get("oldPassword")).equals(passwords.get(tokens.get(token)))) {
                    return error(key, errors, "password");
                }
                passwords.put(tokens.get(token), params.get("newPassword"));
                break;
            case "AllUserLogin/logout":
                tokens.remove(token);
                break;
            case "parent/user/refreshToken": {
                JsonObject refreshed = new JsonObject();
                refreshed.addProperty("token", token);
                refreshed.addProperty("phone", tokens.get(token));
                return envelope(key, 200, "success", refreshed);
            }
            default:
        }
        JsonObject refuse = data.config("_refuse").getAsJsonObject(key);
        if (refuse != null) {
            // Refused while an object of "in" matches "where" (e.g. a preview past its deadline).
            List<JsonObject> found = new ArrayList<>();
            data.find(data.read(refuse.get("in").getAsString()), refuse.getAsJsonObject("where"), params, found);
            if (!found.isEmpty()) {
                return error(key, errors, refuse.get("error").getAsString());
            }
        }
        JsonElement reply = null;
        JsonObject spend = data.config("_spend").getAsJsonObject(key);
        while (spend != null && spend.has("cases")) {
            // The case named by a request parameter, e.g. the way of paying; a case may hold cases in
            // turn (e.g. by the kind of product, whose ids name each kind's own prices).
            spend = spend.getAsJsonObject("cases").getAsJsonObject(String.valueOf(params.get(spend.get("by").getAsString())));
        }
        if (spend != null) {
            // "price" as a credit's amount (e.g. {"where", "field"}: the price the item bought names), or "prices" by a parameter
            JsonElement taken = spend.has("price") ? amount(spend.get("price"), params)
                    : spend.getAsJsonObject("prices").get(String.valueOf(params.get(spend.get("by").getAsString())));
            double price = taken.getAsDouble();
            // "$spent": the amount taken, for its rules (e.g. the bean record's row)
            params.put("spent", taken.getAsString());
            String wallet = spend.get("wallet").getAsString();
            synchronized (data) {
                double balance = data.number(wallet);
                if (balance < price) {
                    return error(key, errors, spend.get("error").getAsString());
                }
                data.setNumber(wallet, balance - price);
            }
            if (spend.has("then")) {
                data.apply(spend.getAsJsonArray("then"), params);
            }
            if (spend.has("reply")) {
                reply = data.value(spend.get("reply"), params, new JsonPrimitive(0));
            }
        }
        JsonObject order = data.config("_orders").getAsJsonObject(key);
        String orderNo = null;
        if (order != null) {
            orderNo = "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", orderCount.incrementAndGet());
            Map<String, String> kept = new LinkedHashMap<>(params);
            kept.put("orderNo", orderNo);
            kept.put("_path", key);
            orders.put(orderNo, kept);
            if (order.has("add")) {
                JsonArray rules = new JsonArray();
                rules.add(order);
                data.apply(rules, kept);
            }
        }
        JsonObject grade = data.config("_grade").getAsJsonObject(key);
        if (grade != null) {
            // An answer is marked against the key of its question in the answer card ("card"), which
            // keeps it; the write rules then see "results" (0 right, 1 wrong), "correct", "right" and
            // "givenAnswer" (the answer as marked).
            reply = data.grade(grade, params);
        }
        JsonArray writes = data.config("_writes").getAsJsonArray(key);
        if (writes != null) {
            JsonArray mine = new JsonArray();
            for (JsonElement w : writes) {
                JsonObject rule = w.getAsJsonObject().deepCopy();
                for (String op : new String[]{"set", "add", "remove", "inc"}) {
                    if (rule.has(op)) {
                        rule.addProperty(op, own(rule.get(op).getAsString(), token));
                    }
                }
                mine.add(rule);
            }
            data.apply(mine, params);
        }
        if (reply == null && params.get("stuId") != null) {
            // A path may answer differently for one student: its data under "path?stuId=N".
            JsonElement forStudent = data.read(key + "?stuId=" + params.get("stuId"));
            reply = forStudent.isJsonNull() ? null : forStudent;
        }
        if (reply == null) {
            reply = data.read(own(key, token));
        }
        if (orderNo != null && reply.isJsonObject()) {
            reply.getAsJsonObject().addProperty("orderNo", orderNo);
        }
        JsonElement variant = data.config("_variant").get(key);
        if (variant == null && grade == null) {
            // a path that answers with another's data ("@path") answers per the same parameter
            variant = data.config("_variant").get(data.target(key));
        }
        if (variant != null && variant.isJsonArray()) {
            // A list of parameters: one level of replies per parameter, the first outermost
            // (e.g. per textbook, then per grade).
            for (JsonElement name : variant.getAsJsonArray()) {
                reply = reply.isJsonObject() && reply.getAsJsonObject().size() > 0 ? variant(reply.getAsJsonObject(), params.get(name.getAsString())) : reply;
            }
            variant = null;
        }
        if (variant != null && reply.isJsonObject() && reply.getAsJsonObject().size() > 0) {
            // The data holds one reply per value of a request parameter (e.g. per subject); an
            // unknown value gets the first.
            JsonObject all = reply.getAsJsonObject();
            String value = String.valueOf(params.get(variant.getAsString()));
            reply = all.has(value) ? all.get(value) : all.entrySet().iterator().next().getValue();
        }
        JsonObject filter = data.config("_filter").getAsJsonObject(key);
        if (filter != null && (filter.has("list") ? reply.isJsonObject() : reply.isJsonArray())) {
            // without "list", the reply itself is the list; "a.b": the list b of the object in field a
            JsonObject within = reply.isJsonObject() ? reply.getAsJsonObject() : null;
            String list = filter.has("list") ? filter.get("list").getAsString() : "";
            for (String part : list.contains(".") ? list.substring(0, list.lastIndexOf('.')).split("\\.") : new String[0]) {
                within = within.getAsJsonObject(part);
            }
            list = list.substring(list.lastIndexOf('.') + 1);
            filter(filter.has("list") ? within.getAsJsonArray(list) : reply.getAsJsonArray(), filter.getAsJsonObject("by"), unfiltered(filter, params),
                    filter.has("nested") ? filter.get("nested").getAsString() : null);
            if (filter.has("list") && within.has("total")) {
                within.addProperty("total", within.getAsJsonArray(list).size());
            }
            if (filter.has("count") && filter.get("count").isJsonObject()) {
                // {field: [lists]}: each field the items kept over those lists of the same object, each filtered
                // alike (e.g. a page's remaining and corrected questions, and both together)
                for (Map.Entry<String, JsonElement> c : filter.getAsJsonObject("count").entrySet()) {
                    int kept = 0;
                    for (JsonElement other : c.getValue().getAsJsonArray()) {
                        JsonArray items = within.has(other.getAsString()) ? within.getAsJsonArray(other.getAsString()) : new JsonArray();
                        filter(items, filter.getAsJsonObject("by"), unfiltered(filter, params), null);
                        kept += items.size();
                    }
                    within.addProperty(c.getKey(), kept);
                }
            } else if (filter.has("count")) {
                // "count": a field of the reply that tells the items kept (e.g. the collection's count)
                reply.getAsJsonObject().addProperty(filter.get("count").getAsString(), within.getAsJsonArray(list).size());
            }
            if (filter.has("one")) {
                // a read of one item (its details): the first kept
                JsonArray kept = filter.has("list") ? within.getAsJsonArray(list) : reply.getAsJsonArray();
                reply = kept.size() > 0 ? kept.get(0) : JsonNull.INSTANCE;
                if (filter.get("one").isJsonPrimitive() && filter.get("one").getAsJsonPrimitive().isString()) {
                    // "one": field: the reply is an object holding the item in that field (e.g. the student's own rank)
                    JsonObject holder = new JsonObject();
                    holder.add(filter.get("one").getAsString(), reply);
                    reply = holder;
                }
            }
        }
        return envelope(key, 200, "success", page(reply, params));
    }

    /** One reply of "_variant" data: the one for this value of its parameter; an unknown value gets the first. */
    private static JsonElement variant(JsonObject all, String value) {
        return all.has(String.valueOf(value)) ? all.get(String.valueOf(value)) : all.entrySet().iterator().next().getValue();
    }

    /**
     * The request's parameters less those whose value a filter's "all" names as no choice (e.g. difficulty 0: every star),
     * and with those whose value its "as" names made into the rule value it names (e.g. type 1: "$now-7", a week ago).
     */
    private Map<String, String> unfiltered(JsonObject filter, Map<String, String> params) {
        Map<String, String> given = new LinkedHashMap<>(params);
        if (filter.has("all")) {
            for (Map.Entry<String, JsonElement> a : filter.getAsJsonObject("all").entrySet()) {
                given.remove(a.getKey(), a.getValue().getAsString());
            }
        }
        if (filter.has("as")) {
            for (Map.Entry<String, JsonElement> a : filter.getAsJsonObject("as").entrySet()) {
                JsonElement made = a.getValue().getAsJsonObject().get(String.valueOf(params.get(a.getKey())));
                if (made != null) {
                    given.put(a.getKey(), data.value(made, params, null).getAsString());
                }
            }
        }
        return given;
    }

    /**
     * Drops the items of a list that the request's filter parameters exclude: "_filter" maps a path
     * to {"list": field (none: the reply is the list), "by": {param: rule}, "count": a field of the
     * reply set to the number of items kept (or {field: [lists]}, each field the items kept of those lists), "one": true when the
     * reply is the first item kept, or "one": field for an object holding it in that field,
     * "all": {param: value} for a value that filters nothing, "as": {param: {value: rule value}} for a value that
     * stands for another (e.g. a time range's type for its first day, "$now-N"), "nested": field: an item holding a list
     * in that field (e.g. a unit's papers) has that list filtered the same way and stays while any of
     * it does}; a rule is an item field (equal), "~a|b" (the
     * parameter is part of field a or b), ">=field" or "<=field" (compared as text), ",field" (the
     * field is one of the parameter's comma-separated values).
     */
    private static void filter(JsonArray list, JsonObject by, Map<String, String> params, String nested) {
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (nested != null && item.has(nested) && item.get(nested).isJsonArray()) {
                filter(item.getAsJsonArray(nested), by, params, nested);
                if (item.getAsJsonArray(nested).size() == 0) {
                    list.remove(i);
                }
                continue;
            }
            boolean keep = true;
            for (Map.Entry<String, JsonElement> rule : by.entrySet()) {
                String want = params.get(rule.getKey());
                String r = rule.getValue().getAsString();
                if (want == null || want.isEmpty()) {
                    continue;
                }
                String field = r.replaceFirst("^(~|>=|<=|,)", "");
                boolean match = false;
                for (String f : field.split("\\|")) {
                    String have = item.has(f) && !item.get(f).isJsonNull() ? item.get(f).getAsString() : "";
                    match |= r.startsWith("~") ? have.contains(want) : r.startsWith(">=") ? have.compareTo(want) >= 0
                            : r.startsWith("<=") ? have.compareTo(want) <= 0
                            : r.startsWith(",") ? java.util.Arrays.asList(want.split(",")).contains(have) : have.equals(want);
                }
                keep &= match;
            }
            if (!keep) {
                list.remove(i);
            }
        }
    }

    /**
     * Registers a number (no password yet): it gets its own copy of each path in _login.newUser
     * (e.g. its student list), which its reads and writes of that path use.
     */
    private void register(String phone) {
        passwords.putIfAbsent(phone, "");
        for (Map.Entry<String, JsonElement> e : data.config("_login").getAsJsonObject("newUser").entrySet()) {
            if (data.read(e.getKey() + "@" + phone).isJsonNull()) {
                data.put(e.getKey() + "@" + phone, e.getValue().deepCopy());
            }
        }
    }

    /** The path of the user's own copy of a path's data, if they have one, else the path. */
    private String own(String key, String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone != null && !data.read(key + "@" + phone).isJsonNull() ? key + "@" + phone : key;
    }

    /** Pages after the first are empty. */
    private static JsonElement page(JsonElement reply, Map<String, String> params) {
        String page = params.getOrDefault("pageNum", params.getOrDefault("pageNo", params.get("page")));
        if (page == null || !page.matches("\\d+") || Integer.parseInt(page) <= 1) {
            return reply;
        }
        if (reply.isJsonArray()) {
            return new JsonArray();
        }
        if (reply.isJsonObject()) {
            for (String list : new String[]{"list", "records"}) {
                if (reply.getAsJsonObject().has(list)) {
                    reply.getAsJsonObject().add(list, new JsonArray());
                    reply.getAsJsonObject().addProperty("hasNextPage", false);
                }
            }
        }
        return reply;
    }

    private JsonObject error(String key, JsonObject errors, String name) {
        JsonArray e = errors.getAsJsonArray(name);
        return envelope(key, e.get(0).getAsInt(), e.get(1).getAsString(), JsonNull.INSTANCE);
    }

    /** The app's reply envelope (Response), or the game server's (GameResponse) for its paths. */
    private JsonObject envelope(String key, int code, String message, JsonElement object) {
        JsonObject reply = new JsonObject();
        if (key != null && data.config("_game").has(key)) {
            reply.addProperty("code", code == 200 ? 20000 : code);
            reply.addProperty("message", message);
            reply.addProperty("success", code == 200);
            reply.add("data", object);
        } else {
            reply.addProperty("errorCode", code);
            reply.addProperty("errorMsg", message);
            reply.addProperty("result", code == 200 ? "success" : "fail");
            reply.add("object", object);
        }
        return reply;
    }

    /** Query, form and JSON-body parameters (a JSON body's top-level fields). */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A form or JSON body gives its fields; a multipart body (a file upload) gives its file, below.
        if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    // A nested object (e.g. a registration's region) or a field holding JSON text (e.g. an
                    // answer's payload) gives its own fields as "name.field".
                    String inner = v.isJsonPrimitive() ? v.getAsString().trim() : v.isJsonObject() ? v.toString() : "";
                    if (inner.startsWith("{") && inner.endsWith("}")) {
                        try {
                            for (Map.Entry<String, JsonElement> f : JsonParser.parseString(inner).getAsJsonObject().entrySet()) {
                                if (f.getValue().isJsonPrimitive()) params.put(e.getKey() + "." + f.getKey(), f.getValue().getAsString());
                            }
                        } catch (RuntimeException notJson) {
                            // plain text in braces: the field alone
                        }
                    }
                }
            } else {
                form(text, params);
            }
        } else if (body.length > 0) {
            // A multipart body (a file upload): its file is kept, its address here given as "$file".
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int name = text.indexOf("filename=\"");
            int start = text.indexOf("\r\n\r\n", name);
            if (name >= 0 && start >= 0) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                int end = text.indexOf("\r\n--" + boundary, start + 4);
                String file = text.substring(name + 10, text.indexOf('"', name + 10));
                String stored = "upload" + (uploads.size() + 1) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
                uploads.put(stored, Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end));
                params.put("file", "{server}/media/" + stored);
            }
        }
        return params;
    }

    private static void form(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void json(HttpExchange ex, JsonObject reply) throws IOException {
        String text = reply.toString().replace("{server}", url);
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain HTML page for the web pages the app opens (agreements, help, guides, invitations...). */
    private void page(HttpExchange ex, String path) throws IOException {
        String title = data.config("_pages").has("default") ? data.config("_pages").get("default").getAsString() : path;
        for (Map.Entry<String, JsonElement> p : data.config("_pages").entrySet()) {
            if (path.contains(p.getKey())) {
                title = p.getValue().getAsString();
                break;
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + path + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Media named in the data: imgN.png (a solid colour), videoN.mp4 (an empty MP4 header), docN.pdf (one page), gameN.zip (a web game), fileN.bin (N MB); uploadN.* (a file the app uploaded, as sent). */
    private void media(HttpExchange ex, String name) throws IOException {
        if (uploads.containsKey(name)) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, uploads.get(name));
            return;
        }
        int n = Math.max(1, Integer.parseInt("0" + name.replaceAll("\\D", "")));
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color[] colors = {new Color(0x4A90E2), new Color(0xF5A623), new Color(0x7ED321)};
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colors[(n - 1) % colors.length].getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (name.endsWith(".mp4")) {
            byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
            send(ex, 200, "video/mp4", ftyp);
        } else if (name.endsWith(".pdf")) {
            ranged(ex, "application/pdf", pdf("Practice paper " + n));
        } else if (name.endsWith(".zip")) {
            // a web game package: web-mobile/index.html, the page the game screen opens
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("web-mobile/index.html"));
                zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Game " + n + "</title></head><body><h1>Game " + n + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            ranged(ex, "application/zip", out.toByteArray());
        } else if (name.endsWith(".bin")) {
            // a test download (the network check times it): n megabytes of zeros
            zeros(ex, (long) n << 20);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /**
     * A file as a file server answers it: the byte range asked for, else the whole. The download
     * library (Aria) asks for one; answered whole, it writes straight into the file and checks its
     * length before closing it, so a small file (an invoice PDF) failed.
     */
    private static void ranged(HttpExchange ex, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(ends[0]), body.length);
            int to = ends[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(ends[1]), body.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            send(ex, 206, type, Arrays.copyOfRange(body, from, Math.max(from, to + 1)));
            return;
        }
        send(ex, 200, type, body);
    }

    /** Bytes a second that a test download (media/fileN.bin) is sent at. */
    private static final int PACE = 1 << 20;

    /**
     * A file of zeros of that length, as a file server answers it (the byte range asked for, else
     * the whole), at the pace of a network link (PACE bytes a second): over the loopback it would
     * be there before a download could be timed.
     */
    private static void zeros(HttpExchange ex, long length) throws IOException {
        long from = 0;
        long to = length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            from = Math.min(Long.parseLong(ends[0]), length);
            to = ends[1].isEmpty() ? length - 1 : Math.min(Long.parseLong(ends[1]), length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
            status = 206;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        long size = Math.max(0, to + 1 - from);
        ex.sendResponseHeaders(status, size == 0 ? -1 : size);
        byte[] chunk = new byte[PACE / 50];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
                Thread.sleep(20);
            }
        } catch (IOException | InterruptedException closed) {
            // the client stopped reading (the check cancels its download), or the server stops
        }
    }

    /** A PDF 1.4 file of one A4 page with one line of text (the caller escapes it for a PDF string). */
    public static byte[] pdf(String text) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 24 Tf 72 760 Td (" + text + ") Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
