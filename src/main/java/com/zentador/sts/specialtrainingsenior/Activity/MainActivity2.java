package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.zentador.sts.specialtrainingsenior.Fragment.AnalysisFragment2;
import com.zentador.sts.specialtrainingsenior.Fragment.MineFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.MonitorFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperFragment;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * The main screen: the papers, analysis, monitoring and "mine" tabs.
 */
public class MainActivity2 extends AppCompatActivity {
    /** 1 while there are unread messages; MineFragment shows its red dot from it. */
    public int redCircleStatus;
    private final Fragment[] tabs = {new PaperFragment(), new AnalysisFragment2(), new MonitorFragment(), new MineFragment()};
    private static final int[] TAB_IDS = {R.id.rb_paper, R.id.rb_analysis, R.id.rb_monitor, R.id.rb_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        for (int i = 0; i < tabs.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                tabs[i] = restored;
            }
        }
        RadioGroup tabBar = findViewById(R.id.rg_main);
        tabBar.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    show(i);
                }
            }
        });
        tabBar.check(R.id.rb_paper);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index && !tabs[i].isAdded()) {
                transaction.add(R.id.fl_main, tabs[i], "tab" + i);
            } else if (i == index) {
                transaction.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
    }

    /**
     * A submitted paper (action "paperResult", from PaperContent2Activity) and the wrong-item report's
     * back arrow (action "paperResults", from MyPaperWrongActivity) bring this screen back (launch mode
     * singleTask) to the papers' student view, reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String action = intent.getStringExtra("action");
        if ("paperResult".equals(action) || "paperResults".equals(action)) {
            ((RadioGroup) findViewById(R.id.rg_main)).check(R.id.rb_paper);
            ((PaperFragment) tabs[0]).refreshOne();
        }
    }

    /** The tabs start the scanner from this activity (request 101): the shown tab's onActivityResult handles it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment tab : tabs) {
            if (tab.isAdded() && !tab.isHidden()) {
                tab.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
