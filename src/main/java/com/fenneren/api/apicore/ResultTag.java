package com.fenneren.api.apicore;

/**
 * 一次异步请求的标记：OkHttpClientManager 把它设为这次 Request 的 tag 并返回给调用方，
 * 同一个对象即代表这次请求。
 */
public class ResultTag {

    private final String url;

    public ResultTag(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ResultTag{" + url + "}";
    }
}
