/*
 * Shows the per-question analysis of one paper: a horizontal row of question-type tabs above a
 * vertical list of questions, both filled from one POST to the GetPaperOneByOneBR route. onAttach
 * reads the paper, grade and mode arguments, plus the stored user id, identity and token.
 * onCreateView binds the views, initData builds both lists with their adapters and listeners, and
 * getPaperItemAnalysisData fills them. Tab taps scroll the question list through
 * smoothMoveToPosition, which works with the list's scroll listener through mShouldScroll and
 * mToPosition to finish long jumps. Question taps open AnswerDistrubutionActivity, and the
 * optional wrong-answer entry opens FaultWrongActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Activity.AnswerDistrubutionActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.ItemAnalysisTabAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperItemAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.Fault.FaultWrongActivity;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Expects an arguments Bundle to be set before attach, because onAttach reads from it directly.
 */
public class PaperAnalaysisFramentThree extends Fragment {
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_paper_list)
    RecyclerView recyclerviewPaperList;
    @BindView(R.id.top_up)
    LinearLayout top_up;
    Unbinder unbinder;
    @BindView(R.id.wrong_analysis_show)
    LinearLayout wrong_analysis_show;
    private String gradeId;
    private PaperItemAdapter paperItemAdapter;
    private ItemAnalysisTabAdapter tabAdapter;
    private LinearLayoutManager linearLayoutManager, layoutManager;
    private String schoolId;
    private boolean iscorrect;
    private String userId = "";
    private String identity = "";
    private String token;
    /**
     * True when identity is "1", otherwise taken from the stored isSubject flag; it decides
     * whether the previous-answer button opens the answer screen.
     */
    private boolean isSubject = false;
    private int paperType;
    /**
     * Comes from the is_previous argument; it picks the Year source for the request and is
     * forwarded with every question tap.
     */
    private boolean isTrue;
    private String skipIid;
    private boolean isString;
    /**
     * Title of a question to jump to after loading; when it is non-empty it wins over skipIid.
     */
    private String isComparison = "";
    private Context context;
    /**
     * Read from the int argument "gradeIds" (0 when absent); gradeId holds its string form, for
     * example 7 becomes "7".
     */
    private int wrongGradeId;
    private PaperItemBean paperItemBean;
    private List<PaperItemBean.DataBean.ItemsBean> tabList;//题型数据
    private List<PaperItemBean.DataBean.DetailsBean> detailsBeanList;//题目列表
    /**
     * Set with mToPosition when smoothMoveToPosition targets an item below the last attached
     * child; the scroll listener consumes it to run a second, aligning move.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private String gradeIds;
    private String paperId = "0";
    private String paperName = "";
    private String paperGradeId;

    public PaperAnalaysisFramentThree() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Note the two similar keys: "gradeid" (a string) fills gradeIds, and "gradeIds" (an int)
        // fills wrongGradeId.
        Bundle bundle = getArguments();
        gradeIds = bundle.getString("gradeid");//年级id
        wrongGradeId = bundle.getInt("gradeIds");
        paperId = bundle.getString("paperId");
        paperName = bundle.getString("paperName");
        paperGradeId = bundle.getString("paper_gradeId");
        schoolId = SharedPreferencesHelper.getString(context, "SchoolId", "");
        iscorrect = bundle.getBoolean("iscorrect");
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        paperType = bundle.getInt("paperType");//试卷类型
        isTrue = bundle.getBoolean("is_previous");
        isComparison = bundle.getString("isComparison");
        skipIid = bundle.getString("skipIid");
        isString = bundle.getBoolean("isString");
        gradeId = String.valueOf(wrongGradeId);
        // Identity "1" always grants subject access; for any other identity the stored flag
        // decides, defaulting to false.
        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(getContext(), "isSubject", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_item_analysis, container, false);
        // Binding must come first, because setText and initData both touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(paperName);
        // initData runs before the request so that the lists and adapters exist by the time the
        // response callback fills them.
        initData();
        getPaperItemAnalysisData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        tabList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTab.setLayoutManager(linearLayoutManager);
        tabAdapter = new ItemAnalysisTabAdapter(getContext(), tabList, identity);
        recyclerviewTab.setAdapter(tabAdapter);
        tabAdapter.setOnTabItemClickListener(new ItemAnalysisTabAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View childView, int currentPosition) {
                // A position of -1 is mapped to 0 before scrolling, so an unselected tab scrolls
                // the list to its first question; selectRefresh still receives the raw value.
                if (currentPosition != -1) {
                    smoothMoveToPosition(recyclerviewPaperList, currentPosition);
                } else {
                    smoothMoveToPosition(recyclerviewPaperList, currentPosition + 1);
                }
                tabAdapter.selectRefresh(currentPosition);
            }
        });
        detailsBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        //通过LinearLayoutManager设置RecyclerView的滑动方式是垂直滑动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPaperList.setLayoutManager(layoutManager);
        // The adapter receives the mode values read in onAttach (identity, paper type, grade,
        // paper id, previous and comparison flags) at creation time, so later changes to these
        // fields do not reach it.
        paperItemAdapter = new PaperItemAdapter(getContext(), detailsBeanList, identity, paperType, gradeIds, paperId, isTrue, isString, isComparison);
        recyclerviewPaperList.setAdapter(paperItemAdapter);
        paperItemAdapter.setOnItemClickListener(new PaperItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View childView, int currentPosition) {
                Intent intent = new Intent(context, AnswerDistrubutionActivity.class);
                // Both item and answer taps send the same extras; title_no is one-based, so the
                // question at position 0 is shown as number 1.
                intent.putExtra("itemBean", (Serializable) detailsBeanList.get(currentPosition));
                intent.putExtra("paperId", paperId);
                intent.putExtra("title_no", currentPosition + 1);
                intent.putExtra("title_answer", detailsBeanList.get(currentPosition).getAnswer());
                intent.putExtra("itemId", detailsBeanList.get(currentPosition).getItemID());
                intent.putExtra("is_show", detailsBeanList.get(currentPosition).isItemCore());
                intent.putExtra("is_previous", isTrue);
                startActivity(intent);
            }
        });
        // Behaves exactly like the item tap above.
        paperItemAdapter.setOnAnswerItemClickListener(new PaperItemAdapter.OnAnswerItemClickListener() {
            @Override
            public void setOnAnswerItemClickListener(View childView, int currentPosition) {
                Intent intent = new Intent(context, AnswerDistrubutionActivity.class);
                intent.putExtra("itemBean", (Serializable) detailsBeanList.get(currentPosition));
                intent.putExtra("paperId", paperId);
                intent.putExtra("title_no", currentPosition + 1);
                intent.putExtra("title_answer", detailsBeanList.get(currentPosition).getAnswer());
                intent.putExtra("itemId", detailsBeanList.get(currentPosition).getItemID());
                intent.putExtra("is_show", detailsBeanList.get(currentPosition).isItemCore());
                intent.putExtra("is_previous", isTrue);
                startActivity(intent);
            }
        });
        paperItemAdapter.setOnPreviousClickListener(new PaperItemAdapter.OnPreviousClickListener() {
            @Override
            public void setOnPreviousClickListener(View childView, int currentPosition) {
                // Only subject users reach the answer screen from here, with an extra tag of 1;
                // everyone else gets the TestUtil tip instead.
                if (isSubject) {
                    Intent intent = new Intent(context, AnswerDistrubutionActivity.class);
                    intent.putExtra("itemBean", (Serializable) detailsBeanList.get(currentPosition));
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("title_no", currentPosition + 1);
                    intent.putExtra("title_answer", detailsBeanList.get(currentPosition).getAnswer());
                    intent.putExtra("itemId", detailsBeanList.get(currentPosition).getItemID());
                    intent.putExtra("is_show", detailsBeanList.get(currentPosition).isItemCore());
                    intent.putExtra("tag", 1);
                    intent.putExtra("is_previous", isTrue);
                    startActivity(intent);
                } else {
                    TestUtil.tip(context);
                }
            }
        });
        // Finishes a long jump: when the first smooth scroll stops or changes state, the stored
        // target is scrolled again, and this time it is expected to lie within the attached
        // children.
        recyclerviewPaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当mShouldScroll为true时继续滑动
                if (mShouldScroll) {
                    mShouldScroll = false;
                    //调用方法滑动到指定位置
                    smoothMoveToPosition(recyclerviewPaperList, mToPosition);
                }
            }
        });
        // Shown only when the response reports IsErrorA == 1; it passes the paper, school and
        // grade context to the wrong-question list.
        wrong_analysis_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //转入到错题列表
                Intent intent = new Intent(getContext(), FaultWrongActivity.class);
                intent.putExtra("wrong_paperId", paperId);
                intent.putExtra("wrong_classId", schoolId);
                intent.putExtra("wrong_gradeId", wrongGradeId);
                intent.putExtra("wrong_paperName", paperName);
                intent.putExtra("wrong_not_paperId", "notNeed");
                intent.putExtra("wrong_grade", gradeIds);
                intent.putExtra("paperGradeId", paperGradeId);//试卷年级id
                // Both stored values are reset before the wrong-question screen starts.
                SharedPreferencesHelper.putString(context, "wrong_pId", "");
                SharedPreferencesHelper.putString(context, "secondChapterId", " ");
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the view fields are null until onCreateView binds
        // them again.
        unbinder.unbind();
    }

    /**
     * @do 单班获得试题分析接口
     */
    public void getPaperItemAnalysisData() {
        final HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("PaperId", paperId);
        parmas.put("UserId", userId);
        // With is_previous set, Year comes from the stored "year" preference (2022 if unset);
        // otherwise the fixed 2022 is sent.
        if (isTrue) {
            parmas.put("Year", SharedPreferencesHelper.getInt(context,"year", 2022));
        } else {
            parmas.put("Year", 2022);
        }
        Log.i("tag", "请求参数:" + "paId:" + paperId + "\n" + "userId:" + userId);
        // The callbacks hand their UI work to the main thread with runOnUiThread, and they drop
        // the result when the fragment has no activity.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperOneByOneBR", parmas, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the activity check, so the response is consumed even
                // when the result is thrown away.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                paperItemBean = GsonUtil.GsonToBean(result, PaperItemBean.class);
                                // Both lists are refilled in place with clear/addAll, then the
                                // matching adapter is notified of the change.
                                tabList.clear();
                                tabList.addAll(paperItemBean.getData().getItems());
                                tabAdapter.notifyDataSetChanged();
                                detailsBeanList.clear();
                                detailsBeanList.addAll(paperItemBean.getData().getDetails());
                                // The title match via isComparison is tried first, and the item id
                                // match via skipIid only when no title is given. Neither loop
                                // breaks, so with duplicate matches the last one ends up scrolled
                                // to and selected.
                                if (!IsPad.isEmpty(isComparison)) {
                                    for (int i = 0; i < paperItemBean.getData().getDetails().size(); i++) {//跳转到某一指定题目
                                        if (isComparison.equals(paperItemBean.getData().getDetails().get(i).getItemTitle())) {//比较题目标题，相同就跳转
                                            // scrollToPositionWithOffset(i, 0) places the matched
                                            // question at the top edge rather than just somewhere
                                            // on screen.
                                            recyclerviewPaperList.scrollToPosition(i);
                                            ((LinearLayoutManager) recyclerviewPaperList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                            tabAdapter.selectRefresh(i);
                                        }
                                    }
                                }else if (!IsPad.isEmpty(skipIid)){
                                    for (int i = 0; i < paperItemBean.getData().getDetails().size(); i++) {//跳转到某一指定题目
                                        if (skipIid.equals(paperItemBean.getData().getDetails().get(i).getItemID())) {//比较题目ID，相同就跳转
                                            recyclerviewPaperList.scrollToPosition(i);
                                            ((LinearLayoutManager) recyclerviewPaperList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                            tabAdapter.selectRefresh(i);
                                        }
                                    }
                                }
                                paperItemAdapter.notifyDataSetChanged();
                                // An IsErrorA value of 1 turns on the wrong-answer entry; any
                                // other value hides it.
                                if (paperItemBean.getData().getIsErrorA() == 1) {//判断是否存在错题统计功能
                                    LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) top_up.getLayoutParams();
                                    // The margin is in pixels: top_up gets a 160-pixel bottom
                                    // margin while the wrong-answer entry is visible.
                                    LayoutParams.bottomMargin = 160;
                                    top_up.setLayoutParams(LayoutParams);
                                    wrong_analysis_show.setVisibility(View.VISIBLE);
                                } else {
                                    wrong_analysis_show.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // A parse failure, or any other error while filling, is only
                                // logged; steps finished before the error, such as a cleared list,
                                // stay applied.
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // firstItem and lastItem are adapter positions of the first and last attached children.
        // Example: visible items 3 to 8. Target 1 smooth-scrolls upward. Target 5 is scrolled up
        // to the top. Target 12 smooth-scrolls and is finished by the scroll listener.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后 *最后一个可见项之前
            mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(position - firstItem).getTop());
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // For example, with children 3 to 8 attached and a target of 12, this records 12. When
            // the scroll state next changes, the listener calls this method again, and the target
            // is aligned to the top once it is among the attached children.
            mToPosition = position;
            mShouldScroll = true;
        }
    }


}
