/*
 * Shows, in a vertical list, the chapters of a KnowledgePotBean whose flag is "Fair", with an
 * empty-state view when none match. onAttach reads the bean from the fragment arguments.
 * onCreateView then inflates the layout, creates a loading dialog, binds the views and calls
 * initView. initView attaches a ProgressAdapter to the beans list and then fills that list through
 * getDateNum. The adapter and the dialog must exist before getDateNum runs, since it shows the
 * dialog and notifies the adapter.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Adapter.ProgressAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.util.ArrayList;
import java.util.List;

public class HoldFragment extends Fragment {

    Unbinder unbinder;
    private Context context;

    private Dialog loadDialog;

    @BindView(R.id.hold_all_view)
    RecyclerView knowledgeAllView;
    /**
     * This is the source data, read once when the fragment attaches.
     */
    private KnowledgePotBean bean;
    private List<KnowledgePotBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * beans is the list the adapter shows; it is changed only in place, so the adapter keeps
     * seeing the same object.
     */
    private List<KnowledgePotBean.DataBean.ItemListBean> beans = new ArrayList<>();
    private ProgressAdapter progressAdapter;

    @BindView(R.id.more_date_view)
    LinearLayout more_date_view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The arguments must hold a KnowledgePotBean under this key; if no arguments were set,
        // getArguments returns null and this line throws.
        bean = (KnowledgePotBean) getArguments().getSerializable("KnowledgePotBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.hold_view, container, false);
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        knowledgeAllView.setLayoutManager(manager);
        progressAdapter = new ProgressAdapter(context, beans);
        knowledgeAllView.setAdapter(progressAdapter);
        getDateNum();
        // This runs after getDateNum so the empty-state view reflects the filtered result; for
        // example, three items with none flagged Fair show the placeholder.
        if (beans.size() <= 0) {
            more_date_view.setVisibility(View.VISIBLE);
        } else {
            more_date_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder clears the view fields once the fragment's view is destroyed.
        unbinder.unbind();
    }


    // Copies the items flagged "Fair" into the adapter's list.
    public void getDateNum() {
        // The dialog is shown and dismissed within this same call on the main thread; dismiss runs
        // once per item, or once when the item list is empty.
        loadDialog.show();
        itemListBeans = bean.getData().getItemList();
        beans.clear();
        if (itemListBeans.size() > 0) {
            for (int i = 0; i < itemListBeans.size(); i++) {
                // The comparison is case-sensitive and is called on the item's flag, so every item
                // must have a non-null flag.
                if (itemListBeans.get(i).getFlag().equals("Fair")) {
                    // A fresh bean carrying only the four progress fields is built, so other
                    // fields of the source item are not copied into the displayed entry.
                    KnowledgePotBean.DataBean.ItemListBean bean = new KnowledgePotBean.DataBean.ItemListBean();
                    bean.setPastPer(itemListBeans.get(i).getPastPer());
                    bean.setNowPer(itemListBeans.get(i).getNowPer());
                    bean.setChapterId(itemListBeans.get(i).getChapterId());
                    bean.setChapterName(itemListBeans.get(i).getChapterName());
                    beans.add(bean);
                    // The adapter is notified after each matching item, so two matches cause two
                    // refreshes.
                    progressAdapter.notifyDataSetChanged();
                    loadDialog.dismiss();
                } else {
                    loadDialog.dismiss();
                }
            }
        } else {
            loadDialog.dismiss();
        }
    }
}
