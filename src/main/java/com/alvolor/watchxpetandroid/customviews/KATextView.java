/*
 * TextView that adds a selectable bundled font, an outline stroke pass, a vertical color gradient,
 * inline image substitution and width fitting for localized text. The text size and padding
 * setters store unscaled values and apply them after UIScaler and AdjustedSizeForBannerHelper
 * scaling. onConfigurationChanged posts reapplyStyle, which replays those stored values. The
 * localized-text setters write the text and, only when LocaleHelper reports a localized locale,
 * shrink the size so the measured text fits a fraction of the view width, waiting for the next
 * layout while the width is still zero. After a shrink, isTextShrunk blocks later setTextSize
 * calls.
 */
package com.alvolor.watchxpetandroid.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.alvolor.sharedlibs.android.ui.CenteredImageSpan;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.AdjustedSizeForBannerHelper;
import com.alvolor.watchxpetandroid.helpers.ConvertUtil;
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.helpers.LocalizationStringHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.Typefaces;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.interfaces.LocalizedTextSizeCompletionListener;

import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class KATextView extends TextView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Font name resolved by setFontName; the typeface is loaded from fonts/ plus this name.
     */
    public String fontName;
    /**
     * Index from the layout attribute, default 0, which setFontName maps to a font string.
     */
    public int fontIndex;

    /**
     * Outline color for the stroke pass in onDraw; defaults to the current text color.
     */
    public int strokeColor;
    /**
     * Outline width in pixels; 0 skips the stroke pass.
     */
    public float strokeWidth;

    /**
     * Raw padding as passed to setPadding, kept so reapplyStyle can scale it again.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Unit last given to setTextSize or setTextSizeWithoutScaling; reapplyStyle replays it
     * together with unscaledTextSize.
     */
    public int textSizeUnit;
    /**
     * 0 means no size has been stored yet, which makes the auto-resizing setters wait for a layout
     * pass.
     */
    public float unscaledTextSize = 0;
    /**
     * Set by shrinkTextToFit. While it is true, setTextSize is ignored and adjustLocalizedTextSize
     * only notifies its listener.
     */
    public boolean isTextShrunk = false;

    /**
     * Image spec stored by setImage or setLocalizedImage. reapplyStyle reinserts the image only
     * when both a resource id and a name are set.
     */
    public int imageResId;
    public String imageName;
    public int imageWidth;
    public int imageHeight;
    /**
     * Vertical shift handed to each new CenteredImageSpan.
     */
    public float imageYOffset = 0;

    /**
     * True during onDraw, so the invalidate calls made by setTextColor and the paint changes there
     * are dropped instead of scheduling another draw.
     */
    public boolean isDrawing;

    /**
     * Top and bottom colors of the text gradient. When both equal the defaults (white and dark
     * gray), no gradient is drawn.
     */
    public int gradientStartColor;
    public int gradientEndColor;

    /*
     * METHODS
     */
    public KATextView(Context context) {
        super(context);

        init(null, context);
    }

    public KATextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, context);
    }

    public KATextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, context);
    }

    /**
     * Replays the stored size, padding and image through the scaling helpers. It calls the super
     * setters directly so the stored unscaled fields are not overwritten. Size is applied first so
     * that a re-shrink measures with the new size.
     */
    public static void reapplyStyle(KATextView textView) {
        textView.superSetTextSize(textView.textSizeUnit, toAdjustedPixels(textView.unscaledTextSize));

        if (textView.isTextShrunk) {
            // The re-shrink always uses factor 1 and ratio 0.9, whatever the original localized
            // call passed.
            textView.shrinkTextToFit(textView.getText().toString(), 1, 0.9f);
        }

        textView.superSetPadding(toAdjustedPixels(textView.paddingLeft), toAdjustedPixels(textView.paddingTop), toAdjustedPixels(textView.paddingRight), toAdjustedPixels(textView.paddingBottom));

        if (textView.imageResId != 0 && textView.imageName != null) {
            textView.replaceTextWithImage(textView.imageResId, AdjustedSizeForBannerHelper.getAdjustedSize(textView.imageWidth), AdjustedSizeForBannerHelper.getAdjustedSize(textView.imageHeight), textView.imageName);
        }
    }

    /**
     * Applies UIScaler scaling and then the banner adjustment to a raw size; every stored size and
     * padding goes through this.
     */
    public static int toAdjustedPixels(float pixels) {
        return AdjustedSizeForBannerHelper.getAdjustedSize(UIScaler.getScaledSize(pixels));
    }

    private Shader.TileMode getDefaultGradientMode() {
        return Shader.TileMode.CLAMP;
    }
    /**
     * The default gradient colors also serve as a marker: onDraw draws a gradient only when a
     * color differs from them.
     */
    private int getDefaultGradientFirstColor() {
        return Color.WHITE;
    }
    private int getDefaultGradientSecondColor() {
        return Color.DKGRAY;
    }

    /**
     * Fits to 90% of the view width with factor 1 and no listener. The callers set the text right
     * after this call.
     */
    private void setLocalizedTextSize(String text) {

        int textSizeUit = 1;
        float maxTextSizeRatio = 0.9f;

        adjustLocalizedTextSize(text, textSizeUit, maxTextSizeRatio, null);
    }

    /**
     * Replaces the first occurrence of imageName in the current text with a CenteredImageSpan of
     * the decoded bitmap, scaled to width x height when both are positive. If the name is absent
     * or the resource does not decode, the text is left unchanged.
     */
    public final void replaceTextWithImage(int imageResId, int width, int height, String imageName) {

        String postStr = "" + getText();
        int startIndex = postStr.indexOf(imageName);
        // For text "Coins: [c]" and name "[c]", the span covers indices 7 to 10.
        int endIndex = startIndex + imageName.length();

        if (startIndex >= 0) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = width;
            options.outHeight = height;

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId, options);
            if (bitmap != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            if (bitmap != null) {

                Spannable wordtoSpan = new SpannableStringBuilder(postStr);

                CenteredImageSpan centeredImage = new CenteredImageSpan(getContext(), bitmap);
                centeredImage.setYOffset(imageYOffset);

                // EXCLUSIVE_INCLUSIVE means that text inserted right after the name joins the
                // span.
                wordtoSpan.setSpan(centeredImage, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Sets the text in every case. Only in a localized app does it also fit the size. The listener
     * fires on either path, immediately or after layout.
     */
    public final void setLocalizedTextInternal(String text, int textSizeUit, float maxTextSizeRatio, @Nullable LocalizedTextSizeCompletionListener localizedTextSizeCompletionListener) {

        if (!LocaleHelper.isLocalized()) {
            setText(text);

            if (localizedTextSizeCompletionListener != null) {
                localizedTextSizeCompletionListener.onLocalizedTextSizeCompleted();
            }

            return;
        }

        // The text is set before the fit, which measures the passed string rather than getText().
        setText(text);

        adjustLocalizedTextSize(text, textSizeUit, maxTextSizeRatio, localizedTextSizeCompletionListener);
    }

    /**
     * Once the text has been shrunk, later calls only notify the listener, so a fit runs at most
     * once until setUpdatedLocalizedTextSize(false).
     */
    public final void adjustLocalizedTextSize(String text, int textSizeUit, float maxTextSizeRatio, @Nullable LocalizedTextSizeCompletionListener localizedTextSizeCompletionListener) {
        if (isTextShrunk) {
            if (localizedTextSizeCompletionListener != null) {
                localizedTextSizeCompletionListener.onLocalizedTextSizeCompleted();
            }
        } else {
            float viewWidth = ViewPropertyHelper.viewWidth(this);
            // A zero width means the view has not been laid out yet, so the fit waits for the next
            // global layout.
            if (viewWidth > 0) {
                shrinkTextToFit(text, textSizeUit, maxTextSizeRatio);

                if (localizedTextSizeCompletionListener != null) {
                    localizedTextSizeCompletionListener.onLocalizedTextSizeCompleted();
                }
            } else {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before fitting so the fit runs on one layout
                        // pass only.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        shrinkTextToFit(text, textSizeUit, maxTextSizeRatio);

                        if (localizedTextSizeCompletionListener != null) {
                            localizedTextSizeCompletionListener.onLocalizedTextSizeCompleted();
                        }
                    }
                });
            }
        }
    }

    /**
     * Scales the current size by maxWidth / measured width, then by 0.9 more, and marks the view
     * as shrunk. For example, a view 200 wide with ratio 0.9 and factor 1 gives maxWidth 180, so
     * text measuring 240 at 40px becomes 40*180/240*0.9 = 27px.
     */
    public final void shrinkTextToFit(String text, int textSizeUit, float maxTextSizeRatio) {
        Paint textPaint = getPaint();

        float originalWidth = textPaint.measureText(text);
        float viewWidth = ViewPropertyHelper.viewWidth(this);
        // textSizeUit multiplies the allowed width. A factor of 0 or an unmeasured view gives
        // maxWidth 0, which skips shrinking.
        float maxWidth = viewWidth * maxTextSizeRatio * textSizeUit;

        if (originalWidth <= maxWidth || maxWidth <= 0) {
            return;
        }

        float currentTextSize = getTextSize();
        float newTextSize = currentTextSize * (maxWidth / originalWidth);

        setUpdatedLocalizedTextSize(true);
        // The size is stored without scaling because newTextSize is already derived from the
        // on-screen pixel size.
        setTextSizeWithoutScaling(TypedValue.COMPLEX_UNIT_PX, newTextSize * 0.9f);
    }

    /**
     * Reads stroke, font, gradient and auto-size settings from the KATextView styleable by index.
     * The fallbacks are the current text color, no stroke, font index 0 and the default gradient
     * colors.
     */
    public void init(AttributeSet attrs, Context context) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KATextView);

            strokeColor = a.getColor(7, this.getCurrentTextColor());
            // The width read here is treated as sp; setStrokeWidth at the end converts it to
            // pixels.
            strokeWidth = a.getFloat(8, 0);
            fontIndex = a.getInteger(1, 0);

            gradientStartColor = a.getColor(2, getDefaultGradientFirstColor());
            gradientEndColor = a.getColor(3, getDefaultGradientSecondColor());

            boolean isAutoSizingTextView = a.getBoolean(0, false);
            if (isAutoSizingTextView) {
                setAsAutoResizingTextView();
            }

            a.recycle();
        } else {
            strokeColor = this.getCurrentTextColor();
            strokeWidth = 0.0f;
            gradientStartColor = getDefaultGradientFirstColor();
            gradientEndColor = getDefaultGradientSecondColor();
        }

        // Runs on both branches. With no attributes fontIndex is still 0, which selects
        // FuturaBlackBold.
        setFontName(fontIndex);

        setStrokeWidth(strokeWidth);
    }

    @Override
    public void invalidate() {
        // Invalidations requested during onDraw, caused by its own color and paint changes, are
        // ignored so they do not trigger yet another draw.
        if (isDrawing) {
            return;
        }

        super.invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Posted so that reapplyStyle runs on a later turn of the main loop, after this callback
        // returns.
        this.post(new Runnable() {
            @Override
            public void run() {
                reapplyStyle(KATextView.this);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        isDrawing = true;

        // The stroke pass draws the text as an outline in strokeColor with no shader. It then
        // restores zero width, fill style and the original colors so the normal pass draws on top.
        if (strokeWidth > 0) {
            ColorStateList oldColors =  getTextColors();

            setTextColor(strokeColor);
            getPaint().setShader(null);
            getPaint().setStrokeWidth(strokeWidth);
            getPaint().setStyle(Paint.Style.STROKE);
            super.onDraw(canvas);

            getPaint().setStrokeWidth(0);
            setTextColor(oldColors);
            getPaint().setStyle(Paint.Style.FILL);
        }

        boolean hasNonDefaultGradients = (gradientStartColor != getDefaultGradientFirstColor()) || (gradientEndColor != getDefaultGradientSecondColor());
        if (hasNonDefaultGradients) {
            float textShadowRadius = getShadowRadius();
            // With a shadow, a separate unshaded pass draws it first, because the shadow is
            // cleared before the gradient pass.
            if (textShadowRadius > 0) {
                getPaint().setShader(null);
                getPaint().setShadowLayer(textShadowRadius, getShadowDx(), getShadowDy(), getShadowColor());
                super.onDraw(canvas);
            }

            getPaint().clearShadowLayer();

            // The gradient spans one text size of height from y=0. CLAMP extends the end color
            // below that.
            LinearGradient linearGradient =
                    new LinearGradient(0f, 0f, 0f, getTextSize(), new int[]{gradientStartColor, gradientEndColor},
                            new float[]{0, 1}, getDefaultGradientMode());
            getPaint().setShader(linearGradient);
        }

        // The final fill pass, using the gradient shader when one was set above.
        super.onDraw(canvas);
        isDrawing = false;
    }

    public void setAsAutoResizingTextView() {
        // Auto-size range is 1 to the current text size in steps of 1, in pixels. If no size has
        // been stored yet, this waits for the first layout.
        if (unscaledTextSize > 0.0f) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, (int) getTextSize(), 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // getTextSize is read at layout time, so the upper limit is whatever size is
                    // current then.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(KATextView.this, 1, (int) getTextSize(), 1, TypedValue.COMPLEX_UNIT_PX);
                }
            });
        }
    }

    /**
     * Auto-sizing is enabled only when LocaleHelper reports a localized locale.
     */
    public void setAsAutoResizingTextViewForLocalization() {
        if (!LocaleHelper.isLocalized()) {
            return;
        }

        setAsAutoResizingTextView();
    }

    /**
     * Like setAsAutoResizingTextView, but with a fixed 999px ceiling instead of the current size,
     * so the text can also grow.
     */
    public void setAsAutoResizingTextViewNoLimit() {
        if (unscaledTextSize > 0.0f) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, 999, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(KATextView.this, 1, 999, 1, TypedValue.COMPLEX_UNIT_PX);
                }
            });
        }
    }

    /**
     * Maps the index to a font name string. Index 3 and any index without a case keep the
     * FuturaBook default. The typeface comes from Typefaces for the asset path fonts/ plus the
     * name.
     */
    public void setFontName(int fontIndex) {
        int fontResId = R.string.FuturaBook;

        switch (fontIndex) {
            case 0:
                fontResId = R.string.FuturaBlackBold;
                break;
            case 1:
                fontResId = R.string.FuturaBold;
                break;
            case 2:
                fontResId = R.string.FuturaBoldItalic;
                break;
            case 4:
                fontResId = R.string.FuturaBookItalic;
                break;
            case 5:
                fontResId = R.string.FuturaExtraBlack;
                break;
            case 6:
                fontResId = R.string.FuturaHeavy;
                break;
            case 7:
                fontResId = R.string.FuturaHeavyItalic;
                break;
            case 8:
                fontResId = R.string.FuturaLight;
                break;
            case 9:
                fontResId = R.string.FuturaLightItalic;
                break;
            case 10:
                fontResId = R.string.FuturaMedium;
                break;
            case 11:
                fontResId = R.string.FuturaMediumItalic;
                break;
            case 12:
                fontResId = R.string.Komika;
                break;
            case 13:
                fontResId = R.string.KomikaBold;
                break;
            case 14:
                fontResId = R.string.KomikaBoldItalic;
                break;
            case 15:
                fontResId = R.string.KomikaItalic;
                break;
            default:
                break;
        }

        fontName = getResources().getString(fontResId);
        setTypeface(Typefaces.get(getContext(), "fonts/" + fontName));
    }

    public void setHtmlFormattedText(String htmlString) {
        // On API 24 and later the mode flag is required; FROM_HTML_MODE_LEGACY matches the
        // single-argument form used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.setText(Html.fromHtml(htmlString));
        }
    }

    /**
     * Stores the raw image spec for reapplyStyle, then inserts the image at its scaled and
     * banner-adjusted size.
     */
    public void setImage(int resId, String name, int width, int height) {
        imageResId = resId;
        imageName = name;
        imageWidth = width;
        imageHeight = height;

        replaceTextWithImage(resId, toAdjustedPixels(imageWidth), toAdjustedPixels(imageHeight), imageName);
    }

    /**
     * The offset is scaled by UIScaler and only affects images inserted afterward, so call this
     * before setImage.
     */
    public void setImageYOffset(int pixels) {
        imageYOffset = UIScaler.getScaledSize(pixels);
    }

    /**
     * Inserts the image at the given width and height with no scaling, but stores the spec for
     * reapplyStyle like setImage does.
     */
    public void setLocalizedImage(int resId, String name, int width, int height) {
        imageResId = resId;
        imageName = name;
        imageWidth = width;
        imageHeight = height;
        replaceTextWithImage(resId, width, height, name);
    }

    public void setLocalizedText(String localizedText) {
        setLocalizedText(localizedText, 1);
    }

    /**
     * Fits the text to 90% of the view width times textSizeUit.
     */
    public void setLocalizedText(String localizedText, int textSizeUit) {
        float maxTextSizeRatio = 0.9f;
        setLocalizedTextInternal(localizedText, textSizeUit, maxTextSizeRatio, null);
    }

    public void setLocalizedText(String localizedText, float maxTextSizeRatio) {
        setLocalizedTextInternal(localizedText, 1, maxTextSizeRatio, null);
    }

    public void setLocalizedText(String localizedText, float maxTextSizeRatio, @Nullable LocalizedTextSizeCompletionListener localizedTextSizeCompletionListener) {
        setLocalizedTextInternal(localizedText, 1, maxTextSizeRatio, localizedTextSizeCompletionListener);
    }

    public void setLocalizedText(String localizedText, int textSizeUit, float maxTextSizeRatio) {
        setLocalizedTextInternal(localizedText, textSizeUit, maxTextSizeRatio, null);
    }

    /**
     * Reads the string through StringResourceHelper, unlike the overloads below that look it up
     * for the device language.
     */
    public void setLocalizedText(@StringRes int titleResId, int textSizeUit) {
        String localizedText = StringResourceHelper.getString(titleResId);

        setLocalizedText(localizedText, textSizeUit);
    }

    public void setLocalizedText(@StringRes int titleResId) {
        // 0.9f is a float, so this call reaches the ratio overload, not the int size-unit one.
        setLocalizedText(titleResId, 0.9f);
    }

    public void setLocalizedText(@StringRes int titleResId, float maxTextSizeRatio) {
        // Fetches the string for the device language. The fit runs before setText here; it
        // measures the passed string, so the order only matters to the listenerless flow.
        Locale locale = LocaleHelper.getDeviceLocale();
        String localizedText = LocalizationStringHelper.getStringByLocal(getContext(), titleResId, locale.getLanguage());

        if (!LocaleHelper.isLocalized()) {
            setText(localizedText);
            return;
        }

        adjustLocalizedTextSize(localizedText, 1, maxTextSizeRatio, null);

        setText(localizedText);
    }

    public void setLocalizedTextWithFormat(@StringRes int resId, Object... values) {
        String originalText = StringResourceHelper.getString(resId);
        // String.format uses the default locale and throws if the pattern and values do not match.
        String formattedText = String.format(originalText, values);

        if (!LocaleHelper.isLocalized()) {
            setText(formattedText);
            return;
        }

        setLocalizedTextSize(formattedText);

        this.setText(formattedText);
    }

    public void setLocalizedTextWithPrefix(String prefixText, @StringRes int titleResId) {
        String stringResource = StringResourceHelper.getString(titleResId);
        // The prefix goes before the resource string, and the fit measures the combined text.
        String prefixedText = prefixText + stringResource;

        if (!LocaleHelper.isLocalized()) {
            setText(prefixedText);
            return;
        }

        setLocalizedTextSize(prefixedText);

        this.setText(prefixedText);
    }

    public void setLocalizedTextWithSuffix(String suffixText, String titleText) {
        // suffixText is placed before titleText, so it appears at the start of the shown string.
        String suffixedText = suffixText + titleText;

        if (!LocaleHelper.isLocalized()) {
            setText(suffixedText);
            return;
        }

        setLocalizedTextSize(suffixedText);

        this.setText(suffixedText);
    }

    public void setLocalizedTextWithSuffix(@StringRes int suffixTitleResId, String titleText) {
        String convertedText = StringResourceHelper.getString(suffixTitleResId);
        String suffixedText = convertedText + titleText;

        if (!LocaleHelper.isLocalized()) {
            setText(suffixedText);
            return;
        }

        setLocalizedTextSize(suffixedText);

        this.setText(suffixedText);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;

        // Callers pass unscaled sizes; the view gets the scaled values while the raw ones stay
        // stored for reapplyStyle.
        super.setPadding(toAdjustedPixels(left), toAdjustedPixels(top), toAdjustedPixels(right), toAdjustedPixels(bottom));
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float size) {
        // Treats size as sp and converts it to pixels through ConvertUtil.
        strokeWidth = ConvertUtil.spToPx(getContext(), size);
    }
    public void setStrokeWidth(int unit, float size) {
        // Converts size from the given TypedValue unit using the display metrics.
        strokeWidth = TypedValue.applyDimension(unit, size, getContext().getResources().getDisplayMetrics());
    }
    public void setStrokeWidthAsPixel(int size) {
        strokeWidth = size;
    }

    @Override
    public void setTextSize(int textSizeUit, float unscaledTextSize) {
        // Ignored once text has been shrunk, so a later size change cannot undo the fit.
        // TextView's setTextSize(float) also lands here with the sp unit.
        if (isTextShrunk) {
            return;
        }

        this.unscaledTextSize = unscaledTextSize;
        this.textSizeUnit = textSizeUit;

        // The scaled number is still interpreted in the given unit.
        super.setTextSize(textSizeUit, toAdjustedPixels(unscaledTextSize));
    }

    public void setTextSizeAndAsAutoResizing(int pixel) {
        // If the size is stored, unscaledTextSize is positive for any nonzero pixel value, so
        // auto-sizing applies at once with the scaled size as its maximum.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);

        setAsAutoResizingTextView();
    }

    /**
     * Stores and applies the size exactly as given, bypassing both the shrink lock and scaling.
     * shrinkTextToFit uses this to set its computed pixel size.
     */
    public void setTextSizeWithoutScaling(int textSizeUit, float unscaledTextSize) {
        this.textSizeUnit = textSizeUit;
        this.unscaledTextSize = unscaledTextSize;
        super.setTextSize(textSizeUit, unscaledTextSize);
    }

    public void setUpdatedLocalizedTextSize(boolean hasLocalizedTextSize) {
        // Passing false re-enables setTextSize and lets the next localized fit run.
        isTextShrunk = hasLocalizedTextSize;
    }

    // Sets the size on TextView directly, leaving the stored size untouched
    private void superSetTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    // Sets the padding on TextView directly, leaving the stored padding untouched
    private void superSetPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
