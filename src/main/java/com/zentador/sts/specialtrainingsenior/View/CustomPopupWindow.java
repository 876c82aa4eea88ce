/*
 * Drop-down filter list shown in an inner PopupWindow that this class builds and controls. dismiss
 * is overridden to close that inner window, while other inherited PopupWindow methods act on the
 * outer object, which no method here shows. The constructor inflates popu_list, sets up the
 * RecyclerView, builds the first FilterAdapter2 and forwards dismissals. Item clicks reach the
 * listener as positions, showPopupProgress swaps between spinner and list, and showPopupWindow
 * anchors the popup below a view.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class CustomPopupWindow extends PopupWindow {

    private OnPopupItemClickListener mOnPopupItemClickListener = null;
    private OnDismissClickListener mOnDismissClickListener = null;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private FilterAdapter2 filterAdapter;
    private List<FilterBean> mList;
    private PopupWindow popupWindow;

    public CustomPopupWindow(Context context, List<FilterBean> list) {
        mList = list;

        View view = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        // Full screen width, with the height fitting the content.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable background, together with focusable and outside-touchable, lets a
        // tap outside or the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        recyclerView = view.findViewById(R.id.filter_list);

        progressBar = view.findViewById(R.id.progress);

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Builds the initial adapter; the layout manager is set first so the RecyclerView can lay
        // out its rows.
        notifyPopupAdapter(mList);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for any dismissal, whether from dismiss() or from a touch outside.
                if (null != mOnDismissClickListener) {
                    mOnDismissClickListener.setOnDismissClickListener();
                }
            }
        });
    }

        /* 是否显示Loading */
        public void showPopupProgress(boolean isShow) {
            // Does nothing until both the window and the progress bar exist. With isShow true, the
            // list is hidden while loading.
            if (null != popupWindow && progressBar != null)
                if (isShow) {
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
        }

        /* 刷新Adapter */
        public void notifyPopupAdapter(List<FilterBean> list) {
            // The adapter keeps the list it was built with, so a new adapter is set for the new list.
            mList = list;
            // Each call registers the click forwarder on the new adapter, so earlier adapters are
            // dropped along with their listeners.
            filterAdapter = new FilterAdapter2(recyclerView.getContext(), mList);
            recyclerView.setAdapter(filterAdapter);

            filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {
                    // The listener field is read on each click, so it can be set before or after
                    // notifyPopupAdapter.
                    if (null != mOnPopupItemClickListener) {
                        mOnPopupItemClickListener.setOnPopupItemClickListener(position);
                    }
                }
            });
        }

        /**
         * Tells the adapter from the last notifyPopupAdapter call to rebind its rows; the
         * constructor always creates one, so it is not null here.
         */
        public void notifyPopupWindow() {
            filterAdapter.notifyDataSetChanged();
        }


        /* 展示popupWindow */
        public void showPopupWindow(View parment) {
            if (null != popupWindow) {
                // showAsDropDown places the popup below the anchor view, aligned to its left edge.
                popupWindow.showAsDropDown(parment);
            }
        }

        @Override
        public void dismiss() {
            // Closes the inner window, which fires the dismiss listener set in the constructor.
            popupWindow.dismiss();
        }

        /* 条目点击事件 */
        public interface OnPopupItemClickListener {
            void setOnPopupItemClickListener(int position);
        }

        public void setOnPopupItemClickListener(OnPopupItemClickListener l) {
            this.mOnPopupItemClickListener = l;
        }

        /* 窗口消失监听 */
        public interface OnDismissClickListener {
            void setOnDismissClickListener();
        }

        public void setOnDismissClickListener(OnDismissClickListener l) {
            this.mOnDismissClickListener = l;
        }
}
