/*
 * Shows a school's key-ability results in one of two lists, loaded from the server by one of three
 * POST requests. onAttach reads the user id, token and identity from SharedPreferences and builds
 * the loading dialog. onCreateView binds the views and picks the request from stored flags, and
 * onActivityCreated gives each RecyclerView an adapter over the lists bean and beans. Each request
 * shows the dialog, reads the response body on the OkHttp thread and then switches to the UI
 * thread. There it parses the JSON, refills one list in place, notifies its adapter and switches
 * between that list and the no-data view. onDestroyView dismisses the dialog and clears the bound
 * views.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.SchoolAbilityAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.XhStudentAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapaSchoolDataBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.XhStudentBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolAbilityFragment extends Fragment {
    @BindView(R.id.ability_recycler_view)
    RecyclerView ability_recycler_view;
    @BindView(R.id.ability_smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ability_recycler_views)
    RecyclerView ability_recycler_views;
    @BindView(R.id.ability_smart_layouts)
    SmartRefreshLayout smartLayouts;
    @BindView(R.id.ability_not_date)
    LinearLayout ability_not_date;
    private SchoolAbilityAdapter adapter;
    private XhStudentAdapter adapters;
    private Context context;
    /**
     * Static, so it is shared by every instance; each newInstance call overwrites it, and the last
     * call wins.
     */
    private static int grade;
    /**
     * Rows for SchoolAbilityAdapter. getSchoolData and getSynthSchoolData clear and refill this
     * same list object, then call notifyDataSetChanged on the adapter that was given it.
     */
    private List<CapaSchoolDataBean.DataBean> bean = new ArrayList<>();
    /**
     * Rows for XhStudentAdapter, which only getSchoolDatas fills.
     */
    private List<XhStudentBean.DataBean> beans = new ArrayList<>();
    private Dialog loadDialog;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户token
     */
    private String token ;
    private String identity="";
    Unbinder unbinder;

    /**
     * The grade goes into the arguments under "ability_gradeIds" and into the static field. The
     * requests below read their grade from the SharedPreferences key of that same name, not from
     * these arguments.
     */
    public static SchoolAbilityFragment newInstance(int grade) {
        Bundle args = new Bundle();
        args.putInt("ability_gradeIds", grade);
        SchoolAbilityFragment.grade = grade;
        SchoolAbilityFragment fragment = new SchoolAbilityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Built here because every request shows it and onDestroyView dismisses it; getContext()
        // already returns the host context once super.onAttach has run.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        identity = SharedPreferencesHelper.getString(context, "Identity","");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.school_ability_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The first branch needs AreaId 1, xu_hui true, identity other than "3" and synth false.
        // The second branch needs only synth true. For example, AreaId 1, xu_hui true, identity
        // "2" and synth false runs getSchoolDatas. The same values with synth true run
        // getSynthSchoolData, and AreaId 2 with synth false runs getSchoolData.
        if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,"xu_hui",false) && !identity.equals("3") && !SharedPreferencesHelper.getBoolean(context,"synth",false)) {
            getSchoolDatas();
        } else if (SharedPreferencesHelper.getBoolean(context,"synth",false)) {
            getSynthSchoolData();
        } else {
            getSchoolData();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ability_recycler_view.setLayoutManager(layoutManager);
        adapter = new SchoolAbilityAdapter(context, bean);
        ability_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new SchoolAbilityAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {

            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        ability_recycler_views.setLayoutManager(layoutManager1);
        adapters = new XhStudentAdapter(context, beans);
        ability_recycler_views.setAdapter(adapters);
        adapters.setOnItemClickListener(new XhStudentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {

            }
        });
    }

    /**
     * 学校关键能力列表查询
     */
    public void getSchoolData() {
        // Posts UserId and the grade stored under "ability_gradeIds", sent as "GreadeId", and
        // fills bean for the first list.
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("UserId", userId);
        paramsMap.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetSchoolOrClassListKeyCapaList", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs on an OkHttp thread. Once the fragment has no activity there
                // is nothing to post a UI update to, so it returns.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the background thread, because string() does network
                // I/O that must not run on the UI thread; it is read before the activity check, so
                // the body is consumed even when the result is then dropped.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A parse failure or a NullPointerException, for example from getData()
                        // returning null, lands in the catch, which still dismisses the dialog and
                        // leaves the views as they were.
                        try {
                            if (result != null) {
                                CapaSchoolDataBean data = GsonUtil.GsonToBean(result, CapaSchoolDataBean.class);
                                // Both success and at least one row are needed to show the list;
                                // an unsuccessful reply or an empty list shows ability_not_date
                                // instead.
                                if (data.isSuccess() && data.getData().size() > 0) {
                                    smartLayout.setVisibility(View.VISIBLE);
                                    ability_not_date.setVisibility(View.GONE);
                                    bean.clear();
                                    bean.addAll(data.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    smartLayout.setVisibility(View.GONE);
                                    ability_not_date.setVisibility(View.VISIBLE);
                                }
                                loadDialog.dismiss();
                            }

                        } catch (Exception e) {
                            loadDialog.dismiss();
                            e.getMessage();
                        }
                    }
                });
            }
        });
    }

    /**
     * 综合查询
     */
    public void getSynthSchoolData() {
        // Identical to getSchoolData except for the endpoint; its rows go to the same bean list
        // and first RecyclerView.
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("UserId", userId);
        paramsMap.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetManageSchoolOrClassListCityAndArea", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                CapaSchoolDataBean data = GsonUtil.GsonToBean(result, CapaSchoolDataBean.class);
                                if (data.isSuccess() && data.getData().size() > 0) {
                                    smartLayout.setVisibility(View.VISIBLE);
                                    ability_not_date.setVisibility(View.GONE);
                                    bean.clear();
                                    bean.addAll(data.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    smartLayout.setVisibility(View.GONE);
                                    ability_not_date.setVisibility(View.VISIBLE);
                                }
                                loadDialog.dismiss();
                            }

                        } catch (Exception e) {
                            loadDialog.dismiss();
                            e.getMessage();
                        }
                    }
                });
            }
        });
    }

    /**
     * 权限选择查询
     */
    public void getSchoolDatas() {
        // Unlike the other two requests, this one sends the grade as "GradeId", adds SortType 1
        // and, only when identity is "2", adds the stored SchoolId.
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("GradeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        paramsMap.put("UserId", userId);
        paramsMap.put("SortType", 1);
        if (identity.equals("2")) {
            paramsMap.put("SchoolId", SharedPreferencesHelper.getString(context,"SchoolId"));
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GeAreaSchoolWeakItemList", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                // The first list is hidden before parsing, so only the second list
                                // or the no-data view can be visible after this reply.
                                smartLayout.setVisibility(View.GONE);
                                XhStudentBean data = GsonUtil.GsonToBean(result, XhStudentBean.class);
                                if (data.isSuccess() && data.getData().size() > 0) {
                                    smartLayouts.setVisibility(View.VISIBLE);
                                    ability_not_date.setVisibility(View.GONE);
                                    beans.clear();
                                    beans.addAll(data.getData());
                                    adapters.notifyDataSetChanged();
                                } else {
                                    // On an unsuccessful or empty reply beans is also cleared and
                                    // the adapter notified, so rows from an earlier reply are not
                                    // kept in the hidden list.
                                    beans.clear();
                                    adapters.notifyDataSetChanged();
                                    smartLayouts.setVisibility(View.GONE);
                                    ability_not_date.setVisibility(View.VISIBLE);
                                }
                                loadDialog.dismiss();
                            }

                        } catch (Exception e) {
                            loadDialog.dismiss();
                            e.getMessage();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request still running leaves the loading dialog up; it goes with the screen.
        loadDialog.dismiss();
        // unbind nulls the five bound view fields, and a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
