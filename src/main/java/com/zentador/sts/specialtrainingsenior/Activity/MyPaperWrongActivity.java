/*
 * Shows a wrong-question report for one paper: a grid of question items and a circular gauge of
 * right answers over total. The items come either from a server request, when the refresh extra is
 * 1 (its default), or from a QuestionsItem passed in the Intent. Both routes put them in bean1 and
 * then call setData, which counts the correct ones and copies the list into itemsBeanLists, the
 * list the grid adapter holds. Tapping a grid cell or the look-answer button opens
 * CheckPaperFinishTwoActivity for the same paper id, and toolbar navigation also depends on
 * refresh.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.GvMyPaperWrongAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PaperDetailBean;
import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GlideUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;
import com.zentador.sts.specialtrainingsenior.View.MyGridView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyPaperWrongActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_tools)
    TextView tvTitleTool;
    @BindView(R.id.my_tool_bar)
    Toolbar myToolBar;
    @BindView(R.id.iv_head_icon_my_paper_wrong)
    ImageView ivHeadIconMyPaperWrong;
    @BindView(R.id.tv_username_my_paper_wrong)
    TextView tvUsernameMyPaperWrong;
    @BindView(R.id.gv_my_paper_wrong)
    MyGridView gvMyPaperWrong;
    @BindView(R.id.cb_per_my_paper_wrong)
    CircleProgressViewRed cbPerMyPaperWrong;
    @BindView(R.id.bt_look_answer_my_paper_wrong)
    AppCompatButton btLookAnswerMyPaperWrong;
    @BindView(R.id.bt_go_on_my_paper_wrong)
    AppCompatButton btGoOnMyPaperWrong;

    private GvMyPaperWrongAdapter gvMyPaperWrongAdapter;

    private TeacherInfoBean teacherInfoBean;
    private String token;
    private Dialog mDialog;
    private UpDialog upDialog;
    /**
     * onCreate replaces this with the paperId extra, which is null when the caller sets none; that
     * value is sent to the server and to the answer screen.
     */
    private String pid = "-1";
    private String intentChapterIds;
    private String gradeId;
    private String studentStatus;

    private QuestionsItem questionsItem;
    /**
     * Items for this paper before display. They are filled by appending the server result or
     * replaced by the Intent's list, then read by setData.
     */
    private List<QuestionsItem.DataBean.ItemsBean> bean1 = new ArrayList<>();
    /**
     * The same list object is given to the grid adapter, so it must be changed in place with
     * addAll for notifyDataSetChanged to show new items.
     */
    private List<QuestionsItem.DataBean.ItemsBean> itemsBeanLists;
    /**
     * setData assigns allCount but increments rightCount from its current value, so the pair
     * matches the list only after a single setData run.
     */
    private int allCount = 0;
    private int rightCount = 0;

    /**
     * Load mode from the refresh extra. 1, also the default, fetches results from the server and
     * makes navigation open MainActivity2; any other value uses the questionsItem extra, and
     * navigation simply finishes.
     */
    private int refresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_paper_wrong_2);
        ButterKnife.bind(this);
        upDialog = new UpDialog();
        pid = getIntent().getStringExtra("paperId");
        // Auth token sent with each request; it is an empty string when none is stored.
        token = SharedPreferencesHelper.getString(MyPaperWrongActivity.this, "Token", "");
        //设置Toolbar默认标题隐藏
        myToolBar.setTitle("");
        tvTitleTool.setText("错题报告");
        refresh = getIntent().getIntExtra("refresh", 1);
        intentChapterIds = getIntent().getStringExtra("SecondChapterId");
        questionsItem = (QuestionsItem) getIntent().getSerializableExtra("questionsItem");
        gradeId = getIntent().getStringExtra("GradeId");
        studentStatus = getIntent().getStringExtra("Statue");


        setSupportActionBar(myToolBar);
        myToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity2 with action paperResults and passes on the status, chapter
                // and grade extras this screen received; setResult(7) sets the result code this
                // screen returns when it finishes.
                if(refresh == 1){
                    Intent intent = new Intent(MyPaperWrongActivity.this, MainActivity2.class);
                    intent.putExtra("action","paperResults");
                    intent.putExtra("Statue",studentStatus);
                    intent.putExtra("SecondChapterId",intentChapterIds);
                    intent.putExtra("GradeId",gradeId);
                    setResult(7);
                    startActivity(intent);
                }else{
                    finish();
                }
            }
        });
        itemsBeanLists = new ArrayList<>();
        // The adapter is created before either load path runs, so setData can fill its list and
        // notify it.
        gvMyPaperWrongAdapter = new GvMyPaperWrongAdapter(MyPaperWrongActivity.this, itemsBeanLists);
        gvMyPaperWrong.setAdapter(gvMyPaperWrongAdapter);
        if (refresh == 1) {
            getMyPaperResult();
        } else {
            // Requires a questionsItem extra with non-null data whenever refresh is not 1. bean1
            // is then replaced by that item list, so the clear only empties the initial list.
            bean1.clear();
            bean1 = questionsItem.getData().getItems();
                setData();
        }

        // The tapped grid position is sent as the position extra alongside the paper id; grid
        // positions follow itemsBeanLists order.
        gvMyPaperWrong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyPaperWrongActivity.this, CheckPaperFinishTwoActivity.class);
                intent.putExtra("paperId", pid);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a loading dialog and posts the stored user id and the paper id with the token. On a
     * reply it parses the body into QuestionsItem and hands its items to setData. The dialog is
     * dismissed on failure, after parsing and on parse errors.
     */
    private void getMyPaperResult() {
        // mDialog is reassigned on each call, and onDestroy dismisses whichever dialog is current.
        mDialog = upDialog.createLoadingDialog(MyPaperWrongActivity.this, "正在加载");
        mDialog.show();
        final HashMap map = new HashMap<>();
        map.put("userID", SharedPreferencesHelper.getString(MyPaperWrongActivity.this, "UserId"));
        map.put("PaID", pid);
        // Both callbacks move to the UI thread with runOnUiThread before touching the dialog or
        // views.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetTeacherFinishPaperContent", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before posting to the UI thread, and the runnable uses
                // only the resulting string.
                final String s = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "s========" + s);
                        try {
                            // Literal "<br/>" tags are escaped before parsing. For example,
                            // "a<br/>b" becomes "a&lt;br/&gt;b".
                            String s1 = s.replaceAll("<br/>", "&lt;br/&gt;");
                            // Any exception while parsing or appending, such as malformed JSON or
                            // missing data or items, lands in the catch, which closes the dialog
                            // and shows a retry toast.
                            QuestionsItem questionsItem = GsonUtil.GsonToBean(s1, QuestionsItem.class);
                            bean1.addAll(questionsItem.getData().getItems());
                            if (bean1 != null) {
                                setData();
                            }
                            mDialog.dismiss();
                        } catch (Exception e) {
                            mDialog.dismiss();
                            ToastUtil.showToast(MyPaperWrongActivity.this, "请稍后等等再试试看吧!");
                        }
                    }
                });
            }
        });


    }

    private void setData() {
        // Counts items whose isKeyTrue flag equals 1 as right; any other value counts as wrong.
        // For example, 10 items with 7 flagged 1 show 7/10, a gauge maximum of 10 and progress 7,
        // while an empty list gives 0/0 with maximum 0.
        allCount = bean1.size();
        for (int i = 0; i < bean1.size(); i++) {
            if (bean1.get(i).getIsKeyTrue() == 1) {
                rightCount++;
            }
        }
        cbPerMyPaperWrong.setContextText(rightCount + "/" + allCount);
        Log.i("tag", "all=" + allCount);
        cbPerMyPaperWrong.setMaxProgress(allCount);
        cbPerMyPaperWrong.setProgress(String.valueOf(rightCount));
        // Appends rather than replaces, so the grid shows bean1 added after whatever the adapter
        // list already holds.
        itemsBeanLists.addAll(bean1);
        gvMyPaperWrongAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void getPaperContent(String paperId) {
        String userId = SharedPreferencesHelper.getString(getApplicationContext(), "UserId", "");

        final HashMap map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("DataType", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ExamItem/GetStudentWrongPaperItems", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyPaperWrongActivity.this, "练习加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String s = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s != null) {
                            Log.i("tag", "haha===" + s);
                            String s1 = s.replaceAll("<br/>", "&lt;br/&gt;");
                            try {
                                PaperDetailBean paperDetailBean = GsonUtil.GsonToBean(s1, PaperDetailBean.class);
                            } catch (Exception e) {
                                btGoOnMyPaperWrong.setText("继续做题");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Dispatches both bound buttons by view id. Look answer opens CheckPaperFinishTwoActivity with
     * only the paper id, without the position extra that a grid tap sends.
     */
    @OnClick({R.id.bt_go_on_my_paper_wrong, R.id.bt_look_answer_my_paper_wrong})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_go_on_my_paper_wrong:
                break;
            case R.id.bt_look_answer_my_paper_wrong:
                Intent intent1 = new Intent(MyPaperWrongActivity.this, CheckPaperFinishTwoActivity.class);
                intent1.putExtra("paperId", pid);
                startActivity(intent1);
                break;


        }

    }

    private void setUserData(TeacherInfoBean bean) {
        tvUsernameMyPaperWrong.setText(bean.getData().getTrueName().trim());
        GlideUtils.LoadCircleImage(MyPaperWrongActivity.this, bean.getData().getPhoto(), ivHeadIconMyPaperWrong);
    }

    @Override
    protected void onDestroy() {
        WebServiceUtils.cancelCall();
        // Dismisses a dialog that is still showing, so it is not left attached to the window of
        // the destroyed activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
