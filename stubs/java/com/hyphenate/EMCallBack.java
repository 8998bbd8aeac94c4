// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMCallBack): result callback of an operation.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
