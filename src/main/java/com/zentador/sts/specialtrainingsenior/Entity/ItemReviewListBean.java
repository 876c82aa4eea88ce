/*
 * Holds one page of a review-list response. The outer bean is the Total, Success, ErrorCode and
 * Msg envelope. DataBean adds the paging numbers, two HTML text blocks and the Items list, where
 * each ItemsBean describes one entry by class, creation time, image URL, student, paper, item,
 * school and teacher, plus an integer ReviewStatus. The paging values are stored as received, and
 * nothing here computes or checks them.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ItemReviewListBean implements Serializable{
    /**
     * Data : {"CurrentPage":1,"TotalPages":1,"TotalItems":2,"ItemsPerPage":10,"Context":"<p><img src=\"http://images.example/Images/test.png\" style=\"max-width:100%;\"\/><\/p>","Items":[{"ClassName":"初二1班","Created":"2018-11-16T16:18:59","ImageUrl":"http://images.example/Images/test.png","StudentId":"47d8da50-438f-4468-96d2-0c94dd31d6bf","PaperId":"a5ec4cff-f1c4-4f76-8b5b-e1d5426740d9","ItemId":"aff4a1cd-882b-4493-8837-fb73d0254753"},{"ClassName":"初三5班","Created":"2018-11-16T16:19:42","ImageUrl":"http://images.example/Images/test.png","StudentId":"47d8da50-438f-4468-96d2-0c94dd31d6bf","PaperId":"a5ec4cff-f1c4-4f76-8b5b-e1d5426740d9","ItemId":"aff4a1cd-882b-4493-8837-fb73d0254753"}],"VideoContext":"<p>视频<\/p>"}
     * Total : 1
     * Success : true
     * ErrorCode : 0
     * Msg : null
     */

    private DataBean Data;
    /**
     * In the sample, the outer Total is 1 while Data.TotalItems is 2, so Total is not the number
     * of review entries; that number comes from TotalItems or from the Items list.
     */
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

    public static class DataBean implements Serializable{
        /**
         * In the sample, CurrentPage is 1, and the other paging figures agree with each other: 2
         * items at 10 per page round up to 1 total page. No code here enforces that relation,
         * however.
         */
        private int CurrentPage;
        private int TotalPages;
        private int TotalItems;
        private int ItemsPerPage;
        /**
         * Context and VideoContext contain HTML markup, such as a paragraph that wraps an image,
         * so showing them properly needs an HTML renderer rather than a plain text view.
         */
        private String Context;
        private String VideoContext;
        /**
         * In the sample, Items has 2 entries, which matches TotalItems because both fit on page 1.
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

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public String getVideoContext() {
            return VideoContext;
        }

        public void setVideoContext(String VideoContext) {
            this.VideoContext = VideoContext;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean implements Serializable{

            /**
             * ClassName : 初二1班
             * Created : 2018-11-16T16:18:59
             * ImageUrl : http://images.example/Images/test.png
             * StudentId : 47d8da50-438f-4468-96d2-0c94dd31d6bf
             * PaperId : a5ec4cff-f1c4-4f76-8b5b-e1d5426740d9
             * ItemId : aff4a1cd-882b-4493-8837-fb73d0254753
             * ReviewStatus : -1
             * SchoolId : 2b6f386e-513b-4a4f-911f-d7d6d4f971c8
             */

            private String ClassName;
            /**
             * Created keeps the raw timestamp text and is never parsed here, so sorting by it
             * compares strings, which orders correctly only while every value uses the same
             * fixed-width format.
             */
            private String Created;
            private String ImageUrl;
            private String StudentId;
            private String PaperId;
            private String ItemId;
            /**
             * ReviewStatus is -1 in the sample, and an unset field reads 0, so an unset status
             * cannot be mistaken for the sample's -1.
             */
            private int ReviewStatus;
            private String SchoolId;
            /**
             * SchoolName and TeacherName have no keys in the sample above, so they stay null until
             * their setters are called.
             */
            private String SchoolName;
            private String TeacherName;

            public int getReviewStatus() {
                return ReviewStatus;
            }

            public void setReviewStatus(int reviewStatus) {
                ReviewStatus = reviewStatus;
            }

            public String getSchoolId() {
                return SchoolId;
            }

            public void setSchoolId(String schoolId) {
                SchoolId = schoolId;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String schoolName) {
                SchoolName = schoolName;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getStudentId() {
                return StudentId;
            }

            public void setStudentId(String StudentId) {
                this.StudentId = StudentId;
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
    }
}
