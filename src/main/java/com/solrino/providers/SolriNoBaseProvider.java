/*
 * Holds the common state and scheduling for ad providers. updateData fills configuration from a
 * map, and the lifecycle methods supply the activity. updateWithTimeInterval is driven with
 * elapsed milliseconds to decide when to call requestAd: first after an initial availability
 * delay, then after either a refill delay or a no-fill retry delay. Ads held ready too long are
 * dropped through destroyAd. requestAd, presentAd and destroyAd are empty here, so subclasses
 * supply the network calls, and compareTo orders providers by a CPM derived from eventValue.
 */
package com.solrino.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoProvider;
import com.alvolor.sharedlibs.userConsent.KaUserConsentDatasource;

import java.util.HashMap;

public class SolriNoBaseProvider implements SolriNoProvider, Comparable<SolriNoBaseProvider> {
    protected static final String SKIPPED_REWARDED_VIDEO = "Skipped watching rewarded video";
    protected static final String NOT_READY_TO_PRESENT = "Not ready to present Ad";
    protected static final String DETAILS = "details";
    /**
     * Null until setListener is called, and subclasses call it directly, so it must be set before
     * any ad callbacks arrive.
     */
    protected SolriNoProviderListenerOptional solriNoProviderListener = null;
    protected KaUserConsentDatasource userConsentDatasource;
    protected Activity mActivity;
    protected Context mContext;
    String[] countries;
    boolean disabledNonUSA;
    /**
     * Milliseconds the current ad has reported ready, compared against loadedAdTimeoutMinutes.
     */
    protected double elapsedTimeSinceAdReady;
    /**
     * Milliseconds since initialization, compared against availabilityDelaySecondsInitial.
     */
    double elapsedTimeSinceInitialization;
    /**
     * Milliseconds since the update loop last issued requestAd.
     */
    protected double elapsedTimeSinceLastFetch;
    /**
     * Latched true by isReadyToPresentAd once the initial delay has passed; nothing in this class
     * resets it.
     */
    boolean hasExceededAvailabilityDelaySecondsInitial;
    boolean hasPerformedFirstAvailabilityCheck;
    double noFillRetryDelaySeconds;
    /**
     * Scales noFillRetryDelaySeconds in the base delay formula; set through
     * setNoFillRetryMultiplier.
     */
    int noFillRetryDelaySecondsMultiplier = 1;
    /**
     * Raw map shared with subclasses and the listener. getCustomData returns this same object, and
     * setCustomData replaces it.
     */
    protected HashMap customData = new HashMap<>();
    double eventValue = 0;
    protected boolean didFailToFetchAd;
    String identifier = "ads.null";
    protected boolean isAdPreloadingEnabled = false;
    boolean isEnabled = true;
    protected boolean isInitialized = false;
    int lowestSuppertedSystemVersion = 11;
    String name = "TestProviderName";
    int priority;
    boolean shouldConsumeBeforeRequestingAgain;
    double showAdRefillDelaySeconds = 0;
    double availabilityDelaySecondsInitial = 0;
    protected String configurationValue1;
    protected String configurationValue2;
    protected String conFigurationValue3;
    protected boolean canRequestAds;
    /**
     * Zero or negative disables expiry of loaded ads.
     */
    int loadedAdTimeoutMinutes;

    public SolriNoBaseProvider(){
        setCanRequestAds(true);
        didFailToFetchAd = false;
        elapsedTimeSinceInitialization = 0;
        elapsedTimeSinceLastFetch = 0;
        hasExceededAvailabilityDelaySecondsInitial = false;
        hasPerformedFirstAvailabilityCheck = false;
        noFillRetryDelaySeconds = 0;
        shouldConsumeBeforeRequestingAgain = true;
        // The default of -1 keeps loaded ads indefinitely until updateData supplies a positive
        // value.
        loadedAdTimeoutMinutes = -1;
    }
    @Override
    public void updateData(HashMap input){
       // Every key must be present with the cast type. A missing entry for a Double or Integer key
       // throws NullPointerException on unboxing, and a wrong type throws ClassCastException.
       showAdRefillDelaySeconds  = (Double)input.get("showAdRefillDelaySeconds"); 
       availabilityDelaySecondsInitial  = (Double)input.get("availabilityDelaySecondsInitial");
       configurationValue1  = (String)input.get("configurationValue1"); 
       configurationValue2  = (String)input.get("configurationValue2"); 
       conFigurationValue3  = (String)input.get("configurationValue3"); 
       eventValue  = (Double)input.get("eventValue"); 
       identifier  = (String)input.get("identifier"); 
       // Flags are integers: only 1 means true and any other value means false.
       isEnabled  = (Integer)input.get("isEnabled") == 1 ? true : false; 
       shouldConsumeBeforeRequestingAgain = (Integer)input.get("shouldConsumeBeforeRequestingAgain") == 1 ? true : false;
       lowestSuppertedSystemVersion = (Integer)input.get("lowestSupportedSystemVersion");
       name = (String)input.get("name");
       // Stored as seconds; the Integer widens to double.
       noFillRetryDelaySeconds  = (Integer)input.get("noFillRetryDelaySeconds");
       priority  = (Integer)input.get("priority");
       // Splits a comma-separated list without trimming, so "US, CA" yields "US" and " CA".
       countries = ((String)input.get("countries")).split(",");
       loadedAdTimeoutMinutes = (Integer) input.get("loadedAdTimeoutMinutes");
    }
    /**
     * Orders providers by descending CPM cents, so a sort puts the highest-paying first. For
     * example, an eventValue of 0.003 gives 300 cents and sorts ahead of 0.002, which gives 200.
     */
    @Override
    public int compareTo(SolriNoBaseProvider other) {
        // Sorts higher CPM first. Equal CPMs give 0.
        if(other.getCPMCents() > getCPMCents()) {
            // Higher CPM goes first
            return 1;
        }

        // Otherwise, this goes first unless the CPMs are equal
        return getCPMCents() > other.getCPMCents() ? -1 : 0;
    }

    @Override
    public HashMap getCustomData() {
        return customData;
    }

    @Override
    public void setCustomData(HashMap customData) {
        this.customData = customData;
    }

    @Override
    public double eventValue() {
        return eventValue;
    }

    public Activity getActivity(){
        return mActivity;
    }

    @Override
    public String getPlacementId() {
        return null;
    }

    @Override
    public HashMap<String, String> hashMapValue() {
        return null;
    }

    @Override
    public double getActualCPM() {
        // eventValue is scaled as a per-impression value, so 0.002 gives a CPM of 2.0.
        return eventValue() * 1000;
    }

    public double getCPMCents() {
        return getActualCPM() * 100;
    }

    public String getConfigurationValue1(){return configurationValue1;}

    @Override
    public String[] getCountries() {
        return countries;
    }

    public double getNoFillRetryDelay() {
        // Result is in milliseconds: 5 seconds with a multiplier of 2 gives 10000.
        return noFillRetryDelaySeconds * noFillRetryDelaySecondsMultiplier * 1000;
    }

    public void handleNoFillRetryDelay(){
        double totalNoFillDelayMillis = getNoFillRetryDelay();

        // Fires only once the wait since the last fetch exceeds the delay and requests are
        // allowed; the counter restarts after each request.
        if (elapsedTimeSinceLastFetch > totalNoFillDelayMillis && isCanRequestAds()){
            requestAd();
            elapsedTimeSinceLastFetch = 0;
        }
    }

    public void handleOnShowAdRefillDelay(long ms) {

        // Works like the no-fill path but waits showAdRefillDelaySeconds instead; with a delay of
        // 0, any positive elapsed time triggers a request.
        if (elapsedTimeSinceLastFetch > showAdRefillDelaySeconds * 1000 && isCanRequestAds()){
            requestAd();
            elapsedTimeSinceLastFetch = 0;
        }
    }

    @Override
    public String identifier() {
        return identifier;
    }

    public boolean isDisabledCountry() {
        return false;
    }

    @Override
    public void initializeAdProvider(Activity activity) {
        // Only marks the provider initialized; until then updateWithTimeInterval does nothing.
        isInitialized = true;
    }

    @Override
    public boolean isCanRequestAds() {
        return canRequestAds;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public boolean isReadyToPresentAd() {
        // Once the initial delay has passed, the answer stays true for this class. With a 3 s
        // delay, calls before 3000 ms of updates return false.
        if (hasExceededAvailabilityDelaySecondsInitial){
            return true;
        }

        if (elapsedTimeSinceInitialization < availabilityDelaySecondsInitial * 1000){
            return false;
        }

        hasExceededAvailabilityDelaySecondsInitial = true;
        return true;
    }

    @Override
    public KooAdType kooAdType() {
        return KooAdType.KooAdTypeUnset;
    }

    @Override
    public int lowestSupportedSystemVersion() {
        return lowestSuppertedSystemVersion;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public void stopPreloadingAds() {
        isAdPreloadingEnabled = false;
    }

    @Override
    public void startPreloadingAds() {
        isAdPreloadingEnabled = true;
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle, HashMap arguments) {
    }

    @Override
    public void onDestroy(Activity activity, boolean isFinishingActivity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity resumeActivity) {
        // Resuming replaces the stored activity, which subclasses read in requestAd.
        this.mActivity = resumeActivity;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onAppNewSession() {
    }

    @Override
    public int priority() {
        return priority;
    }

    @Override
    public String sdkVersion() {
        return "";
    }

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void setDatasource(@Nullable KaUserConsentDatasource datasource) {
        userConsentDatasource = datasource;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setConfigurationValue1(String id){
        configurationValue1 = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void setListener(SolriNoProviderListenerOptional listener) {
        solriNoProviderListener = listener;
    }

    @Override
    public void setNoFillRetryMultiplier(int multiplier) {
        noFillRetryDelaySecondsMultiplier = multiplier;
    }

    @Override
    public void updateWithTimeInterval(long ms) {
        // ms is the time since the previous call; nothing advances before initializeAdProvider.
        if (!isInitialized){
            return;
        }

        // counts toward the initial availability delay
        elapsedTimeSinceInitialization += ms;

        // Time since initialization still accumulates while preloading is off or the provider is
        // disabled, but no requests are made.
        if (!isAdPreloadingEnabled){
            return;
        }

        if (!isEnabled){
            return;
        }
        //this is the case where the preloaded ad is loaded longer then the threshold
        if (isReadyToPresentAd()){
            elapsedTimeSinceAdReady += ms;
            // While an ad is ready its age grows; with no timeout configured, the update stops
            // here on each tick.
            if (loadedAdTimeoutMinutes <= 0) {
                return;
            }
            // A 30-minute timeout drops the ad after 1,800,000 ms. destroyAd is empty in this
            // class, and the method then falls through to the fetch logic below.
            if(elapsedTimeSinceAdReady > loadedAdTimeoutMinutes*60*1000) {
                //reset ad
                destroyAd();
                setCanRequestAds(true);
            }
            else { return;}//skip update

        }

        // Reached when no ad is ready or one was just expired, so the readiness age restarts.
        elapsedTimeSinceAdReady = 0;

        if (hasPerformedFirstAvailabilityCheck){
            elapsedTimeSinceLastFetch += ms;
            // didFailToFetchAd selects the no-fill retry delay over the refill delay.
            if(didFailToFetchAd){
                handleNoFillRetryDelay();
            } else {
                handleOnShowAdRefillDelay(ms);
            }
            return;
        }

        // The first request waits for both permission to request and the initial availability
        // latch.
        if (!isCanRequestAds() || !hasExceededAvailabilityDelaySecondsInitial){
            return;
        }

        requestAd();
        elapsedTimeSinceLastFetch = 0;
        // After the first request, only the delay paths above issue requests.
        hasPerformedFirstAvailabilityCheck = true;
    }

    @Override
    public void cancelAd() {

    }

    /**
     * Empty here, but the update loop calls it when a ready ad expires, so a subclass overriding
     * it can release the ad.
     */
    public void destroyAd() {

    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public void presentAd() {

    }

    public void requestAd(){

    }

}
