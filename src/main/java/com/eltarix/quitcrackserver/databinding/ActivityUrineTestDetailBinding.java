/*
 * Declares the typed view fields and the bean variable for the urine test detail layout, with
 * static factories that inflate or bind that layout through DataBindingUtil. Subclasses supply the
 * four views to the constructor and implement setBean, while getBean reads the protected field
 * that setBean writes.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.UrineTestDetailBean;

public abstract class ActivityUrineTestDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;
  @NonNull
  public final NestedScrollView nestscrollview;
  @NonNull
  public final BGANinePhotoLayout nplPhotos;
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected UrineTestDetailBean mBean;

  protected ActivityUrineTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, NestedScrollView nestscrollview, BGANinePhotoLayout nplPhotos,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.nestscrollview = nestscrollview;
    this.nplPhotos = nplPhotos;
    this.recyclerView = recyclerView;
  }

  public abstract void setBean(@Nullable UrineTestDetailBean Bean);

  @Nullable
  public UrineTestDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityUrineTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_urine_test_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityUrineTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_urine_test_detail, null, false);
  }

  public static ActivityUrineTestDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the layout id tells the library which
    // binding to create for it.
    return (ActivityUrineTestDetailBinding)bind(null, view, R.layout.activity_urine_test_detail);
  }
}
