/*
 * Holds one parsed item-analysis response: a status envelope of Total, Success, ErrorCode and Msg
 * around a DataBean with two separate lists. Items holds short per-item percentage rows, and
 * Details holds full question records, each with its own list of answer options as OptsBean
 * objects. None of the classes has any logic: each getter returns its field as stored and each
 * setter assigns it. Every nested class also implements Serializable, which Java serialization
 * requires of each bean reachable from the top object.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * "Total": 22,
 * "ErrorCode": 0,
 * "Msg": null
 */
public class ItemAnalysisBean implements Serializable {

    /**
     * Data stays null until setData is called, so check getData for null before calling getItems
     * or getDetails on it.
     */
    private DataBean Data;
    /**
     * Total is 22 in the class sample and is stored exactly as given; nothing here compares it
     * with the length of Items or Details, so loops should run over the lists themselves.
     */
    private int Total;
    /**
     * An instance whose status fields were never set reads Success as false and ErrorCode as 0,
     * the Java defaults, so a false Success does not by itself mean a nonzero ErrorCode.
     */
    private boolean Success;
    private int ErrorCode;
    /**
     * Msg is null in the sample, so any code that displays or compares it must handle null.
     */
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
     * Items and Details are independent lists, and nothing here pairs them by position. In the
     * sample, the single Items row and the Details record carry the same PaperId and ItemId, and
     * those two ids are the only link between them.
     */
    public static class DataBean implements Serializable{
        private List<ItemsBean> Items;
        private List<DetailsBean> Details;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        /**
         * NowPer and SchoolPer are doubles holding bare numbers such as 7.69, whereas DetailsBean
         * keeps its NowPer as text with a percent sign, such as 7.69%. Moving a value between the
         * two classes therefore means adding or removing that sign and converting between text and
         * number.
         */
        public static class ItemsBean implements Serializable {
            /**
             * PaperId : 35b16c0a-a3b4-4788-9682-6ca3f2690e46
             * ItemId : 1345d994-30f8-4cde-8556-f38f62587148
             * NowPer : 7.69
             * SchoolPer : 0
             */

            private String PaperId;
            private String ItemId;
            private double NowPer;
            private double SchoolPer;

            public double getSchoolPer() {
                return SchoolPer;
            }

            public void setSchoolPer(double schoolPer) {
                SchoolPer = schoolPer;
            }

            public double getNowPer() {
                return NowPer;
            }

            public void setNowPer(double nowPer) {
                NowPer = nowPer;
            }

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }
        }

        /**
         * Full record for one question: paper and item ids, title and analysis text, the stored
         * and shown answers, several percentage figures, right and wrong counts, and the answer
         * options.
         */
        public static class DetailsBean implements Serializable {
            /**
             * PaperId : 35b16c0a-a3b4-4788-9682-6ca3f2690e46
             * PaperTitle : [快](VIP)入党积极分子考试-义务教育阶段-政治
             * PaperType : 5
             * IsCounseling : true
             * ErrorCause : {}
             * Analyze : 分析:
             * 解答:两型社会是资源节约型和环境友好型社会，地球和月球的路程是固定的，不能因为月地距离的变化而有所改变，但是天文学家发现月球正在逐年“远离”地球，根据天文技术和优良的计算显示，月球正以每一百年四米的速度远离地球，那么为了节约开支，我们可以采取的措施是发展原子动力飞船进行飞行、在月球上修建地球星系移民地、通过探测器在月球上开采氦-3、大力推行阳光动力汽车和酒精汽车、大力推广一次性筷子和纸杯、在月球上修建养老院，4是重视了儿童和老人的健康与发展，但未涉及节约开支。
             * <p>
             * 故选D
             * ShowAnswer : A▼
             * AreaPer : 0
             * SchoolPer : 0
             * cityPer : 1.13%
             * IsTrue : 1
             * TeacherId : 98C03E60-A0CA-42C4-BC2A-B8B9E1F0A63B
             * PaperTypeId : 0
             * AreaId : 00000000-0000-0000-0000-000000000000
             * SchoolId : 00000000-0000-0000-0000-000000000000
             * Answer : B
             * NowPer : 7.69%
             * PastPer : 27.37%
             * ItemId : 1345d994-30f8-4cde-8556-f38f62587148
             * ItemTypeId : 6642784A-79B7-45E3-8A49-6B82EA40EB9E
             * TrueName : null
             * SchooName : null
             * ItemTitle : 题文：建设“资源节约型、环境友好型”社会，是发展循环经济，保护生态环境的必由之路。科学家发现月地间图的距离正在不断地增加，地球持续的“远离”月球，这也是人类给生物圈带去的资源压力。为此，科学家建议我们从以下哪些方面建设资源节约型、环境友好型社会，为后代留存美好的蓝天？()
             *
             *              共青团员 入党发展
             * RightCount : 7
             * ErrorCount : 82
             * Opts : [{"IsTrue":1,"OptContent":"“1,2,4”","Emp":"A"},{"IsTrue":0,"OptContent":"“1,3,4”","Emp":"B"},{"IsTrue":0,"OptContent":"“2,3,4”","Emp":"C"},{"IsTrue":0,"OptContent":"“1,2,3”","Emp":"D"}]
             */

            private String PaperId;
            private String PaperTitle;
             private int PaperType;
            private boolean IsCounseling;
            private String ErrorCause;
            private String Analyze;
            private String ShowAnswer;

            private  String trueName;

            /**
             * AreaPer and SchoolPer are floats, so a sample value of 0 reads back as 0.0, while
             * cityPer next to them is text such as 1.13%; formatting code has to treat the numeric
             * fields and the text fields differently.
             */
            private float AreaPer;
            private float SchoolPer;

            private String cityPer;
            private String TeacherId;
            /**
             * Answer and ShowAnswer are separate strings that need not match: in the sample,
             * Answer is B while ShowAnswer is the letter A followed by an extra marker character.
             * Because of that extra character, comparing ShowAnswer for equality with an option's
             * Emp letter does not match as stored.
             */
            private String Answer;
            /**
             * NowPer and PastPer are text with a trailing percent sign, such as 7.69% and 27.37%,
             * so the sign has to be removed before the value is parsed as a number.
             */
            private String NowPer;
            private String PastPer;
            private String ItemId;
            private String ItemTypeId;
            private String TrueName;
            private String SchooName;
            private String ItemTitle;
            /**
             * RightCount and ErrorCount are raw counts, 7 and 82 in the sample, for 89 answers in
             * all. 7 of 89 is about 7.87%, not the sample's NowPer of 7.69%, so NowPer cannot be
             * assumed to equal RightCount divided by the total.
             */
            private int RightCount;
            private int ErrorCount;

            public float getAreaPer() {
                return AreaPer;
            }

            public void setAreaPer(float areaPer) {
                AreaPer = areaPer;
            }

            public String getCityPer() {
                return cityPer;
            }

            public void setCityPer(String cityPer) {
                this.cityPer = cityPer;
            }

            public float getSchoolPer() {
                return SchoolPer;
            }

            public void setSchoolPer(float schoolPer) {
                SchoolPer = schoolPer;
            }

            public String getShowAnswer() {
                return ShowAnswer;
            }

            public void setShowAnswer(String showAnswer) {
                ShowAnswer = showAnswer;
            }

            public String getErrorCause() {
                return ErrorCause;
            }

            public void setErrorCause(String errorCause) {
                ErrorCause = errorCause;
            }

            public String getAnalyze() {
                return Analyze;
            }

            public void setAnalyze(String analyze) {
                Analyze = analyze;
            }

            /**
             * Opts holds the answer choices; in the sample there are four, lettered A to D in Emp,
             * and exactly one has IsTrue set to 1.
             */
            private List<OptsBean> Opts;

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getPaperTitle() {
                return PaperTitle;
            }

            public void setPaperTitle(String PaperTitle) {
                this.PaperTitle = PaperTitle;
            }

            public int getPaperType() {
                return PaperType;
            }

            public void setPaperType(int PaperType) {
                this.PaperType = PaperType;
            }

            /**
             * The accessor pair is named isCounseling and setCounseling while the field is
             * IsCounseling, so tools that follow the JavaBeans naming convention see this property
             * as counseling.
             */
            public boolean isCounseling() {
                return IsCounseling;
            }

            public void setCounseling(boolean IsCounseling) {
                this.IsCounseling = IsCounseling;
            }

            public String getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(String TeacherId) {
                this.TeacherId = TeacherId;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public String getNowPer() {
                return NowPer;
            }

            public void setNowPer(String NowPer) {
                this.NowPer = NowPer;
            }

            public String getPastPer() {
                return PastPer;
            }

            public void setPastPer(String PastPer) {
                this.PastPer = PastPer;
            }

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemTypeId() {
                return ItemTypeId;
            }

            public void setItemTypeId(String ItemTypeId) {
                this.ItemTypeId = ItemTypeId;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public String getSchooName() {
                return SchooName;
            }

            public void setSchooName(String SchooName) {
                this.SchooName = SchooName;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public void setItemTitle(String ItemTitle) {
                this.ItemTitle = ItemTitle;
            }

            public int getRightCount() {
                return RightCount;
            }

            public void setRightCount(int RightCount) {
                this.RightCount = RightCount;
            }

            public int getErrorCount() {
                return ErrorCount;
            }

            public void setErrorCount(int ErrorCount) {
                this.ErrorCount = ErrorCount;
            }

            public List<OptsBean> getOpts() {
                return Opts;
            }

            public void setOpts(List<OptsBean> Opts) {
                this.Opts = Opts;
            }

            /**
             * IsTrue is an int flag, 1 or 0 in the sample, rather than a boolean, so callers
             * compare it as a number; getIsTrue returns it unchanged.
             */
            public static class OptsBean implements Serializable {
                private int IsTrue;
                private String OptContent;
                /**
                 * Emp holds the option letter that sits next to OptContent, for example A in the
                 * sample.
                 */
                private String Emp;

                public String getEmp() {
                    return Emp;
                }

                public void setEmp(String emp) {
                    Emp = emp;
                }

                public String getOptContent() {
                    return OptContent;
                }

                public void setOptContent(String optContent) {
                    OptContent = optContent;
                }

                public int getIsTrue() {
                    return IsTrue;
                }

                public void setIsTrue(int IsTrue) {
                    this.IsTrue = IsTrue;
                }
            }
        }
    }
}
