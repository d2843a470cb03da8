package com.alvolor.sharedlibs.cloudtest.Interface;

/**
 * Logging hooks for cloud popups and authentication results.
 */
public interface RemoteDataManagerLoggingInterface {
    void logPopupEvent(String event, String popupName);

    void logAuthenticationFail(String method, int errorCode, String errorMessage);

    void logAuthenticationSuccess(String authenticationTypeName, String kaUserId);
}
