/*
 * Lets the user search practice papers by keyword. A keyword can be submitted from the keyboard or
 * by tapping one of up to three saved history labels; either way doSearch rejects some words,
 * stores the keyword and calls getPaperList. getPaperList posts the keyword, together with filter
 * values read from the launching Intent, to the paper-center endpoint with the saved token. On the
 * UI thread it then refills the list behind the adapter, swaps the history panel for the results
 * panel, and shows a no-data label when nothing came back. A search that returns papers saves its
 * keyword to a comma-joined string in the "history" preferences file, which getHistoryFromSP reads
 * on the next launch, and tapping a result opens AnalysisActivity with that paper's fields.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperCenterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchPaperActivity extends AppCompatActivity {
    @BindView(R.id.img_search_icon)
    ImageView imgSearchIcon;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.img_delete_word)
    ImageView imgDeleteWord;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.lin_history_list)
    LinearLayout linHistoryList;
    @BindView(R.id.lin_first)
    LinearLayout linFirst;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.lin_search_list)
    LinearLayout linSearchList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Indeterminate progress dialog. doSearch shows it, and the request callbacks in getPaperList
     * dismiss it on each path they handle.
     */
    private MaterialDialog mProgresDialog;
    private PaperAnalysisAdapter searchRecyclerViewAdapter;
    private String token;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so getPaperList must
     * clear and refill it in place and then notify the adapter rather than assign a new list.
     * Click handling also indexes into it by adapter position.
     */
    private List<PaperCenterBean.DataBean.ItemsBean> searchBeanList;


    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Filter values sent with every search. For the fields onCreate reads from the Intent, these
     * defaults last only until onCreate runs, and a missing string extra leaves the field null.
     * gradeId is not read from the Intent and is sent as 0.
     */
    private String keyWord = "";
    private int gradeId = 0;
    private String chapterIds = "";
    private String startScore = "0";
    private String endScore = "100";
    private String areaOrSchool = "0";
    /**
     * Holds the history with the most recent keyword first, mirroring the comma-joined "item"
     * value in the "history" preferences file.
     */
    private LinkedList<String> historyList;
    /**
     * getPaperList sets this back to 1 before each request and sends it as PageNo.
     */
    int pageNo = 1;
    int statu = 0;
    private String userId = "";
    private int dateType;
    private int year;
    private String gradeIds = "1_1";//当前年级和学期
    private String gradeTerm = "1_1";
    private String intentChapterIds = "";
    private String identity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_paper);
        ButterKnife.bind(this);
        searchBeanList = new ArrayList<>();
        historyList = new LinkedList<>();
        // Each value falls back to an empty string when nothing was saved under that key.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        gradeIds = getIntent().getStringExtra("gradeId");
        areaOrSchool = getIntent().getStringExtra("school");
        //练习类型筛选
        dateType = getIntent().getIntExtra("dateType", 0);
        gradeTerm = getIntent().getStringExtra("gradeTerm");
        //服务端所需
        chapterIds = getIntent().getStringExtra("chapterIds");
        intentChapterIds = getIntent().getStringExtra("chaptersId");
        year = getIntent().getIntExtra("year", 2022);
        statu = getIntent().getIntExtra("statu", 0);
        getHistoryFromSP();
        initDialog();   //初始化提示框
        initRecyclerView();
        initView();
    }

    /**
     * 设置搜索历史
     */
    private void getHistoryFromSP() {
        // Empty pieces are skipped, so a stored value that is empty or has doubled commas adds no
        // blank entries.
        sp = getSharedPreferences("history", MODE_PRIVATE);
        String info = sp.getString("item", "");
        String[] list = info.split(",");
        for (String s : list) {
            if (!s.equals("")) {
                historyList.add(s);
            }
        }
        // Only the first three entries are shown, in tvOne, tvTwo and tvThree. With no entries,
        // the history container is hidden and the no-history label is shown. For example, a stored
        // "a,b" sets tvOne to a and tvTwo to b and leaves tvThree as the layout defines it.
        if (historyList.size() == 0) {
            tvNoHistory.setVisibility(View.VISIBLE);
            linHistoryList.setVisibility(View.GONE);
        }
        if (historyList.size() >= 1) {
            tvOne.setText(historyList.get(0));
            tvOne.setVisibility(View.VISIBLE);
        }
        if (historyList.size() >= 2) {
            tvTwo.setText(historyList.get(1));
            tvTwo.setVisibility(View.VISIBLE);
        }
        if (historyList.size() >= 3) {
            tvThree.setText(historyList.get(2));
            tvThree.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchRecyclerview.setLayoutManager(manager);
        searchRecyclerViewAdapter = new PaperAnalysisAdapter(this, searchBeanList);
        searchRecyclerview.setAdapter(searchRecyclerViewAdapter);
        // Every extra is read from searchBeanList at the clicked position, so the list must match
        // the rows the adapter shows.
        searchRecyclerViewAdapter.setOnItemClickListener(new PaperAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                //analysis activity
                Intent intent = new Intent(SearchPaperActivity.this, AnalysisActivity.class);
                intent.putExtra("paperId", searchBeanList.get(position).getPaperId());
                intent.putExtra("paperName", searchBeanList.get(position).getPaperTitle());
                intent.putExtra("gradeid", searchBeanList.get(position).getGradeName());
                intent.putExtra("school_finish", String.valueOf(searchBeanList.get(position).getFinish()));
                intent.putExtra("school_correct", searchBeanList.get(position).getCurrency());
                intent.putExtra("qu_correct", searchBeanList.get(position).getCorrect());
                intent.putExtra("paperType", searchBeanList.get(position).getPaperType());
                intent.putExtra("gradeIds", searchBeanList.get(position).getGradeId());
                intent.putExtra("iscorrect", searchBeanList.get(position).isShowSubjectiveCorrectButton());
                intent.putExtra("is_previous", true);
                startActivity(intent);
            }
        });
        searchRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblyItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblyItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).
                        findLastVisibleItemPosition();
            }

        });

    }

    private void initDialog() {
        // Neither outside taps nor back can dismiss it, so it stays up until a callback in
        // getPaperList closes it.
        mProgresDialog = new MaterialDialog.Builder(this)
                .content("正在搜索，请稍后")
                .progress(true, 100, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
    }


    private void initView() {
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default editor handling. The keyboard is hidden first,
                // and blank or whitespace-only input shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (editInput.getText().toString().trim().equals("")) {
                        Toast.makeText(SearchPaperActivity.this, "请先输入要搜索的练习标题", Toast.LENGTH_SHORT).show();
                    } else {
                        doSearch(editInput.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the trimmed input is non-empty. Clearing the
                // text from onImgDeleteWordClicked also passes through here and hides the icon.
                if (editInput.getText().toString().trim().equals("")) {
                    imgDeleteWord.setVisibility(View.GONE);
                } else {
                    imgDeleteWord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void doSearch(String s) {
        // Input that contains any of these substrings is refused with a toast, and no request is
        // made. The match is case-sensitive, so "Drop" passes while "dropout" is refused.
        if (s.contains("'or'") || s.contains("insert") || s.contains("update") || s.contains("delete") || s.contains("drop")) {
            ToastUtil.showToast(SearchPaperActivity.this, "违规操作，请尝试更换关键字");
            return;
        }
        // The keyword is kept in a field because getPaperList both sends it and, in the response
        // callback, saves it to history.
        keyWord = s;
        mProgresDialog.show();
        getPaperList();
    }

    private void getPaperList() {
        pageNo = 1;
        // Keys go out exactly as written, casing included (note the lowercase keyword), so
        // renaming one changes the request. Values mix ints and strings as they are held in the
        // fields.
        Map<String, Object> map = new HashMap<>();
        map.put("Year", year);
        map.put("Statu", statu);
        map.put("UserId", userId);
        map.put("GradeId", gradeId);
        map.put("Start", startScore);
        map.put("End", endScore);
        map.put("PageNo", pageNo);
        map.put("DateType", dateType);
        map.put("ChaptersId", chapterIds);
        map.put("GradeTerm", gradeTerm);
        map.put("keyword", keyWord);
        map.put("AreaOrSchool", areaOrSchool);
        // Both callbacks hop to the UI thread with runOnUiThread before touching the dialog or any
        // view.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +
                "Manager/ManagerPaper/GetPaperCenterList", map, token, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure, the dialog closes and the exception message is
                        // shown, while the current list and panels are left as they were.
                        mProgresDialog.dismiss();
                        ToastUtil.showToast(SearchPaperActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before switching threads, because string() blocks and
                // consumes the body, so it can be read only once.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            PaperCenterBean paperCenterBean = null;
                            try {
                                paperCenterBean = GsonUtil.GsonToBean(result, PaperCenterBean.class);
                            } catch (Exception e) {
                                // A body that is not JSON is shown as a failed response below.
                                Log.i("tag", "解析失败" + e.getMessage());
                            }
                            // There are three outcomes: success with items fills the list, while
                            // success without data or items, or a failed or unparsable reply,
                            // shows the no-data label. Every one of these branches dismisses the
                            // dialog and swaps the first panel for the results panel.
                            if (paperCenterBean != null && paperCenterBean.isSuccess()) {
                                if (paperCenterBean.getData() != null && paperCenterBean.getData().getItems() != null) {
                                    List<PaperCenterBean.DataBean.ItemsBean> newsBeanList = paperCenterBean.getData().getItems();

                                    mProgresDialog.dismiss();
                                    tvNoData.setVisibility(View.GONE);
                                    // Clearing and then calling addAll on the adapter's own list,
                                    // followed by notifyDataSetChanged, makes the adapter redraw
                                    // with the new rows.
                                    searchBeanList.clear();
                                    searchBeanList.addAll(newsBeanList);
                                    searchRecyclerViewAdapter.notifyDataSetChanged();
                                    linFirst.setVisibility(View.GONE);
                                    linSearchList.setVisibility(View.VISIBLE);
                                    // Only a search that returned at least one paper is added to
                                    // history, so searches with no results leave it unchanged.
                                    if (searchBeanList.size() > 0) {
                                        tvNoData.setVisibility(View.GONE);
                                        searchRecyclerview.setVisibility(View.VISIBLE);
                                        saveHistoryToSP(keyWord);
                                    } else {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        searchRecyclerview.setVisibility(View.GONE);
                                    }
                                } else {
                                    mProgresDialog.dismiss();
                                    linFirst.setVisibility(View.GONE);
                                    linSearchList.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    searchRecyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                mProgresDialog.dismiss();
                                linFirst.setVisibility(View.GONE);
                                linSearchList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.VISIBLE);
                                searchRecyclerview.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 存本地
     *
     * @param newItem
     */
    private void saveHistoryToSP(String newItem) {
        // Moves newItem to the front: any equal entry is removed, then the item is added first.
        // This keeps each keyword once, newest first; for example, [b, a, c] plus a becomes [a, b,
        // c]. The whole list is stored, not only the three shown.
        for (int i = 0; i < historyList.size(); i++) {
            if (newItem.equals(historyList.get(i))) {
                historyList.remove(i);
            }
        }
        historyList.addFirst(newItem);
        // Joins the entries with commas and no trailing separator, the format getHistoryFromSP
        // splits. For example, [a, b, c] is stored as "a,b,c".
        String strItems = "";
        for (int i = 0; i < historyList.size(); i++) {
            if (strItems.equals("")) {
                strItems = historyList.get(i);
            } else {
                strItems = strItems + "," + historyList.get(i);
            }
        }
        sp = getSharedPreferences("history", MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", strItems);
        // commit writes before returning, so a read of the "history" file right after sees the new
        // value.
        editor.commit();
    }

    @OnClick(R.id.img_delete_word)
    public void onImgDeleteWordClicked() {
        // Setting the text to empty fires the TextWatcher from initView, which hides this icon.
        if (!editInput.getText().toString().trim().equals("")) {
            editInput.setText("");
        }
    }

    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        finish();
    }

    @OnClick(R.id.tv_clear_history)
    public void onTvClearHistoryClicked() {
        // Stores an empty string and empties the in-memory list so the next save starts from only
        // the new keyword. The three labels keep their text, but their container is hidden.
        linHistoryList.setVisibility(View.GONE);
        tvNoHistory.setVisibility(View.VISIBLE);
        sp = getSharedPreferences("history", MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", "");
        editor.commit();
        historyList.clear();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        // Each label searches with its own shown text, passing through doSearch so the same word
        // check and history saving apply.
        switch (view.getId()) {
            case R.id.tv_one:
                doSearch(tvOne.getText().toString().trim());
                break;
            case R.id.tv_two:
                doSearch(tvTwo.getText().toString().trim());
                break;
            case R.id.tv_three:
                doSearch(tvThree.getText().toString().trim());
                break;
        }
    }
}
