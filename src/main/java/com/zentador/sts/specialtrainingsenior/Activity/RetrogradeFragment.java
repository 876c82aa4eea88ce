/*
 * Shows, in a vertical list, the chapters of a KnowledgePotBean passed in the fragment arguments
 * whose flag is "BackOff", or a placeholder view when there are none. onAttach reads the bean.
 * onCreateView inflates the layout, builds the loading dialog and binds the views, then initView
 * attaches the adapter and runs getDateNum to fill the shared list before choosing which view to
 * show.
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

public class RetrogradeFragment extends Fragment {
    /**
     * Host context captured in onAttach; used for the layout manager and the adapter.
     */
    private Context context;

    @BindView(R.id.retrograde_all_view)
    RecyclerView knowledgeAllView;
    @BindView(R.id.more_date_view)
    LinearLayout more_date_view;

    private ProgressAdapter progressAdapter;
    private KnowledgePotBean bean;
    /**
     * Reassigned in getDateNum to the bean's full item list and read only there.
     */
    private List<KnowledgePotBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * Filtered chapters; this same list object is handed to ProgressAdapter, so getDateNum clears
     * and refills it rather than replacing it.
     */
    private List<KnowledgePotBean.DataBean.ItemListBean> beans = new ArrayList<KnowledgePotBean.DataBean.ItemListBean>();
    private Dialog loadDialog;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Requires arguments holding a serialized KnowledgePotBean under this key; without an
        // arguments bundle, getArguments() returns null and this line throws.
        bean = (KnowledgePotBean) getArguments().getSerializable("KnowledgePotBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.retrograde_view, container, false);
        // Created before initView because getDateNum shows and dismisses it.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(context);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        knowledgeAllView.setLayoutManager(linearLayoutManagers);
        progressAdapter = new ProgressAdapter(context, beans);
        knowledgeAllView.setAdapter(progressAdapter);
        // Runs after the adapter is set, since getDateNum notifies it, and before the visibility
        // check, which reads the filtered size.
        getDateNum();
        // Example: flags BackOff, Other, BackOff leave two beans, so the placeholder is hidden; an
        // empty item list leaves zero and shows it.
        if (beans.size() <= 0) {
            more_date_view.setVisibility(View.VISIBLE);
        } else {
            more_date_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 筛选出标记为 BackOff 的章节
     */
    public void getDateNum() {
        // The dialog is dismissed in every branch below; an empty item list dismisses it without
        // looping.
        loadDialog.show();
        itemListBeans = bean.getData().getItemList();
        beans.clear();
        if (itemListBeans.size() > 0) {
            for (int k = 0; k < itemListBeans.size(); k++) {
                if (itemListBeans.get(k).getFlag().equals("BackOff")) {
                    // Copies only the past and current percentages, chapter id and chapter name
                    // into a new bean; other fields are not carried over.
                    KnowledgePotBean.DataBean.ItemListBean itemListBean = new KnowledgePotBean.DataBean.ItemListBean();
                    itemListBean.setPastPer(itemListBeans.get(k).getPastPer());
                    itemListBean.setNowPer(itemListBeans.get(k).getNowPer());
                    itemListBean.setChapterId(itemListBeans.get(k).getChapterId());
                    itemListBean.setChapterName(itemListBeans.get(k).getChapterName());
                    beans.add(itemListBean);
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
