/*
 * Text view that swaps the first occurrence of a given string in its current text for a bitmap
 * drawn through CenteredImageSpan, optionally scaled to a fixed size.
 */
package com.alvolor.sharedlibs.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ImageTextView extends AppCompatTextView {

    public ImageTextView(Context context) {
        super(context);
        init();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {}

    public void setImage(int imageResourceId, String replaceText) {
        // Sizes of -1 skip scaling and keep the decoded size.
        setImage(imageResourceId, replaceText, -1, -1);
    }

    public void setImage(int imageResourceId, String replaceText, int outWidth, int outHeight) {
        // The text is copied as a plain String, so spans set earlier, including a previous image,
        // are not carried into the new text.
        String currentTvText = "" + getText();
        int txtStart = currentTvText.indexOf(replaceText);
        int txtEnd = txtStart + replaceText.length();
        // Text that is not found gives txtStart -1 and leaves the view unchanged.
        if (txtStart >= 0) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.outWidth = outWidth;
            o.outHeight = outHeight;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResourceId, o);
            // Scaling needs both sizes positive: 48 by 48 resizes with filtering, while 48 by -1
            // keeps the decoded size.
            if (bitmap != null && outWidth > 0 && outHeight > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
            }
            if (bitmap != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(currentTvText);
                CenteredImageSpan imgSpan = new CenteredImageSpan(getContext(), bitmap);
                // The span covers the matched characters, so the image is drawn in their place.
                ssb.setSpan(imgSpan, txtStart, txtEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                setText(ssb, TextView.BufferType.SPANNABLE);
            }
        }

    }
}
