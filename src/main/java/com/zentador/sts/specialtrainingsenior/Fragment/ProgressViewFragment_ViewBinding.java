/*
 * Connects the fragment's chapter list and placeholder layout fields to the views with the
 * matching ids, and nulls them on unbind; a missing or wrongly typed view makes
 * findRequiredViewAsType throw.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ProgressViewFragment_ViewBinding implements Unbinder {
  private ProgressViewFragment target;

  @UiThread
  public ProgressViewFragment_ViewBinding(ProgressViewFragment target, View source) {
    this.target = target;

    target.knowledgeAllView = Utils.findRequiredViewAsType(source, R.id.knowledge_all_view, "field 'knowledgeAllView'", RecyclerView.class);
    target.more_date_view = Utils.findRequiredViewAsType(source, R.id.more_date_view, "field 'more_date_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail.
    this.target = null;

    target.knowledgeAllView = null;
    target.more_date_view = null;
  }
}
