/** Part of the Firestore stand-in (no such class in Firestore): objects to field maps and back through Gson, skipping @Exclude members. */
package com.google.firebase.firestore;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {

    /** A Date travels through Gson as {"__date": millis}, so the stored map holds a real Date. */
    private static final String DATE_KEY = "__date";

    /**
     * Unlike Firestore, which maps public getters, setters and fields, Gson here reads and writes
     * every non-transient field by its name, private ones included, and calls no getter.
     */
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Exclude.class) != null
                            || getterExcluded(f.getDeclaringClass(), f.getName());
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) out.nullValue();
                    else out.beginObject().name(DATE_KEY).value(value.getTime()).endObject();
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    JsonElement element = GSON_PLAIN.fromJson(in, JsonElement.class);
                    if (element == null || element.isJsonNull()) return null;
                    return new Date(element.getAsJsonObject().get(DATE_KEY).getAsLong());
                }
            })
            .create();

    private static final Gson GSON_PLAIN = new Gson();

    private Mapper() {
    }

    /** A field named x is also skipped when its getter (getX, isX, or x itself for isX) is @Exclude. */
    private static boolean getterExcluded(Class<?> owner, String field) {
        String cap = field.isEmpty() ? field : Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (Method method : owner.getDeclaredMethods()) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && method.isAnnotationPresent(Exclude.class)
                    && (name.equals("get" + cap) || name.equals("is" + cap) || name.equals(field))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object object) {
        return (Map<String, Object>) fromTree(GSON.toJsonTree(object));
    }

    /** A value as the store keeps it: numbers as Long or Double, maps, lists, Date, String, Boolean. */
    static Object toValue(Object value) {
        return fromTree(GSON.toJsonTree(value));
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return GSON.fromJson(toTree(data), type);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) copyValue(data);
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                copy.put(e.getKey(), copyValue(e.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) copy.add(copyValue(item));
            return copy;
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    /** Merges nested maps, as set(.., SetOptions.merge()) does. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    private static Object fromTree(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // A map whose only key is "__date" becomes a Date, so such a map in the data does not
            // stay a map as it would in Firestore; date fields also read back as java.util.Date,
            // where Firestore's snapshots give Timestamp.
            if (object.size() == 1 && object.has(DATE_KEY)) return new Date(object.get(DATE_KEY).getAsLong());
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) map.put(e.getKey(), fromTree(e.getValue()));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(fromTree(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsNumber().toString();
        // Only integers of up to 18 digits stay Long; a 19-digit value such as 9223372036854775807
        // fails the pattern and becomes a Double, losing precision, whereas Firestore keeps every
        // 64-bit integer exact.
        if (number.matches("-?\\d{1,18}")) return Long.parseLong(number);
        return primitive.getAsDouble();
    }

    @SuppressWarnings("unchecked")
    private static JsonElement toTree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                object.add(e.getKey(), toTree(e.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<Object>) value) array.add(toTree(item));
            return array;
        }
        if (value instanceof Date) {
            JsonObject object = new JsonObject();
            object.addProperty(DATE_KEY, ((Date) value).getTime());
            return object;
        }
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        return new JsonPrimitive(value.toString());
    }

    /** Firestore's order of types: null, booleans, numbers, dates, strings; anything else last. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    static boolean sameValue(Object a, Object b) {
        if (rank(a) == 5 || rank(b) == 5) return a == null ? b == null : a.equals(b);
        return compare(a, b) == 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
