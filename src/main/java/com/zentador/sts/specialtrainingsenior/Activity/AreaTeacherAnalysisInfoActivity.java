/*
 * Shows a paged list of teachers flagged by one of three measures (accuracy, participation rate or
 * time spent), with a header naming the chosen measure and how many teachers it flags. onCreate
 * reads the token, user id and identity from shared preferences, and the starting measure and the
 * three counts from the intent, then fills the header and asks for page 1. Pull-to-refresh,
 * load-more and the dropdown picker all call getDates, which posts the current type and page and
 * merges the reply into beanList, the list the adapter displays. The fields type, pageNo and
 * beanList are the state these paths share, and each reply is applied inside runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Adapter.AreaTeacherInfoAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AreaTeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 区域管理：老师分析详情页面（按正确率、参与率、用时筛选老师）
 */
public class AreaTeacherAnalysisInfoActivity extends AppCompatActivity {
    @BindView(R.id.teacher_choose_change)
    LinearLayout teacher_choose_change;//老师选择
    @BindView(R.id.teacher_choose_text)
    TextView teacher_choose_text;//老师选择显示文字
    @BindView(R.id.teacher_choose_tip)
    ImageView teacher_choose_tip;//箭头
    @BindView(R.id.select_change_num)
    TextView select_change_num;//老师选择数量
    @BindView(R.id.select_change_text)
    TextView select_change_text;//老师选择提示文字
    @BindView(R.id.area_smart_refresh)
    SmartRefreshLayout smartRefresh;//下拉刷新
    @BindView(R.id.teacher_info_change)
    RecyclerView teacher_info_change;//老师信息
    @BindView(R.id.no_teacher_date_view)
    LinearLayout no_teacher_date_view;//数据为空

    /**
     * Non-null from the moment openPopu builds it until an item is chosen; openPopu checks it to
     * avoid stacking a second popup.
     */
    private PopupWindow popupWindowType;//筛选
    private String[] chooseFinishTitles;//selectListOne
    /**
     * One flag per picker row: index 0 is accuracy, 1 participation, 2 time. onCreate and the item
     * click each leave exactly one flag set, and PopListAdapter is given this same array.
     */
    private boolean[] chooseFinishChecks = new boolean[3];//勾
    private PopListAdapter popListAdapter;
    private TeacherAnalysisAdapter listAdapter;
    private AreaTeacherInfoAdapter adapter;
    private Dialog loadDialog;
    private String token;//存在本地的token
    private String userId;//存在本地的id
    private String identity;//1：区经(区域管理)，其他：校领导
    private String schoolIds;
    /**
     * Sent as Type in every request. Picker row p maps to type p + 1, so row 0 gives 1 and row 2
     * gives 3.
     */
    private int type = 1;//（3.用时；1.正确率；2.参与率）
    /**
     * One-based page of the latest request. It is reset to 1 for a refresh and stepped back after
     * a failed or empty load-more, so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Running count of rows received: set to the page size on a refresh and increased by each
     * non-empty load-more page.
     */
    private int teacherNum = 0;
    /**
     * Header counts for the three measures; they come from the intent and no request changes them.
     */
    private int num = 0;//老师数量（正确率低于）
    private int numOne = 0;//老师数量（参与率低于）
    private int numTwo = 0;//老师数量（用时较长）

    /**
     * Owned by this activity and shared by reference with the adapter, so each clear or addAll is
     * followed by notifyDataSetChanged.
     */
    List<AreaTeacherInfoBean.DataBean> beanList = new ArrayList<>();//老师对象

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_activity_teacher_info_analysis);
        ButterKnife.bind(this);
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中,请稍后...");
        token = SharedPreferencesHelper.getString(this, "Token", "");//存在本地的token
        userId = SharedPreferencesHelper.getString(this, "UserId", "");//存在本地的id
        // Defaults to 1 (accuracy) when the intent carries no type.
        type = getIntent().getIntExtra("type", 1);
        identity = SharedPreferencesHelper.getString(this, "Identity", "");//1:区经，其他:校领导
        num = getIntent().getIntExtra("num", 0);//老师数量（正确率低于）
        numOne = getIntent().getIntExtra("numOne", 0);//老师数量（参与低于）
        numTwo = getIntent().getIntExtra("numTwo", 0);//老师数量（用时较长）
        chooseFinishTitles = getResources().getStringArray(R.array.area_teacher_sort_list);//选择列表
        //状态
        if (type == 1) {
            // Type 1 or 2 chooses accuracy or participation. Any other value, not only 3, takes
            // the time branch below and is still sent unchanged as Type.
            teacher_choose_text.setText("正确率");
            // Identity "1" selects the district reference wording; every other value, including
            // the empty default, selects the school wording.
            if (identity.equals("1")) {
                select_change_text.setText("学生平均正确率低于区参考");
            } else {
                select_change_text.setText("学生平均正确率低于校参考");
            }
            select_change_num.setText(num + "名教师");//低于参考
            chooseFinishChecks[0] = true;
        } else if (type == 2) {
            chooseFinishChecks[1] = true;
            teacher_choose_text.setText("参与率");
            if (identity.equals("1")) {
                select_change_text.setText("学生平均参与率低于区参考");
            } else {
                select_change_text.setText("学生平均参与率低于校参考");
            }
            select_change_num.setText(numOne + "名教师");//低于参考
        } else {
            chooseFinishChecks[2] = true;
            select_change_num.setText(numTwo + "名教师");//用时较长
            teacher_choose_text.setText("用时");
            select_change_text.setText("本学期学生完成练习平均用时较长");
        }
        //老师信息
        teacher_info_change.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps beanList itself, so later changes to the field appear after a notify.
        adapter = new AreaTeacherInfoAdapter(this, beanList, true);
        teacher_info_change.setAdapter(adapter);
        //首次获取数据
        getDates(false);
        //下拉刷新、加载更多
        smartRefresh.setEnableScrollContentWhenRefreshed(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载
                loadDialog.show();
                // Advances pageNo and appends the next page; the callback steps the page back if
                // that page comes back empty or fails.
                getDates(true);
                smartRefresh.autoRefresh();
                smartRefresh.finishLoadMore();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Restarts from page 1 and replaces the whole list when the reply arrives.
                getDates(false);
                smartRefresh.autoRefresh();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
                smartRefresh.finishRefresh();
                loadDialog.show();
            }
        });
        //弹窗筛选
        teacher_choose_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopu();
            }
        });
    }

    //选择分类
    private void openPopu() {
        // Returns early while the picker is showing, so repeated taps on the header do not open a
        // second window.
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(AreaTeacherAnalysisInfoActivity.this).inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景色，点击外部或者back键关闭
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        //设置可触，true表示能点击外部关闭
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        //在指定view下拉出来
        popupWindowType.showAsDropDown(teacher_choose_change);
        // Dims the header while the picker is open; the dismiss listener restores alpha 1 and the
        // down arrow.
        teacher_choose_change.setAlpha(0.8f);
        MyListView view1 = view.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(AreaTeacherAnalysisInfoActivity.this, chooseFinishTitles, chooseFinishChecks);
        view1.setAdapter(popListAdapter);
        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacher_choose_tip.setImageResource(R.drawable.uptochoose);
                // Clears every flag, then sets the tapped one to keep a single selection; the
                // bound of 3 matches the size of chooseFinishChecks.
                for (int j = 0; j < 3; j++) {
                    chooseFinishChecks[j] = false;
                }
                chooseFinishChecks[position] = true;
                //选择后更新显示,并重新请求数据
                switch (position) {
                    case 0://正确率
                        teacher_choose_text.setText("正确率");
                        type = 1;
                        if (identity.equals("1")) {
                            select_change_text.setText("学生平均正确率低于区参考");
                        } else {
                            select_change_text.setText("学生平均正确率低于校参考");
                        }
                        select_change_num.setText(num + "名教师");//老师数量
                        break;
                    case 1://参与率
                        type = 2;
                        teacher_choose_text.setText("参与率");
                        if (identity.equals("1")) {
                            select_change_text.setText("学生平均参与率低于区参考");
                        } else {
                            select_change_text.setText("学生平均参与率低于校参考");
                        }
                        select_change_num.setText(numOne + "名教师");//老师数量
                        break;
                    case 2://用时
                        type = 3;
                        teacher_choose_text.setText("用时");
                        select_change_text.setText("本学期学生完成练习平均用时较长");
                        select_change_num.setText(numTwo + "名教师");//老师数量
                        break;
                    default:
                        break;
                }
                // Reloads page 1 for the new type before the popup closes.
                getDates(false);
                popupWindowType.dismiss();
                // Clearing the field lets the next header tap build a fresh popup and adapter.
                popupWindowType = null;
                popListAdapter.notifyDataSetChanged();
            }
        });
        //　　关闭事件
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                teacher_choose_change.setAlpha(1f);
                teacher_choose_tip.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    //数据请求（获取老师信息）
    public void getDates(final boolean isLoadMore) {//是否加载更多
        // Example: once pages 1 and 2 are shown, a load-more requests page 3, while a refresh
        // always requests page 1.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);//用户ID
        // School ids are read from preferences on each call, so a value saved there applies to the
        // next request.
        map.put("SchoolIds", SharedPreferencesHelper.getString(AreaTeacherAnalysisInfoActivity.this, "SchoolIds"));//学校ID
        map.put("Type", type);//1:正确率2:参与率3:用时
        map.put("PageNo", pageNo);//页码
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetTeacherEarlyWarningDetail",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Undo the page increment so a retried load-more asks for the same page;
                        // the list is left as it was.
                        if (isLoadMore) {//是加载更多
                            pageNo--;
                            loadDialog.dismiss();
                            smartRefresh.finishLoadMore();
                        } else {//是刷新
                            loadDialog.dismiss();
                            smartRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, before switching threads, and only the resulting
                        // string is passed to the UI-thread runnable.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AreaTeacherInfoBean bean = GsonUtil.GsonToBean(result, AreaTeacherInfoBean.class);
                                    // Empty data and a failed result are handled alike: a refresh
                                    // drops the old rows, a load-more keeps them and steps the page
                                    // back, and the empty view appears only when no rows remain.
                                    if (IsPad.isEmpty(bean.getData()) || (bean.getData().size() <= 0) || !bean.isSuccess()) {
                                        if (isLoadMore) {
                                            pageNo--;
                                            // The toast appears only when the server succeeded but
                                            // sent no more rows; a failed result shows no message.
                                            if (bean.isSuccess()) {
                                                ToastUtil.showToast(AreaTeacherAnalysisInfoActivity.this, "已加载全部数据");
                                            }
                                        } else {
                                            beanList.clear();
                                        }
                                        if (beanList.size() <= 0) {
                                            smartRefresh.setVisibility(View.GONE);
                                            no_teacher_date_view.setVisibility(View.VISIBLE);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A non-empty successful reply shows the list again, since
                                        // an earlier empty reply may have hidden it.
                                        smartRefresh.setVisibility(View.VISIBLE);
                                        if (!isLoadMore) {//是刷新
                                            no_teacher_date_view.setVisibility(View.GONE);
                                            teacherNum = bean.getData().size();
                                            beanList.clear();
                                            beanList.addAll(bean.getData());
                                            adapter.notifyDataSetChanged();
                                            smartRefresh.finishRefresh();
                                        } else {//是加载更多
                                            teacherNum = teacherNum + bean.getData().size();
                                            if (bean.getData().size() > 0) {
                                                beanList.addAll(bean.getData());
                                                adapter.notifyDataSetChanged();
                                                smartRefresh.finishLoadMore();
                                            } else {
                                                loadDialog.dismiss();
                                                ToastUtil.showToast(AreaTeacherAnalysisInfoActivity.this, "已加载全部数据");
                                                smartRefresh.finishLoadMore();
                                            }
                                        }
                                    }
                                    // Closes the loading dialog on every path through the parse,
                                    // including those that already closed it above.
                                    loadDialog.dismiss();
                                } catch (Exception e) {
                                    // Any exception thrown while parsing the reply or updating the
                                    // list only closes the dialog and leaves the list as it was.
                                    loadDialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Bound to the back image in the layout; it behaves like the system back key.
     */
    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }
}
