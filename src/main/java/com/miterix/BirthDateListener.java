/*
 * Handles the server reply carrying a birth date: on success it parses the JSON, sets the session
 * start time, informs PhoenixTime and persists the raw value in the background.
 */
package com.miterix;

import com.miterix.interfaces.ResponseListener;

import org.json.JSONObject;

public final class BirthDateListener implements ResponseListener
{
    public final SessionMan session;

    public BirthDateListener(SessionMan session) {
        this.session = session;
    }

    @Override
    public final void onSuccess(int code, String content) {
        // Any code other than 200, even another 2xx, leaves the session and stored value
        // untouched.
        if(code != 200) {
            return;
        }

        try {
            JSONObject object = new JSONObject(content);
            long birthDate = object.getLong("birth_date");
            // Milliseconds are derived from the seconds-style value, e.g. a birth_date of 5 gives
            // a startTime of 5000.
            session.startTime = birthDate * 1000;

            PhoenixTime.setBirthDay(birthDate);

            // Storage runs as a separate PhoenixThread task, and it stores the unmultiplied
            // birth_date, not startTime.
            PhoenixThread.execute(new Runnable() {
                @Override
                public void run() {
                    Recorder recorder = new Recorder(Schema.context);
                    recorder.storeKeyValue(Keychain.BIRTHDATE, Long.toString(birthDate));
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onFailure(int code, String content, Throwable error) {

    }

    @Override
    public final void onQueued() {
        // do nothing
    }
}
