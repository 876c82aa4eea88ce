// Stands in for GSYVideoPlayer's player view: plays nothing; shows the cover and title, steps through play/pause with its callbacks, opens a full-window copy, and sets the screen brightness by a swipe on its left half.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_ERROR = 7;
    protected int mCurrentState;
    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton;
    protected Dialog mBrightnessDialog;
    protected TextView mBrightnessDialogTv;
    private FrameLayout thumb;
    private TextView title;
    private ImageView back, fullscreen;
    private String url = "", titleText = "";
    private GSYSampleCallBack callBack = new GSYSampleCallBack();
    private LockClickListener lockClickListener;
    private boolean touchWidget = true, needLockFull, locked, pausedByHost;
    private GSYVideoPlayer full, small;
    private float downY, startBrightness;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        addView(thumb = new FrameLayout(context));
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        back = button(android.R.drawable.ic_media_previous, Gravity.TOP | Gravity.LEFT);
        mStartButton = button(0, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        updateStartImage();
        fullscreen = button(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes(), Gravity.BOTTOM | Gravity.RIGHT);
        if (mIfCurrentIsFullscreen) {
            back.setOnClickListener(v -> exitFullscreen());
            fullscreen.setOnClickListener(v -> exitFullscreen());
        }
    }

    private ImageView button(int res, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        addView(v, new LayoutParams(-2, -2, gravity));
        return v;
    }

    /** The layout laid over the cover; 0 for none. */
    public int getLayoutId() { return 0; }
    public int getEnlargeImageRes() { return android.R.drawable.ic_menu_zoom; }
    public int getShrinkImageRes() { return android.R.drawable.ic_menu_close_clear_cancel; }
    public int getBrightnessLayoutId() { return android.R.layout.simple_list_item_1; }
    public int getBrightnessTextId() { return android.R.id.text1; }

    public void setUp(String url, String title) {
        this.url = url;
        titleText = title;
        this.title.setText(title);
    }

    public void setThumbImageView(View v) {
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        thumb.removeAllViews();
        thumb.addView(v, new LayoutParams(-1, -1));
    }

    public void setVideoAllCallBack(GSYSampleCallBack cb) { callBack = cb == null ? new GSYSampleCallBack() : cb; }
    public void setLockClickListener(LockClickListener l) { lockClickListener = l; }
    public void setIsTouchWiget(boolean b) { touchWidget = b; }
    public void setNeedLockFull(boolean b) { needLockFull = b; }
    public TextView getTitleTextView() { return title; }
    public ImageView getBackButton() { return back; }
    public ImageView getFullscreenButton() { return fullscreen; }
    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }
    public GSYVideoPlayer getFullWindowPlayer() { return full; }

    public Context getActivityContext() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    /** Start, pause or resume, as the start button does. */
    protected void clickStartIcon() {
        boolean f = mIfCurrentIsFullscreen;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
            if (f) callBack.onClickStopFullscreen(url, titleText, this);
            else callBack.onClickStop(url, titleText, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
            if (f) callBack.onClickResumeFullscreen(url, titleText, this);
            else callBack.onClickResume(url, titleText, this);
        } else if (url == null || url.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            callBack.onClickStartError(url, titleText, this);
        } else {
            // No media is loaded in this stub: the state jumps straight to playing and onPrepared
            // fires at once, whereas the library first prepares the source and calls onPrepared
            // only when its player is ready.
            callBack.onClickStartIcon(url, titleText, this);
            setState(CURRENT_STATE_PLAYING);
            callBack.onPrepared(url, titleText, this);
        }
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView)
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        pausedByHost = true;
        setState(CURRENT_STATE_PAUSE);
    }

    /**
     * The seek flag is ignored here, while the library uses it to go back to the saved position
     * before resuming.
     */
    public void onVideoResume(boolean seek) {
        if (!pausedByHost) return;
        pausedByHost = false;
        setState(CURRENT_STATE_PLAYING);
    }

    /**
     * In this stub only the state is reset, while the library also releases its media player.
     */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    /** Opens a full-window copy of this player (same class) over the activity's content. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, while the library hides the action
        // bar and the status bar when they are true.
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.small = this;
        full.setUp(url, titleText);
        full.callBack = callBack;
        full.lockClickListener = lockClickListener;
        full.touchWidget = touchWidget;
        full.setState(mCurrentState);
        if (needLockFull) {
            final ImageView lock = full.button(android.R.drawable.ic_lock_idle_lock, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            lock.setAlpha(0.5f);
            lock.setOnClickListener(v -> {
                full.locked = !full.locked;
                lock.setAlpha(full.locked ? 1f : 0.5f);
                if (lockClickListener != null) lockClickListener.onClick(v, full.locked);
            });
        }
        ((ViewGroup) ((Activity) getActivityContext()).findViewById(android.R.id.content)).addView(full, new LayoutParams(-1, -1));
        callBack.onEnterFullscreen(url, titleText, full);
        return full;
    }

    /** On a full-window player: closes it and hands its state back to the player it came from. */
    public void exitFullscreen() {
        if (small == null) return;
        GSYVideoPlayer s = small;
        small = null;
        s.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
        callBack.onQuitFullscreen(url, titleText, s);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null) vp.removeView(oldF);
        full = null;
        if (gsyVideoPlayer != null) setState(gsyVideoPlayer.mCurrentState);
    }

    /** Turning to landscape opens the full window; back to portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (full == null && !mIfCurrentIsFullscreen) startWindowFullscreen(activity, actionBar, statusBar);
        } else if (full != null) full.exitFullscreen();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // In this stub only vertical swipes that start on the left half are handled, to set
        // brightness, while the library's controls also seek with horizontal swipes and change the
        // volume on the right half.
        if (!touchWidget || locked || getHeight() == 0) return super.onTouchEvent(e);
        Activity a = (Activity) getActivityContext();
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                startBrightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                return e.getX() < getWidth() / 2f;
            case MotionEvent.ACTION_MOVE:
                float p = Math.max(0.01f, Math.min(1f, startBrightness + (downY - e.getY()) / getHeight()));
                lp.screenBrightness = p;
                a.getWindow().setAttributes(lp);
                showBrightnessDialog(p);
                return true;
            default:
                dismissBrightnessDialog();
                return true;
        }
    }

    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View v = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            mBrightnessDialogTv = v.findViewById(getBrightnessTextId());
            mBrightnessDialog = new Dialog(getActivityContext());
            mBrightnessDialog.setContentView(v);
        }
        if (!mBrightnessDialog.isShowing()) mBrightnessDialog.show();
        if (mBrightnessDialogTv != null) mBrightnessDialogTv.setText((int) (percent * 100) + "%");
    }

    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) mBrightnessDialog.dismiss();
    }
}
