package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds one ranking row: area, school, teacher name and photo, class, and right and error results,
 * each as an int count and a string share.
 */
public class SchoolRankBean {
    private String AreaName;
    private String SchoolName;
    private String TeacherName;
    private String TeacherPhoto;
    private String ClassName;
    /**
     * The counts are ints while RightPre and ErrorPre are strings, so the shares are used as given
     * and never worked out here from the counts.
     */
    private int RightCount;
    private String RightPre;
    private int ErrorCount;
    private String ErrorPre;

    public String getAreaName() {
        return AreaName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTeacherPhoto() {
        return TeacherPhoto;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getRightCount() {
        return RightCount;
    }

    public String getRightPre() {
        return RightPre;
    }

    public int getErrorCount() {
        return ErrorCount;
    }

    public String getErrorPre() {
        return ErrorPre;
    }
}
