/*
 * Runs the server account calls for a device identified by udid and password. Each call builds a
 * KaRequest with appName, udid and password, names a key-hash parameter, sets a fixed endpoint
 * string, and hands the request to KaAuthenticator. The completion listener passes the result back
 * to the caller's AuthenticationListener. authenticate adds recovery: it wraps the caller's
 * listener in UdidLoginFallbackListener, which can call create and login on this object again.
 * udid and password must be set before any call.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.Request.KaUserGlobalData;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;

public class AuthenticationUDID extends Authentication {

    /**
     * These two fields are sent with every request built here.
     */
    public String udid;
    public String password;

    @Override
    public void authenticate(AuthenticationListener listener) {
        // Calling login directly skips the recovery that UdidLoginFallbackListener adds for
        // invalid-udid and broken-account errors.
        login(new UdidLoginFallbackListener(this, listener));
    }

    @Override
    public void login(final AuthenticationListener client) {

        KaRequest request = new KaRequest();
        request.addParameters("appName", mAppName);
        request.addParameters("udid",udid);
        request.addParameters("password",password);

        // login and create name udid here, while linkPlayer names kaUserId.
        request.setKeyHash("udid");

        String url = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n" +
                "NjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0REM3ODA4RjQ4NzA0QThCRjVC\n" +
                "MEZFRjVEOUNDMDE2OUNEM0Q1NTBEQTRGNUI0ODNDQUY0RDQ1MzhCQzNBQjBERQ==\n";
        // Each of the three requests uses its own endpoint string, passed to setUrl unchanged.
        request.setUrl(url);

        KaAuthenticator.login(request, new UdidLoginCompleteListener(client));

    }


    @Override
    public void create(final AuthenticationListener client) {
        // A new, default KaUserGlobalData is sent as a JSON string, together with the fixed
        // display name "Player".
        KaUserGlobalData globalData = new KaUserGlobalData();

        KaRequest request = new KaRequest();
        request.addParameters("appName", mAppName);
        request.addParameters("udid", udid);
        request.addParameters("password", password);
        request.addParameters("name", "Player");
        request.addParameters("userGlobalData", globalData.getJsonString());

        request.setKeyHash("udid");

        String url = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n" +
                "NjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NENGQUQ4MTMyRThBMTA1NjhG\n" +
                "QTNGQzdCQjNDMkY2OEY4NzhGQ0ExRTcxODUyNkNBQkZFRTYxMTk0M0EyQjQwMA==\n";
        request.setUrl(url);
        KaAuthenticator.create(request, new UdidCreateCompleteListener(client));

    }

    // links the given platform user to this device's udid account
    public void linkPlayer(KaPlatformUser user, final AuthenticationListener client) {
        // user must be non-null, because its kaUserId and authToken are read. force is always sent
        // as "1".
        KaRequest request = new KaRequest();
        request.addParameters("appName", mAppName);
        request.addParameters("udid", udid);
        request.addParameters("password", password);
        request.addParameters("kaUserId", user.kaUserId);
        request.addParameters("authToken", user.authToken);
        request.addParameters("force", "1");

        request.setKeyHash("kaUserId");

        String url = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n" +
                "NjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NjIxNjg3NEIyMDUxNzY1NUEz\n" +
                "NjBFNTJFQTg5MzlDNzY1NzYzQUJBNzJDRTQzQUE5MDg0QUYzMDY3ODA2NjBCNA==\n";
        request.setUrl(url);

        // Any exception thrown while starting the link is logged with udid and kaUserId. In that
        // case client is not called back.
        try {
            KaAuthenticator.linkAuthWithUdid(request, new UdidLinkCompleteListener(client));

        } catch (Exception e) {
            String logDetails = "udid " + udid
                    + "\nkaUserId " + user.kaUserId;
            KaErrorLog.getSharedInstance().logExceptionStack("udid link player npe", logDetails, e);
        }

    }

}
