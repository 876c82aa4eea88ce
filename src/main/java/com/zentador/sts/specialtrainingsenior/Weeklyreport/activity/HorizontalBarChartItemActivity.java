/*
 * Shows a per-item list for one time slot of a weekly report. onCreate reads the item id, practice
 * id, grade, time range and label from the intent, and the token and user id from shared
 * preferences. It then posts them to GetManageDoItemTimeIntervalInfo. The reply is parsed twice:
 * first into ErrorcodeStatusBean to check the success flag and that data is not empty, then its
 * data part is taken out as a string and turned into HorizontalBean objects. These replace the
 * contents of the list given to HorizontalAdapter, which draws the rows.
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
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.HorizontalAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HorizontalBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HorizontalBarChartItemActivity extends AppCompatActivity {

    @BindView(R.id.hor_time)
    TextView hor_time;
    @BindView(R.id.hor_item)
    RecyclerView hor_item;
    /**
     * Request values copied from the intent in onCreate, except userId, which comes from shared
     * preferences. time is only shown in hor_time.
     */
    public String Id,beginTime,endTime,userId,time;
    /**
     * Sent as "Grade". It is 1 when the intent has no GradeId.
     */
    int gradeId;
    public String practiceId;
    public  String token;
    private Dialog loadDialog;
    HorizontalAdapter horizontalAdapter;
    /**
     * List handed to HorizontalAdapter in onCreate and refilled in place after each successful
     * reply.
     */
    List<HorizontalBean> bean = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horizontal_barchart);
        ButterKnife.bind(this);
        // Created before getDate, which shows it right away.
        loadDialog = new UpDialog().createLoadingDialog(this,"加载中...");
        /**Lấy token đăng nhập*/
        token = SharedPreferencesHelper.getString(this,"Token","");
        /**Nhận giá trị thông tin*/
        Id = getIntent().getStringExtra("Id");
        practiceId = getIntent().getStringExtra("PracticeId");
        gradeId = getIntent().getIntExtra("GradeId",1);
        beginTime = getIntent().getStringExtra("BeginTime");
        endTime = getIntent().getStringExtra("EndTime");
        time = getIntent().getStringExtra("time");
        // An empty string is used when no user id is stored.
        userId = SharedPreferencesHelper.getString(this,"UserId","");
        /**Thời gian hiển thị*/
        hor_time.setText("时段:" + time);
        /**khởi tạo*/
        getDate();
        /**Thiết lập mô hình sắp xếp danh sách*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        /**áp dụng*/
        hor_item.setLayoutManager(linearLayoutManager);
        horizontalAdapter = new HorizontalAdapter(this,bean);
        hor_item.setAdapter(horizontalAdapter);
    }
    /**Lấy dữ liệu biểu đồ thanh ngang*/
    public void getDate(){
        loadDialog.show();
        HashMap map = new HashMap();
        // The keys are the server's parameter names. A missing intent extra arrives here as null,
        // because getStringExtra returns null for absent keys.
        map.put("Id",Id);
        map.put("BeginTime",beginTime);
        map.put("EndTime",endTime);
        map.put("UserId",userId);
        map.put("Grade",gradeId);
        map.put("PracticeId",practiceId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageDoItemTimeIntervalInfo",map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only closes the dialog. No message is shown and the
                        // list stays empty.
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in the callback. All view work is posted with runOnUiThread.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                // First pass: only the success flag and the size of the data list
                                // are read from this bean.
                                ErrorcodeStatusBean errorcode  = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcode.getSuccess()){
                                    if (errorcode.getData().size()>0){
                                        /**Điền vào giá trị tương ứng*/
                                        String dataString = GsonUtil.getDataString(result);
                                        // Second pass: the raw JSON of the data part is mapped to
                                        // HorizontalBean items.
                                        List<HorizontalBean> beans = GsonUtil.getObjectList(dataString,HorizontalBean.class);
                                        if (beans.size()>0){
                                            // The list is cleared and refilled rather than
                                            // reassigned, so the list object given to the adapter
                                            // in onCreate is the one that changes.
                                            bean.clear();
                                            bean.addAll(beans);
                                            horizontalAdapter.notifyDataSetChanged();
                                            loadDialog.dismiss();
                                        }
                                    }else {
                                        // When the data list is empty, the dialog closes and the
                                        // list keeps its earlier contents.
                                        loadDialog.dismiss();
                                    }
                                }else {
                                    // When the server reports no success, the dialog closes and no
                                    // message is shown.
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // Parse errors and null values met while reading the reply end
                                // here with a retry toast.
                                loadDialog.dismiss();
                                ToastUtil.showToast(HorizontalBarChartItemActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**Nút trở lại*/
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // Leaves the screen the same way the system back button does.
        onBackPressed();
    }
}
