package com.alvolor.sharedlibs.cloudtest;

import org.json.JSONObject;

/**
 * One cloud save as read back by ZenvaDexManager. saveData is null when the cloud holds none.
 */
public class ZenvaDexData {
    public JSONObject saveData;
    public long timestamp;
    public String saveId;
    public String cloudKaUserId;
}
