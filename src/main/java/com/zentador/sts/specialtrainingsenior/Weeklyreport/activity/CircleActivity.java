/*
 * Shows a paged list of papers for one knowledge-point chapter and opens an analysis screen when
 * one is tapped. onCreate reads the chapter identifiers from the intent and the user credentials
 * from stored preferences, then loads page 1 through getPaperList. Load-more calls
 * getPaperList(true, ...), which advances pageNo. Pull-to-refresh calls getPaperLists, which
 * always asks for page 1. Both post the same parameters to the weekly chapter-list endpoint and,
 * on the UI thread, replace or extend paperAnalysisList, the list the adapter shows; pageNo is
 * shared between the two methods.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperCenterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 知识点试卷列表
 */
public class CircleActivity extends AppCompatActivity {
    @BindView(R.id.circle_title)
    TextView circle_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Dialog loadDialog;
    private PaperAnalysisAdapter adapter;
    /**
     * Backing list for the adapter and for item clicks, which read it by position. It is only
     * changed in place (clear, addAll), each time followed by notifyDataSetChanged: first-page
     * responses replace its contents and load-more responses append to it.
     */
    private List<PaperCenterBean.DataBean.ItemsBean> paperAnalysisList = new ArrayList<>();
    private String id;
    private String chapterId;
    private String practiceId;
    private String chapterName;
    private String userId = "";
    private String token;
    private String identity;
    /**
     * Starts at 1 and is overwritten in onCreate by the "GradeId" extra, which also falls back to
     * 1; it is sent as "Grade".
     */
    private int gradeId = 1;
    private int school = 0;
    /**
     * Starts at 0. onCreate loads through getPaperList(false, ...), which sets it to 1, so the
     * first request asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Sent as "DateType" with every request; no shown code assigns it, so it stays 0.
     */
    private int dateType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("Id");
        chapterId = getIntent().getStringExtra("ChapterId");
        practiceId = getIntent().getStringExtra("PracticeId");
        chapterName = getIntent().getStringExtra("ChapterName");
        gradeId = getIntent().getIntExtra("GradeId", 1);
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "identity", "");
        // One loading dialog is shared by every request; each response and failure path dismisses
        // it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given paperAnalysisList, so the response handlers update the display by
        // changing that list and calling notifyDataSetChanged.
        adapter = new PaperAnalysisAdapter(this, paperAnalysisList);
        recyclerView.setAdapter(adapter);
        circle_title.setText("知识点:"+chapterName);
        // Both branches show the dialog and request the first page; they differ only in the type
        // string passed.
        if (identity.equals("2")) {
            loadDialog.show();
            getPaperList(false, "1");
        } else {
            loadDialog.show();
            getPaperList(false, "0");
        }

        smartRefresh.setEnableScrollContentWhenRefreshed(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


                // getPaperList(true, ...) increments pageNo before it sends the request. Its
                // success path never finishes the load-more indicator, so the indicator is closed
                // here right after the request starts.
                if (identity.equals("2")) {
                    loadDialog.show();
                    getPaperList(true, "1");
                    smartRefresh.autoRefresh();
                    smartRefresh.finishLoadMore();
                    smartRefresh.setEnableScrollContentWhenRefreshed(true);
                } else {
                    loadDialog.show();
                    getPaperList(true, "0");
                    smartRefresh.autoRefresh();
                    smartRefresh.finishLoadMore();
                    smartRefresh.setEnableScrollContentWhenRefreshed(true);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // getPaperLists resets pageNo to 1, so a load-more after a refresh asks for page 2
                // again. Its success path calls finishRefresh itself, and so does the call made
                // here.
                if (identity.equals("2")) {
                    getPaperLists(false, "1");
                    smartRefresh.autoRefresh();
                    smartRefresh.setEnableScrollContentWhenRefreshed(true);
                    smartRefresh.finishRefresh();
                    loadDialog.show();
                } else {
                    getPaperLists(false, "0");
                    smartRefresh.autoRefresh();
                    smartRefresh.setEnableScrollContentWhenRefreshed(true);
                    smartRefresh.finishRefresh();
                    loadDialog.show();
                }
            }
        });
        adapter.setOnItemClickListener(new PaperAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Every extra comes from the tapped item in paperAnalysisList except the two
                // booleans, which are always false on this screen.
                Intent intent = new Intent(CircleActivity.this, AnalysisActivity.class);
                intent.putExtra("paperId", paperAnalysisList.get(position).getPaperId());
                intent.putExtra("paperName", paperAnalysisList.get(position).getPaperTitle());
                intent.putExtra("gradeid", paperAnalysisList.get(position).getGradeName());
                intent.putExtra("school_finish", String.valueOf(paperAnalysisList.get(position).getFinish()));
                intent.putExtra("school_correct", paperAnalysisList.get(position).getCurrency());
                intent.putExtra("qu_correct", paperAnalysisList.get(position).getCorrect());
                intent.putExtra("is_previous", false);
                intent.putExtra("isGrade", false);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
      onBackPressed();
    }

    /**
     * Loads either the first page (isLoadMore false: the list is replaced) or the next page
     * (isLoadMore true: the page is appended). The response is handled on the UI thread, and the
     * loading dialog is dismissed on every path.
     */
    private void getPaperList(final boolean isLoadMore, String type) {
        if (isLoadMore) {
            // Each load-more asks for the next page. For example, after the first page is
            // loaded, the first load-more goes 1 → 2.
            pageNo += 1;
        } else {
            // A first-page load always starts over at page 1, whatever the earlier load-more calls
            // reached.
            pageNo = 1;
        }
        // Request parameters as the endpoint reads them; the token is passed to the post call
        // separately.
        Map<String, Object> map = new HashMap<>();
        map.put("Id",id);
        map.put("ChapterId", chapterId);
        map.put("PracticeId", practiceId);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PageNo", pageNo);
        map.put("DateType", dateType);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekChapterList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // okhttp calls back off the UI thread, so views, the dialog and pageNo are touched
                // only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {

                            // Undoes the increment made before the request, so the next load-more
                            // asks for the same page again. For example, pageNo 1 → 2, the request
                            // fails → back to 1, and the next load-more asks for 2 again.
                            pageNo -= 1;
                            loadDialog.dismiss();
                            smartRefresh.finishLoadMore();

                        } else {

                            loadDialog.dismiss();
                            smartRefresh.finishRefresh();

                        }
                        ToastUtil.showToast(CircleActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the body on the callback thread, because string() does blocking I/O, and
                // only the resulting text is handed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try {
                                PaperCenterBean paperCenterBean = GsonUtil.GsonToBean(result, PaperCenterBean.class);
                                // A page counts only when the server reports success and items is
                                // non-null; otherwise the else branch runs for both first-page and
                                // load-more calls.
                                if (paperCenterBean.isSuccess() && paperCenterBean.getData().getItems() != null) {
                                    List<PaperCenterBean.DataBean.ItemsBean> data = paperCenterBean.getData().getItems();
                                    if (!isLoadMore) {
                                        loadDialog.dismiss();
                                        // An empty first page swaps the recycler for the no-data
                                        // view.
                                        if(data.size()!=0) {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            paperAnalysisList.clear();
                                            paperAnalysisList.addAll(paperCenterBean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }



                                    } else {
                                        loadDialog.dismiss();
                                        // An empty later page means no further pages, so the user
                                        // gets the "all loaded" toast and the list is left
                                        // unchanged.
                                        if (paperCenterBean.getData().getItems().size() > 0) {
                                            paperAnalysisList.addAll(paperCenterBean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            loadDialog.dismiss();
                                            ToastUtil.showToast(CircleActivity.this,"已加载全部数据");
                                        }

                                    }

                                } else {
                                    // The whole list is cleared here, not only the requested page,
                                    // even when this was a load-more.
                                    tvNoData.setVisibility(View.VISIBLE);
                                    paperAnalysisList.clear();
                                    adapter.notifyDataSetChanged();
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(CircleActivity.this, "暂无数据");
                                }

                            } catch (Exception e) {
                                // Covers parse failures and null data; the list and pageNo are
                                // left as they were and a generic retry toast is shown.
                                loadDialog.dismiss();
                                ToastUtil.showToast(CircleActivity.this,"请稍后再试试看！");
                            }

                        }
                    }
                });
            }

        });




    }

    /**
     * Refresh variant of getPaperList: it sends the same request but always for page 1, and its
     * success path also finishes the refresh or load-more indicator. Because it resets the shared
     * pageNo, paging afterwards restarts from page 2.
     */
    private void getPaperLists(final boolean isLoadMore, String type) {
        pageNo = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("Id",id);
        map.put("ChapterId", chapterId);
        map.put("PracticeId", practiceId);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PageNo", pageNo);
        map.put("DateType", dateType);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekChapterList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo needs no rollback here because this method sets it to 1 rather
                        // than incrementing it.
                        if (isLoadMore) {
                            loadDialog.dismiss();
                            smartRefresh.finishLoadMore();

                        } else {
                            loadDialog.dismiss();
                            smartRefresh.finishRefresh();
                        }
                        ToastUtil.showToast(CircleActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try {
                                PaperCenterBean paperCenterBean = GsonUtil.GsonToBean(result, PaperCenterBean.class);
                                if (paperCenterBean.isSuccess() && paperCenterBean.getData().getItems() != null) {
                                    List<PaperCenterBean.DataBean.ItemsBean> data = paperCenterBean.getData().getItems();
                                    if (!isLoadMore) {
                                        loadDialog.dismiss();
                                        if(data.size()!=0) {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            paperAnalysisList.clear();
                                            paperAnalysisList.addAll(paperCenterBean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                        // Ends the pull-to-refresh animation once the first page
                                        // has been applied or found empty.
                                        smartRefresh.finishRefresh();

                                    } else {
                                        loadDialog.dismiss();
                                        if (paperCenterBean.getData().getItems().size() > 0) {
                                            paperAnalysisList.addAll(paperCenterBean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                            smartRefresh.finishLoadMore();
                                        } else {
                                            loadDialog.dismiss();
                                            ToastUtil.showToast(CircleActivity.this,"已加载全部数据");
                                            smartRefresh.finishLoadMore();
                                        }

                                    }

                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    paperAnalysisList.clear();
                                    adapter.notifyDataSetChanged();
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(CircleActivity.this, "暂无数据");
                                }

                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(CircleActivity.this,"请稍后再试试看！");
                            }

                        }
                    }
                });
            }

        });




    }
}
