package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for firebase-database's DataSnapshot: the JSON value at a reference, null where the node
 * is missing.
 */
public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** Maps the value onto the class by its field names, as Firebase maps a child's keys. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }

    /** In the file's order; an array, as Firebase exports integer keys, gives its items keyed by index. */
    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            JsonArray items = value.getAsJsonArray();
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isJsonNull()) {
                    children.add(new DataSnapshot(ref.child(String.valueOf(i)), items.get(i)));
                }
            }
        }
        return children;
    }

    DataSnapshot child(String key) {
        for (DataSnapshot child : children()) {
            if (child.getKey().equals(key)) {
                return child;
            }
        }
        return new DataSnapshot(ref.child(key), null);
    }
}
