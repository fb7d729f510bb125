/*
 * Lets the list's pull listener trigger a refresh or load-more.
 */
package com.brilanix.customer.views.activitys.aboutMine;

interface PullRefreshCallback {
    void onRefresh();

    void onLoadMore();
}
