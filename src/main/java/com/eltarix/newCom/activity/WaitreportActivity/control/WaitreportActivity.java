/*
 * Shows a paged list of WaitreportModel rows fetched from the URL given in the url intent extra,
 * with pull-down refresh and pull-up load-more. onInitView reads that URL, sets a matching title,
 * binds a WaitreportAdapter to waitreportList and starts the first load. onListener wires up the
 * refresh and load-more callbacks. Every load runs through initData, which posts the current page
 * to URL and appends the parsed rows to waitreportList. page, URL and waitreportList are shared by
 * all of these paths.
 */
package com.eltarix.newCom.activity.WaitreportActivity.control;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.WaitreportActivity.model.WaitreportModel;
import com.eltarix.newCom.activity.WaitreportActivity.view.WaitreportAdapter;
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

public class WaitreportActivity extends BaseActivity {

    RecyclerView recyclerView;
    XRefreshView xRefreshView;
    WaitreportAdapter adapter;
    LinearLayoutManager layoutManager;
    List<WaitreportModel> waitreportList = new ArrayList<>();
    /**
     * Page number sent with every request. It starts at 1, goes up before each load-more and goes
     * back down when that load fails.
     */
    private int page = 1;
    /**
     * Endpoint read from the intent, which is also copied into every model built from a response.
     */
    private String URL = "";
    @Override
    protected int getContentId() {
        return R.layout.activity_waitreport;
    }

    @Override
    protected void onInitView() {
        // The url extra must be present, because equals is called on it directly. A url that
        // matches none of the three constants leaves the title unchanged.
        URL = getIntent().getStringExtra("url");
        if(URL.equals(ConstantUrl.getloadWaitreport)){
            setActivityTitle("待报到预警");
        }
        if(URL.equals(ConstantUrl.getloadWaitRisk)){
            setActivityTitle("待风险评估");
        }
        if(URL.equals(ConstantUrl.getloadWaitPerfect)){
            setActivityTitle("待完善信息");
        }
        xRefreshView = findViewById(R.id.Waitreport_xrefreshview);
        recyclerView = findViewById(R.id.Waitreport_recycler_view_test_rv);

        recyclerView.setHasFixedSize(true);
        // initData fills waitreportList, which is the same list object handed to the adapter
        // below.
        xRefreshView.startRefresh();
        //获取列表数据
        initData(false);

        adapter = new WaitreportAdapter(waitreportList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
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
        // Both callbacks defer their work by 500 ms through a new Handler before touching the list
        // or page.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // On page 1 the automatic refresh of onInitView only stops the spinner, as
                        // that load is already running. A pull-down reloads.
                        if (page == 1 && !isPullDown) {
                            xRefreshView.stopRefresh();//XRefresh 代表停止刷新

                            return;
                        }
                        // The rows are cleared and the adapter notified before page is reset and
                        // the reload starts, so page 1 is never appended to stale rows.
                        recyclerView.removeAllViews();
                        waitreportList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // page is incremented before the request. A failure rolls it back, an
                        // empty result does not.
                        page++;
                        // Example: once pages 1 and 2 are shown, page becomes 3 and initData(true)
                        // asks for page 3, whose rows are appended after the existing ones.
                        initData(true);
                    }
                }, 500);

            }

        });
    }

    /**
     * 加载列表数据
     * @param more 为true时表示上滑加载更多
     */

    private void initData(Boolean more) {
        // The form carries the service center id of the logged-in user from CoreApplication, the
        // current page and an api token.
        FormBody formBody = new FormBody.Builder()
                .add("servicecenterid",String.valueOf(CoreApplication.getInstance().user.getServicecenterid()))
                .add("page",String.valueOf(page))
                .add("apiauthtoken","YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(URL, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // The response payload in stateValue is read as a JSON array of WaitreportModel.
                List<WaitreportModel> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken<List<WaitreportModel>>() {
                }.getType());


                for (int i = 0; i < list.size(); i++) {
                    // Each parsed row is rebuilt with URL as the last constructor argument, so
                    // every model carries the endpoint its list came from.
                    WaitreportModel bean = new WaitreportModel(
                            list.get(i).getId(),
                            list.get(i).getIdname(),
                            list.get(i).getPhoto(),
                            list.get(i).getIdcardnumber(),
                            list.get(i).getIdsex(),
                            list.get(i).getPhonenumber(),
                            list.get(i).getServicecentername(),
                            list.get(i).getHouseholdregister(),
                            list.get(i).getCurrentaddress(),
                            list.get(i).getManagetype(),
                            list.get(i).getCreatetimestr(),
                            URL);
                    waitreportList.add(bean);
                }
                // New rows are always appended and never replace old ones; only the refresh path
                // clears the list.
                adapter.notifyDataSetChanged();

                // The load-complete flag is cleared on every success and is set again below only
                // when the page comes back empty.
                xRefreshView.setLoadComplete(false);
                if (more) {
                    xRefreshView.stopLoadMore(false);//如果是上滑加载更多时 传入false

                }

                // The first load and a pull-down also stop the refresh spinner. Both branches end
                // any load-more in progress with false.
                if (!more) {

                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();//下拉刷新时停止刷新

                }

                // An empty page ends load-more and marks loading complete, but page keeps its
                // incremented value. For example, if page 3 returns an empty array, page stays 3
                // and a later load-more asks for page 4.
                if (list.size() == 0) {
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }


            @Override
            public void onFail(String msg) {
                // Failure and error end load-more and leave the list as it was. A failed page is
                // asked for again by the next load-more, and a failed first load or pull-down
                // stops the spinner.
                xRefreshView.stopLoadMore(true);
                if (more) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }

            // Handles an error the same way onFail handles a failure.
            @Override
            public void onError() {
                xRefreshView.stopLoadMore(true);
                if (more) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }
        });



    }
}
