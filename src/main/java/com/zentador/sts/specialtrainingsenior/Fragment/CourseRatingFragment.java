/*
 * Shows the ratings for the video whose id is read from the hosting VideoDetailsActivity: a total
 * count, a cloud of tag labels with their counts, and a paged list of rating items. onCreateView
 * sets up the list adapter and requests the first page, and the look-more button requests each
 * following page. Both requests post the video id, page number and page size to the same endpoint.
 * Their OkHttp callbacks switch to the UI thread before touching views. The shared pageNo counter
 * is advanced before each request and stepped back when the network call fails.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Activity.VideoDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.RatingAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.EvaluateBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CourseRatingFragment extends Fragment {

    @BindView(R.id.rating_total)
    TextView ratingTotal;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.look_more_rating)
    TextView lookMoreRating;
    @BindView(R.id.look_more_progress)
    ProgressBar lookMoreProgress;
    @BindView(R.id.lin_details)
    LinearLayout linDetails;

    Unbinder unbinder;

    /**
     * Holds the last parsed reply and is overwritten by each request.
     */
    private EvaluateBean evaluateBean;
    /**
     * This list is handed to the adapter when the adapter is created.
     */
    private List<EvaluateBean.DataBean.ItemsBean> evaluateBeanList = new ArrayList<>();
    private RatingAdapter ratingAdapter;

    /**
     * Replaced in onAttach by the host activity's video id.
     */
    private String vId ="0";
    private String token;
    /**
     * pageNo holds the last page requested. It starts at 0 so the first request asks for page 1.
     * pageSize is fixed at 10 items per request.
     */
    private int pageNo=0,pageSize=10;
    private String[] mVals;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
       // The cast means this fragment can only be attached to a VideoDetailsActivity; any other
       // host throws ClassCastException.
       vId= ((VideoDetailsActivity) context).videoId ;
        // The token is sent with every request below. When none is stored, the default given here
        // is used.
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_course_rating,container,false);
        unbinder = ButterKnife.bind(this,view);

        // The adapter is created with the shared list before the first request, so a reply always
        // has an adapter to add items to.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ratingAdapter = new RatingAdapter(getContext(),evaluateBeanList);
        recyclerview.setAdapter(ratingAdapter);
        getVideoEvaluate();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the callbacks check getView()
        // before touching them.
        unbinder.unbind();
    }

    /**
     * Requests the first page and fills the total, the tag cloud and the list from it. Example:
     * pageNo goes from 0 to 1 and the request carries videoid, pageNo 1 and pageSize 10; on a
     * network failure pageNo returns to 0.
     */
    private void getVideoEvaluate() {
        pageNo++;
        Map<String,Object> map = new HashMap<>();
        map.put("videoid",vId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        // 使用okhttp3进行请求
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetEvaluate", map, token, new okhttp3.Callback() {
            // 使用okhtt3进行不在主线程中，故不能更改主界面的控件
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // The reply may arrive after the fragment is detached, when getActivity() is null
                // and there is no UI thread to post to.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the request ran, leaving the
                        // bound fields null.
                        if (getView() == null) return;
                        // Stepping back makes the next request ask for the same page again.
                        pageNo--;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "服务器错误，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread because reading it is blocking I/O
                // and can happen only once. Only the resulting string crosses to the UI thread.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        if (result != null) {
                            try {
                                Log.i("tag","获取评论获得结果"+ result);
                                // A null parse result hides the details section. An exception from
                                // parsing or from updateUi is caught below, which hides the
                                // spinner and shows a retry toast.
                                evaluateBean = GsonUtil.GsonToBean(result, EvaluateBean.class);
                                if(evaluateBean!=null){
                                    linDetails.setVisibility(View.VISIBLE);
                                    updateUi(evaluateBean.getData());
                                }else {
                                    linDetails.setVisibility(View.GONE);
                                }
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e2) {
                                e2.getMessage();
                                progressBar.setVisibility(View.GONE);
                                ToastUtil.showToast(getContext(),"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Fills the total text and tag cloud from one page of data, then passes the page's items to
     * the adapter. Here getContext() is the bean's tag list, not the fragment's Context.
     */
    private void updateUi(EvaluateBean.DataBean dataBean){
        ratingTotal.setText("共"+dataBean.getTotalItems()+"条评价");
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());

        // Each tag becomes its name, two spaces, then its count. For example, a tag named Clear
        // with count 5 shows as "Clear  5". An empty tag list gives an empty cloud, and a null
        // list throws.
        mVals = new String[dataBean.getContext().size()];
        for(int i=0;i<dataBean.getContext().size();i++){
            mVals[i]=dataBean.getContext().get(i).getName()+"  "+dataBean.getContext().get(i).getTagCount();
        }
        // Setting a new adapter rebuilds the whole cloud each time updateUi runs.
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Each tag view is inflated from R.layout.tv, whose root must be a TextView or the
                // cast throws.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String t)
            {
                return t.equals("Android");
            }
        });
        //判断是否有数据
        if(dataBean.getItems()!=null) {
            // A null item list leaves the rating list unchanged.
            ratingAdapter.addFooterView(dataBean.getItems());
        }

    }
    @OnClick(R.id.look_more_rating)
    public void onViewClicked() {
        clickLookMoreRatingBtn();
    }

    /**
     * Loads the next page. The button is swapped for its progress bar while the request runs, and
     * a failure, an unparseable reply or a reply with items puts the button back.
     */
    private void clickLookMoreRatingBtn(){
        lookMoreProgress.setVisibility(View.VISIBLE);
        lookMoreRating.setVisibility(View.GONE);
        // Example: after the first page pageNo is 1, so this request asks for page 2, and a
        // network failure sets it back to 1.
        pageNo++;
        Map<String,Object> map = new HashMap<>();
        map.put("videoid",vId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        // 使用okhttp3进行请求
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/GetEvaluate", map, token, new okhttp3.Callback() {
            // 使用okhtt3进行不在主线程中，故不能更改主界面的控件
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Uses the same detach and destroyed-view guards as getVideoEvaluate.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        pageNo--;
                        lookMoreProgress.setVisibility(View.GONE);
                        lookMoreRating.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "服务器错误，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Read on the OkHttp thread for the same reason as in getVideoEvaluate.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        try {
                            Log.i("tag","获得结果"+ result);
                            evaluateBean = GsonUtil.GsonToBean(result, EvaluateBean.class);
                            // A null parse result throws here and falls into the catch below,
                            // which puts the button back and shows a retry toast.
                            EvaluateBean.DataBean dataBean=evaluateBean.getData();
                            // Later pages update only the list; the total and the tag cloud keep
                            // the first page's values.
                            if (dataBean.getItems() != null) {
                                ratingAdapter.addFooterView(dataBean.getItems());
                            }else {
                                Toast.makeText(getContext(), "没有更多数据了",Toast.LENGTH_SHORT).show();
                            }
                            lookMoreProgress.setVisibility(View.GONE);
                            // After a successful response the button comes back when items came
                            // back, and stays hidden when none did.
                            lookMoreRating.setVisibility(dataBean.getItems() != null && dataBean.getItems().size() > 0 ? View.VISIBLE : View.GONE);

                        }catch (Exception e){
                            // Parsing or adapter errors bring the button back so the user can try
                            // again.
                            lookMoreProgress.setVisibility(View.GONE);
                            lookMoreRating.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getContext(),"请稍后再试试看！");
                        }


                    }
                });
            }
        });

    }
}
