// Stands in for zxinglibrary's ZxingConfig: options handed to the scanner screen.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean showbottomLayout = true;

    /** Whether the scanner shows its bottom bar; the typed stand-in has none. */
    public void setShowbottomLayout(boolean show) { showbottomLayout = show; }
}
