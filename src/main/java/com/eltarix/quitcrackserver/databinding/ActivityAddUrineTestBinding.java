/*
 * Exposes typed references to the seven views of the activity_add_urine_test layout, which a
 * subclass supplies after locating them. The static inflate and bind methods go through
 * DataBindingUtil, which returns the concrete subclass for this layout. The binding declares no
 * variables, so it only gives view access.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.eltarix.quitcrackserver.R;

public abstract class ActivityAddUrineTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;
  @NonNull
  public final BGASortableNinePhotoLayout nplPhotos;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Spinner spObservePerson;
  @NonNull
  public final Spinner spTestPerson;
  @NonNull
  public final Button submit;
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityAddUrineTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, BGASortableNinePhotoLayout nplPhotos, RecyclerView recyclerView,
      Spinner spObservePerson, Spinner spTestPerson, Button submit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.nplPhotos = nplPhotos;
    this.recyclerView = recyclerView;
    this.spObservePerson = spObservePerson;
    this.spTestPerson = spTestPerson;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddUrineTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_add_urine_test, root, attachToRoot);
  }

  @NonNull
  public static ActivityAddUrineTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the layout's root params are not resolved against any container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_add_urine_test, null, false);
  }

  public static ActivityAddUrineTestBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the null component means the default binding
    // component is used.
    return (ActivityAddUrineTestBinding)bind(null, view, R.layout.activity_add_urine_test);
  }
}
