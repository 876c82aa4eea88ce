/*
 * Read-only row with an id, a name, a count, a project name and contents. Nothing here sets the
 * fields, so unfilled ones read as null or 0.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class StudentItemBean implements Serializable {
    private String Id;
    private String Name;
    private int Num;
    private String ProjectName;
    private String Contents;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getNum() {
        return Num;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getContents() {
        return Contents;
    }
}
