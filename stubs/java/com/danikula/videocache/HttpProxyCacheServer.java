// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): no caching proxy runs here, so the
// proxied url is the original url and players fetch it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /** 没有缓存，大小限制无意义 */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
