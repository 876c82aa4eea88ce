/*
 * Shows a horizontal strip of grades and, below it, a vertical list of knowledge-point analysis
 * items for the selected grade, both fetched by POST from the user-route server. Loading is
 * chained: lazyLoadData calls getGradeList, whose response fills gradeList, picks the first grade
 * and calls getChapterList; a later tap on a grade sets gradeId and calls getChapterList again.
 * The user id and token read in onAttach go with every request. Each response refills the list
 * given to its adapter in place and then calls notifyDataSetChanged.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Adapter.AnalysisGradeAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.AnalysisKnowledgeAdapter;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AnalysisGradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.ListMainBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class KnowledgePointInfoFragment extends LazyBaseFragment {
    @BindView(R.id.recycler_view_grade)
    RecyclerView recyclerViewGrade;
    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    /**
     * Set in onCreateView and released in onDestroyView, so it covers exactly the lifetime of the
     * inflated view.
     */
    Unbinder unbinder;

    /**
     * Kept from onAttach and used for the grade adapter and for every toast shown from network
     * callbacks.
     */
    private Context context;

    private AnalysisGradeAdapter adapter;
    private AnalysisKnowledgeAdapter knowledgeAdapter;
    /**
     * Stays empty until onAttach reads the stored value, and is sent as "UserId" in both requests.
     */
    private String userId = "";
    private String token;

    /**
     * Sent as "Grade" by getChapterList. It keeps this default until the grade list loads, then
     * takes the first grade's value, and later the value of any tapped grade.
     */
    private String gradeId = "1_1";
    private String gradeName = "年级";
    /**
     * These lists are handed to the adapters once in initView. Later loads only clear and refill
     * them, so the adapters never need to be rebuilt.
     */
    private List<AnalysisGradeBean> gradeList = new ArrayList<>();
    private List<KnowledgeAnalysisBean> knowledgeList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // An empty string is the fallback when nothing is stored, so requests can still be sent
        // with an empty id or token.
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_radar, container, false);
        // Fills recyclerViewGrade and recyclerViewChapter through the generated binding. The views
        // must be bound before initView touches them.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so both recycler views are non-null here.
        initView();
    }

    private void initView() {
        LinearLayoutManager gradelinearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the grades out side by side. The chapter list below keeps
        // the default vertical layout.
        gradelinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGrade.setLayoutManager(gradelinearLayoutManager);
        adapter = new AnalysisGradeAdapter(context, gradeList);
        recyclerViewGrade.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnalysisGradeAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The guard stops a tap from indexing an empty list. Otherwise position comes
                // straight from the adapter.
                if (gradeList.size() != 0) {
                    gradeId = gradeList.get(position).getGrade();
                    gradeName = gradeList.get(position).getGradeName();
                    // Each tap sends a new request. The chapter list shows whichever response is
                    // handled last.
                    getChapterList();
                }
            }
        });


        LinearLayoutManager knowledgelinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewChapter.setLayoutManager(knowledgelinearLayoutManager);
        knowledgeAdapter = new AnalysisKnowledgeAdapter(getContext(), knowledgeList);
        recyclerViewChapter.setAdapter(knowledgeAdapter);

    }

    @Override
    protected void lazyLoadData() {
        // Hook inherited from LazyBaseFragment. Its only job is to start the grade request, which
        // in turn starts the first chapter request.
        getGradeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields (see the binding's unbind), so nothing may touch them after this
        // point.
        unbinder.unbind();
    }

    //获取年级
    private void getGradeList() {
        // loadDialog comes from the base class. It is shown before the request and dismissed in
        // both callbacks, unless the fragment has lost its activity by then.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        String url = SoapNameSpace.getUserRouteNamespace() + "Manager/KnowledgeAnalysis/AnalysisKnowledgeGrade";
        // OkHttp Callback methods may run off the main thread, so every UI change below is posted
        // with runOnUiThread.
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // With no activity the fragment is detached. The error is dropped and the dialog
                // is left as it is.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, before the hop to the UI thread,
                // because string() does blocking I/O.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before getChapterList shows it again for its own request.
                        loadDialog.dismiss();
                        if (result != null) {
                            try {
                                String dataString = GsonUtil.getDataString(result);
                                // The payload that GsonUtil.getDataString returns is parsed as a
                                // list of AnalysisGradeBean.
                                List<AnalysisGradeBean> objectList = GsonUtil.getObjectList(dataString, AnalysisGradeBean.class);
                                // Replaces the contents in place. If parsing above throws, the
                                // catch runs first and the old grades stay shown.
                                gradeList.clear();
                                gradeList.addAll(objectList);
                                adapter.notifyDataSetChanged();
                                // Auto-selects the first grade. For example, with three grades
                                // returned, the first one's grade becomes gradeId and its chapters
                                // load at once. An empty list loads no chapters.
                                if (gradeList.size() != 0) {
                                    gradeId = gradeList.get(0).getGrade();
                                    gradeName = gradeList.get(0).getGradeName();
                                    getChapterList();
                                }
                            } catch (Exception e) {
                                // Any parse failure is both logged and toasted with the exception
                                // message.
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    // 获取知识点数据
    private void getChapterList() {
        // Shown again for this request. When this call follows getGradeList, that method dismissed
        // the dialog just before.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        String url = SoapNameSpace.getUserRouteNamespace() + "Manager/KnowledgeAnalysis/AnalysisKnowledgePaper";
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                // Same detached-fragment check as above, written as a positive test.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                try {
                                    // Each response payload is parsed as a list of
                                    // KnowledgeAnalysisBean and replaces knowledgeList in place.
                                    ListMainBean entityBean = GsonUtil.GsonToBean(result, ListMainBean.class);
                                    String dataString = GsonUtil.getDataString(result);
                                    List<KnowledgeAnalysisBean> objectList = GsonUtil.getObjectList(dataString, KnowledgeAnalysisBean.class);
                                    knowledgeList.clear();
                                    knowledgeList.addAll(objectList);
                                    knowledgeAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(context, e.getMessage());
                                }
                            }
                            // Sits after the try/catch, so the dialog closes whether parsing
                            // succeeded or threw.
                            loadDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


}
