/*
 * Builds the same SOAP header structure as MySoapHeader, with the same element names:
 * MySoapHeader, appKey and appSecret. The differences are that the namespace comes from
 * SoapServerIp.getHomeIp() and the child elements carry this class's parent key and secret. A new
 * array and element tree is created on every call.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class MySoapHomeHeader {
    private static String appParentKey = "YOUR_APP_PARENT_KEY";
    private static String appParentSecret = "YOUR_APP_PARENT_SECRET";

    public static Element[] getSoapHeader() {    //添加头文件
        Element[] header = new Element[1];                             //设置头文件
        header[0] = new Element().createElement(SoapServerIp.getHomeIp(), "MySoapHeader");          //头标记

        Element appKeyElement = new Element().createElement(SoapServerIp.getHomeIp(),
                "appKey");
        appKeyElement.addChild(Node.TEXT, appParentKey);     //设置自定义对象的属性
        header[0].addChild(Node.ELEMENT, appKeyElement);

        Element appSecretElement = new Element().createElement(SoapServerIp.getHomeIp(),
                "appSecret");
        appSecretElement.addChild(Node.TEXT, appParentSecret);     //设置自定义对象的属性
        header[0].addChild(Node.ELEMENT, appSecretElement);

        return header;
    }
}
