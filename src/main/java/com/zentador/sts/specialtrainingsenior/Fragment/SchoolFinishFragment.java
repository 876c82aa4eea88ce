/*
 * Shows one school analysis as a pie chart with a matching list below it. The request posts the
 * user id, the grade-term ids from the fragment arguments and Type 0 to the TermAnalysisSchool
 * endpoint, and the parsed schools replace the contents of pieList in place. pieList is shared by
 * the adapter, the slice colours, the centre total and both click handlers, so a list row and a
 * slice at the same index describe the same item. A list tap or a slice tap opens the detail
 * screen with type 0, that item's begin and end, and the current grade ids, and refreshViewData
 * swaps the ids and repeats the request.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolAnalysisDetailActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolDataBean;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 学校未达标
 */

public class SchoolFinishFragment extends LazyBaseFragment implements OnChartValueSelectedListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are not kept after the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //排行
    private SchoolAnalysisAdapter listAdapter;
    /**
     * Created once in onAttach, shown when a request starts, and dismissed on both the failure
     * path and the response path.
     */
    private Dialog loadDialog;
    private Context context;
    private String userId = "";
    private String token;
    private int gradeId = 0;
    /**
     * Read from the "gradeId" argument and replaced by refreshViewData; it is sent unchanged as
     * GradeTerm and passed as the "gradeId" extra.
     */
    private String gradeIds;//学年Id集合

    /**
     * The same list instance is given to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the rows without building a new adapter.
     */
    private List<SchoolDataBean.DataBean.SchoolsBean> pieList = new ArrayList<>();
    /**
     * Filled in lazyLoadData and read by setData as colorList.get(i % 5).
     */
    private List<String> colorList = new ArrayList<>();

    private ArrayList<FilterBean> gradeLists = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        // The fragment must be created with an arguments Bundle; without one, getArguments()
        // returns null and this line throws.
        gradeIds = getArguments().getString("gradeId");

        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_school_analysis, container, false);
        // Binding right after inflating makes pieChart and recyclerView non-null before
        // onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styling and the selection listener are set before any data arrives, so the first setData
        // call draws a configured chart.
        initPieChart();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new SchoolAnalysisAdapter(context, pieList);
        recyclerView.setAdapter(listAdapter);
        // pieList is read when the row is tapped, so the extras come from the latest response.
        listAdapter.setOnItemClickListener(new SchoolAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), SchoolAnalysisDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("begin", pieList.get(position).getBegin());
                intent.putExtra("end", pieList.get(position).getEnd());
                intent.putExtra("gradeId", gradeIds);
                startActivity(intent);
            }
        });
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoadData() {
        // The five colours must be present before the request, because setData indexes this list
        // when the response arrives.
        colorList.add("#42E89C");
        colorList.add("#39BBF7");
        colorList.add("#FBE476");
        colorList.add("#FB9D58");
        colorList.add("#FD5F5F");

        getFinishData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Sets up the chart once: raw values instead of percentages, no description or legend, a white
     * hole at 58% inside a 61% translucent ring, and tap highlighting so onValueSelected fires.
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

        pieChart.getLegend().setEnabled(false);
    }


    /**
     * Builds one slice per pieList item in list order, sized by its percent, and sums each item's
     * count into the centre text; for counts 3, 5 and 2 the centre shows "10所".
     */
    private void setData() {
        ArrayList<Integer> colors = new ArrayList<Integer>();
        ArrayList<PieEntry> arrayList = new ArrayList<>();
        int total = 0;
        // Slice index i is the same as the pieList index, which onValueSelected relies on to find
        // the tapped item.
        for (int i = 0; i < pieList.size(); i++) {
            if (pieList.get(i).equals("")) {
                break;
            }
            arrayList.add(new PieEntry(pieList.get(i).getPercent()));
            // The modulo keeps the index inside the five colours, so the sixth item (i = 5) reuses
            // the first colour and i = 7 uses colorList.get(2).
            int color = Color.parseColor(colorList.get(i % 5).trim());
            colors.add(color);
            total += pieList.get(i).getCount();
        }
        //设置中间文字单位
        String strResult = total + "所";
        // The span boundaries come from the digit count of total; for total 10 the characters 0–2
        // ("10") get 60dp and the unit character 38dp, and the whole text is coloured blue.
        SpannableStringBuilder msp = new SpannableStringBuilder(strResult);
        //计数大小
        msp.setSpan(new AbsoluteSizeSpan(60, true), 0, String.valueOf(total).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字大小
        msp.setSpan(new AbsoluteSizeSpan(38, true), String.valueOf(total).length(), strResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 0, strResult.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        pieChart.setCenterText(msp);
        //设置数据
        PieDataSet pieDataSet = new PieDataSet(arrayList, "Election Results");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        //数据源  DataSet
        PieData pieData = new PieData(pieDataSet);
        pieData.setHighlightEnabled(true);
        // Replacing the data and clearing highlights stops the previous selection index from
        // staying highlighted on the new slices.
        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // The slices grow in over 1500 ms with ease-in-out, after invalidate has queued the
        // redraw.
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // If h.getX() matches no index in pieList, no begin or end extra is added and the detail
        // screen opens with only type and gradeId.
        Intent intent = new Intent(getContext(), SchoolAnalysisDetailActivity.class);
        intent.putExtra("type", 0);
        for (int i = 0; i < pieList.size(); i++) {
            // The tapped slice is matched to a row by its entry index, so rows sharing a percent
            // still supply their own begin and end.
            if (i == (int) h.getX()) {
                intent.putExtra("begin", pieList.get(i).getBegin());
                intent.putExtra("end", pieList.get(i).getEnd());
            }
        }
        intent.putExtra("gradeId", gradeIds);
        startActivity(intent);

    }

    /**
     * Clearing a selection has no effect; only a selection opens the detail screen.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 获取学校未达标
     */
    private void getFinishData() {
        // Shown before the call and dismissed in both callbacks below.
        loadDialog.show();
        // The body holds UserId, GradeTerm and Type; Type 0 is what sets this request apart from
        // the Type 1 request in SchoolMasterFragment.
        HashMap map = new HashMap();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeIds);
        map.put("Type", 0);
        // OkHttp runs these callbacks on a background thread, so every view and dialog update
        // below goes through runOnUiThread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisSchool", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null activity means the fragment is detached, and the UI work is skipped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread before the UI hop; string() consumes
                // it, so it is read only this once.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Any exception from parsing or from a missing data field is
                                // caught and shown as a toast, and the chart and list are redrawn
                                // only when every step succeeds.
                                SchoolDataBean bean = GsonUtil.GsonToBean(result, SchoolDataBean.class);
                                pieList.clear();
                                pieList.addAll(bean.getData().getSchools());
                                // The chart is rebuilt before the adapter is notified, so both
                                // show the same list.
                                setData();//饼图
                                listAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(context, e.getMessage());
                            }

                        }
                        // Runs whether or not parsing succeeded, so the loading dialog always
                        // closes once a response arrives.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    //按新的学年Id重新加载
    public void refreshViewData(String gradeIds) {
        // Later taps also send the new ids, because both click handlers read this field when they
        // fire.
        this.gradeIds = gradeIds;
        getFinishData();
    }

}
