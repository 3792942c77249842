/*
 * Declares the binding for the helping layout. It holds six id-bearing views (a speed-dial button,
 * two LinearLayout sections, a NestedScrollView and two RecyclerViews) and a @Bindable
 * HelpDetailBean. A concrete subclass implements setBean. The static helpers inflate or bind
 * through DataBindingUtil with the activity_helping layout id.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import io.github.yavski.fabspeeddial.FabSpeedDial;

public abstract class ActivityHelpingBinding extends ViewDataBinding {
  /**
   * Views are public and final, so callers configure them directly; no binding expression sets
   * their content.
   */
  @NonNull
  public final FabSpeedDial fabSpeed;
  @NonNull
  public final LinearLayout llLogPerson;
  @NonNull
  public final LinearLayout llLogWork;
  @NonNull
  public final NestedScrollView nestscrollview;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerView2;

  @Bindable
  protected HelpDetailBean mBean;

  /**
   * Subclasses pass views already resolved from the layout, in this parameter order.
   */
  protected ActivityHelpingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FabSpeedDial fabSpeed, LinearLayout llLogPerson, LinearLayout llLogWork,
      NestedScrollView nestscrollview, RecyclerView recyclerView, RecyclerView recyclerView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSpeed = fabSpeed;
    this.llLogPerson = llLogPerson;
    this.llLogWork = llLogWork;
    this.nestscrollview = nestscrollview;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  /**
   * Implementations store the bean and schedule a rebind of the text views that display it.
   */
  public abstract void setBean(@Nullable HelpDetailBean Bean);

  @Nullable
  public HelpDetailBean getBean() {
    // Returns the last bean passed to setBean, or null if none has been set.
    return mBean;
  }

  @NonNull
  public static ActivityHelpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets the caller add the view later while the parent still supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.activity_helping, root, attachToRoot);
  }

  @NonNull
  public static ActivityHelpingBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_helping, null, false);
  }

  public static ActivityHelpingBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout without a custom binding component.
    return (ActivityHelpingBinding)bind(null, view, R.layout.activity_helping);
  }
}
