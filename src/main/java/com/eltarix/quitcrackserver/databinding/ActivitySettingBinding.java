/*
 * Exposes six views of activity_setting as public final fields: two LinearLayouts, clear and
 * updateApp, and four TextViews. The static methods pass the layout id to DataBindingUtil, which
 * returns the concrete binding that finds these views and passes them to the protected
 * constructor. Callers then read the fields directly.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clear;
  @NonNull
  public final TextView exit;
  @NonNull
  public final TextView tvAppVersion;
  @NonNull
  public final TextView tvCacheSize;
  @NonNull
  public final TextView tvChangePwd;
  @NonNull
  public final LinearLayout updateApp;

  /**
   * The four TextView parameters share a type, so passing exit, tvAppVersion, tvCacheSize and
   * tvChangePwd out of order would compile but wire the wrong views. The same holds for clear and
   * updateApp.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clear, TextView exit, TextView tvAppVersion, TextView tvCacheSize,
      TextView tvChangePwd, LinearLayout updateApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.exit = exit;
    this.tvAppVersion = tvAppVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvChangePwd = tvChangePwd;
    this.updateApp = updateApp;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
  }

  /**
   * Wraps an already inflated view of this layout, with no binding component, and casts the
   * result.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return (ActivitySettingBinding)bind(null, view, R.layout.activity_setting);
  }
}
