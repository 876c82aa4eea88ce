/*
 * Lists each school's results for one grade and chapter. onCreate reads "gradeId" and "chapterId"
 * from the intent, wires the list and loads it. getSchoolList calls the KNOWLEDGE_ANALYSIS_SCHOOL
 * web service under a loading dialog and fills the shared list, and the title becomes the chapter
 * name. Tapping a school opens KnowledgeSchoolChartActivity with the same grade and chapter plus
 * that school's id.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Adapter.AnalysisSchoolAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学校明细: finish and accuracy of each school for one chapter (extras "gradeId", "chapterId").
 * A school opens its charts in KnowledgeSchoolChartActivity.
 */
public class KnowledgeSchoolRankActivity extends AppCompatActivity {
    private TextView tvCenter;
    /**
     * The adapter holds this same instance, so updates clear and refill it in place before
     * notifying.
     */
    private List<KnowledgeSchoolBean.ListBean> schoolList = new ArrayList<>();
    private AnalysisSchoolAdapter adapter;
    /**
     * Both are kept as the strings received, passed to the service and passed on unchanged to the
     * chart screen.
     */
    private String gradeId;
    private String chapterId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_school_rank);
        gradeId = getIntent().getStringExtra("gradeId");
        chapterId = getIntent().getStringExtra("chapterId");
        tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("学校明细");
        findViewById(R.id.img_left).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnalysisSchoolAdapter(this, schoolList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnalysisSchoolAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, int position) {
                Intent intent = new Intent(KnowledgeSchoolRankActivity.this, KnowledgeSchoolChartActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("chapterId", chapterId);
                // The position indexes schoolList directly, so the list and the adapter's rows
                // must stay in the same order.
                intent.putExtra("schoolId", schoolList.get(position).getSchoolId());
                startActivity(intent);
            }
        });
        getSchoolList();
    }

    private void getSchoolList() {
        // A new dialog is created for each load and dismissed in both callbacks.
        final Dialog loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesHelper.getString(this, "UserId"));
        // The service expects the grade under the key "grade", not "gradeId".
        map.put("grade", gradeId);
        map.put("chapterId", chapterId);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), SoapMethod.KNOWLEDGE_ANALYSIS_SCHOOL, map, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                loadDialog.dismiss();
                try {
                    BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
                    // Any code other than 1 shows the server's message and leaves the current list
                    // and title untouched.
                    if (baseBean.getCode() != 1) {
                        ToastUtil.showToast(KnowledgeSchoolRankActivity.this, baseBean.getMsg());
                        return;
                    }
                    // The data field is turned back into JSON and parsed again, which gives it the
                    // KnowledgeSchoolBean shape.
                    KnowledgeSchoolBean bean = GsonUtil.GsonToBean(GsonUtil.GsonString(baseBean.getData()), KnowledgeSchoolBean.class);
                    // Replaces the fixed title with the chapter name from the reply.
                    tvCenter.setText(bean.getChapterName());
                    schoolList.clear();
                    schoolList.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    // The empty-state text shows only after a successful load that returned no
                    // schools.
                    findViewById(R.id.tv_no_data).setVisibility(schoolList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    ToastUtil.showToast(KnowledgeSchoolRankActivity.this, "请稍后再试试看！");
                }
            }

            @Override
            public void NetFailed(String reason) {
                // The dialog is dismissed here as well, so a failed call never leaves the screen
                // blocked.
                loadDialog.dismiss();
                ToastUtil.showToast(KnowledgeSchoolRankActivity.this, reason);
            }
        });
    }
}
