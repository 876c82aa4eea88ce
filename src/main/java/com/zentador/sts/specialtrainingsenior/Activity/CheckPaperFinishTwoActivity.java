/*
 * Shows a finished practice paper one question at a time, with the correct answer, the user's
 * answer and an analysis section. onCreate reads the paper id, start position and entry source
 * from the Intent. It then POSTs for the paper's questions with the user id and token. On the UI
 * thread the response is parsed into questionsItem, copied into paperListBean and rendered by
 * init. Back/next buttons and the tab strip change the shared index current and call
 * refreshContent to redraw that question. Taps on images inside the rich text reach handler, which
 * opens a gallery with the first tapped image.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Adapter.CheckOptionAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FinishPaperTabAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 已完成的练习查看
 */

public class CheckPaperFinishTwoActivity extends AppCompatActivity implements FinishPaperTabAdapter.OnItemClickListener
{
    @BindView(R.id.circleRecyclerView)
    RecyclerView circleRecyclerView;
    @BindView(R.id.recyclerview_option)
    RecyclerView recyclerviewOption;
    @BindView(R.id.bt_paper_detail_back_up_finish_paper)
    AppCompatButton btPaperDetailBackUpFinishPaper;
    @BindView(R.id.ll_paper_detail_back_up_finish_paper)
    LinearLayout llPaperDetailBackUpFinishPaper;
    @BindView(R.id.ll_paper_detail_next_finish_paper)
    LinearLayout llPaperDetailNextFinishPaper;
    @BindView(R.id.bt_paper_detail_next_finish_paper)
    AppCompatButton btPaperDetailNextFinishPaper;
    @BindView(R.id.tv_title)
    RichTextView tvTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_current_item_num_finish_paper)
    TextView tvCurrentItemNumFinishPaper;
    @BindView(R.id.tv_total_item_num_finish_paper)
    TextView tvTotalItemNumFinishPaper;
    @BindView(R.id.tv_paper_item_title_finish_paper)
    TextView tvPaperItemTitleFinishPaper;
    @BindView(R.id.ll_resolution)
    LinearLayout llResolution;
    private String paperId = "0";
    private FinishPaperTabAdapter tabAdapter;
    private CheckOptionAdapter optionAdapter;
    private QuestionsItem questionsItem;
    /**
     * Index into paperListBean of the question on screen; init, refreshContent and setTitlePaper
     * all read it, and the navigation handlers change it.
     */
    private int current = 0;

    @BindView(R.id.tv_check_answers_finish_paper)
    TextView tvCheckAnswersFinishPaper;
    @BindView(R.id.tv_fill_in_blank)
    RichTextView tvFillInBlank;
    @BindView(R.id.tv_answers_content_finfish_paper)
    RichTextView tvAnswersContentFinfishPaper;
    /**
     * Number of loaded questions, set in init; tab clicks are range-checked against it.
     */
    private int totalNum = 0;
    private Dialog mDialog;
    private UpDialog upDialog;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_home_report)
    TextView tvHomeReport;
    @BindView(R.id.tv_fill_in_blanks)
    RichTextView tv_fill_in_blanks;
    private String token;
    /**
     * Each MathTextView is bound to one rich text view (title, correct answer, my answer,
     * analysis) and turns the $-delimited text built below into displayable content for that view.
     */
    private MathTextView spansManager;
    private MathTextView spansManageres;
    private MathTextView spansManagers;
    private MathTextView spansManagerss;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_finish);
        ButterKnife.bind(this);
        // Everything after layout binding happens in initData, so the bound views exist before any
        // of them are touched.
        initData();
    }


    private void initData()
    {
        // The loading dialog used by getFinishPaperDetail comes from this helper.
        upDialog=new UpDialog();
        paperId = getIntent().getStringExtra("paperId");
        current = getIntent().getIntExtra("position", 0);
        entry = getIntent().getStringExtra("entry");
        // Token is empty when nothing is stored, and is sent with the request as is.
        token= SharedPreferencesHelper.getString(this,"Token","");
        // The report link is shown only when opened from homeFragment and hidden when no entry was
        // passed; any other entry leaves the layout's default visibility.
        if (entry != null){
            if (entry.equals("homeFragment")){
                tvHomeReport.setVisibility(View.VISIBLE);
            }
        }else {
            tvHomeReport.setVisibility(View.GONE);
        }
        Log.i("tag","拿到的是"+paperId);
        // "0" is treated as no paper to load: the user gets a toast and no request is made.
        if (!paperId .equals("0")){
            getFinishPaperDetail();
        }else {
            Toast.makeText(this,"获取练习失败，请联系管理员",Toast.LENGTH_SHORT).show();
        }
        // These are built after the request starts, but the response work is posted to the UI
        // thread and runs only after onCreate returns, so they exist before init uses them.
        spansManager = new MathTextView(this, tvTitle);
        spansManagers = new MathTextView(this, tvFillInBlank);
        spansManagerss = new MathTextView(this, tv_fill_in_blanks);
        spansManageres = new MathTextView(this, tvAnswersContentFinfishPaper);


    }

    /**
     * Shows a loading dialog, then POSTs PaID and userID with the token; the callbacks run off the
     * main thread and move all view work onto the UI thread.
     */
    private void getFinishPaperDetail()
    {
        mDialog=upDialog.createLoadingDialog(this,"正在加载");
        mDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("PaID", paperId);
        map.put("userID", SharedPreferencesHelper.getString(this, "UserId"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetTeacherFinishPaperContent", map, token,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure only closes the dialog and shows a toast; no question is
                // rendered and paperListBean stays empty.
                CheckPaperFinishTwoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                        Toast.makeText(CheckPaperFinishTwoActivity.this, "获取练习失败，请联系管理员", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException
            {
                // The body is read on the callback thread, before switching threads, and handed to
                // the UI runnable as a final string.
                final String result = response.body().string();
                CheckPaperFinishTwoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            if (result != null)
                            {
                                // Any exception while parsing or rendering, such as a missing data
                                // object, is caught and only closes the dialog.
                                questionsItem = GsonUtil.GsonToBean(result, QuestionsItem.class);
                                // The list is cleared and refilled in place rather than replaced,
                                // so the adapters created in init, which are given this same list
                                // object, keep seeing the current data.
                                paperListBean.clear();
                                paperListBean.addAll(questionsItem.getData().getItems());
                                init(paperListBean);
                                mDialog.dismiss();
                            }
                            mDialog.dismiss();
                        } catch (Exception e)
                        {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Questions of the loaded paper in server order; the tab strip and the option adapter read
     * from this list.
     */
    private List<QuestionsItem.DataBean.ItemsBean> paperListBean = new ArrayList<>();

    /**
     * First render after loading: sets up the horizontal tab strip and its arrow images, then
     * fills title, counters, answer area and analysis for the question at current.
     */
    private void init(final List<QuestionsItem.DataBean.ItemsBean> items)
    {
        totalNum = items.size();
        tvCheckAnswersFinishPaper.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        circleRecyclerView.setLayoutManager(linearLayoutManager);
        tabAdapter = new FinishPaperTabAdapter(items, this, 1);
        circleRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
        // The arrow images only reflect scroll position: the right arrow gets the dopaper_right
        // image while more tabs lie to the right and big_right_gray at the end, and the left arrow
        // switches in the same way.
        circleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                if (circleRecyclerView.canScrollHorizontally(1)) {
                    imgRight.setImageResource(R.drawable.dopaper_right);
                } else {
                    imgRight.setImageResource(R.drawable.big_right_gray);
                }

                if (circleRecyclerView.canScrollHorizontally(-1)) {
                    imgLeft.setImageResource(R.drawable.big_left_blue);
                } else {
                    imgLeft.setImageResource(R.drawable.dopaper_left);
                }
            }
        });
        //替换掉分式
        String replace =
                items.get(current).getItemTitle().replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                        .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                        .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                        .replaceAll("&lt;","<")
                        .replaceAll("&gt;",">")
                        .replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        // Before this, fraction placeholders became a bracketed blank of four non-breaking spaces,
        // "#@" became four non-breaking spaces, escaped angle brackets were restored, and math-tex
        // spans became $ delimiters; for example <span class="math-tex">x^2</span> becomes $x^2$.
        tvTitle.setText(spansManager.setMatters(replace));
        // Taps on image spans in the title are reported to handler, which opens the gallery.
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler,ImageSpan.class));
        tvTotalItemNumFinishPaper.setText(String.valueOf(totalNum));
        setTitlePaper();
        // The counter is one-based: current 0 displays "1".
        tvCurrentItemNumFinishPaper.setText(String.valueOf(current + 1));
        // Back is hidden on the first question and next on the last; with 10 questions and current
        // 9, only back is visible. The click handlers rely on this, since they do not check
        // bounds.
        llPaperDetailBackUpFinishPaper.setVisibility(current == 0 ? View.GONE : View.VISIBLE);
        llPaperDetailNextFinishPaper.setVisibility(current == items.size() - 1 ? View.GONE : View.VISIBLE);
        //如果是填空题的话
        if (items.get(current).getItemTypeId() ==5||items.get(current).getItemTypeId() ==23)
        {
            // Types 5 and 23 show the answers as text instead of an options list.
            tvFillInBlank.setVisibility(View.VISIBLE);
            tv_fill_in_blanks.setVisibility(View.VISIBLE);
            recyclerviewOption.setVisibility(View.GONE);
            //正确答案
            String rightAnswer = items.get(current).getAnswer().replace("|", "，")
                    .replace("$$/frac{(##)}{(##)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp;)")
                    .replace("$$/frac{(#@)}{(#@)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;  )")
                    .replace("#@", "  &nbsp;&nbsp;&nbsp;&nbsp;")
                    .replaceAll("&lt;","<")
                    .replaceAll("&gt;",">")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$");
            //我的答案
            String userAnswer = items.get(current).getUserAnswer().replace("|", "，")
                    .replace("$$/frac{(##)}{(##)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;)")
                    .replace("$$/frac{(#@)}{(#@)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;  )")
                    .replace("#@", "  &nbsp;&nbsp;&nbsp;&nbsp;")
                    .replaceAll("&lt;","<")
                    .replaceAll("&gt;",">")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$");
            // The answer text was run through the same substitutions as the title, and "|" between
            // blanks became a full-width comma, so "3|5" shows as 3，5.
            tvFillInBlank.setText(spansManagers.setMatters("正确答案："+rightAnswer));
           // An empty user answer hides the "my answer" row entirely instead of showing an empty
           // label.
           if (userAnswer.equals("")){
               tv_fill_in_blanks.setVisibility(View.GONE);
           }else {
               tv_fill_in_blanks.setVisibility(View.VISIBLE);
               tv_fill_in_blanks.setText(spansManagerss.setMatters("我的答案："+userAnswer));
           }
        }
        //非填空题的话
        else
        {
            tvFillInBlank.setVisibility(View.GONE);
            recyclerviewOption.setVisibility(View.VISIBLE);
            recyclerviewOption.setLayoutManager(new LinearLayoutManager(this));
            // The option adapter gets the whole list plus the index and type id of the current
            // question.
            optionAdapter = new CheckOptionAdapter(this, paperListBean, current, paperListBean.get(current).getItemTypeId());
            recyclerviewOption.setAdapter(optionAdapter);
        }
        List<QuestionsItem.DataBean.ItemsBean> analysisItermBeanList = paperListBean;
        //解析
        String analysis = analysisItermBeanList.get(current).getAnalysis().replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").
                replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                .replace("#@", " &nbsp;&nbsp;&nbsp;&nbsp; ")
                .replaceAll("&lt;","<")
                .replaceAll("&gt;",">")
                .replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        tvAnswersContentFinfishPaper.setText(spansManageres.setMatters(analysis));
        tvAnswersContentFinfishPaper.setMovementMethod(LinkMovementMethodExt.getInstance(handler,ImageSpan.class));
        // The analysis starts hidden; only the check-answers click toggles it, and refreshContent
        // leaves it alone, so its state carries over between questions.
        llResolution.setVisibility(View.GONE);

    }

    /**
     * Redraws the screen for another question; callers always pass the field current, so the
     * parameter and the field name the same index.
     */
    private void refreshContent(final List<QuestionsItem.DataBean.ItemsBean> items, final int current)
    {
        int itemTypeId = items.get(current).getItemTypeId();
        String replace = items.get(CheckPaperFinishTwoActivity.this.current).getItemTitle()
                .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                .replace("#@", "  &nbsp;&nbsp;&nbsp;&nbsp; ")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&nbsp;", "")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");
        tvTitle.setRichText(spansManager.setMatters(replace));
        tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        tvTotalItemNumFinishPaper.setText(String.valueOf(totalNum));
        setTitlePaper();
        tvCurrentItemNumFinishPaper.setText(String.valueOf(current + 1));
        llPaperDetailBackUpFinishPaper.setVisibility(current == 0 ? View.GONE : View.VISIBLE);
        llPaperDetailNextFinishPaper.setVisibility(current == items.size() - 1 ? View.GONE : View.VISIBLE);
        // Same fill-in branch as init: correct answer always shown, "my answer" only when
        // non-empty.
        if (itemTypeId == 5|| itemTypeId ==23)
        {
            tvFillInBlank.setVisibility(View.VISIBLE);
            recyclerviewOption.setVisibility(View.GONE);
            String rightAnswer = (items.get(CheckPaperFinishTwoActivity.this.current).getAnswer().replace("|", "，")
                    .replace("$$/frac{(##)}{(##)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp; )")
                    .replace("$$/frac{(#@)}{(#@)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;  )")
                    .replace("#@", " &nbsp;&nbsp;&nbsp;&nbsp; ")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$"));
            tvFillInBlank.setText(spansManagers.setMatters("正确答案："+rightAnswer));
            String userAnswer = items.get(CheckPaperFinishTwoActivity.this.current).getUserAnswer().replace("|", "，")
                    .replace("$$/frac{(##)}{(##)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;)")
                    .replace("$$/frac{(#@)}{(#@)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;  )")
                    .replace("#@", "  &nbsp;&nbsp;&nbsp;&nbsp;")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$");
            if (userAnswer.equals("")) {
                tv_fill_in_blanks.setVisibility(View.GONE);
            } else {
                tv_fill_in_blanks.setVisibility(View.VISIBLE);
                tv_fill_in_blanks.setText(spansManagerss.setMatters("我的答案："+userAnswer));
            }
        } else
        {
            tvFillInBlank.setVisibility(View.GONE);
            recyclerviewOption.setVisibility(View.VISIBLE);
            // Non fill-in questions also hide the "my answer" row, which a previous fill-in
            // question may have left visible.
            tv_fill_in_blanks.setVisibility(View.GONE);
            // If the first question shown was fill-in, init built no option adapter, so one is
            // created here; otherwise the existing adapter is told which index to show.
            if (optionAdapter == null){
                recyclerviewOption.setLayoutManager(new LinearLayoutManager(this));
                optionAdapter = new CheckOptionAdapter(this, paperListBean, current, paperListBean.get(current).getItemTypeId());
                recyclerviewOption.setAdapter(optionAdapter);
            }else {
                optionAdapter.notifyListData(current);
            }

        }
        List<QuestionsItem.DataBean.ItemsBean> analysisItermBeanList = paperListBean;
        String analysis =analysisItermBeanList.get(current).getAnalysis()

                .replace("$$/frac{(##)}{(##)}$$", "(   &nbsp;&nbsp;&nbsp;&nbsp;)").
                replace("$$/frac{(#@)}{(#@)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp;   )")
                .replace("#@", " &nbsp;&nbsp;&nbsp;&nbsp;")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");
        tvAnswersContentFinfishPaper.setText(spansManageres.setMatters(analysis));
        tvAnswersContentFinfishPaper.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
    }


    /**
     * Sets the question type label from the type id of the question at current; type 0 and any
     * unlisted id leave the previous label unchanged.
     */
    private void setTitlePaper()
    {
        switch (paperListBean.get(current).getItemTypeId())
        {
            case 2:
                tvPaperItemTitleFinishPaper.setText("单选题");
                break;
            case 5:
                tvPaperItemTitleFinishPaper.setText("填空题");
                break;
            case 10:
                tvPaperItemTitleFinishPaper.setText("多选题");
                break;
            case 11:
                tvPaperItemTitleFinishPaper.setText("判断题");
                break;
            case 23:
                tvPaperItemTitleFinishPaper.setText("应用题");
                break;
            case 0:

                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Asks WebServiceUtils to cancel its pending call before the activity is torn down.
        WebServiceUtils.cancelCall();
        super.onDestroy();
    }

    @OnClick(R.id.bt_paper_detail_back_up_finish_paper)
    public void onBtPaperDetailBackUpFinishPaperClicked()
    {
        // paperListBean is created with the activity and is never null here; going below 0 is
        // prevented only by the back layout being hidden on the first question.
        if (paperListBean != null)
        {
            current--;
            refreshContent(paperListBean, current);
        }
    }

    @OnClick(R.id.bt_paper_detail_next_finish_paper)
    public void onBtPaperDetailNextFinishPaperClicked()
    {

        // Moving past the last question is prevented only by the next layout being hidden there.
        if (paperListBean != null)
        {
            current++;
            refreshContent(paperListBean, current);
        }

    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        if (position>=0&&position<totalNum){
            current=position;
            refreshContent(paperListBean,current);
        }


    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_check_answers_finish_paper)
    public void onTvCheckAnswersFinishPaperClicked() {
        // Toggles the analysis section between visible and gone on each click.
        if (llResolution.getVisibility()==View.VISIBLE){
            llResolution.setVisibility(View.GONE);
        }else {
            llResolution.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_home_report)
    public void onViewClicked() {
        Intent intent=new Intent(this,MyPaperWrongActivity.class);
        intent.putExtra("paperId", paperId );
        intent.putExtra("questionsItem",questionsItem);
        intent.putExtra("refresh",0);
        setResult(7);
        intent.putExtra("action","paperResults");
        startActivity(intent);
    }
    /**
     * 点击图片之后的监听
     */
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 200 are handled; their obj is a MessageSpan whose payload is
            // the array of spans under the tap.
            if (msg.what == 200) {

                MessageSpan span = (MessageSpan) msg.obj;
                Object[] objs = (Object[]) span.getObj();
                // Sources of all ImageSpan entries are collected, but only the first one is passed
                // to the gallery; non-image spans are skipped, and nothing opens when none are
                // found.
                if (objs.length > 0) {
                    List<String> urls = new ArrayList<>();
                    for (Object obj : objs) {
                        if (obj instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) obj;

                            Log.i("tag", "url=" + imageSpan.getSource());
                            urls.add(imageSpan.getSource());

                        }
                    }
                    if (!urls.isEmpty()) {
                        Intent intent = new Intent(getApplicationContext(), ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        intent.putExtra("img", urls.get(0));
                        startActivity(intent);
                    }
                }

            }
        }
    };
    /**
     * Default is empty, but initData overwrites it with the Intent extra, which can be null.
     */
    private String entry="";
}
