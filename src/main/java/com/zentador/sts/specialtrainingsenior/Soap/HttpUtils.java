/*
 * Sends the app's HTTP requests through one shared OkHttp client. Most methods build a Request
 * from an address, an optional bearer token and a body, then enqueue it. The body is a JSON
 * string, a map serialised to JSON, or a multipart form holding an image file. These methods
 * return at once, and the caller's Callback later receives the response or an IOException on an
 * OkHttp worker thread, not the Android main thread. postSync alone blocks and returns the body
 * text.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Used by every enqueueing method, so they share one connection pool and dispatcher. Each
     * timeout is 1000 s, about 16 min 40 s, so a stalled connect, read or write reaches onFailure
     * only after that long.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(1000, TimeUnit.SECONDS)
            .writeTimeout(1000, TimeUnit.SECONDS).build();

    /**
     * 请求函数  get
     * @param address
     * @param callback
     */
    public static void gestData(final String address, final Callback callback){
        // The Callback's onResponse runs for any HTTP status, including 4xx and 5xx, so callers
        // must check the code themselves.
        Log.i("tag", "请求方法名" + address);

        final Request request = new Request.Builder()
                .url(address)
                .get()//默认就是GET请求，可以不写
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  get
     * @param address
     * @param token
     * @param callback
     */
    public static void getDataForMap(final String address, String token, final Callback callback){
        Log.i("tag", "请求方法名" + address);

        // A null token is concatenated as the text "Bearer null", and the header is still sent.
        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .get()//默认就是GET请求，可以不写
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param jsonStr
     * @param callback
     */
    public static void postData(final String address, final String jsonStr, Callback callback){
        Log.i("tag","请求方法名"+ address);

        // With no charset in this type, OkHttp 3 encodes jsonStr as UTF-8 and appends
        // charset=utf-8 to the Content-Type. The bytes therefore match those sent by postDatas1.
        final MediaType JSON = MediaType.parse("application/json");
        // jsonStr is sent exactly as given, with no validation, so it must already be JSON.
        RequestBody body = RequestBody.create(JSON, jsonStr);

        final Request request = new Request.Builder()
                .url(address)
                .post(body)//传递请求体
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param jsonStr
     * @param token
     * @param callback
     */
    public static void postData1(final String address, final String jsonStr, String token, Callback callback){
        // Differs from postData only by the Authorization header.
        Log.i("tag","请求方法名"+ address);

        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, jsonStr);

        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(body)//传递请求体
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param jsonStr
     * @param callback
     */
    public static void postDatas(final String address, final String jsonStr, Callback callback){
        Log.i("tag","请求方法名"+ address);

        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, jsonStr);

        // Builds the same request as postData.
        final Request request = new Request.Builder()
                .url(address)
                .post(body)//传递请求体
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param jsonStr
     * @param token
     * @param callback
     */
    public static void postDatas1(final String address, final String jsonStr, String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        // The explicit charset yields the same UTF-8 body as the types without one.
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        // Logs the whole outgoing JSON; the token is not included.
        Log.i("tag","传出的数据"+ jsonStr);

        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(body)//传递请求体
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param datas
     * @param token
     * @param callback
     */
    public static void postDataForMap(final String address, java.util.Map<String, ?> datas, final String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        Log.i("tag","client"+ client);

        Gson gson = new Gson();
        // Gson drops map entries whose value is null by default. For example, {userId=5,
        // name=null} is sent as {"userId":5}. A null map is sent as the text null.
        String jsonStr = gson.toJson(datas);

        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, jsonStr);// 把json数据放在body里返回给服务器

        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(body)//传递请求体
                .build();
        Log.i("tag","发送数据 "+ jsonStr);
        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param datas
     * @param callback
     */
    public static void postDataForMaps(final String address, java.util.Map<String, ?> datas, Callback callback){
        Log.i("tag","请求方法名"+ address);

        Gson gson = new Gson();
        // Same serialisation as postDataForMap, but with no Authorization header.
        String jsonStr = gson.toJson(datas);

        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, jsonStr);// 把json数据放在body里返回给服务器

        final Request request = new Request.Builder()
                .url(address)
                .post(body)//传递请求体
                .build();

        client.newCall(request).enqueue(callback);
    }

    //上传文件
    /**
     * 请求函数  post
     * @param address
     * @param videoID
     * @param userId
     * @param title
     * @param file
     * @param token
     * @param callback
     */
    public static void postDataForMap3(final String address, String videoID, String userId, String title, File file, String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        Gson gson = new Gson();

        // Every upload labels the file image/jpg whatever its real type, and sends it under the
        // part name file with filename head_image.
        final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        // The file is read only when the request body is written. A missing or unreadable file
        // therefore reaches the callback's onFailure as an IOException instead of throwing here.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        // Parts go out in this order. A null videoID, userId or title makes addFormDataPart throw
        // NullPointerException on the calling thread before anything is enqueued.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "head_image", body)
                .addFormDataPart("VideoId", videoID)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("Title", title)
                .build();



        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(requestBody)//传递请求体
                .build();
        Log.i("tag","发送数据 ");
        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param problemID
     * @param anwserUserId
     * @param Pcontent
     * @param isNiMing
     * @param file
     * @param token
     * @param callback
     */
    public static void postDataForMap4(final String address, String problemID, String anwserUserId, String Pcontent, String isNiMing, File file, String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        // Same file part as the other uploads. isNiMing is sent as text, so its string form is
        // whatever the caller passes.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "head_image", body)
                .addFormDataPart("problemID", problemID)
                .addFormDataPart("anwserUserID", anwserUserId)
                .addFormDataPart("Pcontent", Pcontent)
                .addFormDataPart("isNiMing", isNiMing)
                .build();

        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(requestBody)//传递请求体
                .build();
        Log.i("tag","发送数据 ");
        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param userId
     * @param file
     * @param token
     * @param callback
     */
    public static void postDataForMap2(final String address, String userId, File file, String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        // The smallest upload: the file plus a UserId field.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "head_image", body)
                .addFormDataPart("UserId", userId)
                .build();



        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(requestBody)//传递请求体
                .build();
        Log.i("tag","发送数据 ");
        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求函数  post
     * @param address
     * @param title
     * @param content
     * @param ptype
     * @param isNiMing
     * @param userid
     * @param file
     * @param token
     * @param callback
     */
    public static void postDataForMap5(final String address, String title, String content, String ptype, String isNiMing, String userid, File file, String token, Callback callback){
        Log.i("tag","请求方法名"+ address);

        Gson gson = new Gson();

        final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        // Field names here are lower-case (userid), unlike the UserId field in postDataForMap2 and
        // postDataForMap3.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "head_image", body)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content)
                .addFormDataPart("ptype", ptype)
                .addFormDataPart("isNiMing", isNiMing)
                .addFormDataPart("userid", userid)
                .build();



        final Request request = new Request.Builder()
                .url(address)
                .addHeader("Authorization", "Bearer " + token)//添加的请求头部
                .post(requestBody)//传递请求体
                .build();
        Log.i("tag","发送数据 ");
        client.newCall(request).enqueue(callback);
    }

    public static String postSync(String url,String data){
        // A fresh client with OkHttp's default 10-second timeouts, not the shared one, so the
        // 1000-second limits above do not apply.
        OkHttpClient client=new OkHttpClient();
        MediaType JSON =MediaType.parse("application/json");
        RequestBody body=RequestBody.create(JSON,data);
        Request request=new Request.Builder().url(url).post(body).build();
        String result="";
        try {
            // execute blocks the calling thread until the response arrives, so this must be called
            // off the Android main thread.
            Response response=client.newCall(request).execute();
            // The body text is returned whatever the status code, so an error page from a 500
            // reaches the caller like normal data.
            result=response.body().string();
        }catch (IOException e){
            // On a network failure the trace is printed and the empty initial result is returned.
            // An empty string can therefore mean either a failure or an empty body.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The success method may itself throw IOException, as reading a Response body can; failed
     * receives the transport error.
     */
    public interface NewCallback{
        void success(Response response) throws IOException;
        void failed(IOException e);
    }

    /**
     * Declares the same two operations as NewCallback, but the two types are not interchangeable:
     * an implementation of one cannot be passed where the other is expected.
     */
    public interface MyCallback{
        void failed(IOException e);
        void success(Response response) throws IOException;
    }
}
