package com.zentador.sts.specialtrainingsenior.Util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers for the server's JSON replies, which wrap their payload in a "Data" member.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * The JSON text of the reply's Data member, or null when the reply is not an object or has no
     * Data.
     */
    public static String getDataString(String json) {
        try {
            JsonElement reply = new JsonParser().parse(json);
            if (!reply.isJsonObject()) {
                return null;
            }
            JsonElement data = ((JsonObject) reply).get("Data");
            if (data == null || data.isJsonNull()) {
                return null;
            }
            // A Data sent as a string (JSON text inside a string) is returned as that text.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into beans of cls. Text that is not an array (null included) gives an
     * empty list.
     */
    public static <T> List<T> getObjectList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String BeanListToJson(List<?> list) {
        return gson.toJson(list);
    }

    public static String BeanListToJson2(List<?> list) {
        return gson.toJson(list);
    }

    public static String BeanListToJsonList(List<?> list) {
        return gson.toJson(list);
    }
}
