/*
 * Fills the plate_name text view of a PlateNameAdapter row holder by looking up plate_names in the
 * row's view, and fails with an error naming the field if that id is absent or not a TextView.
 * unbind clears the field and sets target to null, so a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PlateNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PlateNameAdapter.MyViewHolder target;

    @UiThread
    public PlateNameAdapter$MyViewHolder_ViewBinding(PlateNameAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.plate_name = Utils.findRequiredViewAsType(source, R.id.plate_names, "field 'plate_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlateNameAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plate_name = null;
    }
}
