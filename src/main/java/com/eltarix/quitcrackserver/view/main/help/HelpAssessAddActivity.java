/*
 * Collects either a work summary or an evaluation for one help record and submits it through the
 * presenter. The mode is chosen once in onInitView from the title extra the caller passes. That
 * mode decides which form section is visible, which checks run on submit and which presenter call
 * is made. The record id arrives as a separate extra and is passed unchanged to either presenter
 * call. After a successful submit, getAssessSuccess posts a RefreshEvent tagged with this class's
 * name so the detail screen can reload, then closes the screen.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpAssessContract;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAssessAddBinding;
import com.eltarix.quitcrackserver.presenter.HelpAssessPresenter;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;

import io.base.xmvp.view.base.XBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class HelpAssessAddActivity extends XBaseActivity<HelpAssessPresenter> implements HelpAssessContract.View {

    private ActivityHelpAssessAddBinding binding;

    private String id;//帮扶记录id
    /**
     * Set only in onInitView and read later by the click listeners and by getAssessSuccess, which
     * rely on it already being set.
     */
    private int type;//0--添加工作总结，1--评价

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle(getIntent().getStringExtra("send_message"));
        // The caller's title picks the mode. The detail screen passes its button text, so 添加帮扶评价
        // (contains 评价, evaluate) gives type 1 and 添加帮扶总结 gives type 0.
        if (getIntent().getStringExtra("send_message").contains("评价")) {
            type = 1;
        } else {
            type = 0;
        }
        // This key must match, character for character, the key the caller used with putExtra;
        // otherwise id stays null.
        id = getIntent().getStringExtra("send_ID ");
        // Only one form section is shown, and submit reads only the fields of the visible one.
        if (type == 0) {
            binding.llSummary.setVisibility(View.VISIBLE);
            binding.llAssess.setVisibility(View.GONE);
        } else {
            binding.llSummary.setVisibility(View.GONE);
            binding.llAssess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onListener() {
        // Each check returns early with a toast, so the presenter is called only when every
        // required field of the current mode is filled.
        binding.submit.setOnClickListener(view -> {
            if (type == 0) {//添加帮扶总结
                if (!binding.rbSummaryFinishYes.isChecked() && !binding.rbSummaryFinishNo.isChecked()) {
                    showShortToast("请选择是否完成帮扶");
                    return;
                }
                if (!binding.rbSummaryAimYes.isChecked() && !binding.rbSummaryAimNo.isChecked()) {
                    showShortToast("请选择是否达成目标");
                    return;
                }
                if ("".equals(binding.tvSummary.getText().toString())) {
                    showShortToast("请填写未完成帮扶原因");
                    return;
                }

                // Radio choices are sent as 1 for yes and 0 otherwise. The checks above ensure one
                // button of each pair is checked, so 0 here means the no button.
                presenter.addSummary(id, binding.rbSummaryFinishYes.isChecked() ? 1 : 0,
                        binding.rbSummaryAimYes.isChecked() ? 1 : 0,
                        binding.tvSummary.getText().toString());
            } else {//添加帮扶评价
                // A rating of 0 means no star was selected.
                if (binding.rbStar.getRating() == 0) {
                    showShortToast("请对帮扶进行评分");
                    return;
                }
                if ("".equals(binding.tvAssess.getText().toString())) {
                    showShortToast("请填写帮扶评价");
                    return;
                }
                if (!binding.rbFinishYes.isChecked() && !binding.rbFinishNo.isChecked()) {
                    showShortToast("请选择是否完成帮扶");
                    return;
                }
                if (!binding.rbAimYes.isChecked() && !binding.rbAimNo.isChecked()) {
                    showShortToast("请选择是否达成目标");
                    return;
                }
                // The unfinished reason is required only when not finished is chosen; in the other
                // case its text, possibly empty, is still sent.
                if (binding.rbFinishNo.isChecked() && "".equals(binding.tvUnFinish.getText().toString())) {
                    showShortToast("请填写未完成原因");
                    return;
                }
                // The float rating is truncated by the cast, so a half-star value such as 3.5 is
                // sent as 3.
                presenter.addAssess(id, binding.rbFinishYes.isChecked() ? 1 : 0,
                        binding.rbAimYes.isChecked() ? 1 : 0,
                        (int) binding.rbStar.getRating(),
                        binding.tvAssess.getText().toString(),
                        binding.tvUnFinish.getText().toString());
            }
        });
        // Only evaluation mode toggles the reason block, showing it when the user picks not
        // finished and hiding it again on finished.
        if (type == 1) {
            binding.rbFinishYes.setOnClickListener(view -> binding.llUnFinish.setVisibility(View.GONE));
            binding.rbFinishNo.setOnClickListener(view -> binding.llUnFinish.setVisibility(View.VISIBLE));
        }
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
    public void getAssessSuccess(HelpAssessBean bean) {
        if (type == 0) {
            showShortToast("总结成功");
        } else {
            showShortToast("评价成功");
        }
        // HelpAssessDetailActivity matches this class name, reloads its evaluation and forwards a
        // refresh to the list screen.
        EventBus.getDefault().post(new RefreshEvent(HelpAssessAddActivity.class.getName()));
        finish();
    }

    @Override
    public void onFail(int msgId) {
        // msgId is a string resource id, shown directly as a toast.
        showShortToast(msgId);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_help_assess_add;
    }

}
