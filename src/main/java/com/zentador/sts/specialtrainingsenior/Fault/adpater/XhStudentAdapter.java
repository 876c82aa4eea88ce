/*
 * Shows a list of student rows in a RecyclerView. Each row gets an avatar loaded by Glide, the
 * trimmed name, a line naming the main weak ability, and a circular progress view showing the
 * student's reach as a percentage. The list passed to the constructor is kept by reference and
 * read on every bind and every count. A row click goes to the listener registered through
 * setOnItemClickListener, with the position stored in the row's tag when the row was last bound.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Fault.bean.XhStudentBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class XhStudentAdapter extends RecyclerView.Adapter<XhStudentAdapter.SchoolViewHolder> {
    private Context context;
    private List<XhStudentBean.DataBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public XhStudentAdapter(Context context, List<XhStudentBean.DataBean> list) {
        this.context = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public XhStudentAdapter.SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xh_student_view, parent, false);
        return new XhStudentAdapter.SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XhStudentAdapter.SchoolViewHolder holder, int position) {
        // The tag records the position at bind time. The click handler below reads it back, so a
        // click reports this value rather than the holder's current adapter position.
        holder.itemView.setTag(position);
        Glide.with(context).load(mList.get(position).getAvatar()).error(R.mipmap.mine_head_portrait).into(holder.imgPortrait);
        if (!IsPad.isEmpty(mList.get(position).getName())) {
            holder.tvName.setText(mList.get(position).getName().trim());
        } else {
            // Blank names still overwrite the text, so a recycled row never keeps a previous
            // student's name.
            holder.tvName.setText("");
        }

        //主要弱项
        if (!IsPad.isEmpty(mList.get(position).getWeakItemCoreName())) {
            holder.wrong_item_titles.setText("主要弱项能力: " + mList.get(position).getWeakItemCoreName().trim());
        } else {
            // Cleared for the same reason: without it a reused holder would show the weak ability
            // of whichever student it displayed before.
            holder.wrong_item_titles.setText("");
        }

        // 满分时显示为整数
        String per;
        // A reach of exactly 100 is written from the int literal as "100". Any other value goes
        // through String.valueOf of whatever getReach returns.
        if (mList.get(position).getReach() == 100) {
            per = String.valueOf(100);
        } else {
            per = String.valueOf(mList.get(position).getReach());
        }
        // The same string feeds both the progress and the label, so a reach of 85 gives progress
        // "85" and label "85%".
        holder.cpPer.setProgress(per);
        holder.cpPer.setContextText(per + "%");
        holder.cpPer.setProgressColor(R.color.colorBlue);
        holder.cpPer.setBgColor(R.color.default_bg);

        // 设置点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener registered after binding still receives
                // clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position taken from its tag.
         */
        public void setOnItemClickListener(View view, int position);
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xu_img_portrait)//头像
        CircleImageView imgPortrait;
        @BindView(R.id.xu_tv_name)//名字
        TextView tvName;
        @BindView(R.id.xu_wrong_item_titles)
        TextView wrong_item_titles;//主要弱项
        @BindView(R.id.student_per)//得分率
        CircleProgressViewRed cpPer;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated binding class, which
            // throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
