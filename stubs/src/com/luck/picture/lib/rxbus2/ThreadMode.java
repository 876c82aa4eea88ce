// Stands in for PictureSelector's rxbus2 ThreadMode: which thread a subscriber method runs on.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    MAIN
}
