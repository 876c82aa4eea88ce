/*
 * Wraps one Data block together with Total, Success, ErrorCode and Msg fields, where the block
 * holds four nested parts: AppVersio, GreetingCard, MaintainNotice and Notice. Data flows one way:
 * the outer object owns one DataBean, which owns at most one of each nested bean, each reached by
 * its own getter. No accessor validates or copies anything, getters return the very objects the
 * setters stored, and any part never set reads as null, so callers must check each level before
 * reading deeper.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class DialogBean implements Serializable {

    private DataBean Data;
    private int Total;
    /**
     * Success is a primitive boolean, so an instance whose setter never ran reports false from
     * isSuccess rather than null.
     */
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
     * The nested types are static, so they need no outer instance. Each one implements
     * Serializable because default Java serialization of the outer object throws
     * NotSerializableException when it reaches a non-null field whose type does not.
     */
    public static class DataBean implements Serializable {

        private AppVersioBean AppVersio;
        private GreetingCardBean GreetingCard;
        private MaintainNoticeBean MaintainNotice;
        private NoticeBean Notice;

        public AppVersioBean getAppVersio() {
            return AppVersio;
        }

        /**
         * The setter stores the given reference as is, so passing null clears this part and later
         * calls to getAppVersio return null.
         */
        public void setAppVersio(AppVersioBean AppVersio) {
            this.AppVersio = AppVersio;
        }

        public GreetingCardBean getGreetingCard() {
            return GreetingCard;
        }

        public void setGreetingCard(GreetingCardBean GreetingCard) {
            this.GreetingCard = GreetingCard;
        }

        public MaintainNoticeBean getMaintainNotice() {
            return MaintainNotice;
        }

        public void setMaintainNotice(MaintainNoticeBean MaintainNotice) {
            this.MaintainNotice = MaintainNotice;
        }

        public NoticeBean getNotice() {
            return Notice;
        }

        public void setNotice(NoticeBean Notice) {
            this.Notice = Notice;
        }

        public static class AppVersioBean implements Serializable {

            private String Titel;
            private String TContent;
            /**
             * UpdateType is a bare int with no constants defined for it here, and it reads as 0
             * until set.
             */
            private int UpdateType;
            private String Url;
            private String SystemType;
            private String PersonType;
            /**
             * Version is an int, so it compares numerically rather than as text, and it reads 0 on
             * an instance where it was never set.
             */
            private int Version;

            public String getTitel() {
                return Titel;
            }

            public void setTitel(String Titel) {
                this.Titel = Titel;
            }

            public String getTContent() {
                return TContent;
            }

            public void setTContent(String TContent) {
                this.TContent = TContent;
            }

            public int getUpdateType() {
                return UpdateType;
            }

            public void setUpdateType(int UpdateType) {
                this.UpdateType = UpdateType;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getSystemType() {
                return SystemType;
            }

            public void setSystemType(String SystemType) {
                this.SystemType = SystemType;
            }

            public String getPersonType() {
                return PersonType;
            }

            public void setPersonType(String PersonType) {
                this.PersonType = PersonType;
            }

            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }
        }

        public static class GreetingCardBean implements Serializable {

            private String Url;
            /**
             * IsShow here, as in MaintainNoticeBean and NoticeBean, is an int rather than a
             * boolean, so any test on it must compare against a number; it reads 0 until set.
             */
            private int IsShow;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }
        }

        public static class MaintainNoticeBean implements Serializable {

            private String TContent;
            private String Titel;
            private int IsShow;

            public String getTContent() {
                return TContent;
            }

            public void setTContent(String TContent) {
                this.TContent = TContent;
            }

            public String getTitel() {
                return Titel;
            }

            public void setTitel(String Titel) {
                this.Titel = Titel;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }
        }

        /**
         * NoticeBean adds an Id string and an isReturn int to the TContent, Titel and IsShow
         * fields it shares with MaintainNoticeBean. The two types share no parent type, so code
         * handling both must treat them separately.
         */
        public static class NoticeBean implements Serializable {

            private String TContent;
            private String Titel;
            private int IsShow;
            private String Id;
            /**
             * This field starts with a lowercase letter, unlike its siblings, yet its accessors
             * getIsReturn and setIsReturn still expose it as the bean property isReturn.
             */
            private int isReturn;

            public String getTContent() {
                return TContent;
            }

            public void setTContent(String TContent) {
                this.TContent = TContent;
            }

            public String getTitel() {
                return Titel;
            }

            public void setTitel(String Titel) {
                this.Titel = Titel;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getIsReturn() {
                return isReturn;
            }

            public void setIsReturn(int isReturn) {
                this.isReturn = isReturn;
            }
        }
    }
}
