package com.fentetia.refrigeration.utils;

import com.fenneren.api.bean.BaseEntity;

/**
 * Outcome of a payment started through PayUtils, delivered on the main thread.
 */
public interface PayCallback {
    void onSuccess(BaseEntity entity);

    void onError(BaseEntity entity);
}
