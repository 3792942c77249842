/*
 * Exposes three views of the activity_add_talk_ing layout through typed fields and static inflate
 * and bind factories: a submit button, a text view and a ClearEditText held in tvAddress. The
 * overloads without a component forward to the component-taking forms using DataBindingUtil's
 * default component. Those forms call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityAddTalkIngBinding extends ViewDataBinding {
  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView12;

  /**
   * Typed as ClearEditText despite its name, so the view in this slot of the layout must be that
   * type.
   */
  @NonNull
  public final ClearEditText tvAddress;

  protected ActivityAddTalkIngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submit, TextView textView12, ClearEditText tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
    this.textView12 = textView12;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ActivityAddTalkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTalkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTalkIngBinding>inflateInternal(inflater, R.layout.activity_add_talk_ing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTalkIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTalkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent or parent layout parameters.
    return ViewDataBinding.<ActivityAddTalkIngBinding>inflateInternal(inflater, R.layout.activity_add_talk_ing, null, false, component);
  }

  public static ActivityAddTalkIngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTalkIngBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (ActivityAddTalkIngBinding)bind(component, view, R.layout.activity_add_talk_ing);
  }
}
