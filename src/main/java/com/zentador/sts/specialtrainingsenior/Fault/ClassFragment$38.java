/*
 * OkHttp callback for the fragment's error-code request that hands each outcome to the UI thread.
 * Failures post a Runnable that closes the loading dialog; responses read the body here and post
 * the parsing Runnable with it.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ClassFragment$38 implements Callback {
    final /* synthetic */ ClassFragment this$0;

    ClassFragment$38(ClassFragment fragment) {
        this.this$0 = fragment;
    }

    public void onFailure(Call call, IOException e) {
        // A detached fragment has no activity, so the result is dropped.
        Activity activity = this.this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ClassFragment$38$1(this));
    }

    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on OkHttp's callback thread before the activity check, keeping network
        // I/O off the UI thread.
        final String result = response.body().string();
        Activity activity = this.this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ClassFragment$38$2(this, result));
    }
}
