package com.fenterex.kikapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A Kik message representing a photo.
 */
public class KikPhotoMessage extends KikMessage {

	@Override
	public String getMessageType() {
		// Fixed type string returned for every photo message, whatever constructor built it.
		return "photo";
	}
	
	/**
	 * Create a new photo message. Both URLs are required.
	 * @param context The context passed on to the base message.
	 * @param imageUrl The full size URL for the image referred to by the new message.
	 * @param previewUrl The preview URL for the image referred to by the new message.
	 * @throws IllegalArgumentException if either imageUrl or previewUrl are null.
	 */
	public KikPhotoMessage(Context context, String imageUrl, String previewUrl) throws IllegalArgumentException {
		super(context);
			
		// This check runs after super(context), because the super call must come first, so the
		// base constructor has already run when this throws.
		if (imageUrl == null || previewUrl == null) {
			throw new IllegalArgumentException("The imageUrl and previewUrl must be non-null values.");
		}
		
		_imageUrl = imageUrl;
		_previewUrl = previewUrl;
	}
	
	/**
	 * Create a new photo message.  This constructor will automatically scale the image down for
	 * you.
	 * @param context The context passed on to the base message.
	 * @param drawable The image, converted to a drawable.
	 */
	public KikPhotoMessage(Context context, Drawable drawable) {
		// Scales the same image twice, with 960 and then 400 passed as both sizes, and encodes
		// each result; the larger becomes imageUrl and the smaller previewUrl. If either encoding
		// comes back null, the main constructor throws.
		this(context, KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(drawable, 960, 960)),
				KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(drawable, 400, 400)));
	}
	
	/**
	 * Create a new photo message.  This constructor will automatically scale the image down for
	 * you.
	 * @param context The context passed on to the base message.
	 * @param bitmap The image.
	 */
	public KikPhotoMessage(Context context, Bitmap bitmap) {
		// Same 960 and 400 pairing as the Drawable constructor.
		this(context, KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(bitmap, 960, 960)),
				KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(bitmap, 400, 400)));
	}
	
	/**
	 * Create a new photo message.  This constructor will automatically scale the image down for
	 * you.
	 * @param context The context passed on to the base message.
	 * @param byteArray A byte array containing the image.
	 */
	public KikPhotoMessage(Context context, byte[] byteArray) {
		// Same 960 and 400 pairing as the Drawable constructor.
		this(context, KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(byteArray, 960, 960)),
				KikImageUtil.generateEncodedUrlForImage(KikImageUtil.generateScaledBitmap(byteArray, 400, 400)));
	}
}
