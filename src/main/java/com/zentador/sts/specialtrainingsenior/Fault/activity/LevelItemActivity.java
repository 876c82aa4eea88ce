/*
 * Shows the student groups for one chosen entry of a CapabilityBean's sub-core mastery conditions,
 * with one tab per group and a two-column grid of the selected group's items. onCreate reads the
 * bean, the entry index and a heading from the launching intent. It fills mLists with the entry's
 * groups and mList with the first group's items, then builds the grid and the tabs. Selecting a
 * tab refills mList in place from the matching mLists element and notifies the adapter, so tab
 * positions and mLists indices must stay aligned.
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

import com.zentador.sts.specialtrainingsenior.Fault.adpater.LevelDateShowAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;

import java.util.ArrayList;
import java.util.List;

public class LevelItemActivity extends AppCompatActivity {

    @BindView(R.id.operation_name)
    TextView operation_name;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.operation_viewPager)
    RecyclerView operation_viewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    private LevelDateShowAdapter levelDateShowAdapter;
    private String operationName;
    /**
     * Index into getSubCoreMasterConditions() chosen by the caller; 0 when the extra is absent.
     */
    private int num = 0;
    private CapabilityBean capabilityBean;
    /**
     * One element per tab, in tab order; mList holds the items of the element currently shown.
     */
    private List<CapabilityBean.DataBean.SubCoreMasterConditionsBean.StudentSubCoreMastersBeanX> mLists = new ArrayList<>();
    private List<CapabilityBean.DataBean.SubCoreMasterConditionsBean.StudentSubCoreMastersBeanX.StudentSubCoreMastersBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operation_level_item_view);
        ButterKnife.bind(this);
        capabilityBean = (CapabilityBean) getIntent().getSerializableExtra("operation_data");
        num = getIntent().getIntExtra("operation_num",0);
        operationName = getIntent().getStringExtra("operation_name");
        operation_name.setText(operationName+"各校掌握情况");
        mLists.clear();
        // With no conditions both lists stay empty, so no tabs are added and the grid is blank.
        if (capabilityBean.getData().getSubCoreMasterConditions().size() > 0) {
            mLists.addAll(capabilityBean.getData().getSubCoreMasterConditions().get(num).getStudentSubCoreMasters());
            mList.clear();
            // The first group is loaded here because tab 0 becomes selected as it is added, before
            // the listener exists, so onTabSelected does not fire for it.
            if (!IsPad.isEmpty(mLists) && mLists.get(0).getStudentSubCoreMasters().size() > 0) {
                mList.addAll(mLists.get(0).getStudentSubCoreMasters());
            }
        }else {
            mList.clear();
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(LevelItemActivity.this,2);
        operation_viewPager.setLayoutManager(manager);
        // The adapter is given mList itself, which the tab listener clears and refills rather than
        // replacing.
        levelDateShowAdapter = new LevelDateShowAdapter(mList,this);
        operation_viewPager.setAdapter(levelDateShowAdapter);
        levelDateShowAdapter.notifyDataSetChanged();
        for (int i = 0; i < mLists.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mLists.get(i).getTitle()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: picking the third tab (position 2) replaces the grid contents with the
                // entries of mLists.get(2).
                mList.clear();
                mList.addAll(mLists.get(tab.getPosition()).getStudentSubCoreMasters());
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
