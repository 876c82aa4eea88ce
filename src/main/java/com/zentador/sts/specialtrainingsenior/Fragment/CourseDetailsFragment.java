/*
 * Shows a course's title and chapter name. newInstance packs a name into the arguments,
 * onCreateView inflates the layout and binds the two text views, and changeUI fills them from a
 * VideoDetailsBean. The bindings are released in onDestroyView, so changeUI works only while the
 * view exists.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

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

import com.zentador.sts.specialtrainingsenior.Entity.VideoDetailsBean;
import com.zentador.sts.specialtrainingsenior.R;

public class CourseDetailsFragment extends Fragment{


    /**
     * Returned by bind in onCreateView and released in onDestroyView; it is null before the first
     * onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.course_chapter)
    TextView courseChapter;

    //使用静态方法传递参数
    public static CourseDetailsFragment newInstance(String name){
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
        courseDetailsFragment.setArguments(bundle);
        return courseDetailsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_details,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads both strings from getData(). A null bean or null data throws, and a call made after
     * onDestroyView hits null fields.
     */
    public void changeUI(VideoDetailsBean videoDetailsBean){
        courseTitle.setText(videoDetailsBean.getData().getVideoName());
        courseChapter.setText(videoDetailsBean.getData().getChapterName());
    }
}
