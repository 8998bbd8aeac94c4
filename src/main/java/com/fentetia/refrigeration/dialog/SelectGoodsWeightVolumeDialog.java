/*
 * A bottom dialog that collects a weight range, a volume range and a packaging choice for a goods
 * item, then passes them to a caller-supplied callback. The caller sets the goods name and the
 * callback before showing it, because onCreate reads the name once and setResultData calls the
 * callback. onCreate binds the views, sets up a single-choice grid and asks the server for
 * packaging options to fill it. Both the confirm layout and the Done key on the start volume field
 * run setResultData, which validates the input, delivers a SelectGoodsWeightVolumeResult and
 * dismisses; each dismiss also hides the keyboard.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsPack;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.entity.SelectGoodsWeightVolumeResult;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.squareup.okhttp.Request;

// 选择货物的重量（体积等）
public class SelectGoodsWeightVolumeDialog extends BaseDialog {
    /**
     * These view fields are set by the ViewBinder inside onCreate and are null before that.
     */
    TextView mCancelLayout;
    TextView mSelectOkLayout;
    EditText mStartWeightEt;
    EditText mStartVolumeEt;
    GridView gridView;
    TextView goodsNameTv;
    EditText mEndWeightEt;
    EditText mEndVolumeEt;

    /**
     * A single-choice adapter whose one selected item becomes the packaging in the result.
     */
    private CommonNewGridSelectAdapter gridSelectAdapter;

    /**
     * Only onCreate reads this, so a name set after the dialog has been created does not reach the
     * label.
     */
    private String goodsName;
    /**
     * Called only from setResultData, and only after both validation checks pass.
     */
    private CommonDataCallback<SelectGoodsWeightVolumeResult> mDataCallback;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setDataCallback(CommonDataCallback<SelectGoodsWeightVolumeResult> mDataCallback) {
        this.mDataCallback = mDataCallback;
    }

    public SelectGoodsWeightVolumeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in the
        // content that was just set, and every field access below depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_goods_weight_volume_layout);
        ButterKnife.bind(this);
        // The keyboard is hidden on any dismiss, whether the user cancels, confirms or closes the
        // dialog another way.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.keyBoardCancel();
            }
        });
        // Gives the start volume keyboard a Done key so the listener can treat it as confirm.
        // Returning true consumes that action, and any other action goes on to the default
        // handling.
        mStartVolumeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mStartVolumeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    setResultData();
                    return true;
                }
                return false;
            }
        });
        goodsNameTv.setText(goodsName);
        gridSelectAdapter = new CommonNewGridSelectAdapter(getContext());
        // A maximum of one selection makes the packaging grid single-choice, and position 0 is
        // selected before the request below returns any items.
        gridSelectAdapter.setMaxSelectCount(1);
        gridSelectAdapter.selectPosition(0);
        gridView.setAdapter(gridSelectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only passes the position to the adapter, and the adapter enforces the
                // one-item limit.
                gridSelectAdapter.selectPosition(position);
            }
        });
        // The request is asynchronous. On failure the exception is shown as a toast and nothing is
        // retried. On success items are appended only when the list is not empty.
        HttpApiImpl.getApi().goods_pack(new OkHttpClientManager.ResultCallback<GoodsPack>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsPack response) {
                if (!ListUtils.isEmpty(response.getGoods_pack())) {
                    // The grid is checked before items are added; the items go to the adapter the
                    // grid already shows.
                    if (gridView != null) {
                        gridSelectAdapter.addAll(response.getGoods_pack());
                    }
                }
            }
        });
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected boolean isKeyboardChangeDialog() {
        return false;
    }

    /**
     * Click target shared by both bound layouts: cancel closes without calling back, and confirm
     * runs the same validation as the keyboard's Done key.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                setResultData();
                break;
            default:
                break;
        }
    }

    /**
     * Two checks must pass in order: a packaging item must be selected, then at least one of the
     * four fields must parse to a positive number. For example, start weight 10 with the other
     * three parsing to 0 passes, and all four values, zeros included, go into the result.
     */
    private void setResultData() {
        CommonIdAndNameEntity goodsPackInfo = gridSelectAdapter.getOneData();
        if (goodsPackInfo == null) {
            ToastUtils.showToast("请选择包装方式");
            return;
        }
        SelectGoodsWeightVolumeResult result = new SelectGoodsWeightVolumeResult();
        double startWeight = ParseUtils.parseEtDouble(mStartWeightEt);
        double startVolume = ParseUtils.parseEtDouble(mStartVolumeEt);
        double endWeight = ParseUtils.parseEtDouble(mEndWeightEt);
        double endVolume = ParseUtils.parseEtDouble(mEndVolumeEt);
        // One positive value is enough. Start values are not compared with end values, and input
        // with only zeros or negatives is rejected.
        if (startWeight > 0 || endWeight > 0 || startVolume > 0 || endVolume > 0) {
            result.setStartWeight(startWeight);
            result.setStartVolume(startVolume);

            result.setEndWeight(endWeight);
            result.setEndVolume(endVolume);

            result.setGoodsPack(goodsPackInfo);
            // The dialog is dismissed only after the callback runs; if either check fails it stays
            // open and shows a toast instead.
            mDataCallback.callback(result);
            dismiss();
        } else {
            ToastUtils.showToast("请完善货物重量或者货物体积");
        }
    }
}
