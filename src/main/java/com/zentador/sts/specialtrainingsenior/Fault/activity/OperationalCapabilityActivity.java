/*
 * Shows a computational-ability report for a class or a student as two vertical lists, one of
 * mastery levels and one of unit results, both filled from a single POST request. onCreate reads
 * session and filter values from SharedPreferences and the launching intent, starts the request
 * through getLevelItem, then creates both adapters over the shared levelBean and unitBean lists.
 * The response is parsed on the UI thread into capabilityBean. The two lists are refilled in place
 * and the adapters notified, with a placeholder layout shown for each list that is left empty.
 * Tapping a level row passes the whole parsed bean and the row's position to LevelItemActivity.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.LevelItemAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.UnitItemAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 这是计算能力页面
 */
public class OperationalCapabilityActivity extends AppCompatActivity {

    @BindView(R.id.ability_class_name)
    TextView ability_class_name;
    @BindView(R.id.level_item)
    RecyclerView level_item;
    @BindView(R.id.unit_item)
    RecyclerView unit_item;
    @BindView(R.id.no_date_show)
    LinearLayout no_date_show;
    @BindView(R.id.no_date_shows)
    LinearLayout no_date_shows;
    private UnitItemAdapter unitItemAdapter;
    private LevelItemAdapter levelItemAdapter;
    /**
     * Session and filter strings; onCreate fills several of them from preferences and the intent,
     * and getLevelItem sends them as request fields.
     */
    private String paperIds,paperIdName,chapterIds,firstChapterIds,
                   secondChapterId,contentIds,difficultyId,token,userId,classId,
                   className,studentId,areaId,schoolId,studentName;
    /**
     * StudentId extra from the launching intent, sent as StudentId and passed to UnitItemAdapter.
     */
    private String xuStudentId;
    private String plateTypeIds = "";
    /**
     * Null until a response parses; level rows exist only after that, so the click handler can
     * read it.
     */
    private CapabilityBean capabilityBean;
    /**
     * Handed to the adapters once and afterwards only cleared and refilled, so the adapters keep
     * seeing the current data.
     */
    private List<CapabilityBean.DataBean.SubCoreMasterConditionsBean> levelBean = new ArrayList<>();
    private List<CapabilityBean.DataBean.UnitItemCoreFinishesBean> unitBean = new ArrayList<>();
    private Dialog loadDialog;
    private String identity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ability_details_view);
        ButterKnife.bind(this);
        // Created before getLevelItem, which shows it immediately.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        userId = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "UserId", "");
        token = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "Token", "");
        identity = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this,"Identity","");
        paperIds = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this,"ability_paperId","");
        secondChapterId = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "ability_SecondChapterId", "");
        difficultyId = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "ability_ItemLevel", "");
        studentId = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "ability_Examine", "");
        plateTypeIds = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "ability_PlateTypeIds","");
        className = getIntent().getStringExtra("ability_class_name");
        schoolId = getIntent().getStringExtra("SchoolId");
        // Identity "2" takes the class ID from the intent extra; any other identity uses the
        // wrong_classId preference.
        if (identity.equals("2")) {
            classId = getIntent().getStringExtra("wrong_classId");
        }else{
            classId = SharedPreferencesHelper.getString(OperationalCapabilityActivity.this, "wrong_classId", "");
        }
        //教师的studentId判断是是否为学生
        xuStudentId = getIntent().getStringExtra("StudentId");
        studentName = getIntent().getStringExtra("StudentName");
        // The request starts before the adapters below exist. Its result is applied in a
        // runOnUiThread runnable, which cannot run until onCreate returns on the UI thread, so the
        // adapters are set by then.
        getLevelItem();
        // The heading names the student when is_Student is set, and the class otherwise.
        if (SharedPreferencesHelper.getBoolean(OperationalCapabilityActivity.this,"is_Student",false)) {
            ability_class_name.setText(studentName+"-运算能力");
        }else {
            ability_class_name.setText(className+"-运算能力");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(OperationalCapabilityActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        level_item.setLayoutManager(layoutManager);
        levelItemAdapter = new LevelItemAdapter(levelBean,OperationalCapabilityActivity.this);
        level_item.setAdapter(levelItemAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(OperationalCapabilityActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        unit_item.setLayoutManager(layoutManager1);
        // The adapter's third argument is classId for identity "2" and schoolId otherwise; its
        // fourth is paperIds for a student view and className for a class view.
        if (SharedPreferencesHelper.getBoolean(OperationalCapabilityActivity.this,"is_Student",false)) {
            //学生
            if (identity.equals("2")) {
                unitItemAdapter = new UnitItemAdapter(unitBean,OperationalCapabilityActivity.this, classId,paperIds,xuStudentId);
            }else {
                unitItemAdapter = new UnitItemAdapter(unitBean,OperationalCapabilityActivity.this, schoolId,paperIds,xuStudentId);
            }
        }else {
            if (identity.equals("2")) {
                unitItemAdapter = new UnitItemAdapter(unitBean, OperationalCapabilityActivity.this, classId, className,xuStudentId);
            }else {
                unitItemAdapter = new UnitItemAdapter(unitBean, OperationalCapabilityActivity.this, schoolId, className, xuStudentId);
            }
        }
        unit_item.setAdapter(unitItemAdapter);
        levelItemAdapter.setOnItemClickListener(new LevelItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A level with no student breakdown opens nothing. Otherwise LevelItemActivity
                // gets the whole bean plus this position, which it uses to pick the same level.
                if (IsPad.isEmpty(capabilityBean.getData().getSubCoreMasterConditions().get(position).getStudentSubCoreMasters())) {
                    return;
                }else {
                    Intent intent = new Intent(OperationalCapabilityActivity.this,LevelItemActivity.class);
                    intent.putExtra("operation_data",capabilityBean);
                    intent.putExtra("operation_num",position);
                    intent.putExtra("operation_name",capabilityBean.getData().getSubCoreMasterConditions().get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Posts the filters as a map with the session token and updates both lists from the JSON
     * reply. The loading dialog is shown on entry and dismissed on failure and after either branch
     * of the response handling.
     */
    public void getLevelItem () {
        loadDialog.show();
        HashMap<String ,Object> map = new HashMap<>();
        map.put("SecondChapterId",secondChapterId);
        map.put("PaperIds",paperIds);
        map.put("PlateTypeIds", plateTypeIds);
        map.put("Userid",userId);
        map.put("ItemLevel",difficultyId);
        map.put("Examine", studentId);
        map.put("ClassId",classId);
        map.put("SchoolId",schoolId);
        map.put("StudentId",xuStudentId);
        map.put("CoreId", 4);
        // Read from preferences as an int, unlike the string filters above.
        map.put("GreadeId", SharedPreferencesHelper.getInt(OperationalCapabilityActivity.this,"ability_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GetAreaSchoolUnitAndMasterCoreList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the network callback thread, and views are only touched
                // inside the runnable posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If parsing or any getter throws, the catch still sets the
                            // placeholders and notifies the adapters from whatever the lists hold
                            // at that point; for example, levelBean is empty if the failure comes
                            // after it was cleared.
                            capabilityBean = GsonUtil.GsonToBean(result, CapabilityBean.class);
                            levelBean.clear();
                            levelBean.addAll(capabilityBean.getData().getSubCoreMasterConditions());
                            unitBean.clear();
                            unitBean.addAll(capabilityBean.getData().getUnitItemCoreFinishes());
                            // Each placeholder is shown only when its own list is empty, so one
                            // list can show data while the other shows its placeholder.
                            if (levelBean.size() > 0) {
                                no_date_show.setVisibility(View.GONE);
                            }else {
                                no_date_show.setVisibility(View.VISIBLE);
                            }
                            if (unitBean.size() > 0) {
                                no_date_shows.setVisibility(View.GONE);
                            }else {
                                no_date_shows.setVisibility(View.VISIBLE);
                            }
                            levelItemAdapter.notifyDataSetChanged();
                            unitItemAdapter.notifyDataSetChanged();
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            no_date_show.setVisibility(levelBean.size() > 0 ? View.GONE : View.VISIBLE);
                            no_date_shows.setVisibility(unitBean.size() > 0 ? View.GONE : View.VISIBLE);
                            levelItemAdapter.notifyDataSetChanged();
                            unitItemAdapter.notifyDataSetChanged();
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }
}
