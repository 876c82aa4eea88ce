/*
 * Shows a knowledge-mastery analysis screen with two charts. A radar chart compares two accuracy
 * series for each knowledge point, level or plate, and a grouped bar chart compares sub-chapter or
 * per-class accuracy. onCreateView binds the views, picks labels by the stored identity, builds
 * the radar view and both popups, then calls getChapterList. Its response seeds the chapter-id
 * strings and calls getRadarChartData, whose result goes to setChartData; on the knowledge tab
 * that method also calls GetChapterShow to fill the bar chart. The chapter popup edits the tick
 * state held in chapterBeanList, and confirm rebuilds firstChapterIds, chapterIds and chapterNum
 * before requesting the radar again. Every OkHttp callback reads the body on its own thread, then
 * posts UI work with runOnUiThread, and skips it when getActivity() is null.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zentador.sts.specialtrainingsenior.Activity.KnowPointRankActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.GetAnalysisInfoAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GetAnalysisInfoBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.OnClickChapterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fragment state falls into three groups: views bound by ButterKnife, widgets found inside the two
 * PopupWindow layouts, and request state. The request state (type, chapterNum, the id strings,
 * radarData, chapterBeanList) is shared across callbacks, which all run on the UI thread after
 * runOnUiThread.
 */
public class AnalysisFragment extends Fragment {
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.radarView)
    XRadarView radarView;
    @BindView(R.id.filter_img_center)
    ImageView filterImgCenter;
    @BindView(R.id.filter_center)
    TextView filterCenter;
    /**
     * Found with findViewById in initChapterWindow because they live in the popup's own inflated
     * layout, which ButterKnife.bind on the fragment view does not reach.
     */
    private TextView tvCancel;
    private TextView tvConfirm;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.pre_name)
    TextView pre_name;
    @BindView(R.id.cur_name)
    TextView cur_name;
    @BindView(R.id.rb_one_text)
    TextView rb_one_text;
    @BindView(R.id.rb_one_show)
    View rb_one_show;
    @BindView(R.id.rb_two_text)
    TextView rb_two_text;
    @BindView(R.id.rb_two_show)
    View rb_two_show;
    @BindView(R.id.rb_three_text)
    TextView rb_three_text;
    @BindView(R.id.rb_three_show)
    View rb_three_show;
    @BindView(R.id.rb_one)
    RelativeLayout rbOne;
    @BindView(R.id.rb_two)
    RelativeLayout rbTwo;
    @BindView(R.id.rb_three)
    RelativeLayout rbThree;
    @BindView(R.id.analysis_item_info)
    TextView analysis_item_info;
    @BindView(R.id.lin_hint_1)
    LinearLayout linHint1;
    @BindView(R.id.lin_hint_2)
    LinearLayout linHint2;
    @BindView(R.id.charts)
    BarChart barChart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.chapter_icon_show)
    LinearLayout chapter_icon_show;
   @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//列表RecyclerView
    /**
     * Adapter for per-class accuracy rows; setChartData creates it only when identity is "2", and
     * GetAnalysisInfo replaces it with a fresh instance bound to the new list.
     */
    private GetAnalysisInfoAdapter GetAnalysisInfoAdapter;
    /**
     * Last parsed analysis-info response; setDatas reads its school accuracy as the height of
     * every bar in the first data set.
     */
    GetAnalysisInfoBean getAnalysisInfoBean;
    private Context context;
    /**
     * Filled from SharedPreferences in onAttach and sent as UserId in the analysis requests.
     */
    private String userId = "";
    private String token;
    private PopupWindow gradePopupWindow;
    private RecyclerView gradeRecycler;
    private FilterAdapter2 gradeAdapter;
    private PopupWindow chapterPopupWindow;
    private ProgressBar gradeProgress;
    private ProgressBar chapterProgress;
    private RecyclerView chapterRecyclerView;
    private ChapterAdapter chapterAdapter;
    /**
     * Selection scope sent to the server: 0 after a fresh chapter load, 1 when the confirmed ticks
     * sit under one first-level chapter, 3 when they span two or more; getRadarChartData maps
     * values below 2 to IsStride "0" and the rest to "1".
     */
    private int chapterNum = 0;
    /**
     * Twenty fixed section labels, passed to ChapterListAdapter and GetAnalysisInfoAdapter when
     * chapterNum is 1; any index past twenty has no label here.
     */
    String[] titles = new String[]{"小节一", "小节二", "小节三", "小节四", "小节五", "小节六", "小节七", "小节八",
            "小节九", "小节十", "小节十一", "小节十二", "小节十三", "小节十四", "小节十五", "小节十六", "小节十七",
            "小节十八", "小节十九", "小节二十"};
    /**
     * Twenty fixed unit labels, used as the radar's placeholder titles and as adapter labels when
     * chapterNum is 0 or 3.
     */
    String[] titlesUnit = new String[]{"单元一", "单元二", "单元三", "单元四", "单元五", "单元六", "单元七", "单元八",
            "单元九", "单元十", "单元十一", "单元十二", "单元十三", "单元十四", "单元十五", "单元十六", "单元十七",
            "单元十八", "单元十九", "单元二十"};
    String[] chapterNameList = new String[]{};
    /**
     * Placeholder of four 0.1 values drawn before the first response; setChartData replaces both
     * arrays with currencyAvg/100 and nowAvg/100, so a server value of "75" becomes 0.75.
     */
    double[] percents = new double[]{0.1, 0.1, 0.1, 0.1};
    double[] percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
    private List<FilterBean> gradeList = new ArrayList<>();
    private int gradeSelectPosition = 0;
    /**
     * Starts at "1_1" and is changed by a grade tap or by getGrade; requests themselves read the
     * grade from the "analysis_gradeId" preference, not from this field.
     */
    private String gradeId = "1_1";
    /**
     * Sent as SchoolId "0" by both KnowledgeAnalysis requests; nothing shown here changes it.
     */
    private String schoolId = "0";
    /**
     * Comma-joined first-level chapter ids; getChapterList builds it with a trailing comma
     * ("4,5,"), while the confirm button builds it without one ("4,5").
     */
    private String firstChapterIds = "";
    /**
     * Comma-joined ids of ticked sub-chapters; cleared again when the ticks span several
     * first-level chapters, so the server then gets only FirstChapterId.
     */
    private String chapterIds = "";
    private String cid = "";
    /**
     * Set true only by onLlCenterClicked; while true, each chapter load rebuilds the popup adapter
     * through setPopuWindowListener instead of just notifying it.
     */
    private boolean isChange = false;
    /**
     * Sub-chapter ids of the last confirm, kept before chapterIds may be cleared, and passed to
     * the rank screen; reset to empty on each chapter reload.
     */
    private String intentChapterIds = "";
    /**
     * Data of the last KnowledgeAnalysis response; the vertex-click listener and setChartData read
     * it to build the two mark labels.
     */
    private KnowledgeChartBean.DataBean radarData;
    /**
     * Index of the vertex whose mark was last toggled; -1 makes the first tap on any vertex show
     * its mark rather than hide it.
     */
    private int nowPosition = -1;
    /**
     * Tab selector: "1" reads the knowledge list, "2" the level list, "3" the plate list of
     * radarData; it is also sent as the request's Type.
     */
    private String type = "1";
    /**
     * Shared with ChapterAdapter by reference, so it is changed in place with clear and addAll
     * rather than reassigned, keeping the adapter on the same list.
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Grade the chapter list was last loaded for; onLlCenterClicked compares it with gradeId to
     * decide whether to reload.
     */
    private String chapterGradeId = "1_1";
    private ChapterListAdapter chapterListAdapter;
    private String identity = "";
    /**
     * Sub-chapter comparison rows from GetChapterShow; initChart and setData size and label the
     * bar chart from it.
     */
    List<OnClickChapterBean> bean = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Created here and again in initView, so the dialog that is shown and dismissed is the one
     * built in initView.
     */
    private Dialog loadDialog;
    /**
     * Per-class accuracy rows; GetAnalysisInfo reassigns this field, so an adapter built earlier
     * keeps pointing at the old list object.
     */
    List<GetAnalysisInfoBean.DataBean.ListBean> GetAnalysisInfoBeanList = new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
        // Token is passed to every HttpUtils call below as the request credential.
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中，请稍后...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Identity "1" or "3" labels the two series as current versus previous cohorts; any other
        // value, including an empty one, labels them as school versus district.
        if (identity.equals("1") || identity.equals("3")) {
            tvHint1.setText("历届掌握情况");
            tvHint2.setText("本届掌握情况");
            pre_name.setText("历届正确率");
            cur_name.setText("本届正确率");
        } else {
            tvHint1.setText("我校掌握情况");
            tvHint2.setText("我区掌握情况");
            pre_name.setText("我校正确率");
            cur_name.setText("我区正确率");
        }
        // initView must run before getChapterList: that call shows chapterProgress and its
        // response notifies chapterAdapter, and both are created inside initChapterWindow.
        initView();
        getChapterList();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the network callbacks check only
        // getActivity(), not whether the view still exists.
        unbinder.unbind();
    }

    private void initView() {
        // Rebuilds the loading dialog with the context saved in onAttach, replacing the one made
        // there.
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中，请稍后...");
        filterCenter.setText("章节");
        // The chapter popup has to exist before getChapterList runs, and setPopuWindowListener
        // wires its adapter and buttons.
        initChapterWindow();
        initGradePopu();
        // Three-axis placeholder shape using the unit titles and 0.1 values until setChartData
        // gets real data.
        radarView.setCount(3);//多边形个数
        radarView.setBoundaryWidth(4);//线条粗细
        radarView.setTitles(titlesUnit);//标题数组
        radarView.setTitleColor(getResources().getColor(R.color.colorTextHint2));//标题颜色
        radarView.setPercents(percents);//百分比数据数组
        radarView.setPercent2(percent2);//百分比数据数组
        radarView.setLayerCount(3);//背景圈层数
        radarView.setPointColor(getResources().getColor(R.color.colorChartBlue));
        radarView.setPointColor2(getResources().getColor(R.color.colorChartGreen));
        //点击了多边形的定点
        radarView.setOnPointClickListener(new XRadarView.OnPointClickListener() {
            @Override
            public void onPointClickListener(XRadarView xRadarView, int position, int index, Rect rect) {
                String tv1 = "";
                String tv2 = "";
                DecimalFormat decimalFormat = new DecimalFormat();
                if (radarData != null) {
                    if (type.equals("1") && radarData.getKnowledge().size() != 0 && index < radarData.getKnowledge().size()) {
                        // For identities other than "2", tv1 is nowAvg as the current cohort and
                        // tv2 is currencyAvg as the previous ones; identity "2" swaps them, so
                        // currencyAvg becomes the school value and nowAvg the district value.
                        if (!identity.equals("2")) {
                            tv1 = "本届 " + decimalFormat.format((Double.parseDouble(radarData.getKnowledge().get(index).getNowAvg()))) + "%";
                            tv2 = "历届 " + decimalFormat.format((Double.parseDouble(radarData.getKnowledge().get(index).getCurrencyAvg()))) + "%";
                        } else {
                            tv1 = "我校 " + decimalFormat.format((Double.parseDouble(radarData.getKnowledge().get(index).getCurrencyAvg()))) + "%";
                            tv2 = "我区 " + decimalFormat.format((Double.parseDouble(radarData.getKnowledge().get(index).getNowAvg()))) + "%";
                        }
                        // A knowledge-vertex tap also retitles the info line and reloads the bar
                        // chart for that knowledge id through GetChapterShow, then hides the popup
                        // anchor row.
                        analysis_item_info.setText(radarData.getKnowledge().get(index).getName());
                        GetChapterShow(radarData.getKnowledge().get(index).getId());
                        chapter_icon_show.setVisibility(View.GONE);
                    } else if (type.equals("2") && radarData.getLevel().size() != 0 && index < radarData.getLevel().size()) {
                        if (!identity.equals("2")) {
                            tv1 = "本届 " + decimalFormat.format((Double.parseDouble(radarData.getLevel().get(index).getNowAvg()))) + "%";
                            tv2 = "历届 " + decimalFormat.format((Double.parseDouble(radarData.getLevel().get(index).getCurrencyAvg()))) + "%";
                        } else {
                            tv1 = "我校 " + decimalFormat.format((Double.parseDouble(radarData.getLevel().get(index).getCurrencyAvg()))) + "%";
                            tv2 = "我区 " + decimalFormat.format((Double.parseDouble(radarData.getLevel().get(index).getNowAvg()))) + "%";
                        }
                        chapter_icon_show.setVisibility(View.VISIBLE);
                    } else if (type.equals("3") && radarData.getPlate().size() != 0 && index < radarData.getPlate().size()) {
                        if (!identity.equals("2")) {
                            tv1 = "本届 " + decimalFormat.format((Double.parseDouble(radarData.getPlate().get(index).getNowAvg()))) + "%";
                            tv2 = "历届 " + decimalFormat.format((Double.parseDouble(radarData.getPlate().get(index).getCurrencyAvg()))) + "%";
                        } else {
                            tv1 = "我校 " + decimalFormat.format((Double.parseDouble(radarData.getPlate().get(index).getCurrencyAvg()))) + "%";
                            tv2 = "我区 " + decimalFormat.format((Double.parseDouble(radarData.getPlate().get(index).getNowAvg()))) + "%";
                        }
                        chapter_icon_show.setVisibility(View.VISIBLE);
                    }
                    // A new vertex always shows its mark, while the same vertex toggles it:
                    // tapping index 2 three times shows, hides, then shows again. When no branch
                    // matched, the mark still opens with empty labels.
                    if (nowPosition != index) {
                        nowPosition = index;
                        radarView.showMarkView(true, position, index, tv1, tv2);
                    } else {
                        if (radarView.isMarkViewShow()) {
                            radarView.showMarkView(false, position, index, tv1, tv2);
                        } else {
                            radarView.showMarkView(true, position, index, tv1, tv2);
                        }
                    }
                }
            }
        });
    } //查看排名

    @OnClick(R.id.tv_rank)
    public void onTvRankClicked() {
        Intent intent = new Intent(context, KnowPointRankActivity.class);
        intent.putExtra("chapterIds", intentChapterIds);
        intent.putExtra("gradeId", SharedPreferencesHelper.getString(context, "knowledge_gradeId", gradeId));
        startActivity(intent);
    }

    @OnClick({R.id.ll_center})
    public void onLlCenterClicked() {
        // Ignores taps while the popup is already open, so it is not shown twice.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        // Reloads when nothing is loaded or the grade changed. The reload is asynchronous, so the
        // popup opens with the current list and refreshes when the response arrives.
        if (chapterBeanList.size() == 0 || (!chapterGradeId.equals(gradeId))) {//如果章节列表为空或年级已切换
            chapterGradeId = gradeId;
            isChange = true;
            getChapterList();
        }
        // Refreshes tick and expand state that earlier taps changed while the popup was closed.
        chapterAdapter.notifyDataSetChanged();
        filterImgCenter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(chapter_icon_show);
    }

    @OnClick(R.id.rb_one)
    public void onRbOneClicked() {
        // Each tab handler sets type, highlights its own indicator and text, greys out the other
        // two, and refetches the radar for the current chapter selection. Only the knowledge tab
        // hides chapter_icon_show, which is also the popup's anchor.
        type = "1";
        rb_three_show.setVisibility(View.GONE);
        rb_three_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        rb_one_show.setVisibility(View.VISIBLE);
        rb_one_text.setTextColor(getResources().getColor(R.color.home_blue));
        rb_two_show.setVisibility(View.GONE);
        rb_two_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        chapter_icon_show.setVisibility(View.GONE);
        getRadarChartData(type);
    }

    @OnClick(R.id.rb_two)
    public void onRbTwoClicked() {
        type = "2";
        rb_three_show.setVisibility(View.GONE);
        rb_three_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        rb_one_show.setVisibility(View.GONE);
        rb_one_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        rb_two_show.setVisibility(View.VISIBLE);
        rb_two_text.setTextColor(getResources().getColor(R.color.home_blue));
        chapter_icon_show.setVisibility(View.VISIBLE);
        getRadarChartData(type);
    }

    @OnClick(R.id.rb_three)
    public void onRbThreeClicked() {
        type = "3";
        rb_three_show.setVisibility(View.VISIBLE);
        rb_three_text.setTextColor(getResources().getColor(R.color.home_blue));
        rb_one_show.setVisibility(View.GONE);
        rb_one_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        rb_two_show.setVisibility(View.GONE);
        rb_two_text.setTextColor(getResources().getColor(R.color.color_text_hint));
        chapter_icon_show.setVisibility(View.VISIBLE);
        getRadarChartData(type);
    }

    private void initGradePopu() {
        // A background drawable together with focusable and outside-touchable makes a tap outside
        // this PopupWindow dismiss it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        gradePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);
        gradeRecycler = contentView.findViewById(R.id.filter_list);
        gradeProgress = contentView.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(context));
        gradeAdapter = new FilterAdapter2(context, gradeList);
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, final int position) {
                int size = gradeList.size();
                for (int i = 0; i < size; i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradeId = gradeList.get(position).getDiscribeId();
                chapterGradeId = gradeList.get(position).getDiscribeId();
                gradePopupWindow.dismiss();
                SharedPreferencesHelper.putString(context, "analysis_gradeId", gradeId);
                getChapterList();
            }
        });
    }


    /**
     * Fetches the grade list into the grade popup, showing its progress bar until the data
     * arrives. The response replaces gradeList and sets gradeId from gradeSelectPosition, which is
     * 0 here; an empty list makes get(0) throw, and the catch shows a retry toast. On failure the
     * grade popup is dismissed and the exception message is toasted.
     */
    private void getGrade() {
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace()
                        + "Manager/ManagerPaper/GetGradeListByPaper",
                "", token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gradePopupWindow.dismiss();
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp thread before posting, because string()
                        // blocks and consumes the response.
                        final String result = response.body().string();
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null) {
                                    try {
                                        List<FilterBeanSpecial> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                        gradeList.clear();
                                        int size = list.size();
                                        for (int i = 0; i < size; i++) {
                                            FilterBean temp = new FilterBean();
                                            temp.setExplain(list.get(i).getGradeName());
                                            temp.setDiscribeId(list.get(i).getGradeId());
                                            temp.setSelect(false);
                                            gradeList.add(temp);
                                        }
                                        gradeAdapter.notifyDataSetChanged();
                                        gradeProgress.setVisibility(View.GONE);
                                        gradeRecycler.setVisibility(View.VISIBLE);

                                        // Runs after the list is shown, so a parse that fails
                                        // part-way still leaves the earlier rows replaced by the
                                        // partial list.
                                        gradeId = gradeList.get(gradeSelectPosition).getDiscribeId();

                                    } catch (Exception e) {
                                        ToastUtil.showToast(getContext(), "请稍后再试试看！");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds the KnowledgeAnalysis form. IsStride comes from chapterNum: 0 or 1 gives "0", and 3
     * gives "1".
     */
    private void getRadarChartData(String type) {
        loadDialog.show();
        Map<String, String> map = new HashMap<>();
        if (chapterNum < 2) {
            map.put("IsStride", "0");
        } else {
            map.put("IsStride", "1");
        }
        int size = chapterBeanList.size();
        // Fills firstChapterIds only while it is empty, taking the parent id of the first
        // sub-entry found; once set, later iterations change nothing. After getChapterList the
        // string already holds every first-level id, so this loop leaves it as it is.
        for (int i = 0; i < size; i++) {
            int len = chapterBeanList.get(i).getSecond().size();
            for (int j = 0; j < len; j++) {
                if (firstChapterIds.equals("")) {
                    firstChapterIds = firstChapterIds + chapterBeanList.get(i).getSecond().get(j).getParentId();
                }
            }
        }
        map.put("FirstChapterId", firstChapterIds);
        // Empty after a fresh chapter load and after a cross-chapter confirm, when only
        // first-level ids are sent.
        map.put("SecondChapterId", chapterIds);
        map.put("UserId", userId);
        map.put("SchoolId", schoolId);
        // The grade comes from the preference written by the grade popup, not from the gradeId
        // field.
        map.put("GradeId", SharedPreferencesHelper.getString(context, "analysis_gradeId"));
        map.put("Type", type);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                        + "Manager/KnowledgeAnalysis/KnowledgeAnalysis",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed request clears both id strings, so the next call
                                // rebuilds firstChapterIds from the first sub-entry's parent id.
                                firstChapterIds = "";
                                chapterIds = "";
                                ToastUtil.showToast(context, e.getMessage());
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
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        // radarData is stored before setChartData runs because
                                        // that method reads the field for the mark labels. Any
                                        // parse error or null list lands in the catch, and the
                                        // dialog is still dismissed after it.
                                        KnowledgeChartBean bean = GsonUtil.GsonToBean(result, KnowledgeChartBean.class);
                                        radarData = bean.getData();
                                        if (bean.getData().getLevel().size() > 0 || bean.getData().getKnowledge().size() > 0 || bean.getData().getPlate().size() > 0) {
                                            setChartData(bean.getData());
                                        } else {
                                            setChartData(bean.getData());
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }
                                loadDialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 给雷达图赋值
     *
     * @param dataBean
     */
    private void setChartData(KnowledgeChartBean.DataBean dataBean) {
        // The axes come from the first non-empty list, in the order knowledge, level, plate,
        // whatever the current type is. Each avg string is parsed and divided by 100 ("82.5"
        // becomes 0.825), and names are trimmed into the titles. If all three lists are empty, the
        // previous arrays and titles are drawn again.
        if (dataBean.getKnowledge().size() != 0) {
            radarView.setCount(dataBean.getKnowledge().size());
            percents = new double[dataBean.getKnowledge().size()];
            percent2 = new double[dataBean.getKnowledge().size()];
            chapterNameList = new String[dataBean.getKnowledge().size()];
            int len2 = dataBean.getKnowledge().size();
            for (int q = 0; q < len2; q++) {
                percents[q] = Double.parseDouble(dataBean.getKnowledge().get(q).getCurrencyAvg()) / 100;
                percent2[q] = Double.parseDouble(dataBean.getKnowledge().get(q).getNowAvg()) / 100;
                chapterNameList[q] = dataBean.getKnowledge().get(q).getName().trim().toString();
            }
            radarView.setTitles(chapterNameList);//标题数组
        } else if (dataBean.getLevel().size() != 0) {
            radarView.setCount(dataBean.getLevel().size());
            percents = new double[dataBean.getLevel().size()];
            percent2 = new double[dataBean.getLevel().size()];
            chapterNameList = new String[dataBean.getLevel().size()];
            int len2 = dataBean.getLevel().size();
            for (int q = 0; q < len2; q++) {
                percents[q] = Double.parseDouble(dataBean.getLevel().get(q).getCurrencyAvg()) / 100;
                percent2[q] = Double.parseDouble(dataBean.getLevel().get(q).getNowAvg()) / 100;
                chapterNameList[q] = dataBean.getLevel().get(q).getName().trim().toString();
            }
            radarView.setTitles(chapterNameList);//标题数组
        } else if (dataBean.getPlate().size() != 0) {
            radarView.setCount(dataBean.getPlate().size());
            percents = new double[dataBean.getPlate().size()];
            percent2 = new double[dataBean.getPlate().size()];
            chapterNameList = new String[dataBean.getPlate().size()];
            int len2 = dataBean.getPlate().size();
            for (int q = 0; q < len2; q++) {
                percents[q] = Double.parseDouble(dataBean.getPlate().get(q).getCurrencyAvg()) / 100;
                percent2[q] = Double.parseDouble(dataBean.getPlate().get(q).getNowAvg()) / 100;
                chapterNameList[q] = dataBean.getPlate().get(q).getName().trim().toString();
            }
            radarView.setTitles(chapterNameList);//标题数组
        }
        radarView.setPercents(percents);//百分比数据数组
        radarView.setPercent2(percent2);//百分比数据数组
        radarView.setLayerCount(3);//背景圈层数
        radarView.loadAnimation(true);
        // chapterNum 1 labels rows with section titles, while 0 and 3 use unit titles; the
        // per-class adapter is built only for identity "2".
        if (chapterNum < 2 && chapterNum > 0) {
            chapterListAdapter = new ChapterListAdapter(context, titles, chapterNameList);
            if (identity.equals("2")) {
                GetAnalysisInfoAdapter = new GetAnalysisInfoAdapter(context, titles, GetAnalysisInfoBeanList);
            }
        } else if (chapterNum == 0) {
            chapterListAdapter = new ChapterListAdapter(context, titlesUnit, chapterNameList);
            if (identity.equals("2")) {
                GetAnalysisInfoAdapter = new GetAnalysisInfoAdapter(context, titlesUnit, GetAnalysisInfoBeanList);
            }

        } else {
            chapterListAdapter = new ChapterListAdapter(context, titlesUnit, chapterNameList);
            if (identity.equals("2")) {
                GetAnalysisInfoAdapter = new GetAnalysisInfoAdapter(context, titlesUnit, GetAnalysisInfoBeanList);
            }

        }

        // The bottom area with the bar chart is shown only on the knowledge tab.
        if (type.equals("1")) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The initial mark appends the raw avg strings as received, so "66.66667" shows
        // unformatted, unlike the vertex-click path, which formats its values.
        String tv1 = "";
        String tv2 = "";
        int position = 0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (radarData != null) {

            // Vertex 0 is preselected. On the knowledge tab this also sets the info line and loads
            // the bar chart for the first knowledge id.
            if (type.equals("1") && radarData.getKnowledge().size() != 0 && radarData.getKnowledge().size() > 0) {
                if (!identity.equals("2")) {
                    tv1 = "本届 " + (radarData.getKnowledge().get(0).getNowAvg()) + "%";
                    tv2 = "历届 " + (radarData.getKnowledge().get(0).getCurrencyAvg()) + "%";
                } else {
                    tv1 = "我校 " + (radarData.getKnowledge().get(0).getCurrencyAvg()) + "%";
                    tv2 = "我区 " + (radarData.getKnowledge().get(0).getNowAvg()) + "%";
                }
                analysis_item_info.setText(radarData.getKnowledge().get(0).getName());
                GetChapterShow(radarData.getKnowledge().get(0).getId());
            } else if (type.equals("2") && radarData.getLevel().size() != 0 && radarData.getLevel().size() > 0) {
                if (!identity.equals("2")) {
                    tv1 = "本届 " + (radarData.getLevel().get(0).getNowAvg()) + "%";
                    tv2 = "历届 " + (radarData.getLevel().get(0).getCurrencyAvg()) + "%";
                } else {
                    tv1 = "我校 " + (radarData.getLevel().get(0).getCurrencyAvg()) + "%";
                    tv2 = "我区 " + (radarData.getLevel().get(0).getNowAvg()) + "%";
                }
            } else if (type.equals("3") && radarData.getPlate().size() != 0 && radarData.getPlate().size() > 0) {
                if (!identity.equals("2")) {
                    tv1 = "本届 " + (radarData.getPlate().get(0).getNowAvg()) + "%";
                    tv2 = "历届 " + (radarData.getPlate().get(0).getCurrencyAvg()) + "%";
                } else {
                    tv1 = "我校 " + (radarData.getPlate().get(0).getCurrencyAvg()) + "%";
                    tv2 = "我区 " + (radarData.getPlate().get(0).getNowAvg()) + "%";
                }
            }

            // nowPosition persists across loads, so when it is already 0 the mark toggles: a
            // reload while it is showing hides it, and one while it is hidden shows it.
            if (nowPosition != position) {
                nowPosition = position;
                radarView.showMarkView(true, 1, position, tv1, tv2);
            } else {
                if (radarView.isMarkViewShow()) {
                    radarView.showMarkView(false, 1, position, tv1, tv2);
                } else {
                    radarView.showMarkView(true, 1, position, tv1, tv2);
                }
            }
        }
        radarView.showMark(true);

    }

    private void initChapterWindow() {
        // Inflates the chapter picker once; later reloads change only its adapter and list, not
        // this view tree.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_chapter, null);
        chapterPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        chapterProgress = contentView.findViewById(R.id.progress);
        chapterRecyclerView = contentView.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListener();
    }

    /**
     * Creates a new ChapterAdapter on the shared chapterBeanList and attaches the expand, tick,
     * cancel, confirm and dismiss handlers. getChapterList calls it again when isChange is true,
     * so each handler is simply reassigned.
     */
    private void setPopuWindowListener() {
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chapterAdapter = new ChapterAdapter(context, chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {//折叠时的点击
                if (chapterBeanList.get(position).getCheckStatus() == 0) {
                    chapterBeanList.get(position).setCheckStatus(1);
                } else {
                    chapterBeanList.get(position).setCheckStatus(0);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, int p) {//每个小节的点击
                if (chapterBeanList.get(position).getSecond().get(p).getChapterId().equals("-1")) {//如果点击在全选的按钮上
                    // Select-all flips every row, itself included, to the opposite of its own
                    // current state.
                    if (chapterBeanList.get(position).getSecond().get(p).isChecked()) {
                        int size = chapterBeanList.get(position).getSecond().size();
                        for (int i = 0; i < size; i++) {
                            chapterBeanList.get(position).getSecond().get(i).setChecked(false);
                        }
                    } else {
                        int size = chapterBeanList.get(position).getSecond().size();
                        for (int i = 0; i < size; i++) {
                            chapterBeanList.get(position).getSecond().get(i).setChecked(true);
                        }
                    }
                } else {
                    // Ticking a row sets select-all, then the scan from index 1 clears it again at
                    // the first unticked row. With rows [all, A, B] and B ticked, tapping A leaves
                    // all ticked; with B unticked, all ends up cleared.
                    if (!chapterBeanList.get(position).getSecond().get(p).isChecked()) {//如果点击某一小节但并未被选中,则选中
                        chapterBeanList.get(position).getSecond().get(p).setChecked(true);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(true);//-1
                        int size = chapterBeanList.get(position).getSecond().size();
                        for (int i = 1; i < size; i++) {
                            if (!chapterBeanList.get(position).getSecond().get(i).isChecked()) {
                                chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {//如果点击某一小节后取消了选中
                        // Unticking any single row always clears the select-all row.
                        chapterBeanList.get(position).getSecond().get(p).setChecked(false);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                    }
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {//点击了取消按钮
            @Override
            public void onClick(View view) {
                chapterPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {//点击了确定按钮,查询章节
            @Override
            public void onClick(View view) {
                // Confirm does nothing while no chapters are loaded, and the popup stays open.
                if (chapterBeanList.size() != 0) {
                    chapterNum = 0;
                    firstChapterIds = "";
                    chapterIds = "";
                    int size = chapterBeanList.size();
                    for (int i = 0; i < size; i++) {
                        int len = chapterBeanList.get(i).getSecond().size();
                        for (int j = 0; j < len; j++) {
                            // Index 0 is the select-all entry, so it never adds an id.
                            if (j != 0) {
                                if (chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    //采用多个取章节结果
                                    if (chapterIds.equals("")) {
                                        chapterIds = chapterIds + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    } else {
                                        chapterIds = chapterIds + "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    }

                                    // Wrapping both sides in commas makes this an exact-token
                                    // check: with "12,3" and parent "2", ",12,3," does not contain
                                    // ",2,", so "2" is appended instead of being taken as already
                                    // present.
                                    if (!("," + firstChapterIds + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getParentId() + ",")) {
                                        if (firstChapterIds.equals("")) {
                                            firstChapterIds = firstChapterIds + chapterBeanList.get(i).getSecond().get(j).getParentId();
                                        } else {
                                            firstChapterIds = firstChapterIds + "," + chapterBeanList.get(i).getSecond().get(j).getParentId();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    intentChapterIds = chapterIds;
                    // With "5,7" the split gives 2, so the selection is cross-chapter: chapterIds
                    // is cleared and chapterNum becomes 3. With nothing ticked, "".split gives one
                    // empty element, so chapterNum becomes 1 and the request gets empty ids.
                    if (firstChapterIds.split(",").length > 1) {//如果一级章节数大于1 则为跨章节
                        chapterIds = "";
                        chapterNum = 3;//>=2个大章节
                    } else {
                        chapterNum = 1;//多个小节，一个大章节
                    }
                    // Requests first and then dismisses; the dismiss listener restores the down
                    // arrow that onLlCenterClicked switched to up.
                    getRadarChartData(type);
                    chapterPopupWindow.dismiss();
                }
            }
        });
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterImgCenter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    //章节

    private void getChapterList() {
        chapterProgress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        // Loads the two-level chapter tree for the grade in "analysis_gradeId"; the progress bar
        // lives in the chapter popup.
        map.put("gradeId", SharedPreferencesHelper.getString(context, "analysis_gradeId"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", map,
                token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chapterPopupWindow.dismiss();
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        // Only a non-empty list replaces the state; an empty one
                                        // leaves the previous chapters, ids and selection
                                        // untouched.
                                        List<ChapterBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                        if (list.size() != 0) {
                                            firstChapterIds = "";
                                            chapterIds = "";
                                            intentChapterIds = "";
                                            chapterNum = 0;
                                            int size = list.size();
                                            for (int i = 0; i < size; i++) {
                                                list.get(i).setCheckStatus(0);
                                                int len = list.get(i).getSecond().size();
                                                // The guard tests index 0, so the select-all entry
                                                // is inserted once, at j = 0, with the parent id of
                                                // the first real sub-entry; after that, index 0
                                                // holds "-1". len was read before the insert, and a
                                                // chapter with no sub-entries gets no select-all
                                                // row.
                                                for (int j = 0; j < len; j++) {//遍历每个小节
                                                    if (!list.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                        ChapterBean.SecondBean secondBean = new ChapterBean.SecondBean();
                                                        secondBean.setChapterId("-1");
                                                        secondBean.setParentId(list.get(i).getSecond().get(j).getParentId());
                                                        secondBean.setChapterName("全选");
                                                        list.get(i).getSecond().add(0, secondBean);
                                                    }
                                                }
                                            }
                                            int chapterCount = list.size();
                                            for (int u = 0; u < chapterCount; u++) {
                                                // Joins every first-level id with a trailing comma
                                                // ("4,5,"), so with chapterNum 0 the first radar
                                                // request covers all chapters with IsStride "0".
                                                firstChapterIds = firstChapterIds + list.get(u).getChapterId() + ",";
                                            }
                                            // A first chapter with no sub-entries makes get(0)
                                            // throw here; the catch then toasts, and the radar
                                            // request and list refresh are skipped.
                                            cid = list.get(0).getSecond().get(0).getParentId();
                                            // Called before chapterBeanList is refreshed;
                                            // getRadarChartData reads that list only when
                                            // firstChapterIds is empty, which it is not at this
                                            // point.
                                            getRadarChartData(type);
                                            chapterBeanList.clear();
                                            chapterBeanList.addAll(list);
                                            if (isChange) {
                                                setPopuWindowListener();
                                            } else {
                                                chapterAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } catch (Exception e) {
                                        ToastUtil.showToast(getContext(), "请稍后再试试看！");
                                    }
                                    // Hidden after both success and parse failure; the failure
                                    // callback dismisses the popup but leaves this progress bar as
                                    // it was.
                                    chapterProgress.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Loads second-level comparison rows for one first-level id, given a knowledge id from the
     * radar, into bean, and redraws the bars through initChart. An empty result keeps the old
     * bars, and the loading dialog is dismissed on each branch shown.
     */
    public void GetChapterShow(String chapterId) {
        loadDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("SchoolId", schoolId);
        map.put("GradeId", SharedPreferencesHelper.getString(context, "analysis_gradeId"));
        map.put("FirstChapterId", chapterId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                        + "Manager/KnowledgeAnalysis/GetSecondchapterAnalysis",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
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
                                        bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), OnClickChapterBean.class);
                                        if (bean.size() > 0) {
                                            initChart();
                                            loadDialog.dismiss();
                                        } else {
                                            loadDialog.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    loadDialog.dismiss();
                                }

                            }
                        });
                    }
                });
    }
    /**
     * Loads per-class accuracy for one chapter. It sets the info line to the chapter name plus
     * school accuracy, rebuilds the list adapter with section labels, and draws the per-class bar
     * chart for identity "2". A network failure does nothing, not even a toast.
     */
    public void GetAnalysisInfo(String chapterId) {
        Map<String, String> map = new HashMap<>();
        map.put("Grade", SharedPreferencesHelper.getString(context, "analysis_gradeId"));
        map.put("ChapterId", chapterId);
        //用户id
        map.put("UserId", userId);
        //网络访问
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetAnalysisInfo", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (str != null) {
                            try {
                                getAnalysisInfoBean = GsonUtil.GsonToBean(str, GetAnalysisInfoBean.class);
                                if (getAnalysisInfoBean.getData() != null) {
                                    analysis_item_info.setText(getAnalysisInfoBean.getData().getChapterName() + "(校：" + getAnalysisInfoBean.getData().getSchoolCorrent() + "%)");
                                    //初始化所有章节对照率
                                    GetAnalysisInfoBeanList.clear();
                                    // Reassigning the field after clear() empties the old list
                                    // object, which adapters built before this call still hold.
                                    GetAnalysisInfoBeanList = getAnalysisInfoBean.getData().getList();
                                    GetAnalysisInfoAdapter.notifyDataSetChanged();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    GetAnalysisInfoAdapter = new GetAnalysisInfoAdapter(context, titles, GetAnalysisInfoBeanList);
                                    recyclerView.setAdapter(GetAnalysisInfoAdapter);
                                    if (identity.equals("2")) {
                                        initCharts();
                                    }
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Sets up barChart for the per-class rows; it mirrors initChart but sizes and labels from
     * GetAnalysisInfoBeanList.
     */
    private void initCharts() {//初始化图表
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否
        barChart.setExtraBottomOffset(30);//轴偏移量
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();//获取x坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setDrawGridLines(false);//不绘制X轴网格
        xAxis.setDrawLabels(true);//绘制X轴标签。默认是true
        xAxis.setGranularity(1f);//间隔为1,避免数据重复
        // One label per row, and with granularity 1 the labels land on whole-number x positions
        // that match row indices.
        xAxis.setLabelCount(GetAnalysisInfoBeanList.size());//标签计数
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(Color.parseColor("#87d0ff"));//与x轴之间的线
        xAxis.setDrawAxisLine(true);//画轴线
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {//值的标准
                // Truncates x to a row index and returns "" outside the list. Two fixed place-name
                // strings are stripped from each class name, and names longer than four characters
                // get a space after the fourth, so "ABCDEF" becomes "ABCD EF".
                int index = (int) value;
                if (index < 0 || index >= GetAnalysisInfoBeanList.size()) {
                    return "";
                } else {
                    String chapter = GetAnalysisInfoBeanList.get(index).getClassName().trim().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if (chapter.length() > 4) {
                        chapter = chapter.substring(0, 4) + " " + chapter.substring(4, chapter.length());
                        return chapter;
                    }
                    return chapter;
                }
            }
        });
        if (IsPad.isPad(context)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴位置
        axisLeft.setDrawGridLines(true);//绘制Y轴网格
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        axisLeft.setDrawLabels(true);//绘制Y轴标签。默认是true
        axisLeft.setDrawAxisLine(true);//画轴线
        axisLeft.setAxisLineColor(Color.parseColor("#87d0ff"));//与x轴之间的线
        // This second call overrides the colour just set with a fully transparent one, so the left
        // axis line is not visible.
        axisLeft.setAxisLineColor(Color.parseColor("#00000000"));
        axisLeft.setTextColor(Color.parseColor("#87d0ff"));//y轴标识颜色
        axisLeft.setSpaceTop(15f);
        // A fixed 0–110 range leaves headroom above a 100% bar so its value label stays inside the
        // chart.
        axisLeft.setAxisMaximum(110f);
        axisLeft.setAxisMinimum(0);
        if (IsPad.isPad(context)) {
            axisLeft.setTextSize(16);
        } else {
            axisLeft.setTextSize(12);
        }
        YAxis axisRight = barChart.getAxisRight();//右侧坐标轴
        axisRight.setEnabled(false);//无右侧坐标轴线，无右侧坐标轴值

        Legend mLegend = barChart.getLegend();//图例
        mLegend.setEnabled(false);//不绘制图例
        // The data has to be set first, because setDatas fixes the x-axis maximum that the zoom
        // below is applied to.
        setDatas();


        //每页显示条目
        Matrix matrix = new Matrix();
        // The x zoom is rows × 0.26666668; for 15 rows that is 4.0, showing about a quarter of the
        // 0–15 axis, roughly 3.75 groups at once.
        matrix.postScale(scaleNum(GetAnalysisInfoBeanList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);//显示条数
        // Scrolls slightly left of 0 so the first group's left edge is not clipped.
        barChart.moveViewToX(-0.2f);//默认停留的位置
        barChart.animateY(2000);//绘制动画，参数是动画执行时间
        barChart.invalidate(); // refresh
    }

    // set数据

    private void setDatas() {
        // The first data set repeats the same school accuracy at every row, while the second holds
        // each class's own accuracy.
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int i = 0; i < GetAnalysisInfoBeanList.size(); i++) {
            float x = i;
            values.add(new BarEntry(x, getAnalysisInfoBean.getData().getSchoolCorrent()));
            values1.add(new BarEntry(x, GetAnalysisInfoBeanList.get(i).getCorrent()));
        }
        BarDataSet set1;
        BarDataSet set2;
        // When the chart already has data, including data from setData, the first two data sets
        // are reused and only their entries change; otherwise two new sets are created with fixed
        // colours.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set2 = new BarDataSet(values1, "");
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set2.setColor(Color.parseColor("#FFB718"));
            //显示条目文字
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setDrawValues(true);
            barChart.setData(data);
        }
        //组合
        float groupSpace = 0.4f;//每组间隔
        float barSpace = 0f;//柱状间隔
        float barWidth = 0.3f;
        //更新
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(0f);
        // getGroupWidth gives 0.4 + 2 × (0.3 + 0) = 1.0, so the axis maximum equals the row count,
        // and groupBars from 0 puts group i in [i, i+1).
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace) * GetAnalysisInfoBeanList.size() + 0);
        barChart.groupBars(0f, groupSpace, barSpace);
    }

    /**
     * Sets up barChart for the sub-chapter rows in bean; apart from its data source it matches
     * initCharts.
     */
    private void initChart() {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否
        barChart.setExtraBottomOffset(30);//轴偏移量
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();//获取x坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setDrawGridLines(false);//不绘制X轴网格
        xAxis.setDrawLabels(true);//绘制X轴标签。默认是true
        xAxis.setGranularity(1f);//间隔为1,避免数据重复
        xAxis.setLabelCount(bean.size());//标签计数
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(Color.parseColor("#87d0ff"));//与x轴之间的线
        xAxis.setDrawAxisLine(true);//画轴线
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {//值的标准
                // Same index mapping and label rules as initCharts, but the names come from each
                // row's chapter name.
                int index = (int) value;
                if (index < 0 || index >= bean.size()) {
                    return "";
                } else {
                    String chapter = bean.get(index).getChapName().trim().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if (chapter.length() > 4) {
                        chapter = chapter.substring(0, 4) + " " + chapter.substring(4, chapter.length());
                        return chapter;
                    }
                    return chapter;
                }
            }
        });
        if (IsPad.isPad(context)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴位置
        axisLeft.setDrawGridLines(true);//绘制Y轴网格
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        axisLeft.setDrawLabels(true);//绘制Y轴标签。默认是true
        axisLeft.setDrawAxisLine(true);//画轴线
        axisLeft.setAxisLineColor(Color.parseColor("#87d0ff"));//与x轴之间的线
        axisLeft.setAxisLineColor(Color.parseColor("#00000000"));
        axisLeft.setTextColor(Color.parseColor("#87d0ff"));//y轴标识颜色
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMaximum(110f);
        axisLeft.setAxisMinimum(0);
        if (IsPad.isPad(context)) {
            axisLeft.setTextSize(16);
        } else {
            axisLeft.setTextSize(12);
        }
        YAxis axisRight = barChart.getAxisRight();//右侧坐标轴
        axisRight.setEnabled(false);//无右侧坐标轴线，无右侧坐标轴值

        Legend mLegend = barChart.getLegend();//图例
        mLegend.setEnabled(false);//不绘制图例
        setData();


        //每页显示条目
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNum(bean.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);//显示条数
        barChart.moveViewToX(-0.2f);//默认停留的位置
        barChart.animateY(2000);//绘制动画，参数是动画执行时间
        barChart.invalidate(); // refresh
    }

    // set数据

    private void setData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            float x = i;
            // The first data set holds each row's last-period accuracy and the second its current
            // accuracy, so the two colours compare them side by side.
            values.add(new BarEntry(x, bean.get(i).getLastChapAccuracy()));
            values1.add(new BarEntry(x, bean.get(i).getNowChapAccuracy()));
        }
        BarDataSet set1;
        BarDataSet set2;
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set2 = new BarDataSet(values1, "");
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set2.setColor(Color.parseColor("#FFB718"));
            //显示条目文字
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setDrawValues(true);
            barChart.setData(data);
        }
        //组合
        float groupSpace = 0.4f;//每组间隔
        float barSpace = 0f;//柱状间隔
        float barWidth = 0.3f;
        //更新
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(0f);
        // With two sets the group width is 1.0, so 6 rows give an x range of 0–6.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace) * bean.size() + 0);
        barChart.groupBars(0f, groupSpace, barSpace);
    }

    /**
     * Returns the x zoom factor, length × 0.26666668; 15 rows give 4.0, and 3 rows give 0.8.
     */
    private float scaleNum(int length) {
        float tempCount = length;
        return tempCount * 0.26666668f;
    }

   /**
    * Public entry that reloads the chapter tree and, through it, the radar. It needs onCreateView
    * to have run, because getChapterList uses the popup's progress bar.
    */
   public void getNew() {
        getChapterList();
    }
}
