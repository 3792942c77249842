/*
 * Exposes the eleven views of the activity_help_assess_detail layout: section containers, two
 * rating bars, status texts and a submit text. It declares two bindable variables: a
 * HelpDetailBean held in mBean and a HelpAssessBean held in mComment. The setters are abstract and
 * left to the concrete subclass, which stores the value and schedules a rebind. The getters return
 * whatever was last stored. inflate and bind go through DataBindingUtil.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public abstract class ActivityHelpAssessDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAssess;
  @NonNull
  public final LinearLayout llIsFinish;
  @NonNull
  public final LinearLayout llNoFinishReason;
  @NonNull
  public final LinearLayout llReason;
  @NonNull
  public final LinearLayout llWorkAssess;
  @NonNull
  public final LinearLayout llWorkSummary;
  @NonNull
  public final SimpleRatingBar rbMineAssess;
  @NonNull
  public final SimpleRatingBar rbWorkAssess;
  @NonNull
  public final TextView submit;
  @NonNull
  public final TextView tvIsFinish;
  @NonNull
  public final TextView tvJoinFinish;

  @Bindable
  protected HelpDetailBean mBean;

  @Bindable
  protected HelpAssessBean mComment;

  /**
   * Views arrive already located by the subclass, in this parameter order.
   */
  protected ActivityHelpAssessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAssess, LinearLayout llIsFinish, LinearLayout llNoFinishReason,
      LinearLayout llReason, LinearLayout llWorkAssess, LinearLayout llWorkSummary,
      SimpleRatingBar rbMineAssess, SimpleRatingBar rbWorkAssess, TextView submit,
      TextView tvIsFinish, TextView tvJoinFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAssess = llAssess;
    this.llIsFinish = llIsFinish;
    this.llNoFinishReason = llNoFinishReason;
    this.llReason = llReason;
    this.llWorkAssess = llWorkAssess;
    this.llWorkSummary = llWorkSummary;
    this.rbMineAssess = rbMineAssess;
    this.rbWorkAssess = rbWorkAssess;
    this.submit = submit;
    this.tvIsFinish = tvIsFinish;
    this.tvJoinFinish = tvJoinFinish;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setBean(@Nullable HelpDetailBean Bean);

  @Nullable
  public HelpDetailBean getBean() {
    // Returns the field directly, or null if setBean has not been called.
    return mBean;
  }

  public abstract void setComment(@Nullable HelpAssessBean Comment);

  @Nullable
  public HelpAssessBean getComment() {
    // Returns the stored comment, or null before setComment.
    return mComment;
  }

  @NonNull
  public static ActivityHelpAssessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and receives the view only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_help_assess_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityHelpAssessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_help_assess_detail, null, false);
  }

  public static ActivityHelpAssessDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return (ActivityHelpAssessDetailBinding)bind(null, view, R.layout.activity_help_assess_detail);
  }
}
