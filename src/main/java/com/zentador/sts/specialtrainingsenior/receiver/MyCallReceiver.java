/*
 * Receives JPush alias operation results, logs the returned message's text under tag "tag", then
 * hands it to JPushMessageReceiver's default handling.
 */
package com.zentador.sts.specialtrainingsenior.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyCallReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("tag","回掉"+jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
