/*
 * Shows a ranking list for one paper item. onCreate binds the views, and initView reads the stored
 * user id, identity and token plus the intent extras, sets the title and list, and starts an
 * automatic refresh. Each refresh calls getSchoolList, which posts PaperId, ItemId and UserId with
 * the token over HTTP. On the UI thread it then either replaces the contents of schoolList with
 * the parsed rows or shows the empty view. The list instance is shared with SchoolRankAdapter, so
 * it is cleared and refilled in place rather than reassigned.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolRankAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolRankBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolRankActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.answer_distribution)
    TextView answer_distribution;

    /**
     * These defaults are replaced in initView by intent extras, which are null when the launching
     * intent omits them.
     */
    private String paperId = "0";
    private String itemId = "0";
    private String userId = "";
    private String identity = "";
    /**
     * Handed by reference to the adapter, so only its contents change and the field itself is
     * never reassigned.
     */
    private List<SchoolRankBean> schoolList = new ArrayList<>();
    private SchoolRankAdapter schoolRankAdapter;
    private ItemAnalysisBean.DataBean.DetailsBean itemBean;

    private String title_answer;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_rank);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Read from the title_no extra and defaults to 0. itemIds comes from the separate itemId
     * extra, whereas requests use itemId, which is read from High_ItemId.
     */
    int title_no = 0;
    private String itemIds;

    private void initView() {
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        token = SharedPreferencesHelper.getString(SchoolRankActivity.this, "Token", "");
        paperId = getIntent().getStringExtra("paperId");
        itemId = getIntent().getStringExtra("High_ItemId");
        title_no = getIntent().getIntExtra("title_no", 0);
        title_answer = getIntent().getStringExtra("high_answer");
        itemIds = getIntent().getStringExtra("itemId");
        itemBean = (ItemAnalysisBean.DataBean.DetailsBean) getIntent().getSerializableExtra("itemBean");
        // Identity 1 and 2 choose different titles, and any other value, including the empty
        // default, gets the third title. The distribution link is hidden in every branch.
        if (identity.equals("1")) {
            tvCenter.setText("学校排名");
            answer_distribution.setVisibility(View.GONE);
        } else if (identity.equals("2")) {
            tvCenter.setText("班级排名");
            answer_distribution.setVisibility(View.GONE);
        } else {
            tvCenter.setText("各区排名");
            answer_distribution.setVisibility(View.GONE);
        }
        imgRight.setVisibility(View.GONE);

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置适配器
        schoolRankAdapter = new SchoolRankAdapter(this, schoolList, identity);
        recyclerView.setAdapter(schoolRankAdapter);
        // Refresh reloads the whole list, while load more only ends its spinner because the
        // request carries no paging parameter.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSchoolList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefresh.finishLoadMore();
            }
        });

        // Forwards the item bean, paper id, item id and answer extras, so the distribution screen
        // opens on the same item this ranking was requested for.
        answer_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SchoolRankActivity.this, AnswerDistrubutionActivityTwo.class);
                intent.putExtra("itemBean", itemBean);
                intent.putExtra("paperId", paperId);
                intent.putExtra("High_ItemId", itemId);
                intent.putExtra("high_answer", title_answer);
                startActivity(intent);
            }
        });
        // autoRefresh fires onRefresh, so the first load runs through the same getSchoolList path
        // as a manual pull.
        smartRefresh.autoRefresh();
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 获取排名列表(学校,班级,各区)
     */
    private void getSchoolList() {
        // Keys are the parameter names the ranking endpoint reads. A null paperId or itemId from
        // missing extras is put into the map as-is.
        HashMap params = new HashMap<>();
        params.put("PaperId", paperId);
        params.put("ItemId", itemId);
        params.put("UserId", userId);
        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId + "\nitemId:" + itemId);
        // The URL is the route namespace with the ranking path appended, and the token is sent
        // alongside the parameters.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +
                        "Manager/ManagerPaper/GetSchoolRankByItem"
                , params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs callbacks off the main thread, so the spinner stop and the
                        // toast are posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                smartRefresh.finishRefresh();
                                ToastUtil.showToast(SchoolRankActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback thread before switching threads,
                        // because string() does I/O and the body can be consumed only once.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null) {
                                    try {
                                        // The result passes through getDataString and is then
                                        // mapped to a list of SchoolRankBean. Any exception from
                                        // either step lands in the catch below.
                                        List<SchoolRankBean> list = GsonUtil.getObjectList(GsonUtil.getDataString
                                                (result), SchoolRankBean.class);
                                        // An empty result leaves the previous rows in schoolList
                                        // but hides the list behind the no-data view.
                                        if (list.size() == 0) {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        } else {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // Clearing and refilling the list the adapter holds,
                                            // then calling notifyDataSetChanged, lets the adapter
                                            // redraw with the new rows.
                                            schoolList.clear();
                                            schoolList.addAll(list);
                                            schoolRankAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        Log.i("tag", "转换报错信息:" + e.getMessage());
                                        ToastUtil.showToast(SchoolRankActivity.this, "解析错误:" + e.getMessage());
                                    }
                                    // Runs after both success and parse errors, so the refresh
                                    // spinner stops either way.
                                    smartRefresh.finishRefresh();
                                }
                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebServiceUtils.cancelCall();
    }
}
