/*
 * Failure reasons passed to listener fail callbacks, including Unset and Skipped.
 */
package com.solrino.core;

public enum SolriNoProviderError {

    SolriNoProviderErrorUnset,
    SolriNoProviderErrorNotReadyToPresent,
    SolriNoProviderErrorInternal,
    SolriNoProviderErrorSkipped,


}
