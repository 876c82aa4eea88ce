/*
 * Shows one row for each core-competency assessment item, with a numbered caption, a cleaned-up
 * title with inline math, the target text, a type name and a nested vertical list of evaluation
 * groups. onBindViewHolder rewrites the raw title string through a fixed order of replacements,
 * hands it to a MathTextView for this row and installs a movement method that reports image taps
 * to the handler field. The handler opens ImgGalleryActivity for the first image span in a tapped
 * message. Row taps go to the optional OnItemClickListener with the bound position.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心素养测评适配器
 */

public class CapabilityStudentDetailsAdapter extends RecyclerView.Adapter<CapabilityStudentDetailsAdapter.MyViewHolder> {
    /**
     * One entry per row; it is used as given, so changes to it show only after the adapter is
     * notified.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean> mList;
    /**
     * Replaced on every bind, so it only refers to the adapter of the row bound most recently;
     * each row's list keeps its own adapter.
     */
    private CapabilityStudentInfoDetailsAdapter capabilityStudentInfoDetailsAdapter;
    private Context context;

    /**
     * Recreated for every bind against that row's title view, so it belongs to the row bound most
     * recently.
     */
    private MathTextView spansManager;

    public CapabilityStudentDetailsAdapter(List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean> mList,
                                           Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.capability_student_details_adapter_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        spansManager = new MathTextView(context,
                holder.capability_paper_title);
        // Tags the row view with its position so click code can read it from the view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
        // Numbering is one-based: position 0 shows as item 1.
        holder.capability_paper_name.setText("核心素养测评题" + (position + 1));
        String s = "【题目】" + mList.get(position).getTitle();
        // Swaps the fraction placeholder for an empty bracket padded with &nbsp; entities; those
        // entities are stripped again below.
        s = s.replace("$$/frac{(##)}{(##)}$$", "(  &nbsp;&nbsp;&nbsp;&nbsp;)");
        // The "#@" marker becomes four &nbsp; entities here; they are removed by the &nbsp; step
        // below as well.
        s = s.replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;");
        // Entities are decoded before the <P> tags are stripped. That way paragraph tags that
        // arrived encoded as &lt;P&gt; are removed too.
        s = s.replaceAll("&lt;", "<");
        s = s.replaceAll("&gt;", ">");
        // This also removes the &nbsp; runs added by the two replacements above.
        s = s.replaceAll("&nbsp;", "");
        // The match is case-sensitive, so only upper-case P tags are removed.
        s = s.replaceAll("<P>", "");
        s = s.replaceAll("</P>", "");
        // Math spans become $ delimiters, e.g. <span class="math-tex">x^2</span> turns into $x^2$;
        // every closing span tag becomes $, whatever span it closes.
        s = s.replace("<span class=\"math-tex\">", "$");
        s = s.replace("</span>", "$");
        // The cleaned string goes through this row's MathTextView before it is shown.
        holder.capability_paper_title.setText(spansManager.setMatterAdapters(s));
        // Taps on image spans in the title are passed to the handler field below, which expects
        // them as messages with what 200.
        holder.capability_paper_title.setMovementMethod(LinkMovementMethodExt.getInstance(handler,
                ImageSpan.class));
        holder.capability_paper_target.setText("【目标】" + mList.get(position).getTarget());
        holder.student_name.setText(mList.get(position).getTypeName());
        // Cleared on every bind, so a recycled row does not keep text from an earlier item.
        holder.student_evaluate.setText("");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recycler_view.setLayoutManager(manager);
        // Each row gets a fresh nested adapter over its own evaluation list.
        capabilityStudentInfoDetailsAdapter = new CapabilityStudentInfoDetailsAdapter(
                mList.get(position).getEvaluationInfos(), context);
        holder.recycler_view.setAdapter(capabilityStudentInfoDetailsAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; an empty list shows no rows.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.capability_paper_name)
        TextView capability_paper_name;
        @BindView(R.id.capability_paper_time)
        TextView capability_paper_time;
        @BindView(R.id.capability_paper_target)
        TextView capability_paper_target;
        @BindView(R.id.capability_paper_title)
        RichTextView capability_paper_title;
        @BindView(R.id.do_paper_img)
        ImageView img;
        @BindView(R.id.result_show)
        ImageView result_show;
        @BindView(R.id.student_name)
        TextView student_name;
        @BindView(R.id.student_evaluate)
        TextView student_evaluate;
        @BindView(R.id.student_recycler_view)
        RecyclerView recycler_view;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                // The message object is read as a MessageSpan whose payload is an array of spans.
                Object[] spans = (Object[]) messageSpan.getObj();
                ArrayList<String> urls = new ArrayList<>();
                // Stops at the first plain ImageSpan, so urls holds one entry and only that
                // image's source is sent to the gallery; other span types are skipped.
                for (Object span : spans) {
                    if (span instanceof ImageSpan) { // 这里不考虑其他方式的ImageSpan，仅考虑最基本的ImageSpan
                        ImageSpan imgSpan = (ImageSpan) span;
                        Log.i("tag", "url=" + imgSpan.getSource());
                        urls.add(imgSpan.getSource());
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
     * Null until set, and row taps do nothing while it is null.
     */
    private OnItemClickListener mItemClickListener = null;

    /**
     * 设置条目点击监听
     **/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Called with the tapped row view and its bound position.
     */
    public interface OnItemClickListener {
        public void setOnItemClickListener(View view, int position);
    }

}
