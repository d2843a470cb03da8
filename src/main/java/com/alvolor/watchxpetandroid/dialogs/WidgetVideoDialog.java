/*
 * Plays a bundled raw video on loop in a plain dialog fragment and reports taps on its OK button
 * to a listener. onCreateView inflates the layout, wires the button, points the video view at the
 * raw resource and starts playback. onPause saves the playback position and onResume seeks back to
 * it, while onStop stops playback. Unlike the queued popups, the listener here is held strongly,
 * and the button does not dismiss the dialog itself.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogWidgetVideoBinding;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

public class WidgetVideoDialog extends DialogFragment {
    public static final String TAG_NAME = "widget_video_dialog";
    public interface WidgetVideoListener{
        void onWidgetVideoOKButtonClick();
    }


    DialogWidgetVideoBinding widgetVideoBinding;
    WidgetVideoListener mListener;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume; it is 0 on
     * first show.
     */
    int lastPosition;

    public WidgetVideoDialog() {
    }

    private Uri getMedia(String medianame) {
        return Uri.parse("android.resource://" +
                getActivity().getPackageName() +
                "/raw/" + medianame);
    }

    public void bindButton() {
        widgetVideoBinding.widgetVideoButton.setOnClickListener((View.OnClickListener) view -> {
            WatchPetSoundManager.getInstance().playGeneric();
            // With no listener set, a tap only plays the sound.
            if(mListener != null){
                mListener.onWidgetVideoOKButtonClick();
            }
        });
    }

    private void initializePlayerWithVideoName(String videoName) {

        Uri videoUri = getMedia(videoName);
        widgetVideoBinding.videoView.setVideoURI(videoUri);
        // VideoLoopListener turns on looping once the player is prepared.
        widgetVideoBinding.videoView.setOnPreparedListener(new VideoLoopListener());
    }

    private void releasePlayer() {
        widgetVideoBinding.videoView.stopPlayback();
    }

    public static WidgetVideoDialog newInstance() {
        WidgetVideoDialog dialog = new WidgetVideoDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        widgetVideoBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_video, container, false);

        bindButton();
        initializePlayerWithVideoName("onboarding_android");

        // VideoView allows start() before preparation finishes; playback begins once the player is
        // ready.
        widgetVideoBinding.videoView.start();

        return widgetVideoBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback each time the dialog leaves the screen.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPosition = widgetVideoBinding.videoView.getCurrentPosition();
        // Below API 24 the video is paused here; on newer versions it keeps playing until onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            widgetVideoBinding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreateView's start; on first show it seeks to position 0.
        widgetVideoBinding.videoView.start();
        widgetVideoBinding.videoView.seekTo(lastPosition);
    }

    public void setListener(WidgetVideoListener newListener){
        mListener = newListener;
    }
}
