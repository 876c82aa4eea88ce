/*
 * Fills the unit_chapter_name text view of a UnitChapterAdapter row holder by looking up that id
 * in the row's view, and fails with an error naming the field if the id is missing or not a
 * TextView. unbind clears the field and nulls target, so calling it twice throws.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class UnitChapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private UnitChapterAdapter.MyViewHolder target;

    @UiThread
    public UnitChapterAdapter$MyViewHolder_ViewBinding(UnitChapterAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.unit_chapter_name = Utils.findRequiredViewAsType(source, R.id.unit_chapter_name, "field 'unit_chapter_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitChapterAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unit_chapter_name = null;
    }
}
