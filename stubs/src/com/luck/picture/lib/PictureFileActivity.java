// Stands in for PictureSelector's picking screens: the user types the path of a picture file, which is returned as the one selected LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureFileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText path = new EditText(this);
        path.setHint("Picture file path");
        path.setId(getResources().getIdentifier("picture_file", "id", getPackageName())); // the id README names
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(new LocalMedia(path.getText().toString().trim(), getIntent().getBooleanExtra(PictureSelector.CROP, false)));
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.RESULT, list));
            finish();
        });
        root.addView(path);
        root.addView(ok);
        setContentView(root);
    }
}
