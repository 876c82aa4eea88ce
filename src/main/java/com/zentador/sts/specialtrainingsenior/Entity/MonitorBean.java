/*
 * Wraps one DataBean of int counts in the status envelope shared by the other beans here. DataBean
 * holds 27 int fields, each with a plain getter and setter. Nothing sums, compares or derives
 * them, so every total, ratio or trend is left to the reader of the bean. Unset counts read as 0,
 * and a null Data means no counts at all.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MonitorBean implements Serializable {

    /**
     * Null until set, so check it before calling any count getter.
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
     * Reordering these fields leaves the default serialVersionUID unchanged, because that value is
     * computed over fields sorted by name. Renaming or retyping a field does change it.
     */
    public static class DataBean implements Serializable{

        /**
         * Every count is an int, capped at 2147483647. A sum of two large counts wraps to a
         * negative number rather than failing, whereas Math.addExact throws ArithmeticException
         * instead.
         */
        private int ClassCount;
        private int StudentCount;
        private int PaperCount;
        private int ItemCount;
        private int TodayDoCount;
        private int TodayDoPaperCount;
        private int TodayLogin;
        private int TodayRegister;
        private int SchoolCount;
        private int TeacherCount;
        private int TodayLoginSchoolCount;
        private int SchoolLeaderCount;
        private int DoPaperTotal;
        private int LoginTotal;
        private int ItemCoreCount;
        private int StudentItemCoreSubmittedCount;
        private int StudentItemCoreAccumulateCount;
        private int CityDoItemCount;
        /**
         * DoItemCount, DoItemCorrectCount and DoItemErrorCount are stored independently, and
         * nothing here checks that correct plus error equals the total.
         */
        private int DoItemCount;
        private int DoItemCorrectCount;
        private int DoItemErrorCount;
        /**
         * The Current and Previous counts are separate fields, and any change between them is
         * computed by the reader. For example, CurrentDoItemCount 120 and PreviousDoItemCount 100
         * give a rise of 20, or 20%.
         */
        private int CurrentDoItemCount;
        private int CurrentDoPaperTotal;
        private int PreviousDoItemCount;
        private int PreviousDoPaperCount;
        private int PreviousLoginCount;
        private int CurrentLoginTotal;

        /**
         * Accessors are plain field reads and writes with no range checks, so negative values are
         * stored as given.
         */
        public int getCurrentDoPaperTotal() {
            return CurrentDoPaperTotal;
        }

        public void setCurrentDoPaperTotal(int CurrentDoPaperTotal) {
            this.CurrentDoPaperTotal = CurrentDoPaperTotal;
        }


        public int getCurrentLoginTotal() {
            return CurrentLoginTotal;
        }

        public void setCurrentLoginTotal(int CurrentLoginTotal) {
            this.CurrentLoginTotal = CurrentLoginTotal;
        }



        public int getCurrentDoItemCount() {
            return CurrentDoItemCount;
        }

        public void setCurrentDoItemCount(int CurrentDoItemCount) {
            this.CurrentDoItemCount = CurrentDoItemCount;
        }

        public int getDoItemCount() {
            return DoItemCount;
        }

        public void setDoItemCount(int DoItemCount) {
            this.DoItemCount = DoItemCount;
        }

        public int getDoItemErrorCount() {
            return DoItemErrorCount;
        }

        public void setDoItemErrorCount(int DoItemErrorCount) {
            this.DoItemErrorCount = DoItemErrorCount;
        }

        /**
         * Dividing two of these ints truncates: 45 correct of 60 done gives 45 / 60 = 0, whereas
         * 45.0 / 60 gives 0.75, so convert to double before computing a rate.
         */
        public int getDoItemCorrectCount() {
            return DoItemCorrectCount;
        }

        public void setDoItemCorrectCount(int DoItemCorrectCount) {
            this.DoItemCorrectCount = DoItemCorrectCount;
        }

        /**
         * A percentage change divides by a Previous value, which may be 0. Int division then
         * throws ArithmeticException, while double division gives Infinity or NaN.
         */
        public int getPreviousDoItemCount() {
            return PreviousDoItemCount;
        }

        public void setPreviousDoItemCount(int PreviousDoItemCount) {
            this.PreviousDoItemCount = PreviousDoItemCount;
        }

        public int getPreviousDoPaperCount() {
            return PreviousDoPaperCount;
        }

        public void setPreviousDoPaperCount(int PreviousDoPaperCount) {
            this.PreviousDoPaperCount = PreviousDoPaperCount;
        }

        public int getPreviousLoginCount() {
            return PreviousLoginCount;
        }

        public void setPreviousLoginCount(int PreviousLoginCount) {
            this.PreviousLoginCount = PreviousLoginCount;
        }

        /**
         * ItemCoreCount and the two StudentItemCore counts are independent values; the bean does
         * not relate submitted to accumulated.
         */
        public int getItemCoreCount() {
            return ItemCoreCount;
        }

        public void setItemCoreCount(int ItemCoreCount) {
            this.ItemCoreCount = ItemCoreCount;
        }

        public int getStudentItemCoreSubmittedCount() {
            return StudentItemCoreSubmittedCount;
        }

        public void setStudentItemCoreSubmittedCount(int StudentItemCoreSubmittedCount) {
            this.StudentItemCoreSubmittedCount = StudentItemCoreSubmittedCount;
        }

        public int getStudentItemCoreAccumulateCount() {
            return StudentItemCoreAccumulateCount;
        }

        public void setStudentItemCoreAccumulateCount(int StudentItemCoreAccumulateCount) {
            this.StudentItemCoreAccumulateCount = StudentItemCoreAccumulateCount;
        }

        /**
         * CityDoItemCount is a separate field from DoItemCount, and nothing here makes one a part
         * of the other.
         */
        public int getCityDoItemCount() {
            return CityDoItemCount;
        }

        public void setCityDoItemCount(int CityDoItemCount) {
            this.CityDoItemCount = CityDoItemCount;
        }
        public int getClassCount() {
            return ClassCount;
        }

        public void setClassCount(int ClassCount) {
            this.ClassCount = ClassCount;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int StudentCount) {
            this.StudentCount = StudentCount;
        }

        public int getPaperCount() {
            return PaperCount;
        }

        public void setPaperCount(int PaperCount) {
            this.PaperCount = PaperCount;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public void setItemCount(int ItemCount) {
            this.ItemCount = ItemCount;
        }

        /**
         * The Today counts are held as given; nothing here resets them or ties them to a date.
         */
        public int getTodayDoCount() {
            return TodayDoCount;
        }

        public void setTodayDoCount(int TodayDoCount) {
            this.TodayDoCount = TodayDoCount;
        }

        public int getTodayDoPaperCount() {
            return TodayDoPaperCount;
        }

        public void setTodayDoPaperCount(int TodayDoPaperCount) {
            this.TodayDoPaperCount = TodayDoPaperCount;
        }

        public int getTodayLogin() {
            return TodayLogin;
        }

        public void setTodayLogin(int TodayLogin) {
            this.TodayLogin = TodayLogin;
        }

        public int getTodayRegister() {
            return TodayRegister;
        }

        public void setTodayRegister(int TodayRegister) {
            this.TodayRegister = TodayRegister;
        }

        /**
         * SchoolCount, TeacherCount, SchoolLeaderCount and TodayLoginSchoolCount are unrelated by
         * code; TodayLoginSchoolCount is not checked against SchoolCount.
         */
        public int getSchoolCount() {
            return SchoolCount;
        }

        public void setSchoolCount(int SchoolCount) {
            this.SchoolCount = SchoolCount;
        }

        public int getTeacherCount() {
            return TeacherCount;
        }

        public void setTeacherCount(int TeacherCount) {
            this.TeacherCount = TeacherCount;
        }

        public int getTodayLoginSchoolCount() {
            return TodayLoginSchoolCount;
        }

        public void setTodayLoginSchoolCount(int TodayLoginSchoolCount) {
            this.TodayLoginSchoolCount = TodayLoginSchoolCount;
        }

        public int getSchoolLeaderCount() {
            return SchoolLeaderCount;
        }

        public void setSchoolLeaderCount(int SchoolLeaderCount) {
            this.SchoolLeaderCount = SchoolLeaderCount;
        }

        /**
         * DoPaperTotal and LoginTotal are kept apart from CurrentDoPaperTotal and
         * CurrentLoginTotal, and the bean neither adds nor compares them.
         */
        public int getDoPaperTotal() {
            return DoPaperTotal;
        }

        public void setDoPaperTotal(int DoPaperTotal) {
            this.DoPaperTotal = DoPaperTotal;
        }

        public int getLoginTotal() {
            return LoginTotal;
        }

        public void setLoginTotal(int LoginTotal) {
            this.LoginTotal = LoginTotal;
        }
    }
}
