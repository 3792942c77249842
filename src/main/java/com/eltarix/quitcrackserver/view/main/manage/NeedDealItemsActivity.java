/*
 * Lists approvals of one kind, chosen by the send_message extra, with pull-to-refresh and paged
 * loading through LeaveApprovePresenter. onInitView picks the title, the request URL and the id to
 * send, then loads page 1. The presenter answers through getSuccess or getFail, and both stop the
 * pull/load indicator. When a detail screen returns result code 6 or 7, the adapter drops an entry
 * locally instead of reloading the list.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import android.content.Intent;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.NeedDealItemsAdapter;
import com.eltarix.quitcrackserver.contract.LeaveApproveContract;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.presenter.LeaveApprovePresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 * 描述：待处理审批列表
 */
public class NeedDealItemsActivity extends XBaseActivity<LeaveApprovePresenter> implements LeaveApproveContract.View {

    /**
     * Next page to request: it starts at 1, advances only when getSuccess receives a non-null
     * page, and resets to 1 on refresh.
     */
    private int pageNum = 1;
    private NeedDealItemsAdapter adapter;
    private String mURL;
    private int flag;

    @Override
    protected int getContentId() {
        return R.layout.view_common_pullloadmore_recycler_view;
    }

    @Override
    protected void onInitView() {
        // The logged-in user's id is sent by default; flag 3 replaces it with the service-center
        // id.
        String id = String.valueOf(CoreApplication.getInstance().user.getId());
        //标志，请假审批 1，地变审批 2，地变待接收 3
        flag = getIntent().getIntExtra("send_message", 1);
        switch (flag) {
            case 1:
                setActivityTitle("请假审批");
                mURL = ConstantUrl.GET_APPROVAL_LEAVE;
                break;
            case 2:
                setActivityTitle("执行地变更审批");
                mURL = ConstantUrl.GET_APPROVAL_PLACE_CHANGE;
                break;
            case 3:
                setActivityTitle("执行地变更待接收");
                id = CoreApplication.getInstance().user.getServicecenterid();
                mURL = ConstantUrl.GET_APPROVAL_PLACE_CHANGE_NEED_RECEIVE;
                break;
        }
        initPullLoadMoreRecyclerView();
        adapter = new NeedDealItemsAdapter(flag);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        presenter.getApproval(id, pageNum, mURL);
        // Copied into a final local because the anonymous listener can only capture effectively
        // final variables, and the switch may have reassigned id.
        final String finalId = id;
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and clears the shown rows before requesting, so the
                // fresh first page is not appended after stale rows.
                pageNum = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getApproval(finalId, pageNum, mURL);
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses pageNum, which the last successful load has already advanced;
                // for example, after pages 1 and 2 have loaded, pageNum is 3.
                presenter.getApproval(finalId, pageNum, mURL);
            }
        });
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. NeedDealLeaveDetailActivity sets 6 after a
        // successful submit. remove() takes no argument, so the adapter itself decides which row
        // goes.
        switch (resultCode) {
            case 6:
                //处理完成请假审批直接在列表中删除
                adapter.remove();
                break;
            case 7:
                //处理完成地变审批直接在列表中删除
                adapter.remove();
                break;
        }
    }

    @Override
    public void getSuccess(List<LeaveApproveBean> data) {
        // Null data leaves pageNum unchanged, so the next load-more asks for the same page again.
        // An empty but non-null list still advances pageNum.
        if (data != null) {
            pageNum++;
            adapter.addData(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches so the refresh or load-more spinner always stops.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void upSuccess(int msgId) {

    }

    @Override
    public void getFail(int msgId) {
        // A failure leaves pageNum unchanged, so the next load-more retries the same page.
        ToastUtil.showShort(this, msgId);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
