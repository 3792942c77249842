/*
 * Shows one leave request, received as a Serializable send_message extra, and lets the approver
 * agree or reject with a required comment. Submit calls LeaveApprovePresenter.upLeaveApproval. On
 * upSuccess the screen sets result code 6, which the list screen uses to drop the row, fires
 * LoginModel.getAmount with empty callbacks, and closes.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LeaveApproveContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.databinding.ActivityLeaveApprovalDetailBinding;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.presenter.LeaveApprovePresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;

import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 * 描述：请假审批
 */
public class NeedDealLeaveDetailActivity extends XBaseActivity<LeaveApprovePresenter> implements LeaveApproveContract.View {

    private ActivityLeaveApprovalDetailBinding binding;

    @Override
    protected int getContentId() {
        return R.layout.activity_leave_approval_detail;
    }

    @Override
    protected void onInitView() {
        // The layout is inflated and bound through DataBindingUtil; getContentId supplies the same
        // layout id.
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("请假审批");
        // If the extra is missing, bean is null and building the title on the next line throws
        // NullPointerException.
        final LeaveApproveBean bean = (LeaveApproveBean)
                getIntent().getSerializableExtra("send_message");

        binding.tvTitle.setText(bean.getApplytime() + " " + bean.getIdname() + "的请假申请");

        binding.setBean(bean);

        binding.submit.setOnClickListener(view -> {
            // Only an exactly empty comment is rejected; a comment made only of spaces passes.
            if (binding.etApproveSuggest.getText().toString().equals("")) {
                showShortToast("请填写审批意见");
            } else {
                showProgressDialog("提交中...");
                // The agree button sends 1; otherwise, meaning reject, 0 is sent with the same
                // comment text.
                if (binding.rbAgree.isChecked()) {
                    presenter.upLeaveApproval(bean.getId(), 1, binding.etApproveSuggest.getText().toString());
                } else {
                    presenter.upLeaveApproval(bean.getId(), 0, binding.etApproveSuggest.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onListener() {

    }

    @Override
    public void getSuccess(List<LeaveApproveBean> data) {

    }

    @Override
    public void upSuccess(int msgId) {
        hideProgressDialog();
        ToastUtil.showShort(this, msgId);
        // The result is set before finish() so the caller's onActivityResult receives code 6.
        setResult(6, new Intent());
        // Both callbacks are empty, so this call's outcome is ignored here, and finish() runs
        // without waiting for it.
        new LoginModel().getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(int msgId) {

            }
        });
        finish();
    }

    @Override
    public void getFail(int msgId) {
        // On failure the screen stays open with the comment still in place, so the user can submit
        // again.
        hideProgressDialog();
        ToastUtil.showShort(this, msgId);
    }
}
