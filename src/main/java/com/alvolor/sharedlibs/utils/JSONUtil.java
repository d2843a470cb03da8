package com.alvolor.sharedlibs.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /**
     * Where JSON files are loaded from: the app's cache or the bundled assets.
     */
    public enum JSONHelperMode {
        GET_FROM_CACHE,
        GET_FROM_BINARY
    }

    /**
     * Reads the JSON file at the given path then creates a JSONArray with it.
     * @param ctx The application context.
     * @param pathstr The path of the JSON file.
     * @param mode The mode the convertion is done.
     * @return The JSONARray if we succeeded or null if we failed.
     */
    public static JSONArray convertJSONStringToJSONArray(Context ctx, String pathstr, JSONHelperMode mode)
    {

        FileInputStream inputStream;

        InputStream stream = null;
        if(pathstr.charAt(0) == '/')
            pathstr = pathstr.substring(1);

        // Get the JSON file and convert it to a string first
        String jsonAsString = null;
        JSONArray jsonObject = null;

        if(mode == JSONHelperMode.GET_FROM_CACHE)
        {
            try {
                inputStream = ctx.openFileInput(pathstr);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            jsonAsString = JSONUtil.readStreamAsString(inputStream);

            if(jsonAsString != null)
            {
                try {
                    jsonObject = new JSONArray(jsonAsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        else if(mode == JSONHelperMode.GET_FROM_BINARY)
        {
            try {
                stream = ctx.getResources().getAssets().open(pathstr);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(stream != null)
            {
                try {
                    jsonAsString = JSONUtil.readStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(jsonAsString != null)
            {
                try {
                    jsonObject = new JSONArray(jsonAsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }

    /**
     * Reads the JSON file at the given path then creates a JSONObject with it.
     * @param ctx The application context.
     * @param pathstr The path of the JSON file.
     * @param mode The mode the convertion is done.
     * @return The JSONObject if we succeeded or null if we failed.
     */
    public static JSONObject convertJSONStringToJSONObject(Context ctx, String pathstr, JSONHelperMode mode)
    {
        FileInputStream inputStream;
        InputStream stream = null;
        if(pathstr.charAt(0) == '/')
            pathstr = pathstr.substring(1);

        // Get the JSON file and convert it to a string first
        String jsonAsString = null;
        JSONObject jsonObject = null;

        if(mode == JSONHelperMode.GET_FROM_CACHE)
        {
            try {
                inputStream = ctx.openFileInput(pathstr);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            jsonAsString = JSONUtil.readStreamAsString(inputStream);

            if(jsonAsString != null)
            {
                try {
                    jsonObject = new JSONObject(jsonAsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        else if(mode == JSONHelperMode.GET_FROM_BINARY)
        {
            try {
                stream = ctx.getResources().getAssets().open(pathstr);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(stream != null)
            {
                try {
                    jsonAsString = JSONUtil.readStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(jsonAsString != null)
            {
                try {
                    jsonObject = new JSONObject(jsonAsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }

    /**
     * Gets the json string as a jsonobject
     * @param jsonstr A JSON formatted String
     * @return The JSONObject, null if failed (jsonstr is null, or jsonstr is not a
     * valid JSON object)
     */
    public static JSONObject convertToJSONObject(String jsonstr) {
        if(jsonstr != null) {
            try {
                return new JSONObject(jsonstr);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Reads the contents of the FileInputStream and returns the results as a String
     * @param inputStream The file input stream with the text inside
     * @return The string version of the file, or null if nothing was read.
     */
    public static String readStreamAsString(FileInputStream inputStream) {
        if(inputStream != null)
        {
            String fileAsString = "";
            String receiveString = "";

            try {

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                while ( (receiveString = bufferedReader.readLine()) != null ) {

                    fileAsString += receiveString;


                }

                inputStreamReader.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return fileAsString != "" ? fileAsString : null;
        }
        else
            return null;

    }

    public static String readStream(InputStream stream) throws IOException {

        Writer writer = new StringWriter();

        char[] buffer = new char[1024*2];

        try {
            Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

        } finally {
            stream.close();
        }

        return writer.toString();
    }

    /**
     * Get a JSONObject from either the binary or from the cache as a string.
     * @param filePath The filepath of the JSON file location.
     * @param ctx The application context.
     * @param mode The mode we want to use, either a binary or a cache file.
     * @return The JSON file converted to a String.
     */
    public static String getJSONString(String filePath, Context ctx, JSONHelperMode mode) {
        /* Deal with slash in directory */
        if (mode == JSONHelperMode.GET_FROM_BINARY && filePath.charAt(0) == '/') {
            filePath = filePath.substring(1);
        }

        InputStream stream = null;
        String string = null;
        if (mode == JSONHelperMode.GET_FROM_BINARY) {
            try {
                stream = ctx.getResources().getAssets().open(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (stream != null) {
                try {
                    string = readStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (mode == JSONHelperMode.GET_FROM_CACHE) {
            File file = new File(filePath);
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fis != null) {
                try {
                    string = readStream(fis);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return string;
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<String, Object>();

        if(json != JSONObject.NULL) {
            retMap = toHashMap(json);
        }

        return retMap;
    }

    public static HashMap toHashMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap();

        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toHashMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toHashMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Combines the two json objects to one complete object.
     *
     * @param one The first json object.
     * @param two The second json object.
     * @return A complete json object.
     */
    public static JSONObject mergeJSONObjects(JSONObject one, JSONObject two){
        JSONObject merged = new JSONObject();
        try {
            Iterator<?> keys = one.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                merged.put(key, one.get(key));
            }

            keys = two.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                merged.put(key, two.get(key));
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return merged;
    }

    /**
     * Copies the JSON objects of the given array into a new array.
     *
     * @param source The array to copy.
     * @return The copied result.
     */
    public static JSONArray copyJsonArray(JSONArray source) {
        JSONArray cpy = new JSONArray();
        try {
            for (int i = 0; i < source.length(); i++) {
                cpy.put(source.getJSONObject(i));
            }
        }
        catch (JSONException e) { /* copying stops at the first element that is not an object */ }

        return cpy;
    }

    /**
     * Merges the two Json Arrays into one.
     *
     * @param one Json Array 1.
     * @param two Json Array 2.
     * @return The JSONArray resulting in the merging of the two inputs.
     */
    @NonNull
    public static JSONArray mergeTwoJsonArrays(@NonNull JSONArray one, @NonNull JSONArray two) {
        JSONArray larger;
        JSONArray smaller;

        if (one.length() >= two.length()) {
            larger = copyJsonArray(one); /* copy so the given arrays stay unchanged */
            smaller = copyJsonArray(two);
        }
        else {
            larger = copyJsonArray(two);
            smaller = copyJsonArray(one);
        }

        for (int i = 0; i < smaller.length(); i++) {
            try {
                larger.put(smaller.getJSONObject(i));
            }
            catch (Exception e) { /* do nothing */ }
        }

        return larger;
    }
}
