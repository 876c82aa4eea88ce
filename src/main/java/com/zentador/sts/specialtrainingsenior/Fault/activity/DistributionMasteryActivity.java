/*
 * Lists, for one ability item picked in CapabilityStudentDetailsActivity, which schools fall into
 * each grade level. It takes the whole CapabilityDetailsBean and the item position from the
 * Intent, then reads that item's EvaluationInfos. Each EvaluationInfo becomes one tab, and the
 * grid shows the SchoolEvaluations of the selected tab by refilling mList, which the adapter
 * shares.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.adpater.DistrbutionMasteryAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;

import java.util.ArrayList;
import java.util.List;

public class DistributionMasteryActivity extends AppCompatActivity {
    @BindView(R.id.operation_name)
    TextView operation_name;
    @BindView(R.id.operation_viewPager)
    RecyclerView operation_viewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private int num=0;
    private DistrbutionMasteryAdapter levelDateShowAdapter;
    private String operationName;
    private CapabilityDetailsBean capabilityBean;
    /**
     * One entry per grade level, in tab order; mList below holds the schools of the level now
     * shown.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean>   mLists=new ArrayList<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean>();
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean> mList=new ArrayList<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operation_level_item_view);
        ButterKnife.bind(this);
        // The extra must be the CapabilityDetailsBean sent as "dis_bean"; it is read back by
        // getSerializableExtra and cast.
        capabilityBean= (CapabilityDetailsBean) getIntent().getSerializableExtra("dis_bean");
        // 0 is used when no position is passed, so the first item is shown.
        num=getIntent().getIntExtra("operation_num",0);
        operation_name.setText("各校等第分布名单");
        mLists.clear();
        // num must be a valid index into PaperItemCoreAnalyzes, which holds when it comes from a
        // tap on the list built from that same list.
        mLists.addAll(capabilityBean.getData().getPaperItemCoreAnalyzes().get(num).getEvaluationInfos());
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two columns of school entries.
        GridLayoutManager evaluationManager = new GridLayoutManager(this,2);
        operation_viewPager.setLayoutManager(evaluationManager);
        levelDateShowAdapter=new DistrbutionMasteryAdapter(mList,this);
        operation_viewPager.setAdapter(levelDateShowAdapter);
        levelDateShowAdapter.notifyDataSetChanged();
        mList.clear();
        if(!IsPad.isEmpty(mLists)&&mLists.size()>0){
            // The first level's schools are loaded here by hand, because the tab listener is
            // attached only after the tabs are added and so does not run for the first tab
            // TabLayout selects.
            mList.addAll(mLists.get(0).getSchoolEvaluations());
        }
        levelDateShowAdapter.notifyDataSetChanged();
        for(int i=0;i<mLists.size();i++){
            // Tabs are added in mLists order, so a tab's position is the index into mLists used in
            // onTabSelected.
            tabLayout.addTab(tabLayout.newTab().setText(mLists.get(i).getEvaluationName()));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mList.clear();
                // The shared list is refilled in place so the adapter, which holds mList itself,
                // sees the new schools after the notify.
                mList.addAll(mLists.get(tab.getPosition()).getSchoolEvaluations());
                levelDateShowAdapter.notifyDataSetChanged();

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
