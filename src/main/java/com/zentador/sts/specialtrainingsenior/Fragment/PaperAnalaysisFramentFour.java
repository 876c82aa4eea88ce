/*
 * Fetches one paper's time-distribution entries from the server and lists them. onAttach reads the
 * user id and token from shared preferences and the paper id, name and previous-year flag from the
 * arguments. onCreateView then binds the views and sets up the adapter, and onActivityCreated
 * sends the request. The OkHttp callback reads the body on its own thread; on the UI thread it
 * parses the body, sums each entry's total count for the adapter and refills the list. Tapping a
 * row opens DistrubutionDetailsActivity with the paper, the tapped position and the whole parsed
 * response.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Activity.DistrubutionDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.TimeDistributionAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.TimeBean;
import com.zentador.sts.specialtrainingsenior.Entity.TimeDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaperAnalaysisFramentFour extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    private Context context;
    private String userId = "";
    /**
     * Overwritten in onAttach from the arguments; Bundle.getString returns null for an absent key,
     * so this default does not survive a missing argument.
     */
    private String paperId = "0";
    private String paperName = "";
    private List<TimeBean> timeBeanList = new ArrayList<>();
    private TimeDistributionAdapter timeAdapter;
    private String token;
    private List<TimeDistrubutionBean.DataBean> timesBeanList = new ArrayList<>();
    /**
     * The last parsed response. It stays null until a response arrives and is what a row click
     * sends to the details screen.
     */
    TimeDistrubutionBean timeDistrubutionBean;
    /**
     * Comes from the is_previous argument; getBoolean yields false when the key is missing, which
     * selects the fixed year in the request.
     */
    private boolean isTrue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // Bundle or this line throws.
        paperId = getArguments().getString("paperId");
        paperName = getArguments().getString("paperName");
        isTrue =getArguments().getBoolean("is_previous");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_analysis_four, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent only after onCreateView has bound the views and built timeAdapter, because the
        // response handler uses both.
        getTimeDistrubutionList();
    }

    private void initView() {
        tvTitle.setText(paperName);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // timesBeanList is passed to the adapter here. The response handler later clears and
        // refills this same list object rather than replacing it.
        timeAdapter = new TimeDistributionAdapter(context, timesBeanList);
        recyclerView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new TimeDistributionAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int pos) {
                Intent intent = new Intent(context, DistrubutionDetailsActivity.class);
                intent.putExtra("pId", paperId);
                intent.putExtra("pName", paperName);
                intent.putExtra("position", pos);
                // The whole parsed response goes along with the position, so the receiver gets
                // every entry and not only the tapped one.
                intent.putExtra("detailsDate",timeDistrubutionBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getTimeDistrubutionList() {
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("paperId", paperId);
        parmas.put("userId", userId);

        // previous-year papers use the stored year
        if (isTrue) {
            // getInt falls back to the same fixed year as the else branch when no year was stored.
            parmas.put("year", SharedPreferencesHelper.getInt(context,"year",2022));
        }else {
            parmas.put("year", 2022);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                + "Manager/ManagerPaper/GetSchoolPaperTimeDisplay", parmas, token, new Callback() {
            // A failed request changes nothing: the list keeps its earlier contents and no message
            // is shown.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread because string() does network I/O,
                // which must stay off the main thread; the body can be read only once.
                String result = response.body().string();
                // Once the fragment is detached there is no activity to post to, so the result is
                // dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "t_clas33s==" + result);
                        if (result != null) {
                            try {
                                timeDistrubutionBean = GsonUtil.GsonToBean(result, TimeDistrubutionBean.class);
                                // Empty data is tested before the success flag, so an empty list
                                // and an unsuccessful response both end in the same no-data toast.
                                if (!IsPad.isEmpty(timeDistrubutionBean.getData())) {
                                    if (timeDistrubutionBean.isSuccess()) {
                                        // The sum of getTotalCount over all entries is passed to
                                        // the adapter with setMax; counts of 3, 5 and 2 give 10.
                                        int nummax=0;
                                        for (int i=0;i<timeDistrubutionBean.getData().size();i++){
                                            nummax+=timeDistrubutionBean.getData().get(i).getTotalCount();
                                        }
                                        timeAdapter.setMax(nummax);
                                        // Clearing before addAll replaces the rows instead of
                                        // appending, so a repeated request does not duplicate
                                        // them.
                                        timesBeanList.clear();
                                        timesBeanList.addAll(timeDistrubutionBean.getData());
                                        timeAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtil.showToast(context, "暂无数据!");
                                    }
                                } else {
                                    ToastUtil.showToast(context, "暂无数据!");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                ToastUtil.showToast(context, "请稍后等等再试试看吧!");
                            }
                        }
                    }
                });
            }
        });
    }
}
