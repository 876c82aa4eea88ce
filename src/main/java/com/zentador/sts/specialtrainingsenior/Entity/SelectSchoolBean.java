package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds groups of schools. Each group has a pinyin key, a check status int, two boolean flags and
 * a list of schools by id and name, each school with its own check flag. Unlike most beans here,
 * every field in the nested types has a setter, so the groups can be changed after they are
 * filled.
 */
public class SelectSchoolBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PinYin;
        private List<SchoolInfoBean> SchoolInfo;
        private int CheckStatus;
        /**
         * The group's check flag and each school's check flag are separate fields, and setting one
         * leaves the others unchanged, so a caller that wants them to match must set both.
         */
        private boolean check;
        /**
         * Because the field is named isChoose, its getter is isChoose() and its setter is
         * setChoose(), not isIsChoose.
         */
        private boolean isChoose;

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public List<SchoolInfoBean> getSchoolInfo() {
            return SchoolInfo;
        }

        public void setSchoolInfo(List<SchoolInfoBean> SchoolInfo) {
            this.SchoolInfo = SchoolInfo;
        }

        public int getCheckStatus() {
            return CheckStatus;
        }

        public void setCheckStatus(int CheckStatus) {
            this.CheckStatus = CheckStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

        public static class SchoolInfoBean implements Serializable {
            private String Id;
            private String SchoolName;
            private boolean check;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
