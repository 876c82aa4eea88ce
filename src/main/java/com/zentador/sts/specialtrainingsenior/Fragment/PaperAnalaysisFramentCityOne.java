/*
 * Shows the fragment_analysis_city_one layout with one text view bound by Butter Knife. onAttach
 * stores the host context, and onCreateView then inflates the layout and binds city_chapter_name,
 * keeping the returned Unbinder.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentCityOne extends Fragment{

    @BindView(R.id.city_chapter_name)
    TextView city_chapter_name;
    Unbinder unbinder;

    private Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would try to add it a second time.
        View view = inflater.inflate(R.layout.fragment_analysis_city_one, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
