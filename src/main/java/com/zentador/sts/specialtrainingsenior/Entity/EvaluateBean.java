/*
 * Holds one DataBean that records TotalItems, ItemsPerPage, CurrentPage and TotalPages, along with
 * two lists. The Context list holds Name and TagCount pairs, and the Items list holds entries with
 * RealName, SchoolName, ClassName, Content, CreateTime and Photo strings. Unlike the other
 * wrappers it has no Success, ErrorCode or Msg fields, and its accessors store and return exactly
 * what they are given.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * The four paging values are independent fields, and nothing here derives TotalPages from
         * TotalItems and ItemsPerPage: 45 items at 10 per page gives 5 pages only if whoever fills
         * the bean sets it that way.
         */
        private int TotalItems;
        private int ItemsPerPage;
        /**
         * CurrentPage has no range check, so 0, a negative number or a page beyond TotalPages is
         * stored as given.
         */
        private int CurrentPage;
        private int TotalPages;
        private List<ContextBean> Context;
        /**
         * This code does not tie the size of Items to ItemsPerPage, so it accepts a list of any
         * length, including an empty one.
         */
        private List<ItemsBean> Items;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int currentPage) {
            CurrentPage = currentPage;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int totalPages) {
            TotalPages = totalPages;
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

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public List<ContextBean> getContext() {
            return Context;
        }

        public void setContext(List<ContextBean> Context) {
            this.Context = Context;
        }

        public static class ContextBean implements Serializable {

            private String Name;

            private int TagCount;

            public int getTagCount() {
                return TagCount;
            }

            public void setTagCount(int tagCount) {
                TagCount = tagCount;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        public static class ItemsBean implements Serializable {

            private String RealName;
            private String SchoolName;
            private String ClassName;
            private String Content;
            /**
             * CreateTime is kept as a string, so ordering by it compares text and matches time
             * order only if every value shares one fixed-width format.
             */
            private String CreateTime;
            private String Photo;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }
        }
    }
}
