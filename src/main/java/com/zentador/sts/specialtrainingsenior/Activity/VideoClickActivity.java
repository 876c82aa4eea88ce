/*
 * Shows two bar charts of video view counts: one of views per video for a chosen grade and set of
 * chapters, and one of views per school for a single video. A grade popup and a chapter popup set
 * the filters. Picking a grade reloads the chapter list, and confirming the chapter popup joins
 * the checked ids into chapterIds and reloads the video chart. Each video reply redraws the top
 * chart and then requests the school comparison for the first video; tapping a bar requests it for
 * that video instead. Every network callback reads the body on the OkHttp thread and switches to
 * the UI thread before it touches views or the shared lists, while one loading dialog covers the
 * chapter, video and school requests.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.VideoBarBean;
import com.zentador.sts.specialtrainingsenior.Entity.VideoSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements the chart selection listener so a tap on the per-video chart can load that video's
 * school comparison; only mChart registers this activity as its listener.
 */
public class VideoClickActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    // 头部左上角图标
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_center)
    TextView tv_center;

    //头部右侧的筛选
    @BindView(R.id.video_filter)
    LinearLayout llFilter;

    @BindView(R.id.video_grade)
    LinearLayout llGrade;
    @BindView(R.id.video_img_grade)
    ImageView imgGrade;
    @BindView(R.id.video_tv_grade)
    TextView tvGrade;

    @BindView(R.id.video_chapter)
    LinearLayout video_chapter;
    @BindView(R.id.video_img_chapter)
    ImageView stu_ll_grade;
    @BindView(R.id.video_tv_chapter)
   TextView video_tv_chapter;

    /**
     * Grade choices shown by gradePopupWindow. The same list instance is handed to the popup in
     * initPopu, so it is refilled in place and the popup is told to refresh rather than being
     * rebuilt.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private  CustomPopupWindow gradePopupWindow;
    /**
     * Grade id sent with the chapter and video requests. It starts at this default, is replaced by
     * the first grade in the grade reply, and later by the grade the user picks.
     */
    private  String gradeId = "1_1";
    private String  identity = "";
    /**
     * Grade id that the current chapterBeanList was loaded for; onVideoChapterClicked compares it
     * with gradeId to decide whether the chapters must be fetched again.
     */
    private String chapterGradeId = "3";
    /**
     * First-level chapters with their second-level lists, shared by reference with chapterAdapter,
     * so it is cleared and refilled in place.
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    private PopupWindow chapterPopupWindow;
    private  ChapterAdapter chapterAdapter;
    private RecyclerView  chapterRecyclerView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private  ProgressBar chapterProgress;
    /**
     * getChapterList fills firstChapterIds with every first-level id plus a trailing comma, and
     * the confirm button rebuilds it from the parents of the checked items.
     */
    private  String firstChapterIds,secondChapterId;
    private int  chapterNum;
    /**
     * Comma-joined ids of the checked second-level chapters, sent as SecondChapterId by
     * getBarDate; it holds no value until the chapter popup is first confirmed.
     */
    private  String chapterIds;
    private  LinearLayout  popu_bottom;
    private  int roleId = 3;
    /**
     * One loading dialog shared by the chapter, video and school requests; their callbacks dismiss
     * it.
     */
    private  Dialog loadDialog;

    @BindView(R.id.video_play_num)
    BarChart mChart;

    /**
     * Per-video rows behind mChart. A bar's x value is its index in this list, which the axis
     * formatter and onValueSelected rely on.
     */
    private List<VideoBarBean.DataBean> videoList = new ArrayList<>();
    /**
     * Per-school rows behind schoolChart, indexed the same way as videoList.
     */
    private List<VideoSchoolBean.DataBean> videoSchoolList = new ArrayList<>();
    private  String intentChapterIds;
    /**
     * Read once in onCreate and passed to every HttpUtils call.
     */
    private  String token;
    private   String userId;
    private static final String[] xAxisStr = new String[]{
    };
    private  int num;

    // 对比视频
    @BindView(R.id.school_video_num)
    BarChart schoolChart;
    @BindView(R.id.video_comparison_now)
    TextView video_comparison_now;

    // 头部左侧按钮
    @OnClick(R.id.img_left)
    public  void  onImgLeftClicked(){
        onBackPressed();
    }

    //年级弹框的弹出(条件x)
    @OnClick(R.id.video_grade)
    public void onVideoGradeClicked() {
        // Turns the arrow up while the popup is open; the popup's dismiss listener turns it back
        // down.
        imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        // Grades are requested again only when none are loaded yet, for instance after an empty or
        // failed reply; the popup is then shown with its spinner while the request runs.
        if (gradePopupWindow != null &&gradeList.size()==0) {
            getGradeList();
        }
        gradePopupWindow.showPopupWindow(llFilter);
    }
    //初始化年级弹框
    private  void  initPopu(){
        // The popup keeps a reference to gradeList, which getGradeList fills after this call.
        gradePopupWindow = new CustomPopupWindow(VideoClickActivity.this,gradeList);
        // item 字体点击
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int pos) {
                // Picking a grade makes it both the query grade and the chapter grade, marks only
                // that row as selected and reloads the chapters under the loading dialog;
                // getChapterList dismisses the dialog when it finishes.
                if(gradeList.size()>0){
                    gradeId =gradeList.get(pos).getDiscribeId();
                    chapterGradeId = gradeId;
                    tvGrade.setText(gradeList.get(pos).getExplain());
                    for (int i=0;i<gradeList.size();i++){
                        gradeList .get(i).setSelect(false);
                    }
                    gradeList.get(pos).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();//刷新列表
                    gradePopupWindow.dismiss();
                    loadDialog.show();
                    getChapterList();
                }
            }
        });
        // 图标
        gradePopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

    }
    //获取年级数据
    private  void  getGradeList(){
        // Shows the popup's own spinner; the page loading dialog is not used for this request.
        gradePopupWindow.showPopupProgress(true);
        HashMap<String, Object> paramMap = new HashMap<>();
        // RoleId is added only when the stored identity is "3"; otherwise the map is sent empty.
        if(identity.equals("3")){
            paramMap.put("RoleId",roleId);

        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper",paramMap, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                //失败了回到主线程处理
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed grade request closes the popup and shows the exception message.
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(VideoClickActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread, and only the resulting string is
                // passed to the UI thread.
                final String result = response.body().string();
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(result!=null){
                            try {
                                //json数据的解析
                                String resultData = GsonUtil.getDataString(result);
                                List<FilterBeanSpecial> gradeSpecialList = GsonUtil.getObjectList(resultData, FilterBeanSpecial.class);
                                //左侧的title的赋值
                                gradeId = gradeSpecialList.get(0).getGradeId();//用作查询id的；
                                tvGrade.setText(gradeSpecialList.get(0).getGradeName());
                                gradeList.clear();
                                for (int i=0;i<gradeSpecialList.size();i++){
                                    FilterBean item = new FilterBean();
                                    item.setExplain(gradeSpecialList.get(i).getGradeName());
                                    item.setDiscribeId(gradeSpecialList.get(i).getGradeId());
                                    item.setSelect(false);
                                    // Selection is matched by display name against the label just
                                    // set, so the first grade, and any other grade with the same
                                    // name, starts selected.
                                    if(tvGrade.getText().toString().equals(gradeSpecialList.get(i).getGradeName())){
                                        item.setSelect(true);
                                    }
                                    gradeList.add(item);
                                }
                                gradePopupWindow.notifyPopupAdapter(gradeList);
                                gradePopupWindow.showPopupProgress(false);

                            } catch (Exception e) {
                                // A parse failure hides the spinner but leaves the popup open with
                                // whatever grades it already held.
                                gradePopupWindow.showPopupProgress(false);
                                ToastUtil.showToast(VideoClickActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });

    }
    //章节弹出选择框（条件y）
    @OnClick(R.id.video_chapter)
    public void onVideoChapterClicked() {
        // A second tap while the popup is showing is ignored.
        if (chapterPopupWindow!=null&& chapterPopupWindow.isShowing()){
            return;
        }
        // Chapters are fetched when none are loaded or when gradeId has changed since the last
        // load. For example, the grade reply sets gradeId to its first grade while chapterGradeId
        // still holds its initial value, so the first tap reloads unless the two happen to match.
        if (chapterBeanList.size() ==0 ||!chapterGradeId.equals(gradeId)){
            chapterGradeId = gradeId;
            // The request is asynchronous, so the popup opens at once with its progress bar
            // showing, and the callback later refills the list and refreshes the adapter.
            getChapterList();
            chapterAdapter.notifyDataSetChanged(); ;
        }
        stu_ll_grade.setImageResource(R.drawable.uptochoose);
        // The popup drops down below the filter bar, the same anchor the grade popup uses.
        chapterPopupWindow.showAsDropDown(llFilter);
    }

    //章节popu 的初始化
    private void  initChapterWindow(){
        // Builds the chapter popup once. Its views and adapter must exist before getChapterList
        // runs, which is why onCreate calls this before any request.
        View chapterView = LayoutInflater.from(this).inflate(R.layout.popu_chapter,null);
        chapterPopupWindow = new PopupWindow(chapterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        tvCancel = chapterView.findViewById(R.id.tv_cancel);
        tvConfirm = chapterView.findViewById(R.id.tv_confirm);
        chapterProgress = chapterView.findViewById(R.id.progress);
        chapterRecyclerView = chapterView.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListener();
    }

    /**
     * Connects the adapter to chapterBeanList and attaches the expand, check, cancel, confirm and
     * dismiss handlers; it runs once, from initChapterWindow.
     */
    private  void  setPopuWindowListener(){
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new ChapterAdapter(this,chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        // 一级章节的展开与收起
        chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {
                // Toggles the first-level row's checkStatus between 0 and 1; getChapterList resets
                // every row to 0 on each load.
                if(chapterBeanList.get(position).getCheckStatus() ==0){
                    chapterBeanList.get(position).setCheckStatus(1);
                }else {
                    chapterBeanList.get(position).setCheckStatus(0);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        //二级章节的点击事件；
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, int childPosition) {
                // 全选的事件

                if (chapterBeanList.get(position).getSecond().get(childPosition).getChapterId().equals("-1")){
                    if (chapterBeanList.get(position).getSecond().get(childPosition).isChecked()){
                        for (int i = 0;i<chapterBeanList.get(position).getSecond().size();i++){
                            chapterBeanList.get(position).getSecond().get(i).setChecked((false));
                        }
                    }else {
                        for (int i = 0;i<chapterBeanList.get(position).getSecond().size();i++){
                            chapterBeanList.get(position).getSecond().get(i).setChecked(true);
                        }
                    }
                }else {
                    // Checking an ordinary row marks row 0 as checked, then clears it again if any
                    // row from index 1 on is still unchecked. Example: with [全选, a checked, b
                    // unchecked], tapping b checks b, no unchecked row is found, and 全选 stays
                    // checked.
                    if (!chapterBeanList.get(position).getSecond().get(childPosition).isChecked()){
                        chapterBeanList.get(position).getSecond().get(childPosition).setChecked(true);
                        //查询全选是否被选择 如果全被选了，则[0],也被选了，未全选则全选的[0]不被选择；
                        //将全选选中
                        chapterBeanList.get(position).getSecond().get(0).setChecked(true);
                        for (int i = 1;i<chapterBeanList.get(position).getSecond().size();i++){
                            if (!chapterBeanList.get(position).getSecond().get(i).isChecked()){
                                chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    }else {
                        // Unchecking any ordinary row also unchecks 全选.
                        chapterBeanList.get(position).getSecond().get(childPosition).setChecked(false);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                    }

                }

                chapterAdapter.notifyDataSetChanged();
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup without touching the checks, so the marks stay on the
                // beans until the next confirm or chapter reload.
                chapterPopupWindow.dismiss();
            }
        });
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm rebuilds the selection from scratch; with no chapters loaded it does
                // nothing and the popup stays open.
                if(chapterBeanList.size()!=0){
                    chapterNum=0;
                    firstChapterIds ="";
                    chapterIds = "";
                    for(int i=0;i<chapterBeanList.size();i++){
                        for (int j=0;j<chapterBeanList.get(i).getSecond().size();j++){
                            // Row 0 is the 全选 entry, so it never adds an id.
                            if(j==0){
                                continue;
                            }
                            if(chapterBeanList.get(i).getSecond().get(j).isChecked()){
                                // Example: group A with 11 and 12 checked and group B with 21
                                // checked gives chapterIds "11,12,21" and firstChapterIds "A,B".
                                if(chapterIds.equals("")){
                                    chapterIds+=chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                }else {
                                    chapterIds+=","+chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                }
                                // Parents are deduplicated with a substring test on the joined
                                // string.
                                if(!firstChapterIds.contains(chapterBeanList.get(i).getSecond().get(j).getParentId())){
                                    if(firstChapterIds.equals("")){
                                        firstChapterIds+=chapterBeanList.get(i).getSecond().get(j).getParentId();
                                    }else {
                                        firstChapterIds+=","+chapterBeanList.get(i).getSecond().get(j).getParentId();
                                    }
                                }

                            }
                        }
                    }
                    intentChapterIds = chapterIds;
                    // Confirming with nothing checked still reloads the chart, with an empty
                    // SecondChapterId.
                    getBarDate();
                    chapterPopupWindow.dismiss();
                }
            }
        });
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                // Restores the down arrow however the popup closes, including outside taps and
                // cancel.
                stu_ll_grade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

    }
    //获取章节数据
    private void getChapterList() {
        // Shows the popup's progress bar. Callers may also have shown loadDialog, and every
        // outcome of this request dismisses it.
        chapterProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> paramMap = new HashMap<>();
        // Chapters are requested for the current gradeId only.
        paramMap.put("gradeId",gradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", paramMap,token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        chapterProgress.setVisibility(View.GONE);
                        // On failure the chapter popup is closed as well, so the toast appears
                        // over the page.
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(VideoClickActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if(result!=null){
                            try {
                                String resultData = GsonUtil.getDataString(result);
                                List<ChapterBean> chapterList = GsonUtil.getObjectList(resultData, ChapterBean.class);
                                // An empty reply keeps the chapters loaded before.
                                if (chapterList.size() != 0) {
                                    firstChapterIds ="";
                                    for (int i=0;i<chapterList.size();i++){
                                        // Every first-level row is reset to checkStatus 0.
                                        chapterList.get(i).setCheckStatus(0);
                                        // 每个一级章节的二级列表前插入一项"全选"
                                        for (int j=0;j<chapterList.get(i).getSecond().size();j++){
                                            // The check looks at row 0, not row j. The first pass
                                            // inserts 全选 at index 0, copying the parentId of the
                                            // group's original first row, and every later pass
                                            // sees "-1" there and skips. Each non-empty group thus
                                            // gets one 全选 row unless it already starts with "-1",
                                            // and an empty group gets none.
                                            if(!chapterList.get(i).getSecond().get(0).getChapterId().equals("-1")){
                                                ChapterBean.SecondBean chapterItem = new  ChapterBean.SecondBean();
                                                chapterItem.setChapterId("-1");
                                                chapterItem.setParentId(chapterList.get(i).getSecond().get(j).getParentId());
                                                chapterItem.setChapterName("全选");
                                                chapterList.get(i).getSecond().add(0,chapterItem);
                                            }
                                        }
                                    }
                                    // firstChapterIds becomes every first-level id with a trailing
                                    // comma, e.g. "A,B,".
                                    for (int i=0;i<chapterList.size();i++){
                                        firstChapterIds += chapterList.get(i).getChapterId()+",";
                                    }
                                    // secondChapterId takes the parentId of the first group's 全选
                                    // row, which equals that group's original first-row parentId.
                                    secondChapterId = chapterList.get(0).getSecond().get(0).getParentId();
                                    chapterBeanList.clear();
                                    chapterBeanList.addAll(chapterList);
                                    chapterAdapter.notifyDataSetChanged();
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(VideoClickActivity.this, "请稍后再试试看！");
                            }
                            // Reached after both success and parse failure, so the dialog and
                            // progress bar are cleared once any reply arrives.
                            loadDialog.dismiss();
                            //进度条的消失；
                            chapterProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        // Order matters: views are bound before any setup, the stored token, user id and identity
        // are read before the first requests, and loadDialog, the chapter popup and the grade
        // popup are built before getGradeList and getBarDate use them.
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_video_show_analysis);
        ButterKnife.bind(this);
        token = SharedPreferencesHelper.getString(VideoClickActivity.this, "Token", "");
        userId = SharedPreferencesHelper.getString(VideoClickActivity.this, "UserId");
        identity = SharedPreferencesHelper.getString(this,"Identity","");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后");
        num = getIntent().getIntExtra("num",0);
        tv_center.setText("视频分析");
        img_right.setVisibility(View.GONE);
        initChapterWindow();
        initPopu();
        getGradeList();
        // The first video request starts alongside the grade request, so it goes out with the
        // default gradeId and no chapter ids instead of waiting for the grade reply.
        getBarDate();

    }



    //条形图的数据
    public void getBarDate(){
        // Shows the loading dialog; it stays up through the school request that the reply
        // triggers, which dismisses it.
        loadDialog.show();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("GradeId", gradeId);
        paramMap.put("UserId",userId);
        paramMap.put("SecondChapterId",chapterIds);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetAreaLookVideoList", paramMap,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            if (result!=null){
                                // The whole body is parsed as VideoBarBean. A parse error or any
                                // exception below only dismisses the dialog and leaves both charts
                                // as they were.
                                VideoBarBean videoBarBean = GsonUtil.GsonToBean(result, VideoBarBean.class);
                                //完善自己的数据
                                videoList.clear();
                                // A failed or empty reply leaves videoList empty, and the chart is
                                // still redrawn from it.
                                if(videoBarBean.isSuccess()&&videoBarBean.getData().size()>0){
                                    videoList.addAll(videoBarBean.getData());
                                }
                                initChartView();
                                // The school comparison always follows the first video. With no
                                // videos it is requested with an empty id and name. That request
                                // keeps the dialog shown and dismisses it.
                                if(videoList.size()>0){
                                    getBarsDate(videoList.get(0).getVideoId(),videoList.get(0).getName());
                                }else {
                                    getBarsDate("","");
                                }
                            }
                        }catch (Exception e){
                            loadDialog.dismiss();
                        }



                    }
                });
            }
        });
    }

    /**
     * Restyles mChart and loads videoList into it. It runs after every video reply, so each call
     * registers the listener and formatter again and repeats the entry animation.
     */
    private void initChartView() {
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);//没有阴影
        mChart.setDrawValueAboveBar(true);//数值显示在柱体上方
        mChart.getDescription().setEnabled(false);//设置描述为空
        mChart.setMaxVisibleValueCount(60);//最大的显示数值
        mChart.setExtraBottomOffset(20);
        mChart.setExtraTopOffset(10);
        mChart.setPinchZoom(false); //是否可以缩放X和Y轴
        mChart.setDrawGridBackground(false);
        //根据可见范围自动调整y轴最值
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.animateY(1500);
        //x轴样式
        XAxis xAxis = mChart.getXAxis();//x轴样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴标签位置
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come from videoList by bar index; an index outside the list or a null
                // name gives an empty label.
                int position = (int) value;
                String xCheck = "";
                try {
                    if (position>=0&&position<videoList.size()&&videoList.get(position).getName() != null) {
                        xCheck = videoList.get(position).getName().trim();
                        // A name longer than five characters gets a space after the fifth
                        // character, so "ABCDEFGH" becomes "ABCDE FGH".
                        if(xCheck.length()>5){
                            xCheck =  xCheck.substring(0,5)+" "+ xCheck.substring(5,xCheck.length());
                        }
                    }
                } catch (Exception e) {
                    String wrrorMessage = e.getMessage();
                    return " ";//返回的是一个空白
                }
                return xCheck;
            }


        });
        xAxis.setAxisLineWidth(2f); // 设置X轴线宽为2
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue)); // 底部横线颜色
        xAxis.setTextColor(getResources().getColor(R.color.color_text));//标签文字颜色
        if (IsPad.isPad(VideoClickActivity.this)) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(12f);
        }
        //比较数据
        int max = 0;
        // The y axis is fixed from 0 to the largest count: counts 3, 8 and 5 give a maximum of 8,
        // and an empty list gives 0.
        for (int i = 0; i < videoList.size(); i++) {
            if (max < videoList.get(i).getNum()) {
                max = videoList.get(i).getNum();
            }
        }
        //y轴设置
        mChart.getAxisRight().setEnabled(false); //不绘制右侧的轴线
        YAxis leftAxis = mChart.getAxisLeft();//y轴样式
        leftAxis.setDrawGridLines(false);//不绘制网格线
        leftAxis.setTextColor(Color.parseColor("#FFC4C4C4"));//左侧标签颜色
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标签显示位置
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.color_transparent)); // 轴线颜色
        leftAxis.setAxisMinimum(0f);//影响y轴的长度，设置最小值
        leftAxis.setAxisMaximum(max);//设置最大值
        if (IsPad.isPad(VideoClickActivity.this)) {
            leftAxis.setTextSize(14f);
        } else {
            leftAxis.setTextSize(12f);
        }

        //获取图例的样式
        Legend legend = mChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        //设置数据
        setData();
        // After setData fills the chart, the viewport is scaled on x by scaleNum(count). For
        // example, 15 videos give 20/75*15 = 4, so a quarter of the bars, 3.75 of them, fit the
        // visible width.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNum(videoList.size()), 1f);
        final ViewPortHandler viewPortHandlerBar = mChart.getViewPortHandler();
        viewPortHandlerBar.refresh(matrix, mChart, false);
        mChart.animateY(2000);
        mChart.invalidate();
    }

    /**
     * Bar entries use the list index as x and the count as y. The first call builds the data set
     * with its colour, value formatter, text sizes and 0.3 bar width. Later calls only swap new
     * values into that set and notify the chart, so the styling from the first call persists.
     */
    private void setData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < videoList.size(); i++) {
            yVals1.add(new BarEntry(i, videoList.get(i).getNum()));
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) { //当前存在数据，则更新数据值
            BarDataSet set = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{
                    Color.parseColor("#00B7EE")
            });
            //设置显示数值
            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            //组装数据（供BarChart使用的数据）
            BarData data = new BarData(dataSets);
            if (IsPad.isPad(VideoClickActivity.this)) {
                data.setValueTextSize(14f);
            } else {
                data.setValueTextSize(10f);
            }
            //柱体的宽度
            data.setBarWidth(0.3f);
            mChart.setData(data);
        }
    }

    // 按数据条数计算x方向的缩放比例
    private float scaleNum(int size) {
        // The ratio grows linearly with size, so the visible bar count stays at 75/20 = 3.75
        // whatever the size; 3 bars give 0.8, which is below one.
        return 20.0f / 75 * size;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag", e.getX() + "");//获得点击的是哪个;
        // setData uses the videoList index as each bar's x value. A reply without data empties
        // videoList while the old bars stay, so a tap outside the list is ignored.
        int num = (int) e.getX();
        if (num < 0 || num >= videoList.size()) return;
        getBarsDate(videoList.get(num).getVideoId(), videoList.get(num).getName());
    }
    //各校浏览量对比的数据
    public void getBarsDate(String videoId, String videoName) {
        //修改文字描述
        if(videoName.length()>15){
            // Names over 15 characters are cut to their first 15 plus "...", so a 20-character
            // name shows 15 characters, the dots and the suffix.
            String videoNames = videoName.substring(0,15)+"...";
            video_comparison_now.setText(videoNames+" 各校浏览量对比");
        }else {
            // Shorter names, including the empty name getBarDate sends when it has no videos, are
            // used whole.
            video_comparison_now.setText(videoName + " 各校浏览量对比");
        }
        // Every outcome of this request dismisses the dialog, which also ends the dialog that
        // getBarDate left showing.
        loadDialog.show();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userid", userId);
        // The school list is requested by VideoId; with an empty id the request is still sent.
        paramMap.put("VideoId", videoId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetVideoSchoolList", paramMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         loadDialog.dismiss();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                VideoClickActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                VideoSchoolBean videoSchoolBean = GsonUtil.GsonToBean(result, VideoSchoolBean.class);
                                //完善自己的数据
                                videoSchoolList.clear();
                                // As with the video chart, a failed or empty reply clears the list
                                // and the chart is redrawn empty.
                                if (videoSchoolBean.isSuccess() && videoSchoolBean.getData().size() > 0) {
                                    videoSchoolList.addAll(videoSchoolBean.getData());
                                }
                                initChartViews();
                                loadDialog.dismiss();
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                                loadDialog.dismiss();
                        }
                    }
                });
            }

        });
    }

    /**
     * Applies the same setup as initChartView to schoolChart and videoSchoolList, with two
     * differences: no selection listener is registered, so tapping a school bar loads nothing, and
     * labels are split after four characters instead of five.
     */
    private void initChartViews() {
        schoolChart.setDrawBarShadow(false);//没有阴影
        schoolChart.setDrawValueAboveBar(true);//数值显示在柱体上方
        schoolChart.getDescription().setEnabled(false);//设置描述为空
        schoolChart.setMaxVisibleValueCount(60);//最大的显示数值
        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(10);
        schoolChart.setPinchZoom(false); //是否可以缩放X和Y轴
        schoolChart.setDrawGridBackground(false);
        //根据可见范围自动调整y轴最值
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(1500);
        //x轴样式
        XAxis xAxis = schoolChart.getXAxis();//x轴样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴标签位置
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int position = (int) value;
                String xCheck = "";
                try {
                    if (position>=0&&position<videoSchoolList.size()&&videoSchoolList.get(position).getName() != null) {
                        xCheck = videoSchoolList.get(position).getName().trim();
                        if(xCheck.length()>4){
                            // A name longer than four characters gets a space after the fourth
                            // character, so "ABCDEFG" becomes "ABCD EFG".
                            xCheck =  xCheck.substring(0,4)+" "+ xCheck.substring(4,xCheck.length());
                        }
                    }
                } catch (Exception e) {
                    String wrrorMessage = e.getMessage();
                    return " ";//返回的是一个空白
                }
                return xCheck;
            }


        });
        xAxis.setAxisLineWidth(2f); // 设置X轴线宽为2
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue)); // 底部横线颜色
        xAxis.setTextColor(getResources().getColor(R.color.color_text));//标签文字颜色
        if (IsPad.isPad(VideoClickActivity.this)) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(12f);
        }
        //比较数据
        int max = 0;
        for (int i = 0; i < videoSchoolList.size(); i++) {
            if (max < videoSchoolList.get(i).getNum()) {
                max = videoSchoolList.get(i).getNum();
            }
        }
        //y轴设置
        schoolChart.getAxisRight().setEnabled(false); //不绘制右侧的轴线
        YAxis leftAxis = schoolChart.getAxisLeft();//y轴样式
        leftAxis.setDrawGridLines(false);//不绘制网格线
        leftAxis.setTextColor(Color.parseColor("#FFC4C4C4"));//左侧标签颜色
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标签显示位置
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.color_transparent)); // 轴线颜色
        leftAxis.setAxisMinimum(0f);//影响y轴的长度，设置最小值
        leftAxis.setAxisMaximum(max);//设置最大值
        if (IsPad.isPad(VideoClickActivity.this)) {
            leftAxis.setTextSize(14f);
        } else {
            leftAxis.setTextSize(12f);
        }

        //获取图例的样式
        Legend legend = schoolChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        //设置数据
        setDatas();
        Matrix matrix = new Matrix();
        // The same scale rule applies, so about 3.75 schools fit the visible width.
        matrix.postScale(scaleNum(videoSchoolList.size()), 1f);
        final ViewPortHandler viewPortHandlerBar = schoolChart.getViewPortHandler();
        viewPortHandlerBar.refresh(matrix, schoolChart, false);
        schoolChart.animateY(2000);
        schoolChart.invalidate();
    }
    /**
     * Does for schoolChart what setData does for mChart: the first call builds and styles the data
     * set, and later calls replace its values.
     */
    private void setDatas() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < videoSchoolList.size(); i++) {
            yVals1.add(new BarEntry(i, videoSchoolList.get(i).getNum()));
        }
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) { //当前存在数据，则更新数据值
            BarDataSet set = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set.setValues(yVals1);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{
                    Color.parseColor("#00B7EE")
            });
            //设置显示数值
            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            //组装数据（供BarChart使用的数据）
            BarData data = new BarData(dataSets);
            if (IsPad.isPad(VideoClickActivity.this)) {
                data.setValueTextSize(14f);
            } else {
                data.setValueTextSize(10f);
            }
            //柱体的宽度
            data.setBarWidth(0.3f);
            schoolChart.setData(data);
        }
    }

    /**
     * Required by the listener interface; clearing the highlight on mChart triggers no action.
     */
    @Override
    public void onNothingSelected() {

    }

}
