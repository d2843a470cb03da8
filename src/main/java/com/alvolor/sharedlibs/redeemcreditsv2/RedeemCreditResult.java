/*
 * Holds one verified redemption: its credit type, amount and metadata string.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

public class RedeemCreditResult {
    public RedeemCreditType creditType;
    public int credit;
    public String metaData;
}
