/*
 * Exposes the image view and the ViewPager of activity_recovery_process_detail as public final
 * fields. The static methods hand the layout id to DataBindingUtil, which returns the matching
 * concrete binding. That subclass finds both views and passes them to the protected constructor.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.quitcrackserver.R;

public abstract class ActivityRecoveryProcessDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;
  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must pass the ImageView first and the ViewPager second. The fields are final, so
   * they are fixed for the binding's lifetime.
   */
  protected ActivityRecoveryProcessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRecoveryProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_recovery_process_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityRecoveryProcessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_recovery_process_detail, null, false);
  }

  /**
   * Wraps an already inflated view of this layout, with a null binding component.
   */
  public static ActivityRecoveryProcessDetailBinding bind(@NonNull View view) {
    return (ActivityRecoveryProcessDetailBinding)bind(null, view, R.layout.activity_recovery_process_detail);
  }
}
