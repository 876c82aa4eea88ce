/*
 * Wraps a MaterialDialog whose custom view holds a progress bar and a RecyclerView of GradeBean
 * rows. The constructor builds the dialog and wires the adapter, and item clicks are passed on as
 * positions to the listener set by setOnSelectItemClickListener. showDialog shows the list when
 * mList has items and the spinner otherwise. The refresh methods notify the adapter before showing
 * the dialog again.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentador.sts.specialtrainingsenior.Adapter.SelectDialogAdapter;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class CommonDialog {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SelectDialogAdapter selectDialogAdapter;
    private List<GradeBean> mList = new ArrayList<>();
    private Context context;
    private MaterialDialog materialDialog;

    /**
     * May be null; clicks are ignored until a listener is set.
     */
    private OnSelectItemClickListener mOnSelectItemClickListener = null;

    public void setOnSelectItemClickListener(OnSelectItemClickListener l) {
        this.mOnSelectItemClickListener = l;
    }

    public interface OnSelectItemClickListener {
        void setOnSelectItemClickListener(int position);
    }
    public CommonDialog(Context context, String title, List<GradeBean> list) {
        this.context = context;
        // mList must be assigned before initDialog, which hands it to the adapter; showDialog
        // checks it later.
        mList = list;
        // customView with false keeps the layout out of a scroll view, so the RecyclerView scrolls
        // by itself.
        materialDialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(R.layout.dialog_list, false)
                .build();
        initDialog();
    }

        private void initDialog() {
            View view = materialDialog.getCustomView();
            progressBar = view.findViewById(R.id.progress);
            recyclerView = view.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            selectDialogAdapter = new SelectDialogAdapter(context, mList);
            recyclerView.setAdapter(selectDialogAdapter);
            // Nested scrolling is turned off so the list does not pass scroll gestures to an outer
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);

            selectDialogAdapter.setOnItemClickListener(new SelectDialogAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, int position) {
                    // The field is read at click time, so a listener set after construction still
                    // receives clicks.
                    if (null != mOnSelectItemClickListener) {
                        mOnSelectItemClickListener.setOnSelectItemClickListener(position);
                    }
                }
            });
        }

        public void showLoading() {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        public void showDataList() {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            selectDialogAdapter.notifyDataSetChanged();
        }

        public void notifyDataSetChanged() {
            selectDialogAdapter.notifyDataSetChanged();
        }


        /**
         * The three refresh methods behave alike: each notifies the adapter built in initDialog
         * and calls showDialog. Which view appears depends on mList, the list given to the
         * constructor.
         */
        public void refreshDataList(List<GradeBean> list) {
            selectDialogAdapter.notifyDataSetChanged();
            showDialog();
        }

        public void refreshDataList(List<FilterBean> list, final int position) {
            selectDialogAdapter.notifyDataSetChanged();
            showDialog();
        }

        public void refreshDataLists(List<GradeBean> list) {
            selectDialogAdapter.notifyDataSetChanged();
            showDialog();
        }

        public void showDialog() {
            // A null or empty mList shows the spinner, for example before data has arrived; once
            // items exist, the list replaces it.
            if (mList != null && mList.size() != 0) {
                showDataList();
            } else {
                showLoading();
            }
            materialDialog.show();
        }

    public void dismissDialog() {
        // Guarded so that calling it on a closed dialog does nothing.
        if (materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }
}
