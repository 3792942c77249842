/*
 * Binds the recovery process screen, a ScrollView root with nine clickable rows and nine text
 * views. With no id table, mapBindings fills a nineteen-slot array from the bound views alone:
 * slot 0 is the root, odd slots 1 to 17 are the rows and even slots 2 to 18 are the text views.
 * setClick sets dirty bit 0x1, setModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * attaches one shared listener to the rows when the mask overlaps 0x5 and copies nine model
 * strings into the text views when it overlaps 0x6.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentRecoveryProcessBindingImpl extends FragmentRecoveryProcessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, since every slot holds a bound view, so the table is
        // null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    // listeners
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;

    public FragmentRecoveryProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus nine rows plus nine text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows take the odd slots, so ll1 is slot 1 and ll9 is slot 17, and the text views
        // take the even slots between them; for example ll5 is at 9 and mboundView10 at 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and on all eighteen bound views, row by row.
        this.ll1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ll2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ll3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ll4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ll5.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.ll6.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.ll7.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.ll8.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.ll9.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both 0x5 and 0x6, so the first execute sets the listeners and the
                // text even if neither setter has run.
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
        // Any id other than BR.click and BR.model returns false and leaves both fields unchanged.
        if (BR.click == variableId) {
            setClick((com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so a new fragment updates the listeners without
            // rereading the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so the nine text views are refreshed and the
            // listeners are left alone; a null model empties all nine on the next execute.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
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
            // The flags are copied and cleared under the lock; a setter that runs after this point
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so both blocks below work on the same objects for
        // this pass.
        com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment click = mClick;
        com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean model = mModel;
        java.lang.String modelAgreementtime = null;
        java.lang.String modelActualurinetesttimeMax = null;
        java.lang.String modelExhorttime = null;
        java.lang.String modelTalkendtime = null;
        java.lang.String modelAssessmentendtime = null;
        java.lang.String modelLeavestarttime = null;
        java.lang.String modelCreatetime = null;
        java.lang.String modelHomevisittime = null;
        java.lang.String modelRisktime = null;
        android.view.View.OnClickListener clickClickAndroidViewViewOnClickListener = null;
        // Mask 0x5 is the click bit 0x1 plus the invalidate-all bit 0x4; for example, after only
        // setModel the mask is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (click != null) {
                    // setValue returns the listener here because click is non-null.
                    clickClickAndroidViewViewOnClickListener = (((mClickClickAndroidViewViewOnClickListener == null) ? (mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves all nine strings null, and setText then receives null for
                // every text view.
                if (model != null) {
                    modelAgreementtime = model.getAgreementtime();
                    modelActualurinetesttimeMax = model.getActualurinetesttime_max();
                    modelExhorttime = model.getExhorttime();
                    modelTalkendtime = model.getTalkendtime();
                    modelAssessmentendtime = model.getAssessmentendtime();
                    modelLeavestarttime = model.getLeavestarttime();
                    modelCreatetime = model.getCreatetime();
                    modelHomevisittime = model.getHomevisittime();
                    modelRisktime = model.getRisktime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null fragment every row gets a null listener, which removes any earlier one.
            this.ll1.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll2.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll3.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll4.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll5.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll6.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll7.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll8.setOnClickListener(clickClickAndroidViewViewOnClickListener);
            this.ll9.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pairs follow slot order: getAgreementtime goes to slot 2,
            // getActualurinetesttime_max to slot 4, and so on up to getRisktime at slot 18.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAgreementtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelActualurinetesttimeMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelExhorttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTalkendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelAssessmentendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelLeavestarttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelHomevisittime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, modelRisktime);
        }
    }
    /**
     * A single listener serves all nine rows; it hands the tapped row to the fragment's click
     * method, which has only that view to tell the rows apart.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment value;
        public OnClickListenerImpl setValue(com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the rows get no listener instead of one that
            // forwards to null.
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
        flag 0 (0x1L): click
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
