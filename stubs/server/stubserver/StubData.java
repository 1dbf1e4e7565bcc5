// Stand-in server for the app's backend (stubs/server): the data set it answers from.
// Reads stubs/server/data/*.json (relative to the project dir, Maven's user.dir), keeps it in
// memory and applies the rules that change it ("_writes", "_spend", "_orders" in those files).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class StubData {

    /** API path (without its base) -> the "object" of the reply, or "@other/path". */
    private final Map<String, JsonElement> entries = new LinkedHashMap<>();
    /** The "_name" sections of all data files, merged by name. */
    private final JsonObject config = new JsonObject();
    private final AtomicLong ids = new AtomicLong(90000);
    /** How far the server's clock runs ahead of the host's: the time a person waited (the start's "wait"). */
    private final AtomicLong ahead = new AtomicLong();

    StubData(Path dir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getKey().equals("_comment")) {
                        continue;
                    }
                    if (e.getKey().startsWith("_")) {
                        JsonObject section = config.has(e.getKey()) ? config.getAsJsonObject(e.getKey()) : new JsonObject();
                        for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                            section.add(s.getKey(), s.getValue());
                        }
                        config.add(e.getKey(), section);
                    } else {
                        entries.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    /** Moves the server's clock on, as time passes for the person using the app. */
    void later(long millis) {
        ahead.addAndGet(millis);
    }

    JsonObject config(String name) {
        return config.has(name) ? config.getAsJsonObject(name) : new JsonObject();
    }

    /** The data key for a request path: the path itself, or a key with {name} parts, which are put into params. */
    synchronized String route(String path, Map<String, String> params) {
        if (entries.containsKey(path)) {
            return path;
        }
        String[] parts = path.split("/");
        for (String key : entries.keySet()) {
            if (!key.contains("{")) {
                continue;
            }
            String[] keyParts = key.split("/");
            if (keyParts.length != parts.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (keyParts[i].startsWith("{") && keyParts[i].endsWith("}")) {
                    found.put(keyParts[i].substring(1, keyParts[i].length() - 1), parts[i]);
                } else {
                    same = keyParts[i].equals(parts[i]);
                }
            }
            if (same) {
                params.putAll(found);
                return key;
            }
        }
        return null;
    }

    /** Follows "@path" references to the key that holds the data. */
    synchronized String target(String key) {
        JsonElement value = entries.get(key);
        while (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("@")) {
            key = value.getAsString().substring(1);
            value = entries.get(key);
        }
        return key;
    }

    /** A copy of the data for a key. */
    synchronized JsonElement read(String key) {
        JsonElement value = entries.get(target(key));
        return value == null ? JsonNull.INSTANCE : value.deepCopy();
    }

    synchronized void put(String key, JsonElement value) {
        entries.put(target(key), value);
    }

    /** A number field given as "path#field" (e.g. a balance). */
    synchronized double number(String ref) {
        String[] p = ref.split("#");
        JsonElement root = entries.get(target(p[0]));
        JsonElement value = root;
        for (String field : p[1].split("\\.")) {
            // "a.b": field b of the object in field a (e.g. one preview's card, or a page's total)
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(field) : null;
        }
        return value == null || value.isJsonNull() ? 0 : Double.parseDouble(value.getAsString());
    }

    synchronized void setNumber(String ref, double amount) {
        String[] p = ref.split("#");
        JsonObject root = entries.get(target(p[0])).getAsJsonObject();
        JsonElement old = root.get(p[1]);
        String text = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        root.add(p[1], old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString()
                ? new JsonPrimitive(text) : new JsonPrimitive(amount == Math.rint(amount) ? (Number) (long) amount : amount));
    }

    /**
     * Applies write rules: {"set": path, "where": {...}, "fields": {...}}, {"add": path, "at": "list",
     * "fields": {...}}, {"remove": path, "where": {...}} or {"put": path, "from": path | "value": v}
     * (put and from may name a field, "path#a.$param");
     * an "add" or "set" may take "with": {"path", "where"} (that object's fields as parameters),
     * and {"each": param, "do": [rules]} runs rules for each object of a JSON-array parameter
     * (or each value of a comma-joined one);
     * {"inc": path, "where", "field", "by": [factors], "with", "min", "since"} adds to a number; {"select":
     * "path#list", "where", "into": "path#field", "as", "with", "limit", "fields"} fills a field from a list (fields
     * may go deeper, "path#a.$param.b"); {"streak": "path#list", "where", "end", "into": "path#field"} sets the number
     * field to how many of the list's objects in a row match "where", counted back from the one matching "end". A value "$name" is the request parameter of that name
     * ("$new" a new id, "$newId" one new id for the whole request, "$now" the time, "$now-N" N days before it, "$a*b" their product, "$a/b" their quotient); other values are written as they stand.
     * In a "where", ",$param" matches a field that is one of the parameter's comma-joined values;
     * "<$param" (">$param") a field whose number is below (above) the parameter's.
     * A value that is a list is a list of values made the same way.
     * A rule with "if" runs only when those request parameters have those values (a list: one of them; "unless": only while
     * no object at its "path" matches its "where"); an "add" with "copy" adds the "with" object itself; "first" (set,
     * inc) changes only the first object found; a "with" of "set" or "select" that has "random"
     * takes one of the objects it finds by chance.
     * {"sum": path, "list", "field", "rate", "of"}: each object under the path that holds that list (or map: its values)
     * gets the field summed over the list's items and, with "rate", that sum in whole percent of its own "of" field.
     */
    synchronized void apply(JsonArray rules, Map<String, String> params) {
        for (JsonElement r : rules) {
            JsonObject rule = r.getAsJsonObject();
            if (rule.has("if") && !holds(rule.getAsJsonObject("if"), params)) {
                continue;
            }
            if (rule.has("unless") && !objectsAt(rule.getAsJsonObject("unless").get("path").getAsString(),
                    rule.getAsJsonObject("unless").getAsJsonObject("where"), params).isEmpty()) {
                // "unless": {"path", "where"}: runs only while no object there matches (e.g. a question not yet in the book)
                continue;
            }
            if (rule.has("set")) {
                // "*" sets the fields that objects anywhere in the data already have.
                boolean everywhere = rule.get("set").getAsString().equals("*");
                // "with": the fields of another object (e.g. a graded answer card) as parameters too
                Map<String, String> given = rule.has("with") ? with(rule.getAsJsonObject("with"), params) : params;
                List<JsonObject> found = new ArrayList<>();
                if (everywhere) {
                    for (JsonElement root : entries.values()) {
                        find(root, rule.getAsJsonObject("where"), given, found);
                    }
                } else {
                    JsonElement root = entries.get(target(rule.get("set").getAsString()));
                    if (rule.has("where")) {
                        find(root, rule.getAsJsonObject("where"), given, found);
                    } else if (root != null && root.isJsonObject()) {
                        found.add(root.getAsJsonObject());
                    } else if (root != null && root.isJsonArray() && root.getAsJsonArray().size() > 0) {
                        found.add(root.getAsJsonArray().get(0).getAsJsonObject());
                    }
                }
                for (JsonObject o : first(rule, found)) {
                    fill(o, rule.getAsJsonObject("fields"), given, everywhere);
                }
            } else if (rule.has("add")) {
                // The fields of the object at another path that matches "where" serve as parameters
                // too (e.g. the order a refund names), after the request's own.
                Map<String, String> given = rule.has("with") ? with(rule.getAsJsonObject("with"), params) : params;
                String key = target(rule.get("add").getAsString());
                JsonElement root = entries.get(key);
                JsonElement at = root;
                if (rule.has("at")) {
                    // "$param" parts name the list by the request (e.g. a subject's questions)
                    for (String part : expand(rule.get("at").getAsString(), given).split("\\.")) {
                        root = at;
                        at = at.getAsJsonObject().get(part);
                    }
                }
                JsonArray list = at.getAsJsonArray();
                // "copy": the new item starts as the object "with" names (e.g. a practice's question), else as the list's first
                List<JsonObject> like = rule.has("copy") ? objectsAt(rule.getAsJsonObject("with").get("path").getAsString(),
                        rule.getAsJsonObject("with").getAsJsonObject("where"), params) : new ArrayList<>();
                JsonObject item = !like.isEmpty() ? like.get(0).deepCopy() : list.size() > 0 ? list.get(0).getAsJsonObject().deepCopy() : new JsonObject();
                fill(item, rule.getAsJsonObject("fields"), given, false);
                list.add(item);
                if (root.isJsonObject() && root.getAsJsonObject().has("total")) {
                    root.getAsJsonObject().addProperty("total", list.size());
                }
            } else if (rule.has("remove")) {
                remove(entries.get(target(rule.get("remove").getAsString())), rule.getAsJsonObject("where"), params);
            } else if (rule.has("each")) {
                // The rules of "do" once for each object of a JSON-array parameter (e.g. the orders of
                // one refund; with "with", a list of that object, e.g. a reply's rewards), that
                // object's fields added to the parameters.
                Map<String, String> source = rule.has("with") ? with(rule.getAsJsonObject("with"), params) : params;
                String each = rule.get("each").getAsString();
                String text = source.getOrDefault(each, "[]").trim();
                if (!text.startsWith("[") && !text.startsWith("{")) {
                    // a comma-joined parameter (e.g. a note's pictures): once for each value, which the parameter then holds
                    JsonArray values = new JsonArray();
                    for (String v : text.split(",")) {
                        if (!v.trim().isEmpty()) {
                            JsonObject one = new JsonObject();
                            one.addProperty(each, v.trim());
                            values.add(one);
                        }
                    }
                    text = values.toString();
                }
                JsonElement items = JsonParser.parseString(text);
                for (JsonElement item : items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                    Map<String, String> one = new LinkedHashMap<>(params);
                    for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                        if (f.getValue().isJsonPrimitive()) {
                            one.put(f.getKey(), f.getValue().getAsString());
                        }
                    }
                    apply(rule.getAsJsonArray("do"), one);
                }
            } else if (rule.has("put")) {
                // The whole data of a path: a copy of another path's ("from"), or "value" as it stands.
                // "path#a.$b": into that field of the path's data instead (e.g. one exam's report by its id).
                JsonElement from = rule.has("from") ? field(rule.get("from").getAsString(), params) : rule.get("value");
                from = from == null ? JsonNull.INSTANCE : from.deepCopy();
                String to = rule.get("put").getAsString();
                int last = to.contains("#") ? Math.max(to.indexOf('#'), to.lastIndexOf('.')) : -1;
                JsonElement holder = last < 0 ? null : field(to.substring(0, last), params);
                if (last < 0) {
                    entries.put(to, from);
                } else if (holder != null && holder.isJsonObject()) {
                    holder.getAsJsonObject().add(expand(to.substring(last + 1), params), from);
                }
            } else if (rule.has("inc")) {
                // Adds the product of "by" (numbers or "$param"; "with" as for "add") to a number
                // field of the path's object, or of its objects that match "where" (e.g. a gift's count).
                Map<String, String> given = new LinkedHashMap<>(params);
                if (rule.has("with")) {
                    JsonObject with = rule.getAsJsonObject("with");
                    List<JsonObject> source = new ArrayList<>();
                    find(entries.get(target(with.get("path").getAsString())), with.getAsJsonObject("where"), params, source);
                    for (Map.Entry<String, JsonElement> f : source.isEmpty() ? new JsonObject().entrySet() : source.get(0).entrySet()) {
                        if (f.getValue().isJsonPrimitive()) {
                            given.putIfAbsent(f.getKey(), f.getValue().getAsString());
                        }
                    }
                }
                double amount = 1;
                for (JsonElement factor : rule.getAsJsonArray("by")) {
                    JsonElement v = value(factor, given, new JsonPrimitive(0));
                    amount *= v == null ? 0 : v.getAsDouble();
                }
                List<JsonObject> found = objectsAt(rule.get("inc").getAsString(), rule.getAsJsonObject("where"), given);
                String field = rule.get("field").getAsString();
                for (JsonObject o : first(rule, found)) {
                    double was = o.has(field) ? o.get(field).getAsDouble() : 0;
                    if (rule.has("since")) {
                        // "since": a value the number first rises to where it is below ("$now" in milliseconds),
                        // e.g. a membership's end, extended from the current end while it runs, else from now
                        was = Math.max(was, value(rule.get("since"), given, new JsonPrimitive(Long.MAX_VALUE)).getAsDouble());
                    }
                    double now = was + amount;
                    // "min": the number goes no lower (e.g. an unread count a read-all has already cleared)
                    now = rule.has("min") ? Math.max(now, rule.get("min").getAsDouble()) : now;
                    JsonElement old = o.get(field);
                    if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString()) {
                        // a number given as text (e.g. a price "55.00") stays text, with its decimals
                        int dot = old.getAsString().indexOf('.');
                        o.addProperty(field, String.format(java.util.Locale.ROOT, "%." + (dot < 0 ? 0 : old.getAsString().length() - dot - 1) + "f", now));
                        continue;
                    }
                    o.addProperty(field, now == Math.rint(now) ? (Number) (long) now : now);
                }
            } else if (rule.has("select")) {
                // {"select": "path#list", "where": {...}, "into": "path#field", "as": template}: the
                // field becomes the list's objects that match "where" (all without it), each made
                // into the template ("$name" its fields, e.g. the knowledge points of wrong answers),
                // or copied whole without one.
                JsonArray list = new JsonArray();
                Map<String, String> given = rule.has("with") ? with(rule.getAsJsonObject("with"), params) : params;
                JsonElement from = field(rule.get("select").getAsString(), given);
                if (from != null && !from.isJsonArray() && rule.has("where")) {
                    // a path without a list: the objects anywhere under it that match (e.g. a bank's questions)
                    List<JsonObject> under = new ArrayList<>();
                    find(from, rule.getAsJsonObject("where"), given, under);
                    from = new JsonArray();
                    under.forEach(from.getAsJsonArray()::add);
                }
                // "limit": at most that many (e.g. the count of questions asked for)
                int limit = rule.has("limit") ? value(rule.get("limit"), given, new JsonPrimitive(0)).getAsInt() : Integer.MAX_VALUE;
                for (JsonElement item : from != null && from.isJsonArray() ? from.getAsJsonArray() : new JsonArray()) {
                    if (!item.isJsonObject() || rule.has("where") && !matches(item.getAsJsonObject(), rule.getAsJsonObject("where"), given) || list.size() >= limit) {
                        continue;
                    }
                    JsonElement one = rule.has("as") ? make(rule.get("as"), fields(item.getAsJsonObject(), given)) : item.deepCopy();
                    // "fields": each copy's fields filled as a "set" fills them (e.g. a composed paper's score per question)
                    if (rule.has("fields")) {
                        fill(one.getAsJsonObject(), rule.getAsJsonObject("fields"), given, false);
                    }
                    list.add(one);
                }
                String into = rule.get("into").getAsString();
                int last = Math.max(into.indexOf('#'), into.lastIndexOf('.'));
                JsonElement root = field(into.substring(0, last), given);
                if (root != null && root.isJsonObject()) {
                    root.getAsJsonObject().add(into.substring(last + 1), list);
                }
            } else if (rule.has("streak")) {
                // the run that ends at the object matching "end" (e.g. the signed days up to today)
                JsonElement from = field(rule.get("streak").getAsString(), params);
                JsonArray list = from != null && from.isJsonArray() ? from.getAsJsonArray() : new JsonArray();
                int i = list.size() - 1;
                while (i >= 0 && rule.has("end") && !matches(list.get(i).getAsJsonObject(), rule.getAsJsonObject("end"), params)) {
                    i--;
                }
                int run = 0;
                for (; i >= 0 && matches(list.get(i).getAsJsonObject(), rule.getAsJsonObject("where"), params); i--) {
                    run++;
                }
                setNumber(rule.get("into").getAsString(), run);
            } else if (rule.has("sum")) {
                // a field of each object summed over its list's items (e.g. a chapter's done questions over its sections)
                String list = rule.get("list").getAsString();
                String field = rule.get("field").getAsString();
                List<JsonObject> holders = new ArrayList<>();
                find(entries.get(target(rule.get("sum").getAsString())), new JsonObject(), params, holders);
                for (JsonObject o : holders) {
                    if (!o.has(list) || !o.get(list).isJsonArray() && !o.get(list).isJsonObject()) {
                        continue;
                    }
                    JsonArray items = o.get(list).isJsonArray() ? o.getAsJsonArray(list) : new JsonArray();
                    if (o.get(list).isJsonObject()) {
                        // a map (e.g. a practice's answers by question id): its values are the items
                        o.getAsJsonObject(list).entrySet().forEach(e -> items.add(e.getValue()));
                    }
                    long sum = 0;
                    for (JsonElement item : items) {
                        sum += item.isJsonObject() && item.getAsJsonObject().has(field) ? item.getAsJsonObject().get(field).getAsLong() : 0;
                    }
                    o.addProperty(field, sum);
                    if (rule.has("rate")) {
                        // "rate": the sum in whole percent of the object's "of" field (e.g. a chapter's progress of its questions)
                        long of = o.has(rule.get("of").getAsString()) ? o.get(rule.get("of").getAsString()).getAsLong() : 0;
                        o.addProperty(rule.get("rate").getAsString(), of == 0 ? 0 : sum * 100 / of);
                    }
                }
            }
        }
    }

    /** A rule's "if": true when each named request parameter has that value (e.g. {"right": "1"}: an answer marked right), or one of a list's values. */
    private static boolean holds(JsonObject condition, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> c : condition.entrySet()) {
            JsonArray values = new JsonArray();
            if (c.getValue().isJsonArray()) {
                values = c.getValue().getAsJsonArray();
            } else {
                values.add(c.getValue());
            }
            boolean any = false;
            for (JsonElement v : values) {
                any |= v.getAsString().equals(params.get(c.getKey()));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** With "first": true a rule changes only the first object found (e.g. the next locked part, not all of them). */
    private static List<JsonObject> first(JsonObject rule, List<JsonObject> found) {
        return rule.has("first") && rule.get("first").getAsBoolean() && found.size() > 1 ? found.subList(0, 1) : found;
    }

    /** A reference with "$name" parts (e.g. "path#$previewId.answerRight"): each is the request parameter of that name. */
    private static String expand(String ref, Map<String, String> params) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$(\\w+)").matcher(ref);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(String.valueOf(params.get(m.group(1)))));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A template made with the parameters: its objects and lists made in turn, its values by value(). */
    private JsonElement make(JsonElement template, Map<String, String> params) {
        if (template.isJsonObject()) {
            JsonObject made = new JsonObject();
            for (Map.Entry<String, JsonElement> f : template.getAsJsonObject().entrySet()) {
                made.add(f.getKey(), make(f.getValue(), params));
            }
            return made;
        }
        if (template.isJsonArray()) {
            JsonArray made = new JsonArray();
            template.getAsJsonArray().forEach(e -> made.add(make(e, params)));
            return made;
        }
        JsonElement v = template.isJsonNull() ? null : value(template, params, null);
        return v == null ? JsonNull.INSTANCE : v;
    }

    /** The data at "path#field.field..." (fields of the path's object, "$name" a parameter's value), or at "path". */
    private JsonElement field(String ref, Map<String, String> params) {
        String[] p = ref.split("#");
        JsonElement at = entries.get(target(p[0]));
        for (String name : p.length < 2 ? new String[0] : p[1].split("\\.")) {
            name = name.startsWith("$") ? String.valueOf(params.get(name.substring(1))) : name;
            if (at != null && at.isJsonArray() && name.matches("\\d+")) {
                // a number names an item of a list (e.g. the first group of a card's questions)
                at = Integer.parseInt(name) < at.getAsJsonArray().size() ? at.getAsJsonArray().get(Integer.parseInt(name)) : null;
                continue;
            }
            at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(name) : null;
        }
        return at;
    }

    /** The parameters with an object's fields added (a list or object as its JSON text); the request's own stay. */
    private static Map<String, String> fields(JsonObject o, Map<String, String> params) {
        Map<String, String> given = new LinkedHashMap<>(params);
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (!f.getValue().isJsonNull()) {
                given.putIfAbsent(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            }
        }
        return given;
    }

    /** The objects under a path that match "where" (none given: the path's own object). */
    private List<JsonObject> objectsAt(String path, JsonObject where, Map<String, String> params) {
        JsonElement root = entries.get(target(path));
        List<JsonObject> found = new ArrayList<>();
        if (where != null) {
            find(root, where, params, found);
        } else if (root != null && root.isJsonObject()) {
            found.add(root.getAsJsonObject());
        }
        return found;
    }

    /** The parameters with the fields of the first object at with's "path" that matches its "where". */
    private Map<String, String> with(JsonObject with, Map<String, String> params) {
        List<JsonObject> found = objectsAt(with.get("path").getAsString(), with.getAsJsonObject("where"), params);
        if (with.has("random") && !found.isEmpty()) {
            // "random": one of the objects found, drawn by chance (e.g. a lottery's prize)
            return fields(found.get(new java.util.Random().nextInt(found.size())), params);
        }
        return found.isEmpty() ? params : fields(found.get(0), params);
    }

    private void fill(JsonObject o, JsonObject fields, Map<String, String> params, boolean existingOnly) {
        if (fields == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            // A name "$param" is the request's value (e.g. a map keyed by question id).
            String name = f.getKey().startsWith("$") ? params.get(f.getKey().substring(1)) : f.getKey();
            if (name == null || existingOnly && !o.has(name)) {
                continue;
            }
            if (f.getValue().isJsonObject()) {
                // An object is merged into the one there, its fields filled the same way.
                JsonObject inner = o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
                fill(inner, f.getValue().getAsJsonObject(), params, false);
                o.add(name, inner);
                continue;
            }
            if (f.getValue().isJsonArray()) {
                // A list: each value made from the parameters (e.g. an order's one ability name);
                // a parameter not given keeps the list there.
                JsonArray made = new JsonArray();
                for (JsonElement e : f.getValue().getAsJsonArray()) {
                    JsonElement v = make(e, params);
                    if (v.isJsonNull()) {
                        made = null;
                        break;
                    }
                    made.add(v);
                }
                if (made != null) {
                    o.add(name, made);
                }
                continue;
            }
            JsonElement value = value(f.getValue(), params, o.get(name));
            if (value != null) {
                o.add(name, value);
            }
        }
    }

    /** A rule value: "=path#field" is that number of the data; "$param" (or "$a|b", the first given) takes the request's value in the type of the old value (JSON text stays text in a text field); others stand. */
    JsonElement value(JsonElement v, Map<String, String> params, JsonElement old) {
        if (v.isJsonPrimitive() && v.getAsString().startsWith("=")) {
            // "=path#field": that number of the data now (e.g. a balance).
            double number = number(expand(v.getAsString().substring(1), params));
            return new JsonPrimitive(number == Math.rint(number) ? (Number) (long) number : number);
        }
        if (!v.isJsonPrimitive() || !v.getAsString().startsWith("$")) {
            return v;
        }
        String name = v.getAsString().substring(1);
        if (name.equals("new")) {
            return new JsonPrimitive(ids.incrementAndGet());
        }
        if (name.equals("newId")) {
            // one new id for all the rules of a request (e.g. a composed paper's row and its questions)
            params.computeIfAbsent(name, n -> String.valueOf(ids.incrementAndGet()));
        }
        if (name.matches("now(-\\d+)?")) {
            // "$now-N": N days before it (e.g. a seeded record's date)
            long millis = System.currentTimeMillis() + ahead.get() - (name.length() > 3 ? Long.parseLong(name.substring(4)) * 86400000L : 0);
            // in milliseconds where the old value is one (a number, or digits as text)
            if (old != null && old.isJsonPrimitive() && old.getAsString().matches("\\d{10,}")) {
                return old.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(millis) : new JsonPrimitive(String.valueOf(millis));
            }
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)));
        }
        if (name.contains("/")) {
            // "$a/b": the quotient of those parameters (e.g. a paper's total score and its count of questions)
            String[] q = name.split("/");
            if (params.get(q[0]) == null || params.get(q[1]) == null) {
                return null;
            }
            double quotient = Double.parseDouble(params.get(q[0])) / Double.parseDouble(params.get(q[1]));
            return new JsonPrimitive(quotient == Math.rint(quotient) ? (Number) (long) quotient : quotient);
        }
        if (name.contains("*")) {
            // "$a*b": the product of those parameters (e.g. the times exchanged and a gift's rate)
            double product = 1;
            for (String factor : name.split("\\*")) {
                String text = params.get(factor);
                if (text == null) {
                    return null;
                }
                product *= Double.parseDouble(text);
            }
            return new JsonPrimitive(product == Math.rint(product) ? (Number) (long) product : product);
        }
        String text = null;
        for (String alternative : name.split("\\|")) {
            text = text != null ? text : params.get(alternative);
        }
        if (text == null) {
            return null;
        }
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            try {
                double number = Double.parseDouble(text);
                return new JsonPrimitive(number == Math.rint(number) ? (Number) (long) number : number);
            } catch (NumberFormatException e) {
                return new JsonPrimitive(text);
            }
        }
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
            return new JsonPrimitive(Boolean.parseBoolean(text));
        }
        if (old != null && old.isJsonPrimitive() && old.getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") && text.matches("\\d{10,}")) {
            // a time in milliseconds written where a date text stands is written as that text, as "$now" is (e.g. a membership's end in its record)
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(text))));
        }
        if (old != null && old.isJsonPrimitive() && old.getAsString().matches("\\d+分\\d\\d秒") && text.matches("\\d+")) {
            // a time in milliseconds written where a duration text stands is written as such a text (e.g. a challenge record's 耗时)
            long seconds = Long.parseLong(text) / 1000;
            return new JsonPrimitive(String.format(java.util.Locale.ROOT, "%d分%02d秒", seconds / 60, seconds % 60));
        }
        if ((old == null || !old.isJsonPrimitive()) && (text.startsWith("[") || text.startsWith("{"))) {
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return new JsonPrimitive(text);
            }
        }
        return new JsonPrimitive(text);
    }

    private boolean matches(JsonObject o, JsonObject where, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            JsonElement have = o.get(w.getKey());
            if (w.getValue().isJsonPrimitive() && w.getValue().getAsString().startsWith(",$")) {
                // ",$param": the field is one of the parameter's comma-joined values (e.g. the knowledge
                // points chosen); a parameter not sent chooses nothing out
                String all = params.get(w.getValue().getAsString().substring(2));
                if (all != null && (have == null || !have.isJsonPrimitive()
                        || Arrays.stream(all.split(",")).noneMatch(v -> same(have.getAsString(), v.trim())))) {
                    return false;
                }
                continue;
            }
            if (w.getValue().isJsonPrimitive() && w.getValue().getAsString().matches("[<>]\\$\\w+")) {
                // "<$param" (">$param"): the field's number is below (above) the parameter's (e.g. a score others beat)
                String bound = params.get(w.getValue().getAsString().substring(2));
                if (bound == null || have == null || !have.isJsonPrimitive() || !have.getAsString().matches("-?\\d+(\\.\\d+)?")
                        || Double.compare(have.getAsDouble(), Double.parseDouble(bound)) != (w.getValue().getAsString().charAt(0) == '<' ? -1 : 1)) {
                    return false;
                }
                continue;
            }
            JsonElement want = value(w.getValue(), params, null);
            if (want == null || have == null || !have.isJsonPrimitive() || !same(have.getAsString(), want.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Every object under root whose fields match where. */
    void find(JsonElement root, JsonObject where, Map<String, String> params, List<JsonObject> found) {
        if (root == null) {
            return;
        }
        if (root.isJsonObject()) {
            if (matches(root.getAsJsonObject(), where, params)) {
                found.add(root.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                find(e.getValue(), where, params, found);
            }
        } else if (root.isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray()) {
                find(e, where, params, found);
            }
        }
    }

    /**
     * Marks an answer ("_grade": {"card": path, "wrong": path}): the questionId's question in the
     * card's questionBanks is right when the answer (the "answer" field of the JSON sent, a list
     * joined by commas) equals its chooseResult (fillValue for blanks, ansType 2, its "&" read as
     * commas; flagResult for judgements, ansType 1). A fill-in's blanks come one level down
     * ({"answer": {"answer": [...], "answer2": [...], "answer3": [...]}}). The card keeps the
     * answer (answer2, answer3 of fractions) and the timeConsuming sent in answerDtoMap and its counts (and rightRate, in percent); "wrong" becomes the card's
     * wrongly answered questions, each with the answer given (answer, answer2, answer3, pictures). With "where", the card is the first object under the path that
     * matches it; the card also gets its "score" (the questionScore of the questions answered right)
     * and, with "pass" (a rightRate in percent), its passFlag (1 passed, 0 not). The question's
     * "results" is set wherever the card, or a path of "also", names its questionId. With "by": param,
     * the card's data holds one card per value of that request parameter (e.g. per preview; not
     * sent: the card holding the question), and "wrong" one list per value.
     */
    synchronized JsonElement grade(JsonObject rule, Map<String, String> params) {
        JsonObject card = entries.get(target(rule.get("card").getAsString())).getAsJsonObject();
        if (rule.has("where")) {
            // the card of this request among several (e.g. one per practice)
            List<JsonObject> cards = new ArrayList<>();
            find(card, rule.getAsJsonObject("where"), params, cards);
            card = cards.isEmpty() ? card : cards.get(0);
        }
        String id = String.valueOf(params.get("questionId"));
        String by = rule.has("by") ? String.valueOf(params.get(rule.get("by").getAsString())) : null;
        if (by != null && !card.has(by)) {
            // One card per value of a request parameter (e.g. per preview), as "_variant" data: a
            // value not sent is that of the card holding the question, else the first.
            String holder = card.keySet().iterator().next();
            for (Map.Entry<String, JsonElement> c : card.entrySet()) {
                for (JsonElement q : c.getValue().getAsJsonObject().getAsJsonArray("questionBanks")) {
                    holder = q.getAsJsonObject().get("id").getAsString().equals(id) ? c.getKey() : holder;
                }
            }
            by = holder;
        }
        if (by != null) {
            card = card.getAsJsonObject(by);
        }
        String sent = String.valueOf(params.get("answer"));
        JsonElement answer = sent.startsWith("{") ? JsonParser.parseString(sent).getAsJsonObject().get("answer") : new JsonPrimitive(sent);
        JsonObject blanks = answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
        answer = answer != null && answer.isJsonObject() ? blanks.get("answer") : answer;
        List<String> parts = new ArrayList<>();
        for (JsonElement a : answer != null && answer.isJsonArray() ? answer.getAsJsonArray() : new JsonArray()) {
            parts.add(a.getAsString());
        }
        String given = answer == null || answer.isJsonNull() ? "" : answer.isJsonArray() ? String.join(",", parts) : answer.getAsString();
        JsonArray questions = card.getAsJsonArray("questionBanks");
        int results = 1;
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            if (question.get("id").getAsString().equals(id)) {
                int ansType = question.has("ansType") ? question.get("ansType").getAsInt() : 0;
                JsonElement key = question.get(ansType == 2 ? "fillValue" : ansType == 1 ? "flagResult" : "chooseResult");
                results = key != null && key.getAsString().replace(" ", "").replace("&", ",").equalsIgnoreCase(given.replace(" ", "")) ? 0 : 1;
                question.addProperty("results", results);
            }
        }
        // the card's other lists of the question (e.g. by knowledge point) show the result too
        JsonObject named = new JsonObject();
        named.addProperty("questionId", id);
        List<JsonObject> listed = new ArrayList<>();
        find(card, named, params, listed);
        for (JsonElement also : rule.has("also") ? rule.getAsJsonArray("also") : new JsonArray()) {
            // and so do the lists of other paths ("also", e.g. a practice's per-question report)
            find(entries.get(target(also.getAsString())), named, params, listed);
        }
        for (JsonObject q : listed) {
            q.addProperty("results", results);
        }
        if (!card.has("answerDtoMap") || !card.get("answerDtoMap").isJsonObject()) {
            card.add("answerDtoMap", new JsonObject());
        }
        JsonObject done = card.getAsJsonObject("answerDtoMap");
        JsonObject dto = new JsonObject();
        dto.addProperty("questionId", Integer.parseInt(id));
        dto.addProperty("answer", given);
        for (String more : new String[]{"answer2", "answer3"}) {
            if (blanks.has(more) && blanks.get(more).isJsonArray()) {
                List<String> each = new ArrayList<>();
                blanks.getAsJsonArray(more).forEach(a -> each.add(a.getAsString()));
                dto.addProperty(more, String.join(",", each));
            }
        }
        dto.addProperty("pictures", params.get("pictures"));
        if (params.get("timeConsuming") != null) {
            // the time the app counted on the question (milliseconds), as sent
            dto.addProperty("timeConsuming", Long.parseLong(params.get("timeConsuming")));
        }
        dto.addProperty("results", results);
        done.add(id, dto);
        int right = 0;
        double score = 0;
        JsonArray wrong = new JsonArray();
        for (JsonElement q : questions) {
            JsonObject d = done.getAsJsonObject(q.getAsJsonObject().get("id").getAsString());
            right += d != null && d.get("results").getAsInt() == 0 ? 1 : 0;
            if (d != null && d.get("results").getAsInt() == 0 && q.getAsJsonObject().has("questionScore")) {
                score += q.getAsJsonObject().get("questionScore").getAsDouble();
            }
            if (d != null && d.get("results").getAsInt() == 1) {
                // the question with what the student gave, as the wrong-question screens read it
                JsonObject copy = q.getAsJsonObject().deepCopy();
                for (String field : new String[]{"answer", "answer2", "answer3", "pictures"}) {
                    if (d.has(field) && !d.get(field).isJsonNull()) {
                        copy.add(field, d.get(field));
                    }
                }
                wrong.add(copy);
            }
        }
        card.addProperty("answerRight", right);
        card.addProperty("answerWrong", wrong.size());
        card.addProperty("answerQuestionCount", done.size());
        card.addProperty("surplusQuestion", questions.size() - done.size());
        card.addProperty("rightRate", questions.size() == 0 ? 0 : right * 100 / questions.size());
        // the scores of the questions answered right; passed ("pass", in percent) or not
        card.addProperty("score", score == Math.rint(score) ? (Number) (long) score : score);
        if (rule.has("pass")) {
            card.addProperty("passFlag", card.get("rightRate").getAsInt() >= rule.get("pass").getAsInt() ? 1 : 0);
        }
        if (rule.has("wrong")) {
            String key = target(rule.get("wrong").getAsString());
            if (by != null) {
                // the wrong list of that value's card only
                JsonObject all = entries.get(key) != null && entries.get(key).isJsonObject() ? entries.get(key).getAsJsonObject() : new JsonObject();
                all.add(by, wrong);
                entries.put(key, all);
            } else {
                entries.put(key, wrong);
            }
        }
        params.put("results", String.valueOf(results));
        params.put("correct", String.valueOf(results == 0));
        params.put("right", results == 0 ? "1" : "0");
        params.put("givenAnswer", given);
        return card.deepCopy();
    }

    /** Every object in the whole data set whose fields match where. */
    synchronized List<JsonObject> findAll(JsonObject where, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : entries.values()) {
            find(e, where, params, found);
        }
        return found;
    }

    private void remove(JsonElement root, JsonObject where, Map<String, String> params) {
        if (root == null) {
            return;
        }
        if (root.isJsonArray()) {
            JsonArray list = root.getAsJsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).isJsonObject() && matches(list.get(i).getAsJsonObject(), where, params)) {
                    list.remove(i);
                } else {
                    remove(list.get(i), where, params);
                }
            }
        } else if (root.isJsonObject()) {
            JsonObject o = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                remove(e.getValue(), where, params);
            }
            if (o.has("total") && o.has("list") && o.get("list").isJsonArray()) {
                o.addProperty("total", o.getAsJsonArray("list").size());
            }
        }
    }
}
