/*
 * Fills an MPAndroidChart marker popup from whichever data list it was given. Each time a point is
 * highlighted, refreshContent matches the entry's data tag to pick a branch. It takes the row at
 * the entry's x value from the list that branch uses, writes up to three title and value rows and
 * sets which rows show. It then lets the base class lay out the popup. The lists come in through a
 * constructor or the setters and must be set before the chart highlights a point with the matching
 * tag; getOffset then puts the popup centered above the point.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperMonitorBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSchoolLineBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisLineBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherDetailBean;
import com.zentador.sts.specialtrainingsenior.Entity.TermAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.WeakClassBean;
import com.zentador.sts.specialtrainingsenior.Entity.WeakPointBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudentLineBean;

import java.util.ArrayList;
import java.util.List;

public class MyMarkerView extends MarkerView {
    private int i;
    private TextView tvContent;
    private TextView tvTitle;
    private TextView tvContent2;
    private TextView tvTitle2;
    private TextView tvContent3;
    private TextView tvTitle3;
    private LinearLayout llLine1;
    private LinearLayout llLine2;
    private LinearLayout llLine3;
    /**
     * These four lists stay null unless the matching constructor sets them, and the branches that
     * read lineLists, diagramBean or lineList do so without a null check.
     */
    private List<StudentLineBean> lineLists;
    private List<DoPaperMonitorBean.DataBean.DiagramBean> diagramBean;
    private List<TermAnalysisBean.DataBean.LineBean> lineList;
    private List<SchoolAnalysisLineBean.DataBean.LineBean> schoolLineList;
    /**
     * These four start as empty lists, so a branch that reads one before its setter is called sees
     * size zero and writes no row text.
     */
    private List<WeakPointBean.DataBean.LineBean> weakPointList = new ArrayList<>();
    private List<WeakClassBean.DataBean.LineBean> weakClassList = new ArrayList<>();
    private List<TeacherDetailBean.DataBean.LineBean> teacherList = new ArrayList<>();
    private List<KnowledgeSchoolLineBean.ListBean> knowledgeList = new ArrayList<>();


    /**
     * Supplies diagramBean, the rows read by the "login", "number" and "person" branches; the
     * String argument is not stored.
     */
    public MyMarkerView(Context context, int layoutResource, List<DoPaperMonitorBean.DataBean.DiagramBean> diagramBean, String i) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent2 = findViewById(R.id.tvContent2);
        tvTitle2 = findViewById(R.id.tvTitle2);
        tvContent3 = findViewById(R.id.tvContent3);
        tvTitle3 = findViewById(R.id.tvTitle3);
        llLine1 = findViewById(R.id.ll_line1);
        llLine2 = findViewById(R.id.ll_line2);
        llLine3 = findViewById(R.id.ll_line3);
        this.diagramBean = diagramBean;
    }


    /**
     * Supplies lineLists, read by the final else branch for any tag not matched earlier; the int
     * argument is not stored.
     */
    public MyMarkerView(Context context, int layoutResource, List<StudentLineBean> lineLists, int i) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent2 = findViewById(R.id.tvContent2);
        tvTitle2 = findViewById(R.id.tvTitle2);
        tvContent3 = findViewById(R.id.tvContent3);
        tvTitle3 = findViewById(R.id.tvTitle3);
        llLine1 = findViewById(R.id.ll_line1);
        llLine2 = findViewById(R.id.ll_line2);
        llLine3 = findViewById(R.id.ll_line3);
        this.lineLists = lineLists;
    }


    /**
     * Supplies lineList for the "学情本届" and "学情往届" tags.
     */
    public MyMarkerView(Context context, int layoutResource, List<TermAnalysisBean.DataBean.LineBean> lineList) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent2 = findViewById(R.id.tvContent2);
        tvTitle2 = findViewById(R.id.tvTitle2);
        tvContent3 = findViewById(R.id.tvContent3);
        tvTitle3 = findViewById(R.id.tvTitle3);
        llLine1 = findViewById(R.id.ll_line1);
        llLine2 = findViewById(R.id.ll_line2);
        llLine3 = findViewById(R.id.ll_line3);
        this.lineList = lineList;
    }

    /**
     * Only binds the views; the lists for the tags that need them must come from the setters.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent2 = findViewById(R.id.tvContent2);
        tvTitle2 = findViewById(R.id.tvTitle2);
        tvContent3 = findViewById(R.id.tvContent3);
        tvTitle3 = findViewById(R.id.tvTitle3);
        llLine1 = findViewById(R.id.ll_line1);
        llLine2 = findViewById(R.id.ll_line2);
        llLine3 = findViewById(R.id.ll_line3);
    }

    /**
     * Read only by the "学校正确率" branch; passing null makes that branch write and show nothing.
     */
    public void setSchoolLineList(List<SchoolAnalysisLineBean.DataBean.LineBean> schoolLineList) {
        this.schoolLineList = schoolLineList;
    }


    /**
     * Replaces the empty default list; read by the "薄弱知识点" branch.
     */
    public void setWeakPointList(List<WeakPointBean.DataBean.LineBean> weakPointList) {
        this.weakPointList = weakPointList;
    }

    // 每次图表的选中的点发生变化的时候，都被调用了。
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to a row index, so entries must sit at x = 0, 1, 2 and so on in
        // list order; x = 3.0 and x = 3.7 both read row 3.
        int i = (int) e.getX();
        // The y value cut to an int is the default first value, so 87.6 shows as "87"; the
        // "register" branch keeps it and the list branches overwrite it when they write.
        tvContent.setText((int) e.getY() + "");
        // The same views are reused for every highlight, so the popup is reset to a single visible
        // row before a branch shows more.
        llLine1.setVisibility(VISIBLE);
        llLine2.setVisibility(GONE);
        llLine3.setVisibility(GONE);
        // getData() is followed by toString on every entry, so each entry must carry a data
        // object; its text picks the branch by exact match.
        if (e.getData().toString().equals("login")) {
            tvTitle.setText("做卷次数");
            tvTitle2.setText("登录人数");
            tvTitle3.setText("做卷人数");

            // The "login", "number" and "person" branches are identical: the do-paper count, login
            // count and do count from one diagramBean row fill rows 1 to 3.
            tvContent.setText(diagramBean.get(i).getDoPaper() + "");
            tvContent2.setText(diagramBean.get(i).getLoginCount() + "");
            tvContent3.setText(diagramBean.get(i).getDoCount() + "");
            llLine2.setVisibility(VISIBLE);
            llLine3.setVisibility(VISIBLE);
        } else if (e.getData().toString().equals("register")) {
            // Only the title changes; row 1 keeps the truncated y value set above.
            tvTitle.setText("注册人数");
        } else if (e.getData().toString().equals("number")) {
            tvTitle.setText("做卷次数");
            tvTitle2.setText("登录人数");
            tvTitle3.setText("做卷人数");

            tvContent.setText(diagramBean.get(i).getDoPaper() + "");
            tvContent2.setText(diagramBean.get(i).getLoginCount() + "");
            tvContent3.setText(diagramBean.get(i).getDoCount() + "");
            llLine2.setVisibility(VISIBLE);
            llLine3.setVisibility(VISIBLE);
        } else if (e.getData().toString().equals("person")) {
            tvTitle.setText("做卷次数");
            tvTitle2.setText("登录人数");
            tvTitle3.setText("做卷人数");

            tvContent.setText(diagramBean.get(i).getDoPaper() + "");
            tvContent2.setText(diagramBean.get(i).getLoginCount() + "");
            tvContent3.setText(diagramBean.get(i).getDoCount() + "");
            llLine2.setVisibility(VISIBLE);
            llLine3.setVisibility(VISIBLE);
        } else if (e.getData().toString().equals("学情本届") || e.getData().toString().equals("学情往届")) {
            // With an empty list nothing is written and only row 1 shows, still holding the y
            // value.
            if (lineList.size() > 0) {
                tvTitle.setText("本届：");
                tvContent.setText(lineList.get(i).getNowPer() + "%");
                tvTitle2.setText("往届：");
                tvContent2.setText(lineList.get(i).getPastPer() + "%");
                llLine2.setVisibility(View.VISIBLE);
            }
        } else if (e.getData().toString().equals("学校正确率")) {
            if (schoolLineList != null) {
                if (schoolLineList.size() > 0) {
                    tvTitle.setText("我校正确率：");
                    // These getters' values are shown as returned, with no percent sign added,
                    // unlike the other list branches.
                    tvContent.setText(schoolLineList.get(i).getFinish());
                    tvTitle2.setText("我校正确率：");
                    tvContent2.setText(schoolLineList.get(i).getAccuracy());
                    tvTitle3.setText("我区正确率：");
                    tvContent3.setText(schoolLineList.get(i).getAccuracyArea());
                }
                // Rows 2 and 3 are shown even when the list is empty, so they keep whatever text
                // an earlier highlight left.
                llLine2.setVisibility(View.VISIBLE);
                llLine3.setVisibility(View.VISIBLE);
            }
        } else if (e.getData().toString().equals("薄弱知识点")) {
            // The null check matters because the setter can replace the empty default with null.
            if (weakPointList != null) {
                if (weakPointList.size() > 0) {
                    tvTitle.setText("我校正确率：");
                    tvContent.setText(weakPointList.get(i).getFinish() + "%");
                    tvTitle2.setText("我校正确率：");
                    tvContent2.setText(weakPointList.get(i).getAccuracy() + "%");
                    tvTitle3.setText("我区正确率：");
                    tvContent3.setText(weakPointList.get(i).getAccuracyArea() + "%");
                }
                llLine2.setVisibility(View.VISIBLE);
                llLine3.setVisibility(View.VISIBLE);
            }
        } else if (e.getData().toString().equals("薄弱班级")) {
            if (weakClassList != null) {
                if (weakClassList.size() > 0) {
                    tvTitle.setText("我校正确率：");
                    tvContent.setText(weakClassList.get(i).getFinish() + "%");
                    tvTitle2.setText("我校正确率：");
                    tvContent2.setText(weakClassList.get(i).getAccuracy() + "%");
                    tvTitle3.setText("我区正确率：");
                    tvContent3.setText(weakClassList.get(i).getAccuracyArea() + "%");
                }
                llLine2.setVisibility(View.VISIBLE);
                llLine3.setVisibility(View.VISIBLE);
            }
        } else if (e.getData().toString().equals("教师明细")) {
            if (teacherList != null) {
                if (teacherList.size() > 0) {
                    tvTitle.setText("我班正确率：");
                    // Shows class, school and area values from teacherList, each with a percent
                    // sign, in the same three-row pattern as the branches above.
                    tvContent.setText(teacherList.get(i).getClassData() + "%");
                    tvTitle2.setText("我校正确率：");
                    tvContent2.setText(teacherList.get(i).getSchool() + "%");
                    tvTitle3.setText("我区正确率：");
                    tvContent3.setText(teacherList.get(i).getArea() + "%");
                }
                llLine2.setVisibility(View.VISIBLE);
                llLine3.setVisibility(View.VISIBLE);
            }
        } else if (e.getData().toString().equals("知识点学校对比")) {
            if (knowledgeList != null) {
                if (knowledgeList.size() > 0) {
                    tvTitle.setText("我校正确率：");
                    // Reads the list given by setKnowledgeSchoolList, in the same pattern as the
                    // weak point and weak class branches.
                    tvContent.setText(knowledgeList.get(i).getFinish() + "%");
                    tvTitle2.setText("我校正确率：");
                    tvContent2.setText(knowledgeList.get(i).getAccuracy() + "%");
                    tvTitle3.setText("我区正确率：");
                    tvContent3.setText(knowledgeList.get(i).getAccuracyArea() + "%");
                }
                llLine2.setVisibility(View.VISIBLE);
                llLine3.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other tag lands here and needs lineLists from the second constructor; row 3
            // stays hidden, and its title and value views are set GONE as well.
            tvTitle.setText("班级正确率");
            tvTitle2.setText("全区正确率");
            tvTitle3.setVisibility(GONE);
            tvContent.setText(lineLists.get(i).getSchoolAccuracy() + "%");
            tvContent2.setText(lineLists.get(i).getAreaAccuracy() + "%");
            tvContent3.setVisibility(GONE);
            llLine2.setVisibility(VISIBLE);
        }
        // The base call comes after the texts change so the popup is measured and laid out at its
        // new size before it is drawn.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative offsets move the popup left by half its width and up by its full height, so a
        // 200 by 80 popup starts at (-100, -80) from the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Read only by the "薄弱班级" branch.
     */
    public void setWeakClassList(List<WeakClassBean.DataBean.LineBean> weakClassList) {
        this.weakClassList = weakClassList;
    }

    /**
     * Read only by the "教师明细" branch.
     */
    public void setTeacherList(List<TeacherDetailBean.DataBean.LineBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Read only by the "知识点学校对比" branch.
     */
    public void setKnowledgeSchoolList(List<KnowledgeSchoolLineBean.ListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }
}
