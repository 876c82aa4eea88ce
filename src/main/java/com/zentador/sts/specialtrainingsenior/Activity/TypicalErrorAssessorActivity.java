/*
 * Shows a paged list of items for review, filtered by review status, and opens a detail screen for
 * a tapped row. onCreate reads the stored Token and UserId, builds the loading dialog and the
 * list, then calls getShow. getShow posts ReviewStatus, UserId and Page and fills the shared bean
 * list on the UI thread. The status popup, pull-to-refresh and load-more each change the statu or
 * page field and then call getShow again, so each request is built from those two fields. Tapping
 * a row starts TypicalErrorAssessorItemActivity with that row's paper, item and student ids.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TypicalErrorAssessorAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ItemReviewListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 问题审核Activity
 */

public class TypicalErrorAssessorActivity extends AppCompatActivity {

    @BindView(R.id.error_assessor_select)
    RelativeLayout error_assessor_select;

    @BindView(R.id.error_assessor_select_text)
    TextView error_assessor_select_text;

    @BindView(R.id.error_assessor_select_img)
    ImageView error_assessor_select_img;

    @BindView(R.id.typical_assessor_content)
    RecyclerView typical_assessor_content;

    @BindView(R.id.typical_smart_refreshs)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.typical_tv_no_data)
    LinearLayout typical_tv_no_data;

    private String token;
    private String userId;
    private Dialog loadDialog;
    /**
     * Sent as ReviewStatus. The default "-1" is the value that the filter's first entry (position
     * 0) sets, so the first load matches that entry.
     */
    private String statu = "-1";
    /**
     * The adapter holds this same list, so a page 1 response clears and refills it in place and
     * later pages append to it, rather than replacing it.
     */
    List<ItemReviewListBean.DataBean.ItemsBean> bean = new ArrayList<>();
    private TypicalErrorAssessorAdapter errorAssessorsAdapter;
    //日期和选择框的数据
    private String[] chooseDateTitle;//选择日期的数据源：
    /**
     * Holds one checked flag per filter entry and is passed to PopListAdapter. The click handler
     * clears every flag and sets only the tapped one, so at most one flag is true. The size of 4
     * matches the four positions the switch handles.
     */
    private boolean[] chooseDateCheck = new boolean[4];
    /**
     * A 1-based page index sent as Page. getShow clears the list only when it is 1, and a failed
     * request above page 1 steps it back so the same page is requested again.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typical_error_assessor_view);
        ButterKnife.bind(this);
        //获取用户的token和userId，已经登录
        token = SharedPreferencesHelper.getString(this, "Token");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        chooseDateTitle = getResources().getStringArray(R.array.error_choose_date);
        // Created once and reused: getShow shows it, and every response or failure path dismisses
        // it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        typical_assessor_content.setLayoutManager(new LinearLayoutManager(this));
        errorAssessorsAdapter = new TypicalErrorAssessorAdapter(this, bean);
        typical_assessor_content.setAdapter(errorAssessorsAdapter);
        errorAssessorsAdapter.setOnItemClickListener(new TypicalErrorAssessorAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(TypicalErrorAssessorActivity.this, TypicalErrorAssessorItemActivity.class);
                // position indexes bean directly, so the adapter's rows must stay in the same
                // order as this list. The three extra keys are the ones
                // TypicalErrorAssessorItemActivity reads.
                intent.putExtra("ass_paperId", bean.get(position).getPaperId());
                intent.putExtra("ass_itemId", bean.get(position).getItemId());
                intent.putExtra("ass_studentId", bean.get(position).getStudentId());
                startActivity(intent);
            }
        });
        getShow();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadDialog.show();
                // Advanced before the request is sent. If the request fails, onFailure steps it
                // back; for example, a failed page 3 leaves page at 2.
                page++;
                getShow();
                smartRefresh.autoRefresh();
                smartRefresh.finishLoadMore();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so the response clears bean before adding instead of
                // appending.
                page = 1;
                getShow();
                smartRefresh.autoRefresh();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
                smartRefresh.finishRefresh();
                loadDialog.show();

            }
        });
    }

    @OnClick(R.id.error_assessor_select)
    public void onErrorAssessorSelectClicked() {
        openPop();
        // The arrow points up while the popup is open, and the dismiss listener in openPop turns
        // it back down.
        error_assessor_select_img.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
    }


    private PopupWindow popupWindow;
    private PopListAdapter popListAdapter;

    private void openPop() {
        // Stops a second popup from stacking on repeated taps while one is already open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background, together with focusable and outside-touchable, lets a tap outside the
        // window or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击区域外消失
        //相对某个控件的位置
        popupWindow.showAsDropDown(error_assessor_select);

        // Dims the selector while the list is open; onDismiss restores full opacity.
        error_assessor_select.setAlpha(0.8f);

        MyListView listView = view.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(this, chooseDateTitle, chooseDateCheck);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every flag is reset before the tapped one is set, then the list
                // redraws its checks.
                Arrays.fill(chooseDateCheck, false);
                chooseDateCheck[position] = true;
                popListAdapter.notifyDataSetChanged();
                // Positions 0 to 3 map to statu "-1", "0", "1" and "2" with matching label text.
                // Any other position leaves statu and the label unchanged but still reloads.
                switch (position) {
                    case 0:
                        statu = "-1";
                        error_assessor_select_text.setText("全部");
                        break;
                    case 1:
                        statu = "0";
                        error_assessor_select_text.setText("待审核");
                        break;
                    case 2:
                        statu = "1";
                        error_assessor_select_text.setText("已审核");
                        break;
                    case 3:
                        statu = "2";
                        error_assessor_select_text.setText("已驳回");
                        break;
                }
                popupWindow.dismiss();
                // Cleared so the next tap on the selector builds a new popup instead of stopping
                // at the isShowing guard.
                popupWindow = null;
                // A new filter starts from page 1, so the response replaces the rows shown for the
                // old filter.
                page = 1;
                getShow();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                error_assessor_select.setAlpha(1);
                error_assessor_select_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Posts the current statu, userId and page. Items are replaced (page 1) or appended (later
     * pages) only when the result is successful and holds at least one item. Otherwise the
     * no-data view is shown and the earlier
     * rows stay in the list.
     */
    public void getShow() {
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ReviewStatus", statu);
        map.put("UserId", userId);
        map.put("Page", page);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ItemTypeErrorCase/GetItemTypeErrorCaseReviewList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String error = e.getMessage();
                // Undoes the page step made by onLoadMore, so loading more again asks for the same
                // page. Page 1 only needs the refresh closed.
                if (page != 1) {
                    page--;
                    loadDialog.dismiss();
                    smartRefresh.finishLoadMore();
                } else {
                    loadDialog.dismiss();
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before switching threads; parsing and every view change
                // happen inside runOnUiThread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ItemReviewListBean itemReviewListBean = GsonUtil.GsonToBean(result, ItemReviewListBean.class);
                            // bean changes only when the result is marked successful and the item
                            // list is non-empty; a successful but empty page leaves it as is.
                            if (itemReviewListBean.isSuccess() && itemReviewListBean.getData().getItems().size() > 0) {
                                if (page == 1) {
                                    bean.clear();
                                }
                                bean.addAll(itemReviewListBean.getData().getItems());
                                typical_tv_no_data.setVisibility(View.GONE);
                                errorAssessorsAdapter.notifyDataSetChanged();
                            } else {
                                typical_tv_no_data.setVisibility(View.VISIBLE);
                            }
                            // The finish call matches the gesture that started the request:
                            // load-more for pages above 1, refresh for page 1.
                            if (page != 1) {
                                loadDialog.dismiss();
                                smartRefresh.finishLoadMore();
                            } else {
                                loadDialog.dismiss();
                                smartRefresh.finishRefresh();
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            typical_tv_no_data.setVisibility(View.VISIBLE);
                            if (page != 1) {
                                loadDialog.dismiss();
                                smartRefresh.finishLoadMore();
                            } else {
                                loadDialog.dismiss();
                                smartRefresh.finishRefresh();
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        finish();
    }
}
