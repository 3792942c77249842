/*
 * Gives typed access to the two image views and the text view of the activity_mine_scan layout.
 * inflate creates the layout through DataBindingUtil and bind wraps an existing one. In both cases
 * the subclass passes the located views to the constructor, which keeps them in final fields.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;

public abstract class ActivityMineScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scan;
  @NonNull
  public final ImageView userIcon;
  @NonNull
  public final TextView userName;

  protected ActivityMineScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scan, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scan = scan;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivityMineScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_mine_scan, root, attachToRoot);
  }

  @NonNull
  public static ActivityMineScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the root view to its own
    // hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.activity_mine_scan, null, false);
  }

  public static ActivityMineScanBinding bind(@NonNull View view) {
    return (ActivityMineScanBinding)bind(null, view, R.layout.activity_mine_scan);
  }
}
