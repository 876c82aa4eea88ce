/*
 * Shows the item-by-item analysis of one paper: a horizontal tab strip of items and a vertical
 * list of item details, both filled from one POST request keyed by paper id and user id. onCreate
 * binds the views, builds both adapters over list objects that the network callback later refills
 * in place, and sends the request last, so the adapters exist before data arrives. Tapping a tab
 * scrolls the list to the matching entry; tapping an item, its answer, or its "previous" control
 * opens AnswerDistrubutionActivity with that item's data. If the response flags wrong-answer
 * analysis, a banner opens FaultWrongActivity.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AnalysisJumpActivity extends AppCompatActivity {

    @BindView(R.id.top_up)
    LinearLayout top_up;
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.recyclerview_paper_list)
    RecyclerView recyclerviewPaperList;
    @BindView(R.id.jump_show)
    RelativeLayout jump_show;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.wrong_analysis_show)
    LinearLayout wrong_analysis_show;

    Unbinder unbinder;
    /**
     * The "-1" default is replaced in onCreate by the intent extra, which is null when the caller
     * did not supply "jump_paperId".
     */
    private String pid = "-1";
    private String token;
    private String userId;
    private String classId;
    private String pName = "";
    private String gradeIds;
    //tab页的数据
    private List<PaperItemBean.DataBean.ItemsBean> tabList;
    private ItemAnalysisTabAdapter tabAdapter;
    private PaperItemAdapter paperItemAdapter;
    private PaperItemBean paperItemBean;
    private LinearLayoutManager layoutManager;
    private List<PaperItemBean.DataBean.DetailsBean> detailsBeanList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Never reassigned here; it is handed to the item adapter and sent as the "is_previous" extra.
     */
    private boolean isTrue = true;
    private String identity;
    private int paperType;
    private int gradeId;
    /**
     * Decides whether the "previous" control opens the distribution screen or only shows a tip.
     */
    private boolean isSubject = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_paper_item_analysis2);
        // ButterKnife.bind fills the @BindView fields through AnalysisJumpActivity_ViewBinding, so
        // every view access below must come after this call.
        ButterKnife.bind(this);
        pid = getIntent().getStringExtra("jump_paperId");
        token = SharedPreferencesHelper.getString(AnalysisJumpActivity.this, "Token", "");
        classId = getIntent().getStringExtra("jump_classId");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        identity = SharedPreferencesHelper.getString(AnalysisJumpActivity.this, "Identity", "");
        gradeId = SharedPreferencesHelper.getInt(AnalysisJumpActivity.this, "ability_gradeIds");
        // The adapter takes the grade as text, so the stored int is converted once here.
        gradeIds = String.valueOf(gradeId);
        tabList = new ArrayList<>();
        // Identity "1" always gets subject access; any other identity falls back to the stored
        // "isSubject" flag, which defaults to false.
        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(AnalysisJumpActivity.this, "isSubject", false);
        }
        jump_show.setVisibility(View.VISIBLE);


        //返回按钮
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisJumpActivity.this.finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(AnalysisJumpActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTab.setLayoutManager(linearLayoutManager);
        // tabList is the same object the response callback clears and refills, so the adapter sees
        // new data after notifyDataSetChanged.
        tabAdapter = new ItemAnalysisTabAdapter(AnalysisJumpActivity.this, tabList, identity);
        recyclerviewTab.setAdapter(tabAdapter);
        tabAdapter.setOnTabItemClickListener(new ItemAnalysisTabAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View view, int position) {
                // Tab positions map directly onto detail positions; a -1 position becomes 0, so
                // the list scrolls to its first entry while selectRefresh still receives -1.
                if (position != -1) {
                    smoothMoveToPosition(recyclerviewPaperList, position);
                } else {
                    smoothMoveToPosition(recyclerviewPaperList, position + 1);
                }
                //下面用于选中某项，然后刷新适配器
                tabAdapter.selectRefresh(position);
            }
        });
        detailsBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(AnalysisJumpActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPaperList.setLayoutManager(layoutManager);

        paperItemAdapter = new PaperItemAdapter(
                AnalysisJumpActivity.this,
                detailsBeanList,
                identity,
                paperType,
                gradeIds,
                pid,
                isTrue,
                false,
                "");
        recyclerviewPaperList.setAdapter(paperItemAdapter);
        paperItemAdapter.setOnItemClickListener(new PaperItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(AnalysisJumpActivity.this, AnswerDistrubutionActivity.class);
                // The cast requires DetailsBean to be Serializable, otherwise putExtra's argument
                // fails with ClassCastException.
                intent.putExtra("itemBean", (Serializable) detailsBeanList.get(position));
                intent.putExtra("paperId", pid);
                //第几个
                intent.putExtra("title_no", position + 1);
                //答案
                intent.putExtra("title_answer", detailsBeanList.get(position).getAnswer());
                intent.putExtra("itemId", detailsBeanList.get(position).getItemID());
                intent.putExtra("is_show", detailsBeanList.get(position).isItemCore());
                startActivity(intent);
            }
        });
        // A click on an item's answer launches the same screen with the same extras as a click on
        // the item itself.
        paperItemAdapter.setOnAnswerItemClickListener(new PaperItemAdapter.OnAnswerItemClickListener() {
            @Override
            public void setOnAnswerItemClickListener(View view, int position) {
                Intent intent = new Intent(AnalysisJumpActivity.this, AnswerDistrubutionActivity.class);
                intent.putExtra("itemBean", (Serializable) detailsBeanList.get(position));
                intent.putExtra("paperId", pid);
                //第几个
                intent.putExtra("title_no", position + 1);
                //答案
                intent.putExtra("title_answer", detailsBeanList.get(position).getAnswer());
                intent.putExtra("itemId", detailsBeanList.get(position).getItemID());
                intent.putExtra("is_show", detailsBeanList.get(position).isItemCore());
                startActivity(intent);
            }
        });
        //上一题
        paperItemAdapter.setOnPreviousClickListener(new PaperItemAdapter.OnPreviousClickListener() {
            @Override
            public void setOnPreviousClickListener(View view, int position) {
                // Besides the usual extras, this path adds tag 1 and is_previous so the target
                // screen can tell how it was opened.
                if (isSubject) {
                    Intent intent = new Intent(AnalysisJumpActivity.this, AnswerDistrubutionActivity.class);
                    intent.putExtra("itemBean", (Serializable) detailsBeanList.get(position));
                    intent.putExtra("paperId", pid);
                    intent.putExtra("title_no", position + 1);
                    intent.putExtra("title_answer", detailsBeanList.get(position).getAnswer());
                    intent.putExtra("itemId", detailsBeanList.get(position).getItemID());
                    intent.putExtra("is_show", detailsBeanList.get(position).isItemCore());
                    intent.putExtra("tag", 1);
                    intent.putExtra("is_previous", isTrue);
                    startActivity(intent);
                } else {
                    TestUtil.tip(AnalysisJumpActivity.this);
                }
            }
        });
        // Second step of a long scroll. When the target lay below the visible items,
        // smoothMoveToPosition set mShouldScroll. When scrolling stops, the move is repeated
        // once, now that the target is closer.
        recyclerviewPaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerviewPaperList, mToPosition);
                }
            }
        });
        // The banner is only made visible by the response handler when the paper reports
        // wrong-answer analysis.
        wrong_analysis_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnalysisJumpActivity.this, FaultWrongActivity.class);
                startActivity(intent);
            }
        });
        // Sent after both adapters are attached, so the callback always has adapters to notify.
        getPaperItemAnalysisData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取全部解析题目详情
     */
    public void getPaperItemAnalysisData() {

        // PaperId and UserId form the whole request body; the token travels separately to
        // HttpUtils.
        Map<String, String> map = new HashMap<>();
        map.put("PaperId", pid);
        map.put("UserId", userId);

        // OkHttp runs these callbacks on a background thread, so each one hops to the UI thread
        // before touching views or adapter data.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperOneByOneBR", map,
                token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AnalysisJumpActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(AnalysisJumpActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the UI thread, and only the resulting string
                        // is handed to the UI runnable; an OkHttp body can be read once.
                        final String result = response.body().string();
                        AnalysisJumpActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        // Any parse failure or missing data object throws into the
                                        // catch below and is only logged; updates that already ran
                                        // before the exception stay in place.
                                        paperItemBean = GsonUtil.GsonToBean(result, PaperItemBean.class);
                                        // Clearing and refilling keeps the list instance the tab
                                        // adapter holds; assigning a new list would leave the
                                        // adapter showing the old one.
                                        tabList.clear();
                                        tabList.addAll(paperItemBean.getData().getItems());
                                        tabAdapter.notifyDataSetChanged();
                                        detailsBeanList.clear();
                                        detailsBeanList.addAll(paperItemBean.getData().getDetails());
                                        paperItemAdapter.notifyDataSetChanged();
                                        // IsErrorA == 1 shows the banner and sets top_up's bottom
                                        // margin to 160 pixels; the cast requires top_up to sit
                                        // inside a LinearLayout.
                                        if (paperItemBean.getData().getIsErrorA() == 1) {
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) top_up.getLayoutParams();
                                            layoutParams.bottomMargin = 160;
                                            top_up.setLayoutParams(layoutParams);
                                            wrong_analysis_show.setVisibility(View.VISIBLE);
                                        } else {
                                            wrong_analysis_show.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        Log.i("tag", "转换报错信息:" + e.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Shared between smoothMoveToPosition and the scroll listener: mShouldScroll marks a pending
     * second move to mToPosition once scrolling goes idle.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // Adapter positions of the first and last attached children, that is, the range currently
        // laid out on screen.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // A target above the visible range is reached by one smooth scroll upward, with no
        // follow-up step.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Target already visible: scroll by its child's top offset to bring it to the top
            // edge. For example, with items 3–7 on screen and target 5, movePosition is 2 and the
            // list scrolls by getChildAt(2).getTop().
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            // Target below the visible range. For example, with items 0–4 visible and a target of
            // 9, a smooth scroll starts and 9 is stored. When scrolling stops, this method is
            // called again with the new visible range.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
