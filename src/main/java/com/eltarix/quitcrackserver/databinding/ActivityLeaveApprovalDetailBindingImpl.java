/*
 * Concrete binding for the leave approval detail layout: it finds the screen's views, keeps a
 * two-bit dirty mask, and copies five text fields of the bound LeaveApproveBean into five text
 * views. The constructor maps the view tree, stores the views and calls invalidateAll. After that,
 * setBean or setVariable(1, ...) sets the bean bit and requests a rebind. executeBindings then
 * takes and clears the mask under the object lock and writes the texts.
 */
package com.eltarix.quitcrackserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public class ActivityLeaveApprovalDetailBindingImpl extends ActivityLeaveApprovalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 6 to 10 hold the views with ids, which are handed to the parent constructor.
        // Indices 0 to 5 hold the root and the five text views that receive bean text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rb_agree, 7);
        sViewsWithIds.put(R.id.et_approve_suggest, 8);
        sViewsWithIds.put(R.id.submit, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLeaveApprovalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one for each index from 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLeaveApprovalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ClearEditText) bindings[8],
                (RadioButton) bindings[7],
                (RecyclerView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag of each bound view is cleared. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full refresh, so the texts are written even if setBean is never called.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Any pending 0x1 is replaced by 0x2, which still passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is recognised; it is routed to setBean and returns true. Any other id leaves the
     * bean untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((LeaveApproveBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable LeaveApproveBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Example: if mDirtyFlags is 0, this makes it 0x1. Since 0x1 & 0x3 is 1, the next
            // executeBindings rereads the bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and reset under the lock. A setBean that runs during this pass
            // then sets a new bit that survives until the next pass.
            mDirtyFlags = 0;
        }
        LeaveApproveBean bean = mBean;
        java.lang.String beanLeaveendtime = null;
        java.lang.String beanLeavestarttime = null;
        java.lang.String beanLeavereason = null;
        java.lang.String beanDestination = null;
        java.lang.String beanSicklevetime = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // When the bean is null, all five strings stay null and each text view is set with
            // null, which empties it.
            if (bean != null) {
                // read bean.leaveendtime
                beanLeaveendtime = bean.getLeaveendtime();
                // read bean.leavestarttime
                beanLeavestarttime = bean.getLeavestarttime();
                // read bean.leavereason
                beanLeavereason = bean.getLeavereason();
                // read bean.destination
                beanDestination = bean.getDestination();
                // read bean.sicklevetime
                beanSicklevetime = bean.getSicklevetime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanLeavereason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanLeavestarttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanLeaveendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanSicklevetime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.null
    flag mapping end*/
}
