/*
 * Shows seven HelpDetailBean fields in seven text views and passes six id-only views up to the
 * superclass. Dirty bit 0x1 marks a new bean and 0x2 a full refresh. Both fall under mask 0x3, so
 * any pending bit causes executeBindings to read the bean and rewrite all seven text views. The
 * flags are read and cleared under synchronized(this) so setters running during a bind are not
 * lost.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityHelpingBindingImpl extends ActivityHelpingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8–13, after the root in slot 0 and the seven expression-bound
        // text views in slots 1–7.
        sViewsWithIds.put(R.id.nestscrollview, 8);
        sViewsWithIds.put(R.id.ll_log_person, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.ll_log_work, 11);
        sViewsWithIds.put(R.id.recycler_view2, 12);
        sViewsWithIds.put(R.id.fab_speed, 13);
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityHelpingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots match indices 0–13 used by the views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, for example
        // bindings[13] (the speed dial) comes first and bindings[8] fourth.
        super(bindingComponent, root, 0
            , (io.github.yavski.fabspeeddial.FabSpeedDial) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag once the view is stored in its field.
        this.mboundView0.setTag(null);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Lets library lookups find this binding from its root view.
        setRootTag(root);
        // Schedules an initial pass so the text views are written before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still meets mask 0x3 and refreshes every
                // text view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; other ids return false and leave state untouched.
        if (BR.bean == variableId) {
            setBean((com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean Bean) {
        // Assigning before setting the bit guarantees the triggered pass sees this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so a concurrent setBean sets a fresh bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on a local copy keeps one bean for the whole pass.
        com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean bean = mBean;
        java.lang.String beanIdname = null;
        java.lang.String beanSAssisttype = null;
        java.lang.String beanSAssiststarttime = null;
        java.lang.String beanSAssistendtime = null;
        java.lang.String beanSAssistaim = null;
        java.lang.String beanSAssistcontnet = null;
        java.lang.String beanSAssistplace = null;
        // Example: setBean(null) sets bit 0x1, which passes the mask, and the null check leaves
        // all seven strings null, so all seven views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanIdname = bean.getIdname();
                    beanSAssisttype = bean.getS_assisttype();
                    beanSAssiststarttime = bean.getS_assiststarttime();
                    beanSAssistendtime = bean.getS_assistendtime();
                    beanSAssistaim = bean.getS_assistaim();
                    beanSAssistcontnet = bean.getS_assistcontnet();
                    beanSAssistplace = bean.getS_assistplace();
                }
        }
        // Views are written under the same mask used for reading, so only freshly read values
        // reach them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSAssisttype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanSAssiststarttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanSAssistendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanSAssistaim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanSAssistcontnet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanSAssistplace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
