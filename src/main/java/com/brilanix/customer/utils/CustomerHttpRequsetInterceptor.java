/*
 * Spring client interceptor that edits each outgoing request before running it. For POST requests
 * it drops the Content-Type and Accept headers, attaches the stored session id as a Cookie header
 * when one is saved, and sets a JSON content type. The request then runs through the execution
 * chain with its body bytes unchanged. showError shows a toast through the root context on the UI
 * thread.
 */
package com.brilanix.customer.utils;

import android.content.Context;

import com.brilanix.customer.base.AppContext;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.GeneralToast;

import java.io.IOException;
import java.nio.charset.Charset;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

@EBean
public class CustomerHttpRequsetInterceptor implements ClientHttpRequestInterceptor {
    @App
    AppContext appContext;

    @RootContext
    Context context;

    @UiThread
    void showError(String errError) {
        GeneralToast.ok(context, errError);
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest httpRequest, byte[] bytes, ClientHttpRequestExecution clientHttpRequestExecution) throws IOException {
        httpRequest.getHeaders().getAcceptCharset().add(Charset.forName("UTF-8"));
        // Methods are compared by their string form; GET and all other methods skip the header
        // changes below.
        if (httpRequest.getMethod().toString().equals(HttpMethod.POST.toString())) {
            httpRequest.getHeaders().remove("Content-Type");// 删除头文件的类型定义
            // POST requests go out without an Accept header.
            httpRequest.getHeaders().remove("Accept");
            // The session id comes from the app's shared preferences; when it is null or empty no
            // Cookie header is added and the request carries no session.
            String tokenInfo = appContext.sharedpreferences.SessionId().get();
            if (StringUtils.isNotEmpty(tokenInfo)) {
                httpRequest.getHeaders().add("Cookie", tokenInfo);
            }
            // Added after the removal at the start of this block, so a POST carries this one
            // Content-Type value.
            httpRequest.getHeaders().add("Content-Type", "application/json;charset=utf-8");// 添加新的类型定义
        }
        // The body bytes are passed to the next step of the chain unchanged.
        ClientHttpResponse response = clientHttpRequestExecution.execute(httpRequest, bytes);
        // A 303 response is closed and reported as an IOException, so callers see a failed request
        // rather than a redirect.
        if (response.getStatusCode().value() == 303) {
            response.close();
            throw new IOException("Server answered with status 303");
        }
        return response;
    }

}
