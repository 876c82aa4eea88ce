/*
 * Binds QrCodeLoginActivity's back image and scan button by id. No click handlers are set here
 * because the activity attaches its own listeners after binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class QrCodeLoginActivity_ViewBinding implements Unbinder {
  private QrCodeLoginActivity target;

  @UiThread
  public QrCodeLoginActivity_ViewBinding(QrCodeLoginActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeLoginActivity_ViewBinding(QrCodeLoginActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.qrbutton = Utils.findRequiredViewAsType(source, R.id.qrbutton, "field 'qrbutton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeLoginActivity target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.qrbutton = null;
  }
}
