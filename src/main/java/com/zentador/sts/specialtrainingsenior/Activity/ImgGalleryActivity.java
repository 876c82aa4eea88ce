/*
 * Shows a single image, whose location comes from the "img" intent extra, in a zoomable photo
 * view. onCreate inflates the layout and binds the views before initData, because initData uses
 * the bound views to load the image through GlideUtils and attach the back handler.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GlideUtils;

import uk.co.senab.photoview.PhotoView;

public class ImgGalleryActivity extends AppCompatActivity{
    private String imgPath = "";

    @BindView(R.id.pv_img_pre)
    PhotoView pvImgPre;
    @BindView(R.id.iv_back_gallery)
    ImageView ivBackGallery;
    @BindView(R.id.ll_back_gallery)
    LinearLayout llBackGallery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_gallery);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // getStringExtra returns null when the extra is absent, so imgPath can become null here
        // despite its empty-string default.
        imgPath = getIntent().getStringExtra("img");
        GlideUtils.LoadUrlImg(this, 3, imgPath, pvImgPre);

        // The tap target is the whole back row, not the icon inside it; ivBackGallery is bound but
        // gets no listener.
        llBackGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
