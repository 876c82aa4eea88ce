/*
 * Shows how many students fall into the four grade bands S, A, B and C on the second page of the
 * paper analysis. onCreateView looks up the four count views and registers this fragment as the
 * CountData receiver on the static PaperAnalaysisFramentTwo.framentTwo instance. That object later
 * calls getData with a ClassInfoBean, and getData writes the counts into the views. The
 * registration happens in onCreateView, so the views exist before any getData call can arrive.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.ClassInfoBean;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * 描述: 试卷分析-第二页
 */

public class SuccessListFragment extends Fragment implements PaperAnalaysisFramentTwo.CountData{

    /**
     * 存放 S,A,B,C 各档人数的控件
     */
    TextView firstCountView , secondCountView , thirdCountView , fourthCountView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.fragment_success_show, container, false);

        // The views are looked up before this fragment registers itself below, because the
        // registered callback writes straight into them.
        firstCountView = mView.findViewById(R.id.s);
        secondCountView = mView.findViewById(R.id.a);
        thirdCountView = mView.findViewById(R.id.b);
        fourthCountView = mView.findViewById(R.id.c);

        //注册监听
        PaperAnalaysisFramentTwo.framentTwo.setCountData(SuccessListFragment.this);

        return mView;
    }

    @Override
    public void getData(ClassInfoBean classInfoBean) {
        // Entries 0 to 3 of getScoreCount are shown as S, A, B and C in that order, and a list
        // with fewer than four entries throws IndexOutOfBoundsException; for example a PCount of
        // 12 is shown as "12人".
        firstCountView.setText(classInfoBean.getScoreCount().get(0).getPCount()+""+"人");
        secondCountView.setText(classInfoBean.getScoreCount().get(1).getPCount()+""+"人");
        thirdCountView.setText(classInfoBean.getScoreCount().get(2).getPCount()+""+"人");
        fourthCountView.setText(classInfoBean.getScoreCount().get(3).getPCount()+""+"人");
    }
}
