/*
 * Binds the help-assessment form layout. Sixteen view ids map to slots 1 to 16, with the root
 * LinearLayout in slot 0. mapBindings fills a 17-slot array, and the constructor passes its
 * entries to the superclass in that class's parameter order. A single dirty bit is set at
 * construction and on invalidateAll and cleared by executeBindings. No variables exist, so
 * setVariable and executeBindings leave the views unchanged.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityHelpAssessAddBindingImpl extends ActivityHelpAssessAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are the summary section and its yes/no radio buttons and text; slots 7 to
        // 15 are the assessment section; slot 16 is submit.
        sViewsWithIds.put(R.id.ll_summary, 1);
        sViewsWithIds.put(R.id.rb_summary_finish_yes, 2);
        sViewsWithIds.put(R.id.rb_summary_finish_no, 3);
        sViewsWithIds.put(R.id.rb_summary_aim_yes, 4);
        sViewsWithIds.put(R.id.rb_summary_aim_no, 5);
        sViewsWithIds.put(R.id.tv_summary, 6);
        sViewsWithIds.put(R.id.ll_assess, 7);
        sViewsWithIds.put(R.id.rb_star, 8);
        sViewsWithIds.put(R.id.tv_assess, 9);
        sViewsWithIds.put(R.id.rb_finish_yes, 10);
        sViewsWithIds.put(R.id.rb_finish_no, 11);
        sViewsWithIds.put(R.id.rb_aim_yes, 12);
        sViewsWithIds.put(R.id.rb_aim_no, 13);
        sViewsWithIds.put(R.id.ll_un_finish, 14);
        sViewsWithIds.put(R.id.tv_un_finish, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHelpAssessAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHelpAssessAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order: the first is slot 7
        // (ll_assess), then slot 1 (ll_summary), and the last is slot 15 (tv_un_finish).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[9]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[6]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[15]
            );
        // The slot 0 root is untagged here and then tagged with this binding by setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; anything nonzero means pending work.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; no expressions are evaluated afterward.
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
