/*
 * Shows four HelpLogBean fields in four text views and exposes a photo-grid view that it never
 * binds. setBean stores the bean and sets dirty bit 0x1. invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock and, when either bit is present (mask 0x3),
 * copies the bean's getters into the text views.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityHelpLogDetailBindingImpl extends ActivityHelpLogDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The photo grid has no expression, so it takes slot 5 after the four text views in slots
        // 1–4 and the root in slot 0.
        sViewsWithIds.put(R.id.npl_photos, 5);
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

    public ActivityHelpLogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0–5; raising the highest index in sViewsWithIds requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHelpLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the photo grid goes to the superclass, and 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Ensures the first pass runs, so the text views are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag; it shares mask 0x3 with the bean bit, so both
                // trigger the same updates.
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
        // Only BR.bean is handled; any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            setBean((com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean Bean) {
        // The bean is assigned before the bit so the pass it triggers reads the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one lock lets a concurrent setBean mark a new pass
            // instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean bean = mBean;
        java.lang.String beanFilltime = null;
        java.lang.String beanAssistsigntime = null;
        java.lang.String beanAssistsign = null;
        java.lang.String beanAssistdiary = null;
        // Example: setBean(null) sets 0x1, and 0x1 & 0x3 is nonzero, but the null check leaves all
        // four strings null, so the text views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanFilltime = bean.getFilltime();
                    beanAssistsigntime = bean.getAssistsigntime();
                    beanAssistsign = bean.getAssistsign();
                    beanAssistdiary = bean.getAssistdiary();
                }
        }
        // Same mask as above, so views are written exactly when their values were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanFilltime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanAssistsigntime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanAssistsign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAssistdiary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
