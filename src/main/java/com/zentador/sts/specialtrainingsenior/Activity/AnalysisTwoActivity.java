/*
 * Shows a three-page paper analysis screen. onCreate binds the views, reads the paper details from
 * the launching Intent and the stored identity, and then initView builds one argument Bundle,
 * hands it to three analysis fragments and places them in a ViewPager. A text view under the tabs
 * acts as a sliding indicator. Its width is measured once after the first layout, and the shared
 * layout params lp are then moved as the pages scroll. The three tab labels send the pager to a
 * page, the back image navigates back, and onDestroy cancels pending web-service work.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentFour;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentThree;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentTwo;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTwoActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_twos)
    TextView tvTwo;
    @BindView(R.id.tv_threes)
    TextView tvThree;
    @BindView(R.id.tv_fours)
    TextView tvFour;
    @BindView(R.id.ll_tabs)
    LinearLayout llTab;

    @BindView(R.id.viewpagers)
    ViewPager viewpager;
    @BindView(R.id.tab_views)
    TextView tabViews;

    private String paperId="0";//试卷id
    private String paperName="";//试卷名
    private String qu_correct;//全区正确率
    private String school_correct;//本校正确率
    private String school_finish;//本校完成率
    private String skipIid;//进入来源
    private List<Fragment> fragmentList = new ArrayList<>();//集合
    private PaperAnalaysisFramentTwo framentTwo;//第二个碎片
    private PaperAnalaysisFramentThree framentThree;//第三个碎片
    private PaperAnalaysisFramentFour framentFour;//第四个碎片
    private int screenWidth = 0;
    private int tabWidth = 0;
    private String identity = "";
    private String gradeId = "";
    private String titleName = "";
    ConstraintLayout.LayoutParams lp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_analysis);
        ButterKnife.bind(this);

        identity = SharedPreferencesHelper.getString(this,"identity");//身份
        // getStringExtra returns null when the extra is absent, so in that case the field
        // defaults, such as paperId "0", are replaced by null.
        paperId = getIntent().getStringExtra("paperId");
        paperName = getIntent().getStringExtra("paperName");
        gradeId=getIntent().getStringExtra("gradeid");
        titleName=getIntent().getStringExtra("paperName");
        school_finish=getIntent().getStringExtra("school_finish");
        school_correct=getIntent().getStringExtra("school_correct");
        qu_correct=getIntent().getStringExtra("qu_correct");
        skipIid=getIntent().getStringExtra("skipIid");
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求操作
        WebServiceUtils.cancelCall();
    }

    private void initView() {

        tvCenter.setText("练习分析");
        imgRight.setVisibility(View.GONE);
        //传给各碎片的参数
        Bundle b1 = new Bundle();
        b1.putString("paperId",paperId);
        b1.putString("paperName",paperName);
        b1.putString("school_correct",school_correct);
        b1.putString("school_finish",school_finish);
        b1.putString("qu_correct",qu_correct);
        b1.putString("skipIid",skipIid);
        // Only when the stored identity is "2" does the first tab read 各班对比 and the fragments
        // receive the extra data, gradeid and papername keys. Any other value gives the 教师数据 label
        // and no extra keys.
        if(identity.equals("2")){
            tvTwo.setText("各班对比");
            b1.putInt("data",2);
            b1.putString("gradeid",gradeId);
            b1.putString("papername",paperName);
        }else{
            tvTwo.setText("教师数据");
        }

        framentTwo=new PaperAnalaysisFramentTwo();
        // The same Bundle object is passed to all three fragments, so they all get identical
        // arguments.
        framentTwo.setArguments(b1);
        framentThree=new PaperAnalaysisFramentThree();
        framentThree.setArguments(b1);
        framentFour=new PaperAnalaysisFramentFour();
        framentFour.setArguments(b1);
        //添加fragment碎片到列表
        fragmentList.add(framentTwo);
        fragmentList.add(framentThree);
        fragmentList.add(framentFour);

        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));//给ViewPager设置适配器
        // Page order follows fragmentList: page 0 is framentTwo, page 1 is framentThree and page 2
        // is framentFour, matching the three tab click handlers below.
        viewpager.setCurrentItem(0);//设置当前页面
        viewpager.setOffscreenPageLimit(3);//页面缓存
        //获取屏幕的宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //获取TextView的宽度
        tabViews.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this block run once. If it stayed registered, every
                // later layout pass would reset the indicator to the first tab.
                tabViews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tabWidth = tabViews.getWidth();
                Log.i("tag", "width:" + screenWidth + "viewWidth:" + tabWidth);

                lp = (ConstraintLayout.LayoutParams) tabViews.getLayoutParams();
                // Each tab gets a third of the screen. For example, screenWidth 1080 and tabWidth
                // 120 give (360 - 120) / 2 = 120 px. The division is integer, so a width of 1081
                // still yields 360 px per tab.
                lp.leftMargin=(screenWidth/3-tabWidth)/2;  //指示条居中于第一个标签
                tabViews.setLayoutParams(lp);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动过程中调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is 0 when a page is settled, so the margin keeps the last value set while
                // scrolling.
                if (positionOffset!=0){
                    // The margin adds one tab width per whole page plus the fraction being
                    // scrolled. With the numbers above, position 1 and offset 0.5 give 120 + 360 +
                    // 180 = 660 px.
                    lp.leftMargin=(int) ((screenWidth/3-tabWidth)/2+position*(screenWidth/3)+(screenWidth/3)*positionOffset);
                    tabViews.setLayoutParams(lp);
                }
            }

            //页面滚动状态改变调用
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            //页面切换完成后调用
            @Override
            public void onPageSelected(int position) {

            }
        });

    }



    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager by position, so getItem
     * is only asked for a page that has no fragment yet.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;
        public MyAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }
        //返回当前的fragment
        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }
        //碎片的数目
        @Override
        public int getCount() {
            return mList.size();
        }
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        // Behaves the same as pressing the system back button, so leaving this screen follows
        // normal back navigation.
        onBackPressed();
    }

    @OnClick(R.id.tv_twos)
    public void onTvTwoClicked() {//第一个页面
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_threes)
    public void onTvThreeClicked() {//第二个页面
        viewpager.setCurrentItem(1);

    }

    @OnClick(R.id.tv_fours)
    public void onTvFourClicked() {//第三个页面
        viewpager.setCurrentItem(2);
    }
}
