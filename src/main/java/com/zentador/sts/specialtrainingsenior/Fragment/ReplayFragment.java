/*
 * Shows one question about the current video with up to two of its replies, and loads further
 * pages of questions when asked. onAttach takes the video id from the host VideoDetailsActivity,
 * and onActivityCreated reads the user id and token from shared preferences and wires the
 * RecyclerView to a ReplayAdapter. getMyQuestionForVideo, run again on each onStart, fetches page
 * 0 and renders its first item through changeUi, while clickLookMoreAnswer posts to the same
 * endpoint with a rising pageNo and hands every item loaded so far to the adapter. OkHttp calls
 * back on a background thread, so each callback moves to the UI thread with runOnUiThread before
 * it touches a view.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Activity.VideoDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.FullyLinearLayoutManager;
import com.zentador.sts.specialtrainingsenior.Adapter.ReplayAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ReplayBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.VerticalImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReplayFragment extends Fragment {

    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_replay_time)
    TextView tvReplayTime;
    @BindView(R.id.tv_replay_name)
    TextView tvReplayName;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.lin_like_btn)
    LinearLayout linLikeBtn;
    @BindView(R.id.tv_replay_content)
    TextView tvReplayContent;
    @BindView(R.id.pic_one)
    ImageView picOne;
    @BindView(R.id.pic_two)
    ImageView picTwo;
    @BindView(R.id.pic_three)
    ImageView picThree;
    @BindView(R.id.lin_pic)
    LinearLayout linPic;
    @BindView(R.id.replay_one)
    TextView replayOne;
    @BindView(R.id.replay_two)
    TextView replayTwo;
    @BindView(R.id.tv_look_all_replay)
    TextView tvLookAllReplay;
    @BindView(R.id.lin_look_all_replay)
    LinearLayout linLookAllReplay;
    @BindView(R.id.lin_reply_btn)
    LinearLayout linReplyBtn;
    @BindView(R.id.lin_replay)
    LinearLayout linReplay;
    @BindView(R.id.more_answer_recyclerview)
    RecyclerView moreAnswerRecyclerview;
    @BindView(R.id.look_more_answer)
    TextView lookMoreAnswer;
    @BindView(R.id.look_more_progress)
    ProgressBar lookMoreProgress;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.lin_my_question)
    LinearLayout linMyQuestion;
    @BindView(R.id.replay_count)
    TextView replayCount;
    @BindView(R.id.lin_open)
    LinearLayout linOpen;
    @BindView(R.id.tv_replay_title)
    TextView tvReplayTitle;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.lin_details)
    LinearLayout linDetails;
    @BindView(R.id.ll_no_replay)
    LinearLayout llNoReplay;
    private ReplayAdapter replayAdapter;
    private List<ReplayBean.DataBean.ItemsBean> replayBeanList;
    /**
     * Handed to ReplayAdapter at construction; the fragment itself only creates it and passes it
     * on, and the paged results travel through addFooterView instead.
     */
    private List<ReplayBean.DataBean.ItemsBean> lookMoreReplayBeanList;
    /**
     * Collects every page loaded by clickLookMoreAnswer, and the whole list is passed to the
     * adapter after each page. For example, a first page of 10 items and a second of 4 leave 14
     * items here, and all 14 are passed the second time.
     */
    private List<ReplayBean.DataBean.ItemsBean> lookMoreReplayBeanListBean;

    /**
     * Stays "0" only until onAttach replaces it with the host activity's videoId.
     */
    private String vId = "0";
    String userId = "";
    String type = "";
    /**
     * Index of the page last asked for by clickLookMoreAnswer. It starts at 0, the page
     * getMyQuestionForVideo always loads, so the first tap on the more button asks for page 1.
     */
    int pageNo = 0;
    int pageSize = 10;

    String token;

    Unbinder unbinder;
    private ProgressDialog progress;
    /**
     * Comma-split URLs of the displayed question's pictures, indexed by the pic_one to pic_three
     * tap handlers; null until a load returns at least one item.
     */
    String[] picList;
    /**
     * Id of the displayed question, "0" until the first non-empty load.
     */
    String questionId = "0";

    private Dialog dialog;
    private FrameLayout frameLayout;
    private ImageView imgBg;
    private ImageView imgDelete;
    private ImageView imgTakePhoto;
    private View inflate;
    private TextView tvSubmit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be VideoDetailsActivity, or this cast throws ClassCastException while the
        // fragment attaches.
        vId = ((VideoDetailsActivity) context).videoId;
        list = new ArrayList<>();
        photos = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.fragment_replay, container, false);
        // Binds the @BindView fields and @OnClick handlers to this view tree; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both values fall back to an empty string when nothing is stored, and they are sent with
        // every request this fragment makes.
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        getMyQuestionForVideo();
        lookMoreReplayBeanList = new ArrayList<>();
        lookMoreReplayBeanListBean = new ArrayList<>();

        moreAnswerRecyclerview.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // vId and userId are passed here as values, so assigning those fields later does not
        // change what the adapter holds.
        replayAdapter = new ReplayAdapter(getContext(), lookMoreReplayBeanList, vId, userId);
        moreAnswerRecyclerview.setAdapter(replayAdapter);
        replayAdapter.setOnLikeClickListener(new ReplayAdapter.OnItemLikeClickListener() {
            @Override
            public void setOnLikeClickListener(View view, String likeCount, int likeCount2) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the shown question each time the fragment starts, for example when coming back
        // from ImgGalleryActivity; on first display this follows the call already made in
        // onActivityCreated.
        getMyQuestionForVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are cleared, so view access has to happen between
        // onCreateView and this call.
        unbinder.unbind();
    }

    /**
     * Ids listed here with no case in the switch, such as delete_btn or lin_like_btn, reach the
     * switch and do nothing.
     */
    @OnClick({R.id.delete_btn, R.id.ll_no_replay, R.id.lin_like_btn, R.id.lin_look_all_replay, R.id.look_more_answer, R.id.pic_one, R.id.pic_two, R.id.pic_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_more_answer:
                clickLookMoreAnswer();
                break;

            // A thumbnail is visible only when changeUi found that many comma-separated URLs, and
            // picList is split from the same pic string, so the index is in range whenever the
            // view can be tapped.
            case R.id.pic_one:
                Intent intent1 = new Intent(getContext(), ImgGalleryActivity.class);
                intent1.putExtra("img", picList[0]);
                startActivity(intent1);
                break;

            case R.id.pic_two:
                Intent intent2 = new Intent(getContext(), ImgGalleryActivity.class);
                intent2.putExtra("img", picList[1]);
                startActivity(intent2);
                break;

            case R.id.pic_three:
                Intent intent3 = new Intent(getContext(), ImgGalleryActivity.class);
                intent3.putExtra("img", picList[2]);
                startActivity(intent3);
                break;
        }
    }

    private void clickLookMoreAnswer() {
        // Swapping the button for the spinner keeps the user from starting a second page request
        // while one is pending.
        lookMoreProgress.setVisibility(View.VISIBLE);
        lookMoreAnswer.setVisibility(View.GONE);
        // The page number is raised before the request so the params carry the next page;
        // onFailure lowers it again so a retry asks for the same page.
        pageNo++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vId);
        params.put("userID", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetMyQuestionForVideo", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the fragment is no longer attached, getActivity returns null and the result
                // is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pageNo--;
                        lookMoreProgress.setVisibility(View.GONE);
                        lookMoreAnswer.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "服务器错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread because Android does not allow network
                // reads on the main thread; only the finished string is passed to the UI runnable.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        try {
                            // A parse failure, or a missing data or items field, throws inside
                            // this try, and the catch restores the button and shows a retry toast.
                            ReplayBean replayBean = GsonUtil.GsonToBean(result, ReplayBean.class);
                            if (replayBean.isSuccess()) {
                                List<ReplayBean.DataBean.ItemsBean> tempData;
                                tempData = replayBean.getData().getItems();
                                tempData = tempData.size() > 0 ? replayBean.getData().getItems() : tempData;
                                // Each new page is appended, so the adapter receives the full list
                                // so far and not just the newest page.
                                lookMoreReplayBeanListBean.addAll(tempData);
                                // The "no more data" toast appears only while nothing has been
                                // loaded on any page; an empty later page simply passes the
                                // earlier items again.
                                if (lookMoreReplayBeanListBean.size() > 0) {
                                    changeMoreAnswerUi(lookMoreReplayBeanListBean);

                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }

                            }
                            // Runs whether or not the server reported success, so the button
                            // always comes back after a parsed response.
                            lookMoreProgress.setVisibility(View.GONE);
                            lookMoreAnswer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            lookMoreProgress.setVisibility(View.GONE);
                            lookMoreAnswer.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getContext(), "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    private void changeMoreAnswerUi(List<ReplayBean.DataBean.ItemsBean> tempData) {
        // Passes the whole accumulated list to the adapter's addFooterView; how it is merged with
        // rows already shown is up to the adapter.
        replayAdapter.addFooterView(tempData);
    }

    private void getMyQuestionForVideo() {
        // The spinner stays visible until one of the callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);
        replayBeanList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vId);
        params.put("userID", userId);
        // The question shown is always the first of page 0, whatever page clickLookMoreAnswer
        // has reached.
        params.put("pageNo", 0);
        params.put("pageSize", pageSize);
        params.put("type", type);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetMyQuestionForVideo", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "服务器错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        try {
                            ReplayBean replayBean = GsonUtil.GsonToBean(result, ReplayBean.class);
                            if (replayBean.isSuccess()) {
                                List<ReplayBean.DataBean.ItemsBean> items = replayBean.getData().getItems();
                                // Only the first item of page 0 is rendered; with no items, the
                                // reply area and the question block are both hidden.
                                if (items.size() > 0) {
                                    linDetails.setVisibility(View.VISIBLE);
                                    linMyQuestion.setVisibility(View.VISIBLE);
                                    // picList must be set from the same item before changeUi, so
                                    // the thumbnail taps index the URLs that are on screen. For
                                    // example, "a.jpg,b.jpg" gives two entries.
                                    picList = items.get(0).getPic().split(",");
                                    questionId = items.get(0).getId();
                                    changeUi(items.get(0));
                                } else {
                                    linReplay.setVisibility(View.GONE);
                                    linMyQuestion.setVisibility(View.GONE);
                                }
                                // The details container is shown both when items exist and when
                                // the list is empty.
                                linDetails.setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            progressBar.setVisibility(View.GONE);
                            ToastUtil.showToast(getContext(), "请稍后再试试看！");
                        }
                    }
                });
            }
        });

    }

    //显示提问详情及前两条回复
    public void changeUi(ReplayBean.DataBean.ItemsBean itemsBean) {
        // Glide loads the avatar asynchronously; the view shows the image when it arrives.
        Glide.with(getContext()).load(itemsBean.getPhoto()).into(imgLogo);
        tvReplayName.setText(itemsBean.getRealName());
        tvReplayContent.setText(itemsBean.getTitle());
        tvReplayTime.setText(itemsBean.getCreateTime());
        // Joining with "" makes a String, so setText never takes the int overload that treats its
        // argument as a string resource id.
        tvLikeCount.setText(itemsBean.getFabulousCount() + "");
        replayCount.setText(itemsBean.getReplyCount() + "");
        // "0" shows the not-liked icon, and any other status shows the liked one.
        if (itemsBean.getGoodStatu().equals("0")) {
            imgLike.setImageResource(R.drawable.like);
        } else {
            imgLike.setImageResource(R.drawable.likeing);
        }
        linOpen.setVisibility(View.GONE);
        // The delete button and the "my question" title appear only when the question's author id
        // matches the logged-in user id; any other author gets the "featured question" title.
        if(itemsBean.getStudentId().equals(userId)){
            deleteBtn.setVisibility(View.VISIBLE);
            tvReplayTitle.setText("我的提问");
        }else{
            deleteBtn.setVisibility(View.GONE);
            tvReplayTitle.setText("精华提问");
        }
        // An empty pic string hides the whole strip. Otherwise up to three URLs are shown in order
        // and any further ones are ignored; "a,b" shows picOne and picTwo and hides picThree.
        if (itemsBean.getPic().equals("")) {
            linPic.setVisibility(View.GONE);
        } else {
            String[] picArrray = itemsBean.getPic().split(",");
            if (picArrray.length >= 1) {
                linPic.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(picArrray[0]).into(picOne);
                picOne.setVisibility(View.VISIBLE);
            }
            if (picArrray.length >= 2) {
                linPic.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(picArrray[1]).into(picTwo);
                picTwo.setVisibility(View.VISIBLE);
            } else {
                picTwo.setVisibility(View.GONE);
            }
            if (picArrray.length >= 3) {
                linPic.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(picArrray[2]).into(picThree);
                picThree.setVisibility(View.VISIBLE);
            } else {
                picThree.setVisibility(View.GONE);
            }
        }
        if (itemsBean.getListReply().size() >= 0) {
            linReplay.setVisibility(View.VISIBLE);
            if (itemsBean.getListReply().size() >= 1) {
                linReplay.setVisibility(View.VISIBLE);
                linLookAllReplay.setVisibility(View.GONE);
                replayOne.setVisibility(View.VISIBLE);
                // The reply is shown as "name:reply", with only the name coloured. For name "Li"
                // and reply "ok", the text is "Li:ok" and the colour span covers 0 to 2.
                String text = itemsBean.getListReply().get(0).getName() + ":" + itemsBean.getListReply().get(0).getReply();
                int length = itemsBean.getListReply().get(0).getName().length();
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                replayOne.setText(style);
                // When the reply has a picture, the text is rebuilt with two spaces and a
                // four-character label. With "Li:ok" the new text has length 11: the icon replaces
                // the second space at 6 to 7, and the tappable label covers 7 to 11.
                if (!itemsBean.getListReply().get(0).getPicUrl().equals("")) {
                    Drawable d = getContext().getResources().getDrawable(R.drawable.picture);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(d);
                    String text2 = text + "  查看图片";
                    SpannableStringBuilder style2 = new SpannableStringBuilder(text2);
                    style2.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style2.setSpan(imageSpan, text2.length() - 5, text2.length() - 4, 1);
                    // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod, so
                    // this must be set before the link can open the gallery.
                    replayOne.setMovementMethod(LinkMovementMethod.getInstance());
                    style2.setSpan(new TextClick(itemsBean.getListReply().get(0).getPicUrl()), text2.length() - 4, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replayOne.setText(style2);
                }
            }
            // The second reply is built the same way as the first, with the same icon and link
            // offsets.
            if (itemsBean.getListReply().size() >= 2) {
                linLookAllReplay.setVisibility(View.GONE);
                replayTwo.setVisibility(View.VISIBLE);
                String text = itemsBean.getListReply().get(1).getName() + ":" + itemsBean.getListReply().get(1).getReply();
                int length = itemsBean.getListReply().get(1).getName().length();
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                replayTwo.setText(style);
                if (!itemsBean.getListReply().get(1).getPicUrl().equals("")) {
                    Drawable d = getContext().getResources().getDrawable(R.drawable.picture);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(d);
                    String text2 = text + "  查看图片";
                    SpannableStringBuilder style2 = new SpannableStringBuilder(text2);
                    style2.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style2.setSpan(imageSpan, text2.length() - 5, text2.length() - 4, 1);
                    replayTwo.setMovementMethod(LinkMovementMethod.getInstance());
                    style2.setSpan(new TextClick(itemsBean.getListReply().get(1).getPicUrl()), text2.length() - 4, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replayTwo.setText(style2);
                }
            }
            // The "view all" footer appears only when the reply count is 3 or more, more than the
            // two shown inline. A count that is not numeric makes parseInt throw, and the caller's
            // try block turns that into the retry toast.
            if (itemsBean.getReplyCount() != null) {
                if (Integer.parseInt(itemsBean.getReplyCount()) >= 3) {
                    tvLookAllReplay.setText("查看全部" + itemsBean.getReplyCount() + "条讨论");
                    linLookAllReplay.setVisibility(View.VISIBLE);
                }
            }

        } else {
            linReplay.setVisibility(View.GONE);
        }
    }

    /**
     * Link span for a reply's picture that opens ImgGalleryActivity with that picture's URL.
     * updateDrawState sets only the colour and does not call super, so the label is drawn without
     * the default underline.
     */
    private class TextClick extends ClickableSpan {

        private String imgUrl = "";

        public TextClick(String url) {
            imgUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent1 = new Intent(getContext(), ImgGalleryActivity.class);
            intent1.putExtra("img", imgUrl);
            startActivity(intent1);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#4FBAFE"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result code, then hands control to the default handling.
        Log.i("tag", "resultCode==" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the whole file into a buffer sized to its length and returns it as Base64 with no line
     * breaks.
     */
    public String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    private EditText editText;

    private void clickLikeBtn(final String likeStatus, final int position) {
    }

    private List<String> photos = null;
    ArrayList<String> list;

    @OnClick(R.id.lin_replay)
    public void onLinReplayClicked() {

    }

    @OnClick(R.id.lin_reply_btn)
    public void onLinReplyBtnClicked() {

    }

    private void deleteQuestion(int type) {

    }

}
