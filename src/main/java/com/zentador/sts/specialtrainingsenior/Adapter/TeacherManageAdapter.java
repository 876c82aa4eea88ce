/*
 * Lists teachers for a management screen. Each row shows a portrait, the trimmed name, school and
 * class, counts of papers, items, videos and finished tasks, and a like count. Rows have no click
 * handling. On each bind, the like count is measured and then painted with a two-color linear
 * gradient sized to that text.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherManageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherManageAdapter extends RecyclerView.Adapter<TeacherManageAdapter.MyViewHolder> {
    private Context context;
    private List<TeacherManageBean.DataBean.ItemsBean> mList;
    public TeacherManageAdapter(Context context, List<TeacherManageBean.DataBean.ItemsBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_manage, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Hidden on every bind, so a recycled row never shows this container.
        holder.llRight.setVisibility(View.GONE);
        Glide.with(context).load(mList.get(position).getPhoto()).error(R.drawable.image).into(holder.imgPortrait);
        // trim() is called directly on the value, so the name, school and class must be non-null
        // or binding throws.
        holder.tvName.setText(mList.get(position).getTrueName().trim());//姓名
        holder.tvSchoolName.setText(mList.get(position).getSchoolName().trim());//学校
        holder.tvClassName.setText(mList.get(position).getClassName().trim());//班级
        // Adding "" turns each numeric count into text, because setText(int) would treat it as a
        // resource id.
        holder.tvMakePaper.setText(mList.get(position).getPaperCount() + "");//出卷数
        holder.tvMakeProblem.setText(mList.get(position).getItemCount() + "");//出题数
        holder.tvVideo.setText(mList.get(position).getVideoCount() + "");//录制视频
        holder.tvHomeWork.setText(mList.get(position).getFinishCount() + "");//任务数
        // When IsPad.isEmpty reports the usable value as empty, the label shows "0" instead of the
        // raw value.
        if (IsPad.isEmpty(mList.get(position).getUsable())) {//点赞数
            holder.tvPointNum.setText("0");
        } else {
            holder.tvPointNum.setText(mList.get(position).getUsable() + "");
        }
        // UNSPECIFIED specs with size 0 let the TextView report its natural size for the text just
        // set, so this must come after setText.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.tvPointNum.measure(w, h);
        int height = holder.tvPointNum.getMeasuredHeight();
        // For example, measuring "128" might give width 60 and height 30, so the gradient runs
        // diagonally from (0,0) to (60,30).
        int width = holder.tvPointNum.getMeasuredWidth();
        //设置渐变色，TextView的范围为横跨TextView的宽度
        Shader shader = new LinearGradient(0, 0, width, height,
                Color.parseColor("#FB8C3A"), Color.parseColor("#F1CC0C"), Shader.TileMode.CLAMP);
        // The shader goes on the text paint, so it colors the glyphs rather than the background.
        // CLAMP extends the end colors past the measured box. Each bind replaces the shader, so a
        // recycled row never keeps a gradient sized for older text.
        holder.tvPointNum.getPaint().setShader(shader);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_portrait)
        CircleImageView imgPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_point_num)
        TextView tvPointNum;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_make_paper)
        TextView tvMakePaper;
        @BindView(R.id.tv_make_problem)
        TextView tvMakeProblem;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_home_work)
        TextView tvHomeWork;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
