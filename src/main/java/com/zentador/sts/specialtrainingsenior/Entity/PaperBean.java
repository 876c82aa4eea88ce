/*
 * Holds one paper's statistics row: its id, title, full marks and standard time, plus the person
 * count, average and time for the Now fields and for the Currency fields. Everything is stored
 * exactly as given, with no computation.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class PaperBean implements Serializable {
    //    {"Rownumber":1,"PaperId":714377333275680768,"PaperTitle":"初一数学第一次月考试卷1-Vv","TotalScore":56,"StandardTime":28,"CreateTime":"2017-08-31","NowPerson":5,"NowTime":"2017/2/12 8:51:37 PM","NowAvg":30,"CurrencyAvg":29,"CurrencyPerson":14,"CurrencyTime":"2017/2/12 8:51:37 PM"}
    private int Rownumber;//序号
    /**
     * PaperId is a long here but a String in PaperCenterBean, so matching the two needs
     * Long.parseLong or String.valueOf. The sample id is above 2^53, so it keeps all its digits
     * only if it never passes through a double or float.
     */
    private long PaperId;//试卷编号
    private String PaperTitle;//试卷标题
    private int TotalScore;//试卷总分
    private int StandardTime;//标准时间
    private String CreateTime;//创建时间
    private int NowPerson;//当前作答人数
    /**
     * CreateTime and NowTime use different text layouts in the sample: the first is a
     * dash-separated date alone, the second a slash-separated date with a 12-hour clock and AM/PM.
     * One date pattern cannot parse both.
     */
    private String NowTime;
    /**
     * The averages are doubles, so NowAvg / TotalScore is floating point, about 0.54 for the
     * sample's 30 of 56; a TotalScore of 0 yields Infinity or NaN instead of throwing.
     */
    private double NowAvg;//当前平均分
    private double CurrencyAvg;//同类平均分
    private int CurrencyPerson;//同类人数
    private String CurrencyTime;

    public int getRownumber() {
        return Rownumber;
    }

    public void setRownumber(int rownumber) {
        Rownumber = rownumber;
    }

    public long getPaperId() {
        return PaperId;
    }

    public void setPaperId(long paperId) {
        PaperId = paperId;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public int getStandardTime() {
        return StandardTime;
    }

    public void setStandardTime(int standardTime) {
        StandardTime = standardTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getNowPerson() {
        return NowPerson;
    }

    public void setNowPerson(int nowPerson) {
        NowPerson = nowPerson;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public double getNowAvg() {
        return NowAvg;
    }

    public void setNowAvg(double nowAvg) {
        NowAvg = nowAvg;
    }

    public double getCurrencyAvg() {
        return CurrencyAvg;
    }

    public void setCurrencyAvg(double currencyAvg) {
        CurrencyAvg = currencyAvg;
    }

    public int getCurrencyPerson() {
        return CurrencyPerson;
    }

    public void setCurrencyPerson(int currencyPerson) {
        CurrencyPerson = currencyPerson;
    }

    public String getCurrencyTime() {
        return CurrencyTime;
    }

    public void setCurrencyTime(String currencyTime) {
        CurrencyTime = currencyTime;
    }
}
