package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a named series with a list of diagram points, each giving a time, do-paper and do-count
 * values and a login count, all as strings.
 */
public class SchoolLineChartBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        private List<DiagramBean> Diagram;

        public String getName() {
            return Name;
        }

        public List<DiagramBean> getDiagram() {
            return Diagram;
        }

        public static class DiagramBean {
            private String Time;
            private String DoPaper;
            private String DoCount;
            // Read only by the line chart's marker, through SchoolMonitorActivity's rows.
            private String LoginCount;

            /**
             * The getters return the text unparsed, so a chart caller must convert DoPaper or
             * DoCount to numbers itself and handle null when a point lacks them.
             */
            public String getTime() {
                return Time;
            }

            public String getDoPaper() {
                return DoPaper;
            }

            public String getDoCount() {
                return DoCount;
            }
        }
    }
}
