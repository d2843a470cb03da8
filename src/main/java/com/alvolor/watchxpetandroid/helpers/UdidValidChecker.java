/*
 * Accepts a udid only if it is non-null, exactly 16 characters long and not the single rejected
 * zero string; the characters themselves are not checked.
 */
package com.alvolor.watchxpetandroid.helpers;

public class UdidValidChecker {

    public static boolean isUdidValid(String udid){
        if(udid == null){
            return false;
        }

        if(udid.length() != 16){
            return false;
        }

        if(udid.equals("0000000000000000")){
            return false;
        }

        return true;
    }

}
