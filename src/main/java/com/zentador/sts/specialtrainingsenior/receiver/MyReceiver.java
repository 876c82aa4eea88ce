/*
 * Handles JPush broadcasts by their action string. Registration and incoming notifications are
 * only logged, custom messages are logged and turned into a local notification, and for an opened
 * notification the JSON extras decide which activity to start. The context from onReceive is
 * stored in a field, so sendLocationNotification relies on onReceive having run first. A counter
 * in shared preferences under key nId gives each local notification a new id and request code.
 */
package com.zentador.sts.specialtrainingsenior.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zentador.sts.specialtrainingsenior.Activity.MyMessageActivity;
import com.zentador.sts.specialtrainingsenior.Activity.RegisterVerifyActivity;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Entity.MyMessageBean;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Set at the start of each onReceive. sendLocationNotification reads it, so it only holds a
     * usable value once onReceive has been called.
     */
    private Context context;
    private NotificationManager nm;

    @Override
    public void onReceive(final Context context, Intent intent) {
        this.context = context;
        // Fetched on the first broadcast and reused while the same receiver instance handles later
        // ones.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The extras hold JSON whose code field chooses navigation: 107 opens
            // MyMessageActivity, 108 opens RegisterVerifyActivity, and any other code starts
            // nothing.
            MyMessageBean myMessageBean = GsonUtil.GsonToBean(extras, MyMessageBean.class);
            Log.i("tag", "title:" + title + "  message:" + message + "   extras:" + extras + "   userid:" + myMessageBean.getUserID());
            if (myMessageBean.getCode() == 107) {
                Intent intent1 = new Intent(context, MyMessageActivity.class);
                // The receiver's context is not an activity, so NEW_TASK is needed for
                // startActivity to launch from it.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            } else if (myMessageBean.getCode() == 108) {
                //跳转至认证
                Intent intent1 = new Intent(context, RegisterVerifyActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {

        for (String key : bundle.keySet()) {
            Log.i("tag", "jj=" + key + "==" + bundle.get(key).toString());
        }

        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
        Log.i("tag", "js=" + title + "=" + message + "=" + extras + "=" + contentType + "=" + msgId);
        // The notification's title, text and ticker are fixed strings; the pushed values read
        // above are only logged.
        sendLocationNotification();
    }

    private void sendLocationNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("这是推送标题1")
                .setContentText("这是推送内容2");
        builder.setTicker("这是推送3");
        // persisted counter so each notification gets its own id
        Log.i("tag", "oldid=" + SharedPreferencesHelper.getInt(context, "nId", 1));
        // With nothing stored, the default of 1 gives the first notification id 2. If 5 is stored,
        // this notification gets 6, and 6 is written back.
        int nid = SharedPreferencesHelper.getInt(context, "nId", 1) + 1;
        Log.i("tag", "noid=" + nid);
        SharedPreferencesHelper.putInt(context, "nId", nid);
        int cc = nid % 2;

        Intent intent = new Intent(context, MyMessageActivity.class);

        // Using nid as the request code keeps each PendingIntent distinct, so FLAG_CANCEL_CURRENT
        // replaces only an intent with the same code, not earlier notifications' intents.
        PendingIntent pi = PendingIntent.getActivity(context, nid, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pi);
        // Auto-cancel removes the notification once the user taps it and MyMessageActivity opens.
        builder.setAutoCancel(true);
        // Posting under a fresh nid adds a new entry instead of replacing the previous
        // notification.
        nm.notify(nid, builder.build());
        SharedPreferencesHelper.getInt(context, "nId", 1);
    }

    private void ClickNotification() {

    }
}
