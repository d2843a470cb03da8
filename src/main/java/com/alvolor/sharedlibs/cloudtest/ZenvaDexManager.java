/*
 * Keeps a player's game save in sync with a cloud store and keeps its own bookkeeping in a locally
 * serialized map. Uploads and deletes are checked here and then queued as UploadSaveDataTask or
 * DeleteUploadTask on handlerThread. Downloads go through requestSaveData or getZenvaDexData,
 * which cache the parsed server response in storedLargeData for getZenvaDexDataFromJSON and
 * overwriteLocalData. Save payloads are gzip-compressed and then Base64-encoded, and uploads are
 * skipped when their hash equals lastUploadHash. Persisted fields reach storage only through
 * persistLocalState, which snapshots them and writes them on handlerThread.
 */
package com.alvolor.sharedlibs.cloudtest;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.KaObjectSerializer;
import com.alvolor.sharedlibs.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenvaDexManager {

    static final String CLASS_TAG = "ZenvaDexManager";
    /**
     * Written as the packet's version field and, after an accepted upload, as
     * lastUploadPacketVersionName; it names the gzip-then-Base64 format that compressSaveData
     * produces.
     */
    static final String VERSION = "gzip.b64";
    public final boolean isSaveEnabled = true;
    public String appName;
    public KaPlatformUser linkedPlayer;
    public String lastKaUserId;
    public final Context context;
    public ZenvaDexManagerUpdateDataSource dataSource;
    public ZenvaDexManagerRestoreListener restoreListener;
    //variables need to be packaged into local saved state
    public boolean isUploadingEnabled;
    public boolean hasRestoredSaveData = false;
    public boolean hasRestoredGoogleData;
    public long lastUploadTimestamp;
    /**
     * Hash of the last packet the server accepted; null means nothing has been accepted yet, so
     * the next upload is never skipped.
     */
    public String lastUploadHash;
    public String lastUploadPacketVersionName;
    /**
     * Identifies this save: udid plus creation time from generateSaveId, or the cloud save's id
     * after overwriteLocalData.
     */
    public String saveId;
    public final String udid;

    /**
     * Last downloaded server response, with userDataS3 already URL-decoded and parsed into an
     * object. It is null when nothing was fetched, when parsing failed, or after
     * overwriteLocalData.
     */
    public JSONObject storedLargeData;

    /**
     * Upload tasks, delete tasks and local-state writes are all handed to this thread through
     * doRunnable.
     */
    public final KaHandlerThread handlerThread = new KaHandlerThread(CLASS_TAG);

    //region serializer
    public final KaObjectSerializer serializer = KaObjectSerializer.getSharedInstance();
    //endregion

    //region getter/setters

    public KaPlatformUser getLinkedPlayer() {
        return linkedPlayer;
    }

    public String getSaveId() {
        return saveId;
    }

    public void setIsUploadingEnabled(boolean isUploadingEnabled) {
        if(this.isUploadingEnabled == isUploadingEnabled) {
            return;
        }

        this.isUploadingEnabled = isUploadingEnabled;

        persistLocalState();
    }

    //endregion

    //region interfaces
    public interface ZenvaDexManagerListener {
        void onRequestComplete(ZenvaDexData zenvaDexData, KaServerError kaServerError);
    }

    public interface ZenvaDexManagerUpdateDataSource {
        JSONObject getSaveData();
    }

    public interface CloudManagerUpdateDataListener{
        void didUpdateSaveData(KaServerError error);
    }

    public interface ZenvaDexManagerRestoreListener {
        void didReceiveSaveData(@Nullable ZenvaDexData zenvaDexData);
    }
    //endregion

    public ZenvaDexManager(Context context){
        // Restores persisted fields from the serialized map. A missing boolean or long entry
        // throws NullPointerException on unboxing, which is caught and leaves the remaining fields
        // at their defaults. For example, if hasRestoredSaveData loads but isUploadingEnabled is
        // absent, saveId is never read and stays null, so a new one is generated and persisted
        // below.
        this.context = context;

        hasRestoredSaveData = false;
        udid = Udid.getAndroidId();

        // load saved save state json
        final String LOCAL_SAVE_KEY = "ZenvaDexManager.sav";
        final Object loadedObject = serializer.deserialize(context,LOCAL_SAVE_KEY);

        try{
            if ( loadedObject instanceof HashMap<?, ?> ){
                final HashMap<?, ?> hashMap = (HashMap<?, ?>)loadedObject;

                hasRestoredSaveData = (boolean)hashMap.get("hasRestoredSaveData");

                isUploadingEnabled = (boolean)hashMap.get("isUploadingEnabled");

                hasRestoredGoogleData = (boolean)hashMap.get("hasRestoredGoogleData");

                lastUploadTimestamp = (long)hashMap.get("lastUploadTimestamp");

                if (hashMap.get("linkedPlayer") != null){
                    linkedPlayer = new KaPlatformUser();
                    linkedPlayer.updateWithData((String)hashMap.get("linkedPlayer"));
                }

                lastKaUserId = (String)hashMap.get("lastKaUserId");

                lastUploadPacketVersionName = (String)hashMap.get("lastUploadPacketVersionName");

                saveId = (String)hashMap.get("saveId");
                // A missing or empty stored id is replaced here; no persist follows, because
                // saveId is then non-null at the check below.
                if (saveId == null || saveId.equals("")){
                    saveId = generateSaveId(udid);
                }

                final String storedLargeDataString = (String)hashMap.get("storedLargeData");
                if (storedLargeDataString != null) {
                    try {
                        storedLargeData = new JSONObject(storedLargeDataString);
                    } catch (JSONException e) {
                        Log.e(CLASS_TAG, "ERROR LOADING STORED LARGE DATA " + e.getMessage(), e);
                    }
                }

            }
        }
        catch(NullPointerException e) {

        }

        // Reached when no map was loaded or loading stopped early; the fresh id is written at once
        // so that later launches keep it.
        if (saveId == null){
            saveId = generateSaveId(udid);
            persistLocalState();
        }
    }

    /**
     * Concatenates udid with the current millisecond time, e.g. udid "abc" at time 42 gives
     * "abc42".
     */
    public static String generateSaveId(final String udid){
        return udid + System.currentTimeMillis();
    }

    /**
     * Marks the restore step done and turns uploading on, then tells restoreListener there is no
     * cloud data; restoreListener must be set.
     */
    public void clearLocalData() {
        hasRestoredSaveData = true;
        isUploadingEnabled = true;

        persistLocalState();

        restoreListener.didReceiveSaveData(null);
    }

    /**
     * The streams are chained so bytes go through gzip, then Base64, then the buffer. Closing gzip
     * first writes its trailer through Base64, and closing Base64 flushes the final characters
     * before the buffer is read. Returns null if anything throws; decompressSaveData reverses
     * this.
     */
    public static String compressSaveData(final ZenvaDexManager zenvaDexManager,
                                           final String data) {

        String resultString = null;

        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final Base64OutputStream base64OutputStream = new Base64OutputStream(outputStream, android.util.Base64.DEFAULT);
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);

            gzipOutputStream.write(data.getBytes("UTF-8"));
            gzipOutputStream.close();
            base64OutputStream.close();
            resultString = new String(outputStream.toByteArray(), "UTF-8");

        } catch (final Exception e) {
            Log.e(CLASS_TAG, "Exception  : " + e.getMessage(), e);
        }

        return resultString;
    }

    public static String generateSaveHash(final ZenvaDexManager zenvaDexManager,
                                           final String saveData) {

        // Mirrors the upload packet minus saveTimestamp, so the hash changes with data, ids,
        // version or account name but not with time; linkedPlayer must be non-null.
        final HashMap<String,String> data = new HashMap<>();
        data.put("version", VERSION);
        data.put("kaUserId", zenvaDexManager.linkedPlayer.kaUserId);
        data.put("saveId", zenvaDexManager.saveId);
        data.put("saveData", saveData);

        if (zenvaDexManager.linkedPlayer.name != null){
            data.put("accountName", zenvaDexManager.linkedPlayer.name);
        }

        final String hash = KaServerUtils.generateHash(data, "kaUserId");
        return hash;
    }

    /**
     * Base64-decodes, then gunzips in 32-byte reads until read returns -1, and decodes the bytes
     * as UTF-8. Any failure, including malformed Base64 or gzip, is logged and yields null.
     */
    public static String decompressSaveData(String compressedData)
    {
        try
        {
            final byte[] bytesEncoded = android.util.Base64.decode(compressedData, android.util.Base64.DEFAULT);

            final ByteArrayInputStream inputStream = new ByteArrayInputStream(bytesEncoded);
            final GZIPInputStream gis = new GZIPInputStream(inputStream, 32);

            final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            int bytesRead;
            final byte[] data = new byte[32];
            while ((bytesRead = gis.read(data)) != -1) {
                byteStream.write(data, 0, bytesRead);
            }

            gis.close();
            inputStream.close();

            return new String(byteStream.toByteArray(), "UTF-8");
        }
        catch (final Exception e)
        {
            Log.e(CLASS_TAG, "Decompress exception :" + e.getMessage(), e);
            return null;
        }
    }

    //region non-static functions
    public final void persistLocalState(){
        // Copies the fields into a new map on the calling thread, so later changes do not affect
        // this write. Null string fields are left out, and the constructor reads them back as
        // null. The boolean and long entries are always present, so its unboxing succeeds.
        final HashMap<String,Object> data = new HashMap<>();
        data.put("hasRestoredSaveData", hasRestoredSaveData);
        data.put("isUploadingEnabled", isUploadingEnabled);
        data.put("hasRestoredGoogleData", hasRestoredGoogleData);
        data.put("lastUploadTimestamp", lastUploadTimestamp);

        if (linkedPlayer != null){
            data.put("linkedPlayer", linkedPlayer.jsonValue().toString());
        }

        if (lastKaUserId != null){
            data.put("lastKaUserId", lastKaUserId);
        }

        if (lastUploadPacketVersionName != null){
            data.put("lastUploadPacketVersionName", lastUploadPacketVersionName);
        }

        if (saveId != null){
            data.put("saveId", saveId);
        }

        if (storedLargeData != null){
            data.put("storedLargeData", storedLargeData.toString());
        }

        final String LOCAL_SAVE_KEY = "ZenvaDexManager.sav";
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                serializer.serialize(context, LOCAL_SAVE_KEY, data);
            }
        };

        handlerThread.doRunnable(task);
    }

    public Date deleteZenvaDexData(final CloudManagerUpdateDataListener listener){
        // Applies the same preconditions as uploadSaveData; on failure it only logs and still
        // returns the date, which may be null.
        final Date date = EagerServerTimeHandler.currentDate();

        if (dataSource == null || linkedPlayer == null || linkedPlayer.kaUserId == null || !isUploadingEnabled || !isSaveEnabled || date == null) {

            // The two flag slots print the negated flags, e.g. isUploadingEnabled false shows as
            // true.
            final String value = "CANT UPLOAD SAVE DATA " +
                    dataSource + " " +
                    linkedPlayer + " " +
                    ((!isUploadingEnabled)?(true):(false)) + " " +
                    ((!isSaveEnabled)?(true):(false)) + " " +
                    date;

            Log.e(CLASS_TAG, value );
        }
        else {
            final long timestamp = date.getTime();

            handlerThread.doRunnable(new DeleteUploadTask(this, timestamp, listener));
        }

        return date;
    }

    public Date uploadSaveData(final CloudManagerUpdateDataListener listener){
        final Date date = EagerServerTimeHandler.currentDate();

        // A null date from EagerServerTimeHandler also blocks the upload, since the packet
        // timestamp comes from it.
        if (dataSource == null || linkedPlayer == null || linkedPlayer.kaUserId == null || !isUploadingEnabled || !isSaveEnabled || date == null) {

            final String value = "CANT UPLOAD SAVE DATA " +
                    dataSource + " " +
                    linkedPlayer + " " +
                    ((!isUploadingEnabled)?(true):(false)) + " " +
                    ((!isSaveEnabled)?(true):(false)) + " " +
                    date;

            Log.e(CLASS_TAG, value );
        }
        else {
            final long timestamp = date.getTime();

            handlerThread.doRunnable(new UploadSaveDataTask(this, timestamp, listener));
        }

        // Returned whether or not a task was queued, so a non-null date does not mean an upload
        // happened.
        return date;
    }

    public void requestSaveData(final KaPlatformUser kaPlatformUser, final ZenvaDexManagerListener listener){
        // Error code 5 with an empty message signals that no request was made; listener must be
        // non-null.
        if (kaPlatformUser == null || kaPlatformUser.kaUserId == null || !isSaveEnabled){
            listener.onRequestComplete(null, new KaServerError(5,""));
            return;
        }

        KaRequest kaRequest = new KaRequest();
        kaRequest.addParameters("appName", appName);
        kaRequest.addParameters("kaUserId", kaPlatformUser.kaUserId);
        kaRequest.addParameters("authToken", kaPlatformUser.authToken);
        kaRequest.addParameters("type","saveData");
        kaRequest.addParameters("getDataForkaUserId", kaPlatformUser.kaUserId);
        kaRequest.addParameters("isFriends","1");
        kaRequest.setKeyHash("kaUserId");

        KaMultiplayer.kaMultiplayerListener mutlitlistener = new KaMultiplayer.kaMultiplayerListener() {
            @Override
            public void onFinish(JSONObject responseJSON, JSONObject userShareData, KaServerError error) {
                // A null userShareData leaves the previous storedLargeData in place, so the
                // listener may get older cached data along with the error.
                if (userShareData != null){
                    storedLargeData = getLargeDataParsedResult(userShareData);
                }

                final ZenvaDexData zenvaDexData = getZenvaDexDataFromJSON(storedLargeData);

                listener.onRequestComplete(zenvaDexData, error);
            }
        };

        KaMultiplayer.getUserShareData(kaRequest, mutlitlistener);
    }

    public ZenvaDexData getZenvaDexData(JSONObject jsonObject){
        if (jsonObject != null) {
            storedLargeData = getLargeDataParsedResult(jsonObject);
        }
        return getZenvaDexDataFromJSON(storedLargeData);
    }

    public JSONObject getLargeDataParsedResult(JSONObject jsonObject){
        // Copies every key, except that userDataS3 is URL-decoded and parsed into an object. For
        // example, {"userDataS3":"%7B%22saveId%22%3A%22x%22%7D"} becomes
        // {"userDataS3":{"saveId":"x"}}. Any JSONException makes the whole result null, which
        // callers then store in storedLargeData.
        JSONObject result = new JSONObject();

        Iterator<String> iterator = jsonObject.keys();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("userDataS3")) {
                    String dataS3 = "";
                    try {
                        dataS3 = URLDecoder.decode(jsonObject.getString("userDataS3"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(CLASS_TAG, "UnsupportedEncodingException " + e.getMessage(), e);
                    }
                    // If decoding throws, dataS3 stays empty and parsing it throws JSONException,
                    // which nulls the result.
                    result.put(key, new JSONObject(dataS3));
                }
                //add other values to return data
                else {
                    result.put(key, jsonObject.get(key));
                }
            }
        } catch (JSONException e) {
            Log.e(CLASS_TAG, "JSONException " + e.getMessage(), e);
            result = null;
        }

        return result;
    }

    /**
     * Always returns a ZenvaDexData; the argument is only tested for null, and the fields come
     * from storedLargeData. Fields keep their defaults (null, 0) on failure, but values read
     * before a failure stay set. For example, compressed data that does not decompress to valid
     * JSON leaves timestamp and cloudKaUserId filled and saveId null.
     */
    public ZenvaDexData getZenvaDexDataFromJSON(final JSONObject saveData){
        JSONObject returnData = null;
        String kaUserId = null;
        String cloudSaveId = null;
        long timestamp = 0;

        if ( saveData != null ){
            try {

                // userDataS3 holds the object parsed by getLargeDataParsedResult; here it is read
                // back as text and parsed again.
                String userDataS3 = storedLargeData.getString("userDataS3");

                JSONObject userShareData = new JSONObject(userDataS3);
                timestamp = userShareData.getLong("saveTimestamp");
                kaUserId = userShareData.getString("kaUserId");

                // Packets from DeleteUploadTask have no saveData key, so they yield null saveData
                // while the other fields are still filled.
                if (userShareData.has("saveData")){
                    final String rawSaveDataString = userShareData.getString("saveData");
                    final String saveDataString = decompressSaveData(rawSaveDataString);
                    returnData = new JSONObject(saveDataString);
                } else{
                    returnData = null;
                }
                cloudSaveId = userShareData.getString("saveId");

            } catch (JSONException e) {
                String error = e.getMessage();
                Log.e(CLASS_TAG, error, e);
            } catch (Exception e){
                String error = e.getMessage();
                Log.e(CLASS_TAG, error, e);
            }
        }

        ZenvaDexData cld = new ZenvaDexData();
        cld.saveData = returnData;
        cld.timestamp = timestamp;
        cld.saveId = cloudSaveId;
        cld.cloudKaUserId = kaUserId;

        return cld;
    }

    /**
     * Accepts only data whose user.sav.player.pets array is non-empty and whose
     * user.sav.trainerLevel is at least 3. For example, one pet at level 2 returns false with
     * nothing logged, while zero pets logs an error first. Missing keys or wrong types throw and
     * are logged, which also gives false.
     */
    public boolean isSaveDataStringValid(JSONObject saveData){

        if (saveData == null) return false;

        try{
            JSONObject userSave = saveData.getJSONObject("user.sav");

            JSONObject player = userSave.getJSONObject("player");
            JSONArray pets = player.getJSONArray("pets");

            int petCount = pets.length();
            if (petCount == 0) {
                KaErrorLog.getSharedInstance().logError("error cloud null pet", "petCount 0");
                return false;
            }

            int trainerLevel = userSave.getInt("trainerLevel");
            if (trainerLevel < 3) {
                return false;
            }

            return true;

        }
        catch(Exception e){
            KaErrorLog.getSharedInstance().logExceptionStack("error cloud", saveData.toString(), e);
            Log.e("CSManager", "data error : " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * A null player unlinks and clears lastKaUserId; otherwise this keeps the result of getCopy
     * and the player's id. Either way the state is then persisted.
     */
    public void linkPlayer(KaPlatformUser newPlayer){
        if (newPlayer == null){
            linkedPlayer = null;
            lastKaUserId = null;
        }
        else {
            linkedPlayer = newPlayer.getCopy();
            lastKaUserId = newPlayer.kaUserId;
        }

        persistLocalState();
    }

    /**
     * Adopts the cached cloud save: it takes the cloud save's saveId so later uploads carry it,
     * persists, hands the parsed data to restoreListener and then drops the cache. The persisted
     * snapshot is taken before storedLargeData is cleared, so it still contains the cached
     * response.
     */
    public void overwriteLocalData(){
        hasRestoredSaveData = true;

        isUploadingEnabled = true;

        if (storedLargeData == null){
            Log.e(CLASS_TAG, "ERROR : mStoredLargeData NULL!");
        }
        else{
            try {
                saveId = storedLargeData.getJSONObject("userDataS3").getString("saveId");
            }
            catch(JSONException e){
                Log.e(CLASS_TAG, "overwriteLocalData " + e.getMessage(),e);
            }
        }

        persistLocalState();

        ZenvaDexData zenvaDexData = getZenvaDexDataFromJSON(storedLargeData);
        restoreListener.didReceiveSaveData(zenvaDexData);
        storedLargeData = null;
    }

    public Date overwriteRemoteData(){
        // The flag is only set in memory here; it is stored with the next persistLocalState, such
        // as the one the upload task makes after sending.
        hasRestoredSaveData = true;

        return uploadSaveData(null);
    }
    //endregion
}
