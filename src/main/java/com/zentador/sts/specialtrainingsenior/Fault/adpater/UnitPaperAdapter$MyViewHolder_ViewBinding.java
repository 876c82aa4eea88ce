/*
 * Connects a UnitPaperAdapter.MyViewHolder to the views inside one inflated row. The constructor
 * looks up six views by id in source, casts each to its declared type and stores it in the
 * holder's fields, and unbind later clears them. Binding must happen before the adapter reads
 * those fields. unbind may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class UnitPaperAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private UnitPaperAdapter.MyViewHolder target;

    @UiThread
    public UnitPaperAdapter$MyViewHolder_ViewBinding(UnitPaperAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so the row layout must contain all six ids.
        target.unit_paper_name = Utils.findRequiredViewAsType(source, R.id.unit_paper_name, "field 'unit_paper_name'", TextView.class);
        target.unit_paper_avg = Utils.findRequiredViewAsType(source, R.id.unit_paper_avg, "field 'unit_paper_avg'", TextView.class);
        target.unit_paper_num = Utils.findRequiredViewAsType(source, R.id.unit_paper_num, "field 'unit_paper_num'", TextView.class);
        // imgDown is filled from the unit_content_show id, not from an id that matches its field
        // name.
        target.imgDown = Utils.findRequiredViewAsType(source, R.id.unit_content_show, "field 'imgDown'", ImageView.class);
        target.unit_paper_content_num = Utils.findRequiredViewAsType(source, R.id.unit_paper_content_num, "field 'unit_paper_content_num'", RecyclerView.class);
        target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitPaperAdapter.MyViewHolder target = this.target;
        // Clearing target before nulling the fields means any later unbind call fails this check
        // and throws instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unit_paper_name = null;
        target.unit_paper_avg = null;
        target.unit_paper_num = null;
        target.imgDown = null;
        target.unit_paper_content_num = null;
        target.llChapter = null;
    }
}
