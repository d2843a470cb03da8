/*
 * Supplies a contact email address to any holder of a reference to it.
 */
package com.alvolor.watchxpetandroid.KASupport.Interfaces;

public interface EmailDatasource {
    public String getEmail();
}
