/*
 * Shows a teacher analysis for one grade term as a donut chart and a matching list, both driven by
 * the same pieList. onAttach reads the user id and token from preferences and builds the loading
 * dialog. onActivityCreated configures the chart and binds the adapter to pieList. lazyLoadData
 * fills the colour palette and calls getMasterData, whose response replaces pieList, rebuilds the
 * chart in setData and refreshes the adapter. Tapping a slice or a row opens TeacherListActivity
 * with that group's begin/end range, and refreshViewData swaps the grade term and fetches again.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

public class TeacherMasterFragment extends LazyBaseFragment implements OnChartValueSelectedListener {

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Shared by chart and list: the slice built from element i sits at chart index i and list
     * position i, which is what lets onValueSelected and the row click read the same group.
     */
    private List<SchoolAnalysisBean.DataBean.TeachersBean> pieList = new ArrayList<>();
    /**
     * Palette of hex colour strings; setData indexes it with i % 5, so it must hold at least five
     * entries before the first response arrives.
     */
    private List<String> colorList = new ArrayList<>();
    private Dialog loadDialog;
    private Context context;
    private TeacherAnalysisAdapter listAdapter;
    private String userId = "";
    private String token;
    /**
     * Grade-term key sent as GradeTerm and passed on by the row and slice clicks; starts at "1_1"
     * and is replaced by refreshViewData.
     */
    private String gradeIds="1_1";
    /**
     * Sent as the gradeId extra from onValueSelected; no code in this class assigns it, so it
     * keeps its initial 0.
     */
    private  int gradeId=0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_school_analysis, container, false);
        // Binds the @BindView fields to this view; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPieChart();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets pieList itself; getMasterData refills this same list and then calls
        // notifyDataSetChanged.
        listAdapter = new TeacherAnalysisAdapter(context, pieList, false);
        recyclerView.setAdapter(listAdapter);
        // A row click stores gradeIds under teacher_gradeId and clears select_schoolId in
        // preferences, then opens the teacher list with type 1 and that row's begin/end.
        listAdapter.setOnItemClickListener(new TeacherAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), TeacherListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("begin", pieList.get(position).getBegin());
                intent.putExtra("end", pieList.get(position).getEnd());
                intent.putExtra("gradeId", gradeIds);
                SharedPreferencesHelper.putString(context,"teacher_gradeId",gradeIds);
                SharedPreferencesHelper.putString(context,"select_schoolId","");

                startActivity(intent);

            }
        });
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoadData() {
        // Five colours, in the order slices are coloured: group 0 gets the first, group 4 the
        // fifth.
        colorList.add("#42E89C");
        colorList.add("#39BBF7");
        colorList.add("#FBE476");
        colorList.add("#FB9D58");
        colorList.add("#FD5F5F");

        getMasterData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the chart before data exists: a white hole at 58% of the radius with a translucent
     * ring to 61%, centre text enabled for the head count, legend off. Registering this fragment
     * as listener makes a slice tap call onValueSelected.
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

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Rebuilds the chart from pieList: one PieEntry per group sized by its percent, a palette
     * colour by index, and a running sum of counts for the centre text. Example: counts 3 and 5
     * give a total of 8, so the centre reads "8人" with "8" at 60dp, "人" at 38dp, all in colorBlue.
     */
    private void setData() {

        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entryList = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < pieList.size(); i++) {
            if (pieList.get(i).equals("")) {
                break;
            }
            entryList.add(new PieEntry(pieList.get(i).getPercent()));
            // Colours cycle by index: group i = 5 reuses the first colour, i = 6 the second.
            colors.add(Color.parseColor(colorList.get(i % 5).trim()));
            count = count + pieList.get(i).getCount();
        }
        String text = count + "人";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The split point is the digit count of the total, so the number and the "人" suffix get
        // different sizes whatever the total's length.
        builder.setSpan(new AbsoluteSizeSpan(60, true), 0, String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(38, true), String.valueOf(count).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        pieChart.setCenterText(builder);
        PieDataSet dataSet = new PieDataSet(entryList, "Election Results");

        dataSet.setDrawIcons(false);

        // Slice labels are hidden; with percent mode off, each slice's angle is its percent
        // value's share of the sum of all percents.
        dataSet.setDrawValues(false);
        //饼图颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);

        pieChart.setData(data);

        // Clears any highlight left from earlier data so no slice of the new data starts selected.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // For a pie chart the highlight's x is the entry index; the range check keeps it within
        // pieList, which may have been reloaded since the chart was drawn.
        int index = (int) h.getX();
        if (index >= 0 && index < pieList.size()) {
            Intent intent = new Intent(getContext(), TeacherListActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("begin", pieList.get(index).getBegin());
            intent.putExtra("end", pieList.get(index).getEnd());
            intent.putExtra("gradeId", gradeId);
            SharedPreferencesHelper.putString(context,"select_schoolId","");
            SharedPreferencesHelper.putString(context,"teacher_gradeId",gradeIds);

            startActivity(intent);

        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Shows the loading dialog and posts UserId, GradeTerm and Type 1. OkHttp calls back on a
     * background thread, so every UI step hops to the main thread with runOnUiThread and is
     * skipped when the fragment has no activity.
     */
    private void getMasterData() {
        loadDialog.show();
        Map<String, Object> pram = new HashMap<>();
        pram.put("UserId", userId);
        pram.put("GradeTerm", gradeIds);
        pram.put("Type", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermTeacherAnalysis", pram, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(context, e.getMessage());
                            loadDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread, before switching threads, because
                // string() does blocking I/O.
                final String result = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // A parsing or data error shows its message as a toast instead of
                            // updating the chart; the dialog is dismissed after either outcome.
                            try {
                                SchoolAnalysisBean schoolAnalysisBean = GsonUtil.GsonToBean(result, SchoolAnalysisBean.class);
                                pieList.clear();
                                pieList.addAll(schoolAnalysisBean.getData().getTeachers());
                                setData();
                                listAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.getMessage();
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        }
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    //刷新饼状图以及列表
    public void refreshViewData(String gradeId) {
        // Stores the new grade term first so both the request and later click extras use it.
        this.gradeIds = gradeId;
        getMasterData();
    }

}
