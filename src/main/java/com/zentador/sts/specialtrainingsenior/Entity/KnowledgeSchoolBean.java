/*
 * Carries a chapter name and a list of per-school rows with accuracy and finish text and an int
 * SchoolId; it stores values only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSchoolBean implements Serializable {

    private String ChapterName;
    private List<ListBean> List;

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * This has the same four fields as KnowledgeSchoolBarBean.ListBean but is a distinct type, so
     * a list of one cannot be assigned to the other without copying each row.
     */
    public static class ListBean implements Serializable{

        private String Accuracy;
        private String SchoolName;
        /**
         * Because this is an int, an unset SchoolId reads as 0 rather than null.
         */
        private int SchoolId;
        private String Finish;

        public String getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(String Accuracy) {
            this.Accuracy = Accuracy;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public int getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(int SchoolId) {
            this.SchoolId = SchoolId;
        }

        public String getFinish() {
            return Finish;
        }

        public void setFinish(String Finish) {
            this.Finish = Finish;
        }
    }
}
