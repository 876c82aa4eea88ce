/*
 * Loads one paper's per-item analysis from a server and shows it as a horizontal strip of tabs
 * above a vertical list of item details, where tapping a tab scrolls the list to the matching
 * entry. onAttach reads the paper id from the arguments and the user id and token from shared
 * preferences, and onCreateView binds the two lists. onActivityCreated builds adapters over two
 * lists the fragment owns and then fires the request. The response callback refills those same
 * lists in place on the UI thread, notifies the adapters and updates the host activity's collect
 * icon, while a scroll listener finishes jumps that need a second pass.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Activity.PaperAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.ItemAnalysisTabAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperItemAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaperItemAnalysisFragment extends Fragment {


    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.recyclerview_paper_list)
    RecyclerView recyclerviewPaperList;
    Unbinder unbinder;
    /**
     * Host context; it is cast to PaperAnalysisActivity for the dialog and icon calls, so the
     * fragment only works inside that activity.
     */
    private Context context;
    /**
     * Vertical manager for the detail list; linearLayoutManager below is the horizontal one for
     * the tabs.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;
    private String paperId = "-1";
    private String userId = "";
    private String token;
    private ItemAnalysisTabAdapter tabAdapter;
    /**
     * Both lists are handed to their adapters in initData and later cleared and refilled, never
     * reassigned, so the adapters keep seeing the current data.
     */
    private List<PaperItemBean.DataBean.ItemsBean> tabList;
    private List<PaperItemBean.DataBean.DetailsBean> detailsBeanList;
    private PaperItemAdapter paperItemAdapter;
    private PaperItemBean paperItemBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The arguments must carry the long "paperId" that PaperAnalysisActivity puts. If no
        // arguments were set, getArguments() is null and this line throws.
        paperId = String.valueOf(getArguments().getLong("paperId"));
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_item_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to run first, because the request callback writes into the lists and
        // adapters it creates.
        initData();
        getPaperItemAnalysisData();
    }

    private void initData() {
        tabList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTab.setLayoutManager(linearLayoutManager);
        tabAdapter = new ItemAnalysisTabAdapter(getContext(),tabList,"1");
        recyclerviewTab.setAdapter(tabAdapter);
        // 点击tab时，列表滚动到对应的条目
        tabAdapter.setOnTabItemClickListener(new ItemAnalysisTabAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View view, int position) {
                // A position of -1 is sent to the list as 0; any other tab position scrolls to the
                // detail at the same index.
                if (position!=-1){
                    smoothMoveToPosition(recyclerviewPaperList,position);
                }else {
                    smoothMoveToPosition(recyclerviewPaperList,position+1);
                }
                // 刷新选中的tab
                tabAdapter.selectRefresh(position);
            }
        });

        detailsBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPaperList.setLayoutManager(layoutManager);
        paperItemAdapter = new PaperItemAdapter(getContext(),detailsBeanList, SharedPreferencesHelper.getString(context,"identity",""));
        recyclerviewPaperList.setAdapter(paperItemAdapter);
        paperItemAdapter.setOnItemClickListener(new PaperItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {

            }
        });

        // RecyclerView滑动监听
        recyclerviewPaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Set only by the third branch of smoothMoveToPosition and cleared here, so the
                // second pass runs once per jump.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerviewPaperList, mToPosition);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getPaperItemAnalysisData() {
        ((PaperAnalysisActivity) context).showDialog();
        HashMap map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);

        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperOneByOneBR", map, token, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // The fragment may be detached by the time the request ends; with no activity
                // there is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        ((PaperAnalysisActivity) context).dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp callback thread, since reading it is
                // blocking I/O that must not run on the UI thread.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // A parse error or a missing data, items or details field throws into
                            // the catch, which only logs; the dialog is still dismissed below
                            // because that call sits outside the try.
                            try {
                                paperItemBean = GsonUtil.GsonToBean(result, PaperItemBean.class);

                                tabList.clear();
                                tabList.addAll(paperItemBean.getData().getItems());
                                tabAdapter.notifyDataSetChanged();

                                detailsBeanList.clear();
                                detailsBeanList.addAll(paperItemBean.getData().getDetails());
                                paperItemAdapter.notifyDataSetChanged();

                                // 改变右上角是否收藏的图标状态
                                ((PaperAnalysisActivity)context).chengeImgRight(paperItemBean.getData().getIsCollect());

                            } catch (Exception e) {
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                            }
                        }

                        ((PaperAnalysisActivity) context).dismissDialog();
                    }
                });
            }
        });
    }

    /**
     * 定义记录要跳转的位置
     */
    private int mToPosition;
    /**
     * 定义RecyclerView选项单击事件的标记
     */
    private boolean mShouldScroll = false;

    /**
     * 使当前点击的条目显示在屏幕顶端
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // Adapter positions of the first and last child views currently laid out; for a list
        // showing rows 3 to 8, firstItem is 3 and lastItem is 8.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // With firstItem 3, a target of 1 is above the screen, and smoothScrollToPosition scrolls
        // up until it is visible.
        if (position < firstItem) {
            // 第一种向顶部滚动：如果要跳转的位置在第一个可见项之前，则smoothScrollToPosition可以直接跳转
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种将项纳入最上面的可视范围：如果要跳转的项在当前可见的项中，则使用smoothScrollBy进行滚动来定位到顶部。
            int movePosition = position - firstItem;

            // Target 5 with firstItem 3 gives movePosition 2, the third child; scrolling by its
            // top offset, say 240 px, lands that row at the top edge.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种使项纳入最上面的可视范围：如果要跳转的位置在最后一个可见项之后，则smoothScrollToPosition会将它滚动到可视区，滚动状态变化时再次调用本方法，将要跳转的项移到最上面。
            recyclerView.smoothScrollToPosition(position);
            // Target 12 with lastItem 8 is below the screen, so the first scroll only brings it
            // into view; the target and flag are stored for the scroll listener, which calls this
            // method again and then takes the middle branch.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
