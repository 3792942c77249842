/*
 * Declares the typed views of the mine fragment layout and one bindable variable, the fragment
 * that handles clicks. Subclasses pass the eight views to the constructor and implement setClick.
 * The static factories inflate or bind R.layout.fragment_mine through DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.mine.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnQRcard;
  @NonNull
  public final TextView btnSetting;
  @NonNull
  public final ImageView iconUser;
  @NonNull
  public final LinearLayout llUserDetail;
  @NonNull
  public final TextView phone;
  @NonNull
  public final TextView positionname;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView userName;

  /**
   * Null until setClick runs; the concrete binding turns it into the click listener for the user
   * detail row and the two buttons.
   */
  @Bindable
  protected MineFragment mClick;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnQRcard, TextView btnSetting, ImageView iconUser, LinearLayout llUserDetail,
      TextView phone, TextView positionname, RecyclerView recyclerView, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQRcard = btnQRcard;
    this.btnSetting = btnSetting;
    this.iconUser = iconUser;
    this.llUserDetail = llUserDetail;
    this.phone = phone;
    this.positionname = positionname;
    this.recyclerView = recyclerView;
    this.userName = userName;
  }

  public abstract void setClick(@Nullable MineFragment Click);

  @Nullable
  public MineFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller adds the returned root view to its hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout rather than creating new views.
    return (FragmentMineBinding)bind(null, view, R.layout.fragment_mine);
  }
}
