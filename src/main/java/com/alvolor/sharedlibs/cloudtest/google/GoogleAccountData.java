/*
 * Mutable holder for an account's name, auth value and id.
 */
package com.alvolor.sharedlibs.cloudtest.google;

public class GoogleAccountData {
    public String name;
    public String auth;
    public String id;
}
