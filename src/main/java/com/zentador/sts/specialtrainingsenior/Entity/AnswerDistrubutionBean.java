/*
 * Serializable model of how answers spread over options: the envelope holds a list of DataBean
 * entries, one per question with a title, code, answer count and result flag. Each entry holds
 * GetGroupStudentAnswersBean rows, one per option, with the count choosing it and the group total.
 * Both nested levels add a Check flag, false until set, that UI code can flip to mark a row
 * selected. Total is its own field and is not tied to the size of Data.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDistrubutionBean implements Serializable{

    /**
     * Data : [{"Title":"s0001","AnswerCount":35,"Result":false,"Code":"s0001","GetGroupStudentAnswers":[{"Answer":"A","StuCount":35,"AllCount":35},{"Answer":"B","StuCount":0,"AllCount":35},{"Answer":"C","StuCount":0,"AllCount":35},{"Answer":"D","StuCount":0,"AllCount":35}]},{"Title":null,"AnswerCount":0,"Result":false,"Code":"s0002","GetGroupStudentAnswers":[]}]
     * Total : 2
     * ErrorCode : 0
     * Msg : 成功
     */

    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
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

    /**
     * Check at this level and Check in each option row are independent; selecting a question does
     * not select its options.
     */
    public static class DataBean implements Serializable{
        /**
         * Title : s0001
         * AnswerCount : 35
         * Result : false
         * Code : s0001
         * GetGroupStudentAnswers : [{"Answer":"A","StuCount":35,"AllCount":35},{"Answer":"B","StuCount":0,"AllCount":35},{"Answer":"C","StuCount":0,"AllCount":35},{"Answer":"D","StuCount":0,"AllCount":35}]
         */

        private String Title;
        /**
         * AnswerCount is stored as sent; nothing here checks it against the sum of StuCount over
         * the option rows.
         */
        private int AnswerCount;
        /**
         * Result is false until set, the same as an unset Check, so false alone does not show that
         * a value arrived.
         */
        private boolean Result;
        private String Code;
        private boolean Check;//增加的选中和取消选择(默认取消)

        /**
         * Null until set, since no default list is assigned; an empty list is a separate case to
         * handle.
         */
        private List<GetGroupStudentAnswersBean> GetGroupStudentAnswers;

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean check) {
            Check = check;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public List<GetGroupStudentAnswersBean> getGetGroupStudentAnswers() {
            return GetGroupStudentAnswers;
        }

        public void setGetGroupStudentAnswers(List<GetGroupStudentAnswersBean> GetGroupStudentAnswers) {
            this.GetGroupStudentAnswers = GetGroupStudentAnswers;
        }

        public static class GetGroupStudentAnswersBean implements Serializable{
            /**
             * Answer : A
             * StuCount : 35//区域内该题为该答案的人数
             * AllCount : 35//该区域下所有的全部人数
             */

            private String Answer;
            /**
             * To turn StuCount and AllCount into a share, convert to float before dividing. With
             * ints, 35 / 35 gives 1 but 20 / 35 gives 0, and an AllCount of 0 throws
             * ArithmeticException in integer division.
             */
            private int StuCount;
            private int AllCount;
            /**
             * An int flag, 0 until set, so callers compare it with a number rather than reading it
             * as a boolean.
             */
            private int IsKeyTrue;
            private boolean Check;//增加的选中和取消选择(默认取消)
            /**
             * Kept apart from Answer, so the text shown can differ from the stored answer value.
             */
            private String ShowAnswer;


            public String getShowAnswer() {
                return ShowAnswer;
            }

            public void setShowAnswer(String showAnswer) {
                ShowAnswer = showAnswer;
            }

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean check) {
                Check = check;
            }

            //是否为正确答案
            public int getIsKeyTrue() {
                return IsKeyTrue;
            }

            public void setIsKeyTrue(int isKeyTrue) {
                IsKeyTrue = isKeyTrue;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public int getStuCount() {
                return StuCount;
            }

            public void setStuCount(int StuCount) {
                this.StuCount = StuCount;
            }

            public int getAllCount() {
                return AllCount;
            }

            public void setAllCount(int AllCount) {
                this.AllCount = AllCount;
            }
        }
    }
}
