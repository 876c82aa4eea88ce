/*
 * Builds, or reuses, a 5-column grid of buttons at the bottom of the activity's content frame. The
 * grid is found again by its tag, so several KeyboardUtil instances share one view. showKeyboard
 * records the current blank and makes this instance the click listener of every key. onClick then
 * inserts the key's text at the cursor, deletes the character before it, or passes the blank index
 * and count to the OnNextClickListener. hideSoftInputMethod and showSoftInputMethod switch the
 * system keyboard on or off for the edit text held in edit, which setEdit can replace.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

/**
 * The answer keyboard for fill-in blanks: digits and math signs, delete, and "下一个" (next),
 * shown at the bottom of the activity's content. One keyboard view serves the whole activity;
 * each KeyboardUtil takes it over while it shows it.
 */
public class KeyboardUtil implements View.OnClickListener {
    private static final String TAG = "KeyboardUtil";
    private static final String DELETE = "删除";
    private static final String NEXT = "下一个";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            ".", "-", "/", DELETE, NEXT};

    /**
     * Told the blank index and blank count given to showKeyboard when "下一个" is pressed.
     */
    public interface OnNextClickListener {
        void setOnNextClickListener(int position, int blankNum);
    }

    private final Activity activity;
    private EditText edit;
    private GridLayout keyboard;
    private int position, blankNum;
    private OnNextClickListener listener;

    public KeyboardUtil(Activity activity, EditText edit) {
        this.activity = activity;
        this.edit = edit;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // findViewWithTag searches the whole content tree, so a keyboard built by an earlier
        // instance in this activity is reused instead of a second one being stacked on top.
        keyboard = content.findViewWithTag(TAG);
        if (keyboard == null) {
            keyboard = new GridLayout(activity);
            keyboard.setTag(TAG);
            keyboard.setColumnCount(5);
            keyboard.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // Each key is a fifth of the screen width, so five keys fill a row and the 15 keys
            // make three rows.
            int width = activity.getResources().getDisplayMetrics().widthPixels / 5;
            for (String key : KEYS) {
                Button button = new Button(activity);
                button.setText(key);
                keyboard.addView(button, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            keyboard.setVisibility(View.GONE);
            content.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void showKeyboard(int position, int blankNum) {
        this.position = position;
        this.blankNum = blankNum;
        // Listeners are rebound on every show because the view is shared: the last instance to
        // call showKeyboard gets the key presses.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            keyboard.getChildAt(i).setOnClickListener(this);
        }
        keyboard.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboard.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the system keyboard from opening for the edit text, and closes it if open.
     */
    public void hideSoftInputMethod() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edit.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Lets the system keyboard open again when the edit text gets focus.
     */
    public void showSoftInputMethod() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edit.setShowSoftInputOnFocus(true);
        }
    }

    public void setEdit(EditText edit) {
        this.edit = edit;
    }

    public EditText getEdit() {
        return edit;
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Keys are told apart by their label text, so the labels in KEYS must match the DELETE and
        // NEXT constants.
        String key = ((Button) v).getText().toString();
        if (NEXT.equals(key)) {
            if (listener != null) {
                listener.setOnNextClickListener(position, blankNum);
            }
            return;
        }
        Editable text = edit.getText();
        // getSelectionStart is -1 when there is no cursor, and clamping it to 0 makes typing
        // insert at the start. Delete removes the character before the cursor, so with the cursor
        // after "2" in "123" the text becomes "13".
        int start = Math.max(edit.getSelectionStart(), 0);
        if (DELETE.equals(key)) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.insert(start, key);
        }
    }
}
