/*
 * A composite layout that inflates view_radar_mark into itself and exposes its two text views as
 * public fields for callers to fill.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.R;

public class RadarMarkView extends RelativeLayout {

    public TextView tvOne,tvTwo;

    public RadarMarkView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when the view is inflated from XML, inflates the layout;
     * after the others tvOne and tvTwo stay null.
     */
    public RadarMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_radar_mark,this);
        tvOne=findViewById(R.id.tv_one);
        tvTwo=findViewById(R.id.tv_two);
    }

    public RadarMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadarMarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
