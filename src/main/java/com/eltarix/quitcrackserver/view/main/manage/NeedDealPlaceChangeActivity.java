/*
 * Shows one execution-place change request passed in the launching Intent, either for approval or
 * for receiving, and submits the decision. The boolean extra "send_flag" picks the mode: in
 * approval mode the passed bean is bound at once, while in receive mode the main layout stays
 * hidden until getReceiveDetail posts the id and binds the returned detail. The submit button
 * sends the bean id, a 0/1 decision, the suggestion text and the mode flag to the presenter. The
 * presenter answers through upSuccess or getFail, which close the progress dialog opened on
 * submit.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LeaveApproveContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.databinding.ActivityManagePlaceChangeBinding;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.LeaveApprovePresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

import okhttp3.FormBody;

public class NeedDealPlaceChangeActivity extends XBaseActivity<LeaveApprovePresenter> implements LeaveApproveContract.View {

    private ActivityManagePlaceChangeBinding binding;
    /**
     * Approval mode by default; onInitView overwrites it from the Intent before any use.
     */
    private Boolean isDealItem=true;

    @Override
    protected int getContentId() {
        return R.layout.activity_manage_place_change;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        // A missing extra falls back to true, so the screen opens in approval mode.
        isDealItem = getIntent().getBooleanExtra("send_flag", true);
        // The bean is dereferenced right below in both branches, so callers must always put
        // "send_message" in the Intent.
        final LeaveApproveBean bean = (LeaveApproveBean) getIntent().getSerializableExtra("send_message");
        if(isDealItem){
            setActivityTitle(getString(R.string.ManagePlaceChangeApprovalActivity));
            binding.setBean(bean);
            binding.llShowOption.setVisibility(View.GONE);
            binding.tvTitle.setText(bean.getCreatetime()+" "+bean.getIdname()+"的执行地变更申请");
        }else{
            // Kept hidden until getReceiveDetail gets a valid detail back; on failure it stays
            // hidden and only a toast shows.
            binding.llMain.setVisibility(View.GONE);
            binding.llShowOption.setVisibility(View.VISIBLE);
            binding.tvSelectName.setText("是否同意接收");
            binding.tvApproval.setText("接收意见");
            setActivityTitle("执行地变更待接收");
            binding.tvTitle.setText(bean.getCreatetime()+" "+bean.getIdname()+"的执行地变更");
            // The detail request takes the id as a form string, e.g. id 42 is sent as "42".
            getReceiveDetail(String.valueOf(bean.getId()));
        }

        // The click handler captures the Intent bean, so submission uses its id even after
        // getReceiveDetail rebinds the layout to the fetched bean.
        binding.submit.setOnClickListener(v -> {
            showProgressDialog("提交中...");
            // Only the agree button maps to 0; any other state, including neither button checked,
            // sends 1.
            if(binding.rbAgree.isChecked()){
                presenter.upPlaceChangeApproval(bean.getId(),0,binding.tvSuggest.getText().toString(),isDealItem);
            }else{
                presenter.upPlaceChangeApproval(bean.getId(),1,binding.tvSuggest.getText().toString(),isDealItem);
            }
        });
    }

    @Override
    protected void onListener() {

    }


    @Override
    public void getSuccess(List<LeaveApproveBean> bean) {

    }

    /**
     * Clears the progress dialog opened on submit, so a failed submission leaves the screen open
     * for another try.
     */
    @Override
    public void getFail(int messageId) {
        hideProgressDialog();
        ToastUtil.showShort(this,messageId);
    }

    @Override
    public void upSuccess(int messageId) {
        hideProgressDialog();
        ToastUtil.showShort(this,messageId);
        // Result code 7 with an empty Intent tells the opening screen that a decision was
        // submitted.
        setResult(7,new Intent());
        // The count refresh runs fire-and-forget: both callbacks ignore the outcome.
        new LoginModel().getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFail(int messageId) {

            }
        });
        // Finishes right away without waiting for getAmount to answer.
        finish();
    }

    /**
     * Posts the id to the place-change detail endpoint and, on success, shows and fills the main
     * layout; every outcome closes the progress dialog first.
     */
    private void getReceiveDetail(String id){
        showProgressDialog("");
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_PLACE_CHANGE_DETAIL, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                hideProgressDialog();
                // Success needs both stateType 0 and a non-null stateValue; a 0 with a null value
                // is still treated as failure.
                if(resultInfo.getStateType()==0&&resultInfo.getStateValue()!=null){
                    binding.llMain.setVisibility(View.VISIBLE);
                    // stateValue is a JSON string parsed into the same bean type the layout binds.
                    LeaveApproveBean bean = JsonUtil.fromJson(resultInfo.getStateValue(), LeaveApproveBean.class);
                    binding.setBean(bean);
                    ((TextView)findViewById(R.id.tv_report_time)).setText(bean.getEndtime());
                }else{
                    hideProgressDialog();
                    showShortToast("获取详情失败");
                }
            }

            @Override
            public void onFail(String errorInfo) {
                hideProgressDialog();
                showShortToast("获取详情失败");
            }

            @Override
            public void onError() {
                hideProgressDialog();
                showShortToast(R.string.network_error);
            }
        });
    }
}
