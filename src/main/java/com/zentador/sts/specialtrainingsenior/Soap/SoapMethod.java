/*
 * Holds the names of remote operations as public static final String constants, so callers can
 * refer to an operation by a Java name instead of repeating its text. The values come in two
 * shapes: a bare operation name such as CheckLogin, and a slash-separated path of three segments
 * such as User/Login/Login. The class has no methods and no state beyond these constants, so no
 * call order applies, and each constant is read directly through the class name. Several constants
 * hold the same text, and constant names do not always match their values word for word, so look
 * up an operation by its value.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

/**
 * @description : Soap方法
 */
public class SoapMethod {
    //获取服务器地址
    public static final String GET_SERVER = "GetServer";
    //消息列表
    public static final String GET_MESSAGE_LIST = "PersonalController/Personal/GetStudentPushMsg";

    /**
     * Contains no slash, so it names a single operation; compare it with the three-segment values
     * further down, such as those under Manager/ManagerReport, which carry their group and
     * controller in the text itself.
     */
    public static final String CHECK_LOGIN = "CheckLogin";
    /**
     * Every field here is a static final String set from a literal, which makes it a compile-time
     * constant: Java copies the text into each class that reads it, so after changing a value,
     * recompile those classes too or they keep the old text.
     */
    public static final String CHECK_RESEARCH_LOGIN = "CheckResearchLogin";
    public static final String START_APP = "StartApp";
    public static final String GET_SCORE = "GetScore";
    public static final String GET_MY_COLLECTION = "GetMyCollection";
    /**
     * GET_PAPER_LISTS holds the bare name GetPaperList, while GET_PAPER_LIST further down holds
     * Paper/TeacherPaper/GetPaperList; the names differ by one letter but the values differ in
     * shape, so picking the wrong constant changes which text a caller gets.
     */
    public static final String GET_PAPER_LISTS = "GetPaperList";
    public static final String GET_TEACHER_INTEGRAL = "GetTeacherIntegral";
    public static final String GET_SCHOOL_BY_PAPER = "GetSchoolByPaper";
    public static final String GET_PAPER_STUDENT_SCORE_FOR_CHART = "GetPaperStudentScoreForChart";
    public static final String GET_TEACHER_PAPER = "GetTeacherPaper";
    /**
     * The value spells the answer word differently from the constant name, so a text search for
     * one form will not find the other.
     */
    public static final String GET_MORE_ANSWER_FOR_VIDEO = "GetMoreAnwserForVideo";
    public static final String GET_SUBJECT = "GetSubject";
    //得到老师的科目
    public static final String GET_SUBJECT_BY_TEACHAER = "GetSubjectByTeacher";
    public static final String KNOWLEDGE_RANKING = "KnowledgeRanking";
    /**
     * GET_KNOW_RANKING maps to GetKnowledgeBargraph, not to a ranking name; KNOWLEDGE_RANKING on
     * the line above is the one that holds KnowledgeRanking.
     */
    public static final String GET_KNOW_RANKING = "GetKnowledgeBargraph";
    public static final String KNOWLEDGE_ANALYSIS_GRADE_BAR = "AnalysisFirstHistogram";
    public static final String KNOWLEDGE_ANALYSIS_GRADE_BAR_SECOND = "AnalysisSecondHistogram";
    public static final String KNOWLEDGE_ANALYSIS_SCHOOL = "AnalysisKnowledgeSchool";
    public static final String KNOWLEDGE_ANALYSIS_SCHOOL_BAR_CHART = "AnalysisKnowledgeHistogram";
    public static final String KNOWLEDGE_ANALYSIS_SCHOOL_LINE_CHART = "AnalysisKnowledgLine";
    /**
     * First of the Manager/ManagerReport paths; the value names a diagram while the constant says
     * line chart, so match by value when locating the operation.
     */
    public static final String GET_REG_LINE_CHART = "Manager/ManagerReport/GetRegLogDiagram";
    public static final String GET_TEACHER_MONITOR_DATA = "Manager/ManagerReport/UseMonitoringDetailNew";
    public static final String GET_TEACHER_DATE_TYPE = "Manager/ManagerReport/GetTeacherLoginTypeNew";
    public static final String GET_TEACHER_LOGIN_LIST = "Manager/ManagerReport/GetTeacherLoginListNew";
    /**
     * Same operation text as GET_DO_PAPER_DATE further down plus a New suffix; the two are
     * distinct strings, so each constant yields a different operation name.
     */
    public static final String GET_DO_PAPER_DATE_NEW = "Manager/ManagerReport/GetDoPaperByDateNew";

    /**
     * Grouped with the report paths here, but its value lies under
     * ManagerPersonalsController/ManagerPersonals, the same prefix as GET_GRADE, GET_ORDER and the
     * teacher entries further down.
     */
    public static final String IS_REMIND = "ManagerPersonalsController/ManagerPersonals/IsRemind";
    public static final String GET_SCHOOL_LINE_CHART = "Manager/ManagerReport/GetDoPaperDiagram";
    public static final String GET_SCHOOL_MONITOR = "Manager/ManagerReport/GetDoPaperBargraph";
    public static final String GET_REG_BARGRAPH = "Manager/ManagerReport/GetRegBargraph";
    /**
     * Bare names again, like the opening group, although the neighbouring entries are full paths.
     */
    public static final String GET_USE_STATISTICS = "GetUseStatistics";
    public static final String GET_USE_TREND = "GetUseTrend";
    public static final String KNOWLEDGE_ANALYSIS = "Manager/KnowledgeAnalysis/KnowledgeAnalysis";
    public static final String ANALYSIS_SCHOOL_HISTOGRAM = "Manager/ManagerAnalysis/TermAnalysisSchoolHistogram";
    /**
     * Holds the same text as TERM_ANALYSIS_SCHOOL_WEAK_CLASS further down; both resolve to
     * TermAnalysisClassDetail, and since each is a separate literal, editing one leaves the other
     * unchanged.
     */
    public static final String ANALYSIS_SCHOOL_LINE = "Manager/ManagerAnalysis/TermAnalysisClassDetail";
    public static final String GET_SCHOLL_INFO = "Manager/KnowledgeAnalysis/GetSchoolInfo";
    /**
     * Lives under ManagerAnalysis, not KnowledgeAnalysis like its neighbour GET_SCHOLL_INFO,
     * despite the knowledge wording in the constant name.
     */
    public static final String GET_KNOWLEDGE_INFO = "Manager/ManagerAnalysis/GetAnalysisInfo";
    public static final String GET_SECOND_CHAPTER_ANALIYSIS = "Manager/KnowledgeAnalysis/GetSecondchapterAnalysis";
    /**
     * The value ends in Paper although the constant name ends in PAGER.
     */
    public static final String GET_ANALYSIS_KNOWLEDGE_PAGER = "Manager/KnowledgeAnalysis/AnalysisKnowledgePaper";
    public static final String KNOWLEDGE_ANALYSIS_GRADE_LIST = "Manager/KnowledgeAnalysis/AnalysisKnowledgeGrade";
    public static final String TERM_ANALYSIS_SCHOOL_LIST = "Manager/ManagerAnalysis/TermAnalysisSchoolPer";
    public static final String TERM_ANALYSIS_SCREENING = "Manager/ManagerAnalysis/AnalysisScreening";
    public static final String TERM_ANALYSIS_SCHOOL_WEAK_POINT = "Manager/ManagerAnalysis/TermAnalysisSchoolDetail";
    /**
     * Same value as ANALYSIS_SCHOOL_LINE, so a caller using either constant gets identical text.
     */
    public static final String TERM_ANALYSIS_SCHOOL_WEAK_CLASS = "Manager/ManagerAnalysis/TermAnalysisClassDetail";
    public static final String TERM_ANALYSIS_AREA = "Manager/ManagerAnalysis/TermAnalysisArea";
    public static final String TERM_LEARNING_ANALYSIS_TEACHER = "Manager/ManagerAnalysis/TermTeacherAnalysis";
    public static final String TERM_LEARNING_ANALYSIS_SCHOOL = "Manager/ManagerAnalysis/TermAnalysisSchool";
    /**
     * The TERM_LEARNING_ANALYSIS group points at ManagerAnalysis operations; the teacher detail
     * and list entries name teacher operations, while the school entry names TermAnalysisSchool.
     */
    public static final String TERM_LEARNING_ANALYSIS = "Manager/ManagerAnalysis/AnalysisLearning";
    public static final String TERM_LEARNING_ANALYSIS_TEACHER_DETIAL = "Manager/ManagerAnalysis/TermAnalysisTeacherDetail";
    public static final String TERM_LEARNING_ANALYSIS_TEACHER_LIST = "Manager/ManagerAnalysis/TermAnalysisTeacherPer";
    /**
     * Another bare name amid full paths; it has no group or controller segment.
     */
    public static final String TEACHER_RANKING = "TeacherRanking";
    /**
     * Starts with lowercase report, unlike the Report prefix of GET_CHAPTER_LIST_BY_USERID further
     * down; the text is kept exactly as written, so a case-sensitive comparison treats the two
     * prefixes as different.
     */
    public static final String WEAK_SPOT_ANALYSIS = "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis";
    public static final String UNIT_MASS_ANALYSIS = "report/SchoolDeepAnalysis/FirstChapterClassAnalysis";
    public static final String FIRST_ACHIEVEMENT_ANALYSIS = "report/SchoolDeepAnalysis/FirstAchievementAnalysis";
    public static final String STUDENT_FEATURES_ANALYSIS = "report/SchoolDeepAnalysis/StudentDoItemAttribute";
    public static final String CADEMIC_SCORE_CLASS_ANALYSIS = "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis";
    /**
     * First of the ExamItem/ItemTypeErrorCase entries; the review list, wrong-case paper list, log
     * detail and statistics constants further down share this prefix.
     */
    public static final String BATCH_WRONG_ITEM_REVIEW = "ExamItem/ItemTypeErrorCase/BatchWrongItemReview";
    public static final String GET_ITEM_TYPE_ERROR_CASE_REVIEW_LIST = "ExamItem/ItemTypeErrorCase/GetItemTypeErrorCaseReviewList";
    /**
     * GET_GRADE and GET_GRADE_SI on the next line hold identical text, so either yields the same
     * operation string.
     */
    public static final String GET_GRADE = "ManagerPersonalsController/ManagerPersonals/GetGrade";
    public static final String GET_GRADE_SI = "ManagerPersonalsController/ManagerPersonals/GetGrade";
    public static final String GET_ORDER = "ManagerPersonalsController/ManagerPersonals/GetOrder";
    public static final String GET_TEACHER_INFO = "ManagerPersonalsController/ManagerPersonals/GetTeacherInfo";
    public static final String TEACHER_MANAGER = "ManagerPersonalsController/ManagerPersonals/GetTeacherManager";
    public static final String GET_TEACHER_REVIEW_LIST = "ManagerPersonalsController/ManagerPersonals/GetTeacherReviewList";
    public static final String GET_WRONG_CASE_PAPER_LIST = "ExamItem/ItemTypeErrorCase/GetWrongCasePaperList";
    public static final String GET_WRONG_CASE_LOG_DETAIL = "ExamItem/ItemTypeErrorCase/GetWrongCaseLogDetail";
    /**
     * Shares the Class/UserConfigure prefix with RECORD_NOTICE two lines down.
     */
    public static final String GET_USER_CONFIGURE = "Class/UserConfigure/GetUserConfigure";
    /**
     * The constant says verify, but the value names ExamineTeacher; search by the value to find
     * where it is handled.
     */
    public static final String VERIFY_TEACHER = "ManagerPersonalsController/ManagerPersonals/ExamineTeacher";
    public static final String RECORD_NOTICE = "Class/UserConfigure/RecordNotice";
    /**
     * Start of the KeyCapabilitie/ManageKeyCapabilitie entries; GET_KEY_CAPA_SCHOOL further down
     * uses the same prefix.
     */
    public static final String GET_ITEM_KEY_CAPA_LIST_BY_PAPERID = "KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId";
    public static final String GET_MANAGE_CITYANDAREA_CAPACITY_ANALYSE = "KeyCapabilitie/ManageKeyCapabilitie/GetManageCityAndAreaCapacityAnalyse";
    /**
     * The constant name ends with an underscore, which is part of the identifier and must be
     * written when referencing it.
     */
    public static final String GET_MANAGE_SCHOOL_ORCLASS_LIST_CITYANDAREA_ = "KeyCapabilitie/ManageKeyCapabilitie/GetManageSchoolOrClassListCityAndArea";
    public static final String GET_SCHOOL_OR_CLASS_LIST_KEY_CAPA_LIST = "KeyCapabilitie/ManageKeyCapabilitie/GetSchoolOrClassListKeyCapaList";
    public static final String MANAGE_CAPACITY_ANALYSE_HISTOGRAM_MERGE = "KeyCapabilitie/ManageKeyCapabilitie/ManageCapacityAnalyseHistogramMerge";
    public static final String WRONG_CASE_STATISTICS = "ExamItem/ItemTypeErrorCase/WrongCaseStatistics";
    public static final String TEACHER_SUBMIT_PAPER = "Paper/TeacherPaper/TeacherDoPaper";
    /**
     * The forgotten-password code request uses GetPhoneNumCode, while GET_VERIFICATION_CODE
     * further down uses GetChangePhoneNumCode; both sit under User/UserManager but name different
     * operations.
     */
    public static final String MAIN_GET_FORGET_VERIFICATION_CODE = "User/UserManager/GetPhoneNumCode";
    public static final String MAIN_UPDATE_PASSWORD = "TeacherUserCenter/TeacherPersonal/UpdateMainPwd";
    public static final String UPDATE_PASSWORD_OLD = "TeacherUserCenter/TeacherPersonal/UpdatePwdByOld";
    public static final String GET_MAIL = "TeacherUserCenter/TeacherPersonal/GetEmail";
    public static final String GET_PAPER_LIST = "Paper/TeacherPaper/GetPaperList";
    public static final String PLATE_ANALYSIS = "report/SchoolDeepAnalysis/SequentialPlateCompar";
    public static final String GET_ANALYSIS_LEVEL_PLATE_TYPE_LIST = "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList";
    /**
     * GET_PAPER_ONE_BY_ONE and GET_PAPER_ONE_BY_ONE_2 hold the same GetPaperOneByOneBR path.
     */
    public static final String GET_PAPER_ONE_BY_ONE = "Manager/ManagerPaper/GetPaperOneByOneBR";
    public static final String GET_PAPER_ONE_BY_ONE_2 = "Manager/ManagerPaper/GetPaperOneByOneBR";
    /**
     * The constant says student, but the value names GetTeacherPaperList under Paper/TeacherPaper.
     */
    public static final String GET_STUDENT_PAPER_LIST = "Paper/TeacherPaper/GetTeacherPaperList";
    //获取考试试卷
    public static final String GET_SEE_PAPER_2 = "Paper/TeacherPaper/GetSeePaper";
    /**
     * The _2 suffix belongs only to the constant name; the value carries no such marker.
     */
    public static final String GET_PAPER_ANDROID_2 = "Paper/Paper/GetPaperContent";
    public static final String GET_STUDENT_WRONG_PAGER_ANDROID_2 = "ExamItem/ExamItem/GetStudentWrongPaperItems";
    public static final String GET_PAPE_ITEM_SCHOOL_ACCURACY = "Manager/ManagerPaper/GetPapeItemSchoolAccuracy";
    public static final String GET_SCHOOL_CHART = "Manager/ManagerPaper/GetSchoolDoPaperScore";
    public static final String GET_PAST_ITEM_DATA = "Manager/ManagerPaper/GetPastItemData";
    public static final String GET_PAPER_CENTER_LIST = "Manager/ManagerPaper/GetPaperCenterList";
    public static final String GET_PAPER_CITY_AREA_ACCURACY = "Manager/ManagerPaper/GetPaperCityAreaAccuracy";
    public static final String GET_PAPAER_AREA_ACCURACY = "Manager/ManagerPaper/GetPaperAreaAccuracy";
    public static final String GET_AREA_AVERAGE_IS_CORRECT = "Manager/ManagerPaper/GetAreaAverageIsCorrect";
    public static final String GET_AREA_DO_PAPER_SCORE = "Manager/ManagerPaper/GetAreaDoPaperScore";
    public static final String GET_AREA_ITEM_CORE_REACH_ANALYZE = "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze";
    public static final String GET_SCHOOL_By_CLASS_DO_PAPER_DETAIL = "Manager/ManagerPaper/GetSchoolByClassDoPaperDetail";
    /**
     * GET_ANSWER_DISTRUBUTION and GET_ANSWER_DISTRUBUTIONS differ by one letter but point at
     * different operations: the new student answer list and the school class answer list.
     */
    public static final String GET_ANSWER_DISTRUBUTION = "Manager/ManagerPaper/GetNewStuAnswerList";
    public static final String GET_ANSWER_DISTRUBUTIONS = "Manager/ManagerPaper/GetSchoolClassAnswerList";
    public static final String GET_SCHOOL_PAPER_CHART = "Manager/ManagerPaper/GetSchoolDoPaperDetail";
    public static final String GET_TEACHER_DATA = "Manager/ManagerPaper/GetTeacherData";
    public static final String GET_TEACHER_PREVIOUS_PAPER = "Manager/ManagerPaper/GetPreviousPaper";
    public static final String GET_SCHOOL_BY_PY = "Manager/ManagerPaper/GetSchoolByPY";
    /**
     * The User/Login group covers login, device check and scan login; the school type, school,
     * address and phone-binding entries further down share this prefix.
     */
    public static final String LOGIN_MAIN_NEW = "User/Login/Login";
    public static final String CHECK_IMEI = "User/Login/IterationImei";
    public static final String UPDATE_USER_LOGIN = "User/Login/ScanLogin";
    public static final String GET_GRADE_CHAPTER = "Chapter/Chapter/GetFirstChapterByGrade";
    public static final String GET_KEY_CAPA_SCHOOL = "KeyCapabilitie/ManageKeyCapabilitie/GetKeyCapaSchoolOrClassListByKeyId";
    /**
     * Start of the Weekly/ManageWeekly run; although many of these constants are named for a
     * teacher, every value from here through GET_TEACHER_SUBJECT_ABILITY_LIST names a GetManage
     * operation.
     */
    public static final String GET_MANAGE_DO_ITEM_TIME_INTERVAL_INFO = "Weekly/ManageWeekly/GetManageDoItemTimeIntervalInfo";
    public static final String GET_TEACHER_DO_ITEM_TIME_INTERVAL = "Weekly/ManageWeekly/GetManageDoItemTimeInterval";
    public static final String GET_TEACHER_PAPER_ACCURACY = "Weekly/ManageWeekly/GetManagePaperAccuracy";
    public static final String GET_TEACHER_WEEKLY_PRACTICETYPE = "Weekly/ManageWeekly/GetManageWeeklyPracticeType";
    public static final String GET_TEACHER_WEEK_CHAPTER_ANALYSIS = "Weekly/ManageWeekly/GetManageWeekChapterAnalysis";
    public static final String GET_TEACHER_WEEK_CHAPTER_ANALYSIS_LIST = "Weekly/ManageWeekly/GetManageWeekChapterList";
    public static final String GET_TEACHER_WEEK_EXAMINE_ANALYSIS = "Weekly/ManageWeekly/GetManageWeekExamineAnalysis";
    public static final String GET_TEACHER_WEEK_HIGH_ITEMS = "Weekly/ManageWeekly/GetManageWeekHighItems";
    public static final String GET_TEACHER_WEEK_PLATE_ANALYSIS = "Weekly/ManageWeekly/GetManageWeekPlateAnalysis";
    public static final String GET_TEACHER_WEEKLY_SUMMARY = "Weekly/ManageWeekly/GetManageWeeklySummary";
    public static final String GET_TEACHER_WEELK_LINE_CHART = "Weekly/ManageWeekly/GetManageWeeklyLineChart";
    public static final String GET_MANAGE_TEACHER_ACCURACY = "Weekly/ManageWeekly/GetManageTeachersAccuracy";
    public static final String GET_TEACHER_CLASS_ACCURACY = "Weekly/ManageWeekly/GetManageClassAccuracy";
    public static final String GET_TEACHER_SUBJECT_ABILITY_LIST = "Weekly/ManageWeekly/GetManageSubjectAbilityList";
    /**
     * UseMonitoring entries under Manager/ManagerReport; GET_MONITOR further down holds the plain
     * UseMonitoring name, and GET_TEACHER_MONITOR_DATA near the top holds UseMonitoringDetailNew.
     */
    public static final String USE_MONITORING_GRADE_DATA = "Manager/ManagerReport/UseMonitoringGradeData";
    public static final String USE_MONITORING_GRADE_TERM_DATA = "Manager/ManagerReport/UseMonitoringGradeTermData";
    public static final String USE_MONITORING_DO_DATE = "Manager/ManagerReport/UseMonitoringDoData";
    public static final String USE_MONITORING_SCHOOL_DATA = "Manager/ManagerReport/UseMonitoringSchoolData";
    public static final String USE_MONITORING_PUSH_DATA = "Manager/ManagerReport/UseMonitoringPushData";
    public static final String USE_MONITORING_GRADE_DATA_BY_SCHOOL = "Manager/ManagerReport/UseMonitoringGradeDataBySchool";
    /**
     * Both the constant and the value begin with Ge rather than Get; reference the constant
     * exactly as written.
     */
    public static final String GE_GRADE_ITEM_CORE_DETAIL = "Manager/ManagerReport/GeGradeItemCoreDetail";
    public static final String GET_SCHOOL_RANK = "Manager/ManagerPaper/GetSchoolRankByItem";
    public static final String GET_PAPER_ITEM_ANSWER_USE_FUNC = "ExamItem/ManagerExamItem/GetPaperItemAnswerUseFunc";
    public static final String GET_PAPER_ITEM_POST_WALL_LIST = "ExamItem/ManagerExamItem/GetPaperItemPostWallList";
    /**
     * This constant and the next one share the same path; the lowercase l inside the second
     * constant's name is part of that identifier.
     */
    public static final String GET_PAPER_ITEM_CORE_ANALYZE_LIST = "ExamItem/ManagerItemCore/GetPaperItemCoreAnalyzeList";
    public static final String GET_TEACHER_STUDENT_PAPER_ITEM_CORE_REVIEWlISY = "ExamItem/ManagerItemCore/GetPaperItemCoreAnalyzeList";
    /**
     * The only error-analysis entry under ErrorAnalysis/ErrorAnalysis; the other error-analysis
     * constants use ErrorAnalysis/ManageErrorAnalysis.
     */
    public static final String GET_ERROR_ANALYSIS_TYPE_LIST = "ErrorAnalysis/ErrorAnalysis/GetErrorAnalysisTypeList";
    public static final String GET_ERROR_LIST_BY_WHERE_CHAPTERID = "ErrorAnalysis/ManageErrorAnalysis/GetErrorlListByWhereChapterId";
    /**
     * Both chapter entries here sit under Chapter/TeacherChapter, while GET_GRADE_CHAPTER uses
     * Chapter/Chapter.
     */
    public static final String GET_TWO_LEVEL_BY_TERM = "Chapter/TeacherChapter/GetTwoLevelByTerm";
    public static final String GET_CHAPTER_LIST = "Chapter/TeacherChapter/GetTwoLevelChapterListByGrade";
    public static final String GET_SCHOOL_TEACHER_LIST = "Manager/ManagerAnalysis/GetSchoolTeacherList";
    public static final String GET_GRADE_TEACHER_LIST = "Manager/ManagerAnalysis/GetGradeTeacherList";
    public static final String GET_CHAPTER_ERROR_STUDENT_VO = "ErrorAnalysis/ManageErrorAnalysis/GetChapterErrorSchoolOrClassVo";
    public static final String GET_TEACHER_EARLY_WARING_DETAIL = "Manager/ManagerAnalysis/GetTeacherEarlyWarningDetail";
    public static final String GET_TEACHER_EARLY_WARNING = "Manager/ManagerAnalysis/GetTeacherEarlyWarning";
    public static final String GET_TEACHER_ANALYSIS = "Manager/ManagerAnalysis/GetTeacherAnalysis";
    public static final String GET_ITEM_LEVEL_LIST = "ErrorAnalysis/ManageErrorAnalysis/GetItemLevelList";
    public static final String GET_ERROR_ANALYSIS_LISTS = "ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists";
    public static final String GET_ERROR_ANALYSIS_BY_CODE_LIST = "ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisByCodeList";
    public static final String GET_TREE_ERROR_ANALYSIS = "ErrorAnalysis/ManageErrorAnalysis/GetTreeErrorAnalysis";
    public static final String GET_STUDENT_ERROR_LIST = "ErrorAnalysis/ManageErrorAnalysis/GetchoolOrClassErrorList";
    /**
     * Holds a Set operation, the counterpart by name of GET_CLASS_ITEM_SETTING_INFOS further down;
     * both values say Area while both constants say CLASS.
     */
    public static final String SET_CLASS_ITEM_SETTING_INFOS = "Manager/ManagerPaper/SetAreaItemSettingInfos";
    /**
     * The constant says QR code, but the value names GetTheDataBySchoolId under
     * Customer/Suggestion.
     */
    public static final String GET_QR_CODE = "Customer/Suggestion/GetTheDataBySchoolId";
    public static final String GET_MONITOR = "Manager/ManagerReport/UseMonitoring";
    public static final String GET_USER_AREA_LIST = "Manager/ManagerPaper/GetUseAreaList";

    public static final String GET_SCHOOL_TYPE = "User/Login/GetSchoolType";
    public static final String GET_SCHOOL = "User/Login/GetSchoolByType";
    public static final String GET_ADDRESS = "User/Login/GetAddress";
    /**
     * The sign-in constant maps to a phone-binding operation, PhoneBindTeacherInfoTwo, under
     * User/Login.
     */
    public static final String SIGN_IN = "User/Login/PhoneBindTeacherInfoTwo";
    public static final String GET_VERIFICATION_CODE = "User/UserManager/GetChangePhoneNumCode";

    /**
     * The photo and version entries both sit under User/UserManager, the same prefix as the
     * verification-code constants.
     */
    public static final String UPDATE_HEAD_PROTRAIT = "User/UserManager/SetUserPhoto";
    public static final String GET_THE_NEW_VERSION = "User/UserManager/AndroidVersion";

    public static final String GET_CHAPTER_LIST_BY_USERID = "Report/StudentReport/GetChapterListByUserId";
    public static final String CONTACT_US = "ContactUs";
    public static final String GET_AREA_ACHIEVEMENT = "GetAreaAchievement";
    /**
     * The Exam_MicroLesson/MicroLesson entries, including the video list and detail ones below,
     * keep the underscore in the first segment, so copy that segment exactly.
     */
    public static final String GET_MY_QUESTION_FOR_VIDEO = "Exam_MicroLesson/MicroLesson/GetMyQuestionForVideo";
    //视频搜索
    public static final String VIDEO_ANALYSIS_LIST_SEARCH = "Analysis/VideoAnalysis/GetVideoListBySearch";
    //视频学校列表
    public static final String GET_VIDEO_SCHOOL_LIST = "Exam_MicroLesson/MicroLesson/GetVideoSchoolList";
    //获取区域视频列表
    public static final String GET_AREA_LOOK_VIDEO_LIST = "Exam_MicroLesson/MicroLesson/GetAreaLookVideoList";
    //获取视频详细信息
    public static final String GET_VIDEO_DETAIL = "Exam_MicroLesson/MicroLesson/GetVideoDetail";
    //获取视频年级分析
    public static final String VIDEO_ANALYSIS_GRADE = "Analysis/VideoAnalysis/AnalysisVideoGrade";
    //获取视频单元分析
    public static final String VIDEO_ANALYSIS_LIST = "Analysis/VideoAnalysis/AnalysisVideoChapter";
    public static final String GET_SCHOOL_CLASS_DO_PAPER_BY_DATE_NEW = "Manager/ManagerReport/GetSchoolClassDoPaperByDateNew";
    /**
     * Shares PersonalController/Personal with GET_MESSAGE_LIST near the top.
     */
    public static final String ALREADY_READ = "PersonalController/Personal/AlreadyRead";
    public static final String GET_FINISH = "Manager/ManagerPaper/GetFinish";
    public static final String GET_EVALUATE = "Exam_MicroLesson/MicroLesson/GetEvaluate";
    public static final String GET_GADER_TERM_TEACHER_PRE = "Manager/ManagerAnalysis/GetGradeTermTeacherPre";
    public static final String GET_CITY_RANK_DISTRIBUTE = "Manager/ManagerAnalysis/GetCityRankDistribute";
    /**
     * Sits under Analysis/VideoAnalysis although the value names sending a message to teachers who
     * have not logged in.
     */
    public static final String SEND_URGE = "Analysis/VideoAnalysis/SendMsgToNotLoginTeacher";

    public static final String GET_TEACHER_GRADE_CLASS = "Class/TeacherClassManager/GetTeacherGradeClass";
    public static final String GET_DATE_TYPE = "Manager/ManagerPaper/GetDateType";
    //教导处分析首页-考试分析-中心列表
    public static final String GET_ITEM_CENTER_TYPE = "Manager/ManagerPaper/GetItemCenterType";
    //教导处分析首页-考试分析-中心列表分页
    public static final String GET_ITEM_CENTER = "Manager/ManagerPaper/GetItemCenter";
    public static final String GET_HEIGHT_ITEM_CENTER = "Manager/ManagerPaper/GetHeightItemCenter";
    //教导处分析首页 每日使用情况
    public static final String GET_DO_PAPER_DATE = "Manager/ManagerReport/GetDoPaperByDate";
    //考试分析时间分布
    public static final String GET_TIME_DISTRIBUTION = "Manager/ManagerPaper/GetTimeDistribution";
    /**
     * Under Paper/TeacherPaper like the class paper status entries further down, not under
     * Manager/ManagerPaper like its neighbours.
     */
    public static final String GET_FINISH_CONTENT = "Paper/TeacherPaper/GetTeacherFinishPaperContent";
    public static final String GET_GRADE_LIST_BY_PAPER = "Manager/ManagerPaper/GetGradeListByPaper";
    public static final String GET_AREA_UNIT_APPROVE_OUTPUT_LIST = "Manager/ManagerReport/GetAreaUnitApproveOutputList";
    public static final String GET_AREA_SCHOOL_CLASS_APPROVE_OUTPUT = "Manager/ManagerReport/GetAreaSchoolClassApproveOutput";
    public static final String GET_AREA_SCHOOL_APPROVE_LIST = "Manager/ManagerReport/GetAreaSchoolApproveList";
    public static final String GET_AREA_DO_PAPER_DETAIL = "Manager/ManagerPaper/GetAreaDoPaperDetail";
    public static final String GET_CLASS_DO_PAPER_COUNT="Manager/ManagerPaper/GetClassDoPaperCount";
    public static final String GET_SCHOOL_PAPER_TIME_DISPLAY = "Manager/ManagerPaper/GetSchoolPaperTimeDisplay";
    public static final String GET_PAST_YEAR_LIST = "Manager/ManagerPaper/GetPastYearList";
    /**
     * The constant says CLASS, but the value names an AreaSchool operation.
     */
    public static final String GET_CLASS_UNIT_AND_MASTER_CORE_LIST = "ExamItem/ManagerItemCore/GetAreaSchoolUnitAndMasterCoreList";
    public static final String GET_ITEM_CORE_LEVEL_LIST = "ExamItem/ManagerItemCore/GetItemCoreLevelList";
    //获取班级完成情况
    public static final String GET_CLASS_PAPER_STATUS = "Paper/TeacherPaper/GetClassPaperStatu";
    public static final String GET_CLASS_PAPER_TIME_DISPLAY = "Paper/TeacherPaper/GetClassPaperTimeDisplay";
    public static final String GET_CITY_DO_PAPER_SCORE = "Manager/ManagerPaper/GetCityDoPaperScore";
    public static final String GET_CLASS_ITEM_SETTING_INFOS = "Manager/ManagerPaper/GetAreaItemSettingInfos";
    public static final String GET_ITEM_CATEOGRY_LIST = "report/TeacherDeepAnalysis/GetItemCategoryList";
    public static final String GET_QUESTION_TYPE_ITEM = "report/TeacherDeepAnalysis/GetPlateTypeList";
    /**
     * GET_QUESTION_TYPE points to a weekly history operation under Weekly/StudentWeekly, not to a
     * question-type list; the plate-type list is held by GET_QUESTION_TYPE_ITEM above.
     */
    public static final String GET_QUESTION_TYPE = "Weekly/StudentWeekly/GetHistoryStudentWeekly";

    /**
     * The constant begins with GANCEL while the value begins with Cancel; reference the constant
     * as spelled.
     */
    public static final String GANCEL_ANSWER_THE_ON_TOP = "ExamItem/ExamItemConclusion/CancelAnswerTheOnTop";

    public static final String GET_EXAMINE_LIST = "ErrorAnalysis/ManageErrorAnalysis/GetExamineList";

    public static final String GET_ITEM_CONTENT = "Paper/TeacherPaper/GetItemContent";

    //根据年级与班级获取学生薄弱分析
    public static final String GET_TEACHER_CLASS_STUDENT_WEAK_ITEM_LIST = "ExamItem/ManagerItemCore/GeAreaSchoolWeakItemList";

    /**
     * 收藏视频
     */
    public static final String ADD_COLLECTION = "Exam_MicroLesson/MicroLesson/AddCollection";

    //考点分析
    public static final String GET_UNIT_REPORT_INIT = "Manager/ManagerAnalysis/AnalysisChapterDetailPer";
    /**
     * GET_UNIT_REPORT_INIT above holds the AnalysisChapterDetailPer path, while this constant
     * holds AnalysisChapterPer.
     */
    public static final String GET_UNIT_REPORT = "Manager/ManagerAnalysis/AnalysisChapterPer";
    /**
     * The third chapter-analysis entry, without the Per suffix of the two above it.
     */
    public static final String ANALYSIS_CHAPTER_DETAIL = "Manager/ManagerAnalysis/AnalysisChapterDetail";
}
