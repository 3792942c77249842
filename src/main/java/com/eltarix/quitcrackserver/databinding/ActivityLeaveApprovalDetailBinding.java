/*
 * Abstract binding for the leave approval detail screen: it exposes the suggestion input, the
 * agree radio button, a list, and the submit and title text views, and it stores the
 * LeaveApproveBean being shown. Every inflate and bind factory passes
 * activity_leave_approval_detail to the ViewDataBinding helpers and casts the result to this type.
 * The subclass's setBean stores the bean and schedules the text refresh, while getBean only reads
 * the stored field.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityLeaveApprovalDetailBinding extends ViewDataBinding {

    @Nullable
    public final ClearEditText etApproveSuggest;

    @Nullable
    public final RadioButton rbAgree;

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final TextView submit;

    @Nullable
    public final TextView tvTitle;

    /**
     * Only the subclass's setBean writes this bean. Its bindings read it on each rebind.
     */
    @Bindable
    protected LeaveApproveBean mBean;

    /**
     * The subclass passes 0 for localFieldCount, so no observable fields are tracked. The view
     * arguments are matched to the fields by their position in this parameter list.
     */
    protected ActivityLeaveApprovalDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                                 ClearEditText etApproveSuggest, RadioButton rbAgree, RecyclerView recyclerView, TextView submit, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etApproveSuggest = etApproveSuggest;
        this.rbAgree = rbAgree;
        this.recyclerView = recyclerView;
        this.submit = submit;
        this.tvTitle = tvTitle;
    }

    public abstract void setBean(@Nullable LeaveApproveBean bean);

    @Nullable
    public LeaveApproveBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityLeaveApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false and a parent is given,
        // the parent only supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLeaveApprovalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_approval_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaveApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityLeaveApprovalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_approval_detail, null, false, component);
    }

    public static ActivityLeaveApprovalDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaveApprovalDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from this layout.
        return (ActivityLeaveApprovalDetailBinding) bind(component, view, R.layout.activity_leave_approval_detail);
    }
}
