/*
 * A flat record for one paper. It holds the title; the id, total score and standard time as ints;
 * creation and timing values as text; and two averages as doubles with their person counts. It
 * stores values only and derives nothing from them.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MyCollectionBean implements Serializable {

    private String PaperTitle;
    private int StandardTime;
    private String CreateTime;
    /**
     * Double averages keep fractions such as 78.6, which MyAreaChartBean's int averages cannot, so
     * copying one across truncates it to 78.
     */
    private double NowAvg;
    /**
     * Spelled Paid with a lowercase i, so the accessors are getPaid and setPaid, while
     * MyAreaChartBean and KnowledgeSchoolLineBean use PaId. Code mapping between them must match
     * each spelling.
     */
    private int Paid;
    private int TotalScore;
    private int NowPerson;
    /**
     * NowTime, CreateTime and CurrencyTime are Strings with no format enforced here, so ordering
     * them as text works only if every value shares one layout.
     */
    private String NowTime;
    private double CurrencyAvg;
    private int CurrencyPerson;
    private String CurrencyTime;

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
    }

    public int getStandardTime() {
        return StandardTime;
    }

    public void setStandardTime(int StandardTime) {
        this.StandardTime = StandardTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getNowAvg() {
        return NowAvg;
    }

    public void setNowAvg(double NowAvg) {
        this.NowAvg = NowAvg;
    }

    public int getPaid() {
        return Paid;
    }

    public void setPaid(int Paid) {
        this.Paid = Paid;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getNowPerson() {
        return NowPerson;
    }

    public void setNowPerson(int NowPerson) {
        this.NowPerson = NowPerson;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String NowTime) {
        this.NowTime = NowTime;
    }

    public double getCurrencyAvg() {
        return CurrencyAvg;
    }

    public void setCurrencyAvg(double CurrencyAvg) {
        this.CurrencyAvg = CurrencyAvg;
    }

    public int getCurrencyPerson() {
        return CurrencyPerson;
    }

    public void setCurrencyPerson(int CurrencyPerson) {
        this.CurrencyPerson = CurrencyPerson;
    }

    public String getCurrencyTime() {
        return CurrencyTime;
    }

    public void setCurrencyTime(String CurrencyTime) {
        this.CurrencyTime = CurrencyTime;
    }
}
