/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package com.alvolor.sharedlibs.billing.interfaces;

public interface BillingListener {
}
