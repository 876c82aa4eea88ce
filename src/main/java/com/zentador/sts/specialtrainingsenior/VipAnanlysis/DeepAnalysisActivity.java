/*
 * Shows a menu of six analysis tiles, each of which opens its own screen, plus a back arrow, and
 * chooses between a VIP panel and a non-VIP panel from a stored flag. onCreate must bind the views
 * through ButterKnife before it touches any of them. It then reads the stored token and VIP flag
 * and the incoming class extras, toggles the two panels and attaches a click listener to each
 * tile.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

public class DeepAnalysisActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    private String token;
    private int isVip;
    private static final String kChartTypeKey = "chartType";
    private String classId = "";
    private String className = "";
    @BindView(R.id.one_form)
    LinearLayout one_form;
    @BindView(R.id.two_form)
    LinearLayout two_form;
    @BindView(R.id.three_form)
    LinearLayout three_form;
    @BindView(R.id.four_form)
    LinearLayout four_form;
    @BindView(R.id.five_form)
    LinearLayout five_form;
    @BindView(R.id.six_form)
    LinearLayout six_form;
    @BindView(R.id.not_vip_show)
    LinearLayout not_vip_show;
    @BindView(R.id.vip_show)
    LinearLayout vip_show;
    private boolean school_qu;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deep_analysis);
        ButterKnife.bind(this);
        token= SharedPreferencesHelper.getString(DeepAnalysisActivity.this,"Token","");
        // A missing IsVip entry reads as 0. The VIP panel is shown only when the stored value is
        // exactly 1, so 0, 2 or any other number lands in the else branch.
        isVip=SharedPreferencesHelper.getInt(DeepAnalysisActivity.this,"IsVip",0);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // defaults of classId and className. Neither value, nor token or school_qu, is forwarded
        // to the screens opened below.
        classId=getIntent().getStringExtra("classId");
       className=getIntent().getStringExtra("className");
       // Without a school_qu extra the flag defaults to true.
       school_qu=getIntent().getBooleanExtra("school_qu",true);
       if (isVip==1){
           vip_show.setVisibility(View.VISIBLE);
           not_vip_show.setVisibility(View.GONE);
       }else{
           not_vip_show.setVisibility(View.VISIBLE);
           vip_show.setVisibility(View.GONE);
       }

        // Each tile starts its screen with a bare intent that carries no extras, so the target
        // screen must load what it needs by itself, as FeaturesActivity does from shared
        // preferences.
        one_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,PlateFromActivity.class);
                startActivity(intent);
            }
        });
        two_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,FeaturesActivity.class);
                startActivity(intent);
            }
        });
        three_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,UnitMassActivity.class);
                startActivity(intent);
            }
        });
        four_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,CoreActivity.class);
                startActivity(intent);
            }
        });
        five_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,WeakSpotAnalysisActivity.class);
                startActivity(intent);
            }
        });
        six_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DeepAnalysisActivity.this,HorPlateAnalysis.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to the back arrow through the ButterKnife binding; it runs the same onBackPressed
     * handling as the system back key.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
