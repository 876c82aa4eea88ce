/*
 * Integer codes kept distinct so code matching a returned code can tell each request apart: 1 to 6
 * for permission requests, and 100 and 200 for date selection.
 */
package com.zentador.sts.specialtrainingsenior.Configuration;

/**
 * 所有需要申请的权限请求码
 */
public class PermissionCode {
    public static final int P_READ_PHONE_STATE=1;//请求读取电话状态权限
    public static final int P_CAMERA=2;//请求照相权限

    public static final int P_READ_PHONE=3;//请求读取本地电话权限
    public static final int P_WRITE_PHONE=4;//请求写入本地电话权限

    public static final int P_READ_PHONE_STATE_2=5;//请求运行权限
    public static final int P_WRITE_EXTERNAL_STORAGE=6;//请求读取手机存储卡权限

    public static final int DATE_SELECT_REQUEST_CODE=100;//日期选择请求码
    public static final int DATE_SELECT_RESULT_CODE=200;//日期选择响应码
}
