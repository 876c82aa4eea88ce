/*
 * Holds the response to a paper request as a plain object tree. An envelope of ErrorCode, Total,
 * Success and Msg wraps one DataBean. That DataBean carries the paper's integer flags and two
 * lists: Details, whose DetailsBean entries each hold their own OptsBean list, and Items, of
 * ItemsBean. Every class is a mutable bean with no logic, so getters return exactly what setters
 * stored, with no copying, checks or defaults beyond Java's own 0, false and null. Each nested
 * class also implements Serializable, so the whole tree can go through Java serialization as long
 * as the List implementations placed in it are serializable too.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class PaperItemBean implements Serializable {

    /**
     * Null until setData is called, so code reaching into getData().getDetails() must handle both
     * this and the inner lists being null.
     */
    private DataBean Data;
    private int ErrorCode;
    /**
     * Total is a plain int set by the caller and is not derived from the size of any list inside
     * Data.
     */
    private int Total;
    /**
     * Success and ErrorCode are stored independently, and nothing here keeps them consistent with
     * each other.
     */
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

    /**
     * Static nested class, so it can be created and serialized without an enclosing PaperItemBean
     * instance.
     */
    public static class DataBean implements Serializable{

        private int PaperId;
        private int PaperType;
        /**
         * IsErrorA and IsCollect are stored as int, not boolean, so any int value fits and no
         * mapping to true/false happens here.
         */
        private int IsErrorA;
        private int IsCollect;
        /**
         * Details and Items are independent lists, and this class links their entries neither by
         * index nor by id.
         */
        private List<DetailsBean> Details;
        private List<ItemsBean> Items;

        public int getPaperType() {
            return PaperType;
        }

        /**
         * Assigns without this., which only works because the parameter paperType differs in case
         * from the field PaperType. Renaming the parameter to match the field would turn this into
         * a self-assignment that leaves the field unchanged.
         */
        public void setPaperType(int paperType) {
            PaperType = paperType;
        }

        public int getIsErrorA() {
            return IsErrorA;
        }

        public void setIsErrorA(int isErrorA) {
            IsErrorA = isErrorA;
        }

        public int getPaperId() {
            return PaperId;
        }

        public void setPaperId(int PaperId) {
            this.PaperId = PaperId;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int isCollect) {
            IsCollect = isCollect;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list show up in
         * this bean and in every other holder of the same reference.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        /**
         * Stores the caller's list reference directly, so a later change to that list by the
         * caller also changes this bean's Items.
         */
        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        /**
         * Mixes types: AreaPer, SchoolPer, PastPer and cityPer are String while NowPer is int, so
         * the String values pass through as text and are never parsed here.
         */
        public static class DetailsBean implements Serializable{

            private String Analyze;
            private String Answer;
            private String AreaPer;
            private String ErrorCause;
            /**
             * Because this boolean is exposed as isItemCore/setItemCore, its JavaBeans property
             * name is itemCore. Tools that map by property therefore see a different name from
             * tools that map by the field IsItemCore.
             */
            private boolean IsItemCore;
            private String ItemID;
            private String ItemTitle;
            private int ItemTypeId;
            private int NowPer;
            private String PastPer;
            private int RightCount;
            private String SchoolPer;
            private String ShowAnswer;
            private String cityPer;
            /**
             * Null until set, and an empty list stays distinct from null because nothing
             * substitutes a default.
             */
            private List<OptsBean> Opts;
            private int ErrorCount;

            public String getShowAnswer() {
                return ShowAnswer;
            }

            public void setShowAnswer(String showAnswer) {
                ShowAnswer = showAnswer;
            }

            public boolean isItemCore() {
                return IsItemCore;
            }

            public void setItemCore(boolean itemCore) {
                IsItemCore = itemCore;
            }

            public String getAnalyze() {
                return Analyze;
            }

            public void setAnalyze(String Analyze) {
                this.Analyze = Analyze;
            }

            public String getErrorCause() {
                return ErrorCause;
            }

            public void setErrorCause(String ErrorCause) {
                this.ErrorCause = ErrorCause;
            }

            public String getAreaPer() {
                return AreaPer;
            }

            public void setAreaPer(String AreaPer) {
                this.AreaPer = AreaPer;
            }

            public String getCityPer() {
                return cityPer;
            }

            public void setCityPer(String cityPer) {
                this.cityPer = cityPer;
            }

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String ItemID) {
                this.ItemID = ItemID;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public void setItemTitle(String ItemTitle) {
                this.ItemTitle = ItemTitle;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public int getItemTypeId() {
                return ItemTypeId;
            }

            public void setItemTypeId(int ItemTypeId) {
                this.ItemTypeId = ItemTypeId;
            }

            public int getNowPer() {
                return NowPer;
            }

            public void setNowPer(int NowPer) {
                this.NowPer = NowPer;
            }

            public String getSchoolPer() {
                return SchoolPer;
            }

            public void setSchoolPer(String SchoolPer) {
                this.SchoolPer = SchoolPer;
            }

            public String getPastPer() {
                return PastPer;
            }

            public void setPastPer(String PastPer) {
                this.PastPer = PastPer;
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
             * IsTrue is an int rather than a boolean, so this class does not restrict it to two
             * values.
             */
            public static class OptsBean implements Serializable{

                private String Emp;
                private String OptContent;
                private int IsTrue;

                public String getEmp() {
                    return Emp;
                }

                public void setEmp(String Emp) {
                    this.Emp = Emp;
                }

                public String getOptContent() {
                    return OptContent;
                }

                public void setOptContent(String OptContent) {
                    this.OptContent = OptContent;
                }

                public int getIsTrue() {
                    return IsTrue;
                }

                public void setIsTrue(int IsTrue) {
                    this.IsTrue = IsTrue;
                }
            }
        }

        /**
         * SchoolPers (String) and SchoolPer (int) sit side by side as separate fields with
         * separate accessors, so setting one leaves the other untouched. The three ItemTime values
         * are also kept as text.
         */
        public static class ItemsBean implements Serializable{

            private String AreaItemTime;
            private String SchoolItemTime;
            private String CityItemTime;
            private String AreaPer;
            private String SchoolPers;
            /**
             * Num reads 0 when unset, so from this bean alone a zero cannot be told apart from a
             * missing value.
             */
            private int Num;
            private String ItemId;
            private int NowPer;
            private int SchoolPer;

            public String getAreaItemTime() {
                return AreaItemTime;
            }

            public void setAreaItemTime(String AreaItemTime) {
                this.AreaItemTime = AreaItemTime;
            }

            public String getSchoolItemTime() {
                return SchoolItemTime;
            }

            public void setSchoolItemTime(String SchoolItemTime) {
                this.SchoolItemTime = SchoolItemTime;
            }

            public String getCityItemTime() {
                return CityItemTime;
            }

            public void setCityItemTime(String CityItemTime) {
                this.CityItemTime = CityItemTime;
            }

            public String getAreaPer() {
                return AreaPer;
            }

            public void setAreaPer(String AreaPer) {
                this.AreaPer = AreaPer;
            }

            public String getSchoolPers() {
                return SchoolPers;
            }

            public void setSchoolPers(String SchoolPers) {
                this.SchoolPers = SchoolPers;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }

            public int getNowPer() {
                return NowPer;
            }

            public void setNowPer(int NowPer) {
                this.NowPer = NowPer;
            }

            public int getSchoolPer() {
                return SchoolPer;
            }

            public void setSchoolPer(int SchoolPer) {
                this.SchoolPer = SchoolPer;
            }


        }
    }
}
