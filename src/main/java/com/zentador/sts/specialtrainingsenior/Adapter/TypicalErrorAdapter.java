/*
 * Lists wrong-answer items. Each row shows the item's title as rich text with math, the correct
 * answer, and a two-column grid of the students' wrong answers built by a nested
 * TypicalErrorContentAdapter. Check changes in any nested grid are passed on through this
 * adapter's OnCheckChange, and a tap on the grid reports the row's position to the
 * OnItemVisiblityClickListener. The handler opens ImgGalleryActivity with the first image URL
 * found in a code-200 message.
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

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.WrongCasePaperListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class TypicalErrorAdapter extends RecyclerView.Adapter<TypicalErrorAdapter.TimeViewHolder> {

    private Context context;
    private List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean> mList;
    // 定义接口
    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position, int isTrue);
    }

    private OnItemVisiblityClickListener mOnItemVisiblityClickListener = null;
    private TypicalErrorContentAdapter adapter;

    private MathTextView spansManager;


    private int isTrues = 0;

    public int getIsTrues() {
        return isTrues;
    }

    public void setIsTrues(int isTrues) {
        this.isTrues = isTrues;
    }

    private OnItemClickListener mOnItemClickListener = null;
    private  OnCheckChange onCheckChange;

    public interface OnCheckChange{
        void onItemCheckChange(boolean isCheck);
    }

    public void setOnCheckChange(TypicalErrorAdapter.OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TypicalErrorAdapter(Context context, List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.typical_error_adpater_view, parent, false);
        return new TimeViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {
        holder.typical_content.setTag(position);//标记

        // A new MathTextView is made on each bind because it is built around this row's text view.
        spansManager = new MathTextView(context,holder.typical_text);
        // Rewrites the raw title before rendering: both fraction placeholders and the (#@) and #@
        // placeholders become a blank in parentheses, escaped angle brackets become real ones, and
        // each math-tex span opening tag and each closing span tag becomes a $ delimiter. The
        // order matters: whole fractions are replaced before their (#@) parts, and (#@) before
        // bare #@, since doing #@ first would turn (#@) into ((&nbsp;&nbsp;&nbsp;&nbsp;)).
        String title = mList.get(position).getItemTitle().replace("$$/frac{(##)}{(##)}$$","(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("$$/frac{(#@)}{(#@)}$$","(&nbsp;&nbsp;&nbsp;&nbsp;)")
                .replace("(#@)","(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@","(&nbsp;&nbsp;&nbsp;&nbsp;)")
                .replaceAll("&lt;","<").replaceAll("&gt;",">").replace("<span class=\"math-tex\">","$").replace("</span>","$");
        holder.typical_text.setText(spansManager.setMatterAdapters(title));
        // Gives the text's movement method this adapter's handler and the ImageSpan class;
        // handleMessage below expects code-200 messages whose MessageSpan holds an array of spans.
        holder.typical_text.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

        holder.typical_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemVisiblityClickListener != null) {
                    // Reports the position captured at bind time; it is not looked up again on
                    // click.
                    mOnItemVisiblityClickListener.setOnItemVisiblityClickListener(v, position);
                }
            }
        });

        holder.tv_user_answer.setText("正确答案:"+mList.get(position).getAnswer());

        // A fresh two-column layout manager and nested adapter are made on every bind, so a
        // recycled row never shows the previous item's student answers.
        GridLayoutManager manager =new GridLayoutManager(context,2);
        //设置布局管理器
        holder.typical_content.setLayoutManager(manager);
        //为RecyclerView设置适配器
        adapter = new TypicalErrorContentAdapter(context,mList.get(position).getStudentWrongCaseItems());
        holder.typical_content.setAdapter(adapter);
        adapter.setOnCheckChange(new TypicalErrorContentAdapter.OnCheckChange() {
            @Override
            public void onItemCheckChange(boolean isCheck) {
                // setOnCheckChange must be called before any nested check change, because this
                // call has no null check.
                onCheckChange.onItemCheckChange(isCheck);
            }
        });


    }



    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemVisiblityClickListener(OnItemVisiblityClickListener mOnItemVisiblityClickListener) {
        this.mOnItemVisiblityClickListener = mOnItemVisiblityClickListener;
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private RichTextView typical_text;
        public RecyclerView typical_content;
        public TextView tv_user_answer;
        public TimeViewHolder(View itemView) {
            super(itemView);
            tv_user_answer = itemView.findViewById(R.id.tv_user_answer);
            typical_text = itemView.findViewById(R.id.typical_text);
            typical_content = itemView.findViewById(R.id.typical_content);

        }
    }

    //图片放大
    final Handler  handler = new Handler(){
        // The Handler is built without a Looper argument, so it handles messages on the looper of
        // the thread that constructs the adapter.
        @Override
        public void handleMessage(Message msg) {
            // Only code 200 is handled; other messages are ignored.
            if (msg.what == 200){
                // obj must be a MessageSpan whose getObj returns an Object array, or these casts
                // throw ClassCastException.
                Object[] objects = (Object[]) ((MessageSpan)msg.obj).getObj();
                ArrayList<String> urls = new ArrayList<>();
                for (Object object : objects){
                    // Every ImageSpan found is collected; the gallery is started once with the
                    // first URL collected.
                    if (object instanceof ImageSpan){
                        ImageSpan imageSpan = (ImageSpan) object;
                        Log.i("tag","url="+imageSpan.getSource());
                        urls.add(imageSpan.getSource());
                    }
                }
                if (!urls.isEmpty()){
                    Intent i = new Intent(context,ImgGalleryActivity.class);
                    Log.i("tag","urls="+urls.size());
                    i.putExtra("img",urls.get(0));
                    context.startActivity(i);
                }
            }
        }
    };
}
