/*
 * Shows a paged, pull-to-refresh list of teachers with their analysis figures. The list can be
 * narrowed by grade, by a finish range or by an accuracy range, or by schools chosen on a separate
 * screen. onCreate reads the user, token and starting filter from SharedPreferences and the
 * launching Intent, then sets up the list and the filter popup. Its auto refresh starts the first
 * getTeacherList call. The fields type, begin and end are shared by the popup's confirm handler,
 * the popup preselection in getSelectData and both list requests, while grade term and school ids
 * are re-read from SharedPreferences on every request.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectFinishAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectGradeAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectMasterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherAnalysisListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisSelectBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Leaving through either the back icon or the back key empties the stored SchoolIds, the value
 * that every teacher-list request sends.
 */
public class TeacherListActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.img_right_left)
    ImageView imgLeftTwo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Backing list handed once to the adapter, so it is changed in place: getTeacherList replaces
     * its contents and loadMoreTeacherList appends to it. The open-click handler indexes into it
     * by the adapter position.
     */
    private List<TeacherAnalysisBean.DataBean> teacherList = new ArrayList<>();

    private TeacherAnalysisListAdapter adapter;

    private String userId = "";

    private String token;

    private int gradeId = 0;

    /**
     * 0 means begin and end are a finish range and 1 means an accuracy range; the confirm handler
     * sets it and it is sent as Type.
     */
    private int type = 0;

    /**
     * Lower bound of the chosen range, sent as Begin; getSelectData also uses it with end to find
     * which option to preselect.
     */
    private int begin = 0;

    /**
     * Upper bound of the chosen range, sent as End; onCreate overwrites it with the Intent extra,
     * which defaults to 0 when absent.
     */
    private int end = 100;

    /**
     * Page of the last requested batch; refresh resets it to 1 and load-more moves it forward.
     */
    private int pageNo = 1;

    /**
     * Read from SharedPreferences "Identity"; the value "3" adds RoleId to the grade request, and
     * the adapter also receives it.
     */
    private String identity;

    /**
     * 筛选框布局
     **/
    private LinearLayout llProgress;

    /**
     * Hidden while getSelectData is loading, with llProgress shown in its place; the two swap back
     * only after a parsed response.
     */
    private LinearLayout llSelect;

    private RecyclerView recyclerGrade;

    /**
     * Grade options in the popup grid, built by getGradeLists; the confirm handler reads the
     * chosen entry's id from here.
     */
    private List<FilterBean> gradeLists = new ArrayList<>();

    private PopupSelectGradeAdapter gradeAdapter;

    private List<SchoolAnalysisSelectBean.DataBean.GradeBean> gradeList = new ArrayList<>();

    /**
     * Finish-range options bound to finishAdapter, each carrying the begin and end copied into the
     * filter on confirm.
     */
    private List<SchoolAnalysisSelectBean.DataBean.FinishBean> finishList = new ArrayList<>();

    /**
     * Accuracy-range options bound to masterAdapter, used the same way as finishList but with type
     * 1.
     */
    private List<SchoolAnalysisSelectBean.DataBean.AccuracyBean> masterList = new ArrayList<>();

    private PopupSelectFinishAdapter finishAdapter;

    private PopupSelectMasterAdapter masterAdapter;

    private PopupWindow popupWindow;

    private RecyclerView recyclerFinish;

    private RecyclerView recyclerMaster;

    private TextView tvCancel;

    private TextView tvConfirm;

    /**
     * Chosen grade term id, loaded from "teacher_gradeId"; confirm writes it back to that key, and
     * the list requests read the key rather than this field.
     */
    private String gradeIds;

    /**
     * Sent as RoleId only when identity is "3".
     */
    private int roleId = 3;

    SelectSchoolBean selectSchoolBean;

    /**
     * Schools handed to SelectSchoolActivity, taken from the cached bean or filled by getSchoolPy.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();

    ArrayList<String> SchoolNames = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this,"UserId");
        token = SharedPreferencesHelper.getString(this,"Token","");
        // Starting filter comes from the launching Intent; each missing extra falls back to 0.
        type = getIntent().getIntExtra("type",0);
        gradeId = getIntent().getIntExtra("gradeId",0);
        gradeIds = SharedPreferencesHelper.getString(this,"teacher_gradeId");
        begin = getIntent().getIntExtra("begin",0);
        end = getIntent().getIntExtra("end",0);
        identity = SharedPreferencesHelper.getString(this,"Identity","");
        imgLeftTwo.setVisibility(View.VISIBLE);
        // Cached school bean stored under "schoolPy"; if it is absent, has no data, or the
        // isSchoolPy flag is false, the schools are fetched again.
        selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(this, "schoolPy");
        if(selectSchoolBean==null||IsPad.isEmpty(selectSchoolBean.getData())|| !SharedPreferencesHelper.getBoolean(this,"isSchoolPy",false)){
            getSchoolPy();
        }else {
            selectSchoolBeans.clear();
            selectSchoolBeans.addAll(selectSchoolBean.getData());
        }
        // Opens the school picker with request code 333, which onActivityResult checks before
        // reloading the list.
        imgLeftTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =  new Intent(TeacherListActivity.this, SelectSchoolActivity.class);
                i.putExtra("selectSchoolBeans",(Serializable) selectSchoolBeans);
                startActivityForResult(i, 333);
            }
        });
        initView();
        initPopuWindow();
    }

    /**
     * Posts userId and, on a parsed reply with at least one school, replaces selectSchoolBeans and
     * sets isSchoolPy. A network failure is ignored silently.
     */
    public void getSchoolPy() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY",params,token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread; only the resulting string is
                // handed to the UI thread.
                final String result = response.body().string();
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                selectSchoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                if(selectSchoolBean.getData()!=null&&selectSchoolBean.getData().size()>0){
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                                    SharedPreferencesHelper.putBoolean(TeacherListActivity.this,"isSchoolPy",true);
                                }
                            }catch (Exception e){
                                ToastUtil.showToast(TeacherListActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the picker returned RESULT_OK; getTeacherList re-reads SchoolIds from
        // SharedPreferences, so whatever is stored there at that moment is sent.
        if(requestCode == 333 && resultCode == Activity.RESULT_OK){
            getTeacherList();
        }
    }

    private void initView() {
        tvCenter.setText("教师列表");
        imgRight.setImageResource(R.drawable.menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherAnalysisListAdapter(this, teacherList,identity);
        recyclerView.setAdapter(adapter);
        // Receives the teacher's row and the tapped class within that teacher; for example
        // position 2 and classPosition 0 open the first class of the third teacher.
        adapter.setOnOpenClickListener(new TeacherAnalysisListAdapter.OnOpenClickListener() {
            @Override
            public void setOnOpenClickListener(View view, int position, int classPosition) {
                Intent intent = new Intent(TeacherListActivity.this,TeacherAnalysisDetailActivity.class);
                // The gradeId extra carries the gradeIds string field, not the int gradeId read
                // from the Intent.
                intent.putExtra("gradeId",gradeIds);
                intent.putExtra("teacherId",teacherList.get(position).getUserId());
                intent.putExtra("classId",teacherList.get(position).getClassMsg().get(classPosition).getClassId());
                intent.putExtra("className",teacherList.get(position).getClassMsg().get(classPosition).getClassName());
                intent.putExtra("schoolId",teacherList.get(position).getSchoolId());
                intent.putExtra("teacherName",teacherList.get(position).getTrueName());
                intent.putExtra("classMsg",(Serializable) teacherList.get(position).getClassMsg());
                intent.putExtra("gradeTerm",teacherList.get(position).getGradeTerm());
                startActivity(intent);
            }
        });
        // Pulling down restarts from page 1 through getTeacherList; pulling up asks for the next
        // page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreTeacherList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTeacherList();
            }
        });
        // autoRefresh fires onRefresh, so the first load and every confirmed filter go through
        // getTeacherList.
        smartRefresh.autoRefresh();
    }

    private void initPopuWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_school_analysis,null);
        // Full screen width, with height fitting its content; shown below the title bar by
        // onImgRightClicked.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        recyclerGrade = contentView.findViewById(R.id.recycler_grade);
        recyclerFinish = contentView.findViewById(R.id.recycler_finish);
        recyclerMaster = contentView.findViewById(R.id.recycler_master);
        llProgress = contentView.findViewById(R.id.ll_progress);
        llSelect = contentView.findViewById(R.id.ll_select);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);

        GridLayoutManager gradeManager = new GridLayoutManager(this,3);
        recyclerGrade.setLayoutManager(gradeManager);
        gradeAdapter = new PopupSelectGradeAdapter(this,gradeLists);
        recyclerGrade.setAdapter(gradeAdapter);

        GridLayoutManager finishManager = new GridLayoutManager(this,3);
        recyclerFinish.setLayoutManager(finishManager);
        finishAdapter = new PopupSelectFinishAdapter(this,finishList);
        recyclerFinish.setAdapter(finishAdapter);
        // Picking a finish range clears the accuracy grid's selection; the master listener does
        // the reverse, so the two range grids clear each other.
        finishAdapter.setOnItemClickListener(new PopupSelectFinishAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                masterAdapter.clearSelectPosition();
            }
        });

        GridLayoutManager masterManager = new GridLayoutManager(this,3);
        recyclerMaster.setLayoutManager(masterManager);
        masterAdapter = new PopupSelectMasterAdapter(this,masterList);
        recyclerMaster.setAdapter(masterAdapter);
        masterAdapter.setOnItemClickListener(new PopupSelectMasterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                finishAdapter.clearSelectPosition();
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grade changes only if one is selected, and it is saved to "teacher_gradeId"
                // because the list requests read the grade from there.
                if(gradeAdapter.getPosition()>=0){
                    gradeIds = gradeLists.get(gradeAdapter.getPosition()).getDiscribeId();
                    SharedPreferencesHelper.putString(TeacherListActivity.this,"teacher_gradeId",gradeIds);
                }
                // The finish selection is checked before the accuracy one; for example, a finish
                // option with begin 0 and end 50 gives Type 0, Begin 0, End 50. If neither grid
                // has a selection, the previous type, begin and end stay.
                if(finishAdapter.getPosition()!=-1){
                    type = 0;
                    begin = finishList.get(finishAdapter.getPosition()).getBegin();
                    end = finishList.get(finishAdapter.getPosition()).getEnd();
                }else if(masterAdapter.getPosition()!=-1){
                    type = 1;
                    begin = masterList.get(masterAdapter.getPosition()).getBegin();
                    end = masterList.get(masterAdapter.getPosition()).getEnd();
                }
                // Reloads through onRefresh, so the new filter is sent starting from page 1.
                smartRefresh.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.img_left})
    public void onImgLeftClicked() {
        finish();
        SharedPreferencesHelper.putString(TeacherListActivity.this,"SchoolIds","");
    }

    @Override
    public void onBackPressed() {
        finish();
        SharedPreferencesHelper.putString(TeacherListActivity.this,"SchoolIds","");
    }

    @OnClick({R.id.img_right})
    public void onImgRightClicked() {
        if(popupWindow != null){
            // Both option requests are sent again if any of the three lists is still empty. The
            // popup opens at once and shows llProgress until getSelectData finishes.
            if(gradeLists.size()==0 || finishList.size()==0 || masterList.size()==0){
                getGradeLists();
                getSelectData();
            }
            popupWindow.showAsDropDown(rlTop);
        }
    }

    private void getGradeLists() {
        HashMap<String,Object> params = new HashMap<>();
        // Only users with identity "3" send a role; other users post an empty map.
        if(identity.equals("3")){
            params.put("RoleId",roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper",params,token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The payload's data part is extracted first and then parsed as a
                                // list of FilterBeanSpecial.
                                String data = GsonUtil.getDataString(result);
                                List<FilterBeanSpecial> list = GsonUtil.getObjectList(data, FilterBeanSpecial.class);
                                gradeLists.clear();
                                // After the clear, index i in the response matches index i in
                                // gradeLists. For example, if gradeIds is "12" and the third
                                // entry's id is "12", position 2 is preselected.
                                for (int i = 0; i < list.size(); i++) {
                                    FilterBean filterBean = new FilterBean();
                                    filterBean.setExplain(list.get(i).getGradeName());
                                    filterBean.setDiscribeId(list.get(i).getGradeId());
                                    filterBean.setSelect(false);
                                    gradeLists.add(filterBean);
                                    if(gradeIds.equals(gradeLists.get(i).getDiscribeId())){
                                        gradeAdapter.selectPosition(i);
                                    }
                                    gradeAdapter.notifyDataSetChanged();
                                }
                            }catch (Exception e){
                                ToastUtil.showToast(TeacherListActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void getSelectData() {
        // Shows the spinner until the response is parsed. On a parse error the spinner stays and
        // only a toast appears.
        llProgress.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        // Posted with an empty body; only the token goes with it.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisScreening","",token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                        // On a network failure the half-loaded popup is closed rather than left on
                        // the spinner.
                        if(popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果" + result);
                        if (result != null) {
                            try {
                                SchoolAnalysisSelectBean schoolAnalysisMsgBean = GsonUtil.GsonToBean(result, SchoolAnalysisSelectBean.class);
                                gradeList.clear();
                                gradeList.addAll(schoolAnalysisMsgBean.getData().getGrade());
                                gradeAdapter.notifyDataSetChanged();
                                // Grade preselection is repeated here because the grade and
                                // screening requests may finish in either order.
                                for (int i = 0; i <gradeLists.size() ; i++) {
                                    if(gradeIds.equals(gradeLists.get(i).getDiscribeId())){
                                        gradeAdapter.selectPosition(i);
                                    }
                                }
                                finishList.clear();
                                finishList.addAll(schoolAnalysisMsgBean.getData().getFinish());
                                finishAdapter.notifyDataSetChanged();
                                // Only the grid matching the current type is preselected, by
                                // matching both begin and end exactly; for example, type 1 with
                                // begin 60 and end 80 selects the accuracy option 60 to 80.
                                if(type==0){
                                    for (int i = 0; i <schoolAnalysisMsgBean.getData().getFinish().size() ; i++) {
                                        if (begin == schoolAnalysisMsgBean.getData().getFinish().get(i).getBegin() &&
                                                end == schoolAnalysisMsgBean.getData().getFinish().get(i).getEnd()){
                                            finishAdapter.selectPosition(i);
                                        }
                                    }
                                }
                                masterList.clear();
                                masterList.addAll(schoolAnalysisMsgBean.getData().getAccuracy());
                                masterAdapter.notifyDataSetChanged();
                                if(type!=0){
                                    for (int i = 0; i <schoolAnalysisMsgBean.getData().getAccuracy().size() ; i++) {
                                        if (begin == schoolAnalysisMsgBean.getData().getAccuracy().get(i).getBegin() &&
                                                end == schoolAnalysisMsgBean.getData().getAccuracy().get(i).getEnd()){
                                            masterAdapter.selectPosition(i);
                                        }
                                    }
                                }
                                llProgress.setVisibility(View.GONE);
                                llSelect.setVisibility(View.VISIBLE);
                            }catch (Exception e){
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    private void getTeacherList(){
        // Load-more is enabled again because loadMoreTeacherList turns it off after the server
        // reports no more data.
        smartRefresh.setEnableLoadMore(true);
        pageNo = 1;
        HashMap<String,Object> params = new HashMap<>();
        params.put("UserId",userId);
        // GradeTerm and SchoolIds are read from SharedPreferences on every call, so changes saved
        // by the popup or the school picker take effect here.
        params.put("GradeTerm",SharedPreferencesHelper.getString(TeacherListActivity.this,"teacher_gradeId"));
        params.put("Type",type);
        params.put("Begin",begin);
        params.put("End",end);
        params.put("PageNo",pageNo);
        params.put("SchoolIds",SharedPreferencesHelper.getString(TeacherListActivity.this,"SchoolIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisTeacherPer",params,token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                        smartRefresh.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                TeacherAnalysisBean teacherAnalysisBean = GsonUtil.GsonToBean(result, TeacherAnalysisBean.class);
                                // An unsuccessful reply shows the no-data view but leaves the
                                // previous rows in place.
                                if(teacherAnalysisBean.isSuccess()){
                                    tvNoData.setVisibility(View.GONE);
                                    // A successful reply with no rows clears the list, while the
                                    // no-data view stays hidden.
                                    if(teacherAnalysisBean.getData().size()>0){
                                        List<TeacherAnalysisBean.DataBean> dataBeans = teacherAnalysisBean.getData();
                                        teacherList.clear();
                                        teacherList.addAll(dataBeans);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        teacherList.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                            }
                        }
                        // Runs after every reply, parsed or not, so the refresh spinner always
                        // stops.
                        smartRefresh.finishRefresh();
                    }
                });
            }
        });
    }

    private void loadMoreTeacherList(){
        // pageNo is advanced before the request is sent and is restored on a network failure, so
        // the next load-more asks for the same page again. Only getTeacherList resets it to 1.
        pageNo ++;
        HashMap<String,Object> params = new HashMap<>();
        params.put("UserId",userId);
        params.put("GradeTerm",SharedPreferencesHelper.getString(TeacherListActivity.this,"teacher_gradeId"));
        params.put("Type",type);
        params.put("Begin",begin);
        params.put("End",end);
        params.put("PageNo",pageNo);
        params.put("SchoolIds",SharedPreferencesHelper.getString(TeacherListActivity.this,"SchoolIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisTeacherPer",params,token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                        pageNo --;
                        smartRefresh.finishLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                TeacherListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                TeacherAnalysisBean teacherAnalysisBean = GsonUtil.GsonToBean(result, TeacherAnalysisBean.class);
                                // A successful reply appends its rows, and the adapter is notified
                                // even if no rows came back.
                                if(teacherAnalysisBean.isSuccess()) {
                                    if(teacherAnalysisBean.getData().size()>0){
                                        List<TeacherAnalysisBean.DataBean> dataBeans = teacherAnalysisBean.getData();
                                        teacherList.addAll(dataBeans);
                                    }
                                    adapter.notifyDataSetChanged();
                                }else {
                                    ToastUtil.showToast(TeacherListActivity.this,"暂无更多数据了");
                                    smartRefresh.setEnableLoadMore(false);
                                }
                            }catch (Exception e){
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(TeacherListActivity.this,e.getMessage());
                            }
                        }
                        // Stops the load-more spinner after every reply, whether it parsed or not.
                        smartRefresh.finishLoadMore();
                    }
                });
            }
        });
    }
}
