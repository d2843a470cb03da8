/*
 * Defines what an ad network adapter must provide. It reports its identity, type, priority, event
 * value and configuration, and it initializes, preloads, presents and cancels ads. It follows the
 * host Activity lifecycle and reports events through the nested listener interfaces. Flight
 * configuration arrives through updateData, and elapsed time through updateWithTimeInterval.
 */
package com.solrino.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.alvolor.sharedlibs.userConsent.KaUserConsentDatasource;

import java.util.HashMap;

import org.json.JSONObject;

public interface SolriNoProvider {

	String name();
	KooAdType kooAdType();
	boolean isEnabled();
	/**
	 * In flight data, priority is an int and eventValue a double, under keys of the same names.
	 */
	int priority();
    double eventValue();
	int lowestSupportedSystemVersion();
    boolean isReadyToPresentAd();
	void presentAd();
	void cancelAd();
	void initializeAdProvider(final Activity activity);
	void startPreloadingAds();
	void stopPreloadingAds();
	String identifier();
	HashMap<String, String> hashMapValue();
	/**
	 * Receives the merged basic and advanced flight map, keyed by the SolriNoFlightSyncManager
	 * constants. loadedAdTimeoutMinutes may be absent.
	 */
	void updateData(final HashMap data);
	void updateWithTimeInterval(long secondsSinceLastRefresh);
	boolean isInitialized();


	String getNetworkName();
	void setContext(final Context context);

	void setActivity(final Activity activity);
	void setDatasource(final KaUserConsentDatasource datasource);
	void setCustomData(final HashMap data);
	HashMap getCustomData();
	void onCreate(Activity activity, Bundle savedInstanceState, final HashMap data);
	void onStart(Activity activity);
	void onStop(Activity activity);
	void onResume(Activity activity);
	void onPause(Activity activity);
	void onDestroy(Activity activity, final boolean isFinishing);

	double getActualCPM();
	/**
	 * Only the Optional listener type is accepted, so the listener must also handle preload,
	 * preload failure, show-next and reward callbacks.
	 */
	void setListener(final SolriNoProviderListenerOptional pListener);
	void setNoFillRetryMultiplier(int multiplier);

	/**
	 * Events a provider sends back. onAdRevenue is overloaded: one form takes a network name with
	 * raw paid-event JSON, the other an AppLovin MAX ad object.
	 */
	public interface SolriNoProviderListener {

		void didPresentAdWithInformation(SolriNoProvider adProvider, HashMap<String, Object> extraDataDict);
		void didFailToPresentAdWithInformation(SolriNoProvider adProvider, HashMap<String,String> extraDataDict, SolriNoProviderError error);
		void didDismissAdWithInformation(SolriNoProvider adProvider, HashMap<String,Object> extraDataDict);
		void didClickAdWithInformation(SolriNoProvider adProvider);
		void didAttempToPresentAdWithInformation(SolriNoProvider adProvider, HashMap<String,String> extraDataDict);
		void onImpression(SolriNoProvider adProvider, HashMap<String,Object> extraDataDict);
		void onAdRevenue(String adNetwork, JSONObject paidEventData);
		void onAdRevenue(MaxAd ad);
	}

	/**
	 * Preload failure is reported with a String tag instead of a map. Rewards carry a double
	 * amount.
	 */
	public interface SolriNoProviderListenerOptional extends SolriNoProviderListener {
		void didPreloadAdWithInformation(SolriNoProvider adProvider, HashMap<String,String> extraDataDict);
		void didFailToPreloadAdWithInformation(SolriNoProvider adProvider, String tag);
		void showNextAdExluding(SolriNoProvider adProvider, HashMap<String,String> extraDataDict);
		void didGiveRewardWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict,  final double rewardAmount);

	}

	public boolean isCanRequestAds();
	String getPlacementId();


		String[] getCountries();

        String sdkVersion();

	void onAppNewSession();
}
