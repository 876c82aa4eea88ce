/*
 * Shows the detail for one answer choice. It reads the chosen answer, a label, a correctness flag
 * and a serialized AnswerDistrubutionsBean from the launching intent, then fills a colored tag, a
 * math-rendered answer line, a list of answer distributions and a list of option error causes.
 * onCreate runs in a fixed order: bind views, read extras, copy the bean's error causes into
 * optionErrorCauses, size their container, and finally let setDtes attach an adapter over that
 * same list. The back key, the back image and any touch not consumed by a child view all close the
 * screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Adapter.FalseCauseAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.OnClickOptionsAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;

import java.util.ArrayList;
import java.util.List;

public class AnswerShowItemActivity extends AppCompatActivity {


    @BindView(R.id.show_item_back)
    ImageView show_item_back;
    @BindView(R.id.onclick_options)
    RecyclerView onclick_options;
    @BindView(R.id.wrong_topic_tags)
    LinearLayout wrong_topic_tags;
    @BindView(R.id.wrong_item_titles)
    TextView wrong_item_title;
    @BindView(R.id.block)
    TextView block;
    @BindView(R.id.code_item)
    TextView code_item;
    @BindView(R.id.code_lists)
    RecyclerView code_lists;
    @BindView(R.id.error_title_show_name)
    RichTextView error_title_show_name;
    private OnClickOptionsAdapter onClickOptionsAdapter;
    /**
     * Holds only the single answer from the intent. OnClickOptionsAdapter receives this list
     * together with the bean's distribution data.
     */
    private List<String> ansewr = new ArrayList<>();
    private FalseCauseAdapter adapter;
    private boolean result;
    private String str_show;
    private MathTextView mathTextView;
    private String item_error;
    private AnswerDistrubutionsBean answerAnswerBean;
    /**
     * Filled once in onCreate and shared by reference with FalseCauseAdapter in setDtes, so the
     * adapter shows exactly the entries copied here.
     */
    private List<AnswerDistrubutionsBean.DataBean.OptionErrorCauseBean> optionErrorCauses = new ArrayList<>();
    private String code;
    private String sanswer = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_item_answer);
        // Must come before any use of the bound fields, including building MathTextView over
        // error_title_show_name.
        ButterKnife.bind(this);
        mathTextView = new MathTextView(this, error_title_show_name);
        item_error = getIntent().getStringExtra("item_error");
        sanswer = getIntent().getStringExtra("answer");
        code = getIntent().getStringExtra("code");
        result = getIntent().getBooleanExtra("result", false);
        // Cleared before adding, so the list holds exactly one entry. That entry is null if the
        // answer extra is absent.
        ansewr.clear();
        ansewr.add(sanswer);
        // Callers must put answerAnswerBean in the intent, because its error-cause list is read
        // immediately below.
        answerAnswerBean = (AnswerDistrubutionsBean) getIntent().getSerializableExtra("answerAnswerBean");
        optionErrorCauses.clear();
        optionErrorCauses.addAll(answerAnswerBean.getData().getOptionErrorCause());
        // item_error only decides whether the tag row is visible. Whether it is also shown as text
        // depends on result.
        if (!IsPad.isEmpty(item_error)) {
            wrong_topic_tags.setVisibility(View.VISIBLE);
        } else {
            wrong_topic_tags.setVisibility(View.GONE);
        }
        // When result is true, the tag shows item_error in one color. Otherwise it shows a fixed
        // label in a second color, and item_error is not displayed.
        if (result) {
            block.setBackgroundColor(Color.parseColor("#FF71B6A1"));
            wrong_item_title.setTextColor(Color.parseColor("#FF71B6A1"));
            wrong_item_title.setText(item_error);
        } else {
            block.setBackgroundColor(Color.parseColor("#FFF77174"));
            wrong_item_title.setTextColor(Color.parseColor("#FFF77174"));
            wrong_item_title.setText("错误答案");
        }

        if (!IsPad.isEmpty(sanswer)) {
            error_title_show_name.setVisibility(View.VISIBLE);
            // Rewrites stored HTML into the $-delimited form that MathTextView takes; for example,
            // <span class="math-tex">x^2</span>|y becomes $x^2$,y. Both quote styles of the
            // opening span are mapped, and the double-quote replacement runs last so it cannot
            // alter the double-quoted span pattern before that pattern is matched.
            String s = sanswer.replace("<span class=\"math-tex\">", "$")
                    .replace("</span>", "$")
                    .replace("|", ",")
                    .replace("\r\n", "<br/>")
                    .replace("<span class='math-tex'>", "$")
                    .replace("\"", "\\");
            error_title_show_name.setText(mathTextView.setMatters(s));
        } else {
            error_title_show_name.setVisibility(View.GONE);
        }
        // The code row stays hidden whatever the code extra holds.
        code_item.setVisibility(View.GONE);

        onclick_options.setLayoutManager(new LinearLayoutManager(this));
        onclick_options.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//添加分割线
        onClickOptionsAdapter = new OnClickOptionsAdapter(this, answerAnswerBean.getData().getAnswersDistribute(), ansewr);
        onclick_options.setAdapter(onClickOptionsAdapter);

        // Container height grows by 32dp per error cause: 3 causes give 96dp, converted to pixels,
        // and an empty list gives height 0.
        int dp2px = DensityUtil.dp2px(optionErrorCauses.size() * 2 * 16);
        LinearLayout code_lists_lin = findViewById(R.id.code_lists_lin);
        ViewGroup.LayoutParams params = code_lists_lin.getLayoutParams();
        params.height = dp2px;
        code_lists_lin.setLayoutParams(params);
        code_lists_lin.postInvalidate();
        setDtes();

        show_item_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Attaches FalseCauseAdapter to code_lists. Call it only after optionErrorCauses is filled,
     * since the adapter is handed that list.
     */
    public void setDtes() {
        code_lists.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FalseCauseAdapter(this, optionErrorCauses);
        code_lists.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
