package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.UpdateChecker;

/**
 * The launcher: checks for a new version through UpdateChecker (type 1) and goes on to the login.
 * With a new version UpdateChecker shows its dialog: its cancel button opens the login and
 * finishes this screen through {@link #instance}; its download button downloads the apk, which
 * goes to the system installer through SettingActivity.installNormal once it is done.
 */
public class WelcomeActivity extends AppCompatActivity {
    public static WelcomeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        instance = this;
        UpdateChecker checker = new UpdateChecker(this, 1);
        checker.setIsUpVersion(isUp -> {
            if (!isUp) {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        });
        checker.setOnFinishListener((url, path) -> SettingActivity.installNormal(WelcomeActivity.this, path));
        checker.checkForUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
