/*
 * Reads the status, info and data fields of a server JSON reply and maps JSON to a class with
 * Gson. Malformed or non-object input parses to an empty object, so the getters return 0 or ""
 * instead of throwing.
 */
package com.zenreria.app.hzkjag.until;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 服务器返回格式：{"status":int,"info":String,"data":object|String}
 */
public class JsonUtils {

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public static int getStatus(String json) {
        JsonElement status = parse(json).get("status");
        // A missing status gives 0; a status that is present but not numeric makes getAsInt throw.
        return status == null ? 0 : status.getAsInt();
    }

    public static String getInfo(String json) {
        JsonElement info = parse(json).get("info");
        return info == null || info.isJsonNull() ? "" : info.getAsString();
    }

    //data为对象时返回其JSON文本，为字符串时返回字符串本身
    public static String getData(String json) {
        JsonElement data = parse(json).get("data");
        if (data == null || data.isJsonNull()) {
            return "";
        }
        // A primitive comes back unquoted, so "abc" gives abc. An object or array comes back as
        // its JSON text, so {"a":1} gives {"a":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public static <T> T getJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            // Any parse or mapping failure returns null, so callers must null-check.
            return null;
        }
    }
}
