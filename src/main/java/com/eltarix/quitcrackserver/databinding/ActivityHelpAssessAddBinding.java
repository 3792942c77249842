/*
 * Holds the views of the activity_help_assess_add layout: three LinearLayout sections, eight radio
 * buttons named as Yes/No pairs, a SimpleRatingBar, three clearable edit fields and a submit text.
 * It declares no bindable variables, so a binding only gives access to views. An instance comes
 * from the static inflate overloads, which inflate that layout, or from bind, which wraps an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated variants, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_help_assess_add.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityHelpAssessAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAssess;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llUnFinish;

  @NonNull
  public final RadioButton rbAimNo;

  @NonNull
  public final RadioButton rbAimYes;

  @NonNull
  public final RadioButton rbFinishNo;

  @NonNull
  public final RadioButton rbFinishYes;

  /**
   * rbStar is a SimpleRatingBar, not a RadioButton, even though it shares the rb prefix with the
   * radio fields.
   */
  @NonNull
  public final SimpleRatingBar rbStar;

  @NonNull
  public final RadioButton rbSummaryAimNo;

  @NonNull
  public final RadioButton rbSummaryAimYes;

  @NonNull
  public final RadioButton rbSummaryFinishNo;

  @NonNull
  public final RadioButton rbSummaryFinishYes;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ClearEditText tvAssess;

  @NonNull
  public final ClearEditText tvSummary;

  @NonNull
  public final ClearEditText tvUnFinish;

  /**
   * The sixteen view arguments are stored as given, in parameter order. ViewDataBinding receives
   * only the component, the root and the local field count.
   */
  protected ActivityHelpAssessAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAssess, LinearLayout llSummary, LinearLayout llUnFinish,
      RadioButton rbAimNo, RadioButton rbAimYes, RadioButton rbFinishNo, RadioButton rbFinishYes,
      SimpleRatingBar rbStar, RadioButton rbSummaryAimNo, RadioButton rbSummaryAimYes,
      RadioButton rbSummaryFinishNo, RadioButton rbSummaryFinishYes, TextView submit,
      ClearEditText tvAssess, ClearEditText tvSummary, ClearEditText tvUnFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAssess = llAssess;
    this.llSummary = llSummary;
    this.llUnFinish = llUnFinish;
    this.rbAimNo = rbAimNo;
    this.rbAimYes = rbAimYes;
    this.rbFinishNo = rbFinishNo;
    this.rbFinishYes = rbFinishYes;
    this.rbStar = rbStar;
    this.rbSummaryAimNo = rbSummaryAimNo;
    this.rbSummaryAimYes = rbSummaryAimYes;
    this.rbSummaryFinishNo = rbSummaryFinishNo;
    this.rbSummaryFinishYes = rbSummaryFinishYes;
    this.submit = submit;
    this.tvAssess = tvAssess;
    this.tvSummary = tvSummary;
    this.tvUnFinish = tvUnFinish;
  }

  @NonNull
  public static ActivityHelpAssessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAssessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAssessAddBinding>inflateInternal(inflater, R.layout.activity_help_assess_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpAssessAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAssessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view stays detached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityHelpAssessAddBinding>inflateInternal(inflater, R.layout.activity_help_assess_add, null, false, component);
  }

  public static ActivityHelpAssessAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAssessAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_help_assess_add.
    return (ActivityHelpAssessAddBinding)bind(component, view, R.layout.activity_help_assess_add);
  }
}
