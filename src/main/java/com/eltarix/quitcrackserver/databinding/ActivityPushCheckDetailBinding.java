/*
 * Base binding for activity_push_check_detail, carrying one layout variable, a SpotChecksBean,
 * instead of public view fields. Callers inflate or bind through the static methods and then call
 * setBean. The concrete subclass stores the bean and pushes its values into the layout's text
 * views.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;

public abstract class ActivityPushCheckDetailBinding extends ViewDataBinding {

  /**
   * Bindable lets notifyPropertyChanged(BR.bean) report this property. The field is protected so
   * the subclass's setBean writes it and getBean returns it. It is null until a bean is set.
   */
  @Bindable
  protected SpotChecksBean mBean;

  protected ActivityPushCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can also set its dirty bit and request a rebind whenever the
   * bean changes.
   */
  public abstract void setBean(@Nullable SpotChecksBean Bean);

  @Nullable
  public SpotChecksBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityPushCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_push_check_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityPushCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_push_check_detail, null, false);
  }

  /**
   * Binds an already inflated view of this layout, with no binding component.
   */
  public static ActivityPushCheckDetailBinding bind(@NonNull View view) {
    return (ActivityPushCheckDetailBinding)bind(null, view, R.layout.activity_push_check_detail);
  }
}
