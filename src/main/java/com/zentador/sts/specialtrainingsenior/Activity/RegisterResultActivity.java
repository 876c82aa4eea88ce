/*
 * Shows the outcome of a registration as one of two states picked by the launching intent: an
 * approved state with a visible button, or a pending-review state with the button hidden. Each
 * state also sets its own icon, texts and header colors. Views are bound after setContentView, and
 * initView then applies the state once. Both the back image and the result button simply close the
 * screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.wave.MultiWaveHeader;
import com.zentador.sts.specialtrainingsenior.R;

public class RegisterResultActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.waveHeader)
    MultiWaveHeader waveHeader;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_info_detail)
    TextView tvInfoDetail;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.btn_result)
    Button btnResult;
    @BindView(R.id.lin_result)
    LinearLayout linResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The "action" extra defaults to -1 when absent. Only the value 1 selects the approved
        // state, so a missing extra or any other number, such as 0 or 2, shows the pending state.
        int registerAction = getIntent().getIntExtra("action", -1);
        if (registerAction == 1) {
            //注册成功
            btnResult.setVisibility(View.VISIBLE);
            btnResult.setText("前往登录");
            imgIcon.setImageResource(R.drawable.success);
            tvInfo.setText("注册成功");
            tvInfoDetail.setText("恭喜您审核通过，可点击下方按钮前往登录");
            waveHeader.setStartColor(Color.parseColor("#47DE8A"));
            waveHeader.setCloseColor(Color.parseColor("#48DEBC"));
        } else {
            //等待审核
            btnResult.setVisibility(View.GONE);
            imgIcon.setImageResource(R.drawable.icon_wait);
            tvInfo.setText("等待审核");
            tvInfoDetail.setText("信息提交成功，请耐心等待管理员审核");
            waveHeader.setStartColor(Color.parseColor("#3ABBF7"));
            waveHeader.setCloseColor(Color.parseColor("#30EAED"));
        }

    }


    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        finish();
    }

    @OnClick(R.id.btn_result)
    public void onBtnResultClicked() {
        // Same effect as onImgLeftClicked: the result button only finishes this screen and starts
        // nothing itself.
        RegisterResultActivity.this.finish();
    }
}
