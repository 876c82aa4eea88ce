/*
 * Lists teachers in a RecyclerView. Each row shows a photo, the teacher's name, school and class,
 * accuracy and completion percentages, and a count of the form "notDo/total人". When the adapter is
 * built, it reads the "identity" value from shared preferences. During binding, each row is tagged
 * with its position, and a click passes that position to an optional OnItemClickListener.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherData;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherDataAdapter extends RecyclerView.Adapter<TeacherDataAdapter.MyViewHolder> {
    private Context context;
    private List<TeacherData.DataBeanX.DataBean> mList;
    /**
     * Read once, in the constructor, so the adapter does not see later changes to the stored
     * preference. When no value is stored, it is the empty default.
     */
    private String identity;

    public TeacherDataAdapter(Context context, List<TeacherData.DataBeanX.DataBean> list) {
        this.context = context;
        this.mList = list;
        // SharedPreferencesHelper.getString is given "" as the default for when the key is
        // missing.
        identity = SharedPreferencesHelper.getString(context, "identity", "");
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Glide loads the photo into the round image view, and shows the school drawable instead
        // when the load fails.
        Glide.with(context).load(mList.get(position).getPhoto()).error(R.drawable.school)
                .into(holder.imgIcon);
        holder.tvName.setText(mList.get(position).getTrueName());
        holder.tvSchool.setText(mList.get(position).getSchoolName());
        holder.tvClass.setText(mList.get(position).getClassName());
        // Accuracy and completion are shown as the raw value followed by a percent sign, so 88
        // shows as "88%".
        holder.avg_Accuracy.setText(mList.get(position).getAccuracy()+"%");
        holder.avg_Finish.setText(mList.get(position).getComplete()+"%");
        // The large and small labels together read as one count: with notDo 3 and total 40, tvBig
        // shows "3" and tvSmall shows "/40人".
        holder.tvBig.setText(mList.get(position).getNotDo()+"");
        holder.tvSmall.setText("/" + mList.get(position).getTotal() + "人");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the row's tag rather than from the bound position, so it
                // must still be an Integer when the click arrives.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size of the shared list, read on every call, so the list must not be null.
        return mList.size();
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        CircleImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_big)
        TextView tvBig;
        @BindView(R.id.tv_small)
        TextView tvSmall;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.avg_Accuracy)
        TextView avg_Accuracy;
        @BindView(R.id.avg_Finish)
        TextView avg_Finish;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields and throws if the inflated layout lacks
            // any of them.
            ButterKnife.bind(this, view);
        }
    }
}
