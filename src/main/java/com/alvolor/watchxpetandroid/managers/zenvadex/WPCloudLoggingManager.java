/*
 * Implements the shared library's cloud logging callbacks for this app. Every callback has an
 * empty body, so popup and authentication events from the cloud flow are accepted and recorded
 * nowhere.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerLoggingInterface;

public class WPCloudLoggingManager implements RemoteDataManagerLoggingInterface {

    /*
	==================================================
	RemoteDataManagerLoggingInterface Implementations
	==================================================
	 */

	@Override
	public void logPopupEvent(String event, String popupName) {

	}

	@Override
	public void logAuthenticationFail(String method, int errorMessage, String authenticationTypeName) {

	}

	@Override
	public void logAuthenticationSuccess(String authenticationTypeName, String authenticationMethod) {

	}
}
