/*
 * Exposes the views of the activity_add_exhortation layout as typed public fields and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. The inflate and bind overloads without a component forward to their component-taking forms
 * with DataBindingUtil's default component. Those forms end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The concrete subclass fills every field from the
 * view array it maps in its constructor. The class declares no bindable variables, so it works
 * purely as a holder of view references.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityAddExhortationBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText ceExhortation;

  @NonNull
  public final ClearEditText ceReason;

  @NonNull
  public final ClearEditText ceRule;

  @NonNull
  public final ClearEditText ceWitnessName;

  @NonNull
  public final ClearEditText ceWitnessPhone;

  @NonNull
  public final ClearEditText ceWitnessRelation;

  @NonNull
  public final LinearLayout llExhortation;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llWitness;

  @NonNull
  public final Spinner spExhortationPerson;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final Spinner spRule;

  @NonNull
  public final Spinner spWitness;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvTitle;

  protected ActivityAddExhortationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText ceExhortation, ClearEditText ceReason, ClearEditText ceRule,
      ClearEditText ceWitnessName, ClearEditText ceWitnessPhone, ClearEditText ceWitnessRelation,
      LinearLayout llExhortation, LinearLayout llReason, LinearLayout llRule, LinearLayout llWitness,
      Spinner spExhortationPerson, Spinner spReason, Spinner spRule, Spinner spWitness, Button submit,
      TextView textView10, TextView textView7, TextView tvTitle) {
    // The base constructor receives the root and the number of observed local fields before the
    // view references are stored; the subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceExhortation = ceExhortation;
    this.ceReason = ceReason;
    this.ceRule = ceRule;
    this.ceWitnessName = ceWitnessName;
    this.ceWitnessPhone = ceWitnessPhone;
    this.ceWitnessRelation = ceWitnessRelation;
    this.llExhortation = llExhortation;
    this.llReason = llReason;
    this.llRule = llRule;
    this.llWitness = llWitness;
    this.spExhortationPerson = spExhortationPerson;
    this.spReason = spReason;
    this.spRule = spRule;
    this.spWitness = spWitness;
    this.submit = submit;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityAddExhortationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddExhortationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddExhortationBinding>inflateInternal(inflater, R.layout.activity_add_exhortation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddExhortationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view carries no parent layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddExhortationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddExhortationBinding>inflateInternal(inflater, R.layout.activity_add_exhortation, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout; the cast below depends on the
   * library resolving that layout to this binding type.
   */
  public static ActivityAddExhortationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddExhortationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddExhortationBinding)bind(component, view, R.layout.activity_add_exhortation);
  }
}
