/*
 * Lists managed persons of one type for the current user's service centre in a pull-to-refresh,
 * load-more list, set up lazily the first time the fragment becomes visible. The type id comes
 * from the arguments written by getInstance, and every request also carries PersonManageActivity's
 * shared searchString. Refresh and searchMessage clear the adapter and restart at page 1, while
 * load-more asks for pageNum, which advances only after a non-empty page arrives. Adapter clicks
 * are switched off while a reload is in flight and switched back on by getSuccess or getFail.
 */
package com.eltarix.quitcrackserver.view.main.person.fragment;

import android.os.Bundle;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.PersonManageAdapter;
import com.eltarix.quitcrackserver.contract.PersonManageContract;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.presenter.PersonManagePresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.PersonManageActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseFragment;

import java.util.List;

/**
 * 包名: com.eltarix.quitcrackserver.view.main.person.fragment
 * 类名: PersonManageFragment
 * 类描述:  管理人员页面
 */
public class PersonManageFragment extends XBaseFragment<PersonManagePresenter> implements PersonManageContract.View {

    //列表适配器
    private PersonManageAdapter adapter;

    //页数
    private int pageNum = 1;

    //视图是否第一次初始化
    private boolean isFirstInitView = true;
    //Type别名id
    private int id;

    /**
     * The type id is stored under "send_message" and read back from the arguments in onInitView.
     */
    public static PersonManageFragment getInstance(int id) {
        PersonManageFragment fragment = new PersonManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("send_message", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pullloadmorerecyclerview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy setup runs only when the fragment is visible, the view is prepared, and setup has
        // not already run.
        if (isVisibleToUser && isPrepare && isFirstInitView) {
            onInitView();
        }
    }

    @Override
    protected void onInitView() {
        // If onInitView is reached while the fragment is hidden, setup is deferred until
        // setUserVisibleHint calls it again with the fragment visible.
        if (!getUserVisibleHint()) {
            return;
        }

        // Set before any work so later visibility changes do not rebuild the adapter and listener.
        isFirstInitView = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("send_message");
        }

        // Without arguments, id keeps its default of 0, and that value goes to both the adapter
        // and every request.
        adapter = new PersonManageAdapter(id);
        initPullLoadMoreRecyclerView(adapter);
        // The first load passes true for the presenter flag. Every later load, from refresh,
        // load-more or search, passes false.
        presenter.getManagePersons(id, pageNum, CoreApplication.getInstance().user.getServicecenterid(), true, PersonManageActivity.searchString);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                adapter.isCanClick = false;
                pageNum = 1;
                // Old rows are cleared and the list redrawn before page 1 is requested, so stale
                // entries are not shown during the reload.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getManagePersons(id, pageNum, CoreApplication.getInstance().user.getServicecenterid(), false, PersonManageActivity.searchString);
            }

            @Override
            public void onLoadMore() {
                // Reuses the current pageNum. With pages 1 and 2 loaded, pageNum is 3. After an
                // empty reply it is not advanced, so the next pull asks for the same page again.
                presenter.getManagePersons(id, pageNum, CoreApplication.getInstance().user.getServicecenterid(), false, PersonManageActivity.searchString);
            }
        });
    }


    @Override
    protected void onListener() {

    }

    @Override
    public void getFail(int stateCode) {
        ToastUtil.showShort(getContext(), stateCode);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        adapter.isCanClick = true;
    }

    @Override
    public void getSuccess(List<PersonManageBean> beanList) {
        // Only a non-empty page advances the counter. For example, the first successful page moves
        // pageNum from 1 to 2.
        if (beanList != null && beanList.size() != 0) {
            pageNum++;
            adapter.addData(beanList);
        }else{
            // On a null or empty list nothing is appended and pageNum stays put. The redraw still
            // reflects an adapter that refresh or search may have just cleared.
            adapter.notifyDataSetChanged();
        }

        // Stops the refresh or load-more indicator whether or not rows arrived.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        adapter.isCanClick = true;
    }


    /**
     * 搜索信息
     */
    public void searchMessage() {
        adapter.isCanClick = false;
        pageNum = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // Turns on the refresh indicator by hand, since this reload does not start from a pull
        // gesture.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        presenter.getManagePersons(id, pageNum, CoreApplication.getInstance().user.getServicecenterid(), false, PersonManageActivity.searchString);
    }
}
