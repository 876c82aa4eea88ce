/*
 * Shows a list of exam questions as analysis rows. Each row gets the numbered title with math
 * markup, then either the correct answer as rich text or the options through a nested adapter.
 * Below that come accuracy percentages for the levels that the identity and paper type allow, and
 * right/wrong counts on a progress bar. onBindViewHolder does all of this and also installs the
 * row's click listeners: some open activities with intent extras, and others report through the
 * three listener interfaces the caller registers. The Handler, passed to the link movement method
 * of the rich text views, turns a message with what 200 into opening an image in a gallery.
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
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class PaperItemAdapter extends RecyclerView.Adapter<PaperItemAdapter.myViewHolder> {
    private Context context;

    /**
     * Question rows, held by reference and never copied or changed here, so the caller must notify
     * the adapter after editing it.
     */
    private List<PaperItemBean.DataBean.DetailsBean> list;
    /**
     * 0 selects the district-total branches of the accuracy panel, and 1 is the only value that
     * can show the previous button. 18 has its own panel branch. The short constructor leaves this
     * at 0.
     */
    private int paperType;
    private String gradeIds, paperId;
    /**
     * Compared with "1", "2" and "3" in onBindViewHolder, where "3" always hides the previous
     * button. It must not be null, because equals is called on it.
     */
    private String identity;
    private MathTextView mathTextView;
    private int year;
    /**
     * Handles only what 200, whose object is a MessageSpan whose getObj is an array of spans. The
     * loop stops at the first ImageSpan, so only that span's source goes to ImgGalleryActivity
     * under the "img" extra; an array with no ImageSpan opens nothing. It runs on the thread whose
     * Looper was current when the adapter was built.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    Object[] objs = (Object[]) ((MessageSpan) msg.obj)
                            .getObj();
                    List<String> urls = new ArrayList<>();
                    for (Object obj : objs) {
                        if (obj instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) obj;
                            Log.i("tag", "url=" + imageSpan.getSource());
                            urls.add(imageSpan.getSource());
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
     * Must be true, together with identity not "3" and paperType 1, for the previous button to
     * show. It is also forwarded to SchoolItemActivity.
     */
    private boolean isTrue = false;
    private OnAnswerItemClickListener mOnAnswerItemClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnPreviousClickListener mOnPreviousClickListener = null;
    /**
     * Question type of the row being bound. It is overwritten on each bind and read only within it
     * to pick the answer layout.
     */
    private int itemTypeID;

    /**
     * Short form: paperType stays 0, isTrue stays false and the ids stay null, so the previous
     * button is always hidden and the school link sends null grade and paper ids.
     */
    public PaperItemAdapter(Context context, List<PaperItemBean.DataBean.DetailsBean> list, String identity) {
        this.context = context;
        this.list = list;
        this.identity = identity;
    }

    public PaperItemAdapter(Context context, List<PaperItemBean.DataBean.DetailsBean> list, String identity, int paperType, String gradeIds, String paperId, boolean isTrue, boolean isString, String isComparison) {
        this.context = context;
        this.list = list;
        this.identity = identity;
        this.paperType = paperType;
        this.gradeIds = gradeIds;
        this.paperId = paperId;
        this.isTrue = isTrue;
        this.isString = isString;
        this.isComparison = isComparison;
    }

    private boolean isString;
    private String isComparison;

    @Override
    public PaperItemAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_analysis whatever the viewType. attachToRoot is false, so the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis, parent, false);
        return new PaperItemAdapter.myViewHolder(view);
    }

    /**
     * Every view state is set on every bind because holders are recycled: the previous button, the
     * answer area, the accuracy panel, the expand section and all click listeners replace what the
     * holder showed for its earlier row.
     */
    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        holder.rlBottom.setTag(position);
        holder.click_quary.setTag(position);
        holder.preBtn.setTag(position);
        // Rebuilt on every bind around this holder's title view and kept in one field shared by
        // all rows; the answer and the expand handler build their own for this holder.
        mathTextView = new MathTextView(context, holder.tvTitle);
        itemTypeID = list.get(position).getItemTypeId();
        holder.tvNum.setText(position + 1 + ". ");
        // The previous button is visible only when identity is not "3", isTrue is set and
        // paperType is 1. For example, identity "2" with isTrue true and paperType 5 hides it.
        if (identity.equals("3") || !isTrue) {
            holder.preBtn.setVisibility(View.GONE);
        } else {
            if (paperType != 1) {
                holder.preBtn.setVisibility(View.GONE);
            } else {
                holder.preBtn.setVisibility(View.VISIBLE);
            }
        }
        String item;
        // Same number inside the rich title, padded with non-breaking spaces: position 2 gives
        // "&nbsp;3.&nbsp;&nbsp;" followed by the title.
        item = "&nbsp;" + (position + 1) + ".&nbsp;&nbsp;";
        item += list.get(position).getItemTitle();
        // Blank placeholders become padded empty brackets, and any #@ left over becomes four
        // non-breaking spaces. The fraction forms must be replaced first, or the #@ rule would
        // alter them so they no longer match.
        item = item.replace("$$/frac{(#@)}{(#@)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp; )");
        item = item.replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )");
        item = item.replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
        // Entities are unescaped before the span tags are matched, so math-tex tags sent escaped
        // as &lt;span ...&gt; also become $ delimiters.
        item = item.replaceAll("&lt;", "<");
        item = item.replaceAll("&gt;", ">");
        item = item.replace("<span class=\"math-tex\">", "$");
        item = item.replace("</span>", "$");
        item = item.replace("<span class='math-tex'>", "$");
        holder.tvTitle.setText(mathTextView.setMatterAdapters(item));
        // Uses the shared handler with ImageSpan as the span class, the same pairing later used
        // for the analysis and error-cause views.
        holder.tvTitle.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        //判断是否是填空题、简答题、论述题、计算题
        if (itemTypeID == 5 || itemTypeID == 23 || itemTypeID == 45 || itemTypeID == 42 || itemTypeID == 43 || itemTypeID == 44 || itemTypeID == 47) {
            holder.tvFillInBlank.setVisibility(View.VISIBLE);
            holder.recyclerViewOptions.setVisibility(View.GONE);
            /**
             * 计算题、简答题、论述题、填空题
             */
            String answer;
            // The display answer is used when IsPad.isEmpty says it has content; otherwise the raw
            // answer is used, and it must not be null for the contains call below.
            if (!IsPad.isEmpty(list.get(position).getShowAnswer())) {
                answer = list.get(position).getShowAnswer();
            } else {
                answer = list.get(position).getAnswer();
            }
            // Several blanks arrive separated by | and are shown joined by a full-width comma, so
            // "3|5" becomes "3，5". Both paths then turn math-tex spans into $ delimiters and CRLF
            // into <br/> before rendering after the "Correct answer:" prefix.
            if (answer.contains("|")) {
                answer = answer.replace("|", "，");
                answer = answer.replace("<span class=\"math-tex\">", "$");
                answer = answer.replace("</span>", "$");
                answer = answer.replace("\r\n", "<br/>");
                answer = answer.replace("<span class='math-tex'>", "$");
                answer = answer.replace("\"", "\\");
                holder.tvFillInBlank.setText(new MathTextView(context, holder.tvFillInBlank).setMatterAdapters("正确答案：" + answer));
            } else {
                answer = answer.replace("</span>", "$");
                answer = answer.replace("\r\n", "<br/>");
                answer = answer.replace("<span class=\"math-tex\">", "$");
                answer = answer.replace("<span class='math-tex'>", "$");
                answer = answer.replace("\"", "\\");
                holder.tvFillInBlank.setText(new MathTextView(context, holder.tvFillInBlank).setMatterAdapters("正确答案：" + answer));
            }

        } else if (itemTypeID == 46 || itemTypeID == 40 || itemTypeID == 41 || itemTypeID == 47) {

            //填空题
            holder.tvFillInBlank.setVisibility(View.VISIBLE);
            // Types 40, 41 and 46 use the same answer area, but their text also gets the
            // blank-placeholder and entity rules used for the title.
            holder.recyclerViewOptions.setVisibility(View.GONE);
            String fillInlist;
            if (!IsPad.isEmpty(list.get(position).getShowAnswer())) {
                fillInlist = list.get(position).getShowAnswer();
            } else {
                fillInlist = list.get(position).getAnswer();
            }
            fillInlist = fillInlist.replace("<br/>", "<br/>");
            fillInlist = fillInlist.replace("\r\n", "<br/>");
            fillInlist = fillInlist.replace("<span class=\"math-tex\">", "$");
            fillInlist = fillInlist.replace("</span>", "$");
            fillInlist = fillInlist.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
            fillInlist = fillInlist.replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
            fillInlist = fillInlist.replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
            fillInlist = fillInlist.replaceAll("&lt;", "<");
            fillInlist = fillInlist.replaceAll("&gt;", ">");
            holder.tvFillInBlank.setText(new MathTextView(context, holder.tvFillInBlank).setMatterAdapters("正确答案：" + fillInlist));
        } else {
            /**
             * 选择题
             */
            holder.tvFillInBlank.setVisibility(View.GONE);
            holder.recyclerViewOptions.setVisibility(View.VISIBLE);
            // Any other type is a choice question. Option texts are collected in order and handed,
            // with the answer (display answer first) and the type id, to LvPaperDetailAdapterInt,
            // which replaces the options adapter the holder had before.
            List<String> lv = new ArrayList<>();
            for (int i = 0; i < list.get(position).getOpts().size(); i++) {
                lv.add(list.get(position).getOpts().get(i).getOptContent());
            }
            holder.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(context));
            if (!IsPad.isEmpty(list.get(position).getShowAnswer())) {
                holder.recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(context, lv,
                        list.get(position).getShowAnswer(), itemTypeID));
            } else {
                holder.recyclerViewOptions.setAdapter(new LvPaperDetailAdapterInt(context, lv, list.get(position).getAnswer(), itemTypeID));
            }
        }

        // The branches are tested in order and the first match wins. A paperType of 18 with
        // identity "1" takes the third branch, so the 18 branch serves the other identities, "3"
        // included. Each percentage is the bean value with % appended.
        if (paperType == 0 && identity.equals("1")) {//考试为区总，下级为学校
            holder.qu_show.setVisibility(View.VISIBLE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
        } else if (paperType == 0 && identity.equals("2")) {//考试为区总，下级为学校、市教院
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.VISIBLE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
        } else if (paperType != 0 && identity.equals("1")) {//考试为区联考、市教院联考、总校联考，下级为区县、学校、市教院
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
            holder.qu_show.setVisibility(View.VISIBLE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            // The city rate shows only when the value is non-empty and not exactly "0". "0" hides
            // it, and "12.5" shows "12.5%".
            if (!list.get(position).getCityPer().isEmpty() && !list.get(position).getCityPer().equals("0")) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
            }

        } else if (paperType != 0 && identity.equals("2") && paperType != 18) {//考试为学校联考，下级为教组、班级、学生、市教学
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.VISIBLE);
            holder.qu_percent.setText(list.get(position).getAreaPer() + "%");
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.VISIBLE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            if (!list.get(position).getCityPer().isEmpty() && !list.get(position).getCityPer().equals("0")) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
            }
        } else if (paperType == 18) {//学校联考，role==2
            holder.school.setVisibility(View.VISIBLE);
            holder.school_show.setVisibility(View.VISIBLE);
            holder.school_percent.setText(list.get(position).getSchoolPer() + "%");
            holder.qu_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.GONE);
        } else if (identity.equals("3")) {
            holder.school.setVisibility(View.GONE);
            holder.school_show.setVisibility(View.GONE);
            holder.qu.setVisibility(View.GONE);
            holder.qu_show.setVisibility(View.GONE);
            if (!list.get(position).getCityPer().isEmpty() && !list.get(position).getCityPer().equals("0")) {
                holder.city.setVisibility(View.VISIBLE);
                holder.city_show.setVisibility(View.VISIBLE);
                holder.city_percent.setText(list.get(position).getCityPer() + "%");
            } else {
                holder.city.setVisibility(View.GONE);
                holder.city_show.setVisibility(View.GONE);
            }
        }
        /**
         * 正确率
         */
        holder.tvRight.setText("正确" + list.get(position).getRightCount() + "人");
        holder.tvError.setText("错误" + list.get(position).getErrorCount() + "人");
        holder.progressBar.setMax(list.get(position).getRightCount() + list.get(position).getErrorCount());
        holder.progressBar.setProgress(list.get(position).getRightCount());

        // The position comes from the tag set at the top of the bind, so the callback gets the row
        // this holder currently shows.
        holder.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
                }
            }
        });
        holder.preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPreviousClickListener != null) {
                    mOnPreviousClickListener.setOnPreviousClickListener(view, (Integer) view.getTag());
                }
            }
        });
        // Unlike the two listeners above, this one and those that follow use the position captured
        // at bind time.
        holder.tvAnswerDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAnswerItemClickListener != null) {
                    mOnAnswerItemClickListener.setOnAnswerItemClickListener(view, position);
                }
            }
        });
        // Opens the school breakdown for this question, passing the grade ids, question id, paper
        // id and both flags from the constructor.
        holder.school_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SchoolItemActivity.class);
                intent.putExtra("gradeid", gradeIds);
                intent.putExtra("accuracy_id", list.get(position).getItemID());
                intent.putExtra("paperId", paperId);
                intent.putExtra("isTrue", isTrue);
                intent.putExtra("isString", isString);
                context.startActivity(intent);
            }
        });
        holder.city_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CityItemActivity.class);
                intent.putExtra("accuracy_id", list.get(position).getItemID());
                intent.putExtra("accuracy_paperId", paperId);
                context.startActivity(intent);
            }
        });
        // Area breakdown, with the area percentage passed under the "finish_date" extra.
        holder.qu_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ClassItemActivity.class);
                intent.putExtra("finish_date", list.get(position).getAreaPer());
                intent.putExtra("accuracy_id", list.get(position).getItemID());
                intent.putExtra("accuracy_paperId", paperId);
                context.startActivity(intent);
            }
        });
        // Recycled holders start collapsed under the expand label, so the toggle below always
        // begins from a known state.
        holder.show_all.setVisibility(View.GONE);
        holder.wrong_show.setVisibility(View.GONE);
        holder.tvMore.setText("展开");
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label doubles as the toggle state. "展开" (expand) renders the analysis and
                // error cause afresh from the bean and switches the label to "收起" (collapse); any
                // other label hides both sections.
                if (holder.tvMore.getText().equals("展开")) {

                    //解析
                    String analyzeText = list.get(position).getAnalyze();
                    analyzeText = analyzeText.replace("<br/>", "<br/>");
                    analyzeText = analyzeText.replace("<span class=\"math-tex\">", "$");
                    analyzeText = analyzeText.replace("</span>", "$");
                    analyzeText = analyzeText.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
                    analyzeText = analyzeText.replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
                    analyzeText = analyzeText.replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
                    analyzeText = analyzeText.replaceAll("&lt;", "<");
                    analyzeText = analyzeText.replaceAll("&gt;", ">");
                    holder.show_all.setVisibility(View.VISIBLE);
                    holder.analyze.setText(new MathTextView(context, holder.analyze).setMatterAdapters(analyzeText));

                    //易错点
                    String errorCauseText = list.get(position).getErrorCause();
                    // Unlike the analysis, the error cause turns plain newlines into <br/> before
                    // the shared markup rules.
                    errorCauseText = errorCauseText.replace("\n", "<br/>");
                    errorCauseText = errorCauseText.replace("<span class=\"math-tex\">", "$");
                    errorCauseText = errorCauseText.replace("</span>", "$");
                    errorCauseText = errorCauseText.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
                    errorCauseText = errorCauseText.replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)");
                    errorCauseText = errorCauseText.replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
                    errorCauseText = errorCauseText.replaceAll("&lt;", "<");
                    errorCauseText = errorCauseText.replaceAll("&gt;", ">");

                    // Visibility depends on the raw error cause, not the converted text. Only an
                    // exact empty string hides the section, so a lone newline still shows it.
                    if (list.get(position).getErrorCause().equals("")) {
                        holder.wrong_show.setVisibility(View.GONE);
                    } else {
                        holder.wrong_show.setVisibility(View.VISIBLE);
                        holder.error_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        holder.error_item.setText(new MathTextView(context, holder.error_item).setMatterAdapters(errorCauseText));

                    }
                    holder.analyze.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    holder.tvMore.setText("收起");
                } else {
                    holder.wrong_show.setVisibility(View.GONE);
                    holder.show_all.setVisibility(View.GONE);
                    holder.tvMore.setText("展开");
                }
            }


        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Optional. While it is unset, taps on the answer-distribution text do nothing; the same holds
     * for the two setters below.
     */
    public void setOnAnswerItemClickListener(OnAnswerItemClickListener mOnAnswerItemClickListener) {
        this.mOnAnswerItemClickListener = mOnAnswerItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnPreviousClickListener(OnPreviousClickListener mOnPreviousClickListener) {
        this.mOnPreviousClickListener = mOnPreviousClickListener;
    }

    /**
     * Called when a row's bottom bar is tapped, with the tapped view and the row position.
     */
    public interface OnItemClickListener {
        public void setOnItemClickListener(View view, int position);
    }

    /**
     * Called when the answer-distribution text is tapped, with the position captured at bind time.
     */
    public interface OnAnswerItemClickListener {
        public void setOnAnswerItemClickListener(View view, int position);
    }

    /**
     * Called when the previous button is tapped. That button shows only under the conditions
     * checked in onBindViewHolder.
     */
    public interface OnPreviousClickListener {
        public void setOnPreviousClickListener(View view, int position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which throws if any required id is
     * missing from the inflated item_analysis layout.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.previous_date_btn)
        TextView preBtn;
        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title_item)
        RichTextView tvTitle;
        @BindView(R.id.recycler_view_options)
        RecyclerView recyclerViewOptions;
        @BindView(R.id.tv_fill_in_blank)
        RichTextView tvFillInBlank;
        @BindView(R.id.tv_answer_distribution)
        AppCompatTextView tvAnswerDistribution;     // 点击查看答案分布
        @BindView(R.id.click_quary)
        LinearLayout click_quary;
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

        @BindView(R.id.school)
        LinearLayout school;
        @BindView(R.id.qu)
        LinearLayout qu;
        @BindView(R.id.school_percent)
        TextView school_percent;
        @BindView(R.id.qu_percent)
        TextView qu_percent;

        @BindView(R.id.city)
        LinearLayout city;
        @BindView(R.id.city_percent)
        TextView city_percent;
        @BindView(R.id.city_show)
        LinearLayout city_show;

        @BindView(R.id.school_show)
        LinearLayout school_show;
        @BindView(R.id.qu_show)
        LinearLayout qu_show;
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

        public myViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
