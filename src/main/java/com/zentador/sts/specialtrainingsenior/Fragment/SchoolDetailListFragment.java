/*
 * Shows a paged list of schools for the chosen term filters, fetched by POST from
 * TermAnalysisSchoolPer, in a RecyclerView inside a SmartRefreshLayout. The filters come from the
 * fragment arguments in onAttach and can later be replaced through refresh(Bundle). A pull-down or
 * autoRefresh runs getListData, which reloads page 1 and replaces the rows; a pull-up runs
 * loadMoreListData, which requests the next page and appends it. Responses arrive on an OkHttp
 * worker thread: the body is read there, and all view updates are posted back with runOnUiThread.
 * Tapping a row opens SchoolDetailActivity with the same filters plus that school's id and name.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolDetailActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolDetailAdapter;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolDetailListFragment extends LazyBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;

    private Context context;
    private Dialog loadDialog;
    private SchoolDetailAdapter schoolListAdapter;
    /**
     * The rows the adapter shows. A refresh replaces its contents and a load-more appends to it;
     * it is never reassigned, so the same instance stays in use with the adapter.
     */
    private List<SchoolAnalysisListBean> schoolList = new ArrayList<>();
    private String userId = "";
    private int gradeId = 0;
    private String gradeIds;
    private int type = 0;
    private int begin = 0;
    /**
     * These initial values are overwritten in onAttach: Bundle.getInt returns 0 for a missing key,
     * so without an "end" argument end becomes 0, not 100.
     */
    private int end = 100;
    private String token;

    /**
     * The 1-based page number sent as PageNo. getListData resets it to 1 and each load-more adds
     * 1, so a refresh followed by two load-mores sends 1, 2 and then 3.
     */
    private int pageNo = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        // Requires arguments to be set before the fragment is attached.
        type = getArguments().getInt("type");
        gradeId = getArguments().getInt("gradeId");
        // This string copy is the value sent as GradeTerm in both requests and passed as "gradeId"
        // to the detail screen.
        gradeIds = getArguments().getString("gradeId");
        begin = getArguments().getInt("begin");
        end = getArguments().getInt("end");
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The @BindView fields stay null until this call, which is why the list and refresh setup
        // waits for onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        schoolListAdapter = new SchoolDetailAdapter(getContext(), schoolList);
        recyclerView.setAdapter(schoolListAdapter);
        // position indexes schoolList directly, so the list and the adapter must stay in step;
        // every change to schoolList below is followed by notifyDataSetChanged for that reason.
        schoolListAdapter.setOnItemClickListener(new SchoolDetailAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The detail screen gets the current filters, including any set through
                // refresh(Bundle), plus the tapped school's id and name.
                Intent intent = new Intent(getContext(), SchoolDetailActivity.class);
                intent.putExtra("gradeId", gradeIds);
                intent.putExtra("type", type);
                intent.putExtra("begin", begin);
                intent.putExtra("end", end);
                intent.putExtra("schoolId", schoolList.get(position).getSchoolId());
                intent.putExtra("schoolName", schoolList.get(position).getSchoolName());
                startActivity(intent);
            }
        });
        schoolListAdapter.notifyDataSetChanged();

        // A pull-down reloads page 1 through getListData; a pull-up appends the next page through
        // loadMoreListData.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
            }
        });

    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first load goes through
        // the same getListData path as a manual pull.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        WebServiceUtils.cancelCall();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //获取学校列表第一页
    private void getListData() {
        // Resetting to page 1 before building the request means a refresh after several load-mores
        // starts over at the first page with the current filters.
        pageNo = 1;
        HashMap map = new HashMap();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeIds);
        map.put("Type", type);
        map.put("Begin", begin);
        map.put("End", end);
        map.put("PageNo", pageNo);
        // Both callbacks run on an OkHttp worker thread, so every view change inside them is
        // posted to the UI thread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisSchoolPer", map, token,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // With no activity there is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        // finishRefresh stops the header spinner; it is skipped once the fragment
                        // has been detached.
                        if(!isDetached()) {
                            smartRefresh.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The whole body is read here on the worker thread, so network I/O stays off the
                // UI thread; string() also closes the body.
                final String result = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);

                        // All UI work is skipped if the fragment detached while the request was in
                        // flight.
                        if(!isDetached()) {
                            if (result != null) {
                                try {
                                    // A parse failure is caught and shown as a toast; the rows
                                    // then stay as they were, and the spinner still stops below.
                                    String listString = GsonUtil.getDataString(result);
                                    List<SchoolAnalysisListBean> list = GsonUtil.getObjectList(listString, SchoolAnalysisListBean.class);
                                    // An empty page shows the no-data view and empties
                                    // schoolList. A non-empty page hides it and replaces the
                                    // contents in place.
                                    if (list.size() == 0) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        schoolList.clear();
                                        schoolListAdapter.notifyDataSetChanged();
                                    } else {
                                        tvNoData.setVisibility(View.GONE);
                                        schoolList.clear();
                                        schoolList.addAll(list);
                                        schoolListAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(context, e.getMessage());
                                }
                            }
                            smartRefresh.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    //加载学校列表下一页
    private void loadMoreListData() {
        // pageNo is advanced before sending so the request asks for the next page, and it is
        // stepped back on a network failure. Example: at page 2, a load-more sends 3; an
        // IOException returns pageNo to 2, so the next pull asks for 3 again.
        pageNo += 1;
        HashMap map = new HashMap();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeIds);
        map.put("Type", type);
        map.put("Begin", begin);
        map.put("End", end);
        map.put("PageNo", pageNo);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisSchoolPer", map, token,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        pageNo -= 1;
                        smartRefresh.finishLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String result = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);

                        if (result != null) {
                            try {
                                String listString = GsonUtil.getDataString(result);
                                List<SchoolAnalysisListBean> list = GsonUtil.getObjectList(listString, SchoolAnalysisListBean.class);
                                if (list.size() == 0) {
                                    ToastUtil.showToast(context, "已无更多数据");
                                } else {
                                    // New rows go after the existing ones, so earlier pages keep
                                    // their positions on screen.
                                    schoolList.addAll(list);
                                }
                                schoolListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        }
                        // finishLoadMore runs whether the page parsed, came back empty or failed
                        // to parse, so the footer spinner stops in each of those cases.
                        smartRefresh.finishLoadMore();
                    }
                });
            }
        });
    }

    //刷新传入的数据
    public void refresh(Bundle bundle) {
        // Replaces the filters with the values in bundle, then autoRefresh reloads from page 1
        // through getListData. smartRefresh is bound in onCreateView, so call this only while the
        // view exists; missing int keys read as 0.
        type = bundle.getInt("type");
        begin = bundle.getInt("begin");
        end = bundle.getInt("end");
        gradeIds = bundle.getString("gradeId");
        smartRefresh.autoRefresh();
    }
}
