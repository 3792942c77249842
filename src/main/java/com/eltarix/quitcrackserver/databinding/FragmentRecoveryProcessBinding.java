/*
 * Declares nine LinearLayout fields for the recovery process layout and two bindable variables:
 * the fragment that handles clicks and a detail model whose time strings fill the layout's text
 * views. Subclasses pass the nine rows to the constructor and implement both setters. The static
 * factories inflate or bind R.layout.fragment_recovery_process through DataBindingUtil.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;
import com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment;

public abstract class FragmentRecoveryProcessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;
  @NonNull
  public final LinearLayout ll2;
  @NonNull
  public final LinearLayout ll3;
  @NonNull
  public final LinearLayout ll4;
  @NonNull
  public final LinearLayout ll5;
  @NonNull
  public final LinearLayout ll6;
  @NonNull
  public final LinearLayout ll7;
  @NonNull
  public final LinearLayout ll8;
  @NonNull
  public final LinearLayout ll9;

  /**
   * Null until setClick runs; the concrete binding wraps it in one listener that is set on all
   * nine rows.
   */
  @Bindable
  protected RecoveryProcessFragment mClick;

  /**
   * Null until setModel runs; nine of its time getters feed nine text views.
   */
  @Bindable
  protected PersonManageDetailBean mModel;

  protected FragmentRecoveryProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5,
      LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, LinearLayout ll9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
  }

  public abstract void setClick(@Nullable RecoveryProcessFragment Click);

  @Nullable
  public RecoveryProcessFragment getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable PersonManageDetailBean Model);

  @Nullable
  public PersonManageDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRecoveryProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view stays detached, and root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_recovery_process, root, attachToRoot);
  }

  @NonNull
  public static FragmentRecoveryProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_recovery_process, null, false);
  }

  public static FragmentRecoveryProcessBinding bind(@NonNull View view) {
    // Binds views that were already inflated from this layout.
    return (FragmentRecoveryProcessBinding)bind(null, view, R.layout.fragment_recovery_process);
  }
}
