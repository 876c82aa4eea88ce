/*
 * Lets the user pick schools to compare from a list grouped by pinyin initial, then hands the
 * chosen ids back to the calling screen. All selection state lives on the shared selectSchoolBeans
 * list, which all three adapters read. Tapping an index letter jumps the school list to that
 * group. Tapping a school toggles its check flag and rebuilds the id string and the grid of chosen
 * names. The reset and next buttons save the state to SharedPreferences and set RESULT_OK with the
 * ids. On start, a previously saved list takes priority over the one in the Intent, so earlier
 * picks reappear.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.SelectCheckNamesAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SelectClassAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SelectClassListAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.MaxRecyclerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSchoolActivity extends AppCompatActivity {

    @BindView(R.id.school_back)
    ImageView imgLeft;
    @BindView(R.id.school_tv_rights)
    TextView tvRight;

    @BindView(R.id.school_tv_name)
    TextView tvCenter;
    @BindView(R.id.class_btn_next)
    TextView class_btn_next;


    @BindView(R.id.select_check_class)
    RecyclerView select_check_class;
    @BindView(R.id.select_class_list)
    RecyclerView select_class_list;
    @BindView(R.id.pinyin_list)
    MaxRecyclerView pinyin_list;
    @BindView(R.id.class_reset_next)
    TextView class_reset_next;


    private SelectCheckNamesAdapter selectCheckNamesAdapter;
    private SelectClassListAdapter selectClassListAdapter;
    private SelectClassAdapter selectClassAdapter;
    private Dialog dialog;
    private boolean isReset = false;
    /**
     * Ids of the checked schools, each followed by a comma: checked ids 3 and 7 give "3,7,". It is
     * empty when nothing is checked.
     */
    String SchoolIds = "";
    /**
     * This list is the backing list of the name grid adapter, so it is cleared and refilled in
     * place and never reassigned; a new list would leave the adapter showing the old names.
     */
    ArrayList<String> SchoolNames = new ArrayList<>();
    ArrayList<String> schoolNames = new ArrayList<>();
    private int num = 0;
    /**
     * Working list shared by all three adapters; a group's choose flag is true when at least one
     * of its schools is checked.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    /**
     * Copy of the groups built by the reset button and saved in place of the working list.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBean = new ArrayList<>();
    List<SelectSchoolBean.DataBean> getSelectSchoolBeans = new ArrayList<>();
    SelectSchoolBean.DataBean selectSchool;
    int xmllFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_school);
        ButterKnife.bind(this);
        tvCenter.setText("选择学校对比");
        schoolNames = getIntent().getStringArrayListExtra("SchoolNames");
        // Restore the previous selection if one was saved, otherwise use the list passed in
        getSelectSchoolBeans = (List<SelectSchoolBean.DataBean>) SharedPreferencesHelper.getSerializableBean(this, "selectSchoolBeans");
        // A saved list is used only when it has at least one group; otherwise the list passed by
        // the caller is used.
        if (getSelectSchoolBeans != null && getSelectSchoolBeans.size() > 0) {
            selectSchoolBeans.clear();
            selectSchoolBeans.addAll(getSelectSchoolBeans);
            SchoolNames.clear();
            SchoolIds = "";
            for (int i = 0; i < selectSchoolBeans.size(); i++) {
                // Recomputes each group's choose flag and the ids and names from the saved check
                // flags, as the toggle handler does. This way the grid and SchoolIds match the
                // restored state before the adapters are built.
                selectSchoolBeans.get(i).setChoose(false);
                for (int j = 0; j < selectSchoolBeans.get(i).getSchoolInfo().size(); j++) {
                    if (selectSchoolBeans.get(i).getSchoolInfo().get(j).isCheck()) {
                        selectSchoolBeans.get(i).setChoose(true);
                        isReset=true;
                        SchoolIds += selectSchoolBeans.get(i).getSchoolInfo().get(j).getId() + ",";
                        SchoolNames.add(selectSchoolBeans.get(i).getSchoolInfo().get(j).getSchoolName());
                    }
                }
            }
        } else {
            selectSchoolBeans = (List<SelectSchoolBean.DataBean>) getIntent().getSerializableExtra("selectSchoolBeans");
        }
        xmllFlag = getIntent().getIntExtra("xmllFlag",0);
        UpDialog upDialog = new UpDialog();
        dialog = upDialog.createLoadingDialog(this, "加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pinyin_list.setLayoutManager(layoutManager);
        // The adapters are built only after selectSchoolBeans has its final reference, because
        // they hold that reference; reassigning the field afterwards would cut them off from later
        // changes.
        selectClassListAdapter = new SelectClassListAdapter(selectSchoolBeans, this);
        pinyin_list.setAdapter(selectClassListAdapter);
        selectClassListAdapter.setOnItemClickListener((view, position) -> {
            Log.e("TAG", "setOnItemClickListener: " + position);
            // Clears every group's check flag before setting the tapped one, so only one index
            // letter is highlighted at a time.
            for (int i = 0; i < selectSchoolBeans.size(); i++) {
                selectSchoolBeans.get(i).setCheck(false);
            }
            selectSchoolBeans.get(position).setCheck(true);
            selectClassListAdapter.notifyCheckPosition();
            select_class_list.scrollToPosition(position);
            ((LinearLayoutManager) select_class_list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        });
        select_class_list.setLayoutManager(new LinearLayoutManager(this));
        selectClassAdapter = new SelectClassAdapter(selectSchoolBeans, this);
        select_class_list.setAdapter(selectClassAdapter);
        // The chosen school names are shown in a grid three per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        select_check_class.setLayoutManager(gridLayoutManager);
        selectCheckNamesAdapter = new SelectCheckNamesAdapter(SchoolNames, this);
        select_check_class.setAdapter(selectCheckNamesAdapter);
        selectClassAdapter.setOnItemClickListener(new SelectClassAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int GroupPosition, int ChildPosition) {
                if (selectSchoolBeans.get(GroupPosition).getSchoolInfo().get(ChildPosition).isCheck()) {
                    selectSchoolBeans.get(GroupPosition).getSchoolInfo().get(ChildPosition).setCheck(false);
                } else {
                    selectSchoolBeans.get(GroupPosition).getSchoolInfo().get(ChildPosition).setCheck(true);
                }
                // Rebuilds ids and names by scanning all groups rather than patching the last
                // change, so their order follows list order and not tap order. Example: tap the
                // school with id 7 in group B, then the one with id 3 in group A; SchoolIds
                // becomes "3,7,".
                SchoolNames.clear();
                SchoolIds = "";
                for (int i = 0; i < selectSchoolBeans.size(); i++) {
                    selectSchoolBeans.get(i).setChoose(false);
                    for (int j = 0; j < selectSchoolBeans.get(i).getSchoolInfo().size(); j++) {
                        if (selectSchoolBeans.get(i).getSchoolInfo().get(j).isCheck()) {
                            selectSchoolBeans.get(i).setChoose(true);
                            SchoolIds += selectSchoolBeans.get(i).getSchoolInfo().get(j).getId() + ",";
                            SchoolNames.add(selectSchoolBeans.get(i).getSchoolInfo().get(j).getSchoolName());
                        }
                    }
                }
                // Over a non-empty list, isReset ends true if any group is chosen and false
                // otherwise.
                for (int i = 0; i < selectSchoolBeans.size(); i++) {
                    if (selectSchoolBeans.get(i).isChoose()) {
                        isReset = true;
                        break;
                    }
                        isReset = false;
                }
                selectClassAdapter.notifyCheckPosition();
                selectCheckNamesAdapter.notifyDataSetChanged();
            }
        });
        class_reset_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                selectSchoolBean.clear();
                SchoolIds = "";
                // Clears the group highlight, the choose flag and every school's check flag, then
                // records each group into selectSchoolBean with those cleared flags.
                for (int i = 0; i < selectSchoolBeans.size(); i++) {
                    selectSchoolBeans.get(i).setCheck(false);
                    selectSchoolBeans.get(i).setChoose(false);
                    for (int j = 0; j < selectSchoolBeans.get(i).getSchoolInfo().size(); j++) {
                        if (selectSchoolBeans.get(i).getSchoolInfo().get(j).isCheck()) {
                            selectSchoolBeans.get(i).getSchoolInfo().get(j).setCheck(false);
                        }
                        selectSchool = new SelectSchoolBean.DataBean();
                        selectSchool.setPinYin(selectSchoolBeans.get(i).getPinYin());
                        selectSchool.setChoose(selectSchoolBeans.get(i).isChoose());
                        selectSchool.setCheck(selectSchoolBeans.get(i).isCheck());
                        selectSchool.setSchoolInfo(selectSchoolBeans.get(i).getSchoolInfo());
                    }
                    selectSchoolBean.add(selectSchool);
                }
                SchoolNames.clear();
                selectCheckNamesAdapter.notifyDataSetChanged();
                selectClassAdapter.notifyCheckPosition();
                selectClassListAdapter.notifyCheckPosition();
                dialog.dismiss();
                Intent intent = new Intent();
                // SchoolIds was emptied above, so the caller receives "" and the saved id string
                // is also "". The screen stays open with this result already set.
                intent.putExtra("SchoolIds", SchoolIds);
                SharedPreferencesHelper.putSerializableBean(SelectSchoolActivity.this, "selectSchoolBeans", (Serializable) selectSchoolBean);
                SharedPreferencesHelper.putString(SelectSchoolActivity.this, "SchoolIds", SchoolIds);
                setResult(RESULT_OK, intent);
            }
        });
        class_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Saves the working list so that the next onCreate restores these checks.
                SharedPreferencesHelper.putString(SelectSchoolActivity.this, "SchoolIds", SchoolIds);
                SharedPreferencesHelper.putSerializableBean(SelectSchoolActivity.this, "selectSchoolBeans", (Serializable) selectSchoolBeans);
                intent.putExtra("SchoolIds", SchoolIds);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.school_back)
    public void onImgLeftClicked() {
        // Leaving this way sets no result of its own, so the caller gets whatever the reset button
        // last set, or the default if it was never pressed.
        onBackPressed();
    }
}
