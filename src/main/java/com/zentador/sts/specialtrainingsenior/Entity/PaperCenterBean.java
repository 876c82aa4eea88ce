/*
 * Holds the reply for a paper list page. The top level has the result fields and a Total, plus one
 * DataBean page with paging counters, Context and VideoContext strings and a list of ItemsBean
 * rows. Each row describes one paper with its grade, school and score statistics. Nothing is
 * computed or checked, and several numeric statistics arrive as Strings that the caller must
 * parse. The nested classes share their names with those of the other reply classes, so code must
 * qualify them, as in PaperCenterBean.DataBean, to pick these. All three classes are Serializable
 * and declare no serialVersionUID, so changing their members breaks reading older serialized
 * copies.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

//试卷中心实体类
public class PaperCenterBean implements Serializable {

    /**
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg : 获取成功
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

    /**
     * The sample has 15 items on 3 pages with ItemsPerPage 0, so a page size has to be worked out
     * as TotalItems / TotalPages (15 / 3 = 5) rather than read from ItemsPerPage, where int
     * division by 0 throws ArithmeticException. More pages follow while CurrentPage is below
     * TotalPages (1 < 3).
     */
    public static class DataBean implements Serializable{
        /**
         * CurrentPage : 1
         * TotalPages : 3
         * TotalItems : 15
         * ItemsPerPage : 0
         * Context :
         * VideoContext :
         */

        private int CurrentPage;
        private int TotalPages;
        private int TotalItems;
        private int ItemsPerPage;
        /**
         * Context and VideoContext are free Strings, empty in the sample; nothing here checks that
         * VideoContext holds a usable link, so test it for null or empty before use.
         */
        private String Context;
        private String VideoContext;//VideoContext	String	视频链接地址
        /**
         * Items stays null until set, so an unset page and an empty one differ; check for null
         * before reading its size.
         */
        private List<ItemsBean> Items;

        public String getVideoContext() {
            return VideoContext;
        }

        public void setVideoContext(String videoContext) {
            VideoContext = videoContext;
        }

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public int getTotalItems() {
            return TotalItems;
        }

        public void setTotalItems(int TotalItems) {
            this.TotalItems = TotalItems;
        }

        public int getItemsPerPage() {
            return ItemsPerPage;
        }

        public void setItemsPerPage(int ItemsPerPage) {
            this.ItemsPerPage = ItemsPerPage;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One paper in the list. Currency, Correct and LastCorrect hold numbers as Strings
         * ("103.6", "54.7", "60" in the sample) while Finish is a double, so only Finish is usable
         * in arithmetic as is. Double.parseDouble turns "54.7" into 54.7 but throws
         * NumberFormatException on "" and NullPointerException on null.
         */
        public static class ItemsBean implements Serializable{
            /**
             * PaperId : 544955111530602496
             * Currency : 103.6
             * Correct : 54.7
             * Finish : 10.0
             * TrueName :
             * CreateTime : 2016-12-20T16:57:19
             * ChapterName :
             * DoTime : 0
             * GradeName : 初二
             * GradeId : 7
             * DoCount : 0
             * PaperTitle : 期末摸底考试
             * SchoolId : 581051379805630464
             * LastCorrect : 60
             * PaperType : 1
             * Finish : 44.44
             * IsCityLevel : -1
             * ShowSubjectiveCorrectButton : false
             */

            private String PaperId;//试卷Id
            private String Currency;//平均分
            private String Correct;//正确率
            private double Finish;//完成度
            private String TrueName;//真实姓名
            /**
             * CreateTime in the sample has a 'T' between date and time, so a pattern like
             * yyyy-MM-dd'T'HH:mm:ss fits it, unlike the plain dash date in PaperBean.
             */
            private String CreateTime;//创建时间
            private String ChapterName;//章节名
            /**
             * DoTime and GradeId are numeric-looking Strings ("0", "7") while DoCount is an int;
             * sorting GradeId as text puts "10" before "7".
             */
            private String DoTime;//作答时间
            private String GradeName;//年级名称
            private String GradeId;//年级ID
            private int DoCount;//作答人数
            private String PaperTitle;//试卷标题
            private String SchoolId;//学校Id
            private String LastCorrect;//期末正确率
            /**
             * PaperType and IsCityLevel are ints with no range checks. The sample has IsCityLevel
             * -1, and for it IsCityLevel > 0 and IsCityLevel != 0 give different answers, so pick
             * the test deliberately.
             */
            private int PaperType;//试卷类型(1是中考模拟)
            private int IsCityLevel;//有无全市排名
            /**
             * The getter is isShowSubjectiveCorrectButton, so JavaBeans tools see a property named
             * showSubjectiveCorrectButton, while the field keeps the capitalized name matching the
             * sample key.
             */
            private boolean ShowSubjectiveCorrectButton;//显示对主观题批改的按钮

            public int getIsCityLevel() {
                return IsCityLevel;
            }

            public void setIsCityLevel(int isCityLevel) {
                IsCityLevel = isCityLevel;
            }

            public boolean isShowSubjectiveCorrectButton() {
                return ShowSubjectiveCorrectButton;
            }

            public void setShowSubjectiveCorrectButton(boolean showSubjectiveCorrectButton) {
                ShowSubjectiveCorrectButton = showSubjectiveCorrectButton;
            }

            public String getLastCorrect() {
                return LastCorrect;
            }

            public void setLastCorrect(String LastCorrect) {
                this.LastCorrect = LastCorrect;
            }

            public int getPaperType() {
                return PaperType;
            }

            public void setPaperType(int PaperType) {
                this.PaperType = PaperType;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public void setChapterName(String ChapterName) {
                this.ChapterName = ChapterName;
            }

            public String getDoTime() {
                return DoTime;
            }

            public void setDoTime(String DoTime) {
                this.DoTime = DoTime;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public String getGradeId() {
                return GradeId;
            }

            public void setGradeId(String GradeId) {
                this.GradeId = GradeId;
            }

            public int getDoCount() {
                return DoCount;
            }

            public void setDoCount(int DoCount) {
                this.DoCount = DoCount;
            }

            public String getPaperTitle() {
                return PaperTitle;
            }

            public void setPaperTitle(String PaperTitle) {
                this.PaperTitle = PaperTitle;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getCurrency() {
                return Currency;
            }

            public void setCurrency(String Currency) {
                this.Currency = Currency;
            }

            public String getCorrect() {
                return Correct;
            }

            public void setCorrect(String Correct) {
                this.Correct = Correct;
            }

            public double getFinish() {
                return Finish;
            }

            public void setFinish(double Finish) {
                this.Finish = Finish;
            }

            public String getSchoolId() {
                return SchoolId;
            }

            public void setSchoolId(String SchoolId) {
                this.SchoolId = SchoolId;
            }
        }
    }
}
