/*
 * Concrete binding for activity_add_periodic_assessment1 that copies four text properties of a
 * PersonManageBean into the name, sex, id-card and address views. The constructor maps 11 view
 * slots, stores them in the base fields and marks everything dirty. setBean, also reachable
 * through setVariable with id 1, records the bean, sets flag 0x1 and requests a rebind. The later
 * executeBindings pass snapshots and clears the flags under the lock. If either flag was set, it
 * reads the bean's getters and writes the results into the text views.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.quitcrackserver.R;

public class ActivityAddPeriodicAssessment1BindingImpl extends ActivityAddPeriodicAssessment1Binding {

    private static final @Nullable androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 to 10 are listed. Slots 1 to 4, the four views that carry expressions, are
        // found by mapBindings through their own binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.et_assessment_suggest, 8);
        sViewsWithIds.put(R.id.et_station_suggest, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddPeriodicAssessment1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddPeriodicAssessment1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[8]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings read from the root and the four expression views, then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvIdCard.setTag(null);
        this.tvName.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the invalidate-all bit; the 0x3 test in executeBindings covers it,
                // so overwriting a pending 0x1 here loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the bean variable; a value of any other type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setBean((com.eltarix.quitcrackserver.model.bean.PersonManageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.model.bean.PersonManageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORs so a pending invalidate-all bit survives; for example, on a fresh binding 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers the bean changed, then schedules the pass that refreshes the
        // views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setBean arriving during this
        // pass sets a fresh flag and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltarix.quitcrackserver.model.bean.PersonManageBean Bean = mBean;
        // The locals start null, so a null bean writes null into all four text views, clearing
        // them.
        java.lang.String beanIdsex = null;
        java.lang.String beanIdcardnumber = null;
        java.lang.String beanIdname = null;
        java.lang.String beanCurrentaddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read bean.idsex
                    beanIdsex = Bean.getIdsex();
                    // read bean.idcardnumber
                    beanIdcardnumber = Bean.getIdcardnumber();
                    // read bean.idname
                    beanIdname = Bean.getIdname();
                    // read bean.currentaddress
                    beanCurrentaddress = Bean.getCurrentaddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanCurrentaddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdCard, beanIdcardnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, beanIdsex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
