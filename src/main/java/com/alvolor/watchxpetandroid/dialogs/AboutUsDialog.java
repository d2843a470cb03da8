/*
 * Shows a credits popup with a close button and two buttons that open the privacy-policy and
 * terms-of-service pages. onCreateView inflates the layout into the shared binding field and then
 * wires the buttons, sizes the views and fills in the version code. Every helper reads that
 * binding, so none of them can run before inflation. Each link is read from the game config,
 * URL-decoded as UTF-8 and handed to HTMLHelper. A failure to read or decode is only logged, and
 * then no page is opened.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogAboutUsBinding;
import com.alvolor.watchxpetandroid.helpers.HTMLHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.net.URLDecoder;

public class AboutUsDialog extends QueuedDialogFragment {
    /**
     * Assigned in onCreateView and read by every helper below; it is null until the layout has
     * been inflated.
     */
    DialogAboutUsBinding aboutUsBinding;

    public static final String TAG_NAME = "about_us_dialog";
    /**
     * Unscaled width that UIScaler.getScaledSize turns into the popup's actual width.
     */
    public static final int POPUP_BASE_WIDTH = 280;

    /**
     * These sizes are applied as raw pixels through COMPLEX_UNIT_PX, so only the popup width goes
     * through UIScaler.
     */
    public static final int TITLE_TEXT_SIZE = 28;
    private static final int HEADER_TEXT_SIZE = 17;
    private static final int MEMBER_TEXT_SIZE = 13;
    private static final int FOOTER_TEXT_SIZE = 10;
    private static final int VERSION_CODE_TEXT_SIZE = 8;

    /**
     * The close button plays the click sound before dismissing. dismissAllowingStateLoss lets a
     * click that arrives after the state has been saved close the dialog without an
     * IllegalStateException.
     */
    private void bindButtons() {
        aboutUsBinding.closeButton.setOnClickListener(v -> {
            WatchPetSoundManager.getInstance().playGeneric();
            dismissAllowingStateLoss();
        });

        aboutUsBinding.buttonPrivacyPolicy.setOnClickListener(v -> didClickPrivacyPolicy());
        aboutUsBinding.buttonTermsOfService.setOnClickListener(v -> didClickTermsOfService());
    }

    /**
     * Reads the privacyPolicyURL key from gameConfig and falls back to the built-in value when the
     * key is absent. If anything in the try block throws, url stays null, the error is logged and
     * the click does nothing.
     */
    private void didClickPrivacyPolicy() {
        String url = null;
        try {
            // The configured link is stored URL-encoded
            String privacyPolicyLink = JSONGetterHelper.getString(GameHandler.sharedInstance().getConfig().gameConfig, "privacyPolicyURL", "https%3A%2F%2Fwww.petstudio.example%2F%23faqsTab-privacy2");
            url = URLDecoder.decode(privacyPolicyLink, "UTF-8");
        } catch (Exception e) {
            Log.e("Error", "privacy", e);
        }

        if (url != null) {
            HTMLHelper.openUrl(getContext(), url);
        }
    }

    /**
     * Follows the same read, decode and open steps as the privacy link, using the
     * termsOfServiceURL key and logging under "tos".
     */
    private void didClickTermsOfService() {
        String url = null;
        try {
            String privacyPolicyLink = JSONGetterHelper.getString(GameHandler.sharedInstance().getConfig().gameConfig, "termsOfServiceURL", "https%3A%2F%2Fwww.petstudio.example%2F%23faqsTab-terms");
            url = URLDecoder.decode(privacyPolicyLink, "UTF-8");
        } catch (Exception e) {
            Log.e("Error", "tos", e);
        }

        if (url != null) {
            HTMLHelper.openUrl(getContext(), url);
        }
    }

    /**
     * The dialog takes no arguments; all of its content comes from the layout, the config and
     * AppInfo.
     */
    public static AboutUsDialog newInstance() {
        AboutUsDialog aboutUsDialog = new AboutUsDialog();
        return aboutUsDialog;
    }

    /**
     * Single-line form of the overload below.
     */
    private void scaleTextView(KATextView katTextView, int number) {
        scaleTextView(katTextView, number, 1);
    }

    /**
     * Sets the pixel size and fixed line count first, then switches the view to KATextView's
     * no-limit auto-resizing mode.
     */
    private void scaleTextView(KATextView textView, int number, int lines) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, number);
        textView.setLines(lines);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    /**
     * Same as scaleTextView with one line, except that it uses the plain auto-resizing mode
     * instead of the no-limit one.
     */
    private void scaleMemberTextView(KATextView textView, int number) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, number);
        textView.setLines(1);
        textView.setAsAutoResizingTextView();
    }

    /**
     * The layout params object is changed in place while the view is still being built, so the
     * first layout pass picks up the new width without a setLayoutParams call.
     */
    private void scaleViews() {
        ViewGroup.LayoutParams params = aboutUsBinding.aboutUsLayout.getLayoutParams();
        params.width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        scaleTextView(aboutUsBinding.aboutUsHeader, TITLE_TEXT_SIZE);

        scaleTextView(aboutUsBinding.aboutUsProgrammers, HEADER_TEXT_SIZE);

        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer1, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer2, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer3, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer4, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer5, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer6, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer7, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer7, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer8, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsProgrammer9, MEMBER_TEXT_SIZE);

        scaleTextView(aboutUsBinding.aboutUsArtists, HEADER_TEXT_SIZE);

        scaleMemberTextView(aboutUsBinding.aboutUsArtist1, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist2, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist3, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist4, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist5, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist6, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist7, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsArtist8, MEMBER_TEXT_SIZE);

        scaleTextView(aboutUsBinding.aboutUsProducers, HEADER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsPrroducer1, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsPrroducer2, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsPrroducer3, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsPrroducer4, MEMBER_TEXT_SIZE);
        scaleMemberTextView(aboutUsBinding.aboutUsPrroducer5, MEMBER_TEXT_SIZE);


        // The three footer lines share the smallest text size after the version code.
        scaleTextView(aboutUsBinding.alvolorText, FOOTER_TEXT_SIZE);
        scaleTextView(aboutUsBinding.phText, FOOTER_TEXT_SIZE);
        scaleTextView(aboutUsBinding.usaText, FOOTER_TEXT_SIZE);

        scaleTextView(aboutUsBinding.versionCode, VERSION_CODE_TEXT_SIZE);
        // The terms and privacy labels get two lines, while every other text view is held to one.
        scaleTextView(aboutUsBinding.termsOfServiceText, MEMBER_TEXT_SIZE, 2);
        scaleTextView(aboutUsBinding.privacyPolicyText, MEMBER_TEXT_SIZE, 2);
    }

    private void setVersionCode() {
        // Concatenating with an empty string turns the numeric version code into text for setText.
        String versionCodeStr = "" + AppInfo.getVersionCode();
        aboutUsBinding.versionCode.setText(versionCodeStr);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the dialog title bar and applies the shared PopupDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        // The binding must exist before the three setup calls that follow.
        aboutUsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_about_us, container, false);
        bindButtons();
        scaleViews();
        setVersionCode();
        return aboutUsBinding.getRoot();
    }

    /**
     * Identifier this popup reports through the QueuedDialogFragment hook.
     */
    @Override
    public String getPopupName() {
        return "DIALOG_ABOUT_US";
    }

    @Override
    public int getConstraintLayoutId() {
        // Same layout resource that onCreateView inflates.
        return R.layout.dialog_about_us;
    }
}
