/*
 * Builds the SOAP header for web service calls: one MySoapHeader element whose appKey and
 * appSecret children carry this class's static strings. The namespace of every element comes from
 * SoapServerIp.getServerIp(), read again on each call. A new array and element tree is built on
 * every call, so callers never share them.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class MySoapHeader {
    private static String appKey = "YOUR_APP_KEY";
    private static String appSecret = "YOUR_APP_SECRET";

    public static Element[] getSoapHeader() {    //添加头文件
        Element[] header = new Element[1];                             //设置头文件
        header[0] = new Element().createElement(SoapServerIp.getServerIp(), "MySoapHeader");          //头标记

        Element appKeyElement = new Element().createElement(SoapServerIp.getServerIp(),
                "appKey");
        appKeyElement.addChild(Node.TEXT, appKey);     //设置自定义对象的属性
        header[0].addChild(Node.ELEMENT, appKeyElement);

        Element appSecretElement = new Element().createElement(SoapServerIp.getServerIp(),
                "appSecret");
        appSecretElement.addChild(Node.TEXT, appSecret);     //设置自定义对象的属性
        header[0].addChild(Node.ELEMENT, appSecretElement);

        return header;
    }
}
