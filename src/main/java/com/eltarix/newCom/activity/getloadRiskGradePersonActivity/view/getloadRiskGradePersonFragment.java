/*
 * One tab of the risk-graded people list, showing a page at a time from the server. The type code
 * from its arguments is posted with the user id and current page, and each reply is copied into
 * the list it shares with the adapter. A pull down clears the rows and reloads from page 1. A pull
 * up raises page and asks for the next one, lowering it again when the request fails. The list and
 * the page counter are the state that refresh, load-more and the network callbacks all change.
 */
package com.eltarix.newCom.activity.getloadRiskGradePersonActivity.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.getloadRiskGradePersonActivity.model.getloadRiskGradePersonModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class getloadRiskGradePersonFragment extends Fragment {

    /**
     * Type code sent as the type form field. It stays 0 when the fragment has no arguments.
     */
    private int id;
    private View view;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    private getloadRiskGradePersonAdapter adapter;
    private int pageNum = 1;
    private List<getloadRiskGradePersonModel> getloadRiskGradePersonList = new ArrayList<>();
    /**
     * Number of the page last asked for, starting at 1. It is the page form field of the next
     * request.
     */
    private int page = 1;
    /**
     * The code goes into the arguments bundle rather than a field, so it is read back whenever the
     * framework recreates the fragment.
     */
    public static getloadRiskGradePersonFragment getInstance(int id) {
        getloadRiskGradePersonFragment fragment = new getloadRiskGradePersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("send_message", id);

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = getArguments().getInt("send_message");
        }
        view = inflater.inflate(R.layout.fragment_getload_risk_grade_person, null);
        // onInitView must run first, because onListener attaches to the xRefreshView found there
        // and the callbacks in initData use the adapter made there.
        onInitView();
        onListener();
        // A page shown again gets a new view: its rows load again from page 1 instead of being
        // added after the rows it had.
        getloadRiskGradePersonList.clear();
        page = 1;
        initData(false);

        return view;
    }

    protected void onInitView() {
        xRefreshView = view.findViewById(R.id.getloadRiskGradePersonA_xrefreshview);
        recyclerView = view.findViewById(R.id.getloadRiskGradePersonA_recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);
        // This starts the spinner, but this automatic onRefresh does nothing on page 1 except stop
        // it. The real first load is the initData(false) call from onCreateView.
        xRefreshView.startRefresh();              //第一次进入触发自动刷新
        // The adapter gets this very list, so rows appended in onSuccess show after
        // notifyDataSetChanged.
        adapter = new getloadRiskGradePersonAdapter(getloadRiskGradePersonList, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        // 设置上拉加载更多
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }
    private void onListener(){
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh(boolean isPullDown) {

                // After the 500 ms delay, the automatic refresh on page 1 only stops the spinner
                // and fetches nothing. A pull clears the rows, resets the page to 1 and reloads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh that is not a pull also takes the reload branch once page is
                        // past 1, for example after two pages have been loaded.
                        if (page == 1 && !isPullDown) {
                            xRefreshView.stopRefresh();
                        } else {
                            recyclerView.removeAllViews();
                            getloadRiskGradePersonList.clear();
                            adapter.notifyDataSetChanged();
                            // Page must be back at 1 before initData runs, because the request
                            // reads the page field when it builds the form.
                            page = 1;
                            initData(false);
                        }
                    }
                }, 500);
            }

            // 上拉加载
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request is sent. onFail and onError take
                        // it back.
                        page++;
                        // Passing true tells onSuccess not to stop the refresh spinner. For
                        // example, page 1 becomes 2 and page 2 is requested. If that fails, page
                        // drops back to 1, so the next pull asks for 2 again.
                        initData(true);
                    }
                }, 500);
            }
        });
    }
    /**
     * loadMore picks the spinner handling: true for a pull up that appends, and false for the
     * first load or for a refresh after the list was cleared.
     */
    private void initData(final Boolean loadMore) {

        // The user id comes from the shared CoreApplication user and the type from this tab's
        // code, so the three tabs differ only in the type they send.
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("type", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("apiauthtoken",  "YOUR_API_AUTH_TOKEN")
                .build();
        // The callbacks change views and the shared list, so they need to arrive on the main
        // thread.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadRiskGradePerson, formBody, new OkHttpUtil.OnReturnListener() {

            @Override
            public void onSuccess(ResultInfo result) {
                // TypeToken keeps the generic List type that Gson needs to build model objects.
                Type type = new TypeToken<List<getloadRiskGradePersonModel>>() {}.getType();
                List<getloadRiskGradePersonModel> getloadGradeList = JsonUtil.fromJson(result.getStateValue(), type);
                // Rows are appended in reply order and never checked for duplicates, so a row the
                // server returns on two pages shows twice.
                for (int i = 0; i < getloadGradeList.size(); i++) {
                    getloadRiskGradePersonModel bean = new getloadRiskGradePersonModel(
                            getloadGradeList.get(i).getManagepersonid(),
                            getloadGradeList.get(i).getIdname(),
                            getloadGradeList.get(i).getPhoto(),
                            getloadGradeList.get(i).getIdcardnumber(),
                            getloadGradeList.get(i).getIdsex(),
                            getloadGradeList.get(i).getPhonenumber(),
                            getloadGradeList.get(i).getServicecentername(),
                            getloadGradeList.get(i).getTypename()
                    );
                    getloadRiskGradePersonList.add(bean);
                }
                adapter.notifyDataSetChanged();
                // Load-complete is cleared first and set again below only when this reply is
                // empty, so after a reload the list can load more again even though the end was
                // reached before.
                xRefreshView.setLoadComplete(false);
                // stopLoadMore(false) runs on both branches here. Only the first load and a
                // refresh also stop the refresh spinner.
                if (loadMore) {
                    xRefreshView.stopLoadMore(false);
                }
                //第一次进入、刷新后，重新从头加载
                if (!loadMore) {
                    xRefreshView.stopLoadMore(false);
                    xRefreshView.stopRefresh();
                }
                // 没有更多数据时结束加载
                if(getloadGradeList.size() == 0){
                    // An empty page, the first one included, stops load-more and marks the list
                    // finished. For example, if page 4 comes back empty, page stays 4 and nothing
                    // is added.
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                }
            }
            @Override
            public void onFail(String msg) {
                // Both failure paths stop load-more the same way, and stop the refresh spinner
                // after a first load or a refresh.
                xRefreshView.stopLoadMore(true);
                if (loadMore) {
                    // Lowering page means the page that failed is the one the next pull up asks
                    // for.
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }
            @Override
            public void onError() {
                // Repeats the steps in onFail, so both failure paths leave page and the spinners
                // in the same state.
                xRefreshView.stopLoadMore(true);
                if (loadMore) {
                    page--;
                } else {
                    xRefreshView.stopRefresh();
                }
            }
        });
    }

}
