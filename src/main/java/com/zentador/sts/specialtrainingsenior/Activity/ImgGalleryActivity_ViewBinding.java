/*
 * Looks up the gallery activity's photo view, back icon and back row by id and assigns them to its
 * fields; no click listeners are installed here. unbind clears those three fields and may run only
 * once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import uk.co.senab.photoview.PhotoView;

public class ImgGalleryActivity_ViewBinding implements Unbinder {
  private ImgGalleryActivity target;

  @UiThread
  public ImgGalleryActivity_ViewBinding(ImgGalleryActivity target) {
    // This binds against the window's decor view, so it must be called after the layout has been
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgGalleryActivity_ViewBinding(ImgGalleryActivity target, View source) {
    this.target = target;

    // The class argument makes the lookup check the view's type as well as its presence.
    target.pvImgPre = Utils.findRequiredViewAsType(source, R.id.pv_img_pre, "field 'pvImgPre'", PhotoView.class);
    target.ivBackGallery = Utils.findRequiredViewAsType(source, R.id.iv_back_gallery, "field 'ivBackGallery'", ImageView.class);
    target.llBackGallery = Utils.findRequiredViewAsType(source, R.id.ll_back_gallery, "field 'llBackGallery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgGalleryActivity target = this.target;
    // Once target is null the bindings are gone, so a second unbind throws rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvImgPre = null;
    target.ivBackGallery = null;
    target.llBackGallery = null;
  }
}
