/*
 * Holds a name with a list of diagram points whose login, time and register values are all kept as
 * text; nothing is computed.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class LoginLineBean implements Serializable {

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

        private String Login;
        private String Time;
        private String Register;

        public String getTime() {
            return Time;
        }

        /**
         * The parameter is lowercase time, so the bare Time on the left is the field. Renaming the
         * parameter to Time would turn this into a self-assignment and leave the field unchanged.
         */
        public void setTime(String time) {
            Time = time;
        }

        public String getLogin() {
            return Login;
        }

        public void setLogin(String Login) {
            this.Login = Login;
        }

        public String getRegister() {
            return Register;
        }

        public void setRegister(String Register) {
            this.Register = Register;
        }
    }
}
