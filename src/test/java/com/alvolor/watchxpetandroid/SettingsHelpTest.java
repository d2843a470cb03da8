package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.FeatureManager;

import org.junit.Test;

import supportserver.SupportServer;

public class SettingsHelpTest extends ScreenTestBase {

    @Test
    public void helpSendsAnEmailWhileTheChatIsOffAndOpensTheChatOnceItIsOn() throws Exception {
        SupportServer server = new SupportServer();
        System.setProperty("privilin.server", server.getUrl());
        try {
            SettingsActivity settings = open(SettingsActivity.class, new Intent());
            // The device's mail app.
            ResolveInfo mail = new ResolveInfo();
            mail.activityInfo = new ActivityInfo();
            mail.activityInfo.packageName = "com.example.mail";
            mail.activityInfo.name = "com.example.mail.Compose";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:customer_care@support.example")), mail);
            RecyclerView grid = settings.findViewById(R.id.settingsRecyclerView);

            // The shipped config has the privilin feature off.
            tap(grid.getChildAt(1).findViewById(R.id.settingButton));
            Intent email = nextStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("mailto:customer_care@support.example", email.getDataString());

            Config config = GameHandler.sharedInstance().getConfigHandler().getConfig();
            config.enableFeatures.put(FeatureManager.PRIVILIN, 2);
            FeatureManager.getInstance().setConfig(config);
            assertTrue(Privilin.getInstance().isInit());
            tap(grid.getChildAt(1).findViewById(R.id.settingButton));
            assertEquals(PrivilinActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        } finally {
            server.close();
        }
    }
}
