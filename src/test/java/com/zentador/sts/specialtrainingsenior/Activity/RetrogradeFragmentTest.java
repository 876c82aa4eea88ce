/*
 * Checks the declined-chapters page of the knowledge progress screen. open() wraps the given item
 * list in a progress reply and parses it into a KnowledgePotBean. It passes the bean as the
 * screen's extra and taps retrograde_show to show the page; no server is involved. The page must
 * list only the items flagged BackOff, and show its empty text when there are none.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "declined" page of the knowledge-progress screen. */
@RunWith(RobolectricTestRunner.class)
public class RetrogradeFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * items is spliced raw into the JSON as ItemList, so it must be a valid JSON array.
     */
    private AppHost open(String items) {
        // The analysis screens pass the progress reply they received.
        KnowledgePotBean bean = GsonUtil.GsonToBean("{\"Success\":true,\"Data\":{\"Forward\":\"1\",\"Fair\":\"0\",\"BackOff\":\"2\",\"ItemList\":" + items + "}}", KnowledgePotBean.class);
        AppHost host = new AppHost();
        host.start(new Intent(app, KnowledgePotActivity.class).putExtra("KnowledgePotBean", bean));
        host.tap("retrograde_show");
        return host;
    }

    @Test
    public void listsOnlyTheDeclinedChapters() {
        AppHost host = open("[{\"ChapterId\":\"c1\",\"ChapterName\":\"函数\",\"NowPer\":\"60\",\"PastPer\":\"72\",\"Flag\":\"BackOff\"},"
                + "{\"ChapterId\":\"c2\",\"ChapterName\":\"数列\",\"NowPer\":\"55\",\"PastPer\":\"70\",\"Flag\":\"BackOff\"},"
                + "{\"ChapterId\":\"c3\",\"ChapterName\":\"集合\",\"NowPer\":\"80\",\"PastPer\":\"70\",\"Flag\":\"Forward\"}]");
        // Row values come from the items: c2's NowPer 55 and PastPer 70 become 本届: 55% and 历届:
        // 70%.
        assertTrue(host.texts().contains("函数") && host.texts().contains("本届: 55%") && host.texts().contains("历届: 70%"));
        // Three items but two rows: the Forward item c3 is left out.
        assertEquals(2, ((RecyclerView) host.find("retrograde_all_view")).getAdapter().getItemCount());
        assertFalse(host.texts().contains("暂无退步的章节"));
    }

    @Test
    public void noDeclinedChapter() {
        AppHost host = open("[{\"ChapterId\":\"c3\",\"ChapterName\":\"集合\",\"NowPer\":\"80\",\"PastPer\":\"70\",\"Flag\":\"Forward\"}]");
        // With only a Forward item, the page shows its empty text instead of rows.
        assertTrue(host.texts().contains("暂无退步的章节"));
    }
}
