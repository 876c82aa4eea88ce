/*
 * Sends a SOAP 1.1 request on a shared pool of five worker threads and hands the result back
 * through a Handler bound to the calling thread's Looper. callWebService builds the request,
 * registers the callback in the static map under the method name, and submits one task. The task
 * posts a single Message whose what is 4401 for a failure and 0 otherwise, and the handler then
 * looks the callback up again by method name. cancelCall clears the static callback and the map,
 * so any reply arriving afterwards is only logged.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceHomeUtils {

    public static interface WebServiceCallBack {
        public void callBack(String result);
        public void NetFailed(String reason);
    }

    /**
     * Shared by every call of this class, so at most five requests run at once and later ones wait
     * in the pool's queue.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(5);
    /**
     * Milliseconds passed to each HttpTransportSE, so 30 * 1000 gives each request 30 seconds.
     */
    private static int timeout = 30*1000;
    /**
     * One entry per method name. A second call with the same name replaces the callback, so both
     * replies go to the one registered last.
     */
    static HashMap<String,WebServiceCallBack> map =new HashMap<>();//存放监听返回值的map
    /**
     * Static and rewritten by each call, so when calls overlap the logged request time counts from
     * the latest start.
     */
    private static long startTime;
    private static long endTime;//开始时间和结束时间，用来评估测试请求的时间
    /**
     * Must run on a thread with a Looper, because MyHandler uses Handler's no-argument
     * constructor. The map parameter holds the SOAP arguments and hides the static map, which is
     * therefore reached through the class name. A null header selects the default from
     * MySoapHomeHeader.
     */
    public static void callWebService(final Context context, final String url, final String methodName, final Map<String, ?> map, final Element[] header, final WebServiceCallBack webServiceCallBack) {
        startTime = System.currentTimeMillis();;
        // The handler only tests this for null, so it works as a flag that cancelCall clears.
        WebServiceHomeUtils.webServiceCallBack=webServiceCallBack;
        WebServiceHomeUtils.map.put(methodName,webServiceCallBack);
        final HttpTransportSE httpTransportSE = new HttpTransportSE(url,timeout);
        // The namespace comes from SoapServerIp.getHomeIp(), and the worker later joins the same
        // value with methodName to form the SOAP action.
        final SoapObject soapObject = new SoapObject(SoapServerIp.getHomeIp(), methodName);//对应wsdl文档里面的targetNamespace
        Log.i("tag","请求方法名："+methodName);
        //添加参数
        if (map!=null){
            // Each entry becomes one request property, added in the map's iteration order.
            for (Map.Entry<String, ?> stringStringEntry : map.entrySet()) {
                soapObject.addProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        //创建SoapSerializationEnvelope对象，同时指定soap版本号
        final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        //添加soap头部信息
        if (header==null)
            soapEnvelope.headerOut=MySoapHomeHeader.getSoapHeader();
        else
            soapEnvelope.headerOut=header;

        soapEnvelope.setOutputSoapObject(soapObject);
        soapEnvelope.dotNet = true;//相当于访问的Webservice使用的是C#语言开发的

        httpTransportSE.debug = true;
        //创建Handler接收消息
        final MyHandler myHandler = new MyHandler(context) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The checks run in order. After cancelCall, or once the context has been
                // collected, the reply is dropped without calling anything.
                if (WebServiceHomeUtils.webServiceCallBack==null) {//已经被置空了
                    Log.i("tag", "是null");
                }
                else if (weakReference.get()==null)
                    Log.i("tag","亲，已经销毁了");
                else {
                    Log.i("tag", "heelo");
                    if (msg.obj != null) {
                        if (WebServiceHomeUtils.map!=null) {
                            // The callback is fetched at delivery time rather than captured from
                            // the parameter. That means cancelCall, or a newer call with the same
                            // method name, decides who receives the reply.
                            WebServiceCallBack webServiceCallBack1 = WebServiceHomeUtils.map.get(methodName);
                            if (webServiceCallBack1 != null) {
                                // Every catch in the worker sets 4401; 0 means the call finished
                                // without a caught exception.
                                if (msg.what == 4401) {
                                    webServiceCallBack1.NetFailed((String) msg.obj);
                                } else {
                                    webServiceCallBack1.callBack((String) msg.obj);
                                }
                            } else
                                Log.i("tag", "回调找不到了");
                        }
                        else
                            Log.i("tag","map为空");
                    }
                    else {
                        // A null result goes to this method's callback as a failure. This covers
                        // a null response and an exception the worker does not catch.
                        Log.i("tag", "msg都没有了");
                        WebServiceCallBack webServiceCallBack2 = WebServiceHomeUtils.map.get(methodName);
                        if (webServiceCallBack2 != null)
                            webServiceCallBack2.NetFailed("请求报错");
                        else
                            Log.i("tag", "回调找不到了");
                    }
                }
                endTime=System.currentTimeMillis();//停止记时
                Log.i("tag","请求时间："+(endTime-startTime)+"ms");
            }
        };

        //创建任务，发送请求
        Runnable  runnable = new Runnable() {
            @Override
            public void run() {
                // This stays null on an empty response or when an uncaught exception ends the
                // task.
                String result = null;
                int what=0;
                try {
                    // Blocks this pool thread until the reply is parsed or the timeout ends the
                    // call.
                    httpTransportSE.call(SoapServerIp.getHomeIp()+methodName, soapEnvelope);
                    if(soapEnvelope.getResponse() != null){
                        SoapPrimitive sor = (SoapPrimitive)soapEnvelope.getResponse();
                        result = sor.toString();//获取返回的数据

                    }else{
                        Log.i("tag","nu;;");
                    }
                } catch (HttpResponseException e){
                    e.printStackTrace();
                    result=e.getMessage();
                    what=4401;
                }
                catch (IOException e) {
                    e.printStackTrace();
                    result=e.getMessage();
                    Log.i("tag","exception;;"+e.getMessage());
                    // A null message fails both tests, and the else branch then stores null as
                    // well. The handler therefore reports its generic failure text rather than
                    // anything from the exception.
                    if (e.getMessage() != null && e.getMessage().contains("Network is unreachable")) {
                        result = "网络不可达";
                    }
                    else if (e.getMessage() != null && e.getMessage().contains("timeout")) {
                        result = "请求超时，请稍后再试";
                    }
                    else {
                        Log.i("tag",e.getMessage()+"");
                        Log.i("tag",e.getLocalizedMessage()+"");
                        result = e.getMessage();
                    }
                    what=4401;
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    result=e.getMessage();
                    what=4401;
                }
                finally {//把返回值封装成message
                    // Sent from finally, so the handler gets one message even when an exception
                    // escapes the catches.
                    Message msg = Message.obtain(myHandler,what,result);
                    // 在这需要用Message传值来接收返回结果
                    myHandler.sendMessage(msg);
                }

            }
        };
        executorService.submit(runnable);

    }
    static WebServiceCallBack webServiceCallBack;
    /**
     * Drops every pending callback of this class. Replies already in flight still reach the
     * handler but find nothing to call.
     */
    public static void cancelCall(){
        webServiceCallBack=null;
        map.clear();
    }
    /**
     * Holds the context only weakly, so the handler can tell whether it is still reachable and
     * skip delivery once it is collected.
     */
    static class MyHandler extends Handler {
        public MyHandler(Context context) {
            weakReference = new WeakReference<> (context);
        }
        WeakReference<Context> weakReference;
    }
}
