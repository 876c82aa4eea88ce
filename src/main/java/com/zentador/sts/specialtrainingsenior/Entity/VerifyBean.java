/*
 * A flat read-only record of a user id, a name and a school name, with no Data wrapper and no
 * success flag.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class VerifyBean {
    private String UserId;
    private String TrueName;
    private String SchoolName;

    public String getUserId() {
        return UserId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getSchoolName() {
        return SchoolName;
    }
}
