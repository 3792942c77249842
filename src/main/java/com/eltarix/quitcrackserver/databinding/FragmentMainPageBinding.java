/*
 * Declares the typed views of the main page fragment layout and two bindable variables: a user
 * whose three strings fill text views and a fragment that receives clicks. Subclasses pass every
 * view to the constructor and implement the two setters. The static inflate and bind methods go
 * through DataBindingUtil for R.layout.fragment_main_page.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.view.main.MainFragment;

public abstract class FragmentMainPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddPerson;
  @NonNull
  public final ImageView ivIconUser;
  @NonNull
  public final ImageView ivScanUrine;
  @NonNull
  public final RelativeLayout rlDealItem;
  @NonNull
  public final RelativeLayout rlHelp;
  @NonNull
  public final RelativeLayout rlManagePerson;
  @NonNull
  public final RelativeLayout rlWarning;
  @NonNull
  public final TextView tvHelp;
  @NonNull
  public final TextView tvManagePersons;
  @NonNull
  public final TextView tvNeedDealItem;
  @NonNull
  public final TextView tvWarningSum;

  /**
   * Null until setUser runs; the concrete binding reads it each time bindings execute.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Holds the fragment whose click(View) method handles taps; when it is null, the clickable views
   * get no listener.
   */
  @Bindable
  protected MainFragment mClick;

  protected FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddPerson, ImageView ivIconUser, ImageView ivScanUrine,
      RelativeLayout rlDealItem, RelativeLayout rlHelp, RelativeLayout rlManagePerson,
      RelativeLayout rlWarning, TextView tvHelp, TextView tvManagePersons, TextView tvNeedDealItem,
      TextView tvWarningSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPerson = ivAddPerson;
    this.ivIconUser = ivIconUser;
    this.ivScanUrine = ivScanUrine;
    this.rlDealItem = rlDealItem;
    this.rlHelp = rlHelp;
    this.rlManagePerson = rlManagePerson;
    this.rlWarning = rlWarning;
    this.tvHelp = tvHelp;
    this.tvManagePersons = tvManagePersons;
    this.tvNeedDealItem = tvNeedDealItem;
    this.tvWarningSum = tvWarningSum;
  }

  public abstract void setUser(@Nullable UserBean User);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  public abstract void setClick(@Nullable MainFragment Click);

  @Nullable
  public MainFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, root, attachToRoot);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, null, false);
  }

  public static FragmentMainPageBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentMainPageBinding)bind(null, view, R.layout.fragment_main_page);
  }
}
