/*
 * Carries a grade name and a chapter name with a list of per-school rows, each holding accuracy
 * and finish text and an int SchoolId. The types only store values and compute nothing.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSchoolBarBean implements Serializable {

    private String GradeName;
    private String ChapterName;
    /**
     * A field named List obscures java.util.List in expression context inside this class.
     * List<ListBean> still resolves as a type, but a call such as List.of(...) written here would
     * be read as a member access on this field and fail to compile.
     */
    private List<ListBean> List;

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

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

    public static class ListBean implements Serializable{

        private String Accuracy;
        private String SchoolName;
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
