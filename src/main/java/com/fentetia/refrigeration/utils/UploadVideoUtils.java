/*
 * Publishes a frozen-goods video. A review toast and a progress-bar event go out at once, then the
 * API call runs. Its callback posts a list refresh event carrying the request's type on success,
 * or shows the response otherwise.
 */
package com.fentetia.refrigeration.utils;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsVideoRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.RefreshXianVideoListEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.entity.event.ShowVideoProgressBarEvent;
import com.squareup.okhttp.Request;

public class UploadVideoUtils {

    /**
     * 发布作品
     */
    public static void add_frozen_goods_video(final AddFrozenGoodsVideoRequest request) {
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (HttpUtils.isRightData(response)) {
                    //刷新列表
                    RefreshXianVideoListEvent refreshXianVideoListEvent = new RefreshXianVideoListEvent();
                    // Here request is the outer AddFrozenGoodsVideoRequest; inside onError the
                    // parameter of the same name hides it.
                    refreshXianVideoListEvent.setType(request.type);
                    EventUtils.post(refreshXianVideoListEvent);

                    ToastUtils.showToast("恭喜发布成功！");
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };
        ToastUtils.showToast("作品审核中");
        // Posted before the request is sent; neither callback branch posts a matching event.
        EventUtils.post(new ShowVideoProgressBarEvent());
        HttpApiImpl.getApi().add_frozen_goods_video(request, callback);
    }

}
