/*
 * Holds one parsed ability-analysis response as a tree of nested beans. Data has two branches.
 * UnitItemCoreFinishes runs from unit to ability section to paper, with a reach at each level and
 * completion counts on papers. SubCoreMasterConditions runs per ability into two parallel lists
 * keyed by level Id: one gives the count and proportion of students at each level, the other names
 * the students themselves. Every class only stores and returns values, so any link between a
 * parent's Reach and its children's is whatever the server sent.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class CapabilityBean implements Serializable {
    /**
     * Success : true
     * Total : 0
     * ErrorCode : 0
     * Msg : 操作成功!
     */


    private DataBean Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    /**
     * Null if the reply has no Data, so callers must check it before reaching either branch.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Both lists are null until set. In the sample each holds two entries: two units in the first,
     * and two abilities in the second.
     */
    public static class DataBean implements Serializable {
        /**
         * UnitItemCoreFinishes : [{"ItemCoreCount":1,"UnitName":"高二下学期","Reach":0,"SectionItemCores":[{"Title":"空间能力","Reach":100,"PaperItemCores":[{"PaperId":"e0b16474-4ca7-4ca3-9431-2dc268509fc5","Title":"空间能力数学专项训练","CompletedCount":1,"ItemCoreCount":1,"Reach":0.0}]},{"Title":"逻辑推理能力","Reach":0,"PaperItemCores":[{"PaperId":"606e8312-19bd-4ad0-9bb4-6afdcf984eed","Title":"逻辑推理能力数学专项训练试卷","CompletedCount":0,"ItemCoreCount":1,"Reach":0.0}]}]},{"ItemCoreCount":1,"UnitName":"高二上学期","Reach":0,"SectionItemCores":[{"Title":"空间能力","Reach":0,"PaperItemCores":[{"PaperId":"e466c81a-ceb2-4c8c-a7ef-d5f4c4b7fb68","Title":"空间能力数学专项训练","CompletedCount":0,"ItemCoreCount":1,"Reach":0.0}]},{"Title":"逻辑推理能力","Reach":0,"PaperItemCores":[{"PaperId":"d0b6425c-4b50-4d69-9471-0aa8df69bbd1","Title":"逻辑推理能力数学专项训练","CompletedCount":0,"ItemCoreCount":1,"Reach":0.0}]}]}]
         * SubCoreMasterConditions : [{"Title":"空间能力","LevelCoreReach":0,"ItemCoreLevelAbilityAnalysis":[{"Title":"不掌握其该能力","Id":"00","Count":0,"Proportion":0.0},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","Count":0,"Proportion":0.0},{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","Count":0,"Proportion":0.0},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","Count":0,"Proportion":0.0}],"StudentSubCoreMasters":[{"Title":"不掌握其该能力","Id":"00","StudentSubCoreMasters":[]},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","StudentSubCoreMasters":[]},{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","StudentSubCoreMasters":[]},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","StudentSubCoreMasters":[]}]},{"Title":"逻辑推理能力","LevelCoreReach":0,"ItemCoreLevelAbilityAnalysis":[{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","Count":0,"Proportion":0.0},{"Title":"不掌握其该能力","Id":"00","Count":1,"Proportion":100},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","Count":0,"Proportion":0.0},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","Count":0,"Proportion":0.0}],"StudentSubCoreMasters":[{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","StudentSubCoreMasters":[]},{"Title":"不掌握其该能力","Id":"00","StudentSubCoreMasters":[{"StudentName":"张三","StudentId":"UNSRC00000000000000000001","MasterCount":0}]},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","StudentSubCoreMasters":[]},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","StudentSubCoreMasters":[]}]}]
         */

        private List<UnitItemCoreFinishesBean> UnitItemCoreFinishes;
        private List<SubCoreMasterConditionsBean> SubCoreMasterConditions;

        public List<UnitItemCoreFinishesBean> getUnitItemCoreFinishes() {
            return UnitItemCoreFinishes;
        }

        public void setUnitItemCoreFinishes(List<UnitItemCoreFinishesBean> UnitItemCoreFinishes) {
            this.UnitItemCoreFinishes = UnitItemCoreFinishes;
        }

        public List<SubCoreMasterConditionsBean> getSubCoreMasterConditions() {
            return SubCoreMasterConditions;
        }

        public void setSubCoreMasterConditions(List<SubCoreMasterConditionsBean> SubCoreMasterConditions) {
            this.SubCoreMasterConditions = SubCoreMasterConditions;
        }

        /**
         * One unit of study. In the sample UnitName names a school term, and SectionItemCores
         * holds one entry per ability.
         */
        public static class UnitItemCoreFinishesBean implements Serializable {
            /**
             * ItemCoreCount : 1
             * UnitName : 高二下学期
             * Reach : 0
             * SectionItemCores : [{"Title":"空间能力","Reach":100,"PaperItemCores":[{"PaperId":"e0b16474-4ca7-4ca3-9431-2dc268509fc5","Title":"空间能力数学专项训练","CompletedCount":1,"ItemCoreCount":1,"Reach":0.0}]},{"Title":"逻辑推理能力","Reach":0,"PaperItemCores":[{"PaperId":"606e8312-19bd-4ad0-9bb4-6afdcf984eed","Title":"逻辑推理能力数学专项训练试卷","CompletedCount":0,"ItemCoreCount":1,"Reach":0.0}]}]
             */

            private int ItemCoreCount;
            private String UnitName;
            /**
             * A double, unlike the float reach fields in the other beans. Nothing derives it from
             * the sections: in the sample the first unit's Reach is 0 while its first section's is
             * 100.
             */
            private double Reach;
            /**
             * Null until set. Each entry is one ability section inside this unit.
             */
            private List<SectionItemCoresBean> SectionItemCores;

            public int getItemCoreCount() {
                return ItemCoreCount;
            }

            public void setItemCoreCount(int ItemCoreCount) {
                this.ItemCoreCount = ItemCoreCount;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public double getReach() {
                return Reach;
            }

            public void setReach(double Reach) {
                this.Reach = Reach;
            }

            public List<SectionItemCoresBean> getSectionItemCores() {
                return SectionItemCores;
            }

            public void setSectionItemCores(List<SectionItemCoresBean> SectionItemCores) {
                this.SectionItemCores = SectionItemCores;
            }

            /**
             * One ability within a unit, with its own reach and the papers that train it.
             */
            public static class SectionItemCoresBean implements Serializable{
                /**
                 * Title : 空间能力
                 * Reach : 100
                 * PaperItemCores : [{"PaperId":"e0b16474-4ca7-4ca3-9431-2dc268509fc5","Title":"空间能力数学专项训练","CompletedCount":1,"ItemCoreCount":1,"Reach":0.0}]
                 */

                private String Title;
                private double Reach;
                /**
                 * In the sample each section holds exactly one paper.
                 */
                private List<PaperItemCoresBean> PaperItemCores;

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                /**
                 * Also independent of its papers: in the sample the section at 100 holds a paper
                 * whose Reach is 0.0.
                 */
                public double getReach() {
                    return Reach;
                }

                public void setReach(double Reach) {
                    this.Reach = Reach;
                }

                public List<PaperItemCoresBean> getPaperItemCores() {
                    return PaperItemCores;
                }

                public void setPaperItemCores(List<PaperItemCoresBean> PaperItemCores) {
                    this.PaperItemCores = PaperItemCores;
                }

                /**
                 * One paper, identified by the server's text PaperId, with a title, counts and its
                 * own reach.
                 */
                public static class PaperItemCoresBean implements Serializable{
                    /**
                     * PaperId : e0b16474-4ca7-4ca3-9431-2dc268509fc5
                     * Title : 空间能力数学专项训练
                     * CompletedCount : 1
                     * ItemCoreCount : 1
                     * Reach : 0.0
                     */

                    private String PaperId;
                    private String Title;
                    /**
                     * In the sample, CompletedCount is 0 or 1 against an ItemCoreCount of 1. Reach
                     * stays 0.0 even where CompletedCount is 1.
                     */
                    private int CompletedCount;
                    private int ItemCoreCount;
                    private double Reach;

                    public String getPaperId() {
                        return PaperId;
                    }

                    public void setPaperId(String PaperId) {
                        this.PaperId = PaperId;
                    }

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
                    }

                    public int getCompletedCount() {
                        return CompletedCount;
                    }

                    public void setCompletedCount(int CompletedCount) {
                        this.CompletedCount = CompletedCount;
                    }

                    public int getItemCoreCount() {
                        return ItemCoreCount;
                    }

                    public void setItemCoreCount(int ItemCoreCount) {
                        this.ItemCoreCount = ItemCoreCount;
                    }

                    public double getReach() {
                        return Reach;
                    }

                    public void setReach(double Reach) {
                        this.Reach = Reach;
                    }
                }
            }
        }

        /**
         * One ability's mastery picture: LevelCoreReach plus two lists that cover the same set of
         * levels, one by counts and one by students.
         */
        public static class SubCoreMasterConditionsBean implements Serializable {
            /**
             * Title : 空间能力
             * LevelCoreReach : 0
             * ItemCoreLevelAbilityAnalysis : [{"Title":"不掌握其该能力","Id":"00","Count":0,"Proportion":0.0},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","Count":0,"Proportion":0.0},{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","Count":0,"Proportion":0.0},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","Count":0,"Proportion":0.0}]
             * StudentSubCoreMasters : [{"Title":"不掌握其该能力","Id":"00","StudentSubCoreMasters":[]},{"Title":"初（一）","Id":"D2C9BCF6-76AB-4C0F-806F-1BDD4C64D97E","StudentSubCoreMasters":[]},{"Title":"初（二）","Id":"A8F52FF5-FAAE-4D37-B209-30608032CCD0","StudentSubCoreMasters":[]},{"Title":"高（二）","Id":"88E391DB-6AEB-4D66-B07E-DD2E8B8D59C4","StudentSubCoreMasters":[]}]
             */

            private int Id;
            /**
             * The int Id is not in the sample response and stays 0 unless set. Title names the
             * ability.
             */
            private String Title;
            private double LevelCoreReach;
            /**
             * Both lists are keyed by level Id strings. In the sample the order of levels differs
             * between abilities (the second ability lists "初（二）" first), so entries must be
             * matched by Id rather than by index.
             */
            private List<ItemCoreLevelAbilityAnalysisBean> ItemCoreLevelAbilityAnalysis;
            private List<StudentSubCoreMastersBeanX> StudentSubCoreMasters;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * LevelCoreReach is 0 for both abilities in the sample.
             */
            public double getLevelCoreReach() {
                return LevelCoreReach;
            }

            public void setLevelCoreReach(double LevelCoreReach) {
                this.LevelCoreReach = LevelCoreReach;
            }

            public List<ItemCoreLevelAbilityAnalysisBean> getItemCoreLevelAbilityAnalysis() {
                return ItemCoreLevelAbilityAnalysis;
            }

            public void setItemCoreLevelAbilityAnalysis(List<ItemCoreLevelAbilityAnalysisBean> ItemCoreLevelAbilityAnalysis) {
                this.ItemCoreLevelAbilityAnalysis = ItemCoreLevelAbilityAnalysis;
            }

            public List<StudentSubCoreMastersBeanX> getStudentSubCoreMasters() {
                return StudentSubCoreMasters;
            }

            public void setStudentSubCoreMasters(List<StudentSubCoreMastersBeanX> StudentSubCoreMasters) {
                this.StudentSubCoreMasters = StudentSubCoreMasters;
            }

            /**
             * One level of one ability: Count students sit at this level and Proportion is their
             * share. In the sample, the second ability has Count 1 with Proportion 100 at one
             * level and 0 at the other three, so proportions run on a 0 to 100 scale.
             */
            public static class ItemCoreLevelAbilityAnalysisBean implements Serializable {
                /**
                 * Title : 不掌握其该能力
                 * Id : 00
                 * Count : 0
                 * Proportion : 0.0
                 */

                private String Id;
                private String Title;
                private int Count;
                private float Proportion;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public float getProportion() {
                    return Proportion;
                }

                public void setProportion(float Proportion) {
                    this.Proportion = Proportion;
                }
            }

            /**
             * One level's roster. The X suffix separates this class from
             * StudentSubCoreMastersBean, because the response uses the key StudentSubCoreMasters
             * both for this per-level list and for the per-student list inside it.
             */
            public static class StudentSubCoreMastersBeanX implements Serializable {
                /**
                 * Title : 不掌握其该能力
                 * Id : 00
                 * StudentSubCoreMasters : []
                 */

                private String Id;
                private String Title;
                /**
                 * Empty for levels with no students. In the sample, only the level whose Count is
                 * 1 in the analysis list holds a student, so the two lists agree for that ability.
                 */
                private List<StudentSubCoreMastersBean> StudentSubCoreMasters;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public List<StudentSubCoreMastersBean> getStudentSubCoreMasters() {
                    return StudentSubCoreMasters;
                }

                public void setStudentSubCoreMasters(List<StudentSubCoreMastersBean> StudentSubCoreMasters) {
                    this.StudentSubCoreMasters = StudentSubCoreMasters;
                }

                /**
                 * One student placed at a level, with a text StudentId and an int MasterCount.
                 */
                public static class StudentSubCoreMastersBean implements Serializable{
                    /**
                     * StudentName : 张三
                     * StudentId : UNSRC00000000000000000001
                     * MasterCount : 0
                     */

                    private String StudentName;
                    private String StudentId;
                    /**
                     * MasterCount is 0 in the sample, for the one student listed.
                     */
                    private int MasterCount;

                    public String getStudentName() {
                        return StudentName;
                    }

                    public void setStudentName(String StudentName) {
                        this.StudentName = StudentName;
                    }

                    public String getStudentId() {
                        return StudentId;
                    }

                    public void setStudentId(String StudentId) {
                        this.StudentId = StudentId;
                    }

                    public int getMasterCount() {
                        return MasterCount;
                    }

                    public void setMasterCount(int MasterCount) {
                        this.MasterCount = MasterCount;
                    }
                }
            }
        }
    }
}
