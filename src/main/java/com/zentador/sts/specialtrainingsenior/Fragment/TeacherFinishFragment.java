/*
 * Shows teachers' completion for a grade term as a pie chart with one slice per band, plus a list
 * of the same bands. When LazyBaseFragment triggers lazyLoadData, the fragment fills the slice
 * colors and calls getFinishData. That method POSTs UserId, GradeTerm and Type 0 with the stored
 * token through OkHttp, moves the reply to the UI thread, parses it into a SchoolAnalysisBean and
 * refills pieList, which is shared with the list adapter. setData then rebuilds the chart. Tapping
 * a slice or a list row opens TeacherListActivity for that band's begin and end, and
 * refreshViewData reloads the data for another term.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Activity.TeacherListActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TeacherFinishFragment extends LazyBaseFragment implements
        OnChartValueSelectedListener {

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * The same list object is handed to TeacherAnalysisAdapter, so it is cleared and refilled in
     * place, never reassigned; index i is slice i in the chart and row i in the list.
     */
    private List<SchoolAnalysisBean.DataBean.TeachersBean> pieList = new ArrayList<>();
    /**
     * Filled in lazyLoadData; setData reads it with i % 5, so only the first five entries are ever
     * used.
     */
    private List<String> colorList = new ArrayList<>();

    private Context context;
    private Dialog loadDialog;

    private TeacherAnalysisAdapter listAdapter;

    private String userId = "";
    /**
     * Grade-term key sent as "GradeTerm"; it starts as "1_1" and is replaced through
     * refreshViewData.
     */
    private String gradeIds = "1_1";
    private int gradeId = 0;
    private String token;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        //设置获取老师id
        userId = SharedPreferencesHelper.getString(context, "UserId");
        // A missing token gives "", which is still passed to the POST.
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");

        //loading框
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_school_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The chart is configured before any data arrives, so its no-data text is shown until
        // setData runs.
        initPieChart();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives pieList itself, which is why later changes only need
        // notifyDataSetChanged.
        listAdapter = new TeacherAnalysisAdapter(context,pieList, false);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new TeacherAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), TeacherListActivity.class);
                // List taps send the int gradeId under "gradeId" and also store the term string in
                // preferences as "teacher_gradeId", clearing "select_schoolId".
                intent.putExtra("type", 0);
                intent.putExtra("begin", pieList.get(position).getBegin());
                intent.putExtra("end", pieList.get(position).getEnd());
                intent.putExtra("gradeId", gradeId);
                SharedPreferencesHelper.putString(context,"teacher_gradeId",gradeIds);
                SharedPreferencesHelper.putString(context,"select_schoolId","");
                startActivity(intent);
            }
        });
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoadData() {
        // Five slice colors used in rotation by setData.
        colorList.add("#42E89C");
        colorList.add("#39BBF7");
        colorList.add("#FBE476");
        colorList.add("#FB9D58");
        colorList.add("#FD5F5F");
        //获取数据
        getFinishData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化饼状图设置
     */
    private void initPieChart() {
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setNoDataText("暂未获取到数据");

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Radii are percent of the pie radius, so a 3 percent translucent ring sits between the 58
        // percent hole and the slices.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);//隐藏 上方的 下方标签
    }

    /**
     * 显示数据
     */
    private void setData() {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> pieDataList = new ArrayList<>();
        int count = 0; //饼状图总数
        // Each teacher band becomes a slice sized by getPercent and colored in rotation, so band 6
        // (i = 5) reuses "#42E89C"; getCount values are summed into count for the center text.
        for (int i = 0; i < pieList.size(); i++) {
            if (pieList.get(i).equals("")) {
                break;
            }
            //添加
            pieDataList.add(new PieEntry(pieList.get(i).getPercent()));
            //添加颜色
            colors.add(Color.parseColor(colorList.get(i % 5).trim()));
            //计算个数
            count += pieList.get(i).getCount();
        }

        // 饼状图 中心的字体设置，动态设置
        String s = count + "人";
        SpannableStringBuilder sp = new SpannableStringBuilder(s);
        // For count 37 the text is "37人": characters 0–2 are drawn at 60 dp, "人" at 38 dp, and all
        // of it in colorBlue.
        sp.setSpan(new AbsoluteSizeSpan(60, true), 0, String.valueOf(count).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 部分改变文字大小
        sp.setSpan(new AbsoluteSizeSpan(38, true), String.valueOf(count).length(),
                s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 部分改变文字大小
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 0,
                s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 部分改变文字颜色
        pieChart.setCenterText(sp);//饼状图中心文字发生更改的话，动态更改

        // The label is not visible because the legend is disabled in initPieChart.
        PieDataSet dataSet = new PieDataSet(pieDataList, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(true);//设置 是否显示文字

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        // This applies to every data set, so it overrides the setDrawValues(true) above and the
        // slices show no numbers.
        data.setDrawValues(false); //是否显示文字 显示每项的总数
        data.setValueTypeface(Typeface.DEFAULT_BOLD);  //数值字体加粗
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // The chart is redrawn with the new data and center text, and any earlier selection is
        // cleared first.
        pieChart.invalidate();

        //设置饼状图动画
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // For a pie chart the highlight x is the entry index, which matches the band's position in
        // pieList; out-of-range values are ignored.
        int index = (int) h.getX();
        if (index < 0 || index >= pieList.size()) {
            return;
        }
        //跳转适宜页面
        Intent intent = new Intent(getContext(), TeacherListActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("begin", pieList.get(index).getBegin());
        intent.putExtra("end", pieList.get(index).getEnd());
        // Slice taps put the term string gradeIds under "gradeId", while list taps put the int
        // gradeId there.
        intent.putExtra("gradeId", gradeIds);
        SharedPreferencesHelper.putString(context,"select_schoolId","");
        SharedPreferencesHelper.putString(context,"teacher_gradeId",gradeIds);
        startActivity(intent);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 获取教师完成情况 数据
     */
    private void getFinishData() {
        // The loading dialog shown here is dismissed in the failure path and at the end of every
        // UI-thread response run.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeIds);
        map.put("Type", 0);
        String url = SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermTeacherAnalysis";

        // OkHttp runs both callbacks on a background thread, so all view and toast work is posted
        // with runOnUiThread.
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the fragment is no longer attached to an activity, the failure is dropped
                // without a toast.
                if (getActivity()!=null){
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //错误信息
                            ToastUtil.showToast(context, e.getMessage());
                            dismissDialog();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread before the activity check, and
                // string() can be called only once per response.
                final String result = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            SchoolAnalysisBean schoolAnalysisBean = null;
                            try {
                                schoolAnalysisBean = GsonUtil.GsonToBean(result, SchoolAnalysisBean.class);
                            } catch (Exception e) {
                                // A body that is not JSON is handled as a failed response below.
                                Log.i("tag", "解析失败" + e.getMessage());
                            }
                            // The data is applied only if the parse worked, getData() is non-null
                            // and isSuccess() is true; otherwise the chart and list keep their old
                            // content and only the dialog closes.
                            if (schoolAnalysisBean != null && schoolAnalysisBean.getData() != null && schoolAnalysisBean.isSuccess()) {
                                // A null teachers list makes addAll throw inside this try, so it
                                // is caught and shown as a toast, with pieList already cleared.
                                try {
                                    SchoolAnalysisBean schoolInfoBean = GsonUtil.GsonToBean(result, SchoolAnalysisBean.class);
                                    //拼接数据
                                    pieList.clear();
                                    pieList.addAll(schoolInfoBean.getData().getTeachers());
                                    //处理好数据后，设置到页面中
                                    setData();
                                    //更新列表
                                    listAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(context, e.getMessage());
                                }
                            }
                        }
                        // Runs after every outcome of the response, so the dialog closes on
                        // success, on rejection and on parse errors.
                        dismissDialog();
                    }
                });
            }
        });
    }

    /**
     * 刷新界面数据
     */
    public void refreshViewData(String gradeIds) {
        // The new term is stored first so getFinishData sends it; on success pieList is replaced
        // and the chart and list are redrawn.
        this.gradeIds = gradeIds;
        //再次获取数据
        getFinishData();
    }

}
