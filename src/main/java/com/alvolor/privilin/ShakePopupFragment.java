/*
 * Shows a popup over the current activity that holds a screenshot of it. show captures the
 * window's decor view into the static screenshot bitmap, then replaces the content view with a new
 * fragment tagged "hcShakePopup". The static showing flag blocks a second popup until onDetach
 * clears it together with instance. onCreateView displays the captured bitmap, routes background
 * and cancel taps to clickListener, and passes the send tap to ActivityScreenshotTooShakePopup.
 */
package com.alvolor.privilin;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.privilin.listeners.GenericDialogClickListener;
import app.privilin.listeners.NoOpClickListener;
import privilin.image.ImageUtilities;

public class ShakePopupFragment extends Fragment
{
    public static ShakePopupFragment instance;
    public static Bitmap screenshot;
    public static boolean showing = false;

    public final GenericDialogClickListener clickListener = new GenericDialogClickListener(this, 0);
    /**
     * Call this only once the bitmap is no longer displayed, since Android cannot draw a recycled
     * bitmap.
     */
    public static void recycleScreenshot()
    {
        if (screenshot != null)
        {
            screenshot.recycle();
            screenshot = null;
        }
    }

    public static void show(Activity activity) {
        // Skips the capture entirely while a popup is already showing or being shown.
        if(!showing) {
            View rootView = activity.getWindow().getDecorView();
            screenshot = ImageUtilities.getInstance().viewToBitmap(rootView, activity.getResources().getConfiguration().orientation);
            // On a failed capture nothing is set, so showing stays false and a later call can try
            // again.
            if (screenshot == null) {

                Privilin.getInstance().logError("Privilin capture screen failed");
                return;
            }

            instance = new ShakePopupFragment();

            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // at the cost of the change being lost if that state is restored.
            fm.beginTransaction().replace(android.R.id.content, instance, "hcShakePopup").commitAllowingStateLoss();

            showing = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Also sets the flag when the system recreates the fragment without going through show.
        showing = true;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_privilin_shake_popup, container, false);

        View backgroundView = rootView.findViewById(R.id.view_background);
        View popupView = rootView.findViewById(R.id.view_shake_popup);

        // Find ImageView
        ImageView imageView = rootView.findViewById(R.id.image_view_shake_popup);

        // Button send image
        Button buttonSendImage = rootView.findViewById(R.id.button_send_image);

        // Cancel button
        Button cancelButton = rootView.findViewById(R.id.button_cancel);


        // Check screenshot?
        if (screenshot != null)
            imageView.setImageBitmap(screenshot);


        // Background and cancel share one listener, so both react to a tap the same way.
        backgroundView.setOnClickListener(clickListener);
        // Consumes taps on the popup body so they do not fall through to the background view's
        // listener.
        popupView.setOnClickListener(new NoOpClickListener());

        buttonSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityScreenshotTooShakePopup.onClickSendImageButton();
            }
        });

        cancelButton.setOnClickListener(clickListener);


        return rootView;
    }

    public final void dismiss()
    {
        // Prefers the static instance that show created, and falls back to this fragment when no
        // instance is recorded.
        ShakePopupFragment current = (ShakePopupFragment.instance != null) ? ShakePopupFragment.instance : this;

        getActivity().getFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Clearing both statics lets the next show call capture and add a new popup.
        ShakePopupFragment.showing = false;
        ShakePopupFragment.instance = null;
    }
}
