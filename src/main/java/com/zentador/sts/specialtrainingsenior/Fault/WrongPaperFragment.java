/*
 * Shows the wrongly answered items that match one set of filters, and opens an item's analysis
 * when it is tapped. onAttach copies the filters from the fragment arguments, and the user ID,
 * token and identity from shared preferences. onCreateView inflates and binds the layout and
 * starts the request at once, and onActivityCreated attaches the adapter and click handler. The
 * reply arrives on a background thread and is applied on the UI thread. There it refills the item
 * list, refreshes the adapter and passes getErStudentNum() of the reply to the host activity's
 * getItemDete.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.TargetPaperAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.TargetItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 组卷界面的
 */
public class WrongPaperFragment extends Fragment{
    @BindView(R.id.target_topic_context)
    RecyclerView target_topic_context;
    Unbinder unbinder;
    /**
     * Filter values set from the arguments in onAttach, which overwrites the empty defaults;
     * Bundle.getString yields null for any key that was not supplied.
     */
    private String userId = "",classIds="",token,code= "",chapterId = "", secondChapterId = "", paperIds = "", classId = "", plateTypeIds = "", pCodes = "", itemTypeId = "", schoolId = "", difficultyId = "",studyId = "";
    private Context context;
    private String identity;
    /**
     * Sent as OrderBy; it is 0 when target_orderBy is missing, because Bundle.getInt defaults to
     * 0.
     */
    private int orderby;
    private LinearLayoutManager layoutManager;
    /**
     * Created in onCreateView before the request starts. It is dismissed on failure, after a
     * parsed reply, or when handling the reply throws.
     */
    private Dialog loadDialog;
    private TargetPaperAdapter paperItemAdapter;
    private TargetItemBean targetItemBean;
    /**
     * Rows for the adapter; the reply handler clears and refills this same object, so the list
     * passed to the adapter constructor is the one updated.
     */
    private List<TargetItemBean.DataBean.DetailsBean> detailsBeanList = new ArrayList<>();
    /**
     * Needs non-null arguments. Runs before onCreateView, so the filters and identity are ready
     * when getItemDate builds its request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        token = SharedPreferencesHelper.getString(getContext(),"Token","");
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
        // Defaults to an empty string, so the identity checks in getItemDate never see null, and
        // an unset identity takes the last branch.
        identity = SharedPreferencesHelper.getString(getContext(), "Identity", "");//当前用户身份
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.wrong_paper_item, container, false);

        // Must exist before getItemDate runs on the next lines, because that method shows it
        // straight away.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        unbinder = ButterKnife.bind(this, view);
        // The request starts here, before onActivityCreated creates the adapter; the reply is only
        // handled later, in a task posted to the UI thread.
        getItemDate();
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        target_topic_context.setLayoutManager(layoutManager);
        paperItemAdapter = new TargetPaperAdapter(context,detailsBeanList);
        target_topic_context.setAdapter(paperItemAdapter);

        paperItemAdapter.setOnItemClickListener(new TargetPaperAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(getContext(),AnalysisActivity.class);
                intent.putExtra("is_previous",true);
                intent.putExtra("paperId",detailsBeanList.get(position).getPaperId());
                intent.putExtra("skipId",detailsBeanList.get(position).getItemID());
                intent.putExtra("gradeid",String.valueOf(SharedPreferencesHelper.getInt(context, "wrong_gradeIds")));
                intent.putExtra("gradeIds",SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
                intent.putExtra("selectPosition",2);
                intent.putExtra("paperType",detailsBeanList.get(position).getItemTypeId());
                intent.putExtra("paperName",detailsBeanList.get(position).getPaperTitle());
                intent.putExtra("isGrade", true);
                intent.putExtra("isString", false);
                startActivity(intent);
            }
        });
    }
    //获取组卷的详情
    public void getItemDate(){
        // Builds the request map for the user's identity. Identities "1" and "3" both turn a
        // school ID of "0" into an empty SchoolId, and "3" also sends classId as AreaId. Any other
        // identity sends schoolId unchanged plus classId as ClassId. For example, identity "3"
        // with schoolId "0" and classId "12" sends SchoolId "" and AreaId "12".
        loadDialog.show();
        Map<String ,Object> map = new HashMap<>();
        if (identity.equals("1")){
            map.put("ChapterId",chapterId);
            map.put("Code",code);
            map.put("SecondChapterId",paperIds);
            map.put("PaperIds",secondChapterId);
            map.put("PlateTypeIds",plateTypeIds);
            map.put("ItemTypeId",itemTypeId);
            map.put("PCodes",pCodes);
            map.put("Userid",userId);
            // The grade comes from shared preferences, not from the fragment arguments.
            map.put("GreadeId",SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            map.put("ItemLevel",difficultyId);
            map.put("Examine",studyId);
            map.put("OrderBy",orderby);
            // schoolId must be non-null here, or equals throws before the request is sent.
            if (schoolId.equals("0")){
                map.put("SchoolId","");
            }else {
                map.put("SchoolId",schoolId);
            }
        }else if (identity.equals("3")){
            map.put("ChapterId",chapterId);
            map.put("Code",code);
            map.put("SecondChapterId",paperIds);
            map.put("PaperIds",secondChapterId);
            map.put("PlateTypeIds",plateTypeIds);
            map.put("ItemTypeId",itemTypeId);
            map.put("PCodes",pCodes);
            map.put("Userid",userId);
            map.put("GreadeId",SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            map.put("ItemLevel",difficultyId);
            map.put("Examine",studyId);
            map.put("OrderBy",orderby);
            if (schoolId.equals("0")){
                map.put("SchoolId","");
            }else {
                map.put("SchoolId",schoolId);
            }
            map.put("AreaId",classId);
        }else {
            map.put("ChapterId",chapterId);
            map.put("Code",code);
            map.put("SecondChapterId",paperIds);
            map.put("PaperIds",secondChapterId);
            map.put("PlateTypeIds",plateTypeIds);
            map.put("ItemTypeId",itemTypeId);
            map.put("PCodes",pCodes);
            map.put("Userid",userId);
            map.put("GreadeId",SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
            map.put("SchoolId",schoolId);
            map.put("ItemLevel",difficultyId);
            map.put("Examine",studyId);
            map.put("OrderBy",orderby);
            map.put("ClassId",classId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+"ErrorAnalysis/ManageErrorAnalysis/GetErrorlListByWhereChapterId",map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no activity attached, all UI work is skipped, including dismissing the
                // dialog.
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
                // The body is read on the OkHttp thread before switching to the UI thread, because
                // reading it blocks and it can be consumed only once.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null){
                                targetItemBean = GsonUtil.GsonToBean(result,TargetItemBean.class);
                                // An unsuccessful reply empties the list instead of keeping the
                                // previous rows.
                                if(targetItemBean.isSuccess()){
                                    detailsBeanList.clear();
                                    detailsBeanList.addAll(targetItemBean.getData().getDetails());
                                    paperItemAdapter.notifyDataSetChanged();
                                }else{
                                    detailsBeanList.clear();
                                    paperItemAdapter.notifyDataSetChanged();
                                }
                                // The host must be a TargetItemActivity. The cast and the
                                // getData() call after this dismiss still run, and any exception
                                // they throw lands in the catch.
                                loadDialog.dismiss();
                                //查询错误数量
                                ((TargetItemActivity)getContext()).getItemDete(targetItemBean.getData().getErStudentNum());
                            }
                        }catch (Exception e){
                            // Any exception in the block only closes the dialog; the list is not
                            // reset here.
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound RecyclerView; a reply handled after this still uses the adapter and
        // dialog, not the view field.
        unbinder.unbind();
    }

}
