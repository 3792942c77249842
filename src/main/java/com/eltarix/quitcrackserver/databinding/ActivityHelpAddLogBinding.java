/*
 * Gives typed access to the views of the activity_help_add_log layout: a sortable nine-photo grid,
 * an address text, a clearable content field and a submit text. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. In both cases the subclass constructor fills the view fields. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityHelpAddLogBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout nplPhotos;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ClearEditText tvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views that the subclass found in the layout. _localFieldCount goes straight to
   * ViewDataBinding unchanged.
   */
  protected ActivityHelpAddLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout nplPhotos, TextView tvAddress, ClearEditText tvContent,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nplPhotos = nplPhotos;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityHelpAddLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAddLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAddLogBinding>inflateInternal(inflater, R.layout.activity_help_add_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpAddLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAddLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ActivityHelpAddLogBinding>inflateInternal(inflater, R.layout.activity_help_add_log, null, false, component);
  }

  public static ActivityHelpAddLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAddLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_help_add_log.
    return (ActivityHelpAddLogBinding)bind(component, view, R.layout.activity_help_add_log);
  }
}
