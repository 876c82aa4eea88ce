/*
 * Wires RegisterResultActivity's views and its two click handlers, for the back image and the
 * result button, to an activity instance, and releases them again in unbind. Every view is a
 * required lookup in the supplied root, so binding throws if the layout lacks any id or holds one
 * of the wrong type. Only the two clickable views are retained by the binder, because unbind
 * detaches their listeners after clearing the activity's fields.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.wave.MultiWaveHeader;
import com.zentador.sts.specialtrainingsenior.R;

public class RegisterResultActivity_ViewBinding implements Unbinder {
  private RegisterResultActivity target;

  private View imgLeftView;

  private View btnResultView;

  @UiThread
  public RegisterResultActivity_ViewBinding(RegisterResultActivity target) {
    // Defaults the root to the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterResultActivity_ViewBinding(final RegisterResultActivity target, View source) {
    this.target = target;

    View view;
    target.linResult = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'linResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgLeftClicked();
      }
    });
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvInfoDetail = Utils.findRequiredViewAsType(source, R.id.tv_info_detail, "field 'tvInfoDetail'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'onBtnResultClicked'");
    target.btnResult = Utils.castView(view, R.id.btn_result, "field 'btnResult'", Button.class);
    btnResultView = view;
    // Debounced so rapid repeated taps on the result button reach onBtnResultClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnResultClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterResultActivity target = this.target;
    // A null target means unbind already ran; the exception makes a second call fail rather than
    // touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linResult = null;
    target.imgLeft = null;
    target.waveHeader = null;
    target.tvInfo = null;
    target.tvInfoDetail = null;
    target.imgIcon = null;
    target.btnResult = null;

    // These two views are stored so their listeners can be detached here, since the activity's
    // fields were just nulled.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    btnResultView.setOnClickListener(null);
    btnResultView = null;
  }
}
