/*
 * Holds typed view fields and the user variable for the activity_mine_detail layout. mUser is kept
 * here so that getUser can read it. The abstract setUser leaves the subclass to store the value
 * and to schedule the rebind that pushes the user's fields into the layout's text views.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.UserBean;

public abstract class ActivityMineDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconUser;
  @NonNull
  public final LinearLayout llIcon;
  @NonNull
  public final LinearLayout llNickName;
  @NonNull
  public final LinearLayout llScan;
  @NonNull
  public final TextView nickName;
  @NonNull
  public final TextView userName;

  @Bindable
  protected UserBean mUser;

  protected ActivityMineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconUser, LinearLayout llIcon, LinearLayout llNickName, LinearLayout llScan,
      TextView nickName, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconUser = iconUser;
    this.llIcon = llIcon;
    this.llNickName = llNickName;
    this.llScan = llScan;
    this.nickName = nickName;
    this.userName = userName;
  }

  /**
   * Accepts null; the subclass then clears the text views bound to the user.
   */
  public abstract void setUser(@Nullable UserBean User);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_mine_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_mine_detail, null, false);
  }

  public static ActivityMineDetailBinding bind(@NonNull View view) {
    return (ActivityMineDetailBinding)bind(null, view, R.layout.activity_mine_detail);
  }
}
