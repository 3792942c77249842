/*
 * Shows a location received from someone else. It reads latitude and longitude from the intent,
 * puts a marker with an open info window there, and moves the camera to that point at zoom 16. It
 * also starts a one-shot fix to show the user's own position with a custom dot. A failed fix shows
 * a toast with its error code. The map view's lifecycle is forwarded from the activity's own
 * callbacks.
 */
package com.eltarix.quitcrackserver.view.IM.map;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.hw.level.util.ToastUtil;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityMapPickerReceiveBinding;

import io.base.xmvp.view.base.BaseActivity;

/**
 * Only the location client reports back to this activity; the map itself has no listeners set.
 */
public class MapPickerReceiveActivity extends BaseActivity implements AMapLocationListener {

    private ActivityMapPickerReceiveBinding binding = null;
    private boolean isFrist = true;//第一次定位
    /**
     * Set from the intent extras before initMap runs, because the marker and the final camera move
     * both read it.
     */
    private LatLng latLng;
    private AMap aMap;
    private UiSettings uiSettings;
    private AMapLocationClient aMapLocationClient;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Keeps the added marker so its info window can be opened right after it is placed.
     */
    private Marker userMarker;
    private MarkerOptions markerOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_map_picker_receive;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("位置");
        // Missing extras fall back to 0.0, so the marker and camera then go to latitude 0,
        // longitude 0.
        latLng = new LatLng(getIntent().getDoubleExtra("latitude", 0.0), getIntent().getDoubleExtra("longitude", 0.0));
        initMap();
    }

    /**
     * 显示地图并设置相关内容。
     */
    private void initMap() {
        aMap = binding.mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        CameraUpdate cu = CameraUpdateFactory.zoomTo(16);
        aMap.animateCamera(cu);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMapType(1);
        // The marker is placed before the location setup and uses latLng, which onInitView must
        // already have set.
        addMarkersToMap();
        //自定义定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置自定义图片
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(3f);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // 显示定位蓝点
        aMap.setMyLocationEnabled(true);
        // 创建定位客户端
        aMapLocationClient = new AMapLocationClient(this);
        // 设置定位监听
        aMapLocationClient.setLocationListener(this);
        // One fix, a 15000 ms HTTP timeout and no cached result, the same settings as the picking
        // screen.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationMode.Hight_Accuracy);
        option.setLocationMode(AMapLocationMode.Battery_Saving);
        option.setHttpTimeOut(15000);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        aMapLocationClient.setLocationOption(option);
        aMapLocationClient.startLocation();
        // changeLatLng moves only the centre, so the zoom of 16 requested above is kept.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    protected void onListener() {
    }

    private void addMarkersToMap() {
        // The info window shows a fixed title with the locDesc extra as its snippet, and the
        // marker can be dragged.
        markerOption = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.picker_map_local_icon))
                .position(latLng)
                .title("好友位置：")
                .snippet(getIntent().getStringExtra("locDesc"))
                .draggable(true);
        userMarker = aMap.addMarker(markerOption);
        // Opened at once so the description is visible without tapping the marker.
        userMarker.showInfoWindow();
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means success; any other code is shown to the user in a toast.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //获取经纬度
                LatLng lp = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (latLng != null) {
                    if (!isFrist) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(lp));
                        isFrist = false;
                    }
                }
            } else {
                //定位错误
                ToastUtil.showShort(this, "获取我的位置信息失败,错误码：" + aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    protected void onResume() {
        // Resume, pause, save and destroy are each forwarded to the map view after the activity's
        // own handling.
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
