/*
 * Defines two shared string keys, for mediation name and event value.
 */
package com.solrino;

public class SolriNoConstants{

    public static final String KEY_MEDIATION_NAME = "MEDIATION_NAME";
    public static final String KEY_EVENT_VALUE = "EVENT_VALUE";

}
