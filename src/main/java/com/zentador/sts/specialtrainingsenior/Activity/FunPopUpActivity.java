/*
 * Shows a closable list read from an Intent extra, in one of two modes chosen by the boolean extra
 * "isTrue". In that mode it reads a SchoolTeacherListBean and a "beginInfo" string, shows an extra
 * caption and lists the entries with FunSchoolPopUpAdapter. Otherwise it reads a FunBean from the
 * same "funBean" key, hides the caption and uses FunPopUpAdapter. In both modes an empty-state
 * view appears when the list has no entries.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.FunPopUpAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FunSchoolPopUpAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.FunBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolTeacherListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class FunPopUpActivity extends AppCompatActivity {
    @BindView(R.id.fun_show)
    RecyclerView fun_show;
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    @BindView(R.id.fun_name)
    TextView fun_name;
    List<FunBean.DataBean> list = new ArrayList<>();
    List<SchoolTeacherListBean.DataBean> beanList = new ArrayList<>();
    FunPopUpAdapter adapter;
    FunBean funBean;
    SchoolTeacherListBean schoolTeacherListBean;
    @BindView(R.id.hidden_view)
    LinearLayout hidden_view;
    @BindView(R.id.hidden_text)
    TextView hidden_text;
    private String info = "";
    boolean isTrue = false;

    FunSchoolPopUpAdapter schoolPopUpAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_view);
        ButterKnife.bind(this);
        // The header text is the same fixed school-list title in both modes.
        fun_name.setText("学校名单");
        // The value defaults to false when the extra is absent, which selects the FunBean branch.
        isTrue = getIntent().getBooleanExtra("isTrue", false);

        if (isTrue) {
            hidden_view.setVisibility(View.VISIBLE);
            info = getIntent().getStringExtra("beginInfo");
            // info is appended after the fixed caption; if the beginInfo extra is missing, string
            // concatenation shows the text "null".
            hidden_text.setText("其中正确率" + info);
            // The "funBean" key carries a different type in each mode, so when isTrue is set the
            // caller must store a SchoolTeacherListBean there, or this cast throws
            // ClassCastException.
            schoolTeacherListBean = (SchoolTeacherListBean) getIntent().getSerializableExtra("funBean");
            // The list is cleared and refilled in place, so the adapter built below holds this
            // same list object.
            beanList.clear();
            beanList.addAll(schoolTeacherListBean.getData());
            // The class_not_date placeholder is shown only when the received data has zero
            // entries; otherwise it is hidden.
            if (beanList.isEmpty()) {
                class_not_date.setVisibility(View.VISIBLE);
            } else {
                class_not_date.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            fun_show.setLayoutManager(manager);
            schoolPopUpAdapter = new FunSchoolPopUpAdapter(this, beanList);
            fun_show.setAdapter(schoolPopUpAdapter);
        } else {
            hidden_view.setVisibility(View.GONE);
            // In this mode the same key must hold a FunBean, or this cast fails.
            funBean = (FunBean) getIntent().getSerializableExtra("funBean");
            list.clear();
            list.addAll(funBean.getData());
            if (list.isEmpty()) {
                class_not_date.setVisibility(View.VISIBLE);
            } else {
                class_not_date.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            fun_show.setLayoutManager(manager);
            adapter = new FunPopUpAdapter(this, list);
            fun_show.setAdapter(adapter);
        }

    }

    /**
     * Tapping fun_close finishes the activity, which returns to the screen that launched it.
     */
    @OnClick(R.id.fun_close)
    public void onFunCloseClicked() {
        finish();
    }
}
