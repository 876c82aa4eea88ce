/*
 * Shows one RecyclerView row per option of an exam question and replaces the option letter with a
 * check icon on rows that match the stored answer. The constructor takes the option list, the
 * answer string and an integer question type, and onBindViewHolder chooses one of three row styles
 * from them. Type 11 gives fixed rows A and B with the texts 对 and 错. An empty first list entry
 * gives fill-in rows showing answer text. Anything else gives lettered choice rows whose option
 * text is rendered through MathTextView with the adapter's handler attached.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

//试卷答题
public class LvPaperDetailAdapterInt extends RecyclerView.Adapter<LvPaperDetailAdapterInt.LvPaperDetailViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Replaced on every bind by a MathTextView tied to the row being bound, and used only later in
     * that same bind call.
     */
    private MathTextView mathTextView;
    /**
     * Compared with row letters for the two-option and choice styles, or split into per-row texts
     * for fill-in rows; it must be non-null once rows bind, since equals and contains are called
     * on it.
     */
    private String answer;
    private int itemType;//题型
    /**
     * One entry per row: its size sets the row count, and its first entry decides whether rows use
     * the fill-in style.
     */
    private List<String> list;

    public LvPaperDetailAdapterInt(Context context, List<String> list, String answer, int itemType) {
        this.context = context;
        this.list = list;
        this.answer = answer;
        this.itemType = itemType;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public LvPaperDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; RecyclerView attaches the returned row itself.
        View view = layoutInflater.inflate(R.layout.lv_item_paper_detail, null);
        // The holder constructor runs ButterKnife, which sets the five view fields before any
        // bind.
        return new LvPaperDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LvPaperDetailViewHolder holder, int position) {
        // Wraps this row's answer view so option text can be rendered with math markup.
        mathTextView = new MathTextView(context, holder.tvItemPaperDetailAnswer);

        // A primitive int comparison, so no null check is needed. In this style the list contents
        // are never read, only its size.
        if (itemType == 11) {//判断题
            holder.tvItemPaperDetailAnswer.setVisibility(View.VISIBLE);
            holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
            holder.etItemPaperDetailAnswer.setVisibility(View.GONE);

            // Every position other than 0 takes the B branch, so a three-entry list shows rows A,
            // B, B.
            if (position == 0) {//0是正确，1是错误
                holder.tvItemPaperDetailOption.setText("A");
                //0是正确，1是错误
                holder.tvItemPaperDetailAnswer.setText("对");
                // Both branches set the label and icon visibility, so a recycled row never keeps a
                // stale icon.
                if (answer.equals("A")) {
                    holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                    holder.ivItemOptionRight.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.error_details_icon_right).asBitmap().into(holder.ivItemOptionRight);
                } else {
                    holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                    holder.ivItemOptionRight.setVisibility(View.GONE);
                }
            } else {
                // Only answer "B" shows the icon on this row; any other answer leaves the letter
                // visible.
                holder.tvItemPaperDetailOption.setText("B");
                holder.tvItemPaperDetailAnswer.setText("错");
                if (answer.equals("B")) {
                    Log.i("tag", "是B");
                    holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                    holder.ivItemOptionRight.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.error_details_icon_right).asBitmap().into(holder.ivItemOptionRight);
                    holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                } else {
                    holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                    holder.ivItemOptionRight.setVisibility(View.GONE);
                }
            }

        } else {

            // list.get(0) is reached only when list.size() is above 0, since getItemCount returns
            // that size and no row binds otherwise.
            if (list.get(0).equals("")) {//填空题

                // Fill-in rows hide the letter and option text and show at most the answer field.
                holder.tvItemPaperDetailAnswer.setVisibility(View.GONE);
                holder.tvItemPaperDetailOption.setVisibility(View.GONE);

                // A row whose entry is exactly this literal string gets no visible answer field.
                if (list.get(position).equals("^'")) {

                    holder.etItemPaperDetailAnswer.setVisibility(View.GONE);
                } else {
                    if (answer.contains("|")) {
                        // The pipe is escaped because split takes a regex. For example, answer
                        // "3|5" at position 1 shows "5". A position with no matching part throws
                        // ArrayIndexOutOfBoundsException.
                        String[] str = answer.split("\\|");
                        holder.etItemPaperDetailAnswer.setText(str[position]);
                    } else {
                        // With no pipe, each visible fill-in row shows the whole answer.
                        holder.etItemPaperDetailAnswer.setText(answer);
                    }

                    holder.etItemPaperDetailAnswer.setVisibility(View.VISIBLE);
                }

            } else {//选择题

                // 65 is the code of 'A', so position 0 maps to 'A' and position 2 maps to 'C'.
                char start = (char) (position + 65);

                holder.tvItemPaperDetailAnswer.setVisibility(View.VISIBLE);
                holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                holder.etItemPaperDetailAnswer.setVisibility(View.GONE);

                holder.tvItemPaperDetailOption.setText(String.valueOf(start));

                // Answers naming several letters use pipes or commas, and each part is compared
                // with this row's letter as a whole string.
                if (answer.contains("|")) {
                    String str[] = answer.split("|");
                    // Each non-matching part resets the row and break stops at the first match, so
                    // the icon shows exactly when some part matched.
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].equals(String.valueOf(start))) {
                            holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                            holder.ivItemOptionRight.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.mipmap.error_details_icon_right).asBitmap().into(holder.ivItemOptionRight);

                            break;
                        } else {
                            holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                            holder.ivItemOptionRight.setVisibility(View.GONE);
                        }
                    }
                } else if (answer.contains(",")) {
                    // For example, "B,D" splits into "B" and "D", so rows B and D get the icon. A
                    // part with surrounding spaces would not match.
                    String str[] = answer.split(",");
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].equals(String.valueOf(start))) {
                            holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                            holder.ivItemOptionRight.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.mipmap.error_details_icon_right).asBitmap().into(holder.ivItemOptionRight);
                            break;

                        } else {
                            holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                            holder.ivItemOptionRight.setVisibility(View.GONE);
                        }
                    }

                } else {

                    // A single answer must equal the letter exactly; lowercase "b" does not match
                    // row B.
                    if (String.valueOf(start).equals(answer)) {
                        holder.tvItemPaperDetailOption.setVisibility(View.GONE);
                        holder.ivItemOptionRight.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.mipmap.error_details_icon_right).asBitmap().into(holder.ivItemOptionRight);
                    } else {
                        holder.tvItemPaperDetailOption.setVisibility(View.VISIBLE);
                        holder.ivItemOptionRight.setVisibility(View.GONE);
                    }

                }

                // Turns math spans into dollar-delimited text before rendering, so <span
                // class="math-tex">x^2</span> becomes $x^2$. The closing tag is replaced first.
                String str = list.get(position).replace("</span>","$").replace("<span class=\"math-tex\">","$");
                holder.tvItemPaperDetailAnswer.setText(mathTextView.setMatterAdapters(str));
                // LinkMovementMethodExt receives this adapter's handler and the ImageSpan class.
                // handleMessage below expects a MessageSpan in message.obj.
                holder.tvItemPaperDetailAnswer.setMovementMethod(LinkMovementMethodExt.
                        getInstance(handler, ImageSpan.class));


            }
        }

    }


    /**
     * The no-arg Handler constructor uses the Looper of the thread building the adapter, so
     * construction must happen on a Looper thread such as the main thread.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {

                case 200:
                    // obj must be a MessageSpan whose getObj returns an Object array, or these
                    // casts throw ClassCastException.
                    MessageSpan messageSpan = (MessageSpan) message.obj;
                    Object[] spans = (Object[]) messageSpan.getObj();
                    List<String> urls = new ArrayList<>();
                    // Only ImageSpan entries contribute sources; if none are present, nothing
                    // opens.
                    for (Object object : spans) {
                        if (object instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) object;
                            Log.i("tag", "url=" + imageSpan.getSource());
                            urls.add(imageSpan.getSource());
                        }
                    }
                    if (!urls.isEmpty()) {
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        // Only the first collected source is sent, under the extra key "img".
                        intent.putExtra("img", urls.get(0));
                        context.startActivity(intent);
                    }

                    // Any other what value falls through the switch and is ignored.
                    return;
            }
        }
    };


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never touches it.
        if (list == null) {
            return 0;
        } else {

            return list.size();
        }
    }

    /**
     * The view fields are not private, because the binding class writes them directly from outside
     * the holder.
     */
    class LvPaperDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_paper_detail_option)
        TextView tvItemPaperDetailOption;
        @BindView(R.id.tv_item_paper_detail_answer)
        RichTextView tvItemPaperDetailAnswer;
        @BindView(R.id.ll_item_paper_detail_option)
        LinearLayout llItemPaperDetailOption;
        @BindView(R.id.et_item_paper_detail_answer)
        TextView etItemPaperDetailAnswer;
        @BindView(R.id.iv_item_paper_detail_option_right)
        ImageView ivItemOptionRight;


        public LvPaperDetailViewHolder(View itemView) {
            super(itemView);
            // Runs this holder's binding constructor, which looks up all five views in itemView.
            ButterKnife.bind(this, itemView);
        }
    }


}
