/*
 * Describes a two-level error category. The parent has a type, a name, a check status, a check
 * flag and a list of child rows, and each child has a type, a name and a checked flag. Parent and
 * children carry separate flags, so setting one never changes the others.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class WrongItemBean implements Serializable {
    private String CType;
    private String CName;
    /**
     * An int kept separate from the boolean check; this class keeps the two independent.
     */
    private int CheckStatus;
    /**
     * Has a setter but no getter here, so it can be written but not read back through this class.
     */
    private boolean check;
    private List<TwoErrorAnalysisListBean> TwoErrorAnalysisList;

    public String getCType() {
        return CType;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int CheckStatus) {
        this.CheckStatus = CheckStatus;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<TwoErrorAnalysisListBean> getTwoErrorAnalysisList() {
        return TwoErrorAnalysisList;
    }

    public static class TwoErrorAnalysisListBean implements Serializable {
        private String CType;
        private String CName;
        private boolean checked;

        public String getCType() {
            return CType;
        }

        public void setCType(String CType) {
            this.CType = CType;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
