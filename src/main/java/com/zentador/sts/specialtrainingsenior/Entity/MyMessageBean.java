/*
 * Holds one server reply as a tree of plain objects. The outer object carries the result fields
 * (Success, ErrorCode, Msg, Total) and one DataBean page. The page carries paging counters and a
 * list of ItemsBean rows, and each row describes one paper with its ids, title and read and done
 * flags. Every class only stores and returns fields: nothing validates, converts or links them, so
 * any rule between fields is up to callers. All three classes are Serializable, so the whole tree
 * can be written out as one object graph.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a member here or in a nested class makes earlier serialized copies unreadable.
 */
public class MyMessageBean implements Serializable {

    /**
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg : 获取试卷
     */

    private DataBean Data;
    /**
     * In the sample Total is 0 while the page reports 8 items, so this count cannot stand in for
     * TotalItems.
     */
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Code and UserID arrive in a push message's extras, which MyReceiver reads into this class.
     */
    private int Code;
    private String UserID;

    /**
     * Code and UserID have getters but no setters, so only code that writes private fields
     * directly, such as reflection-based binding or Java deserialization, can fill them; on a
     * plain new object getCode returns 0 and getUserID returns null.
     */
    public int getCode() {
        return Code;
    }

    public String getUserID() {
        return UserID;
    }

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
     * One page of results; CurrentPage, TotalPages and TotalItems are kept as sent and are never
     * checked against the size of Items.
     */
    public static class DataBean implements Serializable {
        /**
         * CurrentPage : 1
         * TotalPages : 1
         * TotalItems : 8
         * ItemsPerPage : 0
         * Context : 0
         */

        private int CurrentPage;
        /**
         * More pages exist while CurrentPage is below TotalPages; the sample has 1 and 1, so it is
         * the last page. ItemsPerPage is 0 there despite 8 items, so dividing by it in int math
         * throws ArithmeticException.
         */
        private int TotalPages;
        private int TotalItems;
        private int ItemsPerPage;
        /**
         * Context is an int here but a String in PaperCenterBean's page, so the two page classes
         * are not interchangeable despite sharing names.
         */
        private int Context;
        /**
         * Items has no initializer, so it stays null until setItems is called or a binder fills
         * it; check for null before iterating.
         */
        private List<ItemsBean> Items;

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

        public int getContext() {
            return Context;
        }

        public void setContext(int Context) {
            this.Context = Context;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One row per paper. ProblemUserID, AnwserUserID and TbId are kept as Strings (18 digits
         * in the sample, too big for an int), so compare them with equals, not ==.
         */
        public static class ItemsBean implements Serializable{
            /**
             * Id : 0a69a318-25df-4975-8349-e8505efb8086
             * PaperTile : 自行输入试卷名称
             * Parameter : 自行输入请求参数
             * KeyId : 3860c2fe-8410-4a7f-86d1-4afd9888878
             * CreateTime : 2017-08-26 16:30:28
             * Content :
             * vid :
             * ProblemUserID : 586014051735027712
             * AnwserUserID : 592260934301659136
             * TbName :
             * TbId : 472136800470392832
             * IsRead : 0
             * Title : 初二多学科测试试卷-1659
             * IsDo : 1
             */

            private String Id;
            private String PaperTile;
            private String Parameter;
            private String KeyId;
            private String CreateTime;
            private String Content;
            private String vid;
            private String ProblemUserID;
            private String AnwserUserID;
            private String TbName;
            private String TbId;
            /**
             * IsRead is an int but IsDo is a String ("1" in the sample), so the two flags need
             * different tests, such as IsRead == 1 versus "1".equals(IsDo); the second form also
             * copes with a null IsDo.
             */
            private int IsRead;
            private String Title;
            private String IsDo;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getPaperTile() {
                return PaperTile;
            }

            public void setPaperTile(String PaperTile) {
                this.PaperTile = PaperTile;
            }

            public String getParameter() {
                return Parameter;
            }

            public void setParameter(String Parameter) {
                this.Parameter = Parameter;
            }

            public String getKeyId() {
                return KeyId;
            }

            public void setKeyId(String KeyId) {
                this.KeyId = KeyId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getProblemUserID() {
                return ProblemUserID;
            }

            public void setProblemUserID(String ProblemUserID) {
                this.ProblemUserID = ProblemUserID;
            }

            public String getAnwserUserID() {
                return AnwserUserID;
            }

            public void setAnwserUserID(String AnwserUserID) {
                this.AnwserUserID = AnwserUserID;
            }

            public String getTbName() {
                return TbName;
            }

            public void setTbName(String TbName) {
                this.TbName = TbName;
            }

            public String getTbId() {
                return TbId;
            }

            public void setTbId(String TbId) {
                this.TbId = TbId;
            }

            public int getIsRead() {
                return IsRead;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getIsDo() {
                return IsDo;
            }

            public void setIsDo(String IsDo) {
                this.IsDo = IsDo;
            }
        }
    }
}
