/*
 * Holds three String values, QRLoginCode, Msg and Url, in a flat Serializable bean. Unlike the
 * other response beans it has no Success, ErrorCode or Data wrapper, so any success check has to
 * rest on these strings.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class QrCodeBean implements Serializable {

    private String QRLoginCode;
    private String Msg;
    private String Url;

    public String getQRLoginCode() {
        return QRLoginCode;
    }

    public void setQRLoginCode(String QRLoginCode) {
        this.QRLoginCode = QRLoginCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
