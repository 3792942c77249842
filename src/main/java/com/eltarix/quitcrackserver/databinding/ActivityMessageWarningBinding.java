/*
 * Provides typed fields for the views of the activity_message_warning layout: a pull-to-load list,
 * a bottom bar and three text views. The concrete subclass finds the views and passes them to the
 * protected constructor. Callers get an instance from the inflate overloads, which build the
 * layout, or from bind, which wraps one already inflated.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public abstract class ActivityMessageWarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final PullLoadMoreRecyclerView pullloadmorerecyclerview;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvDeal;
  @NonNull
  public final TextView tvToAll;

  /**
   * The fields are set once here and are final, so the binding refers to the same views for its
   * whole lifetime.
   */
  protected ActivityMessageWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, PullLoadMoreRecyclerView pullloadmorerecyclerview, TextView tvCancel,
      TextView tvDeal, TextView tvToAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.pullloadmorerecyclerview = pullloadmorerecyclerview;
    this.tvCancel = tvCancel;
    this.tvDeal = tvDeal;
    this.tvToAll = tvToAll;
  }

  @NonNull
  public static ActivityMessageWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.activity_message_warning, root, attachToRoot);
  }

  @NonNull
  public static ActivityMessageWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_message_warning, null, false);
  }

  public static ActivityMessageWarningBinding bind(@NonNull View view) {
    return (ActivityMessageWarningBinding)bind(null, view, R.layout.activity_message_warning);
  }
}
