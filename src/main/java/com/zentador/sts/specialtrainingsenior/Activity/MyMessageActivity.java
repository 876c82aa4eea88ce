/*
 * One list of messages backs the adapter. getMessages fetches page 1 on refresh or pageNo + 1 when
 * loading more, and the adapter replaces or appends the items. The activity then reads messageList
 * to choose between the empty view and the list. pageNo and totalPages change only after a
 * successful reply, so a failed load-more leaves the counter as it was and the next scroll asks
 * for the same page again. The adapter's load status also acts as a guard: more is requested only
 * while it is STATUS_NO_LOAD_MORE, and every reply resets it. setRead posts a single message id
 * and updates that item locally instead of reloading.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.MyMessageAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MessageBean2;
import com.zentador.sts.specialtrainingsenior.Entity.MyMessageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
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

/**
 * 我的消息: the pushed messages, a page at a time (pull to refresh, scroll to the end for the next
 * page). Tapping an unread message marks it read.
 */
public class MyMessageActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    private String userId;
    private String token;
    /**
     * The last page loaded successfully. It starts at 1 and is set only from a successful reply.
     */
    private int pageNo = 1;
    /**
     * Taken from the last successful reply. With the defaults of 1 and 1, no load-more can be
     * requested before the first reply arrives.
     */
    private int totalPages = 1;
    private List<MyMessageBean.DataBean.ItemsBean> messageList = new ArrayList<>();
    private MyMessageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        tvTitle.setText("我的消息");
        imgRight.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMessageAdapter(this, messageList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyMessageAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Only unread items (IsRead 0) send a request, so tapping a read message does
                // nothing here.
                if (messageList.get(position).getIsRead() == 0) {
                    setRead(messageList.get(position));
                }
            }
        });
        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessages(true);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast relies on the LinearLayoutManager set earlier in onCreate.
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // The footer is the last row: reaching it asks for the next page, if there is one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && last + 1 == adapter.getItemCount()
                        && adapter.getMY_LOAD_STATUS() == MyMessageAdapter.STATUS_NO_LOAD_MORE) {
                    // For example, pageNo 2 and totalPages 3 marks the footer LOADING_MORE and
                    // asks for page 3. With pageNo 3 of 3 and items shown, the footer becomes
                    // IS_OVER, which blocks further triggers until a reply resets the status.
                    if (pageNo < totalPages) {
                        adapter.setMY_LOAD_STATUS(MyMessageAdapter.STATUS_LOADING_MORE);
                        getMessages(false);
                    } else if (messageList.size() > 0) {
                        adapter.setMY_LOAD_STATUS(MyMessageAdapter.STATUS_IS_OVER);
                    }
                }
            }
        });
        // setRefreshing does not fire onRefresh by itself, so the spinner is shown by hand and the
        // first load is started directly.
        swipelayout.setRefreshing(true);
        getMessages(true);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getMessages(final boolean isRefresh) {
        // The page is captured for the callback, so pageNo moves only on success. For example,
        // with pageNo 2 a refresh asks for 1 and a load-more asks for 3.
        final int page = isRefresh ? 1 : pageNo + 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("PageNo", page);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_MESSAGE_LIST, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipelayout.setRefreshing(false);
                        // The status is reset on failure too, so scrolling to the end again
                        // retries the load.
                        adapter.setMY_LOAD_STATUS(MyMessageAdapter.STATUS_NO_LOAD_MORE);
                        ToastUtil.showToast(MyMessageActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner and footer are reset before parsing, so they clear even on a
                        // rejected reply or bad JSON.
                        swipelayout.setRefreshing(false);
                        adapter.setMY_LOAD_STATUS(MyMessageAdapter.STATUS_NO_LOAD_MORE);
                        try {
                            MyMessageBean bean = GsonUtil.GsonToBean(result, MyMessageBean.class);
                            // A reply with success false leaves pageNo, totalPages and the list
                            // untouched.
                            if (!bean.isSuccess()) {
                                ToastUtil.showToast(MyMessageActivity.this, bean.getMsg());
                                return;
                            }
                            pageNo = page;
                            totalPages = bean.getData().getTotalPages();
                            List<MyMessageBean.DataBean.ItemsBean> items = bean.getData().getItems();
                            if (isRefresh) {
                                adapter.refreshAllItems(items);
                            } else {
                                adapter.loadMoreItems(items);
                            }
                            // Both views flip on the same test, so exactly one of them is visible.
                            tvNoData.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
                            recyclerview.setVisibility(messageList.isEmpty() ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                            ToastUtil.showToast(MyMessageActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    /**
     * 标记已读
     */
    private void setRead(final MyMessageBean.DataBean.ItemsBean item) {
        // item is the element taken from messageList, so setting its flag and notifying the
        // adapter redraws the row as read without a refetch. On failure the flag stays 0 and the
        // message can be tapped again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Id", item.getId());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.ALREADY_READ, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MyMessageActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MessageBean2 bean = GsonUtil.GsonToBean(result, MessageBean2.class);
                            if (bean.isSuccess()) {
                                item.setIsRead(1);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(MyMessageActivity.this, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(MyMessageActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }
}
