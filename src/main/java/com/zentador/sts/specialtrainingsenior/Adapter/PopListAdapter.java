/*
 * Feeds a list pop-up with string options, each marked checked or unchecked by the entry at the
 * same index in the checks array. getView reuses a recycled row's holder from the row's tag. A
 * checked option shows the check image and blue text; an unchecked one hides the image and uses
 * the default text color. setPopData swaps both arrays and redraws.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;

/**
 * 首页试卷筛选的popu适配器
 */

public class PopListAdapter extends BaseAdapter {

    private String[] list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * checks[i] belongs to list[i]. It must be at least as long as list, or getView throws for the
     * extra positions.
     */
    private boolean[] checks;

    public PopListAdapter(Context context, String[] list, boolean[] checks) {
        this.context = context;
        this.list = list;
        this.checks = checks;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list gives an empty pop-up; checks is not consulted here.
        return list == null ? 0 : list.length;
    }

    @Override
    public Object getItem(int i) {
        return list[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PopListHolder popListHolder;
        if (view == null) {
            // With a null parent, the inflater ignores the row root's layout width and height
            // attributes.
            view = layoutInflater.inflate(R.layout.item_pop_list, null);
            popListHolder = new PopListHolder(view);
            // The holder is kept in the tag, so a recycled view skips the id lookups.
            view.setTag(popListHolder);
        } else {
            popListHolder = (PopListHolder) view.getTag();
        }
        popListHolder.tvPopHome.setText(list[i]);
        // Visibility and color are both set on every call, so a recycled row never keeps the
        // previous option's look.
        if (!checks[i]) {
            popListHolder.ivPopHome.setVisibility(View.GONE);
        } else {
            popListHolder.ivPopHome.setVisibility(View.VISIBLE);
        }
        if (checks[i]) {
            popListHolder.tvPopHome.setTextColor(context.getResources().getColor(R.color.home_blue));
        } else {
            popListHolder.tvPopHome.setTextColor(context.getResources().getColor(R.color.default_text));
        }

        return view;
    }

    /**
     * Keeps the given arrays as they are, so they should have equal lengths.
     */
    public void setPopData(String[] list, boolean[] checks) {
        this.list = list;
        this.checks = checks;
        PopListAdapter.this.notifyDataSetChanged();
    }

    static class PopListHolder {

        @BindView(R.id.iv_pop_home)
        ImageView ivPopHome;
        @BindView(R.id.tv_pop_home)
        TextView tvPopHome;
        @BindView(R.id.rl_item_pop_home)
        RelativeLayout relativeLayout;
        PopListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
