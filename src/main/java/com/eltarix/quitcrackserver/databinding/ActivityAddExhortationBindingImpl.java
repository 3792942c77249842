/*
 * Concrete binding for activity_add_exhortation that locates its views through a static id-to-slot
 * table and keeps a dirty-flag word even though the layout has no expressions. The public
 * constructor calls mapBindings to walk the root and fill a 19-slot array, where slot 0 is the
 * root LinearLayout and slots 1 to 18 come from sViewsWithIds. The private constructor casts slots
 * into the base-class fields, tags the root and calls invalidateAll. invalidateAll sets flag 0x1
 * and requests a rebind, and executeBindings then only clears the flags, so hasPendingBindings
 * reports true only between an invalidation and that pass.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.quitcrackserver.R;

public class ActivityAddExhortationBindingImpl extends ActivityAddExhortationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, so indices
        // run from 1 to 18 and the array size passed below is 19.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.sp_reason, 2);
        sViewsWithIds.put(R.id.ll_reason, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.ce_reason, 5);
        sViewsWithIds.put(R.id.sp_rule, 6);
        sViewsWithIds.put(R.id.ll_rule, 7);
        sViewsWithIds.put(R.id.ce_rule, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.sp_exhortation_person, 10);
        sViewsWithIds.put(R.id.ll_exhortation, 11);
        sViewsWithIds.put(R.id.ce_exhortation, 12);
        sViewsWithIds.put(R.id.sp_witness, 13);
        sViewsWithIds.put(R.id.ll_witness, 14);
        sViewsWithIds.put(R.id.ce_witness_name, 15);
        sViewsWithIds.put(R.id.ce_witness_relation, 16);
        sViewsWithIds.put(R.id.ce_witness_phone, 17);
        sViewsWithIds.put(R.id.submit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddExhortationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddExhortationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the table order: ceExhortation
        // is read from slot 12 because its id was put at 12, so both sides must change together.
        super(bindingComponent, root, 0
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[12]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[5]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[8]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[15]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[17]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping no longer needs it, then records this binding on
        // the root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this binding defines.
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

    /**
     * Stores nothing and returns true for any id; this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, the pass only resets the flags, which makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
