/*
 * Shows a ranking list whose row layout depends on the identity string given at construction, not
 * on each entry. Identity "2" uses a class row with a teacher photo and the teacher and class
 * names. Every other value uses a shorter row with one name: the area name for "3" and the school
 * name otherwise. Both rows show the right and wrong counts with their shares.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolRankBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SchoolRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * All positions share one view type, since getItemViewType reads only identity; only the
     * school value selects a different layout.
     */
    private int ITEM_TYPE_AREA=100;
    private int ITEM_TYPE_SCHOOLE=200;
    private int ITEM_TYPE_CITY=300;

    private Context context;
    private List<SchoolRankBean> mList;
    /**
     * Must not be null, because equals is called on it while binding rows and choosing view types.
     */
    private String identity;//学校，班级ID

    public SchoolRankAdapter(Context context, List<SchoolRankBean> mList,String identity) {
        this.context = context;
        this.mList = mList;
        this.identity=identity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The area and city types both fall through to the shorter row layout.
        if (viewType==ITEM_TYPE_SCHOOLE){
            //如果是班级排名
            View view= LayoutInflater.from(context).inflate(R.layout.item_class,parent,false);
            return new SchoolViewHolder(view);
        }else {
            //学校排名
            View view= LayoutInflater.from(context).inflate(R.layout.item_school,parent,false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            //学校和城市
            MyViewHolder myViewHolder=(MyViewHolder)holder;
            // Identity "1" also gets this holder but shows the school name, not the area name.
            if (identity.equals("3")) {
                myViewHolder.tvSchoolName.setText(mList.get(position).getAreaName());
            }else {
                myViewHolder.tvSchoolName.setText(mList.get(position).getSchoolName());
            }
            // Renders the count, then 人, then the share in brackets; a count of 12 with share text
            // 40% shows as 12人[40%].
            myViewHolder.tvRightNum.setText(mList.get(position).getRightCount()+"人["+mList.get(position).getRightPre()+"]");
            myViewHolder.tvErrorNum.setText(mList.get(position).getErrorCount()+"人["+mList.get(position).getErrorPre()+"]");

        }else {
            //班级排名
            SchoolViewHolder schoolViewHolder=(SchoolViewHolder)holder;
            // Glide loads the photo into the circular view and puts the local fallback image there
            // when the load fails.
            Glide.with(context).load(mList.get(position).getTeacherPhoto()).error(R.drawable.image).into(schoolViewHolder.iconTeacher);
            // The teacher and class names are trimmed, so neither may be null.
            schoolViewHolder.tvTeacherName.setText(mList.get(position).getTeacherName().trim());
            schoolViewHolder.tvClassName.setText(mList.get(position).getClassName().trim());
            schoolViewHolder.tvRightNum.setText(mList.get(position).getRightCount()+"人["+mList.get(position).getRightPre()+"]");
            schoolViewHolder.tvErrorNum.setText(mList.get(position).getErrorCount()+"人["+mList.get(position).getErrorPre()+"]");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (identity.equals("1")) {
            //区域
            return ITEM_TYPE_AREA;
        }else if (identity.equals("2")){
            //学校
            return ITEM_TYPE_SCHOOLE;
        }else {
            //城市
            return ITEM_TYPE_CITY;
        }
    }

    @Override
    public int getItemCount() {
        // There is no footer or header, so each position maps straight to one entry.
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon_teacher)
        CircleImageView iconTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.center_line)
        View centerLine;
        @BindView(R.id.tv_right_num)
        TextView tvRightNum;
        @BindView(R.id.tv_error_num)
        TextView tvErrorNum;

        public SchoolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.center_line)
        View centerLine;
        @BindView(R.id.tv_right_num)
        TextView tvRightNum;
        @BindView(R.id.tv_error_num)
        TextView tvErrorNum;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
