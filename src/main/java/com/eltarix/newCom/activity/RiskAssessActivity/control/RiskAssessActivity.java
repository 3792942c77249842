package com.eltarix.newCom.activity.RiskAssessActivity.control;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.RiskAssessActivity.model.RiskAssessModel;
import com.eltarix.newCom.activity.RiskAssessActivity.view.RiskAssessAdapter;
import com.eltarix.newCom.activity.addloadRiskAssessActivity.control.addloadRiskAssessActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 功能：风险评估界面
 */
public class RiskAssessActivity extends BaseActivity {

    /**
     * Both views and the adapter are bound in onInitView; the adapter is built on the list below.
     */
    XRefreshView xRefreshView;
    RecyclerView recyclerView;
    RiskAssessAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter by reference. Each page is appended here, and only a refresh or a
     * return from the add screen clears it.
     */
    List<RiskAssessModel> riskAssessList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. It is raised before each load-more, lowered
     * again when that load fails, and reset to 1 on a refresh.
     */
    private int page = 1;
    /**
     * Person passed in under the "PersonManageBean" extra. It is filled by initData and passed on
     * by go_add.
     */
    private PersonManageBean data;

    @Override
    protected int getContentId() {
        return R.layout.activity_risk_assess;
    }


    @Override
    protected void onInitView() {
        setActivityTitle("风险评估");
        xRefreshView = findViewById(R.id.RiskAssessActivity_xrefreshview);
        recyclerView = findViewById(R.id.RiskAssessActivity_recycler_view_test_rv);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        // The first load starts before the adapter is attached. Its rows go into the shared list
        // that the adapter is built on.
        xRefreshView.startRefresh();
        initData(false);
        adapter = new RiskAssessAdapter(riskAssessList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more waits for a pull and release rather than the end of scrolling. Pulling up
        // stays possible after setLoadComplete(true).
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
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
        //设置刷新完成以及加载完成监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Both listeners wait 500 ms before acting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The automatic refresh of onInitView only closes the header on page 1,
                        // as that load is already running. A pull drops the rows and reloads
                        // from page 1.
                        if (page == 1 && !isPullDown) {
                            xRefreshView.stopRefresh();
                        } else {
                            recyclerView.removeAllViews();
                            riskAssessList.clear();
                            adapter.notifyDataSetChanged();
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
                        // Raised before the request, so initData sends the new page number.
                        page++;
                        initData(true);
                    }
                }, 500);

            }
        });

    }

    /**
     * Requests one page for the person in the intent and appends its rows to the list. loadMore is
     * true for load-more and false for the first load or a refresh. A missing "PersonManageBean" extra
     * makes the data.getManagepersonid() call throw.
     */
    private void initData(Boolean loadMore) {
        data = (PersonManageBean) getIntent().getSerializableExtra("PersonManageBean");
        FormBody formBody = new FormBody.Builder()
                .add("managepersonid", data.getManagepersonid())
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.loadgetRiskAssess, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                Type type = new TypeToken<List<RiskAssessModel>>() {
                }.getType();
                List<RiskAssessModel> riskAssessModels = JsonUtil.fromJson(resultInfo.getStateValue(), type);
                // Rows are copied into new models and appended, so earlier pages stay in place.
                for (int i = 0; i < riskAssessModels.size(); i++) {
                    RiskAssessModel modeldata = new RiskAssessModel(riskAssessModels.get(i).getManagepersonid(), riskAssessModels.get(i).getBeforerisk(), riskAssessModels.get(i).getAfterrisk(), riskAssessModels.get(i).getChangereason(), riskAssessModels.get(i).getWritepersonname(),
                            riskAssessModels.get(i).getAuditstatus(), riskAssessModels.get(i).getManagepersonname(), riskAssessModels.get(i).getStarttime(), riskAssessModels.get(i).getEndtime(),
                            riskAssessModels.get(i).getRiskaccord(), riskAssessModels.get(i).getWritetime(), riskAssessModels.get(i).getRiskpic());
                    riskAssessList.add(modeldata);
                }
                adapter.notifyDataSetChanged();
                // Reset first so a page with rows reopens loading; the empty-page check below
                // closes it again.
                xRefreshView.setLoadComplete(false);
                if (loadMore) {
                    xRefreshView.stopLoadMore(false);
                }
                if (!loadMore) {
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }
                // An empty page means there is no more data. The footer shows as finished and
                // later loads are marked complete.
                if (riskAssessModels.size()== 0) {
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the footer is hidden, a failed page is asked for again by the next
                // load-more, and a failed first load or refresh closes the header.
                xRefreshView.stopLoadMore(true);
                if (loadMore) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore(true);
                if (loadMore) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }
        });

    }

    /**
     * Back from the add screen: reload from page 1, so a new assessment shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        riskAssessList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData(false);
    }

    /**
     * Opens the add screen for the same person. data is set by the load started in onInitView.
     */
    public void go_add(View v) {
        Intent intent = new Intent(this, addloadRiskAssessActivity.class);
        intent.putExtra("PersonManageBean", data);
        startActivity(intent);
    }

}
