/*
 * Screen that shows, for one school and grade, a scatter chart of points scored 0 to 10 on
 * accuracy and answer speed, split into four colored quadrants at 5. onCreate reads the school id
 * and token from shared preferences. getGradeList then fetches the grades, fills the popup list,
 * picks a default grade and calls getData; picking a grade in the popup also calls getData.
 * getData stores the returned points in plateBeans, and configureScatterChart turns them into one
 * chart series per point. Network callbacks run off the main thread, so each view and field update
 * is posted back with runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AALabel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.FeaturesBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 问题特性
 */
public class LargerFeaturesActivity extends AppCompatActivity implements OnChartValueSelectedListener {
	/**
	 * These views are assigned by ButterKnife.bind in onCreate through the matching binding class,
	 * which also nulls them on unbind.
	 */
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.fclass_name)
	LinearLayout class_name;
	@BindView(R.id.fgrade_list)
	LinearLayout grade_list;
	@BindView(R.id.features_grade_down)
	ImageView grade_dowm;
	@BindView(R.id.features_tv_class_name)
	TextView tv_class_name;
	@BindView(R.id.features_line_form)
	AAChartView chart;
	@BindView(R.id.features_big)
	LinearLayout img_big;
	@BindView(R.id.features_hide_nodata)
	LinearLayout show_hide_nodata;
	@BindView(R.id.features_hide)
	LinearLayout show_hide;
	/**
	 * Reset to 1 whenever a grade is picked; no request in this class sends it.
	 */
	private int pageNo = 1;
	private Dialog loadDialog;
	private String tv_name;
	private String token, schoolId;    //凭证
	private String chapter = "";
	private int classPosition = 0;
	/**
	 * Points from the latest non-empty response, replaced as a whole before each chart redraw.
	 */
	List<FeaturesBean.DataBean> plateBeans = new ArrayList<>();
	private List<GradeBean> classBeanList = new ArrayList<>();
	/**
	 * Popup built over gradeList; selecting an item sets greadId and calls getData.
	 */
	private CustomPopupWindow gradePopupWindow;    //年级
	private CommonDialog gradeDialog;
	/**
	 * Grades offered in the popup: the server list minus its first entry.
	 */
	private List<FilterBean> gradeList = new ArrayList<>();
	/**
	 * First point of the latest non-empty response.
	 */
	private FeaturesBean.DataBean Unit;
	String[] x = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
	/**
	 * Full server grade list, first entry included, stored as copies with selection cleared.
	 */
	private List<GradeBean> gradeBeanLists = new ArrayList<>();
	/**
	 * Default grade; loading the grade list replaces it with the id of the server's second grade
	 * before the first request.
	 */
	private int greadId = 1;    //默认年级

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks the views up in it.
		setContentView(R.layout.features_form);
		ButterKnife.bind(this);
		schoolId = SharedPreferencesHelper.getString(this, "SchoolId");
		token = SharedPreferencesHelper.getString(this, "token", "");
		loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");    //加载中
		// The request is asynchronous and its result is posted to the main thread, which runs it
		// only after onCreate returns. So initPopu has already created gradePopupWindow by the
		// time the callback uses it.
		getGradeList();
		initPopu();
		//大图
		img_big.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//大图展示
				Intent intent = new Intent(LargerFeaturesActivity.this, FeaturesActivity.class);
				// The school id is sent under the key classId. tv_name stays null until a grade is
				// picked in the popup, because loading the grades sets only the label text.
				intent.putExtra("classId", schoolId);
				intent.putExtra("tv_name", tv_name);
				startActivity(intent);
			}
		});
		//年级
		class_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the earlier grade load failed or returned no grades, a tap retries it. The
				// popup is shown at once and filled when the retry answers.
				if (gradePopupWindow != null) {
					if (gradeList.size() == 0) {
						getGradeList();     //获取年级列表
					}
				}
				gradePopupWindow.showPopupWindow(grade_list);
			}
		});

	}


	//年级
	private void initPopu() {
		gradePopupWindow = new CustomPopupWindow(this, gradeList);
		// position indexes gradeList; the size check ignores taps while the list is empty.
		gradePopupWindow.setOnPopupItemClickListener((position -> {
			if (gradeList.size() > 0) {
				// FilterBean's order field holds the grade id, as getGradeList sets it.
				greadId = gradeList.get(position).getOrder();
				chapter = "";
				tv_class_name.setText(gradeList.get(position).getExplain().trim());
				tv_name = gradeList.get(position).getExplain().trim();
				//设置选中状态
				for (int i = 0; i < gradeList.size(); i++) {
					gradeList.get(i).setSelect(false);
				}
				gradeList.get(position).setSelect(true);
				gradePopupWindow.notifyPopupWindow();
				gradePopupWindow.dismiss();
				loadDialog.show();
				pageNo = 1;
				getData();     //获取数据
			}
		}));
		// Restores the down-arrow icon when the popup is dismissed.
		gradePopupWindow.setOnDismissClickListener(() -> {
			//设置图标
			grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
		});
	}

	/**
	 * 获取年级列表
	 */
	private void getGradeList() {
		// Posts an empty body with the token; a failure only shows the exception message as a
		// toast.
		HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showToast(LargerFeaturesActivity.this, e.getMessage());
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read on the OkHttp callback thread, before switching to the main
				// thread, because string() reads the whole response stream.
				String result = response.body().string();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("tag", "获得结果" + result);
						if (result != null) {
							try {
								String dataString = GsonUtil.getDataString(result);
								List<GradeBean> gradeBeanList = GsonUtil.getObjectList(dataString, GradeBean.class);
								if (gradeBeanList.size() == 0) {
									ToastUtil.showToast(LargerFeaturesActivity.this, "年级列表获取为空");
								} else {
									gradeList.clear();
									// Starts at 1, so the server's first grade never appears in
									// the popup. For grades [A, B, C], the popup holds B and C,
									// the label and greadId both take B, and B is the one marked
									// selected because its name equals the label. With a single
									// grade the loop never runs, so the popup stays empty and
									// greadId keeps its previous value.
									for (int i = 1; i < gradeBeanList.size(); i++) {
										FilterBean bean = new FilterBean();
										bean.setExplain(gradeBeanList.get(i).getGradeName());
										bean.setOrder(gradeBeanList.get(i).getGradeId());
										bean.setSelect(false);
										tv_class_name.setText(gradeBeanList.get(1).getGradeName());
										greadId = gradeBeanList.get(1).getGradeId();
										if (tv_class_name.getText().toString().equals(gradeBeanList.get(i).getGradeName())) {
											bean.setSelect(true);
										}
										gradeList.add(bean);
									}
									gradePopupWindow.notifyPopupAdapter(gradeList);
									gradePopupWindow.showPopupProgress(false);
									// Loads chart data for whichever grade greadId now holds.
									getData();     //按默认年级获取数据

									// Receives the whole server list, first entry included; a
									// parse exception is only logged and leaves the popup and
									// chart unchanged.
									setGradeData(gradeBeanList);
								}
							} catch (Exception e) {
								//解析异常
								Log.i("tag", e.getMessage());
							}
						}
					}
				});
			}
		});
	}

	//年级数据
	private void setGradeData(List<GradeBean> gradeBeanList) {
		// Copies each grade with selection cleared and appends it to gradeBeanLists without
		// clearing the list first.
		for (int i = 0; i < gradeBeanList.size(); i++) {
			GradeBean bean = new GradeBean();
			bean.setGradeId(gradeBeanList.get(i).getGradeId());
			bean.setGradeName(gradeBeanList.get(i).getGradeName());
			bean.setSelect(false);
			gradeBeanLists.add(bean);
		}
		// The dialog is refreshed only once one has been created.
		if (gradeDialog != null) {
			gradeDialog.refreshDataList(gradeBeanLists);
		}
	}

	/*
		获取数据
	 */
	private void getData() {
		loadDialog.show();
		// The request body carries the school id and the grade id under the server keys schoolid
		// and greadid.
		Map<String, Object> params = new HashMap<>();
		params.put("schoolid", schoolId);    //学校id
		params.put("greadid", greadId); //年级
		HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/StudentDoItemAttribute", params, token, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// On failure only the loader is dismissed, so the previous chart or panel stays on
				// screen.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadDialog.dismiss();

					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							try {
								// Any reply that arrives first swaps in the chart panel; an empty
								// data list swaps it back to the no-data panel below.
								loadDialog.dismiss();
								show_hide_nodata.setVisibility(View.GONE);
								show_hide.setVisibility(View.VISIBLE);
								// The reply is parsed twice: the wrapper to test whether data is
								// empty, and the data part into the list that is drawn.
								FeaturesBean plateBean = GsonUtil.GsonToBean(result, FeaturesBean.class);
								List<FeaturesBean.DataBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), FeaturesBean.DataBean.class);
								if (plateBean.getData() != null && plateBean.getData().size() > 0) {
									Unit = beans.get(0);
									plateBeans.clear();
									plateBeans.addAll(beans);
									configureScatterChart();
								} else {
									loadDialog.dismiss();
									show_hide_nodata.setVisibility(View.VISIBLE);
									show_hide.setVisibility(View.GONE);
								}
							} catch (Exception e) {
								// 数据解析出错
								ToastUtil.showToast(LargerFeaturesActivity.this, "请稍后再试试看！");
							}
						}
					}
				});
			}
		});
	}

	/**
	 * One slot per point in plateBeans. Each quadrant fills from index 0 and leaves its later
	 * slots null, which the drawing loops skip. Each filled slot is {accuracy score, speed score,
	 * student list}.
	 */
	private Object[] fastCorrect;
	private Object[] fastWrong;
	private Object[] slowWrong;
	private Object[] slowCorrect;

	/**
	 * Rebuilds all four quadrant arrays from plateBeans, so it must run after plateBeans has been
	 * replaced.
	 */
	public void configureScatterChart() {
		fastCorrect = new Object[plateBeans.size()];
		fastWrong = new Object[plateBeans.size()];
		slowWrong = new Object[plateBeans.size()];
		slowCorrect = new Object[plateBeans.size()];
		int fastCorrectCount = 0, fastWrongCount = 0, slowWrongCount = 0, slowCorrectCount = 0;
		for (int i = 0; i < plateBeans.size(); i++) {
			// A score of exactly 5 counts as high. For example, accuracy 5 and speed 5 go to fastCorrect;
			// accuracy 4.9 and speed 5 go to fastWrong.
			if ((plateBeans.get(i).getAccuracyScore() >= 5f) && (plateBeans.get(i).getAnswerSpendTimeScore() >= 5f)) {//快速正确
				fastCorrect[fastCorrectCount] = new Object[]{plateBeans.get(i).getAccuracyScore(), plateBeans.get(i).getAnswerSpendTimeScore(), plateBeans.get(i).getStudentlist()};
				fastCorrectCount++;

			} else if ((plateBeans.get(i).getAccuracyScore() < 5f) && (plateBeans.get(i).getAnswerSpendTimeScore() >= 5f)) {//快速错误
				fastWrong[fastWrongCount] = new Object[]{plateBeans.get(i).getAccuracyScore(), plateBeans.get(i).getAnswerSpendTimeScore(), plateBeans.get(i).getStudentlist()};
				fastWrongCount++;
			} else if ((plateBeans.get(i).getAccuracyScore() < 5f) && (plateBeans.get(i).getAnswerSpendTimeScore() < 5f)) {//慢速错误
				slowWrong[slowWrongCount] = new Object[]{plateBeans.get(i).getAccuracyScore(), plateBeans.get(i).getAnswerSpendTimeScore(), plateBeans.get(i).getStudentlist()};
				slowWrongCount++;
			} else {//慢速正确
				// Reached only when accuracy is 5 or more and speed is below 5, for example 7 and
				// 3.
				slowCorrect[slowCorrectCount] = new Object[]{plateBeans.get(i).getAccuracyScore(), plateBeans.get(i).getAnswerSpendTimeScore(), plateBeans.get(i).getStudentlist()};
				slowCorrectCount++;
			}

		}
		//快速正确
		List<AASeriesElement> aaSeriesElements = new ArrayList<>();
		// Each point becomes its own single-point series, named by its student list's string form
		// and colored by its quadrant. Series are added in quadrant order: fast-correct,
		// fast-wrong, slow-wrong, slow-correct.
		for (int i = 0; i < fastCorrect.length; i++) {
			if (fastCorrect[i] != null) {
				Object[] point = (Object[]) (fastCorrect[i]);
				aaSeriesElements.add(new AASeriesElement()
						.name(point[2].toString())
						.color("#EFC47A")
						.data(new Object[]{fastCorrect[i]}));
			}

		}
		//快速错误
		for (int i = 0; i < fastWrong.length; i++) {
			if (fastWrong[i] != null) {
				Object[] point = (Object[]) (fastWrong[i]);
				aaSeriesElements.add(new AASeriesElement()
						.name(point[2].toString())
						.color("#73B3DF")
						.data(new Object[]{fastWrong[i]}));
			}
		}
		//慢速错误
		for (int i = 0; i < slowWrong.length; i++) {
			if (slowWrong[i] != null) {
				Object[] point = (Object[]) (slowWrong[i]);
				aaSeriesElements.add(new AASeriesElement()
						.name(point[2].toString())
						.color("#FF9797")
						.data(new Object[]{slowWrong[i]}));
			}
		}
		//慢速正确
		for (int i = 0; i < slowCorrect.length; i++) {
			if (slowCorrect[i] != null) {
				Object[] point = (Object[]) (slowCorrect[i]);
				aaSeriesElements.add(new AASeriesElement()
						.name(point[2].toString())
						.color("#7ED88B")
						.data(new Object[]{slowCorrect[i]}));
			}
		}
		// Both axes are fixed to 0–10, so the quadrant borders stay in the same place whatever the
		// data.
		AAChartModel aaChartModel = new AAChartModel()
				.chartType("scatter")
				.title("")
				.yAxisTitle("")
				.yAxisMin(0f)
				.yAxisMax(10f)
				.xAxisMin(0f)
				.xAxisMax(10f)
				.markerSymbol("circle")
				.dataLabelsEnabled(false)
				.legendEnabled(false)    //是否显示图例
				.categories(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"})
				.markerRadius(8f)
				.series(aaSeriesElements.toArray());
		// The tooltip labels a point's x, its first value, as the accuracy score and its y, its
		// second value, as the speed score.
		AATooltip aaTooltip = new AATooltip()
				.useHTML(true)
				.pointFormat("</span> <b> 正确率得分:{point.x}</b><br/></span> <b> 答题速度得分:{point.y}</b><br/>")
				.valueDecimals(2)
				.backgroundColor("#ffffff")
				.borderColor("#000000")
				.style(new AAStyle().color("#505D6F").fontSize(12f));
		// A single line at value 5 is used on both axes below, drawing the quadrant borders at the
		// same threshold the sorting uses.
		AAPlotLinesElement[] plotLines = new AAPlotLinesElement[1];
		AAPlotLinesElement lineAtFive = new AAPlotLinesElement()
				.color("#838F9E")
				.dashStyle("Solid")
				.width(1f)
				.value(5f)
				.zIndex(1)
				.label(new AALabel()
						.text("5")
						.style(new AAStyle()
								.color("#838F9E")
								.fontWeight("bold")));
		plotLines[0] = lineAtFive;
		AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
		aaOptions.tooltip(aaTooltip);
		aaOptions.yAxis.plotLines(plotLines);
		aaOptions.xAxis.plotLines(plotLines);
		// The chart is drawn from the model, then drawn again from options built from that model
		// plus the tooltip and plot lines, which the model alone does not carry.
		chart.aa_drawChartWithChartModel(aaChartModel);
		chart.aa_drawChartWithChartOptions(aaOptions);
	}

	/**
	 * Selection callback from the charting library's listener interface; it only logs the entry's
	 * x value.
	 */
	@Override
	public void onValueSelected(Entry e, Highlight h) {
		Log.i("tag", "" + e.getX());
		double x = e.getX();
		double y = e.getY();
	}

	@Override
	public void onNothingSelected() {

	}

	/**
	 * Called by the binding class's debounced listener on the back icon; it leaves the screen as
	 * the back key would.
	 */
	@OnClick(R.id.img_back)
	public void onViewClicked() {
		onBackPressed();
	}
}
