/*
 * Holds relative service paths that SoapNameSpace appends to a server root taken from
 * SoapServerIp. The constants come in two sets, plain names and names ending in _NEI, and
 * SoapNameSpace picks between them by SchoolConf.isSchool. As written, each _NEI path has the same
 * text as its plain counterpart, so the choice of set changes no path.
 */
package com.zentador.sts.specialtrainingsenior.Configuration;

/**
 * 所有基于NameSpace
 */
public class NameSpace {
    //测试组
    /**
     * 试卷,即为paperinfo
     */
    public static final String SOAP_DATA_NAMESPACE = "service/basedatas.asmx";//试卷
    /**
     * 基础数据
     */
    public static final String SOAP_BASE_DATA_NAMESPACE = "service/DataResearch.asmx";//基础数据
    /**
     * 登录,用户管理操作
     */
    public static final String SOAP_USER_MANAGE_NAMESPACE = "service/userManage.asmx";
    /**
     * 基于用户的路由转发
     */
    public static final String SOAP_USER_ROUTE_NAMESPACE = "service/userRoute.asmx";
    /**
     * 数据操作
     */
    public static final String SOAP__DATA_OPERATE_NAMESPACE = "service/DataOperate.asmx";

    //==================================华丽的分割线==========================================//

    //另外一套
    public static final String SOAP_DATA_NAMESPACE_NEI = "service/basedatas.asmx";//试卷
    public static final String SOAP_BASE_DATA_NAMESPACE_NEI = "service/DataResearch.asmx";//基础数据
    public static final String SOAP_USER_MANAGE_NAMESPACE_NEI = "service/userManage.asmx";//用户管理、登录操作
    public static final String SOAP_USER_ROUTE_NAMESPACE_NEI = "service/userRoute.asmx";//用户路由
    /**
     * Read by getDataOperate when isSchool is false.
     */
    public static final String SOAP__DATA_OPERATE_NAMESPACE_NEI ="service/DataOperate.asmx";//数据操作
}
