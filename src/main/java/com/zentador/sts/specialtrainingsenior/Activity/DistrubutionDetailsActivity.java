/*
 * Shows a per-time breakdown that arrives through the launching Intent. The top is a horizontal
 * strip of time tabs with totals, and below it is a list of school entries for the selected tab.
 * onCreate binds views and reads the stored identity and Intent extras. It then builds both
 * adapters over lists the activity owns, and fills those lists from the serialized
 * TimeDistrubutionBean. A tap on a tab reaches setOnItemClickListener, which swaps the lower list
 * to that tab's entries from the same bean.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Adapter.DistrubutionDetailsAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TabAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.TimeDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.Entity.TimeTab;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DistrubutionDetailsActivity extends AppCompatActivity implements TabAdapter.OnItemClickListener {
    @BindView(R.id.tab_recyclerview)
    RecyclerView tabRecyclerview;
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    @BindView(R.id.distribution_back)
    ImageView back;
    private LinearLayoutManager tabLayout, detailsLayout;
    private TabAdapter tabAdapter;
    private DistrubutionDetailsAdapter detailsAdapter;
    List<TimeTab> tabList;
    /**
     * Backing list shared with detailsAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the same instance.
     */
    List<TimeDistrubutionBean.DataBean.SchoolTimeDisplaysBean> timeBeanList;
    /**
     * The whole bean read from the Intent; the first fill and every tab click both index into its
     * data by tab position.
     */
    TimeDistrubutionBean timeDistrubutionBeanList;
    private ProgressDialog mProgressDialog;
    private String pId = "-1";
    private String token;
    private String cId = "-1";
    private String pName = "";
    private int position = 0;
    private String identity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distrubution_details);
        ButterKnife.bind(this);
        // Read before initView because detailsAdapter is constructed with it.
        identity = SharedPreferencesHelper.getString(this,"identity");
        timeBeanList = new ArrayList<>();
        mProgressDialog = new ProgressDialog(DistrubutionDetailsActivity.this);
        mProgressDialog.setMessage("正在加载中，请稍后");
        mProgressDialog.show();
        back.setOnClickListener(view -> finish());
        // The order matters: initData creates tabList, initView hands tabList and timeBeanList to
        // the adapters, and the adapters must exist before getTimeDistrubutionList notifies them.
        initData();
        initView();
        getTimeDistrubutionList();
    }


    private void initData() {
        tabList = new ArrayList<>();
        token = SharedPreferencesHelper.getString(this, "Token", "");
        pId = getIntent().getStringExtra("pId");
        cId = SharedPreferencesHelper.getString(this, "UserId", "");
        pName = getIntent().getStringExtra("pName");
        position = getIntent().getIntExtra("position", 0);
    }

    private void getTimeDistrubutionList() {
        try {
            // A missing extra (null bean) or a position past the end of the data throws here and
            // lands in the catch, which shows the retry toast.
            timeDistrubutionBeanList = (TimeDistrubutionBean) getIntent().getSerializableExtra("detailsDate");
            if (!IsPad.isEmpty(timeDistrubutionBeanList.getData())) {
                if (timeDistrubutionBeanList.isSuccess()) {
                    for (int i = 0; i < timeDistrubutionBeanList.getData().size(); i++) {
                        TimeTab timeTab = new TimeTab();
                        timeTab.setTime(timeDistrubutionBeanList.getData().get(i).getTime());
                        timeTab.setTimePerson(timeDistrubutionBeanList.getData().get(i).getTotalCount());
                        // One tab is added per data entry, in the same order, so tab index i maps
                        // to getData().get(i) both here and in the click handler.
                        tabList.add(i, timeTab);
                    }
                    tabAdapter.notifyDataSetChanged();
                    tabAdapter.setCurrentNum(position);
                    // Only for a start position of 4 to 7 does the strip scroll to two tabs before
                    // it; for example, position 5 scrolls to 3, while 0 to 3 and 8 or more keep
                    // the default scroll.
                    if (position > 3 && position < 8) {
                        tabRecyclerview.scrollToPosition(position - 2);
                    }
                    timeBeanList.clear();
                    timeBeanList.addAll(timeDistrubutionBeanList.getData().get(position).getSchoolTimeDisplays());
                    detailsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, "暂无数据!");
                }
            } else {
                ToastUtil.showToast(this, "暂无数据!");
            }
        } catch (Exception e) {
            e.getMessage();
            ToastUtil.showToast(this, "请稍后等等再试试看吧!");
        }
        // This sits outside the try, so the dialog closes after success, after empty or
        // unsuccessful data, and after an exception alike.
        mProgressDialog.dismiss();
    }

    //初始化控件相关
    private void initView() {
        //设置横向时间标签列表
        tabLayout = new LinearLayoutManager(this);
        tabLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerview.setLayoutManager(tabLayout);
        tabAdapter = new TabAdapter(this, tabList);
        tabRecyclerview.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
        //设置学校明细列表
        detailsLayout = new LinearLayoutManager(this);
        itemRecyclerview.setLayoutManager(detailsLayout);
        detailsAdapter = new DistrubutionDetailsAdapter(this, timeBeanList, identity);
        itemRecyclerview.setAdapter(detailsAdapter);
    }


    @Override
    public void setOnItemClickListener(View view, int position) {
        tabAdapter.setCurrentNum(position);
        timeBeanList.clear();
        timeBeanList.addAll(timeDistrubutionBeanList.getData().get(position).getSchoolTimeDisplays());
        detailsAdapter.notifyDataSetChanged();
    }
}
