/*
 * Shows a HelpDetailBean and a HelpAssessBean in fifteen text views under a root LinearLayout, and
 * exposes eleven further views that have ids but no binding expressions. The constructor resolves
 * every view into one array and requests a first bind. setBean and setComment store their value
 * and set a dirty bit. executeBindings later reads those bits and copies getter results into only
 * the views whose source changed. All pending work lives in mDirtyFlags, which is guarded by
 * synchronized(this): bit 0x1 stands for the bean, 0x2 for the comment, and 0x4 for a full
 * refresh.
 */
package com.eltarix.quitcrackserver.databinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityHelpAssessDetailBindingImpl extends ActivityHelpAssessDetailBinding {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; slots
     * 0–15 go to expression-bound views, so these take 16–26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_join_finish, 16);
        sViewsWithIds.put(R.id.ll_reason, 17);
        sViewsWithIds.put(R.id.ll_assess, 18);
        sViewsWithIds.put(R.id.ll_work_summary, 19);
        sViewsWithIds.put(R.id.ll_is_finish, 20);
        sViewsWithIds.put(R.id.tv_is_finish, 21);
        sViewsWithIds.put(R.id.ll_no_finish_reason, 22);
        sViewsWithIds.put(R.id.ll_work_assess, 23);
        sViewsWithIds.put(R.id.rb_work_assess, 24);
        sViewsWithIds.put(R.id.rb_mine_assess, 25);
        sViewsWithIds.put(R.id.submit, 26);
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
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;

    public ActivityHelpAssessDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 27-element array, one slot per index
        // 0–26, so the count must stay above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityHelpAssessDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-only views to the superclass in its parameter order, not slot order (for
        // example bindings[18] comes first). The count 0 says no observable fields are watched,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[25]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for lookup once the view has been captured, so the
        // tag is not left on the view.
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        // Stores this binding on the root view so the library's lookup helpers can find it from
        // the view later.
        setRootTag(root);
        // Forces a first bind so the text views are filled, with nulls if no bean is set, even
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 overlaps both masks in executeBindings (0x5 and
                // 0x6), so every text view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set; there are no child bindings to
            // query.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter. A value of the wrong class fails at the cast,
        // and an unknown id returns false without any change.
        if (BR.bean == variableId) {
            setBean((com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean Bean) {
        // The field is written before the dirty bit is set, so a bind triggered by the bit always
        // reads the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the @Bindable bean changed, separately from the view
        // refresh scheduled next.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter called during the pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent pair of objects for the whole pass even if a setter
        // runs meanwhile.
        com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean bean = mBean;
        com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean comment = mComment;
        java.lang.String beanIdname = null;
        java.lang.String beanSAssisttype = null;
        java.lang.String beanSAssistreason = null;
        java.lang.String beanSAssiststarttime = null;
        java.lang.String beanSAssistendtime = null;
        java.lang.String beanSAssistcontnet = null;
        java.lang.String beanSAssistaim = null;
        java.lang.String beanSAssistplace = null;
        java.lang.String commentMNotjoinreason = null;
        java.lang.String commentNotfinishedreason = null;
        java.lang.String commentSMarkcomments = null;
        java.lang.String commentSMarktime = null;
        java.lang.String commentMMarkcomments = null;
        java.lang.String commentMMarktime = null;
        // Example: after only setBean, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the eight bean views are refreshed and the comment views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null bean leaves every local null, so the bean views are given null text
                // rather than being skipped.
                if (bean != null) {
                    beanIdname = bean.getIdname();
                    beanSAssisttype = bean.getS_assisttype();
                    beanSAssistreason = bean.getS_assistreason();
                    beanSAssiststarttime = bean.getS_assiststarttime();
                    beanSAssistendtime = bean.getS_assistendtime();
                    beanSAssistcontnet = bean.getS_assistcontnet();
                    beanSAssistaim = bean.getS_assistaim();
                    beanSAssistplace = bean.getS_assistplace();
                }
        }
        // Mask 0x6 matches a setComment call (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                if (comment != null) {
                    commentMNotjoinreason = comment.getM_notjoinreason();
                    commentNotfinishedreason = comment.getNotfinishedreason();
                    commentSMarkcomments = comment.getS_markcomments();
                    commentSMarktime = comment.getS_marktime();
                    commentMMarkcomments = comment.getM_markcomments();
                    commentMMarktime = comment.getM_marktime();
                }
        }
        // Reading all getters before writing any view keeps the two phases separate and reuses the
        // same masks.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanIdname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSAssisttype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanSAssistreason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanSAssiststarttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanSAssistendtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanSAssistcontnet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanSAssistaim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanSAssistplace);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, commentMNotjoinreason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, commentNotfinishedreason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, commentNotfinishedreason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, commentSMarkcomments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, commentSMarktime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, commentMMarkcomments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, commentMMarktime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
