package backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data: each seed file backend/NAME.json (a JSON object of lists) loaded into mutable
 * maps and lists, plus what requests create (tokens, SMS codes, recorded events, uploaded files) and the clock.
 */
public class State {

    static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, Map<String, Object>> seeds = new HashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone + purpose -> code */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** what was recorded, by kind (e.g. "tracking-event") */
    public final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    /** uploaded files' bytes, by the path the app loads them at (under eirless/image/) */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** the time a test sets the stand-in's clock to (yyyy-MM-dd HH:mm:ss); empty for the real time (see Router.now) */
    public volatile String clock = "";
    /** how far the clock runs ahead of that time, in ms (the start harness's long waits) */
    public volatile long ahead;
    private int sequence = 1000;

    /** The seed file's object (loaded on first use). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            try (InputStream in = State.class.getResourceAsStream("/backend/" + n + ".json")) {
                return in == null ? new HashMap<>() : JSON.readValue(in, Map.class);
            } catch (Exception e) {
                throw new IllegalStateException("seed " + n, e);
            }
        });
    }

    /** A list of the seed file, e.g. list("users", "users"). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String file, String key) {
        return (List<Map<String, Object>>) seed(file).computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The first item of the list whose field equals the value, or null. */
    public synchronized Map<String, Object> find(String file, String key, String field, Object value) {
        for (Map<String, Object> item : list(file, key)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(item.get(field)))) return item;
        }
        return null;
    }

    public synchronized void record(String kind, Map<String, Object> what) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
    }

    public synchronized List<Map<String, Object>> recorded(String kind) {
        return records.getOrDefault(kind, new ArrayList<>());
    }

    /** Keeps the request's file part, when sent, as dir/ID_NAME; that path, or null. */
    public synchronized String keep(Req r, String part, String dir) {
        if (!r.files.containsKey(part)) return null;
        String path = dir + "/" + nextId() + "_" + r.p(part);
        uploads.put(path, r.files.get(part));
        return path;
    }

    public synchronized String nextId() {
        return String.valueOf(++sequence);
    }
}
