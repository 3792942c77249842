/*
 * Gives typed access to the views of the activity_person_manage_detail layout as public final
 * fields, so callers never look them up by id. The static inflate and bind methods hand the layout
 * id to DataBindingUtil, which returns the concrete subclass for that layout. That subclass finds
 * each view and passes it to the protected constructor. A caller inflates or binds once, then
 * reads the fields for as long as the binding lives.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.quitcrackserver.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPersonManageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView PersonManageDetailActivityHelpPersoninfoBtn;
  @NonNull
  public final ImageView ivPersonLevel;
  @NonNull
  public final ImageView ivPersonPhoto;
  @NonNull
  public final TabLayout tab;
  @NonNull
  public final TextView tvPersonAddress;
  @NonNull
  public final TextView tvPersonIdcardNo;
  @NonNull
  public final TextView tvPersonName;
  @NonNull
  public final TextView tvPersonPhone;
  @NonNull
  public final TextView tvServiceName;
  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is protected, so only a subclass that has already located every view can
   * create the binding. It forwards the root and the local field count to ViewDataBinding, then
   * stores the ten views in parameter order.
   */
  protected ActivityPersonManageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PersonManageDetailActivityHelpPersoninfoBtn, ImageView ivPersonLevel,
      ImageView ivPersonPhoto, TabLayout tab, TextView tvPersonAddress, TextView tvPersonIdcardNo,
      TextView tvPersonName, TextView tvPersonPhone, TextView tvServiceName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PersonManageDetailActivityHelpPersoninfoBtn = PersonManageDetailActivityHelpPersoninfoBtn;
    this.ivPersonLevel = ivPersonLevel;
    this.ivPersonPhoto = ivPersonPhoto;
    this.tab = tab;
    this.tvPersonAddress = tvPersonAddress;
    this.tvPersonIdcardNo = tvPersonIdcardNo;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvServiceName = tvServiceName;
    this.viewPager = viewPager;
  }

  /**
   * Passing attachToRoot as true adds the inflated hierarchy to root. With false, root only
   * supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ActivityPersonManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_person_manage_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityPersonManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout parameters are not
    // resolved against any container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_person_manage_detail, null, false);
  }

  /**
   * Wraps a view already inflated from this layout, using a null binding component, and casts the
   * result to this type.
   */
  public static ActivityPersonManageDetailBinding bind(@NonNull View view) {
    return (ActivityPersonManageDetailBinding)bind(null, view, R.layout.activity_person_manage_detail);
  }
}
