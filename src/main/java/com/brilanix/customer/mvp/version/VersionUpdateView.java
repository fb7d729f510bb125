package com.brilanix.customer.mvp.version;

/**
 * Callbacks the update presenter invokes; show and hide loading bracket one request.
 */
public interface VersionUpdateView{

    void showLoading();
    void hideLoading();
    /**
     * 获得更新信息成功
     *
     * @param model 返回数据
     */
    void versionUpdateSuccess(VersionUpdateModel model);
    /**
     * 获得更新信息失败
     *
     * @param msg 返回错误信息
     */
    void versionUpdateFail(String msg);
}
