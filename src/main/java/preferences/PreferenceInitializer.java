package preferences;

import java.util.UUID;

import prefs.ContextInitializer;

/**
 * The device id the chat sends with every request: made once and kept in the chat's settings.
 */
public class PreferenceInitializer {
    public static String getUdid() {
        String udid = ContextInitializer.getString("hcUdid");
        if (udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            ContextInitializer.putString("hcUdid", udid);
            ContextInitializer.commit();
        }
        return udid;
    }
}
