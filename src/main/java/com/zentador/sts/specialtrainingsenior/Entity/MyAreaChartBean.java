/*
 * A flat row for one paper: an int id, a title, and int averages and person counts, with no logic.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MyAreaChartBean implements Serializable {

    private int PaId;
    private String PaperTitle;
    /**
     * Averages are ints here but doubles in MyCollectionBean, so storing 78.6 through setNowAvg
     * needs the cast (int) 78.6, which truncates to 78.
     */
    private int NowAvg;
    private int CurrencyPerson;
    private int CurrencyAvg;

    public int getPaId() {
        return PaId;
    }

    public void setPaId(int PaId) {
        this.PaId = PaId;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
    }

    public int getNowAvg() {
        return NowAvg;
    }

    public void setNowAvg(int NowAvg) {
        this.NowAvg = NowAvg;
    }

    public int getCurrencyPerson() {
        return CurrencyPerson;
    }

    public void setCurrencyPerson(int CurrencyPerson) {
        this.CurrencyPerson = CurrencyPerson;
    }

    public int getCurrencyAvg() {
        return CurrencyAvg;
    }

    public void setCurrencyAvg(int CurrencyAvg) {
        this.CurrencyAvg = CurrencyAvg;
    }
}
