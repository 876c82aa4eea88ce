/*
 * Lists the students who match a set of wrong-answer filters and opens a student's detail screen
 * on tap. onAttach builds the loading dialog and reads the user ID, token and identity from shared
 * preferences and the filters from the arguments. When target_isTwo is true, it also starts the
 * request at once. onCreateView binds the views, and onActivityCreated sets up the RecyclerView
 * with an adapter over the student list. The reply is parsed on the UI thread and either fills
 * that list and shows the refresh layout, or hides it and shows the no-data view.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.WrongStudentAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.WrongStudentean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 学生界面处理类
 */
public class WrongStudentFragment extends Fragment{

    @BindView(R.id.analysis_title_show)//显示隐藏的标题
            RelativeLayout analysis_title_show;
    @BindView(R.id.student_recycler_view)
            RecyclerView recyclerView;
    /**
     * Wraps the list; it is hidden whenever student_not_date is shown instead.
     */
    @BindView(R.id.student_smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.student_not_date)
    LinearLayout student_not_date;
    Unbinder unbinder;
    //要用到的变量
    private Context context;
    private Dialog loadDialog;
    private WrongStudentAdapter adapter;
    private String token;//系统访问token
    /**
     * Rows for the adapter; cleared and refilled in place, so the object passed to the adapter
     * constructor is the one updated.
     */
    private List<WrongStudentean> studentItemBean = new ArrayList<>();
    private String identity;//身份权限

    /**
     * Filter values from the arguments, forwarded to StudentFaultActivity on tap; Bundle.getString
     * yields null for any missing key.
     */
    private String userId = "",classId = "", code = "", chapterId = "", secondChapterId = "", paperIds = "", classIds = "", plateTypeIds = "", pCodes = "", itemTypeId = "", schoolId = "", difficultyId = "",studyId = "";
    private int orderby;
    /**
     * Read from target_isTwo; when that argument is absent it is false, and onAttach does not
     * start the request.
     */
    private boolean isTwo;

    /**
     * Needs non-null arguments. The dialog is created here, before getStudentList may run, because
     * that method shows it at once. The views are not bound yet, so only the reply handler touches
     * them, later on the UI thread.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");

        chapterId = getArguments().getString("target_chapterId");//章节ID
        code = getArguments().getString("target_code");
        classId = getArguments().getString("target_classId");//班级ID
        secondChapterId = getArguments().getString("target_second_chapterId");// 二级章节ID
        pCodes = getArguments().getString("target_pCodes");//知识点
        itemTypeId = getArguments().getString("target_itemTypeId");// 题目类型
        paperIds = getArguments().getString("target_paperId");// 试卷ID
        schoolId = getArguments().getString("target_schoolId");//学校ID
        difficultyId = getArguments().getString("target_difficultyId");//难度值
        studyId = getArguments().getString("target_studyId");//掌握程度
        orderby = getArguments().getInt("target_orderBy");// 排序
        plateTypeIds = getArguments().getString("target_plateTypeIds");// 模块分类ID
        isTwo = getArguments().getBoolean("target_isTwo");
        identity = SharedPreferencesHelper.getString(getContext(), "Identity", "");//当前用户身份
        // Comes after identity is read, because getStudentList branches on it.
        if (isTwo){
            getStudentList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This layout also contains a title bar, which onActivityCreated hides.
        View view = inflater.inflate(R.layout.activity_student_analysiss, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analysis_title_show.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WrongStudentAdapter(context, studentItemBean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WrongStudentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                final Intent intent = new Intent(getContext(), StudentFaultActivity.class);
                intent.putExtra("fault_schoolId",schoolId);
                intent.putExtra("class_id", studentItemBean.get(position).getId());//学生ID
                intent.putExtra("student_title", studentItemBean.get(position).getName());
                intent.putExtra("target_chapterId", chapterId);//章节ID
                intent.putExtra("target_code", code);
                intent.putExtra("target_classId", classId);//班级ID
                intent.putExtra("target_paperId", paperIds);// 试卷ID
                intent.putExtra("target_itemTypeId",itemTypeId);
                intent.putExtra("target_plateTypeIds", plateTypeIds);// 模块分类ID
                intent.putExtra("target_second_chapterId", secondChapterId);// 二级章节ID
                intent.putExtra("target_pCodes",pCodes);
                intent.putExtra("target_difficultyId",difficultyId);
                intent.putExtra("target_studyId", studyId);
                intent.putExtra("target_orderBy",orderby);
                SharedPreferencesHelper.getString(context,"fault_student",studentItemBean.get(position).getId());
                WrongStudentFragment.this.startActivity(intent);
            }
        });
    }
    //拿到学生列表的信息
    public void getStudentList(){
        // Must run after onAttach, which creates loadDialog and reads identity. Identity "1" sends
        // only the common fields, "3" adds classId as AreaId, and any other value adds schoolId as
        // SchoolId. Unlike getItemDate, this method sends a school ID of "0" as it is.
        loadDialog.show();
        Map<String, Object> studentMap = new HashMap<>();
        if (identity.equals("1")){
            studentMap.put("ChapterId", chapterId);
            studentMap.put("Code", code);
            studentMap.put("SecondChapterId", paperIds);
            studentMap.put("PaperIds", secondChapterId);
            studentMap.put("PlateTypeIds", plateTypeIds);
            studentMap.put("ItemTypeId", itemTypeId);
            studentMap.put("PCodes", pCodes);
            studentMap.put("Userid", userId);
            // The grade comes from shared preferences under wrong_gradeIds, not from the
            // arguments.
            studentMap.put("GreadeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            studentMap.put("ItemLevel", difficultyId);
            studentMap.put("Examine", studyId);
            studentMap.put("OrderBy", orderby);
        }else if (identity.equals("3")){
            studentMap.put("ChapterId", chapterId);
            studentMap.put("Code", code);
            studentMap.put("SecondChapterId", paperIds);
            studentMap.put("PaperIds", secondChapterId);
            studentMap.put("PlateTypeIds", plateTypeIds);
            studentMap.put("ItemTypeId", itemTypeId);
            studentMap.put("PCodes", pCodes);
            studentMap.put("Userid", userId);
            studentMap.put("GreadeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            studentMap.put("ItemLevel", difficultyId);
            studentMap.put("Examine", studyId);
            studentMap.put("OrderBy", orderby);
            studentMap.put("AreaId",classId);
        }else {
            studentMap.put("ChapterId", chapterId);
            studentMap.put("Code", code);
            studentMap.put("SecondChapterId", paperIds);
            studentMap.put("PaperIds", secondChapterId);
            studentMap.put("PlateTypeIds", plateTypeIds);
            studentMap.put("ItemTypeId", itemTypeId);
            studentMap.put("PCodes", pCodes);
            studentMap.put("Userid", userId);
            studentMap.put("GreadeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            studentMap.put("ItemLevel", difficultyId);
            studentMap.put("Examine", studyId);
            studentMap.put("OrderBy", orderby);
            studentMap.put("SchoolId",schoolId);
        }
        //请求地址
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetChapterErrorSchoolOrClassVo", studentMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no activity attached, nothing further runs and the dialog is not dismissed.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the OkHttp thread, because reading the body blocks and it can be
                // consumed only once.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null){
                                ErrorcodeStatusBean statusBean= GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // A success with at least one student shows the list. A success
                                // with zero students, or a failed status, shows student_not_date.
                                // In the empty case the previous rows stay in studentItemBean and
                                // are only hidden.
                                if (statusBean.getSuccess()){
                                    // The rows are parsed from the data part of the reply, as
                                    // returned by GsonUtil.getDataString, separately from the
                                    // status parse above.
                                    List<WrongStudentean> studentBeen = GsonUtil.getObjectList(GsonUtil.getDataString(result), WrongStudentean.class);
                                    if (studentBeen.size()>0){
                                        smartLayout.setVisibility(View.VISIBLE);
                                        student_not_date.setVisibility(View.GONE);
                                        studentItemBean.clear();
                                        studentItemBean.addAll(studentBeen);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        smartLayout.setVisibility(View.GONE);
                                        student_not_date.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    smartLayout.setVisibility(View.GONE);
                                    student_not_date.setVisibility(View.VISIBLE);
                                }
                                // Reached only when nothing in the block threw; otherwise the
                                // catch dismisses the dialog.
                                loadDialog.dismiss();
                            }
                        }catch (Exception e){
                            e.getMessage();
                            // Any parse failure closes the dialog and, when the view exists,
                            // shows the no-data view like an unsuccessful reply.
                            loadDialog.dismiss();
                            if (smartLayout != null){
                                smartLayout.setVisibility(View.GONE);
                                student_not_date.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null. A later reply then throws at its first view access
        // and ends in the catch, whose null check on smartLayout skips the view changes.
        unbinder.unbind();
    }
}
