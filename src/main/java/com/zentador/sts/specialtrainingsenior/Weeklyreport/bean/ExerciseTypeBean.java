/*
 * A read-only pair of practice id and practice name strings, both null until filled.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class ExerciseTypeBean {
    private String PracticeId;
    private String PracticeName;

    public String getPracticeId() {
        return PracticeId;
    }

    public String getPracticeName() {
        return PracticeName;
    }
}
