/*
 * Builds the whole screen in code: readLatLng turns each pair of extras into a point, or null,
 * before anything is laid out, because both the text summary and the map need the points. Below
 * the top bar sit a text summary from describe and a map that fills the rest of the height. When
 * the map engine cannot be created, mMapView stays null and the screen shows the text only. Each
 * lifecycle callback forwards to the map only when it exists. showPlaces puts the markers on the
 * map and moves the camera.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.utils.ParseUtils;

/**
 * Shows a cargo's loading and unloading places on a map, from the "start_lat", "start_lng",
 * "end_lat" and "end_lng" extras (decimal degrees as text), with the straight-line distance
 * between them. A place given as 0 / 0 or not given is left out.
 */
public class LookPositionActivity extends BaseActivity {

    private static final String TAG = "LookPositionActivity";

    /**
     * Null when the map could not be built; each lifecycle method checks it before forwarding.
     */
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LatLng start = readLatLng("start_lat", "start_lng");
        LatLng end = readLatLng("end_lat", "end_lng");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TopBar topBar = new TopBar(this);
        topBar.setTitle("查看位置");
        topBar.setTopBarClickListener(this);
        root.addView(topBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView infoTv = new TextView(this);
        // Turns 12 dp into pixels with the screen density, e.g. 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        infoTv.setPadding(padding, padding, padding, padding);
        infoTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
        infoTv.setText(describe(start, end));
        root.addView(infoTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        try {
            // The map view needs the activity's lifecycle forwarded to it, starting with onCreate
            // and the saved state here; onResume, onPause, onSaveInstanceState and onDestroy below
            // do the rest.
            mMapView = new MapView(this);
            mMapView.onCreate(savedInstanceState);
            // Height 0 with weight 1 gives the map all the height left under the bar and the text.
            root.addView(mMapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } catch (RuntimeException | LinkageError e) {
            // Without a usable map engine the places are still given as text above.
            Log.w(TAG, "map unavailable", e);
            mMapView = null;
        }
        // The content is set before the places are marked, so the map view is part of the layout
        // when the posted camera move runs.
        setContentView(root);

        if (mMapView != null) {
            try {
                // A failure here is only logged, so the text summary above still shows.
                showPlaces(mMapView.getMap(), start, end);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot mark the places", e);
            }
        }
    }

    private LatLng readLatLng(String latKey, String lngKey) {
        double lat = ParseUtils.parseDouble(getIntent().getStringExtra(latKey));
        double lng = ParseUtils.parseDouble(getIntent().getStringExtra(lngKey));
        // Only both values at zero count as missing; a point with latitude 0 and longitude 113.2
        // is kept.
        if (lat == 0 && lng == 0) {
            return null;
        }
        return new LatLng(lat, lng);
    }

    private static String describe(LatLng start, LatLng end) {
        StringBuilder builder = new StringBuilder();
        builder.append("装货地：").append(start == null ? "未知" : start.latitude + ", " + start.longitude);
        builder.append("\n卸货地：").append(end == null ? "未知" : end.latitude + ", " + end.longitude);
        if (start != null && end != null) {
            // The distance comes in metres and is divided by 1000 for kilometres, e.g. 123456 m
            // becomes 123.456 before it is formatted to one decimal place.
            float meters = AMapUtils.calculateLineDistance(start, end);
            builder.append("\n直线距离约 ").append(FormatUtils.format(meters / 1000d, 1)).append(" 公里");
        }
        return builder.toString();
    }

    private void showPlaces(final AMap map, LatLng start, LatLng end) {
        if (map == null) {
            return;
        }
        if (start != null) {
            map.addMarker(new MarkerOptions().position(start).title("装货地"));
        }
        if (end != null) {
            map.addMarker(new MarkerOptions().position(end).title("卸货地"));
        }
        if (start != null && end != null) {
            // The box spans both points, so the camera move that follows shows both markers with
            // 48 dp of padding.
            final LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(end).build();
            // Bounds need the map's size, so the camera moves once the view is laid out.
            mMapView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                                getResources().getDisplayMetrics());
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                    } catch (RuntimeException e) {
                        // If the fit fails, the markers stay and the camera stays where it was.
                        Log.w(TAG, "cannot fit both places", e);
                    }
                }
            });
        } else if (start != null || end != null) {
            // With one place only there is no box to fit, so the camera centres on that place at a
            // fixed zoom level of 12.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(start != null ? start : end, 12));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
