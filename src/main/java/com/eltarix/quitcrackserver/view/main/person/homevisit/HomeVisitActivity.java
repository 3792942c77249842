/*
 * Lists a person's home-visit records page by page and offers a top-right menu to create a new
 * visit or open the ones not yet uploaded. onInitView reads the person id from the intent, wires
 * the pull-to-refresh list and requests page 1 through the presenter. Refresh resets to page 1 and
 * load-more advances pageNumber. Results come back through onSuccess, which replaces or appends
 * list data depending on the current page, or removes an item when the list is null. An EventBus
 * subscription reloads page 1 when HomeVisitAddActivity reports a save or upload.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HomeVisitContract;
import com.eltarix.quitcrackserver.presenter.HomeVisitPresenter;
import com.eltarix.quitcrackserver.util.DeviceUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.HomeVisitAdapter;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeVisitActivity extends XBaseActivity<HomeVisitPresenter> implements HomeVisitContract.View{
    private HomeVisitAdapter adapter;
    /**
     * Page requested most recently; onSuccess reads it to choose between replacing and appending,
     * so it must be set before each request.
     */
    private int pageNumber = 1;
    /**
     * Person id parsed from the intent; passed to every record request and forwarded to
     * HomeVisitAddActivity.
     */
    private int id = 0;
    private TopRightMenu topRightMenu;

    @Override
    protected int getContentId() {
        return R.layout.activity_home_visit;
    }

    @Override
    protected void onInitView() {
        // Registered here and unregistered in onDestroy, so refresh events only reach this screen
        // while it exists.
        EventBus.getDefault().register(this);
        setActivityTitle("家访记录");
        // Integer.valueOf throws when the extra is missing or not numeric, so the caller must put
        // a numeric string under this exact key, trailing space included.
        id = Integer.valueOf(getIntent().getStringExtra("send_ID "));
        initPullLoadMoreRecyclerView();
        initRightMenu();
        adapter = new HomeVisitAdapter(presenter);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        presenter.getHomeVisitRecords(id,pageNumber);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                presenter.getHomeVisitRecords(id,pageNumber);
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                presenter.getHomeVisitRecords(id,pageNumber);
            }
        });
    }


    @Override
    protected void onListener() {
        ImageView imageView = findViewById(R.id.right_image);
        imageView.setImageResource(R.mipmap.icon_menu);
        // The menu icon is only made visible here when isCanOperated is set; otherwise its layout
        // visibility is kept.
        if(CoreApplication.getInstance().isCanOperated){
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(v -> {
            // The negative x offset shifts the dropdown 30dp to the left of the icon's edge.
            topRightMenu.showAsDropDown(imageView,-DeviceUtil.dip2px(this,30),0);
        });

    }

    private void initRightMenu(){
        topRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.icon_record_add, "新建家访"));
        menuItems.add(new MenuItem(R.mipmap.icon_record_mine, "未上传家访"));
        topRightMenu = topRightMenu
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(position -> {
                    switch (position) {
                        case 0:
                            // In new mode HomeVisitAddActivity reads send_message as the person's
                            // name and send_ID as the managed person id, so both are passed on as
                            // strings.
                            Intent intent = new Intent(this, HomeVisitAddActivity.class);
                            intent.putExtra("send_message",getIntent().getStringExtra("send_message"));
                            intent.putExtra("send_ID ", id+"");
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(new Intent(this, MineHomeVisitActivity.class));
                            break;
                    }
                });
    }

    @Override
    public void onSuccess(List<HomeVisitBean> beans) {
        // A null list signals a completed delete rather than a page load: a toast is shown and the
        // item is removed from the adapter.
        if(beans == null){
            showShortToast("删除成功");
            adapter.remove();
        }else{
            // Example: a refresh sets pageNumber to 1, so the list is replaced; a later load-more
            // with pageNumber 3 appends its beans to the rows already shown.
            if (pageNumber == 1) {
                adapter.setNewData(beans);
            } else {
                adapter.getData().addAll(beans);
                adapter.notifyDataSetChanged();
            }
        }
        // Reached on every success path, and onFail does the same, so the pull or load-more
        // spinner always stops.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onFail(int msgId) {
        showShortToast(msgId);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showLoading() {
        showProgressDialog("删除中...");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Subscribe
    public void mainThread(HomeVisitFreshEvent event) {
        // Only events posted by HomeVisitAddActivity after a cache or upload trigger a reload; the
        // refresh indicator is shown before page 1 is fetched again.
        if (event.getFromActivity().equals(HomeVisitAddActivity.class.getName())) {
            mPullLoadMoreRecyclerView.setRefreshing(true);
            pageNumber = 1;
            presenter.getHomeVisitRecords(id,pageNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
