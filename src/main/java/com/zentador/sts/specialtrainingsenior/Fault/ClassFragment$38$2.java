/*
 * Parses the server's reply on the UI thread and rebuilds the fragment's error-code chart data. It
 * first checks the success flag, then copies each parsed ErrorContentBean into the fragment's
 * errorBean list and tracks the largest item count in max_length. Finally it resizes the
 * horizontal chart container from the entry count before calling initBarChart. The fragment's
 * bean, errorBean, max_length, barChart and loadDialog are shared with the fragment, so this must
 * run after the fragment's views are bound.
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

class ClassFragment$38$2 implements Runnable {
    final /* synthetic */ ClassFragment$38 this$1;
    /**
     * Raw response body, already read on the network thread before this Runnable was posted.
     */
    final /* synthetic */ String val$result;

    ClassFragment$38$2(ClassFragment$38 callback, String result) {
        this.this$1 = callback;
        this.val$result = result;
    }

    public void run() {
        try {
            // A null body skips all handling.
            if (this.val$result != null) {
                ErrorcodeStatusBean states = (ErrorcodeStatusBean) GsonUtil.GsonToBean(this.val$result, ErrorcodeStatusBean.class);
                // An unsuccessful status hides the chart instead of rebuilding it.
                if (states.getSuccess()) {
                    this.this$1.this$0.bean = GsonUtil.getObjectList(GsonUtil.getDataString(this.val$result), ErrorContentBean.class);
                    // Both the list and the maximum are reset so entries from an earlier request
                    // do not carry over.
                    this.this$1.this$0.errorBean.clear();
                    this.this$1.this$0.max_length = 0;
                    int size;
                    // With an empty list the chart's visibility is left as it was, no resize
                    // happens and initBarChart runs at once on the empty errorBean.
                    if(this.this$1.this$0.bean.size() > 0){
                        this.this$1.this$0.barChart.setVisibility(View.VISIBLE);
                        // Walks the parsed list from last to first, so errorBean holds the entries
                        // in reverse server order.
                        for(int i = this.this$1.this$0.bean.size()-1; i >= 0; i--){
                            ErrorContentBean bean = new ErrorContentBean();
                            bean.setNum(this.this$1.this$0.bean.get(i).getNum());
                            bean.setCode(this.this$1.this$0.bean.get(i).getCode());
                            bean.setContents(this.this$1.this$0.bean.get(i).getContents());
                            bean.setProjectName(this.this$1.this$0.bean.get(i).getProjectName());
                            bean.setErrorRate(this.this$1.this$0.bean.get(i).getErrorRate());
                            bean.setItemNum(this.this$1.this$0.bean.get(i).getItemNum());
                            // Every copied entry starts with a click count of zero, whatever the
                            // server sent.
                            bean.setClikNum(0);
                            // max_length ends as the largest getItemNum in the list; with items 3,
                            // 7 and 5 it becomes 7.
                            if(this.this$1.this$0.bean.get(i).getItemNum() > this.this$1.this$0.max_length){
                                this.this$1.this$0.max_length = this.this$1.this$0.bean.get(i).getItemNum();
                            }
                            this.this$1.this$0.errorBean.add(bean);
                        }
                        // Height is entries times a per-entry size in dp, doubled on tablets: 5
                        // entries on a phone give 5*6*18 = 540 dp, while 12 entries on a tablet
                        // give 12*4*36 = 1728 dp, each then converted to pixels.
                        if(this.this$1.this$0.errorBean.size() < 10){
                            if(IsPad.isPad(this.this$1.this$0.context)){
                                size = DensityUtil.dp2px(this.this$1.this$0.errorBean.size() * 6 * 36);
                            }else {
                                size = DensityUtil.dp2px(this.this$1.this$0.errorBean.size() * 6 * 18);
                            }
                        }else {
                            if(IsPad.isPad(this.this$1.this$0.context)){
                                size = DensityUtil.dp2px(this.this$1.this$0.errorBean.size() * 4 * 36);
                            }else {
                                size = DensityUtil.dp2px(this.this$1.this$0.errorBean.size() * 4 * 18);
                            }
                        }
                        // getActivity is not null-checked here; the callback checked it just
                        // before posting this Runnable.
                        final LinearLayout ll_fatherLayout = (LinearLayout) this.this$1.this$0.getActivity().findViewById(R.id.class_fragment_horizontal);
                        ViewGroup.LayoutParams linearParams = ll_fatherLayout.getLayoutParams(); //取控件当前的布局参数
                        linearParams.height = size;// 控件的高设为按条目数计算出的高度
                        ll_fatherLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        ll_fatherLayout.postInvalidate();
                        // initBarChart is deferred by one second through the layout's message
                        // queue, so it runs after the new height has been posted.
                        ll_fatherLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //延时操作
                                ClassFragment$38$2.this.this$1.this$0.initBarChart();
                            }
                        }, 1000);
                    }else {
                        this.this$1.this$0.initBarChart();
                    }
                    this.this$1.this$0.loadDialog.dismiss();
                }else {
                    // The dialog is dismissed in both status branches so the loading indicator
                    // does not stay open.
                    this.this$1.this$0.barChart.setVisibility(View.GONE);
                    this.this$1.this$0.loadDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.getMessage();
            this.this$1.this$0.loadDialog.dismiss();
            ToastUtil.showToast(this.this$1.this$0.context, e.getMessage());
        }
    }
}
