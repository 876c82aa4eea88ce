/*
 * Shows the options of one question in a RecyclerView; the question is picked from mLists by
 * currentNum. Each option's text is rendered through MathTextView and marked with a colour and an
 * icon. The correct option gets blue text and the right-answer icon. When the user answered
 * wrongly, the option they picked gets an error icon. Every other option gets the not-chosen icon.
 * Taps on image spans inside option text reach the handler through LinkMovementMethodExt, and the
 * handler opens ImgGalleryActivity. notifyListData switches to another question and rebinds every
 * row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class CheckOptionAdapter extends RecyclerView.Adapter<CheckOptionAdapter.optionViewHolder>{

    private Context context;
    /**
     * Questions of the whole set. Only the entry at currentNum is read, both for the item count
     * and for binding.
     */
    private List<QuestionsItem.DataBean.ItemsBean> mLists;
    private List<QuestionsItem.DataBean.ItemsBean.OptionsBean> list;
    /**
     * Rebuilt on every bind for the holder being bound, so it wraps that holder's tvOption.
     */
    private MathTextView spansManager;
    private String trueAnswers;

    // Opens the gallery when an image span in an option is clicked
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 200 are handled; all others are dropped.
            if (msg.what == 200) {
                MessageSpan messageSpan = (MessageSpan) msg.obj;
                // The message carries a MessageSpan whose obj is the span array. The loop takes
                // the first ImageSpan, sends its source as the "img" extra and stops. So urls
                // holds a single entry when it is read.
                Object[] spans = (Object[]) messageSpan.getObj();
                ArrayList<String> urls = new ArrayList<String>();
                for(Object span : spans){
                    if(span instanceof ImageSpan){
                        ImageSpan imgSpan = (ImageSpan) span;
                        Log.i("tag","url="+imgSpan.getSource());
                        urls.add(imgSpan.getSource());
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag","urls="+urls.size());
                        intent.putExtra("img", urls.get(0));
                        context.startActivity(intent);
                        break;
                    }
                }

            }
        }
    };
    /**
     * Index into mLists of the question whose options are shown. It is set by the constructor and
     * by notifyListData.
     */
    private int currentNum=0;
    private int itemTypeId=0;
    private String userAnswers="";

    public CheckOptionAdapter(Context context, List<QuestionsItem.DataBean.ItemsBean> mLists,int currentNum,int itemTypeId) {
        this.context = context;
        this.mLists = mLists;
        this.currentNum=currentNum;
        this.itemTypeId=itemTypeId;

    }

    @Override
    public optionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.option_item, parent, false);
        return new optionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(optionViewHolder holder, int position) {
        spansManager = new MathTextView(context,holder.tvOption);
            String regEx = "<span class=\"math-tex\">";
            String regEx2 = "</span>";
            // Raw content of the option at this row's position within the current question.
            String oldString = mLists.get(currentNum).getOptions().get(position).getContent();
            // Drops newlines, unescapes &lt; and &gt;, and turns math-tex span tags into $
            // delimiters before the text goes to setMatterAdapters. For example, '<span
            // class="math-tex">x^2</span>' becomes '$x^2$'.
            oldString= oldString.replace("\n","").replaceAll("&lt;","<")
                    .replaceAll("&gt;",">")
                    .replace("<br/>","<br/>")
                    .replace(regEx,"$")
                    .replace(regEx2,"$");
            holder.tvOption.setText(spansManager.setMatterAdapters(oldString));
            // The handler and ImageSpan.class are passed in so that taps on image spans in this
            // text are delivered to the handler above.
            holder.tvOption.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

        // isTrue == 1 marks the correct option. It is checked first, so that option shows as right
        // whatever the user answered.
        if (mLists.get(currentNum).getOptions().get(position).getIsTrue()==1){  //正确答案

            holder.tvOption.setTextColor(Color.parseColor("#4FBAFE"));
            Glide.with(context).load(R.drawable.choose_right).into(holder.imgTrue);

        }else {

            // getUserAnswer must be non-null, because equals is called on it. Example: answer "B",
            // user answer "C". Option C gets the error icon, B gets the right icon through isTrue,
            // and A and D get the not-chosen icon.
            if (!mLists.get(currentNum).getUserAnswer().equals(mLists.get(currentNum).getAnswer()) && mLists.get(currentNum).getUserAnswer().equals(mLists.get(currentNum).getOptions().get(position).getOpt())) {

                holder.tvOption.setTextColor(Color.parseColor("#737373"));
                Glide.with(context).load(R.mipmap.consolidate_error).into(holder.imgTrue);

            }else {

                holder.tvOption.setTextColor(Color.parseColor("#737373"));
                Glide.with(context).load(R.drawable.not_choose).into(holder.imgTrue);

            }

        }
    }

    @Override
    public int getItemCount() {
        // Row count is the option count of the current question, so currentNum must be a valid
        // index into mLists.
        return mLists.get(currentNum).getOptions().size();
    }


    /**
     * Switches to another question index and redraws every row. The lists themselves are not
     * replaced.
     */
    public void notifyListData(int currentNum){
        this.currentNum=currentNum;

        notifyDataSetChanged();
    }


    class optionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option)
        RichTextView tvOption;
        @BindView(R.id.img_true)
        ImageView imgTrue;

        public optionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
