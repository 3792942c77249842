/*
 * Lists persons waiting to be signed for by the current user, page by page, with pull-to-refresh,
 * load-more and a keyword search. Each request passes the user id, the next page number, the
 * user's service center id and the current search text to the presenter, which answers through
 * getSuccess or getFail. pageNum and searchString are shared by the initial load, both pull
 * callbacks and the search dialog. Refresh and search reset pageNum to 1 and clear the adapter
 * before requesting. The adapter gets the presenter, so sign actions start from the rows and
 * return through singedSuccess or singedFail.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.TobeSignedAdapter;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.ToBeSignedContract;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.presenter.ToBeSignedPresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.widget.SearchDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 *  待签收人员
 */
public class NeedSignedPersonsActivity extends XBaseActivity<ToBeSignedPresenter> implements ToBeSignedContract.View {

    /**
     * Next page to request: starts at 1 and moves forward only when a non-empty page arrives, e.g.
     * after pages 1 and 2 load it holds 3.
     */
    private int pageNum=1;
    private TobeSignedAdapter adapter;
    private int id;
    private Dialog dialog;
    /**
     * Sent unchanged with every request; only the search dialog replaces it, and refresh keeps the
     * last search.
     */
    private String searchString="";

    @Override
    protected int getContentId() {
        return R.layout.activity_to_be_signed;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("待签收人员");
        id = CoreApplication.getInstance().user.getId();
        initPullLoadMoreRecyclerView();
        initPop();
        // The adapter holds the presenter so a row can start its own sign request.
        adapter=new TobeSignedAdapter(presenter);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        presenter.getSignedPerson(id,pageNum,CoreApplication.getInstance().user.getServicecenterid(),searchString);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resets paging and clears rows first so the reloaded first page does not append
                // to stale data.
                pageNum=1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getSignedPerson(id,pageNum,CoreApplication.getInstance().user.getServicecenterid(),searchString);
            }
            @Override
            public void onLoadMore() {
                // Requests the current pageNum; if the last page came back empty, the same page is
                // asked for again.
                presenter.getSignedPerson(id,pageNum,CoreApplication.getInstance().user.getServicecenterid(),searchString);
            }
        });
    }

    @Override
    protected void onListener() {

    }

    @Override
    public void getSuccess(List<PersonManageBean> bean) {
        // A null or empty page leaves pageNum unchanged, so paging stops advancing until data
        // comes back.
        if(bean==null||bean.size()==0){
            adapter.notifyDataSetChanged();
        }else {
            pageNum++;
            adapter.addData(bean);
        }
        // Ends the spinner in both branches; search sets it refreshing, and this call clears it.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int messageId) {
        ToastUtil.showShort(this,messageId);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void singedSuccess(int messageId) {
        ToastUtil.showShort(this,messageId);
        // Called without an argument, so which row goes is decided inside the adapter.
        adapter.remove();
        //更新当前数量
        new LoginModel().getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object bean) {

            }
            @Override
            public void onFail(int messageId) {

            }
        });
    }

    @Override
    public void singedFail(int messageId) {
        ToastUtil.showShort(this,messageId);
    }

    @Override
    public void showLoading() {
        showProgressDialog("提交中");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Shows the search action in the title bar; the dialog and its listener are built on the first
     * tap and reused afterwards.
     */
    private void initPop() {
        TextView filtrate = findViewById(R.id.right_text);
        filtrate.setVisibility(View.VISIBLE);
        filtrate.setOnClickListener(v -> {
            if(dialog == null){
                SearchDialog searchDialog=new SearchDialog();
                dialog = searchDialog.init(this);
                // The lambda parameter shadows the field, so the field is set through
                // NeedSignedPersonsActivity.this.
                searchDialog.setOnSearchListener(searchString -> {
                    NeedSignedPersonsActivity.this.searchString=searchString;
                    pageNum=1;
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // Shows the refresh spinner for the search request; getSuccess or getFail
                    // clears it.
                    mPullLoadMoreRecyclerView.setRefreshing(true);
                    presenter.getSignedPerson(id,pageNum,CoreApplication.getInstance().user.getServicecenterid(),NeedSignedPersonsActivity.this.searchString);
                });
            }
            dialog.show();
        });

    }
}
