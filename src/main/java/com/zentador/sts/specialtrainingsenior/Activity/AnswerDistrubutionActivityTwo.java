/*
 * Shows one test question with its correct answer or options and an expandable analysis, lists the
 * answers students gave, and opens AnswerShowItemActivity for a tapped answer. onCreate binds the
 * views. initView then reads identity, user id and token from shared preferences and the question
 * and ids from the launching intent, and initItemView renders the question before
 * getAnswerDistrubution loads the answer groups into answerBeanList. Tapping a student answer
 * stores it in answer, and getAnswerDistrubutions posts it and starts the next screen with the
 * reply. In the past-year mode getChartDate fills listDataBeans, which both bar charts, their
 * formatters and onValueSelected index by bar x position.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.annotation.SuppressLint;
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
import com.zentador.sts.specialtrainingsenior.Adapter.LvPaperDetailAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerPreviousBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements OnChartValueSelectedListener for schoolChart, which registers this activity in
 * initSchoolChartView; no listener is set on chart, the accuracy chart.
 */
public class AnswerDistrubutionActivityTwo extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    RichTextView tvTitle;
    @BindView(R.id.recycler_view_options)
    RecyclerView recyclerViewOptions;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_analyze)
    RichTextView analyze;
    @BindView(R.id.error_item)
    RichTextView error_item;
    @BindView(R.id.tv_fill_in_blank)
    RichTextView tvFillInBlank;
    @BindView(R.id.pre_answer_ChartView)
    BarChart chart;
    @BindView(R.id.answer_tv_right)
    TextView tvRights;
    @BindView(R.id.answer_tv_error)
    TextView tvError;
    @BindView(R.id.answer_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.previous_name)
    TextView previous_name;
    @BindView(R.id.previous_answer_ChartView)
    BarChart schoolChart;
    @BindView(R.id.school_chart)
    LinearLayout school_chart;
    @BindView(R.id.answer_paper_title)
    LinearLayout answer_paper_title;
    @BindView(R.id.answer_show_bar)
    LinearLayout answer_show_bar;
    @BindView(R.id.error_show)
    LinearLayout error_show;
    @BindView(R.id.qu_show)
    LinearLayout qu_show;
    @BindView(R.id.show_all)
    LinearLayout show_all;
    @BindView(R.id.wrong_show)
    LinearLayout wrong_show;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Past-year rows in server order. Row i is drawn at bar x = i in both charts, so the value
     * formatters, the school axis formatter and onValueSelected all turn an x position back into
     * an index here.
     */
    private List<AnswerPreviousBean.DataBean.ListYearDataBean> listDataBeans = new ArrayList<>();
    /**
     * Read from preferences with a "" default. "1" and "2" pick the layout, the chart series and
     * the colours, and any other value falls to the else branches.
     */
    private String identity;
    private String userId = "";
    private String token;
    /**
     * Both defaults are replaced in initView by intent extras, which are null when the caller
     * leaves them out.
     */
    private String paperId = "0", week_report = "0";
    private String itemId;
    private ItemAnalysisBean.DataBean.DetailsBean itemBean;
    /**
     * Answer text of the current selection. It is first seeded from the first group when the list
     * loads, overwritten by the item click listener, and posted as Answer by
     * getAnswerDistrubutions.
     */
    private String answer;
    private List<String> sanswer = new ArrayList<>();
    /**
     * Starts at 0. initView switches to the past-year layout and the chart request only when it is
     * positive.
     */
    private int tag = 0;
    private String item_error;
    /**
     * Forced true for identity "1", otherwise copied from the stored isSubject flag. With identity
     * "2" it shows the school chart and selects the three-series accuracy chart.
     */
    private boolean isSubject = false;
    /**
     * Correct answer passed as the high_answer extra, compared with answer when a breakdown reply
     * arrives.
     */
    private String item_answer;
    private AnswerMethodAdapter answerAdapter;
    /**
     * Answer groups shown by answerAdapter. Each group holds student answers whose check flag
     * marks the one current selection.
     */
    private List<AnswerDistrubutionBean.DataBean> answerBeanList = new ArrayList<>();
    private List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerAnswerBean = new ArrayList<>();
    private MathTextView mathTextView;

    /**
     * Only what == 200 is handled. obj must be a MessageSpan whose payload is an Object[] of
     * spans. The first ImageSpan found opens the gallery with its URL, once however many image
     * spans lie under the tap.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                Object[] spans = (Object[]) messageSpan.getObj();
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < spans.length; i++) {
                    if (spans[i] instanceof ImageSpan) {
                        ImageSpan span = (ImageSpan) spans[i];
                        Log.i("tag", "url=" + span.getSource());
                        urls.add(span.getSource());
                        Intent intent = new Intent(AnswerDistrubutionActivityTwo.this, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        intent.putExtra("img", urls.get(0));
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_distrubution);
        // Binding has to run before initView, which reads and configures the bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // These preference values are loaded first because every request below sends userId and
        // token.
        identity = SharedPreferencesHelper.getString(AnswerDistrubutionActivityTwo.this, "Identity", "");
        userId = SharedPreferencesHelper.getString(AnswerDistrubutionActivityTwo.this, "UserId", "");
        token = SharedPreferencesHelper.getString(AnswerDistrubutionActivityTwo.this, "Token", "");

        // initItemView reads itemBean without a null check, so the launching intent has to supply
        // the itemBean extra.
        itemBean = (ItemAnalysisBean.DataBean.DetailsBean) getIntent().getSerializableExtra("itemBean");
        itemId = getIntent().getStringExtra("High_ItemId");
        week_report = getIntent().getStringExtra("week_report");
        paperId = getIntent().getStringExtra("paperId");
        item_answer=getIntent().getStringExtra("high_answer");

        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(AnswerDistrubutionActivityTwo.this, "isSubject", false);
        }

        imgRight.setVisibility(View.GONE);
        // 查看答案分布 is bound only on AnswerDistrubutionActivity.
        findViewById(R.id.answer_rl_bottom).setVisibility(View.GONE);
        // Uses the same identity and isSubject test that getChartDate uses to pick the
        // three-series chart.
        if (identity.equals("2") && isSubject) {
            school_chart.setVisibility(View.VISIBLE);
        } else {
            school_chart.setVisibility(View.GONE);
        }

        // One MathTextView built around tvTitle is reused for the answer, analysis and error-cause
        // texts as well.
        mathTextView = new MathTextView(this, tvTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        answerAdapter = new AnswerMethodAdapter(this, answerBeanList);
        recyclerView.setAdapter(answerAdapter);
        // A click on a single student answer clears the check flag of every answer in every group
        // and then sets it on the clicked one. At most one answer is selected across all groups,
        // and its school and class breakdown is requested.
        answerAdapter.setOnItemSecondClickListener(new AnswerMethodAdapter.OnItemSecondClickListener() {
            @Override
            public void setOnItemSecondClickListener(View view, int postion, int secondPosition) {
                for (int i = 0; i < answerBeanList.size(); i++) {
                    for (int k = 0; k < answerBeanList.get(i).getGetGroupStudentAnswers().size(); k++) {
                        answerBeanList.get(i).getGetGroupStudentAnswers().get(k).setCheck(false);
                    }
                }
                answerBeanList.get(postion).getGetGroupStudentAnswers().get(secondPosition).setCheck(true);
                answerAdapter.notifyDataSetChanged();

                // Stores the raw answer, not the show answer, and that raw text is what
                // getAnswerDistrubutions posts.
                answer = answerBeanList.get(postion).getGetGroupStudentAnswers().get(secondPosition).getAnswer();
                getAnswerDistrubutions(postion, secondPosition);
            }
        });

        initItemView();

        // A positive tag switches to the past-year layout, with the same steps for identity "1"
        // and "2". Any other case, including tag 0, shows the question section titled 答案分布 and
        // hides the chart and summary sections.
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
    }

    private void initItemView() {

        // Each "#@" placeholder becomes four non-breaking spaces and the "$$/frac{(##)}{(##)}$$"
        // pattern becomes an empty parenthesised gap, so "x=#@" renders as x= followed by a blank.
        String title = itemBean.getItemTitle().replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
        title = title.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp; )");
        // &lt; and &gt; are unescaped before the span tags are swapped. Escaped tags then match
        // the replacements below. Every </span> becomes "$", not only the math ones.
        title = title.replaceAll("&lt;", "<");
        title = title.replaceAll("&gt;", ">");
        title = title.replace("<span class=\"math-tex\">", "$");
        title = title.replace("</span>", "$");
        tvTitle.setText(mathTextView.setMatters(title));
        // Taps on images in the title reach handler, whose handleMessage opens ImgGalleryActivity
        // with the first image span's source.
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));//图片

        // These type ids take the text-answer path. 40 and 41 also appear in the next condition,
        // but this one is tested first, so the next branch runs only for 47 and 46.
        if (itemBean.getItemTypeId().equals("5") || itemBean.getItemTypeId().equals("23") || itemBean.getItemTypeId().equals("45") || itemBean.getItemTypeId().equals("43") || itemBean.getItemTypeId().equals("44") || itemBean.getItemTypeId().equals("42")
                || itemBean.getItemTypeId().equals("41") || itemBean.getItemTypeId().equals("40")) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            // The show answer is preferred when it is non-null and non-empty; otherwise the stored
            // answer is used. If both are null, contains below throws.
            String title_content = itemBean.getShowAnswer() != null && !IsPad.isEmpty(itemBean.getShowAnswer()) ? itemBean.getShowAnswer() : itemBean.getAnswer();
            // Both branches apply the same replacements, so the output does not depend on this
            // test. Each '|' becomes a full-width comma and CRLF becomes <br/>, so "3|5" shows as
            // 正确答案：3，5.
            if (title_content.contains("|")) {
                title_content = title_content.replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("\r\n", "<br/>").replace("|", "，").replace("<span class='math-tex'>", "$").replace("\"", "\\");
                tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + title_content));
            } else {
                title_content = title_content.replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("|", "，").replace("\r\n", "<br/>").replace("<span class='math-tex'>", "$").replace("\"", "\\");
                tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + title_content));
            }
        } else if (itemBean.getItemTypeId().equals("40") || itemBean.getItemTypeId().equals("41") || itemBean.getItemTypeId().equals("47") || itemBean.getItemTypeId().equals("46")) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            // Only line breaks and double-quoted math-tex spans are converted here; '|' separators
            // are kept as they are.
            String title_answer = itemBean.getAnswer().replace("\r\n", "<br/>").replace("<span class=\"math-tex\">", "$").replace("</span>", "$");

            // As in the branch above, the prefix is passed through setMatters together with the
            // answer.
            tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + title_answer));
        } else {
            tvFillInBlank.setVisibility(View.GONE);
            recyclerViewOptions.setVisibility(View.VISIBLE);
            // For choice questions every option's content is listed in order, and the adapter also
            // receives the correct answer and the type id.
            List<String> opts;
            opts = new ArrayList<>();
            for (int i = 0; i < itemBean.getOpts().size(); i++) {
                opts.add(itemBean.getOpts().get(i).getOptContent());
            }
            recyclerViewOptions.setLayoutManager(new LinearLayoutManager(this));
            LvPaperDetailAdapter paperDetailAdapter = new LvPaperDetailAdapter(this, opts, itemBean.getAnswer(), itemBean.getItemTypeId());
            recyclerViewOptions.setAdapter(paperDetailAdapter);
        }

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the toggle state. Expanding shows the analysis, and the error
                // cause unless it is empty, as the other answer screens do; collapsing hides them.
                if (tvMore.getText().equals("展开")) {
                    // The two fraction patterns are replaced before the bare "#@". Done the other
                    // way round, "$$/frac{(#@)}{(#@)}$$" would lose its #@ markers and no longer
                    // match.
                    analyze.setText(mathTextView.setMatters(itemBean.getAnalyze().replace("<span class=\"math-tex\">", "$")
                            .replace("</span>", "$").replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                            .replaceAll("&lt;", "<").replaceAll("&gt;", ">")));
                    if (IsPad.isEmpty(itemBean.getErrorCause())) {
                        wrong_show.setVisibility(View.GONE);
                    } else {
                        wrong_show.setVisibility(View.VISIBLE);
                        error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        error_item.setText(mathTextView.setMatters(itemBean.getErrorCause().replace("\n", "<br/>")
                                .replace("<span class=\"math-tex\">", "$").replace("</span>", "$")
                                .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                                .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                                .replaceAll("&lt;", "<").replaceAll("&gt;", ">")));
                    }
                    show_all.setVisibility(View.VISIBLE);
                    analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    tvMore.setText("收起");
                } else {
                    wrong_show.setVisibility(View.GONE);
                    show_all.setVisibility(View.GONE);
                    tvMore.setText("展开");
                }
            }
        });
        // Started last, after the question is rendered; its reply fills answerBeanList
        // asynchronously.
        getAnswerDistrubution();
    }

    private void getAnswerDistrubution() {
        // Sends the paper, user and item ids read in initView together with fixed IsWeek and Year
        // values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("ItemId", itemId);
        map.put("IsWeek", 0);
        map.put("Year", 2022);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetNewStuAnswerList", map, token, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // A transport failure only shows the exception message as a toast, posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AnswerDistrubutionActivityTwo.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread because reading it is blocking I/O;
                // only the parsing and view updates are posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                String s = GsonUtil.getDataString(result);
                                List<AnswerDistrubutionBean.DataBean> list = GsonUtil.getObjectList(s, AnswerDistrubutionBean.DataBean.class);
                                // Cleared and refilled in place, so the list stays the same object
                                // that was handed to AnswerMethodAdapter in initView.
                                answerBeanList.clear();
                                answerBeanList.addAll(list);
                                answerAdapter.notifyDataSetChanged();

                                // Marks the first group checked and seeds answer from its first
                                // student answer, preferring the show answer. If the list or that
                                // group is empty, get(0) throws and the catch only logs it,
                                // leaving answer unchanged.
                                answerBeanList.get(0).setCheck(true);
                                if (!IsPad.isEmpty(answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer())) {
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer();
                                } else {
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getAnswer();
                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                Log.i("tag", "转换报错信息:" + message);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the selected answer and, when the reply has at least one distribution row, opens
     * AnswerShowItemActivity. postion and secondPosition are read from answerBeanList only after
     * the reply arrives, so they must still point at the clicked group and answer.
     */
    private void getAnswerDistrubutions(int postion, int secondPosition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("ItemId", itemId);
        map.put("Answer", answer);
        map.put("Year", 2022);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolClassAnswerList", map, token, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AnswerDistrubutionActivityTwo.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // Unlike the list request, the whole reply is parsed into
                                // AnswerDistrubutionsBean, and that bean goes into the intent
                                // unchanged.
                                AnswerDistrubutionsBean answerDistrubutionsBean = GsonUtil.GsonToBean(result, AnswerDistrubutionsBean.class);
                                // An empty or missing distribution opens nothing and shows no
                                // message.
                                if (answerDistrubutionsBean.getData().getAnswersDistribute() != null && answerDistrubutionsBean.getData().getAnswersDistribute().size() > 0) {

                                    List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answers_distribute = answerDistrubutionsBean.getData().getAnswersDistribute();

                                    answerAnswerBean.clear();
                                    answerAnswerBean.addAll(answers_distribute);

                                    sanswer.clear();
                                    sanswer.add(answer);
                                    if(item_answer.equals(answer))
                                        item_error="正确答案";
                                    else
                                        item_error="错误答案";
                                    // code stays empty when there is no option error cause.
                                    // Otherwise the first cause is joined as
                                    // code-projectName-contents, so "A", "B" and "C" give "A-B-C".
                                    String code = "";
                                    if (answerDistrubutionsBean.getData().getOptionErrorCause().size() > 0) {
                                        code = answerDistrubutionsBean.getData().getOptionErrorCause().get(0).getCode() + "-"
                                                + answerDistrubutionsBean.getData().getOptionErrorCause().get(0).getProjectName()
                                                + "-" + answerDistrubutionsBean.getData().getOptionErrorCause().get(0).getContents();
                                    }
                                    Intent intent = new Intent(AnswerDistrubutionActivityTwo.this, AnswerShowItemActivity.class);
                                    // The answer extra follows the same rule as the list: the show
                                    // answer if it is non-empty, otherwise the raw answer.
                                    if (!IsPad.isEmpty(answerBeanList.get(postion).getGetGroupStudentAnswers().get(secondPosition).getShowAnswer())) {
                                        intent.putExtra("answer", answerBeanList.get(postion).getGetGroupStudentAnswers().get(secondPosition).getShowAnswer());
                                    } else {
                                        intent.putExtra("answer", answerBeanList.get(postion).getGetGroupStudentAnswers().get(secondPosition).getAnswer());
                                    }
                                    intent.putExtra("answerAnswerBean",answerDistrubutionsBean);
                                    // The item_error extra carries the group's title and result
                                    // carries the group's result flag, both taken from
                                    // answerBeanList.
                                    intent.putExtra("item_error",answerBeanList.get(postion).getTitle());
                                    intent.putExtra("code",code);
                                    intent.putExtra("result",answerBeanList.get(postion).isResult());
                                    startActivity(intent);

                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                Log.i("tag", "转换报错信息:" + message);
                                ToastUtil.showToast(AnswerDistrubutionActivityTwo.this, "解析错误:" + message);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     * Loads the past-year rows for the item and shows the first row in the summary. It then draws
     * the accuracy chart and the do-count chart; any exception after the reply arrives is caught
     * with no message.
     */
    public void getChartDate() {
        HashMap<String, Object> map = new HashMap();
        map.put("PaperId", paperId);
        map.put("ItemId", itemId);
        map.put("UserId", userId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPastItemData", map, token, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AnswerDistrubutionActivityTwo.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AnswerPreviousBean answerPreviousBean = GsonUtil.GsonToBean(result, AnswerPreviousBean.class);
                            listDataBeans.clear();
                            listDataBeans.addAll(answerPreviousBean.getData().getListYearData());
                            // The first row fills the summary. With 30 right and 10 wrong the bar
                            // max is 40 and progress 30, three quarters full; onValueSelected
                            // repeats this for a tapped year.
                            previous_name.setText(listDataBeans.get(0).getYearTime() + "届");
                            tvRights.setText("正确" + listDataBeans.get(0).getRightCount() + "人");
                            tvError.setText("错误" + listDataBeans.get(0).getErrorCount() + "人");
                            progressBar.setMax(listDataBeans.get(0).getRightCount() + listDataBeans.get(0).getErrorCount());
                            progressBar.setProgress(listDataBeans.get(0).getRightCount());

                            // The three-series chart is chosen under the same condition that shows
                            // school_chart in initView.
                            if (identity.equals("2") && isSubject) {
                                setDatas();
                            } else {
                                setData();
                            }

                            // Runs after the accuracy chart on every reply. An empty row list
                            // throws at get(0) above, so neither chart is drawn then.
                            initSchoolChartView();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds two series per row: city accuracy then accuracy for identity "1", otherwise accuracy
     * then finish. Each label is the row's year followed by 届.
     */
    private void setData() {
        List<String> list_name = new ArrayList<>();
        List<Float> list_fin = new ArrayList<>();
        List<Float> list_according = new ArrayList<>();
        List<Float> list_a = new ArrayList<>();

        for (int i = 0; i < listDataBeans.size(); i++) {
            list_name.add(i, listDataBeans.get(i).getYearTime() + "届");
            if (identity.equals("1")) {
                list_fin.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                list_according.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
            } else {
                list_fin.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                list_according.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));
            }
        }

        setThreeBarChart(chart, list_name, list_fin, list_according, list_a, "", "");
    }


    /**
     * 二级柱状bar图
     *
     * @param mHorizontalBarChart
     */
    public void setThreeBarChart(BarChart mHorizontalBarChart, List<String> xValues, List<Float> yValues, List<Float> yValue1, List<Float> yValue2, String ItemName, String Item1Name) {
        mHorizontalBarChart.getDescription().setEnabled(false);
        mHorizontalBarChart.setPinchZoom(true);
        mHorizontalBarChart.setExtraBottomOffset(20f);//距离底部偏移
        mHorizontalBarChart.setExtraTopOffset(10f);
        XAxis xAxis = mHorizontalBarChart.getXAxis();
        // The x range set here for more than four rows is replaced in setThreeBarChartData, which
        // sets it from 0 to group width times row count.
        if (xValues.size() > 4) {
            xAxis.setAxisMinimum(0);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setDrawGridLines(false);// 不显示网格竖线
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        if (xValues.size() > 4) {
            xAxis.setAxisMaximum(xValues.size() - 1);
        }
        // Centred labels line up with grouped bars. With one group per x unit, label i sits under
        // the middle of group i.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
        xAxis.setTextSize(12);

        YAxis yAxis = mHorizontalBarChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(12);
        yAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        // The second colour call wins, so the left axis line is white while its labels stay
        // home_blue.
        yAxis.setAxisLineColor(getResources().getColor(R.color.white));
        yAxis.setTextColor(getResources().getColor(R.color.home_blue));
        yAxis.setSpaceTop(15f);
        // The y axis is fixed from 0 to 100 because every series drawn here is a percentage.
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(0f);

        YAxis rightAxis = mHorizontalBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        // With more than five rows only three x units are visible at once; the rest are reached by
        // scrolling.
        if (xValues.size() > 5) {
            mHorizontalBarChart.setVisibleXRange(0, 3);
        }

        Legend l = mHorizontalBarChart.getLegend();
        // The legend is switched off, so the layout settings after it have no visible effect.
        l.setEnabled(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        setThreeBarChartData(mHorizontalBarChart, xValues, yValues, yValue1, yValue2, ItemName, Item1Name, identity);
        mHorizontalBarChart.animateY(2000);
        mHorizontalBarChart.invalidate();
    }


    /**
     * 二级柱状bar图数据
     *
     * @param barChart
     * @param xValues  x轴显示内容
     * @param yValues  条状显示内容
     */
    private static void setThreeBarChartData(BarChart barChart, List<String> xValues, List<Float> yValues, List<Float> yValues1, List<Float> yValues2,
                                             String Item1Name, String Item2Name, String identity) {
        BarDataSet barDataSet;
        BarDataSet barDataSets;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        // size comes from yValues, so yValues1 must be at least as long or get(i) throws.
        int size = yValues.size();

        float value;
        for (int i = 0; i < size; i++) {
            value = (float) i;
            // intValue truncates, so an accuracy of 87.6 draws as 87 and the % formatter prints
            // 87.0%.
            yVals1.add(new BarEntry(value, yValues.get(i).intValue()));
            yVals2.add(new BarEntry(value, yValues1.get(i).intValue()));
        }
        // A chart that already has data gets its first two data sets updated in place and keeps
        // their colours. Only a chart without data gets new sets.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSets = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            barDataSet.setValues(yVals1);
            barDataSets.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //创建一个数据集,并给它一个类型
            barDataSet = new BarDataSet(yVals1, Item1Name);
            barDataSets = new BarDataSet(yVals2, Item2Name);
            // Identity "1" gets one colour pair and any other identity a different pair.
            if (identity.equals("1")) {
                barDataSet.setColor(Color.parseColor("#FF61BB96"));
                barDataSets.setColor(Color.parseColor("#FFFDC66F"));
            } else {
                barDataSet.setColor(Color.parseColor("#FFA1ABFB"));
                barDataSets.setColor(Color.parseColor("#FFEC808D"));
            }

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            dataSets.add(barDataSets);
            // 创建bar data 对象
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(16f);
            barData.setBarWidth(0.1f);
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "%";
                }
            });
            barChart.setData(barData);
        }

        // Replaces the 0.1 width set on creation, on every call. Group width is groupSpace plus
        // two bars of (width plus barSpace): 0.1 + 2 × 0.45 = 1.0, so each group fills one x unit
        // and three rows span 0 to 3.
        barChart.getBarData().setBarWidth(0.45f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.1f, 0) * xValues.size());
        // Groups start at x 0 with the same 0.1 group space and zero bar space used for the axis
        // maximum. Changing one without the other misaligns the groups and their labels.
        barChart.groupBars(0, 0.1f, 0f);
    }

    /**
     * For identity "2" builds city, own and school accuracy per row, in the data set order that
     * the value formatter in setThreeBarChartDatas maps back to fields.
     */
    private void setDatas() {
        List<String> list_name = new ArrayList<>();
        List<Float> list_fin = new ArrayList<>();
        List<Float> list_according = new ArrayList<>();
        List<Float> list_a = new ArrayList<>();

        for (int i = 0; i < listDataBeans.size(); i++) {
            list_name.add(i, listDataBeans.get(i).getYearTime() + "届");
            if (identity.equals("2")) {
                list_fin.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                list_according.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                list_a.add(i, Float.valueOf(listDataBeans.get(i).getSchoolAccuracy()));
            } else {
                list_fin.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                list_according.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));
            }
        }

        setThreeBarCharts(chart, list_name, list_fin, list_according, list_a, "", "");
    }

    /**
     * 三级柱状bar图
     *
     * @param mHorizontalBarChart
     */
    public void setThreeBarCharts(BarChart mHorizontalBarChart, List<String> xValues, List<Float> yValues, List<Float> yValue1, List<Float> yValue2,
                                  String ItemName, String Item1Name) {
        mHorizontalBarChart.getDescription().setEnabled(false);
        mHorizontalBarChart.setPinchZoom(true);
        mHorizontalBarChart.setExtraBottomOffset(20f);//距离底部偏移
        mHorizontalBarChart.setExtraTopOffset(10f);
        XAxis xAxis = mHorizontalBarChart.getXAxis();
        if (xValues.size() > 4) {
            xAxis.setAxisMinimum(0);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setDrawGridLines(false);// 不显示网格竖线
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        if (xValues.size() > 4) {
            xAxis.setAxisMaximum(xValues.size() - 1);
        }
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
        xAxis.setTextSize(12);

        YAxis yAxis = mHorizontalBarChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(12);
        yAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        yAxis.setAxisLineColor(getResources().getColor(R.color.white));
        yAxis.setTextColor(getResources().getColor(R.color.home_blue));
        yAxis.setSpaceTop(15f);
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(0f);

        YAxis rightAxis = mHorizontalBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        if (xValues.size() > 5) {
            mHorizontalBarChart.setVisibleXRange(0, 3);
        }

        Legend l = mHorizontalBarChart.getLegend();
        l.setEnabled(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        // Unlike the two-series path, the data builder also receives listDataBeans, so its value
        // labels can show the stored accuracies rather than the truncated bar heights.
        setThreeBarChartDatas(mHorizontalBarChart, xValues, yValues, yValue1, yValue2, ItemName, Item1Name, identity, listDataBeans);
        mHorizontalBarChart.animateY(2000);
        mHorizontalBarChart.invalidate();
    }

    /**
     * 三级柱状bar图数据
     *
     * @param barChart
     * @param xValues  x轴显示内容
     * @param yValues  条状显示内容
     */
    private static void setThreeBarChartDatas(BarChart barChart, List<String> xValues, List<Float> yValues, List<Float> yValues1, List<Float> yValues2,
                                              String Item1Name, String Item2Name, String identity,List<AnswerPreviousBean.DataBean.ListYearDataBean> listDataBeans) {
        BarDataSet barDataSet;
        BarDataSet barDataSets;
        BarDataSet barDataSetss;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

        // size again comes from yValues, so yValues1 and yValues2 must each be at least that long.
        int size = yValues.size();

        float value;
        for (int i = 0; i < size; i++) {
            value = (float) i;
            yVals1.add(new BarEntry(value, yValues.get(i).intValue()));
            yVals2.add(new BarEntry(value, yValues1.get(i).intValue()));
            yVals3.add(new BarEntry(value, yValues2.get(i).intValue()));
        }
        // The reuse path reads data sets 0 to 2, so it expects a chart that was last filled with
        // three sets.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSets = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            barDataSetss = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            barDataSet.setValues(yVals1);
            barDataSets.setValues(yVals2);
            barDataSetss.setValues(yVals3);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //创建一个数据集,并给它一个类型
            barDataSet = new BarDataSet(yVals1, Item1Name);
            barDataSets = new BarDataSet(yVals2, Item2Name);
            barDataSetss = new BarDataSet(yVals3, Item2Name);
            // Only identity "2" colours the third set; otherwise it keeps the library's default
            // colour.
            if (identity.equals("2")) {
                barDataSet.setColor(Color.parseColor("#FF61BB96"));
                barDataSets.setColor(Color.parseColor("#FFFDC66F"));
                barDataSetss.setColor(Color.parseColor("#FF64D2F2"));
            } else {
                barDataSet.setColor(Color.parseColor("#FFA1ABFB"));
                barDataSets.setColor(Color.parseColor("#FFEC808D"));
            }

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            dataSets.add(barDataSets);
            dataSets.add(barDataSetss);
            // 创建bar data 对象
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(16f);
            barData.setBarWidth(0.1f);
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Labels are taken from listDataBeans at the bar's x index, not from the bar
                    // value. A city accuracy of 87.6 draws an 87 bar but is labelled with the
                    // stored value, with no % sign.
                    int index = (int) entry.getX();
                    if (dataSetIndex == 0) {
                        return listDataBeans.get(index).getCityAccuracy() + "";
                    } else if (dataSetIndex == 1) {
                        return listDataBeans.get(index).getAccuracy() + "";
                    }else {
                        return listDataBeans.get(index).getSchoolAccuracy() + "";
                    }
                }
            });
            barChart.setData(barData);
        }

        // With 0.29999998, group width is 0.1 + 3 × 0.29999998 ≈ 1.0, so three bars plus the gap
        // fill one x unit, as in the two-series chart.
        barChart.getBarData().setBarWidth(0.29999998f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.1f, 0) * xValues.size());
        barChart.groupBars(0, 0.1f, 0f);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only schoolChart reports here, and its entries sit at x = row index. The tapped bar's x
        // therefore picks the listDataBeans row whose counts fill the summary.
        int i = (int) e.getX();

        previous_name.setText(listDataBeans.get(i).getYearTime() + "届");
        tvRights.setText("正确" + listDataBeans.get(i).getRightCount() + "人");
        tvError.setText("错误" + listDataBeans.get(i).getErrorCount() + "人");
        progressBar.setMax(listDataBeans.get(i).getRightCount() + listDataBeans.get(i).getErrorCount());
        progressBar.setProgress(listDataBeans.get(i).getRightCount());
        // Reloads the answer list with the same parameters as at startup; the tapped year is not
        // part of the request.
        getAnswerDistrubution();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Styles the do-count chart and then fills it through setSchoolChartData. getChartDate calls
     * this after every reply, and each call registers this activity for bar taps again.
     */
    private void initSchoolChartView() {
        schoolChart.setOnChartValueSelectedListener(this);
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);

        schoolChart.animateY(2000);

        schoolChart.setExtraBottomOffset(20f);//距离底部偏移
        schoolChart.setExtraTopOffset(10f);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Turns an x value back into a row's year label; x values outside 0 to size-1 get an empty
        // label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < listDataBeans.size()) {
                    return listDataBeans.get(index).getYearTime() + "届";
                }
                return "";
            }
        });

        YAxis rightAxis = schoolChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = schoolChart.getAxisLeft();


        // The axis top is raised only by a count above the current top, to that count plus itself
        // rounded to as many decimals as it has digits. Counts 50 then 120 give 100 then 240, but
        // 60 then 100 stay at 120. No rows or all zero counts leave 0.
        float maxValue = 0f;
        for (int i = 0; i < listDataBeans.size(); i++) {
            String count = String.valueOf(listDataBeans.get(i).getDoCount());
            float value = Float.parseFloat(count);
            if (value > maxValue) {
                BigDecimal bigDecimal = new BigDecimal(value);
                BigDecimal scale = bigDecimal.setScale(count.length(), BigDecimal.ROUND_HALF_UP);
                maxValue = value + (float) scale.doubleValue();
            }
        }

        leftAxis.setAxisMaximum(maxValue);
        // Requests five y labels without forcing them onto exact steps.
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setSpaceTop(5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0);

        //图例设置
        Legend legend = schoolChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);

        setSchoolChartData();

    }

    private void setSchoolChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();

        // Each bar is row i's do count at x = i, the same index used by the axis formatter and
        // onValueSelected.
        for (int i = 0; i < listDataBeans.size(); i++) {
            String count = String.valueOf(listDataBeans.get(i).getDoCount());
            float value = Float.parseFloat(count);
            values.add(new BarEntry(i, value));
        }

        // As in the accuracy charts, an existing data set is updated in place and only a chart
        // without data gets a new set.
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "");
            barDataSet.setDrawIcons(false);
            barDataSet.setColor(Color.parseColor("#FF6296F9"));

            barDataSet.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(13f);

            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values print as floats, so a count of 120 reads 120.0.
                    return value + "";
                }
            });
            barData.setBarWidth(0.5f);
            schoolChart.setData(barData);
        }

    }


    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The back arrow acts like the system back button.
        onBackPressed();
    }
}
