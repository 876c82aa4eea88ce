/*
 * Holds a Data list of items, each with an int Id, a Name and a check flag; the flag starts false
 * and is the only field with a setter.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

import java.util.List;

public class QuestionTypesBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Id;
        private String Name;
        private boolean check;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
