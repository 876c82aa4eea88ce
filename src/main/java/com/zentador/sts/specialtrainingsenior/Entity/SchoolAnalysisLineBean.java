package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of line points, each a paper title with finish, accuracy and accuracy-area values.
 */
public class SchoolAnalysisLineBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<LineBean> Line;

        public List<LineBean> getLine() {
            return Line;
        }

        public static class LineBean implements Serializable {
            /**
             * All four values are strings, so charting them as numbers needs parsing;
             * Float.parseFloat throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String PaperTitle;
            private String Finish;
            private String Accuracy;
            private String AccuracyArea;

            public String getPaperTitle() {
                return PaperTitle;
            }

            public String getFinish() {
                return Finish;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public String getAccuracyArea() {
                return AccuracyArea;
            }
        }
    }
}
