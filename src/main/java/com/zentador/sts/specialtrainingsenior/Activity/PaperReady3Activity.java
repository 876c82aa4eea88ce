/*
 * Acts as a start screen before answering a paper: it reads the paper and chapter details passed
 * in its intent, then on the start button hands the same five extras under the same keys to
 * PaperContent2Activity. It finishes itself after launching, so going back from the answer screen
 * skips this page.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperReady3Activity extends AppCompatActivity {


    @BindView(R.id.tv_title_tools)
    TextView tvTitleTool;
    @BindView(R.id.my_tool_bar)
    Toolbar myToolBar;
    @BindView(R.id.look_mv)
    Button look_mv;
    private String pid;
    private String p_name;
    private String intentChapterIds;
    private String gradeId;
    private String studentStatus;
    private SharedPreferences share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_ready3);
        ButterKnife.bind(this);
        share = getSharedPreferences("zkzl.config", MODE_PRIVATE);
        tvTitleTool.setText("试卷答题");
        // The toolbar's navigation icon simply closes this screen without passing anything on.
        myToolBar.setNavigationOnClickListener(view -> finish());
        // Extras may be absent; each field then stays null and is forwarded as null.
        pid = getIntent().getStringExtra("pid");
        p_name = getIntent().getStringExtra("p_name");
        intentChapterIds = getIntent().getStringExtra("SecondChapterId");
        gradeId = getIntent().getStringExtra("GradeId");
        studentStatus = getIntent().getStringExtra("Statue");
    }


    @OnClick(R.id.bt_start_paper_ready)
    public void onViewClicked() {
        Intent intent = new Intent(this, PaperContent2Activity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("p_name", p_name);
        intent.putExtra("SecondChapterId", intentChapterIds);
        intent.putExtra("GradeId", gradeId);
        intent.putExtra("Statue", studentStatus);
        startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack.
        this.finish();

    }
}
