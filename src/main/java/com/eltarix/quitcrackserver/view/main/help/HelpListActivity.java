/*
 * Shows a paged list of help records for one menu category. Pull-to-refresh reloads from page 1,
 * and load-more appends the next page. menuType comes from the starting intent and fixes the
 * title, the adapter, the endpoint and the form fields of every request. getMessage is the single
 * request path: it reads pageNumber, its success handler replaces the data for page 1 and appends
 * otherwise, and its failure handlers step pageNumber back. A RefreshEvent tagged with this
 * class's name, posted by the detail screen, forces a reload from page 1.
 */
package com.eltarix.quitcrackserver.view.main.help;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.adapter.HelpListAdapter;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpListActivity extends BaseActivity {

    private HelpListAdapter adapter;

    /**
     * Read once in onInitView. A value outside the four switch cases leaves the title unset but is
     * still sent with requests.
     */
    private int menuType;//1--进行中帮扶帮教，2--待总结，3--已结束，201--待处理

    /**
     * 1-based page index shared by the listener callbacks, getMessage and its response handlers.
     */
    private int pageNumber = 1;

    @Override
    protected void onInitView() {
        EventBus.getDefault().register(this);

        // Defaults to 0 when the extra is missing.
        menuType = getIntent().getIntExtra("send_ID ", 0);
        switch (menuType) {
            case Constant.HELP_ING:
                setActivityTitle("进行中帮扶帮教");
                break;
            case Constant.HELP_NEED_COMMENT:
                setActivityTitle("待总结帮扶帮教");
                break;
            case Constant.HELP_FINISH:
                setActivityTitle("已结束帮扶帮教");
                break;
            case Constant.HELP_NEED_DEAL:
                setActivityTitle("待处理帮扶帮教");
                break;
        }
        initPullLoadMoreRecyclerView();
        adapter = new HelpListAdapter(menuType);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        getMessage();
    }

    @Override
    protected void onListener() {
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler replace the list instead of appending
                // to it.
                pageNumber = 1;
                getMessage();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and stepped back if it fails.
                pageNumber++;
                getMessage();
            }
        });
    }

    private void getMessage() {
        String url;
        FormBody body;
        // The to-be-handled category uses its own endpoint and sends no m_assistopnion field. The
        // other categories share one endpoint and send menuType as that field.
        if (menuType == Constant.HELP_NEED_DEAL) {//待处理帮扶帮教
            url = ConstantUrl.GET_HELP_NEED_DEAL;
            body = new FormBody.Builder()
                    .add("staffid", CoreApplication.getInstance().user.getId() + "")
                    .add("page", pageNumber + "")
                    .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                    .build();
        } else {//1、进行中帮扶帮教，2、待总结,3、已结束
            url = ConstantUrl.GET_HELP_LIST;
            body = new FormBody.Builder()
                    .add("staffid", CoreApplication.getInstance().user.getId() + "")
                    .add("m_assistopnion", menuType + "")
                    .add("page", pageNumber + "")
                    .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                    .build();
        }
        OkHttpUtil.getInstance().postOkHttp(url, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {
                // Called in every outcome, so the refresh or load-more indicator always stops.
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                List<HelpDetailBean> detailList = JsonUtil.fromJson(info.getStateValue(),
                        new TypeToken<List<HelpDetailBean>>() {
                        }.getType());
                // Page 1 replaces the adapter data; any later page is appended after the items
                // already shown.
                if (pageNumber == 1) {
                    adapter.setNewData(detailList);
                } else {
                    adapter.addData(detailList);
                }
            }

            @Override
            public void onFail(String message) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // For example, a failed load-more for page 3 returns pageNumber to 2, so the next
                // load-more asks for page 3 again. Page 1 is never reduced.
                if (pageNumber > 1) pageNumber--;
                showShortToast("获取信息失败");
            }

            @Override
            public void onError() {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (pageNumber > 1) pageNumber--;
                showShortToast(R.string.network_error);
            }
        });
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Only events tagged with this class's name reload the list; the detail screen posts this
        // tag after a successful add.
        if (event.getTitle().equals(HelpListActivity.class.getName())) {
            // Shows the refresh indicator, which the response handlers stop through
            // setPullLoadMoreCompleted.
            mPullLoadMoreRecyclerView.setRefreshing(true);
            pageNumber = 1;
            getMessage();
            //更新当前数量
            new LoginModel().getAmount(new MyCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFail(int msgId) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.view_common_pullloadmore_recycler_view;
    }

}
