/*
 * Runs a timed practice paper: it loads the paper's items from a server, shows one item at a time,
 * collects answers and posts them back. onCreate binds the views, initView wires the submit, exit,
 * navigation-strip and option listeners, and initData starts the fetch. The parsed items go into
 * paperItemList, which the circle strip adapter also reads, and init then starts the timer and
 * calls refreshOptions for item 0. refreshOptions rebuilds the title, blanks, option list or table
 * for currentNum, and each move between items first copies the blank answers from the MathTextView
 * into the current item's options. Tables keep typed text in the item's rowsValue map and
 * conclusion text in its emp, and checkTableData, isAllFinished and submitAnswer read these back
 * into answer strings for the final post.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.richtext.RichTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.zentador.sts.specialtrainingsenior.Adapter.CircleAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.OptionsAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperDetailBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperResultBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.KeyboardUtil;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.EventBusCarrier;
import com.zentador.sts.specialtrainingsenior.View.ImmFocus;
import com.zentador.sts.specialtrainingsenior.View.ReplaceSpan;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.zentador.sts.specialtrainingsenior.View.DensityUtils.dp2px;

/**
 * Screen that shows and answers one paper; it is also the ReplaceSpan click listener, so a tap on
 * a blank in the title reaches OnClick and then doBlankClick.
 */
public class PaperContent2Activity extends AppCompatActivity implements ReplaceSpan.OnClickListener {

    @BindView(R.id.tv_paper_type)
    TextView tvPaperType;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_paper_title)
    RichTextView tvPaperTitle;
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_next_issue)
    Button btnNextIssue;
    @BindView(R.id.recyclerView_paper_options)
    RecyclerView recyclerViewPaperOptions;
    @BindView(R.id.et_content_input)
    EditText etContentInput;
    @BindView(R.id.rl_timer)
    RelativeLayout rlTimer;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_table_content)
    LinearLayout ll_table_content;
    @BindView(R.id.ll_table_title)
    LinearLayout ll_table_title;
    @BindView(R.id.special_operation)
    LinearLayout special_operation;
    @BindView(R.id.optional_items)
    LinearLayout optional_items;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.rl_et)
    RelativeLayout rlEt;
    /**
     * Looked up with findViewById in refreshOptions instead of bound, and given fresh click
     * listeners on each refresh of a table item.
     */
    private LinearLayout add_line;
    private LinearLayout remove_line;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.circleRecyclerView)
    RecyclerView circleRecyclerView;
    @BindView(R.id.paper_detail_tool_bar)
    Toolbar paperDetailToolBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.conclusion_input)
    LinearLayout conclusion_input;
    /**
     * Parsed paper; getPaperContent fills paperItemList with the same item objects, so an answer
     * written through either list is seen through both.
     */
    private PaperDetailBean bean;
    private OptionsAdapter optionsAdapter;
    private String pid;
    private String p_name = "";
    private String intentChapterIds;
    private String gradeId;
    private String studentStatus;

    private StringBuilder stringBuilder = new StringBuilder();
    private String token;
    private Dialog progressDialog;
    /**
     * Built by getAnswerArray right before submit, one entry per item at the same index as the
     * items list.
     */
    private String[] answer;//答案数组
    /**
     * The same list instance is passed to CircleAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<PaperDetailBean.DataBean.ItemsBean> paperItemList = new ArrayList<>();
    private CircleAdapter circleRecyclerViewAdapter;
    /**
     * Seconds shown by the timer, raised by one on each chronometer tick and formatted by
     * FormatMiss.
     */
    private int currentTime = 0;
    /**
     * Item count, set in init; the next/submit decisions compare currentNum with paperSize - 1.
     */
    private int paperSize = 0;
    /**
     * Rebuilt in refreshOptions for each item; it draws the title's blank spans and holds the text
     * of each blank.
     */
    private MathTextView mSpansManager;
    /**
     * Type of the item on screen, read from the item in refreshOptions; the starting value only
     * reaches the options adapter before any item is loaded.
     */
    private int itemTypeId = 2;
    /**
     * Index of the item on screen in paperItemList and in the bean's items.
     */
    private int currentNum = 0;
    /**
     * Blank count of the current fill-in item, taken from its option count; refreshOptions sets it
     * to 0 for choice items.
     */
    private int currentBlankNum = 1;
    /**
     * Index of the blank currently open in the floating editor.
     */
    private int currentBlankId = 0;
    private List<PaperDetailBean.DataBean.ItemsBean.OptionsBean> optionList = new ArrayList<>();
    private KeyboardUtil keyboardUtil;
    private MaterialDialog builder;
    /**
     * Counter set together with currentLineNum in refreshOptions and then moved by table row adds,
     * deletes and by the table next key.
     */
    private int currentLineId = 0;
    /**
     * Set to 1 by the first type 43 row add and back to 0 by a delete that leaves no row.
     */
    private int oneAdd = 0;
    /**
     * While 0, the next type 43 add skips the first cell of the copied row and sets this to 1;
     * deleteTableRow sets it back to 0 when no more than one row is left.
     */
    private int oneTwo = 0;
    /**
     * Blank count of the current item as counted in refreshOptions or after a row change; the
     * table next key compares the field position with it to pick between focusing the next field
     * and opening the submit dialog.
     */
    private int currentLineNum = 0;
    /**
     * Receives clicks from the LinkMovementMethodExt installed on choice titles; message 200
     * carries a MessageSpan whose obj is the array of spans under the touch.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    MessageSpan msgs = (MessageSpan) msg.obj;
                    Object[] spans = (Object[]) msgs.getObj();
                    // Only the first ImageSpan found is opened, so the list never holds more than
                    // one source before the break.
                    List<String> list = new ArrayList<>();

                    // The first ImageSpan that was hit starts the gallery with its source.
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            ImageSpan iSpan = (ImageSpan) span;
                            Log.i("tag", "url=" + iSpan.getSource());
                            list.add(iSpan.getSource());
                            Intent intent = new Intent(getApplicationContext(), ImgGalleryActivity.class);
                            Log.i("tag", "urls=" + list.size());
                            intent.putExtra("img", list.get(0));
                            startActivity(intent);
                            break;
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Layout binding must run before initView, which uses the bound views, and initView must run
     * before initData because the fetch result reaches refreshOptions, which needs the adapters
     * made in initView.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_content);
        ButterKnife.bind(this);
        intentChapterIds = getIntent().getStringExtra("SecondChapterId");
        gradeId = getIntent().getStringExtra("GradeId");
        studentStatus = getIntent().getStringExtra("Statue");
        initView();
        initData();
    }

    /**
     * Dismisses the loading dialog so it is not left over the closed window and cancels a pending
     * web-service call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        WebServiceUtils.cancelCall();

    }


    /**
     * Builds the loading dialog and all listeners that live for the whole screen; listeners tied
     * to one item are set in refreshOptions instead.
     */
    private void initView() {
        // Shown until getPaperContent succeeds or closes the screen; submitAnswer replaces it with
        // its own dialog.
        progressDialog = new UpDialog().createLoadingDialog(this, "加载中,请稍后...");
        progressDialog.show();
        //点击提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the listed fill-in and table types, the editor's text is copied into the
                // current item first, so a blank still being typed counts. Here userAnswer becomes
                // "full" when any blank is non-empty; the empty-blank reset used by the navigation
                // paths is not applied.
                if (mSpansManager != null && itemTypeId == 5 ||
                        itemTypeId == 23 || itemTypeId == 45 || itemTypeId == 43 ||
                        itemTypeId == 40 || itemTypeId == 423 || itemTypeId == 41 || itemTypeId == 44) {
                    List<String> myAnswer;
                    myAnswer = getMyAnswerStr();
                    // Reset before the loop so an item whose blanks are all empty ends with "" and
                    // is seen as unanswered.
                    paperItemList.get(currentNum).setUserAnswer("");
                    for (int i = 0; i < myAnswer.size(); i++) {
                        // Blank i is stored in option i, so the item needs at least as many
                        // options as the span manager returns blanks.
                        paperItemList.get(currentNum).getOptions().get(i).setEmp(myAnswer.get(i));
                        if (!paperItemList.get(currentNum).getOptions().get(i).getEmp().equals("")) {
                            paperItemList.get(currentNum).setUserAnswer("full");
                        }
                    }
                }
                showSubmitDialog();
            }
        });
        //点击退出
        paperDetailToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要退出重做吗？", false, "继续答题", "稍后重做");
            }
        });
        // Horizontal strip of numbered circles, one per item, backed by paperItemList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        circleRecyclerView.setLayoutManager(layoutManager);
        circleRecyclerViewAdapter = new CircleAdapter(paperItemList, this);
        circleRecyclerView.setAdapter(circleRecyclerViewAdapter);
        //设置circleRecyclerView点击监听
        circleRecyclerViewAdapter.setOnItemClickListener(new CircleAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Saves the current item's blanks before jumping, in the same way as the submit
                // click.
                if (mSpansManager != null && itemTypeId == 5 ||
                        itemTypeId == 23 || itemTypeId == 45 || itemTypeId == 43 || itemTypeId == 40 || itemTypeId == 423 || itemTypeId == 41 || itemTypeId == 44) {
                    List<String> myAnswer;
                    myAnswer = getMyAnswerStr();
                    paperItemList.get(currentNum).setUserAnswer("");
                    for (int i = 0; i < myAnswer.size(); i++) {
                        paperItemList.get(currentNum).getOptions().get(i).setEmp(myAnswer.get(i));
                        if (!paperItemList.get(currentNum).getOptions().get(i).getEmp().equals("")) {
                            paperItemList.get(currentNum).setUserAnswer("full");
                        }
                    }
                    // Any empty blank clears userAnswer again, so "full" only stays when every
                    // blank has text; for blanks "5" and "", the first loop sets "full" and this
                    // loop clears it.
                    for (String str : myAnswer) {
                        if (str.equals("")) {
                            paperItemList.get(currentNum).setUserAnswer("");
                        }
                    }
                }
                // A tap on the item already shown only saves; another position reloads that item
                // and scrolls to the top.
                if (currentNum != position) {
                    currentNum = position;
                    refreshOptions(currentNum);
                    scrollView.scrollTo(0, 0);
                }
            }
        });
        //circleRecyclerView滑动监听
        circleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断RecyclerView是否可继续向右滑动
                if (circleRecyclerView.canScrollHorizontally(1)) {
                    imgRight.setImageResource(R.drawable.right_blue);
                } else {
                    imgRight.setImageResource(R.drawable.right_gray);
                }
                //判断RecyclerView是否可继续向左滑动
                if (circleRecyclerView.canScrollHorizontally(-1)) {
                    imgLeft.setImageResource(R.drawable.left_blue);
                } else {
                    imgLeft.setImageResource(R.drawable.left_gray);
                }
            }
        });

        // Built empty; refreshOptions later hands it the current item's options, selection and
        // type through setData.
        optionsAdapter = new OptionsAdapter(optionList, itemTypeId, "", this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPaperOptions.setLayoutManager(linearLayoutManager);
        recyclerViewPaperOptions.setAdapter(optionsAdapter);
        // Single choice: the row position becomes a letter from 65, the code of 'A', so position 2
        // stores "C" as userAnswer; setData then redraws with that selection.
        optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Character ch;
                char c = (char) (65 + position);
                ch = c;
                paperItemList.get(currentNum).setUserAnswer(String.valueOf(c));
                optionsAdapter.setData(optionList, paperItemList.get(currentNum).getUserAnswer(), itemTypeId);
            }
        });
        // Multi choice: each tap toggles that option's emp between its letter and "", so tapping
        // position 1 twice gives "B" and then "".
        optionsAdapter.setMultiSelectClickListener(new OptionsAdapter.OnMultiClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Character ch;
                char c = (char) (65 + position);
                ch = c;
                if (paperItemList.get(currentNum).getOptions().get(position).getEmp().equals("")) {
                    paperItemList.get(currentNum).getOptions().get(position).setEmp(String.valueOf(c));
                } else {
                    paperItemList.get(currentNum).getOptions().get(position).setEmp("");
                }
                // optionList is refilled from the item's options so the adapter is given the
                // toggled state.
                optionList.clear();
                optionList.addAll(paperItemList.get(currentNum).getOptions());
                optionsAdapter.setData(optionList, optionList.get(position).getEmp(), itemTypeId);
                // userAnswer becomes "isSelect" when any option holds a letter and "" when none
                // does; the letters themselves are joined later from the options.
                paperItemList.get(currentNum).setUserAnswer("");
                for (int i = 0; i < optionList.size(); i++) {
                    if (!optionList.get(i).getEmp().equals("")) {
                        paperItemList.get(currentNum).setUserAnswer("isSelect");
                    }
                }
            }
        });
    }

    private void initData() {
        // Without a pid no request is made.
        pid = getIntent().getStringExtra("pid");
        p_name = getIntent().getStringExtra("p_name");
        // Login token saved earlier, sent with each request of this screen.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        optionList = new ArrayList<>();
        if (pid != null) {
            getPaperContent(pid);
        }

    }

    /**
     * The open blank's text lives only in etContentInput, since doBlankClick empties the span when
     * it opens, so it is pushed into the checked span before the answers are read. Needs
     * mSpansManager, which refreshOptions creates.
     */
    private List<String> getMyAnswerStr() {
        mSpansManager.setLastCheckedSpanText(etContentInput.getText().toString());
        return mSpansManager.getMyAnswer();
    }

    /**
     * Posts the paper id; OkHttp runs the callbacks off the main thread, so each view change is
     * sent back through runOnUiThread.
     */
    private void getPaperContent(String pid) {
        HashMap params = new HashMap<>();
        params.put("paperId", pid);
        Log.i("tag", "获取试卷内容发送的值" + pid);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/Paper/GetPaperContent", params, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the screen after the toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        finish();
                        Toast.makeText(PaperContent2Activity.this, "练习加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread, before switching to the UI thread.
                final String result = response.body().string();
                Log.i("tag", "获取试卷内容返回数据" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            Log.i("tag", "试卷详情:===" + result);
                            try {
                                // Every "<br/>" is escaped before parsing; refreshOptions turns
                                // the "&lt;" and "&gt;" back into tag brackets when it builds the
                                // title.
                                String temResult = result.replaceAll("<br/>", "&lt;br/&gt;");
                                bean = GsonUtil.GsonToBean(temResult, PaperDetailBean.class);
                                if (bean != null) {
                                    paperItemList.clear();
                                    // Refilling in place keeps the list shared with CircleAdapter.
                                    paperItemList.addAll(bean.getData().getItems());
                                    // init runs before the dialog is dismissed; a throw from it or
                                    // from the first refreshOptions is caught below and closes the
                                    // screen.
                                    init();
                                    progressDialog.dismiss();
                                } else {
                                    Toast.makeText(PaperContent2Activity.this, "服务器错误，请稍后重试", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("tag", e.getMessage());
                                Toast.makeText(getApplicationContext(), "练习解析出现问题，请联系管理员", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Moves to the next item without saving the blanks and without a bounds check.
     */
    private void onNextProblem() {
        currentNum++;
        refreshOptions(currentNum);
        scrollView.scrollTo(0, 0);
    }

    /**
     * Next button handler, also called by the table next key on the last table field. It saves the
     * current item's blanks, then moves on; on the last item it opens the submit checks instead,
     * so with paperSize 5 and currentNum 4 the submit dialog runs.
     */
    @OnClick({R.id.btn_next_issue})
    public void onViewClicked() {
        if (currentNum < paperSize - 1 && currentNum >= 0) {
            if (mSpansManager != null && itemTypeId == 5 ||
                    itemTypeId == 23 || itemTypeId == 45 || itemTypeId == 43 || itemTypeId == 40 || itemTypeId == 423 || itemTypeId == 41 || itemTypeId == 44) {
                List<String> myAnswer;
                myAnswer = getMyAnswerStr();
                paperItemList.get(currentNum).setUserAnswer("");
                for (int i = 0; i < myAnswer.size(); i++) {
                    paperItemList.get(currentNum).getOptions().get(i).setEmp(myAnswer.get(i));
                    if (!paperItemList.get(currentNum).getOptions().get(i).getEmp().equals("")) {
                        paperItemList.get(currentNum).setUserAnswer("full");
                    }
                }
                for (String str : myAnswer) {
                    if (str.equals("")) {
                        paperItemList.get(currentNum).setUserAnswer("");
                    }
                }
            }
            currentNum++;
            refreshOptions(currentNum);
        } else {
            showSubmitDialog();
        }

    }


    /**
     * Starts the clock, records the item count and shows the first item; called only after the
     * items are loaded.
     */
    private void init() {
        startTimer();
        paperSize = bean.getData().getItems().size();
        currentNum = 0;
        refreshOptions(currentNum);
    }

    /**
     * Draws the item at currentNum. It works out the blank count for the type, rebuilds the title
     * through a new MathTextView and KeyboardUtil, builds the table or conclusion inputs, and then
     * either lays out the blanks with their saved answers or shows the option list.
     */
    private void refreshOptions(final int currentNum) {
        // Cleared so the previous item's title and editor text do not carry over.
        newResult = "";
        count = 0;
        etContentInput.getText().clear();
        etContentInput.requestFocus();
        etContentInput.clearFocus();
        // The last item gets the submit label on the next button, every other item the next-item
        // label.
        if (currentNum >= paperSize - 1) {
            btnNextIssue.setText("提交");
        } else {
            btnNextIssue.setText("下一题");
        }
        hintKeyBoard();
        tvCurrentNum.setText(currentNum + 1 + "");
        tvTotalNum.setText(paperSize + "");
        // Called with the field, which every caller here has already set to the same value as the
        // parameter.
        setCircleNavigation(this.currentNum);
        itemTypeId = bean.getData().getItems().get(currentNum).getItemTypeId();
        tvPaperType.setText(bean.getData().getItems().get(currentNum).getPaperItemType());
        // Type 40 with a conclusion: blanks are the "#@" marks in the conclusion plus those in
        // every row. Rows are counted through List.toString, so a row ["1", "#@", "#@"] reads "[1,
        // #@, #@]"; with conclusion "x=#@" the count is 1 + 2 = 3.
        if (!IsPad.isEmpty(bean.getData().getItems().get(currentNum).getItemChange().getConclusion()) && bean.getData().getItems().get(currentNum).getItemTypeId() == 40) {
            String conc = new String(bean.getData().getItems().get(currentNum).getItemChange().getConclusion());
            int nums = 0;
            while (conc.contains("#@")) {
                conc = conc.replaceFirst("#@", "");
                nums++;
            }
            for (int i = 0; i < bean.getData().getItems().get(currentNum).getItemChange().getRows().size(); i++) {
                String str = new String(bean.getData().getItems().get(currentNum).getItemChange().getRows().get(i).toString());
                while (str.contains("#@")) {
                    str = str.replaceFirst("#@", "");
                    nums++;
                }
            }
            currentLineNum = nums;
            currentLineId = currentLineNum;
        } else if (!IsPad.isEmpty(bean.getData().getItems().get(currentNum).getItemChange().getRows()) && bean.getData().getItems().get(currentNum).getItemTypeId() == 41) {
            int nums = 0;
            for (int i = 0; i < bean.getData().getItems().get(currentNum).getItemChange().getRows().size(); i++) {
                String str = new String(bean.getData().getItems().get(currentNum).getItemChange().getRows().get(i).toString());
                while (str.contains("#@")) {
                    str = str.replaceFirst("#@", "");
                    nums++;
                }
            }
            currentLineNum = nums;
            currentLineId = currentLineNum;
        } else if (bean.getData().getItems().get(currentNum).getItemTypeId() == 42 || bean.getData().getItems().get(currentNum).getItemTypeId() == 43
                || bean.getData().getItems().get(currentNum).getItemTypeId() == 44 || bean.getData().getItems().get(currentNum).getItemTypeId() == 45) {
            currentLineNum = bean.getData().getItems().get(currentNum).getOptions().size();
            currentLineId = bean.getData().getItems().get(currentNum).getOptions().size();
        } else if (bean.getData().getItems().get(currentNum).getItemTypeId() == 5 || bean.getData().getItems().get(currentNum).getItemTypeId() == 23) {
            String str = new String(bean.getData().getItems().get(currentNum).getItemTitle());
            int nums = 0;
            while (str.contains("#@")) {
                str = str.replaceFirst("#@", "");
                nums++;
            }
            currentLineNum = nums;
            currentLineId = currentLineNum;
        } else {
            // Any other type counts as one line.
            currentLineNum = 1;
            currentLineId = 1;
        }

        // Order matters. The two fraction patterns must be replaced before "(#@)" and the bare
        // "#@", or those replaces would eat the markers inside them. The "&lt;"/"&gt;"
        // restore turns the "<br/>" escaped at load back into a tag. Every "</span>" becomes "$",
        // not only the one closing a math-tex span.
        String itemTitle = bean.getData().getItems().get(currentNum).getItemTitle().replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;/&nbsp;&nbsp;&nbsp;&nbsp;)").replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;/&nbsp;&nbsp;&nbsp;&nbsp;)").replace("(#@)", "&nbsp;&nbsp;&nbsp;&nbsp;").replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        tvPaperTitle.setGravity(Gravity.CENTER_VERTICAL);
        // Both helpers are rebuilt per item and bound to the title view and the shared editor,
        // replacing the ones from the previous item.
        mSpansManager = new MathTextView(this, tvPaperTitle, etContentInput);
        keyboardUtil = new KeyboardUtil(this, etContentInput);
        //判断键盘显示
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();

        }
        keyboardUtil.hideSoftInputMethod();

        // In fill-in titles an image tap comes straight from MathTextView; choice titles reach the
        // gallery through the handler instead.
        mSpansManager.setOnImageClickListener(new MathTextView.OnImageClickListener() {
            @Override
            public void setOnImageClickListener(View view, Object span) {
                Intent intent = new Intent(getApplicationContext(), ImgGalleryActivity.class);
                ImageSpan iSpan = (ImageSpan) span;
                Log.i("tag", "urls=" + iSpan.getSource().toString());
                intent.putExtra("img", iSpan.getSource().toString());
                startActivity(intent);
            }
        });

        // Hidden by default and shown again below only for types 40, 41 and 43.
        special_operation.setVisibility(View.GONE);
        if (bean.getData().getItems().get(currentNum).getItemTypeId() == 40 || bean.getData().getItems().get(currentNum).getItemTypeId() == 41 ||
                bean.getData().getItems().get(currentNum).getItemTypeId() == 42) {
            optional_items.setVisibility(View.GONE);
            // A minRow of -1 is replaced by the current row count, so deletes stop at the rows the
            // item arrived with: three rows with minRow -1 give minRow 3, and the first delete is
            // refused.
            if (bean.getData().getItems().get(currentNum).getItemChange().getMinRow() == -1) {
                bean.getData().getItems().get(currentNum).getItemChange().setMinRow(bean.getData().getItems().get(currentNum).getItemChange().getRows().size());
            }
            if (bean.getData().getItems().get(currentNum).getItemTypeId() == 42) {
                special_operation.setVisibility(View.GONE);
            } else {
                special_operation.setVisibility(View.VISIBLE);
            }
            initTable(bean.getData().getItems().get(currentNum));
            // Each refresh attaches new listeners; they look up the item by currentNum at click
            // time.
            add_line = findViewById(R.id.add_line);
            add_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addTableRow(bean.getData().getItems().get(currentNum));
                }
            });
            remove_line = findViewById(R.id.remove_line);
            remove_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTableRow(bean.getData().getItems().get(currentNum));
                }
            });
        } else if (bean.getData().getItems().get(currentNum).getItemTypeId() == 43) {
            // Type 43 shows the add and remove buttons and builds its table the same way, but its
            // add first resets the rows.
            optional_items.setVisibility(View.GONE);
            special_operation.setVisibility(View.VISIBLE);
            initTable(bean.getData().getItems().get(currentNum));
            add_line = findViewById(R.id.add_line);
            add_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the first add (oneAdd == 0), the rows are replaced by a single
                    // one-blank row before adding. deleteTableRow sets the flag back to 0 when it
                    // deletes the last remaining row.
                    if (oneAdd == 0) {
                        List<List<String>> list = new ArrayList<>();
                        List<String> num = new ArrayList<>();
                        num.add("#@");
                        list.add(num);
                        bean.getData().getItems().get(currentNum).getItemChange().setRows(list);
                    }
                    addTableRow(bean.getData().getItems().get(currentNum));
                }
            });
            remove_line = findViewById(R.id.remove_line);
            remove_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTableRow(bean.getData().getItems().get(currentNum));
                }
            });
        } else {
            // Passing null only clears the table, conclusion and field lists.
            optional_items.setVisibility(View.GONE);
            initTable(null);

        }
        // The floating editor stays hidden until a blank is opened by doBlankClick.
        etContentInput.setVisibility(View.GONE);
        // Fill-in path: the title is laid out with a span per blank instead of plain text.
        if (bean.getData().getItems().get(currentNum).getItemTypeId() == 5 || bean.getData().getItems().get(currentNum).getItemTypeId() == 23 ||
                bean.getData().getItems().get(currentNum).getItemTypeId() == 40 || bean.getData().getItems().get(currentNum).getItemTypeId() == 41 ||
                bean.getData().getItems().get(currentNum).getItemTypeId() == 42 || bean.getData().getItems().get(currentNum).getItemTypeId() == 43 ||
                bean.getData().getItems().get(currentNum).getItemTypeId() == 45) {
            newResult = itemTitle;
            mSpansManager.doFillBlank(newResult.toString());
            // One option per blank; option i holds the saved answer of blank i.
            currentBlankNum = bean.getData().getItems().get(currentNum).getOptions().size();
            currentBlankId = 0;
            recyclerViewPaperOptions.setVisibility(View.GONE);
            // Saved answers are written back into the spans so a revisited item shows what was
            // typed before.
            for (int i = 0; i < paperItemList.get(currentNum).getOptions().size(); i++) {
                mSpansManager.setData(paperItemList.get(currentNum).getOptions().get(i).getEmp(), null, i);
            }
            setBlankListener();
            // The first blank opens by itself only when the title has no image, the item has
            // blanks and it is not type 41 or 42.
            if (!itemTitle.contains("<img")) {
                if (currentBlankNum > 0 && itemTypeId != 42 && itemTypeId != 41) {
                    doBlankClick(currentBlankId, mSpansManager.getSpan(currentBlankId));
                }
            }
        } else {
            // Choice path: the title is plain rich text and the answer comes from the options
            // list.
            stringBuilder.append(itemTitle);
            tvPaperTitle.setText(mSpansManager.setMatters(itemTitle));
            // Clicks on image spans in this title are sent to the handler as message 200.
            tvPaperTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
            currentBlankNum = 0;
            recyclerViewPaperOptions.setVisibility(View.VISIBLE);
            // Type 44 also gets the conclusion input under the options, stored in the item's emp.
            if (bean.getData().getItems().get(currentNum).getItemTypeId() == 44) {
                initItemsTable(bean.getData().getItems().get(currentNum));
            }
            optionList.clear();
            optionList.addAll(bean.getData().getItems().get(currentNum).getOptions());
            // The saved userAnswer is passed so the adapter can mark the chosen option again.
            optionsAdapter.setData(optionList, paperItemList.get(currentNum).getUserAnswer(), itemTypeId);

        }
    }

    /*
     * 输入框监听
     * */
    private void setBlankListener() {
        // On a touch, a blank whose option content is "4" uses the system input method and any
        // other blank uses the custom keyboard opened at the current blank. Returning false leaves
        // the touch to the EditText as well.
        etContentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (bean.getData().getItems().get(currentNum).getOptions().get(currentBlankId).getContent().equals("4")) {
                    if (keyboardUtil.isShow()) {
                        keyboardUtil.hideKeyboard();

                    }
                    showImm(true, etContentInput);
                } else {
                    // Covers a missing keyboard helper by making one bound to the editor before
                    // showing it.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(PaperContent2Activity.this, etContentInput);
                        keyboardUtil.hideSoftInputMethod();
                        if (!keyboardUtil.isShow()) {
                            keyboardUtil.showKeyboard(currentBlankId, currentBlankNum);
                        }
                    } else {
                        keyboardUtil.hideSoftInputMethod();
                        if (!keyboardUtil.isShow()) {
                            keyboardUtil.showKeyboard(currentBlankId, currentBlankNum);

                        }
                    }

                }

                return false;
            }
        });
    }

    /**
     * Before the confirm dialog the current item's blanks are saved. For these types, except 45,
     * any empty blank stops here with a toast and leaves the item unchanged, so three blanks with
     * the second empty never reach isAllFinished; type 45 may keep empty blanks.
     */
    private void showSubmitDialog() {
        if (mSpansManager != null && itemTypeId == 5 ||
                itemTypeId == 23 || itemTypeId == 40 || itemTypeId == 41 || itemTypeId == 42 || itemTypeId == 45) {
            List<String> myAnswer;
            myAnswer = getMyAnswerStr();
            if (itemTypeId != 45) {
                for (int i = 0; i < myAnswer.size(); i++) {
                    if (myAnswer.get(i).equals("")) {
                        Toast.makeText(this, "还有题目未完成哦，请完成后提交", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            paperItemList.get(currentNum).setUserAnswer("");
            for (int i = 0; i < myAnswer.size(); i++) {
                paperItemList.get(currentNum).getOptions().get(i).setEmp(myAnswer.get(i));
                if (!paperItemList.get(currentNum).getOptions().get(i).getEmp().equals("")) {
                    paperItemList.get(currentNum).setUserAnswer("full");
                }
            }
        }
        // The check covers every item of the paper, not only the one on screen.
        if (isAllFinished()) {
            showDialog("确定要提交试卷吗？", true, "继续答题", "确认提交");
        } else {
            Toast.makeText(this, "还有题目未完成哦，请完成后提交", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * An event of type "1" on a type 5 or 23 item reopens its first blank, provided the item has
     * any blanks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusCarrier eventBusCarrier) {
        if (eventBusCarrier.getEventType().equals("1")) {
            if (bean.getData().getItems().get(currentNum).getItemTypeId() == 5 ||
                    bean.getData().getItems().get(currentNum).getItemTypeId() == 23) {
                currentBlankNum = bean.getData().getItems().get(currentNum).getOptions().size();
                currentBlankId = 0;
                if (currentBlankNum > 0) {
                    doBlankClick(currentBlankId, mSpansManager.getSpan(currentBlankId));
                }
            }
        }
    }

    /**
     * Span click callback from the title; forwards to doBlankClick with the tapped blank.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void OnClick(TextView v, int position, ReplaceSpan span) {
        doBlankClick(position, span);
    }

    /**
     * Opens one blank. The editor's text is saved into the previous span (mOldSpan) before
     * mOldSpan moves, or the previous blank's typing would be lost; then the new span's text is
     * moved into the editor and the span is emptied so the text shows once. The editor is placed
     * over the span's rectangle and the fitting keyboard is opened.
     */
    private void doBlankClick(int position, ReplaceSpan span) {
        etContentInput.setVisibility(View.VISIBLE);
        etContentInput.requestFocus();
        mSpansManager.setData(etContentInput.getText().toString(), null, mSpansManager.mOldSpan);
        mSpansManager.mOldSpan = position;
        etContentInput.setText(TextUtils.isEmpty(span.mText) ? "" : span.mText);
        // The cursor goes to the end of the loaded text; this reads span.mText before the next
        // line empties it.
        etContentInput.setSelection(span.mText.length());
        span.mText = "";
        RectF rectF = mSpansManager.drawSpanRect(span);
        Log.d("span坐标", "top:" + rectF.top);
        Log.d("span坐标", "bottom:" + rectF.bottom);
        Log.d("span坐标", "left:" + rectF.left);
        Log.d("span坐标", "right:" + rectF.right);
        // Moves the floating editor onto the span's drawn rectangle so typing appears inside the
        // blank.
        mSpansManager.setEtXY(rectF);
        mSpansManager.setSpanChecked(position);
        currentBlankId = position;

        // Option content "4" selects the system input method; any other value opens the custom
        // keyboard for this blank.
        if (bean.getData().getItems().get(currentNum).getOptions().get(position).getContent().equals("4")) {
            if (keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();

            }
            keyboardUtil.showSoftInputMethod();
            showImm(true, etContentInput);

        } else {
            if (keyboardUtil != null) {
                keyboardUtil.hideSoftInputMethod();
                hintKeyBoard();
                keyboardUtil.showKeyboard(position, currentBlankNum);
            }
            // The keyboard's next key is re-registered on each blank opened through the custom
            // keyboard.
            keyboardUtil.setOnNextClickListener(new KeyboardUtil.OnNextClickListener() {
                @Override
                public void setOnNextClickListener(int position, int blankNum) {
                    // Moves to the following blank unless this one is the last; with three blanks,
                    // next on 0 opens 1, next on 1 opens 2, and next on 2 saves the answers and
                    // leaves the item.
                    if ((position) != currentBlankNum - 1 || currentBlankNum == 0) {
                        position++;
                        etContentInput.setVisibility(View.VISIBLE);
                        etContentInput.requestFocus();
                        // Same order as above: save the editor into the old span before the next
                        // one is loaded.
                        mSpansManager.setData(etContentInput.getText().toString(), null, mSpansManager.mOldSpan);
                        mSpansManager.mOldSpan = position;
                        ReplaceSpan span = mSpansManager.getSpan(position);
                        etContentInput.setText(TextUtils.isEmpty(span.mText) ? "" : span.mText);
                        etContentInput.setSelection(span.mText.length());
                        span.mText = "";
                        RectF rectF = mSpansManager.drawSpanRect(span);
                        mSpansManager.setEtXY(rectF);
                        mSpansManager.setSpanChecked(position);
                        currentBlankId = position;
                        if (bean.getData().getItems().get(currentNum).getOptions().get(currentBlankId).getContent().equals("4")) {
                            if (keyboardUtil.isShow()) {
                                keyboardUtil.hideKeyboard();
                            }
                            keyboardUtil.showSoftInputMethod();
                            showImm(true, etContentInput);
                        } else if (keyboardUtil != null) {
                            keyboardUtil.hideSoftInputMethod();
                            hintKeyBoard();
                            keyboardUtil.showKeyboard(currentBlankId, currentBlankNum);
                        }
                    } else {
                        // Last blank: answers are copied into the item, with "full" kept only when
                        // every blank has text.
                        if (mSpansManager != null && itemTypeId == 5 ||
                                itemTypeId == 23 || itemTypeId == 45 || itemTypeId == 43 || itemTypeId == 44 || itemTypeId == 42 || itemTypeId == 40 || itemTypeId == 41) {
                            List<String> myAnswer;
                            myAnswer = getMyAnswerStr();
                            paperItemList.get(currentNum).setUserAnswer("");
                            for (int i = 0; i < myAnswer.size(); i++) {
                                paperItemList.get(currentNum).getOptions().get(i).setEmp(myAnswer.get(i));
                                if (!paperItemList.get(currentNum).getOptions().get(i).getEmp().equals("")) {
                                    paperItemList.get(currentNum).setUserAnswer("full");
                                }
                            }
                            for (String str : myAnswer) {
                                if (str.equals("")) {
                                    paperItemList.get(currentNum).setUserAnswer("");
                                }
                            }
                        }
                        // Moves on to the next item, or on the last item opens the submit checks
                        // and shows a toast.
                        if (currentNum < paperSize - 1 && currentNum >= 0) {
                            currentNum++;
                            refreshOptions(currentNum);
                        } else {
                            showSubmitDialog();
                            ToastUtil.showToast(PaperContent2Activity.this, "已经到最后一题");
                        }
                    }

                }
            });

        }
    }

    /**
     * Shows the system input method for a given view, or hides it when isShow is false; any
     * exception is printed and ignored.
     */
    public void showImm(boolean isShow, View v) {
        try {
            // 显示键盘
            ImmFocus focusFix = new ImmFocus();
            if (isShow) {
                // 显示软件盘
                if (v != null) {
                    ImmFocus.show(true, v);
                } else {
                    focusFix.setFocus(v);
                }
            } else {
                // 隐藏软件盘
                ImmFocus.show(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {

            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Returns false at the first unfinished item. A table not yet shown or that yields an empty string, a
     * conclusion with no value, a type 44 with no value, and a type 45 with no filled option all
     * count as unfinished. So does a userAnswer that is null, "" or the text "null", and a status
     * of 0 or 2.
     */
    private Boolean isAllFinished() {
        // Checks the items in order and stops at the first that fails.
        for (PaperDetailBean.DataBean.ItemsBean item :
                paperItemList) {
            String checkTableStr = item.isShowItem() ? checkTableData(item) : null;
            if ((item.getItemTypeId() == 40 || item.getItemTypeId() == 41 || item.getItemTypeId() == 42 || item.getItemTypeId() == 43) && TextUtils.isEmpty(checkTableStr)) {
                return false;
            }
            if (!IsPad.isEmpty(item.getItemChange().getConclusion()) && IsPad.isEmpty(item.getItemChange().getEmp())) {
                return false;
            }
            // Table types with no blank in the title skip the userAnswer and status checks, since
            // their answer is the table text checked above.
            if (item.getItemTypeId() == 40 && !item.getItemTitle().contains("#@")) {
                continue;
            } else if (item.getItemTypeId() == 41 && !item.getItemTitle().contains("#@")) {
                continue;
            } else if (item.getItemTypeId() == 42 && !item.getItemTitle().contains("#@")) {
                continue;
            } else if (item.getItemTypeId() == 43 && !item.getItemTitle().contains("#@")) {
                continue;
            } else if (item.getItemTypeId() == 44 && IsPad.isEmpty(item.getItemChange().getEmp())) {
                return false;
            } else if (item.getItemTypeId() == 45) {
                int num = 0;
                for (int i = 0; i < item.getOptions().size(); i++) {
                    if (!IsPad.isEmpty(item.getOptions().get(i).getEmp())) {
                        num++;
                    }
                }
                if (num > 0) {
                    item.setUserAnswer("full");
                } else {
                    return false;
                }
            }
            if (item.getUserAnswer() == null || "".equals(item.getUserAnswer()) || "null".equals(item.getUserAnswer())) {
                return false;
            }
            // Status values come from setCircleNavigation: the item on screen holds 4, a visited
            // answered item 1 and a visited unanswered item 2.
            if (item.getStatus() == 0 || item.getStatus() == 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Back first closes the custom keyboard if it is open; only a second press asks to leave.
     */
    @Override
    public void onBackPressed() {
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        } else {
            showDialog("确定要退出重做吗?", false, "继续答题", "稍后重做");
        }
    }

    /**
     * Marks the item on screen with status 4 and as shown, then gives every other shown item
     * status 1 if answered or 2 if not; items never shown keep their status. Tables count as
     * answered when checkTableData returns text, type 45 when any option has text, type 44 when
     * its emp has text, and other types when userAnswer is not "".
     */
    private void setCircleNavigation(int currentNum) {
        paperItemList.get(currentNum).setStatus(4);
        paperItemList.get(currentNum).setShowItem(true);
        for (int i = 0; i < paperItemList.size(); i++) {
            if (i != this.currentNum && paperItemList.get(i).isShowItem()) {
                if (paperItemList.get(i).getItemTypeId() == 41 || paperItemList.get(i).getItemTypeId() == 42
                        || paperItemList.get(i).getItemTypeId() == 40 || paperItemList.get(i).getItemTypeId() == 43) {
                    if (!IsPad.isEmpty(checkTableData(paperItemList.get(i)))) {
                        paperItemList.get(i).setStatus(1);
                    } else {
                        paperItemList.get(i).setStatus(2);
                    }
                } else if (paperItemList.get(i).getItemTypeId() == 45) {
                    int num = 0;
                    for (int j = 0; j < paperItemList.get(i).getOptions().size(); j++) {
                        if (!IsPad.isEmpty(paperItemList.get(i).getOptions().get(j).getEmp())) {
                            num++;
                        }
                    }
                    if (num > 0) {
                        paperItemList.get(i).setStatus(1);
                    } else {
                        paperItemList.get(i).setStatus(2);
                    }
                } else if (paperItemList.get(i).getItemTypeId() == 44) {
                    if (!IsPad.isEmpty(paperItemList.get(i).getItemChange().getEmp())) {
                        paperItemList.get(i).setStatus(1);
                    } else {
                        paperItemList.get(i).setStatus(2);
                    }
                } else {
                    if ("".equals(paperItemList.get(i).getUserAnswer()) && paperItemList.get(i).getItemTypeId() != 42) {
                        paperItemList.get(i).setStatus(2);
                    } else {
                        paperItemList.get(i).setStatus(1);
                    }
                }
            }
        }
        // The strip redraws from the updated statuses of the shared list.
        circleRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Confirm dialog; the positive button submits when isSubMit is true and otherwise closes the
     * screen, while the negative button just dismisses.
     */
    private void showDialog(String title, final boolean isSubMit, String negativeText, String positiveText) {
        builder = new MaterialDialog.Builder(this)
                .title("提示")
                .content(title)
                .negativeText(negativeText).negativeColor(getResources().getColor(R.color.colorPrimary))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (isSubMit) {
                            submitAnswer();
                        } else {
                            finish();
                        }
                        dialog.dismiss();
                    }
                }).build();
        // Not cancelable, so only its two buttons close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends the paper: builds one answer per item, wraps each with its id in a JSON array, and
     * posts it with the user id, paper id and elapsed seconds. It is reached only through the
     * dialog that isAllFinished gates.
     */
    private void submitAnswer() {
        progressDialog = new UpDialog().createLoadingDialog(this, "提交练习中,请稍后...");
        progressDialog.show();
        // Stopped first so the time read below is the final one.
        timer.stop();
        // Must run before the loop, which reads answer[i] for the non-table types.
        getAnswerArray();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        String ans;
        for (int i = 0; i < paperSize; i++) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("ItemId", bean.getData().getItems().get(i).getItemId());
                // Table items send checkTableData; type 44 joins its option answer and conclusion
                // with a comma, so "B" and "12" become "B,12".
                if (bean.getData().getItems().get(i).getItemTypeId() == 40 || bean.getData().getItems().get(i).getItemTypeId() == 41 ||
                        bean.getData().getItems().get(i).getItemTypeId() == 42 || bean.getData().getItems().get(i).getItemTypeId() == 43) {
                    ans = checkTableData(bean.getData().getItems().get(i));
                    jsonObject.put("Answer", ans);
                } else if (bean.getData().getItems().get(i).getItemTypeId() == 44) {
                    ans = bean.getData().getItems().get(i).getUserAnswer() + "," + bean.getData().getItems().get(i).getItemChange().getEmp();
                    jsonObject.put("Answer", ans);
                } else {
                    ans = answer[i];
                    jsonObject.put("Answer", ans);
                }
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // An item whose JSON fails is left out of the array.
                e.printStackTrace();
            }
        }
        HashMap params = new HashMap<>();
        params.put("userID", SharedPreferencesHelper.getString(this, "UserId"));
        params.put("paperID", pid);
        // The displayed "hh:mm:ss" text is turned back into seconds.
        params.put("doTime", getTime(timer.getText().toString()));
        params.put("userAnwser", jsonArray.toString());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/TeacherDoPaper",
                params, token, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                ToastUtil.showToast(PaperContent2Activity.this, "服务器错误！请稍后重试！");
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
                                        // This exact plain-text reply is handled before JSON
                                        // parsing and returns to the main screen without result
                                        // extras.
                                        if (result.equals("该试卷已完成！")) {
                                            ToastUtil.showToast(PaperContent2Activity.this, "该练习已完成！");
                                            Intent intent = new Intent(PaperContent2Activity.this, MainActivity2.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Log.i("tag", "result==" + result);
                                            // Any other reply is parsed as a result; success with
                                            // data opens the main screen carrying the result and
                                            // this screen's start extras.
                                            PaperResultBean resultBean = GsonUtil.GsonToBean(result, PaperResultBean.class);
                                            if (resultBean.getData() != null && resultBean.isSuccess()) {
                                                ToastUtil.showToast(getApplicationContext(), "提交成功！");
                                                Intent intent = new Intent(PaperContent2Activity.this, MainActivity2.class);
                                                intent.putExtra("pid", pid);
                                                intent.putExtra("p_name", p_name);
                                                intent.putExtra("result", resultBean);
                                                intent.putExtra("action", "paperResult");
                                                intent.putExtra("SecondChapterId", intentChapterIds);
                                                intent.putExtra("GradeId", gradeId);
                                                intent.putExtra("Statue", studentStatus);
                                                progressDialog.dismiss();
                                                // Result code 5 is set before finishing so the
                                                // calling screen receives it.
                                                setResult(5);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                progressDialog.dismiss();
                                                ToastUtil.showToast(PaperContent2Activity.this, resultBean.getMsg());
                                            }
                                        }
                                    } catch (Exception e) {
                                        progressDialog.dismiss();
                                        ToastUtil.showToast(PaperContent2Activity.this, "请稍后等等再试试看吧!");
                                    }

                                } else {
                                    ToastUtil.showToast(PaperContent2Activity.this, "提交失败！");
                                }
                            }
                        });

                    }
                });

    }

    /*
     * 获取填空答案
     * */
    private void getAnswerArray() {
        // Rebuilds the answer array for all items from what the UI stored.
        answer = new String[paperSize];
        for (int i = 0; i < paperSize; i++) {
            answer[i] = "";

            if (bean.getData().getItems().get(i).getItemTypeId() == 5 || bean.getData().getItems().get(i).getItemTypeId() == 23) {
                for (int j = 0; j < bean.getData().getItems().get(i).getOptions().size(); j++) {
                    // Types 5 and 23 join every blank with "|", empty ones included, so "3" and
                    // "4" give "3|4"; blanks before the first non-empty one get no separator, so
                    // "", "4" gives "4".
                    if (!answer[i].equals("") && answer[i] != null) {
                        answer[i] = answer[i] + "|" + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                    } else {
                        answer[i] = answer[i] + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                    }
                }
            } else if (bean.getData().getItems().get(i).getItemTypeId() == 45) {
                // Type 45 joins only non-empty blanks with "|", so "a", "", "c" gives "a|c".
                for (int j = 0; j < bean.getData().getItems().get(i).getOptions().size(); j++) {
                    if (!bean.getData().getItems().get(i).getOptions().get(j).getEmp().equals("")) {
                        if (answer[i].equals("")) {
                            answer[i] = answer[i] + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                        } else {
                            answer[i] = answer[i] + "|" + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                        }
                    }
                }
            } else if (bean.getData().getItems().get(i).getItemTypeId() == 10) {
                // Type 10 joins the chosen letters with commas, so options "A", "", "C" give
                // "A,C".
                for (int j = 0; j < bean.getData().getItems().get(i).getOptions().size(); j++) {
                    if (!bean.getData().getItems().get(i).getOptions().get(j).getEmp().equals("")) {
                        if (answer[i].equals("")) {
                            answer[i] = answer[i] + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                        } else {
                            answer[i] = answer[i] + "," + bean.getData().getItems().get(i).getOptions().get(j).getEmp();
                        }
                    }
                }
            } else {
                // Other types send userAnswer as stored, such as the chosen letter.
                answer[i] = bean.getData().getItems().get(i).getUserAnswer();
            }

        }
    }

    /**
     * The shown time comes from currentTime, not from the chronometer base, since each tick
     * overwrites the text.
     */
    private void startTimer() {
        timer.setBase(3600);
        timer.start();
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                currentTime = currentTime + 1;
                timer.setText(FormatMiss(currentTime));
            }
        });
    }

    /**
     * Expects three colon-separated fields as FormatMiss writes them; "01:02:05" gives 3600 + 120
     * + 5 = 3725 seconds.
     */
    private int getTime(String time) {
        String[] STimes = time.split(":");
        String h = STimes[0];
        String m = STimes[1];
        String s = STimes[2];
        int hourSeconds = Integer.valueOf(h) * 60 * 60;
        int minuteSeconds = Integer.valueOf(m) * 60;
        int seconds = Integer.valueOf(s);
        return hourSeconds + minuteSeconds + seconds;
    }

    /**
     * Turns seconds into "hh:mm:ss" with two-digit padding; 3725 gives 1 hour, 125 % 60... that is
     * "01:02:05", and hours above 99 print all their digits.
     */
    public static String FormatMiss(int miss) {
        String hh = miss / 3600 > 9 ? (miss / 3600) + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? ((miss % 3600) / 60) + "" : "0" + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? ((miss % 3600) % 60) + "" : "0" + (miss % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }

    //动态添加项
    private LinearLayout.LayoutParams newLayoutParamsWithWeight(float count) {
        // Zero width plus a weight makes cells share the row width by weight; every cell uses 1.2,
        // so they get equal shares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, WRAP_CONTENT);
        params.weight = count;
        return params;
    }

    //title
    private TextView newTableTextView(int col, String content) {
        // Fixed-height cell for a title or a cell with no blank; col does not change the result.
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setHeight(dp2px(this, 30));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(newLayoutParamsWithWeight(1.2f));
        return textView;
    }

    private TextView newTableInnerTextView(String content) {
        // Sized to its text so the FlowLayout can place it between blank fields.
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setHeight(dp2px(this, 30));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        textView.setText(content);
        return textView;
    }

    private FlowLayout newTableEditTextContainer() {
        // Weighted cell that wraps text pieces and blank fields onto more lines when they do not
        // fit.
        FlowLayout flowLayout = new FlowLayout(this);
        flowLayout.setLayoutParams(newLayoutParamsWithWeight(1.2f));
        return flowLayout;
    }

    /**
     * Makes one table blank field. The system input method is kept off on focus, and focusing the
     * field binds the custom keyboard to it.
     */
    private EditText newTableEditText(final int blankNum) {
        EditText et_table;
        et_table = new EditText(this);
        et_table.setSingleLine();
        et_table.setMaxLines(1);
        et_table.setWidth(dp2px(this, 60));
        et_table.setGravity(Gravity.CENTER_HORIZONTAL);
        et_table.setBackgroundResource(R.drawable.background_gray);
        int padding = dp2px(this, 2);
        et_table.setPadding(padding, padding, padding, padding);
        et_table.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        linearLayoutParams.leftMargin = dp2px(this, 2);
        linearLayoutParams.topMargin = dp2px(this, 2);
        et_table.setLayoutParams(linearLayoutParams);
        // setShowSoftInputOnFocus exists only from API 21, so it is guarded by the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            et_table.setShowSoftInputOnFocus(false);
        }

        et_table.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText et = (EditText) v;
                    // The keyboard is rebound to whichever table field gains focus.
                    keyboardUtil.setEdit(et);
                    keyboardUtil.showKeyboard(0, 0);
                    keyboardUtil.setOnNextClickListener(new KeyboardUtil.OnNextClickListener() {
                        @Override
                        public void setOnNextClickListener(int position, int currentBlankNum) {
                            EditText edit = keyboardUtil.getEdit();
                            // one is the focused field's position in allTableEditText plus 1, or 0
                            // if it is not found.
                            int one = 0;
                            for (int i = 0; i < allTableEditText.size(); i++) {
                                if (allTableEditText.get(i) == edit) {
                                    one = i + 1;
                                }
                            }
                            // With three fields and currentLineNum 3, next on the second field
                            // focuses the third, and next on the third calls onViewClicked to go
                            // to the next item; a position past currentLineNum opens the submit
                            // checks instead.
                            if (one <= currentLineNum) {
                                if (one == allTableEditText.size()) {
                                    onViewClicked();
                                } else {
                                    allTableEditText.get(one).requestFocus();
                                    currentLineId = currentLineId - one;
                                }
                            } else {
                                btnNextIssue.setText("提交");
                                showSubmitDialog();
                            }

                        }
                    });
                }
            }
        });
        return et_table;
    }

    /**
     * Appends a row by copying the last one, then redraws. Type 43 is capped at 10 rows; the other
     * types stop at maxRow, number or strip the row label, and recount the blanks into
     * currentLineNum.
     */
    private void addTableRow(final PaperDetailBean.DataBean.ItemsBean analysisItem) {
        oneAdd = 1;
        if (analysisItem.getItemTypeId() == 43) {
            if (analysisItem.getItemChange().getRows().size() >= 10) {
                ToastUtil.showToast(PaperContent2Activity.this, "超过最大行");
                return;
            }
            // An empty type 43 table is seeded with one single-blank row to copy.
            if (analysisItem.getItemChange().getRows().size() <= 0) {
                List<List<String>> list = new ArrayList<>();
                List<String> num = new ArrayList<>();
                num.add("#@");
                list.add(num);
                analysisItem.getItemChange().setRows(list);
            }
            List<String> formList = analysisItem.getItemChange().getRows().get(analysisItem.getItemChange().getRows().size() - 1);
            List<String> toList = new ArrayList<>();
            for (int i = 0; i < formList.size(); i++) {
                // The first add after a reset drops the first cell: after add_line seeds [["#@"]],
                // the copy is empty and nothing is appended, so one row shows; the next add copies
                // ["#@"] and two rows show.
                if (oneTwo == 0) {
                    oneTwo = 1;
                } else {
                    toList.add(formList.get(i));
                }
            }
            // An empty copy is not appended.
            if (!IsPad.isEmpty(toList)) {
                analysisItem.getItemChange().getRows().add(toList);
            }
            // The test holds whenever rows is non-empty, so currentLineId grows by the new row
            // count.
            if (currentLineId != currentLineId + analysisItem.getItemChange().getRows().size()) {
                currentLineId = currentLineId + analysisItem.getItemChange().getRows().size();
            }
        } else {
            if (analysisItem.getItemChange().getRows().size() >= analysisItem.getItemChange().getMaxRow()) {
                ToastUtil.showToast(PaperContent2Activity.this, "超过最大行");
                return;
            }
            List<String> formList = analysisItem.getItemChange().getRows().get(analysisItem.getItemChange().getRows().size() - 1);
            List<String> toList = new ArrayList<>();
            // Type 40 rows start with their number, so the new first cell is the next count: with
            // two rows it is "3".
            if (analysisItem.getItemTypeId() == 40) {
                toList.add(analysisItem.getItemChange().getRows().size() + 1 + "");
                for (int i = 1; i < formList.size(); i++) {
                    toList.add(formList.get(i));
                }
            } else {
                // Other types strip the "N、" label of the last row, N being the current row count;
                // with two rows, "2、" is removed and initTable adds "3、" when it redraws a type 41
                // table.
                for (int i = 0; i < formList.size(); i++) {
                    String msg = formList.get(i).replaceFirst(analysisItem.getItemChange().getRows().size() + "、", "");
                    toList.add(msg);
                }
            }
            analysisItem.getItemChange().getRows().add(toList);
            // Blanks are recounted over all rows, plus the conclusion for type 40, into
            // currentLineNum.
            int num = 0;
            for (int i = 0; i < analysisItem.getItemChange().getRows().size(); i++) {
                String str = new String(analysisItem.getItemChange().getRows().get(i).toString());
                while (str.contains("#@")) {
                    str = str.replaceFirst("#@", "");
                    num++;
                }
            }
            if (analysisItem.getItemTypeId() == 40 && !IsPad.isEmpty(analysisItem.getItemChange().getConclusion())) {
                String conc = new String(analysisItem.getItemChange().getConclusion());
                while (conc.contains("#@")) {
                    conc = conc.replaceFirst("#@", "");
                    num++;
                }
            }
            currentLineNum = num;
        }
        initTable(analysisItem);
    }

    /**
     * Removes the last row and redraws, refusing when none may go: type 43 stops at zero rows and
     * other types at minRow.
     */
    private void deleteTableRow(final PaperDetailBean.DataBean.ItemsBean analysisItem) {
        PaperDetailBean.DataBean.ItemsBean.ItemChangeBean itemChange = analysisItem.getItemChange();
        if (analysisItem.getItemTypeId() == 43) {
            // Only deleting the last remaining row resets the flags, so an add after deleting one
            // of several rows copies the last row instead of replacing them all.
            if (itemChange.getRows() == null || itemChange.getRows().size() <= 1) {
                oneTwo = 0;
                oneAdd = 0;
            }
            if (itemChange.getRows() == null || itemChange.getRows().size() <= 0) {
                ToastUtil.showToast(PaperContent2Activity.this, "不能再删除了");
                return;
            } else {
                // Type 43 lowers currentLineId by one, not below zero.
                if (currentLineId > 0) {
                    currentLineId = currentLineId - 1;
                }
            }
        } else {
            if (itemChange.getRows().size() <= itemChange.getMinRow()) {
                ToastUtil.showToast(PaperContent2Activity.this, "不能再删除了");
                return;
            } else {
                int num = 0;
                // The last row is left out of the count because it is about to be removed.
                for (int i = 0; i < analysisItem.getItemChange().getRows().size() - 1; i++) {
                    String str = new String(analysisItem.getItemChange().getRows().get(i).toString());
                    while (str.contains("#@")) {
                        str = str.replaceFirst("#@", "");
                        num++;
                    }
                }
                if (analysisItem.getItemTypeId() == 40 && !IsPad.isEmpty(analysisItem.getItemChange().getConclusion())) {
                    String conc = new String(analysisItem.getItemChange().getConclusion());
                    while (conc.contains("#@")) {
                        conc = conc.replaceFirst("#@", "");
                        num++;
                    }
                }
                currentLineNum = num;
            }
        }
        // rowsValue is keyed by row index, so the int is boxed to that key; it is removed before
        // the row because the key comes from the row count, and a row added later starts with
        // empty values.
        itemChange.getRowsValue().remove(itemChange.getRows().size() - 1);
        itemChange.getRows().remove(itemChange.getRows().size() - 1);

        initTable(analysisItem);
    }

    /**
     * Turns an item's table into its answer string, or null or "" when it is incomplete. Values
     * come from rowsValue[row][column][blank], which initTable creates, so the item must have been
     * drawn at least once.
     */
    private String checkTableData(final PaperDetailBean.DataBean.ItemsBean analysisItem) {
        List<List<String>> rows = analysisItem.getItemChange().getRows();
        String tableEmp = "";
        if (analysisItem.getItemTypeId() == 43) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!IsPad.isEmpty(rows) && rows.size() > 0) {
                // The column count is taken from row 0 and used for every row.
                int size = analysisItem.getItemChange().getRows().get(0).size();
                for (int rowId = 0; rowId < analysisItem.getItemChange().getRows().size(); rowId++) {
                    HashMap<Integer, HashMap<Integer, String>> rowsValue = analysisItem.getItemChange().getRowsValue().get(rowId);
                    for (int colId = 0; colId < size; colId++) {// 遍历列
                        String str = new String(analysisItem.getItemChange().getRows().get(rowId).get(colId));
                        int num = 0;
                        while (str.contains("#@")) {
                            str = str.replaceFirst("#@", "");
                            num++;
                        }
                        for (int crrentId = 0; crrentId < num; crrentId++) {
                            String value = rowsValue.get(colId).get(crrentId);
                            // Type 43 joins the blanks of a cell with "|" and ends the last one
                            // with "," only when it has a value.
                            if (crrentId < num - 1) {
                                stringBuilder.append(value).append("|");
                            } else {
                                if (!IsPad.isEmpty(value)) {
                                    stringBuilder.append(value).append(",");
                                }
                            }
                        }
                    }
                }
            }
            // Type 43 gives "" or null unless option 0 has text; option 0 "2" with one cell
            // holding "a" and "b" gives "2,a|b," and then "2,a|b" after the last character is cut.
            // Missing values become "null" and are removed.
            String emName = analysisItem.getOptions().get(0).getEmp();
            tableEmp = emName;
            if (!IsPad.isEmpty(emName)) {
                tableEmp = (analysisItem.getOptions().get(0).getEmp() + "," + stringBuilder.toString()).replace("\\|,", ",").replace("null", "");
                tableEmp = tableEmp.substring(0, tableEmp.length() - 1);

            }

        } else {
            // A table without rows yields null, which counts as unfinished.
            if (rows == null || rows.size() == 0) {
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            int size = analysisItem.getItemChange().getRows().get(0).size();
            for (int rowId = 0; rowId < analysisItem.getItemChange().getRows().size(); rowId++) {
                HashMap<Integer, HashMap<Integer, String>> rowsValue = analysisItem.getItemChange().getRowsValue().get(rowId);
                int start = 0;
                // Type 40 skips column 0, which holds the row number.
                if (analysisItem.getItemTypeId() == 40) {
                    start = 1;
                }
                for (int colId = start; colId < size; colId++) {
                    String str = new String(analysisItem.getItemChange().getRows().get(rowId).get(colId));
                    int num = 0;
                    while (str.contains("#@")) {
                        str = str.replaceFirst("#@", "");
                        num++;
                    }
                    for (int crrentId = 0; crrentId < num; crrentId++) {
                        String value = rowsValue.get(colId).get(crrentId);
                        // Type 41 joins a cell's blanks with "|"; each row ends with "," further
                        // down.
                        if (analysisItem.getItemTypeId() == 41) {
                            if (crrentId < num - 1)
                                stringBuilder.append(value).append("|");
                            else
                                stringBuilder.append(value);
                        }
                        if (analysisItem.getItemTypeId() == 42 || analysisItem.getItemTypeId() == 43) {
                            if (crrentId < num - 1)
                                stringBuilder.append(value).append("|");
                            else
                                stringBuilder.append(value).append(",");
                        }
                        // Any blank without text makes the whole table null.
                        if (TextUtils.isEmpty(value)) {
                            return null;
                        }
                    }
                }
                // Type 40 adds, per row, blank 0 of columns 1 and 2 joined by "|", so values 7 and
                // 8 give "7|8,".
                if (analysisItem.getItemTypeId() == 40) {
                    stringBuilder.append(rowsValue.get(1).get(0)).append("|").append(rowsValue.get(2).get(0)).append(",");
                } else if (analysisItem.getItemTypeId() != 42 && analysisItem.getItemTypeId() != 43)
                    stringBuilder.append(",");
            }
            String emName = stringBuilder.toString();
            if (!IsPad.isEmpty(emName)) {
                // The final separator is cut, so "a|b,c|d," becomes "a|b,c|d".
                tableEmp = emName.replace("\\|,", ",").substring(0, stringBuilder.length() - 1);
            }

            // Title blanks of non-43 tables follow a "*" with option 0's text.
            if (analysisItem.getItemTitle().contains("#@") && analysisItem.getItemTypeId() != 43) {
                if (analysisItem.getOptions().size() > 0) {
                    tableEmp += "*" + analysisItem.getOptions().get(0).getEmp();
                }
            } else if (analysisItem.getItemTitle().contains("#@") && analysisItem.getItemTypeId() == 43) {
                if (analysisItem.getOptions().size() > 0) {
                    tableEmp += "," + analysisItem.getOptions().get(0).getEmp();
                } else {
                    if (analysisItem.getOptions().size() > 0 && IsPad.isEmpty(rows)) {
                        tableEmp += analysisItem.getOptions().get(0).getEmp();
                    }
                }
            }

            // A conclusion adds its emp after a comma.
            if (!IsPad.isEmpty(analysisItem.getItemChange().getConclusion())) {
                tableEmp += "," + analysisItem.getItemChange().getEmp();
            }

        }
        return tableEmp;
    }

    /**
     * All table and conclusion fields of the current item in screen order; the table next key
     * walks this list.
     */
    List<EditText> allTableEditText = new ArrayList<>();
    List<EditText> allConclusionEditText = new ArrayList<>();
    /**
     * Fields of the type 44 conclusion, rebuilt by initItemsTable.
     */
    List<EditText> allSelectEditText = new ArrayList<>();
    private String newResult = "";
    private int count = 0;


    //动态生成题目
    private void initTable(final PaperDetailBean.DataBean.ItemsBean analysisItem) {
        // Clears the old table, conclusion and field lists before drawing, so nothing from the
        // previous item stays.
        ll_table_title.removeAllViews();
        ll_table_content.removeAllViews();
        conclusion_input.removeAllViews();
        allTableEditText.clear();
        allConclusionEditText.clear();
        if (analysisItem == null) {
            return;
        }
        System.out.println("初始化Table...");
        final PaperDetailBean.DataBean.ItemsBean.ItemChangeBean itemChange = analysisItem.getItemChange();
        // Type 41 rows get a "N、" prefix on their first cell unless it already starts with the row
        // number; row 0 becomes "1、…".
        if (analysisItem.getItemTypeId() == 41) {
            if (!IsPad.isEmpty(analysisItem.getItemChange().getRows())) {
                for (int rowIdx = 0; rowIdx < analysisItem.getItemChange().getRows().size(); rowIdx++) {
                    rowIdx += 1;
                    String valueStr = rowIdx + "";
                    rowIdx -= 1;
                    if (!analysisItem.getItemChange().getRows().get(rowIdx).get(0).startsWith(valueStr)) {
                        analysisItem.getItemChange().getRows().get(rowIdx).set(0, valueStr + "、" + analysisItem.getItemChange().getRows().get(rowIdx).get(0));
                    }
                }
            }
        }
        // The title row is drawn as plain cells.
        if (!IsPad.isEmpty(itemChange.getTitles())) {
            for (int colIdx = 0; colIdx < itemChange.getTitles().size(); colIdx++) {
                TextView textView = newTableTextView(colIdx, itemChange.getTitles().get(colIdx));
                if (analysisItem.getItemTypeId() == 42)
                    textView.setBackground(getResources().getDrawable(R.drawable.definde_linearlayout));
                ll_table_title.addView(textView, textView.getLayoutParams());
            }
        }
        if (!IsPad.isEmpty(itemChange.getRows())) {
            for (int rowIdx = 0; rowIdx < itemChange.getRows().size(); rowIdx++) {
                List<String> rowStr = itemChange.getRows().get(rowIdx);
                // Each row gets its value map before its fields exist, so the text watchers always
                // have one to write into.
                if (!itemChange.getRowsValue().containsKey(rowIdx)) {
                    itemChange.getRowsValue().put(rowIdx, new HashMap<Integer, HashMap<Integer, String>>());
                }
                final HashMap<Integer, HashMap<Integer, String>> rowValue = itemChange.getRowsValue().get(rowIdx);
                LinearLayout linearLayout = new LinearLayout(PaperContent2Activity.this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                for (int colIdx = 0; colIdx < rowStr.size(); colIdx++) {
                    String item = rowStr.get(colIdx);
                    if (!item.contains("#@")) {
                        TextView textView = newTableTextView(colIdx, rowStr.get(colIdx));
                        if (analysisItem.getItemTypeId() == 42)
                            textView.setBackground(getResources().getDrawable(R.drawable.definde_linearlayout));
                        linearLayout.addView(textView, textView.getLayoutParams());
                    } else {
                        FlowLayout flowLayout = newTableEditTextContainer();
                        if (analysisItem.getItemTypeId() == 42)
                            flowLayout.setBackground(getResources().getDrawable(R.drawable.definde_linearlayout));
                        String str = new String(item);
                        int blankNum = 0;
                        while (str.contains("#@")) {
                            str = str.replaceFirst("#@", "");
                            blankNum++;
                        }
                        ArrayList<EditText> tableFillBlankEditTextArr = new ArrayList<EditText>();
                        final int finalRowIdx = rowIdx;
                        final int finalColIdx = colIdx;
                        // split drops trailing empty pieces and gives an empty array for "#@"
                        // alone, which is replaced by one empty piece so a field is still made.
                        String[] tempItems = item.split("#@");
                        final int finalBlankNum = blankNum;
                        if (tempItems.length == 0) {
                            tempItems = new String[]{""};
                        }
                        for (String tempItem : tempItems) {
                            TextView textView = newTableInnerTextView(tempItem);
                            flowLayout.addView(textView, textView.getLayoutParams());

                            // A field follows each piece until the blank count is reached:
                            // "x#@y#@" gives x, field, y, field, and "#@x" gives "", field, x.
                            if (tableFillBlankEditTextArr.size() < finalBlankNum) {
                                final EditText editText = newTableEditText(finalBlankNum);
                                allTableEditText.add(editText);
                                tableFillBlankEditTextArr.add(editText);
                                // Tag holds column, blank index within the cell, and row.
                                editText.setTag(new int[]{finalColIdx, tableFillBlankEditTextArr.size() - 1, finalRowIdx});
                                if (!rowValue.containsKey(colIdx)) {
                                    rowValue.put(finalColIdx, new HashMap<Integer, String>());
                                }
                                // Refills the field from the stored value so a redraw keeps what
                                // was typed.
                                editText.setText(rowValue.get(finalColIdx).get(tableFillBlankEditTextArr.size() - 1));
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Typing writes straight into this row's map at the tag's
                                        // column and blank.
                                        int[] tag = (int[]) editText.getTag();
                                        if (!rowValue.containsKey(tag[0])) {
                                            rowValue.put(tag[0], new HashMap<Integer, String>());
                                        }
                                        rowValue.get(tag[0]).put(tag[1], s.toString());
                                    }
                                });
                                flowLayout.addView(editText, editText.getLayoutParams());
                            }
                        }

                        linearLayout.addView(flowLayout, flowLayout.getLayoutParams());
                    }
                }
                ll_table_content.addView(linearLayout, linearLayout.getLayoutParams());

            }
        }
        // Conclusion line: every blank field shows and writes the single emp value of the item.
        if (!IsPad.isEmpty(analysisItem.getItemChange().getConclusion())) {
            LinearLayout linearLayout = new LinearLayout(PaperContent2Activity.this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            String conc = itemChange.getConclusion();
            FlowLayout flowLayout = newTableEditTextContainer();
            String str = new String(conc);
            int blankNum = 0;
            while (str.contains("#@")) {
                str = str.replaceFirst("#@", "");
                blankNum++;
            }

            ArrayList<EditText> tableFillBlankEditTextArr = new ArrayList<EditText>();
            String[] tempItems = conc.split("#@");
            final int finalBlankNum1 = blankNum;
            if (tempItems.length == 0) {
                tempItems = new String[]{""};
            }
            for (String tempItem : tempItems) {
                TextView textView = newTableInnerTextView(tempItem);
                flowLayout.addView(textView, textView.getLayoutParams());
                if (tableFillBlankEditTextArr.size() < finalBlankNum1) {
                    final EditText editText = newTableEditText(finalBlankNum1);
                    allTableEditText.add(editText);
                    tableFillBlankEditTextArr.add(editText);
                    editText.setTag(new int[]{0, tableFillBlankEditTextArr.size() - 1, 0});
                    if (!IsPad.isEmpty(itemChange.getEmp())) {
                        editText.setText(itemChange.getEmp());
                    }
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            itemChange.setEmp(s.toString());
                        }
                    });
                    // A view that already has a parent makes addView throw, so it is detached
                    // first.
                    if (editText.getParent() != null) {
                        ((ViewGroup) editText.getParent()).removeView(editText);
                    }
                    flowLayout.addView(editText, editText.getLayoutParams());
                }
                // The same FlowLayout is added again on each pass of the loop, so it is detached
                // before each add.
                if (flowLayout.getParent() != null) {
                    ((ViewGroup) flowLayout.getParent()).removeView(flowLayout);
                }
                linearLayout.addView(flowLayout, flowLayout.getLayoutParams());
            }
            if (linearLayout.getParent() != null) {
                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
            }
            conclusion_input.addView(linearLayout, linearLayout.getLayoutParams());
        }
        System.out.println("初始化Table结束...");
    }

    //多选项
    private void initItemsTable(final PaperDetailBean.DataBean.ItemsBean analysisItem) {
        // Draws the type 44 conclusion fields under the options, bound to the item's emp, which
        // isAllFinished and submitAnswer read.
        optional_items.setVisibility(View.VISIBLE);
        optional_items.removeAllViews();//必须清理布局，否则之前旧的会一起显示
        // A new list per call, so fields from an earlier item are dropped.
        allSelectEditText = new ArrayList<>();//保存一个编辑框的集合的list
        if (!IsPad.isEmpty(analysisItem.getItemChange().getConclusion())) {
            LinearLayout linearLayout = new LinearLayout(PaperContent2Activity.this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            String conc = analysisItem.getItemChange().getConclusion();
            FlowLayout flowLayout = newTableEditTextContainer();
            String str = new String(conc);
            int blankNum = 0;
            while (str.contains("#@")) {
                str = str.replaceFirst("#@", "");
                blankNum++;
            }
            ArrayList<EditText> tableFillBlankEditTextArr = new ArrayList<EditText>();
            String[] tempItems = conc.split("#@");
            final int finalBlankNum1 = blankNum;
            if (tempItems.length == 0) {
                tempItems = new String[]{""};
            }
            for (String tempItem : tempItems) {
                TextView textView = newTableInnerTextView(tempItem);
                flowLayout.addView(textView, textView.getLayoutParams());
                if (tableFillBlankEditTextArr.size() < finalBlankNum1) {
                    final EditText editText = newTableEditText(finalBlankNum1);
                    allSelectEditText.add(editText);
                    tableFillBlankEditTextArr.add(editText);
                    editText.setTag(new int[]{0, tableFillBlankEditTextArr.size() - 1, 0});
                    if (!IsPad.isEmpty(analysisItem.getItemChange().getEmp())) {
                        editText.setText(analysisItem.getItemChange().getEmp());
                    }
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            analysisItem.getItemChange().setEmp(s.toString());
                        }
                    });
                    if (editText.getParent() != null) {
                        ((ViewGroup) editText.getParent()).removeView(editText);
                    }
                    flowLayout.addView(editText, editText.getLayoutParams());
                }
                if (flowLayout.getParent() != null) {
                    ((ViewGroup) flowLayout.getParent()).removeView(flowLayout);
                }
                linearLayout.addView(flowLayout, flowLayout.getLayoutParams());
            }
            if (linearLayout.getParent() != null) {
                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
            }
            optional_items.addView(linearLayout, linearLayout.getLayoutParams());
        }

    }

}
