/*
 * Lists students with error-analysis results for a grade and opens StudentFaultActivity for the
 * one tapped. onAttach reads ids and the token from shared preferences and builds the loading
 * dialog. onCreateView inflates and binds the views, and onActivityCreated wires a vertical
 * RecyclerView to an adapter over studentItemBean. onStart posts the request, whose reply refills
 * that list on the UI thread. onDestroyView releases the bindings, so the bound view fields stay
 * null until the next onCreateView.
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
import com.zentador.sts.specialtrainingsenior.Fault.adpater.StudentItemAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.StudentItemBean;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StudentFragment extends Fragment {
    private Context context;
    /**
     * These values are read once in onAttach; later changes to the preferences while the fragment
     * is attached do not reach them.
     */
    private String paperId;
    private String userId;
    private String schoolId;
    private String token;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding the same binding twice throws.
     */
    Unbinder unbinder;
    private Dialog  loadDialog;
    @BindView(R.id.student_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.student_smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.student_not_date)
    LinearLayout student_not_date;
    @BindView(R.id.analysis_title_show)
    RelativeLayout analysis_title_show;
    private StudentItemAdapter adapter;
    /**
     * The adapter shares this list by reference, so it is changed in place with clear and addAll;
     * assigning a new list would not reach the adapter.
     */
    private List<StudentItemBean> studentItemBean = new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        // Built here, before any request, because getStudentList shows it without checking whether
        // it exists.
        loadDialog=new UpDialog().createLoadingDialog(getContext(),"加载中...");
        paperId= SharedPreferencesHelper.getString(getContext(),"secondChapterId");
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        schoolId= SharedPreferencesHelper.getString(getContext(),"SchoolId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_student_analysiss,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar of the shared layout is hidden when the layout appears inside this
        // fragment.
        analysis_title_show.setVisibility(View.GONE);

        LinearLayoutManager layoutManager= new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new StudentItemAdapter(context,studentItemBean);
        recyclerView.setAdapter(adapter);
        // position indexes studentItemBean, the same list the adapter shows, so it matches the
        // tapped row as long as every change is followed by notifyDataSetChanged.
        adapter.setOnItemClickListener(new StudentItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(StudentFragment.this.getContext(), StudentFaultActivity.class);
                intent.putExtra("fault_schoolId", schoolId);
                intent.putExtra("wrong_paperId", paperId);
                // The student id is sent as both class_id and fault_classId and is also stored
                // under fault_student in preferences; the chapter id extra is the empty string.
                intent.putExtra("target_second_chapterId", "");
                intent.putExtra("class_id", studentItemBean.get(position).getId());
                intent.putExtra("student_title", studentItemBean.get(position).getName());
                intent.putExtra("fault_classId", studentItemBean.get(position).getId());
                SharedPreferencesHelper.putString(context,"fault_student",studentItemBean.get(position).getId());
                startActivity(intent);
            }
        });
    }
    /**
     * Called from onStart, so the list reloads each time the fragment becomes visible. The request
     * sends the stored grade id as an int plus the user id, and hands the token to HttpUtils.
     */
    public void getStudentList(){
        loadDialog.show();
        HashMap<String, Object> param = new HashMap<>();
        param.put("GradeId",SharedPreferencesHelper.getInt(context,"wrong_gradeIds"));
        param.put("Userid", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()  + "ErrorAnalysis/ManageErrorAnalysis/GetchoolOrClassErrorList", param, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A reply that arrives after the fragment has left its activity is dropped, since
                // there is no activity to post UI work to.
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
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (result != null) {
                                ErrorcodeStatusBean errorcodeStatus = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The list is parsed before the success flag is checked, so a
                                // failed reply whose data is not a list ends up in the catch
                                // below.
                                List<StudentItemBean> bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudentItemBean.class);
                                if (errorcodeStatus.getSuccess()) {
                                    // Only a successful, non-empty reply replaces the rows. An
                                    // empty or failed reply shows the no-data view and leaves the
                                    // previous rows in studentItemBean.
                                    if (bean.size()>0){
                                        smartLayout.setVisibility(View.VISIBLE);
                                        student_not_date.setVisibility(View.GONE);
                                        studentItemBean.clear();
                                        studentItemBean.addAll(bean);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        student_not_date.setVisibility(View.VISIBLE);
                                        smartLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    student_not_date.setVisibility(View.VISIBLE);
                                    smartLayout.setVisibility(View.GONE);
                                }
                                loadDialog.dismiss();
                            }
                        }catch (Exception e){
                            // On any parse failure the dialog is still dismissed and, when the
                            // view exists, the no-data view shows like an unsuccessful reply.
                            e.getMessage();
                            loadDialog.dismiss();
                            // smartLayout is null once onDestroyView has unbound the views, so a
                            // reply that lands after that only dismisses the dialog.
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
    public void onStart() {
        super.onStart();
        getStudentList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. studentItemBean survives, so the next onActivityCreated
        // builds a new adapter over the same list.
        unbinder.unbind();
    }
}
