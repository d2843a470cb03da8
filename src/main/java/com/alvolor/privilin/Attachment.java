/*
 * Holds one image or video attachment, checks its type and size, and hands its bytes out in chunks
 * for upload while tracking offset, bytes sent, stage and progress. fromBitmap and fromMessage
 * build a ready image. forImage or forVideo must be followed by readMetadata, which sets extension
 * and totalSize, and then by loadFromUri or openStream. validateSize gates the upload, and
 * readNextChunk is then called repeatedly until stage reaches 3, when the source is closed. Each
 * loader sets chunkOffset to -1, which readNextChunk reads as "no chunk sent yet".
 */
package com.alvolor.privilin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.util.Arrays;

import privilin.image.ImageUtilities;
import privilin.image.Utilities;
import media.ImageSource;

/**
 * Represents an image or video attachment being prepared for upload.
 * Images are read through an {@link ImageSource}, videos are streamed
 * from a content URI via an InputStream.
 */
public class Attachment
{
    /**
     * Each factory sets exactly one of isImage and isVideo; with neither set, validateSize returns
     * true and readNextChunk returns null.
     */
    public boolean  isImage;
    public boolean  isVideo;
    /**
     * Holds an extension without the dot, such as "png"; validateSize compares it exactly against
     * lowercase names.
     */
    public String   extension = "";

    // In-memory image source
    public ImageSource dataSource = null;

    // Streaming video source
    public InputStream stream = null;

    // Progress tracking
    public long totalSize;
    /**
     * Set to -1 before the first chunk; after that it is the start offset of the chunk last
     * returned.
     */
    public int  chunkOffset;
    /**
     * Holds the end offset of the chunk last returned; an int is enough for the 5 MB and 50 MB
     * limits that validateSize enforces.
     */
    public int  bytesSent;
    /**
     * Stays 0 until readNextChunk first runs, then takes the codes explained there.
     */
    public int  stage;
    /**
     * Holds bytesSent divided by totalSize, a fraction from 0 to 1 when totalSize is known.
     */
    public float progress;
    /**
     * Set by readMetadata: the memory in bytes the attachment is estimated to need, which
     * checkSizeAndConfirm compares with the available memory.
     */
    public long requiredMemory;

    /**
     * Creates an empty image attachment.
     */
    public static Attachment forImage()
    {
        Attachment attachment = new Attachment();
        attachment.isImage   = true;
        return attachment;
    }

    /**
     * Leaves extension empty and totalSize at 0, so validateSize rejects the attachment until
     * readMetadata fills them.
     */
    public static Attachment forVideo()
    {
        Attachment attachment = new Attachment();
        attachment.isVideo = true;
        return attachment;
    }

    /**
     * Creates an image attachment from a Bitmap.
     */
    public static Attachment fromBitmap(Bitmap bitmap)
    {
        Attachment attachment   = new Attachment();
        attachment.isImage      = true;
        attachment.extension    = "png";
        attachment.dataSource   = new ImageSource(bitmap, Bitmap.CompressFormat.PNG);
        attachment.totalSize    = attachment.dataSource.getSize();
        // Setting -1 makes the first readNextChunk start at offset 0 and report stage 1.
        attachment.chunkOffset  = -1;
        attachment.bytesSent    = 0;
        attachment.progress     = 0;
        return attachment;
    }

    /**
     * Creates an image attachment from the image data of a message.
     */
    public static Attachment fromMessage(Message message)
    {
        String imageData        = message.getImageUrl();
        Attachment attachment   = new Attachment();
        attachment.isImage      = true;
        // the third part of a data URI like "data:image/png;base64,..." is the extension
        attachment.extension    = imageData.split(":|/|;")[2];
        attachment.dataSource   = ImageSource.fromDataUri(imageData, attachment.extension);

        // fromDataUri can return null; totalSize then stays 0, validateSize rejects the attachment
        // and readNextChunk returns null.
        if (attachment.dataSource != null)
        {
            attachment.totalSize = attachment.dataSource.getSize();
        }

        attachment.chunkOffset  = -1;
        attachment.bytesSent    = 0;
        attachment.progress     = 0;
        return attachment;
    }

    /**
     * Loads the image source from a content URI.
     */
    public boolean loadFromUri(Uri uri, ContentResolver resolver)
    {
        try
        {
            // Passes the extension that readMetadata must already have set; the size read from the
            // source replaces the size the content provider reported.
            dataSource = ImageSource.fromUri(uri, resolver, extension);

            if (dataSource != null)
            {
                totalSize = dataSource.getSize();
            }

            chunkOffset = -1;
            bytesSent   = 0;
            progress    = 0;
            // Returns true even when fromUri gave null; that case shows up later as totalSize 0 in
            // validateSize.
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Open a video stream from a Uri.
     */
    public boolean openStream(Uri imageUri, ContentResolver resolver)
    {
        try
        {
            // Sets no size, so readMetadata must supply totalSize; readNextChunk needs it to
            // compute progress and to detect the last chunk.
            stream      = resolver.openInputStream(imageUri);
            chunkOffset = -1;
            bytesSent   = 0;
            progress    = 0;
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Nulls each source after closing it, so readNextChunk returns null for every later call.
     */
    public void close()
    {
        try
        {
            if (dataSource != null)
            {
                dataSource.close();
                dataSource = null;
            }

            if (stream != null)
            {
                stream.close();
                stream = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rejects, with an alert, an empty extension or zero size, an unlisted extension, or an
     * oversized file; an attachment with neither flag set always passes.
     */
    public boolean validateSize(Context context)
    {
        if (isImage)
        {
            if (this.extension.isEmpty() || this.totalSize == 0)
            {
                Utilities.getInstance().showAlert(context, R.string.hc_photo_size_alert_title, R.string.hc_photo_type_wrong_message);
                return false;
            }

            if (this.extension.equals("jpg") == false &&
                    this.extension.equals("jpeg") == false &&
                    this.extension.equals("gif") == false &&
                    this.extension.equals("png") == false &&
                    this.extension.equals("bmp") == false &&
                    this.extension.equals("webp") == false)
            {
                Utilities.getInstance().showAlert(context, R.string.hc_photo_size_alert_title, R.string.hc_photo_type_wrong_message);
                return false;
            }

            // The limit is 5,242,880 bytes, and a file of exactly that size passes.
            if (this.totalSize <= 5 * 1024 * 1024) // 5MB
            {
                return true;
            }
            else
            {
                Utilities.getInstance().showAlert(context, R.string.hc_photo_size_alert_title, R.string.hc_photo_size_alert_message);
                return false;
            }
        }
        else if (isVideo)
        {
            if (this.extension.isEmpty() || this.totalSize == 0)
            {
                Utilities.getInstance().showAlert(context, R.string.hc_video_size_alert_title, R.string.hc_video_type_wrong_message);
                return false;
            }

            if (this.extension.equals("mp4") == false &&
                    this.extension.equals("3gp") == false &&
                    this.extension.equals("ogg") == false &&
                    this.extension.equals("webm") == false &&
                    this.extension.equals("mkv") == false)
            {
                Utilities.getInstance().showAlert(context, R.string.hc_video_size_alert_title, R.string.hc_video_type_wrong_message);
                return false;
            }

            // The limit is 52,428,800 bytes, and a file of exactly that size passes.
            if (this.totalSize <= 50 * 1024 * 1024) // 50MB
            {
                return true;
            }
            else
            {
                Utilities.getInstance().showAlert(context, R.string.hc_video_size_alert_title, R.string.hc_video_size_alert_message);
                return false;
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * Reads the display name and size from the content provider, then estimates memory. Any
     * exception, including one from a null display name, makes it return false. The cursor is
     * closed in every case.
     */
    public boolean readMetadata(Uri imageUri, ContentResolver contentResolver)
    {
        boolean                 isSuccess = true;
        Cursor                  fileDescriptor;
        fileDescriptor = contentResolver.query(imageUri, null, null, null, null);

        try
        {
            // A null or empty cursor leaves extension and totalSize as they were, but the memory
            // estimate still runs.
            if (fileDescriptor != null && fileDescriptor.moveToFirst())
            {
                int nameIndex = fileDescriptor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                int sizeIndex = fileDescriptor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                fileDescriptor.moveToFirst();
                String displayName = fileDescriptor.getString(nameIndex);
                // Takes the text after the last dot and lowercases it, so "Clip.MP4" gives "mp4";
                // a name with no dot gives the whole name lowercased, because lastIndexOf returns
                // -1.
                this.extension = displayName.substring(displayName.lastIndexOf(".") + 1).toLowerCase();

                if (fileDescriptor.isNull(sizeIndex) == false)
                {
                    this.totalSize = fileDescriptor.getLong(sizeIndex);
                }
            }

            // The value is reset first so that an attachment with neither flag ends with 0.
            this.requiredMemory = 0;

            if (this.isImage)
            {
                this.requiredMemory = ImageUtilities.getInstance().estimateUriMemory(imageUri, contentResolver);
            }
            else if (this.isVideo)
            {
                // Videos budget 4 bytes of memory per file byte. For example, 10,000,000 bytes gives
                // 40,000,000 before the 50% margin below.
                this.requiredMemory = (this.totalSize * 4);
            }

            // Adds half again using integer division, for example 40,000,000 becomes 60,000,000.
            this.requiredMemory += (this.requiredMemory / 2);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            isSuccess = false;
        }
        finally
        {
            if (fileDescriptor != null)
            {
                fileDescriptor.close();
            }
        }
        return isSuccess;
    }

    /**
     * Returns an empty string for videos and for images with no source.
     */
    public String getPath()
    {
        if (isImage)
        {
            if (dataSource != null)
            {
                return dataSource.getPath();
            }
        }
        return "";
    }

    /**
     * Reads the next chunk of data and updates the upload progress.
     */
    public byte[] readNextChunk()
    {
        // Images step through the source in 4096-byte windows, and bytesSent is the end of each
        // window, capped at totalSize. With totalSize 10,000, the calls read 0–4096 (stage 1),
        // 4096–8192 (stage 2) and 8192–10000 (stage 3, source closed). When totalSize is 4096 or
        // less, the first call already reaches the end but reports stage 1. Stage 3 then comes on
        // the second call, with chunkOffset 4096 at or past bytesSent.
        byte[] data = null;

        boolean firstChunk = this.chunkOffset == -1;

        if (this.isImage && this.dataSource != null)
        {
            this.chunkOffset = (!firstChunk) ? this.chunkOffset + 4096 : 0;
            this.bytesSent = this.chunkOffset + 4096;

            if (this.bytesSent >= this.totalSize)
            {
                this.bytesSent = (int) this.totalSize;
            }

            data = dataSource.readChunk(this.chunkOffset, this.bytesSent);

            this.progress = this.bytesSent / (float) this.totalSize;
            // 1 = first chunk, 2 = middle chunk, 3 = last chunk
            this.stage = (firstChunk) ? 1 : (this.bytesSent == this.totalSize) ? 3 : 2;

            if (this.stage == 3)
            {
                // Closing the source after the last chunk makes later calls return null.
                close();
            }
        }
        else if (this.isVideo && this.stream != null)
        {
            try
            {
                // Video reads can return fewer than 4096 bytes, so offsets follow the bytes
                // actually read. With totalSize 5000, a 4096-byte read gives stage 1 and a
                // following 904-byte read gives offset 4096 and stage 3.
                data = new byte[4096];
                int read = this.stream.read(data);

                if (read != -1)
                {
                    // Trims the buffer to the bytes actually read, so no unfilled tail is sent.
                    data = Arrays.copyOf(data, read);
                    this.chunkOffset = (firstChunk) ? 0 : this.bytesSent;
                    this.bytesSent += read;
                    this.progress = (float) this.bytesSent / (float) this.totalSize;
                    this.stage = (firstChunk) ? 1 : (this.bytesSent == this.totalSize) ? 3 : 2;

                    if (this.stage == 3)
                    {
                        this.stream.close();
                        this.stream = null;
                    }
                }
                else if (this.bytesSent == this.totalSize)
                {
                    // A payload that filled the first chunk ends, as an image's does, with an
                    // empty last chunk.
                    data = new byte[0];
                    this.stage = 3;
                    this.stream.close();
                    this.stream = null;
                }
                else
                {
                    // The stream ended before bytesSent reached totalSize: stage is left unchanged
                    // and the stream stays open.
                    data = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                data = null;
                // After a read error the stream is closed, so later calls return null.
                close();
            }
        }

        return data;
    }
}
