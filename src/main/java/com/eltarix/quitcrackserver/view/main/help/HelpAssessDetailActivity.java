/*
 * Shows one help record passed in as JSON, then fetches its summary and evaluation through the
 * presenter and reveals the matching sections. onInitView binds the record, sets a provisional
 * title from its status fields and starts the fetch. getAssessSuccess then decides whether the
 * submit button appears and rewrites the title. The submit button opens HelpAssessAddActivity with
 * its own label as the title, and that label decides whether a summary or an evaluation is
 * collected. When that screen reports success through EventBus, onRefresh reloads the evaluation
 * and forwards a refresh to HelpListActivity.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpAssessContract;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAssessDetailBinding;
import com.eltarix.quitcrackserver.presenter.HelpAssessPresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.XBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpAssessDetailActivity extends XBaseActivity<HelpAssessPresenter> implements HelpAssessContract.View {

    private ActivityHelpAssessDetailBinding binding;

    private HelpDetailBean detailBean;

    @Override
    protected void onInitView() {
        // Paired with the unregister in onDestroy; onRefresh receives events only while this
        // registration is active.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, getContentId());

        //获取帮扶信息、评价信息
        detailBean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), HelpDetailBean.class);
        // detailBean is used without null checks from here on, both below and in the click
        // listener.
        binding.setBean(detailBean);
        presenter.getAssess(detailBean.getId());

        // This title is provisional; getAssessSuccess overwrites it once the evaluation arrives.
        if (detailBean.getM_assistopnion() == Constant.HELP_FINISH) {//已完成的帮扶
            setActivityTitle("已结束帮扶");
            setRightText("帮扶日志", view -> {
                Intent intent = new Intent(this, HelpLogActivity.class);
                intent.putExtra("send_ID ", detailBean.getId());
                startActivity(intent);
            });
        } else if (detailBean.getS_assisthandle() == 0) {
            setActivityTitle("待总结帮扶");
        } else {
            setActivityTitle("待评价帮扶");
        }

        // A value of 1 shows 是 (yes) and hides the reason row; any other value shows 否 (no) with
        // the reason row.
        if (detailBean.getS_assisthandle() == 1) {
            binding.tvJoinFinish.setText("是");
            binding.llReason.setVisibility(View.GONE);
        } else {
            binding.tvJoinFinish.setText("否");
            binding.llReason.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onListener() {
        // The button's current label, set in getAssessSuccess, becomes the add screen's title and
        // therefore its mode.
        findViewById(R.id.submit).setOnClickListener(view -> {

            Intent intent = new Intent(this, HelpAssessAddActivity.class);
            intent.putExtra("send_message", binding.submit.getText().toString());
            intent.putExtra("send_ID ", detailBean.getId());
            startActivity(intent);
        });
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
        // The submit button appears only while the record has neither a mark nor an unfinished
        // reason. For example, s_mark 0 with a null reason shows it, while s_mark 4 hides it.
        if (bean.getS_mark() == 0 && (bean.getNotfinishedreason() == null || "".equals(bean.getNotfinishedreason()))) {
            binding.submit.setVisibility(View.VISIBLE);
            if (detailBean.getS_assisthandle() == 1) {
                binding.submit.setText("添加帮扶评价");
                setActivityTitle("待评价帮扶");
            } else {
                binding.submit.setText("添加帮扶总结");
                setActivityTitle("待总结帮扶");
            }
        } else {
            setActivityTitle("已结束帮扶");
            binding.submit.setVisibility(View.GONE);
            // A nonzero mark shows the finished state, rating and evaluation block. A zero mark
            // that has a reason shows only the work summary block.
            if (bean.getS_mark() != 0) {
                if (bean.getNotfinishedreason() == null || "".equals(bean.getNotfinishedreason())) {
                    binding.tvIsFinish.setText("是");
                } else {
                    binding.tvIsFinish.setText("否");
                    binding.llNoFinishReason.setVisibility(View.VISIBLE);
                }
                binding.llIsFinish.setVisibility(View.VISIBLE);
                binding.rbWorkAssess.setRating(bean.getS_mark());
                binding.llWorkAssess.setVisibility(View.VISIBLE);
            } else {
                binding.llWorkSummary.setVisibility(View.VISIBLE);
            }
        }
        // These run in every branch, so the comment binding and the rating from m_mark are applied
        // even while no evaluation exists yet.
        binding.llAssess.setVisibility(View.VISIBLE);
        binding.setComment(bean);
        binding.rbMineAssess.setRating(bean.getM_mark());
    }


    @Override
    public void onFail(int msgId) {
        showShortToast(msgId);
    }


    @Subscribe
    public void onRefresh(RefreshEvent event) {
        // Only events from the add screen trigger a reload. The check also filters out the
        // list-refresh event this method posts, since this subscriber receives it too.
        if (event.getTitle().equals(HelpAssessAddActivity.class.getName())) {//添加成功
            presenter.getAssess(detailBean.getId());
            EventBus.getDefault().post(new RefreshEvent(HelpListActivity.class.getName()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_help_assess_detail;
    }

}
