/*
 * Runs each download on the IntentService worker thread. It fetches the url through the shared
 * OkHttp client in HttpUtils, streams the body into the dest file and reports percent progress
 * through send. Try-with-resources closes the response, the body stream and the file stream. On
 * any exception, including a non-2xx reply, the partial file is deleted and RESULT_CANCELED is
 * sent with an empty bundle.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file at extra "url" into extra "dest" and reports the progress, 0 to 100, to the
 * ResultReceiver of extra "receiver" under result code 8344 and key "progress" (UpdateChecker).
 */
public class DownloadService extends IntentService {
    public static final int UPDATE_PROGRESS = 8344;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String dest = intent.getStringExtra("dest");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // The FileOutputStream creates or truncates dest before the status is checked, which is
        // why the catch deletes the file.
        try (Response response = HttpUtils.client.newCall(new Request.Builder().url(url).build()).execute();
             InputStream input = response.body().byteStream();
             OutputStream output = new FileOutputStream(dest)) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; every progress report is then 0
            // until the final 100.
            long length = response.body().contentLength();
            byte[] data = new byte[8192];
            long total = 0;
            int count, last = -1;
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                // For example, 4 096 of 10 000 bytes gives 40. The product is computed as a long,
                // so large files do not overflow an int.
                int progress = length > 0 ? (int) (total * 100 / length) : 0;
                // Only whole-percent changes are sent; 100 is sent once, after the last byte.
                if (progress != last && progress < 100) {
                    send(receiver, progress);
                    last = progress;
                }
            }
            output.flush();
            send(receiver, 100);
        } catch (Exception e) {
            Log.i("tag", "下载失败" + e.getMessage());
            if (dest != null) {
                new File(dest).delete();
            }
            receiver.send(Activity.RESULT_CANCELED, new Bundle());
        }
    }

    private void send(ResultReceiver receiver, int progress) {
        Bundle resultData = new Bundle();
        resultData.putInt("progress", progress);
        receiver.send(UPDATE_PROGRESS, resultData);
    }
}
