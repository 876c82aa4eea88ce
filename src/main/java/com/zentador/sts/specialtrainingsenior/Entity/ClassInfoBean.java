/*
 * Describes one class with an id, two separate name fields, a double Correct, a float Finish,
 * DoCount and Count integers, a teacher name and a list of ScoreCountBean rows, each pairing a
 * PCount int with a Per string. Accessors store and return references as given, so the list passed
 * to setScoreCount is the same object later returned by getScoreCount.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ClassInfoBean implements Serializable {

    private String ClassId;
    private String ClassName;
    /**
     * Correct is a double while Finish is a float, so arithmetic mixing the two widens Finish to
     * double.
     */
    private double Correct;
    private float Finish;
    private int DoCount;
    private int Count;
    private String TeacherName;
    /**
     * This field is separate from ClassName because Java field names are case-sensitive, and it is
     * reached only through getClassNameData and setClassNameData, never through getClassName.
     */
    private String className;
    private List<ScoreCountBean> ScoreCount;

    public String getClassNameData() {
        return className;
    }

    public void setClassNameData(String className) {
        this.className = className;
    }
    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public double getCorrect() {
        return Correct;
    }

    public void setCorrect(double Correct) {
        this.Correct = Correct;
    }

    public float getFinish() {
        return Finish;
    }

    public void setFinish(float Finish) {
        this.Finish = Finish;
    }

    public int getDoCount() {
        return DoCount;
    }

    public void setDoCount(int DoCount) {
        this.DoCount = DoCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public List<ScoreCountBean> getScoreCount() {
        return ScoreCount;
    }

    public void setScoreCount(List<ScoreCountBean> ScoreCount) {
        this.ScoreCount = ScoreCount;
    }

    public static class ScoreCountBean implements Serializable{

        private int PCount;
        private String Per;

        public String getPer() {
            return Per;
        }

        public void setPer(String Per) {
            this.Per = Per;
        }

        public int getPCount() {
            return PCount;
        }

        public void setPCount(int PCount) {
            this.PCount = PCount;
        }
    }
}
