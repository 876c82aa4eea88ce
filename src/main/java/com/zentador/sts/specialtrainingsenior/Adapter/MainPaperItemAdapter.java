/*
 * Binds one card per question-analysis entry in a RecyclerView. Each bind converts the entry's
 * HTML and math markup for MathTextView, then shows either an option list or the correct answer.
 * It also shows right and wrong counts with a progress bar, and school, area and city percentage
 * rows picked by identity and paper type. An expandable section can show the analysis and the
 * error cause. Taps on image spans reach the shared Handler, which opens ImgGalleryActivity. Row
 * clicks go to three optional host listeners, which stay null until their setters are called.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.CityItemActivity;
import com.zentador.sts.specialtrainingsenior.Activity.ClassItemActivity;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolItemActivity;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * The list passed in is stored as given, not copied, so getItemCount and every bind read the
 * caller's current contents.
 */
public class MainPaperItemAdapter extends RecyclerView.Adapter<MainPaperItemAdapter.myViewHolder> {
    private List<ItemAnalysisBean.DataBean.DetailsBean> list;
    private Context context;
    /**
     * Compared with "1", "2" and "3" to pick which statistics rows and sections show, and
     * dereferenced on every bind, so it must not be null.
     */
    private String identity;
    /**
     * When true, the analyse_show label and one of the two tutorship labels are shown. The value
     * is also forwarded to SchoolItemActivity.
     */
    private boolean isTrue;
    /**
     * Used only as an extra for SchoolItemActivity and ClassItemActivity.
     */
    private String gradeId;
    private MathTextView mathTextView;
    /**
     * Overwritten on each bind with the bound entry's type and passed on to LvPaperDetailAdapter.
     * Only the current bind reads it.
     */
    private String itemTypeID;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the adapter. Only messages with what 200 are handled; their MessageSpan payload holds an
     * array of spans.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    MessageSpan obj = (MessageSpan) msg.obj;
                    Object[] objects = (Object[]) obj.getObj();
                    ArrayList<String> urls = new ArrayList<>();
                    // The break inside the if ends the whole loop at the first ImageSpan, so urls
                    // holds one URL and get(0) is that one. If there is no ImageSpan, nothing is
                    // started.
                    for (Object object : objects) {
                        if (object instanceof ImageSpan) {
                            ImageSpan mSpan = (ImageSpan) object;
                            //获取url
                            Log.i("tag", "url=" + mSpan.getSource());
                            //加入集合
                            urls.add(mSpan.getSource());

                            Intent intent = new Intent(context, ImgGalleryActivity.class);
                            Log.i("tag", "urls=" + urls.size());

                            intent.putExtra("img", urls.get(0));
                            context.startActivity(intent);
                            break;
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Keeps references only; no work runs until RecyclerView asks for holders and binds.
     */
    public MainPaperItemAdapter(Context context, List<ItemAnalysisBean.DataBean.DetailsBean> list, String identity, boolean isTrue, String gradeId) {
        this.context = context;
        this.list = list;
        this.identity = identity;
        this.isTrue = isTrue;
        this.gradeId = gradeId;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_analysis, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {

        // A new MathTextView is made on every bind, tied to this holder's title view, and stored
        // in the shared field. The answer and the click handlers below build their own for this
        // holder.
        mathTextView = new MathTextView(context, holder.tvTitle);

        // These tags store the bind-time position. The rlBottom and rlItemInfo click handlers read
        // it back from the clicked view.
        holder.rlBottom.setTag(position);
        holder.rlItemInfo.setTag(position);
        holder.tvAnswerDistribution.setTag(position);
        if (isTrue) {
            holder.analyse_show.setVisibility(View.VISIBLE);
        } else {
            holder.analyse_show.setVisibility(View.GONE);
        }
        if (identity.equals("1")) {
            holder.tvAvgPerRight.setVisibility(View.VISIBLE);
        } else {
            holder.tvAvgPerRight.setVisibility(View.GONE);
        }
        // This decides below whether options or a fill-in answer are shown for this row.
        itemTypeID = list.get(position).getItemTypeId();
        //绑定试题里面的题号
        holder.tvNum.setText((position + 1) + ". ");
        // Placeholders are rewritten first, then entities unescaped, then math-tex spans turned
        // into "$" delimiters for MathTextView. The fraction patterns must be replaced before the
        // bare "#@", or they would no longer match. Example: position 0, title "a#@b" gives
        // "&nbsp;1.&nbsp;&nbsp;a&nbsp;&nbsp;&nbsp;&nbsp;b".
        String itemTitle = "&nbsp;" + (position + 1) + ".&nbsp;&nbsp;" + list.get(position).getItemTitle()
                .replace("$$/frac{(#@)}{(#@)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");

        // Taps on image spans in the title go to handler, which opens the gallery for the first
        // image.
        holder.tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        holder.tvTitle.setText(mathTextView.setMatterAdapters(itemTitle));

        // Types "2", "11" and "10" take identical paths: the option texts are collected in order,
        // then a new layout manager and a new LvPaperDetailAdapter are set on every bind. Every
        // other type shows the answer text instead.
        if (itemTypeID.equals("2") || itemTypeID.equals("11")) {
            //展示选项题
            holder.tvFillInBlank.setVisibility(View.GONE);
            holder.recyclerViewOptions.setVisibility(View.VISIBLE);
            //选项
            List<String> items = new ArrayList<>();
            // getOpts() is read for each index and must not be null for these types.
            for (int i = 0; i < list.get(position).getOpts().size(); i++) {
                items.add(list.get(position).getOpts().get(i).getOptContent());
            }
            holder.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewOptions.setAdapter(new LvPaperDetailAdapter(context, items, list.get(position).getAnswer(), itemTypeID));
        } else if (itemTypeID.equals("10")) {
            holder.tvFillInBlank.setVisibility(View.GONE);
            holder.recyclerViewOptions.setVisibility(View.VISIBLE);
            //选项
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list.get(position).getOpts().size(); i++) {
                items.add(list.get(position).getOpts().get(i).getOptContent());
            }
            holder.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewOptions.setAdapter(new LvPaperDetailAdapter(context, items, list.get(position).getAnswer(), itemTypeID));
        } else {
            holder.tvFillInBlank.setVisibility(View.VISIBLE);
            holder.recyclerViewOptions.setVisibility(View.GONE);
            String str;
            // The display answer is used when it is non-null and not empty by IsPad.isEmpty;
            // otherwise the raw answer is used. For example, display answer "" with answer "A|B"
            // gives "A|B".
            if (list.get(position).getShowAnswer() == null || IsPad.isEmpty(list.get(position).getShowAnswer())) {
                str = list.get(position).getAnswer();
            } else {
                str = list.get(position).getShowAnswer();
            }
            // Only this branch turns "|" separators into commas; the rest of the conversion is the
            // same in both branches. For example, "x|y" is shown as "正确答案：x,y".
            if (str.contains("|")) {
                str = str.replace("|", ",");
                String str1 = str.replace("<span class=\"math-tex\">", "$")
                        .replace("</span>", "$")
                        .replace("<span class='math-tex'>", "$")
                        .replace("\"", "\\");
                holder.tvFillInBlank.setText(new MathTextView(context, holder.tvFillInBlank).setMatterAdapters("正确答案：" + str1));
            } else {
                String str1 = str.replace("<span class=\"math-tex\">", "$")
                        .replace("</span>", "$")
                        .replace("<span class='math-tex'>", "$")
                        .replace("\"", "\\");
                holder.tvFillInBlank.setText(new MathTextView(context, holder.tvFillInBlank).setMatterAdapters("正确答案：" + str1));
            }
        }
        // When isTrue is false, both tutorship labels are hidden, whatever isCounseling returns.
        if (isTrue) {
            if (list.get(position).isCounseling()) {
                holder.tutorship.setVisibility(View.VISIBLE);
                holder.none_tutorship.setVisibility(View.GONE);
            } else {
                holder.tutorship.setVisibility(View.GONE);
                holder.none_tutorship.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tutorship.setVisibility(View.GONE);
            holder.none_tutorship.setVisibility(View.GONE);
        }
        holder.tvAccuracy.setText("本届平均正确率：" + list.get(position).getNowPer() + "%");
        holder.tvAvgPerRight.setVisibility(View.GONE);
        holder.tvRight.setText("正确" + list.get(position).getRightCount() + "人");
        holder.tvError.setText("错误" + list.get(position).getErrorCount() + "人");
        // The bar's maximum is the total number of answers and its progress is the right count.
        // For example, 30 right and 10 wrong gives max 40 and progress 30, a bar three-quarters
        // full.
        holder.progressBar.setMax(list.get(position).getRightCount() + list.get(position).getErrorCount());
        holder.progressBar.setProgress(list.get(position).getRightCount());
        holder.tvPaperName.setText("所属练习：" + list.get(position).getPaperTitle());
        holder.tvPaperTeacherName.setText("出卷人：" + list.get(position).getTrueName() + " " + list.get(position).getSchooName());
        // Only the first matching branch runs. For example, paper type 0 with identity "2" and an
        // empty city percentage shows the school and area rows with their percentages and hides
        // the city rows. Type 18 matches its own branch for any identity except "1", so identity
        // "3" with type 18 shows only the school row. When no branch matches, these rows keep
        // whatever state the recycled holder had.
        if (list.get(position).getPaperType() == 0 && identity.equals("1")) {
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
            holder.city.setVisibility(View.GONE);
            holder.city_show.setVisibility(View.GONE);
        } else if (list.get(position).getPaperType() == 0 && identity.equals("2")) {
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.GONE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            if (!IsPad.isEmpty(list.get(position).getCityPer())) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_show.setVisibility(View.GONE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
                holder.city_show.setVisibility(View.GONE);
            }
        } else if (list.get(position).getPaperType() != 0 && identity.equals("1")) {
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            if (!IsPad.isEmpty(list.get(position).getCityPer())) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_show.setVisibility(View.GONE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
                holder.city_show.setVisibility(View.GONE);
            }
        } else if (list.get(position).getPaperType() != 0 && identity.equals("2") && list.get(position).getPaperType() != 18) {
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.GONE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            if (!IsPad.isEmpty(list.get(position).getCityPer())) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_show.setVisibility(View.GONE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
                holder.city_show.setVisibility(View.GONE);
            }
        } else if (list.get(position).getPaperType() == 18) {
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.GONE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.GONE);
        } else if (identity.equals("3")) {
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.GONE);
            holder.qu_show.setVisibility(View.GONE);

            if (!IsPad.isEmpty(list.get(position).getCityPer())) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_show.setVisibility(View.VISIBLE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
                holder.city_show.setVisibility(View.GONE);
            }
        }

        // The listeners are replaced on every bind, so each one uses the position and list entry
        // of the current bind.
        holder.school_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SchoolItemActivity.class);
                intent.putExtra("gradeid", gradeId);
                intent.putExtra("paperId", list.get(position).getPaperId());
                intent.putExtra("isString", false);
                intent.putExtra("accuracy_id", list.get(position).getItemId());
                intent.putExtra("isTrue", isTrue);
                context.startActivity(intent);
            }
        });

        holder.city_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CityItemActivity.class);
                intent.putExtra("accuracy_id", list.get(position).getItemId());
                intent.putExtra("accuracy_paperId", list.get(position).getPaperId());
                context.startActivity(intent);
            }
        });

        holder.qu_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassItemActivity.class);
                intent.putExtra("gradeIds", gradeId);
                // The area percentage is sent under the key "finish_date", which ClassItemActivity
                // must read under that same key.
                intent.putExtra("finish_date", list.get(position).getAreaPer());
                intent.putExtra("accuracy_id", list.get(position).getItemId());
                intent.putExtra("accuracy_paperId", list.get(position).getPaperId());
                context.startActivity(intent);
            }
        });

        holder.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener has been set, clicks on this row are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });

        holder.tvAnswerDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAnswerItemClickListener != null) {
                    // The position captured at bind time is passed here rather than the view's
                    // tag; both hold the same value because they are set in the same bind.
                    mOnAnswerItemClickListener.setOnAnswerItemClickListener(v, position);
                }
            }
        });

        holder.rlItemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemInfoClickListener != null) {
                    mOnItemInfoClickListener.setOnItemInfoClickListener(v, (int) v.getTag());
                }

            }
        });

        // Identity "3" hides the whole analysis block. For other identities the section is reset
        // to collapsed on each bind, so a recycled holder never shows an earlier item's analysis.
        if (!identity.equals("3")) {
            holder.analysis_show.setVisibility(View.VISIBLE);
            holder.wrong_show.setVisibility(View.GONE);
            holder.show_all.setVisibility(View.GONE);
            holder.tvMore.setText("展开");
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's text holds the state: "展开" means collapsed. Each expand
                    // rebuilds the analysis and error text from the entry.
                    if (holder.tvMore.getText().equals("展开")) {

                        // getAnalyze() must be non-null. As in the title, the fraction
                        // placeholders are replaced before the bare "#@".
                        String analyze = list.get(position).getAnalyze()
                                .replace("<br/>", "<br/>")
                                .replace("<span class=\"math-tex\">", "$")
                                .replace("</span>", "$")
                                .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                                .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                                .replaceAll("&lt;", "<")
                                .replaceAll("&gt;", ">");
                        holder.show_all.setVisibility(View.VISIBLE);
                        holder.analyze.setText(new MathTextView(context, holder.analyze).setMatterAdapters(analyze));
                        // Newlines in the error cause become "<br/>" so the line breaks survive
                        // the markup rendering.
                        String errorCause = list.get(position).getErrorCause()
                                .replace("\n", "<br/>")
                                .replace("<span class=\"math-tex\">", "$")
                                .replace("</span>", "$")
                                .replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                                .replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)")
                                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                                .replaceAll("&lt;", "<")
                                .replaceAll("&gt;", ">");

                        // The test uses the unconverted error cause, and only an exact empty
                        // string hides the error row.
                        if (list.get(position).getErrorCause().equals("")) {
                            holder.wrong_show.setVisibility(View.GONE);
                        } else {
                            holder.wrong_show.setVisibility(View.VISIBLE);
                            // Images in the error cause open the gallery through the same handler
                            // as those in the title.
                            holder.error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                            holder.error_item.setText(new MathTextView(context, holder.error_item).setMatterAdapters(errorCause));
                        }

                        holder.analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        holder.tvMore.setText("收起");
                    } else {
                        // Collapsing only hides the views. Their text stays until the next expand
                        // rewrites it.
                        holder.wrong_show.setVisibility(View.GONE);
                        holder.show_all.setVisibility(View.GONE);
                        holder.tvMore.setText("展开");
                    }
                }
            });
        } else {
            holder.analysis_show.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    /**
     * Each annotated field is filled by ButterKnife.bind through the generated binding class, so
     * field names and ids must stay in step with that class and the layout.
     */
    class myViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_paper_teacher_name)
        TextView tvPaperTeacherName;
        @BindView(R.id.tv_paper_name)
        TextView tvPaperName;
        @BindView(R.id.tv_title)
        RichTextView tvTitle;
        @BindView(R.id.recycler_view_options)
        RecyclerView recyclerViewOptions;
        @BindView(R.id.tv_fill_in_blank)
        RichTextView tvFillInBlank;
        @BindView(R.id.tv_answer_distribution)
        AppCompatTextView tvAnswerDistribution;
        @BindView(R.id.tv_accuracy)
        TextView tvAccuracy;
        @BindView(R.id.tv_avg_per_right)
        TextView tvAvgPerRight;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_error)
        TextView tvError;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;
        @BindView(R.id.rl_item_info)
        RelativeLayout rlItemInfo;
        @BindView(R.id.tutorship)
        TextView tutorship;
        @BindView(R.id.none_tutorship)
        TextView none_tutorship;
        @BindView(R.id.click_quary)
        LinearLayout click_quary;
        @BindView(R.id.school)
        LinearLayout school;
        @BindView(R.id.qu)
        LinearLayout qu;
        @BindView(R.id.school_percent)
        TextView school_percent;
        @BindView(R.id.qu_percent)
        TextView qu_percent;
        @BindView(R.id.school_show)
        LinearLayout school_show;
        @BindView(R.id.qu_show)
        LinearLayout qu_show;
        @BindView(R.id.city)
        LinearLayout city;
        @BindView(R.id.city_percent)
        TextView city_percent;
        @BindView(R.id.city_show)
        LinearLayout city_show;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.show_all)
        LinearLayout show_all;
        @BindView(R.id.tv_analyze)
        RichTextView analyze;
        @BindView(R.id.wrong_show)
        LinearLayout wrong_show;
        @BindView(R.id.error_item)
        RichTextView error_item;
        @BindView(R.id.analyse_show)
        TextView analyse_show;
        @BindView(R.id.analysis_show)
        LinearLayout analysis_show;

        public myViewHolder(View itemView) {
            super(itemView);
            // Every annotated field is filled here; if a required view is missing from
            // item_main_analysis, this throws when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


    //为点击事件定义一个接口
    public interface OnItemClickListener {
        /**
         * Receives the position read from the clicked view's tag.
         */
        void setOnItemClickListener(View view, int position);
    }

    //为点击事件定义一个接口
    public interface OnAnswerItemClickListener {
        /**
         * Receives the position captured when the row was bound.
         */
        void setOnAnswerItemClickListener(View view, int position);
    }

    //为点击事件定义一个接口
    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(View view, int position);
    }

    /**
     * Each listener slot holds at most one listener, and a later setter call replaces it. The
     * click handlers read these fields at click time, so a listener set after binding still takes
     * effect.
     */
    private OnAnswerItemClickListener mOnAnswerItemClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemInfoClickListener mOnItemInfoClickListener = null;

    public void setOnAnswerItemClickListener(OnAnswerItemClickListener onAnswerItemClickListener) {
        mOnAnswerItemClickListener = onAnswerItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        mOnItemInfoClickListener = onItemInfoClickListener;
    }
}
