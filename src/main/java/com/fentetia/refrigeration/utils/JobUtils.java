/*
 * Supplies the job attribute lists: a cached response is served when all five lists are filled,
 * otherwise they are fetched in the background into AppCache. get_job_attr returns null whenever
 * the cache is unusable, so callers see data only on a later call after a successful fetch.
 */
package com.fentetia.refrigeration.utils;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetJobAttrResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.squareup.okhttp.Request;

public class JobUtils {

    /**
     * 获取岗位的属性列表
     *
     * @return GetJobAttrResponse
     */
    public static GetJobAttrResponse get_job_attr() {

        // A valid cache returns at once; otherwise a request starts and null is returned before it
        // finishes.
        GetJobAttrResponse cacheResponse = AppCache.getJobAttrResponse();
        if (isRightJobAttr(cacheResponse)) {
            return cacheResponse;
        }

        HttpApiImpl.getApi().get_job_attr(new OkHttpClientManager.ResultCallback<GetJobAttrResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetJobAttrResponse response) {
                if (isRightJobAttr(response)) {
                    // Only a complete response is cached; an incomplete one is shown in a toast
                    // and the cache keeps its old value.
                    AppCache.setJobAttrResponse(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
        return null;
    }


    public static boolean isRightJobAttr(GetJobAttrResponse jobAttrResponse) {
        // Valid only when the response exists and the welfare, salary, education, settlement
        // method and type lists are all non-empty.
        if (jobAttrResponse == null) {
            return false;
        }
        if (ListUtils.isEmpty(jobAttrResponse.getWelfare())) {
            //福利待遇
            return false;
        }

        if (ListUtils.isEmpty(jobAttrResponse.getSalary())) {
            //工作待遇
            return false;
        }
        if (ListUtils.isEmpty(jobAttrResponse.getEducation())) {
            //学历
            return false;
        }
        if (ListUtils.isEmpty(jobAttrResponse.getSettlement_method())) {
            //薪资结算方式
            return false;
        }

        if (ListUtils.isEmpty(jobAttrResponse.getType())) {
            //职位类型
            return false;
        }

        return true;
    }

}
