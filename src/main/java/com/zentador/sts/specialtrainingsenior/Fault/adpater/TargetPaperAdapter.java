/*
 * Shows a paper's questions as analysis rows in a RecyclerView, one row per item of the given
 * list. Each bind rewrites the stored HTML title into text with "$" math delimiters and renders it
 * through MathTextView. It then shows either the fill-in answer text (item type 5) or a nested
 * option list, and hides the statistic views. A per-row toggle expands or collapses the analysis
 * and the error cause, and builds their text only when expanded. Image taps in the rich text go to
 * the shared handler, which opens the gallery; taps on the analysis button go to the registered
 * OnItemClickListener, with the position stored in the view's tag.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.LvPaperDetailAdapterInt;
import com.zentador.sts.specialtrainingsenior.Fault.bean.TargetItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class TargetPaperAdapter extends RecyclerView.Adapter<TargetPaperAdapter.myViewHolder> {
    private Context activity;
    /**
     * Held by reference, not copied; rows read it at bind time and again inside click handlers, so
     * it must stay in step with what the RecyclerView has been told about.
     */
    private List<TargetItemBean.DataBean.DetailsBean> list;
    private DensityUtil densityUtil;
    private MathTextView spansManager;
    private MathTextView analyzeSpansManager;
    private MathTextView errorItemSpansManager;
    /**
     * Overwritten at the start of every bind with the current item's type, and only read within
     * that same bind.
     */
    private int itemTypeID;
    private String paperId;
    private int paperType;
    //点击文本中的图片时打开大图查看
    final Handler handler = new Handler() {
        // Receives taps on images inside the rich text views wired to this handler at lines 122,
        // 171 and 174. For code 200, obj is a MessageSpan whose payload is the array of spans
        // under the tap. The first ImageSpan in it starts the gallery once, with its source as
        // the "img" extra.
        public void handleMessage(Message msg) {
            // Only code 200 is handled; any other message is ignored.
            switch (msg.what) {
                case 200:
                    String source;
                    MessageSpan messageSpan = (MessageSpan) msg.obj;
                    Object[] objs = (Object[]) messageSpan.getObj();
                    List<String> urls = new ArrayList<>();
                    for (Object obj : objs) {
                        if (obj instanceof ImageSpan) {
                            ImageSpan image = (ImageSpan) obj;
                            source = image.getSource();
                            Log.i("tag", "url=" + source);
                            urls.add(source);
                            Intent intent = new Intent(activity, ImgGalleryActivity.class);
                            Log.i("tag", "urls=" + urls.size());
                            // urls holds exactly one entry at this point, so get(0) is the source
                            // of the span just found.
                            intent.putExtra("img", urls.get(0));
                            activity.startActivity(intent);
                            break;
                        }
                    }
                    break;
            }
        }
    };

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * list must not be null: getItemCount calls size() on it without a check.
     */
    public TargetPaperAdapter(Context activity, List<TargetItemBean.DataBean.DetailsBean> list) {
        this.activity = activity;
        this.list = list;
        densityUtil = new DensityUtil();
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached; the RecyclerView
        // attaches the row itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_analysis, parent, false);
        return new myViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // Rebuilt on every bind and bound to this holder's text views. The fields keep whichever
        // set was made last, so the answer and the expand handler build their own for this holder.
        spansManager = new MathTextView(activity, holder.tvTitle);
        analyzeSpansManager = new MathTextView(activity, holder.analyze);
        errorItemSpansManager = new MathTextView(activity, holder.error_item);
        // The position is stored as a tag because the analysis click listener below reads it back
        // from the clicked view rather than capturing it.
        holder.itemView.setTag(position);
        holder.recyclerViewOptions.setTag(position);
        holder.problem_analysis.setTag(position);
        // Set visible on each bind, since a recycled holder carries the state of whatever item it
        // showed before.
        holder.problem_analysis.setVisibility(View.VISIBLE);
        holder.problem_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing; the cast of the tag to int
                // holds because the tag is always set just above.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });
        itemTypeID = list.get(position).getItemTypeId();
        // Position 0 shows "(1)  ", with two trailing spaces before the title.
        holder.tvNum.setText("(" + (position + 1) + ")  ");
        // Builds HTML with a 1-based number, e.g. position 0 gives "&nbsp;1.&nbsp;&nbsp;" + title.
        // The whole fraction placeholders must be replaced before the bare "#@" rule, or they
        // would no longer match. Entities are decoded before the span rewrite, so escaped math-tex
        // spans also become "$" delimiters.
        String titleHtml = "&nbsp;" + (position + 1) + ".&nbsp;&nbsp;" + list.get(position).getItemTitle().
                replace("$$/frac{(#@)}{(#@)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");
        // Taps on ImageSpans in the title are routed to handler, which opens the image in the
        // gallery.
        holder.tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        holder.tvTitle.setText(spansManager.setMatterAdapters(titleHtml));
        //填空题
        if (itemTypeID == 5) {
            // Both branches set the visibility of both views, so a recycled row never shows the
            // answer text and the option list together.
            holder.tvFillInBlank.setVisibility(View.VISIBLE);
            holder.recyclerViewOptions.setVisibility(View.GONE);
            String str = list.get(position).getShowAnswer().replace("<br/>", "<br/>");
            String mathOpened = str.replace("<span class=\"math-tex\">", "$");
            String mathDelimited = mathOpened.replace("</span>", "$");
            // For example "$$/frac{(##)}{(##)}$$" becomes "(" plus four non-breaking spaces and
            // ")", and each bare "#@" becomes four non-breaking spaces.
            String blanksFilled = mathDelimited.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                    .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                    .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">");
            // Only the opening of the single-quoted math span is rewritten here; its closing tag
            // was already turned into "$" at mathDelimited.
            String quotedMathOpened = blanksFilled.replace("<span class='math-tex'>", "$");
            String answerText = quotedMathOpened.replace("\"", "\\");
            // A fresh MathTextView bound to tvFillInBlank renders the answer with the fixed answer
            // label in front; no image-tap handler is attached to this view.
            holder.tvFillInBlank.setText(new MathTextView(activity, holder.tvFillInBlank).setMatterAdapters("正确答案：" + answerText));

        } else {
            holder.tvFillInBlank.setVisibility(View.GONE);
            holder.recyclerViewOptions.setVisibility(View.VISIBLE);
            //选择题
            List<String> optionContents = new ArrayList<>();
            // Option texts are collected in list order and passed to the nested adapter together
            // with the item's answer and type.
            for (int i = 0; i < list.get(position).getOpts().size(); i++) {
                optionContents.add(list.get(position).getOpts().get(i).getOptContent());
            }
            // A new layout manager and option adapter are made on every bind, so a recycled row
            // never keeps the previous item's options.
            holder.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(activity));
            holder.recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(activity, optionContents, list.get(position).getAnswer(), list.get(position).getItemTypeId()));
            Log.i("tag", "获取的答案" + list.get(position).getAnswer());
        }
        // Every bind starts collapsed, so an expanded state is not carried over to another item
        // when the holder is recycled.
        holder.show_all.setVisibility(View.GONE);
        holder.wrong_show.setVisibility(View.GONE);
        holder.tvMore.setText("展开");
        // The toggle state is read from tvMore's own text: the expand label means collapsed, and
        // any other text means expanded.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.tvMore.getText().equals("展开")) {
                    // Built on each expand from the item at the captured position, with the same
                    // placeholder rewriting as the fill-in answer.
                    String analysis = list.get(position).getAnalyze().replace("<br/>", "<br/>");
                    String mathOpened = analysis.replace("<span class=\"math-tex\">", "$");
                    String mathDelimited = mathOpened.replace("</span>", "$");
                    String analysisText = mathDelimited.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                            .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                            .replaceAll("&lt;", "<")
                            .replaceAll("&gt;", ">");
                    holder.show_all.setVisibility(View.VISIBLE);
                    holder.analyze.setText(new MathTextView(activity, holder.analyze).setMatterAdapters(analysisText));
                    //错因分析为空隐藏错因信息
                    if (list.get(position).getErrorCause().equals("")) {
                        holder.wrong_show.setVisibility(View.GONE);
                    } else {
                        holder.wrong_show.setVisibility(View.VISIBLE);
                        holder.error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        holder.error_item.setText(new MathTextView(activity, holder.error_item).setMatterAdapters(list.get(position).getErrorCause()));
                    }
                    // Image taps in the analysis go to the same handler as the title.
                    holder.analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    holder.tvMore.setText("收起");
                } else {
                    // Collapsing only hides the blocks; their text stays and is rebuilt on the
                    // next expand.
                    holder.wrong_show.setVisibility(View.GONE);
                    holder.show_all.setVisibility(View.GONE);
                    holder.tvMore.setText("展开");
                }
            }
        });
        //试卷试题不显示数据
        holder.tvAccuracy.setVisibility(View.GONE);
        holder.school_percent.setVisibility(View.GONE);
        holder.tvRight.setVisibility(View.GONE);
        holder.tvError.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.click_quary.setVisibility(View.GONE);
        holder.none_one_show.setVisibility(View.GONE);
        holder.none_two_show.setVisibility(View.GONE);
        holder.student_wrong_num_icon.setVisibility(View.VISIBLE);
        // The error count is shown with a fixed suffix, e.g. a count of 3 gives "3次".
        holder.student_wrong_num.setText(list.get(position).getErrorNum() + "次");
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, unlike UnitItemAdapter, which reports zero rows in that
        // case.
        return list.size();
    }

    /**
     * 图片与文字垂直居中对齐
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        /**
         * Centres the image on the middle of the text's ascent-to-descent span around baseline y.
         * With y 100, ascent -40 and descent 10, the text middle is (100 + 100 + 10 - 40) / 2 =
         * 85. A drawable whose bounds bottom is 30 is shifted to 85 - 15 = 70, so it spans 70 to
         * 100 with its centre at 85. The bounds bottom is used as the height, which holds when the
         * bounds top is 0.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY = ((y + y + fm.descent + fm.ascent) / 2) - b.getBounds().bottom / 2;
            // save and restore keep the translation from affecting whatever the canvas draws next.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the binding class, so
     * each annotated id must exist in the inflated layout with a matching view type.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title_item)
        RichTextView tvTitle;
        @BindView(R.id.tv_fill_in_blank)
        RichTextView tvFillInBlank;
        @BindView(R.id.recycler_view_options)
        RecyclerView recyclerViewOptions;
        @BindView(R.id.tv_accuracy)
        TextView tvAccuracy;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_error)
        TextView tvError;
        @BindView(R.id.tv_analyze)
        RichTextView analyze;
        @BindView(R.id.show_all)
        LinearLayout show_all;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.school_percent)
        TextView school_percent;
        @BindView(R.id.click_quary)
        LinearLayout click_quary;
        @BindView(R.id.none_one_show)
        LinearLayout none_one_show;
        /**
         * Filled from the rl_bottom view, as in the binding class.
         */
        @BindView(R.id.rl_bottom)
        RelativeLayout none_two_show;
        @BindView(R.id.student_wrong_num)
        TextView student_wrong_num;
        @BindView(R.id.student_wrong_num_icon)
        LinearLayout student_wrong_num_icon;
        @BindView(R.id.wrong_show)
        LinearLayout wrong_show;
        @BindView(R.id.error_item)
        RichTextView error_item;
        @BindView(R.id.problem_analysis)
        TextView problem_analysis;


        public myViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //定义一个自定义的OnItemClickListener
    public interface OnItemClickListener {
        /**
         * Called with the clicked analysis button and the position read from its tag.
         */
        void setOnItemClickListener(View view, int position);
    }

    //定义一个OnItemClickListener的变量
    private OnItemClickListener mOnItemClickListener = null;
    private OnRecyclerClickListener mOnRecyclerClickListener = null;

    //定义一个设置OnItemClickListener的函数
    public void setOnItemClickListener(OnItemClickListener l) {
        // Replaces any earlier listener; passing null turns analysis taps off.
        this.mOnItemClickListener = l;
    }

    //定义一个自定义的OnRecyclerClickListener
    public interface OnRecyclerClickListener {
        void setOnRecyclerClickListener(View view, int position);
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener onRecyclerClickListener) {
        this.mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
