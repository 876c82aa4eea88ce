/*
 * Shows one card per paper in a RecyclerView: chapter, title, grade, author, accuracy figures,
 * participation counts and time. Labels and a counselor badge depend on an identity code read from
 * SharedPreferences once in the constructor. ButterKnife fills each holder's fields through the
 * generated binding class when a holder is created. Tapping a card reports its position to an
 * optional listener, and tapping the right block opens PreviousCorrectsActivity for that paper.
 * Accuracy and time text is painted with a two-color gradient sized to the view's measured text.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Activity.PreviousCorrectsActivity;
import com.zentador.sts.specialtrainingsenior.Entity.PaperCenterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.List;

public class PaperAnalysisAdapter extends RecyclerView.Adapter<PaperAnalysisAdapter.MyViewHolder> {

    private Context context;
    /**
     * Read once, so a later change to the stored value shows only in a new adapter; "1", "2" and
     * any other value pick different label sets.
     */
    private String identity;
    private List<PaperCenterBean.DataBean.ItemsBean> mList;

    public PaperAnalysisAdapter(Context context, List<PaperCenterBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
        identity = SharedPreferencesHelper.getString(context, "identity", "");
    }

    @Override
    public com.zentador.sts.specialtrainingsenior.Adapter.PaperAnalysisAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_analysis, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The tag holds the position that the card click listener reports.
        holder.itemView.setTag(position);
        // paperType 1 shows the city image and every other type hides it; both branches run so a
        // recycled row never keeps the old visibility.
        if (mList.get(position).getPaperType() == 1) {
            holder.img_city.setVisibility(View.VISIBLE);
        } else {
            holder.img_city.setVisibility(View.GONE);
        }
        // Trimmed names longer than 12 chars are cut to 12 plus "...", e.g. a 15-char name shows
        // its first 12 chars and the ellipsis; titles below use the same rule with 18.
        if (mList.get(position).getChapterName().trim().length() > 12)
            holder.tvChapterName.setText(mList.get(position).getChapterName().trim().substring(0, 12) + "...");
        else holder.tvChapterName.setText(mList.get(position).getChapterName().trim());
        // An empty create time (per IsPad.isEmpty) sets empty text so a recycled row does not show
        // the previous time.
        if (!IsPad.isEmpty(mList.get(position).getCreateTime()))
            holder.tvTime.setText(mList.get(position).getCreateTime().trim());
        else holder.tvTime.setText("");
        if (mList.get(position).getPaperTitle().trim().length() > 18)
            holder.tvPaperName.setText(mList.get(position).getPaperTitle().trim().substring(0, 18) + "...");
        else holder.tvPaperName.setText(mList.get(position).getPaperTitle().trim());
        holder.tvGrade.setText(mList.get(position).getGradeName().trim());
        holder.tvPaperTeacher.setText("出卷：" + mList.get(position).getTrueName().trim());
        // Identity "2" shows getCurrency as the current percentage; all other identities show
        // getCorrect.
        if (!identity.equals("2")) {
            holder.tvCurrentPercent.setText(mList.get(position).getCorrect() + "%");
        } else holder.tvCurrentPercent.setText(mList.get(position).getCurrency() + "%");
        // Measuring with size-0 UNSPECIFIED specs gives the natural size of the text just set, so
        // the gradient spans exactly that box and CLAMP repeats the end colors beyond it; this
        // must follow setText.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        holder.tvCurrentPercent.measure(w, h);
        int width = holder.tvCurrentPercent.getMeasuredWidth();
        int height = holder.tvCurrentPercent.getMeasuredHeight();
        LinearGradient linearGradient;
        linearGradient = new LinearGradient(0, 0, width, height, Color.parseColor("#FB8C3A"),
                Color.parseColor("#F1CC0C"), Shader.TileMode.CLAMP);
        holder.tvCurrentPercent.getPaint().setShader(linearGradient);
        holder.tvDoNum.setText(mList.get(position).getDoCount() + "人");
        holder.tvDoPercent.setText(mList.get(position).getFinish() + "%");
        if (mList.get(position).getLastCorrect().equals("无")) {
            holder.tvPastPercent.setText(mList.get(position).getLastCorrect());
        } else holder.tvPastPercent.setText(mList.get(position).getLastCorrect());
        // Identity "1" and unknown identities always hide the counselor label; "2" shows it only
        // when paperType is -2.
        if (identity.equals("1")) {
            holder.tvCurrentDetail.setText("本区正确率");
            holder.tvPast.setText("历届正确率");
            holder.guidance_counselor.setVisibility(View.GONE);
        } else if (identity.equals("2")) {
            holder.tvCurrentDetail.setText("本校正确率");
            holder.tvPast.setText("历届正确率");
            if (mList.get(position).getPaperType() == -2) {
                holder.guidance_counselor.setVisibility(View.VISIBLE);
            } else holder.guidance_counselor.setVisibility(View.GONE);
        } else {
            holder.guidance_counselor.setVisibility(View.GONE);
            holder.tvCurrentDetail.setText("本市正确率");
            holder.tvPast.setText("历届正确率");
        }
        holder.tvPaperDoTime.setText(mList.get(position).getDoTime());
        // Same measure-then-shade step for the time text, again after its setText so the gradient
        // fits the new string.
        int a = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int b = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        holder.tvPaperDoTime.measure(a, b);
        int widthC = holder.tvPaperDoTime.getMeasuredWidth();
        int heightC = holder.tvPaperDoTime.getMeasuredHeight();
        LinearGradient linearGradient1 = new LinearGradient(0, 0, widthC, heightC, Color.parseColor("#FB8C3A"),
                Color.parseColor("#F1CC0C"), Shader.TileMode.CLAMP);
        holder.tvPaperDoTime.getPaint().setShader(linearGradient1);

        // Reads the position from the tag set above; does nothing when no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }

            }
        });
        // Sends paper id, grade id, paper type and grade name as extras, using the position
        // captured when this row was bound.
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PreviousCorrectsActivity.class);
                intent.putExtra("paperId", mList.get(position).getPaperId());
                intent.putExtra("gradeId", mList.get(position).getGradeId());
                intent.putExtra("paperType", mList.get(position).getPaperType());
                intent.putExtra("gradeid", mList.get(position).getGradeName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Card-tap callback receiving the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int posion);
    }

    private OnItemClickListener mOnItemClickListener = null;

    //获取外面的监听事件
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Fields stay non-private because the generated binding class assigns them directly, and their
     * names must match it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_name)
        TextView tvChapterName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_paper_name)
        TextView tvPaperName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_paper_teacher)
        TextView tvPaperTeacher;
        @BindView(R.id.tv_paper_do_time)
        TextView tvPaperDoTime;
        @BindView(R.id.tv_current_percent)
        TextView tvCurrentPercent;
        @BindView(R.id.tv_current_detail)
        TextView tvCurrentDetail;
        @BindView(R.id.left)
        LinearLayout left;
        @BindView(R.id.tv_past_percent)
        TextView tvPastPercent;
        @BindView(R.id.tv_past)
        TextView tvPast;
        @BindView(R.id.right)
        LinearLayout right;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_do_num)
        TextView tvDoNum;
        @BindView(R.id.tv_do_percent)
        TextView tvDoPercent;
        @BindView(R.id.img_city)
        ImageView img_city;
        @BindView(R.id.guidance_counselor)
        TextView guidance_counselor;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
