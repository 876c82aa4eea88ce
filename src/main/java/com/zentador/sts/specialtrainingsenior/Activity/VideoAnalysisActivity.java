/*
 * Shows video statistics for the signed-in user: totals, a horizontal list of grades and, below
 * it, chapters of videos for the selected grade. onCreate reads the user id, token and identity
 * from shared preferences, builds both lists, then sends two POST requests through HttpUtils. The
 * grade request fills the totals and the grade list, and the chapter request fills the video list
 * for gradeId. Both callbacks read the body on OkHttp's thread and switch to the UI thread before
 * touching views or lists. Tapping a grade sets gradeId and reloads chapters; tapping a video, the
 * search icon or the statistics area opens another activity with an extra.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.AnalysisVideoAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.VideoGradeAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ListMainBean;
import com.zentador.sts.specialtrainingsenior.Entity.VideoChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.VideoGradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 视频分析
 */

public class VideoAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_video_total)
    TextView tvVideoTotal;
    @BindView(R.id.tv_play_total)
    TextView tvPlayTotal;
    @BindView(R.id.recycler_grade)
    RecyclerView recyclerGrade;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.video_view)
    LinearLayout video_view;
    private VideoGradeAdapter gradeAdapter;
    private AnalysisVideoAdapter videoAdapter;
    /**
     * Shared with gradeAdapter and changed in place, never replaced, so the adapter always sees
     * the same list instance; videoList is handled the same way.
     */
    private List<VideoGradeBean.DataBean.ListBean> gradeList = new ArrayList<>();
    private List<VideoChapterBean> videoList = new ArrayList<>();
    private String userId = "";
    /**
     * Grade used by the first chapter request, which onCreate sends before the grade list arrives.
     * It is later replaced by the first grade returned or by a tapped grade.
     */
    private String gradeId = "1_1";
    private String identity;
    /**
     * Play count from the grade response, passed to the statistics screen as the "num" extra; it
     * stays 0 until that response succeeds.
     */
    private int num = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_analysis);
        ButterKnife.bind(this);

        // The token is read before the requests because both request methods pass it to HttpUtils.
        userId = SharedPreferencesHelper.getString(this, "UserId");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "Identity");
        // initView must come first because it creates loadDialog, which both request methods show
        // straight away.
        initView();
        // The two requests run concurrently, so the first chapter request uses "1_1" rather than a
        // grade from this grade request.
        getGradeList();
        getVideoList();
    }

    private void initView() {
        tvCenter.setText("视频分析");
        imgRight.setImageResource(R.drawable.search_new);
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGrade.setLayoutManager(linearLayoutManager);
        gradeAdapter = new VideoGradeAdapter(this, gradeList);
        recyclerGrade.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new VideoGradeAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A tap at position p reads gradeList.get(p), so the adapter's positions must
                // follow gradeList's order.
                gradeId = gradeList.get(position).getGrade();
                getVideoList();
            }
        });
        //视频统计
        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only identity "1" opens the statistics screen; for any other value the tap does
                // nothing.
                if (identity.equals("1")) {
                    Intent intent = new Intent(VideoAnalysisActivity.this, VideoClickActivity.class);
                    intent.putExtra("num", num);
                    startActivity(intent);
                }
            }
        });
        recyclerVideo.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new AnalysisVideoAdapter(this, videoList);
        recyclerVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new AnalysisVideoAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int presentP, int parentP, int childP) {
                Intent intent = new Intent(VideoAnalysisActivity.this, VideoDetailsActivity.class);
                // The three indices walk chapter, then section, then video. presentP picks the
                // chapter in videoList, parentP a section within it and childP the video, whose id
                // is sent as "videoId".
                intent.putExtra("videoId", videoList.get(presentP).getSections().get(parentP).getVideos().get(childP).getVideoId());
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        Intent intent = new Intent(this, SearchVideoActivity.class);
        // The search screen receives the grade that is currently selected.
        intent.putExtra("gradeId", gradeId);
        startActivity(intent);
    }

    /**
     * 获取视频年级列表
     */
    private void getGradeList() {
        this.loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The key is spelled "userId" here, while getVideoList sends "UserId"; each request sends
        // its key exactly as written.
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Analysis/VideoAnalysis/AnalysisVideoGrade", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure, the exception message is shown as a toast and the loading
                // dialog is dismissed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(VideoAnalysisActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Reading the body is blocking I/O, so it happens on the callback thread, and only
                // the resulting string is passed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            VideoGradeBean bean = GsonUtil.GsonToBean(result, VideoGradeBean.class);
                            if (bean.isSuccess()) {
                                try {
                                    // Each count is concatenated with "" so that setText receives
                                    // text; an int argument would be taken as a resource id.
                                    tvVideoTotal.setText(bean.getData().getVideoCount() + "");
                                    tvPlayTotal.setText(bean.getData().getPlayCount() + "");
                                    num = bean.getData().getPlayCount();
                                    gradeList.clear();
                                    gradeList.addAll(bean.getData().getList());
                                    gradeAdapter.notifyDataSetChanged();
                                    // If the returned list is empty, get(0) throws and the catch
                                    // block shows the message as a toast, while the totals set
                                    // above stay on screen.
                                    gradeId = gradeList.get(0).getGrade();
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(VideoAnalysisActivity.this, e.getMessage());
                                }
                            } else {
                                ToastUtil.showToast(VideoAnalysisActivity.this, bean.getMsg());
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Created in initView and shown by both requests.
     */
    private Dialog loadDialog;
    /**
     * Read from shared preferences in onCreate and passed with every request.
     */
    private String token;

    /**
     * 根据年级获取视频列表
     */
    private void getVideoList() {
        this.loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("GradeId", gradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Analysis/VideoAnalysis/AnalysisVideoChapter", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(VideoAnalysisActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {

                            // The body is parsed twice: first as ListMainBean, only for the
                            // success flag and message, then the string from
                            // GsonUtil.getDataString is parsed as a list of VideoChapterBean.
                            ListMainBean bean = GsonUtil.GsonToBean(result, ListMainBean.class);
                            if (bean.getSuccess()) {
                                try {
                                    List<VideoChapterBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), VideoChapterBean.class);
                                    // The list is cleared only after parsing has succeeded, so a
                                    // parse exception leaves the chapters already shown unchanged.
                                    videoList.clear();
                                    videoList.addAll(list);
                                    videoAdapter.notifyDataSetChanged();
                                    loadDialog.dismiss();

                                } catch (Exception e) {
                                    loadDialog.dismiss();
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(VideoAnalysisActivity.this, e.getMessage());
                                }

                            } else {
                                loadDialog.dismiss();
                                ToastUtil.showToast(VideoAnalysisActivity.this, bean.getMsg());
                            }
                        } else {
                            loadDialog.dismiss();
                        }

                    }
                });

            }
        });
    }
}
