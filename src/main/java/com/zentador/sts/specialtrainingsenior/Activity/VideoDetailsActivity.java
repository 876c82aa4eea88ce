/*
 * Shows one micro-lesson video and its details. On creation it shows a blocking progress dialog,
 * reads the video id from the intent and the user id and token from shared preferences, adds the
 * course details fragment, and posts a request for the video's details. The HTTP callback moves
 * back to the UI thread, parses the reply into a VideoDetailsBean, sets up the GSY player with its
 * video and cover URLs, fills the header views, and passes the bean to the details fragment. Three
 * tab rows switch one container between the details, replay and rating fragments. Lifecycle calls
 * go to whichever player is current, inline or fullscreen, and the isPlay and isPause flags decide
 * when rotation and release act.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.VideoDetailsBean;
import com.zentador.sts.specialtrainingsenior.Fragment.CourseDetailsFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.CourseRatingFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.ReplayFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.LandLayoutVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VideoDetailsActivity extends AppCompatActivity {


    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_teacher_logo)
    CircleImageView imgTeacherLogo;
    @BindView(R.id.tab_course_detail)
    View tabCourseDetail;
    @BindView(R.id.rel_course_detials)
    RelativeLayout relCourseDetials;
    @BindView(R.id.tab_replay)
    View tabReplay;
    @BindView(R.id.rel_replay)
    RelativeLayout relReplay;
    @BindView(R.id.tab_course_rating)
    View tabCourseRating;
    @BindView(R.id.rel_course_rating)
    RelativeLayout relCourseRating;
    /**
     * Set true in onPause and false in onResume. onConfigurationChanged reads it, so rotating
     * while paused does not go fullscreen.
     */
    private boolean isPause;
    /**
     * Becomes true only in onPrepared and stays true afterwards. Until then onDestroy skips
     * release and rotation is ignored.
     */
    private boolean isPlay;
    /**
     * Created in initVideo, so it stays null until the details reply arrives with data. That is
     * why the back, destroy, lock and quit-fullscreen paths test it before use.
     */
    private OrientationUtils orientationUtils;

    @BindView(R.id.tv_play_total)
    TextView tvPlayTotal;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_view_total)
    TextView tvViewTotal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_school)
    TextView tvTeacherSchool;
    @BindView(R.id.tv_teacher_fans)
    TextView tvTeacherFans;

    /**
     * Created and added in initFragment. The replay and rating fragments below stay null until
     * their tab is first clicked.
     */
    private CourseDetailsFragment courseDetailsFragment;
    private ReplayFragment replayFragment;
    private CourseRatingFragment courseRatingFragment;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;

    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.float_btn_main)
    TextView floatBtnMain;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    @BindView(R.id.rel_teacher_details)
    RelativeLayout relTeacherDetails;
    /**
     * Filled from shared preferences in initView and again in initData. Each read uses an empty
     * string when the key is absent.
     */
    public String userId = "";
    public String token;
    /**
     * Replaced in initView by the intent extra. getStringExtra returns null when the caller passed
     * no "videoId", so the "0" default does not survive.
     */
    public String videoId = "0";
    /**
     * Shown in initView. Each branch of the details callback dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds at most one bean per reply. Every reader takes index 0.
     */
    private List<VideoDetailsBean> videoDetailsBeanList;
    @BindView(R.id.lin_collection)
    LinearLayout linCollection;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_ask_question)
    TextView tvAskQuestion;
    @BindView(R.id.lin_share)
    LinearLayout linShare;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // Must run after setContentView, because the @BindView fields can only be looked up once
        // the layout is inflated. Before this call they are all null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        progressDialog = new ProgressDialog(this);
        // Touching outside does not close the dialog. It stays up until the request callback
        // dismisses it.
        progressDialog.setMessage("正在加载中，请稍后");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Intent intent = getIntent();
        videoId = intent.getStringExtra("videoId");

        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");

        // Runs before initData so that courseDetailsFragment exists by the time the reply calls
        // changeUI on it.
        initFragment();
        initData();
    }

    private void initData() {
        videoDetailsBeanList = new ArrayList<>();
        // Reads UserId again just before the params are built, so the request carries the value
        // currently stored.
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("vid", videoId);
        params.put("userID", userId);
        // Endpoint is the user route namespace followed by the fixed GetVideoDetail path. The POST
        // carries vid and userID plus the token.
        String url = SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetVideoDetail";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(VideoDetailsActivity.this, "服务器错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback thread, before posting to the UI thread.
                // string() performs I/O and consumes the stream, and the final local lets the
                // Runnable capture the text.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // A parse failure here, or any exception in the UI setup below,
                                // falls to the catch. The catch logs it, dismisses the dialog and
                                // shows a retry toast.
                                VideoDetailsBean videoDetailsBean = GsonUtil.GsonToBean(result, VideoDetailsBean.class);
                                //判断是否有课程
                                if (videoDetailsBean.getData() != null) {
                                    // A fresh list per reply keeps the bean at index 0 tied to
                                    // this response.
                                    videoDetailsBeanList = new ArrayList<VideoDetailsBean>();
                                    videoDetailsBean.setData(videoDetailsBean.getData());
                                    videoDetailsBeanList.add(videoDetailsBean);
                                    // The player is configured first, then the header text, then
                                    // the details fragment. All three read the same DataBean.
                                    initVideo(videoDetailsBeanList.get(0).getData().getVideoUrl(), videoDetailsBeanList.get(0).getData().getCoverUrl());
                                    initView(videoDetailsBeanList.get(0).getData());
                                    //传值给课程详情
                                    courseDetailsFragment.changeUI(videoDetailsBeanList.get(0));
                                    progressDialog.dismiss();
                                }else {
                                    // When data is null only the dialog closes. The player is
                                    // never set up, and no message is shown.
                                    progressDialog.dismiss();
                                }
                            } catch (Exception ex) {
                                Log.e("tag", "GetVideoDetail handling failed", ex);
                                progressDialog.dismiss();
                                ToastUtil.showToast(VideoDetailsActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The details fragment goes into the R.id.fragment container at startup. onViewClicked later
     * adds the other two into the same container on demand.
     */
    private void initFragment() {
        //添加第一个fragment
        courseDetailsFragment = new CourseDetailsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment, courseDetailsFragment);
        transaction.show(courseDetailsFragment);
        transaction.commit();
    }

    private void initVideo(String url, String coverUrl) {
        //增加封面
        GSYVideoManager.instance().setTimeOut(30 * 1000, true);
        GSYVideoManager.instance().setVideoType(this, 4);
        int mode = 1;
        GSYVideoType.setRenderType(mode);
        // One ImageView serves as the cover. Glide loads coverUrl into it and falls back to
        // video_error_normal if the load fails. The same view is handed to detailPlayer and to the
        // option builder.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(this).load(coverUrl).error(R.drawable.video_error_normal).into(imageView);
        detailPlayer.setThumbImageView(imageView);
        // Hides the title and wires the back button before the options are built.
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The chained options only take effect when build(detailPlayer) applies them at the end.
        // setNeedLockFull(true) is what brings the lock button, handled by the LockClickListener
        // below, into fullscreen.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        // Auto-rotation stays off after preparing. isPlay turning true here
                        // enables rotation handling and release.
                        orientationUtils.setEnable(false);
                        isPlay = true;
                        // The small play button is changed with false on prepare, start and
                        // resume, and with true on stop and on completion.
                        detailPlayer.changeSmallPlayButton(false);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        detailPlayer.changeSmallPlayButton(false);
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        detailPlayer.changeSmallPlayButton(true);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        detailPlayer.changeSmallPlayButton(false);
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        detailPlayer.setPlaying(true);
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        detailPlayer.setPlaying(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        detailPlayer.changeSmallPlayButton(true);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            // Leaving fullscreen forces the activity back to portrait, then
                            // disables orientation-driven rotation again.
                            orientationUtils.backToProtVideo();
                            orientationUtils.setEnable(false);
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the player is locked, rotation tracking is off. Unlocking turns it
                        // back on.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Progress is only logged. Nothing on the page is updated from it.
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(detailPlayer);

        // Replaces the player's default fullscreen click. It first rotates through
        // orientationUtils, then opens the fullscreen window. This throws if orientationUtils is
        // still null, which initVideo prevents by assigning it before this listener is set.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(VideoDetailsActivity.this, true, true);
            }
        });

    }

    private void initView(VideoDetailsBean.DataBean data) {
        tvTitle.setText(data.getVideoName());
        // Adding "" turns the number into a String. setText with an int would treat it as a
        // resource id instead.
        tvPlayTotal.setText(data.getClickNum() + "");
        tvViewTotal.setText(data.getReplyCount() + "");
        tvPublishTime.setText("发布时间：" + data.getPlayTime());

        Glide.with(this).load(data.getPhoto()).into(imgTeacherLogo);
        tvTeacherName.setText("授课教师：" + data.getTrueName());
        tvTeacherSchool.setText(data.getSchoolName());
        tvTeacherFans.setText("粉丝：" + data.getFansCount() + "人  课程：" + data.getVideoCount() + "个");

        // A value of 0 means not collected. Any other value shows the cancel-collection text and
        // the yellow star.
        if (data.getIsCollection() == 0) {
            tvCollection.setText("收藏");
            imgCollection.setImageResource(R.drawable.collect);
        } else {
            tvCollection.setText("取消收藏");
            imgCollection.setImageResource(R.drawable.star_yellow);
        }
    }

    //隐藏三个页面
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (courseDetailsFragment != null) {
            fragmentTransaction.hide(courseDetailsFragment);
        }
        if (replayFragment != null) {
            fragmentTransaction.hide(replayFragment);
        }
        if (courseRatingFragment != null) {
            fragmentTransaction.hide(courseRatingFragment);
        }
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Returns to portrait first. backFromWindowFull then returns true when it closed a
            // fullscreen window, and that consumes the back press. Otherwise the default handling
            // runs.
            orientationUtils.backToProtVideo();

        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurPlay prefers the fullscreen window player when one is open, so the visible player
        // is the one paused.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Release only happens if the video ever prepared. A page whose details never loaded skips
        // it.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * The player's back button finishes the activity only from the inline view. In fullscreen it
     * does nothing here.
     */
    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全屏时不关闭页面
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    finish();
                }
            }
        });
    }

    /**
     * Returns the fullscreen window player if one is open, else the inline detailPlayer. The
     * lifecycle methods use it so they act on the visible player.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to replayFragment.
        replayFragment.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.rel_course_detials, R.id.rel_replay, R.id.rel_course_rating})
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (view.getId()) {
            case R.id.rel_course_detials:
                if (courseDetailsFragment == null) {
                    courseDetailsFragment = new CourseDetailsFragment();
                    transaction.add(R.id.fragment, courseDetailsFragment);
                    transaction.show(courseDetailsFragment);
                } else {
                    transaction.show(courseDetailsFragment);
                }
                tabCourseDetail.setVisibility(View.VISIBLE);
                tabReplay.setVisibility(View.GONE);
                tabCourseRating.setVisibility(View.GONE);
                break;
            case R.id.rel_replay:
                if (replayFragment == null) {
                    replayFragment = new ReplayFragment();
                    transaction.add(R.id.fragment, replayFragment);
                    transaction.show(replayFragment);
                } else {
                    transaction.show(replayFragment);
                }
                tabCourseDetail.setVisibility(View.GONE);
                tabReplay.setVisibility(View.VISIBLE);
                tabCourseRating.setVisibility(View.GONE);
                break;
            case R.id.rel_course_rating:
                if (courseRatingFragment == null) {
                    courseRatingFragment = new CourseRatingFragment();
                    transaction.add(R.id.fragment, courseRatingFragment);
                    transaction.show(courseRatingFragment);
                } else {
                    transaction.show(courseRatingFragment);
                }
                tabCourseDetail.setVisibility(View.GONE);
                tabReplay.setVisibility(View.GONE);
                tabCourseRating.setVisibility(View.VISIBLE);
                break;
        }
        // A single commit applies the hides, adds and show together, so the container switches in
        // one step.
        transaction.commit();
    }


    @OnClick(R.id.rel_teacher_details)
    public void onRelTeacherDetailsClicked() {

    }

    @OnClick(R.id.tv_ask_question)
    public void onTvAskQuestionClicked() {

    }


    @OnClick(R.id.lin_collection)
    public void onLinCollectionClicked() {



    }

    @OnClick(R.id.view2)
    public void onViewClicked() {
    }


    @OnClick(R.id.lin_share)
    public void onLinShareClicked() {
    }
}
