/*
 * Binds a list of reply entries into RecyclerView rows. Each row shows an avatar, name, text, time
 * and like count, a like icon that reflects the liked state, up to three attached images that open
 * the image gallery, and up to two nested replies. A nested reply shows its author name in the
 * highlight color and can carry a tappable picture link. Taps on the like area are passed to one
 * registered listener, which gets the item id and position read from the view tag. addFooterView
 * appends a further page of entries to the same backing list.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.ReplayBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.VerticalImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplayAdapter extends RecyclerView.Adapter<ReplayAdapter.ReplayViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Backing list for all rows. The constructor keeps this reference, so addFooterView appends to
     * the list the caller passed in.
     */
    private List<ReplayBean.DataBean.ItemsBean> replayBeanList;
    private String vId = "0";
    private OnItemLikeClickListener mOnItemLikeClickListener = null;
    private String userId = "";

    public ReplayAdapter(Context context, List<ReplayBean.DataBean.ItemsBean> itemsBeanList, String vId, String userId) {
        this.context = context;
        this.replayBeanList = itemsBeanList;
        this.vId = vId;
        this.userId = userId;
    }

    /**
     * Only one listener is kept at a time; when none is set, like taps are ignored by onClick.
     */
    public void setOnLikeClickListener(OnItemLikeClickListener onLikeClickListener) {
        mOnItemLikeClickListener = onLikeClickListener;
    }

    @Override
    public ReplayAdapter.ReplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_replay, parent, false);
        return new ReplayAdapter.ReplayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplayAdapter.ReplayViewHolder holder, final int position) {
        // The position is stored as a boxed Integer on the like area so the shared onClick can
        // find the entry for this row, because one adapter instance serves as the listener for
        // every row.
        holder.linLikeBtn.setTag(position);
        Glide.with(context)
                .load(replayBeanList.get(position).getPhoto())
                .error(R.drawable.image)
                .into(holder.imgLogo);
        holder.tvReplayName.setText(replayBeanList.get(position).getRealName());
        holder.tvReplayContent.setText(replayBeanList.get(position).getTitle());
        holder.tvReplayTime.setText(replayBeanList.get(position).getCreateTime());
        holder.tvLikeCount.setText(replayBeanList.get(position).getFabulousCount() + "");
        holder.replayCount.setText(replayBeanList.get(position).getReplyCount()+ "");

        // A status of "0" selects the gray icon; every other value selects the liked icon.
        if (replayBeanList.get(position).getGoodStatu().equals("0")) {
            holder.imgLike.setImageResource(R.drawable.like_gray);
        } else {
            holder.imgLike.setImageResource(R.drawable.likeing);
        }

        // An empty picture string hides the whole image strip.
        if (replayBeanList.get(position).getPic().equals("")) {
            holder.linPic.setVisibility(View.GONE);
        } else {
            // All three image views are hidden first because holders are recycled, so a row that
            // earlier showed three images must not keep them when it now has fewer.
            holder.linPic.setVisibility(View.VISIBLE);
            holder.picOne.setVisibility(View.GONE);
            holder.picTwo.setVisibility(View.GONE);
            holder.picThree.setVisibility(View.GONE);
            // The string is split on commas and each part is used as an image URL, so "a,b" shows
            // picOne and picTwo. Parts after the third are not shown. The array is final because
            // the click listeners below capture it.
            final String[] pics=replayBeanList.get(position).getPic().split(",");
            if (pics.length>=1) {
                Glide.with(context)
                        .load(pics[0])
                        .error(R.drawable.image)
                        .into(holder.picOne);
                holder.picOne.setVisibility(View.VISIBLE);
                holder.picOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ImgGalleryActivity.class);
                        intent.putExtra("img",pics[0]);
                        context.startActivity(intent);
                    }
                });
            }
            if (pics.length>=2) {
                Glide.with(context)
                        .load(pics[1])
                        .error(R.drawable.image)
                        .into(holder.picTwo);
                holder.picTwo.setVisibility(View.VISIBLE);
                holder.picTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ImgGalleryActivity.class);
                        intent.putExtra("img",pics[1]);
                        context.startActivity(intent);
                    }
                });
            }
            if (pics.length>=3) {
                Glide.with(context)
                        .load(pics[2])
                        .error(R.drawable.image)
                        .into(holder.picThree);
                holder.picThree.setVisibility(View.VISIBLE);
                holder.picThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ImgGalleryActivity.class);
                        intent.putExtra("img",pics[2]);
                        context.startActivity(intent);
                    }
                });
            }

        }

        // The nested-reply area appears only when the entry has at least one nested reply.
        if (replayBeanList.get(position).getListReply().size() > 0) {
            holder.linReplay.setVisibility(View.VISIBLE);
            // Both reply lines are reset to hidden, for the same recycling reason as the images.
            holder.replayOne.setVisibility(View.GONE);
            holder.replayTwo.setVisibility(View.GONE);
            if (replayBeanList.get(position).getListReply().size() >= 1) {
                // The see-all bar is hidden here and shown again further down only when the reply
                // count reaches three.
                holder.linLookAllReplay.setVisibility(View.GONE);
                holder.replayOne.setVisibility(View.VISIBLE);

                // The text is built as name, a colon, then the reply, for example "Ann:ok".
                String replayOneStr = replayBeanList.get(position).getListReply().get(0).getName() +
                        ":" + replayBeanList.get(position).getListReply().get(0).getReply();


                // The name length bounds the colored span. For "Ann:ok" the color covers
                // characters 0 to 3, so only "Ann" is highlighted.
                int nameFirstOne = replayBeanList.get(position).getListReply().get(0).getName().length();
                SpannableStringBuilder builder = new SpannableStringBuilder(replayOneStr);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, nameFirstOne,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The plain colored text is set first. When the reply has a picture, a new builder
                // replaces it below, because the text itself grows.
                holder.replayOne.setText(builder);
                if (!replayBeanList.get(position).getListReply().get(0).getPicUrl().equals("")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.picture);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());     //如果不设置宽高则不会显示图片
                    // The drawable must have bounds before this span wraps it, because the span
                    // draws within those bounds.
                    VerticalImageSpan imgSpan = new VerticalImageSpan(drawable);
                    // Two spaces and a four-character label are appended. For "Ann:ok" the length
                    // becomes 12. The image span covers index 7 to 8, which is the second space,
                    // and the clickable span covers 8 to 12, which is the label.
                    replayOneStr += "  " + "查看图片";
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(replayOneStr);
                    // The name color has to be applied again because builder2 is a new builder and
                    // does not carry the spans of the first one.
                    builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, nameFirstOne,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder2.setSpan(imgSpan, replayOneStr.length() - 5, replayOneStr.length() - 4,
                            1);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps on this
                    // TextView.
                    holder.replayOne.setMovementMethod(LinkMovementMethod.getInstance());
                    //设置点击事件,这样也可以按需求添加其他点击事件
                    builder2.setSpan(new TextClick(replayBeanList.get(position).getListReply().get(0).getPicUrl()),
                            replayOneStr.length() - 4,
                            replayOneStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.replayOne.setText(builder2); //这里需要最终print的是Spannable的一个对象
                }
            }
            // The second nested reply follows the same steps as the first, using index 1 and its
            // own name length.
            if (replayBeanList.get(position).getListReply().size() >= 2) {
                holder.linLookAllReplay.setVisibility(View.GONE);
                holder.replayTwo.setVisibility(View.VISIBLE);

                String replayTwoStr = replayBeanList.get(position).getListReply().get(1).getName() +
                        ":" + replayBeanList.get(position).getListReply().get(1).getReply();


                int nameFirstTwo = replayBeanList.get(position).getListReply().get(1).getName().length();
                SpannableStringBuilder builder2 = new SpannableStringBuilder(replayTwoStr);
                builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, nameFirstTwo,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.replayTwo.setText(builder2);
                if (!replayBeanList.get(position).getListReply().get(1).getPicUrl().equals("")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.picture);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());     //如果不设置宽高则不会显示图片
                    VerticalImageSpan imgSpan = new VerticalImageSpan(drawable);
                    replayTwoStr += "  " + "查看图片";
                    SpannableStringBuilder builder3 = new SpannableStringBuilder(replayTwoStr);
                    builder3.setSpan(new ForegroundColorSpan(Color.parseColor("#4FBAFE")), 0, nameFirstTwo,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder3.setSpan(imgSpan, replayTwoStr.length() - 5, replayTwoStr.length() - 4,
                            1);
                    holder.replayTwo.setMovementMethod(LinkMovementMethod.getInstance());
                    //设置点击事件,这样也可以按需求添加其他点击事件
                    builder3.setSpan(new TextClick(replayBeanList.get(position).getListReply().get(1).getPicUrl()),
                            replayTwoStr.length() - 4,
                            replayTwoStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.replayTwo.setText(builder3); //这里需要最终print的是Spannable的一个对象
                }
            }
            // The reply count is parsed as a number. When it is three or more, the count goes into
            // the see-all text and the bar is shown.
            if (Integer.parseInt(replayBeanList.get(position).getReplyCount()) >= 3) {
                holder.tvLookAllReplay.setText("查看全部" + replayBeanList.get(position).getReplyCount() + "条讨论");
                holder.linLookAllReplay.setVisibility(View.VISIBLE);
                holder.linLookAllReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }

        } else {
            holder.linReplay.setVisibility(View.GONE);
        }


        // The adapter itself handles like taps, and uses the tag set at the top of this method to
        // find the entry.
        holder.linLikeBtn.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return replayBeanList.size();
    }

    /**
     * Appends the next page of entries. notifyDataSetChanged rebinds every row, which also
     * refreshes the position tags.
     */
    public void addFooterView(List<ReplayBean.DataBean.ItemsBean> list) {
        replayBeanList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The view fields are package-private so that the binding class can assign them. The
     * ButterKnife.bind call in the constructor fills them.
     */
    class ReplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_replay_name)
        TextView tvReplayName;
        @BindView(R.id.tv_replay_content)
        TextView tvReplayContent;
        @BindView(R.id.pic_one)
        ImageView picOne;
        @BindView(R.id.pic_two)
        ImageView picTwo;
        @BindView(R.id.pic_three)
        ImageView picThree;
        @BindView(R.id.lin_pic)
        LinearLayout linPic;
        @BindView(R.id.tv_replay_time)
        TextView tvReplayTime;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.lin_like_btn)
        LinearLayout linLikeBtn;
        @BindView(R.id.replay_count)
        TextView replayCount;
        @BindView(R.id.replay_one)
        TextView replayOne;
        @BindView(R.id.replay_two)
        TextView replayTwo;
        @BindView(R.id.tv_look_all_replay)
        TextView tvLookAllReplay;
        @BindView(R.id.lin_look_all_replay)
        LinearLayout linLookAllReplay;
        @BindView(R.id.lin_replay)
        LinearLayout linReplay;


        public ReplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the Integer tag set during binding, then passes the entry's id and position to the
     * listener. This does nothing when no listener is registered.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemLikeClickListener != null) {
            mOnItemLikeClickListener.setOnLikeClickListener(view, replayBeanList.get((int) view.getTag()).getId(),
                    (int) view.getTag());
        }
    }


    /**
     * Receives the tapped view, the id of the reply entry, and its adapter position.
     */
    public interface OnItemLikeClickListener {
        public void setOnLikeClickListener(View v, String replayId, int position);
    }

    /**
     * Clickable span for the picture label in a nested reply. It keeps the URL of that reply's
     * picture and opens the gallery with it.
     */
    private class TextClick extends ClickableSpan {
        private String imgUrl="";
        public TextClick(String imgUrl) {
            this.imgUrl=imgUrl;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and the parent method is not called, so the label is not
            // underlined as links are by default.
            ds.setColor(Color.parseColor("#4FBAFE"));    //设置文字颜色
        }
        @Override
        public void onClick(View widget) {
            Intent intent=new Intent(context,ImgGalleryActivity.class);
            intent.putExtra("img",imgUrl);
            context.startActivity(intent);
        }
    }

}
