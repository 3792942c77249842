/*
 * Gives typed access to four views of activity_send_file: two TextViews, a TabLayout and a
 * NoScrollViewPager. The static methods pass the layout id to DataBindingUtil, which returns the
 * concrete binding that locates these views and hands them to the protected constructor. Callers
 * use the public fields afterwards.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySendFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendFileBtn;
  @NonNull
  public final TextView sizeDesc;
  @NonNull
  public final TabLayout tab;
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The parameter order is fixed. sendFileBtn and sizeDesc are both TextViews, so swapping them
   * would compile but bind the wrong view.
   */
  protected ActivitySendFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendFileBtn, TextView sizeDesc, TabLayout tab, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendFileBtn = sendFileBtn;
    this.sizeDesc = sizeDesc;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_send_file, root, attachToRoot);
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_send_file, null, false);
  }

  /**
   * Binds an already inflated view of this layout, using a null binding component.
   */
  public static ActivitySendFileBinding bind(@NonNull View view) {
    return (ActivitySendFileBinding)bind(null, view, R.layout.activity_send_file);
  }
}
