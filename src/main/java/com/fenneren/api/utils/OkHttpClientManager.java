/*
 * Runs all requests through one lazily created OkHttpClient with a 30 s connect, 60 s read and 120
 * s write timeout. Both postAsyn overloads only build a RequestBody and pass it to post, which
 * enqueues the call. On OkHttp's worker thread, handleResponse reads the body and checks it for
 * error_code 403. It then either hands over the raw body, hands over the text, or parses it with
 * Gson, depending on the type the ResultCallback captured. Every success or error reaches the
 * callback through a Handler on the main looper. DownloadDelegate reuses the same client and
 * Handler to stream a GET response into a file.
 */
package com.fenneren.api.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenneren.api.apicore.ProgressListener;
import com.fenneren.api.apicore.ResultTag;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 基于 OkHttp 的网络请求：异步 POST 表单、带文件的 multipart 上传、带进度的文件下载。
 * 全程共用一个 OkHttpClient；结果用 Gson 解析成回调的泛型类型，并在主线程回调。
 * 返回 JSON 里 error_code 为 403（登录过期）时，通过 setContext 给的 Context 发出
 * action 为 {@link #ACTION_ERROR} 的广播，int extra "error_code" 为 403。
 */
public class OkHttpClientManager {

    private static final String TAG = "OkHttpClientManager";

    /** 登录过期广播的 action，BaseApp 里注册的 TokenOutDateReceiver 接收 */
    public static final String ACTION_ERROR = "fmm_lclm_action_error";
    private static final String EXTRA_ERROR_CODE = "error_code";
    private static final int ERROR_CODE_TOKEN_OUT_DATE = 403;

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private static OkHttpClientManager sInstance;
    /**
     * Static and read on every request, so setDEBUG affects requests started after it. When true,
     * params, URLs and whole response bodies are written to Logcat.
     */
    private static boolean DEBUG = false;
    /**
     * Only read by checkTokenOutDate. While it is null, a 403 is only logged and no broadcast is
     * sent.
     */
    private static Context sContext;

    private final OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whichever
     * OkHttp thread posted it.
     */
    private final Handler mDelivery;
    private final Gson mGson;
    private final DownloadDelegate mDownloadDelegate;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(120, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
        mDownloadDelegate = new DownloadDelegate();
    }

    /**
     * The client, Handler and delegate are created on the first request or the first
     * getDownloadDelegate call. synchronized keeps that creation to one instance.
     */
    private static synchronized OkHttpClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpClientManager();
        }
        return sInstance;
    }

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    /**
     * 用于发送登录过期广播的 Context（取其 ApplicationContext）。
     */
    public static void setContext(Context context) {
        // Storing the application context keeps the static field from holding on to the caller,
        // for example an Activity.
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static DownloadDelegate getDownloadDelegate() {
        return getInstance().mDownloadDelegate;
    }

    /**
     * 异步 POST 表单。params 为 null 时发一个空的 POST；值为 null 的项不发送。
     * params 的内容在调用时就读完，之后调用方可以清空或复用它。
     */
    public static <T> ResultTag postAsyn(String url, Map<String, String> params, ResultCallback<T> callback) {
        RequestBody body;
        if (params == null) {
            // A zero-length body with no content type, so an empty POST is still sent.
            body = RequestBody.create(null, new byte[0]);
        } else {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped. For example {a=1, b=null} sends
                // only a=1.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            body = builder.build();
        }
        if (DEBUG) {
            // Logs the map as passed, including entries that were skipped above.
            Log.d(TAG, "post " + url + " params: " + params);
        }
        return getInstance().post(url, body, callback);
    }

    /**
     * 异步 multipart 上传：fileKeys 与 files 按下标一一对应（为 null 的文件跳过），
     * params 作为普通表单字段（值为 null 的跳过）。三者都可以为 null。
     */
    public static <T> ResultTag postAsyn(String url, List<String> fileKeys, List<File> files,
                                         List<Param> params, ResultCallback<T> callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        // Counts fields and files actually added. Skipped entries do not count.
        int parts = 0;
        StringBuilder log = DEBUG ? new StringBuilder() : null;
        if (params != null) {
            for (Param param : params) {
                if (param == null || param.key == null || param.value == null) {
                    continue;
                }
                builder.addFormDataPart(param.key, param.value);
                parts++;
                if (log != null) {
                    log.append(param.key).append('=').append(param.value).append(' ');
                }
            }
        }
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Keys pair with files by index. With 3 files and 2 keys, the third file gets a
                // null key and is skipped.
                String key = fileKeys != null && i < fileKeys.size() ? fileKeys.get(i) : null;
                if (file == null || key == null) {
                    continue;
                }
                String fileName = file.getName();
                // The file is read when OkHttp writes the request, not here. A missing file
                // therefore surfaces later as an IOException through onError.
                RequestBody fileBody = RequestBody.create(guessMediaType(fileName), file);
                builder.addFormDataPart(key, fileName, fileBody);
                parts++;
                if (log != null) {
                    log.append(key).append("=<").append(file.getAbsolutePath()).append("> ");
                }
            }
        }
        // multipart 至少要有一个 part，什么都没有时发空的 POST
        RequestBody body = parts > 0 ? builder.build() : RequestBody.create(null, new byte[0]);
        if (log != null) {
            Log.d(TAG, "post multipart " + url + " parts: " + log);
        }
        return getInstance().post(url, body, callback);
    }

    /**
     * Uses the JDK file-name map, so "a.jpg" maps to image/jpeg. An unknown extension, or a type
     * OkHttp cannot parse, falls back to application/octet-stream.
     */
    private static MediaType guessMediaType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(fileName);
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        return type == null ? MEDIA_TYPE_STREAM : type;
    }

    private <T> ResultTag post(final String url, RequestBody body, final ResultCallback<T> callback) {
        // The same ResultTag is attached to the request and returned on every path, including when
        // the URL is rejected.
        final ResultTag tag = new ResultTag(url);
        final Request request;
        try {
            request = new Request.Builder().url(url).post(body).tag(tag).build();
        } catch (RuntimeException e) {
            // 网址为空或不合法
            if (DEBUG) {
                Log.e(TAG, "bad url: " + url, e);
            }
            // The request could not be built, so onError gets a null Request here.
            sendFailure(null, e, callback);
            return tag;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                if (DEBUG) {
                    Log.e(TAG, "request failed: " + url, e);
                }
                // Reports with the request built above rather than the one OkHttp passes in.
                sendFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                handleResponse(request, response, callback);
            }
        });
        return tag;
    }

    /**
     * The casts below are only correct if mType matches the callback's T, which ResultCallback's
     * constructor is meant to ensure.
     */
    @SuppressWarnings("unchecked")
    private <T> void handleResponse(Request request, Response response, ResultCallback<T> callback) {
        ResponseBody body = response.body();
        // For a non-2xx response, the body is read only for logging and the 403 check. The
        // callback always gets an IOException carrying the HTTP code and message.
        if (!response.isSuccessful()) {
            String error = null;
            try {
                error = body.string();
            } catch (IOException ignored) {
                // string() failed partway, so the body is closed here to release the connection.
                closeQuietly(body);
            }
            if (DEBUG) {
                Log.e(TAG, "http " + response.code() + ": " + request.urlString() + " -> " + error);
            }
            // 出错的返回里也可能带着 error_code
            checkTokenOutDate(error);
            sendFailure(request, new IOException("HTTP " + response.code() + " " + response.message()), callback);
            return;
        }
        // With no callback, the body is still read as text so the 403 check runs. The result is
        // then dropped by sendSuccess.
        Type type = callback == null ? String.class : callback.mType;
        if (type == ResponseBody.class) {
            // 原样交给调用方，由调用方读取并关闭
            sendSuccess((T) body, callback);
            return;
        }
        String string;
        try {
            string = body.string();
        } catch (IOException e) {
            if (DEBUG) {
                Log.e(TAG, "read body failed: " + request.urlString(), e);
            }
            sendFailure(request, e, callback);
            return;
        }
        if (DEBUG) {
            Log.d(TAG, "response " + request.urlString() + " -> " + string);
        }
        // Runs before parsing, so the expiry broadcast is sent even when the callback then gets a
        // parse error or a successful result.
        checkTokenOutDate(string);
        if (type == String.class) {
            sendSuccess((T) string, callback);
            return;
        }
        T result;
        try {
            result = mGson.fromJson(string, type);
        } catch (JsonParseException e) {
            sendFailure(request, e, callback);
            return;
        } catch (RuntimeException e) {
            sendFailure(request, new JsonParseException(e), callback);
            return;
        }
        // Gson returns null for empty or whitespace-only text. For example, a body of "" ends here
        // as a failure instead of a null success.
        if (result == null) {
            sendFailure(request, new JsonParseException("empty response body"), callback);
            return;
        }
        sendSuccess(result, callback);
    }

    /**
     * 返回 JSON 里 error_code 为 403 时发出登录过期广播。
     */
    private void checkTokenOutDate(String json) {
        // Cheap text check that skips JSON parsing for the usual responses without an error_code.
        if (TextUtils.isEmpty(json) || json.indexOf("error_code") < 0) {
            return;
        }
        int errorCode;
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("error_code");
            if (code == null || !code.isJsonPrimitive()) {
                return;
            }
            JsonPrimitive primitive = code.getAsJsonPrimitive();
            // Accepts both 403 and "403" (surrounding spaces trimmed). A non-numeric string throws
            // NumberFormatException, which is caught below.
            errorCode = primitive.isNumber() ? primitive.getAsInt() : Integer.parseInt(primitive.getAsString().trim());
        } catch (RuntimeException e) {
            return;
        }
        if (errorCode != ERROR_CODE_TOKEN_OUT_DATE) {
            return;
        }
        // Read once into a local because setContext may replace the static field from another
        // thread.
        final Context context = sContext;
        if (context == null) {
            Log.w(TAG, "error_code 403 but no context set");
            return;
        }
        Intent intent = new Intent(ACTION_ERROR);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing without a callback. Otherwise onError runs later on the main thread, after this
     * method has returned.
     */
    private <T> void sendFailure(final Request request, final Exception e, final ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private <T> void sendSuccess(final T result, final ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private static void closeQuietly(ResponseBody body) {
        if (body == null) {
            return;
        }
        try {
            body.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 请求结果回调，在主线程调用。T 取自匿名子类（或子类）声明的泛型参数：
     * String 时给原始文本，ResponseBody 时给原始响应体，其他类型用 Gson 解析。
     */
    public static abstract class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            // getClass() is the runtime subclass, so new ResultCallback<Foo>() { ... } captures
            // Foo.
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * 沿父类向上找到 ResultCallback&lt;X&gt;，返回 X；用的是原始类型或拿不到具体类型时当作 String。
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Class<?> c = subclass;
            // Walks up the hierarchy. For B extends A and A extends ResultCallback<List<Foo>>, B's
            // superclass A is a plain Class, so the loop moves to A and returns the
            // ParameterizedType List<Foo>.
            while (c != null && c != ResultCallback.class) {
                Type superclass = c.getGenericSuperclass();
                if (superclass instanceof ParameterizedType
                        && ((ParameterizedType) superclass).getRawType() == ResultCallback.class) {
                    Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType
                            || arg instanceof GenericArrayType) {
                        return arg;
                    }
                    // A type variable or wildcard, as in class G<T> extends ResultCallback<T>,
                    // cannot be resolved here, so the callback receives the raw text.
                    return String.class;
                }
                c = c.getSuperclass();
            }
            return String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * multipart 上传时的一个普通表单字段。
     */
    public static class Param {
        /**
         * Either field may be null, in which case the multipart postAsyn skips the whole field.
         */
        final String key;
        final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * 文件下载：GET 网址，把内容存到目标目录里（文件名取自网址的最后一段），
     * 进度、完成、失败都在主线程回调。
     */
    public class DownloadDelegate {

        /**
         * Only the manager's single instance creates one. As an inner class it shares that
         * instance's client, Handler and DEBUG flag.
         */
        private DownloadDelegate() {
        }

        public void downloadAsyn(final String url, final String destFileDir, final ProgressListener listener) {
            final Request request;
            try {
                // Request.Builder throws for a null or non-http(s) URL. That is reported through
                // onDownloadFailed instead of being thrown to the caller.
                request = new Request.Builder().url(url).build();
            } catch (RuntimeException e) {
                sendDownloadFailed("下载地址不正确：" + url, listener);
                return;
            }
            if (DEBUG) {
                Log.d(TAG, "download " + url + " -> " + destFileDir);
            }
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    if (DEBUG) {
                        Log.e(TAG, "download failed: " + url, e);
                    }
                    sendDownloadFailed(messageOf(e), listener);
                }

                @Override
                public void onResponse(Response response) {
                    // Runs on OkHttp's worker thread, so reading and writing the file never
                    // happens on the main thread.
                    saveFile(request, response, destFileDir, listener);
                }
            });
        }

        private void saveFile(Request request, Response response, String destFileDir, final ProgressListener listener) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                closeQuietly(body);
                sendDownloadFailed("HTTP " + response.code() + " " + response.message(), listener);
                return;
            }
            File dir = new File(destFileDir);
            // An existing directory is used as is. Otherwise the directory and its parents are
            // created.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                closeQuietly(body);
                sendDownloadFailed("无法创建目录：" + destFileDir, listener);
                return;
            }
            // FileOutputStream overwrites any existing file with the same name.
            final File file = new File(dir, getFileName(request));
            InputStream in = null;
            OutputStream out = null;
            try {
                // contentLength is -1 when the server sends no length. In that case no progress
                // callbacks are made, only completion.
                final long total = body.contentLength();
                in = body.byteStream();
                out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                long current = 0;
                int lastPercent = -1;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    current += len;
                    if (total > 0) {
                        // 百分比变化时才回调，避免频繁切到主线程
                        int percent = (int) (current * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            sendProgress(total, current, listener);
                        }
                    }
                }
                out.flush();
                out.close();
                // Cleared so the finally block does not close the stream a second time.
                out = null;
                if (DEBUG) {
                    Log.d(TAG, "download complete: " + file.getAbsolutePath() + " (" + current + " bytes)");
                }
                if (listener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete(file.getAbsolutePath());
                        }
                    });
                }
            } catch (IOException e) {
                if (DEBUG) {
                    Log.e(TAG, "save download failed: " + file, e);
                }
                // The stream is closed before the delete so the partial file can be removed.
                // Completion is then never posted for this download.
                closeStream(out);
                out = null;
                file.delete();
                sendDownloadFailed(messageOf(e), listener);
            } finally {
                closeStream(in);
                closeStream(out);
                // The body is closed on every path through the try, including success and failure.
                closeQuietly(body);
            }
        }

        private String getFileName(Request request) {
            List<String> segments = request.httpUrl().pathSegments();
            for (int i = segments.size() - 1; i >= 0; i--) {
                String name = segments.get(i);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
            return "download_" + System.currentTimeMillis();
        }

        private void sendProgress(final long total, final long current, final ProgressListener listener) {
            if (listener == null) {
                return;
            }
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(total, current);
                }
            });
        }

        private void sendDownloadFailed(final String message, final ProgressListener listener) {
            if (listener == null) {
                return;
            }
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(message);
                }
            });
        }

        private String messageOf(Exception e) {
            // Falls back to the class name, for example "SocketTimeoutException", when the
            // exception has no message.
            return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        }

        private void closeStream(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
