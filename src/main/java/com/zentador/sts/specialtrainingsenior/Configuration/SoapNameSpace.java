/*
 * Builds full service URLs by joining a root from SoapServerIp with a path from NameSpace, reading
 * SchoolConf.isSchool on every call so a change takes effect at once. The base-data, data,
 * data-operate and user-manage getters use the child root; the user-route and home base-data
 * getters use the parent root.
 */
package com.zentador.sts.specialtrainingsenior.Configuration;

/**
 * 根据用户选择链接不同的namespace
 */
public class SoapNameSpace {
    //根据是否建本链接到不同的服务器上

    public static String getBaseDataNamespace() {
        // Uses the plain constant on both branches of isSchool; only the root changes.
        return SoapServerIp.getServerIp()+NameSpace.SOAP_BASE_DATA_NAMESPACE;
    }
    public static String getDataNamespace() {
        String serverIp=null;
        if (SchoolConf.isSchool){
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP_DATA_NAMESPACE;
        }else {
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP_DATA_NAMESPACE_NEI;
        }
        return serverIp;
    }
    public static String getDataOperate() {
        String serverIp=null;
        if (SchoolConf.isSchool){
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP__DATA_OPERATE_NAMESPACE;
        }else {
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP__DATA_OPERATE_NAMESPACE_NEI;
        }
        return serverIp;
    }
    public static String getUserManageNamespace() {
        String serverIp=null;
        if (SchoolConf.isSchool){
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP_USER_MANAGE_NAMESPACE;
        }else {
            serverIp=SoapServerIp.getServerIp()+NameSpace.SOAP_USER_MANAGE_NAMESPACE_NEI;
        }
        return serverIp;
    }
    /**
     * Returns the parent root by itself, with no NameSpace path appended.
     */
    public static String getUserRouteNamespace() {
        return SoapServerIp.getHomeIp();
    }

    public static String getHomeBaseDataNamespace() {
      return SoapServerIp.getHomeIp()+NameSpace.SOAP_BASE_DATA_NAMESPACE;
    }
}
