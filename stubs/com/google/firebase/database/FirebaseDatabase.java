// Stand-in for com.google.firebase.database.FirebaseDatabase (Realtime Database, not served): a
// small working replacement that keeps the whole tree as one JSON file in the app's files dir
// (firebase_database.json), so that what is written reads back, after a restart too. Values are
// converted to JSON and back with Gson; listeners run on the main thread.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StandInApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseDatabase {
    private static final Map<Context, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    private final File file;
    private final Gson gson = new Gson();
    private final List<Map.Entry<String, ValueEventListener>> registrations = new ArrayList<>();

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static FirebaseDatabase getInstance() {
        Context app = StandInApplication.get();
        synchronized (INSTANCES) {
            FirebaseDatabase database = INSTANCES.get(app);
            if (database == null) {
                database = new FirebaseDatabase(new File(app.getFilesDir(), "firebase_database.json"));
                INSTANCES.put(app, database);
            }
            return database;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private JsonObject load() throws IOException {
        if (!file.exists()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("Unreadable " + file, e);
        }
    }

    synchronized JsonElement read(String path) throws IOException {
        JsonElement node = load();
        for (String key : keys(path)) {
            if (node instanceof JsonObject) {
                node = ((JsonObject) node).get(key);
            } else if (node != null && node.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return node;
    }

    void write(String path, Object value) throws IOException {
        synchronized (this) {
            JsonObject root = load();
            String[] keys = keys(path);
            // An empty map or object is stored as {} and reads back as existing, where Realtime
            // Database stores no empty node, so writing one acts like writing null.
            JsonElement tree = value == null ? null : gson.toJsonTree(value);
            // A value that is not an object, written at the root, empties the whole store here,
            // where Realtime Database can hold a primitive at the root.
            if (keys.length == 0) {
                root = tree instanceof JsonObject ? (JsonObject) tree : new JsonObject();
            } else {
                JsonObject parent = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    JsonElement next = parent.get(keys[i]);
                    if (!(next instanceof JsonObject)) {
                        next = new JsonObject();
                        parent.add(keys[i], next);
                    }
                    parent = (JsonObject) next;
                }
                // Removing the last child leaves its parent as an empty object that still exists
                // when read, where Realtime Database drops the emptied parent too.
                if (tree == null) {
                    parent.remove(keys[keys.length - 1]);
                } else {
                    parent.add(keys[keys.length - 1], tree);
                }
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), gson.toJson(root).getBytes(StandardCharsets.UTF_8));
        }
        // Listeners on this path, above it or below it hear the new value.
        synchronized (registrations) {
            for (Map.Entry<String, ValueEventListener> registration : registrations) {
                String listened = registration.getKey();
                if (within(listened, path) || within(path, listened)) {
                    deliver(listened, registration.getValue());
                }
            }
        }
    }

    void register(String path, ValueEventListener listener) {
        synchronized (registrations) {
            registrations.add(new AbstractMap.SimpleImmutableEntry<>(path, listener));
        }
    }

    void deliver(String path, ValueEventListener listener) {
        String[] keys = keys(path);
        String key = keys.length == 0 ? null : keys[keys.length - 1];
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DataSnapshot snapshot = new DataSnapshot(key, read(path), gson);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (IOException e) {
            main.post(() -> listener.onCancelled(DatabaseError.fromException(e)));
        }
    }

    private static boolean within(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
