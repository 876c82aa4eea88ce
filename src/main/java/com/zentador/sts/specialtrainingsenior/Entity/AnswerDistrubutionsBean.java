/*
 * Serializable model whose Data groups three lists: Answers with no declared element type,
 * AnswersDistribute with one row per class giving name, id and count, and OptionErrorCause with
 * code, project name and content rows. The envelope repeats the Total, Success, ErrorCode and Msg
 * fields of the other response beans. Each list stays null until set, so iterate only after a null
 * check.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDistrubutionsBean implements Serializable {

    /**
     * Data : {"Answers":[],"AnswersDistribute":[{"ClassName":"一班","ClassId":"2","Cnt":13},{"ClassName":"二班","ClassId":"3","Cnt":12},{"ClassName":"三班","ClassId":"4","Cnt":7},{"ClassName":"四班","ClassId":"5","Cnt":9},{"ClassName":"五班","ClassId":"6","Cnt":9},{"ClassName":"机器人班","ClassId":"88","Cnt":1}],"OptionErrorCause":[]}
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg : 正确极速Mmap的v
     */

    private DataBean Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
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

    public static class DataBean implements Serializable {
        /**
         * Typed List<?>, so elements come out as Object and only null can be added; code reading
         * it must check element types itself.
         */
        private List<?> Answers;
        private List<AnswersDistributeBean> AnswersDistribute;
        /**
         * OptionErrorCause rows have no class field, so they cannot be joined to AnswersDistribute
         * rows through this model.
         */
        private List<OptionErrorCauseBean> OptionErrorCause;

        public List<?> getAnswers() {
            return Answers;
        }

        public void setAnswers(List<?> Answers) {
            this.Answers = Answers;
        }

        public List<AnswersDistributeBean> getAnswersDistribute() {
            return AnswersDistribute;
        }

        public void setAnswersDistribute(List<AnswersDistributeBean> AnswersDistribute) {
            this.AnswersDistribute = AnswersDistribute;
        }

        public List<OptionErrorCauseBean> getOptionErrorCause() {
            return OptionErrorCause;
        }

        public void setOptionErrorCause(List<OptionErrorCauseBean> OptionErrorCause) {
            this.OptionErrorCause = OptionErrorCause;
        }

        /**
         * Each field is a plain string passed through unchanged; none is parsed or checked here.
         */
        public static class OptionErrorCauseBean implements Serializable {
            /**
             * Code : Code1
             * ProjectName : Q1
             * Contents : 回答1
             */

            private String Code;
            private String ProjectName;
            private String Contents;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }
        }

        /**
         * One row per class; rows keep the order received, and no total across classes is computed
         * here.
         */
        public static class AnswersDistributeBean implements Serializable {
            /**
             * ClassName : 一班
             * ClassId : 2
             * Cnt : 13
             */

            private String ClassName;
            /**
             * ClassId is a String even when it holds digits, so match it with equals. Numeric
             * order needs parsing, because as strings "88" sorts before "9".
             */
            private String ClassId;
            /**
             * Cnt is an int count, 0 if never set, so a row without a value looks the same as a
             * real zero.
             */
            private int Cnt;

            public String getClassId() {
                return ClassId;
            }

            public void setClassId(String ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public int getCnt() {
                return Cnt;
            }

            public void setCnt(int Cnt) {
                this.Cnt = Cnt;
            }
        }
    }
}
