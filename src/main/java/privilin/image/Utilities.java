/*
 * Holds shared helpers for an Android app. A lazily created instance keeps the context, user id
 * and a time formatter, all set by init, which must run before any method that reads them. Message
 * text flows through linkify: extractUrls finds the distinct urls, each one is wrapped in an
 * anchor whose text YoutubeHelper helps choose, and linkifyStatic turns newlines into breaks and
 * builds styled text with Html.fromHtml. The other methods show dialogs, handle the keyboard and
 * touch feedback, and format times, dates and byte sizes. They also sign request parameters with
 * the app key and read locale, storage, notification and process state.
 */
package privilin.image;

import support.ButtonTouchListener;
import support.DismissClickListener;
import support.EmailSupportClickListener;
import support.HelpchatCallbacks;
import support.NegativeClickListener;
import support.PositiveClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.ImageButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.callback.ImageCallback;
import app.ui.ActivityAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.R;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import privilin.PrivilinErrorLogger;

import listeners.SearchTouchListener;

import signing.RequestSigner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {
    // A character a url may hold after its scheme; extractUrls and linkify read urls with it.
    private static final String URL_CHARACTER = "[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]";

    /**
     * Shared instance, created by the first getInstance call and returned by every later one.
     */
    public static Utilities instance;

    /**
     * Set by init; getString, copyToClipboard, tintButton, showSystemError, isEs6Supported and the
     * locale and storage methods read it, so init must run before any of them.
     */
    public Context context;
    public Activity unityActivity;
    /**
     * Set by init and put in front of each action that logEvent logs.
     */
    public String userId;

    /**
     * Stays false unless init can resolve the HTTP library's class.
     */
    public boolean asyncHttpSupported;

    /**
     * Created by init with pattern "h:mm a" in the US locale, which gives times such as "3:05 PM";
     * formatTime and formatDate need init to have run first.
     */
    public SimpleDateFormat dateFormat;

    public float lastTouchX;
    public float lastTouchY;

    public static Utilities getInstance() {
        if( instance == null ) {
            instance = new Utilities();
        }

        return instance;
    }

    /**
     * Calling init again replaces the context, the user id and the formatter.
     */
    public void init( Context context, String userId ) {
        this.context = context;
        this.userId = userId;

        dateFormat = new SimpleDateFormat("h:mm a", Locale.US);

        try {
            // Touch a class of the HTTP library to check that it is present.
            Class<?> sslClass = SSLSocketFactory.class;

            // Reached only if the class literal above resolves. A missing library raises an Error
            // rather than an Exception, which is why the catch takes any Throwable, and in that
            // case the flag stays false.
            asyncHttpSupported = true;
        }
        catch( Throwable e ) {
            Privilin.getInstance().debugLog( "Not support AsyncHttpClient: " + e );
        }
    }

    // Toggle the soft keyboard.
    public void showKeyboard( Activity activity ) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {

            // Show the keyboard.
            final int showFlags = InputMethodManager.SHOW_FORCED;
            final int hideFlags = 0;
            inputMethodManager.toggleSoftInput(showFlags, hideFlags);
        }

    }

    // Hide the keyboard.
    public void hideKeyboard( Activity activity ) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService( Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if( null != view && null != inputMethodManager ) {
            inputMethodManager.hideSoftInputFromWindow( view.getWindowToken(), 0 );
        }
    }

    // Display an alert.
    public void showAlert( Context context, int titleRes, int messageRes ) {
        final ActivityAlertDialog alertDialog = new ActivityAlertDialog( context );
        alertDialog.setTitle( titleRes );
        alertDialog.setMessageRes(messageRes);
        // The only button is OK, and it gets a DismissClickListener built around this dialog.
        alertDialog.setPositiveButtonRes( R.string.hc_button_ok, new DismissClickListener( alertDialog ) );

        alertDialog.show();
    }

    /**
     * Compares fileSize with the free heap from getAvailableMemory, and a size equal to it counts
     * as fitting. When the file fits, callbackOk runs at once and no dialog is shown. Otherwise OK
     * is handed to callbackOk and Cancel to callbackCancel. For example, 50 MB against 40 MB free
     * shows the dialog.
     */
    public void checkSizeAndConfirm( Context context, long fileSize, final ImageCallback callbackOk, final ImageCallback callbackCancel ) {
        final long availableMemory = getAvailableMemory();
        if (fileSize > availableMemory) {
            Privilin.getInstance().debugLog("checkSize=" + fileSize + ",availableMemory=" + availableMemory);
            final ActivityAlertDialog alertDialog = new ActivityAlertDialog( context );
            alertDialog.setTitle(R.string.hc_popup_title);
            alertDialog.setMessageRes(R.string.hc_available_memory_alert_message);
            alertDialog.setPositiveButtonRes(R.string.hc_button_ok, new PositiveClickListener(callbackOk));
            alertDialog.setNegativeButtonRes(R.string.hc_button_cancel, new NegativeClickListener(callbackCancel));
            alertDialog.show();
        } else {
            callbackOk.onComplete();
        }
    }

    /**
     * Reads the major version from the first "Chrome/" token of the WebView's default user agent
     * and requires at least 61, so "Chrome/90.0.4430.91" gives 90 and true. With no such token, or
     * when parsing throws, the result stays false.
     */
    public boolean isEs6Supported() {
        boolean result = false;
        try {
            String userAgent = WebSettings.getDefaultUserAgent( context );
            Privilin.getInstance().debugLog("Default User Agent: " + userAgent);

            for( String item : userAgent.split( " " ) ) {
                if( item.startsWith("Chrome/") ) {
                    String chromeVersion = item.split("/")[1];
                    result = Integer.parseInt( chromeVersion.split("\\.")[0] ) >= 61;
                    break;
                }
            }
        }
        catch( Exception e ) {
            Privilin.getInstance().debugLog( "Utilities.isSupportES6: Error! " + e);
        }
        return result;
    }

    // Convert textual urls in the message into hypertext and the message into styled text.
    // regular text url format: <url>
    // hypertext format: <a href=\"url\">url</a>
    public Spanned linkify( String message ) {
        // Extract all urls in the message in order to convert it to hypertext.
        List<String> urls =  extractUrls(message);
        // Each url comes up once because extractUrls drops repeats, and each replaceAll swaps
        // every place where it occurs.
        for( String url : urls ) {
            String urlConversion;
            // YouTube links and links ending in a listed video extension show the text "Link"; any
            // other url shows itself as the link text.
            if( YoutubeHelper.getInstance().isYoutubeUrl( url ) || YoutubeHelper.getInstance().isVideoFile( url ) ) {
                String link = "Link";
                urlConversion = "<a href=\"" + url + "\">" + link + "</a>";
            } else {
                urlConversion ="<a href=\"" + url + "\">" + url + "</a>";
            }
            // Pattern.quote makes characters such as '?' and '.' in the url match literally.
            // quoteReplacement keeps '$' and '\' in the markup from being read as group
            // references.
            // The lookahead skips places where the url is only the start of a longer url.
            message = message.replaceAll( Pattern.quote( url ) + "(?!" + URL_CHARACTER + ")", Matcher.quoteReplacement( urlConversion ) );

        }

        return linkifyStatic( message );
    }

    // Convert new lines to html and build the styled text.
    private Spanned linkifyStatic( String message ) {
        // Convert new lines
        String htmlString = message.replaceAll("\n","<br />");
        // From API 24 the flag form of fromHtml is used, and FROM_HTML_MODE_LEGACY keeps the older
        // parsing; below 24 only the one-argument form exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            return Html.fromHtml( htmlString );
        }
    }

    // Collect the distinct urls found in the input.
    public List<String> extractUrls(String input)
    {
        List<String> result = new ArrayList<>();

        String pattern = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+" + URL_CHARACTER + "*)";

        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            String url = input.substring(m.start(0),m.end(0));
            // Urls keep the order of their first appearance and repeats are skipped, so linkify
            // replaces each one only once.
            if( !result.contains( url ) ) {
                result.add( url );
            }
        }

        return result;
    }

    // Gets the memory still available to the app's heap.
    public long getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();

        // Calculating the used memory
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();

        // The heap limit minus the part in use. With max 256 MB, total 100 MB and free 40 MB, used
        // is 60 MB and 196 MB is returned. This measures the Java heap, not device storage or RAM.
        return runtime.maxMemory() - usedMemory;
    }

    public void logEvent( String action, String label ) {
        // Nothing is logged until Privilin has been initialised. The action is prefixed with
        // the user id and ';'.
        if( Privilin.getInstance().isInit() ) {
            PrivilinErrorLogger.getInstance().logError(userId + ";" + action, label);
        }
    }

    public boolean isAppInForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        // getRunningAppProcesses can return null, and that case counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A match needs both foreground importance and a process name exactly equal to
            // packageName.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public String formatTime( long timestamp ) {
        Date date = new Date(timestamp);
        return dateFormat.format( date );
    }


    public String formatDate( long timestamp ) {
        final Calendar cal = Calendar.getInstance();
        Date msgDate = new Date( timestamp);
        cal.setTime( msgDate );

        final Calendar now = Calendar.getInstance();
        if (isSameDay(now.getTimeInMillis(), timestamp))
            return getString( R.string.hc_today_text) + " | " + dateFormat.format( msgDate );
        // The same calendar is moved back one day, so Calendar handles the step across a month or
        // year boundary.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(now.getTimeInMillis(), timestamp))
            return getString( R.string.hc_yesterday_text) + " | " + dateFormat.format( msgDate );
        // Older messages show weekday, full month name, two-digit day and four-digit year, with no
        // time.
        return DateFormat.format("EEEE MMMM dd, yyyy", cal).toString();
    }

    public boolean isSameDay(long timestamp1, long timestamp2 ) {
        final Calendar cal1 = Calendar.getInstance();
        Date date1 = new Date( timestamp1);
        cal1.setTime( date1 );

        final Calendar cal2 = Calendar.getInstance();
        Date date2 = new Date( timestamp2);
        cal2.setTime( date2 );

        // Both calendars use the default time zone, so two timestamps are the same day only when
        // their local year and day of year both match.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }


    // Copy to the OS clipboard.
    public void copyToClipboard( String text ) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService( Context.CLIPBOARD_SERVICE );
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip( clip );
    }

    /**
     * Appends params as a query string, with "?" before the first pair and "&" before each later
     * one. {a=1, b=2} on "x" gives "x?a=1&b=2", with pairs in HashMap order. Names and values are
     * joined as given. An empty map returns url unchanged.
     */
    public String buildUrl(HashMap<String, String> params, String url) {
        String paramString = (params.size() > 0) ? "?" : "";

        for (String paramName : params.keySet()) {
            String paramValue = params.get(paramName);

            // paramString equals "?" only before the first pair has been written, so no "&"
            // follows the "?".
            if (!paramString.equals("?")) {
                paramString += "&";
            }
            paramString += paramName + "=" + paramValue;
        }

        return url + paramString;
    }

    public String signParameters(JSONObject params) {
        HashMap<String, String> paramMap = new HashMap<String, String>();

        // names() is null for an object with no keys; the loop is then skipped and an empty map is
        // signed.
        JSONArray paramNames = params.names();
        try {
            for (int i = 0; paramNames != null && i < paramNames.length(); i++) {
                String paramName = paramNames.getString(i);
                // getString turns each value into its string form. A JSONException ends the loop,
                // and the pairs read so far are still signed.
                String paramValue = params.getString(paramName);

                paramMap.put(paramName, paramValue);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Sign the parameters with the app key.
        return RequestSigner.sign(paramMap, Privilin.getAppKey() );
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setPressFeedback(View feedbackLayout, final ImageButton imageButton, final int normalFront, final int pressedFront) {
        // The listener goes on feedbackLayout, with imageButton and the two values handed to it,
        // so the layout rather than the button receives the touches.
        feedbackLayout.setOnTouchListener(new ButtonTouchListener( this, imageButton, normalFront, pressedFront ));
    }

    // Attach a touch listener to the view that reports to the callback.
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchAction( View view, final ImageCallback callback ) {
        view.setOnTouchListener(new SearchTouchListener( 1, this, callback ));
    }

    public void tintButton( ImageButton imageButton, int tint ) {
        // tint is a color resource id, resolved through the stored context; MULTIPLY scales the
        // button's image by that color.
        imageButton.setColorFilter( ContextCompat.getColor( context, tint ), PorterDuff.Mode.MULTIPLY);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setPressColors(final ImageButton imageButton, final int normalColor, final int pressedColor) {
        // Unlike setPressFeedback, this sets the listener on the button itself.
        imageButton.setOnTouchListener(new ButtonTouchListener(this,imageButton , normalColor, pressedColor));
    }

    public void showSystemError() {
        final ActivityAlertDialog alertDialog = new ActivityAlertDialog( context );
        alertDialog.setTitle(R.string.hc_system_error_title);
        alertDialog.setMessageRes(R.string.hc_system_error_message);
        alertDialog.setPositiveButtonRes(R.string.hc_button_ok,
                new EmailSupportClickListener(this));
        alertDialog.setNegativeButtonRes(R.string.hc_button_cancel, null);
        alertDialog.show();
    }

    public boolean isViewIntent( Intent intent ) {
        // True only for an ACTION_VIEW intent that carries a data Uri.
        return ( Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null);
    }

    public String getCountryName() {
        Locale locale;
        // From API 24 the first of the configured locales is used; before that, the
        // configuration's single locale is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // The country name is given in English, whatever the device language.
        return locale.getDisplayCountry(Locale.US);
    }

    public String getLanguageCode() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Returns the locale's language code, such as "en".
        return locale.getLanguage();
    }

    public boolean isAsyncHttpSupported() {
        return asyncHttpSupported;
    }

    public Activity getUnityActivity() {
        // The activity is cached once found; while the field is null, each call tries reflection
        // again.
        if( unityActivity == null ) {
            try {
                Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityField = unityPlayerClass.getDeclaredField("currentActivity");
                // currentActivity is a static field here, so the object passed to get is ignored.
                unityActivity = (Activity) activityField.get(unityPlayerClass);
            } catch (Exception e) {
                // Any failure, such as the class not being present, is logged and null is
                // returned.
                Privilin.getInstance().logError("Utilities.getUnityActivity: error=" + e);
            }
        }
        return unityActivity;
    }

    // Request the Firebase messaging token when Google Play Services are available.
    public void registerForPushNotifications() {
        // Without Google Play Services, no token is requested.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new HelpchatCallbacks());
        }
    }

    public boolean areNotificationsEnabled( Context context) {
        return NotificationManagerCompat.from( context).areNotificationsEnabled();
    }

    public String getString(int resId) {
        return context.getResources().getString( resId );
    }

    /**
     * Divides by 1024 up to three times using integer division, so results are truncated: 1536
     * gives "1 KB", 1048575 gives "1023 KB", and 5 TB gives "5120 GB" because GB is the largest
     * unit. Values under 1024, negative ones included, stay in bytes.
     */
    public static String formatSize( long size ) {
        String suffix = "B";

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GB";
                    size /= 1024;
                }
            }
        }

        String resultBuffer = Long.toString(size);

        resultBuffer += " " + suffix;
        return resultBuffer;
    }


    public String[] getStorageSizes( boolean totalAndAvailable ) {
        // result[0] holds the free space and result[1] the total; an entry stays empty if it could
        // not be read.
        String result[] = { "", "" };

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            StorageStatsManager stg = (StorageStatsManager)context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager sm = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
            try {
                if (sm != null && stg != null) {
                    // The free space comes from the data directory, while the total comes from
                    // StorageStatsManager for the primary volume.
                    result[0] = formatSize(Environment.getDataDirectory().getFreeSpace());
                    String uuid = sm.getPrimaryStorageVolume().getUuid();
                    // A primary volume without a uuid maps to UUID_DEFAULT; otherwise its uuid
                    // string is parsed. If this throws, result[0] is already set and result[1]
                    // stays empty.
                    long totalBytes = stg.getTotalBytes(uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString( uuid ));
                    result[1] = formatSize(totalBytes);
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
        } else {
            try {
                // Below API 26, both values come from the data directory.
                long availableSpace = Environment.getDataDirectory().getFreeSpace();
                long totalBytes = Environment.getDataDirectory().getTotalSpace();

                result[0] = formatSize(availableSpace);
                result[1] = formatSize(totalBytes);
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
