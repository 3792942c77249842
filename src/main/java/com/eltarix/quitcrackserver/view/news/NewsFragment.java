/*
 * Paged news list that loads only once the fragment is first visible. setUserVisibleHint and
 * onInitView share isFirstInitView and the inherited isPrepare, so setup runs once, and only when
 * the view is ready and visible. page holds the next page to request and moves forward only when a
 * page brings items. Refresh resets page to 1 and empties the list; load more asks for the current
 * value of page.
 */
package com.eltarix.quitcrackserver.view.news;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.NewsAdapter;
import com.eltarix.quitcrackserver.contract.NewsContract;
import com.eltarix.quitcrackserver.model.bean.NewsBean;
import com.eltarix.quitcrackserver.presenter.NewsPresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.XBaseFragment;

import java.util.List;

public class NewsFragment extends XBaseFragment<NewsPresenter> implements NewsContract.View {
    private NewsAdapter adapter;
    /**
     * The next page to ask for. It starts at 1 and grows by one after each page that returns
     * items.
     */
    private int page = 1;
    private boolean isFirstInitView = true;

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_pullloadmore_recycler_view;
    }

    @Override
    protected void onListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the delayed setup when the fragment becomes visible after its view is ready, unless
        // setup already ran.
        if (isVisibleToUser && isPrepare && isFirstInitView) {
            onInitView();
        }
    }

    @Override
    protected void onInitView() {
        // When not visible, it returns before clearing isFirstInitView, so a later
        // setUserVisibleHint(true) still runs the setup.
        if (getUserVisibleHint() == false) return;
        // Cleared before setup so that repeated visibility changes do not build the adapter and
        // listener again.
        isFirstInitView = false;
        getRootView().findViewById(R.id.left_image).setVisibility(View.GONE);
        ((TextView) getRootView().findViewById(R.id.title)).setText("新闻");
        adapter = new NewsAdapter();
        initPullLoadMoreRecyclerView(adapter);
        presenter.getNewsMessage(Constant.NEWS_ALL, page);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                page = 1;
                // Old items are removed before the request. The list is redrawn only in
                // getSuccess, through addData or notifyDataSetChanged.
                adapter.getData().clear();
                presenter.getNewsMessage(Constant.NEWS_ALL, page);
            }

            @Override
            public void onLoadMore() {
                // page already moved forward after the last success, so this asks for the next
                // page not yet loaded. After page 1 succeeds, page is 2 and load more requests 2.
                presenter.getNewsMessage(Constant.NEWS_ALL, page);
            }
        });
    }

    @Override
    public void getSuccess(String result) {
        List<NewsBean> list = JsonUtil.fromJson(result, new TypeToken<List<NewsBean>>() {
        }.getType());
        // An empty or null list leaves page unchanged, so a later load more asks for the same page
        // again; the redraw still shows a list that a refresh emptied.
        if (list == null || list.size() == 0) {
            adapter.notifyDataSetChanged();
        } else {
            page++;
            adapter.addData(list);
        }
        // The loading indicator is stopped on success and on failure alike.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int result) {
        ToastUtil.showShort(getContext(), result);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
