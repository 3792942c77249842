/*
 * Shows a paged list of person records fetched from the server for the logged-in user's service
 * center, with pull-down refresh and pull-up load more. onInitView starts the refresh spinner,
 * requests page 1 and hands the shared ThreeNoUrineList to the adapter, and onListener then hooks
 * up the refresh view's callbacks. A refresh clears the list and reloads from page 1, while a load
 * more moves page forward and appends. initData posts the request, and its callback appends the
 * parsed rows, notifies the adapter and stops the spinner or footer.
 */
package com.eltarix.newCom.activity.ThreeNoUrineActivity.control;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.ThreeNoUrineActivity.model.ThreeNoUrineModel;
import com.eltarix.newCom.activity.ThreeNoUrineActivity.view.ThreeNoUrineAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ThreeNoUrineActivity extends BaseActivity {

    ThreeNoUrineAdapter adapter;
    XRefreshView xRefreshView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Shared by the adapter and the network callback: it is passed to the adapter once and
     * afterwards only cleared or appended to, never reassigned, so notifyDataSetChanged is enough
     * to show changes.
     */
    List<ThreeNoUrineModel> ThreeNoUrineList =new ArrayList<>();
    /**
     * The page number sent with each request, starting at 1: it is raised before a load more,
     * lowered again if that load fails, and set back to 1 on refresh.
     */
    private int page=1;

    @Override
    protected int getContentId() {
        return R.layout.activity_getload_waitreport;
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
                // The 500 ms delay is posted through a Handler bound to the looper of the thread
                // that calls onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On page 1 the automatic refresh of onInitView only ends the spinner, as
                        // that load is already running. A pull-down fetches again.
                        if(page==1 && !isPullDown){
                           xRefreshView.stopRefresh();
                        }else {
                            //需要重置数据
                            recyclerView.removeAllViews();
                            ThreeNoUrineList.clear();
                            adapter.notifyDataSetChanged();
                            // page is reset before initData because initData reads it when
                            // building the form, e.g. after loading page 4, a pull-down sends page
                            // 1.
                            page=1;
                            initData(false);
                        }
                    }
                }, 500);
            }

            /**
             * 加载更多
             * @param isPullUp
             */
            @Override
            public void onLoadMore(boolean isPullUp) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多操作
                        page++;
                        // page was raised just before this call, so the first load more after page
                        // 1 asks for page 2.
                        initData(true);
                    }
                }, 500);

            }
        });
    }

    @Override
    protected void onInitView() {
        setActivityTitle("三次以上未尿检");
        xRefreshView = (XRefreshView) findViewById(R.id.ThreeNoUrine_xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.ThreeNoUrine_recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);
        //调用自动刷新
        xRefreshView.startRefresh();
        // The request starts while the spinner from startRefresh is showing, and its success or
        // failure callback stops that spinner.
        initData(false);
        adapter = new ThreeNoUrineAdapter(ThreeNoUrineList, this);
        //设置adapter
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //设置静默加载时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // With auto load off, onLoadMore is reached only through the pull-up release enabled
        // below.
        xRefreshView.setAutoLoadMore(false);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        //松开加载更多
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    /**
     * 向服务器请求数据
     */
    private void initData(Boolean isloadmore) {

        // The form carries the logged-in user's service center id, the current page and an auth
        // token, and it is posted to ConstantUrl.getloadThreeNoUrine.
        FormBody formBody = new FormBody.Builder()
                .add("servicecenterid",String.valueOf(CoreApplication.getInstance().user.getServicecenterid()))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        //请求网络，获取一个任务列表
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadThreeNoUrine, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(final ResultInfo resultInfo) {
                //通过这个函数可以把结果转换成一个自定的对象。
                Type type = new TypeToken<List<ThreeNoUrineModel>>() {}.getType();
                //配合T，JsonUtil.fromJson()需要传递两个参数的进去。
                List<ThreeNoUrineModel> models = JsonUtil.fromJson(resultInfo.getStateValue(),type);

                //然后将数据放入到列表里面。
                for (int i=0;i<models.size();i++){
                    // Each parsed row is copied into a new model through the constructor, and the
                    // arguments follow its parameter order, which puts the service center name
                    // before the household register.
                    ThreeNoUrineModel model = new ThreeNoUrineModel(
                            models.get(i).getManagepersonid(),
                            models.get(i).getIdname(),
                            models.get(i).getPhoto(),
                            models.get(i).getIdcardnumber(),
                            models.get(i).getIdsex(),
                            models.get(i).getPhonenumber(),
                            models.get(i).getServicecentername(),
                            models.get(i).getHouseholdregister(),
                            models.get(i).getCurrentaddress()
                    );
                    ThreeNoUrineList.add(model);
                }
                adapter.notifyDataSetChanged();
                //数据更新完毕以后，设置这些参数。
                //区分开这个是初始加载，还是增加加载。
                xRefreshView.setLoadComplete(false);

                //isloadmore是true，说明是往底部加载更多数据，所以要stopLoadMore
                if (isloadmore){
                    xRefreshView.stopLoadMore(false);
                }
                //否则，就要停止刷新。
                //设置这个是为了当刷新的时候，可以重新加载。
                if (!isloadmore){
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }

                // An empty page ends paging after the stop calls above have run: the footer stops
                // as finished and load complete is set, e.g. when page 5 returns no rows.
                if (models.size()==0){
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }

            @Override
            public void onFail(String msg) {
                // Failure and error both end load more, and the list keeps whatever rows it
                // already had. A failed page is asked for again by the next load more, and a
                // failed first load or refresh stops the refresh.
                xRefreshView.stopLoadMore(true);
                if (isloadmore){
                    page--;
                }else {
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore(true);
                // Same handling as onFail: if page 3 errors, page drops back to 2, so the next
                // load more asks for page 3 again.
                if (isloadmore){
                    page--;
                }else {
                    xRefreshView.stopRefresh();
                }
            }
        });

    }
}
