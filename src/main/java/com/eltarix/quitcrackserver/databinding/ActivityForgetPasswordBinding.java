/*
 * Exposes typed references to the five views of the activity_forget_password layout: phone,
 * verification-code and new-password inputs, the code-request text and a submit button. inflate
 * and bind delegate to DataBindingUtil, which returns the concrete subclass. There are no bindable
 * variables.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPasswordInput;
  @NonNull
  public final EditText phoneNumberInput;
  @NonNull
  public final TextView requestVerificationCode;
  @NonNull
  public final Button submit1;
  @NonNull
  public final EditText verificationCodeInput;

  /**
   * Views arrive already located by the subclass, in this parameter order.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newPasswordInput, EditText phoneNumberInput, TextView requestVerificationCode, Button submit1,
      EditText verificationCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPasswordInput = newPasswordInput;
    this.phoneNumberInput = phoneNumberInput;
    this.requestVerificationCode = requestVerificationCode;
    this.submit1 = submit1;
    this.verificationCodeInput = verificationCodeInput;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and is left unchanged.
    return DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, null, false);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return (ActivityForgetPasswordBinding)bind(null, view, R.layout.activity_forget_password);
  }
}
