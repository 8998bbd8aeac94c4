// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMValueCallBack): callback carrying a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
