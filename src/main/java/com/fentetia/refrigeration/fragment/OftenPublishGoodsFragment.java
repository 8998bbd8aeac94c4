/*
 * Shows a paged goods-source list fetched with the device's last known location, where each row
 * offers a delete action. The adapter is created in onCreate and reattached to each new list view.
 * loadData requests the current page index, and setData either replaces or appends rows, then
 * advances the page and records the total page count. GoodsMasterEvent and UnionPublishEvent both
 * trigger a full refresh through refreshUI.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.GoodsMasterEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OftenPublishGoodsFragment extends BaseNewLazyLoadFragment {
  RecyclerView mListView;

  private PublishRecodeAdapter mAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate rather than with the view, so rows outlive a destroyed and recreated
    // view.
    mAdapter = new PublishRecodeAdapter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_often_goods_layout, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventUtils.register(this);

    mListView.setLayoutManager(new LinearLayoutManager(getContext()));
    mListView.addItemDecoration(new DividerDecoration(R.color.trans, DpUtils.dp2px(10)));
    mListView.setAdapter(mAdapter);

    // This message is shown when the list has no rows.
    setNoDataContent("上百万司机在等待你的货源，快快发货吧！");
  }

  /**
   * 刷新列表
   *
   * @param event
   */
  @Subscribe
  public void onReceiveRefreshEvent(GoodsMasterEvent event) {
    refreshUI();
  }

  /**
   * 联合发布
   */
  @Subscribe
  public void onUnionPublishEvent(UnionPublishEvent event) {
    refreshUI();
  }

  @Override
  protected void loadData() {
    super.loadData();
    // Logged out: clear rows and stop the loading state without sending a request.
    if (!UserUtils.isLogin()) {
      if (null != mAdapter) mAdapter.clear();
      stopAndDismiss();
      return;
    }

    showLoadingDialog();

    //获取经纬度
    String xCoordinate = "";
    String yCoordinate = "";
    AMapLocation mapLocation = LocationUtils.getMapLocation();
    if (null != mapLocation) {
      // x carries latitude and y carries longitude.
      xCoordinate = "" + mapLocation.getLatitude();
      yCoordinate = "" + mapLocation.getLongitude();
    } else {
      //定位一下
      LocationUtils.location(null);
    }

    // The page index is sent as a string; the first argument is always empty here.
    HttpApiImpl.getApi().get_goods_source_list("", xCoordinate, yCoordinate, "" + getPageIndex(), new OkHttpClientManager.ResultCallback<BuySaleEntity>() {
      @Override
      public void onError(Request request, Exception e) {
        // mListView is nulled by ButterKnife.unbind, so replies after the view is gone are
        // ignored.
        if (null == mListView) return;
        // Both paths end with stopAndDismissAndIsShowEmpty: false after an error, and true after
        // any response, even a rejected one.
        stopAndDismissAndIsShowEmpty(false, mAdapter);
      }

      @Override
      public void onResponse(BuySaleEntity response) {
        if (null == mListView) return;

        if (HttpUtils.isRightData(response)) {
          setData(response);
        } else {
          ToastUtils.showToast(response);
        }
        stopAndDismissAndIsShowEmpty(true, mAdapter);
      }
    });
  }

  private void setData(BuySaleEntity entity) {
    // Clear only on a refresh; otherwise the new page is appended below the existing rows.
    if (isRefresh()) mAdapter.clear();

    List<GoodsEntity> list = entity.getList();
    // The page index advances only when the page had items. For example, page 1 with ten goods
    // moves the index to 2, while an empty page leaves it unchanged.
    if (AppCommonUtils.notEmpty(list)) {
      mAdapter.addAll(list);
      addPageIndex();
    }
    // Total pages are stored even when the list is empty.
    setPages(entity.getPages());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventUtils.unregister(this);
  }

  /**
   * A non-static inner class, so it holds a reference to the fragment.
   */
  public class PublishRecodeAdapter extends CustomQuickRecyclerAdapter<GoodsEntity> {

    public PublishRecodeAdapter() {
      super(R.layout.item_often_publish_recode);
    }

    @Override
    public void showData(BaseViewHolder helper, final GoodsEntity data, int position) {
      // Province, city and area are joined with no separator.
      helper.setText(R.id.start_address_layout, data.getStart_province_name() + data.getStart_city_name() + data.getStart_area_name());
      helper.setText(R.id.end_address_layout, data.getEnd_province_name() + data.getEnd_city_name() + data.getEnd_area_name());
      // Example result: "type 9.6米 kind 5吨/20方/name time", where the parts are shipping type, car
      // length, car type, weight, volume, goods name and added time.
      helper.setText(R.id.goods_info_tv, data.getShipping_type() + " " + data.getCar_length() + "米 " + data.getCar_type() + " " + data.getGoods_weight() + "吨/" + data.getGoods_volume()
              + "方/" + data.getGoods_name() + " " + data.getAddtime());

      helper.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Deletion is handed to GoodsUtils by id; the row is not removed from this adapter here.
          GoodsUtils.deleteGoods(data.getId());
        }
      });
    }
  }
}
