package com.zentador.sts.specialtrainingsenior.Util;

/**
 * One entry of the User/UserManager/AndroidVersion reply, as UpdateChecker reads it: the version
 * code on offer, the download address, and which system and user kind it is for.
 */
public class AppVersion {
    private int Version;
    private String Url;
    private String SystemType;
    private String PersonType;

    public int getVersion() {
        return Version;
    }

    public String getUrl() {
        return Url;
    }

    public String getSystemType() {
        return SystemType;
    }

    public String getPersonType() {
        return PersonType;
    }
}
