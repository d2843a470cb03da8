/*
 * Loads JSON text from either the app's private file storage or its bundled assets, parses it into
 * org.json arrays or objects, and converts parsed trees into plain Java maps and lists. The two
 * convertJSONStringTo methods share one path: strip a leading slash, open the source, read it to a
 * string through readFileToString or readStreamToString, then parse. convertJSONObjectToMap and
 * toList call each other to walk nested structures. The remaining getters read one field and
 * return a caller default or an empty collection instead of throwing. Most failures are printed
 * and turned into null.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import com.alvolor.sharedlibs.utils.StringUtil;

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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper
{
    /**
     * Picks the source: GET_FROM_CACHE reads app-private files, and GET_FROM_BINARY reads bundled
     * assets through the AssetManager.
     */
    public enum JSONHelperMode
    {
        GET_FROM_CACHE,
        GET_FROM_BINARY;

        JSONHelperMode() {
        }
    }

	/**
	 * Walks every key, replacing nested arrays with lists from toList and nested objects with maps
	 * from this method, so {"a":[1,{"b":2}]} becomes a map whose "a" is a list holding 1 and a map
	 * {b=2}. JSON null values stay as the JSONObject.NULL sentinel.
	 */
	public static HashMap convertJSONObjectToMap(JSONObject object) throws JSONException 
	{
	    HashMap map = new HashMap();
	
	    Iterator keys = object.keys();
	    while (keys.hasNext()) {
	        String key = (String) keys.next();
	        Object value = object.get(key);
	
	        if (value instanceof JSONArray) 
	        {
	            value = toList((JSONArray) value);
	        }
	
	        else if (value instanceof JSONObject) 
	        {
	            value = convertJSONObjectToMap((JSONObject) value);
	        }

	        map.put(key, value);
	    }
	    return map;
	}

    /**
     * Decodes the stream as UTF-8 in 2048-char chunks and closes the caller's stream in the
     * finally block, even when reading fails, so callers must not reuse it afterwards.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException
    {
        Writer writer = new StringWriter();

        char[] buffer = new char[2048];

        try
        {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            int length;

            while((length = reader.read(buffer)) != -1)
                writer.write(buffer, 0, length);

        }

        finally
        {
            inputStream.close();
        }

        return writer.toString();
    }

    /**
     * Returns null for a null stream. Otherwise it reads with the platform default charset and
     * joins lines with no separator, so "{\n\"a\":1\n}" becomes "{\"a\":1}", which still parses
     * because JSON treats line breaks as whitespace. On an IOException the stack is printed and
     * the text read so far is kept.
     */
    public static String readFileToString(FileInputStream inputStream)
    {
        if(inputStream == null)
            return null;

        String string = "";

        try
        {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = bufferedReader.readLine();

            while(receiveString != null)
            {
                string += receiveString;
                receiveString = bufferedReader.readLine();
            }

            inputStreamReader.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        return string != "" ? string : null;
    }

    /**
     * Parses a top-level JSON array from the chosen source. It returns null when the file is
     * missing, unreadable, empty or not an array, and also for a null mode. filePath must be
     * non-empty, since its first char is read.
     */
    public static JSONArray convertJSONStringToJSONArray(Context context, String filePath, JSONHelperMode jsonHelper_mode)
    {
        JSONArray jsonArray = null;

        // openFileInput rejects names containing a path separator and asset paths are relative, so
        // one leading slash is dropped, e.g. "/levels.json" becomes "levels.json".
        if(filePath.charAt(0) == '/')
            filePath = filePath.substring(1);

        if(jsonHelper_mode == JSONHelperMode.GET_FROM_CACHE)
        {
            FileInputStream inputStream;

            try
            {
                inputStream = context.openFileInput(filePath);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return null;
            }

            String jsonString = JSONHelper.readFileToString(inputStream);

            if(jsonString != null)
            {
                try
                {
                    jsonArray = new JSONArray(jsonString);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        else if(jsonHelper_mode == JSONHelperMode.GET_FROM_BINARY)
        {
            InputStream inputStream = null;
            String jsonString = null;

            try
            {
                inputStream = context.getResources().getAssets().open(filePath);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // An asset that failed to open leaves inputStream null, and the flow falls through to
            // return null instead of returning early as the cache branch does.
            if(inputStream != null)
            {
                try
                {
                    jsonString = JSONHelper.readStreamToString(inputStream);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if(jsonString != null)
            {
                try
                {
                    jsonArray = new JSONArray(jsonString);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return jsonArray;
    }

    /**
     * Same flow as convertJSONStringToJSONArray, but expects a top-level object and returns null
     * on any missing, unreadable or mismatched source.
     */
    public static JSONObject convertJSONStringToJSONObject(Context context, String filePath, JSONHelperMode jsonHelper_mode)
    {
        JSONObject jsonObject = null;

        if(filePath.charAt(0) == '/')
            filePath = filePath.substring(1);

        if(jsonHelper_mode == JSONHelperMode.GET_FROM_CACHE)
        {
            FileInputStream inputStream;

            try
            {
                inputStream = context.openFileInput(filePath);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return null;
            }

            String jsonString = JSONHelper.readFileToString(inputStream);

            if(jsonString != null)
            {
                try
                {
                    jsonObject = new JSONObject(jsonString);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        else if(jsonHelper_mode == JSONHelperMode.GET_FROM_BINARY)
        {
            InputStream inputStream = null;
            String jsonString = null;

            try
            {
                inputStream = context.getResources().getAssets().open(filePath);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if(inputStream != null)
            {
                try
                {
                    jsonString = JSONHelper.readStreamToString(inputStream);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if(jsonString != null)
            {
                try
                {
                    jsonObject = new JSONObject(jsonString);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }

    /**
     * Returns null for null input or for text that is not a JSON object, printing the parse error.
     */
    public static JSONObject convertToJSONObject(String jsonString)
    {
        if(jsonString == null)
            return null;

        JSONObject jsonObject = null;

        try
        {
            jsonObject = new JSONObject(jsonString);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

	/**
	 * A missing key, or a value org.json cannot read as a boolean, leaves defaultValue in place.
	 */
	public static boolean getBooleanWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier, boolean defaultValue)
	{
		boolean boolValue = defaultValue;
		
		try
		{
			boolValue = jsonObject.getBoolean(jsonIdentifier);
		}
		catch (JSONException e)
		{
		}
		
		return boolValue;
	}

    /**
     * Parsing of the field's text is delegated to StringUtil. Only a missing or unreadable key is
     * caught here, and it yields a new empty set rather than null.
     */
    @SuppressWarnings("unchecked")
	public static ConcurrentSkipListSet getConcurrentSkipListSetWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier)
    {
        ConcurrentSkipListSet concurrentSkipListSet = null;

        try
        {
            concurrentSkipListSet = StringUtil.convertJSONArrayStringToConcurrentSkipListSet(jsonObject.getString(jsonIdentifier));
        }
        catch (JSONException e)
        {
            concurrentSkipListSet = new ConcurrentSkipListSet();
        }

        return concurrentSkipListSet;
    }
	
	/**
	 * A missing key or a non-numeric value returns defaultValue.
	 */
	public static int getIntWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier, int defaultValue)
	{
		int intValue = defaultValue;
		
		try
		{
			intValue = jsonObject.getInt(jsonIdentifier);
		}
		catch (JSONException e)
		{
		}
		
		return intValue;
	}

    /**
     * Any failure, including a missing key or a non-integer element, replaces the partly filled
     * set with a fresh empty one. Duplicates collapse, so [3,3,5] gives {3,5}.
     */
    public static HashSet<Integer> getIntegerHashSet(JSONObject jsonObject, String jsonIdentifier)
    {
        HashSet<Integer> hashSet = new HashSet<Integer>();

        try
        {
            JSONArray jsonArray = jsonObject.getJSONArray(jsonIdentifier);

            for(int i = 0; i < jsonArray.length(); i++)
                hashSet.add(jsonArray.getInt(i));

        }

        catch (Exception e)
        {
            hashSet = new HashSet<>();
        }


        return hashSet;
    }

	/**
	 * Returns the raw text without parsing, or null on any failure. Unlike the convert methods,
	 * the slash is stripped only for assets, and GET_FROM_CACHE opens filePath as a filesystem
	 * path through File, so an absolute path such as one under getFilesDir() is kept whole.
	 */
	public static String getJSONString(String filePath, Context context, JSONHelperMode jsonHelper_mode)
	{
        String jsonString = null;

        if(jsonHelper_mode == JSONHelperMode.GET_FROM_BINARY && filePath.charAt(0) == '/')
            filePath = filePath.substring(1);

        if(jsonHelper_mode == JSONHelperMode.GET_FROM_BINARY)
        {
            InputStream inputStream = null;

            try
            {
                inputStream = context.getResources().getAssets().open(filePath);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if(inputStream != null)
            {
                try
                {
                    jsonString = JSONHelper.readStreamToString(inputStream);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        else if(jsonHelper_mode == JSONHelperMode.GET_FROM_CACHE)
        {
            File jsonFile = new File(filePath);
            FileInputStream inputStream = null;

            try
            {
                inputStream = new FileInputStream(jsonFile);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if(inputStream != null)
            {
                try
                {
                    jsonString = JSONHelper.readStreamToString(inputStream);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }


        return jsonString;
	}
	
	/**
	 * Returns the first element whose string under key equals value, or null when none matches. A
	 * JSONException ends the loop, so the scan stops at the first element that is not an object or
	 * lacks key, and a match after it is not reached.
	 */
	public static JSONObject getJSONbjectWithKeyValueFromJSONArray(JSONArray jsonArray, String key, String value)
	{
		JSONObject jsonObject = null;
		
		try
		{
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject element = jsonArray.getJSONObject(i);
				String objectValue = element.getString(key);
				if(objectValue.equals(value))
				{
					jsonObject = element;
					break;
				}
					
			}
		}
		catch (JSONException e)
		{
		}
		
		return jsonObject;
	}

	/**
	 * An out-of-range index or a non-object element returns defaultValue.
	 */
	public static JSONObject getJsonObjectWithJsonArrayOrDefaultValue(JSONArray jsonArray, int index, JSONObject defaultValue)
	{
		JSONObject jsonObject = defaultValue;
		
		try
		{
			jsonObject = jsonArray.getJSONObject(index);
		}
		catch (JSONException e)
		{
		}
		
		return jsonObject;
	}

	/**
	 * A missing key or a non-object value returns defaultValue.
	 */
	public static JSONObject getJsonObjectWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier, JSONObject defaultValue)
	{
		JSONObject objectValue = defaultValue;
		
		try
		{
			objectValue = jsonObject.getJSONObject(jsonIdentifier);
		}
		catch (JSONException e)
		{
		}
		
		return objectValue;
	}

	/**
	 * The int default is widened to long, and it is returned for a missing or non-numeric value.
	 */
	public static long getLongWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier, int defaultValue)
	{
		long longValue = defaultValue;
		
		try
		{
			longValue = jsonObject.getLong(jsonIdentifier);
		}
		catch (JSONException e)
		{
		}
		
		return longValue;
	}

	/**
	 * A missing key returns defaultValue.
	 */
	public static String getStringWithJsonObjectOrDefaultValue(JSONObject jsonObject, String jsonIdentifier, String defaultValue)
	{
		String stringValue = defaultValue;
		
		try
		{
			stringValue = jsonObject.getString(jsonIdentifier);
		}
		catch (JSONException e)
		{
		}
		
		return stringValue;
	}

	/**
	 * The JSONObject.NULL sentinel yields an empty map; any other object goes through
	 * convertJSONObjectToMap.
	 */
	public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException 
	{
	    HashMap map = new HashMap();

	    if (json != JSONObject.NULL) 
	    {
	        map = convertJSONObjectToMap(json);
	    }
	    return map;
	}

	/**
	 * Keeps element order and converts nested arrays and objects recursively, mirroring
	 * convertJSONObjectToMap.
	 */
	public static List<Object> toList(JSONArray array) throws JSONException 
	{
	    List<Object> list = new ArrayList<Object>();
	    for(int i = 0; i < array.length(); i++) 
	    {
	        Object value = array.get(i);
	        if (value instanceof JSONArray) 
	        {
	            value = toList((JSONArray) value);
	        }
	        else if(value instanceof JSONObject) 
	        {
	            value = convertJSONObjectToMap((JSONObject) value);
	        }
	        list.add(value);
	    }
	    return list;
	}	
}
