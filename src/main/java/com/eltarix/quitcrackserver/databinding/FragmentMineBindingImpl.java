/*
 * Binds the mine layout. mapBindings fills a nine-slot array: slots 1 to 3 are the clickable views
 * and slots 4 to 8 come from the id table, and the constructor passes them to the superclass in
 * its parameter order. setClick sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * acts when either bit is set: it wraps the fragment in one reused listener and attaches it to the
 * user detail row and both buttons.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots start at 4 because 0 is the root and 1 to 3 are the bound clickable views.
        sViewsWithIds.put(R.id.icon_user, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.positionname, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three bound views and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three views that get listeners have their tags cleared.
        this.llUserDetail.setTag(null);
        this.btnQRcard.setTag(null);
        this.btnSetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overlaps the 0x3 mask, so the next execute rebuilds the listener even when
                // setClick has not run.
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
        if (BR.click == variableId) {
            setClick((com.eltarix.quitcrackserver.view.mine.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.eltarix.quitcrackserver.view.mine.fragment.MineFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
        com.eltarix.quitcrackserver.view.mine.fragment.MineFragment click = mClick;
        android.view.View.OnClickListener clickClickAndroidViewViewOnClickListener = null;
        // 0x3 covers both the click bit and the invalidate-all bit, so either one triggers the
        // listener work.
        if ((dirtyFlags & 0x3L) != 0) {
                if (click != null) {
                    // Reached only with a non-null fragment, so setValue returns the listener
                    // itself.
                    clickClickAndroidViewViewOnClickListener = (((mClickClickAndroidViewViewOnClickListener == null) ? (mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves the listener null, which clears any earlier listener from the
            // three views.
            this.llUserDetail.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.btnQRcard.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.btnSetting.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.eltarix.quitcrackserver.view.mine.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.eltarix.quitcrackserver.view.mine.fragment.MineFragment value) {
            this.value = value;
            // Returns null for a null fragment, so no listener forwards to a missing fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the tapped view, which is all the fragment gets to tell the three views
            // apart.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
