/*
 * Lists the signed-in user's spot check history page by page, in a list with pull-to-refresh and
 * load-more. Page 1 is requested at start; a refresh clears the adapter and starts again at page
 * 1; load-more asks for the current page. getSuccess appends any returned rows and advances the
 * page, and both result callbacks end the refresh or load spinner.
 */
package com.eltarix.quitcrackserver.view.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.PushHistoryAdapter;
import com.eltarix.quitcrackserver.contract.PushCheckHistoryContract;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;
import com.eltarix.quitcrackserver.presenter.PushCheckHistoryPresenter;
import com.eltarix.quitcrackserver.widget.RecycleViewDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

public class PushCheckHistoryActivity extends XBaseActivity<PushCheckHistoryPresenter> implements PushCheckHistoryContract.View {

    private int id;
    private PushHistoryAdapter adapter;
    /**
     * The next page to request. It starts at 1 and is advanced only in getSuccess, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.view_common_pullloadmore_recycler_view;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("抽查记录");
        id = CoreApplication.getInstance().user.getId();
        adapter = new PushHistoryAdapter();
        initPullLoadMoreRecyclerView();
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        presenter.getPushHistory(this.id, this.page);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and page is reset before the request, so the reloaded
                // first page does not sit beside stale rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getPushHistory(id, page);
            }

            @Override
            public void onLoadMore() {
                presenter.getPushHistory(id, page);
            }
        });


    }

    @Override
    protected void onListener() {

    }

    @Override
    public void getSuccess(List<SpotChecksBean> list) {
        // Example: after page 1 returns rows, page becomes 2 and the next load-more asks for page
        // 2. A null or empty list leaves page unchanged and only refreshes the adapter.
        if (list != null && list.size() != 0) {
            page++;
            adapter.addData(list);
        } else {
            adapter.notifyDataSetChanged();
        }
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int msg) {
        showShortToast(getString(msg));
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

}
