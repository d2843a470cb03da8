/*
 * Mutable purchase type and manual-trigger flag, carried by restore attempt events.
 */
package com.alvolor.sharedlibs.billing;

public class ExtraDetails {
    public String purchaseType = "";
    public boolean triggeredManually;
}
