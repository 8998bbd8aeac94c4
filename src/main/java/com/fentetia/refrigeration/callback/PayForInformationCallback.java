package com.fentetia.refrigeration.callback;

import com.fentetia.refrigeration.utils.PayCallback;

/**
 * Payment callback that remembers which order it pays for, so the result handler can look the
 * order up again.
 */
public abstract class PayForInformationCallback implements PayCallback {

    private String mOrderId;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }
}
