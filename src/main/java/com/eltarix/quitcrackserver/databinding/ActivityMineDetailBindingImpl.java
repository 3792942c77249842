/*
 * Binds a UserBean to the activity_mine_detail layout. Five text views without ids show the
 * results of getIdname, getIdsex, getPhonenumber, getServicecentername and getPositionname, while
 * six views with ids are only located. setUser, or setVariable with BR.user, stores the bean and
 * raises flag 0x1; invalidateAll raises 0x2; both request a rebind, in which executeBindings calls
 * the getters and writes the text views. The flags are shared state, guarded by synchronizing on
 * this.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityMineDetailBindingImpl extends ActivityMineDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The named views start at slot 6 because slot 0 holds the top LinearLayout and slots 1 to
        // 5 hold the text views that carry expressions.
        sViewsWithIds.put(R.id.ll_icon, 6);
        sViewsWithIds.put(R.id.icon_user, 7);
        sViewsWithIds.put(R.id.ll_nick_name, 8);
        sViewsWithIds.put(R.id.nick_name, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.ll_scan, 11);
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

    public ActivityMineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 for the top view, 1 to 5 for the bound text views and 6 to 11 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound text views have no ids, so these private fields are their only handles. Each
        // tag is cleared once mapBindings has used it to find the view.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses flag 1 (0x2) for a full refresh, so it stays apart from flag 0, which marks
                // only a change of user; executeBindings treats the two the same.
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
        // Only BR.user is accepted; for any other id nothing is stored, and false tells the caller
        // that the variable does not belong to this layout.
        if (BR.user == variableId) {
            setUser((com.eltarix.quitcrackserver.model.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.eltarix.quitcrackserver.model.bean.UserBean User) {
        // Stores the bean, then raises flag 0x1 so that the next executeBindings reads it again.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the user property changed, then requests
        // the rebind that copies the new values into the views.
        notifyPropertyChanged(BR.user);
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
            // Copies and clears the flags under the lock, so a setUser during the update raises
            // them again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltarix.quitcrackserver.model.bean.UserBean user = mUser;
        java.lang.String userIdname = null;
        java.lang.String userIdsex = null;
        java.lang.String userPhonenumber = null;
        java.lang.String userServicecentername = null;
        java.lang.String userPositionname = null;
        // 0x3 covers both flags: 0x1 after setUser, 0x2 after invalidateAll, 0x3 when both
        // happened before the pass. Any of these reloads all five values.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user the five strings stay null, and the text views are emptied.
                if (user != null) {
                    userIdname = user.getIdname();
                    userIdsex = user.getIdsex();
                    userPhonenumber = user.getPhonenumber();
                    userServicecentername = user.getServicecentername();
                    userPositionname = user.getPositionname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userIdsex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userPhonenumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userServicecentername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userPositionname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
