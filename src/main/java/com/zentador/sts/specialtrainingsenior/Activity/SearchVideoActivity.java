/*
 * Runs a video search screen: a saved search history shows the three most recent keywords, and a
 * keyword typed in or tapped there is posted to the server with the user's id and token. The
 * server's JSON reply is parsed into VideoSearchBean items, which replace the contents of the list
 * held by the RecyclerView adapter. The history list is read from SharedPreferences once in
 * onCreate and written back in full after each search that returns items, or emptied when the user
 * clears it. Network callbacks arrive off the main thread and switch back with runOnUiThread
 * before touching views, the progress dialog or the shared list.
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
import com.zentador.sts.specialtrainingsenior.Adapter.PastVideoAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.VideoSearchBean;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchVideoActivity extends AppCompatActivity {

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
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Built once in initDialog; shown in doSearch just before a request and dismissed on every
     * outcome of the callback.
     */
    private MaterialDialog mProgresDialog;
    /**
     * Sent as PageNo with every request and set to 1 in onCreate.
     */
    private int pageNo = 1;

    private PastVideoAdapter searchRecyclerViewAdapter;
    /**
     * The adapter keeps a reference to this exact list, so results must be changed in place with
     * clear and addAll; assigning a new list after initRecyclerView would leave the adapter
     * showing the old one.
     */
    private List<VideoSearchBean.DataBean.ItemsBean> searchBeanList = new ArrayList<VideoSearchBean.DataBean.ItemsBean>();
    private String userId = "";
    private String token;
    /**
     * Most recent keyword first, no empty entries; persisted as a single comma-joined string under
     * key "item" in the "history" preferences file.
     */
    private LinkedList<String> historyList;
    /**
     * Looked up again with getSharedPreferences in each method that uses it, so the field only
     * holds the last lookup.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        // Binding must come before getHistoryFromSP and the init methods, because they all read or
        // configure the bound views.
        ButterKnife.bind(SearchVideoActivity.this);
        pageNo=1;
        // Recreated here before initRecyclerView hands it to the adapter, so the adapter and this
        // activity share one list.
        searchBeanList = new ArrayList<VideoSearchBean.DataBean.ItemsBean>();
        historyList = new LinkedList<>();
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");

        getHistoryFromSP();
        initDialog();
        initRecyclerView();
        initView();

    }

    /**
     * Splits the stored string on commas and drops empty pieces, so an absent or cleared entry
     * (stored as "") yields an empty list and the "no history" text. For "b,a,c,d" the list holds
     * four keywords but only b, a and c are put into the three rows; later entries are kept only
     * so they are written back on the next save.
     */
    private void getHistoryFromSP() {
        sp = this.getSharedPreferences("history", 0);
        String history = sp.getString("item", "");
        String[] result = history.split(",");
        for (String str : result) {
            if (!str.equals("")) {
                historyList.add(str);
            }
        }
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

    /**
     * Clicking a row opens VideoDetailsActivity with the videoId of the item at that position in
     * searchBeanList, which is the list the adapter displays.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchRecyclerview.setLayoutManager(manager);
        searchRecyclerViewAdapter = new PastVideoAdapter(this, searchBeanList);
        searchRecyclerview.setAdapter(searchRecyclerViewAdapter);
        searchRecyclerViewAdapter.setOnItemClickListener(new PastVideoAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(SearchVideoActivity.this, VideoDetailsActivity.class);
                intent.putExtra("videoId",searchBeanList.get(position).getVideoId());
                startActivity(intent);
            }
        });
    }

    private void initDialog() {
        mProgresDialog = new MaterialDialog.Builder(this)
                .content("正在搜索，请稍后")
                .progress(true, 100, false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void initView() {
        // Only the keyboard's search action is handled; returning true consumes it, while any
        // other action returns false so the default handling still runs.
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the currently focused view's window token to hide the keyboard before
                    // validating the text.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (editInput.getText().toString().trim().equals("")) {
                        Toast.makeText(SearchVideoActivity.this, "请先输入要搜索的名称", Toast.LENGTH_SHORT).show();
                    } else {
                        doSearch(editInput.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        // Only onTextChanged does work: the clear button is shown whenever the trimmed text is
        // non-empty, so whitespace alone keeps it hidden.
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editInput.getText().toString().trim().equals("")) {
                    imgDeleteWord.setVisibility(View.GONE);
                } else {
                    imgDeleteWord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keywords containing any of the listed substrings (case-sensitive, so "Drop" passes) get a
     * warning toast and no request; every other key shows the dialog and starts the request.
     * Callers pass trimmed text; history taps are not checked for emptiness here.
     */
    private void doSearch(String key) {
        if (key.contains("'or'") || key.contains("insert") || key.contains("update") || key.contains("delete") || key.contains("drop")) {
            ToastUtil.showToast(SearchVideoActivity.this, "违规操作，请尝试更换关键字");
        } else {
            mProgresDialog.show();
            getInitList(key);
        }

    }

    /**
     * Posts UserId, KeyWord and PageNo to the search endpoint with the saved token. keyWords is
     * final so the response callback can store it in history after a successful, non-empty result.
     */
    private void getInitList(final String keyWords) {
        HashMap condition = new HashMap();
        condition.put("UserId", userId);
        condition.put("KeyWord", keyWords);
        condition.put("PageNo", pageNo);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Analysis/VideoAnalysis/GetVideoListBySearch", condition, token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgresDialog.dismiss();
                        Toast.makeText(SearchVideoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, because reading it can block and
                // the UI-thread runnable must only receive the finished string.
                final String s = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s != null) {
                            // Any parse failure, or a null data or items field reaching addAll,
                            // falls into the catch, which still dismisses the dialog and shows a
                            // generic retry toast.
                            try {
                                Log.i("tag", "s========" + s);
                                VideoSearchBean videoSearchBean = GsonUtil.GsonToBean(s, VideoSearchBean.class);
                                if(videoSearchBean.isSuccess()){
                                    List<VideoSearchBean.DataBean.ItemsBean> list = videoSearchBean.getData().getItems();
                                    searchBeanList.clear();
                                    searchBeanList.addAll(list);
                                    searchRecyclerViewAdapter.notifyDataSetChanged();
                                    // A successful reply always swaps the history panel for the
                                    // results panel, even when the item list is empty.
                                    linFirst.setVisibility(View.GONE);
                                    linSearchList.setVisibility(View.VISIBLE);
                                    // Only searches that found something are added to history, so
                                    // a keyword with no matches is never remembered.
                                    if(searchBeanList.size()>0){
                                        saveHistoryToSP(keyWords);
                                    }
                                }else{
                                    ToastUtil.showToast(SearchVideoActivity.this,videoSearchBean.getMsg());
                                }
                                // Dismissed inside both branches of the success check; the catch
                                // below covers the exception path.
                                mProgresDialog.dismiss();
                            }catch (Exception e){
                                mProgresDialog.dismiss();
                                ToastUtil.showToast(SearchVideoActivity.this,"请稍后再试试看！");
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Removes any existing copy of the keyword, puts it at the front, then rewrites the whole
     * comma-joined string. With stored "a,b" and a successful search for "b" the result is "b,a".
     * The three history rows are only filled in getHistoryFromSP, so the new order shows up the
     * next time this activity is created.
     */
    private void saveHistoryToSP(String keyWords) {
        for (int i = 0; i < historyList.size(); i++) {
            if (keyWords.equals(historyList.get(i))) {
                historyList.remove(i);
            }
        }
        historyList.addFirst(keyWords);
        String strHistory = "";
        for (int i = 0; i < historyList.size(); i++) {
            if (strHistory.equals("")) {
                strHistory = historyList.get(i);
            } else {
                strHistory = strHistory + "," + historyList.get(i);
            }
        }
        sp = this.getSharedPreferences("history", 0);
        editor = sp.edit();
        editor.putString("item", strHistory);
        // commit writes synchronously on the UI thread; its boolean result is ignored.
        editor.commit();
    }

    @OnClick(R.id.img_delete_word)
    public void onImgDeleteWordClicked() {
        // Setting the text to "" fires the text watcher, which then hides this button.
        if (!editInput.getText().toString().trim().equals("")) {
            editInput.setText("");
        }
    }

    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (editInput.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请先输入要搜索的名称", Toast.LENGTH_SHORT).show();
        } else {
            doSearch(editInput.getText().toString().trim());
        }
    }

    /**
     * Clears the in-memory list, the stored string and the visible panel together, so a later save
     * starts from an empty history.
     */
    @OnClick(R.id.tv_clear_history)
    public void onTvClearHistoryClicked() {
        linHistoryList.setVisibility(View.GONE);
        tvNoHistory.setVisibility(View.VISIBLE);
        historyList.clear();
        sp = this.getSharedPreferences("history", 0);
        editor = sp.edit();
        editor.putString("item", "");
        editor.commit();
    }

    /**
     * One handler serves all three history rows; the view id picks which row's text is searched,
     * and the search goes through doSearch, including its keyword check.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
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

    /**
     * Overload without a parameter, bound only to the back arrow; it behaves like the system back
     * key.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        SearchVideoActivity.this.onBackPressed();
    }
}
