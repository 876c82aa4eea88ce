/*
 * Lists questions as numbered cells for an Android adapter view. Each cell shows its 1-based
 * position, with a background and text colour that depend on whether the question's answer was
 * right. getView reuses a recycled cell together with the holder kept in its tag, so the views are
 * looked up only when a cell is first inflated. A null list counts as zero cells.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class GvMyPaperWrongAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionsItem.DataBean.ItemsBean> list;
    private LayoutInflater layoutInflater;

    public GvMyPaperWrongAdapter(Context context, List<QuestionsItem.DataBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the adapter view asks for no items.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null, and it needs a valid index into a
        // non-null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GvMyPaperWrongHolder holder;
        if (convertView == null) {
            // With a null parent, the layout root's own layout parameters are dropped. The holder
            // is stored in the tag so that later reuse skips the lookups.
            convertView = layoutInflater.inflate(R.layout.gv_item_my_wrong_paper, null);
            holder = new GvMyPaperWrongHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GvMyPaperWrongHolder) convertView.getTag();
        }

        final QuestionsItem.DataBean.ItemsBean itemBean = list.get(position);
        if (itemBean != null) {
            // The number shown is 1-based; for example, position 0 shows "1".
            holder.tvGvItemOrderMyWrongPaper.setText(String.valueOf(position + 1));

            // Only the value 1 selects the right style. Any other value, for example 0, selects
            // the wrong style.
            if (itemBean.getIsKeyTrue() == 1) {
                holder.rlGvItemMyWrongPaper.setBackgroundResource(R.mipmap.right);
                // The background and the text colour are set together in each branch, so a reused
                // cell does not mix styles from an earlier item.
                holder.tvGvItemOrderMyWrongPaper.setTextColor(context.getResources()
                        .getColor(R.color.my_paper_right));
            } else {
                holder.rlGvItemMyWrongPaper.setBackgroundResource(R.mipmap.wrong);
                holder.tvGvItemOrderMyWrongPaper.setTextColor(context.getResources()
                        .getColor(R.color.my_paper_wrong));
            }
        }

        return convertView;
    }

    static class GvMyPaperWrongHolder {
        @BindView(R.id.tv_gv_item_order_my_wrong_paper)
        TextView tvGvItemOrderMyWrongPaper;
        @BindView(R.id.rl_gv_item_my_wrong_paper)
        RelativeLayout rlGvItemMyWrongPaper;

        GvMyPaperWrongHolder(View view) {
            // This holder is not a View, so ButterKnife binds its fields from the view passed in.
            ButterKnife.bind(this, view);
        }
    }
}
