/*
 * Lets a worker file a periodic assessment for one managed person. The person bean comes in the
 * launching Intent. The two date fields get calendar pickers, and submit checks the four inputs
 * before asking for confirmation. On confirmation the form is packed into an AddAssessmentBean,
 * turned into JSON and handed to the presenter. The presenter reports back through showLoading,
 * hideLoading, addSuccess or addFail, and success closes the screen with a result code the caller
 * can check.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.add;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.AddAssessmentContract;
import com.eltarix.quitcrackserver.databinding.ActivityAddPeriodicAssessment1Binding;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.presenter.AddAssessmentPresenter;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.AddAssessmentBean;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

/**
 * 新建定期评估界面
 */
public class AddPeriodicAssessmentActivity extends XBaseActivity<AddAssessmentPresenter> implements AddAssessmentContract.View{

    /**
     * Created in onInitView; the click handlers set up in onListener read every input through it,
     * so onInitView must run before they can fire.
     */
    private ActivityAddPeriodicAssessment1Binding binding;
    /**
     * Person being assessed, read from the Intent; its managepersonid becomes the owner of the new
     * assessment, and it is also bound into the layout.
     */
    private PersonManageBean bean;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_periodic_assessment1;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this,getContentId());
        setActivityTitle(getString(R.string.AddPeriodicAssessmentActivity));
        // The extra key ends with a space, so the launching screen must store the bean under
        // exactly that string or the bean here is null.
        bean = (PersonManageBean) getIntent().getSerializableExtra("send_ID ");
        binding.setBean(bean);
        // The text each picker writes into these views is what submit later checks for emptiness
        // and sends as the date part of the time range.
        DateUtils.setCalendarListener(binding.tvStartTime,this);
        DateUtils.setCalendarListener(binding.tvEndTime,this);
    }

    @Override
    protected void onListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order: start time, end time, assessment opinion, workstation
                // opinion. The first empty one shows its own toast, and only when all four are
                // filled does the confirmation dialog appear.
                if (binding.tvStartTime.getText().toString() != null && !"".equals(binding.tvStartTime.getText().toString())){
                    if (binding.tvEndTime.getText().toString() != null && !"".equals(binding.tvEndTime.getText().toString())){
                        if (binding.etAssessmentSuggest.getText().toString() != null && !"".equals(binding.etAssessmentSuggest.getText().toString())){
                            if (binding.etStationSuggest.getText().toString() != null && !"".equals(binding.etStationSuggest.getText().toString())){
                                new MaterialDialog.Builder(AddPeriodicAssessmentActivity.this)
                                        .title("提示：")
                                        .content("确定要提交定期评估吗？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Nothing is built or sent unless the positive
                                                // button is pressed; cancelling leaves the form
                                                // unchanged.
                                                AddAssessmentBean assessment = new AddAssessmentBean();
                                                assessment.setManagepersonid(bean.getManagepersonid());
                                                // The start day is stretched to its first second and
                                                // the end day to its last, so a picked day D gives
                                                // the range "D 00:00:00" to "D 23:59:59" and covers
                                                // both whole days.
                                                assessment.setAssessmentstarttime(binding.tvStartTime.getText().toString()+" 00:00:00");
                                                assessment.setAssessmentendtime(binding.tvEndTime.getText().toString()+" 23:59:59");
                                                assessment.setAssessmentopinion(binding.etAssessmentSuggest.getText().toString());
                                                assessment.setWorkstationopinion(binding.etStationSuggest.getText().toString());
                                                // The assessor is the logged-in user held by the
                                                // application singleton, sent as the string form of
                                                // its id.
                                                assessment.setAssessor(String.valueOf(CoreApplication.getInstance().user.getId()));
                                                // The presenter receives the JSON text, not the
                                                // bean, and answers through the loading callbacks
                                                // and addSuccess or addFail.
                                                presenter.addAssessment(JsonUtil.toJson(assessment));
                                            }
                                        })
                                        .show();
                            }else {
                                ToastUtil.showShort(AddPeriodicAssessmentActivity.this,"请填写工作站意见");
                            }
                        }else {
                            ToastUtil.showShort(AddPeriodicAssessmentActivity.this,"请填写评估意见");
                        }
                    }else {
                        ToastUtil.showShort(AddPeriodicAssessmentActivity.this,"请选择评估结束时间");
                    }
                }else {
                    ToastUtil.showShort(AddPeriodicAssessmentActivity.this,"请选择评估开始时间");
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.up_data_now));
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void addSuccess() {
        ToastUtil.showShort(this,R.string.up_data_success);
        // Result code 5 with an empty Intent tells the launching screen that an assessment was
        // added before this one closes.
        setResult(5,new Intent());
        finish();
    }

    @Override
    public void addFail(int code) {
        // The code is handed straight to the toast helper, through the same int overload that
        // addSuccess uses with a string resource id.
        ToastUtil.showShort(this,code);
    }
}
