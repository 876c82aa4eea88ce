/*
 * Shows one exam question together with how the students' answers to it are grouped, and lets the
 * user drill into the spread of any one answer. On start it reads the login values and the intent
 * extras, then issues two POST requests: one for the question content and one for the grouped
 * student answers. The question response renders the title and correct answer, then asks for the
 * answer groups again. Tapping a student answer inside a group marks it, stores it in the shared
 * answer field, and sends it to a third endpoint whose result opens a detail screen. Tapping an
 * image in the title reaches the Handler, which opens a gallery.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Adapter.AnswerMethodAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.LvPaperDetailAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemContentBean;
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
import okhttp3.Callback;
import okhttp3.Response;

public class AnswerDistrubutionTwoActivity extends AppCompatActivity {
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
    @BindView(R.id.recycler_view_options)
    RecyclerView recyclerViewOptions;
    @BindView(R.id.tv_fill_in_blank)
    RichTextView tvFillInBlank;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String identity;
    private String userId="";
    private String token;
    /**
     * Holds the same list object as answerBeanList, so that list is always refilled in place and
     * followed by notifyDataSetChanged rather than being reassigned.
     */
    private AnswerMethodAdapter answerAdapter;//分组作答适配器
    private Dialog loadDialog;
    private MathTextView mathTextView;
    private String Id ;
    private String itemId;//题目id
    private int title_no;
    /**
     * Starts as the title_answer extra, but getItemsdate replaces it with the item's ShowAnswer,
     * or with its Answer when ShowAnswer is empty.
     */
    private String item_answer;
    private String paperId = "0";
    private String week_report = "0";
    /**
     * After each successful distribution lookup this holds exactly one element, the answer that
     * was queried.
     */
    private List<String> sanswer = new ArrayList<>();
    /**
     * Item content from GetItemContent; every reader uses only element 0.
     */
    private List<ItemContentBean.DataBean> bean = new ArrayList<>();
    /**
     * The student answer currently selected. It is filled with the first group's first answer
     * after loading, replaced on each tap, and sent as the Answer parameter by
     * getAnswerDistrubutions.
     */
    private String answer;
    /**
     * Answer groups, each with its own list of student answers (getGetGroupStudentAnswers). The
     * adapter, the tap listener and the detail intent all index into it by group position and
     * answer position.
     */
    private List<AnswerDistrubutionBean.DataBean> answerBeanList = new ArrayList<>();
    private List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> answerAnswerBean = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Code 200 carries a MessageSpan whose getObj holds the spans at the touched spot.
            if (msg.what == 200) {
                Object obj[] = (Object[]) ((MessageSpan) msg.obj).getObj();
                List<String> urls = new ArrayList<>();
                // Only the first ImageSpan matters: its source is sent to ImgGalleryActivity and
                // the loop breaks at once, so urls never holds more than one entry. Clicks with no
                // ImageSpan do nothing.
                for (Object object : obj) {
                    if (object instanceof ImageSpan) {
                        ImageSpan imgSpan = (ImageSpan) object;
                        Log.i("tag", "url=" + imgSpan.getSource());
                        urls.add(imgSpan.getSource());
                        Intent intent = new Intent(AnswerDistrubutionTwoActivity.this, ImgGalleryActivity.class);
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
        // Binding has to happen before initView, since initView reads the injected views right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        identity = SharedPreferencesHelper.getString(AnswerDistrubutionTwoActivity.this, "Identity", "");
        userId = SharedPreferencesHelper.getString(AnswerDistrubutionTwoActivity.this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // A missing title_no gives 1, which is the number printed before the title.
        title_no = getIntent().getIntExtra("title_no", 1);
        itemId = getIntent().getStringExtra("High_ItemId");
        // getStringExtra returns null when an extra is absent, so the "0" initial values of
        // paperId and week_report are replaced either way.
        week_report = getIntent().getStringExtra("week_report");
        item_answer = getIntent().getStringExtra("title_answer");
        paperId = getIntent().getStringExtra("paperId");
        Id = getIntent().getStringExtra("id");
        imgRight.setVisibility(View.GONE);
        // The shared layout's 展开 and 查看答案分布 have no use here.
        findViewById(R.id.tv_more).setVisibility(View.GONE);
        findViewById(R.id.answer_rl_bottom).setVisibility(View.GONE);
        tvCenter.setText("答案分布");
        mathTextView = new MathTextView(this, tvTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        answerAdapter = new AnswerMethodAdapter(this, answerBeanList);
        recyclerView.setAdapter(answerAdapter);
        // The adapter reports the group position and the answer index within that group.
        answerAdapter.setOnItemSecondClickListener(new AnswerMethodAdapter.OnItemSecondClickListener() {
            @Override
            public void setOnItemSecondClickListener(View v, int position, int seconde) {
                // Clears the check flag on every student answer in every group, so only one answer
                // stays marked across the whole list.
                for (int i = 0; i < answerBeanList.size(); i++) {
                    for (int j = 0; j < answerBeanList.get(i).getGetGroupStudentAnswers().size(); j++) {
                        answerBeanList.get(i).getGetGroupStudentAnswers().get(j).setCheck(false);
                    }
                }
                // Taps on group 1, answer 2, for example, leave answerBeanList[1].answers[2] as
                // the only checked entry.
                answerBeanList.get(position).getGetGroupStudentAnswers().get(seconde).setCheck(true);
                answerAdapter.notifyDataSetChanged();
                // The request uses the raw Answer, even though the detail intent later prefers
                // ShowAnswer for display.
                answer = answerBeanList.get(position).getGetGroupStudentAnswers().get(seconde).getAnswer();
                getAnswerDistrubutions(position, seconde);
            }
        });
        // Both requests start at the same time; nothing orders their responses, and initItemView
        // asks for the answer groups again once the item content arrives.
        getItemsdate();
        getAnswerDistrubution();
    }

    /**
     * 获取题目内容
     */
    public void getItemsdate() {
        // Every exit path of the response below dismisses this dialog, except a null result
        // string.
        loadDialog.show();
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("ItemId", itemId);
        final String app_url = SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetItemContent";
        // A failed request only closes the dialog, with no message, so the question area stays
        // empty.
        HttpUtils.postDataForMap(app_url, mData, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread, and only the parsing and view
                // updates move to the UI thread.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != result) {
                            try {
                                // This first parse only checks that data is present; the list
                                // itself is read again through getDataString and getObjectList.
                                ItemContentBean resultBean = GsonUtil.GsonToBean(result, ItemContentBean.class);
                                if (null != resultBean.getData()) {
                                    String data = GsonUtil.getDataString(result);
                                    final List<ItemContentBean.DataBean> beanList = GsonUtil.getObjectList(data, ItemContentBean.DataBean.class);
                                    bean.clear();
                                    bean.addAll(beanList);
                                    //开始解析题目
                                    initItemView();
                                    //获取答案
                                    if (!IsPad.isEmpty(beanList.get(0).getShowAnswer()))
                                        item_answer = beanList.get(0).getShowAnswer();
                                    else
                                        item_answer = beanList.get(0).getAnswer();
                                    // The dialog is only dismissed here or in the catch, so a
                                    // response with null data leaves it showing until another
                                    // request closes it.
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(AnswerDistrubutionTwoActivity.this, "请稍后再试试看吧!");
                            }
                        }
                    }
                });

            }
        });
    }

    //对作答题的解析
    private void initItemView() {
        // Order matters here. "&lt;" and "&gt;" are decoded before the math-tex span is swapped
        // for "$", so spans that arrive escaped also become "$...$" delimiters for MathTextView.
        // "#@" is the blank placeholder and becomes four non-breaking spaces. The fraction
        // placeholder becomes an empty pair of parentheses.
        String title = bean.get(0).getItemTitle().replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").//替换空格占位符
                replace("$$/frac{(##)}{(##)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp; )").
                replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");//公式标记替换
        // The number is put before the title, so title_no 3 gives "&nbsp;3.&nbsp;&nbsp;" and then
        // the text.
        tvTitle.setText(mathTextView.setMatters("&nbsp;"+title_no + ".&nbsp;&nbsp;"+ title));
        /**
         * 题目内容适配
         */
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // These type ids mark non-choice questions. Their correct answer is shown as text in
        // tvFillInBlank in place of the options list.
        if (bean.get(0).getItemTypeId().equals("5") || bean.get(0).getItemTypeId().equals("23")
                || bean.get(0).getItemTypeId().equals("45") || bean.get(0).getItemTypeId().equals("43")
                || bean.get(0).getItemTypeId().equals("44") || bean.get(0).getItemTypeId().equals("42")
                || bean.get(0).getItemTypeId().equals("41") || bean.get(0).getItemTypeId().equals("40")
        ) {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            String answers = "";
            // ShowAnswer is preferred over Answer whenever it is non-empty, the same rule used in
            // getItemsdate and the choice branch.
            if (!IsPad.isEmpty(bean.get(0).getShowAnswer())) {
                answers = bean.get(0).getShowAnswer();
            } else {
                answers = bean.get(0).getAnswer();
            }
            // Blanks with several answers are joined with a full-width comma, so "x|y" is shown as
            // "x，y". The "|"-free path differs only in skipping that replacement.
            if (answers.contains("|")) {
                String answers1 = answers.replace("<span class=\"math-tex\">", "$")
                        .replace("</span>", "$").replace("|", "，").replace("\r\n", "<br/>").replace("<span class='math-tex'>", "$").replace("\"", "\\");
                tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + answers1));
            } else {
                String answers1 = answers.replace("<span class=\"math-tex\">", "$")
                        .replace("</span>", "$").replace("\r\n", "<br/>").replace("<span class='math-tex'>", "$").replace("\"", "\\");
                tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + answers1));
            }
        } else if (bean.get(0).getItemTypeId().equals("40") ||
                bean.get(0).getItemTypeId().equals("41") ||
                bean.get(0).getItemTypeId().equals("47")
                || bean.get(0).getItemTypeId().equals("46")
        ) {
            // Types 46 and 47 render the answer with line breaks and math spans converted, but
            // without the "|" or quote handling of the branch above.
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerViewOptions.setVisibility(View.GONE);
            String answers;
            if (!IsPad.isEmpty(bean.get(0).getShowAnswer())) {
                answers = bean.get(0).getShowAnswer();
            } else {
                answers = bean.get(0).getAnswer();
            }
            String answer = answers.replace("\r\n", "<br/>")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$");
            tvFillInBlank.setText(mathTextView.setMatters("正确答案：" + answer));
        } else {//选择题
            // Any other type id is treated as a choice question: the option texts go into
            // LvPaperDetailAdapter along with the correct answer and the type id.
            tvFillInBlank.setVisibility(View.GONE);
            recyclerViewOptions.setVisibility(View.VISIBLE);
            List<String> listOption = new ArrayList<>();
            // Option texts keep the server's order, so the adapter's rows line up with getOpts.
            for (int i = 0; i < bean.get(0).getOpts().size(); i++) {
                listOption.add(bean.get(0).getOpts().get(i).getOpt());
            }
            recyclerViewOptions.setLayoutManager(new LinearLayoutManager(AnswerDistrubutionTwoActivity.this));
            if (!IsPad.isEmpty(bean.get(0).getShowAnswer()))
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapter(AnswerDistrubutionTwoActivity.this,
                        listOption, bean.get(0).getShowAnswer(), bean.get(0).getItemTypeId()));
            else
                recyclerViewOptions.setAdapter(new LvPaperDetailAdapter(AnswerDistrubutionTwoActivity.this,
                        listOption, bean.get(0).getAnswer(), bean.get(0).getItemTypeId()));
        }
        // Requests the answer groups a second time, after the question view has been filled in.
        getAnswerDistrubution();
    }

//获取作答分布问答题
    private void getAnswerDistrubution() {
        loadDialog.show();
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("PaperId", paperId);
        mData.put("UserId", userId);
        mData.put("ItemId", itemId);
        // IsWeek is always sent as 0 and Year as 2022, whatever week_report holds.
        mData.put("IsWeek", 0);
        mData.put("Year", 2022);
        final String app_url = SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetNewStuAnswerList";
        HttpUtils.postDataForMap(app_url, mData, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        // Unlike the item request, a failure here shows the exception message to
                        // the user.
                        ToastUtil.showToast(AnswerDistrubutionTwoActivity.this, e.getMessage());
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != result) {
                            try {
                                String data = GsonUtil.getDataString(result);
                                List<AnswerDistrubutionBean.DataBean> beanList = GsonUtil.getObjectList(data, AnswerDistrubutionBean.DataBean.class);
                                answerBeanList.clear();
                                answerBeanList.addAll(beanList);
                                // The adapter is notified before the first group is marked
                                // checked, so that flag shows on the next bind.
                                answerAdapter.notifyDataSetChanged();
                                // Accessing element 0 throws on an empty group list, or on a first
                                // group with no answers; the catch then only logs and closes the
                                // dialog.
                                answerBeanList.get(0).setCheck(true);
                                // Sets the default selection to the first student answer of the
                                // first group, preferring ShowAnswer over Answer.
                                if (!IsPad.isEmpty(answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer())){
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getShowAnswer();

                                }else {
                                    answer = answerBeanList.get(0).getGetGroupStudentAnswers().get(0).getAnswer();
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

//获取答案分布接口
    private void getAnswerDistrubutions(int position,int seconde) {
        loadDialog.show();
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("PaperId", paperId);
        mData.put("UserId", userId);
        mData.put("ItemId", itemId);
        // Sends whichever answer was last stored: the tapped one, or the default from
        // getAnswerDistrubution.
        mData.put("Answer", answer);
        mData.put("Year", 2022);
        final String app_url = SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolClassAnswerList";
        HttpUtils.postDataForMap(app_url, mData, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        ToastUtil.showToast(AnswerDistrubutionTwoActivity.this, e.getMessage());
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != result) {
                            try {
                                // This local bean is the parsed distribution response and hides
                                // the item-content field of the same name inside this method.
                                AnswerDistrubutionsBean bean = GsonUtil.GsonToBean(result, AnswerDistrubutionsBean.class);

                                // The detail screen opens only when the response has at least one
                                // distribution entry; otherwise the dialog just closes.
                                if (null != bean.getData().getAnswersDistribute() && bean.getData().getAnswersDistribute().size() > 0) {

                                    List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean>
                                            answerBean = bean.getData().getAnswersDistribute();
                                    answerAnswerBean.clear();
                                    answerAnswerBean.addAll(answerBean);
                                    sanswer.clear();
                                    sanswer.add(answer);

                                    /**
                                     * 取到错误归因
                                     */
                                    String content = "";
                                    // Only the first error cause is used, joined as
                                    // code-project-contents, so code "C1", project "P" and
                                    // contents "T" give "C1-P-T". With no causes the extra is an
                                    // empty string.
                                    if (bean.getData().getOptionErrorCause().size() > 0) {
                                        content = bean.getData().getOptionErrorCause().get(0).getCode() + "-"
                                                + bean.getData().getOptionErrorCause().get(0).getProjectName() + "-" +
                                                bean.getData().getOptionErrorCause().get(0).getContents() ;
                                    }

                                    Intent intent = new Intent(AnswerDistrubutionTwoActivity.this, AnswerShowItemActivity.class);
                                    // position and seconde are the indexes captured at tap time;
                                    // they are used against answerBeanList as it stands when the
                                    // response arrives.
                                    if (!IsPad.isEmpty(answerBeanList.get(position).getGetGroupStudentAnswers().get(seconde).getShowAnswer())){
                                        intent.putExtra("answer",answerBeanList.get(position).getGetGroupStudentAnswers().get(seconde).getShowAnswer());
                                    }else {
                                        intent.putExtra("answer", answerBeanList.get(position).getGetGroupStudentAnswers().get(seconde).getAnswer());
                                    }
                                    // Hands the whole parsed response to the next screen as a
                                    // single extra.
                                    intent.putExtra("answerAnswerBean", bean);
                                    // The group's title and its result flag come from the tapped
                                    // group, not from this response.
                                    intent.putExtra("item_error",answerBeanList.get(position).getTitle());
                                    intent.putExtra("code", content);
                                    intent.putExtra("result",answerBeanList.get(position).isResult());
                                    startActivity(intent);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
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
     * The top-left arrow acts like the system back button.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
