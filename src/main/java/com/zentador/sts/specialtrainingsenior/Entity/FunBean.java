/*
 * Wraps a list of Data entries next to Total, Success, ErrorCode and Msg fields. Each entry has a
 * FuncTitle, a Remake string, a UseFuncCount and a SchoolFunc list of per-school rows that carry
 * their own SchoolName and UseFuncCount. Accessors pass references straight through, so the lists
 * are shared with the caller and read as null until set.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class FunBean implements Serializable {

    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Here Data is a list rather than the single DataBean used by the other wrappers, so an empty
     * list and a null field are two distinct states to handle.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String FuncTitle;
        private String Remake;
        /**
         * The entry's UseFuncCount is stored on its own and is not computed from the SchoolFunc
         * rows, so rows with 2 and 3 do not make it 5.
         */
        private int UseFuncCount;
        private List<SchoolFuncBean> SchoolFunc;

        public String getFuncTitle() {
            return FuncTitle;
        }

        public void setFuncTitle(String FuncTitle) {
            this.FuncTitle = FuncTitle;
        }

        public String getRemake() {
            return Remake;
        }

        public void setRemake(String Remake) {
            this.Remake = Remake;
        }

        public int getUseFuncCount() {
            return UseFuncCount;
        }

        public void setUseFuncCount(int useFuncCount) {
            UseFuncCount = useFuncCount;
        }

        public List<SchoolFuncBean> getSchoolFunc() {
            return SchoolFunc;
        }

        public void setSchoolFunc(List<SchoolFuncBean> SchoolFunc) {
            this.SchoolFunc = SchoolFunc;
        }

        public static class SchoolFuncBean implements Serializable {

            private String SchoolName;
            private int UseFuncCount;

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public int getUseFuncCount() {
                return UseFuncCount;
            }

            public void setUseFuncCount(int UseFuncCount) {
                this.UseFuncCount = UseFuncCount;
            }
        }
    }
}
