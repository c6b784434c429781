/*
 * Holds the server endpoint addresses, each built by appending a path to BASE_URL.
 */
package com.zenreria.app.hzkjag.constant;

public class URL {
    // 服务器地址，可用系统属性 app.server 指定
    public static final String BASE_URL = System.getProperty("app.server", "http://api.agkstk.example");
    /**
     * Every constant below is concatenated once when the class initialises, so changing app.server
     * after that does not change them.
     */
    public static final String GET_USER_INFO = BASE_URL + "/user/info";
    public static final String GET_SETTING_URL = BASE_URL + "/setting";
    public static final String USER_LOGIN_URL = BASE_URL + "/user/login";
    public static final String USER_REGISTER_URL = BASE_URL + "/user/register";
    public static final String FIND_PSD_URL = BASE_URL + "/user/findPsd";
    public static final String USER_LOGOUT_URL = BASE_URL + "/user/logout";
    public static final String WX_LOGIN_URL = BASE_URL + "/user/wxLogin";
    public static final String CREATE_WX_ORDER = BASE_URL + "/order/create";
    public static final String FEEDBACK_URL = BASE_URL + "/feedback";
}
