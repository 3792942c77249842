/*
 * Concrete binding for the place change layout: it maps fifteen view slots, copies six text fields
 * of the bound LeaveApproveBean into six text views, and tracks pending work in a two-bit mask.
 * Construction stores the views, tags the root and calls invalidateAll. setBean or setVariable(1,
 * ...) then sets the bean bit and requests a rebind. executeBindings takes and clears the mask
 * under the lock, then reads the bean and writes the texts.
 */
package com.eltarix.quitcrackserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public class ActivityManagePlaceChangeBindingImpl extends ActivityManagePlaceChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_show_option, 9);
        sViewsWithIds.put(R.id.tv_select_name, 10);
        sViewsWithIds.put(R.id.rb_agree, 11);
        sViewsWithIds.put(R.id.tv_approval, 12);
        sViewsWithIds.put(R.id.tv_suggest, 13);
        // Slots 7 to 14 hold the views with ids, and slots 0 to 6 hold the root and the text
        // targets. That is why mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.submit, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityManagePlaceChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityManagePlaceChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvReportTime, so there is no mboundView3 field. The other arguments
        // follow the parent's parameter order.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (RadioButton) bindings[11],
                (Button) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (ClearEditText) bindings[13],
                (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // tvReportTime also receives bean text, so its tag is cleared like the other bound views
        // before the root is tagged.
        this.tvReportTime.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means refresh everything. It replaces any pending 0x1, and either bit passes the
            // 0x3 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and forwarded to setBean. Any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setBean((LeaveApproveBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable LeaveApproveBean Bean) {
        // mBean is assigned outside the lock. Only the flag update is synchronized; the property
        // notification and the rebind request follow it.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a setBean that arrives during the pass sets a
            // fresh bit, which the next pass still sees.
            mDirtyFlags = 0;
        }
        LeaveApproveBean bean = mBean;
        java.lang.String beanReportendtime = null;
        java.lang.String beanLeaderopinion = null;
        java.lang.String beanGroupopinion = null;
        java.lang.String beanExecuteNew = null;
        java.lang.String beanChangereason = null;
        java.lang.String beanExecuteNow = null;

        // Example: after setBean on a clean binding the mask is 0x1, and 0x1 & 0x3 = 1, so all six
        // getters run. A mask of 0 skips both blocks and leaves the texts unchanged.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the bean is null, all six strings stay null, so every target, tvReportTime
            // included, is set with null and emptied.
            if (bean != null) {
                // read bean.reportendtime
                beanReportendtime = bean.getReportendtime();
                // read bean.leaderopinion
                beanLeaderopinion = bean.getLeaderopinion();
                // read bean.groupopinion
                beanGroupopinion = bean.getGroupopinion();
                // read bean.execute_new
                beanExecuteNew = bean.getExecute_new();
                // read bean.changereason
                beanChangereason = bean.getChangereason();
                // read bean.execute_now
                beanExecuteNow = bean.getExecute_now();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanExecuteNow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanExecuteNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanChangereason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanGroupopinion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanLeaderopinion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, beanReportendtime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.null
    flag mapping end*/
}
