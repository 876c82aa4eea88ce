/*
 * Shows the error entries for one code and lets the user open a TargetItemActivity for any entry.
 * onCreate reads filter values from the launching intent and from SharedPreferences, binds an
 * empty list to the RecyclerView and calls getItemData. That method posts the filters to the
 * GetManageErrorAnalysisByCodeList endpoint while a loading dialog is up. A successful reply fills
 * the header and refills the shared list bean1 in place, so the adapter shows the new rows after
 * notifyDataSetChanged. A row tap forwards the same filters as target_* extras, plus that row's
 * chapter id, name and item count and the code fields of the last reply.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.TargetAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//错误详情
public class WrongItemActivity extends AppCompatActivity {
    @BindView(R.id.wrong_topic_context)
    RecyclerView wrong_topic_context;
    @BindView(R.id.wrong_item_back)
    ImageView wrong_item_back;
    @BindView(R.id.wrong_item_num)
    TextView wrong_item_num;
    @BindView(R.id.wrong_topic_number)
    TextView wrong_topic_number;
    @BindView(R.id.wrong_topic_item)
    TextView wrong_topic_item;
    @BindView(R.id.wrong_item_not_date)
    LinearLayout wrong_item_not_date;
    private TargetAdapter targetAdapter;
    /**
     * Handed to TargetAdapter by reference, so it must be changed in place followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    public List<ErrorItemBean.DataBean.ErrorlistBean> bean1 = new ArrayList<>();
    private Dialog dialog;
    private String token;
    private int wrong_item_nums;
    private boolean isTwo = true;
    private String userId = "";
    private String classIds = "";
    private String code = "";
    private String chapterId = "";
    private String difficultyId;
    private String secondChapterId = "";
    private String paperIds = "";
    private String plateTypeIds = "";
    private String pCodes = "";
    private String itemTypeId = "";
    private String studentId = "";
    private int orderby;
    private String studyId;
    private String schoolId = "";
    /**
     * Last parsed reply; the response handler sets it and row clicks read its code id and code
     * name.
     */
    public ErrorItemBean bean;
    private String identity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_item);
        ButterKnife.bind(this);
        // Token and UserId default to "" when nothing is stored, and both are sent with every
        // request.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        classIds = getIntent().getStringExtra("wrong_item_class");
        code = getIntent().getStringExtra("wrong_code");
        secondChapterId = getIntent().getStringExtra("wrong_second_chapterId");
        itemTypeId = getIntent().getStringExtra("wrong_itemTypeId");
        plateTypeIds = getIntent().getStringExtra("wrong_plateTypeIds");
        paperIds = getIntent().getStringExtra("wrong_paperId");
        chapterId = getIntent().getStringExtra("wrong_chapterId");
        // Identity decides which location filters getItemData sends.
        identity = SharedPreferencesHelper.getString(this, "Identity");
        schoolId = getIntent().getStringExtra("wrong_schoolId");
        studyId = getIntent().getStringExtra("wrong_studentId");
        difficultyId = getIntent().getStringExtra("difficultyId");
        orderby = getIntent().getIntExtra("OrderBy", 0);
        pCodes = getIntent().getStringExtra("wrong_codes");
        isTwo = getIntent().getBooleanExtra("is_two", true);
        // Created once here and shown by each call to getItemData; every reply path dismisses it.
        dialog = new UpDialog().createLoadingDialog(this, "加载中...");
        wrong_item_nums = getIntent().getIntExtra("wrong_item_num", 0);
        // For example, an extra of 12 gives "累计错误题目总数: 12次"; a missing extra shows 0.
        wrong_item_num.setText("累计错误题目总数: " + wrong_item_nums + "次");

        wrong_topic_context.setLayoutManager(new LinearLayoutManager(this));
        targetAdapter = new TargetAdapter(this, bean1);
        targetAdapter.notifyDataSetChanged();
        wrong_topic_context.setAdapter(targetAdapter);

        getItemData();
        wrong_item_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Rows are only added in the branch that has just stored a successful reply in bean, so
        // bean is set whenever a row can be tapped.
        targetAdapter.setOnItemClickListener(new TargetAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                Intent intent = new Intent(WrongItemActivity.this, TargetItemActivity.class);
                // The position indexes bean1, the same list the adapter draws, so the row and the
                // extras match.
                intent.putExtra("target_chapterId", bean1.get(position).getChapterId());
                intent.putExtra("target_code", code);
                intent.putExtra("target_classId", classIds);
                intent.putExtra("target_paperId", paperIds);
                intent.putExtra("target_itemTypeId", itemTypeId);
                intent.putExtra("target_plateTypeIds", plateTypeIds);
                intent.putExtra("target_second_chapterId", secondChapterId);
                intent.putExtra("target_pCodes", pCodes);
                intent.putExtra("target_name", bean1.get(position).getChapterName());
                intent.putExtra("target_codeName", bean.getData().getCodeName());
                intent.putExtra("target_codeId", bean.getData().getCode());
                intent.putExtra("target_itemNum", bean1.get(position).getItemNum());
                intent.putExtra("target_difficultyId", difficultyId);
                intent.putExtra("target_studyId", studyId);
                intent.putExtra("target_schoolId", schoolId);
                intent.putExtra("target_orderBy", orderby);
                intent.putExtra("target_is_two", isTwo);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request from the fields set in onCreate and two stored preferences, then posts
     * it. Results come back asynchronously and update the header, the list and the no-data view.
     */
    public void getItemData() {
        dialog.show();
        HashMap map = new HashMap<>();
        map.put("Code", code);
        // SecondChapterId and GreadeId come from stored preferences rather than from this screen's
        // intent, and GreadeId is sent as an int.
        map.put("SecondChapterId", SharedPreferencesHelper.getString(this, "wrong_pId"));
        map.put("PaperIds", secondChapterId);
        map.put("PlateTypeIds", plateTypeIds);
        map.put("ItemTypeId", itemTypeId);
        map.put("PCodes", pCodes);
        map.put("Userid", userId);
        map.put("GreadeId", SharedPreferencesHelper.getInt(this, "wrong_gradeIds"));
        map.put("ItemLevel", difficultyId);
        map.put("Examine", studyId);
        map.put("OrderBy", orderby);
        // Identity "1" sends only SchoolId; "3" sends an empty SchoolId plus AreaId taken from
        // classIds; any other value sends both SchoolId and ClassId.
        if (identity.equals("1")) {
            map.put("SchoolId", schoolId);
        } else if (identity.equals("3")) {
            map.put("SchoolId", "");
            // A classIds of "0" is sent as an empty AreaId; for example, "0" gives "", while "15"
            // gives "15".
            if (classIds.equals("0")) {
                map.put("AreaId", "");
            } else {
                map.put("AreaId", classIds);
            }
        } else {
            map.put("SchoolId", schoolId);
            map.put("ClassId", classIds);
        }
        String url = SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisByCodeList";
        // The callback may run off the main thread, so both branches post their UI work with
        // runOnUiThread.
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, on the callback thread, because OkHttp's string()
                // consumes it and does blocking I/O.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any parse or data error is caught so the dialog still closes; every
                        // branch below dismisses it.
                        try {
                            bean = GsonUtil.GsonToBean(result, ErrorItemBean.class);
                            if (bean.isSuccess()) {
                                wrong_topic_number.setText(bean.getData().getCode() + "(" + bean.getData().getCodeName() + ")");
                                wrong_topic_item.setText("详情:" + bean.getData().getProjectName() + "-" + bean.getData().getContents());
                                // An empty error list shows the no-data layout and leaves bean1 as
                                // it was; a non-empty one replaces its contents and hides that
                                // layout.
                                if (bean.getData().getErrorlist().size() > 0) {
                                    bean1.clear();
                                    bean1.addAll(bean.getData().getErrorlist());
                                    wrong_item_not_date.setVisibility(View.GONE);
                                } else {
                                    wrong_item_not_date.setVisibility(View.VISIBLE);
                                }
                                targetAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }
}
