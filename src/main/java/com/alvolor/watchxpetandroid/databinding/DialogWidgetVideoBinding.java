/*
 * Exposes the views of the dialog_widget_video layout as typed fields and carries one layout
 * variable, a WidgetVideoDialog reference, that the layout can bind against. The static inflate
 * and bind methods create or wrap the view tree through the ViewDataBinding base and cast the
 * result to this type. Overloads without a component use DataBindingUtil's default one and forward
 * to the overloads that name the layout. The variable is written only through the abstract setter,
 * which the subclass implements, and is read back through getWidgetVideoDialog.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.dialogs.WidgetVideoDialog;

public abstract class DialogWidgetVideoBinding extends ViewDataBinding {
  @NonNull
  public final KATextView textView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView widgetBG;

  @NonNull
  public final Guideline widgetVideoBottom;

  @NonNull
  public final Button widgetVideoButton;

  @NonNull
  public final Guideline widgetVideoButtonBottom;

  @NonNull
  public final Guideline widgetVideoButtonLeft;

  @NonNull
  public final Guideline widgetVideoButtonRight;

  @NonNull
  public final Guideline widgetVideoButtonTop;

  @NonNull
  public final ConstraintLayout widgetVideoLayout;

  @NonNull
  public final Guideline widgetVideoTextBottom;

  @NonNull
  public final Guideline widgetVideoTextLeft;

  @NonNull
  public final Guideline widgetVideoTextRight;

  @NonNull
  public final Guideline widgetVideoTextTop;

  @NonNull
  public final Guideline widgetVideoTop;

  /**
   * Protected so the subclass's setter can write it directly. It stays null until
   * setWidgetVideoDialog or setVariable runs, so getWidgetVideoDialog may return null.
   */
  @Bindable
  protected WidgetVideoDialog mWidgetVideoDialog;

  /**
   * Views arrive in alphabetical field order. The subclass passes 0 for _localFieldCount, because
   * nothing here is observed for changes.
   */
  public DialogWidgetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KATextView textView, VideoView videoView, ImageView widgetBG, Guideline widgetVideoBottom,
      Button widgetVideoButton, Guideline widgetVideoButtonBottom,
      Guideline widgetVideoButtonLeft, Guideline widgetVideoButtonRight,
      Guideline widgetVideoButtonTop, ConstraintLayout widgetVideoLayout,
      Guideline widgetVideoTextBottom, Guideline widgetVideoTextLeft,
      Guideline widgetVideoTextRight, Guideline widgetVideoTextTop, Guideline widgetVideoTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.videoView = videoView;
    this.widgetBG = widgetBG;
    this.widgetVideoBottom = widgetVideoBottom;
    this.widgetVideoButton = widgetVideoButton;
    this.widgetVideoButtonBottom = widgetVideoButtonBottom;
    this.widgetVideoButtonLeft = widgetVideoButtonLeft;
    this.widgetVideoButtonRight = widgetVideoButtonRight;
    this.widgetVideoButtonTop = widgetVideoButtonTop;
    this.widgetVideoLayout = widgetVideoLayout;
    this.widgetVideoTextBottom = widgetVideoTextBottom;
    this.widgetVideoTextLeft = widgetVideoTextLeft;
    this.widgetVideoTextRight = widgetVideoTextRight;
    this.widgetVideoTextTop = widgetVideoTextTop;
    this.widgetVideoTop = widgetVideoTop;
  }

  /**
   * Implemented by the subclass, which stores the reference in mWidgetVideoDialog; setVariable
   * routes its matching id here as well.
   */
  public abstract void setWidgetVideoDialog(@Nullable WidgetVideoDialog widgetVideoDialog);

  @Nullable
  public WidgetVideoDialog getWidgetVideoDialog() {
    return mWidgetVideoDialog;
  }

  /**
   * Wraps a view tree already built from dialog_widget_video, using DataBindingUtil's default
   * component.
   */
  public static DialogWidgetVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the new tree is also
   * added to it.
   */
  @NonNull
  public static DialogWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base lookup which binding type to build, and the cast relies on it
   * matching this class.
   */
  @Deprecated
  public static DialogWidgetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWidgetVideoBinding)bind(component, view, R.layout.dialog_widget_video);
  }

  @Deprecated
  @NonNull
  public static DialogWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogWidgetVideoBinding)inflateInternal(inflater, R.layout.dialog_widget_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters are applied until the root is added to a
   * container.
   */
  @NonNull
  public static DialogWidgetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogWidgetVideoBinding)inflateInternal(inflater, R.layout.dialog_widget_video, null, false, component);
  }
}
