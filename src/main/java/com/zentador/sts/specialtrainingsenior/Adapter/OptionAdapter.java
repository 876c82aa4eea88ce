/*
 * Renders the answer options of a paper item, each as formatted rich text with an image that marks
 * whether it is the true option. onBindViewHolder rewrites the option's content into $-delimited
 * math, passes it to a MathTextView built over the row's text view, and installs a link movement
 * method that reports taps to handler. handler then opens ImgGalleryActivity with the first image
 * found in the tapped span.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    /**
     * Replaced with a new instance on every bind, so it refers to the most recently bound row.
     */
    private MathTextView mathTextView;
    private Context context;
    private List<PaperItemBean.DataBean.DetailsBean.OptsBean> mList;

    public OptionAdapter(Context context, List<PaperItemBean.DataBean.DetailsBean.OptsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.option_item, viewGroup, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder viewHolder, int i) {
        mathTextView = new MathTextView(context, viewHolder.tvOption);
        // Drops newlines, turns &lt; and &gt; back into < and >, and turns the math-tex span tags
        // into $ delimiters before formatting.
        String optContent = mList.get(i).getOptContent().replace("\n", "")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");

        viewHolder.tvOption.setText(mathTextView.setMatterAdapters(optContent));
        // LinkMovementMethodExt receives handler and the ImageSpan class; handler below expects
        // messages whose obj is a MessageSpan wrapping an Object[] of spans.
        viewHolder.tvOption.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

        // Only isTrue 1 gets the first text color and the choose_right image; any other value gets
        // the second color and not_choose.
        if (mList.get(i).getIsTrue() == 1) {
            viewHolder.tvOption.setTextColor(Color.parseColor("#4FBAFE"));
            // Both branches load an image and set the text color, so a recycled row never keeps
            // the previous option's mark.
            Glide.with(context)
                    .load(R.drawable.choose_right)
                    .into(viewHolder.imgTrue);
        } else {
            viewHolder.tvOption.setTextColor(Color.parseColor("#737373"));
            Glide.with(context)
                    .load(R.drawable.not_choose)
                    .into(viewHolder.imgTrue);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_true)
        ImageView imgTrue;
        @BindView(R.id.tv_option)
        RichTextView tvOption;

        public OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(OptionViewHolder.this, itemView);
        }
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the adapter, so
     * messages are handled on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 200 are handled; all others are ignored.
            if (msg.what == 200) {
                ArrayList<String> urls = new ArrayList<>();
                MessageSpan ds = (MessageSpan) msg.obj;
                Object[] obj = (Object[]) ds.getObj();
                // The loop stops at the first ImageSpan, so urls never holds more than one entry;
                // if obj holds no ImageSpan, no activity opens.
                for (int j = 0; j < obj.length; j++) {
                    // The first ImageSpan adds its source and opens the gallery with it.
                    if (obj[j] instanceof ImageSpan) {
                        ImageSpan imgSpan = (ImageSpan) obj[j];
                        Log.i("tag", "url=" + imgSpan.getSource());
                        urls.add(imgSpan.getSource());
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        // The gallery receives that source string under the "img" extra.
                        intent.putExtra("img", urls.get(0));
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        }
    };
}
