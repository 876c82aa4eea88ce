/*
 * Shows one paper item (its title, correct answer and optional analysis) and lists students'
 * answers to it in groups, fetched from the server with the stored token. initView reads the
 * launch extras and the stored login values. It then calls initItemView, which draws the item and
 * calls getAnswerDistrubution to fill the shared answerBeanList behind AnswerMethodAdapter.
 * Tapping an answer in that list checks only that entry, stores it in the answer field and calls
 * getAnswerDistrubutions, which posts that answer and opens AnswerShowItemActivity with the
 * per-school and per-class result. The same answer field is sent by getFunc, whose parsed FunBean
 * is cached so the function popup is fetched at most once after a successful parse.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 答案分布
 */

public class AnswerDistrubutionsActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.answer_tv_error)
    TextView tvError;
    @BindView(R.id.answer_tv_right)
    TextView tvRights;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_options)
    RecyclerView recyclerViewOptions;
    @BindView(R.id.previous_name)
    TextView previous_name;
    @BindView(R.id.tv_title)
    RichTextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_fill_in_blank)
    RichTextView tvFillInBlank;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_analyze)
    RichTextView analyze;
    @BindView(R.id.wrong_show)
    LinearLayout wrong_show;
    @BindView(R.id.error_item)
    RichTextView error_item;
    @BindView(R.id.answer_paper_title)
    LinearLayout answer_paper_title;
    @BindView(R.id.answer_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.answer_show_bar)
    LinearLayout answer_show_bar;
    @BindView(R.id.pre_answer_ChartView)
    BarChart chart;
    @BindView(R.id.previous_answer_ChartView)
    BarChart schoolChart;
    @BindView(R.id.show_all)
    LinearLayout show_all;
    @BindView(R.id.qu_show)
    LinearLayout qu_show;
    @BindView(R.id.error_show)
    LinearLayout error_show;
    @BindView(R.id.fun_show)
    TextView fun_show;
    @BindView(R.id.homework_wall)
    TextView homework_wall;


    private List<AnswerPreviousBean.DataBean.ListYearDataBean> listDataBeans = new ArrayList<>();
    /**
     * Read from the "IsWeek" extra (default 0) and sent unchanged as "IsWeek" in both answer-list
     * requests.
     */
    private int isWeek;
    private String identity;
    private String token;
    private String userId = "";
    /**
     * The currently selected student answer. The first list load sets it from the first entry of
     * the first group, and each tap in the list replaces it. getAnswerDistrubutions and getFunc
     * both post it as "Answer".
     */
    private String answer;
    private String item_error;
    /**
     * Read from the "title_answer" extra and compared with answer once a distribution loads. If
     * the extra is absent this is null, and the comparison throws inside that request's catch
     * block.
     */
    private String item_answer;

    private AnswerMethodAdapter answerAdapter;
    /**
     * The "0" default is overwritten in initView by the "paperId" extra, which gives null when the
     * extra is missing.
     */
    private String paperId = "0";
    /**
     * Read from the "itemId" extra. It is used by getFunc and the homework wall, while both
     * answer-list requests use itemBean.getItemID() instead.
     */
    private String itemId;
    private String week_report = "0";
    private PaperItemBean.DataBean.DetailsBean itemBean;
    private MathTextView mathTextView;
    private Dialog loadDialog;
    private int tag = 0;
    /**
     * Overwritten by the "id" extra in initView and posted as "Id" in both answer-list requests.
     */
    private String Id = " ";
    private int titleNo;
    /**
     * Stays null until getFunc parses a response. After that, the fun_show button opens the popup
     * directly without another request.
     */
    FunBean funBean;
    /**
     * Taken from the "is_show" extra. Only true makes the homework-wall and function buttons
     * visible.
     */
    private boolean isShow = false;
    /**
     * Taken from the "is_previous" extra. It picks which year the first request sends, and it is
     * passed on to HomeWorkWallActivity.
     */
    private boolean isTrue = false;

    /**
     * AnswerMethodAdapter is built over this exact list, so it is only ever cleared and refilled
     * in place, followed by notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<AnswerDistrubutionBean.DataBean> answerBeanList = new ArrayList<>();

    /**
     * Refilled with the distribution entries on each successful detail load. The detail screen
     * receives the whole parsed bean, not this list.
     */
    private List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerAnswerBean = new ArrayList<>();
    private List<String> sanswer = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_distrubution);
        // Binding has to come before initView, because initView reads and configures the bound
        // views straight away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the stored identity, user id and token and every launch extra before any request is
     * made, because the requests read these fields. Drawing the item and the first network call
     * only happen when an itemBean extra was supplied.
     */
    private void initView() {
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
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
        imgRight.setVisibility(View.GONE);
        // 查看答案分布 is bound only on AnswerDistrubutionActivity.
        findViewById(R.id.answer_rl_bottom).setVisibility(View.GONE);
        // A single loading dialog is shared by all three requests. Each request shows it at the
        // start, and its callbacks dismiss it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        if (isShow) {
            homework_wall.setVisibility(View.VISIBLE);
            fun_show.setVisibility(View.VISIBLE);
        } else {
            homework_wall.setVisibility(View.GONE);
            fun_show.setVisibility(View.GONE);
        }
        // Kept so that every rich-text string on this screen (title, answer, analysis, error
        // cause) is converted by the same setMatters helper before display.
        mathTextView = new MathTextView(this, tvTitle);
        //答案分布
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        answerAdapter = new AnswerMethodAdapter(this, answerBeanList);
        recyclerView.setAdapter(answerAdapter);
        // Called with a group index and an answer index inside that group. Clearing every answer's
        // check in every group first guarantees that only the tapped one stays checked. For
        // example, tapping group 1, answer 2 leaves only that entry true.
        answerAdapter.setOnItemSecondClickListener(new AnswerMethodAdapter.OnItemSecondClickListener() {
            @Override
            public void setOnItemSecondClickListener(View v, int position, int item) {
                for (int i = 0; i < answerBeanList.size(); i++) {
                    for (int j = 0; j < answerBeanList.get(i).getGetGroupStudentAnswers().size(); j++) {
                        answerBeanList.get(i).getGetGroupStudentAnswers().get(j).setCheck(false);
                    }
                }
                answerBeanList.get(position).getGetGroupStudentAnswers().get(item).setCheck(true);
                answerAdapter.notifyDataSetChanged();
                // Stores the raw answer, not the show-answer text, because this value is posted to
                // the server in the follow-up request.
                answer = answerBeanList.get(position).getGetGroupStudentAnswers().get(item).getAnswer();
                getAnswerDistrubutions(position, item);
            }
        });
        // Without the itemBean extra, the item view stays empty and getAnswerDistrubution is never
        // called, because it reads itemBean.getItemID().
        if (itemBean != null) {
            initItemView();
        }
        //作业墙
        homework_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnswerDistrubutionsActivity.this, HomeWorkWallActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("itemId", itemId);
                intent.putExtra("is_previous", isTrue);
                startActivity(intent);
            }
        });
        // The first tap fetches through getFunc. Later taps reuse the cached funBean once a parse
        // has succeeded.
        fun_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != funBean) {
                    Intent intent = new Intent(AnswerDistrubutionsActivity.this, FunPopUpActivity.class);
                    intent.putExtra("funBean", funBean);
                    startActivity(intent);
                } else {
                    getFunc();
                }
            }
        });
        tvCenter.setText("答案分布");
        // These visibility settings run after initItemView has started the request. They fix which
        // layout sections this screen uses, whatever the request does.
        qu_show.setVisibility(View.VISIBLE);
        error_show.setVisibility(View.GONE);
        answer_show_bar.setVisibility(View.GONE);
        answer_paper_title.setVisibility(View.GONE);
    }

    private void initItemView() {
        // Order matters here. "#@" becomes spaces before the "$$/frac{(##)}{(##)}$$" pattern is
        // replaced. "&lt;" and "&gt;" are unescaped before the math-span replacement, so an
        // escaped "<span class=\"math-tex\">" also becomes a "$" delimiter for MathTextView.
        String title = itemBean.getItemTitle().replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").
                replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )").
                replaceAll("&lt;", "<").replaceAll("&gt;", ">").replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        // The "title_no" extra defaults to 1. For example, titleNo 3 prefixes
        // "&nbsp;3.&nbsp;&nbsp;"; zero or a negative value shows the title without a number.
        if (titleNo > 0) {
            tvTitle.setText(mathTextView.setMatters("&nbsp;" + titleNo + ".&nbsp;&nbsp;" + title));
        } else {
            tvTitle.setText(mathTextView.setMatters(title));
        }
        // Taps on images in the title reach the handler below as message 200, which opens the
        // gallery.
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // For these item type ids the correct answer is shown as text instead of as an option
        // list. "|" separators become full-width commas, so "A|B" is displayed as "A，B".
        if (itemBean.getItemTypeId() == 5 ||
                itemBean.getItemTypeId() == 23 ||
                itemBean.getItemTypeId() == 42 ||
                itemBean.getItemTypeId() == 43 ||
                itemBean.getItemTypeId() == 45 ||
                itemBean.getItemTypeId() == 44) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            String answer;
            // A non-empty ShowAnswer (as judged by IsPad.isEmpty) takes priority over the raw
            // Answer for display. The options branch below uses the same rule.
            if (!IsPad.isEmpty(itemBean.getShowAnswer())) {
                answer = itemBean.getShowAnswer().replace("|", "，").replace("\r\n", "<br/>").replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("<span class='math-tex'>", "$").replace("\"", "\\");
            } else {
                answer = itemBean.getAnswer().replace("|", "，").replace("\r\n", "<br/>").replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("<span class='math-tex'>", "$").replace("\"", "\\");
            }
            tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + answer));
        } else if (itemBean.getItemTypeId() == 40 ||
                itemBean.getItemTypeId() == 41 || itemBean.getItemTypeId() == 47 || itemBean.getItemTypeId() == 46) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            String answer;
            if (!IsPad.isEmpty(itemBean.getShowAnswer())) {
                answer = itemBean.getShowAnswer().replace("\r\n", "<br/>").replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("<span class='math-tex'>", "$").replace("\"", "\\");
            } else {
                answer = itemBean.getAnswer().replace("\r\n", "<br/>").replace("<span class=\"math-tex\">", "$").replace("</span>", "$").replace("<span class='math-tex'>", "$").replace("\"", "\\");
            }
            tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + answer));
        } else {
            // Any other type id is drawn as an option list. Each option's content goes into the
            // adapter together with the answer string and the type id, so the adapter can mark the
            // correct options.
            tvFillInBlank.setVisibility(View.GONE);
            recyclerViewOptions.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < itemBean.getOpts().size(); i++) {
                list.add(itemBean.getOpts().get(i).getOptContent());
            }
            recyclerViewOptions.setLayoutManager(new LinearLayoutManager(this));
            if (!IsPad.isEmpty(itemBean.getShowAnswer())) {
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(this, list, itemBean.getShowAnswer(), itemBean.getItemTypeId()));
            } else {
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(this, list, itemBean.getAnswer(), itemBean.getItemTypeId()));
            }
        }
        // The toggle state is read from the button's own text. Only the exact text "展开" expands
        // the section; any other text collapses it. The expand branch then sets the text to "收起",
        // and the collapse branch sets it back.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMore.getText().equals("展开")) {
                    //答案分析
                    String analyzeTitle = itemBean.getAnalyze().replace("<br/>", "<br/>").replace("<span class=\"math-tex\">", "$").
                            replace("</span>", "$").replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").
                            replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").
                            replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    show_all.setVisibility(View.VISIBLE);

                    analyze.setText(mathTextView.setMatters(analyzeTitle));
                    String errTitle = itemBean.getErrorCause().replace("\n", "<br/>").replace("<span class=\"math-tex\">", "$").
                            replace("</span>", "$").replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").
                            replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").
                            replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    // The raw error cause is what gets tested, not the rewritten string. Only an
                    // exactly empty value hides the error section.
                    if (itemBean.getErrorCause().equals("")) {
                        wrong_show.setVisibility(View.GONE);
                    } else {
                        wrong_show.setVisibility(View.VISIBLE);
                        error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        error_item.setText(mathTextView.setMatters(errTitle));
                    }
                    analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    tvMore.setText("收起");
                } else {
                    // Collapsing hides the error section too, so expanding again rebuilds it from
                    // itemBean.
                    wrong_show.setVisibility(View.GONE);
                    show_all.setVisibility(View.GONE);
                    tvMore.setText("展开");
                }
            }
        });
        // Called last, so that the item is already drawn before the loading dialog appears over
        // it.
        getAnswerDistrubution();
    }

    /**
     * Message 200 carries a MessageSpan whose payload is the array of spans under the tap. The
     * first ImageSpan found starts the gallery with its URL, once per tap.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                Object[] imageSpans = (Object[]) messageSpan.getObj();
                // At most one URL is ever added before the loop breaks, so urls.get(0) is always
                // the URL of the span just found.
                ArrayList<String> urls = new ArrayList<>();
                for (Object span : imageSpans) {
                    if (span instanceof ImageSpan) {
                        ImageSpan imageSpan = (ImageSpan) span;
                        Log.i("tag", "url=" + imageSpan.getSource());
                        urls.add(imageSpan.getSource());
                        Intent intent = new Intent(AnswerDistrubutionsActivity.this, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        intent.putExtra("img", urls.get(0));
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    };

    //答案分布
    private void getAnswerDistrubution() {
        // Every callback path below dismisses the dialog: the failure callback, successful
        // parsing, and the catch block.
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("PaperId", paperId);
        paramsMap.put("UserId", userId);
        paramsMap.put("ItemId", itemBean.getItemID());
        paramsMap.put("Id", Id);
        paramsMap.put("IsWeek", isWeek);
        // Previous-year views send the stored "year" preference, which falls back to 2022 when
        // nothing is stored. Other views always send 2022.
        if (isTrue) {
            paramsMap.put("year", SharedPreferencesHelper.getInt(this, "year", 2022));
        } else {
            paramsMap.put("year", 2022);
        }
        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId + "\niteID:" + itemBean.getItemID());
        // OkHttp calls these callbacks on a background thread. The body is read there, because
        // reading a response body is blocking I/O. All UI and list changes are then posted with
        // runOnUiThread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetNewStuAnswerList",
                paramsMap, token, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(AnswerDistrubutionsActivity.this, e.getMessage());
                                loadDialog.dismiss();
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
                                        // GsonUtil.getDataString pulls out the data part of the
                                        // response, and that part is parsed as a list of groups.
                                        List<AnswerDistrubutionBean.DataBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), AnswerDistrubutionBean.DataBean.class);
                                        answerBeanList.clear();
                                        answerBeanList.addAll(list);
                                        answerAdapter.notifyDataSetChanged();
                                        // Marks the first group as checked and takes its first
                                        // answer as the default selection, so getFunc has an
                                        // answer to send before any tap. ShowAnswer is used when
                                        // it is not empty; otherwise the raw Answer is used.
                                        answerBeanList.get(0).setCheck(true);
                                        if (!IsPad.isEmpty(answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer())) {
                                            answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer();
                                        } else {
                                            answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getAnswer();
                                        }
                                        loadDialog.dismiss();

                                    } catch (Exception e) {
                                        String s = e.getMessage();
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
     * position and item are the group index and answer index from the tap. They are used again
     * after the response to pick the display text and the group fields for the detail screen.
     */
    private void getAnswerDistrubutions(final int position, final int item) {
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("PaperId", paperId);
        paramsMap.put("UserId", userId);
        paramsMap.put("ItemId", itemBean.getItemID());
        paramsMap.put("Answer", answer);
        paramsMap.put("Id", Id);
        paramsMap.put("IsWeek", isWeek);
        // Unlike the first request, this always sends the stored year, under the key "Year",
        // whatever isTrue is.
        paramsMap.put("Year", SharedPreferencesHelper.getInt(this, "year"));
        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId + "\niteID:" + itemBean.getItemID());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolClassAnswerList",
                paramsMap, token, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                ToastUtil.showToast(AnswerDistrubutionsActivity.this, e.getMessage());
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
                                        AnswerDistrubutionsBean answerDataBeans = GsonUtil.GsonToBean(result, AnswerDistrubutionsBean.class);
                                        // The detail screen opens only when the distribution list
                                        // exists and is not empty. Otherwise the dialog is just
                                        // dismissed and the user stays on this screen.
                                        if (answerDataBeans.getData().getAnswersDistribute() != null && answerDataBeans.getData().getAnswersDistribute().size() > 0) {
                                            List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerDistribute =
                                                    answerDataBeans.getData().getAnswersDistribute();
                                            answerAnswerBean.clear();
                                            answerAnswerBean.addAll(answerDistribute);
                                            sanswer.clear();
                                            sanswer.add(answer);
                                            if (item_answer.equals(answer)) {
                                                item_error = "正确答案";
                                            } else {
                                                item_error = "错误答案";
                                            }
                                            String code = "";
                                            // Builds "code-projectName-contents" from the first
                                            // option error cause only. For example, Code "3",
                                            // ProjectName "Calc" and Contents "sign" give
                                            // "3-Calc-sign". When the list is empty, the extra is
                                            // sent as an empty string.
                                            if (answerDataBeans.getData().getOptionErrorCause().size() > 0) {
                                                code = answerDataBeans.getData().getOptionErrorCause().get(0).getCode() + "-"
                                                        + answerDataBeans.getData().getOptionErrorCause().get(0).getProjectName()
                                                        + "-" + answerDataBeans.getData().getOptionErrorCause().get(0).getContents();
                                            }
                                            Intent intent = new Intent(AnswerDistrubutionsActivity.this, AnswerShowItemActivity.class);
                                            // The same ShowAnswer-first rule as in initItemView
                                            // picks the answer text sent to the detail screen.
                                            if (!IsPad.isEmpty(answerBeanList.get(position).getGetGroupStudentAnswers().get(item).getShowAnswer())) {
                                                intent.putExtra("answer", answerBeanList.get(position).getGetGroupStudentAnswers().get(item).getShowAnswer());
                                            } else {
                                                intent.putExtra("answer", answerBeanList.get(position).getGetGroupStudentAnswers().get(item).getAnswer());
                                            }
                                            // The full parsed bean is passed, so
                                            // AnswerDistrubutionsBean must stay Serializable or
                                            // Parcelable for putExtra to accept it.
                                            intent.putExtra("answerAnswerBean", answerDataBeans);
                                            // The "item_error" extra carries the tapped group's
                                            // title, and "result" carries that group's result
                                            // flag.
                                            intent.putExtra("item_error", answerBeanList.get(position).getTitle());
                                            intent.putExtra("code", code);
                                            intent.putExtra("result", answerBeanList.get(position).isResult());
                                            startActivity(intent);
                                        }
                                        loadDialog.dismiss();
                                    } catch (Exception e) {
                                        loadDialog.dismiss();
                                        Log.i("tag", "转换报错信息:" + e.getMessage());
                                        ToastUtil.showToast(AnswerDistrubutionsActivity.this, "解析错误:" + e.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the paper id, the itemId extra and the currently selected answer. Before the first
     * list load sets answer, the value posted is null.
     */
    private void getFunc() {
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("PaperId", paperId);
        paramsMap.put("ItemId", itemId);
        paramsMap.put("Answer", answer);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerExamItem/GetPaperItemAnswerUseFunc",
                paramsMap, token, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The parsed bean is stored in the field before it is used. A
                                    // later fun_show tap then opens FunPopUpActivity directly
                                    // instead of calling this method again.
                                    funBean = GsonUtil.GsonToBean(result, FunBean.class);
                                    if (null != funBean) {
                                        Intent intent = new Intent(AnswerDistrubutionsActivity.this, FunPopUpActivity.class);
                                        intent.putExtra("funBean", funBean);
                                        startActivity(intent);
                                    }
                                    loadDialog.dismiss();
                                } catch (Exception e) {
                                    String s = e.getMessage();
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(AnswerDistrubutionsActivity.this, "解析错误:" + s);
                                }
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The toolbar's left image simply behaves like the system back action.
        onBackPressed();
    }
}
