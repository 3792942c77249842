/*
 * Fills a scroll view of fourteen text views from one PersonManageDetailBean. setModel stores the
 * bean, sets bit 0x1 in mDirtyFlags and schedules a rebind, while invalidateAll sets bit 0x2. The
 * scheduled executeBindings takes and clears the flags under the object lock. If either bit was
 * set, it copies fourteen string getters into the views in tag order. Views are found once in the
 * constructor, and nothing inside the bean is observed, so edits to the same bean show only after
 * setModel or invalidateAll.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ViewManagePersonMessageBindingImpl extends ViewManagePersonMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all fifteen views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;

    public ViewManagePersonMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 15: the root scroll view at index 0 and text views at indexes 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewManagePersonMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        // A ClassCastException is thrown here if a tagged view in the layout changes type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag used for the lookup, since the field now holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // Records this binding on the root, so the same view is not bound twice.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass writes
        // either the bean's values or nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR can drop a pending 0x1 without effect, because both
                // bits lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass; the views keep their old text until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the starting bits before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value of another type throws ClassCastException.
            setModel((com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean Model) {
        // Written before the lock, which guards only mDirtyFlags.
        this.mModel = Model;
        synchronized(this) {
            // OR preserves a 0x2 that no pass has consumed yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks added to this binding.
        notifyPropertyChanged(BR.model);
        // Only scheduled, so the text views lag behind this call until the pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since nothing is observed, changing fields of the current bean never triggers a rebind
        // by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a setModel that arrives during
            // the pass from being wiped out unread; it gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so all fourteen strings come from a single bean even if setModel
        // runs concurrently.
        com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean model = mModel;
        // The locals stay null for a null bean, and every view then gets null text.
        java.lang.String modelNickname = null;
        java.lang.String modelAnothername = null;
        java.lang.String modelManagetype = null;
        java.lang.String modelManagestatus = null;
        java.lang.String modelManagestarttime = null;
        java.lang.String modelManageendtime = null;
        java.lang.String modelDocumentnumber = null;
        java.lang.String modelIntegral = null;
        java.lang.String modelAgreementtimes = null;
        java.lang.String modelSeizedtime = null;
        java.lang.String modelDrugtime = null;
        java.lang.String modelDrupname = null;
        java.lang.String modelDrupsourcename = null;
        java.lang.String modelDrupcapitalsname = null;
        // 0x3 combines both bits. Starting flags of 0x2 give 0x2 & 0x3 = 2, so the pass binds; a
        // later setModel alone gives 0x1, so it binds again; flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean skips every getter instead of throwing.
                if (model != null) {
                    modelNickname = model.getNickname();
                    modelAnothername = model.getAnothername();
                    modelManagetype = model.getManagetype();
                    modelManagestatus = model.getManagestatus();
                    modelManagestarttime = model.getManagestarttime();
                    modelManageendtime = model.getManageendtime();
                    modelDocumentnumber = model.getDocumentnumber();
                    modelIntegral = model.getIntegral();
                    modelAgreementtimes = model.getAgreementtimes();
                    modelSeizedtime = model.getSeizedtime();
                    modelDrugtime = model.getDrugtime();
                    modelDrupname = model.getDrupname();
                    modelDrupsourcename = model.getDrupsourcename();
                    modelDrupcapitalsname = model.getDrupcapitalsname();
                }
        }
        // Same mask as the read step, so the views are written only with values read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Tag n receives the nth getter: mboundView1 gets nickname and mboundView14 gets
            // drupcapitalsname. A layout reorder needs the same reorder here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAnothername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelManagetype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelManagestatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelManagestarttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelManageendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelDocumentnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelIntegral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelAgreementtimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelSeizedtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelDrugtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelDrupname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelDrupsourcename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelDrupcapitalsname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
