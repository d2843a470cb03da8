/*
 * Purchase outcomes; UNKNOWN stays when a record's state code is unrecognised.
 */
package com.alvolor.sharedlibs.billing;

public enum PurchaseState {
    UNKNOWN,
    PURCHASED,
    CANCELLED,
    REFUNDED,
    EXPIRED
}
