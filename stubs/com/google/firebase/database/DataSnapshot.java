// Replacement for a Firebase Realtime Database snapshot: what was stored at one place.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    // The stored JSON converted to the class, or null when nothing is stored.
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull())
            return null;
        return new Gson().fromJson(value, valueType);
    }
}
