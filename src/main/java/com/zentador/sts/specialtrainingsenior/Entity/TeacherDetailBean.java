/*
 * Carries two chart series under one Data object: Bar, a list of per-chapter rows with four float
 * figures, and Line, a list of per-paper rows with three float figures. The Line rows repeat the
 * ClassData, School and Area fields of the Bar rows, keyed by PaperTitle instead of ChapterName
 * and without ClassFinish. Either list is null, not empty, when no value has been written.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherDetailBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<BarBean> Bar;
        private List<LineBean> Line;

        public List<BarBean> getBar() {
            return Bar;
        }

        public List<LineBean> getLine() {
            return Line;
        }

        public static class BarBean {
            private String ChapterName;
            /**
             * Float fields default to 0.0f, so an unset figure cannot be told apart from a real
             * zero.
             */
            private float ClassFinish;
            private float ClassData;
            private float School;
            private float Area;

            public String getChapterName() {
                return ChapterName;
            }

            public float getClassFinish() {
                return ClassFinish;
            }

            public float getClassData() {
                return ClassData;
            }

            public float getSchool() {
                return School;
            }

            public float getArea() {
                return Area;
            }
        }

        public static class LineBean {
            private String PaperTitle;
            private float ClassData;
            private float School;
            private float Area;

            public String getPaperTitle() {
                return PaperTitle;
            }

            public float getClassData() {
                return ClassData;
            }

            public float getSchool() {
                return School;
            }

            public float getArea() {
                return Area;
            }
        }
    }
}
