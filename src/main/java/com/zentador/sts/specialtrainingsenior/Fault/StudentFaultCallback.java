/*
 * Handles the reply to a request for error statistics, loads it into StudentFaultActivity and
 * sizes and redraws its horizontal bar chart. OkHttp calls onFailure or onResponse on a background
 * thread, and both switch to the UI thread with runOnUiThread before touching views or toasts.
 * onResponse checks the success flag and parses the data into activity.bean. It copies that list
 * reversed into activity.errorBean, tracking the largest count in max_length, then resizes the
 * chart container and calls activity.initBarChart, which works from that shared state.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StudentFaultCallback implements Callback
{
    /**
     * Held for the lifetime of the request; every result is written straight into this activity's
     * package-visible fields.
     */
    final StudentFaultActivity activity;
    StudentFaultCallback(StudentFaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network error only raises a toast with the exception message; the chart and lists keep
        // their earlier contents.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity,e.getMessage());
            }
        });
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full here on the OkHttp thread, since string() blocks and consumes
        // the stream; only the resulting text is passed to the UI thread.
        final String result = response.body().string();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (result != null) {
                        ErrorcodeStatusBean errorcodeStatus = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                        // When the reply reports failure, the chart is hidden and bean, errorBean
                        // and max_length keep their previous values.
                        if (errorcodeStatus.getSuccess()) {
                            activity.bean=GsonUtil.getObjectList(GsonUtil.getDataString(result), ErrorContentBean.class);
                            // errorBean and max_length are reset before refilling, so each
                            // successful reply replaces the earlier data instead of adding to it.
                            activity.errorBean.clear();
                            activity.max_length=0;
                            if (activity.bean.size()>0) {
                                activity.barChart.setVisibility(View.VISIBLE);
                                // Walks bean from last to first, so errorBean holds the entries
                                // reversed: server order [A, B, C] becomes [C, B, A]. Each entry
                                // is a new object with six fields copied over, not the parsed one.
                                for(int i=(activity.bean.size()-1);i>=0;i--) {
                                    ErrorContentBean list = new ErrorContentBean();
                                    list.setNum(activity.bean.get(i).getNum());
                                    list.setCode(activity.bean.get(i).getCode());
                                    list.setContents(activity.bean.get(i).getContents());
                                    list.setProjectName(activity.bean.get(i).getProjectName());
                                    list.setErrorRate(activity.bean.get(i).getErrorRate());
                                    list.setItemNum(activity.bean.get(i).getItemNum());
                                    // max_length ends as the largest num: with nums 3, 7, 5 it
                                    // goes 0, 3, 7 and stays 7. It stays 0 if no num is above 0.
                                    if ( activity.bean.get(i).getNum()>activity.max_length){
                                        activity.max_length=activity.bean.get(i).getNum();
                                    }
                                    activity.errorBean.add(list);
                                }
                                // Chart container height grows with the number of bars
                                int  horizontalFactor;
                                // Under 10 bars, each bar gets 6 units; from 10 bars on, it gets
                                // 4. A unit is 36dp on a pad and 18dp elsewhere. On a phone, 5
                                // bars give 5*6*18 = 540dp and 12 bars give 12*4*18 = 864dp, which
                                // dp2px converts to pixels.
                                if (activity.errorBean.size()<10){
                                    if (IsPad.isPad(activity)){
                                        horizontalFactor=DensityUtil.dp2px(activity.errorBean.size()*6*36);
                                    }else {
                                        horizontalFactor=DensityUtil.dp2px(activity.errorBean.size()*6*18);
                                    }
                                }else {
                                    if (IsPad.isPad(activity)){
                                        horizontalFactor=DensityUtil.dp2px(activity.errorBean.size()*4*36);
                                    }else {
                                        horizontalFactor=DensityUtil.dp2px(activity.errorBean.size()*4*18);
                                    }

                                }
                                LinearLayout backLayout=activity.findViewById(R.id.class_fragment_horizontal);
                                ViewGroup.LayoutParams linearParams = backLayout.getLayoutParams();
                                linearParams.height = horizontalFactor;
                                backLayout.setLayoutParams(linearParams);
                                // postInvalidate only schedules a redraw. initBarChart is queued
                                // on the container 1000 ms later, so the new height has had a
                                // layout pass before the chart is built.
                                backLayout.postInvalidate();
                                backLayout.postDelayed(()->{
                                    activity.initBarChart();
                                },1000);
                            } else {
                                // With an empty list, the chart is initialised at once from the
                                // empty errorBean, and its visibility is left unchanged.
                                activity.initBarChart();
                            }
                        } else {
                            activity.barChart.setVisibility(View.GONE);
                        }
                    }

                }catch (Exception e){
                    e.getMessage();
                    // Parse or view errors end as a toast with the exception message. By then bean
                    // may already hold the new list while errorBean is only partly refilled.
                    ToastUtil.showToast(activity,e.getMessage());
                }
            }
        });
    }
}
