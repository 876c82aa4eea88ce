/*
 * Binds the single text view of PaperAnalaysisFramentCityOne on creation and releases it in
 * unbind. A second unbind throws because target is null by then.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentCityOne_ViewBinding implements Unbinder {
  private PaperAnalaysisFramentCityOne target;

  @UiThread
  public PaperAnalaysisFramentCityOne_ViewBinding(PaperAnalaysisFramentCityOne target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the layout lacks city_chapter_name or that view is not a
    // TextView.
    target.city_chapter_name = Utils.findRequiredViewAsType(source, R.id.city_chapter_name, "field 'city_chapter_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalaysisFramentCityOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the null check above is what blocks a repeated
    // unbind.
    this.target = null;

    target.city_chapter_name = null;
  }
}
