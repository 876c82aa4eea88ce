/*
 * Wraps one DataBean in the status envelope; the DataBean pairs a name with diagram points, each a
 * time label with int login and register counts. The types only store values, and unset primitives
 * read as false or 0.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class LoginLineChartBean implements Serializable {

    /**
     * Null until set, so calling getData().getDiagram() on an envelope without data throws
     * NullPointerException.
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

    public static class DataBean implements Serializable{

        private String Name;
        private List<DiagramBean> Diagram;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<DiagramBean> getDiagram() {
            return Diagram;
        }

        public void setDiagram(List<DiagramBean> Diagram) {
            this.Diagram = Diagram;
        }

        public static class DiagramBean implements Serializable{

            /**
             * Login and Register are ints here but Strings in LoginLineBean.DiagramBean, so
             * copying points between the two needs parsing one way and String.valueOf the other.
             */
            private int Login;
            private String Time;
            private int Register;

            public int getLogin() {
                return Login;
            }

            public void setLogin(int Login) {
                this.Login = Login;
            }

            public int getRegister() {
                return Register;
            }

            public void setRegister(int Register) {
                this.Register = Register;
            }

            public String getTime() {
                return Time;
            }

            /**
             * The unqualified field name works here only because the parameter is spelled time; a
             * parameter named Time would shadow the field.
             */
            public void setTime(String time) {
                Time = time;
            }
        }
    }
}
