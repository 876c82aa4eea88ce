/*
 * Shows a screen holding a bar chart and two RecyclerViews from the previous_finish_item layout.
 * Only view binding and a back action are done here; no data is loaded into these views.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class PreviousCorrectActivity extends AppCompatActivity {
    @BindView(R.id.pre_finish_chart)
    BarChart chart;
    @BindView(R.id.successive)
    RecyclerView successive;
    @BindView(R.id.successive_item)
    RecyclerView successive_item;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_finish_item);
        // Must follow setContentView, because binding searches the window's views for the
        // annotated ids.
        ButterKnife.bind(this);
    }

    /**
     * Tapping the previous_finish_left view behaves like the system back key.
     */
    @OnClick(R.id.previous_finish_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
