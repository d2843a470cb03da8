package com.solrino.providers;

/**
 * This is strategy interface for Mediation networks validation.
 * <p>
 * Logic might be implemented to have different behaviour on ad providers running under
 * certain mediation network. Implementation of this interface is providing logic, if certain
 * mediation network is acceptable or not.
 */
public interface NetworkValidator {

    /**
     * @param networkName is name of mediation network
     * @return whether the mediation network is acceptable.
     */
    boolean isNetworkValid(String networkName);
}
