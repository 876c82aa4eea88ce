/*
 * Binds one question's answer options into rows, each with a letter badge and the option's
 * rich-text content, and routes taps by a question type code. The type code drives both the
 * highlight rule in onBindViewHolder and the listener chosen in onClick. Codes 2 and 11 compare
 * each row's letter with one stored user answer, while code 10 compares it with each option's own
 * getEmp value. Any other code leaves rows without text or click handling. setData swaps in new
 * options, answer and type, and the shared handler opens a tapped image in the gallery screen.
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
import android.widget.TextView;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.PaperDetailBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Backing list; setData clears and refills this same instance, so the list given to the
     * constructor is changed in place.
     */
    private List<PaperDetailBean.DataBean.ItemsBean.OptionsBean> optionList;
    private Context context;
    /**
     * Type code: 10 routes taps to the multi-select listener, 2 and 11 to the item listener, and
     * other values bind nothing.
     */
    private int itemTypeId;
    /**
     * Recreated on every bind for that row's tvChoice, so it refers only to the row bound last.
     */
    private MathTextView spansManager;
    /**
     * Reacts only to what == 200, and msg.obj must be a MessageSpan whose getObj is an Object[] or
     * the casts throw. At the first ImageSpan in that array it starts ImgGalleryActivity with that
     * span's source under the extra "img" and stops, so later image spans are not opened.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                Object[] sp = (Object[]) messageSpan.getObj();
                List<String> urls = new ArrayList<>();
                for (Object o : sp) {
                    if (o instanceof ImageSpan) {
                        ImageSpan span = (ImageSpan) o;
                        Log.i("tag", "url=" + span.getSource());
                        urls.add(span.getSource());
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        intent.putExtra("img", urls.get(0));
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        }
    };

    /**
     * A null answer passed in makes onBindViewHolder throw for codes 2 and 11, since equals is
     * called on it.
     */
    private String currentUserAnswer = "";

    public OptionsAdapter(List<PaperDetailBean.DataBean.ItemsBean.OptionsBean> optionList, int itemTypeId, String currentUserAnswer, Context context) {
        this.optionList = optionList;
        this.context = context;
        this.itemTypeId = itemTypeId;
        this.currentUserAnswer = currentUserAnswer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option_choices, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        spansManager = new MathTextView(context, myViewHolder.tvChoice);
        if (itemTypeId == 2 || itemTypeId == 11) {
            // The tag carries the adapter position so onClick can report it.
            myViewHolder.itemView.setTag(position);
            myViewHolder.itemView.setOnClickListener(this);
            // Letter from position by char code: 0 gives 'A' (65), 1 gives 'B', 3 gives 'D'.
            Character c = (char) ((position) + 65);
            myViewHolder.tvEnglish.setText(String.valueOf(c));
            // Highlighted when the stored answer equals this letter, e.g. answer "C" highlights
            // position 2. Both branches set background and color because a recycled row keeps the
            // previous row's styling otherwise.
            if (currentUserAnswer.equals(String.valueOf(c))) {
                myViewHolder.tvEnglish.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_item_option_blue));
                myViewHolder.tvEnglish.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                myViewHolder.tvEnglish.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_item_option));
                myViewHolder.tvEnglish.setTextColor(context.getResources().getColor(R.color.home_blue));
            }
            //将内容的替换成前缀和后缀
            String origin = optionList.get(position).getContent().replace("</span>", "$").replace("<span class=\"math-tex\">", "$");
            myViewHolder.tvChoice.setText(spansManager.setMatterAdapters(origin));
            // The adapter's handler is passed to the movement method along with the span class to
            // watch.
            myViewHolder.tvChoice.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

        } else if (itemTypeId == 10) {
            myViewHolder.itemView.setTag(position);
            myViewHolder.itemView.setOnClickListener(this);
            Character c = (char) ((position) + 65);
            myViewHolder.tvEnglish.setText(String.valueOf(c));
            // Each option carries its own selection in getEmp, so several rows can be highlighted
            // at once; a null getEmp throws here.
            if (optionList.get(position).getEmp().equals(String.valueOf(c))) {
                myViewHolder.tvEnglish.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_item_option_blue));
                myViewHolder.tvEnglish.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                myViewHolder.tvEnglish.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_item_option));
                myViewHolder.tvEnglish.setTextColor(context.getResources().getColor(R.color.home_blue));

            }
            //将内容的替换成前缀和后缀
            String origin = optionList.get(position).getContent().replace("</span>", "$").replace("<span class=\"math-tex\">", "$");
            myViewHolder.tvChoice.setText(spansManager.setMatterAdapters(origin));
            myViewHolder.tvChoice.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        }

    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        //item点击
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnMultiClickListener multiSelectClickListener = null;

    public interface OnMultiClickListener {
        //item点击
        void onItemClick(View view, int position);
    }

    public void setMultiSelectClickListener(OnMultiClickListener listener) {
        this.multiSelectClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The route is chosen by the type at tap time, so a type changed through setData also
        // changes routing for rows already shown; nothing happens when the matching listener is
        // unset.
        if (itemTypeId == 10) {
            if (multiSelectClickListener != null) {
                multiSelectClickListener.onItemClick(v, (int) v.getTag());
            }
        } else if (itemTypeId == 2 || itemTypeId == 11) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

    }

    /**
     * optionList is cleared and refilled from options unless they are the same list. Every row is
     * rebound afterwards.
     */
    public void setData(List<PaperDetailBean.DataBean.ItemsBean.OptionsBean> options, String currentUserAnswer, int itemTypeId) {
        this.currentUserAnswer = currentUserAnswer;
        // Identity check: if options is optionList itself, clearing first would empty both, so the
        // copy is skipped.
        if (options != optionList) {
            optionList.clear();
            optionList.addAll(options);
        }
        this.itemTypeId = itemTypeId;
        notifyDataSetChanged();
    }

    /**
     * Holds the letter badge and the rich-text option body from item_option_choices.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvEnglish;
        public RichTextView tvChoice;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvEnglish = itemView.findViewById(R.id.tv_english);
            tvChoice = itemView.findViewById(R.id.tv_item_choice);
        }
    }
}
