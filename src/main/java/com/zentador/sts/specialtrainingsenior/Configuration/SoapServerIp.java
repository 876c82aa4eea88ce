/*
 * Maps SchoolConf.isSchool to a root: true picks the Test fields and false picks the others, and
 * isSchool stays false until some code sets it. ChildIp and TestChildIp are public and non-final
 * and are read on each call.
 */
package com.zentador.sts.specialtrainingsenior.Configuration;

public class SoapServerIp {


    //注意:本类的ip和SchoolConf的布尔值搭配才会选用特定的ip


    private static String ParentIp="http://service.example/";
    private static String TestParentIp="http://dev.service.example/";

    public static String getServerIp(){
        return SchoolConf.isSchool ? TestChildIp : ChildIp;
    }
    public static String getHomeIp(){
        return SchoolConf.isSchool ? TestParentIp : ParentIp;
    }



    //以ip类型来做区分
    public static String ChildIp="";
    public static String TestChildIp="";
}
