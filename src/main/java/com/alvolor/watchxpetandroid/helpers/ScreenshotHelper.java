/*
 * Renders a drawable resource or a live view into a Bitmap, writes it to a file and returns a
 * Screenshot holding the file name, the bitmap and a FileProvider content URI. Files go under
 * Pictures/WatchPet on external storage or under images in the app cache, as the caller chooses.
 * Capture or write failures return null. Separate helpers instead insert a captured bitmap into
 * the MediaStore image collection and return its URL string. The FileProvider authority must match
 * a declared provider whose paths cover the chosen directory, or getUriForFile throws
 * IllegalArgumentException.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alvolor.watchxpetandroid.models.Screenshot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class ScreenshotHelper {
    public ScreenshotHelper() {

    }

    @Nullable
    public static Screenshot getDrawableBanner(Activity activity, int drawableResID, boolean saveToExternalPicturesDirectory) {
        Bitmap bitmapToShare = null;

        // Only positive IDs are loaded. An ID of 0, which name lookups return when nothing is
        // found, leads to a null result.
        if(drawableResID > 0) {
            Drawable drawable = activity.getResources().getDrawable(drawableResID);
            // The cast assumes a bitmap drawable. Any other drawable type throws
            // ClassCastException here, outside the try.
            bitmapToShare = ((BitmapDrawable)drawable).getBitmap();
            // Marks the bitmap as having alpha so the PNG keeps transparency.
            bitmapToShare.setHasAlpha(true);
        }

        if (bitmapToShare == null) {
            return null;
        }

        File directory;

        if(saveToExternalPicturesDirectory) {
            directory = new File(Environment.getExternalStorageDirectory(), "Pictures/WatchPet");
        }else{
            directory = new File(activity.getCacheDir(),  "images");
        }

        // The mkdirs result is ignored. If the directory cannot be made, opening the stream throws
        // and the method returns null.
        directory.mkdirs();

        // Fixed name, so each call overwrites the previous banner file.
        String fileName = "WatchPetPhotoOp.png";

        // Try-with-resources closes the stream even when compress fails.
        try (FileOutputStream outputStream = new FileOutputStream(directory + "/" + fileName)) {
            bitmapToShare.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            return null;
        }


        if(saveToExternalPicturesDirectory) {
            directory = new File(Environment.getExternalStorageDirectory(), "Pictures/WatchPet");
        }else{
            directory = new File(activity.getCacheDir(), "images");
        }
        fileName = "WatchPetPhotoOp.png";

        // The URI points at the file just written, so directory and fileName must match the values
        // used for writing.
        Uri screenshotURI = FileProvider.getUriForFile(activity, "com.alvolor.watchxpetandroid.provider", new File(directory, fileName));

        return new Screenshot(fileName, bitmapToShare, screenshotURI.toString());
    }

    @Nullable
    public static Screenshot getScreenshot(Activity activity, View viewToShare, boolean saveToExternalPicturesDirectory) {
        ScreenshotHelper screenshotHelper = new ScreenshotHelper();
        Bitmap bitmapToShare = null;

        // createBitmap rejects a zero width or height, so a view not yet laid out yields null
        // instead.
        if(viewToShare.getWidth() > 0 && viewToShare.getHeight() > 0) {
            bitmapToShare = screenshotHelper.takeScreenshot(viewToShare);
        }

        if (bitmapToShare == null) {
            return null;
        }

        File directory;

        if(saveToExternalPicturesDirectory) {
            directory = new File(Environment.getExternalStorageDirectory(), "Pictures/WatchPet");
        }else{
            directory = new File(activity.getCacheDir(), "images");
        }

        // Clears every file already in the directory, so only the newest screenshot is kept there.
        // Non-empty subdirectories are not removed by File.delete.
        if(directory.isDirectory()) {
            String[] children = directory.list();

            for (int i = 0; i < children.length; i++) {
                new File(directory, children[i]).delete();
            }
        }

        directory.mkdirs();

        String timeStamp  = Calendar.getInstance().getTimeInMillis()+"";
        // The millisecond timestamp replaces the @, e.g. 12345 gives WatchPet_12345.jpg, so each
        // capture gets a new name.
        String fileName = "WatchPet_@.jpg".replace("@", timeStamp);

        try (FileOutputStream outputStream = new FileOutputStream(directory + "/" + fileName)) {
            // JPEG stores no alpha, so any transparent pixels lose their transparency.
            bitmapToShare.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            return null;
        }

        if(saveToExternalPicturesDirectory) {
            directory = new File(Environment.getExternalStorageDirectory(), "Pictures/WatchPet");
        }else{
            directory = new File(activity.getCacheDir(), "images");
        }

        Uri screenshotURI = FileProvider.getUriForFile(
                activity,
                "com.alvolor.watchxpetandroid.provider",
                new File(directory, fileName));

        return new Screenshot(fileName, bitmapToShare, screenshotURI.toString());
    }

    public static Bitmap takeScreenshot(View viewToCapture) {
        // ARGB_8888 uses 4 bytes per pixel, e.g. 1080x1920 takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(viewToCapture.getWidth(), viewToCapture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewToCapture.draw(canvas);
        return bitmap;
    }

    public static String takeScreenshotAndSave(Context appContext, View viewToCapture, String title) {
        Bitmap screenshot = takeScreenshot(viewToCapture);
        ContentResolver contentResolver = appContext.getContentResolver();
        // insertImage returns the new image's URL string, or null if the insert fails.
        String imageUrl = MediaStore.Images.Media.insertImage(contentResolver, screenshot, title, null);
        return imageUrl;
    }

    public static Bitmap takeScreenshot(Activity activity)
    {
        // The root of the content view's window, so the capture includes more than the content
        // area.
        final View rootView = activity.findViewById(android.R.id.content).getRootView();

        return takeScreenshot(rootView);
    }

    public static String takeScreenshotAndSave(Activity currentActivity, String title) {
        Bitmap screenshot = takeScreenshot(currentActivity);

        ContentResolver contentResolver = currentActivity.getContentResolver();

        String imageUrl = MediaStore.Images.Media.insertImage(contentResolver, screenshot, title, null);

        return imageUrl;
    }
}
