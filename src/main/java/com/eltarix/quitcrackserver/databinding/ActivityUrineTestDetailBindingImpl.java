/*
 * Binds the urine test detail layout. It maps four view ids to slots 1 to 4 of a five-slot array,
 * passes them to the superclass and tracks changes in a two-bit dirty mask. setBean, called
 * directly or through setVariable with BR.bean, stores the bean, sets bit 0x1, notifies listeners
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the mask and
 * writes nothing to the views.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityUrineTestDetailBindingImpl extends ActivityUrineTestDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the bindings indexes cast in the private constructor; slot 0 is
        // the root LinearLayout.
        sViewsWithIds.put(R.id.nestscrollview, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.npl_photos, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUrineTestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUrineTestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2 and overwrites any pending bean bit; either
                // bit counts as pending for hasPendingBindings.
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
        // Any id other than BR.bean returns false, so the caller can tell the variable is not part
        // of this layout.
        if (BR.bean == variableId) {
            setBean((com.eltarix.quitcrackserver.view.main.person.recovery.bean.UrineTestDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.view.main.person.recovery.bean.UrineTestDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // The field is written before listeners are notified, so they read the new bean, and the
        // rebind is requested last.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
