/*
 * Renders the outer list of wrong-case entries. Each row shows the question title as rich text
 * with math, the correct answer, and a nested RecyclerView whose
 * TypicalErrorAssessorContentAdapter shows that entry's one student item. The title is normalised
 * and handed to a MathTextView tied to the row's RichTextView. LinkMovementMethodExt makes the
 * image spans in the title tappable and sends taps to the shared handler, which opens the gallery
 * on the first image span it receives. Taps on the nested list go through the optional item
 * listener with the position stored as a tag at bind time.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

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
import android.widget.TextView;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.AssessorItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class TypicalErrorAssessorOneAdapter extends RecyclerView.Adapter<TypicalErrorAssessorOneAdapter.TimeViewHolder> implements View.OnClickListener {
    private Context context;
    //定义点击事件接口

    public interface OnItemClickListener {

        void setOnItemClickListener(View view, int position);
    }

    /**
     * A new manager, tied to the row being bound, replaces this one on every bind. The field
     * therefore refers only to the most recently bound row.
     */
    private MathTextView spansManager;
    //声明接口变量
    private OnItemClickListener mOnItemClickListener = null;

    private List<AssessorItemBean.DataBean> mList;
    /**
     * This is also replaced on every bind. It refers to the nested adapter of the last row bound,
     * not of any particular row.
     */
    private TypicalErrorAssessorContentAdapter adapter;


    public TypicalErrorAssessorOneAdapter(Context context, List<AssessorItemBean.DataBean> list) {
        this.context = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.typical_error_adpater_view, parent, false);
        return new TimeViewHolder(view);
    }

    /**
     * The no-argument Handler constructor attaches to the Looper of the thread that creates it.
     * The adapter must therefore be built on a thread that has a Looper, usually the main thread,
     * and messages are handled on that thread.
     */
    final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message code 200 is handled. Its obj must be a MessageSpan whose getObj returns
            // an Object[], or the casts fail.
            if (msg.what == 200){
                MessageSpan messageSpan= (MessageSpan) msg.obj;
                Object[] objects= (Object[]) messageSpan.getObj();
                List<String> urls=new ArrayList<>();
                // Spans that are not images are skipped, and the loop stops at the first
                // ImageSpan. urls then holds exactly that one source when get(0) is read. If no
                // ImageSpan is present, nothing starts.
                for (Object obj : objects) {
                    if (obj instanceof ImageSpan ) {
                        ImageSpan imageSpan= (ImageSpan) obj;
                        Log.i("tag","url="+imageSpan.getSource());
                        urls.add(imageSpan.getSource());
                        //跳转到点击的图片上
                        Intent intent=new Intent(context,ImgGalleryActivity.class);
                        Log.i("tag","urls=" +urls.size());
                        intent.putExtra("img",urls.get(0));
                        context.startActivity(intent);
                        break;

                    }
                }

            }
        }
    };
    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        // The row's position goes on the nested RecyclerView, and the adapter itself is the click
        // listener, so onClick can report which row was tapped.
        holder.typical_content.setTag(position);
        holder.typical_content.setOnClickListener(this);
        spansManager = new MathTextView(context, holder.typical_text);
        // Normalises the title before rendering. Blank markers become a bracket of four
        // non-breaking spaces, "(&nbsp;&nbsp;&nbsp;&nbsp;)". "(#@)" is replaced before bare "#@",
        // so "(#@)" gives one pair of brackets, not two. Escaped angle brackets are unescaped, and
        // math-tex spans become $-delimited, e.g. <span class="math-tex">x^2</span> → $x^2$.
        String s = mList.get(position).getWrongCaseItem().getItemTitle().replace("$$/frac{(##)}{(##)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("$$/frac{(#@)}{(#@)}$$", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("(#@)", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replace("#@", "(&nbsp;&nbsp;&nbsp;&nbsp;)").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replace("<span class=\"math-tex\">", "$").replace("</span>", "$");
        // spansManager converts the normalised title, which uses $-delimited math, into the
        // content the RichTextView shows.
        holder.typical_text.setText(spansManager.setMatterAdapters(s));
        // Without this movement method, image spans would not respond to touches. It sends taps on
        // ImageSpan objects to handler as messages.
        holder.typical_text.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // The answer gets the label 正确答案: in front. A null answer shows as "正确答案:null".
        holder.tv_user_answer.setText("正确答案:" + mList.get(position).getWrongCaseItem().getAnswer());
        //设置布局
        holder.typical_content.setLayoutManager(new LinearLayoutManager(context));
        // The nested adapter gets that entry's single StudentWrongCaseItem, so each row's inner
        // list shows exactly one card.
        adapter = new TypicalErrorAssessorContentAdapter(context, mList.get(position).getStudentWrongCaseItem());
        holder.typical_content.setAdapter(adapter);
        //嵌套布局

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // The tapped view must carry the Integer position tag set in onBindViewHolder. With no
        // listener registered, taps are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
        }
    }


    /**
     * Views are looked up once per holder. typical_content is the nested RecyclerView that gets
     * its own layout manager and adapter on each bind.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView typical_content;
        public TextView tv_user_answer;
        public RichTextView typical_text;

        public TimeViewHolder(View view) {
            super(view);
            typical_text = view.findViewById(R.id.typical_text);
            tv_user_answer = view.findViewById(R.id.tv_user_answer);
            typical_content = view.findViewById(R.id.typical_content);
        }
    }
}
