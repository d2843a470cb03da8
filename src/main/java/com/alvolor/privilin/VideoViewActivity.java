/*
 * Shows a Message's video full screen; the message must be placed in the static config before the
 * activity starts. Linked videos play in a WebView that loads an embed URL from YoutubeHelper,
 * with CustomChromeClient driving the progress bar and full-screen custom views. Other videos play
 * in a VideoView with media controls. The lifecycle methods pause and resume whichever player
 * exists, restore the VideoView position, and release the player on destroy.
 */
package com.alvolor.privilin;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import app.privilin.listeners.VideoPreparedListener;
import privilin.image.YoutubeHelper;

public class VideoViewActivity extends Activity {

    /**
     * Static and read in onCreate and onConfigurationChanged, so it must be set before launch and
     * stay set while the activity lives.
     */
    public static Message config;
    public VideoView videoView;
    /**
     * Holds the playback position in milliseconds saved by onPause; 0 means there is nothing to
     * restore.
     */
    public int resumePosition;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.hideSystemUi();

        this.setContentView(R.layout.activity_video_view);

        this.progressBar = this.findViewById(R.id.progressBar_loading);
        this.progressBar.setVisibility(View.VISIBLE);

        if (this.config.isVideoUrl()) {
            String videoUrl = config.getVideoUrl();
            videoUrl = YoutubeHelper.getInstance().buildEmbedUrl(videoUrl);
            this.webView = this.findViewById(R.id.video_web_view);
            this.webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = this.webView.getSettings();
            // Turns on JavaScript and DOM storage so the embed page's scripts and storage can run.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            this.webView.setWebChromeClient(new CustomChromeClient());
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // it to another app.
            this.webView.setWebViewClient(new WebViewClient());
            this.webView.loadUrl(videoUrl);
        }
        else {
            this.videoView = this.findViewById(R.id.video_view);
            this.videoView.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(this.videoView);
            this.videoView.setMediaController(mediaController);
            this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
            // Playback is requested right away; VideoView begins once the source is prepared.
            this.videoView.setVideoPath(config.getVideoUrl());
            this.videoView.requestFocus();
            this.videoView.start();
        }
    }

    /**
     * Saves the window's UI visibility and requested orientation when a page asks for full screen,
     * and restores both when full screen ends.
     */
    public class CustomChromeClient extends WebChromeClient
    {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalUiVisibility;

        @Override
        public void onProgressChanged(WebView view, int progress)
        {
            VideoViewActivity.this.progressBar.setProgress(progress);

            if (progress == 100) {
                VideoViewActivity.this.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            // Returns no poster until a custom view is shown; after that it decodes a drawable by
            // its numeric resource id.
            if (this.customView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(Privilin.getContext().getResources(), 2130837573);
        }

        /**
         * Removes the full-screen view, restores the saved UI flags and orientation, then tells
         * the page through its callback and clears it.
         */
        @Override
        public void onHideCustomView()
        {
            ((FrameLayout)VideoViewActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            VideoViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            VideoViewActivity.this.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // A second request while a view is already shown hides the current one instead of
            // showing the new one.
            if (this.customView != null)
            {
                onHideCustomView();
                return;
            }

            this.customView = view;
            this.originalUiVisibility = VideoViewActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = VideoViewActivity.this.getRequestedOrientation();
            this.customViewCallback = callback;

            // The view is added straight to the window's decor FrameLayout so it covers the whole
            // window.
            FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ((FrameLayout)VideoViewActivity.this.getWindow().getDecorView()).addView(this.customView, layoutParameters);

            // These flags hide the status and navigation bars and lay content out behind them.
            int newUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            VideoViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(newUiVisibility);
        }
    }

    /**
     * Hides the status bar and the action bar; it is called again after configuration changes,
     * which can bring them back.
     */
    public final void hideSystemUi() {
        View decorView = this.getWindow().getDecorView();

        if (decorView != null){
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }

        if (this.getActionBar() != null) this.getActionBar().hide();
    }

    /**
     * Reapplies full screen only when the player for the configured video type exists.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (this.config.isVideoUrl()) {
            if (this.webView == null) {
                return;
            }
        }
        else
        {
            if (this.videoView == null) {
                return;
            }
        }

        this.hideSystemUi();
    }

    @Override
    public void onDestroy() {
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

        // Assumes onCreate has set progressBar.
        this.progressBar.setVisibility(View.GONE);

        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.webView != null)  {
            // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
            // one.
            this.webView.pauseTimers();
        }

        if (this.videoView != null) {
            // Saves the position before pausing so onResume can seek back to it.
            this.resumePosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.webView != null) {
            this.webView.resumeTimers();
        }

        // Restores only a saved position above 0 and shows the progress bar while seeking;
        // resetting it to 0 stops a later resume from seeking again.
        if (this.videoView != null && this.resumePosition > 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.videoView.seekTo(this.resumePosition);
            this.resumePosition = 0;
        }
    }
}
