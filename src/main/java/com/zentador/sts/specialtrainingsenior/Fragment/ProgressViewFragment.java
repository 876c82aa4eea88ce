/*
 * Shows chapter progress from a KnowledgePotBean passed in the fragment arguments, listing only
 * the chapters flagged "Forward" and showing a placeholder view when there are none. onAttach
 * reads the bean, and onCreateView inflates the layout, creates the loading dialog and binds the
 * views. initView then wires the list, fills it synchronously through getDateNum and sets the
 * placeholder's visibility from the result.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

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

public class ProgressViewFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.knowledge_all_view)
    RecyclerView knowledgeAllView;
    private Context context;
    private KnowledgePotBean bean;
    /**
     * itemListBeans points at the bean's own list; beans is the list shared with the adapter and
     * holds the filtered copies.
     */
    private List<KnowledgePotBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    private List<KnowledgePotBean.DataBean.ItemListBean> beans = new ArrayList<>();
    private ProgressAdapter progressAdapter;
    private Dialog loadDialog;

    @BindView(R.id.more_date_view)
    LinearLayout more_date_view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The arguments must carry a serializable KnowledgePotBean under this key.
        bean = (KnowledgePotBean) getArguments().getSerializable("KnowledgePotBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.knowledge_activity_view, container, false);
        // Created before initView, because getDateNum shows and dismisses it.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        knowledgeAllView.setLayoutManager(layoutManager);
        progressAdapter = new ProgressAdapter(context, beans);
        knowledgeAllView.setAdapter(progressAdapter);
        getDateNum();
        // Runs after getDateNum has filled beans synchronously, so an empty filter result shows
        // the placeholder and any match hides it.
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

    public void getDateNum() {
        loadDialog.show();
        itemListBeans = bean.getData().getItemList();
        // Cleared so that a repeat call does not duplicate rows.
        beans.clear();
        if (itemListBeans.size() > 0) {
            for (int i = 0; i < itemListBeans.size(); i++) {
                //前进
                if (itemListBeans.get(i).getFlag().equals("Forward")) {
                    // This local bean shadows the field; only the two percentages, the chapter id
                    // and the chapter name are copied into the new row.
                    KnowledgePotBean.DataBean.ItemListBean bean = new KnowledgePotBean.DataBean.ItemListBean();
                    bean.setPastPer(itemListBeans.get(i).getPastPer());
                    bean.setNowPer(itemListBeans.get(i).getNowPer());
                    bean.setChapterId(itemListBeans.get(i).getChapterId());
                    bean.setChapterName(itemListBeans.get(i).getChapterName());
                    beans.add(bean);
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
