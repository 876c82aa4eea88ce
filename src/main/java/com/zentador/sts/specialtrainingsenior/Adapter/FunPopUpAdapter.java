/*
 * Shows one row per FunBean.DataBean. Each row has a title, a usage count, a remark turned into
 * rich text with math spans, and a nested four-column grid of that item's getSchoolFunc list. Taps
 * on images inside the remark go through LinkMovementMethodExt to the shared handler, which opens
 * ImgGalleryActivity for the tapped image. Row taps go to an optional listener with the bound
 * position. The spansManager and adapter fields are overwritten on every bind, so they only ever
 * hold the objects of the row bound last.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.FunBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class FunPopUpAdapter extends RecyclerView.Adapter<FunPopUpAdapter.MyViewHolder> {

    /**
     * The list is stored as passed, not copied; getItemCount and every bind read it directly.
     */
    private List<FunBean.DataBean> mList;
    private Context context;
    private FunItemPopUpAdapter adapter;
    private MathTextView spansManager;

    public FunPopUpAdapter(Context context, List<FunBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public FunPopUpAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fun_item_show, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FunPopUpAdapter.MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // A fresh MathTextView is built for every bind and tied to this holder's fun_item, so the
        // span objects follow the row being shown.
        spansManager = new MathTextView(context, holder.fun_item);
        holder.fun_several.setText(mList.get(position).getFuncTitle());
        // The count is joined with the suffix "人", so a count of 12 shows as "12人".
        holder.fun_several_num.setText(mList.get(position).getUseFuncCount() + "人");
        String url = mList.get(position).getRemake();
        // The replacements run in order. The fraction blank goes first, then "(#@)" before the bare
        // "#@" so the brackets are not wrapped twice. Entities are decoded before the span tags are
        // matched, so escaped math spans also become "$" delimiters. A null remark throws here.
        String text = url.replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("$$/frac{(#@)}{(#@)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("(#@)", "(  &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replace("#@", "(  &nbsp;&nbsp;&nbsp;&nbsp; )")
                .replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        holder.fun_item.setText(spansManager.setMatterAdapters(text));
        // The movement method reports taps through the handler below. That handler's what == 200
        // branch expects msg.obj to be a MessageSpan whose getObj is an Object[].
        holder.fun_item.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // The nested grid has four columns. For example, ten school entries take three rows (4 + 4
        // + 2).
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        holder.fun_students.setLayoutManager(manager);
        // A new nested adapter is built on every bind, so a recycled holder always shows the
        // current item's school list.
        adapter = new FunItemPopUpAdapter(context, mList.get(position).getSchoolFunc());
        holder.fun_students.setAdapter(adapter);
        // The click listener captures the position as it was when this bind ran, and that is the
        // value passed to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProgressItemClickListener != null) {
                    mOnProgressItemClickListener.setOnProgressItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A Handler built with no Looper argument attaches to the Looper of the thread that creates
     * the adapter, so the adapter must be constructed on a thread that has one, such as the main
     * thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) { //显示图片
                MessageSpan spans = (MessageSpan) msg.obj;
                Object[] urls = (Object[]) spans.getObj();

                List<String> list = new ArrayList<>();
                // Entries that are not ImageSpan are skipped. If the array holds none, no activity
                // is started.
                for (int i = 0; i < urls.length; i++) {
                    if (urls[i] instanceof ImageSpan) {
                        ImageSpan span = (ImageSpan) urls[i];
                        Log.i("tag", "url=" + span.getSource());
                        list.add(span.getSource());
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + list.size());
                        // The gallery is started once, with the first ImageSpan found.
                        intent.putExtra("img", list.get(0));
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        }
    };

    public interface OnProgressItemClickListener {
        void setOnProgressItemClickListener(View view, int postion);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fun_several)
        TextView fun_several;
        @BindView(R.id.fun_several_num)
        TextView fun_several_num;
        @BindView(R.id.fun_item)
        RichTextView fun_item;
        @BindView(R.id.fun_students)
        RecyclerView fun_students;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null by default, so row taps do nothing until setOnProgressItemClickListener is called.
     */
    private OnProgressItemClickListener mOnProgressItemClickListener = null;

    public void setOnProgressItemClickListener(OnProgressItemClickListener itemClickListener) {
        this.mOnProgressItemClickListener = itemClickListener;
    }
}
