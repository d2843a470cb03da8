package com.solrino.core;

/**
 * Answers whether a provider may still show ads of a type.
 */
public interface SolriNoViewLimitDataSource {

    boolean hasAdProviderReachedViewLimit(String providerIdentifier, KooAdType adType);
}
