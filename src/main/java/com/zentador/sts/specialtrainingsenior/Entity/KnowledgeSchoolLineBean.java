/*
 * Holds one school's name with a list of per-paper rows. Each row is keyed by an int PaId and
 * carries accuracy, accuracy area and finish values as text; nothing is computed here.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSchoolLineBean implements Serializable {

    private String SchoolName;
    private List<ListBean> List;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Rows keep the order of whatever list is set, and nothing here sorts them or rejects
     * duplicate PaId values.
     */
    public static class ListBean implements Serializable{

        private int PaId;
        private String PaperTitle;
        /**
         * Accuracy, AccuracyArea and Finish are Strings, so ordering rows by them compares text:
         * "9" sorts after "10" unless the values are parsed first.
         */
        private String Accuracy;
        private String AccuracyArea;
        private String Finish;

        public int getPaId() {
            return PaId;
        }

        public void setPaId(int PaId) {
            this.PaId = PaId;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public void setPaperTitle(String PaperTitle) {
            this.PaperTitle = PaperTitle;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(String Accuracy) {
            this.Accuracy = Accuracy;
        }

        public String getAccuracyArea() {
            return AccuracyArea;
        }

        public void setAccuracyArea(String AccuracyArea) {
            this.AccuracyArea = AccuracyArea;
        }

        public String getFinish() {
            return Finish;
        }

        public void setFinish(String Finish) {
            this.Finish = Finish;
        }
    }
}
