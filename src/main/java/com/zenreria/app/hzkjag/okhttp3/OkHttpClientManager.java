/*
 * Holds one shared OkHttpClient and runs requests asynchronously, handing each outcome to a
 * ResultCallback on the Android main thread through a Handler bound to the main Looper. Transport
 * failures, non-2xx status codes and body read errors all end in onError. Only a successful
 * response whose body reads as a String reaches onResponse.
 */
package com.zenreria.app.hzkjag.okhttp3;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientManager {
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls still build a
     * single instance and a single client.
     */
    private static OkHttpClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main Looper, so callbacks run on the UI thread and may touch views.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步请求，结果在主线程回调
     */
    public void enqueue(final Request request, final ResultCallback<String> callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code is turned into an IOException so it takes the same error path
                    // as a network failure; a 404, for example, reaches onError as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here on OkHttp's background thread, because string() may
                    // block on the network; only the finished String is posted.
                    final String string = response.body().string();
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(string);
                        }
                    });
                } catch (IOException e) {
                    sendFailedCallback(request, e, callback);
                } finally {
                    // Closing in finally releases the connection on the success, HTTP-error and
                    // read-error paths alike.
                    response.close();
                }
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<String> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
