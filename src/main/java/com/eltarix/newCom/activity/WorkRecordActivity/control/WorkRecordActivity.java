/*
 * Shows the current user's work records as a list with pull-to-refresh and pull-up load-more,
 * fetched page by page from the server. onInitView builds the views, starts the refresh header and
 * requests page 1. onListener wires the refresh callbacks. Refresh and load-more each wait 500 ms,
 * then adjust the shared page counter and call initData. initData posts the user id and page,
 * appends each returned record to workRecordList and settles the header and footer state. An empty
 * page marks loading complete.
 */
package com.eltarix.newCom.activity.WorkRecordActivity.control;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.WorkRecordActivity.model.WorkRecordModel;
import com.eltarix.newCom.activity.WorkRecordActivity.view.WorkRecordAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class WorkRecordActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.activity_work_record;
    }

    RecyclerView recyclerView;
    WorkRecordAdapter adapter;
    XRefreshView xRefreshView;
    LinearLayoutManager layoutManager;

    /**
     * The same list object is handed to the adapter, so it must be cleared and filled in place,
     * never reassigned.
     */
    List<WorkRecordModel> workRecordList = new ArrayList<>();
    /**
     * A 1-based page number sent with every request. Load-more increments it, a failed load-more
     * takes it back, and refresh resets it to 1.
     */
    private int page=1;
    @Override
    protected void onInitView() {
        setActivityTitle("我的工作记录");
        xRefreshView = (XRefreshView) findViewById(R.id.WorkRecord_xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.WorkRecord_recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);
        xRefreshView.startRefresh();
        // initData only starts an asynchronous request; its success callback uses adapter, which
        // is assigned on the next line.
        initData(false);
        adapter = new WorkRecordAdapter(workRecordList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // Load-more is not triggered by reaching the bottom; the user pulls up and releases, and
        // pulling up stays possible after loading completes.
        xRefreshView.setAutoLoadMore(false);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    protected void onListener() {
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
           @Override
            public void onRefresh(boolean isPullDown) {
                // The Handler is created on the main thread, so the delayed body runs there and
                // can touch the views and the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On page 1 the automatic refresh of onInitView only stops the header, as
                        // that load is already running. A pull-down clears the list and requests
                        // page 1 again.
                        if (page == 1 && !isPullDown) {
                            xRefreshView.stopRefresh();
                        } else {
                            // The list is emptied and the adapter notified before the new request,
                            // so rows from the old pages never mix with the refreshed page 1.
                            recyclerView.removeAllViews();
                            workRecordList.clear();
                            adapter.notifyDataSetChanged();
                            // 在刷新后，将页码重置为1
                            page = 1;
                            initData(false);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves forward before the request; onFail and onError move it
                        // back, so a failed page is asked for again.
                        page++;
                        initData(true);
                    }
                }, 500);
            }
        });

    }


    private void initData(final Boolean isMore) {
        // The request carries the logged-in user's id, the current page number and the API token
        // as form fields.
        FormBody requestBody = new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadWorkRecord, requestBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {
                List<WorkRecordModel> modelsReturn = JsonUtil.fromJson(info.getStateValue(),
                        new TypeToken<List<WorkRecordModel>>() {
                        }.getType());
                // Each record is rebuilt with its index within this response as the last argument,
                // so numbering restarts on each page, e.g. page 2 with three records gets 0, 1, 2
                // again.
                for (int i=0;i<modelsReturn.size();i++){
                    WorkRecordModel model=new WorkRecordModel(
                            modelsReturn.get(i).getManagepersonid(),
                            modelsReturn.get(i).getPersonname(),
                            modelsReturn.get(i).getLogtype(),
                            modelsReturn.get(i).getLogdate(),
                            modelsReturn.get(i).getWorkinfo(),
                            i);
                    workRecordList.add(model);
                }
                adapter.notifyDataSetChanged();

                // The complete flag is cleared first, so a later empty page is the only thing that
                // sets it.
                xRefreshView.setLoadComplete(false);
                if (isMore) {
                    xRefreshView.stopLoadMore(false);
                }
                // A first load or a refresh also stops the header; load-more only stops the
                // footer.
                if (!isMore) {
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }
                // An empty page finishes the footer and marks loading complete, but the page
                // counter keeps the number it was advanced to.
                if (modelsReturn.size()==0){
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }

            @Override
            public void onFail(String error) {
                // A failure stops the footer, and the header too when it was a first load or a
                // refresh. A failed page is requested again by the next load-more.
                xRefreshView.stopLoadMore(true);
                if (isMore) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onError() {
                // Same handling as onFail: stop the footer, then either roll back the page or stop
                // the header.
                xRefreshView.stopLoadMore(true);
                if (isMore) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }
        });

    }
}
