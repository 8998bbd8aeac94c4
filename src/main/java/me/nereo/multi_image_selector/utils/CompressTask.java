/*
 * Compresses the chosen image paths with Luban on a background thread while a progress dialog that
 * cannot be dismissed by touching outside it is shown, then returns the resulting paths to the
 * image selector activity and finishes it. The activity is held through a weak reference, and each
 * step checks it, so a destroyed activity gets no result. On an IOException the original paths are
 * used instead.
 */
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.zibin.luban.Luban;

public class CompressTask extends AsyncTask<Void, Void, List<String>> {

    private WeakReference<MultiImageSelectorActivity> mWeakReference;
    private List<String> mSrcList;
    private CustomProgressDialog mProgressDialog;
    private Logger mLogger = LoggerFactory.getLogger(getClass());

    public CompressTask(final MultiImageSelectorActivity activity, final List<String> srcList) {
        mWeakReference = new WeakReference<>(activity);
        mSrcList = srcList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = new CustomProgressDialog(mWeakReference.get());
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        if (mWeakReference.get() == null) {
            return null;
        }
        mLogger.info("开始执行图片压缩任务");
        List<String> data = new ArrayList<>();
        try {
            List<File> srcList = Luban.with(mWeakReference.get().getApplicationContext())
                    .ignoreBy(200)
                    .load(mSrcList)
                    .get();
            // An empty Luban result gives an empty list, not the original paths.
            if (srcList != null && srcList.size() > 0) {
                for (File file : srcList) {
                    data.add(file.getAbsolutePath());
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("图片压缩出现错误"));
            // fall back to the uncompressed images
            data = mSrcList;
        }
        return data;
    }

    @Override
    protected void onPostExecute(final List<String> data) {
        super.onPostExecute(data);
        mLogger.info("开始执行图片压缩任务 onPostExecute");
        // The dismissal failure is caught so that it cannot stop the result delivery below.
        try {
            mProgressDialog.dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (mWeakReference.get() == null) {
            return;
        }
        // Null here only comes from doInBackground finding the activity gone, so the activity
        // finishes without a result and keeps the default cancelled result.
        if (data == null) {
            mWeakReference.get().finish();
        } else {
            final Intent data1 = new Intent();
            // The list is copied because putStringArrayListExtra requires an ArrayList.
            data1.putStringArrayListExtra("select_result", new ArrayList<>(data));
            // Listeners get the same paths through the event as callers get through the activity
            // result.
            EventUtils.post(new SelectImageEvent(data));
            mWeakReference.get().setResult(Activity.RESULT_OK, data1);
            mWeakReference.get().finish();
        }
    }
}
