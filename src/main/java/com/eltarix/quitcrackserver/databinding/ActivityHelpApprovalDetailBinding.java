/*
 * Exposes the views of the activity_help_approval_detail layout together with one bindable
 * HelpDetailBean. The views are mostly text views and clearable edit fields, plus a spinner, an
 * image and two linear layouts. Callers get an instance from the static inflate overloads or from
 * bind on an existing view, then call setBean. The subclass implements setBean, which schedules a
 * rebind that copies bean values into the layout's text views. getBean only returns the last
 * stored field, so it is null until setBean runs. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityHelpApprovalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText applyItem;

  @NonNull
  public final ClearEditText applyReason;

  @NonNull
  public final TextView edHelpItem;

  @NonNull
  public final TextView edHelpReason;

  @NonNull
  public final ClearEditText helpAddress;

  @NonNull
  public final ClearEditText helpContent;

  @NonNull
  public final TextView helpNewid;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMineApply;

  @NonNull
  public final Spinner spHelpType;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final LinearLayout tvMineApply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  protected HelpDetailBean mBean;

  /**
   * The fifteen view arguments arrive already cast to their layout types and are stored in
   * matching final fields. None of them is checked for null here.
   */
  protected ActivityHelpApprovalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText applyItem, ClearEditText applyReason, TextView edHelpItem,
      TextView edHelpReason, ClearEditText helpAddress, ClearEditText helpContent,
      TextView helpNewid, ImageView ivArrow, LinearLayout llMineApply, Spinner spHelpType,
      TextView submit, TextView tvFinishTime, LinearLayout tvMineApply, TextView tvName,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyItem = applyItem;
    this.applyReason = applyReason;
    this.edHelpItem = edHelpItem;
    this.edHelpReason = edHelpReason;
    this.helpAddress = helpAddress;
    this.helpContent = helpContent;
    this.helpNewid = helpNewid;
    this.ivArrow = ivArrow;
    this.llMineApply = llMineApply;
    this.spHelpType = spHelpType;
    this.submit = submit;
    this.tvFinishTime = tvFinishTime;
    this.tvMineApply = tvMineApply;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  /**
   * A null bean is accepted. The subclass then sets null text on every view that the bean drives.
   */
  public abstract void setBean(@Nullable HelpDetailBean Bean);

  @Nullable
  public HelpDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityHelpApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpApprovalDetailBinding>inflateInternal(inflater, R.layout.activity_help_approval_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view stays detached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityHelpApprovalDetailBinding>inflateInternal(inflater, R.layout.activity_help_approval_detail, null, false, component);
  }

  public static ActivityHelpApprovalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpApprovalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from activity_help_approval_detail.
    return (ActivityHelpApprovalDetailBinding)bind(component, view, R.layout.activity_help_approval_detail);
  }
}
