/*
 * Builds the approval-detail binding from a view tree and copies seven string properties of a
 * HelpDetailBean into seven unnamed text views. mapBindings fills a 23-slot array: slot 0 is the
 * root LinearLayout, slots 1 to 7 are the text views the bean feeds, and slots 8 to 22 are the
 * id-mapped views handed to the parent. Two dirty bits drive rebinds: setBean sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the object lock before
 * it reads the bean, so a bean change reaches the views on the rebind that requestRebind
 * schedules.
 */
package com.eltarix.quitcrackserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;

public class ActivityHelpApprovalDetailBindingImpl extends ActivityHelpApprovalDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each layout id gets a fixed slot from 8 upward. The private constructor reads the same
        // slot numbers, so changing a slot here means changing it there too.
        sViewsWithIds.put(R.id.tv_mine_apply, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.ll_mine_apply, 11);
        sViewsWithIds.put(R.id.ed_help_item, 12);
        sViewsWithIds.put(R.id.sp_help_type, 13);
        sViewsWithIds.put(R.id.ed_help_reason, 14);
        sViewsWithIds.put(R.id.apply_reason, 15);
        sViewsWithIds.put(R.id.apply_item, 16);
        sViewsWithIds.put(R.id.tv_start_time, 17);
        sViewsWithIds.put(R.id.tv_finish_time, 18);
        sViewsWithIds.put(R.id.help_content, 19);
        sViewsWithIds.put(R.id.help_address, 20);
        sViewsWithIds.put(R.id.help_newid, 21);
        sViewsWithIds.put(R.id.submit, 22);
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

    public ActivityHelpApprovalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in slot 0, seven unnamed views in slots 1 to 7, and fifteen id-mapped
        // views in slots 8 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityHelpApprovalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example, applyItem
        // comes from slot 16 and applyReason from slot 15. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[16]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[20]
            , (com.eltarix.quitcrackserver.widget.ClearEditText) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 7 have no ids. These views are reachable only through these private fields,
        // which executeBindings writes.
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
        setRootTag(root);
        // Sets bit 0x2, so the first rebind fills the text views even if setBean is never called.
        // With a null bean, they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. Dropping a pending 0x1 has no effect on the
                // result, because executeBindings treats either bit the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, which means setBean or invalidateAll has run since the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, and it routes to setBean; passing an object there that is not a
        // HelpDetailBean throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setBean((com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean Bean) {
        // The bean is stored before the flag is set under the lock, so a rebind that takes the
        // lock afterwards reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same id that setVariable routes to this method.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Several calls made before it runs collapse into one rebind
        // that uses the latest bean.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setBean that arrives during the
        // view updates therefore sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistaim = null;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssiststarttime = null;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMApplyreaosn = null;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistcontnet = null;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistendtime = null;
        // Read once into a local, so all seven values come from the same bean even if setBean runs
        // meanwhile.
        com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean bean = mBean;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssisttype = null;
        java.lang.String bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistplace = null;

        // After setBean alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the block runs. After
        // invalidateAll it is 0x2, and 0x2 & 0x3 = 2. With both bits clear the block is skipped
        // and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local stays null, and each text view below is set to
                // null.
                if (bean != null) {
                    // read bean.m_assistaim
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistaim = bean.getM_assistaim();
                    // read bean.m_assiststarttime
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssiststarttime = bean.getM_assiststarttime();
                    // read bean.m_applyreaosn
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMApplyreaosn = bean.getM_applyreaosn();
                    // read bean.m_assistcontnet
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistcontnet = bean.getM_assistcontnet();
                    // read bean.m_assistendtime
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistendtime = bean.getM_assistendtime();
                    // read bean.m_assisttype
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssisttype = bean.getM_assisttype();
                    // read bean.m_assistplace
                    bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistplace = bean.getM_assistplace();
                }


            if ((dirtyFlags & 0x3L) != 0) {

                // m_assisttype goes to view 1, m_applyreaosn to 2, m_assistaim to 3,
                // m_assiststarttime to 4, m_assistendtime to 5, m_assistcontnet to 6 and
                // m_assistplace to 7. TextViewBindingAdapter.setText leaves a view alone when its
                // text is unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssisttype);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMApplyreaosn);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistaim);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssiststarttime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistendtime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistcontnet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, bigReadRosAndroidKotlinViewMainHelpBeanHelpDetailBeanMAssistplace);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
