/*
 * Exposes the single MapView of the activity_map_picker_receive layout. inflate builds the layout
 * through DataBindingUtil and bind attaches to one already inflated; in both cases the concrete
 * subclass supplies the view to the constructor.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.eltarix.quitcrackserver.R;

public abstract class ActivityMapPickerReceiveBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  protected ActivityMapPickerReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityMapPickerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_map_picker_receive, root, attachToRoot);
  }

  @NonNull
  public static ActivityMapPickerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_map_picker_receive, null, false);
  }

  public static ActivityMapPickerReceiveBinding bind(@NonNull View view) {
    // The cast holds because DataBindingUtil picks the binding class from the layout id passed
    // here.
    return (ActivityMapPickerReceiveBinding)bind(null, view, R.layout.activity_map_picker_receive);
  }
}
