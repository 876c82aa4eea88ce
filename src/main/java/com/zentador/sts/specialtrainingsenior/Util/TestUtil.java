/*
 * Two static methods show the same non-cancelable tip layout with one button that closes it: one
 * keeps the layout's text, the other replaces it with a fixed message. A third method builds a
 * list, copies it and logs how a change to the first element appears in both lists.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.MessageBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class TestUtil {

    public static void test()
    {
        List<MessageBean> testlist=new ArrayList<>();
        for(int i=0;i<5;i++)
        {
            MessageBean msg=new MessageBean();
            msg.setErrorCode(i);
            testlist.add(msg);
        }
        // The copy is shallow: both lists hold the same MessageBean objects, so the error code set
        // through testlist also shows in testlist2's first element.
        List<MessageBean> testlist2=new ArrayList<>(testlist);
        testlist.get(0).setErrorCode(100);
        Log.i("tag","A:"+testlist.get(0)+"\nB:"+testlist2.get(0));
    }


    public static void tip(Context context)
    {
        final AlertDialog outDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).create();
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView nowLook=view.findViewById(R.id.now_look);
        nowLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.cancel();
            }
        });
        outDialog.setView(view);
        // Back presses and outside touches do not close the dialog, so the user closes it with the
        // now_look view's click listener.
        outDialog.setCancelable(false);
        outDialog.show();

    }



    public static void tips(Context context)
    {
        final AlertDialog outDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).create();
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView nowLook=view.findViewById(R.id.now_look);
        TextView tipContent=view.findViewById(R.id.tip_content);
        // Replaces the text the layout defines for tip_content before the dialog is shown.
        tipContent.setText("高频错题为付费功能，功能可进行如下操作：\n1.对已完成练习产生数据进行自定义筛选\n2.对错误率极高的练习进行二次辅导\n3.高频错题可进行再次发布\n4.对已发布练习题目进行编辑发布\n");
        nowLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.cancel();
            }
        });
        outDialog.setView(view);
        outDialog.setCancelable(false);
        outDialog.show();

    }
}
