/*
 * Declares the typed binding for the view_manage_person_message layout. It holds a
 * PersonManageDetailBean slot and offers factories that inflate the layout or wrap a view that is
 * already inflated. The subclass returned by these factories puts setModel's value into the views.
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
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;

public abstract class ViewManagePersonMessageBinding extends ViewDataBinding {

  @Bindable
  protected PersonManageDetailBean mModel;

  protected ViewManagePersonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because storing the value must also mark dirty flags and schedule a rebind in the
   * subclass.
   */
  public abstract void setModel(@Nullable PersonManageDetailBean Model);

  @Nullable
  public PersonManageDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static ViewManagePersonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_manage_person_message, root, attachToRoot);
  }

  @NonNull
  public static ViewManagePersonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return DataBindingUtil.inflate(inflater, R.layout.view_manage_person_message, null, false);
  }

  public static ViewManagePersonMessageBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (ViewManagePersonMessageBinding)bind(null, view, R.layout.view_manage_person_message);
  }
}
