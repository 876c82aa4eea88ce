/*
 * Shows posts as rows in a RecyclerView using the great_wall_view layout, each with teacher,
 * class, school, review time and an image. onBindViewHolder fills a reused SchoolViewHolder from
 * mList, shows the delete icon only for items that allow deletion, and wires three click targets.
 * A picture tap opens ImgGalleryActivity with the image URL. Taps on the delete icon and on the
 * row itself both go to the one listener from setOnItemClickListener, which receives the view that
 * was tapped and the position read from its tag.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.HomeWorkWallBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GlideUtils;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.List;

public class GreatWallAdapter extends RecyclerView.Adapter<GreatWallAdapter.SchoolViewHolder> {
    private Context context;
    private List<HomeWorkWallBean.DataBean.ItemsBean> mList;
    /**
     * token is reread from SharedPreferences under the key "Token", with "" as the default, on
     * every bind.
     */
    private String token, studentId = "";
    private String itemId;
    private String postType;

    public GreatWallAdapter(Context context, List<HomeWorkWallBean.DataBean.ItemsBean> mList, String postType, String itemId) {
        this.context = context;
        this.mList = mList;
        this.postType = postType;
        this.itemId = itemId;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    /**
     * Stays null until a listener is set, and delete and row taps are ignored while it is null.
     */
    private GreatWallAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(GreatWallAdapter.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }


    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.great_wall_view, parent, false);
        return new GreatWallAdapter.SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolViewHolder holder, final int position) {
        // Position tags are written on the row and on the delete icon, because their click
        // handlers read the position back from the view they receive.
        holder.itemView.setTag(position);
        holder.wall_time.setTag(position);
        holder.del_img.setTag(position);
        token = SharedPreferencesHelper.getString(context, "Token", "");
        // Teacher, class and school text are written only for non-empty values. For an empty value
        // the view is cleared.
        if (!IsPad.isEmpty(mList.get(position).getTeacherName())) {
            // The name is trimmed before the fixed suffix is appended, so surrounding spaces in
            // the source value do not appear in the row.
            String name = mList.get(position).getTeacherName().trim() + "老师";
            holder.wall_student_name.setText(name);
        } else
            holder.wall_student_name.setText("");
        if (!IsPad.isEmpty(mList.get(position).getClassName())) {
            holder.wall_name.setText(mList.get(position).getClassName());
        } else
            holder.wall_name.setText("");
        if (!IsPad.isEmpty(mList.get(position).getSchoolName()))
            holder.wall_source.setText(mList.get(position).getSchoolName());
        else
            holder.wall_source.setText("");
        // GlideUtils loads the image URL into the picture view. The 0 argument is passed as it
        // stands.
        GlideUtils.LoadUrlImg(context, 0, mList.get(position).getImageUrl(), holder.wall_picture);
        holder.wall_time.setText(mList.get(position).getReviewTime());
        // The delete icon is set explicitly in both branches, so a reused holder never keeps an
        // icon from an earlier item.
        if (mList.get(position).isIsDelete()) {
            holder.del_img.setVisibility(View.VISIBLE);
        } else
            holder.del_img.setVisibility(View.GONE);
        // position is the final parameter captured at bind time. The URL is read from mList when
        // the tap happens and passed to the gallery under the extra "img".
        holder.wall_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_img=new Intent(context, ImgGalleryActivity.class);
                intent_img.putExtra("img", mList.get(position).getImageUrl());
                context.startActivity(intent_img);
            }
        });
        // The delete handler and the row handler call the same listener method. The listener can
        // tell them apart only by the view v it receives.
        holder.del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null, because its size is read without a check.
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wall_time)
        TextView wall_time;
        @BindView(R.id.wall_student_name)
        TextView wall_student_name;
        @BindView(R.id.wall_name)
        TextView wall_name;
        @BindView(R.id.wall_picture)
        ImageView wall_picture;
        @BindView(R.id.wall_source)
        TextView wall_source;
        @BindView(R.id.del_img)
        ImageView del_img;

        public SchoolViewHolder(View view) {
            super(view);
            // Binds the annotated fields. A missing id or a wrong view type fails here.
            ButterKnife.bind(this, view);
        }
    }
}
