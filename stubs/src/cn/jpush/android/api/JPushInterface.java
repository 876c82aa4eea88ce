// Stands in for the JPush client's JPushInterface: no push service here; alias calls have nothing to reach, notifications are cleared locally.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    /** No push service holds an alias here, so there is none to delete. */
    public static void deleteAlias(Context context, int sequence) {
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
