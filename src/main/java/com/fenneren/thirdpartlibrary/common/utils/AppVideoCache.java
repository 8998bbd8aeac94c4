/*
 * Lazily builds one HttpProxyCacheServer from the context held by ContextHolder, with a disk cache
 * capped at 1 GiB (1024 * 1024 * 1024 bytes), and hands that same instance to every later caller
 * of getProxy.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 *
 * 缓存类
 *
 */
public class AppVideoCache {

    private static HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = AppVideoCache.proxy;
        if (proxy == null) {
            proxy = newProxy();
            AppVideoCache.proxy = proxy;
        }
        return proxy;
    }

    private static HttpProxyCacheServer newProxy() {
        HttpProxyCacheServer.Builder builder =  new HttpProxyCacheServer.Builder(ContextHolder.getContext());
        builder.maxCacheSize(1024 * 1024 * 1024);//设计最大磁盘缓存空间
        return builder.build();
    }

}
