/*
 * Shows the persons waiting for a urine test this month for the logged-in user, loaded page by
 * page. page and thisMonthUrineTestList are shared by the listeners and the request callback.
 * Opening the screen loads page 1. Pulling up raises page and appends the next page. Pulling down
 * clears the list and reloads from page 1. A failed load-more takes page back so the same page can
 * be requested again, and an empty page marks loading complete.
 */
package com.eltarix.newCom.activity.thisMonthUrineTestActivity.control;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.thisMonthUrineTestActivity.model.thisMonthUrineTestModel;
import com.eltarix.newCom.activity.thisMonthUrineTestActivity.view.thisMonthUrineTestAdapter;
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

public class thisMonthUrineTestActivity extends BaseActivity{
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    XRefreshView xRefreshView;
    thisMonthUrineTestAdapter adapter;
    List<thisMonthUrineTestModel> thisMonthUrineTestList = new ArrayList<>();
    /**
     * The page number is sent with each request. onLoadMore raises it before fetching, a failed
     * load-more lowers it again, and a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_this_month_urine_test;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("本月待尿检");
        xRefreshView= (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);

        xRefreshView.startRefresh();

        // The first request is sent before the adapter exists, so the adapter must be assigned
        // before the reply is handled.
        initData(false);


        adapter = new thisMonthUrineTestAdapter(thisMonthUrineTestList,this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        // Pull-up fires only on release, and because pull-up stays enabled after loading
        // completes, more pages can still be requested after an empty one.
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    protected void onListener() {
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
                // For example, after two load-mores page is 3, so a pull-down takes the else
                // branch, empties the list, sets page to 1 and fetches page 1 again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //首次进入的自动刷新在第一页时只结束刷新，下拉则清空后从第一页重新加载
                        if(page==1 && !isPullDown){
                            xRefreshView.stopRefresh();
                        }else{
                            // The child views and the list are both cleared and the adapter
                            // notified before the new request, so no old rows remain when the
                            // fresh page is appended.
                            recyclerView.removeAllViews();
                            thisMonthUrineTestList.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            // false makes the success path close the refresh header.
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
                        // Raised before the request so the form carries the next page, for example
                        // 1 becomes 2; the failure callbacks undo this.
                        page += 1;
                        initData(true);
                    }
                },500);
            }

        });

    }


    private void initData(final Boolean more){

        // The user id comes from the application-wide user object, and the current page is sent as
        // a decimal string.
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("page", String.valueOf(page))
                .add("apiauthtoken","YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadMonthWaitUrine, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                /**解析数据*/
                List<thisMonthUrineTestModel> thisMonthUrineTestModels;
                thisMonthUrineTestModels = JsonUtil.fromJson(result.getStateValue(),new TypeToken<List<thisMonthUrineTestModel>>(){}.getType());
                for(int i = 0; i < thisMonthUrineTestModels.size(); i++){
                    thisMonthUrineTestModel model = new thisMonthUrineTestModel(thisMonthUrineTestModels.get(i).getManagepersonid(),
                            thisMonthUrineTestModels.get(i).getIdname(),
                            thisMonthUrineTestModels.get(i).getPhoto(),
                            thisMonthUrineTestModels.get(i).getIdcardnumber(),
                            thisMonthUrineTestModels.get(i).getIdsex(),
                            thisMonthUrineTestModels.get(i).getPhonenumber(),
                            thisMonthUrineTestModels.get(i).getServicecentername(),
                            thisMonthUrineTestModels.get(i).getPlanurinetesttime());
                    // Pages are appended in request order, so the list grows as page 1, then page
                    // 2 and so on.
                    thisMonthUrineTestList.add(model);
                }
                adapter.notifyDataSetChanged();

                // Resets the no-more-data state on every reply; the empty-page check below sets it
                // again when needed.
                xRefreshView.setLoadComplete(false);
                if(more){
                    xRefreshView.stopLoadMore(false);
                }
                if (!more) {
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }
                /**没有更多数据时标记加载完成*/
                if(thisMonthUrineTestModels.size()==0){
                    // page is not lowered here, so if page 3 comes back empty, the next pull-up
                    // requests page 4.
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }

            @Override
            public void onFail(String error) {
                // Failure and error close the load-more footer. A failed load-more takes page
                // back, and a failed first load or refresh closes the refresh indicator.
                xRefreshView.stopLoadMore(true);
                if(more){
                    // For example, a failed page 2 sets page back to 1, so the next pull-up asks
                    // for page 2 again.
                    page -= 1;
                }else{
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore(true);
                // Same handling as onFail, so any kind of failed request leaves page and the
                // indicators the same way.
                if(more){
                    page -= 1;
                }else{
                    xRefreshView.stopRefresh();
                }
            }
        });

    }

}
