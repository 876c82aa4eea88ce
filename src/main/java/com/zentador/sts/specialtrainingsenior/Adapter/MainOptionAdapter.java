/*
 * Lists a question's answer options. Each option's marked-up content is cleaned and passed through
 * MathTextView into a RichTextView. Options with isTrue equal to 1 get blue text and a tick image;
 * all others get grey text and an unticked image. The label's movement method is given the shared
 * handler and the ImageSpan class. On message code 200, the handler gathers image sources from the
 * span objects it receives and opens ImgGalleryActivity with the first one.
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
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class MainOptionAdapter extends RecyclerView.Adapter<MainOptionAdapter.OptionViewHolder> {

    private Context context;

    private List<ItemAnalysisBean.DataBean.DetailsBean.OptsBean> mList;
    /**
     * Holds only the renderer of the most recently bound row, because each bind replaces it.
     */
    private MathTextView mathTextView;

    public MainOptionAdapter(Context context, List<ItemAnalysisBean.DataBean.DetailsBean.OptsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.option_item, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, final int position) {
        // A new renderer is built per bind around this row's label view.
        mathTextView = new MathTextView(context, holder.tvOption);
        // Newlines are removed, &lt; and &gt; are unescaped, and math-tex spans become $
        // delimiters before MathTextView renders the text. Every closing span tag turns into $,
        // even one that did not open a math-tex span.
        String temp = mList.get(position).getOptContent().replace("\n", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        holder.tvOption.setText(mathTextView.setMatterAdapters(temp));
        // Links this label's image spans to the handler defined below.
        holder.tvOption.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

        // Only an isTrue of exactly 1 counts as correct. Any other value, including 0, gets the
        // grey style.
        if (mList.get(position).getIsTrue() == 1) {
            holder.tvOption.setTextColor(Color.parseColor("#4FBAFE"));
            Glide.with(context).load(R.drawable.choose_right).into(holder.imgTrue);
        } else {
            holder.tvOption.setTextColor(Color.parseColor("#737373"));
            Glide.with(context).load(R.drawable.not_choose).into(holder.imgTrue);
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 处理消息，并跳到图片浏览页面
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what code are ignored. For code 200, msg.obj must be a
            // MessageSpan whose getObj() is an Object[], or the casts throw ClassCastException.
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                Object[] obs = (Object[]) messageSpan.getObj();
                List<String> image_urls = new ArrayList<String>();
                // Entries that are not ImageSpan are skipped, so the list holds only image
                // sources, in array order.
                for (Object ob : obs) {
                    if (ob instanceof ImageSpan) {
                        ImageSpan imageSpan = (ImageSpan) ob;
                        Log.i("tag", "url=" + imageSpan.getSource());
                        image_urls.add(imageSpan.getSource());
                    }
                }
                // Only the first source is sent, under the "img" extra. When no ImageSpan was
                // found, no activity is started.
                if (!image_urls.isEmpty()) {
                    Intent intent = new Intent(context, ImgGalleryActivity.class);
                    Log.i("tag", "urls=" + image_urls.size());
                    intent.putExtra("img", image_urls.get(0));
                    context.startActivity(intent);
                }
            }
        }
    };
}
