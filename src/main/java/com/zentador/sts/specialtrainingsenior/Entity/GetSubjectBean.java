/*
 * Reply holding an int UserType, a text Type and a list of subjects, each with an int id and a
 * name.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class GetSubjectBean implements Serializable {
    private int UserType;
    /**
     * A String, kept separate from the int UserType.
     */
    private String Type;
    private List<SubjectBean> Subject;

    public int getUserType() {
        return UserType;
    }

    public String getType() {
        return Type;
    }

    public List<SubjectBean> getSubject() {
        return Subject;
    }

    public static class SubjectBean implements Serializable {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
