/*
 * Carries a failure as an integer code plus an optional message, taken either from a server JSON
 * object's "code" and "message" fields or supplied directly by the caller. The constants group the
 * codes: local conditions (single digits), client login states (10001 to 10003) and server-side
 * codes (500001 to 500044, plus 310003). Callers compare getErrorCode() against these constants to
 * choose a reaction.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class KaServerError {
    
    /**
     * These are locally raised conditions, built with the (int, String) constructor.
     */
    public final static int NoInternetError = 0;
    public final static int UnknownError = 1;
    public final static int UserCancelledError = 2;
    
    /**
     * These codes report local sign-in state and lie outside the server's ranges.
     */
    public final static int GoogleNotLoggedIn = 10001;
    public final static int InvalidUserError = 10002;
    public final static int FacebookNotLoggedIn = 10003;
    
    public final static int JsonParsingError = 2;
    public final static int GCRepeatCallError = 3;
    
    /**
     * These codes are read from the server's "code" field. Their numbers come from the server, so
     * they must match it exactly.
     */
    public final static int KAAuthenticationInvalidAppName = 500001;
    public final static int KAAuthenticationInvalidFbId = 500002;
    public final static int KAUserIdExpiredAuthToken = 500008;
    public final static int KAAuthTokenExpired = 500009;
    public final static int KAInvalidAuthToken = 500011;
    public final static int KAAuthenticationGCIdAlreadyExistsError = 500017;
    public final static int KAAuthenticationBrokenAccountError = 500022;
    public final static int KAAuthenticationInvalidUdidError = 500024;
    public final static int KAAuthenticationFacebookAuthAlreadyExist = 500025;
    public final static int KAAuthenticationFacebookLinkFailedAuthAlreadyExistNew = 500044;
    public final static int KAAuthenticationGoogleIdAlreadyExits = 500029;
    public final static int KAAuthenticationGoogleInvalidId = 500030;
    public final static int KAAuthenticationGoogleAuthIdMismatch = 500031;
    public final static int KAAuthenticationGoogleInvalidAuth = 500032;
    public final static int KAAuthenticationGoogleInvalidToken = 500033;
    public final static int KAAuthenticationGoogleLinkFailedAuthAlreadyExist = 500034;
    public final static int KAAuthenticationGoogleLinkFailedAuthAlreadyExistNew = 500043;
    public final static int KAGoogleVerificationFake = 310003;
    public final static int KAAuthenticationInvalidGCCertError = 500014;
    public final static int KAAuthenticationInvalidGCPublicKeyError = 500015;
    public final static int KAAuthenticationInvalidGCSignatureError = 500016;
    public final static int KAAuthenticationInvalidGCIdError = 500018;
    
    /**
     * When the JSON constructor finds no "code" field, this stays at Java's default of 0, the same
     * number as NoInternetError.
     */
    public int errorCode;
    public String errorMessage;
    
    /**
     * The message is read only when "code" is present. For example, {"code":500009,"message":"x"}
     * gives 500009 and "x", while {"message":"x"} leaves 0 and null. A code that org.json's getInt
     * cannot convert, such as "abc", throws JSONException, which is logged, and the fields keep
     * whatever was assigned before the failure.
     */
    public KaServerError(JSONObject serverError){
        try{
            if(serverError.has("code")){
                errorCode = serverError.getInt("code");
                if(serverError.has("message")){
                    errorMessage = serverError.getString("message");
                }
            }
        } catch (JSONException e){
            // The exception is not rethrown, so construction always completes. The whole JSON is
            // logged so that the bad input can be seen.
            Log.e("KaServerError", "Error : " + e.getMessage() + "\n" + serverError.toString());
        }
    }
    
    /**
     * The fields are stored as given, with no check against the constants, so any code and a null
     * message are accepted.
     */
    public KaServerError(int errorCode,String errorMessage){
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
    
    public int getErrorCode(){
        return errorCode;
    }
    
    public String getErrorMessage(){
        return errorMessage;
    }
    
}
