/*
 * Exposes the views of the activity_add_place_change layout as typed public fields: a reason
 * input, a spinner, a submit button and four text views. Static factories inflate the layout or
 * bind to an inflated copy. The class declares no bindable variables. The inflate and bind
 * overloads without a component forward to the component-taking ones with DataBindingUtil's
 * default component, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityAddPlaceChangeBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etReason;

  @NonNull
  public final Spinner spRelationship;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCurrentPlace;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ActivityAddPlaceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etReason, Spinner spRelationship, Button submit, TextView tvCurrentPlace,
      TextView tvPlace, TextView tvTime, TextView tvTitle) {
    // The subclass passes 0 observed fields and its mapped views, in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.spRelationship = spRelationship;
    this.submit = submit;
    this.tvCurrentPlace = tvCurrentPlace;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddPlaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPlaceChangeBinding>inflateInternal(inflater, R.layout.activity_add_place_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPlaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityAddPlaceChangeBinding>inflateInternal(inflater, R.layout.activity_add_place_change, null, false, component);
  }

  public static ActivityAddPlaceChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPlaceChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree, or the library cannot resolve it to this
    // binding type.
    return (ActivityAddPlaceChangeBinding)bind(component, view, R.layout.activity_add_place_change);
  }
}
