/*
 * Shows the finished and unfinished counts that PaperAnalaysisFramentTwo pushes to it. In
 * onCreateView the fragment finds its two text views and then registers itself on the static
 * PaperAnalaysisFramentTwo.framentTwo. getData1 then writes getDoCount and getCount, each followed
 * by "人".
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

public class FinishListFragment extends Fragment implements PaperAnalaysisFramentTwo.CountData1 {

    TextView isFinish;
    TextView isNoFinish;

    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_finish_show, container, false);
        isFinish = view.findViewById(R.id.isFinishCount);
        isNoFinish = view.findViewById(R.id.isNoFinishCount);
        // framentTwo must be non-null here. Registering only after both findViewById calls means
        // getData1 never runs before the text views are set.
        PaperAnalaysisFramentTwo.framentTwo.setCountData1(this);
        return view;
    }

    @Override
    public void getData1(ClassInfoBean data) {
        // isFinish takes getDoCount and isNoFinish takes getCount; for example, 12 and 3 display
        // as "12人" and "3人".
        isFinish.setText(data.getDoCount() + "人");
        isNoFinish.setText(data.getCount() + "人");
    }
}
