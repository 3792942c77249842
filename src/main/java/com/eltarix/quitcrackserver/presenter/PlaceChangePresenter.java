/*
 * Loads the data for a place change form and submits it. getRelationShip fetches relationships and
 * then, whether that succeeded or not, loads the service centre list. That list comes from the
 * app-wide cache when present; otherwise it comes from the model and is cached for a week. Loading
 * starts in getRelationShip and ends when the service centre step finishes.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PlaceChangeContract;
import com.eltarix.quitcrackserver.model.PlaceChangeModel;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.util.ACache;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.CoreApplication;

import java.io.Serializable;
import java.util.List;

public class PlaceChangePresenter extends XBasePresenter<PlaceChangeContract.View,PlaceChangeModel> implements PlaceChangeContract.Presenter {

    /**
     * Taken from the application when the presenter is created and shared by every call.
     */
    private ACache mCache = CoreApplication.getInstance().mACache;

    @Override
    public void getRelationShip(String id) {
        view.showLoading();
        model.getRelationShip(id, new MyCallBack<List<SimpleBean>>() {
            @Override
            public void onSuccess(List<SimpleBean> list) {
                if(view == null) return;
                view.getRelationShipSuccess(list);
                getServiceCenter();
            }

            @Override
            public void onFail(int code) {
                // A relationship failure is not shown; the form still gets its service centres.
                if(view == null) return;
                getServiceCenter();
            }
        });
    }

    private void getServiceCenter(){
        // On a cache hit the list is shown and loading is hidden with no request, and this path
        // does not check for a null view.
        List<SimpleBean> list = (List<SimpleBean>) mCache.getAsObject("service_center");
        if(list != null && list.size()>0){
            L.e("获取服务中心缓存数据成功");
            view.getServiceSuccess(list);
            view.hideLoading();
            return;
        }

        model.getServiceCenter(new MyCallBack<List<SimpleBean>>() {
            @Override
            public void onSuccess(List<SimpleBean> list) {
                if(view == null) return;
                view.getServiceSuccess(list);
                // 缓存服务中心数据
                mCache.put("service_center",(Serializable)list,60*60*24*7);
                view.hideLoading();
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
                view.hideLoading();
            }
        });
    }

    @Override
    public void addPlaceChange(String jsonObj) {
        // jsonObj goes to the model as given; both success and failure end the loading that starts
        // here.
        view.showLoading();
        model.addPlaceChange(jsonObj, new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(view == null) return;
                view.addSuccess();
                view.hideLoading();
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
                view.hideLoading();
            }
        });
    }
}
