/*
 * Shows a paged list of warnings for the logged-in account, either missed check-ins or overdue
 * urine tests, chosen by the "send_message" intent extra, which also sets the title and the
 * request URL. The presenter fetches each page and answers through getSuccess or getFail, and the
 * shared pageNum decides whether a result replaces the list or is appended to it. For check-in
 * warnings the right-hand header text turns on checkbox mode in the adapter and shows a bottom
 * bar. From that bar, pushes go either to the checked people or to everyone, and pushSuccess then
 * drops the checked rows. A RefreshEvent titled with this class name reloads page 1; the EventBus
 * registration in onInitView is paired with the unregister in onDestroy.
 */
package com.eltarix.quitcrackserver.view.main.warning;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MessageWarningContract;
import com.eltarix.quitcrackserver.databinding.ActivityMessageWarningBinding;
import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;
import com.eltarix.quitcrackserver.presenter.WarningPresenter;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;
import com.eltarix.quitcrackserver.view.main.warning.adapter.MessageWarningAdapter;
import com.eltarix.quitcrackserver.widget.RecycleViewDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageWarningActivity extends XBaseActivity<WarningPresenter> implements MessageWarningContract.View {

    /**
     * Right-hand header text; only the Warning_Signed branch makes it visible, and onListener uses
     * it to open selection mode.
     */
    private TextView textView;

    private MessageWarningAdapter adapter;

    private ActivityMessageWarningBinding binding;

    /**
     * 账号ID
     */
    private int id;

    /**
     * 8：未签到  9：逾期尿检
     */
    private int type;

    /**
     * Request URL chosen by type; it stays null when type matches neither case and is passed
     * unchanged to every request.
     */
    private String mUrl;

    /**
     * Page being requested; getSuccess reads it to choose between replacing the list (page 1) and
     * appending.
     */
    private int pageNum = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_message_warning;
    }

    @Override
    protected void onInitView() {
        // The binding is kept because onListener reaches the bottom bar and its buttons through
        // it.
        binding = DataBindingUtil.setContentView(this, getContentId());
        // Needed for eventBus to receive RefreshEvent posts; undone in onDestroy.
        EventBus.getDefault().register(this);

        // Defaults to 0 when the extra is missing, in which case neither switch case runs and no
        // title or URL is set.
        type = getIntent().getIntExtra("send_message", 0);
        id = CoreApplication.getInstance().user.getId();

        textView = findViewById(R.id.right_text);
        switch (type) {
            case Constant.Warning_Signed:
                textView.setVisibility(View.VISIBLE);
                textView.setText("处理");
                setActivityTitle("今日未签到预警");
                mUrl = ConstantUrl.GET_WARNING_SIGNED;
                break;
            case Constant.Warning_Urine_Test:
                setActivityTitle("逾期尿检待办");
                mUrl = ConstantUrl.GET_WARNING_URINE_TEST;
                break;
        }

        // Called before the first use of mPullLoadMoreRecyclerView below.
        initPullLoadMoreRecyclerView();
        mPullLoadMoreRecyclerView.getRecyclerView().
                addItemDecoration(new RecycleViewDivider(this,
                        LinearLayoutManager.HORIZONTAL
                ));

        // The adapter needs the type to format rows and to decide whether rows open the urine test
        // screen.
        adapter = new MessageWarningAdapter(type);
        mPullLoadMoreRecyclerView.setAdapter(adapter);

        // Both initial requests use the same id and URL, and each response is handled by
        // getSuccess using whatever pageNum holds when it arrives.
        presenter.getWarningMessage(id, pageNum, mUrl);

        // 同时请求第二页
        pageNum = 2;
        presenter.getWarningMessage(id, pageNum, mUrl);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getSuccess replace the list instead of appending.
                pageNum = 1;
                presenter.getWarningMessage(id, pageNum, mUrl);
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request and lowered again on failure, so the next
                // load asks for the failed page again.
                pageNum++;
                presenter.getWarningMessage(id, pageNum, mUrl);
            }
        });
    }

    @Override
    protected void onListener() {
        // Selection mode opens only when the list has rows and the bar is hidden, so tapping again
        // while the bar is open does nothing.
        textView.setOnClickListener(view -> {
            if (adapter.getData().size() == 0) {
                showShortToast("没有需要处理的预警");
            } else {
                if (binding.llBottom.getVisibility() == View.GONE) {
                    adapter.isDeal = true;
                    adapter.notifyDataSetChanged();
                    binding.llBottom.setVisibility(View.VISIBLE);
                    // With RELATIVE_TO_SELF, a fromY of 1 means one bar height below its place, so
                    // the bar slides up into view.
                    binding.llBottom.startAnimation(moveToView(0F, 0F, 1F, 0F));
                }
            }
        });

        binding.tvCancel.setOnClickListener(view -> {
            // Only the adapter flag is cleared; each bean keeps its checked state, so reopening
            // shows the same boxes checked.
            adapter.isDeal = false;
            adapter.notifyDataSetChanged();
            binding.llBottom.setVisibility(View.GONE);
            binding.llBottom.startAnimation(moveToView(0F, 0F, 0F, 1F));
        });

        binding.tvDeal.setOnClickListener(view -> {
            if (adapter.getData().size() == 0) {
                showShortToast("请选择需要处理的人员");
            } else {
                // Joins managepersonid of checked rows with commas, e.g. checked ids "12" and "40"
                // give "12,40".
                String alias = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isDeal()) {
                        if (!"".equals(alias)) {
                            alias = alias + "," + adapter.getData().get(i).getManagepersonid();
                        } else {
                            alias = adapter.getData().get(i).getManagepersonid();
                        }
                    }
                }
                // The list had rows, but none were checked.
                if ("".equals(alias)) {
                    showShortToast("请选择需要处理的人员");
                    return;
                }
                showProgressDialog("请求中...");
                L.e("alias :" + alias);
                // The progress dialog opened above is closed in pushSuccess or pushFail.
                presenter.sendPush(id, "管理员提示：多次未按时签到，请按时签到。", alias, Constant.PUSH_SIGNED);
            }
        });

        binding.tvToAll.setOnClickListener(view -> {
            showProgressDialog("请求中...");
            // The empty alias and PUSH_SIGNED_ALL address everyone, yet pushSuccess still removes
            // only rows flagged as checked.
            presenter.sendPush(id, "管理员提示：多次未按时签到，请按时签到。", "", Constant.PUSH_SIGNED_ALL);
        });

    }

    @Override
    public void getSuccess(List<MessageWarningBean> warnings) {
        // Page 1 replaces the adapter data; any later page is added to the current list and the
        // whole list redrawn.
        if (pageNum == 1) {
            adapter.setNewData(warnings);
        } else {
            adapter.getData().addAll(warnings);
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh or load-more indicator whichever started the request.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int messageId) {
        ToastUtil.showShort(this, messageId);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A failed page 1 leaves pageNum at 1.
        if (pageNum > 1) pageNum--;
    }

    @Override
    public void pushSuccess() {
        hideProgressDialog();
        showShortToast("推送成功");
        // Walks backward so removing index i does not shift rows not yet visited; with checked
        // rows at 1 and 3, index 3 goes first and 1 stays valid.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i).isDeal()) {
                adapter.getData().remove(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void pushFail() {
        hideProgressDialog();
        // Every push failure is reported with this same text.
        showShortToast("今日已提醒");
    }

    /**
     * 产生位移动画
     *
     * @param fromXDelta x轴起点
     * @param toXDelta   x轴终点
     * @param fromYDelta y轴起点
     * @param toYDelta   y轴终点
     * @return
     */
    public TranslateAnimation moveToView(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        // RELATIVE_TO_SELF makes each delta a fraction of the view's own size, so 1F is one full
        // height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void eventBus(RefreshEvent event) {
        // Only events whose title is this class name reload; the refreshing indicator is set by
        // hand because no pull gesture started it.
        if (event.getTitle().equals(MessageWarningActivity.class.getName())) {
            pageNum = 1;
            mPullLoadMoreRecyclerView.setRefreshing(true);
            presenter.getWarningMessage(id, pageNum, mUrl);
        }
    }
}
