/*
 * Reuses the completion-rate labels for accuracy ranges, which compiles because AccuracyBean is a
 * FinishBean subtype; each row shows the range's explain text.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisSelectBean;

import java.util.List;

/**
 * The accuracy ranges of the filter popup.
 */
public class PopupSelectMasterAdapter extends PopupSelectFinishAdapter {

    public PopupSelectMasterAdapter(Context context, List<SchoolAnalysisSelectBean.DataBean.AccuracyBean> list) {
        super(context, list);
    }
}
