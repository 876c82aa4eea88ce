/*
 * Describes a three-level knowledge-analysis tree: a top chapter, its SecondChapters, and under
 * each second-level chapter the Papers that cover it. Each level carries an id, a name or title,
 * and Finish and Accuracy figures stored as display text such as 0% or 4/6(0%), so any arithmetic
 * on those figures needs the text parsed first. Walking the tree means calling getSecondChapters
 * and then getPapers on each child, and either list may be null if it was never set.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeAnalysisBean implements Serializable{

    private String ChapterId;
    /**
     * IdNumber is text such as 2.1 rather than a number, so comparing two of them compares
     * strings, and 10.1 then sorts before 2.1.
     */
    private String IdNumber;
    private String ChapterName;
    /**
     * Finish and Accuracy are strings whose format depends on the level: in the sample, a
     * second-level Finish is 0% while a paper's Finish is 4/6(0%), so a parser has to accept both
     * shapes.
     */
    private String Finish;
    private String Accuracy;
    private List<SecondChaptersBean> SecondChapters;

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String IdNumber) {
        this.IdNumber = IdNumber;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getFinish() {
        return Finish;
    }

    public void setFinish(String Finish) {
        this.Finish = Finish;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String Accuracy) {
        this.Accuracy = Accuracy;
    }

    public List<SecondChaptersBean> getSecondChapters() {
        return SecondChapters;
    }

    public void setSecondChapters(List<SecondChaptersBean> SecondChapters) {
        this.SecondChapters = SecondChapters;
    }

    /**
     * A second-level chapter, with the same id, number, name and progress fields as its parent,
     * plus its own Papers list.
     */
    public static class SecondChaptersBean implements Serializable{
        /**
         * ChapterId : c39bfce2-ed3e-4be7-a963-56278b36d033
         * IdNumber : 2.1
         * ChapterName : 复数与复平面
         * Finish : 0%
         * Accuracy : 0%
         * Papers : [{"PaperId":"9af4f95f-d7ae-4bf6-86ed-fb4d4365fe32","PaperTiltle":"入学诊断(VIP)-第二册二数","CreateTime":"2017-08-24T00:00:00","trueName":"选课咨询","TrueName":null,"UserId":"7667F0E8-6BEA-42A6-91B0-C57B5299DDC2","Finish":"4/6(0%)","Accuracy":"0%"},{"PaperId":"408ab0db-95ac-4ef0-b510-53853ae0936a","PaperTiltle":"[快]开考试-初二-数学","CreateTime":"2017-08-30T00:00:00","trueName":"选课咨询","TrueName":null,"UserId":"7667F0E8-6BEA-42A6-91B0-C57B5299DDC2","Finish":"2/11(0%)","Accuracy":"0%"}]
         */

        private String ChapterId;
        private String IdNumber;
        private String ChapterName;
        private String Finish;
        private String Accuracy;
        private List<PapersBean> Papers;

        public String getChapterId() {
            return ChapterId;
        }

        public void setChapterId(String ChapterId) {
            this.ChapterId = ChapterId;
        }

        public String getIdNumber() {
            return IdNumber;
        }

        public void setIdNumber(String IdNumber) {
            this.IdNumber = IdNumber;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String ChapterName) {
            this.ChapterName = ChapterName;
        }

        public String getFinish() {
            return Finish;
        }

        public void setFinish(String Finish) {
            this.Finish = Finish;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(String Accuracy) {
            this.Accuracy = Accuracy;
        }

        public List<PapersBean> getPapers() {
            return Papers;
        }

        public void setPapers(List<PapersBean> Papers) {
            this.Papers = Papers;
        }

        /**
         * One paper under a chapter. The title field is spelled PaperTiltle, and getPaperTiltle,
         * setPaperTiltle and the sample key all use that same spelling.
         */
        public static class PapersBean implements Serializable{
            /**
             * PaperId : 9af4f95f-d7ae-4bf6-86ed-fb4d4365fe32
             * PaperTiltle : 入学诊断(VIP)-第二册二数
             * CreateTime : 2017-08-24T00:00:00
             * trueName : 选课咨询
             * TrueName : null
             * UserId : 7667F0E8-6BEA-42A6-91B0-C57B5299DDC2
             * Finish : 4/6(0%)
             * Accuracy : 0%
             */

            private String PaperId;
            private String PaperTiltle;
            private String CreateTime;
            /**
             * Two fields, trueName and TrueName, differ only in the case of their first letter; in
             * the sample, the first holds text and the second is null.
             */
            private String trueName;
            private String TrueName;
            private String UserId;
            private String Finish;
            private String Accuracy;

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getPaperTiltle() {
                return PaperTiltle;
            }

            public void setPaperTiltle(String PaperTiltle) {
                this.PaperTiltle = PaperTiltle;
            }

            /**
             * getTrueName and setTrueName read and write TrueName. Inside setTrueName, the
             * parameter named trueName shadows the field of the same name, so the assignment
             * copies the argument into TrueName and leaves the field trueName unchanged.
             */
            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String trueName) {
                TrueName = trueName;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getFinish() {
                return Finish;
            }

            public void setFinish(String Finish) {
                this.Finish = Finish;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(String Accuracy) {
                this.Accuracy = Accuracy;
            }
        }
    }
}
