/*
 * Lists home visit records saved locally under the "home_visit" cache key and uploads one at a
 * time through the presenter. setData reloads the list from that cache. It runs at start and
 * whenever a refresh event names HomeVisitAddActivity as its source. On a successful upload this
 * activity posts that same event, so its own subscriber reloads the list, and then the item is
 * removed from the adapter. The EventBus registration made in onInitView is undone in onDestroy.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HomeVisitContract;
import com.eltarix.quitcrackserver.presenter.HomeVisitPresenter;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.HomeVisitCacheAdapter;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBeanCache;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.UploadHomeVisitBean;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 我的家访（未上传）
 */
public class MineHomeVisitActivity extends XBaseActivity<HomeVisitPresenter> implements HomeVisitContract.View {
    private RecyclerView recyclerView;
    private HomeVisitCacheAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_mine_home_visit;
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onInitView() {
        EventBus.getDefault().register(this);
        setActivityTitle("未上传家访");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeVisitCacheAdapter();
        recyclerView.setAdapter(adapter);
        setData();
    }

    /**
     * Copies the cached record's fields into an upload bean and hands it, with its image and
     * recording files, to the presenter; the outcome comes back through onSuccess or onFail.
     */
    public void upLoadMessage(HomeVisitRecordBeanCache homeVisitRecordBeanCache) {
        UploadHomeVisitBean uploadHomeVisitBean = new UploadHomeVisitBean(homeVisitRecordBeanCache.getManagepersonid(), homeVisitRecordBeanCache.getHomevisitscontent(),
                homeVisitRecordBeanCache.getHomevisitsaddress(), homeVisitRecordBeanCache.getPersonid(), homeVisitRecordBeanCache.getHomevisitstime());
        presenter.uploadHomeVisitRecords(uploadHomeVisitBean, homeVisitRecordBeanCache.getImageFiles(), homeVisitRecordBeanCache.getRecordFiles(), this);
    }

    @Subscribe
    public void mianThread(HomeVisitFreshEvent event) {
        // Only refresh events whose source is the add screen trigger a reload.
        if (event.getFromActivity().equals(HomeVisitAddActivity.class.getName())) {
            setData();
        }
    }

    private void setData() {
        // The cache returns a plain object, so it is cast to the list type stored under
        // "home_visit"; a missing entry yields null, which is passed to setNewData as is.
        List<HomeVisitRecordBeanCache> beans = (List<HomeVisitRecordBeanCache>) CoreApplication.getInstance().mACache.getAsObject("home_visit");
        adapter.setNewData(beans);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(List<HomeVisitBean> data) {
        showShortToast("上传成功");
        //家访上传成功后发送刷新事件
        EventBus.getDefault().post(new HomeVisitFreshEvent(HomeVisitAddActivity.class.getName(), ""));
        adapter.remove();
    }

    @Override
    public void onFail(int erroCode) {
        showShortToast("上传家访记录失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
