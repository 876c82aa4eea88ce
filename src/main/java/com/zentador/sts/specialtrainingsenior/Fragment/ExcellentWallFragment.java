/*
 * Works like the error-example wall, but shows the answers posted with post type "1" and removes
 * them through the same cancel endpoint. onAttach takes the token, item id and paper id. onStart
 * calls getPhtot, which fetches page 1 and refills listBean in place on the UI thread. A tile tap
 * records the student id and opens showDialogs, and confirming calls getdelImg, which reloads the
 * wall when the server reports success.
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

public class ExcellentWallFragment extends Fragment {

    /**
     * Assigned directly by the generated ExcellentWallFragment_ViewBinding, so it cannot be
     * private.
     */
    @BindView(R.id.photo_wall)
    RecyclerView photo_wall;
    /**
     * Shown only for a failed reply or one with zero items. A parse exception leaves it as it was.
     */
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Context context;
    private Dialog loadDialog;
    private String token;
    /**
     * Keeps one instance after onAttach; getPhtot clears and refills it so the adapter and the
     * click handler see the same list.
     */
    private List<HomeWorkWallBean.DataBean.ItemsBean> listBean = new ArrayList<>();
    private GreatWallAdapter adapter;
    private AlertDialog.Builder builder;
    /*Fragment页面传过来的班级ID*/
    private String classId;
    /*学生ID*/
    private String studentId;
    private String itemId;
    /*试卷ID*/
    private String paperId;
    /*标记   优秀*/
    private String postType = "1";
    private HomeWorkWallBean bean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Each new attach starts with an empty list before onActivityCreated builds the adapter.
        listBean = new ArrayList<>();
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        // Needs a non-null arguments bundle, or this line throws.
        classId = getArguments().getString("classId");
        itemId = getArguments().getString("itemId");
        paperId = getArguments().getString("paperId");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.wall_view, container, false);

        // The dialog is opened in onActivityCreated and closed by getPhtot's callbacks once the
        // reply arrives or the request fails.
        loadDialog = new UpDialog().createLoadingDialog(this.getContext(), "加载中...");
        // Binding immediately after inflation gives onActivityCreated non-null view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch comes from onStart, which runs after this, and getPhtot's callbacks
        // close the dialog.
        loadDialog.show();
        // Two columns in the grid.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        photo_wall.setLayoutManager(manager);
        adapter = new GreatWallAdapter(context, listBean, postType, itemId);
        photo_wall.setAdapter(adapter);

        //删除图片
        adapter.setOnItemClickListener(new GreatWallAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Saved in a field because getdelImg runs later, when the dialog's positive button
                // is pressed.
                studentId = listBean.get(position).getStudentId();
                showDialogs("确认把" + listBean.get(position).getStudentName() + "学生的解题思路从优秀墙中删除？",
                        "取消", "确认删除");
            }
        });
    }

    /**
     * 优秀对话框弹出
     */
    private void showDialogs(String message, String buttonNo, String buttonYes) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton(buttonNo, (dialog, which) -> dialog.dismiss());
        // Only the positive button sends the delete request; the negative button and a cancel just
        // close the dialog.
        builder.setPositiveButton(buttonYes, (dialog, which) -> getdelImg());
        builder.setCancelable(true);
        builder.show();
    }

    /*删除优秀图片*/
    public void getdelImg() {
        HashMap<String, Object> map = new HashMap<>();
        // Lower-case keys, unlike the capitalised keys in the list request.
        map.put("studentId", studentId);
        map.put("itemId", itemId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ExamItemConclusion/CancelAnswerTheOnTop", map, token, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is consumed first; if the fragment has detached, the result is then
                // dropped.
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean2 bb2 = GsonUtil.GsonToBean(result, BaseBean2.class);
                            if (bb2.isSuccess()) {
                                ToastUtil.showToast(context, "删除成功!");
                                // A successful delete triggers a fresh fetch, so the grid no
                                // longer shows the removed student.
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
                // getdelImg opens no loading dialog, so this path only shows a toast.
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


    @Override
    public void onStart() {
        // Runs on every return to the foreground, which refreshes the wall each time.
        super.onStart();
        getPhtot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears photo_wall and class_not_date, so callbacks that arrive afterwards see null
        // views.
        unbinder.unbind();
    }

    //获取照片墙列表
    public void getPhtot() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("ItemId", itemId);
        map.put("PostType", postType);
        // Always page 1; later pages are never requested.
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
                            // A failed reply or zero items empties listBean and makes the
                            // placeholder visible.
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
                            // Closes the dialog on both the non-empty and the empty branch.
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            e.getMessage();
                            // On a parse failure the grid keeps its old contents and only the
                            // dialog closes.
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
                        // The list and the placeholder are left untouched; the dialog closes and a
                        // toast appears.
                        loadDialog.dismiss();
                        ToastUtil.showToast(context, "请稍后再试试吧!");
                    }
                });
            }
        });
    }


}
