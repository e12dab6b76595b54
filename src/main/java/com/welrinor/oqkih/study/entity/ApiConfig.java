/*
 * Holds the server base URL and the relative endpoint paths as compile-time constants. Each path
 * has no leading slash and is meant to be appended to baseUrl, which ends with one. Changing the
 * host therefore changes every endpoint at once.
 */
package com.welrinor.oqkih.study.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    /**
     * 登录
     */
    public static final String login = "api/dologin";
    /**
     * 注册
     */
    public static final String register = "api/doRegister";

    /**
     * 删除账号
     */
    public static final String delAccount = "api/delAccount";
    /**
     * 修改密码
     */
    public static final String modifyPw = "api/updatePsw";
    /**
     * 修改VIP
     */
    public static final String modifyVip = "api/updateVip";
    /**
     * 查询配置信息
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    /**
     * 根据配置参数名查询VIP价格
     */
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
}
