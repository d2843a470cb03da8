/*
 * Exercises the deals code. One test serves a zip from a LocalServer and downloads it through
 * KADealsDownloader for a banner config. It checks that the image comes out of the unzipped folder
 * byte for byte and that the temporary file is gone. The other test builds configs from JSON and
 * checks that an entry missing a required key is dropped from the list or rejected with an
 * exception.
 */
package com.alvolor.sharedlibs.kaDeals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.alvolor.sharedlibs.LocalServer;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaDeals.config.KADealsSearchQuestConfig;
import com.alvolor.sharedlibs.kaDeals.config.KaDealsBannerAdsConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KADealsDownloaderTest {

    @Test
    public void bannerPackIsFetchedUnzippedAndRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only byte-for-byte equality after unzipping matters for these bytes.
        byte[] image = {1, 2, 3, 4};
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            // The zip holds a single entry under a banner/ path.
            zip.putNextEntry(new ZipEntry("banner/bannerImage.png"));
            zip.write(image);
            zip.closeEntry();
        }

        try (LocalServer server = new LocalServer(zipBytes.toByteArray())) {
            KaDealsBannerAdsConfig config = new KaDealsBannerAdsConfig();
            config.initWithData(new JSONObject().put("setID", "s").put("bundleid", "b").put("appLink", "l")
                    .put("dataLink", server.url() + "/deals/banner.zip").put("order", 1));
            // The file name is the last segment of dataLink: …/deals/banner.zip gives banner.zip.
            assertEquals("banner.zip", config.getFileName());

            CompletableFuture<String> done = new CompletableFuture<>();
            // Both callbacks complete the future. A failure yields "failed", so the assertion
            // fails at once instead of waiting out the 10 s.
            KADealsDownloader.download(config, context, new KADealsDownloader.KaDealsDownloadResultListener() {
                @Override
                public void onAssetDownloaded(String assetKey) {
                    done.complete(assetKey);
                }

                @Override
                public void onAssetFailed(String assetKey) {
                    done.complete("failed");
                }
            }, true, "banner");
            // The asset key passed as the last argument, "banner", is the one reported back on
            // success.
            assertEquals("banner", done.get(10, TimeUnit.SECONDS));

            File unzipped = new File(config.downloadableUnZippedFolderDestination(context), "bannerImage.png");
            assertArrayEquals(image, Files.readAllBytes(unzipped.toPath()));
            // The temporary download no longer exists once unzipping is done.
            assertFalse(new File(config.downloadableTempDestination(context)).exists());
        }
    }

    @Test
    public void anEntryLackingAKeyIsLeftOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the static context directly so getAppName can read it.
        EagerPlayerSettings.context = context;
        String app = EagerPlayerSettings.getAppName();
        JSONObject whole = new JSONObject().put("setID", app).put("bundleid", "b").put("appLink", "l")
                .put("dataLink", "https://deals/banner.zip").put("order", 1);
        // Both entries use the app's own name as setID, so they differ only in the missing order
        // key.
        JSONObject noOrder = new JSONObject().put("setID", app).put("bundleid", "b").put("appLink", "l")
                .put("dataLink", "https://deals/other.zip");
        KADealsConfigs configs = new KADealsConfigs();
        configs.initWithData(new JSONObject().put("bannerad", new JSONArray().put(whole).put(noOrder)));
        // Only the entry that has order survives, so the list has one config.
        assertEquals(1, configs.configsWithType("bannerad").size());
        // Its download destination is named after the dataLink's last segment.
        assertEquals("banner.zip", new File(((KaDealsBannerAdsConfig) configs.configsWithType("bannerad").get(0)).downloadableDestination(context)).getName());

        // A search quest without its title has no file name to download to.
        JSONObject quest = new JSONObject().put("appName", "a").put("keyword", "k").put("enableForIAP", 0).put("enableQuest", 1)
                .put("reward", 5).put("minLevel", 1).put("verifyDL", 0).put("bundleid", "b").put("appLink", "l")
                .put("iconLink", "i").put("dataLink", "https://deals/quest.zip").put("maxCompletePerDay", 1);
        // initWithData throws IllegalArgumentException for the quest, which has no title key.
        assertThrows(IllegalArgumentException.class, () -> new KADealsSearchQuestConfig().initWithData(quest));
    }
}
