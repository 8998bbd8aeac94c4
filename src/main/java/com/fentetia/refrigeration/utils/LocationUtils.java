/*
 * Gets one-shot location fixes from the AMap SDK, keeps the last good fix in a static field, and
 * looks up a place for a text address through a POI search. location hands a cached fix straight
 * to the listener; otherwise it asks for the location permission group, and startLocation
 * configures the shared static client and starts it. A good fix is stored, passed to the listener,
 * and stopLocation then destroys the client. A failed fix goes to onLocationError and leaves the
 * client alive. The dialog helpers send the user to this app's system settings page.
 */
package com.fentetia.refrigeration.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;

public class LocationUtils {

    private static final String TAG = "LocationUtils";

    /**
     * Last good fix, written only by setMapLocation, which the success branch of startLocation
     * calls. Once it is set, location with a listener never asks the SDK again.
     */
    private static AMapLocation mMapLocation;

    public static AMapLocation getMapLocation() {
        return mMapLocation;
    }

    public static void setMapLocation(AMapLocation mapLocation) {
        LocationUtils.mMapLocation = mapLocation;
    }

    /**
     * Public and mutable. Null means there is no live client: startLocation creates it lazily, and
     * stopLocation destroys it and sets it back to null.
     */
    public static AMapLocationClient aMapLocationClient;

    /**
     * A cached fix with a non-null listener is answered synchronously. With a null listener the
     * cache is skipped, and a fresh request still runs whose result is only stored. The lambda
     * ignores its data argument.
     */
    public static void location(MyAMapLocationListener listener) {
        AMapLocation aMapLocation = LocationUtils.getMapLocation();
        if (aMapLocation != null) {
            if (listener != null) {
                listener.onLocationChanged(aMapLocation);
                return;
            }
        }
        CommonUtils.checkPermission(data -> {
            Log.d(TAG, "location: granted");
            startLocation(listener);
        }, Manifest.permission_group.LOCATION);
    }

    private static void startLocation(final MyAMapLocationListener locationListener) {
        Context context = ContextHolder.getContext();
        // The client is reused until stopLocation destroys it; each call replaces its option and listener, so
        // only the most recent caller gets the result.
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(context);
        }
        // A new option object on each call asks for a single fix in high-accuracy mode, with the
        // SDK's location cache allowed.
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setLocationCacheEnable(true);
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                int errorCode = aMapLocation.getErrorCode();
                // Error code 0 is the only success case. The listener sees the fix before
                // stopLocation destroys and clears the shared client.
                if (errorCode == 0) {
                    LocationUtils.setMapLocation(aMapLocation);
                    if (locationListener != null) {
                        locationListener.onLocationChanged(aMapLocation);
                    }
                    LocationUtils.stopLocation();
                } else {
                    if (locationListener != null) {
                        String errorTip = "定位失败->" + aMapLocation.getErrorInfo();
                        locationListener.onLocationError(errorTip);
                    }
                }
                Log.d(TAG, "onLocationChanged: " + String.valueOf(aMapLocation));
            }
        });
        aMapLocationClient.startLocation();
    }

    /**
     * Does nothing when no client exists, so repeated calls have no effect.
     */
    public static void stopLocation() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

    /**
     * 显示到前往设置的对话框
     */

    public static void showMissingPermissionDialog() {
        // Uses whichever activity the activity manager reports as current. Because the dialog is
        // not cancelable, back or an outside tap will not close it, and the user must press one of
        // the two buttons.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("定位权限");
        builder.setMessage("为了提供更好的服务，请打开定位权限！");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("前往设置", (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 前往应用设置
     */
    private static void startAppSettings() {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app opens its application details screen, where the
        // permission can be granted.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Null, empty or unparsable text all give 0.0, so "31.2" gives 31.2 and "abc" logs the error
     * and gives 0.0. Callers cannot tell bad input from a real zero.
     */
    public static double strToDouble(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0.0;
        }
        double result = 0.0;
        try {
            result = Double.parseDouble(string);
        } catch (Exception e) {
            Log.d(TAG, "strToDouble: " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns at once, and the callback fires later with the first POI or null. An empty address
     * or a null callback returns without searching, and the callback is never called in that case.
     */
    public static void getAddressLatLng(String address, CommonDataCallback<PoiItem> commonDataCallback) {
        if (TextUtils.isEmpty(address) || commonDataCallback == null) {
            return;
        }
String currentCity = "";
        PoiSearch.Query query = new PoiSearch.Query(address, "", currentCity);//第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        // One item per page, because only the first hit is used.
        query.setPageSize(1);//设置每页最多返回多少条poi item
        query.setCityLimit(true);//设置是否只返回指定城市的数据

        PoiSearch poiSearch = new PoiSearch(ContextHolder.getContext(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                //解析result获取POI信息
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    ToastUtils.showToast("搜索错误，原因：" + rCode);
                    commonDataCallback.callback(null);
                    return;
                }

                // A null result or an empty POI list also gives null.
                if (poiResult != null && CommonUtils.notEmpty(poiResult.getPois())) {
                    PoiItem poiItem = poiResult.getPois().get(0);
                    commonDataCallback.callback(poiItem);
                } else {
                    commonDataCallback.callback(null);
                }


            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * Splits outcomes for the caller: onLocationChanged receives only good fixes, cached or fresh,
     * and onLocationError receives a readable failure message.
     */
    public interface MyAMapLocationListener extends AMapLocationListener {
        void onLocationError(String errorTip);
    }
}
