// Stands in for PictureSelector's LocalMedia: one chosen picture file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final boolean cut;

    public LocalMedia(String path, boolean cut) {
        this.path = path;
        this.cut = cut;
    }

    public boolean isCut() { return cut; }
    public String getCutPath() { return path; }
}
