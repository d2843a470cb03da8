/*
 * Reads flight data holding a basic and an advanced JSON object, each keyed by provider
 * identifier, and turns every entry into a typed map. It then joins the two maps by identifier and
 * applies each merged map to a provider held by the given manager. An existing provider is found
 * by identifier; otherwise one is created by reflection from the advanced className, resolved
 * through the static mClassLoaderUtil. Each applied provider gets its daily view limit set on the
 * manager's tracker, is disabled if its class is in classesToDisable, and is then added to the
 * manager. Any exception is logged and ends the sync, but providers handled before it keep their
 * changes.
 */
package com.solrino.core;

import com.solrino.providers.SolriNoBaseProvider;
import com.alvolor.sharedlibs.utils.ClassLoaderUtil;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
	This class is used for syncing properties of SolriNoManager
	and all of it's SolrinoProviders to the values defined in FlightData
*/
public class SolriNoFlightSyncManager {
	
	public SolriNoManager solriNoManager;
	
	/**
	 * Keys read from each provider's entry in the basic object. All four are required: a missing
	 * one makes getInt or getDouble throw, which aborts the sync.
	 */
	final public static String SOLRINO_BASIC_PRIORITY = "priority";
	final public static String SOLRINO_BASIC_ISENABLED = "isEnabled";
	final public static String SOLRINO_BASIC_EVENT_VALUE = "eventValue";
	final public static String SOLRINO_BASIC_DAILY_VIEW_LIMIT = "dailyViewLimit";

	/**
	 * Keys for advanced entries. Of those read below, only loadedAdTimeoutMinutes may be absent.
	 */
	final public static String SOLRINO_ADVANCED_NAME = "name";
	final public static String SOLRINO_ADVANCED_CLASSNAME = "className";
 	final public static String SOLRINO_ADVANCED_SHOW_AD_REFILL_DELAY_SECONDS = "showAdRefillDelaySeconds";
 	final public static String SOLRINO_ADVANCED_AVAILABILITY_DELAY_SECONDS_INITIAL = "availabilityDelaySecondsInitial";
 	final public static String SOLRINO_ADVANCED_NO_FILL_RETRY_DELAY_SECONDS = "noFillRetryDelaySeconds";
	final public static String SOLRINO_ADVANCED_LOWEST_SUPPORTED_SYSTEM_VERSION = "lowestSupportedSystemVersion";
	final public static String SOLRINO_ADVANCED_DISABLED_NON_USA = "disableNonUS";
	final public static String SOLRINO_ADVANCED_CONFIGURATION_VALUE1 = "configurationValue1";
	final public static String SOLRINO_ADVANCED_SHOULD_CONSUME_BEFORE_REQUESTING_AGAIN = "shouldConsumeBeforeRequestingAgain";
	final public static String SOLRINO_ADVANCED_CONFIGURATION_VALUE2 = "configurationValue2";
	final public static String SOLRINO_ADVANCED_CONFIGURATION_VALUE3 = "configurationValue3";
	final public static String SOLRINO_ADVANCED_COUNTRIES = "countries";
	final public static String SOLRINO_ADVANCED_LOADED_AD_TIMEOUT_MINUTES = "loadedAdTimeoutMinutes";


	/**
	 * Top-level flightData keys. Both must map to non-null values, or the sync changes nothing.
	 */
	final public static String SOLRINO_PROVIDERS_BASIC = "SolriNoProvidersBasic";
	final public static String SOLRINO_PROVIDERS_ADVANCED = "SolriNoProvidersAdvanced";
	/**
	 * Holds each entry's JSON object key, which is its provider identifier. Basic and advanced
	 * entries are paired on this value.
	 */
	final public static String SolriNoFlightSyncManagerProviderDataIdentifierKey = "identifier";

	/**
	 * Must be assigned before a sync that matches any provider. Otherwise loadClass throws a
	 * NullPointerException, which the catch logs and which stops the sync.
	 */
	public static ClassLoaderUtil<SolriNoBaseProvider> mClassLoaderUtil;



	/**
	 * Each flightData value is cast to JSONObject, so a value of another type throws
	 * ClassCastException and nothing is applied. classesToDisable may be null.
	 */
	public static void syncManagerWithFlightData(final SolriNoManager solrinoManager, final HashMap flightData, final ArrayList<Class> classesToDisable) {

		try {
			if( flightData.get(SOLRINO_PROVIDERS_BASIC) != null && flightData.get(SOLRINO_PROVIDERS_ADVANCED) != null ){
				
				JSONObject kooAdsprovidersBasicData = (JSONObject)flightData.get(SOLRINO_PROVIDERS_BASIC);
				JSONObject kooAdsprovidersAdvancedData = (JSONObject)flightData.get(SOLRINO_PROVIDERS_ADVANCED);
				
				// Flattens each keyed object into an array of entries and writes the key into each
				// entry as identifier. For example, {"adA": {"priority": 1}} becomes [{"priority":
				// 1, "identifier": "adA"}]. The put changes the JSONObject inside flightData
				// itself.
				JSONArray formattedProvidersBasicArray = new JSONArray();
				JSONArray formattedProvidersAdvancedArray = new JSONArray();
				
				if( kooAdsprovidersBasicData != null ) {
					Iterator dataIterator = kooAdsprovidersBasicData.keys();
					
					while( dataIterator.hasNext() ) {
						String currentKey = (String)dataIterator.next();
						JSONObject currentKooAdsprovidersBasicData = kooAdsprovidersBasicData.getJSONObject(currentKey);
						currentKooAdsprovidersBasicData.put(SolriNoFlightSyncManagerProviderDataIdentifierKey,currentKey);
						formattedProvidersBasicArray.put(currentKooAdsprovidersBasicData);
					}
					
				}
				
				if( kooAdsprovidersAdvancedData != null ) {
					Iterator dataIterator = kooAdsprovidersAdvancedData.keys();
					
					while( dataIterator.hasNext() ) {
						String currentKey = (String)dataIterator.next();
						JSONObject currentKooAdsprovidersAdvancedData = kooAdsprovidersAdvancedData.getJSONObject(currentKey);
						currentKooAdsprovidersAdvancedData.put(SolriNoFlightSyncManagerProviderDataIdentifierKey,currentKey);
						formattedProvidersAdvancedArray.put(currentKooAdsprovidersAdvancedData);
					}
					
				}
				
				
				
				// The two typed lists hold each section separately. The merged list receives only
				// the identifiers present in both sections.
				ArrayList<HashMap> mergedProviderVideoAdsDataArray = new ArrayList<HashMap>();
				ArrayList<HashMap> providerBasicDataArray = new ArrayList<HashMap>();
				ArrayList<HashMap> providerAdvancedDataArray = new ArrayList<HashMap>();

				for(int i=0; i<formattedProvidersBasicArray.length();i++){

					JSONObject currentObj = formattedProvidersBasicArray.getJSONObject(i);
					
					// getInt and getDouble accept numeric strings as well as numbers. A value that
					// is absent or not numeric throws JSONException, and the remaining providers
					// are not processed.
					HashMap providerDataDict = new HashMap();
					providerDataDict.put(SolriNoFlightSyncManagerProviderDataIdentifierKey, currentObj.getString(SolriNoFlightSyncManagerProviderDataIdentifierKey));
					providerDataDict.put(SOLRINO_BASIC_PRIORITY, currentObj.getInt(SOLRINO_BASIC_PRIORITY));
					providerDataDict.put(SOLRINO_BASIC_ISENABLED, currentObj.getInt(SOLRINO_BASIC_ISENABLED));
					providerDataDict.put(SOLRINO_BASIC_DAILY_VIEW_LIMIT, currentObj.getInt(SOLRINO_BASIC_DAILY_VIEW_LIMIT));
					providerDataDict.put(SOLRINO_BASIC_EVENT_VALUE, currentObj.getDouble(SOLRINO_BASIC_EVENT_VALUE));

					providerBasicDataArray.add(providerDataDict);
				}

				for(int i=0; i<formattedProvidersAdvancedArray.length();i++){

					JSONObject currentObj = formattedProvidersAdvancedArray.getJSONObject(i);
					
					HashMap providerDataDict = new HashMap();
					providerDataDict.put(SolriNoFlightSyncManagerProviderDataIdentifierKey, currentObj.getString(SolriNoFlightSyncManagerProviderDataIdentifierKey));
					providerDataDict.put(SOLRINO_ADVANCED_NAME, currentObj.getString(SOLRINO_ADVANCED_NAME)); 	
					providerDataDict.put(SOLRINO_ADVANCED_CLASSNAME, currentObj.getString(SOLRINO_ADVANCED_CLASSNAME));
					providerDataDict.put(SOLRINO_ADVANCED_SHOW_AD_REFILL_DELAY_SECONDS, currentObj.getDouble(SOLRINO_ADVANCED_SHOW_AD_REFILL_DELAY_SECONDS));
					providerDataDict.put(SOLRINO_ADVANCED_AVAILABILITY_DELAY_SECONDS_INITIAL, currentObj.getDouble(SOLRINO_ADVANCED_AVAILABILITY_DELAY_SECONDS_INITIAL));
					// This delay is read with getInt, unlike the two double delays above. A flight
					// value of 2.5 is therefore stored as 2.
					providerDataDict.put(SOLRINO_ADVANCED_NO_FILL_RETRY_DELAY_SECONDS, currentObj.getInt(SOLRINO_ADVANCED_NO_FILL_RETRY_DELAY_SECONDS));
					providerDataDict.put(SOLRINO_ADVANCED_LOWEST_SUPPORTED_SYSTEM_VERSION, currentObj.getInt(SOLRINO_ADVANCED_LOWEST_SUPPORTED_SYSTEM_VERSION));
					providerDataDict.put(SOLRINO_ADVANCED_CONFIGURATION_VALUE1, currentObj.getString(SOLRINO_ADVANCED_CONFIGURATION_VALUE1));
					providerDataDict.put(SOLRINO_ADVANCED_SHOULD_CONSUME_BEFORE_REQUESTING_AGAIN, currentObj.getInt(SOLRINO_ADVANCED_SHOULD_CONSUME_BEFORE_REQUESTING_AGAIN));
					providerDataDict.put(SOLRINO_ADVANCED_CONFIGURATION_VALUE2, currentObj.getString(SOLRINO_ADVANCED_CONFIGURATION_VALUE2));
					providerDataDict.put(SOLRINO_ADVANCED_CONFIGURATION_VALUE3, currentObj.getString(SOLRINO_ADVANCED_CONFIGURATION_VALUE3));
					providerDataDict.put(SOLRINO_ADVANCED_COUNTRIES, currentObj.getString(SOLRINO_ADVANCED_COUNTRIES));


					// When the key is absent, the map has no entry for it at all. updateData must
					// cope with that missing entry.
					if(currentObj.has(SOLRINO_ADVANCED_LOADED_AD_TIMEOUT_MINUTES)){
						providerDataDict.put(SOLRINO_ADVANCED_LOADED_AD_TIMEOUT_MINUTES, currentObj.getInt(SOLRINO_ADVANCED_LOADED_AD_TIMEOUT_MINUTES));
					}

					providerAdvancedDataArray.add(providerDataDict);
				}

				
				// For each basic entry, the first advanced entry with the same identifier is
				// merged in. Advanced values win on shared keys, and the only shared key is
				// identifier, which is equal. Entries found in one section only are dropped. With
				// basic {a, b} and advanced {b, c}, only b is merged, and output follows the basic
				// order.
				for(HashMap basicProviderHashMap : providerBasicDataArray){
					String providerIdentifier = (String) basicProviderHashMap.get("identifier");
					
					for(HashMap advancedProviderHashMap : providerAdvancedDataArray){
						String advancedProviderIdentifier = (String) advancedProviderHashMap.get("identifier");
						if( advancedProviderIdentifier.equals(providerIdentifier) ){
							// Works on a clone so that putAll leaves the basic map unchanged.
							HashMap firstDict = (HashMap)basicProviderHashMap.clone();
							firstDict.putAll(advancedProviderHashMap);
							
							mergedProviderVideoAdsDataArray.add(  (HashMap) firstDict.clone() );
							break;
						}
					}
				}
				
				
				for(HashMap solriNoBaseProviderDataDict : mergedProviderVideoAdsDataArray){
					String providerIdentifier = (String) solriNoBaseProviderDataDict.get("identifier");
					// The class is resolved even when a provider already exists, because the
					// disable check below compares it. If it resolves to null, an existing
					// provider is still updated, but it can never match classesToDisable.
					Class providerClass = mClassLoaderUtil.loadClass(ClassLoaderUtil.SOLRINO_VIDEOAD_PROVIDERS_PACKAGENAME, (String) solriNoBaseProviderDataDict.get("className"), SolriNoBaseProvider.class);
					
					// Reusing the manager's provider with this identifier means a repeat sync
					// updates the same object. A new instance needs an accessible no-arg
					// constructor; if creating it fails, the exception ends the sync.
					SolriNoBaseProvider currentProvider = (SolriNoBaseProvider) solrinoManager.providerByIdentifier(providerIdentifier);
					if( currentProvider == null && providerClass != null) {
						currentProvider = (SolriNoBaseProvider) providerClass.newInstance();
					}

					if( currentProvider != null) {
						currentProvider.updateData(solriNoBaseProviderDataDict);
						//update view limits
						if( providerIdentifier != null ){
							// Unboxes the Integer stored from dailyViewLimit. The limit is keyed
							// by identifier and by the provider's ad type.
							solrinoManager.viewLimitTracker.setViewLimit((Integer)solriNoBaseProviderDataDict.get(SOLRINO_BASIC_DAILY_VIEW_LIMIT), providerIdentifier, currentProvider.kooAdType());
						}

						// This runs after updateData, so a matching class stays disabled whatever
						// isEnabled value was just applied.
						if (classesToDisable != null) {
							for (Class classToDisable : classesToDisable) {

								if (providerClass != null && providerClass.equals(classToDisable)) {

									currentProvider.setEnabled(false);
									Log.e("BIDDING", "DISABLE : "+providerClass+" "+currentProvider.identifier());
									break;
								}
							}
						}


						// Providers are added whether new or reused, and disabled ones are added
						// too.
						solrinoManager.addProvider(currentProvider);
					}
				}

			}
		} catch (Exception e) {
			// Every exception is handled here. Callers get no signal, and any providers already
			// processed keep their changes.
			Log.e("SolrinoFlights", e.toString());
		}
		

	}
	
}
