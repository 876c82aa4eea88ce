/*
 * Holds the reply for a paper's questions together with the learner's local work on them. Each
 * ItemsBean carries server fields (title, score, answer, analysis, upload and photo flags), a list
 * of OptionsBean choices and an ItemChangeBean table, plus local fields for the user's answer,
 * whether the answer is shown and a status. Options keep the key and the user's selection side by
 * side, so the two can be compared in place; nothing in these classes does any marking. Every
 * class is Serializable, so an item in progress can be written out with its local fields, provided
 * the lists and maps it holds are serializable too.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PaperDetailBean implements Serializable {

    /**
     * Data : {"Items":[{"PaperItemType":"197888376805785600","ItemId":"7180623434","ItemTypeId":1,"ItemTitle":"请试着填写，阿拉赫爱啊卖饭啊酸辣粉卢卡都是辣个谷歌的杀啦算卦呢睡了饭的吗<font color='#FF0000'>＃</font>","ItemScore":5,"Options":[{"Opt":"A","IsTrue":1,"Content":"60米×50米","typeValue":0},{"Opt":"B","IsTrue":0,"Content":"80米×105米","typeValue":0},{"Opt":"C","IsTrue":0,"Content":"55米×60米","typeValue":0},{"Opt":"D","IsTrue":0,"Content":"100米×50米","typeValue":0}],"Answer":"","Analysis":"","IsUpload":"True","ItemChange":{"Titles":["Rf","d","cn","es"],"Rows":[["57"]],"IsSNum":1,"MaxRow":3,"MinRow":1},"HavePhoto":"True"}]}
     * Total : 1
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

    public static class DataBean implements Serializable {
        /**
         * Items stays null until set; the sample holds a single item, matching Total 1.
         */
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean implements Serializable {
            /**
             * PaperItemType : 197888376805785600
             * ItemId : 7180623434
             * ItemTypeId : 1
             * ItemTitle : 请试着填写，阿拉赫爱啊卖饭啊酸辣粉卢卡都是辣个谷歌的杀啦算卦呢睡了饭的吗<font color='#FF0000'>＃</font>
             * ItemScore : 5.0
             * Options : [{"Opt":"A","IsTrue":1,"Content":"60米×50米","typeValue":0},{"Opt":"B","IsTrue":0,"Content":"80米×105米","typeValue":0},{"Opt":"C","IsTrue":0,"Content":"55米×60米","typeValue":0},{"Opt":"D","IsTrue":0,"Content":"100米×50米","typeValue":0}]
             * Answer :
             * Analysis :
             * IsUpload : True
             * ItemChange : {"Titles":["Rf","d","cn","es"],"Rows":[["57"]],"IsSNum":1,"MaxRow":3,"MinRow":1}
             * HavePhoto : True
             */

            private String PaperItemType;//试题类型ID
            /**
             * PaperItemType and ItemId are kept as Strings while ItemTypeId is an int; the sample
             * PaperItemType has 18 digits, beyond int range, so it must stay a String or become a
             * long.
             */
            private String ItemId;//试题ID
            private int ItemTypeId;//试题类型
            private String ItemTitle;//试题题干内容
            private float ItemScore;//分值
            private String Answer;//试题答案
            private String Analysis;//试题分析
            /**
             * IsUpload and HavePhoto are Strings, "True" with a capital T in the sample, so
             * "true".equals(...) fails on them. Boolean.parseBoolean("True") returns true, and
             * both it and "true".equalsIgnoreCase(...) return false for null.
             */
            private String IsUpload; //IsUpload	String	是否可以上传图片
            private String HavePhoto; //HavePhoto	string	true=有图片
            private List<OptionsBean> Options;//选项
            private ItemChangeBean ItemChange;//对照题
            /**
             * A new item starts with userAnswer "", isShowItem false and status 0, so an
             * unanswered item reads as an empty string, not null. After setUserAnswer(null), calls
             * such as isEmpty on the result throw NullPointerException.
             */
            private String userAnswer = "";//本地字段:用户作答内容
            private boolean isShowItem = false;  //本地字段:是否显示试题答案内容
            /**
             * status accepts any int; nothing limits it to the listed values, so a stray value
             * such as 3 passes through unchanged.
             */
            private int status = 0;//本地字段:答题状态(未做0 对1 错2)
            /**
             * This emp has no initializer and starts null, unlike the emp fields of ItemChangeBean
             * and OptionsBean, which start as "".
             */
            private String emp;//本地字段

            public ItemChangeBean getItemChange() {
                return ItemChange;
            }

            public void setItemChange(ItemChangeBean itemChange) {
                ItemChange = itemChange;
            }

            public String getEmp() {
                return emp;
            }

            public void setEmp(String emp) {
                this.emp = emp;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            /**
             * With isShowItem() and setShowItem(...), the JavaBeans property name is showItem
             * while the field is isShowItem, so tools that go by accessors and tools that go by
             * fields see different names.
             */
            public boolean isShowItem() {
                return isShowItem;
            }

            public void setShowItem(boolean showItem) {
                isShowItem = showItem;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPaperItemType() {
                return PaperItemType;
            }

            public void setPaperItemType(String PaperItemType) {
                this.PaperItemType = PaperItemType;
            }

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }

            public int getItemTypeId() {
                return ItemTypeId;
            }

            public void setItemTypeId(int ItemTypeId) {
                this.ItemTypeId = ItemTypeId;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public void setItemTitle(String ItemTitle) {
                this.ItemTitle = ItemTitle;
            }

            public float getItemScore() {
                return ItemScore;
            }

            public void setItemScore(float ItemScore) {
                this.ItemScore = ItemScore;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public String getAnalysis() {
                return Analysis;
            }

            public void setAnalysis(String Analysis) {
                this.Analysis = Analysis;
            }

            public String getIsUpload() {
                return IsUpload;
            }

            public void setIsUpload(String IsUpload) {
                this.IsUpload = IsUpload;
            }

            public String getHavePhoto() {
                return HavePhoto;
            }

            public void setHavePhoto(String HavePhoto) {
                this.HavePhoto = HavePhoto;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            /**
             * Describes a table answer: Titles names the columns and Rows gives reference rows as
             * lists of cell strings. The sample has four titles but a single row with one cell, so
             * a row can be shorter than Titles; check indexes before reading a cell.
             */
            public static class ItemChangeBean implements Serializable {
                private String Conclusion;//对比项结论
                /**
                 * Titles : ["Rf","d","cn","es"]
                 * Rows : [["57"]]
                 * IsSNum : 1
                 * MaxRow : 3
                 * MinRow : 1
                 */
                private List<String> Titles;//标题集合
                private List<List<String>> Rows;//std答案
                private int IsSNum;//表格中答案是否需要按数字排序
                private int MaxRow;//表格中的最大行数
                /**
                 * When not set, MinRow starts at -1 and MaxRow at 0, so -1 means MinRow was never
                 * filled unless the reply itself sends -1; the sample sets MinRow 1 and MaxRow 3.
                 */
                private int MinRow=-1;//手动添加的小于提交答案的行数的参考答案
                /**
                 * RowsValue is a three-level map of int keys ending in Strings. It is absent from
                 * the sample and starts as an empty map rather than null. setRowsValue stores the
                 * caller's map itself, not a copy, so later changes are shared, and
                 * setRowsValue(null) makes getRowsValue return null.
                 */
                private HashMap<Integer,HashMap<Integer,HashMap<Integer,String>>> RowsValue = new HashMap<>();
                private String emp = "";//本地字段

                public String getConclusion() {
                    return Conclusion;
                }

                public void setConclusion(String conclusion) {
                    Conclusion = conclusion;
                }

                public String getEmp() {
                    return emp;
                }

                public void setEmp(String emp) {
                    this.emp = emp;
                }

                public int getMinRow() {
                    return MinRow;
                }

                public void setMinRow(int minRow) {
                    MinRow = minRow;
                }

                public void setRowsValue(HashMap<Integer,HashMap<Integer,HashMap<Integer,String>>> rowsValue) {
                    RowsValue = rowsValue;
                }

                public HashMap<Integer,HashMap<Integer,HashMap<Integer,String>>> getRowsValue() {

                    return RowsValue;
                }

                public int getIsSNum() {
                    return IsSNum;
                }

                public void setIsSNum(int IsSNum) {
                    this.IsSNum = IsSNum;
                }

                public int getMaxRow() {
                    return MaxRow;
                }

                public void setMaxRow(int MaxRow) {
                    this.MaxRow = MaxRow;
                }

                public List<String> getTitles() {
                    return Titles;
                }

                public void setTitles(List<String> Titles) {
                    this.Titles = Titles;
                }

                public List<List<String>> getRows() {
                    return Rows;
                }

                public void setRows(List<List<String>> Rows) {
                    this.Rows = Rows;
                }

            }

            /**
             * Each option keeps the key in IsTrue and the selection in typeValue. Nothing stops
             * several options from having IsTrue 1 or typeValue 1, so single-choice rules must be
             * kept by callers. In the sample only option A has IsTrue 1 and none is selected.
             */
            public static class OptionsBean implements Serializable {
                /**
                 * Opt : A
                 * IsTrue : 1
                 * Content : 60米×50米
                 * typeValue : 0
                 */

                private String Opt;//选项ABCD
                private int IsTrue;//是否是正确答案
                private String Content;//选项内容
                private int typeValue;//选中状态(0未选 1选中)
                /**
                 * emp starts as "", so getEmp on a new option returns an empty string, not null.
                 */
                private String emp = "";

                public String getOpt() {
                    return Opt;
                }

                public void setOpt(String Opt) {
                    this.Opt = Opt;
                }

                public int getTypeValue() {
                    return typeValue;
                }

                public void setTypeValue(int typeValue) {
                    this.typeValue = typeValue;
                }

                public String getEmp() {
                    return emp;
                }

                public void setEmp(String emp) {
                    this.emp = emp;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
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
