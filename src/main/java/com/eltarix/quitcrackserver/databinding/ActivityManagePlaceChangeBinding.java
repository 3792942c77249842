/*
 * Abstract binding for the place change screen. It holds two containers, the agree option, the
 * submit button, and the approval, report time, selected name, suggestion and title views. It also
 * stores a LeaveApproveBean whose six text fields the subclass displays. The inflate and bind
 * factories all use activity_manage_place_change and cast the ViewDataBinding result. setBean is
 * left to the subclass, which stores the bean and schedules a refresh, and getBean returns the
 * stored value.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityManagePlaceChangeBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayout llMain;

    @Nullable
    public final LinearLayout llShowOption;

    @Nullable
    public final RadioButton rbAgree;

    @Nullable
    public final Button submit;

    @Nullable
    public final TextView tvApproval;

    @Nullable
    public final TextView tvReportTime;

    @Nullable
    public final TextView tvSelectName;

    @Nullable
    public final ClearEditText tvSuggest;

    @Nullable
    public final TextView tvTitle;

    /**
     * Same bean type as the leave approval detail screen. The subclass writes it here and
     * announces property id 1 after each set.
     */
    @Bindable
    protected LeaveApproveBean mBean;

    /**
     * The subclass passes 0 for localFieldCount, so no observable fields are tracked. The nine
     * views follow this parameter order, not their slot numbers.
     */
    protected ActivityManagePlaceChangeBinding(Object bindingComponent, View root, int localFieldCount,
                                               LinearLayout llMain, LinearLayout llShowOption, RadioButton rbAgree, Button submit,
                                               TextView tvApproval, TextView tvReportTime, TextView tvSelectName,
                                               ClearEditText tvSuggest, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llMain = llMain;
        this.llShowOption = llShowOption;
        this.rbAgree = rbAgree;
        this.submit = submit;
        this.tvApproval = tvApproval;
        this.tvReportTime = tvReportTime;
        this.tvSelectName = tvSelectName;
        this.tvSuggest = tvSuggest;
        this.tvTitle = tvTitle;
    }

    public abstract void setBean(@Nullable LeaveApproveBean bean);

    @Nullable
    public LeaveApproveBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityManagePlaceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is false and a parent is given,
        // the parent only supplies layout params and the view is not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePlaceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityManagePlaceChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_place_change, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManagePlaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePlaceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the returned root itself.
        return (ActivityManagePlaceChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_place_change, null, false, component);
    }

    public static ActivityManagePlaceChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManagePlaceChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_manage_place_change.
        return (ActivityManagePlaceChangeBinding) bind(component, view, R.layout.activity_manage_place_change);
    }
}
