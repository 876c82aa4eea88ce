/*
 * Lists the schools of one group as rows. Each row has a name, a check mark shown only for checked
 * schools, and a start_show image that the top string turns on for every row or for none. Rows are
 * inflated from pinyin_class_name_list and bound by ButterKnife, and a tap passes the row index to
 * the optional listener. SelectClassAdapter creates one of these per group and passes the group's
 * pinyin as top.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SelectClassNameAdapter extends RecyclerView.Adapter<SelectClassNameAdapter.FirstViewHolder> {

    private OnItemClickListener mOnItemClickListener = null;
    private List<SelectSchoolBean.DataBean.SchoolInfoBean> mList;
    private Context context;
    /**
     * It is compared with "Top" on each bind, so it must not be null; any other value hides
     * start_show on all rows.
     */
    private String top;

    public SelectClassNameAdapter(List<SelectSchoolBean.DataBean.SchoolInfoBean> mList, String top, Context context) {
        this.mList = mList;
        this.top = top;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法中通过布局解析器，获取view布局对象，然后作为参数，通过适配器自定义的ViewHolder内部类，对子项中的具体的视图进行绑定，就可以传入RecyclerView方法中
        View view = LayoutInflater.from(context).inflate(R.layout.pinyin_class_name_list, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (top.equals("Top")) {
            holder.start_show.setVisibility(View.VISIBLE);
        } else {
            holder.start_show.setVisibility(View.GONE);
        }
        for (int i = 0; i < mList.size(); i++) {
            // Each pass sets the same name, that of the school at position.
            holder.class_name.setText(mList.get(position).getSchoolName());
        }
        // Visibility is set in both branches so a recycled row does not keep the check mark of a
        // school it showed before.
        if (mList.get(position).isCheck()) {
            holder.class_check.setVisibility(View.VISIBLE);
        } else {
            holder.class_check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The index is the one captured at bind time; SelectClassAdapter turns it into
                    // the second index of its own callback.
                    mOnItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //将数据源的数量传入RecyclerView
        return mList.size();
    }

    public void refreshAllItems(int pos, List<ChapterListBean> list) {
        notifyDataSetChanged();
    }

    public void notifySelectPosition(int position) {
        notifyDataSetChanged();
    }

    public void notifyCheckPosition() {
        notifyDataSetChanged();
    }

    //点击接口回调
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_show)
        ImageView start_show;
        @BindView(R.id.class_name)
        TextView class_name;
        @BindView(R.id.class_check)
        ImageView class_check;

        public FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
