/*
 * Shows a help application parsed from the intent's JSON and lets staff submit a help plan for it.
 * onInitView loads the help types through the presenter. getHelpTypeSuccess fills the spinner and
 * preselects the type whose name equals the application's m_assisttype. Submit checks the fields
 * in a fixed order, stops at the first empty one with a toast, and then passes the ids and the
 * plan to presenter.approval. The presenter reports back through the contract's view methods. On
 * success a RefreshEvent naming HelpListActivity is posted and the screen closes.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpApprovalContract;
import com.eltarix.quitcrackserver.databinding.ActivityHelpApprovalDetailBinding;
import com.eltarix.quitcrackserver.presenter.HelpApprovalPresenter;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpTypeBean;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待处理帮扶：shows the application ("send_message" = HelpDetailBean JSON) and uploads the staff's help plan.
 */
public class HelpApprovalDetailActivity extends XBaseActivity<HelpApprovalPresenter> implements HelpApprovalContract.View {

    private ActivityHelpApprovalDetailBinding binding;
    private HelpDetailBean bean;
    /**
     * The list starts empty, so submit refuses until the types arrive; getHelpTypeSuccess replaces
     * it with the loaded list.
     */
    private List<HelpTypeBean> typeBeans = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_help_approval_detail;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("帮扶审批");
        // The extra must hold valid HelpDetailBean JSON, because bean is used at once by the
        // binding and later by submit.
        bean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), HelpDetailBean.class);
        binding.setBean(bean);
        binding.tvName.setText(bean.getIdname());
        // The date fields are filled by these listeners, and submit adds a time of day to what
        // they hold.
        DateUtils.setCalendarListener(binding.tvStartTime, this);
        DateUtils.setCalendarListener(binding.tvFinishTime, this);
        presenter.getHelpType();
    }

    @Override
    protected void onListener() {
        // Each tap toggles the applicant's section; the arrow is turned 180 degrees when the
        // section is open and back to 0 when it is closed.
        binding.tvMineApply.setOnClickListener(v -> {
            boolean shown = binding.llMineApply.getVisibility() == View.VISIBLE;
            binding.llMineApply.setVisibility(shown ? View.GONE : View.VISIBLE);
            binding.ivArrow.setRotation(shown ? 0 : 180);
        });
        binding.submit.setOnClickListener(v -> {
            String reason = binding.applyReason.getText().toString();
            String aim = binding.applyItem.getText().toString();
            String start = binding.tvStartTime.getText().toString();
            String end = binding.tvFinishTime.getText().toString();
            String content = binding.helpContent.getText().toString();
            String place = binding.helpAddress.getText().toString();
            // With no types loaded the spinner has no entries, so an empty list also means no type
            // can be chosen.
            if (typeBeans.isEmpty()) {
                showShortToast("请选择帮扶类型");
                return;
            }
            if ("".equals(reason)) {
                showShortToast("请填写帮扶理由");
                return;
            }
            if ("".equals(aim)) {
                showShortToast("请填写帮扶目标");
                return;
            }
            if ("".equals(start) || "".equals(end)) {
                showShortToast("请选择帮扶时间");
                return;
            }
            if ("".equals(content)) {
                showShortToast("请填写帮扶内容");
                return;
            }
            if ("".equals(place)) {
                showShortToast("请填写帮扶地点");
                return;
            }
            // The arguments are the managed person's id, the signed-in staff id, the application
            // id and the selected type's id, then the texts. " 00:00:00" is added to the start
            // date and " 23:59:59" to the end date, so choosing the same day for both covers that
            // whole day.
            presenter.approval(bean.getManagepersonid(),
                    String.valueOf(CoreApplication.getInstance().user.getId()), bean.getId(),
                    typeBeans.get(binding.spHelpType.getSelectedItemPosition()).getId(),
                    reason, aim, start + " 00:00:00", end + " 23:59:59", content,
                    binding.helpNewid.getText().toString(), place);
        });
    }

    @Override
    public void getHelpTypeSuccess(List<HelpTypeBean> typeBeans) {
        this.typeBeans = typeBeans;
        List<String> names = new ArrayList<>();
        // If no type name matches m_assisttype, the first type stays selected; if several match,
        // the last match wins.
        int selected = 0;
        for (int i = 0; i < typeBeans.size(); i++) {
            names.add(typeBeans.get(i).getAssisttypename());
            if (typeBeans.get(i).getAssisttypename().equals(bean.getM_assisttype())) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spHelpType.setAdapter(adapter);
        binding.spHelpType.setSelection(selected);
    }

    @Override
    public void showLoading(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onFail(int errorCode) {
        // The error code is passed on as a toast resource id, the same way the R.string values are
        // used in this class.
        showShortToast(errorCode);
    }

    @Override
    public void approvalHelpSuccess() {
        showShortToast(R.string.up_data_success);
        EventBus.getDefault().post(new RefreshEvent(HelpListActivity.class.getName()));
        finish();
    }
}
