/*
 * Shows school groups, each headed by its pinyin title, with a nested RecyclerView that lists the
 * group's schools through SelectClassNameAdapter. Binding a group row builds a new vertical layout
 * manager and child adapter for that row. It then hooks the child's click listener, so a tap on a
 * school reaches this adapter's listener as the group index plus the school's index inside that
 * group. The notify methods all redraw every row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.FirstViewHolder> {

    private OnItemClickListener mOnItemClickListener = null;
    private List<SelectSchoolBean.DataBean> mList;
    private Context context;
    private SelectClassNameAdapter selectClassNameAdapter;
    private String SchoolIds;

    public SelectClassAdapter(List<SelectSchoolBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法中通过布局解析器，获取view布局对象，然后作为参数，通过适配器自定义的ViewHolder内部类，对子项中的具体的视图进行绑定，就可以传入RecyclerView方法中
        View view = LayoutInflater.from(context).inflate(R.layout.pingyin_class_list, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.class_pinyin_title.setText(mList.get(position).getPinYin());
        // Math.max(1, ...) makes the loop run at least once even for a group with no schools, so
        // selectClassNameAdapter is set before the listener is attached below; a group with three
        // schools makes three passes, and the adapter from the last pass is the one kept.
        for (int i = 0; i < Math.max(1, mList.get(position).getSchoolInfo().size()); i++) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.class_items.setLayoutManager(linearLayoutManager);
            // The group's pinyin becomes the child's top string, which decides whether the child
            // rows show start_show.
            selectClassNameAdapter = new SelectClassNameAdapter(mList.get(position).getSchoolInfo(), mList.get(position).getPinYin(), context);
            holder.class_items.setAdapter(selectClassNameAdapter);
        }
        selectClassNameAdapter.setOnItemClickListener(new SelectClassNameAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position1) {
                // position is the group index captured at this bind and position1 the school
                // index; for example, the second school of the first group arrives as (v, 0, 1).
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position, position1);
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
        void setOnItemClickListener(View v, int position, int position1);
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_pinyin_title)
        TextView class_pinyin_title;
        @BindView(R.id.class_items)
        RecyclerView class_items;

        public FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
