/*
 * Wires ReplayFragment's layout into the fragment's fields and routes its clicks back to the
 * fragment, then undoes all of it. The constructor looks up each view by id in the inflated
 * source, casts it to its expected type and stores it in the matching target field. Ten clickable
 * views also get a debounced click listener: eight forward to onViewClicked(v), linReplay calls
 * onLinReplayClicked() and linReplyBtn calls onLinReplyBtnClicked(). The raw clickable views are
 * also kept in private fields, because unbind() nulls every target field before it detaches those
 * listeners. unbind() may run only once; a second call throws IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds a reference to the fragment from construction until unbind(), so the owner should unbind
 * when the fragment's view is destroyed rather than let this object outlive it.
 */
public class ReplayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null and uses that null to refuse
     * a second call.
     */
    private ReplayFragment target;
    /**
     * Each of these ten fields keeps one raw clickable view, so unbind() can still reach it after
     * the matching fragment field has been set to null.
     */
    private View deleteBtnView;
    private View linOpenView;
    private View picOneView;
    private View picTwoView;
    private View picThreeView;
    private View linLikeBtnView;
    private View linLookAllReplayView;
    private View lookMoreAnswerView;
    private View linReplayView;
    private View linReplyBtnView;

    /**
     * Must run on the UI thread after the layout is inflated. Every lookup is required, so a
     * missing id or a view of another type throws IllegalStateException, and the quoted field text
     * appears in its message.
     */
    @UiThread
    public ReplayFragment_ViewBinding(final ReplayFragment target, View source) {
        this.target = target;

        target.tvReplayTitle = Utils.findRequiredViewAsType(source, R.id.tv_replay_title, "field 'tvReplayTitle'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.tvReplayName = Utils.findRequiredViewAsType(source, R.id.tv_replay_name, "field 'tvReplayName'", TextView.class);
        // Clickable views are found and cast in two steps so the uncast View can be saved for
        // listener removal; views without a listener use findRequiredViewAsType in a single call.
        View view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
        target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
        deleteBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // runs, so a fast double tap on delete reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that one handler can serve all eight views
                // wired to it and tell which one fired.
                target.onViewClicked(v);
            }
        });
        target.tvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_open, "field 'linOpen' and method 'onViewClicked'");
        target.linOpen = Utils.castView(view, R.id.lin_open, "field 'linOpen'", LinearLayout.class);
        linOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_one, "field 'picOne' and method 'onViewClicked'");
        target.picOne = Utils.castView(view, R.id.pic_one, "field 'picOne'", ImageView.class);
        picOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_two, "field 'picTwo' and method 'onViewClicked'");
        target.picTwo = Utils.castView(view, R.id.pic_two, "field 'picTwo'", ImageView.class);
        picTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_three, "field 'picThree' and method 'onViewClicked'");
        target.picThree = Utils.castView(view, R.id.pic_three, "field 'picThree'", ImageView.class);
        picThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linPic = Utils.findRequiredViewAsType(source, R.id.lin_pic, "field 'linPic'", LinearLayout.class);
        target.tvReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_replay_time, "field 'tvReplayTime'", TextView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_like_btn, "field 'linLikeBtn' and method 'onViewClicked'");
        target.linLikeBtn = Utils.castView(view, R.id.lin_like_btn, "field 'linLikeBtn'", LinearLayout.class);
        linLikeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.replayCount = Utils.findRequiredViewAsType(source, R.id.replay_count, "field 'replayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_look_all_replay, "field 'linLookAllReplay' and method 'onViewClicked'");
        target.linLookAllReplay = Utils.castView(view, R.id.lin_look_all_replay, "field 'linLookAllReplay'", LinearLayout.class);
        linLookAllReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_more_answer, "field 'lookMoreAnswer' and method 'onViewClicked'");
        target.lookMoreAnswer = Utils.castView(view, R.id.look_more_answer, "field 'lookMoreAnswer'", TextView.class);
        lookMoreAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linDetails = Utils.findRequiredViewAsType(source, R.id.lin_details, "field 'linDetails'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.replayOne = Utils.findRequiredViewAsType(source, R.id.replay_one, "field 'replayOne'", TextView.class);
        target.replayTwo = Utils.findRequiredViewAsType(source, R.id.replay_two, "field 'replayTwo'", TextView.class);
        // This view and linReplyBtn go to their own no-argument handlers instead of onViewClicked,
        // so no view is passed to them.
        view = Utils.findRequiredView(source, R.id.lin_replay, "field 'linReplay' and method 'onLinReplayClicked'");
        target.linReplay = Utils.castView(view, R.id.lin_replay, "field 'linReplay'", LinearLayout.class);
        linReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinReplayClicked();
            }
        });
        target.tvLookAllReplay = Utils.findRequiredViewAsType(source, R.id.tv_look_all_replay, "field 'tvLookAllReplay'", TextView.class);
        target.linMyQuestion = Utils.findRequiredViewAsType(source, R.id.lin_my_question, "field 'linMyQuestion'", LinearLayout.class);
        target.moreAnswerRecyclerview = Utils.findRequiredViewAsType(source, R.id.more_answer_recyclerview, "field 'moreAnswerRecyclerview'", RecyclerView.class);
        target.lookMoreProgress = Utils.findRequiredViewAsType(source, R.id.look_more_progress, "field 'lookMoreProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.lin_reply_btn, "field 'linReplyBtn' and method 'onLinReplyBtnClicked'");
        target.linReplyBtn = Utils.castView(view, R.id.lin_reply_btn, "field 'linReplyBtn'", LinearLayout.class);
        linReplyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinReplyBtnClicked();
            }
        });
        target.llNoReplay = Utils.findRequiredViewAsType(source, R.id.ll_no_replay, "field 'llNoReplay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been reset.
        ReplayFragment target = this.target;
        // A second unbind() finds target null and throws here, so the owner must call it exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling every bound field stops the fragment from holding views after its view hierarchy
        // is gone; any fragment code that reads these fields afterwards sees null.
        target.tvReplayTitle = null;
        target.imgLogo = null;
        target.tvReplayName = null;
        target.deleteBtn = null;
        target.tvReplayContent = null;
        target.linOpen = null;
        target.picOne = null;
        target.picTwo = null;
        target.picThree = null;
        target.linPic = null;
        target.tvReplayTime = null;
        target.imgLike = null;
        target.linLikeBtn = null;
        target.replayCount = null;
        target.linLookAllReplay = null;
        target.lookMoreAnswer = null;
        target.linDetails = null;
        target.progressBar = null;
        target.tvLikeCount = null;
        target.replayOne = null;
        target.replayTwo = null;
        target.linReplay = null;
        target.tvLookAllReplay = null;
        target.linMyQuestion = null;
        target.moreAnswerRecyclerview = null;
        target.lookMoreProgress = null;
        target.linReplyBtn = null;
        target.llNoReplay = null;

        // Listeners are removed through the saved Views because the target fields are already
        // null. Each anonymous listener captures target, so clearing them also stops the views
        // from referencing the fragment.
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        linOpenView.setOnClickListener(null);
        linOpenView = null;
        picOneView.setOnClickListener(null);
        picOneView = null;
        picTwoView.setOnClickListener(null);
        picTwoView = null;
        picThreeView.setOnClickListener(null);
        picThreeView = null;
        linLikeBtnView.setOnClickListener(null);
        linLikeBtnView = null;
        linLookAllReplayView.setOnClickListener(null);
        linLookAllReplayView = null;
        lookMoreAnswerView.setOnClickListener(null);
        lookMoreAnswerView = null;
        linReplayView.setOnClickListener(null);
        linReplayView = null;
        linReplyBtnView.setOnClickListener(null);
        linReplyBtnView = null;
    }
}
