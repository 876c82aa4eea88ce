/*
 * Reads a whole file into memory and returns its bytes as Base64 text through android.util.Base64.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CommonUtils {

    /**
     * The file's bytes as Base64 text (for uploading a head picture in a JSON field).
     */
    public static String encodeBase64File(File file) throws IOException {
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop keeps filling from the last
            // offset. A -1 stops it early and leaves any unfilled tail as zero bytes.
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
