/*
 * Builds form-encoded POST and query-string GET requests and sends them through
 * OkHttpClientManager. POST replies are inspected before the caller sees them. A JSON status of -2
 * sets the other-login flag in SpUtils and posts an ExitEventBean of type 1 on the default
 * EventBus. The caller's callback still receives that response afterwards. GET replies go straight
 * to the caller.
 */
package com.zenreria.app.hzkjag.okhttp3;

import android.content.Context;

import com.zenreria.app.hzkjag.entity.ExitEventBean;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostUtil {

    /**
     * 表单POST请求；状态-2表示账号已在另一台设备登录
     */
    public static void post(final Context context, String url, Map<String, String> params,
                            final OkHttpClientManager.ResultCallback<String> callback, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty string, so the field is still present in the form
            // as key=.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // The tag is stored on the Request and stays reachable from the Call; GET requests here
        // carry none.
        Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
        OkHttpClientManager.getInstance().enqueue(request, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                // Runs before the caller's callback, so the flag is saved and the event posted by
                // the time the caller handles the reply. getStatus yields 0 for missing or
                // unparsable JSON, so such replies skip this branch.
                if (JsonUtils.getStatus(response) == -2) {
                    SpUtils.saveOtherLogin(true, context);
                    ExitEventBean bean = new ExitEventBean(true);
                    bean.setType(1);
                    EventBus.getDefault().post(bean);
                }
                callback.onResponse(response);
            }
        });
    }

    /**
     * GET请求，参数拼接为查询串
     */
    public static void get(Context context, String url, Map<String, String> params,
                           OkHttpClientManager.ResultCallback<String> callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the calling thread,
        // before any request is made; addQueryParameter percent-encodes keys and values.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).build();
        OkHttpClientManager.getInstance().enqueue(request, callback);
    }
}
