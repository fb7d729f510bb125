/*
 * Shared constants: server addresses passed through ServerSetting.url, request codes 1 to 12 for
 * results and permission requests, and the intent extra keys for a page title and a URL.
 */
package com.brilanix.customer.utils;

public class TextConstant {

    public static final String PAY_NOTIFY_URL = ServerSetting.url("https://www.freight-company.example/client/web/payBackAsync"); //回调跳转地址

        public static final String ROOTURL = ServerSetting.url("https://shipper.freight-company.example/client/shipper");
    /**
     * Codes 1 to 11 are all different, so a screen receiving a result can tell which request it
     * came from.
     */
    public static final int BUT_REGISTER_REQUEST = 1;//注册使用
    public static final int BUT_LOGIN_REQUEST = 2;//登录
    public static final int BUT_MYCENTER_REQUEST = 3;//我的中心
    public static final int BUT_ADDRESS_SEARCH_REQUEST = 4; //地址查询使用
    public static final int BUT_ORDER_SENDFROM_REQUEST = 5; //选择发货地址使用
    public static final int BUT_ORDER_SENDTO_REQUEST = 6;   //选择收货地址使用
    public static final int BUT_SELECTCONTRACT_REQUEST = 7; //选择联系人使用
    public static final int BUT_ORDER_PAY_REQUEST = 8;
    //返程地址查询
    public static final int BUT_ROUND_ADDRESS_SEARCH_REQUEST = 9; //选择地址使用
    public static final int BUT_USER_ADDRESS_EDIT_REQUEST = 10; //编辑地址使用
    public static final int BUT_USER_CANCEL_ORDER_REQUEST = 11; //取消原因之后的反馈

    /**
     * AboutHuaxunda uses this key and WEBSITE_URL_KEY to pass a title and a URL to the web screen.
     */
    public static final String TITLE_NAME = "title_name";
    public static final String WEBSITE_URL_KEY = "website_url_key"; //启动浏览器的地址字段的键
    /**
     * DownLoadActivity uses this code both to request the permission and to match the answer in
     * onRequestPermissionsResult.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12;  //请求写文件权限的常量
}
