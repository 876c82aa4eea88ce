package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Activity.FunPopUpActivity;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.FunBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.VerticalImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MathTextView in a list row: the answer methods that AnswerDistrubutionActivity opens in FunPopUpActivity. */
@RunWith(RobolectricTestRunner.class)
public class FormulaRowTest {
    @Test
    public void showsTheFormulaOfEachMethodAsAnImage() throws Exception {
        // the reply that AnswerDistrubutionActivity.getFunc turns into the "funBean" extra
        String reply = new String(Files.readAllBytes(Paths.get(
                "src/test/resources/data/lists/fun/ExamItem/ManagerExamItem/GetPaperItemAnswerUseFunc.json")), "UTF-8");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), FunPopUpActivity.class)
                .putExtra("funBean", GsonUtil.GsonToBean(reply, FunBean.class)));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("配方法", "3人", "公式法", "一中", "2人")));

        RecyclerView list = (RecyclerView) host.find("fun_show");
        TextView remark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fun_item);
        Spanned text = (Spanned) remark.getText();
        VerticalImageSpan[] formulas = text.getSpans(0, text.length(), VerticalImageSpan.class);
        assertTrue(formulas.length > 0);
        for (VerticalImageSpan formula : formulas) {
            // the formula's source is drawn as an image over exactly its own characters
            assertEquals("$x^2+2x=3$", text.subSequence(text.getSpanStart(formula), text.getSpanEnd(formula)).toString());
            assertTrue(formula.getDrawable().getIntrinsicWidth() > 0);
        }

        host.tap("fun_close");
        assertTrue(host.current() == null || host.current().isFinishing());
    }
}
