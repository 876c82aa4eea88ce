/*
 * Carries wrong-answer cases in three levels: papers, the questions in each paper, and each
 * student's answer row under a question. A Success flag sits beside the DataBean, and nothing here
 * ties the two together, so callers should check both. Only the student row's checked flag can
 * change after the object is built, which lets a screen mark rows without touching the other
 * fields.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class WrongCasePaperListBean {
    /**
     * Defaults to false when the field was never set, so an unfilled object reads as unsuccessful.
     */
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
            private String PaperName;
            /**
             * May be null for a paper that was never given questions, so callers walking the three
             * levels need a null check at each list.
             */
            private List<WrongCaseItemsBean> WrongCaseItems;

            public String getPaperName() {
                return PaperName;
            }

            public List<WrongCaseItemsBean> getWrongCaseItems() {
                return WrongCaseItems;
            }

            public static class WrongCaseItemsBean {
                private String ItemTitle;
                private String Answer;
                private List<StudentWrongCaseItemsBean> StudentWrongCaseItems;

                public String getItemTitle() {
                    return ItemTitle;
                }

                public String getAnswer() {
                    return Answer;
                }

                public List<StudentWrongCaseItemsBean> getStudentWrongCaseItems() {
                    return StudentWrongCaseItems;
                }

                public static class StudentWrongCaseItemsBean {
                    private String ReviewId;
                    private String SchoolName;
                    private String ClassName;
                    private String TeacherName;
                    private String UserAnswer;
                    private String ImageUrl;
                    /**
                     * Kept as text, so sorting rows by it compares characters rather than times
                     * unless the caller parses it first.
                     */
                    private String Created;
                    /**
                     * A raw int that this class attaches no meaning to; an unset value reads as 0.
                     */
                    private int ReviewStatus;
                    /**
                     * The only lowercase field and the only one with a setter, so it is
                     * per-instance selection state. It starts false and changes only through
                     * setChecked.
                     */
                    private boolean checked;

                    public String getReviewId() {
                        return ReviewId;
                    }

                    public String getSchoolName() {
                        return SchoolName;
                    }

                    public String getClassName() {
                        return ClassName;
                    }

                    public String getTeacherName() {
                        return TeacherName;
                    }

                    public String getUserAnswer() {
                        return UserAnswer;
                    }

                    public String getImageUrl() {
                        return ImageUrl;
                    }

                    public String getCreated() {
                        return Created;
                    }

                    public int getReviewStatus() {
                        return ReviewStatus;
                    }

                    public boolean isChecked() {
                        return checked;
                    }

                    public void setChecked(boolean checked) {
                        this.checked = checked;
                    }
                }
            }
        }
    }
}
