/*
 * Video player built on GSYVideoPlayer that uses one layout in fullscreen and another inline, adds
 * a separate small play button to the inline layout, and places its brightness popup beside the
 * player. The public isPlaying flag is written through changeSmallPlayButton or setPlaying and
 * read back when leaving fullscreen, so the inline button returns to the state it had before. The
 * brightness dialog is built lazily on first use and discarded on dismissal, so each gesture
 * rebuilds it against the player's current size and position.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zentador.sts.specialtrainingsenior.R;

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * This class's own flag, separate from the player's mCurrentState; it changes only when a
     * caller sets it.
     */
    public boolean isPlaying = false;
    /**
     * Bound only when init runs for a non-fullscreen player, so it stays null in fullscreen
     * instances.
     */
    public ImageView imgSmallPlayButton;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    /***
     * 请注意，在这里面添加你的点击事件，
     * 因为，这里是你最终点击的view
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        // The small button exists only in the inline layout; a click goes through the base
        // player's clickStartIcon.
        if (!mIfCurrentIsFullscreen) {
            imgSmallPlayButton = findViewById(R.id.img_small_start);
            imgSmallPlayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                   clickStartIcon();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Fullscreen and inline players inflate different layouts, and only the inline one is
        // expected to hold img_small_start.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(this.getActivityContext()).inflate(this.getBrightnessLayoutId(), (ViewGroup) null);
            if (localView.findViewById(this.getBrightnessTextId()) instanceof TextView) {
                this.mBrightnessDialogTv = localView.findViewById(this.getBrightnessTextId());
            }

            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            // Not focusable, not touch-modal and not touchable, so the popup takes no input and
            // touches keep reaching the player underneath.
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The zero size set here is replaced by the width and height taken from the player
            // below.
            mBrightnessDialog.getWindow().setLayout(0, 0);
            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            // With RIGHT | TOP gravity, x counts from the screen's right edge, so x = 500 places
            // the popup 500 px in from the right, while y lines its top up with the player's top
            // on screen.
            localLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            localLayoutParams.width = this.getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            localLayoutParams.x = 500;
            localLayoutParams.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }

        // Shown only when hidden, so repeated calls during one drag just update the text.
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }

        if (mBrightnessDialogTv != null) {
            // percent is a fraction; e.g. 0.456 becomes (int) 45.6 = 45 and shows as 45%.
            mBrightnessDialogTv.setText((int) (percent * 100) + "%");
        }
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            // Nulling the dialog makes the next showBrightnessDialog build a fresh one with the
            // player's current bounds.
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }
    }

    public void changeSmallPlayButton(boolean isPlaying) {
        Log.e("state", mCurrentState + "");
        // imgSmallPlayButton must already be bound, which happens only for inline players. true
        // sets the play drawable and false the pause drawable, and the flag is kept for
        // resolveNormalVideoShow.
        this.isPlaying = isPlaying;
        if (isPlaying) {
            imgSmallPlayButton.setImageResource(R.drawable.play);
        } else {
            imgSmallPlayButton.setImageResource(R.drawable.pause);
        }
    }

    //切换播放按钮的显示样式
    @Override
    protected void updateStartImage() {
        // In fullscreen the start button shows pause only while playing; error and every other
        // state show play. Inline players keep the base behaviour.
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.pause);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.play);
                } else {
                    imageView.setImageResource(R.drawable.play);
                }
            }
        }else {
            super.updateStartImage();
        }
    }

    //退出全屏恢复小屏幕时播放按钮的设置
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Once the base class has restored the inline view, the small button is redrawn from the
        // stored flag.
        if (gsyVideoPlayer != null) {
            changeSmallPlayButton(isPlaying);
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.reduce;
    }

}
