/*
 * Shows the review detail for one item chosen in TypicalErrorAssessorActivity. onCreate reuses
 * that screen's layout, hides its filter row and refresh container, shows the assessor_content
 * list, and reads the paper, item and student ids from the intent extras. getAssessorDate posts
 * those ids with the stored token. On success it puts the single returned data object into mlist
 * for TypicalErrorAssessorOneAdapter to display.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.Adapter.TypicalErrorAssessorOneAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AssessorItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 问题审核Activity
 */

public class TypicalErrorAssessorItemActivity extends AppCompatActivity {

    @BindView(R.id.error_assessor_select)
    RelativeLayout error_assessor_select;

    @BindView(R.id.typical_smart_refreshs)
    SmartRefreshLayout typical_smart_refreshs;

    @BindView(R.id.assessor_content)
    RecyclerView assessor_content;

    @BindView(R.id.tv_center)
    TextView tv_center;

    private TypicalErrorAssessorOneAdapter adapter;
    /**
     * Shared with the adapter; each successful response clears it and adds exactly one entry.
     */
    private List<AssessorItemBean.DataBean> mlist = new ArrayList<>();
    private String paperId, studentId, itemId, token;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typical_error_assessor_view);
        ButterKnife.bind(this);
        tv_center.setText("审核详情");
        // The shared layout includes the list screen's filter row and refresh view, which this
        // screen does not use.
        error_assessor_select.setVisibility(View.GONE);
        typical_smart_refreshs.setVisibility(View.GONE);
        assessor_content.setVisibility(View.VISIBLE);
        //获取用户的token，已经登录
        token = SharedPreferencesHelper.getString(this, "Token");
        // These keys must match the putExtra calls in TypicalErrorAssessorActivity; a missing
        // extra puts null into the request map.
        itemId = getIntent().getStringExtra("ass_itemId");
        paperId = getIntent().getStringExtra("ass_paperId");
        studentId = getIntent().getStringExtra("ass_studentId");

        assessor_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TypicalErrorAssessorOneAdapter(this, mlist);
        assessor_content.setAdapter(adapter);

        //获取试题信息
        getAssessorDate();
    }

    /**
     * A single request with no paging or retry, run once from onCreate.
     */
    public void getAssessorDate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("StudentId", studentId);
        map.put("PaperId", paperId);
        map.put("ItemId", itemId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ItemTypeErrorCase/GetWrongCaseLogDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast is posted through runOnUiThread, as the response path also does.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TypicalErrorAssessorItemActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AssessorItemBean sourceManager = GsonUtil.GsonToBean(result, AssessorItemBean.class);
                            // When success is false, nothing changes and no message appears, so
                            // any earlier content stays.
                            if (sourceManager.isSuccess()) {
                                mlist.clear();
                                mlist.add(sourceManager.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            Toast.makeText(TypicalErrorAssessorItemActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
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
