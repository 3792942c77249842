/*
 * Gives typed access to activity_reset_password: three ClearEditText inputs, three plain View
 * lines and a submit Button. The static methods pass the layout id to DataBindingUtil, which
 * returns the concrete binding. That binding finds these seven views and hands them to the
 * protected constructor, and callers then read the public fields.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText ceNewPwd;
  @NonNull
  public final ClearEditText ceNewPwd2;
  @NonNull
  public final ClearEditText ceOldPwd;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final View line3;
  @NonNull
  public final Button submit;

  /**
   * The three ClearEditText parameters share a type, as do the three line views. Passing them in
   * the wrong order would compile but attach, for example, ceOldPwd to the new-password view.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText ceNewPwd, ClearEditText ceNewPwd2, ClearEditText ceOldPwd, View line1,
      View line2, View line3, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceNewPwd = ceNewPwd;
    this.ceNewPwd2 = ceNewPwd2;
    this.ceOldPwd = ceOldPwd;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.submit = submit;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false);
  }

  /**
   * Binds an already inflated view of this layout and casts it, with no binding component.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return (ActivityResetPasswordBinding)bind(null, view, R.layout.activity_reset_password);
  }
}
