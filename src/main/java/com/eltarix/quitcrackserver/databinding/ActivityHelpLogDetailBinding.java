/*
 * Declares the binding for the help-log detail layout: a public photo-grid view and a @Bindable
 * HelpLogBean whose setter a concrete subclass supplies. The static inflate and bind helpers go
 * through DataBindingUtil with this layout's id, and DataBindingUtil returns the matching
 * implementation.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean;

public abstract class ActivityHelpLogDetailBinding extends ViewDataBinding {
  /**
   * The photo grid is exposed for callers to fill; no binding expression writes to it.
   */
  @NonNull
  public final BGANinePhotoLayout nplPhotos;

  @Bindable
  protected HelpLogBean mBean;

  /**
   * Subclasses pass in the view they resolved from the inflated layout, so the field is set once
   * and never reassigned.
   */
  protected ActivityHelpLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGANinePhotoLayout nplPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nplPhotos = nplPhotos;
  }

  /**
   * Implementations store the bean and schedule a rebind of the views that show its fields.
   */
  public abstract void setBean(@Nullable HelpLogBean Bean);

  @Nullable
  public HelpLogBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityHelpLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.activity_help_log_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityHelpLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_help_log_detail, null, false);
  }

  public static ActivityHelpLogDetailBinding bind(@NonNull View view) {
    // Builds the binding over an existing view of this layout, with no custom binding component.
    return (ActivityHelpLogDetailBinding)bind(null, view, R.layout.activity_help_log_detail);
  }
}
