/*
 * Concrete login binding: it finds the root ConstraintLayout and seven widgets with ids by walking
 * the inflated tree, then hands the widgets to the parent's fields. There are no variables or
 * expressions. Its dirty mask only records that a rebind was requested, and executeBindings clears
 * it.
 */
package com.eltarix.quitcrackserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.register, 4);
        sViewsWithIds.put(R.id.forget_password, 5);
        sViewsWithIds.put(R.id.tv_app_name, 6);
        // The ids map to slots 1 to 7 and slot 0 is the root, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.tv_privacy, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5 is
        // forgetPassword, 3 is login, 2 is password, 4 is register, 6 is tvAppName, 7 is tvPrivacy
        // and 1 is userName.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ClearEditText) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ClearEditText) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is read from a model. hasPendingBindings reports
            // true until executeBindings resets the mask to 0.
            mDirtyFlags = 0x1L;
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
        // Nothing is stored, and the result is true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the pending flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
