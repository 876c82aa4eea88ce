/*
 * Shows one exam item with its correct answer, explanation and the spread of student answers; when
 * launched with a positive tag it also charts each past cohort's accuracy and answer counts.
 * onCreate binds the views and calls initView, which reads identity, user id and token from shared
 * preferences and the item, paper and flags from the intent, then initItemView renders the item
 * and requests the answer list. Every request posts a map through HttpUtils, reads the body on the
 * okhttp thread and applies it inside runOnUiThread. The fields answer, answerBeanList and
 * listDataBeans are shared by these callbacks: tapping a student answer stores it in answer before
 * the distribution request sends it, and tapping a bar in the school chart saves that year in
 * preferences and reloads the answer list. LinkMovementMethodExt is given handler and
 * ImageSpan.class, and MyHandler opens the first image span of a what-200 message in
 * ImgGalleryActivity.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.richtext.RichTextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.AnswerMethodAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.LvPaperDetailAdapterInt;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerPreviousBean;
import com.zentador.sts.specialtrainingsenior.Entity.FunBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 答案统计数据详情
 */
public class AnswerDistrubutionActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.show_all)
    LinearLayout show_all;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    RichTextView tvTitle;
    @BindView(R.id.tv_fill_in_blank)
    RichTextView tvFillInBlank;
    @BindView(R.id.recycler_view_options)
    RecyclerView recyclerViewOptions;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_analyze)
    RichTextView analyze;
    @BindView(R.id.answer_tv_right)
    TextView tvRights;
    @BindView(R.id.answer_tv_error)
    TextView tvError;
    @BindView(R.id.answer_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wrong_show)
    LinearLayout wrong_show;
    @BindView(R.id.error_item)
    RichTextView error_item;
    @BindView(R.id.error_show)
    LinearLayout error_show;
    @BindView(R.id.answer_show_bar)
    LinearLayout answer_show_bar;
    @BindView(R.id.pre_answer_ChartView)
    BarChart chart;
    @BindView(R.id.previous_name)
    TextView previous_name;
    @BindView(R.id.answer_rl_bottom)
    RelativeLayout answer_rl_bottom;
    @BindView(R.id.qu_show)
    LinearLayout qu_show;
    @BindView(R.id.answer_paper_title)
    LinearLayout answer_paper_title;
    @BindView(R.id.homework_wall)
    TextView homework_wall;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the last parsed getFunc result; once set, tapping fun_show opens FunPopUpActivity at
     * once instead of sending another request.
     */
    FunBean funBean;
    @BindView(R.id.fun_show)
    TextView fun_show;

    @BindView(R.id.school_chart)
    LinearLayout school_chart;
    @BindView(R.id.previous_answer_ChartView)
    BarChart schoolChart;
    /**
     * Built around tvTitle in initView and then reused to format the title, answer, analysis and
     * error-cause text through setMatters, so it must exist before initItemView runs.
     */
    private MathTextView mathTextView;
    /**
     * The item passed in the intent as "itemBean"; when it is null, initItemView is skipped and a
     * chart tap does not reload the answer list.
     */
    private PaperItemBean.DataBean.DetailsBean itemBean;
    /**
     * Prefixed to the title only when positive; it defaults to 1 when the intent has no "title_no"
     * extra.
     */
    private int titleNo;
    /**
     * answer holds the student answer currently in focus: it is seeded from the first group after
     * the answer list loads, replaced when a student answer is tapped, and sent as "Answer" by
     * getAnswerDistrubutions and getFunc.
     */
    private String item_answer, answer, item_error, itemId;
    /**
     * The initial value is replaced in initView by the "paperId" extra, which is null if the
     * launching intent did not supply one.
     */
    private String paperId = "0";
    private String week_report = "0";
    /**
     * tag greater than zero switches the screen to the past-data layout; isWeek is forwarded
     * unchanged as the "IsWeek" request field.
     */
    private int tag = 0, isWeek;
    private String userId = "";
    private String token;
    private Dialog loadDialog;
    /**
     * Replaced by the "id" intent extra and sent as the "Id" field of both answer-list requests.
     */
    private String Id = " ";
    /**
     * Decides whether the homework-wall and function buttons are visible; it is also forwarded to
     * AnswerDistrubutionsActivity.
     */
    private boolean isShow = false;
    /**
     * Read from the "is_previous" extra; when true, the answer requests send the year saved in
     * preferences instead of the fixed 2022.
     */
    private boolean isTrue;
    /**
     * Compared with "1" and "2" throughout to choose the layout, the chart series and the bar
     * colours.
     */
    private String identity;
    /**
     * The same list instance is handed to answerAdapter, so responses clear and refill it in place
     * and then notify the adapter rather than replacing the reference.
     */
    private List<AnswerDistrubutionBean.DataBean> answerBeanList = new ArrayList<>();
    private AnswerMethodAdapter answerAdapter;
    private List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerAnswerBean = new ArrayList<>();
    private List<String> sanswer = new ArrayList<>();
    /**
     * Always true for identity "1"; for any other identity it comes from the "isSubject"
     * preference and, with identity "2", turns on the school chart and the three-series comparison
     * chart.
     */
    private boolean isSubject = false;
    /**
     * One row per past year from GetPastItemData; chart entries use the row index as their x
     * value, so an x value maps straight back to an index in this list.
     */
    private List<AnswerPreviousBean.DataBean.ListYearDataBean> listDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_distrubution);
        // ButterKnife must bind before initView, because initView reads and configures the
        // annotated views immediately.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads session values and intent extras, sets visibility for the role and mode, wires the
     * click listeners and starts the first requests; the item view and the past-data chart are
     * loaded independently of each other.
     */
    private void initView() {
        identity = SharedPreferencesHelper.getString(AnswerDistrubutionActivity.this, "Identity", "");
        userId = SharedPreferencesHelper.getString(AnswerDistrubutionActivity.this, "UserId", "");
        token = SharedPreferencesHelper.getString(AnswerDistrubutionActivity.this, "Token", "");
        itemBean = (PaperItemBean.DataBean.DetailsBean) getIntent().getSerializableExtra("itemBean");
        titleNo = getIntent().getIntExtra("title_no", 1);
        paperId = getIntent().getStringExtra("paperId");
        isWeek = getIntent().getIntExtra("IsWeek", 0);
        item_answer = getIntent().getStringExtra("title_answer");
        Id = getIntent().getStringExtra("id");
        itemId = getIntent().getStringExtra("itemId");
        tag = getIntent().getIntExtra("tag", 0);
        isShow = getIntent().getBooleanExtra("is_show", false);
        isTrue = getIntent().getBooleanExtra("is_previous", false);
        // Identity "1" is treated as always having subject rights; other identities depend on the
        // stored flag.
        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(this, "isSubject", false);
        }
        imgRight.setVisibility(View.GONE);
        // The school chart appears only for identity "2" with subject rights, matching the
        // condition getChartDate uses to choose the three-series chart.
        if (identity.equals("2") && isSubject) {
            school_chart.setVisibility(View.VISIBLE);
        } else {
            school_chart.setVisibility(View.GONE);
        }
        // Created before any request is sent, since every request except getChartDate shows and
        // dismisses this dialog.
        loadDialog = new UpDialog().createLoadingDialog(AnswerDistrubutionActivity.this, "加载中...");
        if (isShow) {
            homework_wall.setVisibility(View.VISIBLE);
            fun_show.setVisibility(View.VISIBLE);
        } else {
            homework_wall.setVisibility(View.GONE);
            fun_show.setVisibility(View.GONE);
        }
        mathTextView = new MathTextView(AnswerDistrubutionActivity.this, tvTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        answerAdapter = new AnswerMethodAdapter(this, answerBeanList);
        recyclerView.setAdapter(answerAdapter);
        // A tap on a student answer (group index position, answer index pos) unchecks every answer
        // in every group and checks only the tapped one, so at most one answer is marked at a
        // time.
        answerAdapter.setOnItemSecondClickListener(new AnswerMethodAdapter.OnItemSecondClickListener() {
            @Override
            public void setOnItemSecondClickListener(View view, int position, int pos) {
                for (int i = 0; i < answerBeanList.size(); i++) {
                    for (int j = 0; j < answerBeanList.get(i).getGetGroupStudentAnswers().size(); j++) {
                        answerBeanList.get(i).getGetGroupStudentAnswers().get(j).setCheck(false);
                    }
                }
                answerBeanList.get(position).getGetGroupStudentAnswers().get(pos).setCheck(true);
                answerAdapter.notifyDataSetChanged();
                // answer must be updated before getAnswerDistrubutions runs, because that request
                // reads the field rather than taking the answer as a parameter.
                answer = answerBeanList.get(position).getGetGroupStudentAnswers().get(pos).getAnswer();
                getAnswerDistrubutions(position, pos);
            }
        });
        // Without an item nothing is rendered and no answer list is requested, but the past-data
        // chart below can still load.
        if (itemBean != null) {
            initItemView();
        }

        homework_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnswerDistrubutionActivity.this, HomeWorkWallActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });
        fun_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached funBean avoids a second network call; the first tap fetches it and
                // getFunc opens the popup when the response arrives.
                if (funBean != null) {
                    Intent intent = new Intent(AnswerDistrubutionActivity.this, FunPopUpActivity.class);
                    intent.putExtra("funBean", funBean);
                    startActivity(intent);
                } else {
                    getFunc();
                }
            }
        });
        // The identity "1" and identity "2" branches do the same thing: with a positive tag the
        // past-data chart is requested and its panels shown, while any other identity or a zero
        // tag shows only the answer-distribution layout.
        if (identity.equals("1") && tag > 0) {
            tvCenter.setText("历届数据");
            getChartDate();
            error_show.setVisibility(View.VISIBLE);
            answer_show_bar.setVisibility(View.VISIBLE);
            qu_show.setVisibility(View.GONE);
            answer_paper_title.setVisibility(View.VISIBLE);
        } else if (identity.equals("2") && tag > 0) {
            tvCenter.setText("历届数据");
            getChartDate();
            error_show.setVisibility(View.VISIBLE);
            answer_show_bar.setVisibility(View.VISIBLE);
            qu_show.setVisibility(View.GONE);
            answer_paper_title.setVisibility(View.VISIBLE);
        } else {
            tvCenter.setText("答案分布");
            qu_show.setVisibility(View.VISIBLE);
            error_show.setVisibility(View.GONE);
            answer_show_bar.setVisibility(View.GONE);
            answer_paper_title.setVisibility(View.GONE);
        }
        // Opens AnswerDistrubutionsActivity with the same item, paper, title number, answer and
        // flags this screen received, so that screen sees the same context.
        answer_rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnswerDistrubutionActivity.this, AnswerDistrubutionsActivity.class);
                intent.putExtra("itemBean", itemBean);
                intent.putExtra("paperId", paperId);
                intent.putExtra("title_no", titleNo);
                intent.putExtra("title_answer", item_answer);
                intent.putExtra("itemId", itemId);
                intent.putExtra("is_show", isShow);
                intent.putExtra("is_previous", isTrue);
                startActivity(intent);
            }
        });
    }

    /**
     * Renders the title, the correct answer (as text or as an option list, chosen by item type),
     * and the collapsible analysis, then requests the student answer list; callers must ensure
     * itemBean is non-null.
     */
    private void initItemView() {
        // Order matters here. &lt; and &gt; are restored before the span rules, so escaped
        // math-tex tags also become $ delimiters: "&lt;span class="math-tex"&gt;x&lt;/span&gt;"
        // ends up as "$x$". "#@" blanks become four non-breaking spaces.
        String qustionTitle = itemBean.getItemTitle()
                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$")
                .replace("<span class='math-tex'>", "$");
        // A positive number is prefixed. For example, titleNo 3 renders "&nbsp;3.&nbsp;&nbsp;"
        // before the title.
        if (titleNo > 0) {
            tvTitle.setText(mathTextView.setMatters("&nbsp;" + titleNo + ".&nbsp;&nbsp;" + qustionTitle));
        } else {
            tvTitle.setText(mathTextView.setMatters(qustionTitle));
        }
        // Routes taps on image spans in the title to handler, which opens the tapped picture in
        // the gallery.
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // For these type ids the correct answer is shown as formatted text; "|" separators become
        // commas, so "A|B" renders as "正确答案：A,B".
        if (itemBean.getItemTypeId() == 5 || itemBean.getItemTypeId() == 23
                || itemBean.getItemTypeId() == 42 || itemBean.getItemTypeId() == 43
                || itemBean.getItemTypeId() == 45 || itemBean.getItemTypeId() == 44) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            // showAnswer is preferred when it is non-null and not empty by IsPad.isEmpty;
            // otherwise the raw answer field is shown.
            String answerText = itemBean.getShowAnswer() != null && !IsPad.isEmpty(itemBean.getShowAnswer()) ? itemBean.getShowAnswer() : itemBean.getAnswer();
            // Line breaks become <br/>, math-tex spans become $ delimiters for setMatters, and
            // double quotes are replaced with backslashes before the "正确答案：" prefix is added.
            String s = answerText.replace("|", ",")
                    .replace("\r\n", "<br/>")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$")
                    .replace("<span class='math-tex'>", "$")
                    .replace("\"", "\\");
            String formatData = "正确答案：" + s;
            tvFillInBlank.setText(mathTextView.setMatters(formatData));
        } else if (itemBean.getItemTypeId() == 40 || itemBean.getItemTypeId() == 41
                || itemBean.getItemTypeId() == 47 || itemBean.getItemTypeId() == 46) {

            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            // This group keeps "|" as it is and decides between showAnswer and answer by
            // IsPad.isEmpty alone.
            String answerText = !IsPad.isEmpty(itemBean.getShowAnswer()) ? itemBean.getShowAnswer() : itemBean.getAnswer();
            String s = answerText.replace("\r\n", "<br/>")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$")
                    .replace("<span class='math-tex'>", "$")
                    .replace("\"", "\\");
            tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + s));
        } else {
            // All other types list every option's content in recyclerViewOptions; the adapter also
            // gets the correct answer (showAnswer when non-empty) and the type id to mark the
            // right choices.
            tvFillInBlank.setVisibility(View.GONE);
            recyclerViewOptions.setVisibility(View.VISIBLE);
            List<String> datas = new ArrayList<>();
            for (int m = 0; m < itemBean.getOpts().size(); m++) {
                datas.add(itemBean.getOpts().get(m).getOptContent());
            }
            recyclerViewOptions.setLayoutManager(new LinearLayoutManager(this));
            if (!IsPad.isEmpty(itemBean.getShowAnswer())) {
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(this, datas, itemBean.getShowAnswer(), itemBean.getItemTypeId()));
            } else {
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(this, datas, itemBean.getAnswer(), itemBean.getItemTypeId()));
            }
        }
        // The button text doubles as the toggle state: "展开" expands the analysis and error cause,
        // and any other text collapses both panels.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMore.getText().equals("展开")) {
                    // The analysis gets the same math-tex, blank and entity substitutions as the
                    // title so setMatters can render it.
                    String strCollectContent = itemBean.getAnalyze().replace("<br/>", "<br/>")
                            .replace("<span class=\"math-tex\">", "$")
                            .replace("</span>", "$")
                            .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    show_all.setVisibility(View.VISIBLE);
                    analyze.setText(mathTextView.setMatters(strCollectContent));
                    String error_content = itemBean.getErrorCause().replace("\n", "<br/>")
                            .replace("<span class=\"math-tex\">", "$")
                            .replace("</span>", "$")
                            .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    // The empty check runs on the unformatted error cause, so an item without one
                    // keeps the error panel hidden even while expanded.
                    if (itemBean.getErrorCause().equals("")) {
                        wrong_show.setVisibility(View.GONE);
                    } else {
                        wrong_show.setVisibility(View.VISIBLE);
                        error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        error_item.setText(mathTextView.setMatters(error_content));
                    }

                    analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    tvMore.setText("收起");
                } else {
                    wrong_show.setVisibility(View.GONE);
                    show_all.setVisibility(View.GONE);
                    tvMore.setText("展开");
                }
            }
        });
        // Requested last so the view and adapter are ready when the response fills answerBeanList.
        getAnswerDistrubution();
    }

    /**
     * Posts to GetNewStuAnswerList for this paper, user and item, then replaces answerBeanList
     * with the grouped student answers and seeds answer from the first answer of the first group.
     */
    private void getAnswerDistrubution() {
        loadDialog.show();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("PaperId", paperId);
        objectMap.put("UserId", userId);
        objectMap.put("ItemId", itemBean.getItemID());
        objectMap.put("Id", Id);
        objectMap.put("IsWeek", isWeek);
        // With the previous-data flag the year saved by a chart tap (default 2022) is sent;
        // otherwise the year is always 2022.
        if (isTrue) {
            objectMap.put("Year", SharedPreferencesHelper.getInt(AnswerDistrubutionActivity.this, "year", 2022));
        } else {
            objectMap.put("Year", 2022);
        }
        Log.i("tag", "请求参数:paId:" + paperId + "\n" + "userId:" + userId + "\niteID:" + itemBean.getItemID());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetNewStuAnswerList", objectMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AnswerDistrubutionActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the okhttp callback thread because string() blocks on I/O;
                // only parsing and view updates run on the UI thread.
                String result = response.body().string();
                AnswerDistrubutionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // GsonUtil.getDataString pulls the payload out of the response
                                // wrapper before it is turned into a list of groups.
                                List<AnswerDistrubutionBean.DataBean> list =
                                        GsonUtil.getObjectList(GsonUtil.getDataString(result), AnswerDistrubutionBean.DataBean.class);
                                answerBeanList.clear();
                                answerBeanList.addAll(list);
                                answerAdapter.notifyDataSetChanged();
                                // The first group is checked after notifyDataSetChanged; an empty
                                // list or a first group without answers makes get(0) throw, and
                                // the catch then dismisses the dialog and leaves answer as it was.
                                answerBeanList.get(0).setCheck(true);
                                // showAnswer is used when it is non-empty, otherwise the raw
                                // answer, the same preference used when the intent for
                                // AnswerShowItemActivity is built.
                                if (!IsPad.isEmpty(answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer())) {
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer();
                                } else {
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getAnswer();
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                String message = e.getMessage();
                                loadDialog.dismiss();
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the selected answer to GetSchoolClassAnswerList; position indexes answerBeanList and
     * pos indexes that group's student answers, and both are reused to build the detail screen
     * intent.
     */
    private void getAnswerDistrubutions(int position, int pos) {
        loadDialog.show();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("PaperId", paperId);
        objectMap.put("UserId", userId);
        objectMap.put("ItemId", itemBean.getItemID());
        objectMap.put("Answer", answer);
        objectMap.put("Id", Id);
        objectMap.put("IsWeek", isWeek);
        // Year is chosen exactly as in getAnswerDistrubution, so both requests describe the same
        // year.
        if (isTrue) {
            objectMap.put("Year", SharedPreferencesHelper.getInt(AnswerDistrubutionActivity.this, "year", 2022));
        } else {
            objectMap.put("Year", 2022);
        }
        Log.i("tag", "请求参数:paId:" + paperId + "\n" + "userId:" + userId + "\niteID:" + itemBean.getItemID());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolClassAnswerList", objectMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        ToastUtil.showToast(AnswerDistrubutionActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                AnswerDistrubutionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                AnswerDistrubutionsBean answerAnswerBeans =
                                        GsonUtil.GsonToBean(result, AnswerDistrubutionsBean.class);
                                // The detail screen opens only when the distribution list is
                                // non-empty; an empty or missing list just dismisses the dialog.
                                if (answerAnswerBeans.getData().getAnswersDistribute() != null && answerAnswerBeans.getData().getAnswersDistribute().size() > 0) {

                                    List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerAnswer = answerAnswerBeans.getData().getAnswersDistribute();
                                    answerAnswerBean.clear();
                                    answerAnswerBean.addAll(answerAnswer);
                                    sanswer.clear();
                                    sanswer.add(answer);
                                    // Compares the item's correct answer from the intent with the
                                    // selected answer to label it; the intent below sends the
                                    // group's title as "item_error".
                                    if (item_answer.equals(answer)) {
                                        item_error = "正确答案";
                                    } else {
                                        item_error = "错误答案";
                                    }
                                    // Joins the first option error cause as code, project name and
                                    // contents with dashes, e.g. code "E1", project "P", contents
                                    // "C" gives "E1-P-C"; no causes gives "".
                                    String code = answerAnswerBeans.getData().getOptionErrorCause().size() > 0 ? (answerAnswerBeans.getData().getOptionErrorCause().get(0)).getCode() + "-" + (answerAnswerBeans.getData().getOptionErrorCause().get(0)).getProjectName() + "-" + (answerAnswerBeans.getData().getOptionErrorCause().get(0)).getContents() : "";
                                    Intent intent = new Intent(AnswerDistrubutionActivity.this, AnswerShowItemActivity.class);
                                    if (!IsPad.isEmpty(answerBeanList.get(position).getGetGroupStudentAnswers().get(pos).getShowAnswer())) {
                                        intent.putExtra("answer", answerBeanList.get(position).getGetGroupStudentAnswers().get(pos).getShowAnswer());
                                    } else {
                                        intent.putExtra("answer", answerBeanList.get(position).getGetGroupStudentAnswers().get(pos).getAnswer());
                                    }
                                    intent.putExtra("answerAnswerBean", answerAnswerBeans);
                                    intent.putExtra("item_error", answerBeanList.get(position).getTitle());
                                    intent.putExtra("code", code);
                                    intent.putExtra("result", answerBeanList.get(position).isResult());
                                    startActivity(intent);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                                ToastUtil.showToast(AnswerDistrubutionActivity.this, "解析错误:" + e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts paper, item and the current answer to GetPaperItemAnswerUseFunc; answer is whatever
     * the last answer-list load or tap stored, and may still be null before either has happened.
     */
    private void getFunc() {
        loadDialog.show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("PaperId", paperId);
        maps.put("ItemId", itemId);
        maps.put("Answer", answer);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerExamItem/GetPaperItemAnswerUseFunc", maps, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                AnswerDistrubutionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The parsed bean is cached in funBean before the popup opens, so
                            // later taps on fun_show skip the request.
                            funBean = GsonUtil.GsonToBean(result, FunBean.class);
                            if (funBean != null) {
                                Intent intent = new Intent(AnswerDistrubutionActivity.this, FunPopUpActivity.class);
                                intent.putExtra("funBean", funBean);
                                startActivity(intent);
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            loadDialog.dismiss();
                            ToastUtil.showToast(AnswerDistrubutionActivity.this, "解析错误:" + e.getMessage());
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads the per-year rows for this item without the loading dialog, then draws the comparison
     * chart and the answer-count chart from the same listDataBeans.
     */
    public void getChartDate() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("PaperId", paperId);
        objectMap.put("ItemId", itemId);
        objectMap.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPastItemData", objectMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AnswerDistrubutionActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                AnswerDistrubutionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AnswerPreviousBean answerNewPreviousBean = GsonUtil.GsonToBean(info, AnswerPreviousBean.class);
                            listDataBeans.clear();
                            listDataBeans.addAll(answerNewPreviousBean.getData().getListYearData());
                            // Identity "2" with subject rights gets three series (city, own,
                            // school); everyone else gets two series through setData.
                            if (identity.equals("2") && isSubject) {
                                setDatas();
                            } else {
                                setData();
                            }
                            // The count chart is configured and filled after every load, and it
                            // registers this activity as its selection listener.
                            initSchoolChartView();
                        } catch (Exception e) {
                            ToastUtil.showToast(AnswerDistrubutionActivity.this, "解析错误:" + e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds two-series data: identity "1" compares city accuracy with own accuracy, other
     * identities compare accuracy with finish rate; labels are the year plus "届", e.g. 2021 gives
     * "2021届".
     */
    private void setData() {
        List<String> dates = new ArrayList<>();
        List<Float> data1 = new ArrayList<>();
        List<Float> data2 = new ArrayList<>();
        ArrayList<Float> data3 = new ArrayList<>();
        for (int i = 0; i < listDataBeans.size(); i++) {
            dates.add(i, listDataBeans.get(i).getYearTime() + "届");
            if (identity.equals("1")) {
                // The accuracy values are parsed with Float.valueOf, so a non-numeric value throws
                // and stops the chart for this load.
                data1.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                data2.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
            } else {
                data1.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                data2.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));

            }
            // The row whose year matches the saved year (default 2022) fills the summary, e.g. 30
            // right and 10 wrong gives a progress bar with max 40 and progress 30, three quarters
            // full.
            if (SharedPreferencesHelper.getInt(AnswerDistrubutionActivity.this, "year", 2022) == listDataBeans.get(i).getYearTime()) {
                previous_name.setText(listDataBeans.get(i).getYearTime() + "届");
                tvRights.setText("正确" + listDataBeans.get(i).getRightCount() + "人");
                tvError.setText("错误" + listDataBeans.get(i).getErrorCount() + "人");
                progressBar.setMax(listDataBeans.get(i).getRightCount() + listDataBeans.get(i).getErrorCount());
                progressBar.setProgress(listDataBeans.get(i).getRightCount());
            }
        }
        setThreeBarChart(chart, dates, data1, data2, data3, "", "");
    }
    /**
     * Applies axis, zoom and legend styling to the given chart and then fills it with two grouped
     * series; the left axis is fixed from 0 to 100 whatever the data.
     */
    public void setThreeBarChart(BarChart barChart, List<String> xAxisValues, List<Float> yAxis1,
                                 List<Float> yAxis2, List<Float> yAxis3, String tag1, String tag2) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setExtraBottomOffset(20f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        if (xAxisValues.size() > 4) {
            xAxis.setAxisMinimum(0);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per year, with granularity 1 so each label sits on one whole x unit.
        xAxis.setLabelCount(xAxisValues.size());
        if (xAxisValues.size() > 4) {
            xAxis.setAxisMaximum(xAxisValues.size() - 1);
        }
        // Labels are centred between ticks so each year label falls under the middle of its group
        // of bars once groupBars has laid them out.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        if(IsPad.isPad(AnswerDistrubutionActivity.this)) {
            xAxis.setTextSize(16f);
        }else{
            xAxis.setTextSize(12f);
        }
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(12f);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.home_blue));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.white));
        axisLeft.setTextColor(getResources().getColor(R.color.home_blue));
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMaximum(100f); //设置Y轴的最大值
        axisLeft.setAxisMinimum(0);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        // With more than five years only three x units are visible at a time and the chart can be
        // scrolled to see the rest.
        if (xAxisValues.size() > 5) {
            barChart.setVisibleXRange(0, 3);
        }
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        // Data must be set before animateY and invalidate so the animation runs over the new bars.
        setThreeBarChartData(barChart, xAxisValues, yAxis1, yAxis2, yAxis3, tag1, tag2, identity, listDataBeans);
        barChart.animateY(2000);
        barChart.invalidate();
    }
    /**
     * Static, so the identity and row list arrive as parameters; the value formatter keeps them
     * for later calls, and labels read from that list by each entry's x index.
     */
    private static void setThreeBarChartData(BarChart barChart, List<String> xAxisValues,
                                             List<Float> yAxis1, List<Float> yAxis2, List<Float> yAxis3,
                                             String tag1, String tag2, final String mIdentity, final List<AnswerPreviousBean.DataBean.ListYearDataBean> listData) {
        ArrayList<BarEntry> entriesA = new ArrayList<>();
        ArrayList<BarEntry> entriesB = new ArrayList<>();
        int mGroupCount = yAxis1.size();
        for (int i = 0; i < mGroupCount; i++) {
            float x = i;
            // Bar heights are truncated to whole numbers, e.g. 87.6 becomes 87, while the
            // formatter labels the bar with the row's own value, so the text can show 87.6 above a
            // bar drawn at 87.
            entriesA.add(new BarEntry(x, yAxis1.get(i).intValue()));
            entriesB.add(new BarEntry(x, yAxis2.get(i).intValue()));
        }
        BarDataSet set1, set2;
        // When the chart already has data the existing two datasets are given new entries, so
        // colours and the formatter set on the first load stay in place.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(entriesA);
            set2.setValues(entriesB);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(entriesA, tag1);
            set2 = new BarDataSet(entriesB, tag2);
            if (mIdentity.equals("1")) {
                set1.setColor(Color.parseColor("#FF61BB96"));
                set2.setColor(Color.parseColor("#FFFDC66F"));
            } else {
                set1.setColor(Color.parseColor("#FFA1ABFB"));
                set2.setColor(Color.parseColor("#FFEC808D"));
            }

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            data.setBarWidth(0.1f);

            // Dataset 0 is labelled with accuracy (other identities) or city accuracy (identity
            // "1"), and dataset 1 with finish rate or accuracy respectively, matching the series
            // order setData used.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String dataStr = "";
                    int position = (int) entry.getX();
                    if (!mIdentity.equals("1")) {
                        dataStr = dataSetIndex == 0 ? listData.get(position).getAccuracy() + "" : listData.get(position).getFinish() + "";
                    } else if (dataSetIndex == 0) {
                        dataStr = listData.get(position).getCityAccuracy() + "";
                    } else {
                        dataStr = listData.get(position).getAccuracy() + "";
                    }
                    return dataStr;
                }
            });
            barChart.setData(data);
        }
        // Group width is groupSpace plus each bar's width and bar space: 0.1 + 2 × 0.45 = 1.0, so
        // each year fills exactly one x unit and the axis maximum equals the number of years, e.g.
        // 4 years gives 4.0.
        barChart.getBarData().setBarWidth(0.45f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.1f, 0) * xAxisValues.size());
        // Groups start at x = 0, so year i occupies [i, i+1) and lines up with its centred label.
        barChart.groupBars(0, 0.1f, 0);
    }

    /**
     * Builds the three-series data for identity "2": city accuracy, own accuracy and school
     * accuracy per year, plus the same summary for the saved year as setData.
     */
    private void setDatas() {
        List<String> dates = new ArrayList<>();
        List<Float> data1 = new ArrayList<>();
        List<Float> data2 = new ArrayList<>();
        List<Float> data3 = new ArrayList<>();
        for (int i = 0; i < listDataBeans.size(); i++) {
            dates.add(i, listDataBeans.get(i).getYearTime() + "届");
            if (identity.equals("2")) {
                data1.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                data2.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                data3.add(i, Float.valueOf(listDataBeans.get(i).getSchoolAccuracy()));
            } else {
                data1.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                data2.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));
            }
            if (SharedPreferencesHelper.getInt(AnswerDistrubutionActivity.this, "year", 2022) == listDataBeans.get(i).getYearTime()) {
                previous_name.setText(listDataBeans.get(i).getYearTime() + "届");
                tvRights.setText("正确" + listDataBeans.get(i).getRightCount() + "人");
                tvError.setText("错误" + listDataBeans.get(i).getErrorCount() + "人");
                progressBar.setMax(listDataBeans.get(i).getRightCount() + listDataBeans.get(i).getErrorCount());
                progressBar.setProgress(listDataBeans.get(i).getRightCount());
            }
        }
        // data3 is filled only when identity is "2"; getChartDate calls this method only in that
        // case, so the third series always has one value per year.
        setThreeBarCharts(chart, dates, data1, data2, data3, "", "");

    }

    /**
     * Same styling as setThreeBarChart except that the x label size is always 12, then fills the
     * chart with three grouped series.
     */
    public void setThreeBarCharts(BarChart barChart, List<String> xAxisValues, List<Float> yAxis1,
                                  List<Float> yAxis2, List<Float> yAxis3, String tag1, String tag2) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setExtraBottomOffset(20f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        if (xAxisValues.size() > 4) {
            xAxis.setAxisMinimum(0);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xAxisValues.size());
        if (xAxisValues.size() > 4) {
            xAxis.setAxisMaximum(xAxisValues.size() - 1);
        }
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        xAxis.setTextSize(12f);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(12f);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.home_blue));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.white));
        axisLeft.setTextColor(getResources().getColor(R.color.home_blue));
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMaximum(100f); //设置Y轴的最大值
        axisLeft.setAxisMinimum(0);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        if (xAxisValues.size() > 5) {
            barChart.setVisibleXRange(0, 3);
        }
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        setThreeBarChartDatas(barChart, xAxisValues, yAxis1, yAxis2, yAxis3, tag1, tag2, identity, listDataBeans);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Three-series version of setThreeBarChartData; it reads the third series from yAxis3, so that
     * list must hold one value per year like the other two.
     */
    private static void setThreeBarChartDatas(BarChart barChart, List<String> xAxisValues,
                                              List<Float> yAxis1, List<Float> yAxis2, List<Float> yAxis3,
                                              String tag1, String tag2, final String mIdentity,
                                              final List<AnswerPreviousBean.DataBean.ListYearDataBean> listData) {
        ArrayList<BarEntry> entriesA = new ArrayList<>();
        ArrayList<BarEntry> entriesB = new ArrayList<>();
        ArrayList<BarEntry> entriesC = new ArrayList<>();
        int mGroupCount = yAxis1.size();
        for (int i = 0; i < mGroupCount; i++) {
            float x = i;
            entriesA.add(new BarEntry(x, yAxis1.get(i).intValue()));
            entriesB.add(new BarEntry(x, yAxis2.get(i).intValue()));
            entriesC.add(new BarEntry(x, yAxis3.get(i).intValue()));
        }
        BarDataSet set1, set2, set3;
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            set1.setValues(entriesA);
            set2.setValues(entriesB);
            set3.setValues(entriesC);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(entriesA, tag1);
            set2 = new BarDataSet(entriesB, tag2);
            set3 = new BarDataSet(entriesC, tag2);
            if (mIdentity.equals("2")) {
                set1.setColor(Color.parseColor("#FF61BB96"));
                set2.setColor(Color.parseColor("#FFFDC66F"));
                set3.setColor(Color.parseColor("#FF64D2F2"));
            } else {
                set1.setColor(Color.parseColor("#FFA1ABFB"));
                set2.setColor(Color.parseColor("#FFEC808D"));
            }

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            data.setBarWidth(0.1f);

            // Labels follow dataset order: index 0 city accuracy, index 1 own accuracy, and any
            // other index school accuracy, read from the row at the entry's x.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String dataStr = "";
                    int position = (int) entry.getX();
                    if (dataSetIndex == 0) {
                        dataStr = listData.get(position).getCityAccuracy() + "";
                    } else if (dataSetIndex == 1) {
                        dataStr = listData.get(position).getAccuracy() + "";
                    } else {
                        dataStr = listData.get(position).getSchoolAccuracy() + "";
                    }
                    return dataStr;
                }
            });
            barChart.setData(data);
        }
        // Three bars of just under 0.3 plus 0.1 group space make a group width of about 1.0, so
        // each year again spans one x unit.
        barChart.getBarData().setBarWidth(0.29999998f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.1f, 0) * xAxisValues.size());
        barChart.groupBars(0, 0.1f, 0);
    }

    /**
     * Fired by the school count chart: the bar's x is its row index, so the summary switches to
     * that year, the year is saved for later requests and setData, and the answer list reloads
     * when an item is shown.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int position = (int) e.getX();
        previous_name.setText(listDataBeans.get(position).getYearTime() + "届");
        tvRights.setText("正确" + listDataBeans.get(position).getRightCount() + "人");
        tvError.setText("错误" + listDataBeans.get(position).getErrorCount() + "人");
        progressBar.setMax(listDataBeans.get(position).getRightCount() + listDataBeans.get(position).getErrorCount());
        progressBar.setProgress(listDataBeans.get(position).getRightCount());
        SharedPreferencesHelper.putInt(AnswerDistrubutionActivity.this, "year", listDataBeans.get(position).getYearTime());
        if (itemBean != null) {
            getAnswerDistrubution();
        }
    }

    /**
     * Clearing the selection leaves the last chosen year's summary and saved year unchanged.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Styles the answer-count chart and registers this activity for bar taps; x labels come from
     * listDataBeans, and the left axis maximum is computed from the counts before
     * setSchoolChartData fills it.
     */
    private void initSchoolChartView() {
        schoolChart.setOnChartValueSelectedListener(this);
        schoolChart.setDrawBarShadow(false);      //设置阴影是否显示
        schoolChart.setDrawValueAboveBar(true);//设置值在柱状图顶部还是底部
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setPinchZoom(false);        //比率缩放
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(2000);
        schoolChart.setExtraBottomOffset(20f);
        schoolChart.setExtraTopOffset(10f);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2f);
        if(IsPad.isPad(AnswerDistrubutionActivity.this)) {
            xAxis.setTextSize(16f);
        }else{
            xAxis.setTextSize(12f);
        }
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Ticks outside the row range get an empty label, so extra axis positions show no
                // year.
                int position = (int) value;
                if (position >= 0 && position < listDataBeans.size()) {
                    return listDataBeans.get(position).getYearTime() + "届";
                }
                return "";
            }
        });
        YAxis axisRight = schoolChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = schoolChart.getAxisLeft();
        // Each time a count exceeds the running maximum, the maximum becomes twice that count,
        // since setScale only adds decimals, e.g. counts 45, 60, 100 give 90, stay 90, then 200;
        // every count ends at or below the maximum, and all-zero counts leave it at 0.
        float axisMax = 0;
        for (int i = 0; i < listDataBeans.size(); i++) {
            float doCount = Float.parseFloat(String.valueOf(listDataBeans.get(i).getDoCount()));
            if (doCount > axisMax) {
                BigDecimal b = new BigDecimal(doCount);
                axisMax = doCount + (float) b.setScale(String.valueOf(listDataBeans.get(i).getDoCount()).length(), BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        axisLeft.setAxisMaximum(axisMax);
        axisLeft.setLabelCount(5, false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue)); // 纵向轴的字体颜色
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(12f);
        axisLeft.setSpaceTop(5f);  // 设置图标注与顶部的距离
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        axisLeft.setAxisMinimum(0);
        Legend legend = schoolChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        setSchoolChartData();
    }

    /**
     * One bar per year at x = row index with the answer count as height; existing data is updated
     * in place, otherwise a new single dataset is created.
     */
    private void setSchoolChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < listDataBeans.size(); i++) {
            float doCount = Float.parseFloat(String.valueOf(listDataBeans.get(i).getDoCount()));
            values.add(new BarEntry(i, doCount));
        }
        BarDataSet set1;
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FF6296F9"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Labels drop any fraction by casting to int, e.g. 12.0 shows as "12".
                    return (int) value + "";
                }
            });
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }
    }

    /**
     * The left header arrow behaves like the system back button.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Created while the activity is constructed on the main thread, so the handler's messages are
     * handled on the UI thread where startActivity is called.
     */
    MyHandler handler = new MyHandler();

    /**
     * Receives tap messages from LinkMovementMethodExt; what 200 carries a MessageSpan whose
     * object is the array of spans under the tap.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    final MessageSpan messageSpan = (MessageSpan) msg.obj;
                    Object[] spans = (Object[]) messageSpan.getObj();
                    ArrayList<String> urls = new ArrayList<String>();
                    // Only the first ImageSpan found opens the gallery with its source, and the
                    // break stops the loop; if no ImageSpan is present nothing happens.
                    for (Object span : spans)
                        if (span instanceof ImageSpan) {
                            ImageSpan imgSpan = (ImageSpan) span;
                            Log.i("tag", "url=" + imgSpan.getSource());
                            urls.add(imgSpan.getSource());
                            Intent intent = new Intent(AnswerDistrubutionActivity.this, ImgGalleryActivity.class);
                            Log.i("tag", "urls=" + urls.size());
                            intent.putExtra("img", urls.get(0));
                            startActivity(intent);
                            break;
                        }
                    break;
                default:
                    break;
            }
        }

    }
}
