package com.zentador.sts.specialtrainingsenior.Configuration;

/**
 * 动态设置是否该为测试库链接当前APP
 */
public class SchoolConf {
    //false 使用子项目和父项目都为正式服务器
    public static boolean isSchool;//true 使用子项目和父项目都为测试服务器
}
