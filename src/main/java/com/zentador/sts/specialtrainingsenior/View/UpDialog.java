/*
 * Builds an untitled loading Dialog whose content is a white vertical panel, padded by 20 dp, with
 * a spinner above dark grey message text. It is returned unshown, so the caller calls show and
 * later dismiss.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading dialog the screens show while a request runs: a spinner over a message.
 */
public class UpDialog {

    public Dialog createLoadingDialog(Context context, String msg) {
        int padding = DensityUtils.dp2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.DKGRAY);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because the platform
        // refuses window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Taps outside no longer dismiss it, but the back key still cancels it, since
        // setCancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
