/*
 * Helpers for freight listings: keeping a short history of entered goods names in the cache,
 * building a share dialog and the one-line car and load summary it uses, and sending delete and
 * refresh requests for a listing. The delete and refresh calls run asynchronously and report their
 * outcome with a toast. On success they post a UnionPublishEvent for any subscriber.
 * showShareDialog reuses getGoodsCarDetail for its share text.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.dialog.DialogHelper;
import com.fentetia.refrigeration.dialog.ShareContentDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class GoodsUtils {

    //保存曾经输入的货物名称
    public static void saveGoodsName(String goodsName) {
        // Empty or null names are never stored, so the history holds only real input.
        if (TextUtils.isEmpty(goodsName)) {
            return;
        }

        // The history is a JSON array of strings under the key "goods_name_key"; when parsing
        // yields null a fresh list is started.
        List<String> goodsNameList = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString("goods_name_key"), String.class);
        if (goodsNameList == null) {
            goodsNameList = new ArrayList<>();
        }
        // A repeated name is moved to the end instead of duplicated, so the list stays unique and
        // ordered from oldest to most recent.
        if (!goodsNameList.contains(goodsName)) {
            goodsNameList.add(goodsName);
        }else{
            goodsNameList.remove(goodsName);
            goodsNameList.add(goodsName);
        }

        // Drops the oldest entry once the list reaches ten. Example: nine stored names plus a new
        // one make ten, index 0 is removed and nine are saved, so a list kept only by this method
        // never exceeds nine.
        if (goodsNameList.size() >= 10) {
            goodsNameList.remove(0);
        }
        CacheDoubleUtils.getInstance().put("goods_name_key", GsonUtils.toJson(goodsNameList));
    }


    public static void showShareDialog(GoodsEntity goodsBean) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        ShareContentDialog shareContentDialog = new ShareContentDialog(activity);
        String startCityName;
        String endCityName;

        // City names are used when present, otherwise the start_city and end_city fields; the area
        // name is appended in both cases. Example: start city name A with area B and end city name
        // C with area D give the title "AB → CD".
        if (!TextUtils.isEmpty(goodsBean.getStart_city_name())) {
            startCityName = goodsBean.getStart_city_name() + goodsBean.getStart_area_name();
            endCityName = goodsBean.getEnd_city_name() + goodsBean.getEnd_area_name();
        } else {
            startCityName = goodsBean.getStart_city() + goodsBean.getStart_area_name();
            endCityName = goodsBean.getEnd_city() + goodsBean.getEnd_area_name();
        }
        String shareTitle = startCityName + " → " +endCityName;
        shareContentDialog.setShareTitle(shareTitle);
        shareContentDialog.setShareUrl("http://share.example/download/");


        // The share text is the car and load summary, a space, then goods name, packing and
        // stevedoring joined by single spaces.
        shareContentDialog.setShareContent(getGoodsCarDetail(goodsBean) + " "+String.format("%s %s %s",goodsBean.getGoods_name(), goodsBean.getGoods_pack(),goodsBean.getGoods_stevedoring()));
        shareContentDialog.show();
    }

    /**
     * 返回货源的车辆与货量描述
     * 货物体积 > 0 时按体积(方)显示，否则按重量(吨)显示；
     * 占用车长 > 0 时显示占用车长，否则显示车长
     */
    public static String getGoodsCarDetail(GoodsEntity goodsBean){
        // The four texts differ in what comes before addtime: "方/", "吨 " with no slash, "方 /" and
        // "吨 /".
        String use_car_length = goodsBean.getUse_car_length();
        // Any use_car_length that parses to zero or less selects the plain car length; a positive
        // value is shown instead after "占用车长:". Example: use_car_length "0", volumes "0", car
        // length 9.6, weights 5 and 8 give "<shipping type>/9.6米 <car type>/5-8吨 <addtime>".
        if(ParseUtils.parseDouble(use_car_length) <= 0 ){
            //占用车长为0的情况
            if(ParseUtils.parseDouble(goodsBean.getGoods_volume())>0 ||ParseUtils.parseDouble(goodsBean.getGoods_volume2()) > 0){
                //{{shipping_type}}/{{car_length}}米 {{car_type}}/{{goods_volume}}-{{goods_volume2}}方/{{addtime}}
                return goodsBean.getShipping_type()+"/"+goodsBean.getCar_length() + "米 " +goodsBean.getCar_type() +"/" + goodsBean.getGoods_volume()+"-"+goodsBean.getGoods_volume2()+"方/" + goodsBean.getAddtime();
            }else{
                //{{shipping_type}}/{{car_length}}米 {{car_type}}/{{goods_weight}}-{{goods_weight2}}吨 {{addtime}}
                return goodsBean.getShipping_type()+ "/" + goodsBean.getCar_length() + "米 " +goodsBean.getCar_type() +"/"+ goodsBean.getGoods_weight()+"-"+goodsBean.getGoods_weight2()+"吨 " + goodsBean.getAddtime();

            }
        }else{
            //占用车长不为0的情况
            if(ParseUtils.parseDouble(goodsBean.getGoods_volume())>0 ||ParseUtils.parseDouble(goodsBean.getGoods_volume2()) > 0){
                //{{shipping_type}}/占用车长:{{use_car_length}}米 {{car_type}}/{{goods_volume}}-{{goods_volume2}}方 /{{addtime}}
                return goodsBean.getShipping_type()+ "/占用车长:" +use_car_length + "米 " + goodsBean.getCar_type() +"/" + goodsBean.getGoods_volume()+"-"+goodsBean.getGoods_volume2()+"方 /" + goodsBean.getAddtime();
            }else{
                //{{shipping_type}}/占用车长:{{use_car_length}}米 {{car_type}}/{{goods_weight}}-{{goods_weight2}}吨 /{{addtime}}
                return goodsBean.getShipping_type()+"/占用车长:"+use_car_length + "米 " +goodsBean.getCar_type() +"/"+ goodsBean.getGoods_weight()+"-"+goodsBean.getGoods_weight2() +"吨 /" + goodsBean.getAddtime();
            }
        }
    }

    /**
     * The loading dialog stays up for the request, and both callbacks dismiss it first, so it
     * closes whether the request succeeds, is rejected or fails.
     */
    public static void deleteGoods(final String goodsId) {
        DialogHelper.showCurrentDialog();
        HttpApiImpl.getApi().del_goods_source(goodsId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogHelper.dismissCurrentDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                DialogHelper.dismissCurrentDialog();
                // HttpUtils.isRightData decides success; a rejected response is handed to the
                // toast as is, leaving the message text to ToastUtils.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("删除成功");
                    EventUtils.post(new UnionPublishEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * 刷新货源
     *
     * @param goodsId 货源id
     */
    public static void refreshGoods(String goodsId) {
        // Same flow as deleteGoods but without a loading dialog, so nothing covers the screen
        // while the refresh is pending.
        HttpApiImpl.getApi().goods_source_refresh_content(goodsId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("刷新成功");
                    EventUtils.post(new UnionPublishEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

}
