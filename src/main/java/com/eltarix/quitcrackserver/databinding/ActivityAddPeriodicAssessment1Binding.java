/*
 * Declares the typed views of the activity_add_periodic_assessment1 layout and one data variable,
 * a PersonManageBean held in mBean, whose fields the subclass writes into the layout. Callers
 * obtain an instance through inflate or bind and then call setBean. The inflate and bind overloads
 * without a component forward to their component-taking forms with DataBindingUtil's default
 * component. Those forms end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityAddPeriodicAssessment1Binding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etAssessmentSuggest;

  @NonNull
  public final ClearEditText etStationSuggest;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Read by the subclass during each rebind; it is written only through setBean, so assigning it
   * directly would not schedule a view update.
   */
  @Bindable
  protected PersonManageBean mBean;

  protected ActivityAddPeriodicAssessment1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etAssessmentSuggest, ClearEditText etStationSuggest,
      Button submit, TextView textView14, TextView tvAddress, TextView tvEndTime, TextView tvIdCard,
      TextView tvName, TextView tvSex, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAssessmentSuggest = etAssessmentSuggest;
    this.etStationSuggest = etStationSuggest;
    this.submit = submit;
    this.textView14 = textView14;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvStartTime = tvStartTime;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies property observers and schedules a
   * rebind; null is accepted and blanks the four bound text views.
   */
  public abstract void setBean(@Nullable PersonManageBean Bean);

  @Nullable
  public PersonManageBean getBean() {
    // Returns the last value passed to setBean, or null before the first call.
    return mBean;
  }

  @NonNull
  public static ActivityAddPeriodicAssessment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPeriodicAssessment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeriodicAssessment1Binding>inflateInternal(inflater, R.layout.activity_add_periodic_assessment1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPeriodicAssessment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPeriodicAssessment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeriodicAssessment1Binding>inflateInternal(inflater, R.layout.activity_add_periodic_assessment1, null, false, component);
  }

  /**
   * The view must be this layout's root; the returned binding still needs setBean before the bound
   * texts show anything.
   */
  public static ActivityAddPeriodicAssessment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeriodicAssessment1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddPeriodicAssessment1Binding)bind(component, view, R.layout.activity_add_periodic_assessment1);
  }
}
