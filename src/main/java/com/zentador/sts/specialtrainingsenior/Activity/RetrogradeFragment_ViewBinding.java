/*
 * Fills RetrogradeFragment's RecyclerView and LinearLayout fields from an inflated root view by
 * id, failing if either id is absent or has another type, and nulls them again on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class RetrogradeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fragment's fields; null after unbind.
     */
    private RetrogradeFragment target;

    @UiThread
    public RetrogradeFragment_ViewBinding(RetrogradeFragment target, View source) {
        this.target = target;

        target.knowledgeAllView = Utils.findRequiredViewAsType(source, R.id.retrograde_all_view, "field 'knowledgeAllView'", RecyclerView.class);
        target.more_date_view = Utils.findRequiredViewAsType(source, R.id.more_date_view, "field 'more_date_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrogradeFragment target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.knowledgeAllView = null;
        target.more_date_view = null;
    }
}
