/*
 * Sends a SOAP 1.1 request to the server namespace on a five-thread pool and delivers the outcome
 * through a Handler on the caller's Looper. The callback is stored in the static map under the
 * method name. The worker posts one Message with what 4401 on failure and 0 otherwise, and the
 * handler looks the callback up again before calling NetFailed or callBack. Every IOException
 * becomes a fixed message, so that failure text never comes from the exception itself. cancelCall
 * empties the map and clears the static callback, after which replies are logged and discarded.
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

public class WebServiceUtils {

    public static interface WebServiceCallBack {
        public void callBack(String result);
        public void NetFailed(String reason);
    }

    /**
     * One pool per class, shared by every call, so a sixth concurrent request waits for a free
     * thread.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(5);
    private static int timeout = 30*1000;
    /**
     * Keyed by method name only. Repeating a method name before its reply arrives overwrites the
     * earlier callback, and both replies then go to the newer one.
     */
    static HashMap<String,WebServiceCallBack> map =new HashMap<>();//存放监听返回值的map
    /**
     * Both times are static, so overlapping calls share one start and the log shows the time since
     * the most recent call began.
     */
    private static long startTime;
    private static long endTime;//开始时间和结束时间，用来评估测试请求的时间
    /**
     * Call this from a thread that has a Looper, since MyHandler is built with Handler's default
     * constructor and replies are delivered there. The parameter map carries the SOAP arguments
     * and shadows the static map of the same name. Passing null for header falls back to
     * MySoapHeader.getSoapHeader().
     */
    public static void callWebService(final Context context, final String url, final String methodName, final Map<String, ?> map, final Element[] header, final WebServiceCallBack webServiceCallBack) {
        startTime = System.currentTimeMillis();;
        // The handler uses this only as a null check, and cancelCall triggers it by clearing the
        // field.
        WebServiceUtils.webServiceCallBack=webServiceCallBack;
        WebServiceUtils.map.put(methodName,webServiceCallBack);
        final HttpTransportSE httpTransportSE = new HttpTransportSE(url,timeout);
        // The worker reuses the same getServerIp() value, joined with methodName, as the SOAP
        // action.
        final SoapObject soapObject = new SoapObject(SoapServerIp.getServerIp(), methodName);//对应wsdl文档里面的targetNamespace
        Log.i("tag","请求方法名："+methodName);
        //添加参数
        if (map!=null){
            for (Map.Entry<String, ?> stringStringEntry : map.entrySet()) {
                soapObject.addProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
                Log.i("tag","参数："+stringStringEntry.getKey()+":"+stringStringEntry.getValue());
            }
        }
        //创建SoapSerializationEnvelope对象，同时指定soap版本号
        final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        //添加soap头部信息
        if (header==null)
            soapEnvelope.headerOut=MySoapHeader.getSoapHeader();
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
                // Delivery stops here after cancelCall, and at the next test if the context has
                // been garbage-collected.
                if (WebServiceUtils.webServiceCallBack==null) {//已经被置空了
                    Log.i("tag", "是null");
                }
                else if (weakReference.get()==null)
                    Log.i("tag","亲，已经销毁了");
                else {
                    Log.i("tag", "heelo");
                    if (msg.obj != null) {
                        if (WebServiceUtils.map!=null) {
                            // Looked up at delivery time by method name rather than taken from the
                            // parameter, so a later registration for the same name receives this
                            // reply.
                            WebServiceCallBack webServiceCallBack1 = WebServiceUtils.map.get(methodName);
                            if (webServiceCallBack1 != null) {
                                // Every catch below sets 4401, while success leaves what at 0.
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
                        // A null result is reported as a timeout to this method's callback.
                        Log.i("tag", "msg都没有了");
                        WebServiceCallBack webServiceCallBack2 = WebServiceUtils.map.get(methodName);
                        if (webServiceCallBack2 != null)
                            webServiceCallBack2.NetFailed("请求超时");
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
                // Remains null when the response is empty or an exception escapes all the catches.
                String result = null;
                int what=0;
                try {
                    // Blocks the pool thread until the response is parsed or the 30-second timeout
                    // ends the call.
                    httpTransportSE.call(SoapServerIp.getServerIp()+methodName, soapEnvelope);
                    if(soapEnvelope.getResponse() != null){
                        // A non-primitive response throws ClassCastException, which is reported
                        // as a failure.
                        SoapPrimitive sor = (SoapPrimitive)soapEnvelope.getResponse();
                        result = sor.toString();//获取返回的数据

                    }else{
                        Log.i("tag","nu;;");
                    }
                } catch (ClassCastException e){
                    e.printStackTrace();
                    // toString gives the exception's class name plus any message, so the failure
                    // text is never null here.
                    result=e.toString();
                    what=4401;
                } catch (HttpResponseException e){
                    e.printStackTrace();
                    result=e.getMessage();
                    what=4401;
                }
                catch (IOException e) {
                    e.printStackTrace();
                    Log.i("tag","nu;;"+e.getMessage());
                    // The message only chooses the wording. One that is null or lacks this phrase,
                    // such as a timeout, yields the generic server text.
                    if (e.getMessage() != null && e.getMessage().contains("Network is unreachable")) {
                        result = "网络不可达";
                    } else {
                        result = "服务器无法处理请求";
                    }
                    what=4401;
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    result=e.getMessage();
                    what=4401;
                }
                finally {//把返回值封装成message
                    // Sent from finally, so even an uncaught exception produces one message,
                    // carrying null and what 0.
                    Message msg = Message.obtain(myHandler,what,result);
                    // 在这需要用Message传值来接收返回结果
                    myHandler.sendMessage(msg);
                }

            }
        };
        executorService.submit(runnable);

    }
    static WebServiceCallBack webServiceCallBack;
    public static void cancelCall(){
        // Afterwards pending replies find no callback and only log, until the next callWebService
        // registers one again.
        webServiceCallBack=null;
        map.clear();
    }
    /**
     * Keeps the context behind a WeakReference, so delivery can check whether it is still
     * reachable without holding it.
     */
    static class MyHandler extends Handler {
        public MyHandler(Context context) {
            weakReference = new WeakReference<> (context);
        }
        WeakReference<Context> weakReference;
    }
}
