/*
 * Runs a keyword search over teacher records: text from the input box, or a tapped history entry,
 * goes through doSearch, which refuses some keywords and otherwise shows a progress dialog and
 * calls getInitList to post the query with the stored user id and token. On the UI thread, the
 * response is parsed into searchBeanList, the list shared with the RecyclerView adapter, and
 * either the result panel or the initial panel is shown. Keywords that return at least one item
 * move to the front of a comma-joined history string in the "history" preferences file. On
 * creation, getHistoryFromSP reads that string back into up to three history labels.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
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
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherManageAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherManageBean;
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
import okhttp3.Response;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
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
    @BindView(R.id.lin_search_list)
    LinearLayout linSearchList;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Built once over searchBeanList; results are written into that same list in place, so
     * notifyDataSetChanged picks them up without a new adapter.
     */
    private TeacherManageAdapter searchRecyclerViewAdapter;
    private List<TeacherManageBean.DataBean.ItemsBean> searchBeanList;
    /**
     * Sent with every request; it is set to 1 in onCreate and not changed anywhere else in this
     * class, so each search asks for the first page.
     */
    private int pageNo;
    /**
     * The token and userId are read once in onCreate and passed with every search request.
     */
    private String token;
    private String userId = "";
    /**
     * Reassigned from getSharedPreferences each time the history is read, cleared or saved.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * In-memory copy of the search history, most recent first; saveHistoryToSP rewrites the stored
     * string from this list.
     */
    private LinkedList<String> historyList;
    private MaterialDialog mProgresDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Both lists must exist before getHistoryFromSP fills historyList and initRecyclerView
        // hands searchBeanList to the adapter. All later steps rely on the views bound by
        // ButterKnife.bind above.
        pageNo = 1;
        searchBeanList = new ArrayList<>();
        historyList = new LinkedList<>();
        userId = SharedPreferencesHelper.getString(this, "UserId","");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        getHistoryFromSP();
        initDialog();
        initRecyclerView();
        initView();;
    }
    //获取存储的历史记录
    private void getHistoryFromSP() {
        // History is one string under "item", with entries joined by commas. A missing or empty
        // value splits into a single empty string, which the loop skips, so the list stays empty.
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        String str = sp.getString("item", "");
        String [] strings = str.split(",");
        for (String mStr : strings){
            if(!mStr.equals("")){
                historyList.add(mStr);
            }
        }
        // With no entries, the placeholder text replaces the history block. Otherwise only the
        // first three entries are shown, one per label; with four stored entries, tvOne to tvThree
        // are filled and the fourth is not displayed.
        if(historyList.size() == 0){
            tvNoHistory.setVisibility(View.VISIBLE);
            linHistoryList.setVisibility(View.GONE);
        }
        if(historyList.size() >= 1){
            tvOne.setText(historyList.get(0));
            tvOne.setVisibility(View.VISIBLE);
        }
        if(historyList.size() >= 2){
            tvTwo.setText(historyList.get(1));
            tvTwo.setVisibility(View.VISIBLE);
        }
        if(historyList.size() >= 3){
            tvThree.setText(historyList.get(2));
            tvThree.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchRecyclerview.setLayoutManager(layoutManager);
        searchRecyclerViewAdapter = new TeacherManageAdapter(this,searchBeanList);
        searchRecyclerview.setAdapter(searchRecyclerViewAdapter);
    }

    private void initDialog() {
        // Indeterminate progress dialog that a tap outside cannot dismiss. doSearch shows it, and
        // the request callbacks dismiss it on failure, on a parsed response and on a parse error.
        mProgresDialog = new MaterialDialog.Builder(SearchActivity.this).content("正在搜索，请稍后").progress(true, 100, false).canceledOnTouchOutside(false).build();
    }

    private void initView() {
        //输入框的监听
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling still runs. The keyboard is hidden first, then the
                // trimmed text is searched, or a toast asks for input if it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(editInput.getText().toString().trim().equals("")){
                        Toast.makeText(SearchActivity.this,"请先输入要搜索的名称",Toast.LENGTH_SHORT).show();
                    }else{
                        doSearch(editInput.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        //输入框内容的监听
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the trimmed text is non-empty, so input made
                // only of spaces keeps it hidden.
                if(editInput.getText().toString().trim().equals("")){
                    imgDeleteWord.setVisibility(View.GONE);
                }else {
                    imgDeleteWord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.img_delete_word)
    public void onImgDeleteWordClicked() {
        // Setting empty text fires the text watcher, which hides this button again.
        if(!editInput.getText().toString().trim().equals("")){
            editInput.setText("");
        }
    }


    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        // Repeats the keyboard search action: hide the keyboard, then search the trimmed text, or
        // show a toast if it is empty.
        InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if(editInput.getText().toString().trim().equals("")){
            Toast.makeText(SearchActivity.this,"请先输入要搜索的名称",Toast.LENGTH_SHORT).show();
        }else{
            doSearch(editInput.getText().toString().trim());
        }
    }

    @OnClick(R.id.tv_clear_history)
    public void onTvClearHistoryClicked() {
        // Empties the in-memory list, the visible history block and the stored string. commit
        // writes synchronously, so the next getHistoryFromSP sees no entries.
        historyList.clear();
        linHistoryList.setVisibility(View.GONE);
        tvNoHistory.setVisibility(View.VISIBLE);
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", "");
        editor.commit();
    }
    //点击历史搜索记录，重新搜索
    @OnClick({R.id.tv_one, R.id.tv_three, R.id.tv_two})
    public void onViewClicked(View view) {
        // Each label holds a stored entry. Tapping it searches that text, which passes the same
        // keyword check and history update as a typed search.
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
    //返回
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }
    private void doSearch(String str){
        // Case-sensitive substring check. A keyword containing any of these lowercase words, such
        // as "updated" containing "update", is refused with a toast and no request is sent.
        if(str.contains("'or'") || str.contains("insert") || str.contains("update") ||
                str.contains("delete") || str.contains("drop")){
            ToastUtil.showToast(SearchActivity.this, "违规操作，请尝试更换关键字");
            return;
        }
        mProgresDialog.show();
        getInitList(str);
    }
    private void getInitList(final String keyWords) {
        // gradeId 0 and order 1 are fixed in every request; pageNo comes from the field, which
        // stays at 1.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("gradeId", 0);
        map.put("keyWords", keyWords);
        map.put("pageNo", pageNo);
        map.put("order", 1);
        Log.i("tag","请求参数："+"userId:"+userId+"\npageNo:"+pageNo+"\nkeyWords:"+keyWords);
        // OkHttp runs these callbacks off the main thread, so every view and list change below is
        // posted through runOnUiThread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherManager", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                SearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed and the exception message shown as a toast; the
                        // current list and panels are left as they were.
                        mProgresDialog.dismiss();
                        Toast.makeText(SearchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, before switching to the UI thread,
                // and the result is captured as a final string for the Runnable.
                final String result = response.body().string();
                SearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                Log.i("tag","s========"+result);
                                // If parsing fails or getData returns null, the exception is
                                // caught below, which dismisses the dialog and shows a retry
                                // toast.
                                TeacherManageBean teacherManageBean = GsonUtil.GsonToBean(result, TeacherManageBean.class);
                                List<TeacherManageBean.DataBean.ItemsBean> beanList = teacherManageBean.getData().getItems();
                                // Non-empty results replace the list contents and switch to the
                                // result panel. History is saved only in this branch, so keywords
                                // that find nothing are not remembered.
                                if (beanList != null && beanList.size()>0) {
                                    searchBeanList.clear();
                                    searchBeanList.addAll(beanList);
                                    searchRecyclerViewAdapter.notifyDataSetChanged();
                                    linFirst.setVisibility(View.GONE);
                                    linSearchList.setVisibility(View.VISIBLE);
                                    if(searchBeanList.size()>0){
                                        saveHistoryToSP(keyWords);
                                    }
                                    mProgresDialog.dismiss();
                                } else {
                                    // For an empty or missing item list, the initial panel is
                                    // shown again and earlier results are cleared, so stale rows
                                    // do not remain.
                                    linFirst.setVisibility(View.VISIBLE);
                                    linSearchList.setVisibility(View.GONE);
                                    searchBeanList.clear();
                                    searchRecyclerViewAdapter.notifyDataSetChanged();
                                    mProgresDialog.dismiss();
                                }
                            } catch (Exception e) {
                                mProgresDialog.dismiss();
                                ToastUtil.showToast(SearchActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });


    }

    /**
     *保存历史
     */
    private void saveHistoryToSP(String str){
        // Moves str to the front of historyList by removing an equal entry and adding str first,
        // then joins every entry with commas and stores the result. For example, history [b, a]
        // with str "a" becomes [a, b], stored as "a,b". The stored list has no size limit, though
        // only three entries are displayed.
        String historyStr = "";
        for (int i = 0;i<historyList.size();i++){
            if(str.equals(historyList.get(i))){
                historyList.remove(i);
            }
        }
        historyList.addFirst(str);
        for (int i = 0;i<historyList.size();i++){
            if(historyStr.equals("")){
                historyStr = historyList.get(i);
            }else {
                historyStr += ","+historyList.get(i);
            }
        }
        sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString("item", historyStr);
        // commit writes synchronously on the UI thread, so the new string is stored before this
        // method returns.
        editor.commit();

    }
}
