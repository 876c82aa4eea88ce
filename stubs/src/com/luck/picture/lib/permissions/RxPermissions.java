// Stands in for PictureSelector's RxPermissions: the stand-in camera and picture screens need no permission, so every request is granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }

    public Request request(String... permissions) { return new Request(); }

    public interface Consumer<T> {
        void accept(T t);
    }

    public static class Request {
        /** Hands the outcome (true: all granted) to the consumer. */
        public void subscribe(Consumer<Boolean> consumer) { consumer.accept(true); }
    }
}
