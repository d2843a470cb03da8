package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Holds the views of the activity_widget_video layout that WidgetVideoActivity drives: the
 * tutorial video, its close button, and the confirm button with its label and description.
 */
public abstract class ActivityWidgetVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Button widgetVideoButton;

  @NonNull
  public final KATextView widgetVideoButtonText;

  @NonNull
  public final KATextView widgetVideoDecription;

  /**
   * The subclass passes the views it pulls from its bindings array, in this parameter order, and
   * _localFieldCount gives how many observable fields it tracks.
   */
  protected ActivityWidgetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, VideoView videoView, Button widgetVideoButton,
      KATextView widgetVideoButtonText, KATextView widgetVideoDecription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.videoView = videoView;
    this.widgetVideoButton = widgetVideoButton;
    this.widgetVideoButtonText = widgetVideoButtonText;
    this.widgetVideoDecription = widgetVideoDecription;
  }

  /**
   * The static methods create an instance for R.layout.activity_widget_video. Overloads without a
   * component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one.
   */
  @NonNull
  public static ActivityWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; either way the binding is
    // returned, and its root view comes from getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetVideoBinding>inflateInternal(inflater, R.layout.activity_widget_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWidgetVideoBinding>inflateInternal(inflater, R.layout.activity_widget_video, null, false, component);
  }

  public static ActivityWidgetVideoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the base bind looks the binding up by the
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWidgetVideoBinding)bind(component, view, R.layout.activity_widget_video);
  }
}
