/*
 * Loads and lists the subject-ability items for one weekly report. onCreate reads the user id and
 * token from shared preferences and the grade, type, type id, practice id and weekly id from the
 * launching intent, then getDataNum posts them to the server. The reply arrives on an OkHttp
 * callback thread, so every view change is sent back through runOnUiThread. On success the title
 * becomes a type-specific label plus the returned name, and the shared dataBeans list is refilled
 * in place so the adapter holding that same list can redraw.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.SubjectAbilityAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.SubjectAbilityBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SubjectAbilityActivity extends AppCompatActivity {


    @BindView(R.id.subject_title)
    TextView subject_title;

    @BindView(R.id.subject_info)
    TextView subject_info;

    @BindView(R.id.subject_item)
    RecyclerView subject_item;

    private SubjectAbilityAdapter abilityAdapter;

    /**
     * The adapter receives this exact list object in onCreate, so it must be cleared and refilled
     * rather than reassigned, or the adapter would keep drawing the old list.
     */
    List<SubjectAbilityBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    private Dialog loadDialog;
    String userId,token,practiceId,weeklyId;
    int classId,type;
    String typeId,typeName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_ability);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "UserId");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        token= SharedPreferencesHelper.getString(this,"Token","");
        // A missing GradeId extra falls back to 1 and is sent as the Grade parameter.
        classId=getIntent().getIntExtra("GradeId",1);
        typeId=getIntent().getStringExtra("typeId");
        type=getIntent().getIntExtra("type",1);
        practiceId=getIntent().getStringExtra("PracticeId");
        weeklyId=getIntent().getStringExtra("WeeklyId");
        // Only 1 and 2 get their own labels; any other value, such as 0 or 3, gets the third. A
        // missing type extra defaults to 1, so it gets the first label.
        if (type==1){
            typeName="知识点:";
        }else if (type==2){
            typeName="题型版块:";
        }else {
            typeName="学习水平:";
        }
        // The request starts before the adapter exists. This still works because the callback's UI
        // work is posted to the main thread and cannot run until onCreate returns, by which time
        // abilityAdapter is set. loadDialog must already be built above, because getDataNum shows
        // it.
        getDataNum();
        LinearLayoutManager manager = new LinearLayoutManager(SubjectAbilityActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        subject_item.setLayoutManager(manager);
        abilityAdapter=new SubjectAbilityAdapter(dataBeans,SubjectAbilityActivity.this);
        subject_item.setAdapter(abilityAdapter);

    }

    public void getDataNum() {
        loadDialog.show();
        // The keys are the server's parameter names. The values mix Integer (Type, Grade) and
        // String entries, so the map is left untyped.
        HashMap map = new HashMap();
        map.put("Type",type);
        map.put("TypeId",typeId);
        map.put("Grade",classId);
        map.put("PracticeId",practiceId);//练习id
        map.put("WeeklyId",weeklyId);
        map.put("UserId", userId);
        // The endpoint path is appended to the configured namespace prefix, and the token travels
        // separately from the form map.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageSubjectAbilityList", map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SubjectAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, because reading it is blocking I/O
                // that must stay off the main thread.
                final String result = response.body().string();

                SubjectAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                SubjectAbilityBean bean = GsonUtil.GsonToBean(result, SubjectAbilityBean.class);
                                // Both the success flag and non-null data are required. Otherwise
                                // the list and title stay unchanged and only the dialog is closed.
                                if (bean.isSuccess() && bean.getData() !=null) {
                                    subject_title.setText(typeName+bean.getData().getName());
                                    dataBeans.clear();
                                     // If getList() returns null, addAll throws
                                     // NullPointerException. The catch below handles it by closing
                                     // the dialog and showing the retry toast.
                                     dataBeans.addAll(bean.getData().getList());
                                    abilityAdapter.notifyDataSetChanged();
                                    loadDialog.dismiss();
                                } else {
                                    loadDialog.dismiss();
                                }

                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(SubjectAbilityActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     * The toolbar's left image behaves like the system back button.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
