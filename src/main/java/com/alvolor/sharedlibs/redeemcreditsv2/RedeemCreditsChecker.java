/*
 * Asks the server for redeemable credits and hands each verified one to a listener. check() loads
 * the hashes of credits already granted from a save file, then runs RedeemCreditsService. Its
 * result handler validates each returned entry by hash, device identifier, claimed flag and age
 * before notifying the listener. Each accepted entry's hash is appended to hashedCredits and
 * written out by SaveCreditsRunnable. isSaving and isSavingQueued stop further credits from
 * starting another save while one runs and defer them to one follow-up save.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.ObjectDeserializer;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCreditsChecker {
	public interface RedeemCreditsListener {
		void receivedCredits(RedeemCreditResult result);
	}

	public static final String TAG = "RedeemCredits";

	public static final String RESPONSE_STATUS = "status";
	public static final String RESPONSE_RESULT = "result";

	public static final String RESULT_HASH = "verifyRedeemHash";
	public static final String RESULT_UID = "uid";
	public static final String RESULT_TIME = "time";
	public static final String RESULT_AMOUNT = "amount";
	public static final String RESULT_CLAIMED = "claimed";
	public static final String RESULT_APPNAME = "appName";
	public static final String RESULT_TYPE = "type";
	public static final String RESULT_META_DATA = "metaData";

	public static final String STATUS_OK = "ok";

	public static final String FILENAME = "kaRedeemCredits.sav";

	public static RedeemCreditsChecker instance;

	public Context context;
	public RedeemCreditsListener listener;

	/**
	 * isSaving is true while a save thread runs; isSavingQueued records that more hashes arrived
	 * during that save.
	 */
	protected boolean isSaving;
	protected boolean isSavingQueued;

	/**
	 * Hashes of credits already granted, persisted to FILENAME so the same credit is not granted
	 * twice across runs.
	 */
	protected ArrayList<String> hashedCredits = new ArrayList<>();

	public Handler handler = null;

	/**
	 * Returns the lazily created shared checker; setContext must be called on it before check,
	 * which reads and deletes files through the context.
	 */
	public static RedeemCreditsChecker sharedInstance() {
		if (instance == null) {
			instance = new RedeemCreditsChecker();
		}
		return instance;
	}

	public RedeemCreditsChecker() {
		// Field initializers run before this body, so service already exists here even though it
		// is declared further down.
		service.resultHandler = new RedeemCreditsServiceResultHandler();
	}

	public void setListener(RedeemCreditsListener listener) {
		this.listener = listener;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void check() {
		// load the file
		ArrayList<String> list = (ArrayList<String>) ObjectDeserializer.deserialize(context, FILENAME);
		// When deserialize returns null, the file is deleted and the check starts with no known
		// hashes.
		if(list == null) {
			context.deleteFile(FILENAME);
			list = new ArrayList<>();
		}
		this.hashedCredits = list;

		// The list has to be loaded before the request runs, because the result handler compares
		// each new hash against it.
		service.execute();
	}

	public final RedeemCreditsService service = new RedeemCreditsService();

	private final class RedeemCreditsServiceResultHandler implements ServiceQueryResultHandler<JSONObject> {

		RedeemCreditsServiceResultHandler() {
		}

		@Override
		public void onComplete(@NonNull QueryResult<JSONObject> result) {
			String jsonString = result.resultObject.toString();

			//check server errors
			KaServerUtils.KaPlatformErrorCode error = KaServerUtils.getErrorCode(jsonString);
			if (error != KaServerUtils.KaPlatformErrorCode.NoError) {
				if (AppInfo.debuggable()) {
					Log.d(TAG, String.format("Checking for credits failed! Error: %s", jsonString));
				}
				// Any platform error code drops the whole response without calling the listener.
				return;
			}

			try {
				//loop thru all the results
				JSONArray redeemArray = result.resultObject.getJSONArray(RESPONSE_RESULT);

				// iterate thru all credits
				for (int i = 0; i < redeemArray.length(); i++) {
					JSONObject resultObject = redeemArray.getJSONObject(i);

					if (resultObject == null)
						return;

					//check status
					if (!result.resultObject.getString(RESPONSE_STATUS).equals(STATUS_OK)) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, String.format("%s: Checking for credits failed! Error: %s", this.getClass().getName(), jsonString));
						}
						// The status tested is the top-level response's, so a non-ok status skips
						// each entry in turn, not just one.
						continue;
					}

					//check hash
					String hash = resultObject.getString(RESULT_HASH);
					// org.json's getString throws JSONException for a missing key, which ends the
					// whole loop in the catch below.
					if (hash == null)
						return;

					String udid = resultObject.getString(RESULT_UID);
					if (udid == null)
						return;

					// Both casings are kept because the server hash is accepted if it matches the
					// identifier in either case.
					String lowerUdid = udid.toLowerCase();
					String upperUdid = udid.toUpperCase();

					//lower udid
					String shortUDID;
					try {
						// shortUDID is the md5 of the lowercased identifier and is the first
						// hashed field in both variants.
						shortUDID = KaServerUtils.md5(lowerUdid);
					} catch (Exception ignored) {
						return;
					}
					if (shortUDID == null)
						return;

					// Order matters: the hash is recomputed over shortUDID, amount, appName,
					// claimed, metaData, time, type, then the identifier in one casing.
					ArrayList<String> param = new ArrayList<>();
					param.add(shortUDID);
					param.add(resultObject.getString(RESULT_AMOUNT));
					param.add(resultObject.getString(RESULT_APPNAME));
					param.add(resultObject.getString(RESULT_CLAIMED));
					param.add(resultObject.getString(RESULT_META_DATA));
					param.add(resultObject.getString(RESULT_TIME));
					param.add(resultObject.getString(RESULT_TYPE));
					param.add(lowerUdid);

					String hashLower = KaServerUtils.md5(param);

					//upper udid
					param = new ArrayList<>();
					// The same fields again, ending with the uppercased identifier.
					param.add(shortUDID);
					param.add(resultObject.getString(RESULT_AMOUNT));
					param.add(resultObject.getString(RESULT_APPNAME));
					param.add(resultObject.getString(RESULT_CLAIMED));
					param.add(resultObject.getString(RESULT_META_DATA));
					param.add(resultObject.getString(RESULT_TIME));
					param.add(resultObject.getString(RESULT_TYPE));
					param.add(upperUdid);

					String hashUpper = KaServerUtils.md5(param);

					// A mismatch against both variants stops processing of this entry and all
					// later ones.
					if (!hash.equals(hashLower) && !hash.equals(hashUpper)) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, "%s: Checking for credits failed! Error: Hash Mismatch!");
						}
						return;
					}

					// The entry's identifier must also be this device's own, compared after
					// lowercasing both.
					udid = EagerPlayerSettings.getUniqueDeviceIdentifier();
					if (udid == null) {
						Log.e(TAG, "UDID NULL");
						return;
					}

					if (udid.toLowerCase().equals(lowerUdid) == false) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, "%s: Checking for credits failed! Error: RESULT_UID Mismatch!");
						}
						return;
					}

					//check if the credits was already claimed
					if (hashedCredits.contains(resultObject.getString(RESULT_HASH))) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, "%s: Checking for credits failed! Error: Credit already claimed (hash)!");
						}
						// A hash already in hashedCredits was granted earlier, so only this entry
						// is skipped.
						continue;
					}

					//check if claimed
					if (resultObject.getString(RESULT_CLAIMED).equals("1")) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, "%s: Checking for credits failed! Error: Credit already claimed!");
						}
						// Only a claimed value of exactly "1" skips the entry; any other string
						// counts as unclaimed.
						continue;
					}

					//check if already expired
					long timein = Long.parseLong(resultObject.getString(RESULT_TIME));
					// time is in epoch seconds, and the absolute difference also rejects times in
					// the future. Example: now 100000 and time 10000 give 90000, above 86400 (24
					// hours), so processing stops. A non-numeric time throws
					// NumberFormatException, which the JSONException catch does not handle.
					timein = new Date().getTime() / 1000 - timein;
					timein = Math.abs(timein);
					if (timein > 24 * 60 * 60) {
						if (AppInfo.debuggable()) {
							Log.d(TAG, String.format("%s: Credits expired (%f hrs)", this.getClass().getName(), (float) timein / 3600.0f));
						}
						return;
					}

					// Unrecognised type strings become UNKNOWN and are still delivered; a
					// non-numeric amount throws NumberFormatException.
					RedeemCreditType type = RedeemCreditType.enumValue(resultObject.getString(RESULT_TYPE));
					int credit = Integer.parseInt(resultObject.getString(RESULT_AMOUNT));
					String metaData = resultObject.getString(RESULT_META_DATA);

					RedeemCreditResult creditResult = new RedeemCreditResult();
					creditResult.creditType = type;
					creditResult.credit = credit;
					creditResult.metaData = metaData;

					// Without a listener the credit is still recorded as granted below, so it will
					// not be offered again.
					if (listener != null) {
						listener.receivedCredits(creditResult);
					}

					// save the redeem credit hashes
					String temp = new String(resultObject.getString(RESULT_HASH));
					hashedCredits.add(temp);

					// Credits arriving while a save runs only set isSavingQueued, so
					// SaveFinishedRunnable reruns the save with the full list.
					if (!isSaving) {
						isSaving = true;

						Runnable runnable = new SaveCreditsRunnable(RedeemCreditsChecker.this);

						Thread thread = new Thread(runnable);
						thread.start();
					} else
						isSavingQueued = true;

					if (AppInfo.debuggable()) {
						Log.d(TAG, String.format("%s: Checking received(%s : %s)", this.getClass().getName(), type.toString(), credit));
					}
				}

			} catch (JSONException e) {
				Log.printStackTrace(e);
			}
		}

		@Override
		public void onError(@NonNull Throwable throwable) {

		}
	}
}
