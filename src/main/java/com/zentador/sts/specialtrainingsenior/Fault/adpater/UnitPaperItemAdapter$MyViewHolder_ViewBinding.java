/*
 * Fills the five view fields of an UnitPaperItemAdapter.MyViewHolder from one inflated paper row
 * and clears them again in unbind. The constructor must run on a row whose layout holds every
 * listed id with the matching view type, otherwise the lookup throws and names the field. unbind
 * works once, because it clears target first and a repeated call throws IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class UnitPaperItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private UnitPaperItemAdapter.MyViewHolder target;

    @UiThread
    public UnitPaperItemAdapter$MyViewHolder_ViewBinding(UnitPaperItemAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.unit_paper_item_name = Utils.findRequiredViewAsType(source, R.id.unit_paper_item_name, "field 'unit_paper_item_name'", TextView.class);
        target.unit_paper_item_num = Utils.findRequiredViewAsType(source, R.id.unit_paper_item_num, "field 'unit_paper_item_num'", TextView.class);
        // unit_item_content_show is bound as a TextView, and UnitPaperItemAdapter uses it as the
        // tap target that opens a details screen.
        target.unit_item_content_show = Utils.findRequiredViewAsType(source, R.id.unit_item_content_show, "field 'unit_item_content_show'", TextView.class);
        target.unit_paper_item_avg = Utils.findRequiredViewAsType(source, R.id.unit_paper_item_avg, "field 'unit_paper_item_avg'", TextView.class);
        target.teacher_show = Utils.findRequiredViewAsType(source, R.id.teacher_show, "field 'teacher_show'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitPaperItemAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unit_paper_item_name = null;
        target.unit_paper_item_num = null;
        target.unit_item_content_show = null;
        target.unit_paper_item_avg = null;
        target.teacher_show = null;
    }
}
