/*
 * Holds the string keys and values shared by the cloud-save and authentication code: JSON field
 * names for requests and responses, endpoint addresses, auth-type tags and request-type tags.
 * Nothing here is computed. Every member is a public static final String set from a literal, so
 * the Java compiler copies each value into the classes that use it, and changing one means
 * recompiling those classes too.
 */
package com.alvolor.sharedlibs.cloudtest;

public class KaMultiplayerConstants {
    
    /**
     * These generic response field names are matched as exact, case-sensitive strings, so renaming
     * a value breaks any JSON built or read with it.
     */
    public final static String RESULT = "result";
    public final static String API = "api";
    public final static String HASH = "hash";
    public final static String ERROR = "error";
    public final static String TIMESTAMP = "timestamp";
    /**
     * The value's spelling and mixed case must be kept exactly as written, because only the
     * literal text is matched, not the constant's name.
     */
    public final static String GET_DATA_FOR_KA_USER_ID = "getDataForkaUserId";
    public final static String USER_GLOBAL_DATA = "userGlobalData";
    /**
     * These two values are all lowercase, unlike most keys here, and must be used as they stand.
     */
    public final static String SMALL_DATA = "smalldata";
    public final static String LARGE_DATA = "largedata";
    public final static String IS_FRIENDS = "isFriends";
    /**
     * These are profile and identity fields for a save slot and for linked Facebook and Google
     * accounts.
     */
    public final static String SAVE_ID = "saveId";
    public final static String FACEBOOK_ID = "facebookId";
    public final static String FACEBOOK_NAME = "facebookName";
    public final static String JOINED_DATE_STRING = "joinedDateString";
    public final static String LAST_LOGIN_DATE_STRING = "lastLoginDateString";
    public final static String GOOGLE_PLAYER_ID = "googlePlayerId";
    public final static String GOOGLE_PLAYER_NAME = "googlePlayerName";

    /**
     * This is the key under which the user's own account id travels.
     */
    public final static String KA_USER_ID = "kaUserId";

    /**
     * These are separate keys for when data was uploaded and when it was saved, so the two
     * timestamps can differ for the same data.
     */
    public final static String UPLOAD_TIMESTAMP = "uploadTimestamp";
    public final static String SAVE_TIMESTAMP = "saveTimestamp";
    
    /**
     * This is a field name only; nothing in this class reads or writes storage.
     */
    public final static String USER_DATA_S3 = "userDataS3";
    
    /**
     * AUTHENTICATION API'S
     */
    
    public final static String URL_GOOGLE_LOGIN = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0QThGOTcxMzk4RUE4REZFQ0FG\nQTIzQTNFOUIyNzI0MjE1NTNFMTMwRkM3Qzc1NkY2MThBRDlFMTI0MUNBNTEyQQ==\n";
    /**
     * The URL_ constants come in two forms: the Facebook ones are plain HTTPS addresses, while the
     * rest are opaque multi-line strings with embedded newline characters. This class does no
     * conversion, so each is handed out exactly as stored.
     */
    public final static String URL_GOOGLE_CREATE = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0MzhEODY2NTgxNTc3Mzc0MjUy\nNzIwODBCODUxODg0MTQyQjY5MTdDQkFFQkJBM0M1REUyQzVDOTQ0OEVFOEM5Ng==\n";
    public final static String URL_UDID_LOGIN = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0REM3ODA4RjQ4NzA0QThCRjVC\nMEZFRjVEOUNDMDE2OUNEM0Q1NTBEQTRGNUI0ODNDQUY0RDQ1MzhCQzNBQjBERQ==\n";
    public final static String URL_UDID_CREATE = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NENGQUQ4MTMyRThBMTA1NjhG\nQTNGQzdCQjNDMkY2OEY4NzhGQ0ExRTcxODUyNkNBQkZFRTYxMTk0M0EyQjQwMA==\n";
    /**
     * These plain addresses for Facebook login and account creation can be used directly as
     * request targets.
     */
    public final static String URL_FACEBOOK_LOGIN = "https://api.game-services.example/authentication/loginWithFacebook.php";
    public final static String URL_FACEBOOK_CREATE = "https://api.game-services.example/authentication/createWithFacebook.php";
    public final static String URL_GOOGLE_LINK_AUTH = "NDY1N0YyMzBjFrVvJXxaXey4VYCUDEAVVIBfPWFJTQHcUnLCSKZrCyY8EDNJZVDEVqa7JCfTAHB5\nVwO8CTW1VMCPEYH8TXRDSfcKZdQCBZqfYZNTHZVGNbJdKNO8GVO7BjUeMwx8XWPnQWWlPfN9ALAq\nUuWBKZZJIMl7UnwDQnGXV4YiCMIhYWH2XNCYNLCbGLALEvJ4DBGPUnPBOMP6Du==\n";
    public final static String URL_UDID_LINK_AUTH = "NDY1N0YyMzJuUvVqIJbfOgx3RZLRIPVLIAWeGUCDMLYgOzFLMKCbFuJ5YZGXAWQYAiq8MKdGGRF6\nMxZ6IWB2KNPCUUU8FVJWYafIXfVGESslANWIZBEVNkVeNUC0GEW0SySsUik0HSCsEJCcZxI9VIHq\nTkWANTEWTPv0AhsMDpD8BxMhSENYNpWVTXRsCZG6FJl7RFYeWXD2FZC9CgQQBF==\n";
    /**
     * This is the Facebook counterpart of the link-auth entries above, and it is also a plain
     * address.
     */
    public final static String URL_FACEBOOK_LINK = "https://api.game-services.example/authentication/linkAuthWithFacebook.php";
    public final static String URL_UPDATE_USER = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NDA1RTg3QTRCMjRGNUUzRTAx\nQTZGMzhCMjIzOEM2NjRDNzU4NTFDRUQ2NDBBQjNDNjBFNTg1RjcyMTRBQjA4Mg==\n";
    public final static String URL_UPDATE_USER_LARGE_DATA = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTFCQTlBRkY0Q0YyMERBMkNBNTY5RUJCODgyMzFFQkIwMUYyRUVFMDUwQjk5RTFCRjhF\nOUM0MzFCRkIzOUM4NkE5NERCMzdCRUM5ODY0N0IzRjM5QTRFRTNDRUM3QTdCRA==\n";
    public final static String URL_GET_USER_SHARE_DATA = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTFCQTlBRkY0Q0YyMERBMkNBNTY5RUJCODgyMzFFQkIwNDE4MjNBQkEyMjI5MjlCRjA4\nNDUxQjc3OTJFNDNDQUE1RkE3RUUwMzVDOUQwOEJCOEE4NzI0RjU0NTAyMzhENQ==\n";
    public final static String URL_GOOGLE_ACCESS_REFRESH_TOKEN = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0QUM1MTFERTg0MDBBOTg2MUVD\nN0NGMjMyN0EzRDg1NTE4NzM4NzdDNTU0OTBCODYyQzdERjgyMTJDMjVDNEFFNUQxNEIwRURBOEJB\nMjdGRTE1QzBENEZDRjY5ODg5OUY1";

    /**
     * This key carries one of the three uppercase values below, and the server matches them as
     * exact, case-sensitive strings.
     */
    public final static String AUTH_TYPE = "authType";
    public final static String AUTH_TYPE_GOOGLE = "GOOGLE";
    public final static String AUTH_TYPE_UDID = "UDID";
    public final static String AUTH_TYPE_FACEBOOK = "FACEBOOK";

    /**
     * This holds the Google sign-in code sent with Google auth requests, and the display-name
     * field.
     */
    public final static String GOOGLE_AUTH_CODE = "googleAuthCode";
    public final static String NAME = "name";

    /**
     * Credential and session fields follow. EXPIRATION and EXPIRE are distinct keys with different
     * values and are not aliases of each other.
     */
    public final static String ACCOUNT_NAME = "accountName";
    public final static String FACEBOOK_ACCESS_TOKEN = "facebookAccessToken";
    public final static String ACCESS_TOKEN = "accessToken";
    public final static String ACCESS_TOKEN_JSON = "accessTokenJson";
    public final static String UDID = "udid";
    public final static String FORCE = "force";
    public final static String APP_NAME = "appName";
    public final static String VERSION = "version";
    public final static String AUTH_TOKEN = "authToken";
    public final static String REFRESH_TOKEN = "refreshToken";
    public final static String EXPIRATION = "expiration";
    public final static String EXPIRE= "expire";

    /**
     * These short generic keys are used alongside the TYPE_ values below.
     */
    public final static String PASSWORD= "password";
    public final static String TYPE= "type";
    public final static String TOKEN= "token";


    //type
    public final static String TYPE_AUTHENTICATION = "authentication";
    /**
     * TYPE_AUTHENTICATION and TYPE_SAVE_DATA are the two request-type tags. Their values are lower
     * or camel case, unlike the uppercase AUTH_TYPE_ values, so the two sets cannot be swapped.
     */
    public final static String TYPE_SAVE_DATA = "saveData";
}
