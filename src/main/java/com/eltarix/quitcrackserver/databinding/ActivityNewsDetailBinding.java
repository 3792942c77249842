/*
 * Exposes the title, publish-time and content text views of the activity_news_detail layout. The
 * subclass finds these views and passes them to the protected constructor. Callers get an instance
 * from inflate, which builds the layout, or from bind, which wraps an existing root view.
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

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;
  @NonNull
  public final TextView publishTime;
  @NonNull
  public final TextView tvContent;

  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, TextView publishTime, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.publishTime = publishTime;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot then has nothing to attach to.
    return DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, null, false);
  }

  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    // The cast holds because the layout id decides which binding class DataBindingUtil builds.
    return (ActivityNewsDetailBinding)bind(null, view, R.layout.activity_news_detail);
  }
}
