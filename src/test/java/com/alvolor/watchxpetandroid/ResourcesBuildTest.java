package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's aapt output (R classes and the resource apk) is what Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesBuildTest {
    @Test
    public void appResourcesLoadFromTheResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name),
                context.getResources().getString(com.alvolor.sharedlibs.R.string.app_name));
        assertEquals("com.alvolor.watchxpetandroid", context.getPackageName());
    }
}
