/*
 * Lists answer-method groups, each shown as a title coloured by its result flag above a nested
 * list of that group's student answers. Every bind builds a fresh vertical layout manager and a
 * fresh AnswerDistrubutionAdapter for the nested list, passing the result flag on as its colour
 * choice. A tap on a nested row travels up as one callback carrying the outer group position and
 * the inner row position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 答案方案adapter
 */
public class AnswerMethodAdapter extends RecyclerView.Adapter<AnswerMethodAdapter.MyViewHolder> {
   private List<AnswerDistrubutionBean.DataBean> mList;
   /**
    * Overwritten on each bind, so it holds only the nested adapter of the most recently bound
    * group.
    */
   private AnswerDistrubutionAdapter answerAdapter;
   private Context context;
   private OnItemSecondClickListener mOnItemSecondClickListener = null;

   public AnswerMethodAdapter(Context context, List<AnswerDistrubutionBean.DataBean> list) {
      this.context = context;
      this.mList = list;
   }

   @Override
   public AnswerMethodAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_answer_method_view, parent, false);
      return new AnswerMethodAdapter.MyViewHolder(view);
   }

   @Override
   public void onBindViewHolder(final AnswerMethodAdapter.MyViewHolder holder, final int position) {
      holder.itemView.setTag(position);
      final AnswerMethodAdapter.MyViewHolder myViewHolder = holder;

      myViewHolder.answer_method_name.setText(mList.get(position).getTitle());
      // The result flag sets one colour family on the block, the title text and, with a partly
      // transparent 0x50 alpha, the row background.
      if (mList.get(position).isResult()){
         myViewHolder.answer_block.setBackgroundColor(Color.parseColor("#FF71B6A1"));
         myViewHolder.answer_method_name.setTextColor(Color.parseColor("#FF71B6A1"));
         myViewHolder.answer_colour.setBackgroundColor(Color.parseColor("#5071B6A1"));
      }else {
         myViewHolder.answer_block.setBackgroundColor(Color.parseColor("#FFEC808D"));
         myViewHolder.answer_method_name.setTextColor(Color.parseColor("#FFEC808D"));
         myViewHolder.answer_colour.setBackgroundColor(Color.parseColor("#50EC808D"));
      }


      LinearLayoutManager answer = new LinearLayoutManager(context);
      answer.setOrientation(LinearLayoutManager.VERTICAL);
      myViewHolder.answer_data.setLayoutManager(answer);
      // Both branches pass the result flag itself, so the nested rows use the same colour as this
      // title.
      if (mList.get(position).isResult()){
         answerAdapter = new AnswerDistrubutionAdapter(context, mList.get(position).getGetGroupStudentAnswers(),true);
      }else {
         answerAdapter = new AnswerDistrubutionAdapter(context, mList.get(position).getGetGroupStudentAnswers(),false);
      }

      myViewHolder.answer_data.setAdapter(answerAdapter);

      // The inner listener captures this group's position, so each inner position arrives paired
      // with the group it belongs to; nothing is sent when no outer listener is set.
      answerAdapter.setOnItemClickListener(new AnswerDistrubutionAdapter.OnItemClickListener() {
         @Override
         public void setOnItemClickListener(View view, int onitem) {
            if (mOnItemSecondClickListener != null) {
               mOnItemSecondClickListener.setOnItemSecondClickListener(view, position , onitem);
            }
         }
      });
   }

   @Override
   public int getItemCount() {
      return mList.size();
   }

   //定义一个item点击的监听器
   public interface OnItemSecondClickListener {
      /**
       * oneitem is the group position and twoitem the row within that group's nested list.
       */
      void setOnItemSecondClickListener(View view, int oneitem, int twoitem);
   }

   public void setOnItemSecondClickListener(AnswerMethodAdapter.OnItemSecondClickListener l) {
      mOnItemSecondClickListener = l;
   }


   class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.answer_colour)
      LinearLayout answer_colour;
      @BindView(R.id.answer_block)
      TextView answer_block;
      @BindView(R.id.answer_method_name)
      TextView answer_method_name;
      @BindView(R.id.answer_data)
      RecyclerView answer_data;

      public MyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
