/*
 * Base dialog fragment for a popup queue: it reports each dismissal to a QueuedPopupListener
 * together with whether the queue should carry on, and keeps a hidden flag that survives
 * recreation. onCreate sets up UIScaler, reads the device animation setting and restores the saved
 * flags. onCreateDialog then sizes the window from mPopupBaseWidth. After the first layout pass,
 * the listener added in onActivityCreated records the view's center and reapplies the hidden
 * state, and onResume reapplies it on later resumes. Subclasses supply their layout, a popup name
 * and the view id that onConfigurationChanged resizes.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;

public class QueuedDialogFragment extends DialogFragment implements QueuedPopup {
    private static final String TAG = "QueuedDialogFragment";

    /**
     * Passed to the listener in onDismiss as the "start queue" argument; stays true unless
     * dismissPopupWithoutStartingQueue clears it, and nothing here sets it back.
     */
    protected boolean mStartQueueAfterClosingPopup = true;

    /**
     * Set by hideDialog and cleared by showDialog, even when the pre-N path only calls
     * Dialog.hide(); saved and restored under IS_HIDDEN_KEY.
     */
    protected boolean mIsHidden = false;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String IS_HIDDEN_KEY = "isHidden";
    private static final String IS_FULLSCREEN_KEY = "isFullScreen";
    private static final String IS_FULLSCREEN_WITH_BANNER = "isFullScreenWithBanner";

    private static final int ANIMATION_ZOOM_IN_DURATION = 550; //in ms

    protected QueuedPopupListener mPopupListener;
    protected QueuedPopupDataSource mPopupDataSource;

    /**
     * Filled in onCreate from DevicePerformanceManager; setStyle reads it, so setStyle must only
     * be called after super.onCreate.
     */
    protected boolean mIsAnimationsDisabledForProfile;

    protected boolean mIsFullScreen = false;
    protected boolean mIsFullScreenWithBanner = false;

    /**
     * Absolute center of the root view, captured once after the first global layout.
     */
    private Point originalPosition;

    public static final float DIM_BACKGROUND_VALUE = 0.6f;

    /**
     * Unscaled width that onCreateDialog and onConfigurationChanged pass to UIScaler for the
     * dialog window; subclasses here leave it at 360.
     */
    protected int mPopupBaseWidth = 360;
    private static final int POPUP_BASE_SCREEN_WIDTH = 360;
    protected static final int SHADOW_RADIUS = 15;

    /**
     * Stays false until the first layout callback has run, so onResume does not apply visibility
     * before the view has a position.
     */
    private boolean mInitialVisibilityHasBeenSetup = false;

    //region Queued Popup Methods
    public boolean cancel() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return false;
        }
        dialog.cancel();
        return true;
    }

    @Override
    public void dismissPopup() {
        // dismissAllowingStateLoss can throw IllegalStateException, for example when the fragment
        // is not attached to a manager; the fallback removes this fragment directly through the
        // activity's manager.
        try {
            dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e(TAG, Log.getStackTraceString(e));

            FragmentManager fragmentManager = null;
            if (getActivity() != null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }
            // Without an attached activity there is no manager to remove the fragment from, so the
            // dismissal is dropped after logging.
            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismissPopupWithoutStartingQueue() {
        // Must be cleared before dismissing, because onDismiss reads the flag synchronously when
        // it notifies the listener.
        mStartQueueAfterClosingPopup = false;
        dismissPopup();
    }

    @NonNull
    private String mActivityName = "na";
    @Override
    public String getActivityName() {
        return mActivityName;
    }

    @Override
    public QueuedPopupType getPopupType() {
        return QueuedPopupType.DIALOG_FRAGMENT;
    }

    @Override
    public String getPopupName() {
        return "DEFAULT_POPUP_NAME";
    }

    public String getSource() {
        // Falls back to an empty string when no data source has been set.
        if (mPopupDataSource != null) {
            return mPopupDataSource.getScreenName();
        }
        return "";
    }

    @Override
    public void setActivityName(@NonNull String activityName) {
        mActivityName = activityName;
    }

    @Override
    public void setPopupDataSource(QueuedPopupDataSource dataSource) {
        mPopupDataSource = dataSource;
    }

    @Override
    public void setPopupListener(QueuedPopupListener listener) {
        mPopupListener = listener;
    }
    //endregion



    public void hideDialog() {
        if (getDialog() != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Animation zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out_popupwindow);
                zoomOut.setFillAfter(true);
                if (getView() != null) {
                    getView().startAnimation(zoomOut);
                }
            } else {
                getDialog().hide();
            }

            mIsHidden = true;
        }
    }
    /**
     * Mirror of hideDialog: zooms the content back in on API 24+, or re-shows the window on older
     * versions.
     */
    public void showDialog() {
        if (getDialog() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Animation zoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_popupwindow);
                zoomIn.setFillAfter(true);
                if (getView() != null) {
                    getView().startAnimation(zoomIn);
                }
            } else {
                getDialog().show();
            }

            mIsHidden = false;
        }
    }

    /**
     * Only ever hides; a dialog whose flag is false is left as it is.
     */
    public void setupVisibility() {
        if (mIsHidden) {
            hideDialog();
        }
    }

    public int getConstraintLayoutId() {
        return 0;
    }

    /**
     * Subclasses can override this to use a different dim amount.
     */
    public float getDimBackgroundValue() {
        return DIM_BACKGROUND_VALUE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        //Wait for the first layout to record the view's center point

        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getView() == null)
                {
                    return;
                }
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                originalPosition = ViewPropertyHelper.viewAbsoluteCenterPoint(getView());
                setupVisibility();

                mInitialVisibilityHasBeenSetup = true;
            }
        });

    }

    private void makeUncancelableWhenAnimatingZoomIn()
    {
        setCancelable(false);
        new CountDownTimer(ANIMATION_ZOOM_IN_DURATION, ANIMATION_ZOOM_IN_DURATION) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                setCancelable(true);
            }
        }.start();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getView() == null) {
            return;
        }

        // Looks up the subclass-supplied view; the base id of 0 means the resize step is skipped
        // unless a subclass overrides getConstraintLayoutId.
        final View constraintLayout = getView().findViewById(getConstraintLayoutId());
        if (constraintLayout == null) {
            return;
        }

        // Deferred with post so it runs after the current layout work, then applies the same
        // scaled width to both the inner layout and the window; height stays WRAP_CONTENT.
        getView().post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = getDialog();
                if (dialog == null) {
                    return;
                }
                Window window = dialog.getWindow();
                if (window == null) {
                    return;
                }
                int dialogWidth = UIScaler.getScaledSize(mPopupBaseWidth);
                constraintLayout.getLayoutParams().width = UIScaler.getScaledSize(mPopupBaseWidth);
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Sets UIScaler up with a base screen width of 360 before any getScaledSize call in
        // onCreateDialog or the subclasses' views.
        UIScaler.setup(getResources(), POPUP_BASE_SCREEN_WIDTH);

        setCancelable(true);

        mIsAnimationsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS);

        // Restores the flags saved in onSaveInstanceState; on a fresh instance they keep their
        // field defaults of false.
        if (savedInstanceState != null) {
            mIsHidden = savedInstanceState.getBoolean(IS_HIDDEN_KEY);

            mIsFullScreen = savedInstanceState.getBoolean(IS_FULLSCREEN_KEY);
            mIsFullScreenWithBanner = savedInstanceState.getBoolean(IS_FULLSCREEN_WITH_BANNER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null)
        {
            return dialog;
        }

        //Nothing to do when the dialog is shown
        dialog.setOnShowListener(dialogInterface -> {
        });
        // Window width comes from the scaled mPopupBaseWidth and height wraps the content; if the
        // Dialog has no window, the size is left alone.
        window.setLayout(UIScaler.getScaledSize(mPopupBaseWidth), WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mPopupListener != null) {
            mPopupListener.didDismissPopup(this, mStartQueueAfterClosingPopup);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before the first layout, the global-layout listener applies visibility, so this return
        // avoids starting a hide animation on an unmeasured view.
        if (!mInitialVisibilityHasBeenSetup)
        {
            return;
        }

        setupVisibility();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(IS_HIDDEN_KEY, mIsHidden);
        outState.putBoolean(IS_FULLSCREEN_KEY, mIsFullScreen);
        outState.putBoolean(IS_FULLSCREEN_WITH_BANNER, mIsFullScreenWithBanner);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        isCancelable();
    }



    @Override
    public void setStyle(int style, int theme)
    {
        if (mIsAnimationsDisabledForProfile)
        {
            //Use a static theme to remove dialog animations
            super.setStyle(style, R.style.StaticDialog);
        }
        else {
            super.setStyle(style, theme);
        }
    }
}
