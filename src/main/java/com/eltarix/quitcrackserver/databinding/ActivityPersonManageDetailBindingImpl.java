/*
 * Locates the views of activity_person_manage_detail once and hands them to the abstract parent's
 * public fields. A static table maps each view id to a slot number. The constructor asks
 * mapBindings to walk the hierarchy into an 11-slot array, passes slots 1 to 10 up as views and
 * keeps slot 0, the root LinearLayout. executeBindings writes no views, so the single dirty bit
 * only records that a first pass is pending.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityPersonManageDetailBindingImpl extends ActivityPersonManageDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is an index into the array returned by mapBindings, and the private
        // constructor reads bindings[n] with the same numbers. Changing a number here needs the
        // matching change there. For example, tab is slot 9 and is read back from bindings[9] as
        // the TabLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_person_photo, 1);
        sViewsWithIds.put(R.id.tv_person_name, 2);
        sViewsWithIds.put(R.id.iv_person_level, 3);
        sViewsWithIds.put(R.id.tv_person_phone, 4);
        sViewsWithIds.put(R.id.tv_service_name, 5);
        sViewsWithIds.put(R.id.tv_person_idcard_no, 6);
        sViewsWithIds.put(R.id.tv_person_address, 7);
        sViewsWithIds.put(R.id.PersonManageDetailActivity_help_personinfo_btn, 8);
        sViewsWithIds.put(R.id.tab, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonManageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root slot plus ten id-mapped views. It must be larger than the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonManageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Views are passed in the parent's parameter order, not
        // slot order. For example, the help button comes first but is read from bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root view
        // so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones starting value with just bit
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as every writer, so a change made on another thread
        // is seen here.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. An invalidation that arrives while
        // bindings run sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
