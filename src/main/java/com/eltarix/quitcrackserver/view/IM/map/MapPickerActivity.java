/*
 * Lets the user pick a place on a map and either send it into a chat or hand it back as an
 * address. A one-shot location fix centres the camera, and each camera stop that counts as a drag
 * or the first fix reverse-geocodes the centre to a city code. That code starts a nearby
 * point-of-interest search whose pages fill the list. The callbacks share latLng, mCity,
 * currentPage and the two flags, so the chain is location fix → onCameraChangeFinish → getAddress
 * → onRegeocodeSearched → doSearchQuery → onPoiSearched. The right-hand button either returns the
 * coordinates, a map screenshot path and the selected item's address through setResult, or posts
 * that address as a HomeVisitFreshEvent, depending on the intent flags.
 */
package com.eltarix.quitcrackserver.view.IM.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hw.level.util.ToastUtil;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.im.MapPickerAdapter;
import com.eltarix.quitcrackserver.databinding.ActivityMapPickerBinding;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.im.BitmapLoader;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;

import io.base.xmvp.view.base.BaseActivity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity registers itself as the listener for the location client, the POI search, camera
 * changes and reverse geocoding, so every asynchronous answer comes back to one of its own
 * methods.
 */
public class MapPickerActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    private ActivityMapPickerBinding binding = null;
    /**
     * Cleared by the first successful fix and by the first onCameraChangeFinish; while it is true,
     * a camera stop geocodes even if it was not a drag.
     */
    private boolean isFirstLoc = true;//第一次定位
    /**
     * False only between a list-item tap and the next onCameraChangeFinish, which sets it back to
     * true; while true, a camera stop resets paging and a fresh result clears the list's tip.
     */
    private boolean isHandDrag = true;//判断是否是用户手动移动地图
    /**
     * Current map centre, and the point that is sent; null until a fix or a camera stop, and the
     * send button refuses to act while it is null.
     */
    private LatLng latLng;
    private AMap aMap;
    private UiSettings uiSettings;
    private AMapLocationClient aMapLocationClient;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private GeocodeSearch geocode;
    /**
     * City code from the last reverse geocode; load-more reuses it, so every page searches the
     * same city until the map is geocoded again.
     */
    private String mCity;
    private MapPickerAdapter mAdapter;
    /**
     * Page number passed to the POI query: 0 replaces the list, any higher page is appended.
     */
    private int currentPage = 0;
    private TextView sendText;
    private Conversation conv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs each activity lifecycle call forwarded; the overrides at the end of
        // the class forward resume, pause, save and destroy the same way.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_map_picker;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("位置");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MapPickerAdapter(0);
        binding.recyclerView.setAdapter(mAdapter);
        // The list stays hidden behind the loading view until onPoiSearched receives a matching
        // result.
        binding.recyclerView.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        mAdapter.setEnableLoadMore(true);
        initMap();
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        // With the default 0 for groupId, the single-conversation branch is taken using targetId
        // and targetAppKey.
        long groupId = getIntent().getLongExtra("groupId", 0);
        if (groupId != 0) {
            conv = JMessageClient.getGroupConversation(groupId);
        } else {
            conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        }
    }

    /**
     * 显示地图并设置相关内容。
     */
    private void initMap() {
        aMap = binding.mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        // Zoom 16 is the level used for every later camera move and the value sent as the mapview
        // extra.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(16);
        aMap.animateCamera(cu);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMapType(1);
        // 自定义系统定位蓝点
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
        // A single fix with a 15000 ms HTTP timeout and no cached result, so onLocationChanged is
        // expected to deliver one fresh position.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationMode.Hight_Accuracy);
        option.setLocationMode(AMapLocationMode.Battery_Saving);
        option.setHttpTimeOut(15000);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        // The marker is anchored at the centre of its icon.
        MarkerOptions markerOption = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.picker_map_local_icon));
        aMap.addMarker(markerOption);
        aMapLocationClient.setLocationOption(option);
        aMapLocationClient.startLocation();
        // Hides any direct child of the map view that is an ImageView or ZoomControls, which
        // includes the zoom buttons enabled above.
        for (int i = 0; i < binding.mapView.getChildCount(); i++) {
            View child = binding.mapView.getChildAt(i);
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // onListener attaches this object as the geocode listener and uses aMap, so it depends on
        // initMap having run first.
        geocode = new GeocodeSearch(this);
    }

    @Override
    protected void onListener() {
        // 拖动地图后得到地址以及经纬度
        aMap.setOnCameraChangeListener(this);
        geocode.setOnGeocodeSearchListener(this);
        // Each load-more asks for the next page around the current latLng in the stored city; if
        // mCity is still empty, doSearchQuery returns and no page arrives.
        mAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            //搜索
            doSearchQuery(mCity);
        }, binding.recyclerView);
        // Clearing isHandDrag makes the camera stop caused by this move only redraw the list
        // instead of geocoding and searching again.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            isHandDrag = false;
            PoiItem item = (PoiItem) adapter.getData().get(position);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude()), 16);
            aMap.moveCamera(update);
            // The tapped row is marked as the selection that the send and done buttons later read
            // through getSelectedItem.
            mAdapter.setTip(position);
            mAdapter.notifyDataSetChanged();
        });
        // Any flags value other than 1 gives the send-to-chat button; exactly 1 gives the done
        // button that posts an event.
        if (getIntent().getFlags() != 1) {
            setRightText("发送", v -> {
                if (latLng != null && conv != null) {
                    // The screenshot arrives asynchronously, so the result intent is built and the
                    // activity finished inside the callback.
                    aMap.getMapScreenShot(bitmap -> {
                        if (bitmap != null) {
                            // A random UUID is used as the file name, so each send writes a new
                            // file.
                            String filePath = BitmapLoader.saveBitmapToLocal(bitmap, UUID.randomUUID().toString());
                            Intent intent = new Intent();
                            intent.putExtra("latitude", latLng.latitude);
                            intent.putExtra("longitude", latLng.longitude);
                            intent.putExtra("mapview", 16);
                            PoiItem item = mAdapter.getSelectedItem();
                            // The street text joins province, city, district, snippet and title of
                            // the selected item with no separators.
                            intent.putExtra("street", item.getProvinceName() + item.getCityName() + item.getAdName() +
                                    item.getSnippet() + item.getTitle());
                            intent.putExtra("path", filePath);
                            setResult(25, intent);
                            finish();
                        } else {
                            showShortToast("位置截图失败");
                        }
                    });
                } else {
                    showShortToast("定位失败，无法发送位置");
                }
            });
        } else {
            setRightText("完成", v -> {
                PoiItem item = mAdapter.getSelectedItem();
                // The event carries this class's name and the same concatenated address that the
                // send branch puts in street.
                EventBus.getDefault().post(new HomeVisitFreshEvent(MapPickerActivity.class.getName(),
                        item.getProvinceName() + item.getCityName() + item.getAdName() +
                                item.getSnippet() + item.getTitle()));
                finish();
            });
        }
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLonPoint) {
        // Searches within 200 m of the point in the AMAP coordinate system. The answer arrives in
        // onRegeocodeSearched, which updates mCity and starts the nearby search.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.latitude,
                latLonPoint.longitude), 200, GeocodeSearch.AMAP);
        geocode.getFromLocationAsyn(query);
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means success; only then are latLng and the geocode updated.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                isFirstLoc = false;
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (latLng != null) {
                    getAddress(latLng);
                    // The camera animation ends in onCameraChangeFinish, which geocodes this
                    // centre again and so starts the nearby search.
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)), null);
                }
            } else {
                //定位错误
                ToastUtil.showShort(this, "定位失败,错误码：" + amapLocation.getErrorCode());
            }
        }
    }

    /**
     * 搜索当前位置周边的POI
     */
    protected void doSearchQuery(String city) {

        // A null or empty city skips the search entirely, leaving the list and loading view as
        // they were.
        if (city == null || TextUtils.isEmpty(city)) {
            return;
        }
        aMap.setOnMapClickListener(null);
        // Empty keyword and type strings let the query match any kind of place, limited only by
        // the city and the bound set below.
        query = new PoiSearch.Query("", "", city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // The search is centred on latLng, the centre from the last fix or camera stop.
        LatLonPoint lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // A 5000 m circle around the centre, with results ordered by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Results are kept only when they belong to the query stored by the latest
                // doSearchQuery, so an answer to an older search is dropped.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    // Page 0 empties the list before adding; a later page first ends the adapter's
                    // loading-more state and is then appended.
                    if (currentPage == 0) {
                        mAdapter.getData().clear();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.getData().addAll(poiResult.getPois());
                    poiResult.getSearchSuggestionCitys();
                    // After a drag the new list starts with no row marked, while a list tap keeps
                    // its marked row.
                    if (isHandDrag) {
                        mAdapter.clearTip();
                    }
                    if (currentPage == 0) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.loading.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                L.e("无结果");
                showShortToast("未找到附件地理信息");
            }
        } else if (rCode == 27) {
            showShortToast(R.string.network_disconnected_hint);
        } else if (rCode == 32) {
            showShortToast("密钥错误");
        } else {
            L.e("未知错误,错误代码:" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 移动地图后回调函数，可以把地图中心点转化为地址及经纬度
     *
     * @param cameraPosition 通过改变地图后获取用户编辑后地图中心位置。
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A drag shows the loading view and resets paging to 0, so the result that follows
        // replaces the list.
        if (isHandDrag) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            currentPage = 0;
        }
        // latLng follows every camera stop, including one caused by a list tap, so the point sent
        // is whatever is at the map centre.
        latLng = cameraPosition.target;
        L.d("Finish changeCenterMarker 经度" + latLng.longitude + "   纬度：" + latLng.latitude);
        // Only a drag or the first fix triggers geocoding, whose answer starts a new search; a move
        // caused by a list tap just redraws.
        if (isHandDrag || isFirstLoc) {
            getAddress(cameraPosition.target);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Both flags are reset after every stop, so only the next stop after a tap skips the
        // geocode.
        isHandDrag = true;
        isFirstLoc = false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                // The city code, not a name, is what doSearchQuery uses as the query's city.
                mCity = address.getCityCode();
                doSearchQuery(mCity);
            } else {
                L.e("无结果");
                showShortToast("未找到附件地理信息");
            }
        } else if (rCode == 72) {
            showShortToast("当前无网络");
        } else if (rCode == 32) {
            showShortToast("密钥错误");
        } else {
            L.e("未知错误,错误代码:" + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    protected void onResume() {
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
