/*
 * Tolerant helpers for org.json objects. The lookups report a missing key or a wrong value type
 * through their return value instead of throwing.
 */
package ir.vallerix;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {
    public static void prettyPrint(JSONObject jsonObject) {
        // Indents nested levels by 3 spaces.
        System.out.println(jsonObject.toString(3));
    }

    public static void prettyPrint(JSONArray jsonArray) {
        System.out.println(jsonArray.toString(3));
    }

    /**
     * Returns "" both for a missing key and for a value that is not a string, so callers cannot
     * tell those cases from a real empty string.
     */
    public static String getSafeString(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            return "";
        }
        try {
            return jsonObject.getString(key);
        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean hasString(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            return false;
        }
        try {
            jsonObject.getString(key);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when the key exists and its value can be read as a JSONObject.
     */
    public static boolean hasObject(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            return false;
        }
        try {
            jsonObject.getJSONObject(key);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
