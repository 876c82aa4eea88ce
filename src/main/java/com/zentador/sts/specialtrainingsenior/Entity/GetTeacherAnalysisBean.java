/*
 * Teacher analysis reply that packs one teacher's figures into a single DataBean. It names three
 * teachers by id, name and photo: TeacherId, ErrorTeacherId and SchoolTeacherId. Most figures come
 * in pairs, the teacher's own value and an Area value, so the two can be compared. Three text
 * fields, ErrorCause, WeakKeyCapab and WeakChapter, each come with numbers attached. Every field
 * has a getter only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class GetTeacherAnalysisBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        /**
         * The teacher this reply describes.
         */
        private String TeacherId;
        private String TeacherName;
        private String Photo;
        /**
         * A second teacher identity, with its own id, name and photo, separate from TeacherId.
         */
        private String ErrorTeacherId;
        private String ErrorTeacherName;
        private String ErrorTeacherPhoto;
        /**
         * A third teacher identity, again with its own id, name and photo.
         */
        private String SchoolTeacherId;
        private String SchoolTeacherName;
        private String SchoolTeacherPhoto;
        /**
         * An int count, with no Area counterpart in this class.
         */
        private int DoPaperCnt;
        /**
         * Accuracy pairs with AreaAccuracy, and Finish with AreaFinish; all four are doubles.
         */
        private double Accuracy;
        private double AreaAccuracy;
        private double Finish;
        private double AreaFinish;
        /**
         * DoTimePre and AreaDoTimePre are doubles, each with the matching text field below.
         */
        private double DoTimePre;
        private double AreaDoTimePre;
        /**
         * Text forms of the do-time values, stored next to the double DoTimePre and AreaDoTimePre.
         */
        private String DoTimeText;
        private String AreaDoTimeText;
        /**
         * A name, carried with an int ErrorCauseNum plus a teacher and an Area double.
         */
        private String ErrorCause;
        private int ErrorCauseNum;
        private double ErrorCausePre;
        private double AreaErrorCausePre;
        /**
         * Named item with its own double; the Area value is in AreaWeakCapabPre, whose getter is
         * getAreaWeakCapabPre.
         */
        private String WeakKeyCapab;
        private double WeakKeyCapabPre;
        private double AreaWeakCapabPre;
        /**
         * Named chapter with a teacher double and an Area double.
         */
        private String WeakChapter;
        private double WeakChapterPre;
        private double AreaWeakChapterPre;

        public String getTeacherId() {
            return TeacherId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getErrorTeacherId() {
            return ErrorTeacherId;
        }

        public String getErrorTeacherName() {
            return ErrorTeacherName;
        }

        public String getErrorTeacherPhoto() {
            return ErrorTeacherPhoto;
        }

        public String getSchoolTeacherId() {
            return SchoolTeacherId;
        }

        public String getSchoolTeacherName() {
            return SchoolTeacherName;
        }

        public String getSchoolTeacherPhoto() {
            return SchoolTeacherPhoto;
        }

        public int getDoPaperCnt() {
            return DoPaperCnt;
        }

        public double getAccuracy() {
            return Accuracy;
        }

        public double getAreaAccuracy() {
            return AreaAccuracy;
        }

        public double getFinish() {
            return Finish;
        }

        public double getAreaFinish() {
            return AreaFinish;
        }

        public double getDoTimePre() {
            return DoTimePre;
        }

        public double getAreaDoTimePre() {
            return AreaDoTimePre;
        }

        public String getDoTimeText() {
            return DoTimeText;
        }

        public String getAreaDoTimeText() {
            return AreaDoTimeText;
        }

        public String getErrorCause() {
            return ErrorCause;
        }

        public int getErrorCauseNum() {
            return ErrorCauseNum;
        }

        public double getErrorCausePre() {
            return ErrorCausePre;
        }

        public double getAreaErrorCausePre() {
            return AreaErrorCausePre;
        }

        public String getWeakKeyCapab() {
            return WeakKeyCapab;
        }

        public double getWeakKeyCapabPre() {
            return WeakKeyCapabPre;
        }

        public double getAreaWeakCapabPre() {
            return AreaWeakCapabPre;
        }

        public String getWeakChapter() {
            return WeakChapter;
        }

        public double getWeakChapterPre() {
            return WeakChapterPre;
        }

        public double getAreaWeakChapterPre() {
            return AreaWeakChapterPre;
        }
    }
}
