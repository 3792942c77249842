/*
 * Binds the main page. mapBindings fills a fifteen-slot array: slot 0 is the root, slots 1 to 9
 * are the views the layout binds values or listeners to, and slots 10 to 14 come from the id
 * table. The user and click setters set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4.
 * executeBindings reads the mask once. When the mask overlaps 0x5 it copies the user's three
 * strings into three text views, and when it overlaps 0x6 it installs one shared listener on six
 * views, which forwards each tap to the fragment's click method.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentMainPageBindingImpl extends FragmentMainPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at 10 because slots 0 to 9 belong to the root and the bound views.
        sViewsWithIds.put(R.id.iv_icon_user, 10);
        sViewsWithIds.put(R.id.tv_warning_sum, 11);
        sViewsWithIds.put(R.id.tv_need_deal_item, 12);
        sViewsWithIds.put(R.id.tv_manage_persons, 13);
        sViewsWithIds.put(R.id.tv_help, 14);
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
    // listeners
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;

    public FragmentMainPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one past the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view that receives text or a listener has its tag cleared here, before setRootTag
        // tags the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ivAddPerson.setTag(null);
        this.ivScanUrine.setTag(null);
        this.rlWarning.setTag(null);
        this.rlDealItem.setTag(null);
        this.rlManagePerson.setTag(null);
        this.rlHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, clearing both variable bits, but 0x4 overlaps both 0x5 and
                // 0x6, so executeBindings still refreshes the text and the listeners.
                mDirtyFlags = 0x4L;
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
        if (BR.user == variableId) {
            setUser((com.eltarix.quitcrackserver.model.bean.UserBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.eltarix.quitcrackserver.view.main.MainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.eltarix.quitcrackserver.model.bean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so setting the user refreshes the three text
            // views and leaves the listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.eltarix.quitcrackserver.view.main.MainFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so the listeners are rebuilt and the text is
            // not.
            mDirtyFlags |= 0x2L;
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
        com.eltarix.quitcrackserver.model.bean.UserBean user = mUser;
        com.eltarix.quitcrackserver.view.main.MainFragment click = mClick;
        java.lang.String userIdname = null;
        java.lang.String userServicecentername = null;
        java.lang.String userPositionname = null;
        android.view.View.OnClickListener clickClickAndroidViewViewOnClickListener = null;
        // 0x5 means the user bit or the invalidate-all bit; with a null user the three strings
        // stay null and the text views are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    userIdname = user.getIdname();
                    userServicecentername = user.getServicecentername();
                    userPositionname = user.getPositionname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (click != null) {
                    // The listener is created once and then reused; this branch runs only for a
                    // non-null fragment, so setValue returns the listener itself.
                    clickClickAndroidViewViewOnClickListener = (((mClickClickAndroidViewViewOnClickListener == null) ? (mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userServicecentername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userPositionname);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null click the listener is null here, which removes any earlier listener from
            // all six views.
            this.ivAddPerson.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ivScanUrine.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.rlWarning.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.rlDealItem.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.rlManagePerson.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.rlHelp.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * One listener is shared by six views; it passes on the tapped view, which is the only way the
     * fragment can tell which one was pressed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.eltarix.quitcrackserver.view.main.MainFragment value;
        public OnClickListenerImpl setValue(com.eltarix.quitcrackserver.view.main.MainFragment value) {
            this.value = value;
            // Returns null for a null fragment, so callers install no listener rather than one
            // that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
