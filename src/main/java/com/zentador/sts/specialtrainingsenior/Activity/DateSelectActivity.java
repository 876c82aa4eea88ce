/*
 * Date-range picker screen. Tapping the begin or end row sets selectType and opens one shared
 * bottom-sheet date picker, whose callback writes the chosen day into the matching TextView as
 * yyyy-MM-dd. The top-right text button reads both TextViews, checks that both are filled and that
 * begin is not after end, and returns them as beginTime and endTime extras with
 * DATE_SELECT_RESULT_CODE before finishing. The picker is built once in initCustomTimePicker, and
 * selectType is the only link between the row that was tapped and the place the picked date lands.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zentador.sts.specialtrainingsenior.Configuration.PermissionCode;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSelectActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.rl_begin)
    RelativeLayout rlBegin;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private TimePickerView pvCustomTime;
    //0为开始时间，1为结束时间
    private int selectType = 0;
    /**
     * These defaults are replaced by the TextView contents in onTvRightClicked before anything is
     * sent, so they never reach the result intent.
     */
    private String beginTime = "0001/1/1 0:00:00";
    private String endTime = "0001/1/1 0:00:00";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);
        ButterKnife.bind(this);

        tvCenter.setText("时间筛选");
        tvRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
        initCustomTimePicker();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        // The values come from the TextViews that the picker callback fills through getTime.
        beginTime = tvBeginTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        if (beginTime.equals("")||endTime.equals("")){
            ToastUtil.showToast(this,"请选择开始和结束时间");
            return;
        }

        // This pattern must match getTime's output, or parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate=null, endDate=null;
        try {
            beginDate = sdf.parse(beginTime);
            endDate = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If either text fails to parse, both checks are skipped and the screen stays open with no
        // message.
        if (beginDate!=null&&endDate!=null) {
            // Only a begin strictly later than the end is rejected, so picking the same day for
            // both is accepted.
            if (beginDate.getTime()>endDate.getTime()){
                ToastUtil.showToast(this,"结束时间需大于开始时间");
                return;
            }else{
                Intent intent = new Intent();
                intent.putExtra("beginTime",beginTime);
                intent.putExtra("endTime",endTime);
                setResult(PermissionCode.DATE_SELECT_RESULT_CODE,intent);
                finish();
            }
        }
    }

    @OnClick(R.id.rl_begin)
    public void onRlBeginClicked() {
        // selectType must be set before show, since the shared picker's callback reads it to
        // decide which TextView gets the date.
        selectType = 0;
        pvCustomTime.show();
    }

    @OnClick(R.id.rl_end)
    public void onRlEndClicked() {
        selectType = 1;
        pvCustomTime.show();
    }

    private void initCustomTimePicker() {
        // Calendar的月份是从0-11的，set方法中的月份也要按0-11设置
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate is the current time, so the wheels open on today, while startDate and
        // endDate bound how far they scroll, using the 0-based month index noted above. Only the
        // year, month and day wheels are switched on by setType below, so the hour, minute and
        // second labels and offsets do not show.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014,1,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027,2,28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (selectType==0){
                    tvBeginTime.setText(getTime(date));
                }else{
                    tvEndTime.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to the
                                // OnTimeSelectListener above, while dismiss alone, as on the
                                // cancel button, leaves both TextViews unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#4FBAFE"))
                .isDialog(true)//是否显示为对话框样式
                .build();

        // With isDialog(true) the picker lives in a Dialog. Its container is stretched to full
        // width and pinned to the bottom, and the window gets the slide animation, making it a
        // bottom sheet. The null checks skip this styling when no dialog or window exists.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * Formats with the same yyyy-MM-dd pattern that onTvRightClicked parses, so the time of day is
     * dropped and two picks on the same day compare equal.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }



}
