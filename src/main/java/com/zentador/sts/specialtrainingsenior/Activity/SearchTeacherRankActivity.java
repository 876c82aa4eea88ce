/*
 * Searches a teacher ranking by keyword and shows the results as a paged list, with up to three
 * recent keywords offered as shortcuts. The ranking options sortName, sort and gradeId come from
 * the starting Intent, and the user id comes from stored preferences. Every request sends these
 * with a keyword and page number to the TeacherRanking web service. A search from the keyboard or
 * a history shortcut runs doSearch, then getInitList, which fetches page 1, replaces the adapter's
 * rows and saves the keyword to history when rows came back. Scrolling to the end calls
 * loadMoreData, which appends later pages; keywords persist as one comma-joined string under
 * "item" in the "history" preferences.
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
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherRankAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherRankBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SearchTeacherRankActivity extends AppCompatActivity {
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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.lin_search_list)
    LinearLayout linSearchList;
    /**
     * Last page requested: getInitList resets it to 1, loadMoreData advances it, and a failed page
     * request moves it back.
     */
    private int pageNo;
    /**
     * True while a next-page request is out, so the scroll listener cannot start a second one;
     * both loadMoreData callbacks and getInitList clear it.
     */
    private boolean isLoadingMore;
    private List<TeacherRankBean.ListBean> searchBeanList;
    private TeacherRankAdapter searchListAdapter;
    private MaterialDialog mProgresDialog;
    /**
     * Keyword that loadMoreData pages on, so later pages match the list on screen; both the editor
     * action and doSearch set it.
     */
    private String key = "";
    /**
     * These three defaults apply only if the Intent lacks the extra; sortName also decides which
     * chart screen a row opens.
     */
    private int sortName = 0;
    private int sort = 1;
    private int gradeId = 1;
    private String userId = "";
    /**
     * Most recent keyword first, with duplicates removed on save; only the first three entries are
     * shown.
     */
    private LinkedList<String> historyList;
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_teacher_rank);
        ButterKnife.bind(this);
        sortName = getIntent().getIntExtra("sortName", 0);
        sort = getIntent().getIntExtra("sort", 1);
        gradeId = getIntent().getIntExtra("gradeId", 1);
        userId = SharedPreferencesHelper.getString(this, "userId", "");
        pageNo = 1;
        searchBeanList = new ArrayList<>();
        historyList = new LinkedList<>();
        // The order matters: ButterKnife.bind must run before the history fills the views, and
        // searchBeanList must exist before initRecyclerView hands it to the adapter.
        getHistoryFromSP();
        initProgressDialog();
        initRecyclerView();
        initView();
    }

    private void getHistoryFromSP() {
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        String s = sp.getString("item", "");
        // The stored string is split on commas, and empty pieces are skipped, so an absent or
        // cleared value ("" splits to one empty piece) gives no history; "math,li" gives two
        // entries.
        String[] str = s.split(",");
        for (int i = 0; i < str.length; i++) {
            if (!str[i].equals("")) {
                historyList.add(str[i]);
            }
        }
        // With no entries, the no-history label replaces the list; otherwise tvOne to tvThree are
        // filled in order, and entries past the third stay in memory without being shown.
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
        LinearLayoutManager manager = new LinearLayoutManager(SearchTeacherRankActivity.this);
        searchRecyclerview.setLayoutManager(manager);
        searchListAdapter = new TeacherRankAdapter(SearchTeacherRankActivity.this, searchBeanList,sortName);
        searchRecyclerview.setAdapter(searchListAdapter);
        searchListAdapter.setOnItemClickListener(new TeacherRankAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                // Rows open TeacherPaperStatisticsChartActivity when the adapter's sortName is 0
                // and TeacherRankChartActivity otherwise; both get the same identifying extras,
                // and sortName is fixed at 0 or 1. The row is read from searchBeanList by
                // position, so that list must match what the adapter shows.
                if (searchListAdapter.getSortName() == 0) {
                    Intent intent = new Intent(SearchTeacherRankActivity.this, TeacherPaperStatisticsChartActivity.class);
                    intent.putExtra("className", searchBeanList.get(position).getClassName());
                    intent.putExtra("schoolName", searchBeanList.get(position).getSchoolName());
                    intent.putExtra("teacherName", searchBeanList.get(position).getTeacherName());
                    intent.putExtra("teacherId", searchBeanList.get(position).getTeacherId());
                    intent.putExtra("schoolId", searchBeanList.get(position).getSchoolId());
                    intent.putExtra("classId", searchBeanList.get(position).getClassId());
                    intent.putExtra("sortName", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchTeacherRankActivity.this, TeacherRankChartActivity.class);
                    intent.putExtra("className", searchBeanList.get(position).getClassName());
                    intent.putExtra("schoolName", searchBeanList.get(position).getSchoolName());
                    intent.putExtra("teacherName", searchBeanList.get(position).getTeacherName());
                    intent.putExtra("teacherId", searchBeanList.get(position).getTeacherId());
                    intent.putExtra("schoolId", searchBeanList.get(position).getSchoolId());
                    intent.putExtra("classId", searchBeanList.get(position).getClassId());
                    intent.putExtra("sortName", 1);
                    startActivity(intent);
                }
            }
        });
    }

    private void initProgressDialog() {
        // The dialog is indeterminate and cannot be cancelled by touch or back, so it stays up
        // until a request callback dismisses it.
        mProgresDialog = new MaterialDialog.Builder(this)
                .content("正在搜索，请稍后...")
                .progress(true, 100, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .progressIndeterminateStyle(false)
                .build();

    }

    private void initView() {
        searchRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled sets this and onScrollStateChanged reads it when scrolling settles.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when no page request is pending and scrolling stops with the
                // last adapter position visible and at least 15 positions present (index 14). A
                // first page of 15 rows therefore triggers page 2, while a shorter list never pages.
                if (!isLoadingMore && lastVisibleItem >= 14 &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == searchListAdapter.getItemCount()) {
                    // Sets the adapter's more-status to 1 before the request; both loadMoreData
                    // callbacks set it back to 2.
                    searchListAdapter.changeMoreStatus(1);
                    loadMoreData(key);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other actions return false so
                // default handling goes on. Blank or whitespace-only input shows a toast and sends
                // no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchTeacherRankActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (editInput.getText().toString().trim().equals("")) {
                        Toast.makeText(SearchTeacherRankActivity.this, "请先输入要搜索的教师名称", Toast.LENGTH_SHORT).show();
                    } else {
                        key = editInput.getText().toString().trim();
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
                // Whitespace-only text counts as empty here, so the delete icon stays hidden.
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

    /**
     * pageNo advances before the request and goes back on a network failure, so the next trigger
     * asks for the failed page again.
     */
    private void loadMoreData(String key) {
        isLoadingMore = true;
        // The page number is advanced before it goes into the params: after page 1 this asks for
        // 2, and a failure sets it back to 1.
        pageNo = pageNo + 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("sort", sort);
        params.put("sortName", sortName);
        params.put("gradeId", gradeId);
        params.put("keyWord", key);
        Log.i("tag", "请求参数:userId:" + userId +
                "\npageNo:" + pageNo +
                "\nsort:" + sort +
                "\nsortName:" + sortName +
                "\ngradeId:" + gradeId +
                "\nkeyWord:" + key);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "TeacherRanking", params, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                // A null result adds nothing. An empty list shows a toast but keeps pageNo
                // advanced, so if the list ends at page 3 with nothing, the next trigger asks for
                // page 4.
                if (result != null) {
                    Log.i("tag", "s========" + result);
                    TeacherRankBean searchRankBean = GsonUtil.GsonToBean(result, TeacherRankBean.class);
                    if (searchRankBean.getList().size() != 0) {
                        searchListAdapter.addItems(searchRankBean.getList());
                    } else {
                        Toast.makeText(SearchTeacherRankActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                // Reset after every result, so the user can scroll to page again.
                searchListAdapter.changeMoreStatus(2);
                isLoadingMore = false;
            }

            @Override
            public void NetFailed(String erro) {
                Log.i("tag", "请求报错信息:" + erro);
                ToastUtil.showToast(SearchTeacherRankActivity.this, erro);
                mProgresDialog.dismiss();
                searchListAdapter.changeMoreStatus(2);
                pageNo = pageNo - 1;
                isLoadingMore = false;
            }
        });
    }

    private void doSearch(String keyWord) {
        // keep paging on the keyword of the latest search, also when it came from history
        key = keyWord;
        // The dialog opens before the request; both getInitList callbacks dismiss it.
        mProgresDialog.show();
        getInitList(keyWord);
    }

    private void getInitList(String keyWord) {
        // Every new search restarts at page 1, whatever page the last keyword reached.
        pageNo = 1;
        // This call takes over the TeacherRanking callback, so a pending page request never
        // reports back; paging starts afresh.
        isLoadingMore = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("sort", sort);
        params.put("sortName", sortName);
        params.put("gradeId", gradeId);
        params.put("keyWord", keyWord);
        Log.i("tag", "请求参数:userId:" + userId +
                "\npageNo:" + pageNo +
                "\nsort:" + sort +
                "\nsortName:" + sortName +
                "\ngradeId:" + gradeId +
                "\nkeyWord:" + keyWord);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "TeacherRanking", params, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Log.i("tag", "s========" + result);
                    TeacherRankBean searchRankBean = GsonUtil.GsonToBean(result, TeacherRankBean.class);
                    if (searchRankBean.getList().size() != 0) {
                        // Rows are replaced, not appended. The history panel and no-data label are
                        // hidden, and the list is shown.
                        searchListAdapter.refreshAll(searchRankBean.getList(),sortName);
                        linFirst.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                        linSearchList.setVisibility(View.VISIBLE);
                        searchRecyclerview.setVisibility(View.VISIBLE);
                        if (searchBeanList.size() > 0) {
                            saveHistoryToSP(keyWord);
                        }
                    } else {
                        // With no matches, the no-data label takes the list's place and the
                        // keyword is not saved to history.
                        linFirst.setVisibility(View.GONE);
                        linSearchList.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.VISIBLE);
                        searchRecyclerview.setVisibility(View.GONE);
                    }
                }
                // Dismissed even for a null result, so the non-cancelable dialog cannot stay up.
                mProgresDialog.dismiss();
            }

            @Override
            public void NetFailed(String erro) {
                Log.i("tag", "请求报错信息:" + erro);
                ToastUtil.showToast(SearchTeacherRankActivity.this, erro);
                mProgresDialog.dismiss();
            }
        });
    }

    private void saveHistoryToSP(String keyWord) {
        // Earlier copies of the keyword are removed, then it is put in front: history ["a","b"]
        // and a search for "b" give ["b","a"].
        for (int i = 0; i < historyList.size(); i++) {
            if (keyWord.equals(historyList.get(i))) {
                historyList.remove(i);
            }
        }
        historyList.addFirst(keyWord);
        String sp_value = "";
        // The first item starts the string, so no leading comma appears: ["b","a"] becomes "b,a".
        for (int i = 0; i < historyList.size(); i++) {
            if (sp_value.equals("")) {
                sp_value = historyList.get(i);
            } else {
                sp_value = sp_value + "," + historyList.get(i);
            }
        }
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", sp_value);
        // commit writes synchronously on this thread before returning.
        editor.commit();
    }

    @OnClick(R.id.img_delete_word)
    public void onImgDeleteWordClicked() {
        // Clearing the text fires onTextChanged, which hides the delete icon again.
        if (!editInput.getText().toString().trim().equals("")) {
            editInput.setText("");
        }
    }

    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        // Finish behaves exactly like the back button.
        onBackPressed();
    }

    @OnClick(R.id.tv_clear_history)
    public void onTvClearHistoryClicked() {
        // Clears the shown list, the in-memory history and the stored string; the stored "" reads
        // back as no history on the next start.
        linHistoryList.setVisibility(View.GONE);
        tvNoHistory.setVisibility(View.VISIBLE);
        historyList.clear();
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", "");
        editor.commit();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        // Each shortcut searches its own trimmed text; doSearch also sets key, so later pages
        // follow that keyword.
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
