/*
 * Shows, in a two-column grid, the student answers posted with post type "2" for one paper item,
 * and lets the user remove one of them. onAttach reads the token and the item and paper ids, and
 * onStart then calls getPhtot. getPhtot posts PaperId, ItemId, PostType and Page 1, then refills
 * listBean in place on the UI thread and notifies the adapter. Tapping a tile stores that
 * student's id and opens a confirmation dialog. Confirming calls getdelImg, which posts the
 * student and item ids to the cancel endpoint and reloads the grid on success.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentador.sts.specialtrainingsenior.Adapter.GreatWallAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean2;
import com.zentador.sts.specialtrainingsenior.Entity.HomeWorkWallBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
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

public class ErrorWallFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView. The field is package-visible because the generated
     * binding class assigns it directly.
     */
    @BindView(R.id.photo_wall)
    RecyclerView photo_wall;
    /**
     * Made visible only when a parsed reply fails or has no items. If parsing throws, its
     * visibility stays as it was.
     */
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, which nulls
     * both bound views.
     */
    Unbinder unbinder;

    private Context context;

    /**
     * A new dialog is built on each onCreateView, so each view lifetime has its own loading
     * dialog.
     */
    private Dialog loadDialog;
    /**
     * Read once in onAttach and sent with both the list request and the delete request.
     */
    private String token;
    /**
     * Only cleared and refilled after onAttach, never reassigned, so the click listener indexes
     * the same instance the adapter was built with.
     */
    private List<HomeWorkWallBean.DataBean.ItemsBean> listBean = new ArrayList<>();
    private GreatWallAdapter adapter;
    /**
     * Recreated on every showDialog call, so no dialog settings carry over between taps.
     */
    private AlertDialog.Builder builder;
    /*Fragment页面传过来的班级ID*/
    private String classId;
    /*学生ID*/
    private String studentId;
    /**
     * Sent as the item id in both requests and also handed to the adapter.
     */
    private String itemId;
    /*试卷ID*/
    private String paperId;
    /*标记   典型错例*/
    private String postType = "2";
    /**
     * Holds the most recently parsed wall-list reply.
     */
    private HomeWorkWallBean bean;

    /**
     * Requires an arguments bundle: with none, getArguments() returns null and the first getString
     * call throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        listBean = new ArrayList<>();
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        classId = getArguments().getString("classId");
        itemId = getArguments().getString("itemId");
        paperId = getArguments().getString("paperId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.wall_view, container, false);

        // The dialog is shown in onActivityCreated and dismissed in getPhtot's callbacks once the
        // reply arrives or the request fails.
        loadDialog = new UpDialog().createLoadingDialog(this.getContext(), "加载中...");
        // Binding right after inflation sets photo_wall and class_not_date before
        // onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown before the first load, which onStart starts next; getPhtot's callbacks close it.
        loadDialog.show();
        // Two tiles per row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        photo_wall.setLayoutManager(manager);
        adapter = new GreatWallAdapter(context, listBean,postType,itemId);
        photo_wall.setAdapter(adapter);
        adapter.setOnItemClickListener(new GreatWallAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The id is kept in a field because getdelImg runs later, from the dialog button,
                // and reads it from there.
                studentId = listBean.get(position).getStudentId();
                showDialog("确认把" + listBean.get(position).getStudentName() + "学生的解题思路从典型错例中删除？",
                        "取消", "确认删除");
            }
        });
    }

    /**
     * 对话框弹出
     */
    private void showDialog(String message, String buttonNo, String buttonYes) {
        // Tapping outside the dialog or pressing the negative button closes it without a request;
        // only the positive button calls getdelImg.
        builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton(buttonNo, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(buttonYes, (dialog, which) -> getdelImg());
        builder.setCancelable(true);
        builder.show();
    }

    /*从典型错例删除学生答题思路*/
    public void getdelImg() {
        // The keys here are lower-case, unlike the capitalised keys that getPhtot sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("itemId", itemId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ExamItemConclusion/CancelAnswerTheOnTop", map, token, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the activity check, so it is consumed even when the
                // fragment has already detached.
                String result = response.body().string();
                // A null activity means the fragment has detached, so the UI is not touched.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean2 bb2 = GsonUtil.GsonToBean(result, BaseBean2.class);
                            // On success the wall is fetched again, so the removed entry drops out
                            // of the grid.
                            if (bb2.isSuccess()) {
                                ToastUtil.showToast(context, "删除成功!");
                                getPhtot();
                            } else {
                                ToastUtil.showToast(context, "请稍后再试试吧!");
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No dialog is dismissed here, because getdelImg never shows one.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, "请稍后再试试吧!");
                    }
                });
            }
        });

    }

    /**
     * onStart also runs each time the fragment returns to the foreground, so the wall reloads
     * every time it becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        getPhtot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, so a callback that arrives later and touches
        // them would fail.
        unbinder.unbind();
    }

    //获取照片墙列表
    public void getPhtot() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("ItemId", itemId);
        map.put("PostType", postType);
        // The page is fixed at 1, so only the first page of results is ever requested.
        map.put("Page", 1);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerExamItem/GetPaperItemPostWallList", map, token, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bean = GsonUtil.GsonToBean(result, HomeWorkWallBean.class);
                            // A failed reply or an empty item list empties listBean and shows
                            // the placeholder.
                            if (bean.isSuccess() && bean.getData().getItems().size() > 0) {
                                listBean.clear();
                                listBean.addAll(bean.getData().getItems());
                                adapter.notifyDataSetChanged();
                                class_not_date.setVisibility(View.GONE);
                            } else {
                                listBean.clear();
                                adapter.notifyDataSetChanged();
                                class_not_date.setVisibility(View.VISIBLE);
                            }
                            // Reached from both branches, which closes the loading dialog whether
                            // or not there were items.
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            e.getMessage();
                            // If parsing fails, the dialog still closes and the grid keeps its
                            // previous contents.
                            loadDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure leaves listBean and the placeholder unchanged and only
                        // closes the dialog and shows a toast.
                        loadDialog.dismiss();
                        ToastUtil.showToast(context, "请稍后再试试吧!");
                    }
                });
            }
        });
    }
}
