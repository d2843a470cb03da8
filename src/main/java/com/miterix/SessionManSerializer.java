/*
 * Maps Session and SessionMan state to and from org.json objects. toJSONObject writes the keys
 * defined here, and SessionMan.initialize reads the same keys back through getSession and
 * getSessions. toJson and getSession are field-for-field counterparts.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionManSerializer {

    public static final String KEY_CURRENT_SESSION = "currentSession";

    public static final String KEY_PREVIOUS_SESSION = "previousSession";

    public static final String KEY_INDEX_SESSION = "index";

    public static final String KEY_BIRTHDAY_SESSION = "birthDay";

    public static final String KEY_SESSION_SESSION = "sessions";

    /**
     * A null array gives an empty list. A non-numeric entry makes getLong throw.
     */
    public static ArrayList<Long> toLongList(JSONArray array) throws Exception {
        ArrayList<Long> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getLong(i));
            }
        }
        return list;
    }

    public static JSONObject toJson(Session item) throws Exception {
        JSONObject obj = new JSONObject();
        // org.json's put with a null value removes the key, so a null ID or previousID is not
        // written.
        obj.put("ID", item.ID);
        obj.put("previousID", item.previousID);
        obj.put("index", item.index);
        obj.put("starts", new JSONArray(item.starts));
        obj.put("pauses", new JSONArray(item.pauses));
        obj.put("closed", item.closed);
        obj.put("updated", item.updated);
        // updated is written here, and getSession passes it back in as the first constructor
        // argument.
        obj.put("expiry", item.expiry);

        return obj;
    }

    public static SessionMan deserialize(@NonNull final LinkedTreeMap<String, Object> newState) {
        return new SessionMan();
    }

    public static Session getSession(JSONObject obj) throws Exception {

        // Every key except previousID is required. A missing one throws a JSONException out to the
        // caller.
        long updated = obj.getLong("updated");
        int index = obj.getInt("index");
        Session item = new Session(updated, index);
        item.ID = (obj.getString("ID"));
        // previousID is optional because toJson omits it when it is null.
        if (obj.has("previousID")) {
            item.previousID = (obj.getString("previousID"));
        }
        item.starts = toLongList(obj.getJSONArray("starts"));
        item.pauses = toLongList(obj.getJSONArray("pauses"));
        item.closed = obj.getLong("closed");
        item.expiry = obj.getLong("expiry");

        return item;
    }

    /**
     * A null array gives an empty list. One malformed entry fails the whole list.
     */
    public static ArrayList<Session> getSessions(JSONArray jsonArray) throws Exception {
        ArrayList<Session> sessions = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                sessions.add(getSession(jsonArray.getJSONObject(i)));
            }
        }
        return sessions;
    }

    public static JSONObject toJSONObject(Session curSession,
                                          Session prevSession,
                                          int index,
                                          long birthDate,
                                          ArrayList<Session> sessions) throws Exception {
        JSONObject obj = new JSONObject();
        // curSession must not be null, because toJson reads its fields. prevSession and the
        // sessions list are left out of the object when they are null.
        obj.put(KEY_CURRENT_SESSION, toJson(curSession));
        if (prevSession != null) {
            obj.put(KEY_PREVIOUS_SESSION, toJson(prevSession));
        }
        obj.put(KEY_INDEX_SESSION, index);
        obj.put(KEY_BIRTHDAY_SESSION, birthDate);
        if (sessions != null) {
            JSONArray arr = new JSONArray();
            for (Session s : sessions) {
                arr.put(toJson(s));
            }
            obj.put(KEY_SESSION_SESSION, arr);
        }
        return obj;
    }
}
