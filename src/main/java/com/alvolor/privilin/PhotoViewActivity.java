/*
 * Shows one chat photo full screen and can write it to the device gallery. onCreate reads the
 * static pendingPhoto, parses its data-URI string into a format name and a decoded Bitmap, and
 * hands the Bitmap to a zoomable PhotoView. savePhoto later reuses bitmap, imageFormat and
 * pendingPhoto. On Android 10 and later it writes through MediaStore, and on older versions it
 * writes a file into the public DCIM folder. onDestroy recycles the Bitmap.
 */
package com.alvolor.privilin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.privilin.listeners.ClosePhotoOrRedButtonClickListener;
import app.privilin.listeners.ShowMeClickListener;
import viewer.PhotoTapListener;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoViewActivity extends Activity {

    /**
     * Static, so it outlives activity instances; onCreate and savePhoto both read it, and
     * savePhoto does nothing while it is null.
     */
    public static Message pendingPhoto;

    public ImageButton closeButton;
    public ImageButton saveButton;
    public Bitmap bitmap;
    /**
     * Filled from the data URI in onCreate, e.g. png; savePhoto refuses to run while it is still
     * empty.
     */
    public String imageFormat = "";

    /**
     * Starts false, so in onCreate both buttons begin GONE.
     */
    public boolean showControls = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen flags and a hidden action bar are applied before the layout is inflated.
        this.hideSystemUi();

        setContentView(R.layout.activity_photo_view);

        this.closeButton = findViewById(R.id.photo_view_close_botton);
        this.closeButton.setOnClickListener(new ClosePhotoOrRedButtonClickListener(this,0));
        this.closeButton.setVisibility((showControls) ? View.VISIBLE : View.GONE);

        this.saveButton = findViewById(R.id.photo_view_save_botton);
        // When saving is not allowed, the button stays GONE and gets no listener.
        if (Privilin.getInstance().canSavePhoto()) {
            this.saveButton.setOnClickListener(new ShowMeClickListener(this,0));
            this.saveButton.setVisibility((showControls) ? View.VISIBLE : View.GONE);
        } else {
            this.saveButton.setVisibility(View.GONE);
        }

        if (pendingPhoto != null) {

            String dataStr = pendingPhoto.getImageUrl();
            // For a data URI such as data:image/png;base64,AAAA, splitting on colon, slash or
            // semicolon yields data, image, png and base64,AAAA, so index 2 is the format name
            // png; a string with fewer than three parts throws here.
            String[] split =dataStr.split(":|/|;");
            this.imageFormat = split[2];
            PhotoView photoView = findViewById(R.id.photo_view_image);
            photoView.setMaximumScale(6);
            photoView.setMinimumScale((float).1);

            // Everything after the first comma is the Base64 payload; with no comma, indexOf
            // returns -1 and the whole string is decoded.
            String base64Image = dataStr.substring(dataStr.indexOf(",") + 1);
            byte[] decodedImage = Base64.decode(base64Image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);

            // BitmapFactory returns null for bytes it cannot decode; the view is then left empty
            // and savePhoto refuses to save.
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
            }

            photoView.setOnViewTapListener(new PhotoTapListener(this));
        }
    }

    public final void hideSystemUi() {
        View decorView = this.getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (getActionBar() != null) { getActionBar().hide(); }
    }


    //region Permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 112 leads straight into savePhoto; grantResults is not read here.
        if (requestCode == 112){
            savePhoto();
        }
    }

    //region Save Photo
    public final void savePhoto(){
        // All three are needed: the message for the file name, a decoded bitmap, and a non-empty
        // format for the MIME type and extension.
        if (pendingPhoto != null && bitmap != null && !imageFormat.isEmpty()) {
            // Android 10 or later: save via ContentResolver
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // The message id becomes the display name, e.g. id 42 is saved as 42 under DCIM
                // with MIME type image/png.
                String fileName = String.valueOf(pendingPhoto.getMessageId());
                ContentResolver resolver = this.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/"+ imageFormat);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);

                // insert returns null when no row can be created; the fallback then lets
                // insertImage store the bitmap, and a non-empty returned URL counts as success.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {

                    // Fallback for edge cases
                    String url = MediaStore.Images.Media.insertImage(resolver, bitmap, fileName, "Privilin Image");
                    Toast.makeText(this, (url != null && !url.isEmpty()) ? R.string.hc_save_success : R.string.hc_save_failed, Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(uri);
                    if (fos != null) {
                        // jpg and jpeg select JPEG; any other format, e.g. png, is written as PNG,
                        // for which the quality value 100 is ignored.
                        bitmap.compress((this.imageFormat.equals("jpg") || this.imageFormat.equals("jpeg")) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    }
                    Toast.makeText(this, R.string.hc_save_success, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.hc_save_failed, Toast.LENGTH_LONG).show();
                }
            } else {
                // The public DCIM path ends with a separator, so the file name can be appended
                // directly.
                String rootSdCardFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separatorChar;
                File file = new File(rootSdCardFolder);
                if (!file.exists()) {
                    // mkdir creates only the last folder; a failure is logged and reported, and
                    // nothing is written.
                    if (!file.mkdir()) {
                        Privilin.getInstance().logError("PhotoViewActivity.onClickSaveButton: Error! Can't create directory: " + rootSdCardFolder);
                        Toast.makeText(this, R.string.hc_save_failed, Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // e.g. DCIM/42.png for message id 42 and format png.
                String fileSavePath = rootSdCardFolder + pendingPhoto.getMessageId() + "." + this.imageFormat;

                try (FileOutputStream fos = new FileOutputStream(fileSavePath)) {
                    bitmap.compress((this.imageFormat.equals("jpg") || this.imageFormat.equals("jpeg")) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    // Scanning registers the new file with the media store so gallery apps can
                    // list it.
                    MediaScannerConnection.scanFile(this, new String[]{fileSavePath}, null, null);
                    Toast.makeText(this, R.string.hc_save_success, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.hc_save_failed, Toast.LENGTH_LONG).show();
                }

            }
        }
    }
   //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycling frees the pixel memory; the bitmap must not be drawn after this.
        if (bitmap != null){
            bitmap.recycle();
        }
    }
}
