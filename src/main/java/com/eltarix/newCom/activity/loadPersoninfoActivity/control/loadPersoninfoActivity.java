/*
 * Shows the help-group members of one managed person, fetched in a single request. onInitView puts
 * the header into its refreshing state and calls initData. It then builds the adapter over
 * helpPersoninfoList, the list the request callback fills. initData posts the person id taken from
 * the launching intent, parses the reply's state value as a JSON list, appends each entry and
 * tells the adapter to redraw. The pull-down and pull-up listeners only close their indicators
 * after 500 ms and never fetch again, so the list holds whatever the first reply delivered.
 */
package com.eltarix.newCom.activity.loadPersoninfoActivity.control;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.loadPersoninfoActivity.model.helpPersoninfoModel;
import com.eltarix.newCom.activity.loadPersoninfoActivity.view.helpPersoninfoAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class loadPersoninfoActivity extends BaseActivity{
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    XRefreshView xRefreshView;
    helpPersoninfoAdapter adapter;
    List<helpPersoninfoModel> helpPersoninfoList = new ArrayList<>();

    @Override
    protected int getContentId() {
        // Reuses the urine-test screen's layout, which provides the xrefreshview and
        // recycler_view_test_rv ids looked up below.
        return R.layout.activity_this_month_urine_test;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("帮扶小组成员");
        xRefreshView= (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);

        // The refreshing state started here is ended by stopRefresh in the success callback.
        xRefreshView.startRefresh();

        // Called with more=false, so a successful reply closes both the refresh and load-more
        // indicators. The callback appends to helpPersoninfoList, the same list handed to the
        // adapter below.
        initData(false);


        // The callback dereferences adapter, which is only assigned here after the request is
        // sent, so the adapter must exist before the reply is handled.
        adapter = new helpPersoninfoAdapter(helpPersoninfoList,this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pull-up loading is enabled but fires only on release, not automatically, and the footer
        // view is installed on the adapter rather than on the refresh view.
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
        // Both overrides only forward to the superclass, so scrolling adds no behaviour of its
        // own.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,int dx,int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A Handler created with no arguments posts to the looper of the creating thread;
                // the 500 ms delay only lets the indicator show briefly before it is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore(true);
                    }
                },500);
            }

        });
    }


    /**
     * The boxed flag decides which indicators the success path closes; passing null would throw
     * when it is unboxed in the if tests.
     */
    private void initData(final Boolean more){

        FormBody formBody = new FormBody.Builder()
                .add("managepersonid",getIntent().getStringExtra("managepersonid"))
                .add("apiauthtoken","YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadhelpPersoninfo, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                /**解析数据*/
                List<helpPersoninfoModel> helpPersoninfoModels;
                // If the parse yields null, the size() call in the loop header throws before
                // anything is added.
                helpPersoninfoModels = JsonUtil.fromJson(result.getStateValue(),new TypeToken<List<helpPersoninfoModel>>(){}.getType());
                for(int i = 0; i < helpPersoninfoModels.size(); i++){
                    // Only the six fields passed here are carried into the copy kept in the list.
                    helpPersoninfoModel model = new helpPersoninfoModel(helpPersoninfoModels.get(i).getId(),
                            helpPersoninfoModels.get(i).getName(),
                            helpPersoninfoModels.get(i).getRelationship(),
                            helpPersoninfoModels.get(i).getPhonenumber(),
                            helpPersoninfoModels.get(i).getAddress(),
                            helpPersoninfoModels.get(i).getCreatetimestr());
                    // Entries are appended and the list is never cleared, so a second successful
                    // call would show every member twice.
                    helpPersoninfoList.add(model);
                }
                adapter.notifyDataSetChanged();
                // Clears any earlier no-more-data state so that pulling up stays possible.
                xRefreshView.setLoadComplete(false);
                if(more){
                    xRefreshView.stopLoadMore(false);
                }
                if (!more) {
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onFail(String error) {
                // Only the load-more footer is closed here; the refresh header started in
                // onInitView is not stopped on this path.
                xRefreshView.stopLoadMore(true);
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore(true);
            }
        });

    }

}
