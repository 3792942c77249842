/*
 * Shows the fields of a SpotChecksBean in five text views of activity_push_check_detail. No view
 * is looked up by id. mapBindings fills six slots: the root LinearLayout at slot 0 and the five
 * text views at slots 1 to 5. setBean, or setVariable with BR.bean, stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the five getters and writes all five
 * views in one pass. Bit 0x2 is the full-refresh bit set by invalidateAll, and either bit reloads
 * every view.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityPushCheckDetailBindingImpl extends ActivityPushCheckDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the six slots hold only the root and the five text views that
        // executeBindings writes to.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public ActivityPushCheckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPushCheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // Queues the first pass, so the text views are written even if setBean is never called.
        // With no bean, they show empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is kept apart from the bean's bit 0x1.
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
        // Only the bean variable id is accepted. Any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (BR.bean == variableId) {
            setBean((com.eltarix.quitcrackserver.model.bean.SpotChecksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.model.bean.SpotChecksBean Bean) {
        // The field is written before the bit is set. executeBindings reads mBean after taking the
        // flags, so it sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of this binding's bean property. requestRebind
        // schedules executeBindings instead of running it now, so several setBean calls in a row
        // can be applied in one pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so all five values come from the same object even if
        // setBean runs meanwhile.
        com.eltarix.quitcrackserver.model.bean.SpotChecksBean bean = mBean;
        java.lang.String beanIdname = null;
        java.lang.String beanPushtype = null;
        java.lang.String beanPushtime = null;
        java.lang.String beanSigntime = null;
        java.lang.String beanSignaddress = null;
        // The mask 0x3 covers the bean bit and the refresh bit. For example, right after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the values are reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves every value null, so the five views are cleared instead of
                // the getters being called on null.
                if (bean != null) {
                    beanIdname = bean.getIdname();
                    beanPushtype = bean.getPushtype();
                    beanPushtime = bean.getPushtime();
                    beanSigntime = bean.getSigntime();
                    beanSignaddress = bean.getSignaddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips setText when the new text matches what is already shown, so
            // unchanged values cause no extra layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPushtype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPushtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanSigntime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanSignaddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
