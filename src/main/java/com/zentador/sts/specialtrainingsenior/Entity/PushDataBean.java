/*
 * Holds a response made of counts. The envelope (ErrorCode, Total, Success, Msg) wraps a DataBean
 * of eight int totals and three lists: ptList of PtListBean, stList of StListBean and scList of
 * ScListBean. List entries reuse count names found on DataBean (PaperCount, ItemCount,
 * StudentCount, ClassCount). Entries and totals are set separately, and nothing here sums the
 * lists or checks them against the totals. Every class is a mutable, Serializable bean without
 * logic.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class PushDataBean implements Serializable {

    private DataBean Data;
    private int ErrorCode;
    private int Total;
    private boolean Success;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean implements Serializable{

        /**
         * PaperCount, ItemCount and StudentCount each have a Current partner. Each pair is two
         * independent ints, so nothing keeps one at or below the other.
         */
        private int PaperCount;
        private int CurrentPaperCount;
        private int ItemCount;
        private int CurrentItemCount;
        private int StudentCount;
        private int CurrentStudentCount;
        /**
         * SchoolCount and ClassCount have no Current counterpart, and an unset count reads 0.
         */
        private int SchoolCount;
        private int ClassCount;
        /**
         * The lists are null until set and are stored and returned by reference, so edits through
         * a returned list change this bean.
         */
        private List<PtListBean> ptList;
        private List<StListBean> stList;
        private List<ScListBean> scList;

        public int getPaperCount() {
            return PaperCount;
        }

        /**
         * DataBean's count setters assign without this., relying on the parameter differing in
         * case from the field, as paperCount does from PaperCount. Renaming a parameter to the
         * field's exact name would make the assignment a self-assignment that leaves the field
         * unchanged.
         */
        public void setPaperCount(int paperCount) {
            PaperCount = paperCount;
        }

        public int getCurrentPaperCount() {
            return CurrentPaperCount;
        }

        public void setCurrentPaperCount(int currentPaperCount) {
            CurrentPaperCount = currentPaperCount;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public void setItemCount(int itemCount) {
            ItemCount = itemCount;
        }

        public int getCurrentItemCount() {
            return CurrentItemCount;
        }

        public void setCurrentItemCount(int currentItemCount) {
            CurrentItemCount = currentItemCount;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int studentCount) {
            StudentCount = studentCount;
        }

        public int getCurrentStudentCount() {
            return CurrentStudentCount;
        }

        public void setCurrentStudentCount(int currentStudentCount) {
            CurrentStudentCount = currentStudentCount;
        }

        public int getSchoolCount() {
            return SchoolCount;
        }

        public void setSchoolCount(int schoolCount) {
            SchoolCount = schoolCount;
        }

        public int getClassCount() {
            return ClassCount;
        }

        public void setClassCount(int classCount) {
            ClassCount = classCount;
        }

        public List<PtListBean> getPtList() {
            return ptList;
        }

        public void setPtList(List<PtListBean> ptList) {
            this.ptList = ptList;
        }

        public List<StListBean> getStList() {
            return stList;
        }

        public void setStList(List<StListBean> stList) {
            this.stList = stList;
        }

        public List<ScListBean> getScList() {
            return scList;
        }

        public void setScList(List<ScListBean> scList) {
            this.scList = scList;
        }

        /**
         * SchoolId is kept as text, so comparing two ids needs equals rather than ==.
         */
        public static class ScListBean implements Serializable{

            private String SchoolId;
            private String SchoolName;
            private int ClassCount;

            public String getSchoolId() {
                return SchoolId;
            }

            public void setSchoolId(String SchoolId) {
                this.SchoolId = SchoolId;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public int getClassCount() {
                return ClassCount;
            }

            public void setClassCount(int ClassCount) {
                this.ClassCount = ClassCount;
            }
        }

        /**
         * Grade is an int paired with a GradeName string; the two are set separately and not
         * checked against each other.
         */
        public static class StListBean implements Serializable{

            private int Grade;
            private String GradeName;
            private int StudentCount;

            public int getGrade() {
                return Grade;
            }

            public void setGrade(int Grade) {
                this.Grade = Grade;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public int getStudentCount() {
                return StudentCount;
            }

            public void setStudentCount(int StudentCount) {
                this.StudentCount = StudentCount;
            }
        }

        /**
         * PaperTypeId is an int and PaperType a String, whereas PaperItemBean's DataBean holds
         * PaperType as an int. The same name therefore carries different types across these beans.
         */
        public static class PtListBean implements Serializable{

            private int PaperTypeId;
            private String PaperType;
            private int PaperCount;
            private int ItemCount;

            public int getPaperTypeId() {
                return PaperTypeId;
            }

            /**
             * Assigns without this., unlike the other setters in this class, which use this. with
             * a same-named parameter.
             */
            public void setPaperTypeId(int paperTypeId) {
                PaperTypeId = paperTypeId;
            }

            public String getPaperType() {
                return PaperType;
            }

            public void setPaperType(String PaperType) {
                this.PaperType = PaperType;
            }

            public int getPaperCount() {
                return PaperCount;
            }

            public void setPaperCount(int PaperCount) {
                this.PaperCount = PaperCount;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public void setItemCount(int ItemCount) {
                this.ItemCount = ItemCount;
            }
        }
    }
}
