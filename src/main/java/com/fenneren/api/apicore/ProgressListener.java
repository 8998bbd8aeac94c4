package com.fenneren.api.apicore;

/**
 * 文件下载的回调，全部在主线程调用。
 */
public interface ProgressListener {

    /**
     * 下载进度；服务端没给出文件长度时不调用。
     *
     * @param totalBytes   文件总长度
     * @param currentBytes 已下载的字节数
     */
    void onProgress(long totalBytes, long currentBytes);

    /**
     * 下载完成。
     *
     * @param path 保存到本地的文件路径
     */
    void onDownloadComplete(String path);

    /**
     * 下载失败。
     *
     * @param message 失败原因
     */
    void onDownloadFailed(String message);
}
