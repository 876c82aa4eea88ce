// Stands in for PictureSelector: no gallery or camera here, so forResult opens a screen where the user names a picture file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String RESULT = "com.luck.picture.lib.result", CROP = "com.luck.picture.lib.crop";
    private final Activity activity;
    private boolean crop;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelector openGallery(int mimeType) { return this; }
    /** With crop on, the named file is handed back as the crop's output. */
    public PictureSelector enableCrop(boolean b) { crop = b; return this; }
    // Options of the real gallery, camera, cropper and compressor, which the typed stand-in has not.
    public PictureSelector isCamera(boolean b) { return this; }
    public PictureSelector rotateEnabled(boolean b) { return this; }
    public PictureSelector circleDimmedLayer(boolean b) { return this; }
    public PictureSelector selectionMode(int mode) { return this; }
    public PictureSelector previewImage(boolean b) { return this; }
    public PictureSelector compress(boolean b) { return this; }
    public PictureSelector cropCompressQuality(int q) { return this; }
    public PictureSelector minimumCompressSize(int kb) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureFileActivity.class).putExtra(CROP, crop), requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra(RESULT);
        return list == null ? new ArrayList<LocalMedia>() : list;
    }
}
