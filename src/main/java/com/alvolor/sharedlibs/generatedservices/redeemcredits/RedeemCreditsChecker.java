/*
 * Fetches redeemable credits from the server and delivers each valid one to a listener once.
 * check() runs on a static handler thread: it loads the list of already redeemed hashes from
 * FILENAME, starting empty if loading returns null, and then executes RedeemCreditsService, whose
 * result handler is set in the constructor. That handler checks each result entry's hash, device
 * identifier, claimed flag and age. It then builds a RedeemCreditResult, notifies the listener,
 * records the hash and starts a save thread. setContext must come before check, because the
 * context is used to load and delete the file and to build the message.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.ObjectDeserializer;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCreditsChecker
{
	public interface RedeemCreditsListener
	{
		public void receivedCredits(RedeemCreditResult redeemCreditResult);
	};

	public static final String TAG = "RedeemCredits";
	/**
	 * Created lazily by sharedInstance; the public constructor can still make separate instances,
	 * each with its own hash list.
	 */
	public static RedeemCreditsChecker instance = null;
	public static final KaHandlerThread handlerThread = new KaHandlerThread("RedeemCreditsCheckerThread");

	public static final String FILENAME = "kaRedeemCredits.sav";

	// Response values
	public static final String RESPONSE_STATUS = "status";
	public static final String RESPONSE_RESULT = "result";

	public static final String RESULT_HASH = "verifyRedeemHash";
	public static final String RESULT_UID = "uid";
	public static final String RESULT_AMOUNT = "amount";
	public static final String RESULT_APPNAME = "appName";
	public static final String RESULT_CLAIMED = "claimed";
	public static final String RESULT_TIME = "time";
	public static final String RESULT_TYPE = "type";

	public static final String STATUS_OK = "ok";

	public final RedeemCreditsService service;
	public RedeemCreditsListener listener;
	public Context context;
	/**
	 * Holds verifyRedeemHash values; check() replaces the whole list with the saved one before
	 * each service run.
	 */
	protected ArrayList<String> hashedCredits = new ArrayList<>();//Keeps track of already redeemed credits
	/**
	 * Set when a save thread starts; while it is true, each further credit sets isSavingQueued
	 * instead of starting another thread.
	 */
	protected boolean isSaving;
	protected boolean isSavingQueued;
	public Handler handler = null;

	public static RedeemCreditsChecker sharedInstance()
	{
		if(instance == null)
		{
			instance = new RedeemCreditsChecker();
		}

		return instance;
	}

	public RedeemCreditsChecker()
	{
		ServiceQueryResultHandler<JSONObject> receivedCreditsHandler = new ServiceQueryResultHandler<JSONObject>()
		{
			@Override
			public void onComplete(@NonNull QueryResult<JSONObject> queryResult)
			{
				final String responseText = queryResult.resultObject.toString();
				// A server error code in the response text ends processing before any entry is
				// read.
				if(KaServerUtils.getErrorCode(responseText) != KaServerUtils.KaPlatformErrorCode.NoError)
				{
					if(AppInfo.debuggable())
					{
						Log.d(TAG, String.format("Checking for credits failed! Error: %s", responseText));
					}
					return;
				}

				try
				{
					// A missing result array, or any other JSONException, is caught below and
					// stops all remaining entries.
					JSONArray array = queryResult.resultObject.getJSONArray(RESPONSE_RESULT);

					for(int i = 0; i < array.length(); ++i)
					{
						JSONObject jsonObject = array.getJSONObject(i);
						if(jsonObject == null)
						{
							return;
						}

						// The top-level status is checked again for every entry; a non-ok status
						// skips the entry with continue, whereas each return below abandons this
						// entry and all later ones.
						if(!queryResult.resultObject.getString(RESPONSE_STATUS).equals(STATUS_OK))
						{
							if (AppInfo.debuggable())
							{
								Log.d(TAG, String.format("%s: Checking for credits failed! Error: %s", getClass().getName(), responseText));
							}
							continue;
						}

						String hashToCheck = jsonObject.getString(RESULT_HASH);
						if(hashToCheck == null)
						{
							return;
						}

						String udid = jsonObject.getString(RESULT_UID);
						if(udid == null)
						{
							return;
						}

						String uidUppercase = udid.toUpperCase();
						String uidLowercase = udid.toLowerCase();

						try
						{
							// The MD5 of the lowercased uid becomes the first element of both hash
							// inputs.
							udid = KaServerUtils.md5(uidLowercase);
						}
						catch(Exception ignored) {
							return;
						}
						if(udid == null)
						{
							return;
						}

						// Two candidate hashes are computed over the same ordered fields,
						// differing only in whether the uid appended last is lowercased or
						// uppercased; the server hash must equal one of them.
						ArrayList<String> strings = new ArrayList<>();
						strings.add(udid);
						strings.add(jsonObject.getString(RESULT_AMOUNT) );
						strings.add(jsonObject.getString(RESULT_APPNAME) );
						strings.add(jsonObject.getString(RESULT_CLAIMED) );
						strings.add(jsonObject.getString(RESULT_TIME) );
						strings.add(jsonObject.getString(RESULT_TYPE) );
						strings.add(uidLowercase);

						String input = KaServerUtils.md5(strings);

						strings = new ArrayList<>();
						strings.add(udid);
						strings.add(jsonObject.getString(RESULT_AMOUNT ));
						strings.add(jsonObject.getString(RESULT_APPNAME ));
						strings.add(jsonObject.getString(RESULT_CLAIMED ));
						strings.add(jsonObject.getString(RESULT_TIME ));
						strings.add(jsonObject.getString(RESULT_TYPE ));
						strings.add(uidUppercase);

						String input2 = KaServerUtils.md5(strings);
						if(!hashToCheck.equals(input) && !hashToCheck.equals(input2))
						{
							if(AppInfo.debuggable())
							{
								Log.d(TAG, "%s: Checking for credits failed! Error: Hash Mismatch!");
							}
							return;
						}

						String uniqueDeviceIdentifier = EagerPlayerSettings.getUniqueDeviceIdentifier();
						if(uniqueDeviceIdentifier == null)
						{
							Log.e(TAG, "UDID NULL");
							return;
						}

						// The device identifier and the entry's uid are compared without regard to
						// case.
						if(!uniqueDeviceIdentifier.toLowerCase().equals(uidLowercase))
						{
							if(AppInfo.debuggable())
							{
								Log.d(TAG, "%s: Checking for credits failed! Error: RESULT_UID Mismatch!");
							}
							return;
						}

						//Check local array if such has already been redeemed
						if(hashedCredits.contains(jsonObject.getString(RESULT_HASH)))
						{
							if(AppInfo.debuggable())
							{
								Log.d(TAG, "%s: Checking for credits failed! Error: Credit already claimed (hash)!");
							}
							return;
						}

						// Only the exact string "1" counts as claimed.
						if(jsonObject.getString(RESULT_CLAIMED).equals("1"))
						{
							if(AppInfo.debuggable())
							{
								Log.d(TAG, "%s: Checking for credits failed! Error: Credit already claimed!");
							}
							return;
						}

						// time is in Unix seconds and the absolute difference is used, so future
						// timestamps can expire too; with now at 1,000,000 and time at 900,000 the
						// gap is 100,000, over the 86,400 s of 24 hours, and the log shows about
						// 27.8 hrs. A non-numeric time or amount throws NumberFormatException,
						// which the JSONException catch does not handle.
						long timeUTC = Long.parseLong(jsonObject.getString(RESULT_TIME));
						timeUTC = Math.abs(new Date().getTime() / 1000 - timeUTC);
						if(timeUTC > 86400L)
						{
							if(AppInfo.debuggable())
							{
								Log.d(TAG, String.format("%s: Credits expired (%f hrs)", getClass().getName(), timeUTC / 3600f));
							}
							return;
						}

						// An unrecognised type becomes UNKNOWN and is still delivered.
						RedeemCreditType creditType = RedeemCreditType.enumValue(jsonObject.getString(RESULT_TYPE));
						int creditAmount = Integer.parseInt(jsonObject.getString(RESULT_AMOUNT));

						RedeemCreditResult result = new RedeemCreditResult();
						result.creditType = creditType;
						result.credit = creditAmount;
						result.redeemCreditMessage = RedeemCreditMessageBuilder.getRedeemMessage(context, creditType, creditAmount);

						// The hash is recorded even when no listener is set, so the credit is then
						// used up without anyone being told.
						if(listener != null)
						{
							listener.receivedCredits(result);
						}

						hashedCredits.add(new String(jsonObject.getString(RESULT_HASH )));
						// Starts a new save thread only when none is marked as running, handing
						// SaveCreditsRunnable this checker.
						if(!isSaving)
						{
							isSaving = true;
							Runnable runnable = new SaveCreditsRunnable(RedeemCreditsChecker.this);
							new Thread(runnable).start();
						}
						else
						{
							isSavingQueued = true;
						}

						if(AppInfo.debuggable())
						{
							Log.d(TAG, String.format("%s: Checking received(%s : %s)", getClass().getName(), creditType.toString(), creditAmount));
						}
					}
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError( @NonNull Throwable throwable) {
			}
		};

		// Attaches the handler above to the service that check() executes.
		service = new RedeemCreditsService();
		this.service.resultHandler = receivedCreditsHandler;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public void setListener(RedeemCreditsListener listener)
	{
		this.listener = listener;
	}

	public void check()
	{
		handlerThread.doRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				// A null result deletes the file and starts an empty list; either way, the loaded
				// list replaces hashedCredits before the service runs, so the duplicate check sees
				// the saved hashes.
				ArrayList<String> savedHashes = (ArrayList<String>) ObjectDeserializer.deserialize(RedeemCreditsChecker.this.context, FILENAME);
				if(savedHashes == null)
				{
					context.deleteFile( FILENAME );
					savedHashes = new ArrayList<>();
				}
				hashedCredits = savedHashes;
				service.executeOnBackground();
			}
		});
	}
}
