/*
 * Tests the notices, news, downloads and business-guide screens by starting them with
 * ToolTestBase.start and reading visible text through shown. The news test grows the gateway's
 * notices array to check paging: a first load of 7 rows, then a pull-up that adds a short page and
 * the no-more-data footer, then a pull-down that reloads from page 0. The intent's flags choose
 * between notices and news. emptyPageShowsEmptyView swaps the notices array out and puts it back
 * in a finally block.
 */
package com.melriza.lib_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melriza.lib_base.https.AllDetailActivity;

import org.junit.Test;

/** Notices, news, downloads and the business guide (lib_new). */
public class NewsActivityTest extends ToolTestBase {

    private static int rows(RecyclerView rc) {
        // -1 means the list has no adapter yet, which waitFor treats differently from an empty
        // list.
        return rc.getAdapter() == null ? -1 : rc.getAdapter().getItemCount();
    }

    private void scrollTo(RecyclerView rc, int position, int direction) {
        // Waits until the list cannot scroll further in that direction: 1 means the bottom, -1 the
        // top.
        rc.scrollToPosition(position);
        waitFor(() -> !rc.canScrollVertically(direction));
    }

    @Test
    public void noticesListAndOpenDetail() {
        // Flags 1 opens the notices list; the news tests use 2.
        NewsActivity a = start(NewsActivity.class, new Intent().setFlags(1));
        waitFor(() -> shown(a).contains("系统升级维护公告"));
        assertTrue(shown(a).contains("通知公告\n") && shown(a).contains("没有更多数据了"));
        RecyclerView rc = a.findViewById(R.id.news_rc);
        rc.getChildAt(0).findViewById(R.id.item_re).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("title_id"));
        assertEquals("通知公告", next.getStringExtra("TITLE"));
    }

    @Test
    public void newsLoadMoreStopsAtShortPageAndRefreshReloadsPageZero() {
        JsonArray notices = gateway.data().getAsJsonArray("notices");
        for (int i = 1; i <= 8; i++) {
            // The copies are made from entry 3, the news item whose title the refresh check later
            // changes.
            JsonObject n = notices.get(3).getAsJsonObject().deepCopy();
            n.addProperty("titleId", "29" + i);
            n.addProperty("title", "新闻" + i);
            notices.add(n);
        }
        NewsActivity a = start(NewsActivity.class, new Intent().setFlags(2));
        RecyclerView rc = a.findViewById(R.id.news_rc);
        // Seven rows arrive on first load with no footer text, so more pages may follow.
        waitFor(() -> rows(rc) == 7);
        assertFalse(shown(a).contains("没有更多数据了"));

        scrollTo(rc, 6, 1);
        // A negative dy drags upward, which the refresh layout treats as a request to load more.
        pull(a.findViewById(R.id.news_tw), -400);
        waitFor(() -> rows(rc) == 11);           // 7 + the short page of 3 + the footer
        scrollTo(rc, 10, 1);
        assertTrue(shown(rc).contains("新闻8") && shown(rc).contains("没有更多数据了"));

        // Entry 3 is changed in place; only a reload from page 0 can show the new title.
        notices.get(3).getAsJsonObject().addProperty("title", "已更新的新闻");
        scrollTo(rc, 0, -1);
        pull(a.findViewById(R.id.news_tw), 400);
        // The refresh replaces the rows rather than appending, so the count is back to 7.
        waitFor(() -> rows(rc) == 7 && shown(rc).contains("已更新的新闻"));
    }

    @Test
    public void emptyPageShowsEmptyView() {
        JsonArray all = gateway.data().getAsJsonArray("notices"), rest = new JsonArray();
        // Every notice except classification 0302 is kept, so the news list gets an empty page.
        for (JsonElement e : all) if (!e.getAsJsonObject().get("classification").getAsString().equals("0302")) rest.add(e);
        gateway.data().add("notices", rest);
        try {
            NewsActivity a = start(NewsActivity.class, new Intent().setFlags(2));
            waitFor(() -> shown(a.findViewById(R.id.news_rc)).contains("暂无数据"));
            // An empty page also toasts 暂无数据.
            assertEquals("暂无数据", lastToast());
        } finally {
            // The original array is put back so other tests in this run see the full notices
            // again.
            gateway.data().add("notices", all);
        }
    }

    @Test
    public void downloadsListAndOpenDetail() {
        DownLoadFileActivity a = start(DownLoadFileActivity.class, new Intent());
        waitFor(() -> shown(a).contains("住房公积金贷款申请表"));
        assertTrue(shown(a).contains("下载中心\n") && shown(a).contains("没有更多数据了"));
        RecyclerView rc = a.findViewById(R.id.down_rc);
        rc.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("3001", next.getStringExtra("title_id"));
        // The started intent is given straight to AllDetailActivity to check that the detail for
        // 3001 loads.
        AllDetailActivity d = start(AllDetailActivity.class, next);
        waitFor(() -> shown(d).contains("住房公积金提取申请表"));
    }

    @Test
    public void guideShowsOneTabPerSectionAndEntriesOpenTheirHtml() {
        YWZNActivity a = start(YWZNActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The tabs are built from loaded data, so the count is awaited.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("缴存业务", tabs.getTabAt(0).getText());
        assertEquals("贷款业务", tabs.getTabAt(2).getText());
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The first page lists exactly two entries, one line each.
        waitFor(() -> shown(pager.getChildAt(0)).equals("单位缴存登记\n个人账户设立\n"));
        pager.setCurrentItem(2);
        waitFor(() -> shown(a).contains("个人住房贷款申请"));

        pager.setCurrentItem(0);
        waitFor(() -> shown(a).contains("个人账户设立"));
        // This is the second entry of the first tab. Its detail intent carries DETAIL_FLAG 1 and
        // passes the HTML body itself in title_id, not an id.
        View entry = ((RecyclerView) pager.getChildAt(0).findViewById(R.id.ywzn_rc)).getChildAt(1);
        entry.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("DETAIL_FLAG", 0));
        assertEquals("个人账户设立", next.getStringExtra("TITLE"));
        assertEquals("<p>单位录用职工之日起30日内为其办理个人账户设立。</p>", next.getStringExtra("title_id"));
    }

    @Test
    public void guideWithGatewayDownToastsInsteadOfCrashing() {
        // The gateway property is pointed at port 1 on localhost, where the request is expected to
        // fail. The screen must then toast the network error and keep ll_ywzl hidden.
        System.setProperty("gateway", "http://127.0.0.1:1/");
        YWZNActivity a = start(YWZNActivity.class, new Intent());
        waitFor(() -> lastToast() != null);
        assertEquals("网络连接失败，请稍后重试", lastToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_ywzl).getVisibility());
    }
}
