/*
 * Collects a new user's binding details (account, real name, city and district, school level and
 * school) and passes them to RegisterActivity. The choices must be made in order: choosing a city
 * calls getLevel to load the school levels, picking a level clears the school and allows the
 * school search, and the school search needs a level. Data comes from OkHttp posts whose callbacks
 * read the body on a background thread and then update views via runOnUiThread. The fields
 * schoolId, levelId, trueName, cityName and areaName hold that shared state, and text watchers
 * enable the Next button only when a real name and a school are both set.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.zentador.sts.specialtrainingsenior.Adapter.GradeLevelListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.StudentLevelListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean;
import com.zentador.sts.specialtrainingsenior.Entity.GetStudentLevelBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeLevelListBean;
import com.zentador.sts.specialtrainingsenior.Entity.JsonBean;
import com.zentador.sts.specialtrainingsenior.Entity.ListMainBean;
import com.zentador.sts.specialtrainingsenior.Entity.MainBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceHomeUtils;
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

import org.json.JSONArray;

public class BindingInfoActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_account_detail)
    ImageView imgAccountDetail;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.img_delete_account)
    ImageView imgDeleteAccount;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.img_delete_true_name)
    ImageView imgDeleteTrueName;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.select_level)
    RelativeLayout selectLevel;
    /**
     * Built in initView but never shown here; the school pick handlers call dismiss on it.
     */
    MaterialDialog materialDialog;
    /**
     * Loading dialog shown while getLevel is running and dismissed on every outcome of that
     * request.
     */
    private Dialog loadDialog;
    /**
     * "-1" means no school is chosen; onTvNextClicked and the Next-button watchers test for this
     * exact string.
     */
    private String schoolId = "-1";
    private int serverId = -1;
    /**
     * Passed to RegisterActivity as an int extra and is -1 when no subject has been chosen.
     */
    private int gradeId = -1;
    /**
     * An empty string means no level is chosen; it holds the chosen level's numeric type id as
     * text and is sent as "typeid" in the school query.
     */
    private String levelId = "";
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    /**
     * Shared between dialogs: selectLevel points it at the level dialog's spinner and
     * onRelChooseSchoolClicked at the search spinner, so getSchoolList affects whichever was
     * assigned last.
     */
    ProgressBar progressBar;
    RecyclerView school_list;
    private SchoolListAdapter schoolListAdapter;
    RecyclerView schoolRecycler;
    private StudentLevelListAdapter studentLevelListAdapter;
    private MaterialDialog levelDialog;
    /**
     * Filled by getLevel; after a failure it is replaced by an empty GetStudentLevelBean, so the
     * level dialog still gets a bean.
     */
    private GetStudentLevelBean levelBean;
    /**
     * Full school list for the current city, district and level; it is refilled in place so the
     * adapter built over this same list sees new rows.
     */
    private List<SchoolListBean> schoolList;
    /**
     * Filtered subset of schoolList matching the search text; item positions from the filtered
     * adapter index into this list.
     */
    private List<SchoolListBean> mContentList;
    private MaterialDialog tipDialog;
    /**
     * Read from preferences in initData and sent with each OkHttp post, so initData must run
     * before getAddress.
     */
    private String token;
    @BindView(R.id.rel_choose_school)
    RelativeLayout relChooseSchool;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;


    /**
     * Kept in sync with the account field by its watcher; it may be empty when Next is pressed,
     * because it is never validated.
     */
    private String account = "";
    private String trueName = "";
    /**
     * Initial values are replaced by the city picker before any school query runs, since a level,
     * and therefore a school search, needs a city first.
     */
    private String cityName = "市";
    private String areaName = "区";

    //城市选择相关变量---start
    private ArrayList<JsonBean> cityList = new ArrayList<>();
    /**
     * Three parallel picker levels: provinces, then city names per province, then district names
     * per city; every index must line up across all three.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only after the address data has loaded and the picker is built; until then the city row
     * shows a loading toast.
     */
    private boolean isJson = false;
    //城市选择相关变量---end

    private OptionsPickerView pvCustomOptions;

    private GradeLevelListAdapter gradeAdapter;
    private GradeLevelListBean gradeBeans;
    private MaterialDialog gradeDialog;
    RecyclerView gradeRecycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding comes before initData and initView because both use injected views or fields.
        // getAddress starts its request before initView, but its result is handled later on the UI
        // thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_info);
        ButterKnife.bind(this);
        initData();
        getAddress();
        initView();

    }

    /**
     * The two school lists are created once here and never replaced, which is required because the
     * adapters and the filter hold these same instances.
     */
    private void initData() {
        schoolList = new ArrayList<>();
        mContentList = new ArrayList<>();
        token = SharedPreferencesHelper.getString(this, "Token", "");
    }

    /**
     * Sets the title, hides the right icon and builds the dialogs once. It also adds watchers that
     * keep the clear icons and the Next button's enabled state in step with the inputs.
     */
    private void initView() {
        tvCenter.setText("信息绑定");
        imgRight.setVisibility(View.GONE);
        materialDialog = new MaterialDialog.Builder(this)
                .title("选择学校")
                .customView(R.layout.dialog_list, false)
                .build();
        levelDialog = new MaterialDialog.Builder(this)
                .title("选择学段")
                .customView(R.layout.dialog_list, false)
                .build();
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        tipDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("教育平台账号如果没有创建或遗忘，请用您注册的手机号代替，等待后台管理员审核")
                .positiveText("我已了解")
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Each change copies the text into account, shows the clear icon only for non-empty text,
        // and sets Next to enabled only when trueName is non-empty and schoolId is not "-1". The
        // account itself is not part of that check.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                account = etAccount.getText().toString();
                if (account.length() > 0) {
                    imgDeleteAccount.setVisibility(View.VISIBLE);
                } else {
                    imgDeleteAccount.setVisibility(View.GONE);
                }
                if (trueName.equals("") || schoolId.equals("-1")) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same as the account watcher, but this one is the only place trueName is updated, and the
        // other watchers read that field.
        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trueName = etTrueName.getText().toString();
                if (trueName.length() > 0) {
                    imgDeleteTrueName.setVisibility(View.VISIBLE);
                } else {
                    imgDeleteTrueName.setVisibility(View.GONE);
                }
                if (trueName.equals("") || schoolId.equals("-1")) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fires whenever the school label changes. The pick handlers set schoolId before setting
        // the label, so this check sees the new id: a pick enables Next, and a reset to "" with
        // schoolId "-1" disables it.
        tvSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (trueName.equals("") || schoolId.equals("-1")) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void getSubjectByTechaer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid",levelId);
        WebServiceHomeUtils.callWebService(this, SoapNameSpace.getUserRouteNamespace(),
                "GetSubjectByTeacher", map, null, new WebServiceHomeUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String message) {
                        if (message != null) {
                            try {
                                gradeBeans = GsonUtil.GsonToBean(message, GradeLevelListBean.class);
                                gradeDialog.show();
                                View customView = gradeDialog.getCustomView();
                                progressBar = customView.findViewById(R.id.progress);
                                progressBar.setVisibility(View.GONE);
                                gradeRecycler = customView.findViewById(R.id.recyclerView);
                                gradeRecycler.setLayoutManager(new LinearLayoutManager(BindingInfoActivity.this));
                                gradeAdapter = new GradeLevelListAdapter(BindingInfoActivity.this, gradeBeans);
                                gradeRecycler.setAdapter(gradeAdapter);
                                gradeRecycler.setNestedScrollingEnabled(false);
                                gradeRecycler.setVisibility(View.VISIBLE);
                                gradeAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(View view, int position) {
                                        gradeId = gradeBeans.getData().get(position).getSubjectID();
                                        gradeDialog.dismiss();
                                    }
                                });

                            } catch (Exception e) {
                                ToastUtil.showToast(BindingInfoActivity.this, "请稍后再试试看！");
                            }
                        }
                    }

                    @Override
                    public void NetFailed(String msg) {
                        ToastUtil.showToast(BindingInfoActivity.this, msg);
                    }
                });
    }

    /**
     * Shows a searchable school picker once a level label is set, then fetches the schools for the
     * current city, district and level into it.
     */
    @OnClick(R.id.rel_choose_school)
    public void onRelChooseSchoolClicked() {
        if (level.getText().toString().equals("")) {
            ToastUtil.showToast(this, "请先选择学段");
        } else {
            // A new view, adapter and dialog are built on each click, and the adapter starts over
            // the old schoolList contents until the fresh response arrives.
            View view = LayoutInflater.from(this).inflate(R.layout.search_school_view, null);
            final EditText search_text = view.findViewById(R.id.search_text);
            progressBar = view.findViewById(R.id.search_progress);
            school_list = view.findViewById(R.id.school_list);
            school_list.setLayoutManager(new LinearLayoutManager(this));
            schoolListAdapter = new SchoolListAdapter(this, schoolList);
            school_list.setAdapter(schoolListAdapter);
            school_list.setNestedScrollingEnabled(false);
            final Dialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .show();
            //设置光标
            search_text.setCursorVisible(false);
            //为edittext设置touch触摸事件
            search_text.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN turns the cursor and focus on; returning false lets the
                    // EditText keep its own touch handling, so the keyboard still opens.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        search_text.setCursorVisible(true);
                        search_text.setFocusable(true);
                        search_text.setFocusableInTouchMode(true);//设置状态
                    }
                    return false;
                }
            });
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(layoutParams);
            // A transparent window background lets the inflated layout draw its own shape and
            // colours.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // With no filter applied, positions index into schoolList; the id is stored before the
            // label is set so the label watcher enables Next.
            schoolListAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, int position) {
                    schoolId = schoolList.get(position).getSchoolId();
                    tvSchoolName.setText(schoolList.get(position).getSchoolName());
                    materialDialog.dismiss();
                    dialog.dismiss();
                }
            });
            search_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Rebuilds mContentList from schoolList using a case-sensitive substring match; an
                // empty query matches every school. For example, typing "一" keeps only names that
                // contain that character.
                @Override
                public void afterTextChanged(Editable s) {
                    mContentList.clear();
                    String strContent = search_text.getText().toString();
                    for (int i = 0; i < schoolList.size(); i++) {
                        if (schoolList.get(i).getSchoolName().contains(strContent)) {
                            mContentList.add(schoolList.get(i));
                        }
                    }
                    // A new adapter over mContentList replaces the old one, so later clicks must
                    // index mContentList and not schoolList.
                    schoolListAdapter = new SchoolListAdapter(BindingInfoActivity.this, mContentList);
                    school_list.setAdapter(schoolListAdapter);
                    schoolListAdapter.notifyDataSetChanged();
                    schoolListAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
                        @Override
                        public void setOnItemClickListener(View view, int position) {
                            schoolId = mContentList.get(position).getSchoolId();
                            tvSchoolName.setText(mContentList.get(position).getSchoolName());
                            materialDialog.dismiss();
                            dialog.dismiss();
                        }
                    });
                }
            });
            // Called after progressBar has been pointed at this dialog's spinner, which
            // getSchoolList shows at once.
            getSchoolList(cityName, areaName, levelId);
        }

    }

    /**
     * Opens the level list once a city is chosen, and clears the school first, because the school
     * list depends on the level.
     */
    @OnClick(R.id.select_level)
    public void selectLevel() {
        if (tvCity.getText().toString().equals("")) {
            ToastUtil.showToast(this, "请先选择市区");
        } else {
            // The id is reset before the label so that the label watcher sees "-1" and disables
            // Next, even if the user then closes the dialog without choosing.
            schoolId = "-1";
            tvSchoolName.setText("");
            tvSchoolName.setHint("请选择学校");
            levelDialog.show();
            View customView = levelDialog.getCustomView();
            progressBar = customView.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);
            schoolRecycler = customView.findViewById(R.id.recyclerView);
            schoolRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is rebuilt from levelBean on every open, so it shows whatever the last
            // getLevel call stored.
            studentLevelListAdapter = new StudentLevelListAdapter(this, levelBean);
            schoolRecycler.setAdapter(studentLevelListAdapter);
            schoolRecycler.setNestedScrollingEnabled(false);
            schoolRecycler.setVisibility(View.VISIBLE);
            studentLevelListAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, int position) {
                    // The numeric type id is kept as a string because it is sent as a form value
                    // and checked with length() in onTvNextClicked.
                    levelId = String.valueOf(levelBean.getData().get(position).getSchoolTypeId());
                    level.setText(levelBean.getData().get(position).getSchoolTypeName());
                    levelDialog.dismiss();
                }
            });
        }
    }

    /**
     * Posts city, area and typeid to the school endpoint. On success it replaces schoolList's
     * contents and refreshes the adapter; on failure it hides the spinner and shows a toast.
     */
    private void getSchoolList(String city, String area, String type) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("area", area);
        map.put("typeid", type);
        Log.e("tag", map.toString());
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "User/Login/GetSchoolByType",
                map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        materialDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        ToastUtil.showToast(BindingInfoActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, and only the string is passed to
                // the UI thread, where the views may be touched.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        try {
                            // Only the success flag is read from the envelope; the school rows
                            // come from its data part, parsed separately into SchoolListBean
                            // objects.
                            MainBean bean = GsonUtil.GsonToBean(result, MainBean.class);
                            if (bean.isSuccess()) {
                                if (result != null) {
                                    List<SchoolListBean> contentList = GsonUtil
                                            .getObjectList(
                                                    GsonUtil.getDataString(result),
                                                    SchoolListBean.class);
                                    if (contentList != null) {
                                        // Clearing and refilling in place keeps the same list
                                        // instance that the adapter and the filter hold.
                                        schoolList.clear();
                                        schoolList.addAll(contentList);
                                        schoolListAdapter.notifyDataSetChanged();
                                    }
                                }
                                progressBar.setVisibility(View.GONE);
                                school_list.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(BindingInfoActivity.this, bean.getMsg());
                                materialDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A parse error only shows a generic toast, so the spinner stays in
                            // whatever state it was in.
                            ToastUtil.showToast(BindingInfoActivity.this, "请稍后再试试看！");
                        }

                    }
                });

            }
        });
    }

    /**
     * Checks the fields in order (real name, then level, then school) and shows the toast for the
     * first one that is missing. When all pass it starts RegisterActivity and leaves this screen
     * on the back stack.
     */
    @OnClick(R.id.tv_next)
    public void onTvNextClicked() {
        if (!trueName.equals("")) {
            if (levelId.length() > 0) {
                if (!schoolId.equals("-1")) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("account", account);
                    intent.putExtra("trueName", trueName);
                    intent.putExtra("schoolId", schoolId);
                    // gradeId is passed as an int and the other values as strings, so the receiver
                    // must read it with the matching type.
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("levelId", levelId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, "请先选择学校！");
                }
            } else {
                ToastUtil.showToast(this, "请先选择学段！");
            }
        } else {
            ToastUtil.showToast(this, "请输入真实姓名！");
        }
    }

    /**
     * Closes this screen and returns to whatever started it.
     */
    @OnClick(R.id.tv_already)
    public void onTvAlreadyClicked() {
        finish();
    }

    private void getServer() {
        loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        WebServiceHomeUtils.callWebService(this, SoapNameSpace.getUserRouteNamespace(),
                "GetServer", map, null, new WebServiceHomeUtils.WebServiceCallBack() {
            @Override
            public void callBack(String message) {
                if (message != null) {
                    BaseBean bean = GsonUtil.GsonToBean(message, BaseBean.class);
                    if (bean.getCode() == 1) {
                        Intent intent = new Intent(BindingInfoActivity.this, RegisterActivity.class);
                        intent.putExtra("account", account);
                        intent.putExtra("trueName", trueName);
                        intent.putExtra("schoolId", schoolId);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("levelId", levelId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(BindingInfoActivity.this, bean.getMsg());
                    }
                }
                loadDialog.dismiss();
            }

            @Override
            public void NetFailed(String msg) {
                loadDialog.dismiss();
                ToastUtil.showToast(BindingInfoActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The null and isShowing checks stop the tip dialog from being shown twice when the icon is
     * tapped quickly.
     */
    @OnClick(R.id.img_account_detail)
    public void onImgAccountDetailClicked() {
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Clearing the text fires the account watcher, which hides this icon again.
     */
    @OnClick(R.id.img_delete_account)
    public void onImgDeleteAccountClicked() {
        etAccount.setText("");
    }

    /**
     * Clearing the text fires the name watcher, which hides the icon and disables Next.
     */
    @OnClick(R.id.img_delete_true_name)
    public void onImgDeleteTrueNameClicked() {
        etTrueName.setText("");
    }

    /**
     * isJson is set only after getAddress has built pvCustomOptions, so show is called only on a
     * built picker.
     */
    @OnClick(R.id.rel_city)
    public void onRelCityClicked() {
        if (isJson) {
            pvCustomOptions.show();
        } else {
            ToastUtil.showToast(this, "拉取城市数据中");
        }

    }

    /**
     * Builds the bottom-sheet picker over the three option arrays. A confirmed choice updates
     * cityName and areaName, and if the city text changes it resets the level and school and
     * reloads the levels.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The city name is read from cityList and the district from options3Items with the
                // same indices. Since initJsonData fills both from cityList in the same order,
                // they match.
                cityName = cityList.get(options1).getCityList().get(options2).getName();
                areaName = options3Items.get(options1).get(options2).get(options3);
                // The label joins city and district with four spaces. For city A and district x it
                // is "A    x"; a city with no districts gives "A    ", because its only district
                // entry is "".
                String area = cityName + "    " + areaName;
                // Picking the same city and district again keeps the current level and school;
                // only a change clears them and calls getLevel again.
                if (!area.equals(tvCity.getText().toString())) {
                    getLevel();
                    tvCity.setText(area);
                    schoolId = "-1";
                    tvSchoolName.setText("");
                    level.setText("");
                    level.setHint("学    段");
                    tvSchoolName.setHint("请选择学校");
                    levelId = "";
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // returnData sends the current wheel positions to the
                                // onOptionsSelect listener above; cancel only dismisses, so
                                // nothing changes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.colorTextWhite))
                .setTextColorCenter(getResources().getColor(R.color.colorBlue))
                .setTextColorOut(getResources().getColor(R.color.colorText))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setBgColor(getResources().getColor(R.color.colorTextWhite))
                .isDialog(true)
                .isRestoreItem(false)
                .setCyclic(false, false, false)
                .build();
        // In dialog mode the picker has its own Dialog. Its container and window are stretched to
        // full width with no padding and placed at the bottom, so it looks like a bottom sheet.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // The data is set after build; options1Items is the same list object as cityList.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
    }

    /**
     * Loads the province, city and district tree once. On success it fills cityList, builds the
     * option arrays and the picker, and only then sets isJson.
     */
    private void getAddress() {


        HashMap<String, String> map = new HashMap<>();
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "User/Login/GetAddress",
                map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(BindingInfoActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ListMainBean bean = GsonUtil.GsonToBean(result, ListMainBean.class);
                                // If the server reports failure, no toast is shown and isJson
                                // stays false, so the city row keeps showing the loading message.
                                if (bean.getSuccess()) {
                                    List<JsonBean> contentList = GsonUtil
                                            .getObjectList(
                                                    GsonUtil.getDataString(result),
                                                    JsonBean.class);
                                    if (contentList != null) {
                                        cityList.clear();
                                        cityList.addAll(contentList);
                                        // initJsonData must run before initCustomOptionPicker,
                                        // because setPicker reads the arrays it fills.
                                        initJsonData(cityList);
                                        initCustomOptionPicker();
                                        isJson = true;
                                    } else {
                                        ToastUtil.showToast(BindingInfoActivity.this, "城市获取为空");

                                    }
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(BindingInfoActivity.this, "请稍后再试试看！");
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the school levels into levelBean with the loading dialog up. Every path dismisses
     * the dialog, and on any failure levelBean becomes an empty bean rather than keeping the old
     * list.
     */
    private void getLevel() {
        loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "User/Login/GetSchoolType",
                map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        levelBean = new GetStudentLevelBean();
                        ToastUtil.showToast(BindingInfoActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                GetStudentLevelBean bean = GsonUtil.GsonToBean(result, GetStudentLevelBean.class);
                                // A success flag with null data is treated as an empty result and
                                // gets its own toast.
                                if (bean.isSuccess()) {
                                    if (bean.getData() != null) {
                                        levelBean = bean;
                                        loadDialog.dismiss();
                                    } else {
                                        loadDialog.dismiss();
                                        levelBean = new GetStudentLevelBean();
                                        ToastUtil.showToast(BindingInfoActivity.this, "学段获取为空");
                                    }
                                } else {
                                    loadDialog.dismiss();
                                    levelBean = new GetStudentLevelBean();
                                    ToastUtil.showToast(BindingInfoActivity.this, "获取学段失败");
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                levelBean = new GetStudentLevelBean();
                                ToastUtil.showToast(BindingInfoActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the second and third picker levels from each province's cities. For cities A
     * (districts x, y) and B (none), options2Items gets [A, B] and options3Items gets [[x, y],
     * [""]].
     */
    private void initJsonData(final ArrayList<JsonBean> cityList) {//设置三级联动效果
        //选项1
        options1Items = cityList;
        //选项2
        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            // One list per province holds its city names, in the same order as getCityList.
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < cityList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = cityList.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据,添加空字符串,防止数据为null 导致三个选项长度不匹配造成崩溃
                if (cityList.get(i).getCityList().get(c).getArea() == null
                        || cityList.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A placeholder "" ensures every city has at least one district, so a
                    // third-wheel index of 0 is always valid.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(cityList.get(i).getCityList().get(c).getArea());//该城市对应地区所有数据
                }


                // Added for every city, so each province's district list has the same length as
                // its city list.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
