/*
 * Holds typed references to four views of activity_record_add: two plain text views, an
 * IconTextView and a VoiceLineView. The static methods pass the layout id to DataBindingUtil,
 * which returns the concrete subclass. That subclass finds the views and hands them to the
 * protected constructor, and callers then use the public fields.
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
import com.eltarix.quitcrackserver.widget.IconTextView;
import com.eltarix.quitcrackserver.widget.VoiceLineView;

public abstract class ActivityRecordAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFile;
  @NonNull
  public final TextView tvSpendTime;
  @NonNull
  public final IconTextView tvStart;
  @NonNull
  public final VoiceLineView voiceLine;

  /**
   * The parameter order fixes the order in which the subclass must pass views. Swapping two views
   * of the same type, such as tvFile and tvSpendTime, would still compile but would wire the wrong
   * view.
   */
  protected ActivityRecordAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFile, TextView tvSpendTime, IconTextView tvStart, VoiceLineView voiceLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFile = tvFile;
    this.tvSpendTime = tvSpendTime;
    this.tvStart = tvStart;
    this.voiceLine = voiceLine;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned hierarchy is
   * not yet in any parent.
   */
  @NonNull
  public static ActivityRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_record_add, root, attachToRoot);
  }

  @NonNull
  public static ActivityRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_record_add, null, false);
  }

  /**
   * Wraps a view already inflated from this layout, with no binding component, and casts the
   * result.
   */
  public static ActivityRecordAddBinding bind(@NonNull View view) {
    return (ActivityRecordAddBinding)bind(null, view, R.layout.activity_record_add);
  }
}
