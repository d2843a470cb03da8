/*
 * Base ad record pairing a provider with optional overrides for the event value and the mediation
 * name. Each getter prefers its override and otherwise asks the provider.
 */
package com.alvolor.watchxpetandroid.models.ad;

import androidx.annotation.Nullable;

import com.solrino.core.SolriNoProvider;

public class MediationAd {
    public SolriNoProvider provider;

    @Nullable
    public Double mediationEventValue;

    @Nullable
    public String mediationName;

    public Double getEventValue() {
        if (mediationEventValue != null) {
            return mediationEventValue;
        }

        return provider.eventValue();
    }

    public String getMediationName() {
        // An empty name counts as unset, so "" falls back to provider.name(). The provider must be
        // set whenever an override is absent.
        if (mediationName != null && !mediationName.equals("")) {
            return mediationName;
        }

        return provider.name();
    }

    public void setMediationEventValue(Double mediationEventValue) {
        this.mediationEventValue = mediationEventValue;
    }

    public void setMediationName(String name) {
        this.mediationName = name;
    }

}
