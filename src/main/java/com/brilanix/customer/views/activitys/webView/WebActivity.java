/*
 * Shows a web page inside the app. AndroidAnnotations injects the URL and an optional title from
 * the launching intent's extras and binds the views. After binding, initView sets up the toolbar
 * through BaseActivity, shows the title if one was passed, and loads the URL into the WebView.
 */
package com.brilanix.customer.views.activitys.webView;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.BaseActivity;
import com.rennetix.library.core.common.util.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_webview)
public class WebActivity extends BaseActivity {
    @Extra("website_url_key")
    String webSiteUrl;
    @Extra("title_name")
    String title;

    @ViewById
    TextView tvTitle;
    @ViewById
    Toolbar toolbar;

    @ViewById
    WebView mWebView;

    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("", -1, -1, true);

        // When the title extra is missing or empty, the title view keeps whatever initToolBar put
        // there.
        if (StringUtils.isNotEmpty(title))
            getTitleView().setText(title);
        mWebView.loadUrl(webSiteUrl);
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
}
