/*
 * Three levels of nested items. Data is a list of objects, each with an id, a name, a settable
 * check flag and a list of Plates; each plate has a name, a ScoreResult string and a list of term
 * scores. Any list is null until filled, so each level needs a null check before iterating.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

import java.util.List;

public class PlateBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ObjectId;
        private String ObjectName;
        private boolean check;
        private List<PlatesBean> Plates;

        public String getObjectId() {
            return ObjectId;
        }

        public String getObjectName() {
            return ObjectName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<PlatesBean> getPlates() {
            return Plates;
        }

        public static class PlatesBean {
            private String PlatName;
            private String ScoreResult;
            private List<TermScoresBean> TermScores;

            public String getPlatName() {
                return PlatName;
            }

            public String getScoreResult() {
                return ScoreResult;
            }

            public List<TermScoresBean> getTermScores() {
                return TermScores;
            }

            public static class TermScoresBean {
                /**
                 * The one float per term, and the only settable value besides check, so callers
                 * can overwrite a score in place.
                 */
                private float Score;

                public float getScore() {
                    return Score;
                }

                public void setScore(float Score) {
                    this.Score = Score;
                }
            }
        }
    }
}
