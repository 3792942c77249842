/*
 * Declares the typed binding for the view_manage_person_drug_message layout. It holds a
 * LoadPersoninfoModel slot and offers factories that either inflate the layout or wrap a view that
 * is already inflated. Callers get back a subclass instance and give it data through setModel.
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
import com.eltarix.quitcrackserver.model.LoadPersoninfoModel;

public abstract class ViewManagePersonDrugMessageBinding extends ViewDataBinding {

  @Bindable
  protected LoadPersoninfoModel mModel;

  protected ViewManagePersonDrugMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the subclass must also mark its dirty flags and schedule a rebind, not only
   * store the value.
   */
  public abstract void setModel(@Nullable LoadPersoninfoModel Model);

  @Nullable
  public LoadPersoninfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewManagePersonDrugMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_manage_person_drug_message, root, attachToRoot);
  }

  @NonNull
  public static ViewManagePersonDrugMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, with a null parent and attachToRoot false, so the caller must add
    // the root to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.view_manage_person_drug_message, null, false);
  }

  public static ViewManagePersonDrugMessageBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this same layout.
    return (ViewManagePersonDrugMessageBinding)bind(null, view, R.layout.view_manage_person_drug_message);
  }
}
