/*
 * Declares the binding for the home-visit add layout. It exposes five views with ids: a sortable
 * photo grid, a RecyclerView, name and address TextViews, and an EditText for content. It declares
 * no bindable variables, so callers read and fill these views directly. The static helpers inflate
 * or bind through DataBindingUtil with this layout's id.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.eltarix.quitcrackserver.R;

public abstract class ActivityHomeVisitAddBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout nplPhotos;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvAddress;
  /**
   * An EditText rather than a TextView, so its text is user input that callers read back.
   */
  @NonNull
  public final EditText tvContent;
  @NonNull
  public final TextView tvName;

  /**
   * The implementation passes views resolved from the inflated layout; each field is set once
   * here.
   */
  protected ActivityHomeVisitAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout nplPhotos, RecyclerView recyclerView, TextView tvAddress,
      EditText tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nplPhotos = nplPhotos;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityHomeVisitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into an optional parent; attachToRoot decides whether the view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_visit_add, root, attachToRoot);
  }

  @NonNull
  public static ActivityHomeVisitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_visit_add, null, false);
  }

  public static ActivityHomeVisitAddBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with no custom binding component.
    return (ActivityHomeVisitAddBinding)bind(null, view, R.layout.activity_home_visit_add);
  }
}
