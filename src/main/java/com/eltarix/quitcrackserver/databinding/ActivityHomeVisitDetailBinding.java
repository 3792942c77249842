/*
 * Gives typed access to the views of the activity_home_visit_detail layout: a nine-photo grid, a
 * RecyclerView and five text views. The static inflate methods build the layout through
 * DataBindingUtil, which returns the concrete subclass for that layout. bind wraps a view tree
 * that is already inflated. In both cases the subclass constructor passes each located view to the
 * protected constructor, which keeps it in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.eltarix.quitcrackserver.R;

public abstract class ActivityHomeVisitDetailBinding extends ViewDataBinding {
  @NonNull
  public final BGANinePhotoLayout nplPhotos;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPic;
  @NonNull
  public final TextView tvRecord;

  /**
   * Called only from a subclass, which passes the views already located and cast; _localFieldCount
   * tells the base class how many observed fields it must track.
   */
  protected ActivityHomeVisitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGANinePhotoLayout nplPhotos, RecyclerView recyclerView, TextView tvAddress,
      TextView tvContent, TextView tvName, TextView tvPic, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nplPhotos = nplPhotos;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static ActivityHomeVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_visit_detail, root, attachToRoot);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false, so the caller must add
   * the binding's root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityHomeVisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_visit_detail, null, false);
  }

  /**
   * The view must be the root of an inflated activity_home_visit_detail layout; the layout id
   * decides which binding class is built, which is what makes the cast hold.
   */
  public static ActivityHomeVisitDetailBinding bind(@NonNull View view) {
    return (ActivityHomeVisitDetailBinding)bind(null, view, R.layout.activity_home_visit_detail);
  }
}
